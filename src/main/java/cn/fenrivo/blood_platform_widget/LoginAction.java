/*
 * Starts a third-party login for the platform given at construction. For WeChat it checks that the
 * client is installed, parks the caller's callback in WechatCallbackActivity's static
 * loginCallback and sends an authorization request. QQ and all other platforms go straight to the
 * not-installed path.
 */
package cn.fenrivo.blood_platform_widget;

import android.app.Activity;
import android.widget.Toast;

import cn.fenrivo.blood_platform_widget.interfaces.ILoginAction;
import cn.fenrivo.blood_platform_widget.interfaces.ILoginCallback;
import cn.fenrivo.blood_platform_widget.type.PlatformEnum;
import cn.fenrivo.blood_platform_widget.wechat.WechatCallbackActivity;
import cn.fenrivo.blood_platform_widget.wechat.api.WechatUserInfoModel;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 第三方登录。微信走微信 SDK 授权；QQ、新浪的 SDK 不在本应用中，这两个平台总报告未安装。
 */
public class LoginAction implements ILoginAction {

    private final Activity activity;
    private final PlatformEnum platform;
    private ILoginCallback loginCallback;

    public LoginAction(Activity activity, PlatformEnum platform) {
        this.activity = activity;
        this.platform = platform;
    }

    public void setLoginCallback(ILoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void login() {
        if (platform == PlatformEnum.TENCENT_WECHAT) {
            IWXAPI api = WechatCallbackActivity.getWechatApi(activity);
            if (!api.isWXAppInstalled()) {
                notInstalled("您还未安装微信客户端");
                return;
            }
            // Set before sendReq, because the result arrives later in WechatCallbackActivity, not
            // here; the cast only changes the generic type.
            WechatCallbackActivity.loginCallback = (ILoginCallback<WechatUserInfoModel>) loginCallback;
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "login_" + System.currentTimeMillis();
            // If sending fails, the parked callback is cleared and then told send_fail; with no
            // callback nothing is reported.
            if (!api.sendReq(req) && loginCallback != null) {
                WechatCallbackActivity.loginCallback = null;
                loginCallback.loginFail(platform, "send_fail");
            }
        } else if (platform == PlatformEnum.TENCENT_QQ) {
            notInstalled("您还未安装QQ客户端");
        } else {
            notInstalled("您还未安装微博客户端");
        }
    }

    /**
     * Shows the message, then reports not_installed when a callback is set.
     */
    private void notInstalled(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        if (loginCallback != null) {
            loginCallback.loginFail(platform, "not_installed");
        }
    }
}
