/*
 * Requests one page of common questions by formatting page and pageSize into the URL and sending a
 * GET to the handler.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.base.URLs;

import com.loopj.android.http.AsyncHttpResponseHandler;

public class NomalQuestionDao extends BaseDao {

	public void getNomalQuestion(int page, int pageSize,
			AsyncHttpResponseHandler handler) {
		String url = String.format(URLs.GET_SERVICES_NOMAL_QUESTION, page,
				pageSize);
		HttpUtils.get(headerJsonObject, null, url, handler);
	}
}
