/*
 * One contact entry: a phone and three role flags read from lowercase JSON keys.
 */
package cn.fenrivo.blood.model;

import com.google.gson.annotations.SerializedName;

// 我的联系人Model
public class MyFriendsModel {

    @SerializedName("phone")
    public String phone;

    /**
     * The Boolean flags start null, so an absent key stays null rather than false.
     */
    @SerializedName("isDonor")
    public Boolean IsDonor = null;

    @SerializedName("isVolunteer")
    public Boolean IsVolunteer = null;

    @SerializedName("isVerifyUser")
    public Boolean IsVerifyUser = null;

    @Override
    public String toString() {
        return "MyFriendsModel [phone=" + phone + ", IsDonor=" + IsDonor
                + ", IsVolunteer=" + IsVolunteer + ", IsVerifyUser="
                + IsVerifyUser + "]";
    }

    /**
     * Unboxes IsVolunteer, so a null flag throws NullPointerException.
     */
    public boolean isIsVolunteer() {
        return IsVolunteer;
    }

    public void setIsVolunteer(boolean isVolunteer) {
        IsVolunteer = isVolunteer;
    }


}
