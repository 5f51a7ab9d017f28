/*
 * Backs the offline view with two fixed strings and a replaceable click listener.
 */
package cn.fenrivo.blood.model;

import android.databinding.BaseObservable;
import android.view.View;

/**
 * Texts and retry action of the "no network" view (view_no_internet).
 */
public class InternetErrorModel extends BaseObservable {
    /**
     * The texts are final constants, so every instance shows the same words.
     */
    private final String firstText = "网络连接失败";
    private final String secondText = "请检查网络后点击屏幕重试";
    private View.OnClickListener clickListener;

    public String getFirstText() {
        return firstText;
    }

    public String getSecondText() {
        return secondText;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // notifyChange refreshes every bound property, so a listener set after binding still
        // reaches the view.
        notifyChange();
    }
}
