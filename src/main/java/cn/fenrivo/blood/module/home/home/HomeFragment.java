/*
 * Builds the home screen: a list of hot news with a header that holds ads, a hot photo wall entry
 * and a hot topic entry. onCreate inflates both layouts once, wires clicks and pull-to-refresh,
 * obtains four view models and hands them the layouts, then sets up the list and starts the four
 * loads. The news view model fills the list through the adapter; the other three are given the
 * header and page bindings. Each model's boolean getter (ismGet...) decides whether a refresh may
 * start and whether list touches are swallowed.
 */
package cn.fenrivo.blood.module.home.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.fenrivo.blood.FragmentTodayHomeHeaderLayout;
import cn.fenrivo.blood.HomeFragmentDataBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.module.circle.CommunicationCircleTopicActivity;
import cn.fenrivo.blood.module.circle.CommunicationCircleViewModel;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.blood.module.photowall.PhotoWallViewModel;
import cn.fenrivo.blood.viewmodel.ImageLinkViewModel;
import cn.fenrivo.blood.viewmodel.NewsViewModel;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;
import cn.fenrivo.widget.utils.ToastUtils;

import com.welvavik.lib.view.recyclerview.CatchLinearLayoutManager;
import com.welvavik.lib.view.recyclerview.DataLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 主页面 - 热门消息、热点图片墙、热门话题
 */

public class HomeFragment extends BaseFragment {

    /**
     * Root binding whose view onCreateView returns; the same binding is passed to all four view
     * models.
     */
    private HomeFragmentDataBinding mHomeFragmentDataBinding;
    private CommunicationCircleViewModel mCircleViewModel;
    private PhotoWallViewModel mPhotoViewModel;
    private ImageLinkViewModel mImageLinkViewModel;
    private NewsViewModel mNewsViewModel;

    private RecyclerView mHomeRecycle;
    private SwipeRefreshLayout mRefreshLy;
    /**
     * Header binding added to the adapter as its header view and passed to the image link, topic
     * and photo wall view models.
     */
    private FragmentTodayHomeHeaderLayout mFragmentTodayHomeHeaderLayout;

