/*
 * Draws two filled, semi-transparent white sine waves along the bottom of the view. A Runnable
 * posted every 30 ms moves a shared phase forward and invalidates the view. startWaveLine and
 * stopWaveLine control the loop through mRunning, and detaching from the window stops it. Both
 * layers reuse one Path and one Paint, which are reset on each draw.
 */
package cn.fenrivo.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 底部的波浪装饰：两层半透明白色正弦波，startWaveLine 后持续向右流动，stopWaveLine 停下。
 */
public class WaveView extends View {

    private static final long FRAME_MS = 30;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private float mPhase;
    private boolean mRunning;

    /**
     * Checks mRunning first, so a tick already queued when stop runs does nothing. Otherwise it
     * reposts itself, giving about 33 frames a second.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) return;
            mPhase += 0.12f;
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void startWaveLine() {
        // Without this guard a second post would start a second tick chain, and the wave would
        // move twice as fast.
        if (mRunning) return;
        mRunning = true;
        post(mTick);
    }

    public void stopWaveLine() {
        mRunning = false;
        removeCallbacks(mTick);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopWaveLine();
        super.onDetachedFromWindow();
    }

    private void drawWave(Canvas canvas, float amplitude, float phase, int color) {
        int w = getWidth();
        int h = getHeight();
        // The baseline sits two amplitudes above the bottom, so crests reach h - 3a and troughs
        // reach h - a. The filled area never dips below the view.
        float base = h - amplitude * 2;
        mPath.reset();
        mPath.moveTo(0, h);
        // Samples every 4 px and fits exactly one sine period across the width. Math.max avoids
        // dividing by zero when the width is 0.
        for (int x = 0; x <= w; x += 4) {
            double angle = 2 * Math.PI * x / Math.max(1, w) + phase;
            mPath.lineTo(x, (float) (base + amplitude * Math.sin(angle)));
        }
        mPath.lineTo(w, h);
        mPath.close();
        mPaint.setColor(color);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Amplitude is a third of the height, capped at 12 dp. For example, a 60 px view at
        // density 3 gets min(20, 36) = 20.
        float amplitude = Math.min(getHeight() / 3f, 12 * getResources().getDisplayMetrics().density);
        drawWave(canvas, amplitude, -mPhase, 0x55FFFFFF);
        // The front layer is 80% as tall, moves 1.4 times faster, starts 1.5 radians ahead and is
        // more opaque than the back layer.
        drawWave(canvas, amplitude * 0.8f, -mPhase * 1.4f + 1.5f, 0x88FFFFFF);
    }
}
