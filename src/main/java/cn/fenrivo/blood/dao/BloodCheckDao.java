/*
 * Asks the server for a blood check result with one GET to a URL built from an identity number and
 * a blood series.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.base.URLs;

import com.loopj.android.http.AsyncHttpResponseHandler;

public class BloodCheckDao extends BaseDao {

	/**
	 * 血液链接查询
	 * @param identityid 身份证号
	 * @param bloodseries 血液系列
	 * @param handle
	 */
	public void getBloodResult(String identityid, String bloodseries, AsyncHttpResponseHandler handle){
		// identityid fills the template's first placeholder and bloodseries the second, so
		// swapping the arguments builds a different URL.
		final String uri = String.format(URLs.BLOODCHECKAPI, identityid, bloodseries);
		HttpUtils.get(headerJsonObject, null, uri, handle);
	}
	
}
