/*
 * Defines NATIONAL as -1 and fetches the city list for the photo wall with one GET carrying the
 * inherited header.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.base.URLs;

import com.loopj.android.http.AsyncHttpResponseHandler;

public class CityListDao extends BaseDao {
	public final static int NATIONAL = -1;//全国地区

	public void getPhotoWallCitys(AsyncHttpResponseHandler handle) {
		HttpUtils.get(headerJsonObject,null, URLs.GET_LYQ_CITYS,handle);

	}
	

}
