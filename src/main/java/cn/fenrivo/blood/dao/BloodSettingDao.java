/*
 * Fetches the blood settings with a GET to URLs.BLOODSETTING, sending BaseDao's shared header
 * object and no query.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.base.URLs;

import com.loopj.android.http.AsyncHttpResponseHandler;

public class BloodSettingDao extends BaseDao{
	public void getBloodSettingData(AsyncHttpResponseHandler handle)
	{
		HttpUtils.get(headerJsonObject,null, URLs.BLOODSETTING, handle);
	}
}
