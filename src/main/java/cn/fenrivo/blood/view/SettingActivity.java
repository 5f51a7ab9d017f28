/*
 * Settings screen listing feedback, cache clearing, about, password reset, safe key and logout
 * rows, each wired to its own click handler in onCreate. onCreate binds the layout, finds the rows
 * and fills the cache-size row once through getValue. onStart runs on every return to the screen:
 * it refreshes the safe key status text and hides the login-only rows when the user is not logged
 * in. The cache row shows the shared preference size plus the Glide cache size, and it is
 * recomputed after clearing.
 */
package cn.fenrivo.blood.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import cn.fenrivo.blood.ActivitySettingBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.ActivityEffectUtils;
import cn.fenrivo.blood.common.GlideUtils;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.control.OperationLineLayout;
import cn.fenrivo.blood.dao.UserDao;
import cn.fenrivo.widget.utils.FileUtils;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于设置的Activity
 */
public class SettingActivity extends BaseActivity {
    /**
     * Row that opens the FeedbackAPI feedback screen with custom colours.
     */
    private OperationLineLayout feekback;
    private OperationLineLayout mlClearCache, settingAbout, settingSafeKey, reset_password;
    private Context mContext;
    /**
     * Set in onStart from appContext.isLogin and decides whether the logout, password and safe key
     * rows stay visible.
     */
    private boolean islogin;
    /**
     * Used only by getValue to measure the size of shared preference data.
     */
    private SPUtils spUtils = new SPUtils();
    private RelativeLayout setting_exit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every row lookup would
        // return null.
        ActivitySettingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        binding.setHeaderBarViewModel(headerBarViewModel);
        mContext = this;
        feekback = (OperationLineLayout) findViewById(R.id.activity_setting_feedback);
        mlClearCache = (OperationLineLayout) findViewById(R.id.activity_setting_clearcache);
        settingAbout = (OperationLineLayout) findViewById(R.id.activity_setting_about);
        reset_password = (OperationLineLayout) findViewById(R.id.activity_setting_sex);
        settingSafeKey = (OperationLineLayout) findViewById(R.id.activity_setting_safekey);
        // The cache row uses the shared settingClickListener, which dispatches on view id, rather
        // than an inline listener like the other rows.
        mlClearCache.setOnClickListener(settingClickListener);
        // Fills the cache-size text immediately, so mlClearCache must already be assigned.
        getValue();
        mlClearCache.hideRightIcon();
        mlClearCache.hideRightIcon();
        settingSafeKey.hideRightIcon();
        reset_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, ResetPasswordActivity.class));
                ActivityEffectUtils.setActivityEffect(mContext, 0);
            }
        });

        settingSafeKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent loginIntent = new Intent();
                UserDao userDao = new UserDao();
                // An empty stored self key means no key exists yet, so the user goes to the setup
                // screen; otherwise to the screen that manages the existing key.
                if (userDao.getUserSelfKey(gContext).equals("")) {
                    loginIntent.setClass(SettingActivity.this, SettingSafeKeyActivity.class);
                } else {
                    loginIntent.setClass(SettingActivity.this, SettingSafeLockKeyActivity.class);
                }
                // CLEAR_TOP brings an existing instance of the target forward and removes the
                // activities above it instead of stacking a duplicate.
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(loginIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        feekback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The UI options must be set before openFeedbackActivity so the feedback screen
                // uses audio input and these theme and background colours.
                Map<String, String> map = new HashMap<>();
                map.put("enableAudio", "1");
                map.put("themeColor", "#ff5050");
                map.put("bgColor", "#FFDBDB");
                FeedbackAPI.setUICustomInfo(map);
                FeedbackAPI.openFeedbackActivity(mContext);
            }
        });

        setting_exit = (RelativeLayout) findViewById(R.id.activity_setting_exit);
        setting_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout runs only from the confirm button's listener; cancel has no listener of
                // its own.
                appContext.displayDialog(mContext, null, "退出当前账号", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserDao userDao = new UserDao();
                        userDao.logout(null);
                        // clearAll gets true here, while the cache-clearing path passes false.
                        userDao.clearAll(mContext, true);
                        // Backs out of whatever activity AppManager reports as current, rather
                        // than calling finish() on this instance directly.
                        AppManager.getAppManager().currentActivity().onBackPressed();
                    }
                }, null);

            }
        });

        settingAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, AboutActivity.class));
                ActivityEffectUtils.setActivityEffect(mContext, 0);
            }
        });
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.operation_mysetting);
    }

    @Override
    protected void onStart() {
        super.onStart();
        UserDao userDao = new UserDao();
        // Read on every onStart so the status reflects changes made in the safe key screens when
        // the user comes back.
        boolean safeKeyState = userDao.getSafeKeyState(gContext);
        if (safeKeyState) {
            settingSafeKey.setValue("已开启");
        } else {
            settingSafeKey.setValue("未开启");
        }
        islogin = appContext.isLogin(this);
        // The rows are only ever hidden here and never set visible again, so once hidden they stay
        // hidden for this activity instance.
        if (!islogin) {
            setting_exit.setVisibility(View.GONE);
            reset_password.setVisibility(View.GONE);
            settingSafeKey.setVisibility(View.GONE);
        }
    }

    View.OnClickListener settingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.activity_setting_clearcache:
                    appContext.displayDialog(mContext, null, "确认清除缓存数据", "确定", "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UserDao userDao = new UserDao();
                            // Clear shared data, then clear the Glide cache, and only then call
                            // getValue, so the row shows the size left after both.
                            userDao.clearAll(gContext, false);
                            GlideUtils.clear(gContext);
                            getValue();
                        }
                    }, null);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Adds the shared preference size to the Glide cache size and shows the sum formatted by
     * FileUtils.generateFileSize. Any exception is printed and swallowed, leaving the previous
     * text unchanged.
     */
    public void getValue() {
        try {
            long filesize = spUtils.getSharedSize(gContext);
            long glidesize = GlideUtils.getGlideSize(gContext);
            mlClearCache.setValue(FileUtils.generateFileSize(filesize + glidesize));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
