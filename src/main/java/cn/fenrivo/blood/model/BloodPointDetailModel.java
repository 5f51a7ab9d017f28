/*
 * Holds the data of one blood donation point and derives display values from its raw fields: the
 * first photo and a photo list from a comma-separated URL string, a map coordinate from a
 * "longitude,latitude" string, a type name, and whether booking is allowed. It extends
 * BasisItemData, whose inherited notifyPropertyChanged refreshes data-bound views when the summary
 * text changes. It travels between components as a Parcelable, so writeToParcel and the Parcel
 * constructor must handle the fields in the same order, after the superclass part. Equality rests
 * only on id and stationId.
 */
package cn.fenrivo.blood.model;

import android.annotation.SuppressLint;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.annotations.FieldMappingAnnotation;
import cn.fenrivo.blood.enumtype.StationPointType;
import cn.fenrivo.widget.utils.StringUtils;

import com.baidu.mapapi.model.LatLng;
import com.welvavik.lib.data.BasisItemData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Parcelable creator is the static CREATOR field at the end of the class, and it rebuilds
 * instances through the protected Parcel constructor.
 */
@SuppressLint("ParcelCreator")
public class BloodPointDetailModel extends BasisItemData implements Serializable {

    private boolean isNear;

    public boolean isNear() {
        return isNear;
    }

    public void setNear(boolean near) {
        isNear = near;
    }

    /**
     * 简介
     */
    @Bindable
    private String intancance;

    public String getIntancance() {
        return intancance;
    }

    /**
     * Of the setters in this class, only this one notifies data binding, calling the inherited
     * notifyPropertyChanged with BR.intancance, so only the summary text updates bound views
     * automatically.
     */
    public void setIntancance(String intancance) {
        this.intancance = intancance;
        notifyPropertyChanged(BR.intancance);
    }

    /**
     * 纪念照片张数限制
     */
    private int playLimit;

    public int getPlayLimit() {
        return playLimit;
    }

    /**
     * Builds the display sentence around the limit, so playLimit 3 gives text ending in "3张".
     * playLimit is not parceled, so after a Parcel round trip this shows 0.
     */
    public String getPlayLimitStr(){
        return "献血可获得“爱留影”纪念照片" + playLimit + "张";
    }

    public void setPlayLimit(int playLimit) {
        this.playLimit = playLimit;
    }
    /**
     * Returns the text before the first comma, or the whole string when there is no comma, and an
     * empty string when StringUtils.isEmpty accepts pointImgUrls. For "a.jpg,b.jpg" this yields
     * "a.jpg". For ",b.jpg" the first piece is empty, so the result is empty too.
     */
    public String getFirstPhotoUrl(){
        String path="";
        if(!StringUtils.isEmpty(pointImgUrls)){
            if (pointImgUrls.contains(",")) {
                String[] pointdata = pointImgUrls.split(",", -1);
                 path = pointdata[0];
            }else{
                 path = pointImgUrls;
            }
        }
        return path;
    }
    /**
     * Builds a new list on each call, so callers can change it without touching pointImgUrls.
     * split without a limit drops trailing empty pieces but keeps inner ones, so "a,,b," gives
     * three entries: a, an empty string and b. An input that StringUtils.isEmpty accepts gives an
     * empty list.
     */
    public List<String> getPointImgUrlArray() {
        List<String> imageList = new ArrayList<>();
        if(!StringUtils.isEmpty(pointImgUrls)){
            if (pointImgUrls.contains(",")) {
                String[] pointdata = pointImgUrls.split(",");
                imageList.addAll(Arrays.asList(pointdata));
            }else{
                imageList.add(pointImgUrls);
            }
        }
        return imageList;
    }

    /**
     * 查看状态详情
     * @param stateIsHasAuthorityOfCity 该血站是否是用户所在城市的血站
     */
    public boolean canAppoint(boolean stateIsHasAuthorityOfCity) {

        // Booking is open only when all three conditions hold: the caller's flag is true, status
        // is 0 and appointmentStatus is true. Any other status, for example 1, blocks it.
        return  stateIsHasAuthorityOfCity && status==0 && appointmentStatus;
    }

    /**
     * 当前city下的献血可预约时间
     */
    private long latelyAppointmentTime;

    public long getLatelyAppointmentTime() {
        return latelyAppointmentTime;
    }

    public void setLatelyAppointmentTime(long latelyAppointmentTime) {
        this.latelyAppointmentTime = latelyAppointmentTime;
    }


