/*
 * Asks the server about updates. getAppUpdateInfo puts the caller's version into the update URL,
 * getTinkerUpdateInfo puts a fixed number into the hot-fix URL, and both send a GET.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.base.URLs;

import com.loopj.android.http.AsyncHttpResponseHandler;

public class UpdateDao extends BaseDao {



    /**
     * 判断版本号
     * @param version
     */
    public void getAppUpdateInfo(int version,AsyncHttpResponseHandler handle){
        String url = String.format(URLs.BLOOD_UPDATE,version);
        HttpUtils.get(headerJsonObject,null, url,handle);
    }

    public void getTinkerUpdateInfo(AsyncHttpResponseHandler handle){
        // 查询热修复包时使用的版本号
        String url = String.format(URLs.HAS_HOTFIX_PACKAGE,75);
        HttpUtils.get(headerJsonObject,null, url,handle);
    }

}
