/*
 * Describes one city entry: its name, station id and an isDonor flag, all public; toString prints
 * the three fields in that order.
 */
package cn.fenrivo.blood.model;

public class OpenedCertificationCityModel {
    public boolean isDonor;   // 是否开通捐献者认证
    public String  city;
    public int stationId;

    @Override
    public String toString() {
        return "OpenedCertificationCityModel{" +
               "isDonor=" + isDonor +
               ", city='" + city + '\'' +
               ", stationId=" + stationId +
               '}';
    }
}
