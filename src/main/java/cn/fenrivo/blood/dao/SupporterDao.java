/*
 * Reads the silent-supporter data, which is the supporter count, one page of supporters and a
 * share link. Each is a GET with the inherited header object, and the reply goes to the caller's
 * handler.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.base.URLs;
import cn.fenrivo.widget.utils.LogUtils;

import com.loopj.android.http.AsyncHttpResponseHandler;

public class SupporterDao extends BaseDao {


    /**
     * 获取默默支持用户数
     * @param handler
     */
    public void getSupporterNum(AsyncHttpResponseHandler  handler){
        HttpUtils.get(headerJsonObject,null, URLs.GET_BLOOD_SUPPORTER_NUM,handler);
    }

    /**
     * 获取默默支持用户列表
     * @param pageNum
     * @param pageSize
     * @param handler
     */
    public void getBloodSipporterPage(int pageNum,int pageSize,AsyncHttpResponseHandler  handler){
        // pageNum and pageSize fill the template's two placeholders in that order.
        String url = String.format(URLs.GET_BLOOD_SUPPORTER_PAGE,pageNum,pageSize);
        // Writes the whole header object and the built URL to the log before sending.
        LogUtils.i("devuser_Url" + headerJsonObject.toString()  + "---" + url);
        HttpUtils.get(headerJsonObject,null, url,handler);
    }


    /**
     * 获取默默支持的分享链接
     * @param handler
     */
    public void getBloodShareLink(AsyncHttpResponseHandler  handler){
        HttpUtils.get(headerJsonObject,null, URLs.GET_BLOOD_SHARE_LINK,handler);
    }



}
