/*
 * Holds the form for creating an activity and keeps a submit flag in step with it. The four bound
 * strings and the agreement flag each override set to call verifyData. verifyData turns isClick on
 * only when the theme, time text, number text and donation-point name are all non-empty and
 * isAgree is true. The bound UI state is transient, while the time, point id, content and URLs are
 * plain fields with accessors. getTheme and getActivityNumber read from the bound strings rather
 * than from the private fields.
 */
package cn.fenrivo.blood.model;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;

import cn.fenrivo.blood.viewmodel.BindableString;
import cn.fenrivo.widget.utils.StringUtils;

public class SquareMakeActivityModel extends BaseObservable {
    /**
     * Overriding set makes every agreement toggle re-check the form.
     */
    public transient ObservableBoolean isAgree = new ObservableBoolean(false) {
        @Override
        public void set(boolean value) {
            super.set(value);
            verifyData();
        }
    };
    /**
     * Derived state that only verifyData writes.
     */
    public transient ObservableBoolean isClick = new ObservableBoolean(false);

    private String theme = "";//活动主题
    /**
     * Boxed types stay null until set, which tells an unset value apart from zero.
     */
    private Long activityTime = null;//活动时间
    private Integer activityNumber = null;//活动人数
    private Integer pointDonateBloodId = null;//捐血点ID
    private String activityContent ="";//活动内容
    private String pictureUrls="";//图片URL地址
    private String soundUrl="";//声音地址

    public transient BindableString oTheme = new BindableString(){
        @Override
        public void set(String _value) {
            super.set(_value);
            verifyData();
        }
    };
    public transient BindableString activityTimeStr = new BindableString(){
        @Override
        public void set(String _value) {
            super.set(_value);
            verifyData();
        }
    };
    public transient BindableString activityNumberStr = new BindableString(){
        @Override
        public void set(String _value) {
            super.set(_value);
            verifyData();
        }
    };
    public transient BindableString pointDonateName = new BindableString(){
        @Override
        public void set(String _value) {
            super.set(_value);
            verifyData();
        }
    };

    /**
     * Returns the bound text, not the theme field.
     */
    public String getTheme() {
        return oTheme.get();
    }

    public void setActivityTime(Long activityTime) {
        this.activityTime = activityTime;
    }

    public Long getActivityTime() {
        return activityTime;
    }

    /**
     * The text takes priority over the field: e.g. "30" returns 30, while null or empty text falls
     * back to activityNumber; non-numeric text makes Integer.parseInt throw NumberFormatException.
     */
    public Integer getActivityNumber() {
        if( !"".equals(activityNumberStr.get()) && activityNumberStr.get() != null )
            return Integer.parseInt(activityNumberStr.get());
        return activityNumber;
    }

    public Integer getPointDonateBloodId() {
        return pointDonateBloodId;
    }

    public void setPointDonateBloodId(Integer pointDonateBloodId) {
        this.pointDonateBloodId = pointDonateBloodId;
    }

    public String getPictureUrls() {
        return pictureUrls;
    }

    public void setPictureUrls(String pictureUrls) {
        this.pictureUrls = pictureUrls;
    }

    public String getActivityContent() {
        return activityContent;
    }

    public void setActivityContent(String activityContent) {
        this.activityContent = activityContent;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public BindableString getPointDonateName() {
        return pointDonateName;
    }

    @Override
    public String toString() {
        return "SquareMakeActivityModel [theme=" + getTheme() + ", activityTime=" + activityTime
                + ", activityNumber=" + getActivityNumber() + ", pointDonateBloodId=" + pointDonateBloodId
                + ", activityContent=" + activityContent + ", pictureUrls=" + pictureUrls + ", soundUrl="
                + soundUrl + "]";
    }

    /**
     * Runs after super.set in each overridden setter, so it sees the new value; e.g. with every
     * field filled and isAgree true, clearing the theme sets isClick false. The plain fields such
     * as activityTime and pointDonateBloodId are not checked, only the bound text.
     */
    private void verifyData(){
        if( StringUtils.isEmpty(oTheme.get())
                || StringUtils.isEmpty(activityTimeStr.get())
                || StringUtils.isEmpty(activityNumberStr.get())
                || StringUtils.isEmpty(pointDonateName.get())
                || !isAgree.get() )
            isClick.set(false);
        else
            isClick.set(true);
    }
}
