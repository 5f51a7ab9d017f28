/*
 * Posts the caller's registration JSON as the body to URLs.RegisterApi with the shared headers
 * from BaseDao; the response goes to the given handler.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.base.URLs;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

public class RegisterDao extends BaseDao{
	 
	public void register(JSONObject  queryJsonObject,AsyncHttpResponseHandler handle)
	{
		HttpUtils.post(headerJsonObject,queryJsonObject, URLs.RegisterApi,  handle);
	}
}
