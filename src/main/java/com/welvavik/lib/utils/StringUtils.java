/*
 * Small string helpers used across the library: truncating to a length, turning weekday digits
 * into Chinese characters, shortening counts to units of ten thousand, masking part of a string,
 * checking for a signed digit string and lower-casing. Each method is static and independent; null
 * or empty input gives "" in getChildString, changeStringContent and toLower.
 */
package com.welvavik.lib.utils;

import android.text.TextUtils;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 功能描述：字符串常用工具
 */
public class StringUtils {

    /**
     * @param data   源数据
     * @param length 转换数据长度
     * @return 0 转换数据
     */
    public static String getChildString(String data, int length) {
        if (TextUtils.isEmpty(data)) {
            data = "";
        } else {
            // Only longer strings are cut, so "abcdef" with length 3 gives "abc" while "ab" is
            // returned as is.
            if (data.length() > length) {
                data = String.copyValueOf(data.toCharArray(), 0, length);
            }
        }
        return data;
    }

    /**
     * 将数字1-7转换为汉字，7转换为“天”。
     */
    public static String getChinese(String data) {
        StringBuilder stringBuilder = new StringBuilder();
        // Digits 1 to 6 become Chinese numerals and 7 becomes the day character, so "135" gives
        // "一三五"; any other character, such as '0' or '8', is copied unchanged.
        for (int i = 0; i < data.length(); i++) {
            char item = data.charAt(i);
            switch (item) {
                case '1':
                    stringBuilder.append("一");
                    break;
                case '2':
                    stringBuilder.append("二");
                    break;
                case '3':
                    stringBuilder.append("三");
                    break;
                case '4':
                    stringBuilder.append("四");
                    break;
                case '5':
                    stringBuilder.append("五");
                    break;
                case '6':
                    stringBuilder.append("六");
                    break;
                case '7':
                    stringBuilder.append("天");
                    break;
                default:
                    stringBuilder.append(item);
                    break;
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 数值转换为以万为单位，保留一位小数
     * eg:11111->1.1
     *
     * @param data 数值
     * @return 转换后的字符串
     */
    public static String digitalConversionMillionString(int data) {
        String dataStr = String.valueOf(data);
        //如果大于4位数字
        if ((data < 0 ? dataStr.length() - 1 : dataStr.length()) > 4) {
            //得到最后四位数字
            String lastFourDigits = dataStr.subSequence(dataStr.length() - 4, dataStr.length()).toString();
            // Everything before the last four digits is the ten-thousands part, and only the first
            // of those four digits is kept with no rounding: 11111 gives "1.1", 19999 gives "1.9",
            // -12345 gives "-1.2".
            String tenThousands = dataStr.substring(0, dataStr.length() - 4);
            char[] end = lastFourDigits.toCharArray();
            dataStr = tenThousands + "." + end[0];
        }
        return dataStr;
    }

    /**
     * 用替换字符隐藏一部分字符串内容
     * eg:abcdef, 1, 4, "*" -> a***ef
     *
     * @param dataStr    完整的字符串
     * @param star       开始隐藏下标
     * @param end        结束隐藏下标
     * @param replaceStr 替换字符
     * @return 隐藏后的字符串
     */
    public static String changeStringContent(String dataStr, int star, int end, String replaceStr) {
        if (!TextUtils.isEmpty(dataStr) && !TextUtils.isEmpty(replaceStr)) {
            // The span [star, end) is replaced by end - star copies of replaceStr; star and end
            // must lie within the string's length or substring throws.
            return dataStr.substring(0, star) + getReplaceStringBuff(end - star, replaceStr) + dataStr.substring(end);
        } else {
            return "";
        }
    }

    /*
    产生由range个replaceStr组成的替换字符串
    */
    private static String getReplaceStringBuff(int range, String replaceStr) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < range; i++) {
            stringBuffer.append(replaceStr);
        }
        return stringBuffer.toString();
    }

    /**
     * 是否为数字
     *
     * @param str 输入字符串
     */
    public static boolean isNumeric(String str) {
        // The digits are optional, so the empty string and a lone "+" or "-" also match.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    /**
     * 转换字符串，指定小写
     *
     * @param data 输入字符串
     * @return 0 转换后的字符串
     */
    public static String toLower(String data) {
        if (!TextUtils.isEmpty(data)) {
            // Locale.US keeps the result the same on devices with locale-specific case rules.
            data = data.toLowerCase(Locale.US);
        } else {
            data = "";
        }
        return data;
    }
}
