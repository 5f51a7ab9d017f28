/*
 * Holds one volunteer's ranking entry, mapping JSON keys such as volName onto PascalCase fields
 * through Gson's SerializedName.
 */
package cn.fenrivo.blood.model;

import com.google.gson.annotations.SerializedName;

public class RankVolunteerModel {
    @SerializedName("id")
    public int VolunteerID;

    /**
     * Empty-string defaults keep the text fields non-null when their key is absent; VolSex and
     * TotalWorkingHours are boxed and stay null.
     */
    @SerializedName("volName")
    public String VolName = "";

    @SerializedName("volTele")
    public String VolTele = "";

    @SerializedName("volSex")
    public Object VolSex;

    @SerializedName("volQrcode")
    public String VolQrcode = "";

    @SerializedName("volAddress")
    public String VolAddress = "";

    @SerializedName("totalWorkingCount")
    public int TotalWorkingCount;

    @SerializedName("totalWorkingHours")
    public Double TotalWorkingHours;
}
