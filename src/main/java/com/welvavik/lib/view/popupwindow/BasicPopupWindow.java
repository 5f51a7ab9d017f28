/*
 * Popup window whose content is a caller-supplied view placed inside a RelativeLayout container
 * from basic_popup_window_layout. onCreatePopupView inflates the layout and stores the container,
 * which setmShowView then fills and positions by gravity. The content view is the one animated
 * with mShowViewAnimation, while the container is the click-to-dismiss area.
 */
package com.welvavik.lib.view.popupwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.welvavik.lib.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 功能描述：基础弹窗，可设置显示的View与位置
 */
public class BasicPopupWindow extends BasePopupWindow {

    private RelativeLayout mPopView;
    private View mShowView;

    /**
     * Defaults to the base class's scale animation; setmShowViewAnimation replaces it.
     */
    private Animation mShowViewAnimation = getDefaultScaleAnimation();

    public BasicPopupWindow(Activity context) {
        super(context);
    }

    public BasicPopupWindow(Activity context, int w, int h) {
        super(context, w, h);
    }

    public View getmShowView() {
        return mShowView;
    }

    /**
     * @param mShowView    目标view
     * @param viewPosition 显示view的位置 Gravity.CENTER_HORIZONTAL
     */
    public void setmShowView(View mShowView, int viewPosition) {
        this.mShowView = mShowView;
        // mPopView is assigned only in onCreatePopupView, so this relies on the popup view having
        // been created first.
        mPopView.addView(this.mShowView);
        mPopView.setGravity(viewPosition);
    }

    /**
     * 居中
     */
    public void setmShowView(View mShowView) {
        this.setmShowView(mShowView, Gravity.CENTER);
    }

    public Animation getmShowViewAnimation() {
        return mShowViewAnimation;
    }

    public void setmShowViewAnimation(Animation mShowViewAnimation) {
        this.mShowViewAnimation = mShowViewAnimation;
    }

    @Override
    protected Animation initShowAnimation() {
        // Whatever animation is stored when this is called becomes the show animation.
        return mShowViewAnimation;
    }

    @Override
    public View getClickToDismissView() {
        // Clicks on the surrounding container, outside the content view, dismiss the popup.
        return mPopView;
    }

    @Override
    public View onCreatePopupView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.basic_popup_window_layout, null);
        mPopView = (RelativeLayout) view.findViewById(R.id.pop_view_layout);
        return view;
    }

    @Override
    public View initAnimaView() {
        // The animation runs on the content view, not on the full-screen container.
        return mShowView;
    }

}
