/*
 * Logging out of WeChat drops the callback parked by LoginAction, so a late authorization result
 * is not handed to it; other platforms do nothing.
 */
package cn.fenrivo.blood_platform_widget;

import cn.fenrivo.blood_platform_widget.interfaces.ILogoutAction;
import cn.fenrivo.blood_platform_widget.type.PlatformEnum;
import cn.fenrivo.blood_platform_widget.wechat.WechatCallbackActivity;

/**
 * 第三方登出：丢弃该平台尚未完成的登录。
 */
public class LogoutAction implements ILogoutAction {

    private final PlatformEnum platform;

    public LogoutAction(PlatformEnum platform) {
        this.platform = platform;
    }

    @Override
    public void logout() {
        if (platform == PlatformEnum.TENCENT_WECHAT) {
            WechatCallbackActivity.loginCallback = null;
        }
    }
}
