/*
 * Fetches image-link data from ImageLinkDao for the home, hot-topic, activity-square and
 * today-doing screens, and draws it into the bindings, adapters, banner and popup those screens
 * hand in. Each fetch passes an ApiHttpResponseHandler whose success callback parses the JSON
 * answer, with fastjson or Gson, and then updates an observable field or list, updates a bound
 * view, or notifies iactionListener. Bindings come in through setters and are read only when an
 * answer arrives, so the setter a callback uses must run before that answer lands. adsModelList is
 * shared by the ad banner and its click handler. The click handlers open either WebViewActivity or
 * an outside browser, chosen by the model's urlType.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.fenrivo.blood.FragmentTodayDoingBinding;
import cn.fenrivo.blood.FragmentTodayDoingHeaderBinding;
import cn.fenrivo.blood.FragmentTodayHomeHeaderLayout;
import cn.fenrivo.blood.HomeFragmentDataBinding;
import cn.fenrivo.blood.HomeFragmentHotHeaderLayoutBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.RegLoginActivity;
import cn.fenrivo.blood.activity.WebViewActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.adapter.ViewPagerImageAdapter;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.app.UrlSchemeManager;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.ImageLinkDao;
import cn.fenrivo.blood.enumtype.OpenWebviewType;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.ImageLinkModel;
import cn.fenrivo.blood.module.home.find.DoingModel;
import cn.fenrivo.blood.module.home.find.DoingRecycleViewAdapter;
import cn.fenrivo.blood.module.home.home.GlideImageLoader;
import cn.fenrivo.blood.module.home.home.HomeNavigator;
import cn.fenrivo.blood.module.home.home.QuickEntryListAdapter;
import cn.fenrivo.blood.module.home.home.QuickEntryModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.widget.picker.HomeAdsStartPW;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.BMapManager;
import com.welvavik.lib.data.BasisListData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.apache.http.Header;

public class ImageLinkViewModel extends BaseViewModel {

    //首页热门话题
    public ObservableList<ImageLinkModel> obsHottopicList = new ObservableArrayList<>();
    //活动广场
    public ObservableList<ImageLinkModel> obsActivityList = new ObservableArrayList<>();
    /**
     * Created in initViewModel; every network call in this class goes through it.
     */
    private ImageLinkDao dao;

    /**
     * Preferences store opened under CACHE_ACCESSTOKEN_INFO; getBanner writes the raw banner JSON
     * into it under "banner_model".
     */
    private SPUtils spUtils;

    //Home
    private HomeFragmentHotHeaderLayoutBinding mHomeFragmentHotHeaderLayoutBinding;

    public static final String GET_HOME_BG_SUCCESS = "get_home_bg_success";
    public static final String GET_HOME_BG_FAIL = "get_home_bg_fail";

    /**
     * Strings that getBanner hands to iactionListener, so one listener can tell the banner outcome
     * apart from other callbacks.
     */
    public static final String GET_BANNER_SUCCESS = "get_banner_success";
    public static final String GET_BANNER_FAIL = "get_banner_fail";

    public static final String GET_HOME_ADS_SUCCESS = "get_home_ads_success";
    public static final String GET_HOME_ADS_FAIL = "get_home_ads_fail";


    /**
     * Filtered home ads, cleared and refilled in place by getHomeAdsImageLink, drawn by
     * initAdViewPager and indexed by banner click positions, so a position always refers to this
     * list's current contents.
     */
    public List<ImageLinkModel> adsModelList=new ArrayList<>();
    /**
     * Taken from the hot header binding on the first initAdViewPager run; once non-null, later
     * loads only call mBanner.update.
     */
    private  Banner mBanner;
    private MagicIndicator mAdsIndicater;


    /**
     * 启动页广告轮播
     */
    public List<ImageLinkModel> homeStartAdsList;
    /**
     * Built at most once per view model; after the first popup, later start-ads answers no longer
     * show one.
     */
    private HomeAdsStartPW mHomeAdsStartPW;

    //娱乐Frgent
    private FragmentTodayDoingBinding mFragmentTodayDoingBinding;
    private FragmentTodayDoingHeaderBinding mFragmentTodayDoingHeaderBinding;
    /**
     * Read by onBannerClick, which ignores positions at or beyond its size.
     */
    private ArrayList<DoingModel> mDoingModels = new ArrayList<>();

    public ImageLinkModel homeBGModel;

    /**
     * Holds the last banner getBanner accepted; bannerClick reads it at click time.
     */
    public ObservableField<ImageLinkModel> obsBannerModel = new ObservableField<ImageLinkModel>();

    public ImageLinkViewModel(Context gContext) {
        super(gContext);
        // Runs after super so gContext is already set when the dao and preferences are built.
        initViewModel();
    }

    private void initViewModel() {
        dao = new ImageLinkDao();
        spUtils = new SPUtils(gContext, SPUtils.CACHE_ACCESSTOKEN_INFO);
    }

    /**
     * 活动广场的活动图片: the list is replaced by each answer (the cached one, then the server's) and
     * handed to iactionListener.
     */
    public void getActivitysImageLink() {
        dao.getActivitysImageLink(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String responseString) {
                // A null parse result still clears the list, and the listener then receives the
                // empty list.
                List<ImageLinkModel> imageLinkModels = JSON.parseArray(responseString, ImageLinkModel.class);
                obsActivityList.clear();
                if (imageLinkModels != null) {
                    obsActivityList.addAll(imageLinkModels);
                }
                if (iactionListener != null) {
                    iactionListener.successCallback(obsActivityList);
                }
            }
        });
    }

    /**
     * Must be set before getHomeAdsImageLink or getQuickEntryList answers, because both callbacks
     * read this binding.
     */
    public void setmHomeFragmentHotHeaderLayoutBinding(HomeFragmentHotHeaderLayoutBinding mHomeFragmentHotHeaderLayoutBinding) {
        this.mHomeFragmentHotHeaderLayoutBinding = mHomeFragmentHotHeaderLayoutBinding;
    }

    // the older home (module/home/home/HomeFragment): its header and list, and whether the ads are being asked for
    private FragmentTodayHomeHeaderLayout mFragmentTodayHomeHeaderLayout;
    private HomeFragmentDataBinding mHomeFragmentDataBinding;
    /**
     * True from the moment getHomeAdsImageLink sends its request until its success or failure
     * callback runs; ismGetHomeAdsImageLink lets callers see a pending request.
     */
    private boolean mGetHomeAdsImageLink;

    public void setmFragmentTodayHomeHeaderLayout(FragmentTodayHomeHeaderLayout mFragmentTodayHomeHeaderLayout) {
        this.mFragmentTodayHomeHeaderLayout = mFragmentTodayHomeHeaderLayout;
    }

    public void setmHomeFragmentDataBinding(HomeFragmentDataBinding mHomeFragmentDataBinding) {
        this.mHomeFragmentDataBinding = mHomeFragmentDataBinding;
    }

    public boolean ismGetHomeAdsImageLink() {
        return mGetHomeAdsImageLink;
    }


    /**
     * Three cases: once mBanner exists it just gets the new list; with no hot header binding, the
     * older header's pager gets a fresh adapter, or nothing happens if that header is also unset;
     * otherwise the banner and indicator are built once.
     */
    private void initAdViewPager(){
        if(mBanner!=null){
            mBanner.update(adsModelList);
        }else{
            if (mHomeFragmentHotHeaderLayoutBinding == null) {
                // the older home's header pages through the ads in its own pager
                if (mFragmentTodayHomeHeaderLayout != null) {
                    ViewPagerImageAdapter adsAdapter = new ViewPagerImageAdapter(gContext, adsModelList);
                    adsAdapter.setViewModel(this);
                    mFragmentTodayHomeHeaderLayout.idAdVp.setAdapter(adsAdapter);
                }
                return;
            }


            // This branch runs only while mBanner is null, so mBanner is always assigned here and
            // the check is just a guard.
            if(mBanner==null) {
                mBanner = mHomeFragmentHotHeaderLayoutBinding.homeBanner;
            }
            if(mAdsIndicater==null) {
                mAdsIndicater= mHomeFragmentHotHeaderLayoutBinding.bannerIndicator;
            }

            HomeNavigator homeNavigator = new HomeNavigator(BMapManager.getContext());
            // One dot per ad, so three ads give three dots, using the two drawables for the
            // selected and other dots.
            homeNavigator.setCircleCount(adsModelList.size())
                    .setmIconWith(4)
                    .setmIconHight(4)
                    .setmSelectedDrawable( ContextCompat.getDrawable(BMapManager.getContext(), R.drawable.home_pic_y_click))
                    .setmUnselectedDrawable( ContextCompat.getDrawable(BMapManager.getContext(), R.drawable.home_pic_y_normal))
                    .setmMarginLeft(5);

            mAdsIndicater.setNavigator(homeNavigator);

            // With zero or one ad the indicator is hidden; later loads only call mBanner.update,
            // so it stays hidden even if more ads arrive.
            if (adsModelList.size()<2){
                mAdsIndicater.setVisibility(View.GONE);
            }

            // The click listener wraps the ad at that position in a throwaway View's tag so the
            // same adLinkClick path handles banner clicks.
            mBanner.setImages(adsModelList)
                    .setImageLoader(new GlideImageLoader())
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            LogUtils.e("mBanner OnBannerClick position:"+ position);
                            View view = new View(gContext);
                            ImageLinkModel item = adsModelList.get(position);
                            view.setTag(item);
                            adLinkClick(view);
                        }
                    }).start();

            mBanner.updateBannerStyle(0);
            mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // The code subtracts one from the banner's page position before forwarding it,
                    // so banner page 1 drives indicator dot 0; scroll events are skipped while
                    // there are no ads.
                    if (adsModelList.size() != 0) {
                        mAdsIndicater.onPageScrolled(position-1, positionOffset, positionOffsetPixels);
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    mAdsIndicater.onPageSelected(position-1);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    //点击头部广告
    public synchronized void adLinkClick(View v){
        Object tag = v.getTag();
        if(tag!=null&&tag instanceof ImageLinkModel){
            ImageLinkModel imageLinkModel = (ImageLinkModel)tag;
            if (StringUtils.isEmpty(imageLinkModel.getUrl())){
                return;
            }
            Map<String, String> h5Map = new HashMap<String, String>();
            h5Map.put("url", imageLinkModel.getUrl());
            h5Map.put("ad_link_id", String.valueOf(imageLinkModel.getId()));
            UMengStatistics.addEventInfo(gContext, "click_home_banner", h5Map);

            // Only INNER opens in WebViewActivity, with sharing on and the model's token flag; any
            // other result of getOpenWebviewType goes to the outside browser.
            if (OpenWebviewType.INNER == OpenWebviewType.getOpenWebviewType(imageLinkModel.getUrlType())) {
                WebViewActivity.StateConfigModel sm = new WebViewActivity.StateConfigModel();
                sm.url = imageLinkModel.getUrl();
                sm.isCanShare = true;
                sm.hasToken = imageLinkModel.isHasToken();
                WebViewActivity.starWebViewActivity(gContext, sm);
            } else {
                //OPEN_WITH_BROWSER
                appContext.startIntentOfOuterBrowser(imageLinkModel.getUrl());
            }
        }
    }

    //获取首页轮播图
    public void getHomeAdsImageLink(){
        // Set before the request starts so the pending state is visible even while the answer is
        // in flight.
        mGetHomeAdsImageLink = true;
        dao.getHomeAdsImageLink(new ApiHttpResponseHandler(gContext, true) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String responseString) {
                mGetHomeAdsImageLink = false;
                List<ImageLinkModel> imageLinkModels = JSON.parseArray(responseString, ImageLinkModel.class);
                // A null or empty answer keeps the previous ads; otherwise the list is rebuilt
                // from items that are shown and have an image, e.g. three items where one is
                // hidden and one has no image leave one ad, so the indicator is hidden.
                if (ObjectUtils.notEmpty(imageLinkModels)) {
                    adsModelList.clear();
                    for (ImageLinkModel imageLinkModel : imageLinkModels) {
                        if (imageLinkModel.isShow() && !StringUtils.isEmpty(imageLinkModel.getImage()))
                            adsModelList.add(imageLinkModel);
                    }
                }
               // Runs even when the answer was empty, redrawing whatever adsModelList still holds.
               initAdViewPager();
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                // Failure only clears the pending flag; the current ads and banner are left as
                // they were.
                mGetHomeAdsImageLink = false;
            }
        });
    }





    /**
     * 启动页广告轮播 start
     * */
    private void initHomeStartAdsPW() {
        if (mHomeAdsStartPW == null) {
            long cacheTime = appStates.spUtils.getLong(gContext, "home_start_ads_time_long");
            if (cacheTime == 0 || (System.currentTimeMillis() - cacheTime) >= 43200000) {
                // The time is stored before the popup is built, so the 12-hour window starts even
                // if showing then fails.
                appStates.spUtils.put(gContext, "home_start_ads_time_long", System.currentTimeMillis());
                // The popup attaches to whatever activity AppManager reports as current when the
                // answer arrives.
                BaseActivity mActivity = AppManager.getAppManager().currentActivity();
                mHomeAdsStartPW = new HomeAdsStartPW(mActivity);
                mHomeAdsStartPW.setImageLinkList(homeStartAdsList);
                mHomeAdsStartPW.showPopupWindow();
            }
        }

    }

    public void getHomeStartAdsImageLink() {
        dao.getHomeStartAdsImageLink(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String responseString) {
                // The parsed list is kept even when empty, but only a non-empty list can lead to
                // the popup.
                homeStartAdsList = JSON.parseArray(responseString, ImageLinkModel.class);
                if (!ObjectUtils.isEmpty(homeStartAdsList)) {
                    initHomeStartAdsPW();
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                // Failure is only logged; no popup and no retry.
                LogUtils.e(httpResultModel.toString());
            }
        });
    }
    /**
     * 启动页广告轮播 end
     * */


    public void getQuickEntryList(QuickEntryListAdapter adapter){


        ApiHttpResponseHandler apiHttpResponseHandler = new ApiHttpResponseHandler() {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String responseString) {
                if (TextUtils.isEmpty(responseString)) {
                    mHomeFragmentHotHeaderLayoutBinding.quickEntryLayout.setVisibility(View.GONE);
                }
                else {
                    ArrayList<QuickEntryModel> quickEntryModelList = new Gson().fromJson(responseString, new TypeToken<ArrayList<QuickEntryModel>>() {
                    }.getType());
                    if (quickEntryModelList==null||quickEntryModelList.isEmpty()){
                        mHomeFragmentHotHeaderLayoutBinding.quickEntryLayout.setVisibility(View.GONE);
                    }else {
                        adapter.setNewData(quickEntryModelList);
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        };
        dao.quickEntryList(apiHttpResponseHandler);
    }


    /**
     * Entries that need a token first require login: when logged out the login screen opens and
     * the jump stops. Otherwise UrlSchemeManager gets the url first, and only when it returns
     * false does the url open in WebViewActivity.
     */
    public void quickEntryListJump(QuickEntryModel quickEntryModel) {


        if(quickEntryModel.isHasToken()){
            if (!AppContext.getInstance().isLogin(BMapManager.getContext())) {
                BaseActivity mActivity = AppManager.getAppManager().currentActivity();
                AppContext.getInstance().startActivity(mActivity, RegLoginActivity.class, null);
                return;
            }
        }


        boolean actionResult = UrlSchemeManager.urlAnalysisAction(quickEntryModel.getUrl());
        if (!actionResult) {
            WebViewActivity.StateConfigModel sm = new WebViewActivity.StateConfigModel();
            sm.url = quickEntryModel.getUrl();
            sm.isCanShare = true;
            sm.hasToken = quickEntryModel.isHasToken();
            WebViewActivity.starWebViewActivity(gContext, sm);
        }
    }


    /**
     * 跨界娱乐 start
     * ****************************************************************************************************
     * ****************************************************************************************************/



    //获取今日正在进行活动的轮播图
    public void getActivityBanner(){
    }

    /**
     * Ignores positions outside mDoingModels and items whose image is "DEFAULT_IMAGE"; others go
     * to itemClick with a null view, which itemClick does not read.
     */
    public void onBannerClick(int position) {
        if (mDoingModels.isEmpty() || position >= mDoingModels.size())
            return;

        DoingModel model = mDoingModels.get(position);
        if ("DEFAULT_IMAGE".equals(model.getImage())) {
            return;
        }
        itemClick(null, model);
    }



    /**
     * Maps the state set by the page filter in getActivitysImageLink: 0 gives 未开始, 1 gives 进行中, 2
     * gives 已结束, and any other value gives an empty string.
     */
    public String getStateString(DoingModel mDoingModel) {
        String resultStr = "";
        switch (mDoingModel.state) {
            case 0:
                resultStr = "未开始";
                break;
            case 1:
                resultStr = "进行中";
                break;
            case 2:
                resultStr = "已结束";
                break;
            default:
                break;
        }
        return resultStr;
    }


    public void setmFragmentTodayDoingBinding(FragmentTodayDoingBinding mFragmentTodayDoingBinding) {
        this.mFragmentTodayDoingBinding = mFragmentTodayDoingBinding;
    }

    public void setmFragmentTodayDoingHeaderBinding(FragmentTodayDoingHeaderBinding mFragmentTodayDoingHeaderBinding) {
        this.mFragmentTodayDoingHeaderBinding = mFragmentTodayDoingHeaderBinding;
    }


    /**
     * With an empty url a long toast tells the user the activity is not open; an inner url opens
     * WebViewActivity with share text built from the title and the image as the share photo.
     */
    public void itemClick(View v,DoingModel mDoingModel ) {
        // The item opens only when isClickAllowed() returns true and a model is given.
        if (DoubleClickUtils.isClickAllowed()&&mDoingModel!=null){
            // 启动webview
            if (!StringUtils.isEmpty(mDoingModel.getUrl())){
                if (OpenWebviewType.INNER == OpenWebviewType.getOpenWebviewType(mDoingModel.getUrlType())) {
                    WebViewActivity.StateConfigModel sm = new WebViewActivity.StateConfigModel();
                    sm.url = mDoingModel.getUrl();
                    sm.isCanShare = true;
                    sm.shareContent = "我正在参与”" + mDoingModel.getTitle() + "”活动，你也一起来吧！";
                    sm.sharePhoto = mDoingModel.getImage();
                    sm.hasToken = mDoingModel.isHasToken();
                    WebViewActivity.starWebViewActivity(gContext, sm);
                } else {
                    //OPEN_WITH_BROWSER
                    appContext.startIntentOfOuterBrowser(mDoingModel.getUrl());
                }
            }else {
                ToastUtils.showToast(gContext, "该活动尚未开启", Toast.LENGTH_LONG);
            }
        }
    }



    /**
     * Loads one page of 10 activities for the given city; a refresh asks for page 0, otherwise the
     * adapter's next page is used.
     */
    public void getActivitysImageLink(final DoingRecycleViewAdapter doingRecycleViewAdapter,
                                final boolean isRefresh,
                                String city,
                                final SwipeRefreshLayout swipeRefreshLayout) {

        int pageNumber = doingRecycleViewAdapter.getNexPage();
        if (isRefresh)	{
            pageNumber = 0;
        }
        // A negative next page means no pages are left, so load-more ends without a request.
        if (pageNumber < 0) {
            doingRecycleViewAdapter.loadMoreEnd();
            return;
        }
        dao.getActivityPageLinks(pageNumber, 10, city, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String responseString) {
                if (!TextUtils.isEmpty(responseString)) {
                    BasisListData<DoingModel> doingPage = new Gson().fromJson(responseString, new TypeToken<BasisListData<DoingModel>>() {
                        }.getType());
                    // The old items are cleared only after a successful answer, so they stay
                    // visible while a refresh is running.
                    if (isRefresh) {
                        doingRecycleViewAdapter.getData().clear();
                    }
                    // An empty page switches on the empty view and reports load-more failure, but
                    // the page numbers, addData and loadMoreComplete below still run.
                    if (ObjectUtils.isEmpty(doingPage.resultList)) {
                        doingRecycleViewAdapter.isUseEmpty(true);
                        doingRecycleViewAdapter.loadMoreFail();
                    } else {
                        // mFragmentTodayDoingBinding must be set before a non-empty page arrives.
                        mFragmentTodayDoingBinding.todayDoingRecycler.setVisibility(View.VISIBLE);
                        doingRecycleViewAdapter.isUseEmpty(false);
                        //需要滤掉未展示的活动图
                        long sysTime=System.currentTimeMillis();
                        // Removal goes through the iterator because items are dropped while
                        // walking the same list; items not shown or without an image are removed.
                        Iterator<DoingModel> iterator = doingPage.resultList.iterator();
                        while (iterator.hasNext()) {
                            DoingModel imageLink = iterator.next();
                            try {
                               if (imageLink.isShow()&& !StringUtils.isEmpty(imageLink.getImage())){
                                    long startTime=imageLink.getStartTime();
                                    // State is derived from the current time: for an activity
                                    // running from 10:00 to 12:00, a check at 9:00 gives 0, at
                                    // 11:00 gives 1 and at 13:00 gives 2.
                                    if (startTime>sysTime){
                                        imageLink.state=0;
                                    }else if (sysTime>imageLink.getEndTime()){
                                        imageLink.state=2;
                                    }else {
                                        imageLink.state=1;
                                    }
                                   // Dates are cut to their first 10 characters with dashes turned
                                   // into dots, so "yyyy-MM-dd hh:mm" becomes "yyyy.MM.dd".
                                   imageLink.setStartTimeStr(StringUtils.copyStringToLength(imageLink.getStartTimeStr(), 0, 10).replaceAll("-", "."));
                                   imageLink.setEndTimeStr(StringUtils.copyString(imageLink.getEndTimeStr(), 0, 10).replaceAll("-", "."));
                                }else {
                                   iterator.remove();
                               }

                            }catch (Exception e){

                            }

                        }
                    }
                    // The adapter keeps the answer's page number and total pages, which its
                    // getNexPage presumably uses for the next request.
                    doingRecycleViewAdapter.setmCommentsPageNum(doingPage.number);
                    doingRecycleViewAdapter.setmTotalPages(doingPage.totalPages);
                    doingRecycleViewAdapter.addData(doingPage.resultList);
                    doingRecycleViewAdapter.loadMoreComplete();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    // An empty body stops the spinner and reports load-more failure without
                    // clearing existing items.
                    swipeRefreshLayout.setRefreshing(false);
                    doingRecycleViewAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                swipeRefreshLayout.setRefreshing(false);
                // On a failed refresh the old items are cleared; a failed load-more keeps them.
                if (isRefresh) {
                    doingRecycleViewAdapter.getData().clear();
                }
                doingRecycleViewAdapter.loadMoreFail();
            }
        });
    }



    /**
     * 跨界娱乐 end
     * ****************************************************************************************************
     * *****************************************************************************************************/


    public synchronized void bannerClick(View v) {
        UMengStatistics.addEventCount(gContext,"action_banner");
        ImageLinkModel bannerModel = obsBannerModel.get();
        if(bannerModel!=null && StringUtils.isUrl(bannerModel.getUrl())) {
            if (OpenWebviewType.getOpenWebviewType(bannerModel.getUrlType()) == OpenWebviewType.INNER) {
                WebViewActivity.StateConfigModel sm = new WebViewActivity.StateConfigModel();
                sm.url = bannerModel.getUrl();
                sm.hasToken = bannerModel.isHasToken();
                sm.isCanShare = true;
                WebViewActivity.starWebViewActivity(gContext, sm);
            } else {
                //OPEN_WITH_BROWSER
                appContext.startIntentOfOuterBrowser(bannerModel.getUrl());
            }
        }

    }
    /**
     * 热门专题：放入 obsHottopicList（每次整表替换）
     */
    public void getHotTopicImageLink() {
        dao.getHotTopicImageLink(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String responseString) {
                List<ImageLinkModel> hotTopics = JSON.parseArray(responseString, ImageLinkModel.class);
                obsHottopicList.clear();
                if (ObjectUtils.notEmpty(hotTopics)) {
                    obsHottopicList.addAll(hotTopics);
                }
                // The listener gets the list even when the answer was empty; on failure it gets
                // the failure message.
                if (iactionListener != null) iactionListener.successCallback(obsHottopicList);
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                if (iactionListener != null) iactionListener.failCallback(httpResultModel.message);
            }
        });
    }

    /**
     * A banner is accepted only when it parses, is marked shown and has an image; then it goes
     * into obsBannerModel, its raw JSON is cached under "banner_model", and GET_BANNER_SUCCESS is
     * sent. Any other outcome, including a failed request, sends GET_BANNER_FAIL. These calls do
     * not check iactionListener, so it needs to be set before the answer arrives.
     */
    public void getBanner() {
        dao.getBannerImageLink(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String response) {
                ImageLinkModel imageLink = JSON.parseObject(response, ImageLinkModel.class);
                if (imageLink != null && imageLink.isShow() && !StringUtils.isEmpty(imageLink.getImage())) {
                    obsBannerModel.set(imageLink);
                    spUtils.put(gContext, "banner_model", response);
                    iactionListener.successCallback(GET_BANNER_SUCCESS);
                } else {
                    iactionListener.failCallback(GET_BANNER_FAIL);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                iactionListener.failCallback(GET_BANNER_FAIL);
            }
        });
    }





}
