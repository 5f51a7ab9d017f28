/*
 * The view model behind the "my" page. Its click handlers check appContext.isLogin and send
 * logged-out users to RegLoginActivity; otherwise they start a screen directly, or ask DonorsDao
 * for a URL and open it through toWebView, where a type key picks the title and flags. Other
 * methods load sign-in state into mIsSing, fetch medal counts and refresh tip views on the bound
 * FragmentMyDataBinding. getBloodAllRecord decides from the newest donation whether to show the
 * donation-interval notification. setmMyDataBinding must run before any method that touches the
 * binding, because most of them read it without a null check.
 */
package cn.fenrivo.blood.module.home.my;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.fenrivo.blood.FragmentMyDataBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.AppointmentReceiptActivity;
import cn.fenrivo.blood.activity.RegLoginActivity;
import cn.fenrivo.blood.activity.WebViewActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.HeaderUtils;
import cn.fenrivo.blood.common.NotificationUtils;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.control.ShareBoardPopupWindow;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.DonorsDao;
import cn.fenrivo.blood.dao.IntervalDao;
import cn.fenrivo.blood.dao.MedalDao;
import cn.fenrivo.blood.dao.UserDao;
import cn.fenrivo.blood.enumtype.ShareType;
import cn.fenrivo.blood.model.BloodHistoryModel;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.module.circle.CommunicationCircleListActivity;
import cn.fenrivo.blood.module.home.my.favorite.MyFavoriteActivity;
import cn.fenrivo.blood.module.home.my.medal.MedalActivity;
import cn.fenrivo.blood.module.home.my.notification.NotificationManagementActivity;
import cn.fenrivo.blood.module.setting.MyCertificationInfoActivity;
import cn.fenrivo.blood.module.setting.MydataActivity;
import cn.fenrivo.blood.viewmodel.PowerIntegralViewModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood_platform_widget.model.ShareModel;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.welvavik.lib.db.AppDBInfo;
import com.welvavik.lib.utils.DateUitls;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人首页功能的viewModel
 */
public class MyViewModel extends BaseViewModel {

    //公共数据库中存放是否显示消息通知的key
    public static final String DB_AUTO_PUSH_VERSION_TIPS_KEY = "DB_AUTO_PUSH_VERSION_TIPS_KEY";

    /** 用户是否签到*/
    public ObservableBoolean mIsSing = new ObservableBoolean();

    /**
     * Field initializers run after the BaseViewModel constructor returns, so gContext here is
     * whatever that constructor leaves.
     */
    private UserViewModel mUserViewModel = new UserViewModel(gContext);

    /**
     * Stays null until setmMyDataBinding is called. Only getUserMedalResume checks for null; the
     * click handlers, sign callbacks and initIsShowTaskVersionTips use it directly.
     */
    private FragmentMyDataBinding mMyDataBinding ;

    /**
     * Supplies the power, integral, footprint, task board, level and donation-record requests.
     * Methods that use it recreate it first if it is null.
     */
    private DonorsDao mDonorsDao = new DonorsDao();

    private MedalDao mMedalDao = new MedalDao();

    /**
     * Used for the sign-status query in isSignUser and the sign request in signUser.
     */
    private UserDao mUserDao = new UserDao(gContext);

    /**
     * After a successful sign, this adds power and integral, and its tips text goes into the
     * success toast.
     */
    private PowerIntegralViewModel mPiViewModel = new PowerIntegralViewModel(gContext) ;

    public MyViewModel(Context context) {
        super(context);
    }

    /**
     * Call this before the page's click handlers or network callbacks run, since they write tip
     * visibility and sign text straight into this binding.
     */
    public void setmMyDataBinding(FragmentMyDataBinding mMyDataBinding) {
        this.mMyDataBinding = mMyDataBinding;
    }

    /**
     * 进入我的认证信息
     */
    public synchronized void gotoMyCertificationInfo(View v){
            // Unlike the other entries, this opens the certification screen without a login check
            // and records no statistics event; it is synchronized on this view model.
            appContext.startActivity(gContext, MyCertificationInfoActivity.class, null);
    }

