/*
 * Wraps the volunteer-related server endpoints. Each method fills a URL template from URLs with
 * its ids, and some also build a JSON body. The request then goes to HttpUtils with the inherited
 * headerJsonObject and the caller's response handler. No method returns a value, so results reach
 * the caller only through that handler.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.base.URLs;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class VolunteerDao extends BaseDao {

    /**
     * 返回登陆用户是否为志愿者
     *
     * @param handle
     */
    public void isVolunteer(AsyncHttpResponseHandler handle) {
        HttpUtils.get(headerJsonObject, null, URLs.VOLUNTEER_IS, handle);
    }

    /**
     * 根据志愿者Id返回志愿者详细信息
     *
     * @param volunteerId 志愿者Id
     * @param handle
     */
    public void getVolunteerInfo(int volunteerId, AsyncHttpResponseHandler handle) {
        String uri = String.format(URLs.VOLUNTEER_INFO, volunteerId);
        // Unlike the other lookups, this one goes through getRemoteOrCache, passing 3600000L (one
        // hour if read as milliseconds) together with LOAD_CACHE_FOR_LONG.
        HttpUtils.getRemoteOrCache(headerJsonObject, null, uri, 3600000L, HttpUtils.EnumGetCache.LOAD_CACHE_FOR_LONG, handle);
    }

    /**
     * 返回某一志愿者相关记录
     *
     * @param volunteerId
     * @param handle
     */
    public void getVolunteerRecord(int volunteerId, AsyncHttpResponseHandler handle) {
        String uri = String.format(URLs.VOLUNTEER_RECORD, volunteerId);
        HttpUtils.get(headerJsonObject, null, uri, handle);
    }

    /**
     * 分页返回某一志愿者相关记录
     *
     * @param volunteerId
     * @param pageNum
     * @param pageSize
     * @param handle
     */
    public void getVolunteerRecordPage(int volunteerId, Integer pageNum, Integer pageSize, AsyncHttpResponseHandler handle) {
        // Null paging arguments fall back to page 0 and 10 items per page. For example, (5, null,
        // null) formats the page URL with 5, 0 and 10.
        final int pageNumDefault = 0;
        final int pageSizeDefault = 10;
        if (pageNum == null) pageNum = pageNumDefault;
        if (pageSize == null) pageSize = pageSizeDefault;
        String uri = String.format(URLs.VOLUNTEER_RECORD_PAGE, volunteerId, pageNum, pageSize);
        HttpUtils.get(headerJsonObject, null, uri, handle);
    }

    /**
     * 申请成为志愿者
     *
     * @param queryJson
     * @param handle
     */
    public void applyVolunteer(String queryJson, AsyncHttpResponseHandler handle) {
        // queryJson must be a JSON object string. If parsing fails, the stack trace is printed and
        // no request is sent, so the handler is never called.
        try {
            JSONObject queryJsonObject = new JSONObject(queryJson);
            HttpUtils.post(headerJsonObject, queryJsonObject, URLs.VOLUNTEER_APPLY, handle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取申请详细信息。
     *
     * @param applyId 申请ID。
     * @param handle
     */
    public void getVolunteerApplyInfo(int applyId, AsyncHttpResponseHandler handle) {
        String url = String.format(URLs.VOLUNTEER_APPLY_INFO, applyId);
        HttpUtils.get(headerJsonObject, null, url, handle);
    }

    /**
     * 获取最近一次申请的详细信息。
     *
     * @param handle
     */
    public void getVolunteerApplyInfoLast(AsyncHttpResponseHandler handle) {
        HttpUtils.get(headerJsonObject, null, URLs.VOLUNTEER_APPLY_INFO_LAST, handle);
    }

    /**
     * 取消申请
     *
     * @param applyId 申请ID
     * @param handle
     */
    public void cancelVolunteerApply(int applyId, AsyncHttpResponseHandler handle) {
        String url = String.format(URLs.VOLUNTEER_APPLY_CANCEL, applyId);
        // Cancellation is sent as an HTTP DELETE on the URL for that application, not as a post.
        HttpUtils.delete(headerJsonObject, null, url, handle);
    }

    /**
     * 志愿者资质验证
     *
     * @param userName
     * @param idCard
     * @param phoneNum
     * @param handle
     */
    public void verifyVolunteer(String userName, String idCard, String phoneNum,
                                       AsyncHttpResponseHandler handle) {
        // The body uses the keys userName, userIdentity and obsUserPhone. If a put throws, the
        // request is still posted with whatever keys were already set.
        JSONObject queryJsonObject = new JSONObject();
        try {
            queryJsonObject.put("userName", userName);
            queryJsonObject.put("userIdentity", idCard);
            queryJsonObject.put("obsUserPhone", phoneNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpUtils.post(headerJsonObject, queryJsonObject, URLs.VOLUNTEER_VERIFY, handle);
    }

}
