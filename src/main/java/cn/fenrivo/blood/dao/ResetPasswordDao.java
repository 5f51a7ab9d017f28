/*
 * Sends the caller's JSON to URLs.PasswordResetAPI as a PUT with BaseDao's shared headers, leaving
 * decoding of the reply to the handler.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.base.URLs;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

public class ResetPasswordDao extends  BaseDao {
 
	public void  reSetCode(String  accesstoken,JSONObject queryJsonObject,AsyncHttpResponseHandler handle)
	{   
		HttpUtils.put(headerJsonObject,queryJsonObject, URLs.PasswordResetAPI, handle);
	}
}
