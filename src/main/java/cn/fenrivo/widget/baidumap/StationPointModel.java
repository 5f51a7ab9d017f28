/*
 * Serializable record of one service station: where it is, its name, type, contact, address,
 * coordinate and services. The coordinate is one "longitude,latitude" string, split on each call
 * into doubles or a Baidu LatLng. Four fields carry a BaseAnnotation whose value differs from the
 * field's own name. Equality and hashing use only city and pointName.
 */
package cn.fenrivo.widget.baidumap;

import cn.fenrivo.widget.annotations.BaseAnnotation;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

public class StationPointModel implements Serializable {

    public String city = "";
    public String area = "";
    /**
     * 站点类型
     */
    public String pointType = "";
    /**
     * 站点名称
     */
    public String pointName = "";
    /**
     * 站点类型编号
     */
    @BaseAnnotation("pointType")
    public int pointTypeInt;
    /**
     * 联系电话
     */
    @BaseAnnotation("pointTele")
    public String contact = "";
    /**
     * 站点地址
     */
    @BaseAnnotation("pointAddress")
    public String address = "";
    /**
     * 坐标，格式：经度,纬度
     */
    @BaseAnnotation("pointLocation")
    public String coordinate;
    /**
     * 站点可提供的服务
     */
    public String service = "";

    /**
     * Takes the second comma-separated part, so "116.40,39.91" gives 39.91; a null coordinate
     * throws NullPointerException here, where getLatLng returns null instead.
     */
    public double getLatitude() {
        return Double.parseDouble(coordinate.split(",")[1]);
    }

    public double getLongitude() {
        return Double.parseDouble(coordinate.split(",")[0]);
    }

    /**
     * LatLng takes latitude first, so the second part of the string goes first and the first part
     * goes second.
     */
    public LatLng getLatLng() {
        return coordinate == null ? null : new LatLng(Double.parseDouble(coordinate.split(",")[1])
                , Double.parseDouble(coordinate.split(",")[0]));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StationPointModel that = (StationPointModel) o;

        // Both fields default to "" and are compared with String.equals, so they must not have
        // been set to null.
        return pointName.equals(that.pointName) && city.equals(that.city);

    }

    /**
     * Uses the same two fields as equals, so equal stations hash alike: the result is 31 times the
     * city hash plus the pointName hash.
     */
    @Override
    public int hashCode() {
        int result = city.hashCode();
        result = 31 * result + pointName.hashCode();
        return result;
    }

    @Override
    public String toString() {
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