    /**
     * Maps the numeric pointType to its StationPointType entry and returns that entry's name; the
     * lookup itself happens in StationPointType.castPointTypeByCode.
     */
    public String getTypeName(){
        return StationPointType.castPointTypeByCode(pointType).getPointTypeName();
    }

    public String getStationAreaName() {
        return stationAreaName;
    }

    public void setStationAreaName(String stationAreaName) {
        this.stationAreaName = stationAreaName;
    }

    /**
     * 是否有预约
     */
    private boolean appointmentStatus;

    public boolean isAppointmentStatus() {
        return appointmentStatus;
    }

    public void setAppointmentStatus(boolean appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    /**
     * 该字段描述了该献血点是否有照相机
     */
    private boolean photoMachine;

    public boolean isPhotoMachine() { return photoMachine; }

    public void setPhotoMachine(boolean photoMachine) { this.photoMachine = photoMachine; }

    private int id;
    private long stationId;
    private long stationAreaId;
    private String stationAreaName;
    private String pointName;

    @FieldMappingAnnotation(value = "address")
    private String pointAddress;

    // 地址坐标
    @FieldMappingAnnotation(value = "coordinate")
    private String pointLocation;
    private String runTimeStart;
    private String runTimeEnd;

    @FieldMappingAnnotation(value = "service")
    private String serviceTimeOfweek;
    private String pointImgUrls;
    private int pointType;
    private String donationTypes;
    private int appointmentNum;
    private double distance;
    private String announcements;
    private String steps;
    private String introduce;
    private int status;

    @FieldMappingAnnotation(value = "contact")
    private String pointTele;
    private boolean recommend;

    /**
     * pointLocation holds "longitude,latitude", so index 1 becomes the LatLng latitude and index 0
     * the longitude: "116.40,39.90" gives LatLng(39.90, 116.40). A null value gives null. A string
     * without a comma throws ArrayIndexOutOfBoundsException, and a part that is not a number
     * throws NumberFormatException.
     */
    public LatLng getLatLng() {
        if (pointLocation == null) {
            return null;
        }
        String[] position = pointLocation.split(",");
        return new LatLng(Double.parseDouble(position[1]), Double.parseDouble(position[0]));
    }
    /**
     * Uses the same parsing as getLatLng but has no null check, so pointLocation must be set
     * before calling this method or getLongitude.
     */
    public double getLatitude() {
        String[] position = pointLocation.split(",");
        return Double.parseDouble(position[1]);
    }
    public double getLongitude() {
        String[] position = pointLocation.split(",");
        return Double.parseDouble(position[0]);
    }


    /**
     * Holds the facility entries of this point. The Parcel constructor replaces this field with a
     * new list filled by readList, so the field is non-null after unparceling.
     */
    private List<BloodStationPointFacilitieModel> bloodStationPointFacilitieModels;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getStationId() {
        return stationId;
    }

    public void setStationId(long stationId) {
        this.stationId = stationId;
    }

    public long getStationAreaId() {
        return stationAreaId;
    }

    public void setStationAreaId(long stationAreaId) {
        this.stationAreaId = stationAreaId;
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

    public String getRunTimeStart() {
        return runTimeStart;
    }

    public void setRunTimeStart(String runTimeStart) {
        this.runTimeStart = runTimeStart;
    }

    public String getRunTimeEnd() {
        return runTimeEnd;
    }

    public void setRunTimeEnd(String runTimeEnd) {
        this.runTimeEnd = runTimeEnd;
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

    public int getAppointmentNum() {
        return appointmentNum;
    }

    public void setAppointmentNum(int appointmentNum) {
        this.appointmentNum = appointmentNum;
    }

    public double getDistance() {
        return distance;
    }


    /**
     * Uses Java's default double-to-text conversion with no formatting, so 1.5 becomes "1.5" and 2
     * becomes "2.0".
     */
    public String getDistanceStr() {
        return distance + "";
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getAnnouncements() {
        return announcements;
    }

    public void setAnnouncements(String announcements) {
        this.announcements = announcements;
    }

    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public List<BloodStationPointFacilitieModel> getBloodStationPointFacilitieModels() {
        return bloodStationPointFacilitieModels;
    }

    public void setBloodStationPointFacilitieModels(List<BloodStationPointFacilitieModel> bloodStationPointFacilitieModels) {
        this.bloodStationPointFacilitieModels = bloodStationPointFacilitieModels;
    }

    /**
     * Two points are equal when both id and stationId match; names, coordinates and all other
     * fields are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof BloodPointDetailModel) {
            BloodPointDetailModel temp = (BloodPointDetailModel) o;
            return this.id == temp.id && this.stationId == temp.stationId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Depends on id alone, which stays consistent with equals because equal objects share the
        // same id. Points with the same id in different stations share a hash bucket but still
        // compare unequal.
        return this.id * 7;
    }

    @Override
    public String toString() {
        // Covers most fields for logging; isNear, playLimit, latelyAppointmentTime,
        // appointmentStatus, photoMachine, stationAreaName and introduce are left out.
        return "BloodPointDetailModel{" +
                "announcements='" + announcements + '\'' +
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
                ", donationTypes='" + donationTypes + '\'' +
                ", appointmentNum=" + appointmentNum +
                ", distance=" + distance +
                ", steps='" + steps + '\'' +
                ", status=" + status +
                ", pointTele='" + pointTele + '\'' +
                ", recommend=" + recommend +
                ", bloodStationPointFacilitieModels=" + bloodStationPointFacilitieModels +

                ", intancance='" + intancance + '\'' +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part goes first because the Parcel constructor calls super(in) before
        // reading its own fields. Every later write must keep exactly the order of the reads
        // there, or each following value lands in the wrong field.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeLong(this.stationId);
        dest.writeLong(this.stationAreaId);
        dest.writeString(this.stationAreaName);
        dest.writeString(this.pointName);
        dest.writeString(this.pointAddress);
        dest.writeString(this.pointLocation);
        dest.writeString(this.runTimeStart);
        dest.writeString(this.runTimeEnd);
        dest.writeString(this.serviceTimeOfweek);
        dest.writeString(this.pointImgUrls);
        dest.writeInt(this.pointType);
        dest.writeString(this.donationTypes);
        dest.writeInt(this.appointmentNum);
        dest.writeDouble(this.distance);
        dest.writeString(this.announcements);
        dest.writeString(this.steps);
        dest.writeString(this.introduce);
        dest.writeInt(this.status);
        // Each boolean is stored as one byte, 1 for true and 0 for false, and is read back as true
        // when the byte is nonzero.
        dest.writeByte(this.appointmentStatus ? (byte) 1 : (byte) 0);
        dest.writeByte(this.photoMachine ? (byte) 1 : (byte) 0);
        dest.writeString(this.pointTele);
        dest.writeByte(this.recommend ? (byte) 1 : (byte) 0);
        dest.writeList(this.bloodStationPointFacilitieModels);

        // The summary text is written last and read last. isNear, playLimit and
        // latelyAppointmentTime are never written, so they fall back to false and 0 after
        // unparceling.
        dest.writeString(this.intancance);
    }

    public BloodPointDetailModel() {
    }

    protected BloodPointDetailModel(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.stationId = in.readLong();
        this.stationAreaId = in.readLong();
        this.stationAreaName = in.readString();
        this.pointName = in.readString();
        this.pointAddress = in.readString();
        this.pointLocation = in.readString();
        this.runTimeStart = in.readString();
        this.runTimeEnd = in.readString();
        this.serviceTimeOfweek = in.readString();
        this.pointImgUrls = in.readString();
        this.pointType = in.readInt();
        this.donationTypes = in.readString();
        this.appointmentNum = in.readInt();
        this.distance = in.readDouble();
        this.announcements = in.readString();
        this.steps = in.readString();
        this.introduce = in.readString();
        this.status = in.readInt();
        this.appointmentStatus = in.readByte() != 0;
        this.photoMachine = in.readByte() != 0;
        this.pointTele = in.readString();
        this.recommend = in.readByte() != 0;
        // readList appends into the list it is given, so an empty list must exist first.
        this.bloodStationPointFacilitieModels = new ArrayList<BloodStationPointFacilitieModel>();
        in.readList(this.bloodStationPointFacilitieModels, BloodStationPointFacilitieModel.class.getClassLoader());

        this.intancance = in.readString();
    }

    /**
     * The Android framework uses this to rebuild instances from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Parcelable.Creator<BloodPointDetailModel> CREATOR = new Parcelable.Creator<BloodPointDetailModel>() {
        @Override
        public BloodPointDetailModel createFromParcel(Parcel source) {
            return new BloodPointDetailModel(source);
        }

        @Override
        public BloodPointDetailModel[] newArray(int size) {
            return new BloodPointDetailModel[size];
        }
    };
}
