/*
 * Holds the header object that DAO subclasses send with their requests, plus the static startup
 * logic that loads login state into AppStates. requstAccesstoken stores the custom user agent,
 * asks isRefreshToken whether the cached OAuth token is old enough to refresh, and posts a refresh
 * if so before loading the cached state. saveToken writes a new token to preferences and
 * AppStates, including the save time that isRefreshToken later measures from. All state here lives
 * in the shared AppStates instance and its preferences.
 */
package cn.fenrivo.blood.dao;

import android.text.TextUtils;

import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppStates;
import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.AccessTokenModel;
import cn.fenrivo.blood.model.Oauth2TokenModel;
import cn.fenrivo.blood.model.base.URLs;
import cn.fenrivo.widget.utils.DataUtils;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;

import com.alibaba.fastjson.JSON;
import com.welvavik.lib.db.AppDBInfo;
import com.google.gson.Gson;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dao基础类
 */
public class BaseDao {
    /**
     * Starts empty, and AppointmentDao passes it as the header object of every request; nothing in
     * this class fills it.
     */
    protected JSONObject headerJsonObject = new JSONObject();
    /**
     * Header names; USER_AGENT keys the user agent in the refresh request below.
     */
    public static final String USER_AGENT = "User-Agent";
    public static final String USER_AUTHORIZATION = "Authorization";
    public static final String USER_STATION = "station";
    public static final String ACCESSTOKEN = "accesstoken";
    public static final String  HEADER_USER_PHONE = "subject";
    /**
     * Taken once in the constructor from the AppStates singleton, for use by subclasses.
     */
    protected AppStates appStates;

    public BaseDao() {
        appStates = AppStates.getInstance();

    }

