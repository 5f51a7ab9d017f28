/*
 * Wraps a CalendarView in a full-width popup; when the user picks a date it is formatted, passed
 * to the listener if one is set, and the popup closes.
 */
package cn.fenrivo.widget.picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.PopupWindow;

import java.util.Locale;

/**
 * Popup with a month calendar; picking a day reports it as "yyyy-MM-dd" and closes the popup.
 */
public class CalendarPopupWindow extends PopupWindow {

    public interface OnCalenderSelectListener {
        void onCalenderSelect(String data);
    }

    private OnCalenderSelectListener onCalenderSelectListener;

    public CalendarPopupWindow(Context context) {
        super(context);
        CalendarView calendarView = new CalendarView(context);
        calendarView.setBackgroundColor(Color.WHITE);
        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            if (onCalenderSelectListener != null) {
                // CalendarView months are zero-based, hence month + 1: month 0 and day 7 end in
                // -01-07. The fields are zero-padded, with the year to four digits.
                onCalenderSelectListener.onCalenderSelect(
                        String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
            // Dismisses on every pick, even when no listener is set.
            dismiss();
        });
        setContentView(calendarView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background together with outside touchability lets a tap outside the popup
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnCalenderSelectListener(OnCalenderSelectListener listener) {
        this.onCalenderSelectListener = listener;
    }
}
