/*
 * Loads news sections, paged article lists, a single article's detail and the user's favourite
 * articles, then feeds the results into bound layouts and list adapters. On the today screen,
 * getNewsSectionList puts a fixed hot-articles section first. It then builds one list fragment per
 * section into a view pager and binds two tab indicators to that pager, so the fragment and both
 * binding setters must be called before its response arrives. The paged loaders share one pattern:
 * read the adapter's next page, use page 0 on refresh, end loading on a negative page, and
 * otherwise request pageSize items and append them. Results for other screens go out as the string
 * keys below through the inherited action listener.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import cn.fenrivo.blood.FragmentTodayLayoutBinding;
import cn.fenrivo.blood.HomeFragmentDataBinding;
import cn.fenrivo.blood.HomeFragmentHotHeaderLayoutBinding;
import cn.fenrivo.blood.MyFavoriteActivityBinding;
import cn.fenrivo.blood.NoDataActivityBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.WebViewActivity;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.NewsDynamicDao;
import cn.fenrivo.blood.dao.UserDao;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.NewsModel;
import cn.fenrivo.blood.model.NewsSectionModel;
import cn.fenrivo.blood.module.common.TabLayoutViewpagerAdapter;
import cn.fenrivo.blood.module.common.image.ImageShowActivity;
import cn.fenrivo.blood.module.home.home.HomeNewsRecyclerViewAdapter;
import cn.fenrivo.blood.module.home.home.HomePageTitleView;
import cn.fenrivo.blood.module.home.home.NewsListFragment;
import cn.fenrivo.blood.module.home.home.TodayFragment;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.welvavik.lib.data.BasisListData;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.apache.http.Header;

/**
 * 新闻相关viewModel
 */
public class NewsViewModel extends BaseViewModel {
    /**
     * Keys for the action listener's callbacks: getNewsList sends the section pair, and
     * getNewsDetail sends the detail success key.
     */
    public static final String GET_NEWS_SECTION_SUCCESS = "get_news_section_success";
    public static final String GET_NEWS_SECTION_FAIL = "get_news_section_fail";

    public static final String GET_NEWS_HOT_SUCCESS = "get_news_hot_success";
    public static final String GET_NEWS_HOT_FAIL = "get_news_hot_fail";
    public static final String GET_TOP_PHOTO_LINK_SUCCESS = "get_top_photo_link_success";
    public static final String GET_ITEM_NEWS_DETAIL_SUCCESS = "get_item_news_detail_success";
    public static final String GET_ITEM_NEWS_DETAIL_FAIL = "get_item_news_detail_fail";

    /**
     * Items asked for per page by all three paged loaders; the page number and total pages come
     * back in each response.
     */
    final private int pageSize = 10;

    public int pageNumHotNews;
    public NewsModel topNewsModel;

    private String mSelectedNews = "热门文章";
    //根据种类获取新闻的请求类
    private NewsDynamicDao newsDao;

    /**
     * 新闻所有section列表
     */
    public List<NewsSectionModel> allSectionList = new ArrayList<>();

    /**
     * Today screen layout with the view pager, app bar, indicator row and its edge masks;
     * initTodayDynamicView does nothing while it is null.
     */
    private FragmentTodayLayoutBinding mFragmentTodayLayoutBinding;

    /**
     * Hot list header; initTodayDynamicView reads its indicator and masks without a null check and
     * also hands it to every list fragment.
     */
    private HomeFragmentHotHeaderLayoutBinding mHomeFragmentHotHeaderLayoutBinding;

    private TodayFragment mTodayFragment;

    /**
     * Holds the latest value from the hot list's onBeyondTitle callback; it is false until that
     * list first reports.
     */
    private boolean mNewsIsBeyond;

    public boolean ismNewsIsBeyond() {
        return mNewsIsBeyond;
    }

