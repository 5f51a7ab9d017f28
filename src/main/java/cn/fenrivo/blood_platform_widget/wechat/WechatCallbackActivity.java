/*
 * Receives the WeChat SDK's callback intents and turns a successful authorization response into a
 * user profile for the pending login. All state is static: init builds and registers the shared
 * IWXAPI, and LoginAction leaves a one-shot loginCallback. onCreate and onNewIntent pass each
 * intent to the API, which calls onReq or onResp. onResp takes the callback and clears it, then
 * reports a cancel or failure at once, or starts a worker thread. On that thread requestUserInfo
 * exchanges the code for a token, then fetches the profile through get, and posts the outcome to
 * the main thread.
 */
package cn.fenrivo.blood_platform_widget.wechat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.fenrivo.blood_platform_widget.PlatformInitConfig;
import cn.fenrivo.blood_platform_widget.interfaces.ILoginCallback;
import cn.fenrivo.blood_platform_widget.type.PlatformEnum;
import cn.fenrivo.blood_platform_widget.wechat.api.WechatUserInfoModel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 微信回调页（应用的 wxapi.WXEntryActivity 继承它）：接收授权结果，用 code 换取令牌与用户信息后回调登录结果。
 */
public class WechatCallbackActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WechatCallback";
    private static final String API_HOST = "https://api.weixin.qq.com";
    /**
     * Bound to the main looper, so results posted from the worker thread reach the callback on the
     * UI thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /** 微信开放平台的应用 ID 与密钥，应用启动时通过 init 设置 */
    public static String appId = "";
    public static String appSecret = "";
    public static IWXAPI wechatApi;
    /** 当前一次登录的回调，由 LoginAction 设置 */
    public static ILoginCallback<WechatUserInfoModel> loginCallback;

    static {
        // 应用启动后首次用到本类时即创建，直接读 wechatApi 的页面也能取到
        if (PlatformInitConfig.context != null) {
            // Runs after the field initializers above, so it registers with their appId and
            // appSecret; a later init call replaces both fields and wechatApi.
            init(PlatformInitConfig.context, appId, appSecret);
        }
    }

    public static IWXAPI init(Context context, String id, String secret) {
        // A null id or secret is stored as an empty string, so the static fields are never null.
        appId = id == null ? "" : id;
        appSecret = secret == null ? "" : secret;
        // The application context keeps this long-lived static object from holding on to any one
        // Activity.
        wechatApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        wechatApi.registerApp(appId);
        return wechatApi;
    }

    public static IWXAPI getWechatApi(Context context) {
        // Lazily builds the API with the stored id and secret when nothing has called init yet.
        if (wechatApi == null) {
            init(context, appId, appSecret);
        }
        return wechatApi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent returns false when the intent carries nothing for the SDK, and the screen
        // then closes at once; when it returns true, onReq or onResp runs, and both of them
        // finish.
        if (!getWechatApi(this).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this one rather than the intent
        // that first started the activity.
        setIntent(intent);
        if (!getWechatApi(this).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests sent from WeChat are not acted on; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Reads the static field once so that clearing it and handing it to the worker thread
        // refer to the same object.
        final ILoginCallback<WechatUserInfoModel> callback = loginCallback;
        if (resp instanceof SendAuth.Resp && callback != null) {
            // Cleared before dispatch so the same login is reported at most once; responses that
            // are not SendAuth.Resp leave the callback in place.
            loginCallback = null;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                final String code = ((SendAuth.Resp) resp).code;
                // The two HTTP calls run off the main thread; the code is captured in a final
                // local for the lambda.
                new Thread(() -> requestUserInfo(code, callback)).start();
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                callback.loginCancel();
            } else {
                // Any other error code is passed to the caller unchanged as the failure detail.
                callback.loginFail(PlatformEnum.TENCENT_WECHAT, resp.errCode);
            }
        }
        // Reached on every path, including responses of other kinds and a missing callback.
        finish();
    }

    /**
     * 用授权 code 换取 access_token，再取用户信息（在工作线程执行）
     */
    private static void requestUserInfo(String code, ILoginCallback<WechatUserInfoModel> callback) {
        try {
            Gson gson = new Gson();
            // First call exchanges the one-time code for a token object; every query value goes
            // through enc.
            JsonObject token = gson.fromJson(get(API_HOST + "/sns/oauth2/access_token?appid=" + enc(appId)
                    + "&secret=" + enc(appSecret) + "&code=" + enc(code)
                    + "&grant_type=authorization_code"), JsonObject.class);
            if (token == null || !token.has("access_token")) {
                // A body without access_token is an error reply; its errcode element, or null when
                // the body parsed to nothing, becomes the failure detail.
                MAIN_HANDLER.post(() -> callback.loginFail(PlatformEnum.TENCENT_WECHAT, token == null ? null : token.get("errcode")));
                return;
            }
            String accessToken = token.get("access_token").getAsString();
            // The openid from the same token reply names the user in the profile request;
            // getAsString throws when the field is absent, which the catch below reports.
            String openid = token.get("openid").getAsString();
            WechatUserInfoModel model = gson.fromJson(get(API_HOST + "/sns/userinfo?access_token="
                    + enc(accessToken) + "&openid=" + enc(openid)), WechatUserInfoModel.class);
            // A profile without openid counts as a failure, with the text "userinfo" as the
            // detail.
            if (model == null || model.getOpenid() == null) {
                MAIN_HANDLER.post(() -> callback.loginFail(PlatformEnum.TENCENT_WECHAT, "userinfo"));
                return;
            }
            // Attaches the token so the caller receives it together with the profile.
            model.setAccess_token(accessToken);
            MAIN_HANDLER.post(() -> callback.loginSuccess(PlatformEnum.TENCENT_WECHAT, model));
        } catch (Exception e) {
            // Any network error, JSON parse error or missing field ends here, is logged, and is
            // reported with the exception itself as the detail.
            Log.e(TAG, "wechat login", e);
            MAIN_HANDLER.post(() -> callback.loginFail(PlatformEnum.TENCENT_WECHAT, e));
        }
    }

    private static String enc(String s) throws Exception {
        // Null becomes an empty string; UTF-8 form encoding turns, for example, a space into "+".
        return URLEncoder.encode(s == null ? "" : s, "UTF-8");
    }

    private static String get(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Connect and read each time out after 15 seconds, throwing SocketTimeoutException into
        // requestUserInfo's catch.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        // getInputStream throws IOException for HTTP error statuses, so an error page never
        // reaches the parser.
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // Copies in 4 KB chunks until read returns -1 at end of stream.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            // Disconnects in finally, whether the read succeeded or threw.
            conn.disconnect();
        }
    }
}
