/*
 * Describes a link between an app user and an external account. It holds user and station ids,
 * then wx-prefixed fields for the open id, nickname, photo, public account id and connect time. It
 * also holds a refresh token, a union id and a binding flag. Every field is private, with a getter
 * and setter pair that stores and returns the value unchanged. No validation is done and no
 * defaults are set beyond Java's 0, null and false.
 */
package cn.fenrivo.blood.model;

import cn.fenrivo.blood.model.base.BaseModel;

public class WechatBindingModel extends BaseModel {


    private long id;
    private long stationID;
    private long userID;
    private String wxFromUserName;
    private String wxUserOpenID;
    private String wxUserNickName;
    private String wxUserPhoto;
    /**
     * The getter and setter share this field's spelling, so a rename has to cover all three.
     */
    private long wxPublicAcocuntID;
    /**
     * Kept as a long; no unit or conversion is applied in this class.
     */
    private long wxConnectTime;
    private String refreshToken;
    private String unionid;
    private boolean binding;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getStationID() {
        return stationID;
    }

    public void setStationID(long stationID) {
        this.stationID = stationID;
    }

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public String getWxFromUserName() {
        return wxFromUserName;
    }

    public void setWxFromUserName(String wxFromUserName) {
        this.wxFromUserName = wxFromUserName;
    }

    public String getWxUserOpenID() {
        return wxUserOpenID;
    }

    public void setWxUserOpenID(String wxUserOpenID) {
        this.wxUserOpenID = wxUserOpenID;
    }

    public String getWxUserNickName() {
        return wxUserNickName;
    }

    public void setWxUserNickName(String wxUserNickName) {
        this.wxUserNickName = wxUserNickName;
    }

    public String getWxUserPhoto() {
        return wxUserPhoto;
    }

    public void setWxUserPhoto(String wxUserPhoto) {
        this.wxUserPhoto = wxUserPhoto;
    }

    public long getWxPublicAcocuntID() {
        return wxPublicAcocuntID;
    }

    public void setWxPublicAcocuntID(long wxPublicAcocuntID) {
        this.wxPublicAcocuntID = wxPublicAcocuntID;
    }

    public long getWxConnectTime() {
        return wxConnectTime;
    }

    public void setWxConnectTime(long wxConnectTime) {
        this.wxConnectTime = wxConnectTime;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    /**
     * The boolean getter uses the is prefix, while the field and setter use the bare name binding.
     */
    public boolean isBinding() {
        return binding;
    }

    public void setBinding(boolean binding) {
        this.binding = binding;
    }
}
