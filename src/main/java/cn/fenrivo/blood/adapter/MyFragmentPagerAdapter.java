/*
 * Serves pages from a list of fragments; a null or empty list leaves the field null, so the pager
 * reports zero pages and getItem returns null.
 */
package cn.fenrivo.blood.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.fenrivo.blood.common.ObjectUtils;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter{
	
	private List<Fragment> fragmentList;
	
	public MyFragmentPagerAdapter(FragmentManager fm,
	                              List<Fragment> fragmentList) {
		super(fm);
		// A non-empty list is kept by reference, so its size at each getCount call sets the page
		// count.
		if(!ObjectUtils.isEmpty(fragmentList))
		{
			this.fragmentList = fragmentList;
		}
	}
	
	@Override
	public Fragment getItem(int position) {
		return ObjectUtils.isEmpty(fragmentList) ? null : fragmentList.get(position);
	}
	
	@Override
	public int getCount() {
		return ObjectUtils.isEmpty(fragmentList) ? 0 : fragmentList.size();
	}
}
