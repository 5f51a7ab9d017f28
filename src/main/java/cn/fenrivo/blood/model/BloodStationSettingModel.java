/*
 * Plain holder of a station's settings: two ids, a donor total, an inventory string and an update
 * time. UpdateTime is a boxed Integer, so it may be null, and toString then prints "null" for it.
 */
package cn.fenrivo.blood.model;

public class BloodStationSettingModel {

    public int PK_ID;
    public int StationID;
    public int DonatedPeopleSum;
    public String BloodInventory;
    public Integer UpdateTime;

    @Override
    public String toString() {
        return "BloodStationSettingModel{" +
                "PK_ID=" + PK_ID +
                ", StationID=" + StationID +
                ", DonatedPeopleSum=" + DonatedPeopleSum +
                ", BloodInventory='" + BloodInventory + '\'' +
                ", UpdateTime=" + UpdateTime +
                '}';
    }
}
