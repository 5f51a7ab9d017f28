/*
 * City row for a picker list, carrying a display color code and a certified flag that notify bound
 * views when set, plus plain public fields.
 */
package cn.fenrivo.blood.model;

import android.databinding.Bindable;

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.model.base.BaseModel;

public class ChooseCityModel extends BaseModel {

    /**
     * Codes passed to setColor; color starts at COLOR_NORMAL.
     */
    public static final int COLOR_NORMAL = 0;
    public static final int COLOR_GREEN = 1;
    public static final int COLOR_GRAY = 2;

    /**
     * These three public fields are assigned directly and trigger no binding updates.
     */
    public boolean firstInSection = false;
    public String city;
    public int stationId;
    private boolean certified = false;
    private int color = COLOR_NORMAL;

    @Bindable
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        notifyPropertyChanged(BR.color);
    }

    @Bindable
    public boolean getCertified() {
        return certified;
    }

    public void setCertified(boolean certified) {
        this.certified = certified;
        notifyPropertyChanged(BR.certified);
    }


}
