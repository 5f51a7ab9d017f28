package cn.fenrivo.blood.model;

/**
 * 血站 的model
 */
public class BloodStationInfoModel {

    // 血站地址
    public String address;
    // 血站电话
    public String tel;
    // 血站名称
    public String stationName;
    //血站网址
    public String website;
}
