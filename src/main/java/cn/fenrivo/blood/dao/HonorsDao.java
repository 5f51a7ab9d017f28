/*
 * Fetches honor badges by GET: the station list with no query, and the user's badges with a query
 * object built here.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.base.URLs;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class HonorsDao extends BaseDao {

	public void getStationsBadges(AsyncHttpResponseHandler handle) {
		HttpUtils.get(headerJsonObject, null, URLs.STATIONHONORAPI, handle);
	}

	public void getUsersBadges(String accesstoken,AsyncHttpResponseHandler handle) {
		// The query holds only stationId, and it is always AppConfig.STATIONID_SHANGHAI whatever
		// the caller passes.
		JSONObject queryJsonObject = new JSONObject();
		try {
			queryJsonObject.put("stationId", AppConfig.STATIONID_SHANGHAI);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HttpUtils.get(headerJsonObject, queryJsonObject, URLs.USERHONORAPI, handle);
	}
}
