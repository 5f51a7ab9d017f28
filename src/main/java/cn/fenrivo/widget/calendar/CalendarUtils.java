/*
 * Small Calendar helpers: wrap a Date in a Calendar for the default zone and locale, and test two
 * Calendars for the same year and day of year.
 */
package cn.fenrivo.widget.calendar;

import java.util.Calendar;
import java.util.Date;

/**
 * 日历工具
 */
public class CalendarUtils {

    /**
     * 取得指定时间的 Calendar
     */
    public static Calendar getInstance(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * 两个时间是否在同一天（年、月、日相同）
     */
    public static boolean isSameDay(Calendar a, Calendar b) {
        // Matching YEAR plus DAY_OF_YEAR equals matching year, month and day, each read in that
        // Calendar's own zone.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
