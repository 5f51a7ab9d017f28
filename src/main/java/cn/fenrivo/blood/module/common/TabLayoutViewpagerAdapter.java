/*
 * Keeps page fragments in a list, in the order addFragment is called. The pager reads pages by
 * position, so add every fragment before the adapter is set on a ViewPager.
 */
package cn.fenrivo.blood.module.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a ViewPager made of fragments, in the order they are added.
 */
public class TabLayoutViewpagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    public TabLayoutViewpagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        // Position must be below the number of fragments added, or the list lookup throws.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