    /**
     * 保存UserAgent，并按需刷新token或从缓存初始化token
     */
    public static void requstAccesstoken() {

        AppStates appStates = AppStates.getInstance();
        AppContext appContext = AppContext.getInstance();
        String userPhone = AppDBInfo.getCoreDB().getStrValue(CACHE_USER_INFO, CACHE_USER_INFO);
        if (TextUtils.isEmpty(userPhone)) {
        }
        //先获取UserAgent，存储起来
        String customizeUserAgent = HttpUtils.getCustomizeUserAgent(appContext);
        // A null user agent leaves both the stored preference and appStates.userAgentInfo at their
        // earlier values.
        if (customizeUserAgent != null) {
            appStates.spUtils.put(appContext, "user_agent_info", customizeUserAgent);
            appStates.userAgentInfo = customizeUserAgent;
        }
        // initAccessToken runs on both paths, so the cached access token, phone and location
        // are always loaded.
        if (isRefreshToken()) {
            // The refresh request carries only the user agent header, not headerJsonObject.
            JSONObject headerObject = new DataUtils.JSONObjectBuider()
                    .putElement(BaseDao.USER_AGENT, HttpUtils.getCustomizeUserAgent(AppContext.getInstance()))
                    .buide();

            String refreshTokenUrl = URLs.REFRESH_TOKEN;
            // isRefreshToken returns true only after it has loaded appStates.oauth2TokenModel from
            // the cache, so the refresh token sent here is the cached one.
            String refreshToken = appStates.oauth2TokenModel.refresh_token;
            JSONObject body = new JSONObject();
            try {
                body.put("refreshToken",refreshToken);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The request is asynchronous: initAccessToken below runs first with the old token,
            // and saveToken replaces it only when the response arrives.
            HttpUtils.post(headerObject,body, refreshTokenUrl, new ApiHttpResponseHandler(AppContext.getInstance()) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    LogUtils.i("AccesstokenFirst_received");
                    // result is the response's data field as re-serialized by
                    // ApiHttpResponseHandler, parsed here with fastjson.
                    Oauth2TokenModel oauth2TokenModel = JSON.parseObject(result, Oauth2TokenModel.class);
                    if (oauth2TokenModel != null){
                        saveToken(oauth2TokenModel);
                    }
                }
            });
        }
        initAccessToken();


    }
    /**
     * Updates preferences and AppStates together, so later requests and the next startup both see
     * the new token. Authorization becomes token_type, a space, then access_token; for example,
     * type T and token X give "T X".
     */
    public static void saveToken(Oauth2TokenModel oauth2TokenModel){
        AppContext appContext = AppContext.getInstance();
        AppStates appStates = AppStates.getInstance();

        String oauthTokenJson = new Gson().toJson(oauth2TokenModel);
        appStates.spUtils.put(appContext, "oauth2TokenModel", oauthTokenJson);
        appStates.oauth2TokenModel = oauth2TokenModel;
        appStates.Authorization = oauth2TokenModel.token_type+" "+oauth2TokenModel.access_token;
        //保存获取到token的时间,以此时间计算是否过期
        appStates.spUtils.put(appContext, "oauth_lastsavetime", System.currentTimeMillis());
    }

    /**
     * Used as both the table name and the key when the cached user value is read.
     */
    private static final String CACHE_USER_INFO = "CACHE_USER_INFO";

    /**
     * Returns false when no token is cached, the network is down or the cache cannot be parsed. As
     * a side effect it loads the cached token and the Authorization string into AppStates.
     */
    private static boolean isRefreshToken(){
        AppContext appContext = AppContext.getInstance();
        AppStates appStates = AppStates.getInstance();
        String oauthTokenStr = appStates.spUtils.getString(appContext, "oauth2TokenModel");
        LogUtils.i("aa_token present=" + !TextUtils.isEmpty(oauthTokenStr));
        if (TextUtils.isEmpty(oauthTokenStr) || !appContext.isNetworkConnected()) { //从未登录过
            return false;
        } else { //已经登录过
            LogUtils.i("aa_token in");
            Oauth2TokenModel oauth2TokenModel = null;
            try {
                oauth2TokenModel = new Gson().fromJson(oauthTokenStr, Oauth2TokenModel.class);
                appStates.Authorization = oauth2TokenModel.token_type + " " + oauth2TokenModel.access_token;
                appStates.oauth2TokenModel = oauth2TokenModel;

                if (oauth2TokenModel == null) { //数据异常或者没有登录过
                    return false;
                }
            } catch (Exception ex) { //数据异常
                // A cached token that cannot be parsed does not ask for a refresh.
                LogUtils.i("aa_token exception "+ex.getMessage());
                return false;
            }
            LogUtils.i("aa_计算时间");
            //登录过后要不要刷新token
            long lastTime = appStates.spUtils.getLong(appContext, "oauth_lastsavetime");
            LogUtils.i("aa_lastTime="+lastTime);
            long currentTime = System.currentTimeMillis();

            // Refreshes only when more than two days (172800000 ms) have passed since the token
            // expired. With expires_in 7200 and a save time T, now = T + 180000000 gives 180000000
            // - 7200000 = 172800000, which is not greater, so there is no refresh; one millisecond
            // later there is.
            if (lastTime != 0
                    && (currentTime - lastTime - oauth2TokenModel.expires_in * 1000L) > 172800000L) {
                // 过期超过两天则刷新token
                LogUtils.i("aa_刷新token......"+AppConfig.HOST_URL_API);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 初始化用户逻辑
     */
    private static void initAccessToken() {
        AppContext appContext = AppContext.getInstance();
        AppStates appStates = AppStates.getInstance();
        // A cache entry that fails to parse is ignored and leaves any earlier
        // appStates.accessTokenModel in place.
        String accesstokenModelStr = appStates.spUtils.getString(appContext, "accesstokenModel");
        if (!StringUtils.isEmpty(accesstokenModelStr)) {
            AccessTokenModel accessTokenModel = null;
            try {
                accessTokenModel = new Gson().fromJson(accesstokenModelStr, AccessTokenModel.class);
            } catch (Exception ex) {
            }
            if (accessTokenModel != null) {
                appStates.accessTokenModel = accessTokenModel;
                // A stored selected city overrides the city saved inside the token model.
                String selectedCity = appStates.spUtils.getString(appContext, "selected_city");
                if (!StringUtils.isEmpty(selectedCity)) {
                    appStates.accessTokenModel.city = selectedCity;
                }
                LogUtils.i("accessTokenModel_" + appStates.accessTokenModel.toString());
            }
        }

        // This reload matters when isRefreshToken returned early, for example with no network,
        // before it loaded the token.
        String oauthTokenStr = appStates.spUtils.getString(appContext, "oauth2TokenModel");
        LogUtils.i("oauthTokenStr present=" + StringUtils.isNotEmpty(oauthTokenStr));
        if (StringUtils.isNotEmpty(oauthTokenStr)) { //已经登录过
            Oauth2TokenModel oauth2TokenModel = null;

            try {
                oauth2TokenModel = new Gson().fromJson(oauthTokenStr, Oauth2TokenModel.class);
            } catch (Exception ex) { //数据异常
            }
            if (oauth2TokenModel != null) {
                appStates.oauth2TokenModel = oauth2TokenModel;
                appStates.Authorization = oauth2TokenModel.token_type + " " + oauth2TokenModel.access_token;
            }

            LogUtils.i("oauth2TokenModel_" + (appStates.oauth2TokenModel != null));
        }
        //用户登录的信息
        String accessToken = appStates.spUtils.getString(appContext, "access_token_v2");
        // Both branches store the cached value as appStates.accessToken. Only the second also
        // loads the saved user phone, so the phone is skipped when the token is empty and an
        // access token model exists.
        if (StringUtils.isEmpty(accessToken) && appStates.accessTokenModel != null) {

            appStates.accessToken = accessToken;
        } else {
            appStates.accessToken = accessToken;
            appStates.userPhone = appStates.spUtils.getString(appContext, "user_phone");
        }

        // The last stored location city is loaded on every call, whatever the token state.
        appStates.locationCity = appStates.spUtils.getString(appContext, "location");
    }
}
