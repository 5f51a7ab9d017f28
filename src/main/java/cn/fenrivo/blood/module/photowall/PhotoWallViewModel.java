/*
 * Backs a two-column staggered photo wall with pull-to-refresh and paged loading, plus liking,
 * sharing and a list of hot albums. initPhotoWallFragmentBinding must run first:
 * getPhotoWallListData uses mPhotoWallAdapter, mRefreshLayout and mDataBinding without null
 * checks. Each page is added both to the adapter and to mPhotoWallModels, which holds the paging
 * state and is exposed through getmPhotoWallModels. mIsLoadingPhotoWallData blocks item clicks
 * while a page request runs. Like and list responses also refresh a PhotoWallDetailViewModel when
 * ViewModelManager holds one. getHotAlyList fills mPhotoWallHotList and then either a given
 * adapter or the older home's header row.
 */
package cn.fenrivo.blood.module.photowall;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.fenrivo.blood.AdapterHomeHotAlyImageBinding;
import cn.fenrivo.blood.FragmentTodayHomeHeaderLayout;
import cn.fenrivo.blood.HomeFragmentDataBinding;
import cn.fenrivo.blood.PhotoWallFragmentBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.RegLoginActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.HeaderUtils;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.control.ShareBoardPopupWindow;
import cn.fenrivo.blood.dao.AiliuyingDao;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.model.AddLikedUserModel;
import cn.fenrivo.blood.model.CityWithStationModel;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.module.home.home.HotPhotoAdapter;
import cn.fenrivo.blood.viewmodel.PowerIntegralViewModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;
import cn.fenrivo.blood_platform_widget.model.ShareCallbackModel;
import cn.fenrivo.blood_platform_widget.model.ShareModel;
import cn.fenrivo.blood_platform_widget.other.SimpleShareCallback;
import cn.fenrivo.blood_platform_widget.type.ChannelEnum;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.welvavik.lib.data.BasisListData;
import com.welvavik.lib.view.recyclerview.DataLoadMoreView;
import com.welvavik.lib.view.shinebutton.ShineButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class PhotoWallViewModel extends BaseViewModel {
    /**
     * View tags for lyqItemClick: a click tagged HOME opens the detail screen, and a click tagged
     * DETAIL does nothing.
     */
    public static final String VIEW_TYPE_PHOTO_WALL_HOME = "VIEW_TYPE_PHOTO_WALL_HOME";
    public static final String VIEW_TYPE_PHOTO_WALL_DEATAIL = "VIEW_TYPE_PHOTO_WALL_DEATAIL";
    public static final String GET_HOT_ALY_LIST_SUCCESS = "get_hot_aly_list_success";
    public static final String GET_HOT_ALY_LIST_FAIL = "get_hot_aly_list_fail";
    //type
    public static final String LIST_TYPE = "LIST_TYPE";
    public static final String DEATAIL_TYPE = "DEATAIL_TYPE";
    //type int
    public final static int BIG_PICTURE = -1;
    public final static int SMALL_PICTURE = -2;
    public ObservableField<String> mModeText = new ObservableField<String>();
    public ObservableField<CityWithStationModel> mCity = new ObservableField<CityWithStationModel>();
    public ObservableField<Drawable> mModeSelectImageId = new ObservableField<Drawable>();
    public ObservableField<Drawable> mCitySelectImageId = new ObservableField<Drawable>();
    public ObservableList<PhotoWallModel> mPhotoWallHotList = new ObservableArrayList<>();
    private PhotoWallAdapter mPhotoWallAdapter;
    private AiliuyingDao mAiliuyingDao = new AiliuyingDao();
    /**
     * Paging state and accumulated pages; getNexPage gives the page to request next, and a
     * negative value stops loading.
     */
    private BasisListData<PhotoWallModel> mPhotoWallModels = new BasisListData<>();
    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mPhotWallRecycler;
    private PhotoWallFragmentBinding mDataBinding;
    private BaseFragment mFragment;
    /**
     * Set true before each list request and cleared on every way that request ends; lyqItemClick
     * ignores clicks while it is true.
     */
    private boolean mIsLoadingPhotoWallData = false;
    private PowerIntegralViewModel mPiViewModel = new PowerIntegralViewModel(gContext);
    private PhotoWallModel mSelectDetail;
    private int mType;


    public PhotoWallViewModel(Context gContext) {
        super(gContext);
    }

    /**
     * Both init calls must come before the first load, which appends (isRefresh false) starting
     * from the current paging state.
     */
    public void initPhotoWallFragmentBinding(PhotoWallFragmentBinding dataBinding) {
        this.mDataBinding = dataBinding;
        initRecyclerView();
        initRefreshLayout();
        getPhotoWallListData(false);
    }

    /**
     * 获取画廊列表适配器
     *
     * @return
     */
    public PhotoWallAdapter getmPhotoWallAdapter() {
        return mPhotoWallAdapter;
    }

    public BasisListData<PhotoWallModel> getmPhotoWallModels() {
        return mPhotoWallModels;
    }


    public void setmFragment(BaseFragment mFragment) {
        this.mFragment = mFragment;
    }


    /**
     * 初始化刷新栏
     */
    private void initRefreshLayout() {
        mRefreshLayout = mDataBinding.idRefreshLy;
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPhotoWallListData(true);
            }
        });
        mRefreshLayout.setColorSchemeColors(res.getColor(R.color.theme_color));
    }

    /**
     * 初始化列表布局
     */
    private void initRecyclerView() {
        mPhotWallRecycler = mDataBinding.photWallRecycler;
        mPhotWallRecycler.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts empty and only grows through addData as pages arrive.
        mPhotoWallAdapter = new PhotoWallAdapter(new ArrayList<>());
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mPhotWallRecycler.setLayoutManager(layoutManager);
        mPhotoWallAdapter.setViewModel(this);
        mPhotoWallAdapter.openLoadAnimation();
        // The first three items load without animation; isFirstOnly(false) plays the alpha-in
        // animation again each time an item scrolls back into view.
        mPhotoWallAdapter.setNotDoAnimationCount(3);
        mPhotoWallAdapter.isFirstOnly(false);
        mPhotoWallAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        LoadMoreView loadMoreView = new DataLoadMoreView();
        mPhotoWallAdapter.setLoadMoreView(loadMoreView);
        // Reaching the list end requests the next page in append mode; it is bound to
        // mPhotWallRecycler so scrolling there triggers it.
        mPhotoWallAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPhotoWallListData(false);
            }
        }, mPhotWallRecycler);
        mPhotWallRecycler.setAdapter(mPhotoWallAdapter);
    }

    /**
     * 点击图片，跳转图片详情
     *
     * @param view
     * @param viewTag
     */
    public void lyqItemClick(View view, PhotoWallModel photoWallModelItem, String viewTag) {
        if (viewTag == null || photoWallModelItem == null) {
            return;
        }
        // Clicks are dropped until the current page request completes.
        if (mIsLoadingPhotoWallData) {
            return;
        }

        switch (viewTag) {
            case VIEW_TYPE_PHOTO_WALL_HOME:
                PhotoWallDetailActivity.startPhotoWallDetailActivity((BaseActivity) mFragment.getActivity(), photoWallModelItem.getmPosition(), BIG_PICTURE);
                break;
            case VIEW_TYPE_PHOTO_WALL_DEATAIL:
                break;

        }
    }

    /**
     * 点击图片，分享
     *
     * @param view
     */

    public void shareClick(View view, PhotoWallModel photoWallModel) {
        // The analytics event is counted before the null check, so a click with a null model still
        // counts.
        UMengStatistics.addEventCount(gContext, "find_aly_fx");
        if (photoWallModel != null) {
            ShareBoardPopupWindow mSharePopupWindow = new ShareBoardPopupWindow(AppManager.getAppManager().currentActivity());
            mSharePopupWindow.setActivity(AppManager.getAppManager().currentActivity());
            ShareModel mShareModel = new ShareModel();
            mShareModel.shareTitle = "爱留影-今日献血";
            mShareModel.shareContent = photoWallModel.getPhotoText();
            mShareModel.shareImageUrl = AppConfig.getAppRequestUrl(photoWallModel.getPhotoPath());
            // Share link = the model's share link with AppConfig.LYQ_IMAGE_SUFFIX appended.
            mShareModel.shareUrl = photoWallModel.getShareLink() + AppConfig.LYQ_IMAGE_SUFFIX;
            mSharePopupWindow.setShareData(mShareModel);
            // Only a successful share reports back; refreshIphotoShareCount then raises the local
            // count after the server accepts.
            mSharePopupWindow.setShareCallback(new SimpleShareCallback() {
                @Override
                public void onSuccess(ChannelEnum channelType, ShareCallbackModel model) {
                    //分享成功，服务器数+1
                    refreshIphotoShareCount(photoWallModel);
                }
            });
            mSharePopupWindow.showPopWindow(view);
        }
    }

    /**
     * 点击喜欢
     *
     * @param view
     */
    public void addLikeClick(View view, PhotoWallModel photoWallModel) {
        // The event is counted before the login check, so clicks by logged-out users count too.
        UMengStatistics.addEventCount(gContext, "find_aly_dz");
        BaseActivity baseActivity = AppManager.getAppManager().currentActivity();
        boolean isLogin = appContext.isLogin(baseActivity);
        // A logged-out user is sent to the login screen, and no like request is made.
        if (!isLogin) {
            appContext.startActivity(baseActivity, RegLoginActivity.class, null);
        } else {
            //对Model赞状态作相应操作
            if (photoWallModel == null || photoWallModel.getIsLike()) {
                return;
            }
            mAiliuyingDao.toLike(photoWallModel.getId(), new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String responseString) {
                    LogUtils.i("addLike_" + responseString);

                    // Success is judged by substring: any body containing "success" or "200"
                    // counts, and any other body leaves the model and button unchanged.
                    if (responseString.contains("success") || responseString.contains("200")) {

                        // The BEHAVIOR_SIGNATURE header is stored in appStates; only when it is
                        // present is the power and integral award requested, and its tips are
                        // shown as a toast in the callback.
                        appStates.currentSign = HeaderUtils.getHeader("BEHAVIOR_SIGNATURE", headers);
                        if (appStates.currentSign != null) {
                            mPiViewModel.addPowerAndIntegralBySign(() -> ToastUtils.showToast(gContext, mPiViewModel.tips, Toast.LENGTH_LONG));

                        }
                        // view is the clicked view, and add_like_image is looked up inside it;
                        // making it unclickable stops a second like from this button.
                        ShineButton addLikeImage = (ShineButton) view.findViewById(R.id.add_like_image);
                        addLikeImage.setChecked(true, true);
                        addLikeImage.setClickable(false);
                        UserModel mUserModel = appContext.getUserModel(gContext);
                        // The current user is put at index 0 of the likers, so the newest liker
                        // comes first; for example, a count of 4 becomes 5.
                        AddLikedUserModel addLikedUserModel = new AddLikedUserModel(photoWallModel.getId(), mUserModel.userAlias, mUserModel.userID, mUserModel.userPhoto);
                        photoWallModel.setIsLike(true);
                        photoWallModel.setLikeTimes(photoWallModel.getLikeTimes() + 1);
                        photoWallModel.getLikeModels().add(0, addLikedUserModel);
                        // The detail screen's like icon is refreshed only if its view model is
                        // registered.
                        PhotoWallDetailViewModel detailViewModel = (PhotoWallDetailViewModel) ViewModelManager.getViewModelManager().getViewModel(PhotoWallDetailViewModel.class.getName());
                        if (detailViewModel != null) {
                            detailViewModel.refreshAddIconLike();
                        }
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel resultModelstr) {
                    // Any failure is taken to mean the user already liked it; marking the model
                    // liked makes later clicks return early at the isLike check.
                    ToastUtils.showToast(gContext, "您以前已经点过赞了！", Toast.LENGTH_LONG);
                    photoWallModel.setIsLike(true);
                }

            });
        }
    }

    /**
     * 判断是否赞过
     */
    public void haveLiked(PhotoWallModel model) {
        // Any body containing "true" marks the model liked, and any other body marks it not liked.
        // With no failure override, a failed request leaves the model as it was.
        mAiliuyingDao.haveLiked(model.getId(), new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String responseString) {
                if (responseString.contains("true")) {
                    model.setIsLike(true);
                } else {
                    model.setIsLike(false);
                }
            }
        });
    }


    /**
     * 获取画廊列表数据，整合到PhotoWallModel里
     */
    public void getPhotoWallListData(boolean isRefresh) {
        // On refresh, the first page is taken from a fresh paging state; the current paging state is
        // cleared only when the new page arrives. Adapter items are kept until the new page arrives,
        // so the old list stays visible meanwhile.
        int nextPage = isRefresh ? new BasisListData<PhotoWallModel>().getNexPage() : mPhotoWallModels.getNexPage();

        // A negative page means every page is loaded: the end marker is shown and no request is
        // sent.
        if (nextPage < 0) {
            mPhotoWallAdapter.loadMoreEnd();
            return;
        }
        // The failure handler hides the refresh layout when the list is empty, so it is shown again
        // here before each new request.
        if (mRefreshLayout.getVisibility() == View.GONE) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mDataBinding.noData.setVisibility(View.GONE);
        }
        mIsLoadingPhotoWallData = true;
        // Requests up to 20 items for nextPage.
        mAiliuyingDao.getLYQSelectCityList(-1, nextPage, 20, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String responseString) {

                // For an empty body, the load-more footer shows failure and the spinner stops; the
                // adapter and paging state are left as they were.
                if (TextUtils.isEmpty(responseString)) {
                    mPhotoWallAdapter.loadMoreFail();
                    mRefreshLayout.setRefreshing(false);
                    mIsLoadingPhotoWallData = false;
                    return;
                }
                // The TypeReference keeps the generic element type, so resultList holds
                // PhotoWallModel objects.
                BasisListData<PhotoWallModel> photoWallModelBasisListData = JSON.parseObject(responseString, new TypeReference<BasisListData<PhotoWallModel>>() {
                });
                if (photoWallModelBasisListData == null) {
                    mPhotoWallAdapter.loadMoreFail();
                    mRefreshLayout.setRefreshing(false);
                    mIsLoadingPhotoWallData = false;
                    return;
                } else {
                    // Only a parsed refresh response clears the adapter's list and the paging
                    // state, so a failed refresh leaves both as they were.
                    if (isRefresh) {
                        mPhotoWallAdapter.getData().clear();
                        mPhotoWallModels.clear();
                        mPhotoWallAdapter.addData(photoWallModelBasisListData.resultList);
                    } else {
                        mPhotoWallAdapter.addData(photoWallModelBasisListData.resultList);
                    }
                    mPhotoWallAdapter.loadMoreComplete();
                    // Merging the page into mPhotoWallModels is what getNexPage reads on the next
                    // call.
                    mPhotoWallModels.addData(photoWallModelBasisListData);
                    if (mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.setRefreshing(false);
                    }

                    // The detail pager is refreshed only when the detail activity is on top and
                    // its view model is registered, so its pager can reach newly loaded items.
                    PhotoWallDetailViewModel viewModel = (PhotoWallDetailViewModel) ViewModelManager.getViewModelManager().getViewModel(PhotoWallDetailViewModel.class.getName());
                    AppManager appManager = AppManager.getAppManager();
                    BaseActivity baseActivity = appManager.currentActivity();
                    boolean isDetailActivity = baseActivity instanceof PhotoWallDetailActivity;
                    if (viewModel != null && isDetailActivity) {
                        viewModel.refreshPagerAdapter();
                    }
                    mIsLoadingPhotoWallData = false;
                }
            }

            @Override
            public void onFailureResult(HttpResultModel resultModelstr) {
                // The flag is cleared first, so clicks work again even if the rest of this handler
                // fails.
                mIsLoadingPhotoWallData = false;
                //异常处理
                mPhotoWallAdapter.loadMoreFail();
                mRefreshLayout.setRefreshing(false);
                // With nothing loaded, the list is swapped for the no-data view; with items
                // already shown, only the server message is toasted.
                if (mPhotoWallAdapter.getData().size() < 1) {
                    mRefreshLayout.setVisibility(View.GONE);
                    mDataBinding.noData.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showToast(resultModelstr.message);
                }
            }
        });
    }

    /**
     * 刷新分享后的服务器数据
     *
     * @param photoWallModel
     */
    public void refreshIphotoShareCount(PhotoWallModel photoWallModel) {
        // A null model is ignored; the local share count rises by one only after the server call
        // succeeds.
        if (photoWallModel != null) {
            mAiliuyingDao.refreshIphotoShareCount(photoWallModel.getId(), new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String responseString) {
                    photoWallModel.setShareCount(photoWallModel.getShareCount() + 1);
                }
            });
        }
    }


    /**
     * 热门活动点击事件
     * @param view
     * @param photoWallModel
     * @param index
     */
    public void toAlyClick(View view, PhotoWallModel photoWallModel, int index) {
        // index comes from the hot album binding's setIndex, so it is the item's position in the
        // hot list response.
        PhotoWallDetailActivity.startPhotoWallDetailActivity(AppManager.getAppManager().currentActivity(), index, SMALL_PICTURE);
    }

    /**
     * mGetHotAlyList stays true while the request runs, as reported by ismGetHotAlyList. Both
     * handlers clear it first, so the early returns below leave it false too.
     */
    public void getHotAlyList(HotPhotoAdapter mAdapter) {
        mGetHotAlyList = true;
        mAiliuyingDao.getHotAlyList(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String responseString) {
                mGetHotAlyList = false;
                if (TextUtils.isEmpty(responseString)) {
                    return;
                }
                // Each response item is wrapped in a PhotoWallModel whose index is its position,
                // for example 2 for the third item, and toAlyClick receives that index.
                List<PhotoWallBaseModel> aliBases = JSON.parseArray(responseString, PhotoWallBaseModel.class);
                List<PhotoWallModel> hotAlyModel = new ArrayList<>();
                if (aliBases == null || aliBases.isEmpty()) {
                    return;
                }
                for (int i = 0; i < aliBases.size(); i++) {
                    PhotoWallBaseModel photoWallBaseModel = aliBases.get(i);
                    PhotoWallModel photoWallModel = new PhotoWallModel();
                    photoWallModel.add(photoWallBaseModel);
                    photoWallModel.setIndex(i);
                    hotAlyModel.add(photoWallModel);
                }
                // An empty or unparsable response keeps the previous hot list and its views.
                if (hotAlyModel.isEmpty()) {
                    return;
                }
                mPhotoWallHotList.clear();
                mPhotoWallHotList.addAll(hotAlyModel);
                // A null adapter selects the older home's header, which
                // setmFragmentTodayHomeHeaderLayout must have supplied. Old views are removed
                // first, so each call rebuilds the row rather than appending to it.
                if (mAdapter == null) {
                    // the older home's header: a row of the hot albums
                    LinearLayout hotAlyLl = mFragmentTodayHomeHeaderLayout.idHotAlyLl;
                    hotAlyLl.removeAllViews();
                    for (PhotoWallModel model : mPhotoWallHotList) {
                        // Inflating with attachToParent true adds each item view straight to
                        // hotAlyLl.
                        AdapterHomeHotAlyImageBinding itemBinding = AdapterHomeHotAlyImageBinding.inflate(LayoutInflater.from(gContext), hotAlyLl, true);
                        itemBinding.setItem(model);
                        itemBinding.setIndex(model.getIndex());
                        itemBinding.setViewModel(PhotoWallViewModel.this);
                    }
                    return;
                }
                // The adapter's contents are replaced by the new hot list.
                mAdapter.getData().clear();
                mAdapter.addData(mPhotoWallHotList);
            }

            @Override
            public void onFailureResult(HttpResultModel resultModelstr) {
                mGetHotAlyList = false;
            }
        });
    }

    // the older home (module/home/home/HomeFragment): its header and list, and whether the hot albums are being asked for
    private FragmentTodayHomeHeaderLayout mFragmentTodayHomeHeaderLayout;
    private HomeFragmentDataBinding mHomeFragmentDataBinding;
    private boolean mGetHotAlyList;

    public void setmFragmentTodayHomeHeaderLayout(FragmentTodayHomeHeaderLayout mFragmentTodayHomeHeaderLayout) {
        this.mFragmentTodayHomeHeaderLayout = mFragmentTodayHomeHeaderLayout;
    }

    public void setmHomeFragmentDataBinding(HomeFragmentDataBinding mHomeFragmentDataBinding) {
        this.mHomeFragmentDataBinding = mHomeFragmentDataBinding;
    }

    /**
     * True while a hot album request is in flight.
     */
    public boolean ismGetHotAlyList() {
        return mGetHotAlyList;
    }

    /**
     * The older home's hot albums, shown in its header.
     */
    public void getHotAlyList() {
        // Passing null makes getHotAlyList fill the header row instead of an adapter.
        getHotAlyList(null);
    }
}
