/*
 * Sends requests to an aggregator service and a comments service. Batch lookups append each
 * encoded URL to the request URL as a repeated url parameter, while single lookups and likes hand
 * JSON query objects to HttpUtils. Comment posts carry the access token in the header object.
 * Results reach the caller only through the supplied handler. If a JSONException is thrown while a
 * JSON object is being filled, it is printed and the request is still sent with whatever was
 * filled.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.base.URLs;

import android.net.Uri;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AggregatorDao {

    /**
     * Fallback page size used by getComments when the caller passes null.
     */
    private int pageSize = 10;

    public void getMultiAggregatorDetails(List<String> urls,AsyncHttpResponseHandler handle) {
        String HttpUrl = URLs.AGGREGATORAPI + "?mod=multiple";
        for (String url :
                urls) {
            // Each URL is run through Uri.encode so that an & or = inside it cannot split the
            // query; urls a and b give ?mod=multiple&url=a&url=b. An empty list sends only
            // mod=multiple.
            HttpUrl+="&url=" + Uri.encode(url);
        }
        // Headers and query are null because every parameter is already in the URL string.
        HttpUtils.get(null,null,HttpUrl,handle);
    }

    public void getAggregatorDetail(String url, AsyncHttpResponseHandler handle) {

        JSONObject queryJsonObject = new JSONObject();
        try {
            // Anonymous users send an empty BSId rather than omitting the key.
            if (AppContext.getInstance().isLogin(AppContext.getInstance())) {
                queryJsonObject.put("BSId", AppContext.getInstance().getUserModel(AppContext.getInstance()).userID);
            } else {
                queryJsonObject.put("BSId", "");
            }
            queryJsonObject.put("url", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpUtils.get(null, queryJsonObject, URLs.AGGREGATORAPI, handle);
    }

    public void setLikes(String accessToken,String url,AsyncHttpResponseHandler handle){
        JSONObject headJsonObject = new JSONObject();
        JSONObject queryJsonObject = new JSONObject();
        try {
            headJsonObject.put("accesstoken",accessToken);
            queryJsonObject.put("url",url);
            // This overload always sends a count of 1; the overload below takes any count.
            queryJsonObject.put("count",1);
        }catch (JSONException e){e.printStackTrace();}

        HttpUtils.post(headJsonObject, queryJsonObject, URLs.AGGREGATORAPI +"/likes", handle);
    }

    public void setLikes(String accessToken,String url, int count, AsyncHttpResponseHandler handle){
        JSONObject headJsonObject = new JSONObject();
        JSONObject queryJsonObject = new JSONObject();
        try {
            headJsonObject.put("accesstoken",accessToken);
            queryJsonObject.put("url",url);
            queryJsonObject.put("count",count);
        }catch (JSONException e){e.printStackTrace();}

        HttpUtils.post(headJsonObject, queryJsonObject, URLs.AGGREGATORAPI +"/likes", handle);
    }

    public void getComments(int pageNum, Integer pageSize, String url, AsyncHttpResponseHandler handle) {
        // A null pageSize falls back to the field's 10, so getComments(2, null, u, h) requests
        // pageNum=2&pageSize=10.
        if (pageSize == null) {
            pageSize = this.pageSize;
        }
        String requestUrl = URLs.BLOOD_COMMENTS+"?pageNum="+pageNum+"&pageSize="+pageSize+"&url="+Uri.encode(url);
        HttpUtils.get(null,null,requestUrl, handle);
    }

    /**
     * Builds exactly the same multiple-mode request as getMultiAggregatorDetails.
     */
    public void getLoveListResources(List<String> urls,AsyncHttpResponseHandler handle) {
        String HttpUrl = URLs.AGGREGATORAPI + "?mod=multiple";
        for (String url :
                urls) {
            HttpUrl+="&url=" + Uri.encode(url);
        }
        HttpUtils.get(null,null,HttpUrl,handle);
    }

    public void makeComment(String accesstoken, JSONObject queryJsonObject, AsyncHttpResponseHandler handle) {
        JSONObject headerJsonObject = new JSONObject();
        try {
            headerJsonObject.put("accesstoken",accesstoken);
            // The token and the content type travel together in the header object.
            headerJsonObject.putOpt("Content-Type","application/json");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.post(headerJsonObject, queryJsonObject, URLs.BLOOD_COMMENTS, handle);
    }

}
