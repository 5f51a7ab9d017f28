/*
 * A ViewPager that never changes page by touch. It takes over a gesture only once the gesture
 * becomes a clear horizontal drag, and then consumes nothing, so taps still reach the page
 * content.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 仅仅响应点击事件
 */
public class ViewPagerOnlyClick extends ViewPager {
    /**
     * Position of ACTION_DOWN. Each move is measured from here, not from the previous move.
     */
    private int x;
    private int y;
    private int mLastX;
    private int mLastY;
    /**
     * Horizontal travel, in pixels, that a drag must exceed before it is intercepted.
     */
    private final int minSlideLength = 20;

    public ViewPagerOnlyClick(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                result = false;
                x = (int) ev.getX();
                y = (int) ev.getY();
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                mLastX = (int) ev.getX();
                mLastY = (int) ev.getY();
                int deltaX = mLastX - x;
                int deltaY = mLastY - y;
                // Example: down at (100, 50) and a move to (125, 60) gives deltaX 25, which is
                // over 20 and above deltaY 10, so the gesture is intercepted. A move to (110, 80)
                // gives deltaX 10 and is not intercepted.
                if (Math.abs(deltaX) > minSlideLength) {
                    if (Math.abs(deltaX) > Math.abs(deltaY)) {
                        result = true;
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                result = false;
                break;
        }
        return result;
    }

    /**
     * Returning false for every event means an intercepted drag is handled by no one, so the page
     * never changes by swiping.
     */
    @Override
    public boolean onTouchEvent(MotionEvent arg0) {
        // 不响应滑动事件
        return false;
    }
}
