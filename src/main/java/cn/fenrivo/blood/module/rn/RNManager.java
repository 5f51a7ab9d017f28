/*
 * A React Native native module whose methods JS can call to leave the health-test RN screen. Each
 * method looks up the running HealthTestRnActivity through AppManager. When one is found, the
 * method may open another screen from it and then finishes it. When none is registered, every
 * method returns without doing anything.
 */
package cn.fenrivo.blood.module.rn;

import cn.fenrivo.blood.activity.AppointmentMainActivity;
import cn.fenrivo.blood.activity.RegLoginActivity;
import cn.fenrivo.blood.activity.WebViewActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.module.action.IntervalViewModel;
import cn.fenrivo.blood.module.home.action.HealthTestRnActivity;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * RN与原生层之间交互 方法
 */
public class RNManager extends ReactContextBaseJavaModule {

    public RNManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * JS reaches this module by the string returned here, so it must match the name the JS side
     * uses.
     */
    @Override
    public String getName() {
        return "RNManager";
    }

    @ReactMethod
    public void goBack() {
        HealthTestRnActivity healthTestRnActivity= AppManager.getAppManager()
                .getRNActivity(HealthTestRnActivity.class);
        if (healthTestRnActivity!=null) {
            healthTestRnActivity.finish();
        }
    }

    /**
     * The appointment screen is started with the RN activity as the launching context before that
     * activity is finished.
     */
    @ReactMethod
    public void goBlood() {
        HealthTestRnActivity healthTestRnActivity= AppManager.getAppManager()
                .getRNActivity(HealthTestRnActivity.class);
        if (healthTestRnActivity!=null) {
            AppContext.getInstance()
                    .startActivity(healthTestRnActivity, AppointmentMainActivity.class, null);
            healthTestRnActivity.finish();
        }
    }

    /**
     * A user who is not logged in is sent to the login screen, and the RN activity stays open
     * underneath. A logged-in user gets the RN activity closed and the donor check started. The
     * check reuses the IntervalViewModel registered in ViewModelManager under its class name, or
     * builds a new one on the application context when none is registered.
     */
    @ReactMethod
    public void bloodRemind() {
        HealthTestRnActivity healthTestRnActivity= AppManager.getAppManager()
                .getRNActivity(HealthTestRnActivity.class);
        AppContext appContext = AppContext.getInstance();
        if (healthTestRnActivity!=null) {

            if (!appContext.isLogin(healthTestRnActivity)) {// 用户没有登陆
                appContext.startActivity(healthTestRnActivity, RegLoginActivity.class, null);
            } else {
                IntervalViewModel intervalViewModel =
                        (IntervalViewModel) ViewModelManager.
                                getViewModelManager().getViewModel(IntervalViewModel.class.getName());
                if (intervalViewModel == null) {
                    intervalViewModel = new IntervalViewModel(appContext);
                }
                healthTestRnActivity.finish();
                // Nothing in the listener here uses the result, so any effect of the check stays
                // inside IntervalViewModel.
                intervalViewModel.isBloodDonor(new IntervalViewModel.IsBloodDonorListener() {
                    @Override
                    public void isBloodDonor(boolean isDonor) {
                    }
                });//检查用户是否是献血者
            }

        }
    }

    @ReactMethod
    public void goWebView() {
        HealthTestRnActivity healthTestRnActivity= AppManager.getAppManager()
                .getRNActivity(HealthTestRnActivity.class);
        // Opens a fixed article page in WebViewActivity from the RN activity, then closes the RN
        // activity so back does not return to it.
        if (healthTestRnActivity!=null) {
            WebViewActivity.StateConfigModel configModel = new WebViewActivity.StateConfigModel();
            configModel.url = "https://www.health-site.example/manage/office/article/detail?articleId=1082";
            WebViewActivity.starWebViewActivity(healthTestRnActivity, configModel);
            healthTestRnActivity.finish();
        }
    }
}
