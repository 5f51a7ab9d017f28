/*
 * Percent-encodes a string as UTF-8 form data, so spaces become "+". Null gives an empty string,
 * and if the charset lookup fails the raw input is returned.
 */
package cn.fenrivo.widget.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL 编码（UTF-8）。
 */
public class UrlCodeUtils {

    public static String toURLEncoded(String str) {
        if (str == null) return "";
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }
}
