/*
 * Date formatting and relative-time helpers built on SimpleDateFormat, using the China locale and
 * the default time zone. Numeric timestamps pass through toMillis, so both seconds and
 * milliseconds are accepted. String times pass through parse, which tries three patterns in turn.
 * friendlyTimeByLong measures time elapsed since now, while friendlyTimeDate compares calendar
 * days.
 */
package com.welvavik.lib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：格式化和“刚刚 / x分钟前 / 昨天”式的友好时间。
 * 传入的时间戳小于 1e11 时按秒处理，否则按毫秒。
 */
public class DateUitls {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private static long toMillis(long time) {
        // Values below 1e11 are read as seconds, so 1,500,000,000 becomes 1,500,000,000,000 ms,
        // while a 13-digit millisecond value passes through unchanged. Millisecond times from the
        // first three years after 1970 would be misread as seconds.
        return time < 100000000000L ? time * 1000L : time;
    }

    public static String getDateTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** 解析 "yyyy-MM-dd HH:mm:ss"、"yyyy-MM-dd HH:mm" 或 "yyyy-MM-dd"，失败返回 null */
    public static Date parse(String time) {
        if (time == null) return null;
        // T separators and slashes are normalised first, so text shaped like yyyy/MM/ddTHH:mm
        // parses with the second pattern.
        String s = time.trim().replace('T', ' ').replace('/', '-');
        // Patterns are tried longest first. parse ignores trailing text, so a full timestamp never
        // falls through to a shorter pattern, and a date-only string fails the first two before
        // matching the third.
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(p, Locale.CHINA).parse(s);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** 距现在超过一天（毫秒时间戳） */
    public static boolean outOfOneDay(long time) {
        // toMillis also accepts a seconds value here.
        return System.currentTimeMillis() - toMillis(time) > DAY;
    }

    /** 刚刚 / x分钟前 / x小时前 / x天前，超过 30 天为 yyyy-MM-dd */
    public static String friendlyTimeByLong(long time) {
        // Zero or a negative value gives an empty string. A future time produces a negative diff
        // and so reads as 刚刚.
        if (time <= 0) return "";
        long t = toMillis(time);
        long diff = System.currentTimeMillis() - t;
        if (diff < MINUTE) return "刚刚";
        // Integer division floors the result: 59.9 minutes gives 59分钟前, and 119 minutes falls to
        // the next line as 1小时前.
        if (diff < HOUR) return diff / MINUTE + "分钟前";
        if (diff < DAY) return diff / HOUR + "小时前";
        if (diff < 30 * DAY) return diff / DAY + "天前";
        // At 30 days or more, relative text stops and the plain date is shown.
        return getDateTime(t, "yyyy-MM-dd");
    }

    /** 今天 HH:mm / 昨天 HH:mm / MM-dd HH:mm（今年）/ yyyy-MM-dd */
    public static String friendlyTimeDate(Date date) {
        if (date == null) return "";
        Calendar now = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        long dayNow = startOfDay(now.getTimeInMillis());
        long dayThen = startOfDay(date.getTime());
        // Both ends are midnight in the default zone, so this counts calendar days crossed: 23:50
        // yesterday read at 00:10 today gives 昨天, though only 20 minutes apart. A future date
        // gives a negative count and falls through to the year checks.
        long days = (dayNow - dayThen) / DAY;
        if (days == 0) return "今天 " + getDateTime(date.getTime(), "HH:mm");
        if (days == 1) return "昨天 " + getDateTime(date.getTime(), "HH:mm");
        if (now.get(Calendar.YEAR) == c.get(Calendar.YEAR)) return getDateTime(date.getTime(), "MM-dd HH:mm");
        return getDateTime(date.getTime(), "yyyy-MM-dd");
    }

    public static String friendlyTimeDateByLong(long time) {
        return time <= 0 ? "" : friendlyTimeDate(new Date(toMillis(time)));
    }

    /** 截取时间文本：今年的去掉年份和秒（MM-dd HH:mm），往年的只留日期 */
    public static String interceptionDataTime(String time) {
        Date date = parse(time);
        // Unparsable text is returned unchanged, and null becomes an empty string.
        if (date == null) return time == null ? "" : time;
        Calendar c = Calendar.getInstance();
        // The current year is read before setTime reuses the same Calendar for the parsed date.
        int year = c.get(Calendar.YEAR);
        c.setTime(date);
        return c.get(Calendar.YEAR) == year ? getDateTime(date.getTime(), "MM-dd HH:mm")
                : getDateTime(date.getTime(), "yyyy-MM-dd");
    }

    private static long startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
