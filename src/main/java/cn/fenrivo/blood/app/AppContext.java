/*
 * Application subclass whose onCreate runs once per process. It can redirect the backend addresses
 * from the blood.host system property, records the instance, a main-thread handler and the main
 * thread id, and sets up sharing, databases, network settings, the access-token request, block
 * monitoring and activity counting. Pages reach it through getInstance. startActivity runs the
 * forced-update check and then opens either a web page or a class through startPage. The app also
 * shows dialogs, reads the login state from SharedPreferences and the user database, and tells
 * registered listeners when the app comes to the front or goes to the back.
 */
package cn.fenrivo.blood.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.WebViewActivity;
import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.control.ConfirmDialog;
import cn.fenrivo.blood.dao.BaseDao;
import cn.fenrivo.blood.dao.UserDao;
import cn.fenrivo.blood.fragment.FragmentFind;
import cn.fenrivo.blood.fragment.FragmentMy;
import cn.fenrivo.blood.fragment.FragmentSHome;
import cn.fenrivo.blood.fragment.FragmentService;
import cn.fenrivo.blood.listener.IAppActiveListener;
import cn.fenrivo.blood.model.ShareXMLKEYs;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.model.base.URLs;
import cn.fenrivo.blood_platform_widget.PlatformInitConfig;
import cn.fenrivo.blood_platform_widget.qq.QQShareAction;
import cn.fenrivo.blood_platform_widget.wechat.api.WechatUserInfoModel;
import cn.fenrivo.widget.control.LoadingDialog;

import com.bumptech.glide.request.target.ViewTarget;
import com.github.moduth.blockcanary.BlockCanary;
import com.tencent.tauth.Tencent;
import com.welvavik.lib.db.DBSettings;
import com.welvavik.lib.oknet.NetworkConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The Application: sets up the databases, network settings and saved login state, and offers the
 * pages navigation, dialogs and the login state.
 */
public class AppContext extends Application {
    /**
     * Set in onCreate; null until then.
     */
    private static AppContext instance;
    /**
     * Posts work onto the main thread from any thread.
     */
    public static Handler handler;
    /**
     * onCreate runs on the main thread, so the id recorded there is that thread's.
     */
    private static int mainTid;

    /**
     * Holds one object handed between pages; the last set wins, and reading does not clear it.
     */
    private Object transportData;
    private final List<IAppActiveListener> appActiveListeners = new ArrayList<>();
    /**
     * The number of started activities, changed only by ActiveCallbacks.
     */
    private int startedActivities;

