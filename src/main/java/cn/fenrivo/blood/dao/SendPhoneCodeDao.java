/*
 * Requests a code for a phone number by GET, appending the number unchanged to the end of
 * URLs.PhoneCodeApi.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.base.URLs;

import com.loopj.android.http.AsyncHttpResponseHandler;

public class SendPhoneCodeDao extends  BaseDao{
	
	public void  sendCode(String  phoneNumber,AsyncHttpResponseHandler handle)
	{
		HttpUtils.get(headerJsonObject,null, URLs.PhoneCodeApi+phoneNumber, handle);
		
	}
}