    /**
     * Builds the pager only when the fragment, the binding and a non-empty section list are all
     * present, so a response that arrives before the setters leaves the page unbuilt. Sections
     * become fragments in list order, so pager page i matches allSectionList.get(i), which both
     * indicators use for their titles and count.
     */
    private void initTodayDynamicView() {
        if (mTodayFragment == null || mFragmentTodayLayoutBinding == null || allSectionList == null || allSectionList.isEmpty()) {
            return;
        }
        final ViewPager todayViewpager = mFragmentTodayLayoutBinding.todayViewpager;
        TabLayoutViewpagerAdapter tabLayoutViewpagerAdapter = new TabLayoutViewpagerAdapter(mTodayFragment.getChildFragmentManager());
        for (NewsSectionModel newsSectionModel : allSectionList) {

            NewsListFragment newsListFragment = new NewsListFragment();
            newsListFragment.setmHomeFragmentHotHeaderLayoutBinding(mHomeFragmentHotHeaderLayoutBinding);
            newsListFragment.setmNewsTile(newsSectionModel.sectionName);
            // Only the hot section gets scroll hooks. Past its title, the indicator row is shown
            // and setNoScroll gets false; otherwise the row is hidden and setNoScroll gets true,
            // so paging to other sections follows the hot list's scroll position.
            if ("热门文章".equals(newsSectionModel.sectionName)) {
                newsListFragment.setmOnHotNewListScrollListener(new NewsListFragment.OnHotNewListScrollListener() {
                    @Override
                    public void onBeyondTitle(boolean isBeyond) {
                        mNewsIsBeyond = isBeyond;
                        if (isBeyond) {
                            mFragmentTodayLayoutBinding.idIndicatorLayout.setVisibility(View.VISIBLE);
                            mFragmentTodayLayoutBinding.todayViewpager.setNoScroll(false);
                        } else {
                            mFragmentTodayLayoutBinding.idIndicatorLayout.setVisibility(View.GONE);
                            mFragmentTodayLayoutBinding.todayViewpager.setNoScroll(true);
                        }
                    }
                });
                newsListFragment.setmOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                        // Checked only once scrolling stops; a first fully visible position of 0
                        // means the list is at its top, and the app bar then expands with
                        // animation. The cast assumes the hot list uses a LinearLayoutManager.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            int firstItemPosition = 0;
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            firstItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                            if (firstItemPosition == 0) {
                                mFragmentTodayLayoutBinding.appbar.setExpanded(true, true);
                            }
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                    }
                });
            }
            tabLayoutViewpagerAdapter.addFragment(newsListFragment);
        }
        // The adapter is set before either indicator is bound, so both bind to a pager that
        // already holds every section page.
        todayViewpager.setAdapter(tabLayoutViewpagerAdapter);
        //模拟新闻头部tab切换
        MagicIndicator idIndicator = mFragmentTodayLayoutBinding.idIndicator;

        View leftMasked = mFragmentTodayLayoutBinding.leftMasked;

        View rightMasked = mFragmentTodayLayoutBinding.rightMasked;

        // The same pager drives two indicators, this one and the one in the hot header, so both
        // show the same selected section.
        initIndicator(idIndicator, leftMasked, rightMasked);

        MagicIndicator idIndicatorHot = mHomeFragmentHotHeaderLayoutBinding.idIndicator;

        View leftMaskedHot = mHomeFragmentHotHeaderLayoutBinding.leftMasked;

        View rightMaskedHot = mHomeFragmentHotHeaderLayoutBinding.rightMasked;

        initIndicator(idIndicatorHot, leftMaskedHot, rightMaskedHot);
    }

    /**
     * Gives an indicator a CommonNavigator whose count and titles come from allSectionList, so the
     * list must be final before this runs. Tapping a title moves the pager to that index.
     */
    private void initIndicator(MagicIndicator idIndicator, View leftMasked, View rightMasked) {
        final ViewPager todayViewpager = mFragmentTodayLayoutBinding.todayViewpager;
        idIndicator.setBackgroundColor(Color.parseColor("#fafafa"));
        ViewPagerHelper.bind(idIndicator, todayViewpager);

        CommonNavigator navigator = new CommonNavigator(gContext);
        navigator.setBackgroundColor(ContextCompat.getColor(gContext, R.color.white));
        navigator.setScrollPivotX(0.65f);
        // These padding values are raw pixels, unlike the dp-converted line sizes in getIndicator.
        navigator.setPadding(10, 0, 10, 0);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return allSectionList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                HomePageTitleView simplePagerTitleView = new HomePageTitleView(context);
                simplePagerTitleView.setText(allSectionList.get(index).sectionName);
                simplePagerTitleView.setNormalColor(res.getColor(R.color.grey_adb2b7));
                simplePagerTitleView.setSelectedColor(res.getColor(R.color.grey_33393e));
                // Unselected titles use size 12 and grey_adb2b7; the selected title uses 18 and
                // grey_33393e.
                simplePagerTitleView.setSizeDeselected(12);
                simplePagerTitleView.setSizeSelected(18);
                simplePagerTitleView.setOnClickListener(v -> {
                    todayViewpager.setCurrentItem(index);
                });
                // One pair of mask views is shared by every title of this navigator, so each
                // getTitleView call overwrites the visibility set by the one before.
                if (index == 0) {
                    leftMasked.setVisibility(View.GONE);
                } else {
                    leftMasked.setVisibility(View.VISIBLE);
                }
                if (index == allSectionList.size()) {
                    rightMasked.setVisibility(View.GONE);
                } else {
                    rightMasked.setVisibility(View.VISIBLE);
                }

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The line is 30dp wide, 5dp high and has 3dp corners, each converted to pixels
                // for the current display.
                indicator.setLineHeight(UIUtil.dip2px(context, 5));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(res.getColor(R.color.white));
                return indicator;
            }
        });

        // setNavigator comes first, and the divider settings below then go on the title container
        // of the attached navigator.
        idIndicator.setNavigator(navigator);
        //设置 Indicator之间的分割线
        LinearLayout titleLL = navigator.getTitleContainer();
        titleLL.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleLL.setDividerPadding(res.getDimensionPixelSize(R.dimen.vertical_40dp));
    }

    /**
     * 获取新闻板块列表，首项固定为热门文章，完成后初始化页面
     */
    public void getNewsSectionList() {
        // The hot entry is added locally with id -1 before the request, so it is always the first
        // page and the pager still has one page if the request fails. Calling this again appends
        // to the existing list instead of replacing it.
        NewsSectionModel newsSectionModel = new NewsSectionModel();
        newsSectionModel.sectionId = -1;
        newsSectionModel.sectionName = "热门文章";
        allSectionList.add(newsSectionModel);
        newsDao.getNewsSectionList(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                // Server sections follow the hot entry in server order; for example, two server
                // sections give three pages: hot, then those two.
                List<NewsSectionModel> newsSectionModels = JSON.parseArray(result, NewsSectionModel.class);
                allSectionList.addAll(newsSectionModels);
                initTodayDynamicView();
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                // On failure the pager is still built, with the hot section only.
                initTodayDynamicView();
            }
        });
    }

    public void setmHomeFragmentHotHeaderLayoutBinding(HomeFragmentHotHeaderLayoutBinding mHomeFragmentHotHeaderLayoutBinding) {
        this.mHomeFragmentHotHeaderLayoutBinding = mHomeFragmentHotHeaderLayoutBinding;
    }

    public void setmFragmentTodayLayoutBinding(FragmentTodayLayoutBinding mFragmentTodayLayoutBinding) {
        this.mFragmentTodayLayoutBinding = mFragmentTodayLayoutBinding;
    }

    public void setmTodayFragment(TodayFragment mTodayFragment) {
        this.mTodayFragment = mTodayFragment;
    }

    // the older home (module/home/home/HomeFragment): its list, and whether the hot news are being asked for
    private HomeFragmentDataBinding mHomeFragmentDataBinding;
    private boolean mGetHotNewsList;

    public void setmHomeFragmentDataBinding(HomeFragmentDataBinding mHomeFragmentDataBinding) {
        this.mHomeFragmentDataBinding = mHomeFragmentDataBinding;
    }

    /**
     * True from the moment a hot page is requested until its success or failure callback runs, so
     * a caller can tell whether a request is in flight.
     */
    public boolean ismGetHotNewsList() {
        return mGetHotNewsList;
    }

    /**
     * The older home's hot news: the adapter's next page, or its first once the home has emptied it.
     */
    public void getHotNewsList(HomeNewsRecyclerViewAdapter recyclerViewAdapter) {
        // Uses the older home's refresh layout, so setmHomeFragmentDataBinding must be called
        // first; isRefresh is false here.
        getHotNewsList(recyclerViewAdapter, false, mHomeFragmentDataBinding.idRefreshLy);
    }

    public NewsViewModel(Context context) {
        super(context);
        // One news request object serves every news call; the favourites loader makes a new
        // UserDao on each call.
        newsDao = new NewsDynamicDao();
    }

    /**
     * 获取所有板块的新闻的管理
     *
     * @param groupCount 获取新闻的数量
     */
    public void getNewsList(int groupCount) {
        newsDao.getNewsList(groupCount, new ApiHttpResponseHandler(gContext, true) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                // Unlike getNewsSectionList, the parsed response replaces allSectionList outright,
                // with no hot entry added. A list that ObjectUtils.notEmpty rejects is reported as
                // failure, the same as a network error.
                allSectionList = JSON.parseArray(result, NewsSectionModel.class);
                if (ObjectUtils.notEmpty(allSectionList)) {
                    iactionListener.successCallback(GET_NEWS_SECTION_SUCCESS);
                } else {
                    iactionListener.failCallback(GET_NEWS_SECTION_FAIL);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                iactionListener.failCallback(GET_NEWS_SECTION_FAIL);
            }
        });
    }

    /**
     * 取得板块内容-分页
     */
    public void getArticlePageList(String sectionName, HomeNewsRecyclerViewAdapter recyclerViewAdapter, boolean isRefresh, SwipeRefreshLayout refreshLayout) {
        //没有更多数据了直接返回，否则再请求
        int nexPage = recyclerViewAdapter.getNexPage();
        // A refresh ignores the adapter's position and asks for page 0. A negative next page ends
        // loading with loadMoreEnd and sends no request.
        if (isRefresh) {
            nexPage = 0;
        }
        if (nexPage < 0) {
            recyclerViewAdapter.loadMoreEnd();
        } else {
            newsDao.getArticlePageList(sectionName, nexPage, pageSize, new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    // The spinner is stopped before any early return, so it stops even on an empty
                    // body; an empty body leaves the load-more state as it was.
                    refreshLayout.setRefreshing(false);
                    if (TextUtils.isEmpty(result)) {
                        return;
                    }
                    BasisListData<NewsModel> newsModelBasisListData = JSON.parseObject(result, new TypeReference<BasisListData<NewsModel>>() {});
                    // A null parse counts as a failed load-more here. An empty page is handled
                    // the same way just below.
                    if (newsModelBasisListData == null) {
                        recyclerViewAdapter.loadMoreFail();
                        return;
                    }
                    if (ObjectUtils.isEmpty(newsModelBasisListData.resultList)) {
                        recyclerViewAdapter.loadMoreFail();
                    } else {
                        // Old items are cleared only after a non-empty page arrives, so a failed
                        // or empty refresh keeps the current list on screen. For example, a
                        // refresh that returns 10 items replaces the list with those 10, after the
                        // page number and total pages are handed to the adapter.
                        if (isRefresh) {
                            recyclerViewAdapter.getData().clear();
                        }
                        recyclerViewAdapter.setmCommentsPageNum(newsModelBasisListData.number);
                        recyclerViewAdapter.setmTotalPages(newsModelBasisListData.totalPages);
                        recyclerViewAdapter.addData(newsModelBasisListData.resultList);
                        recyclerViewAdapter.loadMoreComplete();
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    refreshLayout.setRefreshing(false);

                    recyclerViewAdapter.loadMoreFail();
                }
            });
        }
    }

    /**
     * 获取新闻详情
     *
     * @param model
     */
    public void getNewsDetail(final NewsModel model) {
        // Only hints and shareLink are copied into the caller's model, so views that hold the same
        // object see the new values. A null parse sends nothing to the listener, and this handler
        // has no failure override.
        newsDao.getNewsDetail(model.id, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                NewsModel newListModel = JSON.parseObject(result, NewsModel.class);
                if (newListModel != null) {
                    model.setHints(newListModel.getHints());
                    model.shareLink = newListModel.shareLink;
                    if (iactionListener != null) {
                        iactionListener.successCallback(GET_ITEM_NEWS_DETAIL_SUCCESS);
                    }
                }
            }
        });
    }

    /**
     * 获取热门文章项目
     *
     * @param recyclerViewAdapter
     * @param isRefresh
     */
    public void getHotNewsList(HomeNewsRecyclerViewAdapter recyclerViewAdapter, boolean isRefresh, SwipeRefreshLayout refreshLayout) {
        //没有更多数据了直接返回，否则再请求
        int nexPage = recyclerViewAdapter.getNexPage();
        if (isRefresh) {
            nexPage = 0;
        }
        if (nexPage < 0) {
            recyclerViewAdapter.loadMoreEnd();
        } else {
            // Set before the request and cleared first in both callbacks.
            mGetHotNewsList = true;
            newsDao.getHotNewsList(nexPage, pageSize, new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    mGetHotNewsList = false;
                    refreshLayout.setRefreshing(false);
                    // An empty body counts as a load-more failure only when the list already has
                    // items, so an empty first load leaves the load-more state alone.
                    if (TextUtils.isEmpty(result)) {
                        if (recyclerViewAdapter.getData().size() >= 1) {
                            recyclerViewAdapter.loadMoreFail();
                        }
                    } else {
                        BasisListData<NewsModel> newsModelBasisListData = JSON.parseObject(result, new TypeReference<BasisListData<NewsModel>>() {});
                        if (ObjectUtils.isEmpty(newsModelBasisListData.resultList)) {
                            recyclerViewAdapter.loadMoreFail();
                        } else {
                            // As in getArticlePageList, a refresh clears old items only once a
                            // non-empty page is in hand.
                            if (isRefresh) {
                                recyclerViewAdapter.getData().clear();
                            }
                            recyclerViewAdapter.setmCommentsPageNum(newsModelBasisListData.number);
                            recyclerViewAdapter.setmTotalPages(newsModelBasisListData.totalPages);
                            recyclerViewAdapter.addData(newsModelBasisListData.resultList);
                            recyclerViewAdapter.loadMoreComplete();
                        }
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    mGetHotNewsList = false;
                    recyclerViewAdapter.loadMoreFail();
                    refreshLayout.setRefreshing(false);
                }
            });
        }
    }

    /**
     * 文章点击事件 - 跳转到系列显示详情
     *
     * @param view
     * @param newsModel       显示的文章
     * @param clickImageIndex 显示的第几张图片
     */
    public void toNewsPhotoDetailClick(View view, NewsModel newsModel, int clickImageIndex) {
        // The image index goes into the bundle, while the model itself reaches ImageShowActivity
        // through appContext's transport data.
        LogUtils.e("Click_" + clickImageIndex + "---" + newsModel.toString());
        Bundle bun = new Bundle();
        bun.putInt("STATE", ImageShowActivity.STATE_FROM_NEWS_PHOTO);
        bun.putInt("data_image_start_index", clickImageIndex);
        appContext.setTransportData(newsModel);
        appContext.startActivity(gContext, ImageShowActivity.class, bun);
        // hints is raised locally by one after launching, with no request: 7 becomes 8 on the
        // object the list holds.
        newsModel.setHints(newsModel.getHints() + 1);
    }

    /**
     * 文章点击事件 - 跳转到单篇文章详情
     */
    public void toNewsTextDetailClick(View view, NewsModel model, boolean isTextViewClick) {
        // A text-view click toggles selection instead of opening the article.
        if (isTextViewClick) {
            selectNewsItem(model);
        } else {
            LogUtils.e("Click_" + model.toString());
            // Without a shareLink nothing opens and hints stay unchanged; getNewsDetail is one
            // place that fills shareLink.
            if (!StringUtils.isEmpty(model.shareLink)) {
                WebViewActivity.StateConfigModel configModel = new WebViewActivity.StateConfigModel();
                configModel.isLoadImageClickJS = true;
                configModel.title = model.sectionName;
                configModel.url = model.shareLink;
                configModel.isCommentEdit = true;
                configModel.newsId = model.id;
                configModel.isCanShare = true;
                configModel.sharePhoto = model.photo;
                configModel.shareTitle = model.name;
                // The share text falls back to a fixed string when the description is empty.
                configModel.shareContent = StringUtils.isEmpty(model.description) ? "分享图片" : model.description;
                configModel.shareUrl = model.shareLink;
                WebViewActivity.starWebViewActivity(gContext, configModel);
                model.setHints(model.getHints() + 1);
            }
        }
    }

    private MyFavoriteActivityBinding mMyFavoriteActivityBinding;
    private NoDataActivityBinding mNoDataActivityBinding;

    /**
     * Each call also inflates the empty-state view used as the favourites footer, so this must run
     * before getMyFavoriteArticleList reaches an empty or failed result.
     */
    public void setmMyFavoriteActivityBinding(MyFavoriteActivityBinding mMyFavoriteActivityBinding) {
        this.mMyFavoriteActivityBinding = mMyFavoriteActivityBinding;
        mNoDataActivityBinding = DataBindingUtil.inflate(LayoutInflater.from(gContext), R.layout.common_not_data_layout, null, false);
        mNoDataActivityBinding.tipText.setText("空空如也....\n去收藏你喜欢的内容吧~~~");
    }

    /**
     * Flips the model's selected flag and keeps mSelectList in step: selecting adds the model, and
     * deselecting removes it by equals.
     */
    public void selectNewsItem(NewsModel newsModel) {
        boolean select = newsModel.isSelect();
        if (select) {
            mSelectList.remove(newsModel);
            newsModel.setSelect(false);
        } else {
            mSelectList.add(newsModel);
            newsModel.setSelect(true);
        }
    }

    /**
     * Holds the items the user has ticked. It is cleared when a refreshed favourites page arrives
     * with items.
     */
    private ArrayList<NewsModel> mSelectList = new ArrayList<>();

    /**
     * The live list is returned, so a caller's changes alter the selection itself.
     */
    public ArrayList<NewsModel> getmSelectList() {
        return mSelectList;
    }

    /**
     * Unlike the other loaders, a refresh clears the adapter's items before the request. The list
     * therefore empties at once, and a failed request then shows the empty view.
     */
    public void getMyFavoriteArticleList(final HomeNewsRecyclerViewAdapter recyclerViewAdapter, final boolean isRefresh) {
        //没有更多数据了直接返回，否则再请求
        int nexPage = recyclerViewAdapter.getNexPage();
        if (isRefresh) {
            nexPage = 0;
            recyclerViewAdapter.getData().clear();
        }
        if (nexPage < 0) {
            recyclerViewAdapter.loadMoreEnd();
        } else {
            new UserDao(gContext).getUserFavoriteList("ARTICLE", nexPage, pageSize, new ApiHttpResponseHandler() {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    // The empty view is added only when the adapter has no footer yet, so repeated
                    // empty loads do not stack it.
                    if (TextUtils.isEmpty(result)) {
                        if (recyclerViewAdapter.getFooterLayoutCount() == 0) {
                            recyclerViewAdapter.addFooterView(mNoDataActivityBinding.getRoot());
                        }
                    } else {
                        BasisListData<NewsModel> newsModelBasisListData = JSON.parseObject(result, new TypeReference<BasisListData<NewsModel>>() {});
                        if (ObjectUtils.isEmpty(newsModelBasisListData.resultList)) {

                            if (recyclerViewAdapter.getFooterLayoutCount() == 0) {
                                recyclerViewAdapter.addFooterView(mNoDataActivityBinding.getRoot());
                            }
                            recyclerViewAdapter.notifyDataSetChanged();
                            // With no favourites, the header's right text is blanked and made
                            // unclickable.
                            mMyFavoriteActivityBinding.getHeaderBarViewModel().setRightText("").setRightClickble(false);
                        } else {
                            // The selection is reset only by a refreshed non-empty page; a
                            // load-more page keeps it.
                            if (isRefresh) {
                                mSelectList.clear();
                            }
                            recyclerViewAdapter.setmCommentsPageNum(newsModelBasisListData.number);
                            recyclerViewAdapter.setmTotalPages(newsModelBasisListData.totalPages);
                            recyclerViewAdapter.addData(newsModelBasisListData.resultList);
                            recyclerViewAdapter.loadMoreComplete();
                        }
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    // A failure with items already shown is a load-more failure. With no items,
                    // the list shows the empty view and the header action is disabled, the same as
                    // for an empty page.
                    if (recyclerViewAdapter.getData().size() > 0) {
                        recyclerViewAdapter.loadMoreFail();
                    } else {
                        if (recyclerViewAdapter.getFooterLayoutCount() == 0) {
                            recyclerViewAdapter.addFooterView(mNoDataActivityBinding.getRoot());
                        }
                        recyclerViewAdapter.notifyDataSetChanged();
                        mMyFavoriteActivityBinding.getHeaderBarViewModel().setRightText("").setRightClickble(false);
                    }
                }
            });
        }
    }

}
