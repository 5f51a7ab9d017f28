package cn.fenrivo.blood.listener;

import android.support.v4.view.ViewPager;

/**
 * A page change listener for pages that only care which page is selected.
 */
public abstract class OnPageSelectListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
