/*
 * Donor profile fields; rhBloodGroup defaults to an empty string, the others to null.
 */
package cn.fenrivo.blood.model;

public class DonorUserInfo {
    public String bloodType;
    public String displayPicture;
    public String userName;
    public String rhBloodGroup = "";
}
