/*
 * Mutable public-field record for one photo, with station, text, path, print time and nested user
 * and aggregate models.
 */
package cn.fenrivo.blood.model;

/**
 * 爱留影照片详情：照片、所在血站、打印时间、拍摄人的微信信息和评论聚合数据
 */
public class AiliuyingModel {
    public int PK_ID;
    public int StationID;
    public String PhotoText;
    public String PhotoPath;
    public long PrintTime;
    /**
     * Both nested models start as new instances, so a fresh record never holds null here.
     */
    public WeixinUserModel Aly_WeixinUserInfo = new WeixinUserModel();
    public AggregatorModel aggregatorModel = new AggregatorModel();
}
