/*
 * Shows a tabbed page whose ViewPager holds a communication-circle page, a photo wall and a
 * DoingFragment, each paired with a custom tab label. The data binding is inflated once in
 * onCreate, and onCreateView only hands back its root, so the view tree lives as long as the
 * fragment. Selecting a page recolours the tabs, counts an analytics event, stores the matching
 * tag in HomeActivity and tells the photo wall whether it is on screen. onResume reads that tag
 * back from HomeActivity and jumps straight to its page, so the chosen tab is restored when the
 * fragment resumes.
 */
package cn.fenrivo.blood.module.home.find;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.fenrivo.blood.FragmentFindDatabinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.module.circle.CommunicationCircleFragment;
import cn.fenrivo.blood.module.common.TabLayoutViewpagerAdapter;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.blood.module.photowall.PhotoWallFragment;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class FindFragment extends BaseFragment {
	/**
	 * Tag values kept in HomeActivity; toFragment maps FIND_FRAGMENT_TYPE to page 0,
	 * PHOTO_WALL_FRAGMENT_TYPE to page 1 and DOING_FRAGMENT_TYPE to page 2.
	 */
	public final static String DOING_FRAGMENT_TYPE = "DOING_FRAGMENT_TYPE";
	public final static String PHOTO_WALL_FRAGMENT_TYPE = "PHOTO_WALL_FRAGMENT_TYPE";
	public final static String FIND_FRAGMENT_TYPE = "FIND_FRAGMENT_TYPE";
	public final static String JUMP_TYPE_CODE="JUMP_TYPE_CODE";

	private FragmentFindDatabinding mFragmentFindDatabinding;
	private ViewPager mFragmentFindVp;
	private TabLayout mTabLayout;
	private TabLayoutViewpagerAdapter mTabLayoutViewpagerAdapter;
	private HeaderBarViewModel mHeaderViewModel;
	/**
	 * Direct references to the three pages, so tab events and onActivityForResult can reach them
	 * without going through the adapter.
	 */
	private CommunicationCircleFragment mFragmentCircle;
	private PhotoWallFragment mPhotoWallFragment;
	private DoingFragment mDoingFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Inflated here rather than in onCreateView because initViewpager needs the pager and tab
		// layout from the binding, and the header view model must exist before it is set on the
		// binding.
		mFragmentFindDatabinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_find_layout, null, false);
		mTabLayout = mFragmentFindDatabinding.tabLayout;
		mFragmentFindVp = mFragmentFindDatabinding.idFragmentFindVp;
		initViewModel();
		initViewpager();
		mFragmentFindDatabinding.setHeaderBarViewModel(mHeaderViewModel);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		return mFragmentFindDatabinding.getRoot();
	}

	private void initViewpager() {
		// Uses the child fragment manager so the three pages belong to this fragment; they are
		// added in tab order, which fixes the indices used by onPageSelected and toFragment.
		mTabLayoutViewpagerAdapter = new
				TabLayoutViewpagerAdapter(getChildFragmentManager());

		mFragmentCircle = new CommunicationCircleFragment();
		mPhotoWallFragment = new PhotoWallFragment();
		mDoingFragment = new DoingFragment();

		mTabLayoutViewpagerAdapter.addFragment(mFragmentCircle);
		mTabLayoutViewpagerAdapter.addFragment(mPhotoWallFragment);
		mTabLayoutViewpagerAdapter.addFragment(mDoingFragment);

		mFragmentFindVp.setAdapter(mTabLayoutViewpagerAdapter);

		// Must run after setAdapter, since it creates one tab per adapter page, and before
		// getTabAt below, which would otherwise find no tabs.
		mTabLayout.setupWithViewPager(mFragmentFindVp);

		TabLayout.Tab today_home = mTabLayout.getTabAt(0);
		// Tab 0 starts in the dark colour and the others start grey.
		View today_homeTextView = getTabItem("交流圈", Gravity.LEFT, R.color.grey_33393e);
		today_home.setCustomView(today_homeTextView);

		TabLayout.Tab today_dynamic = mTabLayout.getTabAt(1);
		View today_dynamicTextView = getTabItem("爱留影", Gravity.CENTER, R.color.grey_adb2b7);
		today_dynamic.setCustomView(today_dynamicTextView);
		TabLayout.Tab today_doing = mTabLayout.getTabAt(2);
		View today_doingTextView = getTabItem("活动", Gravity.RIGHT, R.color.grey_adb2b7);
		today_doing.setCustomView(today_doingTextView);

		mFragmentFindVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Resets every tab to grey and then darkens the one at position; for position 1,
				// tabs 0 and 2 end grey, tab 1 dark, the tag becomes PHOTO_WALL_FRAGMENT_TYPE and
				// the photo wall receives SHOU_FRAGMENT.
				HomeActivity homeActivity = AppManager.getAppManager().getActivity(HomeActivity.class);
				int tabCount = mTabLayout.getTabCount();
				for (int i = 0; i < tabCount; i++) {
					View customView = mTabLayout.getTabAt(i).getCustomView();
					TextView textView = (TextView) customView.findViewById(R.id.text);
					textView.setTextColor(getColor(R.color.grey_adb2b7));
				}
				TabLayout.Tab tabAt = mTabLayout.getTabAt(position);
				View customView = tabAt.getCustomView();
				TextView textView = (TextView) customView.findViewById(R.id.text);
				textView.setTextColor(getColor(R.color.grey_33393e));
				switch (position) {
					case 0:
						UMengStatistics.addEventCount(gContext, "find_jlq");
						homeActivity.setmFindTag(FIND_FRAGMENT_TYPE);
						mPhotoWallFragment.onActivityForResult("NOT_SHOU_FRAGMENT", "");
						break;

					case 1:
						UMengStatistics.addEventCount(gContext, "find_aly");
						homeActivity.setmFindTag(PHOTO_WALL_FRAGMENT_TYPE);
						if (mPhotoWallFragment != null) {
							mPhotoWallFragment.onActivityForResult("SHOU_FRAGMENT", "");
						}
						break;
					case 2:
						UMengStatistics.addEventCount(gContext, "find_hd");
						homeActivity.setmFindTag(DOING_FRAGMENT_TYPE);
						mPhotoWallFragment.onActivityForResult("NOT_SHOU_FRAGMENT", "");
						break;
				}

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	private View getTabItem(String text, int gravity, @ColorRes int id) {
		// Inflates the tab item layout without attaching it; text, gravity and starting colour are
		// set here, and only the colour changes later, in onPageSelected.
		View inflate = getActivity().getLayoutInflater().inflate(R.layout.find_tab_item_layout, null, false);
		TextView viewById = (TextView) inflate.findViewById(R.id.text);
		viewById.setGravity(gravity);
		viewById.setText(text);
		viewById.setTextColor(getColor(id));
		return inflate;
	}


	private void initViewModel() {
		mHeaderViewModel = new HeaderBarViewModel(gContext);

	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		HomeActivity homeActivity = AppManager.getAppManager().getActivity(HomeActivity.class);
		String tagType = homeActivity.getmFindTag();
		toFragment(tagType);

	}


	@Override
	public void onActivityForResult(String code, String data) {//对数据进行刷新
		mFragmentCircle.onActivityForResult(code, data);
		mDoingFragment.onActivityForResult(code, data);

	}

	private void toFragment(String type) {//根据标记切换到对应页面
		// A tag matching no case leaves the pager on its current page; jumps are made without
		// smooth scrolling.
		switch (type) {
			case FIND_FRAGMENT_TYPE:
				mFragmentFindVp.setCurrentItem(0, false);
				break;
			case PHOTO_WALL_FRAGMENT_TYPE:
				mFragmentFindVp.setCurrentItem(1, false);
				break;
			case DOING_FRAGMENT_TYPE:
				mFragmentFindVp.setCurrentItem(2, false);
				break;

		}
	}

	/**
	 * Returns 0 until the header has gone through a measure pass.
	 */
	public int getHaderHight() {
		return mFragmentFindDatabinding.headerBgLl.getMeasuredHeight();
	}


}
