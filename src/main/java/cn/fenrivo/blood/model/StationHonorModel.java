/*
 * Holds one badge a station offers, mapped from JSON keys through Gson's SerializedName, plus
 * three fields that have no annotation.
 */
package cn.fenrivo.blood.model;

import com.google.gson.annotations.SerializedName;

public class StationHonorModel {
    @SerializedName("id")
    public int BadgeID;
    @SerializedName("stationId")
    public int StationID;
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
    /**
     * StationBadgeID, getTime and isApproved are matched under their own names; isApproved starts
     * false.
     */
    public int StationBadgeID;
    public String getTime;
    public boolean isApproved = false;
}
