/*
 * Backs the medal screens. The list loaders fetch a user's or another user's medals through
 * MedalDao, parse the JSON into medal series, flatten them into one list, write the obtained count
 * to a TextView and hand the list to the grid adapter. Item clicks open a details popup, whose
 * binding getBadgeDetails fills from a single-badge response. The remaining handlers open tip
 * popups, the share board and the avatar frame screen. Popups are built on AppManager's current
 * activity, and an empty response body leaves the views unchanged.
 */
package cn.fenrivo.blood.module.home.my.medal;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.fenrivo.blood.MedalDetailsPopupWindowBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.control.ShareBoardPopupWindow;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.MedalDao;
import cn.fenrivo.blood.enumtype.ShareType;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.module.common.CommonPopupWindow;
import cn.fenrivo.blood.module.common.CommonPopupWindowViewModel;
import cn.fenrivo.blood.module.setting.PictureFrameActivity;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood_platform_widget.model.ShareModel;
import cn.fenrivo.widget.utils.ToastUtils;

import com.welvavik.lib.utils.DeviceUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.apache.http.Header;

/**
 * <p>文件描述：勋章Activity ViewModel<p>
 *
 */

public class MedalViewModel extends BaseViewModel {
    /**
     * Created once in the constructor and shared by every request this view model makes.
     */
    private MedalDao mMedalDao;

    public MedalViewModel(Context context) {
        super(context);
        mMedalDao = new MedalDao();
    }

    /**
     * 查询所有勋章信息
     */
    public void getBadgeAll(final MedalActivityAdapter.MedalActivityGridAdapter activityAdapter, final TextView textView) {
        // A null adapter skips the request entirely. textView is not checked, so it must be
        // non-null when data arrives.
        if (activityAdapter != null) {
            mMedalDao.getBadgeAll(new ApiHttpResponseHandler() {

                @Override
                public void onSuccessEvent(int i, Header[] headers, String data) {
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        // The body is expected to be a JSON array of series, each of which carries
                        // its own list of badges.
                        ArrayList<MedalSeriesModel> medalSeriesModels = gson.fromJson(data, new TypeToken<ArrayList<MedalSeriesModel>>() {
                        }.getType());
                        if (medalSeriesModels != null && !medalSeriesModels.isEmpty()) {
                            ArrayList<MedalModel> mItems = new ArrayList<>();
                            for (MedalSeriesModel medalSeriesModel : medalSeriesModels) {
                                // Series with a null or empty badge list are skipped. The other
                                // series' badges are appended in response order.
                                if (medalSeriesModel.getBadgeModels() != null && !medalSeriesModel.getBadgeModels().isEmpty()) {
                                    mItems.addAll(medalSeriesModel.getBadgeModels());
                                }
                            }
                            // Counts only obtained medals. For example, three medals with get
                            // values true, false and true give 2.
                            int getCount = 0;
                            for (MedalModel medalModel : mItems) {
                                if (medalModel.isGet()) {
                                    getCount++;
                                }
                            }
                            // Concatenating with "" passes a String to setText. Passing the bare
                            // int would make TextView treat it as a string resource id.
                            textView.setText("" + getCount);
                            // The placeholder is added after counting, so it never raises the
                            // total. Its id of -1 routes a click to the toast, and get and read
                            // are set to true so it carries the obtained, already-read state.
                            MedalModel nMedalModel = new MedalModel();
                            nMedalModel.setId(-1);
                            nMedalModel.setBadgeName("更多勋章\n敬请期待");
                            nMedalModel.setGet(true);
                            nMedalModel.setRead(true);
                            mItems.add(nMedalModel);
                            activityAdapter.addData(mItems);
                        }
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    // Only the base handler's failure handling runs. The adapter and text are left
                    // as they were.
                    super.onFailureResult(httpResultModel);
                }
            });
        }
    }

