/*
 * A like button built on ImageView that toggles between a grey and a red state. The colour is
 * applied as a tint over any drawable; with no drawable, onDraw paints a heart in the same colour.
 * Its own OnButtonClickListener is installed at construction, so a tap flips the state. Becoming
 * checked plays a scale bounce and, if init gave an Activity and the shine is on, a ShineView
 * burst. Taps during the bounce are ignored.
 */
package com.welvavik.lib.view.shinebutton;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 点赞按钮：未选中为灰色，选中为红色；没有设置图片时画一个心形。
 * 带动画选中时按钮先缩小再弹回，init 时开启光芒的话再在四周散开一圈光芒（ShineView）。
 */
public class ShineButton extends ImageView {

    private static final int COLOR_NORMAL = 0xFFBBBBBB;
    private static final int COLOR_CHECKED = 0xFFFF4F51;

    private boolean mChecked;
    /**
     * Host for the ShineView overlay; it stays null until init is called, and without it no burst
     * is shown.
     */
    private Activity mActivity;
    private boolean mShowShine = true;
    private ValueAnimator mAnimator;
    private OnButtonClickListener mDefaultListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mHeart = new Path();

    public ShineButton(Context context) {
        this(context, null);
    }

    public ShineButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShineButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default listener is bound to this button directly, so tapping toggles the state
        // without any setup.
        mDefaultListener = new OnButtonClickListener();
        mDefaultListener.setShineButton(this);
        super.setOnClickListener(mDefaultListener);
        applyColor();
    }

    public void init(Activity activity) {
        init(activity, true);
    }

    /** @param showShine 选中动画时是否散开光芒 */
    public void init(Activity activity, boolean showShine) {
        mActivity = activity;
        mShowShine = showShine;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    public void setChecked(boolean checked, boolean anim) {
        mChecked = checked;
        applyColor();
        // Only a change to checked with anim set plays the animation; unchecking just recolours.
        if (anim && checked) playAnimation();
    }

    public boolean isRunningAnimator() {
        return mAnimator != null && mAnimator.isRunning();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Binding a listener of this type to this button makes its onClick toggle this button,
        // whatever view it is given.
        if (l instanceof OnButtonClickListener) ((OnButtonClickListener) l).setShineButton(this);
        super.setOnClickListener(l);
    }

    private void applyColor() {
        // SRC_IN keeps the drawable's shape and alpha but replaces its colour.
        setColorFilter(mChecked ? COLOR_CHECKED : COLOR_NORMAL, PorterDuff.Mode.SRC_IN);
        invalidate();
    }

    private void playAnimation() {
        // Cancelling a running bounce first keeps a single animator; the cancelled one's end
        // listener resets the scale to 1.
        if (mAnimator != null) mAnimator.cancel();
        // The scale goes from 1 down to 0.7, overshoots to 1.15 and settles at 1 over 500 ms.
        mAnimator = ValueAnimator.ofFloat(1f, 0.7f, 1.15f, 1f);
        mAnimator.setDuration(500);
        // 稍后才开始：触发动画的这次点击里 isRunningAnimator 仍为 false，只有动画中的再次点击被挡住
        mAnimator.setStartDelay(50);
        mAnimator.addUpdateListener(animation -> {
            float v = (float) animation.getAnimatedValue();
            setScaleX(v);
            setScaleY(v);
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setScaleX(1f);
                setScaleY(1f);
            }
        });
        mAnimator.start();
        // A width of zero means the button has not been laid out yet and has no size to centre on,
        // so the burst is skipped.
        if (mShowShine && mActivity != null && getWidth() > 0) {
            new ShineView(getContext()).showAt(mActivity, this, COLOR_CHECKED);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() != null) {
            super.onDraw(canvas);
            return;
        }
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float x = getPaddingLeft();
        float y = getPaddingTop();
        mHeart.reset();
        // The heart is two cubic curves, from the bottom tip up to the dip at the top centre and
        // back, inside the padded area. For a 100×100 content box, the tip is at (50, 90) and the
        // dip at (50, 25); the control points reach a little past the box.
        mHeart.moveTo(x + w / 2, y + h * 0.9f);
        mHeart.cubicTo(x - w * 0.1f, y + h * 0.45f, x + w * 0.15f, y - h * 0.05f, x + w / 2, y + h * 0.25f);
        mHeart.cubicTo(x + w * 0.85f, y - h * 0.05f, x + w * 1.1f, y + h * 0.45f, x + w / 2, y + h * 0.9f);
        mHeart.close();
        mPaint.setColor(mChecked ? COLOR_CHECKED : COLOR_NORMAL);
        canvas.drawPath(mHeart, mPaint);
    }

    /** 点击切换选中状态，选中时播放动画 */
    public static class OnButtonClickListener implements View.OnClickListener {
        private ShineButton mShineButton;

        public void setShineButton(ShineButton shineButton) {
            mShineButton = shineButton;
        }

        @Override
        public void onClick(View view) {
            // A listener bound through setShineButton acts on that button; otherwise it acts on
            // the clicked view when that view is a ShineButton.
            ShineButton button = mShineButton != null ? mShineButton
                    : view instanceof ShineButton ? (ShineButton) view : null;
            if (button != null && !button.isRunningAnimator()) button.setChecked(!button.isChecked(), true);
        }
    }
}
