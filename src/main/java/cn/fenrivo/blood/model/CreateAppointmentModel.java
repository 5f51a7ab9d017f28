/*
 * Form state for booking a donation appointment, observed by data binding. setName, setPhoneNumber
 * and setIdentityCard each rebuild defaultSubscribe through notifyDefaultSubscribe. That summary
 * therefore reflects the latest three values, and bound views hear of it through
 * BR.defaultSubscribe. bloodType is stored as given but read back converted by
 * BloodType.getBloodTypeStr, while toString shows the raw value.
 */
package cn.fenrivo.blood.model;

import android.databinding.Bindable;
import android.text.TextUtils;

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.enumtype.BloodType;
import cn.fenrivo.blood.model.base.BaseModel;

import com.welvavik.lib.utils.StringUtils;

public class CreateAppointmentModel extends BaseModel {
    private Integer appointmentTimeIntervalId;//时间段
    private Integer pointId;//捐血点编号
    @Bindable
    private String appointTime;
    @Bindable
    private String name;//捐赠者姓名
    private Integer sex;//捐赠者性别
    @Bindable
    private String phoneNumber;//捐赠者手机号
    private Integer donationType;//捐血类型
    /**
     * Starts as an empty string rather than null.
     */
    private String remark = ""; //预约备注
    private String identityCard;//身份证号
    @Bindable
    private String bloodType;//血型
    @Bindable
    private String defaultSubscribe;//默认覆盖
    /**
     * Marked transient, so Java serialization and Gson's default rules leave it out.
     */
    private transient String viewOfAppointmentTime;

    public String getViewOfAppointmentTime() {
        return viewOfAppointmentTime;
    }

    public void setViewOfAppointmentTime(String viewOfAppointmentTime) {
        this.viewOfAppointmentTime = viewOfAppointmentTime;
    }

    public Integer getAppointmentTimeIntervalId() {
        return appointmentTimeIntervalId;
    }

    public void setAppointmentTimeIntervalId(Integer appointmentTimeIntervalId) {
        this.appointmentTimeIntervalId = appointmentTimeIntervalId;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
        notifyPropertyChanged(BR.appointTime);
    }

    public String getDefaultSubscribe() {
        return defaultSubscribe;
    }

    public void setDefaultSubscribe(String defaultSubscribe) {
        this.defaultSubscribe = defaultSubscribe;
        notifyPropertyChanged(BR.defaultSubscribe);
    }

    public String getBloodType() {
        // Returns the value passed through BloodType.getBloodTypeStr, not the stored code, so
        // getBloodType right after setBloodType need not return the same string.
        return BloodType.getBloodTypeStr(bloodType);
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
        notifyPropertyChanged(BR.bloodType);
    }

    public Integer getDonationType() {
        return donationType;
    }

    public void setDonationType(Integer donationType) {
        this.donationType = donationType;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        // Sends no notification for identityCard itself, only the one fired while recomputing
        // defaultSubscribe.
        this.identityCard = identityCard;
        notifyDefaultSubscribe();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // Notifies name first, then recomputes the summary, which fires a second notification for
        // defaultSubscribe.
        notifyPropertyChanged(BR.name);
        notifyDefaultSubscribe();
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        notifyPropertyChanged(BR.phoneNumber);
        notifyDefaultSubscribe();
    }

    public void notifyDefaultSubscribe() {
        // The summary is set only when name, phone number and ID card are all non-empty and the
        // phone has at least 11 characters; otherwise it becomes "". For example, a 10-character
        // phone leaves it empty, while an 11-character one with name "Li" yields "Li " followed by
        // the helper's result for positions 3 to 7 with "*". Every call fires a defaultSubscribe
        // notification, even when the text is unchanged.
        if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(identityCard) &&
                !TextUtils.isEmpty(name) && phoneNumber.length() >= 11) {
            // 姓名 + 部分打码的手机号
            setDefaultSubscribe(name + " " + StringUtils.changeStringContent(phoneNumber, 3, 7, "*"));
        } else {
            setDefaultSubscribe("");
        }
    }

    public Integer getPointId() {
        return pointId;
    }

    public void setPointId(Integer pointId) {
        this.pointId = pointId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    @Override
    public String toString() {
        // Shows bloodType as stored, not converted, and leaves out defaultSubscribe and
        // viewOfAppointmentTime.
        return "CreateAppointmentModel{" +
                "appointmentTimeIntervalId=" + appointmentTimeIntervalId +
                ", pointId=" + pointId +
                ", appointTime='" + appointTime + '\'' +
                ", name='" + name + '\'' +
                ", sex=" + sex +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", donationType=" + donationType +
                ", remark='" + remark + '\'' +
                ", identityCard='" + identityCard + '\'' +
                ", bloodType='" + bloodType + '\'' +
                '}';
    }
}
