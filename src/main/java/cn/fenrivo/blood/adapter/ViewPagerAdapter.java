package cn.fenrivo.blood.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import cn.fenrivo.widget.viewpagervertical.BasePagerAdapter;

/**
 * Pages of a ViewPager made of ready views, one view a page.
 */
public class ViewPagerAdapter extends BasePagerAdapter {

    public ViewPagerAdapter(Context context, List<View> views) {
        super(views);
    }
}
