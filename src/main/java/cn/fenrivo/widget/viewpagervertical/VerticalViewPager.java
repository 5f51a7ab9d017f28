/*
 * Turns a ViewPager vertical in two steps. A page transformer cancels the built-in horizontal
 * slide and moves pages vertically instead. The touch handlers map vertical finger movement onto
 * the x axis that the base class measures. Overscroll glow is turned off.
 */
package cn.fenrivo.widget.viewpagervertical;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 上下翻页的 ViewPager：页面按纵向摆放，手指上滑进入下一页
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // 抵消横向位移，改为纵向位移
                page.setTranslationX(page.getWidth() * -position);
                // A page at position 1, one page ahead, sits one full height below.
                page.setTranslationY(position * page.getHeight());
            }
        });
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * 交换触摸的横纵坐标，使纵向滑动按横向翻页处理
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth(), height = getHeight();
        if (width == 0 || height == 0) {
            return ev;
        }
        // Scales each coordinate into the other axis's range. On a 400×800 view, a touch at y =
        // 200 becomes x = 100.
        float x = ev.getY() / height * width, y = ev.getX() / width * height;
        ev.setLocation(x, y);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swapping a second time restores the original coordinates, so the children that receive
        // the event next see the real positions.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Unlike onInterceptTouchEvent, the event is not swapped back after the base class handles
        // it.
        return super.onTouchEvent(swapXY(ev));
    }
}
