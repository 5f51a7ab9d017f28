package cn.fenrivo.blood.control;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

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
}
