package cn.fenrivo.blood.common;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date formatting and calendar arithmetic.
 */
public class DateTimeUtils {
    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_DATE = "yyyy-MM-dd";
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    // patterns a stored date may have
    private static final String[] PARSE_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "yyyy/MM/dd"};

    /**
     * Formats a time in milliseconds; a null or empty format means yyyy-MM-dd HH:mm.
     */
    public static String getDateTime(long millis, String format) {
        return getDateTime(new Date(millis), format);
    }

    public static String getDateTime(long millis) {
        return getDateTime(millis, null);
    }

    /**
     * Formats a time in seconds (10 digits, as the models keep it in an int), like getCurDateInt10.
     */
    public static String getDateTime(int seconds, String format) {
        return getDateTime(seconds * 1000L, format);
    }

    public static String getDateTime(int seconds) {
        return getDateTime(seconds, null);
    }

    /**
     * Formats date shifted by amount of the Calendar field; "" for a null date.
     */
    public static String getDateTime(Date date, String format, int field, int amount) {
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return getDateTime(calendar.getTime(), format);
    }

    private static String getDateTime(Date date, String format) {
        if (TextUtils.isEmpty(format)) {
            format = DEFAULT_FORMAT;
        }
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    public static String getCurDateTime() {
        return getCurDateTime(DEFAULT_FORMAT);
    }

    public static String getCurDateTime(String format) {
        return getDateTime(System.currentTimeMillis(), format);
    }

    /**
     * The current time in seconds (10 digits).
     */
    public static int getCurDateInt10() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /**
     * The date part (yyyy-MM-dd) of a stored date text; other texts are returned as they are.
     */
    public static String getDateTimeString(String text) {
        Date date = parseAny(text);
        return date == null ? text : getDateTime(date, FORMAT_DATE);
    }

    public static Date parse(String text, String format) throws ParseException {
        return new SimpleDateFormat(format, Locale.CHINA).parse(text);
    }

    public static Date addMonth(Date date, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }

    /**
     * Number of days of the month, e.g. ("2016", "02") gives "29".
     */
    public static String getLastDayOfMonth(String year, String month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Integer.parseInt(year.trim()), Integer.parseInt(month.trim()) - 1, 1);
        return String.valueOf(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * Week day name of a Calendar.DAY_OF_WEEK value (1 = Sunday).
     */
    public static String getWeekStrByInt(int week) {
        return week >= 1 && week <= 7 ? WEEKS[week - 1] : "";
    }

    public static String getWeekStrByCalendar(Calendar calendar) {
        return getWeekStrByInt(calendar.get(Calendar.DAY_OF_WEEK));
    }

    /**
     * Dates (MM.dd) of the six days ending today, oldest first.
     */
    public static List<String> getStringData() {
        List<String> list = new ArrayList<>();
        for (Calendar day : lastSixDays()) {
            list.add(getDateTime(day.getTime(), "MM.dd"));
        }
        return list;
    }

    /**
     * Week day names of the same six days; today is "今天".
     */
    public static List<String> getWeekData() {
        List<String> list = new ArrayList<>();
        List<Calendar> days = lastSixDays();
        for (int i = 0; i < days.size(); i++) {
            list.add(i == days.size() - 1 ? "今天" : getWeekStrByCalendar(days.get(i)));
        }
        return list;
    }

    private static List<Calendar> lastSixDays() {
        List<Calendar> days = new ArrayList<>();
        for (int i = 5; i >= 0; i--) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, -i);
            days.add(day);
        }
        return days;
    }

    /**
     * Whether a card made on date has run past its validity (it lasts the given months and days),
     * or its date cannot be read: its callers take a card as usable only when this is false.
     */
    public static boolean isValidityDate(String date, int months, int days) {
        Date end = endOfValidity(date, months, days);
        return end == null || !new Date().before(end);
    }

    /**
     * The last valid day of a card made on date, formatted; "" when the date cannot be read.
     */
    public static String getDateAffterTime(String date, String format, int months, int days) {
        Date end = endOfValidity(date, months, days);
        return end == null ? "" : getDateTime(end, format);
    }

    private static Date endOfValidity(String date, int months, int days) {
        Date start = parseAny(date);
        if (start == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        calendar.add(Calendar.MONTH, months);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    private static Date parseAny(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        for (String format : PARSE_FORMATS) {
            try {
                return parse(date.trim(), format);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
