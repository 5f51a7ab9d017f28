/*
 * Turns an incoming link into an in-app navigation step and reports through its boolean result
 * whether the link was consumed. urlAnalysisAction first catches links ending in the reservation
 * keyword, then requires the scheme header and parses the JSON after it into UrlActionModel with
 * Gson. It dispatches on the model's appUrl: values beginning with "home" go to homeAction, which
 * brings HomeActivity forward and selects one of its tabs. Other values start an activity by class
 * name, start a view-model request, or return false. Both methods take the top activity from
 * AppManager as the base for any activity they start.
 */
package cn.fenrivo.blood.app;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.AppointmentMainActivity;
import cn.fenrivo.blood.activity.CircleTopicMoreActivity;
import cn.fenrivo.blood.activity.QueryBloodActivity;
import cn.fenrivo.blood.activity.QueryBloodResultActivity;
import cn.fenrivo.blood.activity.RegLoginActivity;
import cn.fenrivo.blood.activity.ServiceNomalQuesetions;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.enumtype.AuthorityType;
import cn.fenrivo.blood.module.action.IntervalViewModel;
import cn.fenrivo.blood.module.common.NotDataActivity;
import cn.fenrivo.blood.module.common.NotDataModel;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.blood.module.home.action.HealthTestRnActivity;
import cn.fenrivo.blood.module.home.my.medal.MedalActivity;
import cn.fenrivo.blood.viewmodel.BloodApproveViewModel;
import cn.fenrivo.blood.viewmodel.FragmentServiceViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;
import cn.fenrivo.widget.utils.ToastUtils;

import com.welvavik.lib.data.BasisItemData;
import com.google.gson.Gson;

public class UrlSchemeManager {

    public static final String APP_ACTION_RESERVATION = "appointment";




    //首页
    public static final String HOME = "home";
    //动态
    public static final String HOME_DYNAMIC = "home_find_dynamic";
    //鼓励
    public static final String HOME_ACTION = "home_action";
    public static final String HOME_ACTION_FRAGMENT_DATA = "HOME_ACTION_FRAGMENT_DATA";

    //我的
    public static final String HOME_MY = "home_my";
    //我的-勋章
    public static final String HOME_MY_MEDAL = "home_my_medal";


    //登入
    public static final String MY_LOGIN = "my_login";


    //发现圈
    public static final String HOME_FIND_CIRCLE = "home_find_circle";
    //加油圈
    public static final String HOME_FIND_IPHOTO = "home_find_iphoto";
    //加油圈-专题列表
    public static final String FIND_TOPICS_LIST = "find_topics_list";

    //去献血
    public static final String ACTION_TO_DONATE_BLOOD = "action_to_donate_blood";

    //报销指引
    public static final String ACTION_REIMBURSEMENT_GUIDELINES = "action_reimbursement_guidelines";

    //常见问题
    public static final String ACTION_COMMON_PROBLEM = "action_common_problem";

    //查询血检结果

    public static final String ACTION_BLOOD_INQUIRE = "action_blood_inquire";

    //自测
    public static final String ACTION_BLOOD_HEALTH = "action_blood_health";
    //间隔
    public static final String ACTION_BLOOD_REMINDER = "action_blood_reminder";

    //scheme头
    private static final String URL_HEADER = "sharing8://app.17donor.com?url_action=";

