/*
 * Holds the account state for the login, profile and account pages, and turns user actions into
 * server calls through UserDao and several other DAOs. Results reach the page through
 * iactionListener, using the string keys declared at the top. The verify-code, password and WeChat
 * logins all end in loginCallBack, which fills the shared userModel and saves it; when the user
 * has a phone it then runs loginSuccess to store tokens, refresh details and bind the push ID.
 * Profile edits change userModel in place and then save it, so storage and bound views move
 * together. The verify-code countdown lives in static observables shared by every instance, and
 * sendVerifyCode starts it.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.fenrivo.blood.activity.UpdateCellPhoneActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.common.GlideUtils;
import cn.fenrivo.blood.common.IdCardInfoUtils;
import cn.fenrivo.blood.common.Md5Utils;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.common.PhotoBase64Utils;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.ForgetPasswordDao;
import cn.fenrivo.blood.dao.ImageUploadLoadDao;
import cn.fenrivo.blood.dao.IntervalDao;
import cn.fenrivo.blood.dao.RegisterDao;
import cn.fenrivo.blood.dao.UserDao;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.User;
import cn.fenrivo.blood.model.UserCreditModel;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.model.UserShowModel;
import cn.fenrivo.blood.model.WechatBindingModel;
import cn.fenrivo.blood.model.base.ApiExceptionCode;
import cn.fenrivo.blood.module.home.my.UserLevelModel;
import cn.fenrivo.blood.module.setting.MydataActivity;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood_platform_widget.LogoutAction;
import cn.fenrivo.blood_platform_widget.type.PlatformEnum;
import cn.fenrivo.blood_platform_widget.wechat.api.WechatUserInfoModel;
import cn.fenrivo.widget.calendar.CalendarUtils;
import cn.fenrivo.widget.utils.CameraUtils;
import cn.fenrivo.widget.utils.DataUtils;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * gContext, appContext, appStates, iactionListener and TAG_ACTIVITY_NAME are not declared here and
 * come from BaseViewModel; most requests report their outcome through iactionListener.
 */
public class UserViewModel extends BaseViewModel {

    /**
     * Keys handed to iactionListener.successCallback or failCallback, so the page can tell which
     * request finished and how it ended.
     */
    public final static String LOGIN_SUCCESS_USER_NOTNEW = "login_success_user_notnew";
    public final static String LOGIN_SUCCESS_USER_ISNEW = "login_success_user_isnew";
    public final static String LOGIN_FAIL = "login_fail";
    public final static String LOGIN_SUCCESS_WEIXIN_USER_ISNEW = "login_success_weixin_user_isnew";
    public final static String USER_INFO_UPDATE_SUCCESS = "update_user_info_success";
    public final static String USER_PHONE_UPDATE_SUCCESS = "update_user_phone_success";
    public final static String USER_INFO_UPDATE_FAIL = "update_user_info_fail";
    public final static String GET_USER_LABLE_SUCCESS = "get_user_lable_success";
    public final static String GET_USER_LABLE_FAIL = "get_user_lable_fail";
    public final static String SEND_VERIFY_CODE_SUCCESS = "send_verify_code_success";
    public final static String GET_BINDING_WECHAT_LIST_SUCCESS = "get_binding_wechat_list_success";
    public final static String GET_BINDING_WECHAT_LIST_FAIL = "get_binding_wechat_list_fail";
    public final static String BINDING_WECHAT_SUCCESS = "binding_wechat_success";
    public final static String BINDING_WECHAT_FAIL = "binding_wechat_fail";
    public final static String POST_UNBINDING_WECHAT_SUCCESS = "post_unbinding_wechat_success";
    public final static String POST_UNBINDING_WECHAT_FAIL = "post_unbinding_wechat_fail";
    public final static String PWD_VALIDATE_SUCCESS = "validate_pwd_success";
    public final static String PWD_RESET_SUCCESS = "reset_pwd_success";
    public final static String PWD_SET_SUCCESS = "set_pwd_success";
    public final static String REGISTER_SUCCESS = "register_success";

    /**
     * Values for obsVerifyState; the countdown callback only reschedules itself while the state is
     * VERIFYCODE_BUTTON_TIMING.
     */
    public final static int VERIFYCODE_BUTTON_ENABLE_TRUE = 0;
    public final static int VERIFYCODE_BUTTON_ENABLE_FALSE = 1;
    public final static int VERIFYCODE_BUTTON_TIMING = 2;
    /**
     * Countdown length in seconds; obsTimeCount rests at this value between countdowns.
     */
    public final static int MAX_TIME_INT = 60;

    /**
     * Static, so one countdown is shared by every instance and every page bound to it; a page
     * opened in the middle of a countdown sees the same remaining seconds.
     */
    public static ObservableInt obsTimeCount = new ObservableInt(MAX_TIME_INT);
    public static ObservableInt obsVerifyState = new ObservableInt(VERIFYCODE_BUTTON_ENABLE_TRUE); //0:表示允许点击发送验证码，1：表示不允许点击发送验证码，2：正在倒计时，不允许点击发送验证码
    public static ObservableField<String> obsTimerText = new ObservableField<>("发送验证码");