    /**
     * 从用户个人信息查看用户资料
     *
     * @param v
     */
    public void toMyDataActivity(View v) {

        // me_tx is counted on every tap; a second event then tells a profile visit (me_wdzy) apart
        // from a login redirect (me_login).
        UMengStatistics.addEventCount(gContext, "me_tx");
        if (appContext.isLogin(gContext)) {
            UMengStatistics.addEventCount(gContext, "me_wdzy");
            appContext.startActivity(gContext, MydataActivity.class, null);
        } else {
            UMengStatistics.addEventCount(gContext, "me_login");
            appContext.startActivity(gContext, RegLoginActivity.class, null);
        }
    }


    /**
     * 进入我的积分
     */
    public void toMyCredit(View view) {

        // The event is counted before the login check, so logged-out taps are counted too.
        UMengStatistics.addEventCount(gContext, "me_jf");
        if (!appContext.isLogin(gContext)) {
            appContext.startActivity(gContext, RegLoginActivity.class, null);
        } else {
            // The credit page opens only after the URL request succeeds, via the integral branch
            // of toWebView, which sets isCreditPage.
            getUserIntegral();

        }

    }

    /**
     * 进入我的能量
     */
    public void toMyPower(View view) {
        UMengStatistics.addEventCount(gContext, "me_nl");
        if (!appContext.isLogin(gContext)) {
            appContext.startActivity(gContext, RegLoginActivity.class, null);
        } else {
            // Opens the power page once its URL arrives, via the power branch of toWebView, which
            // sets isPowerPage.
            getUserPower();
        }
    }

    /**
     * 查看用户等级详情
     */
    public void toMyGrade(View view) {

        UMengStatistics.addEventCount(gContext, "me_dj");
        if (!appContext.isLogin(gContext)) {
            appContext.startActivity(gContext, RegLoginActivity.class, null);
        } else {
            // Opens the level page once its URL arrives, titled 我的等级.
            getUserLevelDetail();
        }
    }

    /**
     * key 新版本任务提示文本的key
     * 控制新版本任务提示文本是否显示
     */
    public static final String DB_IS_SHOW_TASK_VERSION_TIPS_KEY = "IS_SHOW_TASK_VERSION_TIPS_KEY";

    /**
     * 初始化任务提示界面的显示
     */
    public void initIsShowTaskVersionTips() {

        // The stored value is a millisecond timestamp under group APP_IS_NEW_MESSAGE_TYPE. If it
        // is empty, zero or negative, the tip is shown and now is stored. If it is positive, the
        // tip is shown only when DateUitls.outOfOneDay says the stored time is older than a day,
        // and then now is stored again, so a later call within the day hides it.
        TextView userTaskTipsText = mMyDataBinding.userTaskTipsText;
        Long currentTimeMillis = System.currentTimeMillis();
        String strValue = AppDBInfo.getCoreDB().getStrValue("APP_IS_NEW_MESSAGE_TYPE", DB_IS_SHOW_TASK_VERSION_TIPS_KEY);

        if (TextUtils.isEmpty(strValue)) {
            userTaskTipsText.setVisibility(View.VISIBLE);
            AppDBInfo.getCoreDB().setStrValue("APP_IS_NEW_MESSAGE_TYPE", DB_IS_SHOW_TASK_VERSION_TIPS_KEY,
                    currentTimeMillis + "");
        } else {
            // The stored text is parsed back into a number here; it is the currentTimeMillis
            // string written by the branches of this method.
            Long lastShownTime = new Long(strValue);
            if (lastShownTime > 0) {

                boolean outOfOneDay = DateUitls.outOfOneDay(lastShownTime);
                if (outOfOneDay) {
                    AppDBInfo.getCoreDB().setStrValue("APP_IS_NEW_MESSAGE_TYPE", DB_IS_SHOW_TASK_VERSION_TIPS_KEY,
                            currentTimeMillis + "");
                }
                // INVISIBLE, not GONE, so the tip keeps its space in the layout while hidden.
                userTaskTipsText.setVisibility(outOfOneDay ? View.VISIBLE : View.INVISIBLE);
            } else {
                userTaskTipsText.setVisibility(View.VISIBLE);
                AppDBInfo.getCoreDB().setStrValue("APP_IS_NEW_MESSAGE_TYPE", DB_IS_SHOW_TASK_VERSION_TIPS_KEY,
                        currentTimeMillis + "");
            }
        }

    }


