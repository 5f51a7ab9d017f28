/*
 * Adds nothing to BasePagerAdapter. The vertical movement comes from VerticalViewPager's
 * transformer and touch mapping, not from this adapter.
 */
package cn.fenrivo.widget.viewpagervertical;

import android.view.View;

import java.util.List;

/**
 * VerticalViewPager 的页面适配器：每页一个现成的 View，自上而下排列
 */
public class VerticalAdapter extends BasePagerAdapter {

    public VerticalAdapter(List<View> views) {
        super(views);
    }
}
