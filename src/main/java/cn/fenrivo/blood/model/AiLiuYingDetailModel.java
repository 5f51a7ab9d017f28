/*
 * Groups station, user and WeChat profile fields with one photo-wall entry. The nickname and photo
 * start as empty strings and the entry is created eagerly, so none of these is null unless
 * reassigned.
 */
package cn.fenrivo.blood.model;

/**
 * AiLiuYingModel对象中无关于用户数据，若需要显示用户数据，请使用此类
 */
public class AiLiuYingDetailModel {

    public int stationId;//献血站ID
    public long userId;//用户ID
    public String openId;
    public String wxUserNickName="";//微信昵称
    public String wxUserPhoto="";

    public LYQModel.AiLiuYingModel photoWallModel = new LYQModel.AiLiuYingModel();//爱心墙图片的内容

    @Override
    public String toString() {
        return "AiLiuYingDetailModel{" +
                "stationId=" + stationId +
                ", userId=" + userId +
                ", openId='" + openId + '\'' +
                ", wxUserNickName='" + wxUserNickName + '\'' +
                ", wxUserPhoto='" + wxUserPhoto + '\'' +
                ", photoWallModel=" + photoWallModel +
                '}';
    }
}
