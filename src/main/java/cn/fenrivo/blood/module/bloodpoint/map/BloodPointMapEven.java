/*
 * Carries one event from the blood-point map view model to its observer. evenType holds one of the
 * four string constants, and only the fields that kind of event fills are meaningful. The init and
 * radius events use data, and the radius event also puts its search centre in tag. The
 * station-detail event uses city, mBloodPointId and isPermissions, and the error event carries
 * only its type.
 */
package cn.fenrivo.blood.module.bloodpoint.map;

import cn.fenrivo.blood.module.common.map.StationPointModel;

import java.util.ArrayList;
import java.util.List;

public class BloodPointMapEven {
    public static final String INIT_RADIUS_DATA_EVEN="INIT_RADIUS_DATA_EVEN";
    public static final String INIT_DATA_EVEN="INIT_DATA_EVEN";
    public static final String TO_BLOOD_STATION_DETAIL_ACTIVITY="TO_BLOOD_STATION_DETAIL_ACTIVITY";
    public static final String INIT_DATA_ERROR_EVEN="INIT_DATA_ERROR_EVEN";
    private String city;
    private int mBloodPointId;
    private boolean isPermissions;
    private String evenType;
    private Object tag;

    public int getmBloodPointId() {
        return mBloodPointId;
    }

    public void setmBloodPointId(int mBloodPointId) {
        this.mBloodPointId = mBloodPointId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isPermissions() {
        return isPermissions;
    }

    public void setPermissions(boolean permissions) {
        isPermissions = permissions;
    }

    /**
     * Starts empty and getData returns this same list rather than a copy, so the receiver sees
     * exactly what addData and addDataAll appended, in the order they added it.
     */
    private ArrayList<StationPointModel> data=new ArrayList<>();

    public ArrayList<StationPointModel> getData() {
        return data;
    }

    public void addData(StationPointModel data) {
        this.data.add(data);
    }

    public void addDataAll(List<StationPointModel> data) {
        this.data.addAll(data);
    }

    public String getEvenType() {
        return evenType;
    }

    public void setEvenType(String evenType) {
        this.evenType = evenType;
    }



}
