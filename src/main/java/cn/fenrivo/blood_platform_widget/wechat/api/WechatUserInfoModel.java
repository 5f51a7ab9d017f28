/*
 * Holds one WeChat user's profile, filled by Gson from the userinfo JSON by matching public field
 * names, with access_token set afterwards by the login flow.
 */
package cn.fenrivo.blood_platform_widget.wechat.api;

import java.util.List;

/**
 * 微信用户信息（sns/userinfo 的返回），字段名与接口一致；access_token 来自授权换取的令牌。
 * 字段公开，以便按字段名取值。
 */
public class WechatUserInfoModel {

    public String openid;
    public String nickname;
    /**
     * Read from the JSON as a number; a missing field leaves it 0.
     */
    public int sex;
    public String province;
    public String city;
    public String country;
    public String headimgurl;
    public List<String> privilege;
    public String unionid;
    public String access_token;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    @Override
    public String toString() {
        // Prints every profile field except access_token, so logging the model does not reveal the
        // token.
        return "WechatUserInfoModel{openid='" + openid + "', nickname='" + nickname + "', sex=" + sex
                + ", province='" + province + "', city='" + city + "', country='" + country
                + "', headimgurl='" + headimgurl + "', privilege=" + privilege
                + ", unionid='" + unionid + "'}";
    }
}