    /**
     * 进入我的勋章
     */
    public void toMedal(View view) {
        if (!appContext.isLogin(gContext)) {
            appContext.startActivity(gContext,RegLoginActivity.class,null);
        }else {
            UMengStatistics.addEventCount(gContext,"me_xz");
            // This is the badge count last written to the binding by getUserMedalResume, passed on
            // to the medal screen.
            Integer userBadgeCount = mMyDataBinding.getUserBadgeCount();
            MedalActivity.startMedalActivity(userBadgeCount);
        }


    }


    /**
     * 点击进入我的足迹
     */
    public void toFootprint(View view) {
        // The event is counted before the login check.
        UMengStatistics.addEventCount(gContext, "me_wdaxzj");
        if (!appContext.isLogin(gContext)) {
            appContext.startActivity(gContext, RegLoginActivity.class, null);
        } else {
           getFootprint();
        }
    }


    /**
     * 点击进入任务板
     */
    public void toTask(View view) {
        if (!appContext.isLogin(gContext)) {
            appContext.startActivity(gContext, RegLoginActivity.class, null);
        } else {
            // The tip check runs on every logged-in tap before the board URL is requested. Since
            // it refreshes the stored time when it shows the tip, repeated taps within a day hide
            // it.
            initIsShowTaskVersionTips();
            getTaskBoardUrl();
        }
    }


    public static final String GET_POWER_SUCCESS = "get_power_success";

