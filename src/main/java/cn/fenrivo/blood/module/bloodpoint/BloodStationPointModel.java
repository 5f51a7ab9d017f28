/*
 * Holds a donation point's data as returned by the server, with plain accessors for each field.
 * getFirstPhotoUrl gives the first entry of the comma-separated image list.
 * setBloodPointDetailModel copies most fields from a BloodPointDetailModel so a detail record can
 * be shown where this model is expected, for example in BloodMapFragment.
 */
package cn.fenrivo.blood.module.bloodpoint;

import cn.fenrivo.blood.model.BloodPointDetailModel;
import cn.fenrivo.widget.utils.StringUtils;

public class BloodStationPointModel {


    private int id;
    private String pointAddress;
    /**
     * Holds one or more image paths separated by commas. getFirstPhotoUrl reads only the first
     * one.
     */
    private String pointImgUrls;
    private String pointLocation;
    private String pointName;
    /**
     * Point type code. The views use 1, 2 and 3 to choose their icons and placeholders, and any
     * other value gets the default ones.
     */
    private int pointType;
    private String serviceTimeOfweek;
    private int status;
    private int stationId;
    private boolean appointmentStatus;
    private boolean photoMachine;
    private boolean recommend;
    private String pointTele;
    private String donationTypes;
    private String announcements;
    private String introduce;
    private int watchCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStationId() {
        return stationId;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getPointAddress() {
        return pointAddress;
    }

    public void setPointAddress(String pointAddress) {
        this.pointAddress = pointAddress;
    }

    public String getPointLocation() {
        return pointLocation;
    }

    public void setPointLocation(String pointLocation) {
        this.pointLocation = pointLocation;
    }

    public String getServiceTimeOfweek() {
        return serviceTimeOfweek;
    }

    public void setServiceTimeOfweek(String serviceTimeOfweek) {
        this.serviceTimeOfweek = serviceTimeOfweek;
    }

    public String getPointImgUrls() {
        return pointImgUrls;
    }

    public void setPointImgUrls(String pointImgUrls) {
        this.pointImgUrls = pointImgUrls;
    }

    public int getPointType() {
        return pointType;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    public String getDonationTypes() {
        return donationTypes;
    }

    public void setDonationTypes(String donationTypes) {
        this.donationTypes = donationTypes;
    }

    public String getAnnouncements() {
        return announcements;
    }

    public void setAnnouncements(String announcements) {
        this.announcements = announcements;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isAppointmentStatus() {
        return appointmentStatus;
    }

    public void setAppointmentStatus(boolean appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    public boolean isPhotoMachine() {
        return photoMachine;
    }

    public void setPhotoMachine(boolean photoMachine) {
        this.photoMachine = photoMachine;
    }

    public String getPointTele() {
        return pointTele;
    }

    public void setPointTele(String pointTele) {
        this.pointTele = pointTele;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    /**
     * Returns an empty string when StringUtils.isEmpty reports the list as empty. "a.jpg,b.jpg"
     * gives "a.jpg", a string with no comma is returned whole, and ",b.jpg" gives "". The limit of
     * -1 keeps empty pieces, so the first element always exists.
     */
    public String getFirstPhotoUrl() {
        String first = "";
        if (!StringUtils.isEmpty(pointImgUrls)) {
            if (pointImgUrls.contains(",")) {
                String[] split = pointImgUrls.split(",", -1);
                first = split[0];
            } else {
                first = pointImgUrls;
            }
        }
        return first;
    }

    /**
     * Overwrites the copied fields and leaves appointmentStatus, photoMachine, recommend and
     * watchCount as they were. Both id and stationId take the detail model's id. The argument is
     * dereferenced without a check, so it must not be null.
     */
    public void setBloodPointDetailModel(BloodPointDetailModel bloodPointDetailModel) {
        id = bloodPointDetailModel.getId();
        stationId = bloodPointDetailModel.getId();
        pointName = bloodPointDetailModel.getPointName();
        pointAddress = bloodPointDetailModel.getPointAddress();
        pointLocation = bloodPointDetailModel.getPointLocation();
        serviceTimeOfweek = bloodPointDetailModel.getServiceTimeOfweek();
        pointImgUrls = bloodPointDetailModel.getPointImgUrls();
        pointType = bloodPointDetailModel.getPointType();
        donationTypes = bloodPointDetailModel.getDonationTypes();
        announcements = bloodPointDetailModel.getAnnouncements();
        introduce = bloodPointDetailModel.getIntroduce();
        status = bloodPointDetailModel.getStatus();
        pointTele = bloodPointDetailModel.getPointTele();
    }
}
