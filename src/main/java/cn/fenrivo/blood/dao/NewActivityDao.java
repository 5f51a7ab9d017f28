package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.base.URLs;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class NewActivityDao extends BaseDao {
	// 发布活动
	public void getlaunchDaoData(AsyncHttpResponseHandler handle) {
		HttpUtils.get(headerJsonObject, null, URLs.LAUNCHACTIVITYAPI, handle);
	};

	// 已参加活动列表
	public void getjoinData(AsyncHttpResponseHandler handle) {
		HttpUtils.get(headerJsonObject, null, URLs.JOINACTIVITYAPI, handle);
	};

	// 获取老的活动
	public void getOldActivityDaoData(long time, AsyncHttpResponseHandler handle) {
		// The activities started before time (seconds), newest first.
		HttpUtils.get(headerJsonObject, query("time", time), URLs.SQUARE_START_ACTIVITYS, handle);
	};

	// 获取最新的活动
	public void getNewActivityDaoData(Integer Page, AsyncHttpResponseHandler handle) {
		// Page counts from 0; the server answers a ListPagesModel of activities, newest first.
		HttpUtils.get(headerJsonObject, query("pageNum", Page), URLs.SQUARE_START_ACTIVITYS, handle);
	}

	private static JSONObject query(String key, Object value) {
		JSONObject queryJsonObject = new JSONObject();
		try {
			queryJsonObject.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return queryJsonObject;
	}

	/**
	 * 活动照片
	 * 
	 * @param handle
	 */
	public void getPhotoDaoData(AsyncHttpResponseHandler handle) {
		// A PhotoListModel: the photos for each platform, each with the page its action opens.
		HttpUtils.get(headerJsonObject, null, URLs.SQUARE_ACTIVITY_PHOTOS, handle);
	};

	/**
	 * 血员补助
	 * 
	 * @param handle
	 */
	public void getReimbursement(String currentCity,AsyncHttpResponseHandler handle) {

		// The city text fills BLOOD_REIMBURSEMENT as given, so subsidy results depend on how the
		// caller names the city.
		String url = String.format(URLs.BLOOD_REIMBURSEMENT, currentCity);
		HttpUtils.get(headerJsonObject, null, url, handle);
	}
	
	/**
	 * 医疗机构查询
	 * 
	 * @param handle
	 */
	public void getHealthSearch(AsyncHttpResponseHandler handle) {
		// The URL is fixed with no query values, so every caller gets the same listing.
		String url = URLs.HEALTH_SEARCH;
		HttpUtils.get(headerJsonObject, null, url, handle);
	}

}