    /**
     * 获取用户能量的url
     */
    public void getUserPower() {

        // Recreated on demand; the same guard appears in every method that uses this DAO.
        if (mDonorsDao == null) {
            mDonorsDao = new DonorsDao();
        }
        mDonorsDao.getUserPowerUrl(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {

                String mPowerUrl = !result.contains("http") ? AppConfig.HOST_URL + result : result;
                mPowerUrl = StringUtils.replaceQuotation(mPowerUrl);

                // The GET_POWER_SUCCESS key makes toWebView set the power title and isPowerPage.
                toWebView(GET_POWER_SUCCESS,mPowerUrl);

            }
        });
    }

    public static final String GET_INTEGRAL_SUCCESS = "get_integral_success";

    /**
     * 获取用户积分的url
     */
    private void getUserIntegral() {
        if (mDonorsDao == null) {
            mDonorsDao = new DonorsDao();
        }
        mDonorsDao.getUserIntegralUrl(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {

                // Same path-or-absolute rule as the power URL. The result is then opened with
                // isCreditPage set.
                String mIntegralUrl = !result.contains("http") ? AppConfig.HOST_URL + result : result;
                mIntegralUrl = StringUtils.replaceQuotation(mIntegralUrl);
                toWebView(GET_INTEGRAL_SUCCESS,mIntegralUrl);
            }
        });
    }

    public static final String GET_FOOTPRINT_SUCCESS = "get_footprint_success";
    /**
     * 获取用户足迹的url
     */
    public void getFootprint() {
        if (mDonorsDao == null) {
            mDonorsDao = new DonorsDao();
        }
        mDonorsDao.getFootprintUrl(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {

                // Same path-or-absolute rule. The footprint page takes its title from the
                // R.string.footprint_title resource, not a literal.
                String mFootprintUrl = !result.contains("http") ? AppConfig.HOST_URL + result : result;
                mFootprintUrl = StringUtils.replaceQuotation(mFootprintUrl);

                toWebView(GET_FOOTPRINT_SUCCESS,mFootprintUrl);
            }
        });
    }

    public static final String GET_TASK_BOARD_URL = "get_task_board_url";

    /**
     * 获取任务板的URL
     */
    public void getTaskBoardUrl() {
        if (mDonorsDao == null) {
            mDonorsDao = new DonorsDao();
        }
        // me_rwb is counted only here, after toTask has already passed the login check.
        UMengStatistics.addEventCount(gContext, "me_rwb");
        mDonorsDao.getTaskBoardUrl(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                // Same path-or-absolute rule. The task board page opens with the token flag and no
                // page-specific flag.
                String mTaskUrl = !result.contains("http") ? AppConfig.HOST_URL + result : result;
                mTaskUrl = StringUtils.replaceQuotation(mTaskUrl);
                toWebView(GET_TASK_BOARD_URL,mTaskUrl);
            }
        });
    }


    public static final String GET_USER_LEVEL_DETAIL = "get_user_level_detail";

    /**
     * 获取用户等级的详情的url地址
     */
    public void getUserLevelDetail() {
        if (mDonorsDao == null) {
            mDonorsDao = new DonorsDao();
        }
        mDonorsDao.getUserLevelDetail(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {

                // Same path-or-absolute rule. The result is opened under the level title.
                String url = !result.contains("http") ? AppConfig.HOST_URL + result : result;
                url = StringUtils.replaceQuotation(url);
                toWebView(GET_USER_LEVEL_DETAIL,url);
            }
        });
    }

    /**
     * The type must be one of the five key constants; they are compile-time String constants,
     * which lets the switch use them. Every known key sets url and hasToken = true. Only the power
     * and integral keys set their page flags. An unknown key leaves url unset, so the empty check
     * below opens nothing.
     */
    private void toWebView(String type, String url) {

        WebViewActivity.StateConfigModel configModel = new WebViewActivity.StateConfigModel();
        switch (type){
            case GET_POWER_SUCCESS:
                configModel.url = url;
                configModel.hasToken = true;
                configModel.title = "我的能量";
                configModel.isPowerPage = true;
                break;

            case GET_INTEGRAL_SUCCESS:
                configModel.url = url;
                configModel.title = "我的积分";
                configModel.hasToken = true;
                configModel.isCreditPage = true;
                break;

            case GET_FOOTPRINT_SUCCESS:
                configModel.url = url;
                configModel.title=res.getString(R.string.footprint_title);
                configModel.hasToken = true;
                break;

            case GET_TASK_BOARD_URL:
                configModel.url = url;
                configModel.title = "任务板";
                configModel.hasToken = true;
                break;

            case GET_USER_LEVEL_DETAIL:
                configModel.url = url;
                configModel.title = "我的等级";
                configModel.hasToken = true;
                break;
        }


        // A known key always has a URL here, since even an empty server result becomes HOST_URL.
        if (!TextUtils.isEmpty(configModel.url)){
            WebViewActivity.starWebViewActivity(gContext,configModel);
        }

    }


    /**
     * 系统功能点击
     *
     *
     */
    public synchronized void invokeActionClick(View view, int index) {
        // Index picks the entry: 0 the user's own circle posts, 1 favorites, 2 appointment
        // receipts, 3 notification management, 4 the invite share board, 5 feedback. Index 2 needs
        // no login, indices 4 and 5 need none either, and any other index does nothing.
        if (0 == index) {//info
            UMengStatistics.addEventCount(gContext, "me_wdzy");
            if (!appContext.isLogin(gContext)) {
                appContext.startActivity(gContext, RegLoginActivity.class, null);
            } else {
                UserModel userModel = appContext.getUserModel(gContext);
                // The circle screen is keyed by the logged-in user's userID from the stored user
                // model.
                CommunicationCircleListActivity.startCommunicationCircleUserActivity(userModel.userID);
            }
        } else if (1 == index) {//collect
            UMengStatistics.addEventCount(gContext, "me_sc");
            if (!appContext.isLogin(gContext)) {
                appContext.startActivity(gContext, RegLoginActivity.class, null);
            } else {
                MyFavoriteActivity.startMyFavoriteActivity();
            }
        } else if (2 == index) {//my blood receipt
            appContext.startActivity(gContext, AppointmentReceiptActivity.class, null);
        } else if (3 == index) {//push message
            UMengStatistics.addEventCount(gContext, "me_xxtz");
            if (!appContext.isLogin(gContext)) {
                appContext.startActivity(gContext, RegLoginActivity.class, null);
            } else {
                // The message tip is hidden before navigation, and the notification screen is
                // started from AppManager's current activity rather than gContext.
                mMyDataBinding.messageTabTipsText.setVisibility(View.INVISIBLE);
                BaseActivity currentActivity = AppManager.getAppManager().currentActivity();
                appContext.startActivity(currentActivity, NotificationManagementActivity.class, null);
            }

        } else if (4 == index) {//invite
            UMengStatistics.addEventCount(gContext, "me_yqhy");
            BaseActivity currentActivity = AppManager.getAppManager().currentActivity();
            // The share board needs an activity, so it is built on the current activity and
            // anchored to the tapped view.
            ShareBoardPopupWindow shareBoardPopupWindow = new ShareBoardPopupWindow(currentActivity);

            ShareModel shareModel = new ShareModel();
            shareModel.shareTitle = getString(R.string.app_share_title);
            shareModel.shareContent = getString(R.string.app_share_content);
            shareModel.shareImageUrl = AppConfig.APPICON;
            // The invite share uses the app icon and the short download link, with title and
            // content from string resources.
            shareModel.shareUrl = AppConfig.AppDownloadLinkShort;

            shareBoardPopupWindow.setShareData(shareModel);
            shareBoardPopupWindow.setmShareType(ShareType.SHARE_INVITEFRIENDS);
            shareBoardPopupWindow.showPopWindow(view);
        } else if (5 == index) {//feedback
            UMengStatistics.addEventCount(gContext, "me_yhfk");

            Map<String, String> extInfo = new HashMap<String,String>();
            extInfo.put("enableAudio","1");
            extInfo.put("themeColor","#f57682");
            extInfo.put("bgColor","#FFDBDB");
            // The UI settings (audio enabled plus theme and background colors) are applied before
            // the feedback screen opens, so that screen picks them up.
            FeedbackAPI.setUICustomInfo(extInfo);
            FeedbackAPI.openFeedbackActivity(gContext);
        }
    }

    /**
     * 用户是否签到
     */
    public void isSignUser() {
        // This handler is created without a context, unlike the URL requests above. An empty
        // result leaves mIsSing and the sign text unchanged.
        mUserDao.getUserIsSign(new ApiHttpResponseHandler() {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    boolean isSign = jsonObject.getBoolean("isSign");
                    // mIsSing is set before keepDays is read. If keepDays is missing, the
                    // JSONException is caught and printed, the flag is already updated and the
                    // text is left as before.
                    mIsSing.set(isSign);

                    if (isSign) {
                        int keepDays = jsonObject.getInt("keepDays");
                        // For example, keepDays 3 shows "已签到3天".
                        mMyDataBinding.signText.setText("已签到" + String.valueOf(keepDays) + "天");
                    } else {
                        mMyDataBinding.signText.setText("签到");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }


    /**
     * 用户签到
     */
    public void signUser() {
        UMengStatistics.addEventCount(gContext, "me_mrqd");
        // Signing is refused locally when mIsSing is true. Before isSignUser has answered, the
        // flag is still false and the request is sent.
        if (mIsSing.get()) {
            ToastUtils.showToast("您今天签到过了");
        } else {
            mUserDao.getUserSign(new ApiHttpResponseHandler() {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {

                    if (TextUtils.isEmpty(result)) {
                        return;
                    }
                    try {
                        // The BEHAVIOR_SIGNATURE response header is kept in appStates.currentSign
                        // before the power and integral award starts. The success toast is shown
                        // from that award's callback and includes mPiViewModel.tips.
                        appStates.currentSign = HeaderUtils.getHeader("BEHAVIOR_SIGNATURE", headers);
                        mPiViewModel.addPowerAndIntegralBySign(() -> {
                            ToastUtils.showToast("签到成功 " + mPiViewModel.tips);
                        });

                        // The award above has already started when this parse runs. If the body is
                        // not valid JSON, mIsSing stays false and the text is not updated.
                        JSONObject jsonObject = new JSONObject(result);
                        mIsSing.set(true);
                        int keepDays = jsonObject.getInt("keepDays");
                        mMyDataBinding.signText.setText("已签到" + String.valueOf(keepDays) + "天");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 获取勋章数量以及未读勋章数量
     */
    public void getUserMedalResume() {

        // Returns before sending any request when no binding is attached, because the callback
        // writes the count and tip into it.
        if (mMyDataBinding == null) {
            return;
        }

        mMedalDao.getUserMedalResume(new ApiHttpResponseHandler() {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {

                if (TextUtils.isEmpty(result)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int unread = jsonObject.getInt("unread");
                    int badgeCount = jsonObject.getInt("badgeCount");
                    // The total is kept on the binding so toMedal can pass it to the medal screen.
                    mMyDataBinding.setUserBadgeCount(badgeCount);
                    // Any unread medal shows the tip; zero or a negative value hides it.
                    if (unread > 0) {
                        mMyDataBinding.userBadgeTipsText.setVisibility(View.VISIBLE);
                    } else {
                        mMyDataBinding.userBadgeTipsText.setVisibility(View.INVISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored, leaving the previous count and tip as they were.
            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
            }
        });
    }

    /**
     * 获取所有的献血记录，为了判断献血间隔模块
     */
    public void getBloodAllRecord() {
        if (mDonorsDao == null) {
            mDonorsDao = new DonorsDao();
        }
        mDonorsDao.getBloodAllRecord(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                // The body is parsed with Gson into BloodHistoryModel. A null model or a zero
                // donationCount goes to the else branch, which clears the stored interval data.
                Gson gson = new Gson();
                BloodHistoryModel bloodQueryModel = gson.fromJson(result, BloodHistoryModel.class);
                if (bloodQueryModel != null && bloodQueryModel.donationCount > 0) {
                    // The first entry of donations is taken as the current donation, and its date
                    // and first collection's type are compared with the stored ones.
                    BloodHistoryModel.DonateModel mCurrent = bloodQueryModel.donations.get(0);
                    IntervalDao intervalDao = new IntervalDao();
                    // On the first run, with no stored status, notifications start enabled.
                    if (!intervalDao.containsNotifyStatus()) {
                        intervalDao.setNotifyStatus(true);
                    }
                    /**
                     * 对最后一次的献血类型以及献血时间进行判断，以便于开启通知提醒
                     */
                    if (!mCurrent.donationDate.equals(intervalDao.getDate()) || !intervalDao.sameType(mCurrent.collections.get(0).donationType)) {
                        // For example, with stored date A and type X, a record dated A with type Y
                        // fails sameType, so date A and type Y are saved and notification is
                        // re-enabled. An unchanged record keeps whatever status was stored.
                        intervalDao.saveDate(mCurrent.donationDate);
                        intervalDao.saveType(mCurrent.collections.get(0).donationType);
                        intervalDao.setNotifyStatus(true);
                    }
                    if (intervalDao.getNotifyStatus()) {
                        // The notification is shown on every call while the stored status is true,
                        // not only when the record changes.
                        NotificationUtils.showIntervalNotification(gContext);
                    }
                } else {
                    IntervalDao intervalDao = new IntervalDao();
                    intervalDao.clearData();
                }
            }

            // Failures are ignored, leaving the stored interval data and notification untouched.
            @Override
            public void onFailureResult(HttpResultModel r) {
            }
        });
    }

}
