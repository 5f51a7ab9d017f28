/*
 * Percent-encodes and decodes strings as UTF-8 using URLEncoder and URLDecoder. Null or empty
 * input, and any error thrown during conversion, both yield an empty string.
 */
package com.welvavik.lib.oknet;

import android.text.TextUtils;

import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * URL编码和解码工具类
 */

public class UrlEncode {
    /**
     * URL编码,Encode默认为UTF-8
     */
    public static String encode(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String data = "";
        try {
            // Form encoding turns a space into "+", e.g. "a b" becomes "a+b".
            data = URLEncoder.encode(url, "UTF-8");
        } catch (Throwable e) {
        }
        return data;
    }

    /**
     * URL解码
     */
    public static String decode(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String data = "";
        try {
            // A malformed % sequence throws, and the catch turns that into an empty result.
            data = URLDecoder.decode(url, "UTF-8");
        } catch (Throwable e) {
        }
        return data;
    }
}
