/*
 * A ViewPager subclass that catches IllegalArgumentException from ViewPager's own touch handling
 * and reports the event as neither intercepted nor handled.
 */
package cn.fenrivo.widget.imageshow;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 图片浏览用的ViewPager：图片缩放时的多点触控会让ViewPager抛出异常，这里忽略之
 */
public class ImageShowViewPager extends ViewPager {

    public ImageShowViewPager(Context context) {
        super(context);
    }

    public ImageShowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event to the child view, such as a zooming PhotoView,
            // instead of crashing.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
