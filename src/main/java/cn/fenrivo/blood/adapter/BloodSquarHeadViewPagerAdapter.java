package cn.fenrivo.blood.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Endless picture pager: positions wrap round the list of picture views, so it can be swiped on in
 * either direction. A view stands on one page at a time, and the pager keeps the pages beside the
 * shown one, so fewer than three views are shown once each, without wrapping.
 */
public class BloodSquarHeadViewPagerAdapter extends PagerAdapter {
    private final List<View> views;

    public BloodSquarHeadViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size() < 3 ? views.size() : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position % views.size());
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    /**
     * A view is taken off when it is shown again at another position, so nothing is removed here.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
