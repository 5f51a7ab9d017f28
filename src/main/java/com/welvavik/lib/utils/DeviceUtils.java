/*
 * Static helpers that read device and app state through Android system services: pixel conversion,
 * screen size, user agent, device id, network type, process importance and soft keyboard control.
 * Each service lookup checks for a null manager, and most helpers return an empty string or false
 * instead of throwing when data is missing.
 */
package com.welvavik.lib.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

/**
 * 设备信息：屏幕、网络类型、UA、前后台状态、软键盘。
 */
public class DeviceUtils {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3 dp at
        // density 1.5 is 4.5 + 0.5 = 5, not 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 尺寸资源（R.dimen.*）的像素值 */
    public static int dip2Dimension(int dimenResId, Context context) {
        // Takes a dimension resource id, not a dp value. getDimensionPixelSize rounds to whole
        // pixels and gives at least 1 px for any nonzero size.
        return context.getResources().getDimensionPixelSize(dimenResId);
    }

    public static DisplayMetrics getScreenPix(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /** {宽, 高}（px） */
    public static int[] getScreenSize(Activity activity) {
        // A null activity gives null, not an array.
        if (activity == null) return null;
        DisplayMetrics dm = getScreenPix(activity);
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /** 系统 HTTP UA */
    public static String getUserAgent(Context context) {
        String ua = System.getProperty("http.agent");
        // An unset property gives an empty string.
        return ua == null ? "" : ua;
    }

    /** 设备标识；无权限或取不到时为空串 */
    @SuppressWarnings("deprecation")
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId needs the phone-state permission. Without it, the SecurityException
            // caught below turns the result into an empty string.
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (SecurityException | UnsupportedOperationException e) {
            return "";
        }
    }

    /** "WIFI"、"2G"、"3G"、"4G"、"MOBILE"，无网络时为空串 */
    @SuppressWarnings("deprecation")
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return "";
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return "WIFI";
        // A connected network that is neither Wi-Fi nor mobile, such as Ethernet, returns the
        // system's type name rather than one of the listed strings.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) return info.getTypeName();
        // Mobile subtypes map to generations. LTE is the only 4G entry, and anything not listed
        // counts as MOBILE.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            default:
                return "MOBILE";
        }
    }

    /** 本应用是否在前台 */
    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am == null ? null : am.getRunningAppProcesses();
        if (list == null) return false;
        for (ActivityManager.RunningAppProcessInfo p : list) {
            // Matches only the process named exactly after the package; ":suffix" processes are
            // not checked here.
            if (p.processName.equals(context.getPackageName())) {
                // Only IMPORTANCE_FOREGROUND counts. Visible or service importance levels return
                // false.
                return p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /** 包名为 packageName 的应用是否有进程在运行 */
    public static boolean isRunningApp(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am == null ? null : am.getRunningAppProcesses();
        if (list == null) return false;
        for (ActivityManager.RunningAppProcessInfo p : list) {
            // Counts the main process and any "package:suffix" process. The colon stops "com.a"
            // from matching "com.ab".
            if (p.processName.equals(packageName) || p.processName.startsWith(packageName + ":")) return true;
        }
        return false;
    }

    /** 显示或收起软键盘 */
    public static void keyWordShow(boolean show, Activity activity) {
        if (activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // Both showing and hiding need a focused view. With no focused view, nothing happens.
        if (imm == null) return;
        if (show) {
            if (focus != null) imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        } else if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
