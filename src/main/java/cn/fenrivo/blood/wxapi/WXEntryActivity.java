/*
 * Declares the WeChat callback activity in this app's wxapi package, inheriting all behavior from
 * WechatCallbackActivity.
 */
package cn.fenrivo.blood.wxapi;

import cn.fenrivo.blood_platform_widget.wechat.WechatCallbackActivity;

public class WXEntryActivity extends WechatCallbackActivity {
}
