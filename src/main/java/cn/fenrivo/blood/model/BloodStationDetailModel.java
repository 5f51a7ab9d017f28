/*
 * Holds a blood station's stock levels by donation type. Data lists one entry per type. Lookup
 * helpers return the raw status of the whole-blood or component-blood entry, and
 * getAmountStatusText turns a raw status into display text.
 */
package cn.fenrivo.blood.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BloodStationDetailModel {

    public List<BloodStationDetailDataModel> Data;
    public String Type;
    public String AmountStatus;

    public class BloodStationDetailDataModel {
        @SerializedName("Type")
        public String mType;
        public String AmountStatus;
    }

    public List<BloodStationDetailDataModel> getData() {
        return Data;
    }

    public void setData(List<BloodStationDetailDataModel> data) {
        Data = data;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getAmountStatus() {
        return AmountStatus;
    }

    public void setAmountStatus(String amountStatus) {
        AmountStatus = amountStatus;
    }


    public static String getAmountStatusText(String AmountStatus) {
        if (AmountStatus == null) return "";
        // Only the last character counts: an ending of 0 gives "偏少", 1 gives "正常" and 2 gives
        // "偏多", so "12" reads as 2. Null or any other ending gives an empty string.
        return AmountStatus.endsWith("0") ? "偏少" : (AmountStatus.endsWith("1") ? "正常" : (AmountStatus.endsWith("2") ? "偏多" : ""));
    }

    public  String getAllBloodAmountStatus(){
        // Returns the status of the first entry whose mType equals the whole-blood type string, or
        // an empty string when none matches. Data and each mType checked must be non-null.
        for (int i = 0; i < getData().size(); i++) {
            BloodStationDetailDataModel temp = getData().get(i);
            if (temp.mType.equals(EnumDonateType.FULLBLOOD.getString())) {
                return temp.AmountStatus;
            }
        }
        return "";
    }
    public  String getPlateleBloodAmountStatus(){
        // Runs the same search as getAllBloodAmountStatus, for the component-blood type.
        for (int i = 0; i < getData().size(); i++) {
            BloodStationDetailDataModel temp = getData().get(i);
            if (temp.mType.equals(EnumDonateType.CHENGFENXUE.getString())) {
                return temp.AmountStatus;
            }
        }
        return "";
    }
}
