/*
 * Holds one donation record for display. Address, volume, donation type and date are all kept as
 * plain strings, so no parsing or unit conversion happens here.
 */
package cn.fenrivo.blood.model;

public class BloodRecordModel {
    /**
     * 地址
     */
    private String  bloodAdress;
    /**
     * 献全血量或成分血量
     */
    private String  bloodVolume;
    /**
     * 献血类型
     */
    private String  bloodType;
    /**
     * 献血时间
     */
    private String bloodDate;

    public BloodRecordModel(){

    }

    /**
     * Arguments go in the order address, volume, type, date. All four are Strings, so swapping two
     * of them compiles without error and stores the values in the wrong fields.
     */
    public BloodRecordModel(String bloodAdress, String bloodVolume, String bloodType, String bloodDate) {
        this.bloodAdress = bloodAdress;
        this.bloodVolume = bloodVolume;
        this.bloodType = bloodType;
        this.bloodDate = bloodDate;
    }

    public String getBloodAdress() {
        return bloodAdress;
    }

    public void setBloodAdress(String bloodAdress) {
        this.bloodAdress = bloodAdress;
    }

    public String getBloodVolume() {
        return bloodVolume;
    }

    public void setBloodVolume(String bloodVolume) {
        this.bloodVolume = bloodVolume;
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public String getBloodDate() {
        return bloodDate;
    }

    public void setBloodDate(String bloodDate) {
        this.bloodDate = bloodDate;
    }
}
