/*
 * Wraps android.util.Log under one fixed tag. The i, d and one-argument e calls print only while
 * isDebug is true, and String.valueOf turns a null message into "null".
 */
package cn.fenrivo.widget.utils;

import android.util.Log;

/**
 * 日志工具，统一 TAG。
 */
public class LogUtils {

    public static final String TAG = "blood";
    public static boolean isDebug = true;

    public static void i(Object msg) {
        if (isDebug) Log.i(TAG, String.valueOf(msg));
    }

    public static void d(Object msg) {
        if (isDebug) Log.d(TAG, String.valueOf(msg));
    }

    public static void e(Object msg) {
        if (isDebug) Log.e(TAG, String.valueOf(msg));
    }

    /**
     * Logs even when isDebug is false, and attaches the throwable's stack trace.
     */
    public static void e(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }
}