    /**
     * 查询他人所有勋章信息
     */
    public void getBadgeOtherAll(final MedalActivityAdapter.MedalActivityGridAdapter activityAdapter, final TextView textView, int userId) {
        // Unlike getBadgeAll, this method has no adapter null check and adds no placeholder tile.
        // userId is passed to the DAO as given.
        mMedalDao.getBadgeOtherAll(userId, new ApiHttpResponseHandler() {

            @Override
            public void onSuccessEvent(int i, Header[] headers, String data) {
                if (!TextUtils.isEmpty(data)) {
                    Gson gson = new Gson();
                    ArrayList<MedalSeriesModel> medalSeriesModels = gson.fromJson(data, new TypeToken<ArrayList<MedalSeriesModel>>() {
                    }.getType());
                    if (medalSeriesModels != null && !medalSeriesModels.isEmpty()) {
                        ArrayList<MedalModel> mItems = new ArrayList<>();
                        for (MedalSeriesModel medalSeriesModel : medalSeriesModels) {
                            if (medalSeriesModel.getBadgeModels() != null && !medalSeriesModel.getBadgeModels().isEmpty()) {
                                mItems.addAll(medalSeriesModel.getBadgeModels());
                            }
                        }
                        int getCount = 0;
                        for (MedalModel medalModel : mItems) {
                            if (medalModel.isGet()) {
                                getCount++;
                            }
                        }
                        textView.setText("" + getCount);
                        activityAdapter.addData(mItems);
                    }
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                super.onFailureResult(httpResultModel);
            }
        });

    }

    /**
     * Handles a tap on a grid item in this order: placeholder check, then other-user check, then
     * the details popup.
     */
    public void onItemClick(MedalModel medalModel) {
        // Negative ids come only from the placeholder or an unset id, and get a toast instead of
        // details.
        if (medalModel.getId() < 0) {
            ToastUtils.showToast("敬请期待！");
            return;
        }
        if (!medalModel.isOther()) {
            // Without a current activity nothing is shown and the read flag stays unchanged.
            BaseActivity baseActivity = AppManager.getAppManager().currentActivity();
            if (baseActivity != null) {
                MedalDetailsPopupWindow medalDetailsPopupWindow = new MedalDetailsPopupWindow(baseActivity);
                // The popup needs this view model so that it can request the badge details and
                // bind this instance as the layout's view model.
                medalDetailsPopupWindow.setmMedalViewModel(MedalViewModel.this);
                medalDetailsPopupWindow.showMedalDetailsPopupWindow(medalModel);
                // Marked read only after the popup is shown. setRead notifies BR.read, so this
                // item's bound views refresh.
                medalModel.setRead(true);
            }
        }

    }

    /**
     * 如何获得事件
     */
    public void howToGetClick(MedalModel item) {
        String actionRule = item.getBadgeActionRule();
        // With an empty rule no popup opens. getBadgeDetails hides the trigger text in that case
        // as well.
        if (!TextUtils.isEmpty(actionRule)) {
            CommonPopupWindowViewModel commonPopupWindowViewModel = new CommonPopupWindowViewModel(gContext);
            commonPopupWindowViewModel.mTileString.set("如何获得勋章?");
            commonPopupWindowViewModel.mContentString.set(actionRule);
            commonPopupWindowViewModel.mPaddingBottom.set(DeviceUtils.dip2Dimension(R.dimen.vertical_10dp, gContext));
            commonPopupWindowViewModel.mPaddingLeft.set(DeviceUtils.dip2Dimension(R.dimen.vertical_15dp, gContext));
            commonPopupWindowViewModel.mPaddingRight.set(DeviceUtils.dip2Dimension(R.dimen.vertical_15dp, gContext));
            commonPopupWindowViewModel.mPaddingTop.set(DeviceUtils.dip2Dimension(R.dimen.vertical_10dp, gContext));
            // The current activity is used as the popup's host and is passed on without a null
            // check here.
            BaseActivity baseActivity = AppManager.getAppManager().currentActivity();
            CommonPopupWindow commonPopupWindow = new CommonPopupWindow(baseActivity, commonPopupWindowViewModel);
            commonPopupWindow.showPopupWindow();
        }
    }

    /**
     * The overload with no arguments shows fixed tips text with the same padding as the rule
     * popup.
     */
    public void howToGetClick() {
        CommonPopupWindowViewModel commonPopupWindowViewModel = new CommonPopupWindowViewModel(gContext);
        commonPopupWindowViewModel.mTileString.set("小贴士");
        commonPopupWindowViewModel.mContentString.set("1.点击勋章可查看详情及获得方式~\n" +
                "2.获得勋章的同时会激活相应的头像框哦~快去头像设置里看看吧！");
        commonPopupWindowViewModel.mPaddingBottom.set(DeviceUtils.dip2Dimension(R.dimen.vertical_10dp, gContext));
        commonPopupWindowViewModel.mPaddingLeft.set(DeviceUtils.dip2Dimension(R.dimen.vertical_15dp, gContext));
        commonPopupWindowViewModel.mPaddingRight.set(DeviceUtils.dip2Dimension(R.dimen.vertical_15dp, gContext));
        commonPopupWindowViewModel.mPaddingTop.set(DeviceUtils.dip2Dimension(R.dimen.vertical_10dp, gContext));
        BaseActivity baseActivity = AppManager.getAppManager().currentActivity();
        CommonPopupWindow commonPopupWindow = new CommonPopupWindow(baseActivity, commonPopupWindowViewModel);
        commonPopupWindow.showPopupWindow();
    }

    /**
     * 到头像框设置界面
     */
    public void toPictureFrameActivityClick() {
        PictureFrameActivity.startPictureFrameActivity();
    }


    /**
     * 分享事件
     */
    public void shareClick(MedalModel item) {
        // The statistics event is counted before the share board is built, whether or not the user
        // finishes sharing.
        UMengStatistics.addEventCount(gContext, "me_xz_fx");
        BaseActivity baseActivity = AppManager.getAppManager().currentActivity();
        ShareBoardPopupWindow shareBoardPopupWindow = new ShareBoardPopupWindow(baseActivity);
        ShareModel shareModel = new ShareModel();
        shareModel.shareTitle = item.getShareTitle();
        shareModel.shareContent = item.getShareDescription();
        // Uses the obtained-state icon as the share image, passed through
        // AppConfig.getAppRequestUrl.
        shareModel.shareImageUrl = AppConfig.getAppRequestUrl(item.getBadgeHasIcon());
        shareModel.shareUrl = item.getShareUrl();
        shareBoardPopupWindow.setShareData(shareModel);
        shareBoardPopupWindow.setmShareType(ShareType.SHARE_BADGE);
        shareBoardPopupWindow.showPopWindow(null);
    }

    /**
     * Fills a details popup binding from one badge's response. Which sections are filled depends
     * on whether the binding's showLayout is visible and whether the medal is obtained.
     */
    public void getBadgeDetails(int badgeId, final MedalDetailsPopupWindowBinding medalDetailsPopupWindowBinding) {
        mMedalDao.getBadgeDetails(badgeId, new ApiHttpResponseHandler() {
            @Override
            public void onSuccessEvent(int i, Header[] headers, String data) {
                // An empty body returns at once, so the binding keeps whatever it showed before.
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                Gson gson = new Gson();
                MedalModel medalModel = gson.fromJson(data, MedalModel.class);
                if (medalModel != null) {
                    // Binds this view model and the freshly parsed item, not the list item that
                    // was tapped. The list item's read flag is set separately in onItemClick.
                    medalDetailsPopupWindowBinding.setViewModel(MedalViewModel.this);
                    medalDetailsPopupWindowBinding.setItem(medalModel);
                    // The "how to get" text shows only for a medal that is not yet obtained and
                    // has a non-empty rule. Every other case hides it.
                    if (!TextUtils.isEmpty(medalModel.getBadgeActionRule()) && !medalModel.isGet()) {
                        medalDetailsPopupWindowBinding.howGetText.setVisibility(View.VISIBLE);
                    } else {
                        medalDetailsPopupWindowBinding.howGetText.setVisibility(View.GONE);
                    }
                    // This block runs only when showLayout is visible. MedalPushDetailsPopupWindow
                    // hides showLayout, so it never gets explain blocks or the read report.
                    if (medalDetailsPopupWindowBinding.showLayout.getVisibility() != View.GONE) {
                        String explain = medalModel.getExplain();
                        if (TextUtils.isEmpty(explain)) {
                            medalDetailsPopupWindowBinding.explainLayout.setVisibility(View.GONE);
                        } else {
                            // Only the first two lines are used. For example, "A\nB\nC" sets top
                            // to A and bottom to B and shows explainLayout. A single line sets
                            // only the top text and leaves explainLayout's visibility unchanged.
                            String[] split = explain.split("\n");
                            if (split != null && split.length >= 2) {
                                String top = split[0];
                                String bottom = split[1];
                                medalDetailsPopupWindowBinding.explainTopText.setText(top);
                                medalDetailsPopupWindowBinding.explainBottomText.setText(bottom);
                                medalDetailsPopupWindowBinding.explainLayout.setVisibility(View.VISIBLE);
                            } else {
                                String top = split[0];
                                medalDetailsPopupWindowBinding.explainTopText.setText(top);
                            }
                        }
                        // Only obtained medals fill the left/right blocks and report the medal as
                        // read.
                        if (medalModel.isGet()) {
                            String explainRight = medalModel.getExplainRight();
                            String explainLeft = medalModel.getExplainLeft();
                            // Both texts must be non-empty, or the whole block is hidden.
                            if (TextUtils.isEmpty(explainRight) || TextUtils.isEmpty(explainLeft)) {
                                medalDetailsPopupWindowBinding.explainAllLayout.setVisibility(View.GONE);
                            } else {
                                String[] rightSplit = explainRight.split("\n");
                                String[] leftSplit = explainLeft.split("\n");
                                // Each text needs at least two lines. For example, left "a\nb" and
                                // right "c\nd" give leftTop a, leftBottom b, rightTop c and
                                // rightBottom d. If either text has fewer lines, the block is
                                // hidden.
                                if (leftSplit != null && rightSplit != null && rightSplit.length >= 2 && leftSplit.length >= 2) {
                                    String rightTop = rightSplit[0];
                                    String rightBottom = rightSplit[1];
                                    String leftTop = leftSplit[0];
                                    String leftBottom = leftSplit[1];
                                    medalDetailsPopupWindowBinding.leftTopText.setText(leftTop);
                                    medalDetailsPopupWindowBinding.leftBottomText.setText(leftBottom);
                                    medalDetailsPopupWindowBinding.rightTopText.setText(rightTop);
                                    medalDetailsPopupWindowBinding.rightBottomText.setText(rightBottom);
                                    medalDetailsPopupWindowBinding.explainAllLayout.setVisibility(View.VISIBLE);
                                } else {
                                    medalDetailsPopupWindowBinding.explainAllLayout.setVisibility(View.GONE);
                                }
                            }
                            // 标记该勋章为已读，结果无需处理
                            mMedalDao.getUserMedalRead(medalModel.getId(), new ApiHttpResponseHandler() {
                                // The success body is empty. Failures fall to the base handler's
                                // default because onFailureResult is not overridden here.
                                @Override
                                public void onSuccessEvent(int i, Header[] headers, String data) {
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                // On failure the binding is left unfilled, and only the base handler's failure
                // handling runs.
                super.onFailureResult(httpResultModel);
            }
        });
    }
}
