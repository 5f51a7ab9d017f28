package cn.fenrivo.blood.model;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.text.TextUtils;

import cn.fenrivo.blood.model.base.BaseModel;

/**
 * One bookable time slot of a day at a point.
 */
public class AppointmentTimeModel extends BaseModel {

    private Integer id;
    private String startTime;
    private String endTime;
    private int availableAppointCount;
    private boolean holiday;
    private String tipText;

    public ObservableBoolean obsIsSelect = new ObservableBoolean(false);

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Bindable
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Bindable
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Bindable
    public int getAvailableAppointCount() {
        return availableAppointCount;
    }

    public void setAvailableAppointCount(int availableAppointCount) {
        this.availableAppointCount = availableAppointCount;
    }

    public boolean isHoliday() {
        return holiday;
    }

    public void setHoliday(boolean holiday) {
        this.holiday = holiday;
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    /** The slot as "start-end", as the booking records it. */
    public String getTimeString() {
        return startTime + "-" + endTime;
    }

    /**
     * The slot as shown on the form: the tip when one is set, else "start-end"; empty for a
     * blank slot.
     */
    public String getStandardString() {
        if (!TextUtils.isEmpty(tipText)) {
            return tipText;
        }
        if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            return "";
        }
        return startTime + "-" + endTime;
    }
}
