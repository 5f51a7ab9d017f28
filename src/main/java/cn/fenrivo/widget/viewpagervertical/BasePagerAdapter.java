/*
 * PagerAdapter over a list of prebuilt views. Each page object is the View itself: it is added to
 * the container on instantiate and removed on destroy. A null list gives zero pages.
 */
package cn.fenrivo.widget.viewpagervertical;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager 的页面适配器：每页一个现成的 View
 */
public class BasePagerAdapter extends PagerAdapter {

    protected final List<View> views;

    public BasePagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // The view must not already have a parent here, or addView throws.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