    /**
     * Worked example: the header followed by {"appUrl":"find_topics_list"} is stripped to the
     * JSON, parsed, matched to FIND_TOPICS_LIST, and opens CircleTopicMoreActivity, returning
     * true. False means the link was not handled, whether because the format was wrong, the appUrl
     * was unknown, or the user was already logged in.
     */
    public static boolean urlAnalysisAction(String originalUrl) {

        String actionName = null;

        BaseActivity baseActivity = AppManager.getAppManager().currentActivity();

        // This runs before the header test, so any string ending in the reservation keyword opens
        // the appointment screen, with or without the scheme. Trimming only happens afterwards, so
        // a trailing space stops the match.
        if (originalUrl.endsWith(APP_ACTION_RESERVATION)){
            actionName= AppointmentMainActivity.class.getName();
            AppContext.getInstance().startActivity(baseActivity, actionName, null);
            return true;
        }

        // The trimmed string is assigned back inside the condition, so every later step works on
        // the trimmed text.
        if (TextUtils.isEmpty(originalUrl = originalUrl.trim()) || !originalUrl.startsWith(URL_HEADER)) {
            return false;
        }

        // Only the JSON payload is left; a bare header with nothing after it becomes empty and
        // returns false below.
        originalUrl = originalUrl.substring(URL_HEADER.length(), originalUrl.length());


        if (TextUtils.isEmpty(originalUrl)){
            return false;
        }


        UrlActionModel urlAction = null;
        try {
            // Malformed JSON makes Gson throw, which the catch turns into false. A literal JSON
            // null gives a null model, which is rejected on the next line.
            urlAction = new Gson().fromJson(originalUrl, UrlActionModel.class);

            // Only appUrl is required; from, url and data may be absent.
            if(urlAction == null || urlAction.getAppUrl() == null){
                return false;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return false;
        }

        // This is a prefix test, so "home", "home_my", "home_my_medal", "home_find_circle",
        // "home_find_iphoto" and "home_find_dynamic" all go to homeAction and never reach the
        // switch below.
        if (urlAction.getAppUrl().startsWith(HOME)){
            return homeAction(urlAction);
        }

        AppContext instance = AppContext.getInstance();
        // An appUrl with no case here leaves actionName null, and the empty check below returns false.
        switch (urlAction.getAppUrl()) {
            case HOME:
                return false;
            case ACTION_TO_DONATE_BLOOD:
                //首页-献血
                UMengStatistics.addEventCount(instance, "click_action_appointment");
                actionName = AppointmentMainActivity.class.getName();
                break;
            case ACTION_COMMON_PROBLEM:
                //首页-疑问
                UMengStatistics.addEventCount(instance, "click_action_question");
                actionName = ServiceNomalQuesetions.class.getName();
                break;
            case ACTION_BLOOD_REMINDER:
                // When logged in, the registered IntervalViewModel is reused, or a new one is
                // made. The method returns true without starting any screen here; whatever follows
                // is left to the view model. Logged-out users are sent to login instead.
                if (instance.isLogin(instance)) {
                    //判断是否捐献过
                    IntervalViewModel intervalViewModel = (IntervalViewModel) ViewModelManager.
                            getViewModelManager().getViewModel(IntervalViewModel.class.getName());
                    if (intervalViewModel == null) {
                        intervalViewModel = new IntervalViewModel(instance);
                    }
                    //结果无需处理
                    intervalViewModel.isBloodDonor(isDonor -> {
                    });
                    return true;
                } else {
                    actionName = RegLoginActivity.class.getName();
                }
                break;
            case ACTION_BLOOD_HEALTH:
                //首页-测试
                actionName = HealthTestRnActivity.class.getName();
                break;
            case ACTION_BLOOD_INQUIRE:
                //首页-查询血检结果
                if (instance.isLogin(instance)) {
                    // Module access comes from the current activity's state. A city whose module
                    // list lacks the donation key gets the "not available" screen, and true is
                    // returned.
                    AppStates appStates = baseActivity.appStates;
                    if (!ObjectUtils.contains(appStates.accessTokenModel.modules, AuthorityType.DONATION.getKey())) {
                        NotDataModel notDataModel = new NotDataModel();
                        notDataModel.setShowImageId(-1);
                        notDataModel.setShowTipString("该城市还未开通血检查询\n请等待");
                        NotDataActivity.startNoDataActivity(notDataModel);
                        return true;
                    }
                    // The donor check is asynchronous. True is returned at once, and the screen
                    // opens later from the callback: the result screen on success, or the query
                    // screen only for the "is_not_donor" failure. Any other failure opens nothing.
                    BloodApproveViewModel bloodApproveViewModel = new BloodApproveViewModel(instance);
                    IactionListener<String> viewModelCallBack = new IactionListener<String>() {

                        @Override
                        public void successCallback(String result) {

                            //已经是献血者
                            instance.startActivity(baseActivity, QueryBloodResultActivity.class, null);

                        }

                        @Override
                        public void failCallback(String result) {
                            if (result.equals("is_not_donor")) {
                                //是否献血者-否
                                instance.startActivity(baseActivity, QueryBloodActivity.class, null);
                            }

                        }
                    };
                    bloodApproveViewModel.setActionListener(viewModelCallBack);
                    bloodApproveViewModel.getIsDonor();
                    return true;

                } else {
                    actionName = RegLoginActivity.class.getName();
                }

                break;
            case ACTION_REIMBURSEMENT_GUIDELINES:
                //报销指引
                FragmentServiceViewModel fragmentServiceViewModel = (FragmentServiceViewModel) ViewModelManager.getViewModelManager().getViewModel(FragmentServiceViewModel.class.getName());
                if (fragmentServiceViewModel == null) {
                    fragmentServiceViewModel = new FragmentServiceViewModel(instance);
                }
                String cityName = AppStates.getInstance().accessTokenModel.city;
                fragmentServiceViewModel.getReimbursement(cityName);
                return true;
            case MY_LOGIN:
                //处理登入
                if (instance.isLogin(instance)) {
                    // An already logged-in user gets a toast and false, so the caller treats the
                    // link as unhandled.
                    ToastUtils.showToast("您已经登录了");
                    return false;
                } else {
                    actionName = RegLoginActivity.class.getName();
                }
                break;
            case FIND_TOPICS_LIST:
                actionName = CircleTopicMoreActivity.class.getName();
                break;

        }

        // Cases that set no class name, and appUrls matched by no case, end here with false.
        if (TextUtils.isEmpty(actionName)){
            return false;
        }

        // The activity is started from the top activity captured at the start of the method.
        instance.startActivity(baseActivity,actionName,null);

        return true;
    }


    /**
     * 处理首页相关的跳转
     * @param urlAction
     */
    private static boolean homeAction(UrlActionModel urlAction) {

        // handled stays false unless a tab case matches, so unknown "home…" values, including
        // plain "home", return false.
        boolean handled = false;
        BaseActivity topActivity = AppManager.getAppManager().currentActivity();
        AppContext instance = AppContext.getInstance();
        //如果当前不是在首页就切换至首页
        if (!(topActivity instanceof HomeActivity)) {
            Bundle bundle = new Bundle();
            bundle.putString(HOME_ACTION_FRAGMENT_DATA,new Gson().toJson(urlAction));

            instance.startActivity(topActivity, HomeActivity.class, bundle);
        }

        // The lookup happens after the start request. If AppManager has no HomeActivity instance,
        // false is returned even though a start was just issued above.
        HomeActivity homeActivity = AppManager.getAppManager().getActivity(HomeActivity.class);
        if (homeActivity == null) {

            return false;
        }

        // Circle and photo-wall links both select tab_three; they differ only in the find tag,
        // which is set first.
        switch (urlAction.getAppUrl()) {

            case HOME_DYNAMIC :
                homeActivity.setmTagType(R.string.tab_one);
                handled = true;
                break;

            case HOME_ACTION://鼓励
                homeActivity.setmTagType(R.string.tab_two);
                handled = true;
                break;
            case HOME_MY:
                homeActivity.setmTagType(R.string.tab_four);
                handled = true;
                break;
            case HOME_MY_MEDAL:
                // The medal link counts as handled whether it opens the medal screen or the login
                // screen. The argument 0 is passed as it stands.
                if (instance.isLogin(instance)) {
                    MedalActivity.startMedalActivity(0);
                } else {
                    instance.startActivity(homeActivity, RegLoginActivity.class, null);
                }
                handled = true;
                break;
            case HOME_FIND_CIRCLE:
                homeActivity.setmFindTag("FIND_FRAGMENT_TYPE");
                homeActivity.setmTagType(R.string.tab_three);
                handled = true;
                break;
            case HOME_FIND_IPHOTO:
                homeActivity.setmFindTag("PHOTO_WALL_FRAGMENT_TYPE");
                homeActivity.setmTagType(R.string.tab_three);
                handled = true;
                break;
            default:
                break;

        }
        return handled;
    }


    /**
     * Gson fills this model by matching JSON keys to the field names from, url, appUrl and data.
     * Dispatch reads only appUrl, but homeAction serializes all four fields back into the Bundle.
     */
    @SuppressLint("ParcelCreator")
    public static class UrlActionModel extends BasisItemData {

        private String from;//当前跳转来源
        private String url;//原网页url
        private String appUrl;//跳转目标
        private String data;//跳转配置数据

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }


}
