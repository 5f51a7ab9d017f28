package cn.fenrivo.blood_platform_widget.type;

/**
 * 分享渠道
 */
public enum ChannelEnum {
    TENCENT_WECHAT_FRIENDS("wechat_friends"),
    TENCENT_WECHAT_CIRCLE("wechat_circle"),
    TENCENT_QQ_FRIENDS("qq_friends"),
    TENCENT_QQ_ZONE("qq_zone"),
    TENCENT_QQ_WEIBO("qq_weibo"),
    SINA_SHARE("sina");

    private final String channelType;

    ChannelEnum(String channelType) {
        this.channelType = channelType;
    }

    /**
     * Name of the channel in statistics and logs.
     */
    public String getChannelType() {
        return channelType;
    }
}
