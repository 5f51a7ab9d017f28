package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

public class ReportDao extends BaseDao {

    /**
     * @Description:判断是否已经被举报
     * @param id 资讯或者点评的id
     * @param url 资讯或者点评的举报链接
     * @param handle
     */
    public void haveReported(long id, String url, AsyncHttpResponseHandler handle) {

        // url is a format template filled with id. It needs one placeholder that accepts a long,
        // such as %d.
        HttpUtils.get(headerJsonObject, null, (String.format(url, id)), handle);
    }

    /**
     * @Description: 举报
	 * @param queryJsonObject
	 * @param reportUrl
	 * @param handle
	 */
	public void report(JSONObject queryJsonObject, String reportUrl, AsyncHttpResponseHandler handle){

        // reportUrl is used exactly as given, with no formatting.
        HttpUtils.post(headerJsonObject, queryJsonObject, reportUrl, handle);
	}

}
