/*
 * A ViewPager whose swiping can be switched off. While isCanScroll is false, which holds until
 * setScrollble(true) is called, both touch methods return false without consulting the pager, so
 * drags are neither intercepted nor handled.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager {
	// 是否可滑动的标记
	private boolean isCanScroll = false;
	private float beforeX;

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	public boolean isScrollble() {
		return isCanScroll;
	}

	public void setScrollble(boolean isScrollble) {
		this.isCanScroll = isScrollble;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return isCanScroll && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return isCanScroll && super.onTouchEvent(ev);
	}
}
