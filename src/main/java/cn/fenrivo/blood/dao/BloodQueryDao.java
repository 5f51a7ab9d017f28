/*
 * Wraps the blood query and donation endpoints. Each method builds either a URL or a JSON body and
 * hands it to HttpUtils.get or HttpUtils.post, together with the inherited headerJsonObject and
 * the caller's handler. Some paths share an endpoint. Both requestBloodDonor overloads post to
 * DONATION_REGISTER. CreateUserComments builds a body and passes it on to createUserComments, so
 * both comment paths end at the same URL.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.base.URLs;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class BloodQueryDao extends BaseDao {

	/**
	 * 求血
	 * @param userName 姓名
	 * @param userIdentity 身份证号
	 * @param userPhone 手机号
	 * @param teleCode 固定电话
	 * @param handle
	 */
	public void requestBloodDonor(String userName, String userIdentity, String userPhone, String teleCode, AsyncHttpResponseHandler handle ){
		// Builds the body from four strings; teleCode is stored under the key "phoneCode", so that
		// is the name the server receives.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("userName", userName);
			jsonObject.put("userIdentity", userIdentity);
			jsonObject.put("userPhone", userPhone);
			jsonObject.put("phoneCode", teleCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpUtils.post(headerJsonObject, jsonObject, URLs.DONATION_REGISTER, handle);
	}

	/**
	 * 求血
	 * @param queryJsonObject
	 * @param handle
	 */
	public void requestBloodDonor(JSONObject queryJsonObject, AsyncHttpResponseHandler handle ){
		// Posts a body that the caller built, unchanged, to the same endpoint as the four-argument
		// overload.
		HttpUtils.post(headerJsonObject, queryJsonObject, URLs.DONATION_REGISTER, handle);
	}

	/**
	 * 血液链接查询结果
	 * @param handle
	 */
	public void getBloodQueryResults(AsyncHttpResponseHandler handle ){
		HttpUtils.get(headerJsonObject, null, URLs.BLOODHISTORYAPI, handle);
	}


	/**
	 * 血液链接查询结果
	 * @param series 血液查询编号
	 * @param handle
	 */
	public void getBloodQueryDetailForSeries(String series, AsyncHttpResponseHandler handle ){
		// series fills the single placeholder in the detail template.
		String url = String.format(URLs.GET_BLOOD_QUERY_DETAIL, series);
		HttpUtils.get(headerJsonObject, null, url, handle);
	}
	

	/**
	 * 是否为献血者
	 * @param handle
	 */
	public void isBloodDonor(AsyncHttpResponseHandler handle ){
		HttpUtils.get(headerJsonObject, null, URLs.DONORSVERIFYAPI, handle);
	}

	/**
	 * 获取当前用户的信息
	 * @param handle
	 */
	public void getBloodUserInfo(AsyncHttpResponseHandler handle ){
		HttpUtils.get(headerJsonObject, null, URLs.DONATION_USERINFO, handle);
	}

	/**
	 * 获取对应指定地区的评论信息
	 * @param handle
	 */
	public void getUserComments(String distinguish, AsyncHttpResponseHandler handle ){

		String url = String.format(URLs.DONATION_COMMENTS, distinguish);
		HttpUtils.get(headerJsonObject, null, url, handle);
	}

	/**
	 * 创建评论信息
	 * @param jsonObject
	 * @param handle
	 */
	public void createUserComments(JSONObject jsonObject, AsyncHttpResponseHandler handle){
		HttpUtils.post(headerJsonObject, jsonObject, URLs.CREATE_DONATION_COMMENTS_, handle);
	}

	/**
	 * 创建评论信息：三项评分、意见，以及该次献血的流水号和日期
	 */
	public void CreateUserComments(int score1, int score2, int score3, String comment, long serialNumber,
			String donationDate, AsyncHttpResponseHandler handle) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("score1", score1);
			jsonObject.put("score2", score2);
			jsonObject.put("score3", score3);
			jsonObject.put("comment", comment);
			// serialNumber is sent as a JSON string rather than a number; for example, 20150601L
			// becomes "20150601".
			jsonObject.put("serialNumber", String.valueOf(serialNumber));
			jsonObject.put("donationDate", donationDate);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Delegating keeps both comment-creation paths on one URL and one header object.
		createUserComments(jsonObject, handle);
	}

	/**
	 * 取附近的献血预约点
	 * @param handle
	 */
	public void getPointNearbyAppointment(String queryDetailData, AsyncHttpResponseHandler handle ){

		// queryDetailData goes into the template as a single string, exactly as the caller
		// formatted it.
		String url = String.format(URLs.GET_BLOOD_QUERY_POINT_OF_APPOINTMENT, queryDetailData);
		HttpUtils.get(headerJsonObject, null, url, handle);
	}

	/**
	 * 取当前城市所有的的献血预约点
	 * @param handler
	 */
	public void getPointOfCurrentCity(AsyncHttpResponseHandler handler) {
		HttpUtils.get(headerJsonObject, null, URLs.GET_POINT_FOR_CURRENT_CITY, handler);
	}
	
}
