/*
 * Holds one map station point: a comma-separated coordinate string, contact, address and service
 * text, image URLs, a marker icon type and a list position. Several fields carry a
 * FieldMappingAnnotation key. The coordinate accessors read the string as longitude first and
 * latitude second. getFirstPhotoUrl prefers the URLs of an attached BloodStationPointModel. Two
 * instances are equal when city and pointName match, and distance is a bindable property that
 * notifies bound views when it is set.
 */
package cn.fenrivo.blood.module.common.map;

import android.annotation.SuppressLint;
import android.databinding.Bindable;
import android.text.TextUtils;

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.annotations.FieldMappingAnnotation;
import cn.fenrivo.blood.module.bloodpoint.BloodStationPointModel;
import cn.fenrivo.widget.utils.StringUtils;

import com.baidu.mapapi.model.LatLng;
import com.welvavik.lib.data.BasisItemData;

import java.io.Serializable;

@SuppressLint("ParcelCreator")
public class StationPointModel extends BasisItemData implements Serializable {
    private BloodStationPointModel bloodStationPointModel;


    public int getListPosition() {
        return listPosition;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    public BloodStationPointModel getBloodStationPointModel() {
        return bloodStationPointModel;
    }

    public void setBloodStationPointModel(BloodStationPointModel bloodStationPointModel) {
        this.bloodStationPointModel = bloodStationPointModel;
    }

    /**
     * Splits coordinate on commas and parses the second part, so "116.40,39.91" gives 39.91. An
     * empty string or a value with no comma throws ArrayIndexOutOfBoundsException.
     */
    public double getLatitude() {
        return Double.parseDouble(coordinate.split(",")[1]);
    }

    /**
     * Parses the first part, giving 116.40 for "116.40,39.91". An empty coordinate makes
     * parseDouble throw NumberFormatException.
     */
    public double getLongitude() {
        return Double.parseDouble(coordinate.split(",")[0]);
    }

    /**
     * Returns null only for a null or empty coordinate. Otherwise it follows the getLatitude order and
     * swaps the parts into LatLng(latitude, longitude).
     */
    public LatLng getLatLng() {
        LatLng location = null;
        if (!TextUtils.isEmpty(coordinate)) {
            String[] la = coordinate.split(",");
            location = new LatLng(Double.parseDouble(la[1]), Double.parseDouble(la[0]));
        }
        return location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        // A null or empty address is ignored, so the previous value, initially "", is kept.
        if (!TextUtils.isEmpty(address))
            this.address = address;
    }

    /**
     * When a BloodStationPointModel is attached, imageUrl is overwritten from it on every call, so
     * a value passed to setImageUrl is replaced. The method returns the text before the first
     * comma ("a.jpg,b.jpg" gives "a.jpg"), or the whole string when there is no comma, or "" when
     * the URL is empty.
     */
    public String getFirstPhotoUrl() {
        if (bloodStationPointModel != null)
            imageUrl = bloodStationPointModel.getPointImgUrls();
        String url = "";
        if (!StringUtils.isEmpty(imageUrl)) {
            if (imageUrl.contains(",")) {
                url = imageUrl.split(",", -1)[0];
            } else {
                url = imageUrl;
            }
        }
        return url;
    }

    public MapIconType getIconType() {
        return iconType;
    }

    public void setIconType(MapIconType iconType) {
        this.iconType = iconType;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getPointType() {
        return pointType;
    }

    public void setPointType(String pointType) {
        this.pointType = pointType;
    }

    public int getPointTypeInt() {
        return pointTypeInt;
    }

    public void setPointTypeInt(int pointTypeInt) {
        this.pointTypeInt = pointTypeInt;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        // As with setAddress, a null or empty value leaves the current service text unchanged.
        if (!StringUtils.isEmpty(service)) {
            this.service = service;
        }
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
        // Fires a change for BR.distance so that views bound to the @Bindable distance field
        // redraw.
        notifyPropertyChanged(BR.distance);
    }

    public boolean isSupportSelect() {
        return isSupportSelect;
    }

    public void setSupportSelect(boolean supportSelect) {
        isSupportSelect = supportSelect;
    }

    /**
     * Unlike the other string fields this has no initializer, so it starts as null until it is set
     * or read from the attached model.
     */
    @FieldMappingAnnotation("pointImgUrls")
    private String imageUrl;


    private String city = "";
    @FieldMappingAnnotation("stationAreaName")
    private String area = "";

    /**
     * Starts as null until setIconType is called.
     */
    private MapIconType iconType;
    private String pointType = "";
    private String pointName = "";
    @Bindable
    private String distance = "";
    @FieldMappingAnnotation("pointTele")
    private String contact = "";
    @FieldMappingAnnotation("pointAddress")
    private String address = "";
    @FieldMappingAnnotation("pointLocation")
    private String coordinate = "";
    @FieldMappingAnnotation("serviceTimeOfweek")
    private String service = "";
    private boolean isSupportSelect = false;
    @FieldMappingAnnotation("pointType")
    private int pointTypeInt;

    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Starts at -1 until setListPosition is called.
     */
    private int listPosition = -1;

    /**
     * Compares only pointName and city and ignores id, coordinate and every other field, so two
     * points with the same name in the same city count as equal. Both fields start as "", but if a
     * setter stores null, this.pointName.equals throws NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StationPointModel that = (StationPointModel) o;

        if (!pointName.equals(that.pointName)) return false;
        return city.equals(that.city);

    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal objects get equal hash codes: the result is
        // 31 * city.hashCode() + pointName.hashCode().
        int result = city.hashCode();
        result = 31 * result + pointName.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Leaves out imageUrl, distance, id, iconType, listPosition and the attached model.
        return "StationPointModel{" +
                "address='" + address + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", pointType='" + pointType + '\'' +
                ", pointName='" + pointName + '\'' +
                ", pointTypeInt=" + pointTypeInt +
                ", contact='" + contact + '\'' +
                ", coordinate='" + coordinate + '\'' +
                ", service='" + service + '\'' +
                '}';
    }
}