    public static AppContext getInstance() {
        return instance;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static int getMainTid() {
        return mainTid;
    }

    @Override
    public void onCreate() {
        // The setting that points the hosts at another backend.
        String host = System.getProperty("blood.host");
        // The addresses are rewritten before anything below is set up, so later setup reads them.
        // Example: a host "H" gives "H/v2", "H/login" and "H/resources/comments".
        if (!TextUtils.isEmpty(host)) {
            AppConfig.HOST_URL = AppConfig.APIHOST2 = AppConfig.NEW_HOST_API = AppConfig.PUSHHOST = host;
            AppConfig.HOST_URL_API = host + "/v2";
            AppConfig.HOST_URL_API_LOGIN = host + "/login";
            URLs.AGGREGATORAPI = host + "/resources";
            URLs.BLOOD_COMMENTS = URLs.AGGREGATORAPI + "/comments";
            // Callers fill the format placeholders in the order shown: two strings, then two
            // floats for the location.
            URLs.GET_CITY_INFO_BY_LATLNG = host + "/baidu/geocoder?ak=%s&mcode=%s&location=%f,%f&output=json&pois=0";
            URLs.BAIDUWEATHER = host + "/baidu/weather?location=%s&output=json&ak=%s&mcode=%s";
        }
        super.onCreate();
        // Set early so the setup calls below, and any later caller, can reach the instance.
        instance = this;
        handler = new Handler(Looper.getMainLooper());
        mainTid = Process.myTid();
        // Gives the platform sharing module the application context and the app's name.
        PlatformInitConfig.context = this;
        PlatformInitConfig.AppName = getString(R.string.app_name);
        // QQ's entry that QQShareAction shares through (the app's QQ app id is not in the code)
        QQShareAction.tencent = Tencent.createInstance("", this);

        // The settings are registered with DBSettings before initDB runs.
        AppDBConfig dbConfig = new AppDBConfig();
        DBSettings.configureDB(dbConfig);
        dbConfig.initDB();
        // Network settings are installed before BaseDao.requstAccesstoken runs.
        NetworkConfig.configureNetwork(new AppNetworkSetting());
        BaseDao.requstAccesstoken();
        BlockCanary.install(this, new AppBlockCanaryContext()).start();
        // Starts the counting that drives the onActive and onBack notices.
        registerActivityLifecycleCallbacks(new ActiveCallbacks());
        // Glide keeps its request under its own key: the views' plain tags are the app's (a post's thumbnail holds its index)
        ViewTarget.setTagId(R.id.glide_tag);
    }

    // 页面跳转 ---------------------------------------------------------------

    public void startActivity(Context context, String className) {
        // The same checks, with no extras.
        startActivity(context, className, null);
    }

    public void startActivity(Context context, Class<?> cls, Bundle bundle) {
        // Goes by the class's full name.
        startActivity(context, cls.getName(), bundle);
    }

    /**
     * Starts the page after the update check and the login filter, with the page animation.
     */
    public void startActivity(Context context, String className, Bundle bundle) {
        // While a forced update is pending, every page opened through here is refused.
        if (!isUseByUpdateIntercept(context, AppStates.getInstance())) {
            return;
        }
        // Any name starting with "http", https included, is treated as a web address.
        if (className.startsWith("http")) {
            // the older pages hand on a web page's address in place of a page class
            WebViewActivity.StateConfigModel page = new WebViewActivity.StateConfigModel();
            page.url = className;
            // Sharing is turned on only when share_title is present; share_content may then be
            // null, and the shared address is the page's own.
            if (bundle != null && bundle.containsKey("share_title")) {
                page.isCanShare = true;
                page.shareTitle = bundle.getString("share_title");
                page.shareContent = bundle.getString("share_content");
                page.shareUrl = className;
            }
            WebViewActivity.starWebViewActivity(context, page);
            return;
        }
        // loginPermissionFilter returns the name unchanged, so the page opened is the one asked
        // for.
        startPage(context, loginPermissionFilter(context, className), bundle);
    }

    /**
     * Starts a page the app starts itself (start, guide, home), without the checks.
     */
    public void startActivityForRoot(Context context, String className, Bundle bundle) {
        // Skips the update check and the web-address case, so an address passed here is used as a
        // class name.
        startPage(context, className, bundle);
    }

    private void startPage(Context context, String className, Bundle bundle) {
        // Falls back first to the current activity, then to the application itself.
        if (context == null) {
            context = AppManager.getAppManager().currentActivity();
        }
        if (context == null) {
            context = this;
        }
        Intent intent = new Intent();
        intent.setClassName(context, className);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // An activity started from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // The transition applies only when the starting context is an Activity, right after its
        // startActivity call.
        if (context instanceof Activity) {
            onActivityAnim((Activity) context, className, true);
        }
    }

    /**
     * Opening slides in from the right, closing slides out to the right.
     */
    public void onActivityAnim(Activity activity, String className, boolean isOpen) {
        // className is not used; only the direction picks the animation pair.
        if (isOpen) {
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    /**
     * False, after telling the user, while a forced update is pending: only the update may go on.
     */
    public boolean isUseByUpdateIntercept(Context context, AppStates appStates) {
        if (appStates.isForcedUpdate) {
            // The toast uses the application context, not the one passed in.
            Toast.makeText(this, R.string.forced_update_tips, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * The page to open for className; no page is filtered here, each page checks the login itself.
     */
    public String loginPermissionFilter(Context context, String className) {
        return className;
    }

    public void startIntentOfOuterBrowser(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed because the browser is started from the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    // The older home (view/MainActivity) ------------------------------------

    // its four tabs in tab order, made once a process
    public static final List<Fragment> fragments = new ArrayList<>();
    /**
     * Static, so each tab outlives the pages that show it until initMainFragments replaces it.
     */
    public static FragmentSHome home_Fragment;
    public static FragmentService service_Fragment;
    public static FragmentFind find_Fragment;
    public static FragmentMy my_Fragment;

    public static void initMainFragments() {
        home_Fragment = new FragmentSHome();
        service_Fragment = new FragmentService();
        find_Fragment = new FragmentFind();
        my_Fragment = new FragmentMy();
        // Cleared first so repeated calls leave exactly four entries, in the order home, service,
        // find, my.
        fragments.clear();
        fragments.add(home_Fragment);
        fragments.add(service_Fragment);
        fragments.add(find_Fragment);
        fragments.add(my_Fragment);
    }

    // 页面间传值 -------------------------------------------------------------

    public Object getTransportData() {
        return transportData;
    }

    public void setTransportData(Object transportData) {
        this.transportData = transportData;
    }

    // 用户 -------------------------------------------------------------------

    /**
     * Logged in when a token is saved and the user model is stored.
     */
    public boolean isLogin(Context context) {
        // Needs both a non-empty token under "access_token_v2" in the access-token store and a
        // stored user model.
        String token = new SPUtils(context, SPUtils.CACHE_ACCESSTOKEN_INFO).getString(this, "access_token_v2");
        return !TextUtils.isEmpty(token) && getUserModel(context) != null;
    }

    public UserModel getUserModel(Context context) {
        // The context argument is not used; the database is opened with the application.
        return new UserDao(this).getUserModel();
    }

    public String getUserAccessToken(Context context) {
        // Reads a different store and key from the token that isLogin checks.
        return new SPUtils(context, SPUtils.CACHE_USER_INFO).getString(this, ShareXMLKEYs.ACCESS_TOKEN);
    }

    public WechatUserInfoModel getWeixinLoginModel(Context context) {
        return new UserDao(this).getWeixinLoginModel();
    }

    public String getUserAgentExtraInfo() {
        return HttpUtils.getCustomizeUserAgent(this);
    }

    // 网络 -------------------------------------------------------------------

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service or no active network counts as not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void displayNotConnectedNetwork() {
        Toast.makeText(this, R.string.network_not_connected, Toast.LENGTH_SHORT).show();
    }

    // 弹窗 -------------------------------------------------------------------

    /**
     * Shows a confirm dialog; either button closes it before its listener runs.
     */
    public ConfirmDialog displayDialog(Context context, String title, String message, String sureText,
                                       String cancelText, final View.OnClickListener sureListener,
                                       final View.OnClickListener cancelListener) {
        // The plain dialog has no second text, so descrite is null.
        return showDialog(new ConfirmDialog(context), title, message, null, sureText, cancelText,
                sureListener, cancelListener);
    }

    private ConfirmDialog showDialog(final ConfirmDialog dialog, String title, String message, String descrite,
                                     String sureText, String cancelText, final View.OnClickListener sureListener,
                                     final View.OnClickListener cancelListener) {
        dialog.setTitle(title).setMessage(message).setDescrite(descrite);
        // The dialog is dismissed first, then the listener gets the clicked button view; a null
        // listener only closes it.
        dialog.setPositiveButton(sureText, v -> {
            dialog.dismiss();
            if (sureListener != null) {
                sureListener.onClick(v);
            }
        });
        dialog.setNegativeButton(cancelText, v -> {
            dialog.dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * The same with a box of width x height dp and a smaller second text (descrite).
     */
    public ConfirmDialog displayDialog(Context context, int width, int height, String title, String message,
                                       String descrite, String sureText, String cancelText,
                                       View.OnClickListener sureListener, View.OnClickListener cancelListener) {
        return showDialog(new ConfirmDialog(context, width, height), title, message, descrite, sureText,
                cancelText, sureListener, cancelListener);
    }

    public LoadingDialog displayLoadingDialog(Context context, String message, boolean cancelable) {
        // The message replaces the layout's default text only when it is non-empty.
        LoadingDialog dialog = new LoadingDialog(context, R.layout.dlg_loading, R.style.Theme_dialog);
        if (!TextUtils.isEmpty(message)) {
            ((TextView) dialog.findViewById(R.id.loading_text)).setText(message);
        }
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    // 系统 -------------------------------------------------------------------

    public boolean isServiceRunning(String className) {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // MAX_VALUE asks for every running service. From Android 8 the platform returns only this
        // app's own services.
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    public boolean isInstallByread(String packageName) {
        try {
            // A package that is not installed throws NameNotFoundException, which becomes false.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // 前后台切换 -------------------------------------------------------------

    public void addOnAppActiveListener(IAppActiveListener listener) {
        // Duplicates are kept, so a listener added twice hears each notice twice; remove takes out
        // one occurrence.
        appActiveListeners.add(listener);
    }

    public void removeOnAppActiveListener(IAppActiveListener listener) {
        appActiveListeners.remove(listener);
    }

    /**
     * Counts started pages: the app comes to the front when the first starts after none, and goes
     * to the back when the last stops.
     */
    private class ActiveCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            // Post-increment: only the start that lifts the count from 0 notifies. Example: A
            // starts (0→1, onActive), B starts (1→2), A stops (2→1), B stops (1→0, onBack). Moving
            // between pages starts the new one before the old one stops, so the count stays above
            // 0.
            if (startedActivities++ == 0) {
                // Iterates over a copy so a listener can remove itself during the notice without
                // breaking the loop.
                for (IAppActiveListener listener : new ArrayList<>(appActiveListeners)) {
                    listener.onActive();
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Pre-decrement: only the stop that brings the count to 0 notifies.
            if (--startedActivities == 0) {
                for (IAppActiveListener listener : new ArrayList<>(appActiveListeners)) {
                    listener.onBack();
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
