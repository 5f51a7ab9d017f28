/*
 * Shows a paged, pull-to-refresh list of news items, in one of two modes picked by whether the
 * title set through setmNewsTile equals HOT_ARTICLE: a hot-news source with a header, or a
 * title-keyed article source. onCreate inflates the bindings, gets the NewsViewModel, builds the
 * adapter and loads the first page. Both pull-to-refresh and load-more go through initData, with
 * isRefresh true or false, which hands the adapter and refresh layout to the view model that fills
 * them. In hot mode a scroll listener reports through OnHotNewListScrollListener whether the
 * summed scroll distance has passed the header's top layout height.
 */
package cn.fenrivo.blood.module.home.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.EmptyViewBinding;
import cn.fenrivo.blood.FragmentNewsListDataBinding;
import cn.fenrivo.blood.HomeFragmentHotHeaderLayoutBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.model.EmptyViewModel;
import cn.fenrivo.blood.viewmodel.NewsViewModel;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;
import cn.fenrivo.widget.utils.LogUtils;

import com.welvavik.lib.view.recyclerview.DataLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class NewsListFragment extends BaseFragment {

    /**
     * Title value that switches the fragment into hot-news mode; every mode check calls equals on
     * this constant, so a null mNewsTile simply means article mode.
     */
    private static final String HOT_ARTICLE = "\u70ed\u95e8\u6587\u7ae0";

    private FragmentNewsListDataBinding mFragmentNewsListDataBinding;
    /**
     * Must be set before onCreate, because it picks the data source, whether the header is added,
     * the placeholder visibility and nested scrolling.
     */
    private String mNewsTile;
    private HomeNewsRecyclerViewAdapter mHomeRecyclerViewAdapter;
    private HomeFragmentHotHeaderLayoutBinding mHomeFragmentHotHeaderLayoutBinding;
    private NewsViewModel mNewsViewModel;
    private RecyclerView.OnScrollListener mOnScrollListener;
    private SwipeRefreshLayout mRefreshLy;
    private EmptyViewBinding mEmptyViewBinding;
    private OnHotNewListScrollListener mOnHotNewListScrollListener;

    /**
     * Needed before onCreate in hot mode: initRecycle adds this header's root to the adapter, and
     * the scroll listener reads its headTopLayout height.
     */
    public void setmHomeFragmentHotHeaderLayoutBinding(HomeFragmentHotHeaderLayoutBinding mHomeFragmentHotHeaderLayoutBinding) {
        this.mHomeFragmentHotHeaderLayoutBinding = mHomeFragmentHotHeaderLayoutBinding;
    }

    /**
     * Can be set at any time, since the hot-list scroll listener looks it up on every scroll
     * event.
     */
    public void setmOnHotNewListScrollListener(OnHotNewListScrollListener mOnHotNewListScrollListener) {
        this.mOnHotNewListScrollListener = mOnHotNewListScrollListener;
    }

    /**
     * Attached to the list only if set before onCreate, because initRecycle checks it just once.
     */
    public void setmOnScrollListener(RecyclerView.OnScrollListener mOnScrollListener) {
        this.mOnScrollListener = mOnScrollListener;
    }

    public void setmNewsTile(String mNewsTile) {
        this.mNewsTile = mNewsTile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both layouts are inflated here with no parent, once per fragment instance, so
        // onCreateView hands back the same root each time it runs.
        mFragmentNewsListDataBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout
                .fragment_news_list_layout, null, false);
        mEmptyViewBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                R.layout.view_empty, null, false);

        mRefreshLy = mFragmentNewsListDataBinding.swipeRefresh;
        mRefreshLy.setColorSchemeColors(getColor(R.color.theme_color));
        mRefreshLy.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from the first page; the view model also receives
                // mRefreshLy through initData.
                initData(true);
            }
        });

        // Order matters: the adapter built in initRecycle takes mNewsViewModel, and initData
        // passes that adapter to the view model, so each step needs the one before it.
        initViewModel();
        initEmptyView();
        initRecycle();
        initData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        RecyclerView recyclerView = mFragmentNewsListDataBinding.list;
        // Only the hot list takes part in nested scrolling, so only it passes its scroll on to a
        // nested-scrolling parent; other lists scroll on their own.
        if (NewsListFragment.HOT_ARTICLE.equals(mNewsTile)) {
            recyclerView.setNestedScrollingEnabled(true);
        } else {
            recyclerView.setNestedScrollingEnabled(false);
        }
    }

    /**
     * isRefresh is true for the first load and pull-to-refresh and false for load-more; hot mode
     * calls getHotNewsList with no title, while any other title is passed to getArticlePageList as
     * the key for its articles.
     */
    private void initData(boolean isRefresh) {
        if (HOT_ARTICLE.equals(mNewsTile)) {
            mFragmentNewsListDataBinding.placeholderView.setVisibility(View.GONE);
            mNewsViewModel.getHotNewsList(mHomeRecyclerViewAdapter, isRefresh,mRefreshLy);
        } else {
            mFragmentNewsListDataBinding.placeholderView.setVisibility(View.VISIBLE);
            mNewsViewModel.getArticlePageList(mNewsTile, mHomeRecyclerViewAdapter, isRefresh,mRefreshLy);
        }
    }

    private void initViewModel() {
        // Reuses the instance ViewModelManager holds under the class name, and creates a fresh one
        // from gContext only when none is found.
        mNewsViewModel = (NewsViewModel) ViewModelManager.getViewModelManager().getViewModel(NewsViewModel.class.getName());
        if (null == mNewsViewModel) {
            mNewsViewModel = new NewsViewModel(gContext);
        }
    }

    private void initEmptyView() {
        // Empty-state model with the no-data image and the no-news message, set on the separately
        // inflated empty view.
        EmptyViewModel model = new EmptyViewModel(res,R.drawable.default_no_data1, R.string.no_data_section_news);
        mEmptyViewBinding.setEmptyModel(model);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sets the placeholder the same way initData does, keyed on the same title check.
        if (HOT_ARTICLE.equals(mNewsTile)) {
            mFragmentNewsListDataBinding.placeholderView.setVisibility(View.GONE);
        } else {
            mFragmentNewsListDataBinding.placeholderView.setVisibility(View.VISIBLE);
        }
        return mFragmentNewsListDataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initRecycle(){
        RecyclerView newsListRecycler = mFragmentNewsListDataBinding.list;
        LinearLayoutManager layoutManager = new LinearLayoutManager(gContext);
        newsListRecycler.setLayoutManager(layoutManager);
        // The adapter starts with an empty list; the view model fills it through the calls in
        // initData.
        mHomeRecyclerViewAdapter = new HomeNewsRecyclerViewAdapter(new ArrayList<>(), mNewsViewModel);
        DataLoadMoreView dataLoadMoreView = new DataLoadMoreView();
        mHomeRecyclerViewAdapter.setLoadMoreView(dataLoadMoreView);
        // Reaching the end of the list asks for the next page through initData(false); the
        // RecyclerView argument is the list the adapter watches for that end.
        mHomeRecyclerViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initData(false);
            }
        }, newsListRecycler);
        mHomeRecyclerViewAdapter.openLoadAnimation();
        // The first three items skip the load animation, and isFirstOnly(false) lets items animate
        // again each time they come into view; the later openLoadAnimation call sets the alpha
        // fade as the style.
        mHomeRecyclerViewAdapter.setNotDoAnimationCount(3);
        mHomeRecyclerViewAdapter.isFirstOnly(false);
        mHomeRecyclerViewAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        if (null != mOnScrollListener) {
            newsListRecycler.addOnScrollListener(mOnScrollListener);
        }
        newsListRecycler.setAdapter(mHomeRecyclerViewAdapter);
        if (HOT_ARTICLE.equals(mNewsTile)) {
            // Hot mode only: the header sits above the news items, and a listener tracks how far
            // the list has scrolled.
            mHomeRecyclerViewAdapter.addHeaderView(mHomeFragmentHotHeaderLayoutBinding.getRoot());
            newsListRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Running sum of every vertical delta since the listener was attached, used as the
                // distance scrolled from the top.
                private int hight;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    LogUtils.e("addOnScrollListener onScrollStateChanged newState:" + newState);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // Stays -1 when the layout manager matches none of the checked types;
                    // GridLayoutManager must be tested before LinearLayoutManager because it is a
                    // subclass, so the linear branch would also catch it.
                    int firstPosition = -1;
                    //获取列表中首个可见item的position
                    if (layoutManager instanceof GridLayoutManager) {
                        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                        firstPosition = gridLayoutManager.findFirstVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        int[] firstPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                        staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(firstPositions);
                    }
                    LogUtils.e("addOnScrollListener onScrollStateChanged firstPosition:" + firstPosition);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Example: deltas of 120 and then 90 give 210; with a 200px headTopLayout that
                    // reports true, and a later scroll of -50 brings it to 160 and reports false.
                    hight += dy;
                    // The height is read on every event, so before the header is laid out it is 0
                    // and any positive sum counts as beyond.
                    int headTopLayoutHeight = mHomeFragmentHotHeaderLayoutBinding.headTopLayout.getHeight();
                    if (null != mOnHotNewListScrollListener) {
                        // Called on every scroll event with the current state, not only when the
                        // state changes.
                        mOnHotNewListScrollListener.onBeyondTitle(hight > headTopLayoutHeight);
                    }
                    LogUtils.e("addOnScrollListener onScrolled dx:" + dx);
                    LogUtils.e("addOnScrollListener onScrolled dy:" + dy);
                    LogUtils.e("addOnScrollListener onScrolled hight:" + hight);
                    LogUtils.e("addOnScrollListener onScrolled headTopLayoutHeight :" + headTopLayoutHeight);
                }
            });
        }
    }

    /**
     * Callback for the hot list: isBeyond is true while the summed scroll is greater than the
     * header's top layout height.
     */
    public interface OnHotNewListScrollListener {
        void onBeyondTitle(boolean isBeyond);
    }
}
