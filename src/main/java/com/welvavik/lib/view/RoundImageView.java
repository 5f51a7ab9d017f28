/*
 * Draws the image clipped to a rounded rectangle that covers the whole view. The radius starts at
 * 5 dp converted to pixels, and setRaduis can replace it; a radius of zero or less draws the image
 * unclipped.
 */
package com.welvavik.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片：按圆角半径裁剪内容，默认 5dp。
 */
public class RoundImageView extends ImageView {

    private float mRadius;
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 5 dp in pixels: at density 3.0 this gives 15 px.
        mRadius = 5 * context.getResources().getDisplayMetrics().density;
    }

    /** 圆角半径（px） */
    public void setRaduis(int radius) {
        mRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // Saving the canvas first and then restoring to that count keeps the clip from reaching
        // anything drawn later on the same canvas.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
