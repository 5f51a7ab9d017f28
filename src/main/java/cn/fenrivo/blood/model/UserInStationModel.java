/*
 * Gathers a user's figures for one station: ids, blood amounts, donor and volunteer flags, QR
 * codes and scores.
 */
package cn.fenrivo.blood.model;

import com.google.gson.annotations.SerializedName;

public class UserInStationModel {
    @SerializedName("ID")
    public int ID;
    /**
     * Under Gson's default naming, fields without SerializedName are matched by their exact,
     * case-sensitive Java names, e.g. userID and DonorBloodVolume.
     */
    public int userID;
    @SerializedName("StationId")
    public int StationID;
    public int DonorBloodVolume;
    /**
     * Boxed Integer fields stay null when missing, while int fields fall back to 0.
     */
    public Integer lastUpdateTime;
    public Integer VerifyDonatorTime;
    public Integer VerifyVolunteerTime;
    public Integer wholeBloodAmount;
    public Integer plasmapheresisAmount;
    public Integer donationCount;
    public Integer bloodAmount;
    public int IsDonor;
    public int IsVolunteer;
    public String ScoresQrcode;
    public String VolunteerQrcode;
    public String PASSSerialId;
    public String PASSDonorId;
    public int VolunteerInfoID;
    public String VolunteerHours;
    public int TotalScores;
    public int LeftScores;
}