    private HomeNewsRecyclerViewAdapter mHomeRecyclerViewAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The init order matters: initViewModel must run before initRecyclerView, because the adapter
     * is built with mNewsViewModel, and initData needs the adapter that initRecyclerView creates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        // Both layouts are inflated with no parent, so the same views exist before onCreateView
        // and are reused by it.
        mHomeFragmentDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_today_home_layout, null, false);
        mFragmentTodayHomeHeaderLayout = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_today_home_header_layout, null, false);
        initView();
        initSwipeRefreshLayout();
        initViewModel();
        initRecyclerView();
        initData();
    }


    /**
     * Returns the view built in onCreate rather than inflating a new one.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return mHomeFragmentDataBinding.getRoot();
    }

    private void initView() {
        mFragmentTodayHomeHeaderLayout.hotPhotoWallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a HomeActivity known to AppManager can switch tabs; with none found, the
                // click does nothing and no statistics event is sent.
                HomeActivity activity = AppManager.getAppManager().getActivity(HomeActivity.class);
                if (activity != null) {
                    //跳转相册
                    activity.setmFindTag("PHOTO_WALL_FRAGMENT_TYPE");
                    //切换Activity显示内容
                    activity.setHomeTab(R.string.tab_three, "", "");
                    //统计
                    UMengStatistics.addEventCount(gContext, "home_aly");
                }
            }
        });
        mFragmentTodayHomeHeaderLayout.hotTopicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //统计
                UMengStatistics.addEventCount(gContext, "home_rmht");
                CommunicationCircleTopicActivity.startCommunicationCircleTopicActivity();
            }
        });
    }

    /**
     * Only the news load gets the adapter to fill; the other three loads rely on the bindings set
     * in initViewModel.
     */
    private void initData() {
        mNewsViewModel.getHotNewsList(mHomeRecyclerViewAdapter);
        mImageLinkViewModel.getHomeAdsImageLink();
        mCircleViewModel.getTopicHotList();
        mPhotoViewModel.getHotAlyList();
    }

    /**
     * Each view model is taken from ViewModelManager by its class name and created here only when
     * the manager returns null. Either way, it is then given the bindings it needs before initData
     * runs.
     */
    private void initViewModel() {

        mNewsViewModel = (NewsViewModel) ViewModelManager.getViewModelManager().getViewModel(NewsViewModel.class.getName());
        if (mNewsViewModel == null) {
            mNewsViewModel = new NewsViewModel(getContext());
        }
        mNewsViewModel.setmHomeFragmentDataBinding(mHomeFragmentDataBinding);

        mImageLinkViewModel = (ImageLinkViewModel) ViewModelManager.getViewModelManager().getViewModel(ImageLinkViewModel.class.getName());
        if (mImageLinkViewModel == null) {
            mImageLinkViewModel = new ImageLinkViewModel(gContext);
        }
        mImageLinkViewModel.setmFragmentTodayHomeHeaderLayout(mFragmentTodayHomeHeaderLayout);
        mImageLinkViewModel.setmHomeFragmentDataBinding(mHomeFragmentDataBinding);


        mCircleViewModel = (CommunicationCircleViewModel) ViewModelManager.getViewModelManager().getViewModel(CommunicationCircleViewModel.class.getName());
        if (mCircleViewModel == null) {
            mCircleViewModel = new CommunicationCircleViewModel(getContext());
        }
        mCircleViewModel.setmFragmentTodayHomeHeaderLayout(mFragmentTodayHomeHeaderLayout);
        mCircleViewModel.setmHomeFragmentDataBinding(mHomeFragmentDataBinding);


        mPhotoViewModel = (PhotoWallViewModel) ViewModelManager.getViewModelManager().getViewModel(PhotoWallViewModel.class.getName());
        if (mPhotoViewModel == null) {
            mPhotoViewModel = new PhotoWallViewModel(gContext);
        }
        mPhotoViewModel.setmFragmentTodayHomeHeaderLayout(mFragmentTodayHomeHeaderLayout);
        mPhotoViewModel.setmHomeFragmentDataBinding(mHomeFragmentDataBinding);


    }

    private void initRecyclerView() {
        mHomeRecycle = mHomeFragmentDataBinding.idHomeRv;
        mHomeRecycle.setLayoutManager(new CatchLinearLayoutManager(gContext));


        // The list starts empty and is filled through the adapter by the news view model.
        mHomeRecyclerViewAdapter = new HomeNewsRecyclerViewAdapter(new ArrayList<>(), mNewsViewModel);
        mHomeRecyclerViewAdapter.addHeaderView(mFragmentTodayHomeHeaderLayout.getRoot());
        DataLoadMoreView dataLoadMoreView = new DataLoadMoreView();
        mHomeRecyclerViewAdapter.setLoadMoreView(dataLoadMoreView);
        mHomeRecyclerViewAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Load-more calls the same getHotNewsList as the first load, passing the adapter, which
        // carries the page number and total pages that a refresh resets.
        mHomeRecyclerViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mNewsViewModel.getHotNewsList(mHomeRecyclerViewAdapter);
            }
        }, mHomeRecycle);
        // consume touches while all home data is still loading
        mHomeRecycle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true swallows the touch, so the list cannot be scrolled. This happens
                // only when all four flags are true; if any one is false, the touch goes on to
                // normal handling.
                if (mImageLinkViewModel.ismGetHomeAdsImageLink() && mNewsViewModel.ismGetHotNewsList() &&
                        mPhotoViewModel.ismGetHotAlyList() && mCircleViewModel.ismGetTopicHotList()) {
                    return true;
                }
                return false;
            }
        });
        mHomeRecycle.setAdapter(mHomeRecyclerViewAdapter);
    }

    private void initSwipeRefreshLayout() {
        mRefreshLy = mHomeFragmentDataBinding.idRefreshLy;
        // A refresh starts only when all four flags are false. For example, news true and the rest
        // false makes the OR true, so a toast is shown and nothing reloads.
        mRefreshLy.setOnRefreshListener(() -> {
            boolean ismHotNews = mNewsViewModel.ismGetHotNewsList();
            boolean ismHotAds = mImageLinkViewModel.ismGetHomeAdsImageLink();
            boolean ismHotTopic = mCircleViewModel.ismGetTopicHotList();
            boolean ismGetHotAlyList = mPhotoViewModel.ismGetHotAlyList();

            if (!(ismHotNews || ismHotAds || ismHotTopic || ismGetHotAlyList)) {
                // Sets one true tag per data source on the refresh layout before the reloads
                // start. The view models hold this binding, and this class never reads the tags
                // back.
                mHomeFragmentDataBinding.idRefreshLy.setTag(R.id.home_refresh_HotNewsList_id, true);
                mHomeFragmentDataBinding.idRefreshLy.setTag(R.id.home_refresh_HotAlyList_id, true);
                mHomeFragmentDataBinding.idRefreshLy.setTag(R.id.home_refresh_TopicHotList_id, true);
                mHomeFragmentDataBinding.idRefreshLy.setTag(R.id.home_refresh_HomeAdsImageLink_id, true);
            } else {
                ToastUtils.showToast(gContext, "更新数据中，请稍后刷新", Toast.LENGTH_SHORT);
                return;
            }
            // Clearing the data and setting the page number and total pages to 0 makes the next
            // getHotNewsList call start the news list again from its first page. After that, the
            // ads, topics and photo wall are reloaded too.
            if (mHomeRecyclerViewAdapter != null && mNewsViewModel != null) {
                mHomeRecyclerViewAdapter.getData().clear();
                mHomeRecyclerViewAdapter.setmCommentsPageNum(0);
                mHomeRecyclerViewAdapter.setmTotalPages(0);
                mNewsViewModel.getHotNewsList(mHomeRecyclerViewAdapter);
                // update data
                if (mImageLinkViewModel != null) {
                    mImageLinkViewModel.getHomeAdsImageLink();
                }
                if (mCircleViewModel != null) {
                    mCircleViewModel.getTopicHotList();
                }
                if (mPhotoViewModel != null) {
                    mPhotoViewModel.getHotAlyList();
                }
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
