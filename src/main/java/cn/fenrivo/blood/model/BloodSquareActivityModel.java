/*
 * Holds one activity from the donation square for data-bound screens. Each private field marked
 * @Bindable has a setter that stores the value and then calls notifyPropertyChanged with the
 * matching BR id, so bound views refresh. The public fields and aggregatorModel have no such
 * notification. The nested JoinInfo and PointDonateBloodModel carry the user's participation and
 * the linked donation point.
 */
package cn.fenrivo.blood.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.app.AppConfig;

public class BloodSquareActivityModel extends BaseObservable {

    @Bindable
    private int activityStatus;
    @Bindable
    private String theme;
    @Bindable
    private String activityType;
    @Bindable
    private int activityNumber;
    @Bindable
    private int activityTime;
    @Bindable
    private String activityContent;
    @Bindable
    private int participateSum;
    @Bindable
    private int initiatingTime;
    @Bindable
    private String pictureUrls;
    @Bindable
    private String soundUrl;
    @Bindable
    private String userName;
    @Bindable
    private String userPhoto;


    /**
     * Returns userPhoto prefixed with AppConfig.HOST_URL, so userPhoto is kept as a path relative
     * to that host. When userPhoto is null, the result ends in the text "null" rather than being
     * empty.
     */
    public String getUserPhoto() {
        return AppConfig.HOST_URL+userPhoto;
    }
    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus=activityStatus;
        // Each setter stores the value before notifying, so a listener that calls the getter in
        // response already sees the new value.
        notifyPropertyChanged(BR.activityStatus);
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme=theme;
        notifyPropertyChanged(BR.theme);
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType=activityType;
        notifyPropertyChanged(BR.activityType);
    }

    public int getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(int activityTime) {
        this.activityTime=activityTime;
        notifyPropertyChanged(BR.activityTime);
    }

    public int getActivityNumber() {
        return activityNumber;
    }

    public void setActivityNumber(int activityNumber) {
        this.activityNumber=activityNumber;
        notifyPropertyChanged(BR.activityNumber);
    }

    public String getActivityContent() {
        return activityContent;
    }

    public void setActivityContent(String activityContent) {
        this.activityContent=activityContent;
        notifyPropertyChanged(BR.activityContent);
    }

    public int getParticipateSum() {
        return participateSum;
    }

    public void setParticipateSum(int participateSum) {
        this.participateSum=participateSum;
        notifyPropertyChanged(BR.participateSum);
    }

    public int getInitiatingTime() {
        return initiatingTime;
    }

    public void setInitiatingTime(int initiatingTime) {
        this.initiatingTime=initiatingTime;
        notifyPropertyChanged(BR.initiatingTime);
    }

    public String getPictureUrls() {
        return pictureUrls;
    }

    public void setPictureUrls(String pictureUrls) {
        this.pictureUrls=pictureUrls;
        notifyPropertyChanged(BR.pictureUrls);
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl=soundUrl;
        notifyPropertyChanged(BR.soundUrl);
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName=userName;
        notifyPropertyChanged(BR.userName);
    }

    /**
     * Notifies BR.userPhoto; a bound view then reads the prefixed value from getUserPhoto, not the
     * raw path.
     */
    public void setUserPhoto(String userPhoto) {
        this.userPhoto=userPhoto;
        notifyPropertyChanged(BR.userPhoto);
    }

    public JoinInfo getJoinInfo() {
        return joinInfo;
    }

    public void setJoinInfo(JoinInfo joinInfo) {
        this.joinInfo = joinInfo;
        notifyPropertyChanged(BR.joinInfo);
    }

    /**
     * 该活动产生的聚合名称
     */
    public AggregatorModel aggregatorModel = new AggregatorModel();


    /**
     * The getter and setter for this field appear above. The setter notifies BR.joinInfo, but
     * changing fields inside the JoinInfo object notifies nothing.
     */
    @Bindable
    private JoinInfo joinInfo;

    /**
     *是否通过
     */
    @Bindable
    private String passed;


    public String getPassed() {
        return passed;
    }

    public void setPassed(String passed) {
        this.passed = passed;
        notifyPropertyChanged(BR.passed);
    }


    /**
     * 活动的所在群类型
     * 1.城市聚合
     * 2.全国聚合
     * 3.组织聚合
     * 4.全部
     * -1未定义
     */
    public int groupTpye;
    /**
     * 组织聚合的组织群名称
     */
    public String groupText = "";

    /**
     * userId
     */
    public int userId;

    /**
     * 路程
     */
    public String myLocation;

    public int id;

    // 城市id
    public int stationId;

    @Bindable
    private PointDonateBloodModel pointDonateBlood;

    public PointDonateBloodModel getPointDonateBlood() {
        return pointDonateBlood;
    }

    public void setPointDonateBlood(PointDonateBloodModel pointDonateBlood) {
        this.pointDonateBlood = pointDonateBlood;
        // As with joinInfo, only replacing the whole PointDonateBloodModel notifies; editing its
        // fields does not.
        notifyPropertyChanged(BR.pointDonateBlood);
    }

    /**
     * This is an inner non-static class, so each instance belongs to an enclosing
     * BloodSquareActivityModel. participateTime is a long, while the ids are ints.
     */
    public class JoinInfo {
        public int activityId;
        public int id;
        public int participateStatus;
        public long participateTime;
        public int userId;
    }

    /**
     * This inner non-static class describes the donation point linked to the activity; createTime
     * is held as an int.
     */
    public class PointDonateBloodModel {
        public int areaId;
        public int createTime;
        public int id;
        public String pointAddress;
        public String pointLocation;
        public String pointName;
        public String pointTele;
        public String pointDescription;
        public int stationId;


    }


}
