/*
 * Shows toasts through one static Toast slot. Each call cancels the previous toast before showing
 * the new one, so rapid calls replace the text instead of queuing.
 */
package cn.fenrivo.widget.utils;

import android.content.Context;
import android.widget.Toast;

import cn.fenrivo.blood.app.AppContext;

/**
 * Toast 工具：同一时刻只显示一个 Toast，新的文字替换旧的。
 */
public class ToastUtils {

    private static Toast toast;

    public static void showToast(String msg) {
        showToast(AppContext.getInstance(), msg, Toast.LENGTH_SHORT);
    }

    /** @param duration Toast.LENGTH_SHORT(0) 或 Toast.LENGTH_LONG(1) */
    public static void showToast(Context context, String msg, int duration) {
        if (context == null || msg == null) return;
        if (toast != null) toast.cancel();
        // Built on the application context, so the static Toast that is kept does not hold on to
        // an Activity.
        toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        toast.show();
    }

    public static void showToast(Context context, int resId, int duration) {
        if (context == null) return;
        showToast(context, context.getString(resId), duration);
    }
}
