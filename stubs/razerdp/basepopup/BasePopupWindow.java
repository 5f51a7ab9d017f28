/*
 * Shows its content view full-screen in a focusable PopupWindow centred on the activity's root
 * view, plays the show animation once the popup is visible, and closes when the dismiss view is
 * clicked while dismissal is enabled. A context that is not an Activity gives no anchor, so
 * nothing is shown.
 */
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

/**
 * Stand-in for the BasePopup library's BasePopupWindow (not served): a full-screen PopupWindow
 * over the activity whose content comes from onCreatePopupView (called in the constructor).
 * Showing it plays initShowAnimation on initAnimaView; a tap on getClickToDismissView closes it.
 */
public abstract class BasePopupWindow {

    private final Context mContext;
    private final View mPopupView;
    private final PopupWindow mPopupWindow;
    private boolean mDismissWhenTouchOutside = true;

    public BasePopupWindow(Context context) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public BasePopupWindow(Context context, int width, int height) {
        mContext = context;
        mPopupView = onCreatePopupView();
        mPopupWindow = new PopupWindow(mPopupView, width, height, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDismissWhenTouchOutside) dismiss();
                }
            });
        }
    }

    public abstract View onCreatePopupView();

    /** The view the show animation plays on. */
    public abstract View initAnimaView();

    /** A tap on this view closes the popup. */
    public abstract View getClickToDismissView();

    protected abstract Animation initShowAnimation();

    public Context getContext() {
        return mContext;
    }

    public View getPopupWindowView() {
        return mPopupView;
    }

    public View findViewById(int id) {
        return mPopupView.findViewById(id);
    }

    public void setDismissWhenTouchOuside(boolean dismissWhenTouchOutside) {
        mDismissWhenTouchOutside = dismissWhenTouchOutside;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mPopupWindow.setOnDismissListener(listener);
    }

    public void showPopupWindow() {
        View anchor = mContext instanceof Activity ? ((Activity) mContext).getWindow().getDecorView() : null;
        showPopupWindow(anchor);
    }

    public void showPopupWindow(View anchor) {
        if (anchor == null || isShowing()) return;
        mPopupWindow.showAtLocation(anchor.getRootView(), Gravity.CENTER, 0, 0);
        View animaView = initAnimaView();
        Animation animation = initShowAnimation();
        if (animaView != null && animation != null) animaView.startAnimation(animation);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        if (isShowing()) mPopupWindow.dismiss();
    }

    /** Slides vertically from fromY to toY (px) in durationMillis. */
    protected Animation getTranslateAnimation(int fromY, int toY, int durationMillis) {
        Animation animation = new TranslateAnimation(0, 0, fromY, toY);
        animation.setDuration(durationMillis);
        return animation;
    }

    /** Grows from nothing to full size around the centre in 300 ms. */
    protected Animation getDefaultScaleAnimation() {
        Animation animation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        return animation;
    }
}
