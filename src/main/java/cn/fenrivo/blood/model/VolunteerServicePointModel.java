/*
 * Describes one service point as plain public fields: id, station, name, address, monitor
 * contacts, QR code and a sign-in total.
 */
package cn.fenrivo.blood.model;


public class VolunteerServicePointModel {
    public int PK_ID;
    public int StationID;
    public String PointName;
    public String PointAddress;
    public String PointMonitor;
    public String PointPhone;
    public String PointMonitorTele;

    public String PointQrcode;
    public int SignTotal;
}
