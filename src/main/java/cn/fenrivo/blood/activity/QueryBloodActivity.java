/*
 * Builds the blood test report screen: a ViewPager whose pages come from fragmentList through
 * MyFragmentPagerAdapter, plus a BloodApproveViewModel created here and handed out through
 * getViewModel. The calls in onCreate must run in order. The fragments have to be in the list
 * before initView builds the pager adapter over it, and initData then requests station info for
 * the city stored in appStates.accessTokenModel. The tab titles and indicator are driven by
 * fragmentList, so they have one entry per fragment in it.
 */
package cn.fenrivo.blood.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.adapter.MyFragmentPagerAdapter;
import cn.fenrivo.blood.databinding.ActivityQueryBloodBinding;
import cn.fenrivo.blood.fragment.QueryBloodPhoneApproveFragment;
import cn.fenrivo.blood.fragment.QueryBloodSerialApproveFragment;
import cn.fenrivo.blood.viewmodel.BloodApproveViewModel;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class QueryBloodActivity extends BaseActivity {

    private ActivityQueryBloodBinding binding;
    private BloodApproveViewModel viewModel;
    /**
     * Shared with the pager adapter; its size also sets the indicator's tab count.
     */
    private List<Fragment> fragmentList;
    private QueryBloodPhoneApproveFragment phoneApproveFragment;
    private QueryBloodSerialApproveFragment serialApproveFragment;
    private ViewPager viewPager;
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Tab titles are indexed by page position, so the array needs at least as many entries as
     * fragmentList.
     */
    private String[] tabStrArr = new String[]{"手机号查询方式", "献血码查询方式"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_query_blood);

        initViewModel();
        // Must run before initView, because the adapter is built from fragmentList.
        initFragments();
        initView();
        initData();
    }

    private void initViewModel() {
        binding.setHeaderBarViewModel(headerBarViewModel);
        viewModel = new BloodApproveViewModel(gContext);
    }

    private void initView() {
        // 初始化ViewPager
        initViewPager();
    }

    private void initData() {
        // Depends on appStates.accessTokenModel being set before this screen opens.
        viewModel.getStationInfo(appStates.accessTokenModel.city);
    }



    private void initFragments() {
        fragmentList = new ArrayList<>();
        // The list holds only the phone approval fragment, so the pager shows a single page.
        phoneApproveFragment = new QueryBloodPhoneApproveFragment();
        fragmentList.add(phoneApproveFragment);
    }

    /**
     * 初始化指示器
     */
    private void initIndicator() {
        MagicIndicator magicIndicator = binding.queryBloodIndicator;
        CommonNavigator commonNavigator = new CommonNavigator(gContext);
        // Adjust mode makes the titles share the bar's width evenly rather than scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from the fragments rather than tabStrArr, so the titles never
                // outnumber the pages.
                return fragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // i stays below fragmentList.size(). A third fragment would need a third title in
                // tabStrArr, or this index would be out of range.
                simplePagerTitleView.setText(tabStrArr[i]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.x30));
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(gContext, R.color.theme_color));
                // Tapping a title moves the pager, and ViewPagerHelper.bind carries pager
                // scrolling back to the indicator.
                simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(i));

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ContextCompat.getColor(gContext, R.color.theme_color));
                indicator.setLineHeight(res.getDimension(R.dimen.x2));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        viewPager = binding.queryBloodVp;
        // The adapter keeps the list reference, so fragments have to be added before this point to
        // appear.
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
    }

    public BloodApproveViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("血液检测报告");
    }
}
