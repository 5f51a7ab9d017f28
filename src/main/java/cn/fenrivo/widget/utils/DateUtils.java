/*
 * Formats dates and converts date text between patterns with SimpleDateFormat in the Chinese
 * locale, creating a new formatter on each call.
 */
package cn.fenrivo.widget.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化。
 */
public class DateUtils {

    public static String format(Date date, String pattern) {
        // A null date gives "" instead of throwing.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** 把 from 格式的日期文本转为 to 格式，解析失败原样返回 */
    public static String format(String date, String from, String to) {
        if (date == null) return "";
        try {
            // SimpleDateFormat.parse reads from the start of the text and ignores anything after
            // the matched part. Text it cannot parse is returned as it was.
            return format(new SimpleDateFormat(from, Locale.CHINA).parse(date), to);
        } catch (ParseException e) {
            return date;
        }
    }

    public static int getYear(Date date) {
        Calendar c = Calendar.getInstance();
        // Uses the device's default time zone and calendar.
        c.setTime(date);
        return c.get(Calendar.YEAR);
    }

    /** 今天，yyyyMMdd */
    public static String getCurrentDate() {
        return format(new Date(), "yyyyMMdd");
    }
}
