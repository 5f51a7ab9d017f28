/*
 * Describes one day of appointment availability: the date string, two capacity numbers, a weekday
 * number, holiday and stop flags, an optional tip text and a point id. It derives a short status
 * label for display and a separate yes/no answer on whether the day can be booked.
 */
package cn.fenrivo.blood.model;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.text.TextUtils;

import cn.fenrivo.blood.common.DateTimeUtils;
import cn.fenrivo.blood.model.base.BaseModel;

public class AppointmentDateInfoModel extends BaseModel{

    private String appointDate;
    private int enableAppointCount;
    @Bindable
    private int availableAppointCount;
    private int week;
    private boolean holiday;
    private boolean stop;
    private String tipText;
    private long pointId;

    public ObservableBoolean obsSelect = new ObservableBoolean(false);

    public String getTipText()
    {
        return tipText;
    }

    public void setTipText(String tipText)
    {
        this.tipText = tipText;
    }

    public long getPointId()
    {
        return pointId;
    }

    public void setPointId(long pointId)
    {
        this.pointId = pointId;
    }

    public String getAppointDate() {
        return appointDate;
    }

    public void setAppointDate(String appointDate) {
        this.appointDate = appointDate;
    }

    public int getEnableAppointCount() {
        return enableAppointCount;
    }

    public void setEnableAppointCount(int enableAppointCount) {
        this.enableAppointCount = enableAppointCount;
    }

    public int getAvailableAppointCount()
    {
        return availableAppointCount;
    }

    public void setAvailableAppointCount(int availableAppointCount)
    {
        this.availableAppointCount = availableAppointCount;
    }

    public int getWeek() {
        return week;
    }

    public String getWeekStr(){
        // Turns the stored weekday number into display text through DateTimeUtils.
        return DateTimeUtils.getWeekStrByInt(week);
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public boolean isHoliday() {
        return holiday;
    }

    public void setHoliday(boolean holiday) {
        this.holiday = holiday;
    }

    public boolean isStop()
    {
        return stop;
    }

    public void setStop(boolean stop)
    {
        this.stop = stop;
    }

    /**
     * 可预约状态
     */
    public String getFormatString(){
        // This default stays when no branch below matches, which happens when
        // availableAppointCount is zero or negative.
        String result = "预约已满";

        // The checks run in priority order: tip text, then stop, then holiday, then the remaining
        // count. With stop true and a count of 5 the result is "暂停预约". With no tip, no stop, no
        // holiday and a count of 3 it is "余3人".
        if(!TextUtils.isEmpty(tipText)){
            result = tipText;
        }else if(stop){
            result = "暂停预约";
        }else if(holiday){
            result = "今天休息";
        }else if(availableAppointCount > 0){
            result = "余" + availableAppointCount + "人";
        }

        return result;
    }

    /**
     * 是否可以预约
     */
    public boolean isValidete(){
        boolean result = true;

        // Booking is allowed only when the day is neither a holiday nor stopped and the count is
        // above zero. tipText and enableAppointCount are not consulted, so a day that shows a tip
        // can still be bookable.
        if(holiday || stop || availableAppointCount <= 0){
            result = false;
        }

        return result;
    }
}
