/*
 * Bindable detail record of a donation point for appointments: contact, address, opening hours,
 * weekday schedule, images, type, appointment count, distance, notices, steps and facilities.
 * Every setter calls notifyPropertyChanged except setAppointmentNum. Two setters replace an
 * exactly empty string with "无". The facilities getter never returns null, and getPointImgUrlArray
 * expands the comma-separated image string into full URLs.
 */
package cn.fenrivo.blood.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import cn.fenrivo.blood.app.AppConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description ：预约服务血液中心详情实体类
 */
public class AppointmentStationDetailModel extends BaseObservable implements Serializable {

    private String pointTele;
    private int id;
    private int stationId;
    private int stationAreaId;
    private String pointName;
    private String pointAddress;
    private String pointLocation;
    private String runTimeStart;
    private String runTimeEnd;
    private String serviceTimeOfweek;
    private String pointImgUrls;
    private int pointType;
    private int appointmentNum;
    private String distance;
    private String announcements;
    private String steps;

    /**
     * Prints the raw stored fields, so it shows the unexpanded image string. It leaves out
     * bloodStationPointFacilitieModels.
     */
    @Override
    public String toString() {
        return "AppointmentStationDetailModel{" +
                "pointTele='" + pointTele + '\'' +
                ", id=" + id +
                ", stationId=" + stationId +
                ", stationAreaId=" + stationAreaId +
                ", pointName='" + pointName + '\'' +
                ", pointAddress='" + pointAddress + '\'' +
                ", pointLocation='" + pointLocation + '\'' +
                ", runTimeStart='" + runTimeStart + '\'' +
                ", runTimeEnd='" + runTimeEnd + '\'' +
                ", serviceTimeOfweek='" + serviceTimeOfweek + '\'' +
                ", pointImgUrls='" + pointImgUrls + '\'' +
                ", pointType=" + pointType +
                ", appointmentNum=" + appointmentNum +
                ", distance='" + distance + '\'' +
                ", announcements='" + announcements + '\'' +
                ", steps='" + steps + '\'' +
                '}';
    }

    /**
     * Created lazily by its getter, so it is null only before the first read or after a setter
     * call with null.
     */
    private List<BloodStationPointFacilitieModel> bloodStationPointFacilitieModels;

    @Bindable
    public String getRunTimeEnd() {
        return runTimeEnd;
    }

    public void setRunTimeEnd(String runTimeEnd) {
        this.runTimeEnd = runTimeEnd;
        notifyPropertyChanged(76);
    }

    @Bindable
    public String getAnnouncements() {
        return announcements;
    }

    public void setAnnouncements(String announcements) {
        // Only the exact empty string becomes "无". Null and whitespace-only text are stored
        // unchanged, so a bound view can still receive null.
        this.announcements = "".equals(announcements) ? "无" : announcements;
        notifyPropertyChanged(12);
    }

    @Bindable
    public int getAppointmentNum() {
        return appointmentNum;
    }

    public void setAppointmentNum(int appointmentNum) {
        this.appointmentNum = appointmentNum;
    }


    @Bindable
    public List<BloodStationPointFacilitieModel> getBloodStationPointFacilitieModels() {
        // The new list is stored before it is returned, so items a caller adds to it are seen by
        // later reads. No change notification fires for this creation.
        if (bloodStationPointFacilitieModels == null)
            bloodStationPointFacilitieModels = new ArrayList<>();
        return bloodStationPointFacilitieModels;
    }

    public void setBloodStationPointFacilitieModels(List<BloodStationPointFacilitieModel> bloodStationPointFacilitieModels) {
        this.bloodStationPointFacilitieModels = bloodStationPointFacilitieModels;
        notifyPropertyChanged(21);
    }

    @Bindable
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
        notifyPropertyChanged(30);
    }

    @Bindable
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        notifyPropertyChanged(39);
    }

    @Bindable
    public String getPointAddress() {
        return pointAddress;
    }

    public void setPointAddress(String pointAddress) {
        this.pointAddress = pointAddress;
        notifyPropertyChanged(64);
    }

    @Bindable
    public String getPointImgUrls() {
        return pointImgUrls;
    }

    /**
     * Builds a fresh list on each call, and returns an empty list when pointImgUrls is null.
     */
    public List<String> getPointImgUrlArray() {
        List<String> tempList = new ArrayList<>();
        List<String> imageList = new ArrayList<>();
        if (pointImgUrls != null) {
            if (pointImgUrls.contains(",")) {
                // Without a limit, split drops trailing empty pieces but keeps leading and inner
                // ones. "a.jpg,b.jpg," gives [a.jpg, b.jpg], while ",a.jpg" gives an empty first
                // entry that later becomes APIHOST2 alone.
                String[] pointdata = pointImgUrls.split(",");
                for (int i = 0; i < pointdata.length; i++) {
                    tempList.add(pointdata[i]);
                }
            } else
                tempList.add(pointImgUrls);
            for (int i = 0; i < tempList.size(); i++) {
                // Strips carriage-return/line-feed pairs from each entry before the host check,
                // because the pattern is a regex.
                String temp = tempList.get(i).replaceAll("\\r\\n", "");
                // Entries containing "http" anywhere are kept as they are; others get
                // AppConfig.APIHOST2 prefixed. For example, "up/p1.jpg" becomes APIHOST2 +
                // "up/p1.jpg".
                if (!temp.contains("http")) {
                    temp = AppConfig.APIHOST2 + temp;
                }
                imageList.add(temp);
            }
        }
        return imageList;
    }

    public void setPointImgUrls(String pointImgUrls) {
        this.pointImgUrls = pointImgUrls;
        notifyPropertyChanged(67);
    }


    @Bindable
    public String getPointLocation() {
        return pointLocation;
    }

    public void setPointLocation(String pointLocation) {
        this.pointLocation = pointLocation;
        notifyPropertyChanged(68);
    }

    @Bindable
    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
        notifyPropertyChanged(69);
    }

    @Bindable
    public String getPointTele() {
        return pointTele;
    }

    public void setPointTele(String pointTele) {
        this.pointTele = pointTele;
        notifyPropertyChanged(70);
    }

    @Bindable
    public int getPointType() {
        return pointType;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
        notifyPropertyChanged(71);
    }

    @Bindable
    public String getRunTimeStart() {
        return runTimeStart;
    }

    public void setRunTimeStart(String runTimeStart) {
        this.runTimeStart = runTimeStart;
        notifyPropertyChanged(77);
    }

    @Bindable
    public String getServiceTimeOfweek() {
        return serviceTimeOfweek;
    }

    public void setServiceTimeOfweek(String serviceTimeOfweek) {
        this.serviceTimeOfweek = serviceTimeOfweek;
        notifyPropertyChanged(78);
    }

    @Bindable
    public int getStationAreaId() {
        return stationAreaId;
    }

    public void setStationAreaId(int stationAreaId) {
        this.stationAreaId = stationAreaId;
        notifyPropertyChanged(82);
    }

    @Bindable
    public int getStationId() {
        return stationId;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
        notifyPropertyChanged(83);
    }

    @Bindable
    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        // Follows the same empty-to-"无" rule as setAnnouncements; null passes through unchanged.
        this.steps = "".equals(steps) ? "无" : steps;
        notifyPropertyChanged(85);
    }
}
