package cn.fenrivo.blood.module.circle;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrivo.blood.AdapterCircleHeaderImageBinding;
import cn.fenrivo.blood.AdapterHomeHotTopicImageBinding;
import cn.fenrivo.blood.CircleMainBinding;
import cn.fenrivo.blood.CircleMessageBinding;
import cn.fenrivo.blood.FragmentTodayHomeHeaderLayout;
import cn.fenrivo.blood.HeaderCircleTopicBinding;
import cn.fenrivo.blood.HomeFragmentDataBinding;
import cn.fenrivo.blood.NoDataActivityBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.CirclePostActivity;
import cn.fenrivo.blood.activity.RegLoginActivity;
import cn.fenrivo.blood.activity.ReportActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.HeaderUtils;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.control.ShareBoardPopupWindow;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.CircleDao;
import cn.fenrivo.blood.databinding.FooterCircleMessageBinding;
import cn.fenrivo.blood.model.AddLikedUserModel;
import cn.fenrivo.blood.model.CircleEssayDetailModel;
import cn.fenrivo.blood.model.CircleMessageModel;
import cn.fenrivo.blood.model.CirclePhotoModel;
import cn.fenrivo.blood.model.CircleTopicModel;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.IconModel;
import cn.fenrivo.blood.model.ListPagesModel;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.model.base.URLs;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.blood.module.home.HomeTabModel;
import cn.fenrivo.blood.module.home.my.notification.CircleMessageListActivity;
import cn.fenrivo.blood.module.home.my.notification.CommunicationCircleNotificationFragmentAdapter;
import cn.fenrivo.blood.view.CircleZanLL;
import cn.fenrivo.blood.viewmodel.PowerIntegralViewModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood_platform_widget.model.ShareCallbackModel;
import cn.fenrivo.blood_platform_widget.model.ShareModel;
import cn.fenrivo.blood_platform_widget.other.SimpleShareCallback;
import cn.fenrivo.blood_platform_widget.type.ChannelEnum;
import cn.fenrivo.widget.picker.ActionMorePopupWindow;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.TypeReference;
import com.welvavik.lib.data.BasisListData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Drives the communication circle screens: the home feed (pinned essays followed by paged essays),
 * the hot topic header, the new-message banner and tab red dot, the message list, and the like,
 * share, report and delete actions. Callbacks use mCircleMainBinding without a null check, so
 * setmCircleMainBinding must be called before any feed or banner method.
 */
public class CommunicationCircleViewModel extends BaseViewModel {

    private CircleMainBinding mCircleMainBinding;

    private HeaderCircleTopicBinding mHeaderCircleTopicBinding;

    /**
     * Stays -1 until a non-empty pinned list arrives. After that it holds the count of the last
     * such list, and an empty reply does not reset it.
     */
    private int mTopEssayListSize = -1;

    public int getmTopEssayListSize() {
        return mTopEssayListSize;
    }

    public boolean ismIsCircleData() {
        return mIsCircleData;
    }

    public void setmCircleMainBinding(CircleMainBinding mCircleMainBinding) {
        this.mCircleMainBinding = mCircleMainBinding;
    }

    public CommunicationCircleViewModel(Context context) {
        super(context);
    }

    public void setmHeaderCircleTopicBinding(HeaderCircleTopicBinding mHeaderCircleTopicBinding) {
        this.mHeaderCircleTopicBinding = mHeaderCircleTopicBinding;
    }

    /**
     * True from the start of getHomeAllTopEssayList until the page request that follows it
     * succeeds or fails.
     */
    private boolean mIsCircleData = false;

    protected CommunicationCircleAdapter getCircleAdapter(){
        return (CommunicationCircleAdapter) mCircleMainBinding.idRecyclerview.getAdapter();
    }

