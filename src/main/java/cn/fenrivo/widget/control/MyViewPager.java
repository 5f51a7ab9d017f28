/*
 * A ViewPager whose swiping can be switched off entirely or for a single page index. Both touch
 * handlers share one condition: events reach ViewPager only while isScroll is true and the current
 * item is not closeItemScroll. Otherwise the event is reported as unhandled. setCurrentItem still
 * changes pages from code.
 */
package cn.fenrivo.widget.control;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自定义控制滑动的ViewPage
 */
public class MyViewPager extends ViewPager {

    private boolean isScroll = true;
    private Integer closeItemScroll = null;//定义一个页签禁止滑动，其他可滑动的

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 初始化ViewPage
     *
     * @param isScroll         是否可以滑动页签
     * @param closeItemScroll  禁止滑动的页签
     */
    public void initMyViewPager(boolean isScroll, Integer closeItemScroll) {
        this.isScroll = isScroll;
        // With swiping off, a locked page has no effect, so it is cleared.
        if (!isScroll) {
            this.closeItemScroll = null;
        } else {
            this.closeItemScroll = closeItemScroll;
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Example: with isScroll true and closeItemScroll 2, a touch on item 2 is ignored and a
        // touch on item 1 goes to ViewPager. The comparison unboxes the Integer, so the null check
        // has to come first.
        return (isScroll && !((closeItemScroll != null) && (getCurrentItem() == closeItemScroll))) ? super.onTouchEvent(ev) : false;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return (isScroll && !((closeItemScroll != null) && (getCurrentItem() == closeItemScroll))) ? super.onInterceptTouchEvent(ev) : false;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }
}
