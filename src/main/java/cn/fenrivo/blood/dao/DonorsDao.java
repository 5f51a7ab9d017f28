/*
 * Fetches donor verification, donation history and a set of H5 page links. The two verifyDonors
 * overloads hit the same URL: one POSTs a body, the other GETs the status. getPersonDonorsHistory
 * and getDonorsHistory also share BLOODHISTORYAPI; the first uses a plain get and the second uses
 * HttpUtils.getRemoteOrCache. Each H5 link getter sends a header-only GET to one fixed URL.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.base.URLs;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

public class DonorsDao extends BaseDao {

	/**
	 * 献血验证
	 * @param postobject(name phone) 姓名手机号
	 * @param handle
	 */
	public void verifyDonors(JSONObject postobject, AsyncHttpResponseHandler handle){
		// The postobject body is sent as given; this method does not check that it holds a name or
		// a phone.
		HttpUtils.post(headerJsonObject, postobject, URLs.DONORSVERIFYAPI, handle);
	}
	
	/**
	 * 获取用户是否是献血者
	 * @param handle
	 */
	public void verifyDonors(AsyncHttpResponseHandler handle){
		HttpUtils.get(headerJsonObject, null, URLs.DONORSVERIFYAPI, handle);
	}
	
	
	/**
	 * 取个人的献血信息历史记录
	 * @param handle
	 */
	public void getPersonDonorsHistory(AsyncHttpResponseHandler handle){
		// Same URL as getDonorsHistory below, but fetched with a plain get rather than through the
		// cache-aware getter.
		HttpUtils.get(headerJsonObject, null, URLs.BLOODHISTORYAPI, handle);
	}
	
	/**
	 * 取献血经历记录
	 */
	public void getDonorsHistory(AsyncHttpResponseHandler handle){
		// 60*60*1000L is 3,600,000, one hour in milliseconds, which is a twenty-fourth of the
		// window DictsDao.getUserSelectOption uses.
		HttpUtils.getRemoteOrCache(headerJsonObject, null, URLs.BLOODHISTORYAPI,60*60*1000L, HttpUtils.EnumGetCache.LOAD_CACHE_FOR_LONG,handle);
	}

	/**
	 * 取全部的献血记录
	 * @param handler
	 */
	public void getBloodAllRecord(AsyncHttpResponseHandler handler) {
		HttpUtils.get(headerJsonObject, null, URLs.GET_BLOOD_ALL_RECORD, handler);
	}


	/**
	 * 用户积分权益H5链接
	 * @param handler
	 */
	public void getUserPowerUrl(AsyncHttpResponseHandler handler) {
		HttpUtils.get(headerJsonObject, null, URLs.USER_POWER_H5, handler);
	}

	/**
	 * 用户等级积分H5链接
	 * @param handler
	 */
	public void getUserIntegralUrl(AsyncHttpResponseHandler handler) {
		HttpUtils.get(headerJsonObject, null, URLs.USER_CREDIT_H5, handler);
	}

	/**
	 * 权益说明H5链接
	 */
	public void getPowerNoticeUrl(AsyncHttpResponseHandler handler) {
		HttpUtils.get(headerJsonObject, null, URLs.POWER_NOTICE_H5, handler);
	}

	/**
	 * 积分说明H5链接
	 */
	public void getIntegralNoticeUrl(AsyncHttpResponseHandler handler) {
		HttpUtils.get(headerJsonObject, null, URLs.CREDIT_NOTICE_H5, handler);
	}

	/**
	 * 足迹H5链接
	 */
	public void getFootprintUrl(AsyncHttpResponseHandler handler) {
		HttpUtils.get(headerJsonObject, null, URLs.FOOTPRINT_H5, handler);
	}

	/**
	 * 任务面板H5链接
	 */
	public void getTaskBoardUrl(AsyncHttpResponseHandler handler) {
		HttpUtils.get(headerJsonObject, null, URLs.TASK_BOARD_H5, handler);
	}

	/**
	 * 获取用户等级相关说明H5页面链接
	 * @param handler
	 */
	public void getUserLevelDetail(AsyncHttpResponseHandler handler) {
		HttpUtils.get(headerJsonObject, null, URLs.USER_LEVEL_DETAIL_H5, handler);
	}


	/**
	 * 获取app相关说明H5页面链接
	 * @param handler URLs.APP_DESCRIPTION
	 */
	public void getAppAboutUrl(AsyncHttpResponseHandler handler) {
		HttpUtils.get(headerJsonObject, null, URLs.APP_DESCRIPTION, handler);
	}
}
