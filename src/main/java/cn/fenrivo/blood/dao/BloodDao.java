/*
 * Fetches the total count of donors with one GET that carries the inherited headerJsonObject, and
 * logs the URL first.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.base.URLs;
import cn.fenrivo.widget.utils.LogUtils;

import com.loopj.android.http.AsyncHttpResponseHandler;

public class BloodDao extends BaseDao {


	/**
	 * 获取累计献血人数
	 * @param handle
	 */
	public void getBloodPeopleCount(AsyncHttpResponseHandler handle){
		// The log line runs before the request is handed off, so the URL is recorded even when the
		// call later fails.
		LogUtils.i("getBloodPeopleCount_"+URLs.BLOOD_PEOPLE_COUNT);
		HttpUtils.get(headerJsonObject, null, URLs.BLOOD_PEOPLE_COUNT, handle);

	}

}
