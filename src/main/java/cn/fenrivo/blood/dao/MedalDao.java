/*
 * Fetches badge data for the current user or for another user by id, and reports a badge as read.
 * Every call is a GET with no query object, and the result goes to the handler.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.base.URLs;

import com.loopj.android.http.AsyncHttpResponseHandler;

public class MedalDao extends BaseDao {

	public void getBadgeOtherAll(int user, AsyncHttpResponseHandler handle) {
		// user fills the template, so it selects whose badges are listed.
		String url = String.format(URLs.USER_BADGE_OTHER_ALL, user);
		HttpUtils.get(headerJsonObject, null, url, handle);
	}

	public void getBadgeAll(AsyncHttpResponseHandler handle) {
		String url = URLs.USER_BADGE_ALL;
		HttpUtils.get(headerJsonObject, null, url, handle);
	}

	public void getBadgeDetails(int userBadgeId, AsyncHttpResponseHandler handle) {
		String url = String.format(URLs.USER_BADGE_DETAILS, userBadgeId);
		HttpUtils.get(headerJsonObject, null, url, handle);
	}

	// 获取用户的勋章简历
	public void getUserMedalResume(AsyncHttpResponseHandler handle) {
		String url = URLs.USER_BADGE_RESUME;
		HttpUtils.get(headerJsonObject, null, url, handle);
	}
	
	
	/**
	 * 更新勋章已读未读状态
	 * @param id
	 * @param handle
	 */
	public void getUserMedalRead(int id,AsyncHttpResponseHandler handle){
		// The read-state change is sent as a GET with the id in the URL, not in a body.
		String url = String.format(URLs.USER_BADGE_READ, id);
		HttpUtils.get(headerJsonObject, null, url, handle);
	}

	
	
}
