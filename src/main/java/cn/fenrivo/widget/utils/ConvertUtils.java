/*
 * Converts between dp and pixels using the display density, and reports the status bar height, the
 * screen size in pixels and the diagonal size in inches.
 */
package cn.fenrivo.widget.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 尺寸换算与屏幕信息。
 */
public class ConvertUtils {

    public static int dip2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds half away from zero. With density 3, 1.5 dp gives 5 px and -1.5 dp gives -5 px.
        return (int) (dp * scale + (dp >= 0 ? 0.5f : -0.5f));
    }

    public static int px2dip(Context context, float px) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating. With density 3, 100 px gives 33.83, which becomes 33.
        return (int) (px / scale + 0.5f);
    }

    /** 状态栏高度（px），取不到时为 25dp */
    public static int getTop(Context context) {
        // Looks up the platform's status_bar_height dimension by name. An id of 0 means it was not
        // found, and the 25dp fallback is used.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int h = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        return h > 0 ? h : dip2px(context, 25);
    }

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** 屏幕对角线尺寸（英寸，保留一位小数） */
    public static double getScreenSizeOfDevice(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        double x = dm.widthPixels / (double) dm.xdpi;
        double y = dm.heightPixels / (double) dm.ydpi;
        // Rounds to one decimal. For example, 1080x1920 at 440 dpi in both directions gives about
        // 5.007, reported as 5.0.
        return Math.round(Math.sqrt(x * x + y * y) * 10) / 10.0;
    }
}
