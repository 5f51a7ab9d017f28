/*
 * Draws a one-off burst of eight short rays around a ShineButton, in an overlay that fills the
 * Activity's decor view. showAt records the button's centre and radius from its window position,
 * adds the view and starts the animator. Each update stores the value and redraws, and the final
 * update removes the view from its parent.
 */
package com.welvavik.lib.view.shinebutton;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.daasuu.ei.Ease;
import com.daasuu.ei.EasingInterpolator;

/**
 * 点赞时围绕按钮向外散开的光芒：一圈短线，随动画值（1 到 1.5，先快后慢）外扩并淡出，结束后移除自己。
 */
public class ShineView extends View {

    private static final int RAYS = 8;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator mAnimator = ValueAnimator.ofFloat(1f, 1.5f);
    private float mValue = 1f;
    private int mCenterX;
    private int mCenterY;
    private float mRadius;

    public ShineView(Context context) {
        super(context);
        mAnimator.setDuration(600);
        mAnimator.setInterpolator(new EasingInterpolator(Ease.QUART_OUT));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    /** 在 activity 上层、按钮中心处播放一次 */
    public void showAt(Activity activity, ShineButton button, int color) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int[] loc = new int[2];
        button.getLocationInWindow(loc);
        // A 40×40 button at window position (100, 200) gives centre (120, 220) and radius 20.
        mCenterX = loc[0] + button.getWidth() / 2;
        mCenterY = loc[1] + button.getHeight() / 2;
        mRadius = Math.max(button.getWidth(), button.getHeight()) / 2f;
        mPaint.setColor(color);
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mValue = (float) animation.getAnimatedValue();
                if (animation.getAnimatedFraction() >= 1f && getParent() != null) {
                    ((ViewGroup) getParent()).removeView(ShineView.this);
                } else {
                    invalidate();
                }
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Maps the value 1..1.5 to progress 0..1, which fades the alpha from 255 to 0.
        float progress = (mValue - 1f) / 0.5f;
        mPaint.setAlpha((int) (255 * (1f - progress)));
        // Each ray starts at radius × value, and its length shrinks from 0.4 of the radius to
        // zero. With radius 20 at value 1.25 (progress 0.5), a ray runs from 25 to 29 px out.
        float inner = mRadius * mValue;
        float outer = inner + mRadius * 0.4f * (1f - progress);
        for (int i = 0; i < RAYS; i++) {
            // The rays are spaced evenly, 45° apart, starting at angle 0 on the right.
            double a = 2 * Math.PI * i / RAYS;
            float cos = (float) Math.cos(a);
            float sin = (float) Math.sin(a);
            canvas.drawLine(mCenterX + cos * inner, mCenterY + sin * inner,
                    mCenterX + cos * outer, mCenterY + sin * outer, mPaint);
        }
    }
}