    /**
     * 所有的置顶帖
     */
    public void getHomeAllTopEssayList(CommunicationCircleAdapter adapter,boolean isRefresh) {
        // A refresh clears the list and paging before the pinned request, so the pinned essays
        // land at the top.
        mIsCircleData = true;
        if (isRefresh){
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            adapter.setmCommentsPageNum(0);
            adapter.setmTotalPages(0);
        }

        mCircleDao.getAllTopEssayList(null,new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                List<CircleEssayDetailModel> topEssayList = JSONArray.parseArray(result,CircleEssayDetailModel.class);
                if (topEssayList != null && !topEssayList.isEmpty()){
                    mTopEssayListSize = topEssayList.size();
                    adapter.addData(topEssayList);
                }else{
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    adapter.setmCommentsPageNum(0);
                    adapter.setmTotalPages(0);
                }
                // The page request runs after both outcomes, so the regular page is always
                // appended after any pinned essays.
                getHomeTopicEssayListPage(adapter,isRefresh);
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                getHomeTopicEssayListPage(adapter,isRefresh);
            }
        });
    }


    /**
     * isRefresh 是否刷新
     **/
    public void getHomeTopicEssayListPage(CommunicationCircleAdapter adapter, boolean isRefresh) {
        // A refresh always asks for page 0 with timeEnd 0. Otherwise the adapter's next page is
        // used.
        int startPage = adapter.getNexPage();
        long timeEnd = 0;
        if (isRefresh) {
            timeEnd = 0;
            startPage = 0;
            if (startPage > 0 && adapter.getData().size() > 0) {
                timeEnd = adapter.getData().get(adapter.getData().size() - 1).getUpdateTime();
            }
        }

        // A negative next page means the last page was already loaded, so no request is sent. This
        // check only applies when not refreshing.
        if (startPage < 0) {
            adapter.loadMoreEnd();
            return;
        }

        mCircleDao.getTopicEssayListPage(timeEnd, 0, false, null, startPage, 10, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                mIsCircleData = false;

                ListPagesModel<CircleEssayDetailModel> essayPageList = JSON.parseObject(result, new TypeReference<ListPagesModel<CircleEssayDetailModel>>() {
                });

                // Stored in seconds, for example 1234567 ms becomes 1234. initRequestMessageData
                // sends this value to ask whether newer essays exist.
                appStates.spUtils.put(gContext, "home_circle_essay_last_refresh_time_long", System.currentTimeMillis() / 1000);

                // An empty parse result counts as a failed load, and the paging state stays
                // unchanged.
                if (ObjectUtils.isEmpty(essayPageList)) {
                    adapter.loadMoreFail();
                } else {

                    // The page number and total pages set here decide what getNexPage returns for
                    // the next call.
                    adapter.setmCommentsPageNum(essayPageList.number);
                    adapter.setmTotalPages(essayPageList.totalPages);
                    adapter.addData(essayPageList.resultList);
                    adapter.loadMoreComplete();
                }
                // Only a refresh clears the circle tab red dot, and it marks the source as pulled
                // data.
                if (isRefresh) {
                    cancelMessageView("PULL_DATA_TYPE");
                }

                // The pull-to-refresh spinner is stopped after both success and failure.
                if (mCircleMainBinding.idRefreshLy.isRefreshing()) {
                    mCircleMainBinding.idRefreshLy.setRefreshing(false);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                mIsCircleData = false;
                adapter.loadMoreFail();

                if (mCircleMainBinding.idRefreshLy.isRefreshing()) {
                    mCircleMainBinding.idRefreshLy.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 热门话题列表
     */
    private void initHotTopicLL(List<CircleTopicModel> arrayList) {
        // Old topic views are removed first, so repeated loads do not append duplicates.
        if (mHeaderCircleTopicBinding.idHomeTopicLl.getChildCount() > 0) {
            mHeaderCircleTopicBinding.idHomeTopicLl.removeAllViews();
        }
        for (final CircleTopicModel model : arrayList) {
            AdapterCircleHeaderImageBinding homeHotTopicImageBinding = DataBindingUtil.inflate(LayoutInflater.from(gContext), R.layout.adapter_circle_header_image, null, false);
            homeHotTopicImageBinding.setItem(model);
            homeHotTopicImageBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommunicationCircleListActivity.startCommunicationCircleListActivity(model.getId());
                }
            });
            mHeaderCircleTopicBinding.idHomeTopicLl.addView(homeHotTopicImageBinding.getRoot());
        }
    }

    public void gotoHotTopic(View view) {
        //点击热点主题话题
        UMengStatistics.addEventCount(gContext, "find_htb");
        CommunicationCircleTopicActivity.startCommunicationCircleTopicActivity();
    }


    protected CircleDao mCircleDao = new CircleDao();

    /**
     * 热点话题列表
     */
    public void getTopicListHome() {
        // Loads the first 10 topics for the header. getAllTopicList passes true for the same flag.
        mCircleDao.getTopicListPage(0, 10, false, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                BasisListData<CircleTopicModel> homeTopicList = JSON.parseObject(result, new TypeReference<BasisListData<CircleTopicModel>>() {
                });
                // An empty list leaves the current header views in place.
                if (ObjectUtils.notEmpty(homeTopicList.resultList)) {
                    initHotTopicLL(homeTopicList.resultList);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
            }
        });
    }


    /**
     * 圈子消息
     */
    public void initRequestMessageData() {
        // This is the seconds value saved after the last successful feed page load.
        long lastRefreshTime = appStates.spUtils.getLong(gContext, "home_circle_essay_last_refresh_time_long");
        homeHasNewEssays(lastRefreshTime);
    }


    /**
     * 圈子是否有新的帖
     **/
    public void homeHasNewEssays(long lastTimeStamp) {
        // When offline, no request is made and the red dot stays as it is.
        if (appContext.isNetworkConnected()) {
            mCircleDao.getHasNewEssaysByTimeStamp(lastTimeStamp, new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        boolean hasNew = jsonObject.getBoolean("hasNew");
                        int newCount = jsonObject.getInt("newCount");
                        // The red dot is set only when hasNew is true and newCount is above 0. A
                        // missing key throws JSONException, which is caught, and then no dot is
                        // shown.
                        if (hasNew) {
                            if (newCount > 0) {
                                refreshMessageView();
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                }
            });
        }

    }

    /**
     * 清空红点,
     * pull_data 通过拉取接口
     * jpush_data 通过极光推送
     **/
    private void cancelMessageView(String tage) {
        // Does nothing when HomeActivity is not in the activity stack.
        HomeActivity activity = AppManager.getAppManager().getActivity(HomeActivity.class);
        if (activity != null) {
            HomeTabModel homeTabModel = new HomeTabModel();
            homeTabModel.setTabIsShow(false);

            homeTabModel.setDataForSource(tage);
            homeTabModel.setTabData("");
            String tabJson = JSON.toJSONString(homeTabModel);
            activity.setTabMessageTip(R.string.tab_three, tabJson);
        }
    }

    private void refreshMessageView() {
        HomeActivity activity = AppManager.getAppManager().getActivity(HomeActivity.class);

        if (activity != null) {

            // The dot is not raised while the circle tab is already the selected tab.
            if (!res.getString(R.string.tab_three).equals(activity.getmTagType())) {
                HomeTabModel homeTabModel = new HomeTabModel();
                homeTabModel.setTabIsShow(true);
                homeTabModel.setTabData("");
                homeTabModel.setDataForSource("PULL_DATA_TYPE");
                String tabJson = JSON.toJSONString(homeTabModel);
                activity.setTabMessageTip(R.string.tab_three, tabJson);
            }
        }
    }

    /**
     * 显示头部消息
     **/
    public void showHeadView(String messageCount) {
        // Integer.decode also accepts hex and octal forms. For example, "0x1F" gives 31 and "010"
        // gives 8, but the banner shows the raw string. Non-numeric text throws
        // NumberFormatException. Zero counts as a new message here; only negatives hide the
        // banner.
        Integer count = Integer.decode(messageCount);
        if (count < 0) {
            mHasNewMessage.set(false);
        } else {
            mHasNewMessage.set(true);
            mNewMessageCount.set(messageCount);
            // The banner slides back from the offset set in showMessageClick only when the list is
            // scrolled past its first item.
            if (!isHeaderVisible()) {
                TextView newMessageView = mCircleMainBinding.newMessageView;
                newMessageView.setVisibility(View.VISIBLE);
                newMessageView.animate().translationX(0).setDuration(250).start();
            }
        }

    }

    private SPUtils mSpUtils;

    public ObservableField<String> mNewMessageCount = new ObservableField<>();


    public ObservableBoolean mHasNewMessage = new ObservableBoolean(false);


    /**
     * Returns the stored count, or -1 when it is 0. The text is capped but the return value is
     * not: 150 shows "99+" and returns 150.
     */
    public int initMessage() {
        if (mSpUtils == null) {
            mSpUtils = new SPUtils(gContext, SPUtils.CACHE_USER_INFO);
        }

        int newMessageCount = mSpUtils.getInt(gContext, SPUtils.CIRCLE_NEW_MESSAGE_COUNT_INT);
        if (newMessageCount != 0) {
            mHasNewMessage.set(true);
            mNewMessageCount.set(newMessageCount > 99 ? "99+" : String.valueOf(newMessageCount));
        } else {
            newMessageCount = -1;
        }
        return newMessageCount;
    }

    /**
     * 头部是否可见
     **/
    public boolean isHeaderVisible() {
        // Assumes a LinearLayoutManager. Position 0 is treated as the header.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mCircleMainBinding.idRecyclerview.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        return firstVisibleItemPosition == 0;
    }


    public synchronized void toCirclePostClick(View view, CircleTopicModel circleTopicModel) {
        //点击建立圈子发帖
        UMengStatistics.addEventCount(gContext, "find_jlq_ft");
        //普通发帖
        CirclePostActivity.startCirclePostActivity(false, null);

    }

    public synchronized void showMessageClick(View view) {
        if (mCircleMainBinding != null) {
            appContext.startActivity(gContext, CircleMessageListActivity.class, null);
            TextView newMessageView = mCircleMainBinding.newMessageView;
            // Moves the banner right by its own width so it slides off screen.
            newMessageView.animate().translationX(newMessageView.getWidth()).setDuration(250).start();

            if (mSpUtils == null) {
                mSpUtils = new SPUtils(gContext, SPUtils.CACHE_USER_INFO);
            }

            // The stored count is cleared only when online. Offline, the badge and count stay.
            if (appContext.isNetworkConnected()) {
                if (mSpUtils != null) {
                    mSpUtils.put(gContext, SPUtils.CIRCLE_NEW_MESSAGE_COUNT_INT, 0);
                    // After a 1 s delay, which outlasts the 250 ms slide-out, the fields and the
                    // tab dot are cleared. The source is marked as push data.
                    AppContext.handler.postDelayed(() -> {
                        mHasNewMessage.set(false);
                        mNewMessageCount.set("");
                        cancelMessageView("JPUSH_DATA_TYPE");
                    }, 1000);
                }
            }
        }

    }

    public void onItemClick(View view, CircleEssayDetailModel item) {
        //点击进入帖子详情
        UMengStatistics.addEventCount(gContext, "find_jlq_xq");
        if (item != null) {
            CommunicationCircleDetailActivity.startCommunicationCircleDetailActivity(item.getId(), item.getPosition());
        }
    }

    public void onUserIconClick(View view, CircleEssayDetailModel item) {
        CommunicationCircleListActivity.startCommunicationCircleUserActivity(item.getUserId());
    }

    public void onCircleActionMoreClick(View view, CircleEssayDetailModel item, int index) {
        ActionMorePopupWindow actionMorePW = new ActionMorePopupWindow(AppManager.getAppManager().currentActivity());
        if (actionMorePW == null)
            return;
        ImageView imageView = (ImageView) view;
        if (appContext.isLogin(gContext)) {
            imageView.setImageResource(R.drawable.ic_pullup);
            // The dropdown arrow is restored when the popup closes, whichever item was chosen.
            actionMorePW.setOnDismissListener(() -> imageView.setImageResource(R.drawable.ic_dropdown));
            UserModel userModel = appContext.getUserModel(gContext);
            // The author of the essay gets Delete behind a confirm dialog. Everyone else gets
            // Report.
            if (userModel != null && userModel.userID.intValue() == item.getUserId()) {
                IconModel iconModel = new IconModel(appContext.getResources().getDrawable(R.drawable.ic_delete), "删除");
                actionMorePW.setItem1(iconModel, (View deleteView) -> {
                    //圈子执行删除
                    appContext.displayDialog(gContext, null, "确定删除该帖吗？", "确定", "取消", (View confirmView) -> {
                        deleteEssayById(item, index);
                    }, null);
                });
            } else {
                IconModel iconModel = new IconModel(appContext.getResources().getDrawable(R.drawable.ic_report), "举报");
                actionMorePW.setItem1(iconModel, (View reportView) -> {
                    haveReportedForEssay(item.getId());
                });
            }
            actionMorePW.showPopupWindow(imageView);
        } else {
            // A user who is not logged in is sent to the login screen instead, and no popup is
            // shown.
            BaseActivity baseActivity = AppManager.getAppManager().currentActivity();
            appContext.startActivity(baseActivity, RegLoginActivity.class, null);
        }

    }

    public void deleteEssayById(CircleEssayDetailModel item, int index) {
        if (item != null) {
            mCircleDao.deleteEssayById(item.getId(), new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    // Success is detected by the substring "success" in the raw body. The row
                    // removed is the index passed when the menu was built.
                    if (result.contains("success")) {
                        CommunicationCircleAdapter adapter = getCircleAdapter();
                        adapter.remove(index);
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    super.onFailureResult(httpResultModel);
                }
            });
        }
    }


    public void haveReportedForEssay(long reportEssayId) {
        // An id of 0 sends no request.
        if (reportEssayId != 0) {
            mCircleDao.haveReportedForEssayByEssayId(reportEssayId, new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        boolean isReported = jsonObject.getBoolean("isrReport");
                        // The report screen opens only if the essay was not reported yet. It
                        // receives the essay id and the report URL.
                        if (!isReported) {
                            Bundle bun = new Bundle();
                            bun.putLong("objectId", reportEssayId);
                            bun.putString("reportUrl", URLs.CIRCLE_REPORT);
                            appContext.startActivity(gContext, ReportActivity.class, bun);
                        } else {
                            ToastUtils.showToast(gContext, "你已经举报过该帖子，我们会根据举报信息做出相应处理!", Toast.LENGTH_SHORT);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    super.onFailureResult(httpResultModel);
                }
            });
        }
    }

    /**
     * 分享
     */
    public void showSharePopup(CircleEssayDetailModel essayDetail) {

        UMengStatistics.addEventCount(gContext, "find_jlq_fx");
        BaseActivity baseActivity = AppManager.getAppManager().currentActivity();
        ShareBoardPopupWindow shareBoardPopupWindow = new ShareBoardPopupWindow(baseActivity);

        if (essayDetail != null) {
            ShareModel shareModel = new ShareModel();
            // The title falls back to "" when there is no content. Without a share link, the short
            // app download link is shared instead of link plus suffix.
            shareModel.shareTitle = TextUtils.isEmpty(essayDetail.getContent()) ? "" : essayDetail.getContent();
            shareModel.shareContent = essayDetail.getContent();
            shareModel.shareUrl = TextUtils.isEmpty(essayDetail.getShareLink()) ? AppConfig.AppDownloadLinkShort : essayDetail.getShareLink() + AppConfig.URL_SHARE_SUFFIX;

            String shareImage = null;
            // The first attachment supplies the image. When there is none, or it is null, the
            // author's avatar is used.
            if (ObjectUtils.notEmpty(essayDetail.getCircleAttachments())) {
                CirclePhotoModel photoModel = essayDetail.getCircleAttachments().get(0);
                if (photoModel != null) {
                    shareImage = AppConfig.getAppRequestUrl(photoModel.getLink());
                }
            }

            if (shareImage == null) {
                shareImage = AppConfig.getAppRequestUrl(essayDetail.getAvatar());
            }
            shareModel.shareImageUrl = shareImage;
            shareBoardPopupWindow.setShareData(shareModel);
            shareBoardPopupWindow.setShareCallback(new SimpleShareCallback() {
                @Override
                public void onSuccess(ChannelEnum channelEnum, ShareCallbackModel callbackModel) {
                    // The share count is raised only after a share reports success.
                    addShareCountForEssay(essayDetail);
                }
            });
            shareBoardPopupWindow.showPopWindow(baseActivity.getWindow().getDecorView());
            UMengStatistics.addEventCount(baseActivity, "click_find_circle_header_right_share_icon");
        }

    }

    /**
     * 点击评论
     */
    public void onToCommont(View view, CircleEssayDetailModel essayModel) {
        UMengStatistics.addEventCount(gContext, "fnid_jlq_pl");
        if (appContext.isLogin(gContext)) {
            CommunicationCircleDetailActivity.startCommunicationCircleDetailActivity(essayModel.getId(), essayModel.getPosition());
        } else {
            appContext.startActivity(gContext, RegLoginActivity.class, null);
        }
    }


    protected PowerIntegralViewModel mPiViewModel = new PowerIntegralViewModel(gContext);
    private CircleMessageBinding mCircleMessageBinding;

    public void addPraiseForTopicEssay(CircleEssayDetailModel essayModel, CircleZanLL zanViewLL) {
        if (essayModel != null) {
            UMengStatistics.addEventCount(gContext, "find_jlq_dz");
            mCircleDao.addPraiseForTopicEssay(essayModel.getId(), new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    try {
                        JSONObject resultJson = new JSONObject(result);
                        UserModel userModel = appContext.getUserModel(gContext);
                        AddLikedUserModel model = new AddLikedUserModel(essayModel.getId(),userModel.userAlias,userModel.userID.intValue(),userModel.userPhoto);
                        // isLikes is the state after the toggle. True marks the essay liked, adds
                        // 1 to the count and puts the current user first in the avatar row.
                        if (resultJson.getBoolean("isLikes")) {
                            // When the reply has a BEHAVIOR_SIGNATURE header, power and integral
                            // are awarded and the resulting tip is shown.
                            appStates.currentSign = HeaderUtils.getHeader("BEHAVIOR_SIGNATURE", headers);
                            if (null != appStates.currentSign) {
                                mPiViewModel.addPowerAndIntegralBySign(() ->
                                        ToastUtils.showToast(gContext,mPiViewModel.tips, Toast.LENGTH_LONG));
                            }
                            essayModel.setLikes(true);
                            essayModel.setLikeCount(essayModel.getLikeCount() + 1);

                            if (zanViewLL != null){
                                zanViewLL.setLikedUserModelList(ObjectUtils.addChildForList(essayModel.getEssayLikesModels(), model, 0));
                            }

                        } else {
                            essayModel.setLikes(false);
                            int likeCount = essayModel.getLikeCount() - 1;
                            // The count is floored at zero, so 0 - 1 stays 0.
                            essayModel.setLikeCount(likeCount < 0 ? 0 : likeCount);

                            if (zanViewLL != null){
                                zanViewLL.setLikedUserModelList(removeLikeModelFromList(essayModel.getEssayLikesModels(),model));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                }
            });
        }
    }

    /**
     * 取消点赞时移除对应头像
     */
    private List<AddLikedUserModel> removeLikeModelFromList(List<AddLikedUserModel> list,AddLikedUserModel model){
        // Removes only the first entry whose user id matches, and the given list is changed in
        // place. A null list gives a new empty list, so the caller always gets a non-null list.
        if (list != null){
            boolean isRemove = false;
            int i=0;
            for (; i<list.size();i++) {
                AddLikedUserModel userModel = list.get(i);
                if (userModel.getUserId() == model.getUserId()){
                    isRemove = true;
                    break;
                }
            }

            if (isRemove)
                list.remove(i);

        }else{
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Updates only the liked flag. The like count is left as it is.
     */
    public void hasZanForEssay(CircleEssayDetailModel essayModel) {
        if (essayModel != null) {
            mCircleDao.hasZanForEssay(essayModel.getId(), new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        boolean isZan = jsonObject.getBoolean("isLikes");
                        essayModel.setLikes(isZan);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {

                }
            });
        }
    }

    /*分享数加1*/
    public void addShareCountForEssay(CircleEssayDetailModel essayModel) {
        if (essayModel != null) {
            mCircleDao.addShareCountForEssayByEssayId(essayModel.getId(), new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    LogUtils.i("addShareCountForEssay_" + result);
                    // The count is raised locally only when the body contains "success". Otherwise
                    // the model is untouched.
                    if (result.contains("success")) {
                        int shareCount = essayModel.getShareCount();
                        essayModel.setShareCount(shareCount + 1);
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {

                }
            });
        }
    }

    public void deleteCircleMessageById(Integer messageId) {
        mCircleDao.deleteCircleMessageById(messageId, new ApiHttpResponseHandler(gContext, true) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                try {
                    JSONObject resultJson = new JSONObject(result);
                    resultJson.optBoolean("result");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                super.onFailureResult(httpResultModel);
            }
        });
    }

    /**
     * 点击热点话题
     */
    public void toCircleTopicClick(View view, CircleTopicModel item, int index) {
        //点击圈子话题

        Map<String, String> hotTopicStatisticMap = new HashMap<>();
        // The position is sent as a string because the statistics map holds only strings.
        hotTopicStatisticMap.put("position", String.valueOf(index));
        hotTopicStatisticMap.put("topic_name", item.getName());
        UMengStatistics.addEventInfo(gContext, "click_home_hot_topic", hotTopicStatisticMap);

        CommunicationCircleListActivity.startCommunicationCircleListActivity(item.getId());
    }


    /**
     * 圈子全部话题
     */
    public void getAllTopicList(CommunicationCircleTopicAdapter adapter) {
        int startPage = adapter.getNexPage();
        // Uses the same paging rule as the feed: a negative next page ends loading without a
        // request.
        if (startPage < 0) {
            adapter.loadMoreEnd();
        } else {
            mCircleDao.getTopicListPage(startPage, 10, true, new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    TypeReference<BasisListData<CircleTopicModel>> type = new TypeReference<BasisListData<CircleTopicModel>>() {
                    };

                    BasisListData<CircleTopicModel> listPagesModel = JSON.parseObject(result, type);
                    // A null or empty page is reported as a failed load and leaves paging
                    // unchanged.
                    if (listPagesModel == null || listPagesModel.resultList == null || listPagesModel.resultList.isEmpty()) {
                        adapter.loadMoreFail();
                    } else {
                        adapter.setmCommentsPageNum(listPagesModel.number);
                        adapter.setmTotalPages(listPagesModel.totalPages);
                        adapter.addData(listPagesModel.resultList);
                        adapter.loadMoreComplete();
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    adapter.loadMoreFail();
                }
            });
        }
    }


    /**
     * 去话题详情
     */
    public void toTopicDetailClick(View view) {

        // The clicked view's tag must hold a CircleTopicModel.
        CircleTopicModel itemModel = (CircleTopicModel) view.getTag();
        CommunicationCircleListActivity.startCommunicationCircleListActivity(itemModel.getId());
    }


    public void setmCircleMessageBinding(CircleMessageBinding mCircleMessageBinding) {
        this.mCircleMessageBinding = mCircleMessageBinding;
    }

    public void setmFooterBinding(FooterCircleMessageBinding mFooterBinding) {
        this.mFooterBinding = mFooterBinding;
    }

    private FooterCircleMessageBinding mFooterBinding;

    public void onMessageClick(View view, CircleMessageModel item) {
        if (item != null) {
            // -1 is passed because a message has no position in the essay list.
            CommunicationCircleDetailActivity.startCommunicationCircleDetailActivity(item.getEssayId(), -1);
        }
    }




    /**
     * 更多消息
     */
    public synchronized void getMoreMessageClick(View view) {
        if (mCircleMessageBinding != null) {
            CommunicationCircleNotificationFragmentAdapter adapter = (CommunicationCircleNotificationFragmentAdapter) mCircleMessageBinding.idRecyclerview.getAdapter();
            // An empty list asks with a null timestamp. Otherwise the last message's createTime is
            // the cursor for older messages.
            if (ObjectUtils.isEmpty(adapter.getData())) {
                getCircleMessagePageList(null, adapter);
            } else {
                CircleMessageModel lastMessage = adapter.getData().get((adapter.getData().size() - 1));
                getCircleMessagePageList(lastMessage.getCreateTime(), adapter);
            }
        }
    }


    /**
     * 我的通知消息列表
     */
    public void getCircleMessagePageList(Long timeStamp, CommunicationCircleNotificationFragmentAdapter adapter) {

        int startPage = adapter.getNexPage();
        // A negative next page shows a toast and ends loading without a request.
        if (startPage < 0) {
            ToastUtils.showToast("没有更多消息了");
            adapter.loadMoreEnd();
        } else {

            mCircleDao.getCircleMessagePageList(startPage, 10, timeStamp, new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    BasisListData<CircleMessageModel> messagePageList = JSON.parseObject(result, new TypeReference<BasisListData<CircleMessageModel>>() {
                    });
                    if (messagePageList == null || messagePageList.resultList == null || messagePageList.resultList.isEmpty()) {
                        // An empty page replaces the load-more footer with a "no new messages"
                        // footer. mFooterBinding must be set before this point.
                        NoDataActivityBinding noDataActivityBinding = DataBindingUtil.inflate(LayoutInflater.from(gContext), R.layout.common_not_data_layout, null, false);
                        noDataActivityBinding.tipText.setText("暂无新消息");
                        adapter.addFooterView(noDataActivityBinding.getRoot());
                        adapter.removeFooterView(mFooterBinding.getRoot());
                    } else {
                        adapter.setmCommentsPageNum(messagePageList.number);
                        adapter.setmTotalPages(messagePageList.totalPages);
                        adapter.addData(messagePageList.resultList);
                        adapter.loadMoreComplete();
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    // Failure with rows already shown only marks load-more as failed. With no
                    // rows, it shows the same empty footer as an empty page.
                    if (adapter.getData().size() > 0) {
                        adapter.loadMoreFail();
                    } else {

                        NoDataActivityBinding noDataActivityBinding = DataBindingUtil.inflate(LayoutInflater.from(gContext), R.layout.common_not_data_layout, null, false);
                        noDataActivityBinding.tipText.setText("暂无新消息");
                        adapter.addFooterView(noDataActivityBinding.getRoot());
                        adapter.removeFooterView(mFooterBinding.getRoot());
                    }
                }
            });
        }
    }

    // the older home (module/home/home/HomeFragment): its header and list, and whether the hot topics are being asked for
    private FragmentTodayHomeHeaderLayout mFragmentTodayHomeHeaderLayout;
    private HomeFragmentDataBinding mHomeFragmentDataBinding;
    private boolean mGetTopicHotList;

    public void setmFragmentTodayHomeHeaderLayout(FragmentTodayHomeHeaderLayout mFragmentTodayHomeHeaderLayout) {
        this.mFragmentTodayHomeHeaderLayout = mFragmentTodayHomeHeaderLayout;
    }

    public void setmHomeFragmentDataBinding(HomeFragmentDataBinding mHomeFragmentDataBinding) {
        this.mHomeFragmentDataBinding = mHomeFragmentDataBinding;
    }

    public boolean ismGetTopicHotList() {
        return mGetTopicHotList;
    }

    /**
     * The older home's hot topics (the first 10, as getTopicListHome), a row in its header.
     */
    public void getTopicHotList() {
        mGetTopicHotList = true;
        mCircleDao.getTopicListPage(0, 10, false, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                mGetTopicHotList = false;
                BasisListData<CircleTopicModel> homeTopicList = JSON.parseObject(result, new TypeReference<BasisListData<CircleTopicModel>>() {
                });
                if (ObjectUtils.notEmpty(homeTopicList.resultList)) {
                    mFragmentTodayHomeHeaderLayout.idHotTopicLl.removeAllViews();
                    for (int i = 0; i < homeTopicList.resultList.size(); i++) {
                        AdapterHomeHotTopicImageBinding itemBinding = AdapterHomeHotTopicImageBinding.inflate(LayoutInflater.from(gContext), mFragmentTodayHomeHeaderLayout.idHotTopicLl, true);
                        itemBinding.setItem(homeTopicList.resultList.get(i));
                        itemBinding.setIndex(i);
                        itemBinding.setViewModel(CommunicationCircleViewModel.this);
                    }
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                mGetTopicHotList = false;
            }
        });
    }
}
