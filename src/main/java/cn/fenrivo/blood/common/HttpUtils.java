/*
 * Wraps the app's HTTP calls in static GET, POST, PUT and DELETE helpers. Each helper builds a
 * header map with setHeader, sends the request through OkRequest and turns the OkHttp callback
 * into onSuccess or onFailure calls on an AsyncHttpResponseHandler. A uri whose text from its
 * first caret is exactly "^isToken" is cut at the caret and gets an Authorization header built
 * from the stored oauth2TokenModel JSON; every header map also gets a Base64 "station" value.
 * getRemoteOrCache keeps each GET body in SPUtils, with a timestamp, under a key built from the
 * uri and query pairs, and serves it by EnumGetCache. The remaining get overloads call plain
 * OkHttp with a caller's Callback, and getCustomizeUserAgent builds a user-agent string from
 * device and user state.
 */
package cn.fenrivo.blood.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.app.AppNetworkSetting;
import cn.fenrivo.blood.app.AppStates;
import cn.fenrivo.blood.model.Oauth2TokenModel;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood_platform_widget.PlatformInitConfig;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;

import com.welvavik.lib.oknet.OkRequest;
import com.welvavik.lib.oknet.callback.OkCallBack;
import com.welvavik.lib.utils.DeviceUtils;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.MySSLSocketFactory;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {
    /**
     * Both singletons are captured once, at class load, and shared by every method, so AppContext
     * and AppStates must already be usable the first time HttpUtils is touched.
     */
    static AppContext appContext = AppContext.getInstance();
    static AppStates appStates = AppStates.getInstance();

    /**
     * Filled at class initialisation; getCustomizeUserAgent fills it again from the current
     * activity if it is still empty.
     */
    static String userAgent = DeviceUtils.getUserAgent(appContext);

    /**
     * Gives the client a PersistentCookieStore bound to appContext, so its cookies outlive the
     * client instance.
     */
    private static void setCookie(AsyncHttpClient client) {
        PersistentCookieStore myCookieStore = new PersistentCookieStore(
                appContext);
        client.setCookieStore(myCookieStore);
    }

    /**
     * Returns an empty map when headerJsonObject is null: the Authorization and station headers
     * are added only inside that branch, so callers that pass no header JSON send neither. A key
     * whose getString throws is printed and skipped, and the loop goes on with the next key.
     */
    private static HashMap<String, String> setHeader(JSONObject headerJsonObject,
                                                     boolean isNeedToken, String city) {
        HashMap<String, String> header = new HashMap<>();
        if (headerJsonObject != null) {
            Iterator<String> it = headerJsonObject.keys();
            while (it.hasNext()) {
                try {
                    String key = it.next();
                    String value = headerJsonObject.getString(key);
                    header.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            // The token string is token_type, a space, then access_token; for example type
            // "Bearer" and token "abc" give "Bearer abc". Only token_type goes to the log.
            if (isNeedToken) {
                String oauthTokenStr = appStates.spUtils.getString(PlatformInitConfig.context,
                        "oauth2TokenModel");
                if (!TextUtils.isEmpty(oauthTokenStr)) {
                    Oauth2TokenModel model = (new Gson()).fromJson(oauthTokenStr,
                            Oauth2TokenModel.class);
                    if (model != null) {
                        String token = model.token_type + " "
                                + model.access_token;
                        LogUtils.i("Authorization=" + model.token_type);
                        if (!TextUtils.isEmpty(token)) {
                            header.put("Authorization", token);
                        }
                    }

                }

            }
            // A non-empty city argument wins over the stored accessTokenModel city. If both are
            // missing, "station" is still sent, with an empty value. NO_WRAP keeps the Base64 on
            // one line with no trailing newline, which a header value needs; for example "abc"
            // encodes to "YWJj".
            String encodeToString = "";
            if (TextUtils.isEmpty(city)) {
                if (appStates.accessTokenModel.city != null) {
                    encodeToString = Base64.encodeToString(appStates.accessTokenModel.city.getBytes(), Base64.NO_WRAP);
                }
            } else {
                encodeToString = Base64.encodeToString(city.getBytes(), Base64.NO_WRAP);
            }
            header.put("station", encodeToString);
            LogUtils.e(AppNetworkSetting.class.getName() + "---------encodeToString---------" + encodeToString);
        }
        return header;

    }

    /**
     * Replaces the client's socket factory with the Apache library's default SSL factory.
     */
    private static void setSSL(AsyncHttpClient client) {
        // ssl验证
        client.setSSLSocketFactory(org.apache.http.conn.ssl.SSLSocketFactory.getSocketFactory());
    }

    /**
     * 判断uri后面是否带了^isToken标志
     *
     * @param uri
     * @return
     */
    private static boolean isNeedToken(String uri) {
        // Looks only at the text from the first caret to the end. "a/b^isToken" gives true;
        // "a^x^isToken" gives false, because its tail is "^x^isToken"; "a/b^isTokenX" gives false.
        // A null uri throws from the log concatenation onward.
        LogUtils.e(HttpUtils.class.getName() + "===> reqest url:" + uri);
        return uri.contains("^")
                && uri.substring(uri.indexOf("^"), uri.length()).equals(
                "^isToken");
    }

    /**
     * getRemoteOrCache also accepts null here; a null strategy serves the cache only while
     * offline.
     */
    public enum EnumGetCache {
        /**
         * 函数功能描述:只是读取缓存
         */
        LOAD_CACHE,
        /**
         * 函数功能描述:如果缓存时间在http-cache-keep时间内，读取缓存；否则从远程获取
         */
        LOAD_CACHE_FOR_LONG,
        /**
         * 函数功能描述:先读缓存，再从远程获取
         */
        LOAD_CACHE_AND_GET_REMOTE,
    }

    /**
     * Carries a result byte array for a subclass's run method to use; callers supply run.
     */
    public abstract static class ResultRunable implements Runnable {
        public byte[] resultBytes;

        public ResultRunable(byte[] resultBytes) {
            this.resultBytes = resultBytes;
        }
    }

    /**
     * 函数功能描述:缓存处理
     *
     * @param headerJsonObject
     * @param uri
     * @param cachekeep        数据有效时间，超过这个时间就是过期的数据
     * @param enumcache        缓存策略
     * @param handle           回调函数
     */
    public static boolean getRemoteOrCache(JSONObject headerJsonObject,
                                           JSONObject queryJsonObject, String uri, final long cachekeep,
                                           final EnumGetCache enumcache, final AsyncHttpResponseHandler handle) {
        // Passes a null city, so setHeader takes the station value from accessTokenModel.
        return getRemoteOrCache(headerJsonObject, queryJsonObject, uri, cachekeep, enumcache, null, handle);
    }

    /**
     * 函数功能描述:缓存处理
     *
     * @param headerJsonObject
     * @param uri
     * @param cachekeep        数据有效时间，超过这个时间就是过期的数据
     * @param enumcache        缓存策略
     * @param handle           回调函数
     */
    public static boolean getRemoteOrCache(JSONObject headerJsonObject, JSONObject queryJsonObject,
                                           final String uri, final long cachekeep,
                                           final EnumGetCache enumcache, String city, final AsyncHttpResponseHandler handle) {
        // One SPUtils store on CACHE_ACCESSTOKEN_INFO holds both the cached body and its save
        // time.
        final SPUtils spUtils = new SPUtils(appContext,
                SPUtils.CACHE_ACCESSTOKEN_INFO);
        try {
            // The key is the uri, including any ^isToken suffix, then "?", then "k=v&" for each
            // pair in the object's iteration order. For example "/x" with {a:1} gives "/x?a=1&",
            // and the time key is "/x?a=1&-ic_time".
            String saveKey = uri + "?";
            if (queryJsonObject != null) {
                Iterator<?> it = queryJsonObject.keys();
                while (it.hasNext()) {
                    String key = it.next().toString();
                    saveKey += key + "=" + queryJsonObject.getString(key) + "&";
                }
            }
            final String saveResultData = saveKey;
            final String saveDataTime = saveKey + "-ic_time";
            // The casts expect the stored values to be a String and a Long; the defaults "" and 0
            // mean nothing is stored yet.
            final String cacheData = (String) spUtils.get(appContext,
                    saveResultData, "");
            final long cacheDataTime = (Long) spUtils.get(appContext,
                    saveDataTime, 0l);
            boolean hasNetwork = appContext.isNetworkConnected();
            boolean hasValideCache = false;
            // Any non-empty body counts as cached no matter its age. Age is checked only for
            // LOAD_CACHE_FOR_LONG.
            if (!StringUtils.isEmpty(cacheData)) {
                hasValideCache = true;
            }

            /** 判断网络提示 start */
            if (!hasNetwork) {
                appContext.displayNotConnectedNetwork();
            }
            /** 判断网络提示 end */

            /** 读取缓存 start */

            if (hasValideCache) {
                // With a null strategy the cached body goes out only when offline. Online, the
                // code goes straight to the network without posting the cache. Every cached reply
                // uses status 0 and an empty header array, and it is posted to AppContext.handler
                // rather than called directly.
                if (enumcache == null) {
                    if (!hasNetwork) {
                        AppContext.handler.post(() -> handle.onSuccess(
                                0, new Header[0], (cacheData).getBytes()));
                    }
                } else {
                    switch (enumcache) {
                        // Returns before any network call, even when online. With no cached body
                        // this case does not run, and the code falls through to a fetch.
                        case LOAD_CACHE:

                            AppContext.handler.post(() -> handle.onSuccess(
                                    0, new Header[0], (cacheData).getBytes()));
                            return true;
                        case LOAD_CACHE_FOR_LONG:
                            // Fresh means save time plus cachekeep is at least now. Stored at 1000
                            // ms with cachekeep 500: at 1400 ms the cache is served, and at 1600
                            // ms the code fetches again. Clearing the flag also makes the method
                            // return false when offline.
                            if (cacheDataTime + cachekeep >= System
                                    .currentTimeMillis()) {
                                AppContext.handler.post(() -> handle.onSuccess(
                                        0, new Header[0], (cacheData).getBytes()));
                                return true;
                            } else {
                                hasValideCache = false;
                            }
                            break;
                        // Posts the cache and then keeps going to the network fetch, so the
                        // handler can get onSuccess twice: first for the cache, then for the
                        // remote body.
                        case LOAD_CACHE_AND_GET_REMOTE:
                            AppContext.handler.post(() -> handle.onSuccess(
                                    0, new Header[0], (cacheData).getBytes()));
                            break;
                    }
                }
            }

            /** 判断网络提示 start */
            if (!hasValideCache && !hasNetwork) {
                return false;
            }
            /** 判断网络提示 end */

            /** 从网络获取 start */
            if (hasNetwork) {
                // 判断uri后面是否带了^isToken标志
                boolean isNeedToken = isNeedToken(uri);
                // Here queryJsonObject only shapes the cache key; the request goes to the trimmed
                // uri with no query string appended.
                String cache_needTokenUrl = uri;
                if (isNeedToken) {
                    cache_needTokenUrl = uri.substring(0,
                            uri.indexOf("^"));
                    LogUtils.e("cache_needTokenUrl="
                            + cache_needTokenUrl);
                }

                HashMap<String, String> headerMap = setHeader(headerJsonObject, isNeedToken, city);
                // getRemoteOrCache is the only method in this class that calls onStart, and it
                // does so only when a network request is about to be sent.
                handle.onStart();
                OkRequest.get(cache_needTokenUrl, new OkCallBack<byte[]>() {

                    @Override
                    public byte[] onAnalysis(byte[] data) {
                        return data;
                    }

                    @Override
                    public void onError(int code, Throwable throwable, byte[] data, Request request) {
                        // Failure headers come from the outgoing request, not from a server
                        // response (none when a bad link kept it from being sent).
                        Headers headers = request == null ? Headers.of() : request.headers();
                        // headerConversion returns null for an empty header list, so onFailure can
                        // get a null array instead of an empty one.
                        Header[] headerArray = headerConversion(headers);
                        handle.onFailure(code, headerArray, data, throwable);

                    }

                    @Override
                    public void call(int code, byte[] data, Response response) {
                        String result = new String(data);
                        // The body is decoded with the default charset and stored with the current
                        // time, overwriting the previous entry under the same keys. Later cached
                        // reads turn it back into bytes with getBytes.
                        spUtils.put(appContext, saveResultData, result);
                        spUtils.put(appContext, saveDataTime,
                                System.currentTimeMillis());
                        Headers headers = response.headers();
                        Header[] headerArray = headerConversion(headers);
                        handle.onSuccess(code, headerArray, data);
                    }
                }, headerMap);
            }
            /** 从网络获取 end */
        } catch (Exception e) {
            // Exceptions such as a JSONException from the query or a ClassCastException from
            // stored values are printed, the handler is not called, and the method still returns
            // true.
            e.printStackTrace();
        }

        return true;
    }

    /**
     * 函数功能描述:GET请求
     *
     * @param headerJsonObject
     * @param queryJsonObject
     * @param uri
     * @param handle
     */
    public static boolean get(JSONObject headerJsonObject, JSONObject queryJsonObject,
                              String uri, final AsyncHttpResponseHandler handle) {
        // Passes a null city, so the station header falls back to the stored city.
        return get(headerJsonObject, queryJsonObject, uri, null, handle);
    }

    /**
     * 函数功能描述:GET请求
     *
     * @param headerJsonObject
     * @param queryJsonObject
     * @param uri
     * @param handle
     */
    public static boolean get(JSONObject headerJsonObject, JSONObject queryJsonObject,
                              String uri, String city, final AsyncHttpResponseHandler handle) {
        LogUtils.i("get uri = " + uri);
        LogUtils.e("header = " + headerJsonObject);
        if (appContext.isNetworkConnected()) {

            try {
                // params stays null when there is no query object.
                RequestParams params = null;
                if (queryJsonObject != null) {
                    params = new RequestParams();
                    Iterator<?> it = queryJsonObject.keys();
                    while (it.hasNext()) {
                        String key = it.next().toString();
                        String value = queryJsonObject.getString(key);
                        params.put(key, value);
                    }
                }

                // 判断uri后面是否带了^isToken标志
                boolean isNeedToken = isNeedToken(uri);
                String get_needTokenUrl = uri;
                if (isNeedToken) {
                    get_needTokenUrl = uri.substring(0,
                            uri.indexOf("^"));
                    LogUtils.e("get_needTokenUrl="
                            + get_needTokenUrl);
                }

                HashMap<String, String> headerMap = setHeader(headerJsonObject, isNeedToken, city);


                // Adds the query pairs, if any, to the trimmed URL as its query string. The first
                // argument asks the library to URL-encode the address.
                get_needTokenUrl = AsyncHttpClient.getUrlWithQueryString(true, get_needTokenUrl, params);
                OkRequest.get(get_needTokenUrl, new OkCallBack<byte[]>() {
                    @Override
                    public byte[] onAnalysis(byte[] data) {
                        return data;
                    }

                    @Override
                    public void onError(int code, Throwable throwable, byte[] data, Request request) {
                        Headers headers = request == null ? Headers.of() : request.headers();
                        Header[] headerArray = headerConversion(headers);
                        handle.onFailure(code, headerArray, data, throwable);
                    }

                    @Override
                    public void call(int code, byte[] data, Response response) {
                        Headers headers = response.headers();
                        Header[] headerArray = headerConversion(headers);
                        handle.onSuccess(code, headerArray, data);
                    }
                }, headerMap);

            } catch (Exception e) {
                // A failure while reading the query or building the request is printed; the
                // handler is never called and the method still returns true.
                e.printStackTrace();
            }

        } else {
            // Offline: a notice is shown, no handler callback fires, and the caller gets false.
            appContext.displayNotConnectedNetwork();
            return false;
        }
        return true;
    }

    /**
     * 函数功能描述:
     *
     * @param headerJsonObject
     * @param queryJsonObject  格式为json，加在body中
     * @param uri
     * @param handle
     * @return:void
     */
    public static void post(JSONObject headerJsonObject, JSONObject queryJsonObject,
                            String uri, final AsyncHttpResponseHandler handle) {
        // Passes a null city, so the station header uses the stored city.
        post(headerJsonObject, queryJsonObject, uri, null, handle);
    }

    /**
     * 函数功能描述:
     *
     * @param headerJsonObject
     * @param queryJsonObject  格式为json，加在body中
     * @param uri
     * @param handle
     * @return:void
     */
    public static void post(JSONObject headerJsonObject, JSONObject queryJsonObject,
                            String uri, String city, final AsyncHttpResponseHandler handle) {
        LogUtils.i("post uri = " + uri);
        LogUtils.i("post queryJsonObject = " + queryJsonObject);
        LogUtils.i("post headerJsonObject = " + headerJsonObject);
        if (appContext.isNetworkConnected()) {

            try {
                // 判断uri后面是否带了^isToken标志
                boolean isNeedToken = isNeedToken(uri);
                String post_needTokenUrl = uri;
                if (isNeedToken) {
                    post_needTokenUrl = uri.substring(0,
                            uri.indexOf("^"));
                    LogUtils.e("post_needTokenUrl="
                            + post_needTokenUrl);
                }

                HashMap<String, String> headerMap = setHeader(headerJsonObject, isNeedToken, city);


                // The body is the query object's JSON text, or zero bytes when it is null.
                byte[] queryStr;
                if (queryJsonObject != null) {
                    queryStr = queryJsonObject.toString().getBytes();
                } else {
                    queryStr = "".getBytes();
                }

                OkRequest.post(post_needTokenUrl, queryStr, new OkCallBack<byte[]>() {
                    @Override
                    public byte[] onAnalysis(byte[] data) {
                        return data;
                    }

                    @Override
                    public void onError(int code, Throwable throwable, byte[] data, Request request) {
                        Headers headers = request == null ? Headers.of() : request.headers();
                        Header[] headerArray = headerConversion(headers);
                        handle.onFailure(code, headerArray, data, throwable);
                    }

                    @Override
                    public void call(int code, byte[] data, Response response) {
                        Headers headers = response.headers();
                        Header[] headerArray = headerConversion(headers);
                        // Logs the whole response body, decoded with the default charset, before
                        // handing the bytes on.
                        LogUtils.e("post data:" + new String(data));
                        handle.onSuccess(code, headerArray, data);
                    }
                }, headerMap);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            appContext.displayNotConnectedNetwork();
        }
    }

    /**
     * Passes a null city on to the full overload.
     */
    public static void postform(JSONObject headerJsonObject, String uri, final AsyncHttpResponseHandler handle) {
        postform(headerJsonObject, uri, null, handle);
    }

    public static void postform(JSONObject headerJsonObject, String uri, String city, final AsyncHttpResponseHandler handle) {
        if (appContext.isNetworkConnected()) {

            try {
                // 判断uri后面是否带了^isToken标志
                boolean isNeedToken = isNeedToken(uri);

                String post_needTokenUrl = uri;
                if (isNeedToken) {
                    post_needTokenUrl = uri.substring(0, uri.indexOf("^"));
                    LogUtils.e("post_needTokenUrl=" + post_needTokenUrl);
                }

                HashMap<String, String> headerMap = setHeader(headerJsonObject, isNeedToken, city);

                // The body is headerJsonObject's own JSON text. The same object was also copied
                // into the request headers by setHeader, so each pair travels twice.
                byte[] params = headerJsonObject != null ? headerJsonObject.toString().getBytes() : "".getBytes();
                OkRequest.post(post_needTokenUrl, params, new OkCallBack<byte[]>() {
                    @Override
                    public byte[] onAnalysis(byte[] data) {
                        return data;
                    }

                    @Override
                    public void onError(int code, Throwable throwable, byte[] data, Request request) {
                        Headers headers = request == null ? Headers.of() : request.headers();
                        Header[] headerArray = headerConversion(headers);
                        handle.onFailure(code, headerArray, data, throwable);
                    }

                    @Override
                    public void call(int code, byte[] data, Response response) {
                        Headers headers = response.headers();
                        Header[] headerArray = headerConversion(headers);
                        handle.onSuccess(code, headerArray, data);
                    }
                }, headerMap);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            appContext.displayNotConnectedNetwork();
        }
    }

    /**
     * 函数功能描述:
     *
     * @param headerJsonObject
     * @param queryJsonObject  格式为json，加在body中
     * @param uri
     * @param handle
     * @return:void
     */
    public static void put(JSONObject headerJsonObject, JSONObject queryJsonObject,
                           String uri, final AsyncHttpResponseHandler handle) {
        // Passes a null city, so the station header uses the stored city.
        put(headerJsonObject, queryJsonObject, uri, null, handle);
    }

    /**
     * 函数功能描述:
     *
     * @param headerJsonObject
     * @param queryJsonObject  格式为json，加在body中
     * @param uri
     * @param handle
     * @return:void
     */
    public static void put(JSONObject headerJsonObject, JSONObject queryJsonObject,
                           String uri, String city, final AsyncHttpResponseHandler handle) {
        if (appContext.isNetworkConnected()) {

            try {
                // 判断uri后面是否带了^isToken标志
                boolean isNeedToken = isNeedToken(uri);
                String put_needTokenUrl = uri;
                if (isNeedToken) {
                    put_needTokenUrl = uri.substring(0,
                            uri.indexOf("^"));
                    LogUtils.e("put_needTokenUrl="
                            + put_needTokenUrl);
                }
                HashMap<String, String> headerMap = setHeader(headerJsonObject, isNeedToken, city);

                byte[] queryStr;
                if (queryJsonObject != null) {
                    queryStr = queryJsonObject.toString().getBytes();
                } else {
                    queryStr = "".getBytes();
                }

                OkRequest.put(put_needTokenUrl, queryStr, new OkCallBack<byte[]>() {

                    @Override
                    public byte[] onAnalysis(byte[] data) {
                        return data;
                    }

                    @Override
                    public void onError(int code, Throwable throwable, byte[] data, Request request) {
                        Headers headers = request == null ? Headers.of() : request.headers();
                        Header[] headerArray = headerConversion(headers);
                        handle.onFailure(code, headerArray, data, throwable);
                    }

                    @Override
                    public void call(int code, byte[] data, Response response) {
                        Headers headers = response.headers();
                        Header[] headerArray = headerConversion(headers);
                        handle.onSuccess(code, headerArray, data);
                    }
                }, headerMap);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            appContext.displayNotConnectedNetwork();
        }
    }

    public static void delete(JSONObject headerJsonObject, JSONObject queryJsonObject,
                              String uri, final AsyncHttpResponseHandler handle) {
        // Passes a null city on to the full overload.
        delete(headerJsonObject, queryJsonObject, uri, null, handle);
    }

    public static void delete(JSONObject headerJsonObject, JSONObject queryJsonObject,
                              String uri, String city, final AsyncHttpResponseHandler handle) {
        // This method has no try block, so an exception from isNeedToken or setHeader reaches the
        // caller.
        if (appContext.isNetworkConnected()) {

            // 判断uri后面是否带了^isToken标志
            boolean isNeedToken = isNeedToken(uri);
            String delete_needTokenUrl = uri;
            if (isNeedToken) {
                delete_needTokenUrl = uri.substring(0,
                        uri.indexOf("^"));
                LogUtils.e("delete_needTokenUrl="
                        + delete_needTokenUrl);
            }
            HashMap<String, String> headerMap = setHeader(headerJsonObject, isNeedToken, city);

            // Unlike post and put, a null query leaves the body null rather than zero bytes, and
            // it goes to OkRequest.delete that way.
            byte[] queryStr = null;
            if (queryJsonObject != null) {
                queryStr = queryJsonObject.toString().getBytes();
            }

            OkRequest.delete(delete_needTokenUrl, queryStr, new OkCallBack<byte[]>() {
                @Override
                public byte[] onAnalysis(byte[] data) {
                    return data;
                }

                @Override
                public void onError(int code, Throwable throwable, byte[] data, Request request) {
                    Headers headers = request == null ? Headers.of() : request.headers();
                    Header[] headerArray = headerConversion(headers);
                    handle.onFailure(code, headerArray, data, throwable);
                }

                @Override
                public void call(int code, byte[] data, Response response) {
                    Headers headers = response.headers();
                    Header[] headerArray = headerConversion(headers);
                    handle.onSuccess(code, headerArray, data);
                }
            }, headerMap);

        } else {
            appContext.displayNotConnectedNetwork();
        }
    }

    /**
     * Returns null, not an empty array, when there are no headers. Repeated header names stay as
     * separate entries in their original order. Each entry is a small Header that returns the
     * captured name and value; getElements always returns an empty array, so values are never
     * parsed into elements.
     */
    private static Header[] headerConversion(Headers headers) {
        Header[] headerArray;
        if (headers.size() == 0) {
            headerArray = null;
        } else {
            headerArray = new Header[headers.size()];
            for (int i = 0; i < headers.size(); i++) {
                final String name = headers.name(i);
                final String value = headers.value(i);
                headerArray[i] = new Header() {
                    @Override
                    public String getName() {
                        return name;
                    }

                    @Override
                    public String getValue() {
                        return value;
                    }

                    @Override
                    public HeaderElement[] getElements() throws ParseException {
                        return new HeaderElement[0];
                    }
                };
            }
        }
        return headerArray;
    }

    /**
     * Builds "<base agent> <fixed tag> (2.0.2 <phone> <IMEI> <w*h> <lon,lat> <network>)". Each
     * missing field becomes "-". For example, no user, no IMEI, a screen of 1080 and 1920, no
     * location and network "WIFI" end in "(2.0.2 - - 1080*1920 - WIFI)".
     */
    public static String getCustomizeUserAgent(Context context) {
        BaseActivity baseActivity = AppManager.getAppManager()
                .currentActivity();
        StringBuilder stringBuilder = new StringBuilder();
        // Refills the shared userAgent field from the current activity, so later calls reuse that
        // value.
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = DeviceUtils.getUserAgent(baseActivity);
        }
        stringBuilder.append(userAgent);

        stringBuilder.append(" DonorToday (");
        stringBuilder.append("2.0.2");

        String userPhone = " -";
        // A new UserViewModel is made on every call, just to read its userModel.
        UserViewModel viewModel = new UserViewModel(context);
        UserModel userModel = viewModel.userModel;
        if (userModel == null) {
            userPhone = " -";
        } else {
            userPhone = userModel.userPhone;
            if (TextUtils.isEmpty(userPhone)) {
                userPhone = " -";
            } else {
                userPhone = " " + userPhone;
            }
        }
        stringBuilder.append(userPhone);

        String IMEI = DeviceUtils.getIMEI(context);
        if (TextUtils.isEmpty(IMEI)) {
            IMEI = " -";
        } else {
            IMEI = " " + IMEI;
        }
        stringBuilder.append(IMEI);

        // A null result gives "0*0". Otherwise the two entries are joined with "*" in array order.
        int[] screen = DeviceUtils.getScreenSize(baseActivity);
        String size = null;
        if (screen == null) {
            size = new String(0 + "*" + 0);
        } else {
            size = new String(screen[0] + "*" + screen[1]);
        }
        stringBuilder.append(" " + size);

        String LONG_LAT = null;
        AppStates appStates = AppStates.getInstance();
        // Either coordinate being exactly 0.0 counts as no location. When present, longitude is
        // written first, then latitude, separated by a comma.
        if (appStates == null || appStates.longitude == 0.0 || appStates.latitude == 0.0) {
            LONG_LAT = " -";
        } else {
            LONG_LAT = " " + Double.toString(appStates.longitude) + ","
                    + Double.toString(appStates.latitude);

        }
        stringBuilder.append(LONG_LAT);

        String networkType = DeviceUtils.getNetworkType(context);
        if (TextUtils.isEmpty(networkType)) {
            networkType = " -";
        } else {
            networkType = " " + networkType;
        }
        stringBuilder.append(networkType + ")");

        return stringBuilder.toString();
    }


    /**
     * Makes a new OkHttpClient for each call and adds every map entry as a header. enqueue returns
     * at once, and OkHttp runs the callback on its own background thread, not on the main thread.
     */
    public static void get(Map<String, String> headerMap, String url, Callback callback) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request.Builder requestBuilder = new Request.Builder().url(url);
        if (headerMap != null && !headerMap.isEmpty()) {
            Iterator<String> headerIt = headerMap.keySet().iterator();
            while (headerIt.hasNext()) {
                String key = headerIt.next();
                String value = headerMap.get(key);
                requestBuilder.addHeader(key, value);
            }
        }
        Request request = requestBuilder.build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(callback);
    }


    /**
     * Builds a TLS context from the platform's default trust managers. If there is not exactly one
     * X509TrustManager, the IllegalStateException is caught and printed, and the builder keeps
     * OkHttp's default socket factory.
     */
    public static void get(JSONObject headerJson, String url, Callback callback) {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            final X509TrustManager trustManager = (X509TrustManager) trustManagers[0];

            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            okHttpBuilder.sslSocketFactory(sslSocketFactory, trustManager);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Request.Builder requestBuilder = new Request.Builder().url(url);
        if (headerJson != null) {
            try {
                if (headerJson.length() > 0) {
                    Iterator<String> headerIt = headerJson.keys();
                    while (headerIt.hasNext()) {
                        String key = headerIt.next();
                        // String.valueOf turns numbers and booleans in the header JSON into text;
                        // a JSONException partway through stops the loop, leaving only the headers
                        // added before it.
                        String value = String.valueOf(headerJson.get(key));
                        requestBuilder.addHeader(key, value);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        Request request = requestBuilder.build();
        // A new client is built from the builder for every request.
        Call call = okHttpBuilder.build().newCall(request);
        call.enqueue(callback);
    }


}
