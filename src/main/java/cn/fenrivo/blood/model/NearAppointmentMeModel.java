/*
 * One appointment receipt of the user, read through getters that return the public fields
 * unchanged. Only setStatus writes through a method, and it calls notifyChange so every bound view
 * of the receipt refreshes, for example after a cancellation turns status from 0 to 1.
 */
package cn.fenrivo.blood.model;

import cn.fenrivo.blood.model.base.BaseModel;

/**
 * One of my appointments (a receipt): the station, the time booked and its state (0 booked,
 * 1 cancelled).
 */
public class NearAppointmentMeModel extends BaseModel {
    public long id;
    public int pointId;
    // the station's kind of donation (DonationType code)
    public int pointType;
    public String city;
    public String pointName;
    public String pointAddress;
    public String pointTele;
    // "latitude,longitude"
    public String pointLocation;
    public String name;
    public String phoneNumber;
    /**
     * appointTime, startTime and endTime are kept as strings; nothing here combines or parses
     * them.
     */
    public String appointTime;
    public String startTime;
    public String endTime;
    public String modifyTime;
    /**
     * Nothing here limits status to 0 or 1; other values pass through.
     */
    public int status;

    public long getId() {
        return id;
    }

    public int getPointId() {
        return pointId;
    }

    public int getPointType() {
        return pointType;
    }

    public String getCity() {
        return city;
    }

    public String getPointName() {
        return pointName;
    }

    public String getPointAddress() {
        return pointAddress;
    }

    public String getPointTele() {
        return pointTele;
    }

    public String getPointLocation() {
        // Latitude comes first here, the reverse of BloodPointNoSeviceModel's coordinate, so the
        // two strings cannot be split and read the same way.
        return pointLocation;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyChange();
    }
}
