/*
 * Builds a two-tab page of activity lists inside a header layout. It fetches the banner through a
 * shared ImageLinkViewModel and fills a view pager with two DoingListFragment instances, one for
 * all data and one for the user's city. onCreate does all setup in the order view model, data,
 * views, because initData needs the view model and initView needs the binding; onCreateView only
 * returns the root that is already inflated. After layout, the pager height is set to the screen
 * height minus the tab strip and the parent's header. A REFRESH_CITY_DATA result is forwarded to
 * the city list.
 */
package cn.fenrivo.blood.module.home.find;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.fenrivo.blood.FragmentTodayDoingHeaderBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.module.common.TabLayoutViewpagerAdapter;
import cn.fenrivo.blood.viewmodel.ImageLinkViewModel;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;
import cn.fenrivo.widget.utils.LogUtils;

import com.welvavik.lib.utils.DeviceUtils;

public class DoingFragment extends BaseFragment {
    /**
     * Target key checked in onActivityForResult; DoingListFragment matches the same constant to
     * reload.
     */
    public static final String REFRESH_CITY_DATA = "REFRESH_CITY_DATA";
    private FragmentTodayDoingHeaderBinding mFragmentTodayDoingHeaderBinding;
    private DoingListFragment mLocationDoingListFragment;//当前城市的活动
    private DoingListFragment mAllDoingListFragment;//所有城市的活动
    private TabLayoutViewpagerAdapter mTabLayoutViewpagerAdapter;
    private ImageLinkViewModel mImageLinkViewModel;
    private ViewPager mFragmentViewpager;
    private TabLayout mTabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated in onCreate without a parent, so the views exist before onCreateView and
        // initView can reach the tab layout and pager.
        mFragmentTodayDoingHeaderBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.doing_fragment_header_layout, null, false);
        initViewModel();
        initData();
        initView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return mFragmentTodayDoingHeaderBinding.getRoot();
    }

    private void initViewModel() {
        // Reuses the ImageLinkViewModel registered with ViewModelManager when there is one, and
        // otherwise builds a new one.
        mImageLinkViewModel = (ImageLinkViewModel) ViewModelManager.getViewModelManager().getViewModel(ImageLinkViewModel.class.getName());
        if (mImageLinkViewModel == null)
            mImageLinkViewModel = new ImageLinkViewModel(gContext);
        // Has to run before initData, which calls getActivityBanner on this view model.
        mImageLinkViewModel.setmFragmentTodayDoingHeaderBinding(mFragmentTodayDoingHeaderBinding);
    }

    private void initView() {
        mTabLayout = mFragmentTodayDoingHeaderBinding.tabLayout;
        // The child fragment manager is used because the lists are nested inside this fragment.
        mTabLayoutViewpagerAdapter = new TabLayoutViewpagerAdapter(getChildFragmentManager());
        // The order of addFragment sets the tab positions: index 0 holds all data and index 1 the
        // city list. The tab titles below and onResume depend on index 1 being the city list.
        mAllDoingListFragment = new DoingListFragment(DoingListFragment.ALL_DATA);
        mTabLayoutViewpagerAdapter.addFragment(mAllDoingListFragment);
        mLocationDoingListFragment = new DoingListFragment(DoingListFragment.LOCATION_DATA);
        mTabLayoutViewpagerAdapter.addFragment(mLocationDoingListFragment);
        mFragmentViewpager = mFragmentTodayDoingHeaderBinding.fragmentViewpager;
        mFragmentViewpager.setAdapter(mTabLayoutViewpagerAdapter);
        mTabLayout.setupWithViewPager(mFragmentViewpager);

        // setupWithViewPager creates the tabs from the adapter, so getTabAt(0) and getTabAt(1)
        // exist only after it. Each tab gets its own inflated custom view with its title_text set.
        TabLayout.Tab tabAt = mTabLayout.getTabAt(0);
        View inflate = LayoutInflater.from(gContext).inflate(R.layout.activity_message_notification_tab_layout, null, false);
        TextView titleText = (TextView) inflate.findViewById(R.id.title_text);
        titleText.setText("全国");
        tabAt.setCustomView(inflate);
        TabLayout.Tab tabAt2 = mTabLayout.getTabAt(1);
        View inflate2 = LayoutInflater.from(gContext).inflate(R.layout.activity_message_notification_tab_layout, null, false);
        TextView titleText2 = (TextView) inflate2.findViewById(R.id.title_text);
        // The city title comes from accessTokenModel and is set again on every onResume.
        titleText2.setText(appStates.accessTokenModel.city);
        tabAt2.setCustomView(inflate2);
        // Posted so that it runs after layout, when getHeight returns the measured tab height
        // instead of 0.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = mFragmentViewpager.getLayoutParams();
                DisplayMetrics screenPix = DeviceUtils.getScreenPix(getActivity());
                int heightPixels = screenPix.heightPixels;
                int mTabLayoutMeasuredHeight = mTabLayout.getHeight();
                Fragment parentFragment = getParentFragment();
                // The pager is resized only when it is nested in FindFragment; otherwise it keeps
                // its layout height. For example, a screen of 1920, a tab strip of 120 and a
                // header of 300 give a pager of 1920 - (120 + 300) = 1500.
                if (parentFragment instanceof FindFragment) {
                    FindFragment findFragment = (FindFragment) parentFragment;
                    int haderHight = findFragment.getHaderHight();
                    layoutParams.height = heightPixels - (mTabLayoutMeasuredHeight + haderHight);
                    mFragmentViewpager.setLayoutParams(layoutParams);
                    LogUtils.e("DoingFragment   haderHight=>" + haderHight);
                    LogUtils.e("DoingFragment   mTabLayoutMeasuredHeight=>" + mTabLayoutMeasuredHeight);
                    LogUtils.e("DoingFragment   heightPixels=>" + heightPixels);
                }
            }
        });
        // Only logs the pager height after layout and changes no state.
        mFragmentViewpager.post(new Runnable() {
            @Override
            public void run() {
                int measuredHeight = mFragmentViewpager.getHeight();
                LogUtils.e("DoingFragment   mFragmentViewpager  measuredHeight=>" + measuredHeight);

            }
        });

    }

    private void initData() {
        mImageLinkViewModel.getActivityBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the city again on each resume so the second tab's title follows a city change. It
        // relies on the custom view that initView set on that tab.
        TabLayout.Tab tabAt2 = mTabLayout.getTabAt(1);
        View customView = tabAt2.getCustomView();

        TextView titleText2 = (TextView) customView.findViewById(R.id.title_text);
        titleText2.setText(appStates.accessTokenModel.city);
    }

    @Override
    public void onActivityForResult(String target, String data) {
        switch (target) {
            case REFRESH_CITY_DATA:
                // The null check covers a result that arrives before onCreate has built the list;
                // any other target is ignored.
                if (null != mLocationDoingListFragment) {
                    mLocationDoingListFragment.onActivityForResult(target, data);
                }
                break;
            default:
                break;
        }
    }
}
