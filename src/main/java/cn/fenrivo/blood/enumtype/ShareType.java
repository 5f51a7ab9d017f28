/*
 * Lists share targets, each tied to the type string returned by getValue. That string differs from
 * the constant name; for example, SHARE_CONTENT gives "SHARECONTENT" and SHARE_USER_AUTHENTICATION
 * gives "SHAREUSRAUTHENTICATION".
 */
package cn.fenrivo.blood.enumtype;

/**
 * 分享类型的枚举类
 */

public enum  ShareType {
    SHARE_CONTENT("SHARECONTENT"),//微信分享
    SHARE_BADGE("SHAREBADGE"),//微信分享
    SHARE_INVITEFRIENDS("INVITEFRIENDS"),//邀请朋友
    SHARE_POINT("SHAREPOINT"),//积分页面
    SHARE_USER_AUTHENTICATION("SHAREUSRAUTHENTICATION"),//邀请朋友认证
    SHARE_DONOR_AUTHENTICATION("SHAREDONORAUTHENTICATION"),//捐血者邀请朋友认证
    SHARE_IPHOTO("SHAREIPHOTO"), // 分享到钉相册
    SHARE_ARTICLE("SHAREARTICLE"), // 分享到钉文章
    SHARE_ACTIVITY("SHAREACTIVITY"); // 分享到活动

    private String value;

    private ShareType(String type){
        this.value = type;
    }

    public String getValue() {
        return value;
    }

    /**
     * 枚举类的内部类：
     */
    public class ShareTypeClass {
        static final String SHARE_CONTENT="SHARECONTENT";//微信分享
        static final String SHARE_BADGE="SHAREBADGE";//微信分享
        static final String SHARE_INVITEFRIENDS="INVITEFRIENDS";//邀请朋友
        static final String SHARE_POINT="SHAREPOINT";//积分页面
        static final String SHARE_USER_AUTHENTICATION="SHAREUSRAUTHENTICATION";//邀请朋友认证
        static final String SHARE_DONOR_AUTHENTICATION="SHAREDONORAUTHENTICATION";//捐血者邀请朋友认证
        static final String SHARE_IPHOTO="SHAREIPHOTO";//分享到钉相册
        static final String SHARE_ARTICLE="SHAREARTICLE";//分享到钉文章
        static final String SHARE_ACTIVITY="SHAREACTIVITY";//分享到钉-活动
    }
}
