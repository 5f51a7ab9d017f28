/*
 * Colours an activity's status bar on Android 5.0 and later; a null activity or an older version
 * is ignored.
 */
package cn.fenrivo.blood.common;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * 状态栏工具
 */
public class SystemBarUtils {

    /**
     * 设置状态栏颜色（5.0 及以上），color 为颜色值而非资源 id
     */
    public static void setSystemBarColor(Activity activity, int color) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // setStatusBarColor shows only when the window draws system bar backgrounds and
        // translucent status is off, hence both flag changes first.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
