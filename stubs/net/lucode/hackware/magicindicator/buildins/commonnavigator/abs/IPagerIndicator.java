package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * Stand-in for the MagicIndicator library's indicator interface (not served): a mark drawn under
 * the tab titles, given the titles' bounds and the pager's scroll events.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Bounds of each title view inside the title row, in page order. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
