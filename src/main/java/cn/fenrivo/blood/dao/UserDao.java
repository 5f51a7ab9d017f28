/*
 * Talks to the account endpoints and keeps the signed-in user's data on the device. Network
 * methods build a URL or JSON body and hand it to HttpUtils with the inherited header object; the
 * reply goes to the caller's handler and is not read here. The storage methods share one SPUtils
 * store, opened on CACHE_USER_INFO in the constructor. It holds the user model and the WeChat
 * model as Gson JSON text, plus the access token and the safety-key values.
 */
package cn.fenrivo.blood.dao;

import android.content.Context;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.model.ShareXMLKEYs;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.model.base.URLs;
import cn.fenrivo.blood_platform_widget.wechat.api.WechatUserInfoModel;
import cn.fenrivo.widget.utils.DataUtils;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDao extends BaseDao {

    /**
     * Context handed to every shareUtils read and write; it is set once, in the constructor.
     */
    private Context mContext;

    /**
     * Store for the user-info file; every save and get below goes through it, so each sees the
     * values the others wrote.
     */
    private SPUtils shareUtils;

    /**
     * The store is opened here, so a UserDao needs a usable Context before its first save or get.
     */
    public UserDao(Context mContext) {
        super();
        this.mContext = mContext;
        shareUtils = new SPUtils(mContext, SPUtils.CACHE_USER_INFO);
    }

    /**
     * @param usertele
     * @param userpsw
     * @return void
     * @Description: 登录验证
     */
    public void login(String usertele, String userpsw, String registrationId, String unionId, AsyncHttpResponseHandler handle) {

        // Body for the code login: the phone number, the code under the key registerCode, the push
        // registration id, and device 1.
        JSONObject queruObject = new JSONObject();
        try {
            queruObject.put("phoneNumber", usertele);
            queruObject.put("registerCode", userpsw);
            queruObject.put("registrationId", registrationId);
            queruObject.put("device", 1);
            // deviceId is added only when the app state holds a non-empty IMEI, and unionId only
            // when one is given; otherwise the keys are left out rather than sent empty.
            if (!StringUtils.isEmpty(appStates.driverIMEI)) {
                queruObject.put("deviceId", appStates.driverIMEI);
            }
            if (!StringUtils.isEmpty(unionId)) {
                queruObject.put("unionId", unionId);
            }
        } catch (JSONException e) {
            // If a put fails, the exception is only printed, and the request still goes out with
            // the keys added so far.
            e.printStackTrace();
        }
        // The whole body, phone number and code included, is written to the log.
        LogUtils.i("login_" + queruObject.toString());
        HttpUtils.post(headerJsonObject, queruObject, URLs.LoginAPIUri, handle);

    }

    /***
     * 登录
     ****/
    public void loginWithPwd(String usertel, String userpsw, String registrationId, AsyncHttpResponseHandler handle) {
        // Same fields as login, except that the password goes under "password" and no unionId is
        // sent.
        DataUtils.JSONObjectBuider buider = new DataUtils.JSONObjectBuider()
            .putElement("phoneNumber", usertel)
            .putElement("password", userpsw)
            .putElement("registrationId", registrationId)
            .putElement("device", 1);
        if (!StringUtils.isEmpty(appStates.driverIMEI)) {
            buider.putElement("deviceId", appStates.driverIMEI);
        }
        // buide() turns the collected elements into the JSONObject that is posted.
        HttpUtils.post(headerJsonObject, buider.buide(), URLs.LOGIN_WITH_PWD, handle);
    }


    /**
     * 微信登陆
     *
     * @param queruObject
     * @param handle
     */
    public void weixinLogin(JSONObject queruObject, AsyncHttpResponseHandler handle) {
        // The caller builds the whole body; it is posted as given, with no fields added here.
        HttpUtils.post(headerJsonObject, queruObject, URLs.POST_LOGIN_FOR_WEIXIN, handle);
    }

    /**
     * 微信绑定手机号
     *
     * @param queruObject
     * @param handle
     */
    public void wechatBinding(JSONObject queruObject, AsyncHttpResponseHandler handle) {
        HttpUtils.post(headerJsonObject, queruObject, URLs.POST_BINDING_FOR_WEIXIN, handle);
    }

    /**
     * 获取用户绑定过的微信
     *
     * @param handle
     */
    public void getWechatBindingList(AsyncHttpResponseHandler handle) {
        HttpUtils.get(headerJsonObject, null, URLs.GET_BINDING_WECHAT_LIST, handle);
    }

    /**
     * 解绑微信
     *
     * @param postJson
     * @param handler
     */
    public void postUnBindingWechat(JSONObject postJson, AsyncHttpResponseHandler handler) {
        HttpUtils.post(headerJsonObject, postJson, URLs.POST_UNBINDING_WECHAT, handler);
    }


    /**
     * 安全验证密码是否正确
     *
     * @param queruObject
     * @param handle
     */
    public void validatePwd(JSONObject queruObject, AsyncHttpResponseHandler handle) {
        HttpUtils.post(headerJsonObject, queruObject, URLs.VALIDATE_PWD, handle);
    }

    /**
     * 安全设置密码
     *
     * @param queruObject
     * @param handle
     */
    public void setPwd(JSONObject queruObject, AsyncHttpResponseHandler handle) {
        HttpUtils.post(headerJsonObject, queruObject, URLs.SET_PWD, handle);
    }

    /**
     * 安全设置旧密码
     *
     * @param queruObject
     * @param handle
     */
    public void resetPwd(JSONObject queruObject, AsyncHttpResponseHandler handle) {
        HttpUtils.post(headerJsonObject, queruObject, URLs.RESET_PWD, handle);
    }


    /**
     * 获取用户详细信息
     *
     * @param handle
     */
    public void getUserInfoDetail(AsyncHttpResponseHandler handle) {
        HttpUtils.get(headerJsonObject, null, URLs.GET_USER_DETAIL, handle);
    }

    /**
     * 获取用户简要信息
     *
     * @param userId
     * @param handle
     */
    public void getUserSimpleInfo(Long userId, AsyncHttpResponseHandler handle) {
        String url = String.format(URLs.GET_USER_SIMPLE_INFO, userId);
        HttpUtils.get(headerJsonObject, null, url, handle);
    }


    /**
     * 退出登录
     * @param handle
     */
    public void logout(AsyncHttpResponseHandler handle){
        // Logging out is a single GET and clears no local data; clearAll does that separately.
        HttpUtils.get(headerJsonObject, null, URLs.EXIT_USER, handle);
    }



    /**
     * @param queryJsonObject
     * @param handle
     * @return void
     * @Title: updateUserPhone
     * @Description: 修改用户手机号
     */
    public void updateUserPhone(JSONObject queryJsonObject, AsyncHttpResponseHandler handle) {
        // Writes the body and the whole header object to the log.
        LogUtils.i("updateUserPhone_" + queryJsonObject.toString() + "---" + headerJsonObject.toString());
        // The phone change is sent as PUT, as is the profile update below.
        HttpUtils.put(headerJsonObject, queryJsonObject, URLs.PUT_UPDATE_USER_PHONE, handle);

    }

    /**
     * @param queryJsonObject
     * @param handle
     * @return void
     * @Title: updateUserInfoModel
     * @Description: 修改用户基本信息
     */
    public void updateUserInfoModel(JSONObject queryJsonObject, AsyncHttpResponseHandler handle) {
        LogUtils.i("queryJsonObject_" + queryJsonObject.toString());
        HttpUtils.put(headerJsonObject, queryJsonObject, URLs.USERINFOAPI, handle);
    }

    /**
     * @param handle
     * @return void
     * @Title: getLabels
     * @Description: 获取用户标签列表
     */
    public void getLabels(AsyncHttpResponseHandler handle) {
        // Labels use the same cache call as the ranking lists, but with 86400000L, which is 24
        // times the 3600000L used there.
        HttpUtils.getRemoteOrCache(headerJsonObject, null, URLs.USERLABELAPI, 86400000L, HttpUtils.EnumGetCache.LOAD_CACHE_FOR_LONG, handle);
    }

    /**
     * @param phoneNumber
     * @param time
     * @param token
     * @param handle
     * @return void
     * @Title: sendCode
     * @Description: 发送验证码
     */
    public void sendCode(String phoneNumber, long time, String token, AsyncHttpResponseHandler handle) {

        // The URL is joined by concatenation with no encoding. For example, number 123, time 5 and
        // token t give PhoneCodeApi + "/123/verifyCode?timestamp=5&token=t".
        String url = URLs.PhoneCodeApi + "/" + phoneNumber + "/verifyCode?timestamp=" + time + "&token=" + token;

        HttpUtils.get(headerJsonObject, null, url, handle);

    }


    /**
     * @param handle
     * @return void
     * @Title: getUserCredits
     * @Description: 获取用户积分
     */
    public void getUserCredits(AsyncHttpResponseHandler handle) {
        HttpUtils.get(headerJsonObject, null, URLs.GET_USER_CREDITS, handle);
    }

    /**
     * 获取用户等级
     */
    public void getUserLevel(AsyncHttpResponseHandler handle) {
        HttpUtils.get(headerJsonObject, null, URLs.GET_USER_LEVEL, handle);
    }


    /**
     * @param handle
     * @return void
     * @Title: getUserPictureFrame
     * @Description: 获取用户头像边框
     */
    public void getUserPictureFrame(AsyncHttpResponseHandler handle) {
        HttpUtils.get(headerJsonObject, null, URLs.GET_USER_PICTURE_FRAME, handle);
    }


    /**
     * @param handle
     * @return void
     * @Title: getUserSign
     * @Description: 用户签到
     */
    public void getUserSign(AsyncHttpResponseHandler handle) {
        // Sign-in is posted with a null body.
        HttpUtils.post(headerJsonObject, null, URLs.GET_USER_SIGN, handle);
    }


    /**
     * @param favoriteType
     * @param id
     * @param handle
     * @return void
     * @Title: getUserFavoriteAdd
     * @Description:用户添加收藏
     */
    public void getUserFavoriteAdd(String favoriteType, int id, AsyncHttpResponseHandler handle) {
        // favoriteType and id fill the template in that order.
        String url = String.format(URLs.GET_USER_FAVORITE_ADD, favoriteType, id);
        HttpUtils.get(headerJsonObject, null, url, handle);

    }


    /**
     * @param favoriteType
     * @param ids
     * @param handle
     * @return void
     * @Title: getUserFavoriteRemove
     * @Description: 用户移除收藏
     */
    public void getUserFavoriteRemove(String favoriteType, ArrayList<String> ids, AsyncHttpResponseHandler handle) {

        // Only the type goes into the template; the ids are appended after it.
        String url = String.format(URLs.GET_USER_FAVORITE_REMOVE, favoriteType);

        // Each id adds "&id=<id>", so ids "3" and "7" give "...&id=3&id=7". An empty list adds
        // nothing, and a null list throws before any request is sent.
        for (String id : ids) {
            url = url + "&id=" + id;
        }

        // "^isToken" goes after every id, as in the has-created-card URL; any parameter added
        // later must still come before it.
        url += "^isToken";

        HttpUtils.get(headerJsonObject, null, url, handle);

    }

    /**
     * @param favoriteType
     * @param id
     * @param handle
     * @return void
     * @Title: getUserIsFavorite
     * @Description: 查看用户收藏
     */
    public void getUserIsFavorite(String favoriteType, int id, AsyncHttpResponseHandler handle) {
        String url = String.format(URLs.GET_USER_FAVORITE_IS_FAVORITE, favoriteType, id);
        HttpUtils.get(headerJsonObject, null, url, handle);
    }


    /**
     * @param favoriteType
     * @param pageNum
     * @param pageSize
     * @param handle
     * @return void
     * @Title: getUserFavoriteList
     * @Description: 列表查询
     */
    public void getUserFavoriteList(String favoriteType, int pageNum, int pageSize, AsyncHttpResponseHandler handle) {
        // favoriteType, pageNum and pageSize fill the template in that order.
        String url = String.format(URLs.GET_USER_FAVORITE_FAVORITE_LIST, favoriteType, pageNum, pageSize);
        HttpUtils.get(headerJsonObject, null, url, handle);
    }


    /**
     * @param handle
     * @return void
     * @Title: getUserIsSign
     * @Description: 是否已经签到
     */

    public void getUserIsSign(AsyncHttpResponseHandler handle) {

        HttpUtils.get(headerJsonObject, null, URLs.GET_USER_IS_SIGN, handle);
    }


    /**
     * @Description: 绑定极光
     */
    public void bindJpush(Integer userId, String registrationId, AsyncHttpResponseHandler handle) {

        // The push-binding body matches the login bodies: userId, registrationId and device 1,
        // plus deviceId only when the IMEI is non-empty.
        DataUtils.JSONObjectBuider buider = new DataUtils.JSONObjectBuider()
            .putElement("userId", userId)
            .putElement("registrationId", registrationId)
            .putElement("device", 1);
        if (!StringUtils.isEmpty(appStates.driverIMEI)) {
            buider.putElement("deviceId", appStates.driverIMEI);
        }
        HttpUtils.post(headerJsonObject, buider.buide(), URLs.JPUSH_BINDING, handle);

    }

    public void saveUserModel(UserModel userModel) {

        // The whole model is stored as one Gson JSON string under USER, and getUserModel parses it
        // back.
        String userstring = new Gson().toJson(userModel);

        shareUtils.put(mContext, ShareXMLKEYs.USER, userstring);
    }

    public UserModel getUserModel() {
        String user = (String) shareUtils.get(mContext, ShareXMLKEYs.USER, "");
        // When nothing is stored, the default "" is parsed, and Gson returns null for empty input,
        // so callers must handle a null model.
        return new Gson().fromJson(user, UserModel.class);
    }

    public void saveUserAccessToken(String accesstoken) {

        // The token is stored as given; no method in this class reads it back.
        shareUtils.put(mContext, ShareXMLKEYs.ACCESS_TOKEN, accesstoken);

    }

    public void clearAll(boolean isClearLogin) {
        // true clears this whole user-info store, including the user, token, keys and WeChat
        // model. false clears through a no-argument SPUtils instead of this store.
        if (isClearLogin) {
            shareUtils.clear(mContext);
        } else {
            SPUtils spUtils = new SPUtils();
            spUtils.clear(mContext);
        }
    }

    /**********
     * 安全验证密钥
     *********/

    public void saveUserSelfCurrentKey(String key) {

        // The current key and the self key are kept under separate keys; clearKey resets only the
        // self key.
        shareUtils.put(mContext, ShareXMLKEYs.SAFECURRENTKEY, key);
    }

    public String getUserSelfCurrentKey() {
        return (String) shareUtils.get(mContext, ShareXMLKEYs.SAFECURRENTKEY, "");
    }

    public void saveUserSelfKey(String key) {

        shareUtils.put(mContext, ShareXMLKEYs.SELFKEY, key);
    }

    public String getUserSelfKey() {
        return (String) shareUtils.get(mContext, ShareXMLKEYs.SELFKEY, "");
    }

    public boolean getSafeKeyState() {
        // The cast expects the Boolean written by saveSafeKeyState, and the default false is
        // returned when nothing is stored.
        return (Boolean) shareUtils.get(mContext, ShareXMLKEYs.SELFKEY_STATE, false);
    }

    public void saveSafeKeyState(boolean value) {
        shareUtils.put(mContext, ShareXMLKEYs.SELFKEY_STATE, value);
    }

    public void clearKey() {
        // Sets the state to false and the self key to "", but leaves the key saved by
        // saveUserSelfCurrentKey in place.
        saveSafeKeyState(false);
        saveUserSelfKey("");
    }


    /**
     * 微信登录成功放置数据
     *
     * @param model
     */
    public void putWeixinLoginModel(WechatUserInfoModel model) {
        String weixinLoginJsonModel = new Gson().toJson(model);
        // The WeChat model goes into the same store as JSON text, so clearAll(true) removes it
        // too.
        shareUtils.put(mContext, SPUtils.WEIXIN_LOGIN_MODEL, weixinLoginJsonModel);
    }

    /**
     * 获取微信模型
     * @return
     */
    public WechatUserInfoModel getWeixinLoginModel() {
        String weixinJsonModel = shareUtils.getString(mContext, SPUtils.WEIXIN_LOGIN_MODEL);
        // An empty or missing string returns null without calling Gson.
        return !StringUtils.isEmpty(weixinJsonModel) ? new Gson().fromJson(weixinJsonModel, WechatUserInfoModel.class) : null;
    }

}
