/*
 * Reads the user's points, the points-store address and a page of points history, each as a GET
 * whose reply lands in the handler.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.base.URLs;

import com.loopj.android.http.AsyncHttpResponseHandler;

public class IntegralDao extends BaseDao {
	
	public void getUserIntegral( AsyncHttpResponseHandler handle){
		HttpUtils.get(headerJsonObject, null, URLs.USER_INTEGRAL, handle);
	}
	
	public void getIntegralStoreUrl(AsyncHttpResponseHandler handle){
		HttpUtils.get(headerJsonObject, null, URLs.GET_INTEGRAL_STORE_URL, handle);
	}
	
	public void getIntegralHistory( int page,int size, AsyncHttpResponseHandler handle){
		// size is the first format argument and page the second, the reverse of the parameter
		// order.
		String url = String.format(URLs.INTEGRAL_HISTORY, size,page );
		HttpUtils.get(headerJsonObject, null, url, handle);
	}
	
	
}
