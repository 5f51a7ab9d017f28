/*
 * String helpers on top of the parent StringUtils: blank checks, URL matching, whitespace and
 * quote stripping, substrings that tolerate bad bounds, and relative-time text handed off to
 * DateUitls. Most methods treat null input as empty instead of throwing, so callers rarely need
 * their own null checks.
 */
package cn.fenrivo.widget.utils;

import java.util.regex.Pattern;

import com.welvavik.lib.utils.DateUitls;

/**
 * 字符串常用工具：在 com.welvavik.lib.utils.StringUtils 之上加判空、截取、引号处理和友好时间。
 */
public class StringUtils extends com.welvavik.lib.utils.StringUtils {

    /**
     * The whole trimmed string must be http, https or ftp, then "://", then at least one
     * non-whitespace character, with case ignored.
     */
    private static final Pattern URL = Pattern.compile("^(https?|ftp)://[^\\s]+$", Pattern.CASE_INSENSITIVE);
    /**
     * The first alternative, \s*, already covers tabs, carriage returns and newlines, so
     * replaceAll removes every whitespace run. Its empty matches remove nothing.
     */
    private static final Pattern BLANK = Pattern.compile("\\s*|\t|\r|\n");

    /** null、空串或只含空白都算空 */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /** 任一为空即为 true */
    public static boolean isEmptyOr(String... strs) {
        // A null varargs array counts as empty, but a call with no arguments gets an empty array
        // and returns false.
        if (strs == null) return true;
        for (String s : strs) {
            if (isEmpty(s)) return true;
        }
        return false;
    }

    public static boolean isUrl(String str) {
        return !isEmpty(str) && URL.matcher(str.trim()).matches();
    }

    /** 去掉空格、制表符和换行 */
    public static String replaceBlank(String str) {
        return str == null ? "" : BLANK.matcher(str).replaceAll("");
    }

    /**
     * 去掉服务端加在文本外的引号：JSON 对象/数组原样返回；整段是 JSON 字符串（"..."）时去掉外层引号并还原转义；
     * 其余（如拼在地址后的 "path"）去掉所有引号。
     */
    public static String replaceQuotation(String str) {
        if (str == null) return "";
        String s = str.trim();
        if (s.startsWith("{") || s.startsWith("[")) return s;
        // Quotes must sit at both ends, as in "hello", which becomes hello through toJsonString.
        // abc"def" fails this test and becomes abcdef on the next line.
        if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) return toJsonString(s);
        return s.replace("\"", "");
    }

    /** 把以字符串形式返回的 JSON（"{\"a\":1}"）还原为 JSON 文本 */
    public static String toJsonString(String str) {
        if (str == null) return "";
        String s = str.trim();
        if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) {
            s = s.substring(1, s.length() - 1).replace("\\\"", "\"").replace("\\\\", "\\");
        }
        return s;
    }

    /** 从 start 起截取 length 个字符，越界部分舍去 */
    public static String copyStringToLength(String str, int start, int length) {
        // A negative start is clamped on the next line, but end is still computed from the raw
        // start. So start -2 with length 5 gives end 3 and returns the first three characters.
        if (str == null || start >= str.length() || length <= 0) return "";
        int end = Math.min(str.length(), start + length);
        return str.substring(Math.max(0, start), end);
    }

    /** 截取 [start, end) 的字符，越界部分舍去 */
    public static String copyString(String str, int start, int end) {
        if (str == null) return "";
        int e = Math.min(str.length(), end);
        int b = Math.max(0, start);
        // Reversed or out-of-range bounds give an empty string instead of an exception, e.g. start
        // 5 and end 2.
        return b >= e ? "" : str.substring(b, e);
    }

    /**
     * 截取 [start, end) 的字符；oneLine 为 true 时把换行换成空格（用于标题、通知等单行显示）
     */
    public static String getChildString(String str, int start, int end, boolean oneLine) {
        String s = copyString(str, start, end);
        // Each run of CR/LF characters becomes one space, so "a\r\n\nb" turns into "a b".
        return oneLine ? s.replaceAll("[\\r\\n]+", " ") : s;
    }

    /** "yyyy-MM-dd HH:mm:ss" 格式的时间转为“刚刚 / x分钟前 …” */
    public static String friendlyTime(String time) {
        java.util.Date date = DateUitls.parse(time);
        // If no pattern parses, the input comes back unchanged, and null becomes an empty string.
        return date == null ? (time == null ? "" : time) : DateUitls.friendlyTimeByLong(date.getTime());
    }

    /** 毫秒时间转为“刚刚 / x分钟前 …” */
    public static String friendlyTimeByLong(long time) {
        return DateUitls.friendlyTimeByLong(time);
    }
}
