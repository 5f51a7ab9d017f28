/*
 * Holds one volunteer's record as public fields: identity, contact details, job and education ids,
 * chosen areas and times, address, and work totals. It also derives a QR code address from the id.
 * toString prints every field.
 */
package cn.fenrivo.blood.model;

import android.databinding.BaseObservable;

import cn.fenrivo.blood.model.base.URLs;

public class VolInfoModel extends BaseObservable {
    public Integer id;
    public Integer stationId;
    public String volName;
    public Integer volSex;
    public String volIdentity;
    public String volTele;
    public String volJobID;
    public Integer volEducationID;

    public String volVolunteerAreas;
    public String volVolunteerTimes;
    public Integer volVolunteerBloodHistoryID;
    public String volQrcode;
    public String volAddress;
    public String volExtends;
    public String volCreateTime;
    public double totalWorkingHours;
    public int totalWorkingCount;
    /**
     * This is a boxed Long, so it stays null when no value is set, unlike the primitive totals
     * above, which default to 0.
     */
    public Long lastSignTime;

    /**
     * Fills URLs.VOLUNTEER_QRCODE with the id through String.format. If formatting throws, the
     * stack trace is printed and the empty string set above is returned, so callers get "" rather
     * than an exception.
     */
    public String getQrcodeUrl() {
        String url = "";
        try {
            url = String.format(URLs.VOLUNTEER_QRCODE, id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    @Override
    public String toString() {
        return "VolInfoModel{" +
                "id=" + id +
                ", stationId=" + stationId +
                ", volName='" + volName + '\'' +
                ", volSex=" + volSex +
                ", volIdentity='" + volIdentity + '\'' +
                ", volTele='" + volTele + '\'' +
                ", volJobID='" + volJobID + '\'' +
                ", volEducationID=" + volEducationID +
                ", volVolunteerAreas='" + volVolunteerAreas + '\'' +
                ", volVolunteerTimes='" + volVolunteerTimes + '\'' +
                ", volVolunteerBloodHistoryID=" + volVolunteerBloodHistoryID +
                ", volQrcode='" + volQrcode + '\'' +
                ", volAddress='" + volAddress + '\'' +
                ", volExtends='" + volExtends + '\'' +
                ", volCreateTime='" + volCreateTime + '\'' +
                ", totalWorkingHours=" + totalWorkingHours +
                ", totalWorkingCount=" + totalWorkingCount +
                ", lastSignTime=" + lastSignTime +
                '}';
    }
}
