/*
 * Fetches city-related data: hot cities, a city switch, a station's scope and a city's modules,
 * each as a GET with the inherited header object.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.base.URLs;

import com.loopj.android.http.AsyncHttpResponseHandler;

public class ChooseCityDao extends BaseDao {

	/**
	 * 获取热门城市列表
	 * @param handle
	 */
	public void getHotCityData(AsyncHttpResponseHandler handle){
		HttpUtils.get(headerJsonObject, null, URLs.HOTCITY, handle);
	}

	/**
	 * 切换城市
	 * @param city
	 * @param handler
	 */
	public void switchCity(String city, AsyncHttpResponseHandler handler) {
		String url = String.format(URLs.CHANGE_CITY, city);
		HttpUtils.get(headerJsonObject, null, url, handler);
	}

	/**
	 * 判断权限
	 * @param stationId
	 * @param handle
	 */
	public void getStationScope(Long stationId, AsyncHttpResponseHandler handle){
		// stationId is a boxed Long, so a null value is handed to String.format rather than
		// rejected here.
		String url = String.format(URLs.NEAR_APPOINTMENT_STATION_AUTHORITY_SCOPE, stationId);
		HttpUtils.get(headerJsonObject, null, url, handle);
	}

	public void getStationModules(String city, AsyncHttpResponseHandler handle) {
		// Unlike the other methods, city is passed to a separate HttpUtils.get overload instead of
		// being formatted into the URL here.
		HttpUtils.get(headerJsonObject, null, URLs.MODULES_CITY, city, handle);
	}
}
