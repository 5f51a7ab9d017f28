/*
 * Pager indicator for MagicIndicator. It measures room for one dot per page and, when drawing,
 * sizes each dot from the current index and swipe offset that the pager callbacks store. Callers
 * set the count and then call notifyDataSetChanged so the view is measured and drawn again.
 */
package cn.fenrivo.blood.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * A row of dots, one per page. The current page's dot is larger and takes the selected colour;
 * during a swipe the two dots involved grow and shrink with the offset.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {

    private int mCircleCount;
    private int mNormalRadius;
    private int mSelectedRadius;
    private int mCircleSpacing;
    private int mNormalCircleColor = Color.LTGRAY;
    private int mSelectedCircleColor = Color.GRAY;
    private boolean mTouchable;
    private int mCurrentIndex;
    private float mOffset;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScaleCircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are dp converted to pixels: radius 3 for a normal dot, 4 for the selected one, and
        // a gap of 8, so at density 2 they are 6, 8 and 16 px.
        mNormalRadius = (int) (3 * density);
        mSelectedRadius = (int) (4 * density);
        mCircleSpacing = (int) (8 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot except the last gets a slot of normal width plus the gap, and the last gets the
        // selected width. E.g. 5 dots at density 2 give 4 × (12 + 16) + 16 = 128 px.
        int width = mCircleCount <= 0 ? 0
                : (mCircleCount - 1) * (mNormalRadius * 2 + mCircleSpacing) + mSelectedRadius * 2;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(mSelectedRadius * 2 + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        // The first centre sits one selected radius in from the padding, so a fully grown first
        // dot fits.
        float x = getPaddingLeft() + mSelectedRadius;
        for (int i = 0; i < mCircleCount; i++) {
            // Only the current dot and the next one get a scale. E.g. offset 0.3 gives them 0.7
            // and 0.3, which at density 2 means radii of 7.4 and 6.6 px.
            float scale = 0;
            if (i == mCurrentIndex) {
                scale = 1 - mOffset;
            } else if (i == mCurrentIndex + 1) {
                scale = mOffset;
            }
            float radius = mNormalRadius + (mSelectedRadius - mNormalRadius) * scale;
            // The colour switches past the halfway mark, so at exactly 0.5 both dots keep the
            // normal colour.
            mPaint.setColor(scale > 0.5f ? mSelectedCircleColor : mNormalCircleColor);
            canvas.drawCircle(x, cy, radius, mPaint);
            x += mNormalRadius * 2 + mCircleSpacing;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When not touchable, touches are not consumed and pass to the views behind.
        return mTouchable && super.onTouchEvent(event);
    }

    public void setCircleCount(int count) {
        // Setting the count neither measures nor redraws; notifyDataSetChanged must follow.
        mCircleCount = count;
    }

    public void setTouchable(boolean touchable) {
        mTouchable = touchable;
    }

    public void setCircleSpacing(int circleSpacing) {
        mCircleSpacing = circleSpacing;
        requestLayout();
    }

    public void setNormalCircleColor(int color) {
        mNormalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        mSelectedCircleColor = color;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The offset is the fraction of the way from position toward the next page.
        mCurrentIndex = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        // A settled selection shows the selected dot at full size and all others at normal size.
        mOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }
}
