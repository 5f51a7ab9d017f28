/*
 * Builds the home "today" tab entirely in onCreate: it inflates the main layout plus a separate
 * hot-header layout, fetches shared view models from ViewModelManager (creating new ones when none
 * is registered), sets up horizontal hot-album and quick-entry lists, then starts all loads.
 * NewsViewModel receives this fragment and both bindings so it can fill them, and
 * ImageLinkViewModel receives the header binding. The header bar shows the stored city, opens city
 * choice or search, and its text is updated from onActivityForResult. onCreateView only returns
 * the root built earlier.
 */
package cn.fenrivo.blood.module.home.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.FragmentTodayLayoutBinding;
import cn.fenrivo.blood.HomeFragmentHotHeaderLayoutBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.ChooseCityActivity;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.model.base.CodeWithStartActivityForResult;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.blood.module.photowall.PhotoWallViewModel;
import cn.fenrivo.blood.viewmodel.ImageLinkViewModel;
import cn.fenrivo.blood.viewmodel.NewsViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;
import cn.fenrivo.widget.utils.StringUtils;

import java.util.ArrayList;

/**
 * 描述：首页今日
 */
public class TodayFragment extends BaseFragment {

    private LayoutInflater mInflater;
    private FragmentTodayLayoutBinding mBindingView;
    private HeaderBarViewModel mHeaderBarViewModel;
    private NewsViewModel mNewsViewModel;
    private HomeFragmentHotHeaderLayoutBinding mHomeFragmentHotHeaderLayoutBinding;
    private PhotoWallViewModel mPhotoViewModel;
    private HotPhotoAdapter mHotPhotoAdapter;
    private ImageLinkViewModel mImageLinkViewModel;
    private QuickEntryListAdapter mQuickEntryListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInflater = getActivity().getLayoutInflater();
        // The header view model must exist before the binding is inflated, since it is set on the
        // binding right after.
        initHeaderBarViewModel();

        // Inflated with no parent during onCreate, so the view tree exists before onCreateView,
        // which just hands back this root.
        mBindingView = DataBindingUtil.inflate(mInflater, R.layout.fragment_today_layout, null, false);
        mBindingView.setHeaderBarViewModel(mHeaderBarViewModel);

        mHomeFragmentHotHeaderLayoutBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.home_fragment_hot_header_layout, null, false);

        // Order matters: initView passes the photo and image-link view models to adapters, and
        // initData needs those adapters.
        initViewModel();
        initView();
        initData();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return mBindingView.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Each view model is looked up by class name in the shared registry; a new instance is made
     * only when none is registered.
     */
    private void initViewModel() {
        // 新闻列表ViewModel
        mNewsViewModel = (NewsViewModel) ViewModelManager.getViewModelManager().getViewModel(NewsViewModel.class.getName());
        if (mNewsViewModel == null) {
            mNewsViewModel = new NewsViewModel(getContext());
        }
        mNewsViewModel.setmTodayFragment(this);
        mNewsViewModel.setmFragmentTodayLayoutBinding(mBindingView);
        mNewsViewModel.setmHomeFragmentHotHeaderLayoutBinding(mHomeFragmentHotHeaderLayoutBinding);

        // 图片链接
        mImageLinkViewModel = (ImageLinkViewModel) ViewModelManager.getViewModelManager().getViewModel(ImageLinkViewModel.class.getName());
        if (mImageLinkViewModel == null) {
            mImageLinkViewModel = new ImageLinkViewModel(gContext);
        }

        // 精彩漂流ViewModel
        mPhotoViewModel = (PhotoWallViewModel) ViewModelManager.getViewModelManager().getViewModel(PhotoWallViewModel.class.getName());
        if (mPhotoViewModel == null) {
            mPhotoViewModel = new PhotoWallViewModel(gContext);
        }

        // 图片链接
        mImageLinkViewModel = (ImageLinkViewModel) ViewModelManager.getViewModelManager().getViewModel(ImageLinkViewModel.class.getName());
        if (mImageLinkViewModel == null) {
            mImageLinkViewModel = new ImageLinkViewModel(gContext);
        }
        // Hands the header binding to ImageLinkViewModel after the final lookup, so the instance
        // that receives it is the one used by initView and initData.
        mImageLinkViewModel.setmHomeFragmentHotHeaderLayoutBinding(mHomeFragmentHotHeaderLayoutBinding);
    }

    private void initView() {

        // 热门相册
        RecyclerView hotPhotoList = mHomeFragmentHotHeaderLayoutBinding.hotPhotoList;
        // 创建Adapter
        mHotPhotoAdapter = new HotPhotoAdapter(new ArrayList<>());
        // 设置横向布局管理器
        final LinearLayoutManager hotPhotolayoutmanager = new LinearLayoutManager(gContext);
        // Horizontal scrolling list; nested scrolling is turned off below so it doesn't join the
        // parent's nested scroll.
        hotPhotolayoutmanager.setOrientation(OrientationHelper.HORIZONTAL);
        hotPhotoList.setLayoutManager(hotPhotolayoutmanager);
        // 设置Adapter
        mHotPhotoAdapter.setModel(mPhotoViewModel);
        hotPhotoList.setAdapter(mHotPhotoAdapter);
        hotPhotoList.setNestedScrollingEnabled(false);

        // 设置热门相册单击监听器
        mHomeFragmentHotHeaderLayoutBinding.hotPhotoWallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到红色漂流单页
                HomeActivity homeActivity = AppManager.getAppManager().getActivity(HomeActivity.class);
                // If AppManager has no HomeActivity, the tap does nothing; otherwise the find tag
                // is set before switching to the third tab, then the click is counted.
                if(homeActivity!=null){
                    homeActivity.setmFindTag("PHOTO_WALL_FRAGMENT_TYPE");
                    homeActivity.setHomeTab(R.string.tab_three,"","");
                    UMengStatistics.addEventCount(gContext,"home_aly"); // UM统计

                }
            }
        });


        // 图文TabLayout通信
        mBindingView.todayViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On page 0 the indicator and swiping depend on mNewsViewModel.ismNewsIsBeyond():
                // when false, the indicator is hidden and setNoScroll(true) blocks swiping; every
                // other page always shows the indicator and allows swiping.
                if (position == 0) {
                    if (mNewsViewModel.ismNewsIsBeyond()) {
                        mBindingView.idIndicatorLayout.setVisibility(View.VISIBLE);
                        mBindingView.todayViewpager.setNoScroll(false);
                    } else {
                        mBindingView.idIndicatorLayout.setVisibility(View.GONE);
                        mBindingView.todayViewpager.setNoScroll(true);
                    }
                } else {
                    mBindingView.idIndicatorLayout.setVisibility(View.VISIBLE);
                    mBindingView.todayViewpager.setNoScroll(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // 快速入口
        RecyclerView quickEntryList = mHomeFragmentHotHeaderLayoutBinding.quickEntryList;
        // 设置横向布局管理器
        final LinearLayoutManager quickEntryLayoutManager = new LinearLayoutManager(gContext);
        // Same horizontal setup as the hot-album list, with the image-link view model given to the
        // adapter for its items.
        quickEntryLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        quickEntryList.setLayoutManager(quickEntryLayoutManager);
        // 创建Adapter
        mQuickEntryListAdapter = new QuickEntryListAdapter(new ArrayList<>());
        mQuickEntryListAdapter.setmImageLinkViewModel(mImageLinkViewModel);
        // 设置Adapter
        quickEntryList.setAdapter(mQuickEntryListAdapter);
        quickEntryList.setNestedScrollingEnabled(false);


    }

    /**
     * 设置HeaderBar的ViewModel
     */
    private void initHeaderBarViewModel() {
        mHeaderBarViewModel = new HeaderBarViewModel(gContext);
        // Uses the city saved on the access token model; an empty value falls back to the default
        // location string.
        if (StringUtils.isEmpty(appStates.accessTokenModel.city)) {
            mHeaderBarViewModel.setLeftTextResourceId(R.string.default_location_string);
        } else {
            mHeaderBarViewModel.setLeftText(appStates.accessTokenModel.city);
        }

        mHeaderBarViewModel.setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
            @Override
            public void leftClickListener(View view) {
                // The chosen result comes back through onActivityForResult.
                startActivityForResult(ChooseCityActivity.class, CodeWithStartActivityForResult.REQUEST_CHOOSE_CITY_MAIN, null);
                UMengStatistics.addEventCount(gContext, "home_dw"); // UM统计
            }

            @Override
            public void rightClickListener(View view) {
                UMengStatistics.addEventCount(gContext, "home_ss"); // UM统计
                SearchActivity.startSearchActivity();
            }
        });
    }

    private void initData() {
        // Starts the four loads in turn: news sections, hot albums into their adapter, header ad
        // image links and quick entries into their adapter.
        mNewsViewModel.getNewsSectionList();

        // 获取热门相集
        mPhotoViewModel.getHotAlyList(mHotPhotoAdapter);

        // 图片链接
        mImageLinkViewModel.getHomeAdsImageLink();

        // 快速入口
        mImageLinkViewModel.getQuickEntryList(mQuickEntryListAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityForResult(String dataCode, String dataJson) {
        // For code "10000" the returned dataJson string is used directly as the header's left
        // text; every other code is ignored.
        switch (dataCode) {
            case "10000":
                mHeaderBarViewModel.setLeftText(dataJson);
                break;
            default:
                break;
        }
    }
}
