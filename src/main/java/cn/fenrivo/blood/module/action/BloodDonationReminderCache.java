/*
 * Holds a user's blood-donation reminder state as plain fields in two parallel groups, one for
 * component blood and one for whole blood, plus the current and previous reminder type codes and a
 * certification flag. setData fills only the group chosen by the type code and switches that
 * group's tip icon on, and the other group keeps its values. The activities pass instances between
 * screens as Gson JSON, so field names become the JSON keys. equals and hashCode cover the same
 * set of fields and must be changed together.
 */
package cn.fenrivo.blood.module.action;

import android.annotation.SuppressLint;

import com.welvavik.lib.data.BasisItemData;

// 本地缓存用来页面预览保存
@SuppressLint("ParcelCreator")
public class BloodDonationReminderCache extends BasisItemData {
    /**
     * Type codes are strings, not ints, and callers compare them with String equality in switch
     * statements, so text such as "2.0" matches none of these constants.
     */
    public static final String WHOLE_BLOOD = "1"; //全血
    public static final String CONSTITUENT = "2"; //成分血
    public static final String ALL = "3"; //全部
    /**
     * The dates and times below are long values; the activities format them as epoch milliseconds
     * and treat zero or less as unset.
     */
    private long bloodSingleDonationDate; //成分血献血日期
    private long setSingleUpTime; //设置成分血时间
    private long lastBloodSingleDonationTime;//上一次成分血献血时间
    private boolean isShowSingleTipIcon;     //成分血tip图标显示状态
    private boolean isShowSingleAddRemindLayout; //成分血是否显示添加提醒界面
    /**
     * IntervalActivity reads this and automaticrWholeRemind as the starting state of the switch
     * button for the chosen type.
     */
    private boolean automaticrSingleRemind;      //成分血自动提醒状态
    private long bloodWholeDonationDate; //全血献血日期
    private long setWholeUpTime; //设置全血时间
    private long lastBloodWholeDonationTime;//上一次全血献血时间
    private boolean isShowWholeTipIcon; //全血TIP图标显示状态
    private boolean isShowWholeAddRemindLayout; //全血是否显示添加提醒界面
    private boolean automaticrWholeRemind;      //全血自动提醒状态
    /**
     * IntervalActivity parses this with Double.valueOf, so when set it must hold numeric text.
     */
    private String lastBloodDonationType; //上一次提醒献血类型
    private String bloodDonationType;     //提醒献血类型
    /**
     * IntervalActivity passes this to IntervalViewModel.initSwitchBtn together with the
     * automatic-reminder flag.
     */
    private boolean certificationUser;    //是否是认证用户

    public boolean isCertificationUser() {
        return certificationUser;
    }

    public void setCertificationUser(boolean certificationUser) {
        this.certificationUser = certificationUser;
    }

    public boolean isAutomaticrWholeRemind() {
        return automaticrWholeRemind;
    }

    public void setAutomaticrWholeRemind(boolean automaticrWholeRemind) {
        this.automaticrWholeRemind = automaticrWholeRemind;
    }

    public boolean isAutomaticrSingleRemind() {
        return automaticrSingleRemind;
    }

    public void setAutomaticrSingleRemind(boolean automaticrSingleRemind) {
        this.automaticrSingleRemind = automaticrSingleRemind;
    }

    public void setLastBloodSingleDonationTime(long lastBloodSingleDonationTime) {
        this.lastBloodSingleDonationTime = lastBloodSingleDonationTime;
    }

    public void setLastBloodWholeDonationTime(long lastBloodWholeDonationTime) {
        this.lastBloodWholeDonationTime = lastBloodWholeDonationTime;
    }

    public long getLastBloodSingleDonationTime() {
        return lastBloodSingleDonationTime;
    }

    public long getLastBloodWholeDonationTime() {
        return lastBloodWholeDonationTime;
    }

    public String getLastBloodDonationType() {
        return lastBloodDonationType;
    }

    public void setLastBloodDonationType(String lastBloodDonationType) {
        this.lastBloodDonationType = lastBloodDonationType;
    }

    public boolean isShowWholeTipIcon() {
        return isShowWholeTipIcon;
    }

    public void setShowWholeTipIcon(boolean showWholeTipIcon) {
        isShowWholeTipIcon = showWholeTipIcon;
    }

    public boolean isShowWholeAddRemindLayout() {
        return isShowWholeAddRemindLayout;
    }

    public void setShowWholeAddRemindLayout(boolean showWholeAddRemindLayout) {
        isShowWholeAddRemindLayout = showWholeAddRemindLayout;
    }

    public boolean isShowSingleTipIcon() {
        return isShowSingleTipIcon;
    }

    public void setShowSingleTipIcon(boolean showSingleTipIcon) {
        isShowSingleTipIcon = showSingleTipIcon;
    }

    public boolean isShowSingleAddRemindLayout() {
        return isShowSingleAddRemindLayout;
    }

    public void setShowSingleAddRemindLayout(boolean showSingleAddRemindLayout) {
        isShowSingleAddRemindLayout = showSingleAddRemindLayout;
    }

    public long getBloodSingleDonationDate() {
        return bloodSingleDonationDate;
    }

    public void setBloodSingleDonationDate(long bloodSingleDonationDate) {
        this.bloodSingleDonationDate = bloodSingleDonationDate;
    }

    public long getSetSingleUpTime() {
        return setSingleUpTime;
    }

    public void setSetSingleUpTime(long setSingleUpTime) {
        this.setSingleUpTime = setSingleUpTime;
    }

    public long getBloodWholeDonationDate() {
        return bloodWholeDonationDate;
    }

    public void setBloodWholeDonationDate(long bloodWholeDonationDate) {
        this.bloodWholeDonationDate = bloodWholeDonationDate;
    }

