/*
 * A Dialog that shows a given layout in a given theme, ignores touches outside it, skips showing
 * when its Activity is finishing, and swallows the error a dismiss raises when the window is
 * already gone.
 */
package cn.fenrivo.widget.control;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * 加载中对话框：显示给定的布局（通常是转圈加一行文字），主题由调用方给出。
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int layoutResId, int themeResId) {
        super(context, themeResId);
        setContentView(layoutResId);
        setCanceledOnTouchOutside(false);
    }

    /** 所属 Activity 已结束时不再显示 */
    @Override
    public void show() {
        Context context = getContext();
        // Unwraps ContextWrapper layers, such as a theme wrapper, until it reaches the Activity or
        // runs out of wrappers.
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        super.show();
    }

    /** 窗口已脱离时忽略 */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (IllegalArgumentException ignored) {
            // the activity's window is already gone
        }
    }
}
