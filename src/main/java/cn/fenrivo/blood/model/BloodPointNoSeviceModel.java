package cn.fenrivo.blood.model;

import java.io.Serializable;

/**
 * A blood station point as the city list returns it, before it is mapped onto
 * BloodPointDetailModel (address, coordinate and service map by its annotations).
 */
public class BloodPointNoSeviceModel implements Serializable {

    public int id;
    public long stationId;
    public long stationAreaId;
    public String stationAreaName;
    public String pointName;
    public String address;
    // 坐标，格式：经度,纬度
    public String coordinate;
    public String runTimeStart;
    public String runTimeEnd;
    public String service;
    public String pointImgUrls;
    public int pointType;
    public String donationTypes;
    public int appointmentNum;
    public double distance;
    public int status;
    public String pointTele;

    public String getCoordinate() {
        return coordinate;
    }
}
