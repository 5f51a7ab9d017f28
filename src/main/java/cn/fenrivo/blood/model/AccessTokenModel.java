/*
 * Holds the result of a token login: the access token, station details, enabled module names, the
 * user's profile fields, and a nested Station record of donation and volunteer statistics. Every
 * field is public and mutable, and there are no checks or copying. The two toString methods build
 * readable dumps of the fields.
 */
package cn.fenrivo.blood.model;

import cn.fenrivo.blood.model.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class AccessTokenModel extends BaseModel {

    public String stationName;
    public String accessToken;
    public String city;
    public int stationId;
    public String stationTel;
    /**
     * Starts as an empty list, not null, so it can be iterated even when nothing has assigned
     * modules.
     */
    public List<String> modules = new ArrayList<>();
    public boolean isNew;
    public long userId;
    public String userName;
    public String userSex;
    public String userPhoto;
    public String userAddress;
    public String userPhone;
    public String userZipCode;
    public String userBloodType;
    public String userIdentityCard;
    public String userBirthday;
    public String userEmail;
    public String userEducation;
    public String userWork;
    /**
     * Stays null until assigned; the outer toString then prints "stations=null".
     */
    public Station stations;

    /**
     * This is an inner, non-static class, so a Station can only be created through an enclosing
     * AccessTokenModel instance.
     */
    public class Station {
        public String VerifyVolunteerTime;
        /**
         * Declared as Integer, unlike the int IsDonor, so a missing value stays null instead of
         * becoming 0.
         */
        public Integer IsVolunteer;
        public String VerifyDonatorTime;
        public int StationId;
        public String lastUpdateTime;
        public String ScoresQrcode;
        public String PASSDonorId;
        public String VolunteerInfoID;
        /**
         * The explicit 0 matches the default for long, and TotalScores and LeftScores both start
         * at 0 before any value is assigned.
         */
        public long TotalScores = 0;
        public String VolunteerHours;
        public String PASSSerialId;
        public long ID;
        public String donationCount;
        public int IsDonor;
        public String VolunteerQrcode;
        public String wholeBloodAmount;
        public String plasmapheresisAmount;
        public long DonorBloodVolume;
        public long LeftScores = 0;
        public String bloodAmount;

        @Override
        public String toString() {
            // Prints the donation and score fields; VerifyVolunteerTime, VerifyDonatorTime,
            // VolunteerInfoID, VolunteerHours and VolunteerQrcode are not included.
            return "Station{" +
                    "bloodAmount='" + bloodAmount + '\'' +
                    ", ID=" + ID +
                    ", StationId=" + StationId +
                    ", ScoresQrcode='" + ScoresQrcode + '\'' +
                    ", TotalScores=" + TotalScores +
                    ", LeftScores=" + LeftScores +
                    ", IsDonor=" + IsDonor +
                    ", DonorBloodVolume=" + DonorBloodVolume +
                    ", IsVolunteer=" + IsVolunteer +
                    ", PASSDonorId='" + PASSDonorId + '\'' +
                    ", PASSSerialId='" + PASSSerialId + '\'' +
                    ", wholeBloodAmount='" + wholeBloodAmount + '\'' +
                    ", plasmapheresisAmount='" + plasmapheresisAmount + '\'' +
                    ", lastUpdateTime='" + lastUpdateTime + '\'' +
                    ", donationCount='" + donationCount + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Null fields print as "null". The output includes the access token and identity card
        // number in full, so they appear wherever this string is written.
        return "AccessTokenModel{" +
                "accessToken='" + accessToken + '\'' +
                ", city='" + city + '\'' +
                ", stationName='" + stationName + '\'' +
                ", modules=" + modules +
                ", isNew=" + isNew +
                ", userId=" + userId +
                ", userName='" + userName + '\'' +
                ", userSex='" + userSex + '\'' +
                ", userPhoto='" + userPhoto + '\'' +
                ", userAddress='" + userAddress + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", userZipCode='" + userZipCode + '\'' +
                ", userBloodType='" + userBloodType + '\'' +
                ", userIdentityCard='" + userIdentityCard + '\'' +
                ", userBirthday='" + userBirthday + '\'' +
                ", userEmail='" + userEmail + '\'' +
                ", userEducation='" + userEducation + '\'' +
                ", userWork='" + userWork + '\'' +
                ", stations=" + stations +
                '}';
    }
}
