/*
 * Maps a user's badge record from JSON keys such as pK_ID, stationID and badgeUsersID onto
 * PascalCase fields through Gson's SerializedName.
 */
package cn.fenrivo.blood.model;

import com.google.gson.annotations.SerializedName;

public class UserHonorModel {
    /**
     * Gson matches on the annotation value, so the field name can change without changing which
     * JSON key it reads.
     */
    @SerializedName("pK_ID")
    public int UserID;
    @SerializedName("stationID")
    public int StationID;
    @SerializedName("badgeID")
    public int BadgeID;
    @SerializedName("badgeName")
    public String BadgeName;
    @SerializedName("badgeDescription")
    public String BadgeDescription;
    @SerializedName("badgeHasIcon")
    public String BadgeHasIcon;
    @SerializedName("badgeNotIcon")
    public String BadgeNotIcon;
    @SerializedName("badgeActionRule")
    public String BadgeActionRule;
    @SerializedName("actionName")
    public String ActionName;
    @SerializedName("getTime")
    public String GetTime;
    @SerializedName("badgeStatus")
    public int BadgeStatus;
    @SerializedName("badgeUsersID")
    public int BadgeUsersID;
}
