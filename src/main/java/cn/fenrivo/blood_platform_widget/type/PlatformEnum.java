package cn.fenrivo.blood_platform_widget.type;

/**
 * 第三方登录平台
 */
public enum PlatformEnum {
    TENCENT_WECHAT,
    TENCENT_QQ,
    SINA_WEIBO
}
