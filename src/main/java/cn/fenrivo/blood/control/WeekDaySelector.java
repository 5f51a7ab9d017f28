/*
 * Shows a strip of seven consecutive days, lets the user pick one, and opens a calendar picker to
 * jump to another date. setDays rebuilds the strip: it fills the three parallel view lists and the
 * mDate and mDayEnabled lists index by index, greys out days outside two to sixteen days from
 * today, and then selects the middle slot. setBackgroudColor highlights a slot and reports its
 * WeekDateModel to the registered OnDateSelectorListener, skipping disabled slots. A date chosen
 * in the calendar flows through updateDays, which recentres the strip on it.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.widget.picker.CalendarPopupWindow;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WeekDaySelector extends LinearLayout {
    private LinearLayout mLone;
    private LinearLayout mLtwo;
    private LinearLayout mLthr;
    private LinearLayout mLfou;
    private LinearLayout mLfiv;
    private LinearLayout mLsix;
    private LinearLayout mLsve;
    private LinearLayout mImg;

    private TextView mDone;
    private TextView mDtwo;
    private TextView mDthr;
    private TextView mDfou;
    private TextView mDfiv;
    private TextView mDsix;
    private TextView mDsve;

    private TextView mWone;
    private TextView mWtwo;
    private TextView mWthr;
    private TextView mWfou;
    private TextView mWfiv;
    private TextView mWsix;
    private TextView mWsve;

    private LinearLayout mLocation;
    private Context mContext;

    /**
     * Parallel lists indexed 0 to 6 by slot: mLL holds the clickable containers, mDD the month.day
     * labels and mWW the weekday labels, all filled in layout order by findView.
     */
    private List<LinearLayout> mLL = null;
    private List<TextView> mDD = null;
    private List<TextView> mWW = null;
    /**
     * Rebuilt by each setDays call: mDate holds the model for each slot and mDayEnabled its
     * enabled flag, at the same indices as the view lists.
     */
    private List<WeekDateModel> mDate = null;
    private List<String> mDayEnabled = null;
    private LLOnClickListener mListener;
    private CalendarPopupWindow calendarPopupWindow;

    public WeekDaySelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        calendarPopupWindow = new CalendarPopupWindow(context);
        LayoutInflater mInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.control_weekdayselector, this, true);
        mContext = context;
        findView();
        mListener = new LLOnClickListener();

        // This highlight is replaced almost at once, since setDays(2) below ends by painting every
        // slot white and highlighting slot 3.
        mLone.setBackgroundColor(getResources().getColor(R.color.theme_color));

        // Starts the strip two days from today, so slot 3, the one selected, is five days ahead.
        // No listener can be registered yet, so this first selection reports nothing.
        setDays(2);
        callBack();
    }

    /**
     * onSelector receives the model of each newly highlighted slot.
     */
    public interface OnDateSelectorListener {
        void onSelector(WeekDateModel mW);

        void onCalendarClick(View v);
    }

    public void setOnDateSelectorLinstener(OnDateSelectorListener l) {
        this.dateSelectorListener = l;
    }

    private OnDateSelectorListener dateSelectorListener;

    /**
     * Shared by all seven containers; maps the clicked container's id to its slot index, in the
     * same order findView adds them.
     */
    private class LLOnClickListener implements OnClickListener {

        @Override
        public void onClick(View mView) {
            switch (mView.getId()) {
                case R.id.week_ll_one:
                    setBackgroudColor(0);
                    break;
                case R.id.week_ll_twos:
                    setBackgroudColor(1);
                    break;
                case R.id.week_ll_thr:
                    setBackgroudColor(2);
                    break;
                case R.id.week_ll_fou:
                    setBackgroudColor(3);
                    break;
                case R.id.week_ll_fiv:
                    setBackgroudColor(4);
                    break;
                case R.id.week_ll_six:
                    setBackgroudColor(5);
                    break;
                case R.id.week_ll_sve:
                    setBackgroudColor(6);
                    break;
                default:
                    break;
            }
        }
    }

    public WeekDaySelector(Context context) {
        this(context, null);
        mContext = context;
    }

    /**
     * Creates the lists and adds the views in slot order, so index x in mLL, mDD and mWW refers to
     * the same day column.
     */
    private void findView() {
        mLL = new ArrayList<LinearLayout>();
        mDD = new ArrayList<TextView>();
        mWW = new ArrayList<TextView>();
        mDate = new ArrayList<WeekDateModel>();
        mDayEnabled = new ArrayList<String>();
        mLone = (LinearLayout) this.findViewById(R.id.week_ll_one);
        mLtwo = (LinearLayout) this.findViewById(R.id.week_ll_twos);
        mLthr = (LinearLayout) this.findViewById(R.id.week_ll_thr);
        mLfou = (LinearLayout) this.findViewById(R.id.week_ll_fou);
        mLfiv = (LinearLayout) this.findViewById(R.id.week_ll_fiv);
        mLsix = (LinearLayout) this.findViewById(R.id.week_ll_six);
        mLsve = (LinearLayout) this.findViewById(R.id.week_ll_sve);
        mImg = (LinearLayout) this.findViewById(R.id.week_ll_img);

        mDone = (TextView) this.findViewById(R.id.week_one_day);
        mDtwo = (TextView) this.findViewById(R.id.week_two_day);
        mDthr = (TextView) this.findViewById(R.id.week_thr_day);
        mDfou = (TextView) this.findViewById(R.id.week_fou_day);
        mDfiv = (TextView) this.findViewById(R.id.week_fiv_day);
        mDsix = (TextView) this.findViewById(R.id.week_six_day);
        mDsve = (TextView) this.findViewById(R.id.week_sve_day);

        mWone = (TextView) this.findViewById(R.id.week_one_date);
        mWtwo = (TextView) this.findViewById(R.id.week_two_date);
        mWthr = (TextView) this.findViewById(R.id.week_thr_date);
        mWfou = (TextView) this.findViewById(R.id.week_fou_date);
        mWfiv = (TextView) this.findViewById(R.id.week_fiv_date);
        mWsix = (TextView) this.findViewById(R.id.week_six_date);
        mWsve = (TextView) this.findViewById(R.id.week_sve_date);

        mLL.add(mLone);
        mLL.add(mLtwo);
        mLL.add(mLthr);
        mLL.add(mLfou);
        mLL.add(mLfiv);
        mLL.add(mLsix);
        mLL.add(mLsve);

        mDD.add(mDone);
        mDD.add(mDtwo);
        mDD.add(mDthr);
        mDD.add(mDfou);
        mDD.add(mDfiv);
        mDD.add(mDsix);
        mDD.add(mDsve);
        mWW.add(mWone);
        mWW.add(mWtwo);
        mWW.add(mWthr);
        mWW.add(mWfou);
        mWW.add(mWfiv);
        mWW.add(mWsix);
        mWW.add(mWsve);
    }

    /**
     * Shifts the start back by three so the chosen date lands in slot 3, the slot setDays selects.
     * Example: a date five days after today gives getDays 5, then setDays(2), and slot 3 is today
     * plus 5.
     */
    public void updateDays(String Date) {
        int days = getDays(Date);
        setDays(days - 3);
    }

    /**
     * addDays is the offset from today of slot 0; slot x shows today plus addDays plus x.
     */
    public void setDays(int addDays) {
        if (mDate != null) {
            mDate.clear();
        }

        if (mDayEnabled != null) {
            mDayEnabled.clear();
        }

        Calendar calendar = Calendar.getInstance();
        // Calendar.add with DAY_OF_WEEK moves the date by whole days, the same as DAY_OF_MONTH.
        calendar.add(Calendar.DAY_OF_WEEK, addDays); // 添加addDays天
        for (int x = 0; x < 7; x++) {
            WeekDateModel w = new WeekDateModel();
            int weekday = calendar.get(Calendar.DAY_OF_WEEK);
            // 第几天(从周日开始)
            int monthday = calendar.get(Calendar.DATE);// 第几天
            int month = calendar.get(Calendar.MONTH) + 1;// 第几月，月份从0开始的，所以要加1
            // The label is unpadded, for example 3.7, while the model below pads to 03 and 07 for
            // its yyyy-MM-dd date string.
            String date = month + "." + monthday;
            mDD.get(x).setText(date);
            mWW.get(x).setText(getWeekDays(weekday));
            mLL.get(x).setOnClickListener(mListener);

            if (monthday < 10) {
                w.setDay("0" + monthday);
            } else {
                w.setDay("" + monthday);
            }
            if (month < 10) {
                w.setMonth("0" + month);
            } else {
                w.setMonth("" + month);
            }
            w.setWeekday("" + getWeekDays(weekday));
            w.setYear("" + calendar.get(Calendar.YEAR));
            // Built as yyyy-MM-dd so getDays can parse it with the same pattern.
            w.setDate(w.getYear() + "-" + w.getMonth() + "-" + w.getDay());
            mDate.add(w);

            // Enabled only when 2 <= getDays <= 16. mDayEnabled holds "true" or "false" per index
            // for setBackgroudColor.
            if (getDays(w.getDate()) > 16) {
                setDateDisabled(mDD.get(x));
                setDateDisabled(mWW.get(x));
                mDayEnabled.add("false");

            } else if (getDays(w.getDate()) < 2) {
                setDateDisabled(mDD.get(x));
                setDateDisabled(mWW.get(x));
                mDayEnabled.add("false");
            } else {
                mDayEnabled.add("true");
                mDD.get(x).setTextColor(getResources().getColor(R.color.font_dynamic_title));
                mWW.get(x).setTextColor(getResources().getColor(R.color.font_dynamic_title));
            }

            calendar.add(Calendar.DAY_OF_MONTH, 1); // 添加1天
        }
        // Selects the middle slot; if that slot is disabled, setBackgroudColor returns early and
        // the previous highlight stays as it was, with no listener call.
        setBackgroudColor(3);
    }

    /**
     * Greys out and disables the label only; the container's click listener stays set, and
     * setBackgroudColor is what ignores clicks on disabled slots.
     */
    private void setDateDisabled(TextView t) {
        t.setTextColor(getResources().getColor(
                R.color.loading_color));
        t.setEnabled(false);
    }

    /**
     * Returns the whole days from today to Datas, negative for past dates. Both sides are parsed
     * from yyyy-MM-dd text, so both sit at local midnight; the millisecond difference divided by
     * 86,400,000 gives, for example, 3 for a date three days ahead. On a parse failure it prints
     * the stack trace and returns 0.
     */
    public int getDays(String Datas) {
        long days = 0;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String SystemcurrentData = df.format(new Date());
        try {
            Date date = df.parse(Datas);

            // 系统当前日期的年月日
            Date currentDate = df.parse(SystemcurrentData);
            days = (date.getTime() - currentDate.getTime()) / (24 * 60 * 60 * 1000);
            return (int) days;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return (int) days;

    }

    /**
     * dayOfWeek is a Calendar.DAY_OF_WEEK value, 1 for Sunday through 7. Anything else gives "".
     */
    private String getWeekDays(int dayOfWeek) {
        String s = "";
        switch (dayOfWeek) {
            case 1:
                s = "周日";
                break;
            case 2:
                s = "周一";
                break;
            case 3:
                s = "周二";
                break;
            case 4:
                s = "周三";
                break;
            case 5:
                s = "周四";
                break;
            case 6:
                s = "周五";
                break;
            case 7:
                s = "周六";
                break;
        }
        return s;
    }

    /**
     * x must be 0 to 6. While mDayEnabled is empty no slot counts as disabled; otherwise a
     * disabled slot is ignored entirely. On success all seven containers turn white, slot x takes
     * the theme color, and its model goes to the listener.
     */
    public void setBackgroudColor(int x) {
        //当此日期无效的话，点击不做任何操作
        if (mDayEnabled != null && !mDayEnabled.isEmpty()) {
            if (mDayEnabled.get(x).equals("false")) { // 无效
                return;
            }
        }
        for (int i = 0; i < 7; i++) {
            mLL.get(i).setBackgroundColor(Color.WHITE);
        }
        mLL.get(x).setBackgroundColor(getResources().getColor(R.color.theme_color));

        if (mDate != null && dateSelectorListener != null) {
            dateSelectorListener.onSelector(mDate.get(x));
        }
    }

    /**
     * monthOfYear from the picker is zero-based, hence the plus one; the resulting year-month-day
     * text goes to updateDays, which recentres the strip.
     */
    CalendarDatePickerDialogFragment.OnDateSetListener listener = new CalendarDatePickerDialogFragment.OnDateSetListener() {

        @Override
        public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
            updateDays(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        }
    };

    /**
     * 点击日历，弹出日历选取器，选取相应日期
     */
    private void callBack() {
        // Each tap builds a new picker limited to today plus 2 through today plus 16, the same
        // window setDays treats as enabled, and preselects the first day of it.
        mImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View mView) {
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);

                // Copies keep c at today so start and end can each be shifted independently.
                Calendar start = (Calendar) c.clone();
                start.add(Calendar.DAY_OF_MONTH, 2);
                Calendar end = (Calendar) c.clone();
                end.add(Calendar.DAY_OF_MONTH, 16);
                //今天+2
                final MonthAdapter.CalendarDay startCalendarDay = new MonthAdapter.CalendarDay(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
                //今天+16
                final MonthAdapter.CalendarDay endCalendarDay = new MonthAdapter.CalendarDay(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));

                CalendarDatePickerDialogFragment cdp = new CalendarDatePickerDialogFragment()
                        .setThemeCustom(R.style.MyBetterPickersRadialTimePickerDialog)
                        .setOnDateSetListener(listener)
                        .setFirstDayOfWeek(Calendar.MONDAY)
                        .setPreselectedDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH))
                        .setDateRange(startCalendarDay, endCalendarDay);

                // Marks the day before today as disabled, built from today's fields with the day
                // lowered by one.
                MonthAdapter.CalendarDay disableday = new MonthAdapter.CalendarDay(year, month, day - 1);
                SparseArray<MonthAdapter.CalendarDay> list = new SparseArray<MonthAdapter.CalendarDay>();
                list.put(0, disableday);

                cdp.setDisabledDays(list);
                // The picker is shown through whatever activity AppManager reports as current,
                // cast to FragmentActivity, so that activity must be one for the show to succeed.
                cdp.show(((FragmentActivity) (AppManager.getAppManager().currentActivity()))
                        .getSupportFragmentManager(), "tag");
            }
        });
    }

    /**
     * Holds one slot's date as strings: year, two-digit month and day, the weekday label, and the
     * combined yyyy-MM-dd date. Being an inner class, each instance keeps a reference to its
     * WeekDaySelector.
     */
    public class WeekDateModel {
        public String date;
        public String day;
        public String month;
        public String weekday;
        public String year;

        public void setDate(String date) {
            this.date = date;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setWeekday(String weekday) {
            this.weekday = weekday;
        }

        public String getDay() {
            return day;
        }

        public String getMonth() {
            return month;
        }

        public String getWeekday() {
            return weekday;
        }

        public String getYear() {
            return year;
        }

        public String getDate() {
            return date;
        }
    }

}
