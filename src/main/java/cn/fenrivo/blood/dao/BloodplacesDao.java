/*
 * Looks up blood donation sites, either from a fixed list URL or by a map point and a search
 * radius.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.base.URLs;

import com.baidu.mapapi.model.LatLng;
import com.loopj.android.http.AsyncHttpResponseHandler;

public class BloodplacesDao extends BaseDao {

	/**
	 * 获取献血点
	 * @param handle
	 */
	@Deprecated
	public void getBloodPlaces(AsyncHttpResponseHandler handle){
		// Passes null in the slot where every other request here passes headerJsonObject.
		HttpUtils.get(null, null, URLs.BLOODPLACESAPI, handle);
	}

	//根据经度、纬度和范围半径搜索
	public void getBloodPlaceForRadius(LatLng locationLatlng, int radius, AsyncHttpResponseHandler handle) {
		// Longitude is formatted before latitude, so the template's placeholders must expect that
		// order.
		String url = String.format(URLs.GET_BLOOD_PLACE_FOR_RADIUS, locationLatlng.longitude, locationLatlng.latitude, radius);
		HttpUtils.get(headerJsonObject, null, url, handle);
	}
}
