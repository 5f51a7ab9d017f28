/*
 * Launch screen that sends first-time users to the guidance screen and everyone else to the main
 * screen after a one-second splash. On first use it saves device info as the user agent before
 * leaving. On later launches, onStart restores the user agent from SPUtils (or regenerates it) and
 * requests an access token when none is stored. It then preloads the cached home background with
 * Glide and posts the delayed switch to MainActivity.
 */
package cn.fenrivo.blood.view;

import android.os.Bundle;
import android.os.Handler;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.DriverUtils;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.dao.BaseDao;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;

import com.bumptech.glide.Glide;

/**
 * 第一次进入应用判断是否是第一次 设置启动图片
 */

public class FirstActivity extends BaseActivity {

    private SPUtils sp;
    private Handler nHandler = new Handler();

    private AppManager appManager;

    /**
     * True until init reads the stored flag; onStart relies on init having run first in onCreate.
     */
    private boolean isFirstUsed = true;

    /**
     * Guards against a second delayed launch when onStart runs again before the splash finishes.
     */
    private boolean isLaunchPosted = false;

    @Override
    public void setHeaderBar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sp = new SPUtils(gContext, SPUtils.CACHE_ACCESSTOKEN_INFO);
        appManager = AppManager.getAppManager();
        init();
    }

    private void init() {
        isFirstUsed = isFirstUse();
        if (isFirstUsed) {
            String userAgent = DriverUtils.getAllDriverInfo(gContext);
            // The user agent is stored only when device info was obtained; the guidance screen
            // opens either way.
            if (userAgent != null) {
                sp.put(gContext, "user_agent_info", userAgent);
                AppContext.userAgentInfo = userAgent;
            }
            appContext.startActivity(this, GuidanceActivity.class, null);
            appManager.finishActivity(FirstActivity.class);
        } else {
            setContentView(R.layout.activity_first);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The first-use path has already left for the guidance screen, so none of this work runs
        // for it.
        if (!isFirstUsed) {

            String userAgent = sp.getString(gContext, "user_agent_info");
            if (userAgent != null) {
                LogUtils.i("userAgent_" + userAgent);
                AppContext.userAgentInfo = userAgent;
            } else {
                // With nothing stored, device info is read again, saved and used, as on first use.
                String driverUserAgent = DriverUtils.getAllDriverInfo(gContext);
                sp.put(gContext, "user_agent_info", driverUserAgent);
                AppContext.userAgentInfo = driverUserAgent;
            }
            String accessToken = sp.getString(gContext, "accesstokenModel");
            // A missing or empty stored token triggers a new token request with no callbacks.
            if (StringUtils.isEmpty(accessToken)) {
                BaseDao.requstAccesstoken(null, null);
            }
            final String fragmentHomeBgUrl = sp.getString(gContext, "framentHomeBg");
            if (!StringUtils.isEmpty(fragmentHomeBgUrl)) {
                // The image is preloaded into Glide's cache so the home screen can show it without
                // waiting.
                Glide.with(gContext).load(fragmentHomeBgUrl).preload();
            }
            if (isLaunchPosted) {
                return;
            }
            isLaunchPosted = true;
            AppContext.initMainFragments();
            // The main screen opens after 1000 ms, and this screen is finished through AppManager.
            nHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    appContext.startActivity(gContext, MainActivity.class, null);
                    appManager.finishActivity(FirstActivity.class);
                }
            }, 1000);

        }
    }

    private boolean isFirstUse() {
        // A missing value counts as first use, so a fresh install takes the guidance path.
        return (boolean) sp.get(gContext, "isFirstUse", true);
    }

    /**
     * The empty override makes the back key do nothing while the splash is showing.
     */
    @Override
    public void onBackPressed() {

    }
}
