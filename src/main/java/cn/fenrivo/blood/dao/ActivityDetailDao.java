/*
 * Builds each activity URL by formatting the activity id into a template. It fetches details with
 * GET, joins with POST and leaves with DELETE on the same join path, always sending the inherited
 * headerJsonObject.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.base.URLs;

import com.loopj.android.http.AsyncHttpResponseHandler;

public class ActivityDetailDao extends BaseDao {

	public void GetActivityDetail(int id, AsyncHttpResponseHandler handle) {
		HttpUtils.get(headerJsonObject, null,
				String.format(URLs.ACTIVITY_DETAIL, id), handle);
	}

	// 加入活动
	public void addJionActivity(int ID, AsyncHttpResponseHandler handle) {
		HttpUtils.post(headerJsonObject, null,
				String.format(URLs.ACTIVITY_DETAIL_JOIN_DEL, ID), handle);
	}

	// 退出活动
	public void delJionActivity(int ID, AsyncHttpResponseHandler handle) {
		HttpUtils.delete(headerJsonObject, null,
				String.format(URLs.ACTIVITY_DETAIL_JOIN_DEL, ID), handle);
	}
}
