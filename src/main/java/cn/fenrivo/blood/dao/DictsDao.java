/*
 * Fetches dictionary data: one plain GET, and one request for user options that goes through the
 * cache-aware getter.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.base.URLs;

import com.loopj.android.http.AsyncHttpResponseHandler;

public class DictsDao extends BaseDao {

	public void getDictionary(AsyncHttpResponseHandler handle) {
		HttpUtils.get(headerJsonObject, null, URLs.BLOOD_DICTIONARY, handle);
	}

	public void getUserSelectOption(AsyncHttpResponseHandler handle) {
		// 60*60*24*1000L is 86,400,000, which is one day in milliseconds, passed together with
		// LOAD_CACHE_FOR_LONG.
		HttpUtils.getRemoteOrCache(headerJsonObject,null, URLs.GET_USER_DICT_OPTION,60*60*24*1000L, HttpUtils.EnumGetCache.LOAD_CACHE_FOR_LONG,handle);
	}

}
