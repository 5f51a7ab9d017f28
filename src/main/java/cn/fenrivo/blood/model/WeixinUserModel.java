/*
 * Mirrors an external account's user profile as public fields, keeping sex, subscription state and
 * two time values as int.
 */
package cn.fenrivo.blood.model;

public class WeixinUserModel {
    public int PK_ID;
    public String nickname;
    public String headimgurl;
    public String headimgpath;
    public String openid;
    public String publicaccount;
    public String remark;

    public int sex;
    public int subscribe;
    public int subscribe_time;
    public int update_time;

    public String language;
    public String province;
    public String city;
    public String country;
}