    static {
        // Each change to obsTimeCount schedules the next change one second later, as long as the
        // state is TIMING. Trace: sendVerifyCode sets TIMING and then 59, which shows "59 S" and
        // posts a change to 58, and so on down to 1, whose post sets 0.
        obsTimeCount.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(final Observable observable, int i) {
                final int time = ((ObservableInt) observable).get();
                LogUtils.i("tester_time_" + time);
                // At 0 the state is reset first, so the nested change back to 60 finds the state
                // is not TIMING and schedules nothing more.
                if (time == 0) {
                    obsVerifyState.set(VERIFYCODE_BUTTON_ENABLE_TRUE);
                    obsTimeCount.set(MAX_TIME_INT); // 0秒后复原初始值
                    obsTimerText.set("发送验证码");
                } else {
                    if (obsVerifyState.get() == VERIFYCODE_BUTTON_TIMING) {
                        obsTimerText.set(time + " S");
                        // ObservableInt only notifies when the value actually changes, so each
                        // posted decrement fires this callback exactly once.
                        AppContext.handler.postDelayed(() -> obsTimeCount.set(time - 1), 1000);
                    }
                }
            }
        });
    }

    /**
     * Mirrors appContext.isLogin and is refreshed every time isLogin() runs.
     */
    public ObservableBoolean isLogin = new ObservableBoolean();

    public UserDao userDao;
    /**
     * The in-memory profile shared by the login, edit and photo flows; it is changed in place. It
     * stays null until a logged-in start or loginCallBack fills it.
     */
    public UserModel userModel;
    /**
     * Must be assigned before weixinLogin, which stores it and sends its fields; loginWithVerify
     * does not read this field and reads its own copy from userDao.
     */
    public WechatUserInfoModel weixinLoginModel;
    public ObservableField<UserModel> obsUserModel = new ObservableField<>();
    public ObservableField<UserCreditModel> obsUserCreditModel = new ObservableField<>();
    public ObservableField<UserLevelModel> mUserLevel = new ObservableField<>();
    public ObservableField<UserShowModel> mUserShowModel = new ObservableField<>();
    /**
     * Text typed on the single-field edit page; updateUserInfo copies it into userModel for the
     * name, alias, email and ID-card keys.
     */
    public ObservableField<String> obsUserInfoEdit = new ObservableField<>();
    /**
     * Filled by getWechatBindingList, which clears it before each request.
     */
    public List<WechatBindingModel> wechatBindingModelList = new ArrayList<>();

    public ObservableField<String> obsUserPhone = new ObservableField<>();
    public ObservableField<String> obsUserPhoneNew = new ObservableField<>();

    public ObservableField<String> obsUserPwd = new ObservableField<>();
    public ObservableField<String> obsUserPwdNew = new ObservableField<>();
    public ObservableField<String> obsVerifyCode = new ObservableField<>();
    /**
     * The address is edited in two parts: the district (the first three comma pieces) and the
     * street detail. updateUserInfo joins them back with a comma.
     */
    public ObservableField<String> obsAddressDistrict = new ObservableField<>();
    public ObservableField<String> obsAddressStreetDetail = new ObservableField<>();

    public ObservableBoolean obsIsFocusOfPhone = new ObservableBoolean();
    public ObservableBoolean obsIsFocusOfVerify = new ObservableBoolean();
    public ObservableBoolean obsIsVisileOfPwd = new ObservableBoolean();

    // The older pages' fields (view/LoginActivity, NewUserLoginActivity, UpdatephoneFirstActivity,
    // UpdateBindingCellphoneActivity and their bindings): what the pages check and type.
    public ObservableBoolean isPhone = new ObservableBoolean();
    /**
     * isPhone through errorVerificationCode belong to the older pages; checkCellPhone,
     * updateTellPhone and submitVerify copy loginPaw, newPhoneNum and verificationCode into
     * requests.
     */
    public ObservableBoolean isVerifyNum = new ObservableBoolean();
    public BindableString loginPaw = new BindableString();
    public BindableString newPhoneNum = new BindableString();
    public BindableString verificationCode = new BindableString();
    public BindableString errorCellPhone = new BindableString();
    public BindableString errorVerificationCode = new BindableString();

    /**
     * Replaced on each successful getLable response.
     */
    public List<String> tagList; //标签数据
    public Gson gson = new Gson();

    /**
     * Replaced by a new CameraUtils on every takePhoto, pickPhoto and onResult call.
     */
    private CameraUtils cameraUtils;

    /**
     * Push registration ID, read once in the constructor and sent with the verify-code and
     * password logins, the WeChat login and bindJpushId.
     */
    private String registrationId;
    /**
     * Preferences store under SPUtils.CACHE_ACCESSTOKEN_INFO that holds the tokens, the user phone
     * and the password error counter and timestamp.
     */
    private SPUtils spUtils;

    //UserViewModel 构造
    public UserViewModel(Context context) {
        super(context);
        registrationId = JPushInterface.getRegistrationID(gContext);
        userDao = new UserDao(context);
        spUtils = new SPUtils(gContext, SPUtils.CACHE_ACCESSTOKEN_INFO);
        // Fields are reset before the login check so that a logged-out start leaves every edit
        // field as an empty string, not null; the later trim() calls need that.
        // setUserModelByLogin then fills in phone and address when a user is stored.
        initObsValue();
        isLogin();
        setUserModelByLogin();
    }

    //初始化用户中心的值
    public void initObsValue() {
        obsUserInfoEdit.set("");
        obsUserPhone.set("");
        obsUserPhoneNew.set("");
        obsUserPwd.set("");
        obsUserPwdNew.set("");
        obsVerifyCode.set("");
        obsAddressDistrict.set("");
        obsAddressStreetDetail.set("");
        obsIsFocusOfPhone.set(false);
        obsIsFocusOfVerify.set(false);
        obsIsVisileOfPwd.set(false);
    }

    //登录获取用户信息
    public void setUserModelByLogin() {
        if (isLogin()) {
            userModel = appContext.getUserModel(gContext);
            // Sex is worked out again from the ID-card number on every load and overrides the
            // stored value.
            if (!TextUtils.isEmpty(userModel.userIdentityCard)) {
                userModel.userSex = IdCardInfoUtils.getSex(userModel.userIdentityCard);
            }
            obsUserModel.set(userModel);
            // A new UserShowModel is built here; later saves update this same instance in place.
            UserShowModel userShowModel = new UserShowModel();
            userShowModel.initUserData(userModel);
            mUserShowModel.set(userShowModel);
            setUserAddress();
            setUserPhone();
        }
    }

    /**
     * 初始化或从网络获取用户的住址
     */
    public void setUserAddress() {
        /**拆分成两个地址，便于控制*/
        if (userModel != null && !TextUtils.isEmpty(userModel.userAddress)) {
            try {
                // Trace: "A,B,C,D" gives district "A,B,C" and street "D". Fewer than three pieces
                // throws, the exception is caught, and both fields are left as they were. A fifth
                // piece is not used.
                String[] arr = userModel.userAddress.split(",");
                obsAddressDistrict.set(arr[0] + "," + arr[1] + "," + arr[2]);
                if (arr.length > 3) {
                    obsAddressStreetDetail.set(arr[3]);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 初始化或网络获取用户的手机号
     */
    public void setUserPhone() {
        if (userModel != null && !TextUtils.isEmpty(userModel.userPhone)) {
            obsUserPhone.set(userModel.userPhone);
        }
    }

    /**
     * Refreshes the observable flag from appContext and returns it; setUserModelByLogin and
     * weixinBinding gate on this result.
     */
    public boolean isLogin() {
        isLogin.set(appContext.isLogin(gContext));
        return isLogin.get();
    }

    // 验证码或密码登录-----------------------------------------------------------

    /**
     * 用户登录：验证码登录
     */

    public void loginWithVerify() {
        // The WeChat unionid is sent only when the profile stored in userDao has a non-empty one;
        // otherwise null is sent.
        String unionId = null;
        WechatUserInfoModel weixinLoginModel = userDao.getWeixinLoginModel();
        if (weixinLoginModel != null && !TextUtils.isEmpty(weixinLoginModel.getUnionid())) {
            unionId = weixinLoginModel.getUnionid();
        }
        // Phone and code are trimmed here, which relies on initObsValue having set them to
        // non-null strings.
        userDao.login(obsUserPhone.get().trim(), obsVerifyCode.get().trim(), registrationId, unionId, new ApiHttpResponseHandler(gContext, true) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                // If the body parses to null, the flow ends without any listener callback.
                User user = gson.fromJson(result, User.class);
                LogUtils.e("--Jpush---------------------绑定成功---------loginWithVerify------------");
                if (user != null) {
                    loginCallBack(user, result);
                }
            }
        });
    }

    /**
     * 用户登录：密码登录
     */
    public void loginWithPwd() {
        // 如果密码错误次数达到5次,给出提示
        int errorTimes = (int) spUtils.get(gContext, "pwd_error_times", 0);

        // With no stored timestamp the default is the current time, so a first attempt counts as
        // the same day with zero errors and goes ahead.
        long timeStamp = (long) spUtils.get(gContext, "pwd_error_timestamp", System.currentTimeMillis());

        Calendar lastDate = CalendarUtils.getInstance(new Date(timeStamp));

        Calendar nowDate = CalendarUtils.getInstance(new Date(System.currentTimeMillis()));

        boolean sameDay = CalendarUtils.isSameDay(lastDate, nowDate);

        // Trace: five wrong passwords today store a count of 5, so the sixth try stops here with a
        // toast. On a later day sameDay is false and the request goes through.
        if (sameDay && errorTimes >= 5) {
            ToastUtils.showToast(gContext, "输入密码错误达到5次，请明天再试", Toast.LENGTH_LONG);
            return;
        }

        // Only the MD5 of the trimmed password is sent.
        userDao.loginWithPwd(obsUserPhone.get().trim(), Md5Utils.md5(obsUserPwd.get().trim()), registrationId, new ApiHttpResponseHandler(gContext, true) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                User user = gson.fromJson(result, User.class);
                LogUtils.e("--Jpush---------------------绑定成功---------loginWithPwd------------");
                if (user != null) {
                    loginCallBack(user, result);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                super.onFailureResult(httpResultModel);
                if (httpResultModel != null && httpResultModel.code == ApiExceptionCode.INVALIDPASSERROR) {
                    // 密码错误4001
                    int errorTimes = sameDay ? (int) spUtils.get(gContext, "pwd_error_times", 0) : 0;

                    // sameDay was fixed when this login began. If the last error was on an earlier
                    // day the count starts again, so a single failure tomorrow stores 1, not 6.
                    spUtils.put(gContext, "pwd_error_times", ++errorTimes);
                    // The timestamp is renewed on every wrong password, so the lock lasts until
                    // the calendar day of the latest failure ends.
                    spUtils.put(gContext, "pwd_error_timestamp", System.currentTimeMillis());
                }
            }
        });
    }

    /**
     * 用户登录：校验密码
     */
    public void validatePwd() {
        // Here the raw text is hashed and then the hash is trimmed, whereas loginWithPwd trims the
        // text before hashing.
        JSONObject jsonObject = new DataUtils.JSONObjectBuider()
                .putElement("password", Md5Utils.md5(obsUserPwd.get()).trim())
                .buide();

        userDao.validatePwd(jsonObject, new ApiHttpResponseHandler(gContext, true) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                LogUtils.d("validatePwd --> result = " + result);
                // Success is judged only by the body containing "success"; any other body gives no
                // callback at all.
                if (result.contains("success") && iactionListener != null) {
                    iactionListener.successCallback(PWD_VALIDATE_SUCCESS);
                }
            }
        });
    }

    /**
     * 用户登录：重置密码
     */
    public void resetPwd() {
        JSONObject jsonObject = new DataUtils.JSONObjectBuider()
                .putElement("password", Md5Utils.md5(obsUserPwd.get()).trim())
                .putElement("newPassword", Md5Utils.md5(obsUserPwdNew.get()).trim())
                .buide();

        userDao.resetPwd(jsonObject, new ApiHttpResponseHandler(gContext, true) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                LogUtils.d("resetPwd --> result = " + result);
                if (iactionListener != null) {
                    iactionListener.successCallback(PWD_RESET_SUCCESS);
                }
            }
        });
    }

    /**
     * 用户登录：设置密码
     */
    public void setPwd() {
        JSONObject jsonObject = new DataUtils.JSONObjectBuider()
                .putElement("password", Md5Utils.md5(obsUserPwd.get()).trim())
                .buide();

        userDao.setPwd(jsonObject, new ApiHttpResponseHandler(gContext, true) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                LogUtils.d("resetPwd --> result = " + result);

                // When the response carries a jwt, it replaces the stored token as "Bearer " plus
                // the jwt. A body without one keeps the old token, and the success callback still
                // fires.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("jwt")) {
                        userModel.jwt = jsonObject.getString("jwt");
                        appStates.accessToken = "Bearer " + userModel.jwt;
                        spUtils.put(gContext, "access_token_v2", appStates.accessToken);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                iactionListener.successCallback(PWD_SET_SUCCESS);
            }
        });
    }


    /**
     * Shared end point of all three logins. The OAuth token is cached together with its save time,
     * then the returned fields are copied into userModel (created if absent) and saved. Only a
     * non-empty phone goes on to loginSuccess and the listener; without a phone no callback fires.
     */
    private void loginCallBack(User user, String resultJson) {
        appStates.oauth2TokenModel = user.oauth2Token;
        spUtils.put(gContext, "oauth2TokenModel", new Gson().toJson(user.oauth2Token));
        appStates.spUtils.put(gContext, "oauth_lastsavetime", System.currentTimeMillis());
        if (userModel == null) {
            userModel = new UserModel();
        }
        userModel.userID = user.id;
        userModel.uuid = user.uuid;
        userModel.userName = user.username;
        userModel.userAlias = user.nickname;
        // newX decides between the ISNEW and NOTNEW events sent below.
        userModel.isNew = user.newX;
        userModel.userPhone = user.phone;
        userModel.userSex = user.sex;
        userModel.userPhoto = user.displayPicture;
        saveUserModel();

        if (StringUtils.isNotEmpty(user.phone)) {
            loginSuccess(user);
            if (user.newX) {
                iactionListener.successCallback(LOGIN_SUCCESS_USER_ISNEW);
            } else {
                iactionListener.successCallback(LOGIN_SUCCESS_USER_NOTNEW);
            }
        }
    }

    /**
     * Resetting the error counter first lifts the password lock after any successful login. The
     * request header is then built as token_type, a space, then access_token, for example "bearer
     * abc".
     */
    private void loginSuccess(User user) {
        // 获取用户数据成功,做一些缓存响应的操作
        spUtils.put(gContext, "pwd_error_times", 0);
        spUtils.put(gContext, "pwd_error_timestamp", System.currentTimeMillis());


        appStates.accessToken = user.oauth2Token.token_type + " " + user.oauth2Token.access_token;
        appStates.Authorization = user.oauth2Token.token_type + " " + user.oauth2Token.access_token;
        spUtils.put(gContext, "access_token_v2", appStates.accessToken);
        appStates.userPhone = user.phone;
        spUtils.put(gContext, "user_phone", appStates.userPhone);

        // A local alias of the field, so the edits below change the shared userModel itself.
        UserModel userModel = this.userModel;
        userModel.userPhoto = user.displayPicture;
        userModel.userAlias = user.nickname;
        userModel.userID = user.id;
        userModel.userPhone = user.phone;

        userDao.saveUserModel(userModel);
        // The detail request is asynchronous; its result is merged into the model held by userDao,
        // not into this userModel.
        getUserInfoDetail();
        //绑定jpushID
        LogUtils.e("--Jpush---------------------绑定成功---------loginSuccess------------");
        bindJpushId();
        // Blocks the calling thread for one second before the access token is saved.
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        userDao.saveUserAccessToken(user.oauth2Token.access_token);
    }

    /**
     * 退出登录
     */
    public void logout(boolean isLogoutService, Runnable runnable) {
        // With a server call, the local logout and runnable run on both success and failure.
        // Without one, only the local logout runs and runnable is never called.
        if (isLogoutService) {
            userDao.logout(new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    logoutLocal();
                    if (runnable != null) {
                        runnable.run();
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    ToastUtils.showToast(gContext, "" + httpResultModel.description + "", Toast.LENGTH_SHORT);
                    logoutLocal();
                    if (runnable != null) {
                        runnable.run();
                    }
                }
            });
        } else {
            logoutLocal();
        }
    }

    /**
     * 本地退出登录
     */
    private void logoutLocal() {
        // Clears the WeChat session, the stored tokens and phone, the interval data and the user
        // level, then everything userDao holds.
        new LogoutAction(PlatformEnum.TENCENT_WECHAT).logout();
        appStates.Authorization = "";
        spUtils.put(gContext, "access_token_v2", "");
        spUtils.put(gContext, "oauth2TokenModel", "");

        appStates.userPhone = "";
        spUtils.put(gContext, "user_phone", appStates.userPhone);

        new IntervalDao().clearData();

        mUserLevel.set(null);
        userDao.clearAll(true);
    }

    // 微信用户登录-----------------------------------------------------------

    public void updateUserInfoByWeixin() {
        // Sends the nickname, avatar URL and sex from the stored WeChat profile to the server.
        // Nothing local changes and the listener is not told.
        final WechatUserInfoModel weixinLoginModel = appContext.getWeixinLoginModel(gContext);
        if (weixinLoginModel != null) {
            JSONObject queryJsonObject =
                    new DataUtils.JSONObjectBuider()
                            .putElement("userAlias", weixinLoginModel.getNickname())
                            .putElement("userPhoto", weixinLoginModel.getHeadimgurl())
                            .putElement("userSex", weixinLoginModel.getSex())
                            .buide();
            userDao.updateUserInfoModel(queryJsonObject, new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    LogUtils.i("updateUserInfoByWeixin_" + result);
                }
            });
        }
    }

    // 用户数据的处理-----------------------------------------------------------

    /**
     * 获取用户信息
     */
    public void getUserInfoDetail() {
        userDao.getUserInfoDetail(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                // If a model is already stored, updateSectiondData merges the fresh one into it
                // before saving; if none is stored, the fresh model is saved as it is. Neither
                // this.userModel nor the observables change here.
                UserModel newUserModel = gson.fromJson(result, UserModel.class);
                if (newUserModel != null) {
                    UserModel srcUserModel = userDao.getUserModel();
                    if (srcUserModel == null) {
                        userDao.saveUserModel(newUserModel);
                    } else {
                        LogUtils.i("srcUserModel_" + gson.toJson(srcUserModel));
                        LogUtils.i("finalUserModel_" + gson.toJson(srcUserModel));
                        srcUserModel.updateSectiondData(newUserModel);
                        userDao.saveUserModel(srcUserModel);
                    }
                }
            }
        });
    }

    /**
     * 用户个人信息更新
     *
     * @param queryJsonObject
     */
    public void updateUserInfo(final JSONObject queryJsonObject) {
        // Only one field is applied locally: the first key in the chain below that is found in the
        // request wins. A request carrying several keys updates just one of them in userModel.
        if (queryJsonObject == null) {
            return;
        }
        userDao.updateUserInfoModel(queryJsonObject, new ApiHttpResponseHandler(gContext, true) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {

                try {
                    if (queryJsonObject.has("userName")) {
                        // Name, alias, email and ID card are taken from obsUserInfoEdit, not from
                        // the request JSON, so the page must keep the two the same.
                        userModel.userName = obsUserInfoEdit.get().trim();
                    } else if (queryJsonObject.has("userAlias")) {
                        userModel.userAlias = obsUserInfoEdit.get().trim();
                    } else if (queryJsonObject.has("userEmail")) {
                        userModel.userEmail = obsUserInfoEdit.get().trim();
                    } else if (queryJsonObject.has("userIdentityCard")) {
                        userModel.userIdentityCard = obsUserInfoEdit.get().trim();
                        userModel.userSex = IdCardInfoUtils.getSex(obsUserInfoEdit.get().trim());
                    } else if (queryJsonObject.has("userSex")) {
                        userModel.userSex = (Integer) queryJsonObject.get("userSex");
                    } else if (queryJsonObject.has("userLabel")) {
                        userModel.userLabel = (String) queryJsonObject.get("userLabel");
                    } else if (queryJsonObject.has("userBloodType")) {
                        userModel.userBloodType = (String) queryJsonObject.get("userBloodType");
                    } else if (queryJsonObject.has("userAddress")) {
                        // Rebuilt as the district alone, or as district plus "," plus street,
                        // which matches the split in setUserAddress.
                        userModel.userAddress = TextUtils.isEmpty(obsAddressStreetDetail.get()) ? obsAddressDistrict.get() : obsAddressDistrict.get() + "," + obsAddressStreetDetail.get();
                    } else if (queryJsonObject.has("userNation")) {
                        userModel.userNation = (String) queryJsonObject.get("userNation");
                    } else if (queryJsonObject.has("userEducation")) {
                        userModel.userEducation = (String) queryJsonObject.get("userEducation");
                    } else if (queryJsonObject.has("userWork")) {
                        userModel.userWork = (String) queryJsonObject.get("userWork");
                    } else if (queryJsonObject.has("userResidence")) {
                        userModel.userResidence = (String) queryJsonObject.get("userResidence");
                    } else if (queryJsonObject.has("badgeId") && queryJsonObject.has("badgeName") && queryJsonObject.has("avatarBox")) {
                        userModel.badgeId = queryJsonObject.getInt("badgeId");
                        userModel.badgeName = queryJsonObject.getString("badgeName");
                        userModel.avatarBox = queryJsonObject.getString("avatarBox");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs even after a JSONException cut the assignments short, so the save and the
                // success callback still happen.
                saveUserModel();
                if (iactionListener != null) {
                    iactionListener.successCallback(USER_INFO_UPDATE_SUCCESS);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                super.onFailureResult(httpResultModel);
                if (iactionListener != null) {
                    iactionListener.failCallback(USER_INFO_UPDATE_FAIL);
                }
            }
        });
    }

    /**
     * 保存用户信息
     */
    public void saveUserModel() {
        // notifyChange is needed because userModel is changed in place, and ObservableField.set
        // would not notify when given the same reference.
        userDao.saveUserModel(userModel);
        obsUserModel.notifyChange();
        UserShowModel userShowModel = mUserShowModel.get();
        if (userShowModel != null) {
            userShowModel.initUserData(userModel);
            userShowModel.notifyChange();
        }
    }

    /**
     * 个人中心：头像处理
     */
    public void takePhoto() {
        cameraUtils = new CameraUtils(gContext);
        cameraUtils.TakePhoto();
        onResult();
    }

    public void pickPhoto() {
        cameraUtils = new CameraUtils(gContext);
        cameraUtils.PickPhoto();
        onResult();
    }

    /**
     * Registers the crop callback on a newly created CameraUtils, replacing the one takePhoto or
     * pickPhoto just made; a cropped bitmap goes on to savePhoto.
     */
    public void onResult() {
        cameraUtils = new CameraUtils(gContext);
        cameraUtils.setClipPhotoFinished(new CameraUtils.IClipPhotoFinished() {
            @Override
            public void getClipPhoto(Bitmap bm) {
                savePhoto(bm);
            }

        });
    }

    public void savePhoto(Bitmap bitmap) {
        String imageBase64 = PhotoBase64Utils.bitmapToBase64(bitmap);
        // The Base64 text is sent after a leading comma, and type is always 1 in both upload
        // paths.
        JSONObject queryJsonObject = new DataUtils.JSONObjectBuider()
                .putElement("imgStr", "," + imageBase64)
                .putElement("type", 1)
                .buide();
        //图片上传
        new ImageUploadLoadDao().postImagebase(queryJsonObject, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                // The server returns the stored path with double quotes around it; they are
                // stripped before the profile update.
                String photoPath = result.replaceAll("\"", "");
                updateUserPhoto(photoPath);
            }
        });
    }

    public void savePhoto(byte[] byteArr) {
        // Base64.DEFAULT inserts a line break every 76 characters, so the newlines are removed to
        // send one unbroken string.
        String imageBase64 = Base64.encodeToString(byteArr, Base64.DEFAULT).replaceAll("\n", "");
        JSONObject queryJsonObject = new DataUtils.JSONObjectBuider()
                .putElement("imgStr", "," + imageBase64)
                .putElement("type", 1)
                .buide();
        //图片上传
        new ImageUploadLoadDao().postImagebase(queryJsonObject, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                String photoPath = result.replaceAll("\"", "");
                updateUserPhoto(photoPath);
            }
        });
    }

    private void updateUserPhoto(String photoPath) {
        // When the new path is already part of the current photo URL, the Glide cache is cleared
        // so the image is loaded again.
        if (userModel.userPhoto != null && userModel.userPhoto.contains(photoPath)) {
            GlideUtils.clear(gContext);
        }
        JSONObject queryJsonObject = new DataUtils.JSONObjectBuider()
                .putElement("userPhoto", photoPath)
                .buide();
        userDao.updateUserInfoModel(queryJsonObject, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                // A millisecond query is appended so the stored URL changes on every upload, for
                // example "p/a.jpg?123"; both observables are then notified because the model
                // changed in place.
                userModel.userPhoto = photoPath + "?" + new Date().getTime();
                userDao.saveUserModel(userModel);
                obsUserModel.set(userModel);
                UserShowModel userShowModel = mUserShowModel.get();
                if (userShowModel != null) {
                    userShowModel.initUserData(userModel);
                }
                obsUserModel.notifyChange();
                mUserShowModel.notifyChange();
            }
        });
    }

    /**
     * 个人中心：标签数据
     */
    public void getLable() {
        userDao.getLabels(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                // An empty result reports failure; tagList keeps the parsed list either way.
                tagList = JSON.parseArray(result, String.class);
                if (ObjectUtils.notEmpty(tagList)) {
                    iactionListener.successCallback(GET_USER_LABLE_SUCCESS);
                } else {
                    iactionListener.failCallback(GET_USER_LABLE_FAIL);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                iactionListener.failCallback(GET_USER_LABLE_FAIL);
            }
        });
    }

    /**
     * 发送验证码
     */
    public void sendVerifyCode() {
        if (!appContext.isNetworkConnected()) {
            appContext.displayNotConnectedNetwork();
            return;
        } else {
            // The state must be TIMING before the count changes, or the static callback will not
            // reschedule. Starting at 59 instead of 60 guarantees a change from the resting value,
            // so "59 S" shows at once.
            obsVerifyState.set(VERIFYCODE_BUTTON_TIMING);
            obsTimeCount.set(MAX_TIME_INT - 1);
            String phone;
            // On the page named UpdateCellPhoneActivity the code goes to the new number; on every
            // other page it goes to obsUserPhone.
            if (!TextUtils.isEmpty(TAG_ACTIVITY_NAME)
                    && UpdateCellPhoneActivity.class.getSimpleName().equals(TAG_ACTIVITY_NAME)) {
                phone = obsUserPhoneNew.get();
            } else {
                phone = obsUserPhone.get();
            }
            // The request carries this timestamp together with an MD5 over a fixed prefix followed
            // by the same timestamp, so both must come from one reading of the clock.
            long time = System.currentTimeMillis();
            String seed = "<SMS_TOKEN_SALT>" + time;
            String token = Md5Utils.md5(seed);

            LogUtils.i("发送短信————sendPhone:" + phone);
            LogUtils.i("发送短信————time:" + time);

            userDao.sendCode(
                    phone,
                    time,
                    token,
                    new ApiHttpResponseHandler(gContext) {
                        @Override
                        public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                            // new Boolean(result) is true only when the body is "true", ignoring
                            // case. Any other body gives no callback, and the countdown keeps
                            // running.
                            if (iactionListener != null && new Boolean(result)) {
                                LogUtils.i("短信发送成功！");
                                iactionListener.successCallback(SEND_VERIFY_CODE_SUCCESS);
                            }
                        }

                        @Override
                        public void onFailureResult(HttpResultModel httpResultModel) {
                            super.onFailureResult(httpResultModel);
                            // Re-enabling makes the countdown stop at its next tick, because the
                            // callback only reschedules while the state is TIMING.
                            obsVerifyState.set(VERIFYCODE_BUTTON_ENABLE_TRUE);
                        }
                    });
        }
    }

    /**
     * 修改用户手机号
     */
    public void updateUserPhone() {
        JSONObject jsonObject = new DataUtils.JSONObjectBuider()
                .putElement("phoneNumber", obsUserPhone.get().trim())
                .putElement("newPhoneNumber", obsUserPhoneNew.get().trim())
                .putElement("teleCode", obsVerifyCode.get().trim())
                .buide();

        userDao.updateUserPhone(jsonObject, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                // On success the user is logged out locally, without a server call, before the
                // page is told.
                logout(false, null);
                if (iactionListener != null) {
                    iactionListener.successCallback(USER_PHONE_UPDATE_SUCCESS);
                }
            }
        });
    }

    // 较早页面的注册、找回密码和更换手机号---------------------------------------------

    /**
     * 注册：手机号、密码、验证码和姓名
     */
    public void register(String phone, String password, String code, String name) {
        // Every argument is trimmed, so none may be null; the password is sent as the MD5 of the
        // trimmed text.
        JSONObject jsonObject = new DataUtils.JSONObjectBuider()
                .putElement("phoneNumber", phone.trim())
                .putElement("password", Md5Utils.md5(password.trim()))
                .putElement("registerCode", code.trim())
                .putElement("userName", name.trim())
                .buide();
        new RegisterDao().register(jsonObject, new ApiHttpResponseHandler(gContext, true) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                if (iactionListener != null) {
                    iactionListener.successCallback(REGISTER_SUCCESS);
                }
            }
        });
    }

    /**
     * 忘记密码：凭手机验证码设置新密码
     */
    public void forgetPassword(String newPassword, String phone, String code) {
        // Reports PWD_RESET_SUCCESS, the same key resetPwd uses, so the page cannot tell the two
        // apart by key.
        JSONObject jsonObject = new DataUtils.JSONObjectBuider()
                .putElement("phoneNumber", phone.trim())
                .putElement("newPassword", Md5Utils.md5(newPassword.trim()))
                .putElement("registerCode", code.trim())
                .buide();
        new ForgetPasswordDao().reSetCode(jsonObject, new ApiHttpResponseHandler(gContext, true) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                if (iactionListener != null) {
                    iactionListener.successCallback(PWD_RESET_SUCCESS);
                }
            }
        });
    }

    /**
     * 更换手机号第一步：校验登录密码
     */
    public void checkCellPhone() {
        // Copies the older page's password field into obsUserPwd, because validatePwd reads only
        // that field.
        obsUserPwd.set(loginPaw.get());
        validatePwd();
    }

    /**
     * 发送验证码：页面有新手机号时发往新手机号
     */
    public void updateTellPhone(View view) {
        // sendVerifyCode reads obsUserPhone synchronously before its request starts, so the new
        // number can be swapped in for the call and restored right after. An empty newPhoneNum
        // keeps the current number.
        String phone = obsUserPhone.get();
        if (!TextUtils.isEmpty(newPhoneNum.get())) {
            obsUserPhone.set(newPhoneNum.get().trim());
        }
        sendVerifyCode();
        obsUserPhone.set(phone);
    }

    /**
     * 更换手机号第二步：新手机号和验证码（页面自己保存新手机号，用户仍保持登录）
     */
    public void submitVerify() {
        // Unlike updateUserPhone, this does not log the user out.
        JSONObject jsonObject = new DataUtils.JSONObjectBuider()
                .putElement("phoneNumber", obsUserPhone.get().trim())
                .putElement("newPhoneNumber", newPhoneNum.get().trim())
                .putElement("teleCode", verificationCode.get().trim())
                .buide();
        userDao.updateUserPhone(jsonObject, new ApiHttpResponseHandler(gContext, true) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                if (iactionListener != null) {
                    iactionListener.successCallback(USER_PHONE_UPDATE_SUCCESS);
                }
            }
        });
    }

    /**
     * 数据存储
     */
    public void saveWechatUserInfo() {
        userDao.putWeixinLoginModel(weixinLoginModel);
    }

    /**
     * 微信登录
     */
    public void weixinLogin() {
        // Stores weixinLoginModel first, so a later loginWithVerify can read its unionid from
        // userDao.
        saveWechatUserInfo();
        JSONObject queryJsonObject = DataUtils.getJSONObjectOfFieldName(weixinLoginModel,
                "openid=openid",
                "nickname=nickname",
                "headimgurl=headImgUrl", "unionid",
                "access_token");
        try {
            queryJsonObject.put("registrationId", registrationId);// 极光推送ID
            // device is always 1; deviceId is added only when an IMEI is known.
            queryJsonObject.put("device", 1);
            if (!TextUtils.isEmpty(appStates.driverIMEI)) {
                queryJsonObject.put("deviceId", appStates.driverIMEI); // 设备ID
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.e("登录---微信第三方登录");
        userDao.weixinLogin(queryJsonObject, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                LogUtils.e("登录---微信第三方登录成功");
                // An empty body or a null parse is reported as LOGIN_SUCCESS_WEIXIN_USER_ISNEW;
                // otherwise the shared login path runs.
                if (TextUtils.isEmpty(result)) {
                    iactionListener.successCallback(LOGIN_SUCCESS_WEIXIN_USER_ISNEW);
                } else {
                    User user = gson.fromJson(result, User.class);
                    LogUtils.e("--Jpush---------------------绑定成功---------weixinLogin------------");
                    if (user == null) {
                        iactionListener.successCallback(LOGIN_SUCCESS_WEIXIN_USER_ISNEW);
                    } else {
                        loginCallBack(user, result);
                    }
                }
            }
        });
    }

    /**
     * 微信用户绑定
     */
    public void weixinBinding(WechatUserInfoModel wechatUserInfoModel) {
        // Returns without a request or any listener callback when the user is logged out or the
        // model is null.
        if (!isLogin() || wechatUserInfoModel == null) {
            return;
        }
        JSONObject queryJsonObject = DataUtils.getJSONObjectOfFieldName(wechatUserInfoModel,
                "openid=openId", "unionid", "nickname", "sex", "headimgurl=headImgUrl", "country", "province", "city");

        userDao.wechatBinding(queryJsonObject, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                Log.e(MydataActivity.class.getName(), "wechatBinding===>onSuccessEvent");
                // A success status is not enough on its own; the body must also contain "success".
                if (result.contains("success")) {
                    iactionListener.successCallback(BINDING_WECHAT_SUCCESS);
                } else {
                    iactionListener.failCallback(BINDING_WECHAT_FAIL);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                super.onFailureResult(httpResultModel);
                Log.e(MydataActivity.class.getName(), "wechatBinding===>onFailureResult");
                iactionListener.failCallback(BINDING_WECHAT_FAIL);
            }
        });
    }

    public void getWechatBindingList() {
        // Cleared before the request, so the list stays empty while the request runs and after any
        // failure.
        wechatBindingModelList.clear();
        userDao.getWechatBindingList(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                List<WechatBindingModel> _wechatBindingList = JSONArray.parseArray(result, WechatBindingModel.class);
                if (ObjectUtils.isEmpty(_wechatBindingList)) {
                    iactionListener.failCallback(GET_BINDING_WECHAT_LIST_FAIL);
                } else {
                    wechatBindingModelList.addAll(_wechatBindingList);
                    iactionListener.successCallback(GET_BINDING_WECHAT_LIST_SUCCESS);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                super.onFailureResult(httpResultModel);
                iactionListener.failCallback(GET_BINDING_WECHAT_LIST_FAIL);
            }
        });
    }

    public void unBindingWechat(WechatBindingModel model) {
        // A null model returns at once, with no request and no callback.
        if (model == null) {
            return;
        }
        JSONObject postJson = new DataUtils.JSONObjectBuider()
                .putElement("openId", model.getWxUserOpenID())
                .putElement("unionid", model.getUnionid())
                .buide();
        userDao.postUnBindingWechat(postJson, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                if (result.contains("success")) {
                    iactionListener.successCallback(POST_UNBINDING_WECHAT_SUCCESS);
                } else {
                    iactionListener.failCallback(POST_UNBINDING_WECHAT_FAIL);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                super.onFailureResult(httpResultModel);
                iactionListener.failCallback(POST_UNBINDING_WECHAT_FAIL);
            }
        });
    }


    // 我的--------------------------------------------------------

    /**
     * 获取用户积分
     */
    public void getUserCredits() {
        userDao.getUserCredits(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                UserCreditModel userCreditModel = gson.fromJson(result, UserCreditModel.class);
                if (userCreditModel != null) {
                    obsUserCreditModel.set(userCreditModel);
                }
                // Reset after every successful response, even when the body parses to null.
                appStates.hasUpdateOfPowerAndIntegral = false;
            }
        });
    }

    /**
     * 获取积分等级
     */
    public void getUserLevel() {
        // Unlike the other requests here, this handler is built without a context.
        userDao.getUserLevel(new ApiHttpResponseHandler() {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                if (!TextUtils.isEmpty(result)) {
                    UserLevelModel userLevelModel = gson.fromJson(result, UserLevelModel.class);
                    if (userLevelModel != null) {
                        mUserLevel.set(userLevelModel);
                    }
                }
            }
        });
    }

    /**
     * 获取用户相框数据
     */
    public void getUserPictureFrame(AsyncHttpResponseHandler handle) {
        // Passes the caller's handler straight through; nothing here reads the response.
        userDao.getUserPictureFrame(handle);
    }

    //绑定推送ID---------------------------------------------------

    /**
     * 绑定推送ID
     */
    public void bindJpushId() {
        // Skipped when there is no userModel; otherwise sends userModel.userID with the
        // registrationId read in the constructor.
        if (userModel != null) {
            userDao.bindJpush(userModel.userID, registrationId, new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    LogUtils.e("--Jpush---------------------绑定成功---------------------");
                }
            });
        }
    }
}
