/*
 * Data holder for one station's summary: id, name, logo, whole and shipment counts and volumes, a
 * donor string and a city. Every field is private and reached through a plain getter and setter
 * with no checks, conversions or change notifications. No value is derived from another, so each
 * getter returns exactly what its setter stored. Until they are set, the ints read 0 and the
 * strings read null.
 */
package cn.fenrivo.blood.model;

public class CertificationCityModel {

    private int stationId;

    private String stationName;

    private String stationLogo;

    private int shipmentAmount;

    private int shipmentVolume;

    private int wholeAmount;

    private int wholeVolume;

    private String donor;

    private String city;

    public int getStationId() {
        return stationId;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getStationLogo() {
        return stationLogo;
    }

    public void setStationLogo(String stationLogo) {
        this.stationLogo = stationLogo;
    }

    public int getShipmentAmount() {
        return shipmentAmount;
    }

    public void setShipmentAmount(int shipmentAmount) {
        this.shipmentAmount = shipmentAmount;
    }

    public int getShipmentVolume() {
        return shipmentVolume;
    }

    public void setShipmentVolume(int shipmentVolume) {
        this.shipmentVolume = shipmentVolume;
    }

    public int getWholeAmount() {
        return wholeAmount;
    }

    public void setWholeAmount(int wholeAmount) {
        this.wholeAmount = wholeAmount;
    }

    public int getWholeVolume() {
        return wholeVolume;
    }

    public void setWholeVolume(int wholeVolume) {
        this.wholeVolume = wholeVolume;
    }

    public String getDonor() {
        return donor;
    }

    public void setDonor(String donor) {
        this.donor = donor;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public String toString() {
        return "CertificationCityModel{" +
                "stationName='" + stationName + '\'' +
                ", stationLogo='" + stationLogo + '\'' +
                ", shipmentAmount=" + shipmentAmount +
                ", shipmentVolume=" + shipmentVolume +
                ", wholeAmount=" + wholeAmount +
                ", wholeVolume=" + wholeVolume +
                '}';
    }
}
