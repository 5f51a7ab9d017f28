/*
 * Appointment header data: the user's name, ABO blood type, Rh group and a picture path.
 */
package cn.fenrivo.blood.model;

//预约头部数据对象
public class DonnrsUserInfo {

    /**
     * "bloodType":"AB",
     * "rhBloodGroup":"RH￣",
     * "displayPicture":"/docs/Allwinnerpic/f42eb7d2-525a-4438-9675-4fa8823c0d05.jpg"
     */
    public String userName;
    public String bloodType;
    public String rhBloodGroup;
    public String displayPicture;
}
