/*
 * Holds one points history record: the points as text, the station, the exchanged product's
 * number, image and name, the action, source, type, status and a timestamp string. It extends
 * BaseModel and offers getter and setter pairs plus a toString for logging.
 */
package cn.fenrivo.blood.model;

import cn.fenrivo.blood.model.base.BaseModel;

/**
 * 积分历史
 */

public class IntegralHistoryItemModel extends BaseModel {

    private int id;
    /**
     * Kept as a String, so any arithmetic needs the caller to parse it.
     */
    private String credits;      //包含积分数
    private String stationName; // 机构名称
    private String productNo;// 兑换商品编号
    private String productImg; //兑换商品图片
    private String productName;//兑换商品名称
    private String type;
    private String userActions;//行为
    private String source;
    /**
     * An int, so a status never set reads as 0.
     */
    private int creditsStatus;
    private String createTimeStr; // 交易时间

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    /**
     * Declared to return Object although the field is a String, as are the three product getters
     * below; callers need a cast or toString to use the text, and a field never set comes back
     * null.
     */
    public Object getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public Object getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public Object getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public Object getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserActions() {
        return userActions;
    }

    public void setUserActions(String userActions) {
        this.userActions = userActions;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getCreditsStatus() {
        return creditsStatus;
    }

    public void setCreditsStatus(int creditsStatus) {
        this.creditsStatus = creditsStatus;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    /**
     * String fields are wrapped in single quotes and a null one prints as 'null', while id and
     * creditsStatus print bare.
     */
    @Override
    public String toString() {
        return "IntegralHistoryItemModel{" +
                "id=" + id +
                ", credits='" + credits + '\'' +
                ", stationName='" + stationName + '\'' +
                ", productNo='" + productNo + '\'' +
                ", productImg='" + productImg + '\'' +
                ", productName='" + productName + '\'' +
                ", type='" + type + '\'' +
                ", userActions='" + userActions + '\'' +
                ", source='" + source + '\'' +
                ", creditsStatus=" + creditsStatus +
                ", createTimeStr='" + createTimeStr + '\'' +
                '}';
    }
}
