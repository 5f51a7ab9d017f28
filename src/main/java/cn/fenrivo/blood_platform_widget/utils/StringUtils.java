/*
 * Static helpers for strings: cutting a string down to a prefix, mapping the digits 1 to 7 to
 * Chinese characters, and masking a range with a repeated replacement. The methods share no state.
 * getChildString and changeStringContent return an empty string for null or empty input, while
 * getChinese needs a non-null argument.
 */
package cn.fenrivo.blood_platform_widget.utils;

import android.text.TextUtils;

public class StringUtils {

    /**
     * Returns the first length characters, or the source itself when it is no longer than that.
     * For example, ("abcdef", 3) gives "abc" and ("ab", 3) gives "ab". A negative length on a
     * non-empty source throws StringIndexOutOfBoundsException from copyValueOf.
     */
    public static String getChildString(String source, int length) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        if (source.length() > length) {
            return String.copyValueOf(source.toCharArray(), 0, length);
        } else {
            return source;
        }
    }

    /**
     * Replaces each digit from 1 to 6 with its Chinese numeral and 7 with 天. All other characters
     * are copied unchanged, so "135x" becomes "一三五x". A null argument throws NullPointerException.
     */
    public static String getChinese(String string){
        StringBuilder sb = new StringBuilder();

        for (int i=0; i<string.length(); i++) {

            char character = string.charAt(i);
            switch (character){
                case '1':
                    sb.append("一");
                    break;
                case '2':
                    sb.append("二");
                    break;
                case '3':
                    sb.append("三");
                    break;
                case '4':
                    sb.append("四");
                    break;
                case '5':
                    sb.append("五");
                    break;
                case '6':
                    sb.append("六");
                    break;
                case '7':
                    sb.append("天");
                    break;
                default:
                    sb.append(character);
                    break;
            }
        }
        return sb.toString();
    }


    /**
     * Replaces the range from begin to end with replaceStr repeated end minus begin times. For
     * example, ("13812345678", 3, 7, "*") gives "138****5678". A multi-character replaceStr makes
     * the result longer: ("abcd", 1, 3, "xy") gives "axyxyd".
     */
    public static String changeStringContent(String s, int begin, int end, String replaceStr) {
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(replaceStr)){
            return "";
        }

        StringBuffer sb = new StringBuffer();

        // The count comes from end, not from the string length. If end goes past the string,
        // StringBuilder.replace clamps the range but still inserts every repeat, so ("abc", 1, 5,
        // "*") gives "a****". A begin that is negative, past the length, or greater than end
        // throws StringIndexOutOfBoundsException.
        for (int i=0; i<end-begin; i++){
            sb.append(replaceStr);
        }
        // 只替换 [begin, end) 区间内的字符
        return new StringBuilder(s).replace(begin, end, sb.toString()).toString();
    }
}
