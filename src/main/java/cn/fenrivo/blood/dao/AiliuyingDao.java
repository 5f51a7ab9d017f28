/*
 * Wraps the Ailiuying endpoints. The hot list, city and country pages, detail, report, like and
 * share-count calls format ids and paging values into URL templates. The upload and print calls
 * build a JSON body through alyQuery. Every request goes through HttpUtils with the inherited
 * headerJsonObject and reports back only through the caller's handler. Photo, voice and extra info
 * are separate posts, and each carries its own stationId and userId.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.base.URLs;
import cn.fenrivo.widget.utils.LogUtils;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class AiliuyingDao extends BaseDao {

	public void getHotAlyList(AsyncHttpResponseHandler handle) {
		// Only this call and the first country page use getRemoteOrCache; every other list call
		// uses a plain get.
		HttpUtils.getRemoteOrCache(headerJsonObject, null, URLs.ALY_HOT_LIST,
				0, null, handle);
	}

	public void getLYQCitys(AsyncHttpResponseHandler handle) {
		HttpUtils.get(headerJsonObject, null, URLs.GET_LYQ_CITYS, handle);
	}

	public void getLYQCountryList(int pageNum, int pagesize,
			AsyncHttpResponseHandler handle) {
		HttpUtils.get(headerJsonObject, null, String.format(URLs.LYQ_COUNTRY, pageNum, pagesize), handle);
	}

	public void getLYQSelectCityList(long ID, int pageNum, int pagesize,
			AsyncHttpResponseHandler handle) {
		String url;
		// An ID of -1 selects the country-wide list instead of a city. For example, ID=-1 with
		// pageNum=0 goes through getRemoteOrCache, while ID=-1 with pageNum=1, or any other ID,
		// uses a plain get.
		if (ID == -1) {
			url = String.format(URLs.LYQ_COUNTRY, pageNum, pagesize);
			if (pageNum == 0) {
				HttpUtils.getRemoteOrCache(headerJsonObject, null, url, 0l,
						null, handle);
			} else {
				HttpUtils.get(headerJsonObject, null, url, handle);
			}
		} else {
			// The template takes the city ID first, then pageNum and pagesize, in that argument
			// order.
			url = String.format(URLs.LYQ_SELECT_CITY, ID, pageNum, pagesize);
			HttpUtils.get(headerJsonObject, null, url, handle);
		}
	}

	// 本地列表
	public void getLYQCityList(int pageNum, int pagesize,
			AsyncHttpResponseHandler handle) {
		String url = String.format(URLs.LYQ_CITY, pageNum, pagesize);
		HttpUtils.get(headerJsonObject, null, url, handle);
	}

	public void getLYQDetailById(long presentPhotoId,
			AsyncHttpResponseHandler handle) {
		String url = String.format(URLs.LYQ_DETAIL_NEW, presentPhotoId);
		HttpUtils.get(headerJsonObject, null, url, handle);
	}

	public void haveReported(long id, AsyncHttpResponseHandler handle) {
		HttpUtils.get(headerJsonObject, null,
				String.format(URLs.LYQ_HAVE_REPORTED, id), handle);
	}

	public void reportCommit(JSONObject queryJsonObject,
			AsyncHttpResponseHandler handle) {
		HttpUtils.post(headerJsonObject, queryJsonObject, URLs.LYQ_REPORT,
				handle);
	}

	/**
	 *
	 * 获取该用户是否点过赞
	 *
	 * @param iPhotoId
	 * @param handler
	 */
	public void haveLiked(long iPhotoId, AsyncHttpResponseHandler handler) {

		String url = String.format(URLs.LYQ_DETAIL_HAVE_LIKED, iPhotoId);
		// Logs the formatted URL before the request is sent.
		LogUtils.i("haveLiked_" + url);
		HttpUtils.get(headerJsonObject, null, url, handler);
	}

	/**
	 * 点赞或者取消赞
	 */
	public void toLike(long iPhotoId, AsyncHttpResponseHandler handler) {

		String url = String.format(URLs.LYQ_DETAIL_TO_LIKE, iPhotoId);
		LogUtils.i("toLike_" + url);
		// The request carries no like or unlike flag and has no body, so the server decides which
		// of the two happens.
		HttpUtils.post(headerJsonObject, null, url, handler);
	}

	/**
	 * 爱留影：上传照片（Base64）
	 */
	public void uploadPhoto(int stationId, Integer userId, String photo, AsyncHttpResponseHandler handler) {
		// The Base64 string goes in the JSON body under the key photo, next to stationId and
		// userId.
		HttpUtils.post(headerJsonObject, alyQuery(stationId, userId, "photo", photo), URLs.ALY_UPLOAD_PHOTO, handler);
	}

	/**
	 * 爱留影：上传语音（Base64）
	 */
	public void uploadVoice(int stationId, Integer userId, String voice, AsyncHttpResponseHandler handler) {
		HttpUtils.post(headerJsonObject, alyQuery(stationId, userId, "voice", voice), URLs.ALY_UPLOAD_VOICE, handler);
	}

	/**
	 * 爱留影：上传照片信息（用户名、头像、位置、照片说明），与已上传的照片和语音合为一张留影
	 */
	public void uploadExtraInfo(int stationId, Integer userId, String userName, String userPhoto, String location,
			String photoText, AsyncHttpResponseHandler handler) {
		// Starts from alyQuery with userName as its keyed value, then adds the other three text
		// fields before posting.
		JSONObject query = alyQuery(stationId, userId, "userName", userName);
		try {
			query.put("userPhoto", userPhoto);
			query.put("location", location);
			query.put("photoText", photoText);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpUtils.post(headerJsonObject, query, URLs.ALY_UPLOAD_INFO, handler);
	}

	/**
	 * 爱留影：凭打印码打印已上传的照片
	 */
	public void printPhoto(int stationId, Integer userId, String code, AsyncHttpResponseHandler handler) {
		HttpUtils.post(headerJsonObject, alyQuery(stationId, userId, "code", code), URLs.ALY_PRINT_PHOTO, handler);
	}

	/**
	 * Builds the shared body for the four upload and print calls: stationId, userId and one
	 * caller-chosen key/value pair. JSONObject.put with a null value removes the key, so a null
	 * userId or value leaves that field out of the body.
	 */
	private static JSONObject alyQuery(int stationId, Integer userId, String key, String value) {
		JSONObject query = new JSONObject();
		try {
			query.put("stationId", stationId);
			query.put("userId", userId);
			query.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return query;
	}

	/**
	 *
	 * 刷新分享次数
	 *
	 * @param iPhotoId
	 * @param handler
	 */
	public void refreshIphotoShareCount(long iPhotoId, AsyncHttpResponseHandler handler) {
		String url = String.format(URLs.LYQ_REFRESH_SHARE_COUNT, iPhotoId);

		// The share count is refreshed with a GET, and the photo id is part of the URL.
		HttpUtils.get(headerJsonObject, null, url, handler);
	}
}
