/*
 * Fetches one page of messages by GET; pageNum 1 and pageSize 20 append "?pageNum=1&pageSize=20"
 * to URLs.MESSAGEAPI.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.base.URLs;

import com.loopj.android.http.AsyncHttpResponseHandler;

public class MessageDao extends BaseDao{

	public void  getMessages(int pageNum , int pageSize,String accesstoken,
							AsyncHttpResponseHandler handle){
		HttpUtils.get(headerJsonObject, null, URLs.MESSAGEAPI+"?pageNum="+pageNum+"&pageSize="+pageSize, handle);
	}
}
