/*
 * Pager over a fixed list of views, one page per view, with titles read at the same positions for
 * the tabs. The titles list must be at least as long as the views list.
 */
package cn.fenrivo.blood.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages made of ready views, each with the title its tab shows.
 */
public class TabPagerAdapter extends PagerAdapter {
    private final List<String> titles;
    private final List<View> views;

    public TabPagerAdapter(List<String> titles, List<View> views) {
        this.titles = titles;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page objects are the views themselves.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Adds the view at this position; destroyItem takes it out again, so it never has two
        // parents.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed so the same view can be added again when the page comes back.
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The same index as the view, so titles and views must be in the same order.
        return titles.get(position);
    }
}
