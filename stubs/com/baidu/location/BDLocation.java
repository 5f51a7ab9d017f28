package com.baidu.location;

import java.util.List;

/**
 * Stand-in for Baidu location's BDLocation: one position fix, with its address when one was
 * asked for.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    /**
     * These fields are package-private and there are no setters here, unlike the SDK's BDLocation,
     * which has public setters such as setLatitude and setLocType; only LocationClient in this
     * package fills them.
     */
    String time;
    int locType;
    double latitude;
    double longitude;
    float radius;
    float speed;
    double altitude;
    float direction;
    int operators;
    String addrStr;
    String country;
    String province;
    String city;
    String cityCode;
    String district;
    String street;
    String streetNumber;
    String locationDescribe;
    List<Poi> poiList;

    public String getTime() {
        return time;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getSpeed() {
        return speed;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getDirection() {
        return direction;
    }

    public int getOperators() {
        return operators;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
