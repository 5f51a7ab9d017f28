/*
 * Bindable record of one of the user's appointments. It holds the appointment time, name and
 * status, plus the chosen donation point's id, name, address, location, phone and image list.
 * Every setter except setPointType stores its value and then calls notifyPropertyChanged, so bound
 * views re-read the getter. getFirstPhotoUrl derives one displayable URL from the comma-separated
 * image string.
 */
package cn.fenrivo.blood.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.app.AppConfig;

import java.io.Serializable;

public class AppointmentMyDetailModel extends BaseObservable implements Serializable {

    private String appointTime;
    private int id;
    private String name;
    private String startTime;
    private String endTime;
    private int status;
    private int pointId;
    private String pointName;
    private String pointImgUrls;
    private String pointAddress;
    private String pointLocation;
    private String pointTele;
    private int pointType;
    /**
     * Public field with no getter or setter, so assigning it raises no binding notification, and
     * toString leaves it out.
     */
    public String service;

    @Bindable
    public int getPointId() {
        return pointId;
    }

    public void setPointId(int pointId) {
        this.pointId = pointId;
        notifyPropertyChanged(66);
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
    public String getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
        notifyPropertyChanged(BR.appointTime);
    }

    @Bindable
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
        notifyPropertyChanged(33);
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
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(54);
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

    public void setPointImgUrls(String pointImgUrls) {
        this.pointImgUrls = pointImgUrls;
        notifyPropertyChanged(67);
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
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
        notifyPropertyChanged(81);
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(84);
    }

    public int getPointType() {
        return pointType;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    /**
     * Returns null when pointImgUrls is null. Otherwise it takes the text before the first comma,
     * strips CRLF pairs and prefixes AppConfig.APIHOST2 when no "http" appears.
     */
    public String getFirstPhotoUrl() {
        String result = null;
        if (pointImgUrls != null) {
            String temp;
            if (pointImgUrls.contains(",")) {
                // With limit -1, split keeps empty pieces, so a leading comma yields an empty
                // first entry that later becomes APIHOST2 alone. "img/a.jpg,img/b.jpg" gives
                // "img/a.jpg".
                temp = (pointImgUrls.split(",", -1))[0];
            } else {
                temp = pointImgUrls;
            }
            // The pattern is a regex for a carriage return followed by a line feed; a lone line
            // feed is kept.
            result = temp.replaceAll("\\r\\n", "");
            if (!result.contains("http")) {
                result = AppConfig.APIHOST2 + result;
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "AppointmentMyDetailModel{" +
                "appointTime='" + appointTime + '\'' +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", status=" + status +
                ", pointId=" + pointId +
                ", pointName='" + pointName + '\'' +
                ", pointImgUrls='" + pointImgUrls + '\'' +
                ", pointAddress='" + pointAddress + '\'' +
                ", pointLocation='" + pointLocation + '\'' +
                ", pointTele='" + pointTele + '\'' +
                ", pointType=" + pointType +
                '}';
    }
}
