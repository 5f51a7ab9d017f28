/*
 * Draws a circular water gauge: inside a circle clip, a filled sine wave rises from bottom to top
 * as current goes from 0 to max, with optional text centred over it. setCurrent clamps the value
 * and restarts mTick, which shifts the wave's phase every 40 ms and redraws while the view is
 * shown. Detaching from the window cancels the tick.
 */
package com.welvavik.lib.view.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 波浪进度：圆形区域内水位按 current/max 升高，水面是流动的正弦波，中间可写一行文字。
 */
public class WaveProgressView extends View {

    private static final long FRAME_MS = 40;
    private int mMax = 100;
    private int mCurrent;
    private String mText = "";
    private int mWaveColor = 0xFFFF4F51;
    private float mPhase;
    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClip = new Path();
    private final Path mWave = new Path();

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Each tick moves the phase by 0.15 rad, which makes the wave drift sideways.
            mPhase += 0.15f;
            invalidate();
            // Once the view is no longer shown, the loop stops, and only a later setCurrent starts
            // it again.
            if (isShown()) postDelayed(this, FRAME_MS);
        }
    };

    public WaveProgressView(Context context) {
        this(context, null);
    }

    public WaveProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** @param color 颜色文本，如 "#ff9f24" */
    public void setWaveColor(String color) {
        mWaveColor = Color.parseColor(color);
        invalidate();
    }

    public void setMax(int max) {
        mMax = Math.max(1, max);
        invalidate();
    }

    /** 当前进度（0..max）和中间的文字 */
    public void setCurrent(int current, String text) {
        mCurrent = Math.max(0, Math.min(current, mMax));
        mText = text == null ? "" : text;
        // Removing the pending tick first keeps repeated calls from running several tick loops at
        // once.
        removeCallbacks(mTick);
        post(mTick);
    }

    public int getCurrent() {
        return mCurrent;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float r = Math.min(w, h) / 2f;
        float cx = w / 2f;
        float cy = h / 2f;
        mClip.reset();
        mClip.addCircle(cx, cy, r, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClip);

        // Water line in pixels: the bottom of the circle minus the filled share of the diameter.
        // With r = 50, cy = 50 and current 30 of 100, it sits at y = 70.
        float level = cy + r - 2 * r * mCurrent / (float) mMax;
        // An empty or full gauge gets a flat surface; otherwise the wave height is 6% of the
        // radius.
        float amplitude = mCurrent <= 0 || mCurrent >= mMax ? 0 : r * 0.06f;
        mWave.reset();
        mWave.moveTo(cx - r, cy + r);
        // Samples the wave every 3 px across the circle's width, with one full sine period
        // spanning the diameter. The path then closes along the bottom so the area under the wave
        // is filled.
        for (float x = cx - r; x <= cx + r; x += 3) {
            mWave.lineTo(x, (float) (level + amplitude * Math.sin((x - cx) / r * Math.PI * 2 + mPhase)));
        }
        mWave.lineTo(cx + r, cy + r);
        mWave.close();
        mWavePaint.setColor(mWaveColor);
        canvas.drawPath(mWave, mWavePaint);
        canvas.restoreToCount(save);

        if (mText.length() > 0) {
            float y = cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
            canvas.drawText(mText, cx, y, mTextPaint);
        }
    }
}