    public long getSetWholeUpTime() {
        return setWholeUpTime;
    }

    public void setSetWholeUpTime(long setWholeUpTime) {
        this.setWholeUpTime = setWholeUpTime;
    }

    public String getBloodDonationType() {
        return bloodDonationType;
    }

    public void setBloodDonationType(String bloodDonationType) {
        this.bloodDonationType = bloodDonationType;
    }

    /**
     * Stores the type first, then sends the two timestamps to the matching group. For example,
     * setData("1", d, t) sets bloodWholeDonationDate to d and setWholeUpTime to t and shows the
     * whole-blood tip icon, leaving every component-blood field as it was. ALL or any other code
     * only records the type. donationType must not be null, because a switch on a String
     * dereferences it, and by that point the null type has already been stored.
     */
    public void setData(String donationType, long bloodDonationDate, long setDonationDate) {
        setBloodDonationType(donationType);
        switch (donationType) {
            case CONSTITUENT:
                setBloodSingleDonationDate(bloodDonationDate);
                setSetSingleUpTime(setDonationDate);
                setShowSingleTipIcon(true);
                break;
            case WHOLE_BLOOD:
                setBloodWholeDonationDate(bloodDonationDate);
                setSetWholeUpTime(setDonationDate);
                setShowWholeTipIcon(true);
                break;

            default:
                break;
        }
    }

    /**
     * Compares the same fields that hashCode hashes. lastBloodSingleDonationTime and
     * lastBloodWholeDonationTime are not compared, so two caches that differ only in those times
     * are equal. Any field added here must also go into hashCode, or equal objects could hash
     * differently.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BloodDonationReminderCache cache = (BloodDonationReminderCache) o;

        if (bloodSingleDonationDate != cache.bloodSingleDonationDate) return false;
        if (setSingleUpTime != cache.setSingleUpTime) return false;
        if (isShowSingleTipIcon != cache.isShowSingleTipIcon) return false;
        if (isShowSingleAddRemindLayout != cache.isShowSingleAddRemindLayout) return false;
        if (automaticrSingleRemind != cache.automaticrSingleRemind) return false;
        if (bloodWholeDonationDate != cache.bloodWholeDonationDate) return false;
        if (setWholeUpTime != cache.setWholeUpTime) return false;
        if (isShowWholeTipIcon != cache.isShowWholeTipIcon) return false;
        if (isShowWholeAddRemindLayout != cache.isShowWholeAddRemindLayout) return false;
        if (automaticrWholeRemind != cache.automaticrWholeRemind) return false;
        if (certificationUser != cache.certificationUser) return false;
        // Null-aware string comparison: two null types are equal, and null against non-null is
        // not.
        if (lastBloodDonationType != null ? !lastBloodDonationType.equals(cache.lastBloodDonationType) : cache.lastBloodDonationType != null)
            return false;
        return bloodDonationType != null ? bloodDonationType.equals(cache.bloodDonationType) : cache.bloodDonationType == null;

    }

    /**
     * Each long is folded to an int by xoring its high and low halves: 0x100000002 gives
     * 0x100000003, whose low 32 bits are 3. Booleans add 1 or 0 and null strings add 0. Each step
     * multiplies the running result by 31 before adding the next field.
     */
    @Override
    public int hashCode() {
        int result = (int) (bloodSingleDonationDate ^ (bloodSingleDonationDate >>> 32));
        result = 31 * result + (int) (setSingleUpTime ^ (setSingleUpTime >>> 32));
        result = 31 * result + (isShowSingleTipIcon ? 1 : 0);
        result = 31 * result + (isShowSingleAddRemindLayout ? 1 : 0);
        result = 31 * result + (automaticrSingleRemind ? 1 : 0);
        result = 31 * result + (int) (bloodWholeDonationDate ^ (bloodWholeDonationDate >>> 32));
        result = 31 * result + (int) (setWholeUpTime ^ (setWholeUpTime >>> 32));
        result = 31 * result + (isShowWholeTipIcon ? 1 : 0);
        result = 31 * result + (isShowWholeAddRemindLayout ? 1 : 0);
        result = 31 * result + (automaticrWholeRemind ? 1 : 0);
        result = 31 * result + (lastBloodDonationType != null ? lastBloodDonationType.hashCode() : 0);
        result = 31 * result + (bloodDonationType != null ? bloodDonationType.hashCode() : 0);
        result = 31 * result + (certificationUser ? 1 : 0);
        return result;
    }

    /**
     * Lists every field, including the two last-donation times that equals skips;
     * ConfirmReminderActivity logs this text.
     */
    @Override
    public String toString() {
        return "BloodDonationReminderCache{" +
                "bloodSingleDonationDate=" + bloodSingleDonationDate +
                ", setSingleUpTime=" + setSingleUpTime +
                ", lastBloodSingleDonationTime=" + lastBloodSingleDonationTime +
                ", isShowSingleTipIcon=" + isShowSingleTipIcon +
                ", isShowSingleAddRemindLayout=" + isShowSingleAddRemindLayout +
                ", automaticrSingleRemind=" + automaticrSingleRemind +
                ", bloodWholeDonationDate=" + bloodWholeDonationDate +
                ", setWholeUpTime=" + setWholeUpTime +
                ", lastBloodWholeDonationTime=" + lastBloodWholeDonationTime +
                ", isShowWholeTipIcon=" + isShowWholeTipIcon +
                ", isShowWholeAddRemindLayout=" + isShowWholeAddRemindLayout +
                ", automaticrWholeRemind=" + automaticrWholeRemind +
                ", lastBloodDonationType='" + lastBloodDonationType + '\'' +
                ", bloodDonationType='" + bloodDonationType + '\'' +
                ", certificationUser=" + certificationUser +
                '}';
    }
}
