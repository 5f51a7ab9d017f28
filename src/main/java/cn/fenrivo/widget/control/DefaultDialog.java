/*
 * A Dialog whose content is a given View or a layout resource, with width and height in dp and 0
 * meaning wrap content. All public constructors delegate to one private constructor. The first
 * uses the 200 by 120 default size, and the view-only one wraps content. On dismiss it sets the
 * owning Activity's window alpha back to fully opaque.
 */
package cn.fenrivo.widget.control;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.fenrivo.widget.utils.ConvertUtils;

//默认对话框
public class DefaultDialog extends Dialog {
    /**
     * Held as an Activity so dismiss can reach its window; a context that is not an Activity makes
     * the constructor's cast throw ClassCastException.
     */
    private Activity       mContext;
    /**
     * These default sizes are static and not final, so changing them affects every dialog built
     * afterwards with the short constructor.
     */
    private static    int defaultWidth = 200;
    private static    int default_height = 120;

    public DefaultDialog(Context mContext, int dialogLayout, int dialogStyle, boolean cancelable) {
        this(mContext, null, dialogLayout, defaultWidth, default_height, dialogStyle, cancelable);
    }

    public DefaultDialog(Context mContext, int dialogLayout, int width, int height, int dialogStyle, boolean cancelable) {
        this(mContext, null, dialogLayout, width, height, dialogStyle, cancelable);
    }

    public DefaultDialog(Context mContext, View view, int width, int height, int dialogStyle, boolean cancelable) {
        this(mContext, view, 0, width, height, dialogStyle, cancelable);
    }

    public DefaultDialog(Context mContext, View view, int dialogStyle, boolean cancelable) {
        this(mContext, view, 0, 0, 0, dialogStyle, cancelable);
    }

    private DefaultDialog(Context mContext, View view,
                          int dialogLayout,
                          int width, int height, int dialogStyle, boolean cancelable) {
        super(mContext, dialogStyle);
        this.mContext = (Activity) mContext;
        // A non-null view takes precedence, and dialogLayout is then ignored.
        if (view != null) {
            setContentView(view);
        } else {
            setContentView(dialogLayout);
        }

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width 0 becomes WRAP_CONTENT; any other value goes through ConvertUtils.dip2px before
        // being stored as the window width.
        if (width == 0) {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            lp.width = ConvertUtils.dip2px(mContext, width);
        }

        if (height == 0) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            lp.height = ConvertUtils.dip2px(mContext, height);
        }
        // The edited attributes have to be written back with setAttributes for the size to reach
        // the window.
        dialogWindow.setAttributes(lp);
        setCancelable(cancelable);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // After closing, the host activity window's alpha is forced back to 1.0, whatever it was
        // before.
        WindowManager.LayoutParams layoutParams = this.mContext.getWindow().getAttributes();
        layoutParams.alpha = 1.0f;
        this.mContext.getWindow().setAttributes(layoutParams);
    }

    public WindowManager.LayoutParams getLayoutParams() {
        return this.getWindow().getAttributes();
    }
}
