/*
 * Resets a password by sending a JSON body built by the caller with HttpUtils.put, the only PUT
 * among these DAO classes.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.base.URLs;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

public class ForgetPasswordDao extends BaseDao {

    /**
     * 通过手机修改密码
     * @param queryJsonObject
     * @param handle
     */
    public void reSetCode(JSONObject queryJsonObject, AsyncHttpResponseHandler handle) {
        HttpUtils.put(headerJsonObject, queryJsonObject, URLs.RESETPSWAPI, handle);
    }


}
