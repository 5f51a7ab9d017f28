/*
 * Draws a ring progress: a grey full circle, a red arc for progress/max that starts at the top and
 * runs clockwise, and the whole percentage in the centre. setMax keeps max at least 1 and
 * setProgress clamps progress into 0..max, so the drawing never divides by zero.
 */
package com.welvavik.lib.view.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形进度：灰色底环上按 progress/max 画一段红色圆弧（从顶部顺时针），中间显示百分比。
 */
public class RingProgressBar extends View {

    private int mMax = 100;
    private int mProgress;
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public RingProgressBar(Context context) {
        this(context, null);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(4 * density);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(0xFF333333);
        mTextPaint.setTextSize(14 * density);
    }

    public void setMax(int max) {
        mMax = Math.max(1, max);
        invalidate();
    }

    public int getMax() {
        return mMax;
    }

    /**
     * Redraws with postInvalidate, so progress can be set from a thread other than the UI thread.
     */
    public synchronized void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(progress, mMax));
        postInvalidate();
    }

    public synchronized int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mRingPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        // Centres a square of the smaller side and insets it by half the stroke, so the stroke
        // stays inside the view. A 100×60 view with a 4 px stroke gets an oval from (22, 2) to
        // (78, 58).
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        mOval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        mRingPaint.setColor(0xFFE5E5E5);
        canvas.drawArc(mOval, 0, 360, false, mRingPaint);
        mRingPaint.setColor(0xFFFF4F51);
        canvas.drawArc(mOval, -90, 360f * mProgress / mMax, false, mRingPaint);
        // The whole percent is computed in long and rounded down: progress 1 of max 3 shows "33%".
        String text = mProgress * 100L / mMax + "%";
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
    }
}
