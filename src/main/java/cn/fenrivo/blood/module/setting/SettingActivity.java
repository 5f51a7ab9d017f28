/*
 * Settings screen linking to the about, account settings, personal data and registration info
 * pages, with cache clearing and logout. initView wires each row's click to a statistics event and
 * a handler method, shows the current cache size, and hides the logout, account, personal data and
 * registration rows when no user is logged in. Clearing the cache asks for confirmation in a
 * dialog that is built once and reused, then wipes stored user data, the image disk cache and
 * database caches. Logout asks for confirmation, then clears the database cache and alarms. Once
 * the user view model finishes logging out, it leaves this screen and resets message state on the
 * home activity, in preferences and in the push message store.
 */
package cn.fenrivo.blood.module.setting;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.fenrivo.blood.ActivitySettingBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.broadcast.PushMessageManager;
import cn.fenrivo.blood.common.AlarmUtils;
import cn.fenrivo.blood.common.GlideUtils;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.control.ConfirmDialog;
import cn.fenrivo.blood.control.OperationLineLayout;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.blood.module.home.HomeTabModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.welvavik.lib.db.AppDBInfo;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    /**
     * Created for this screen in onCreate rather than taken from ViewModelManager; used for its
     * user data access and for logout.
     */
    private UserViewModel userViewModel;
    private OperationLineLayout mlClearCache;
    private OperationLineLayout mSettingAbout;
    private OperationLineLayout mActivitySettingAccountSettings;

    private OperationLineLayout mActivitySettingRegistrationInformation;
    private OperationLineLayout mActivitySettingPersonalData;
    private RelativeLayout mAcitivitySettingLogout;


    private ActivitySettingBinding binding;

    private ConfirmDialog mClearCacheDialog;

    /**
     * Preference helper used when reading the cache size and when resetting circle message values
     * on logout.
     */
    private SPUtils spUtils = new SPUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        binding.setHeaderBarViewModel(headerBarViewModel);
        userViewModel = new UserViewModel(gContext);
        initView();
    }

    private void initView() {
        mlClearCache = binding.activitySettingClearcache;
        mlClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingActivity.this.clearCacheClick(v);
            }
        });
        // Shows the size from getCacheValue, which is empty if reading it threw.
        mlClearCache.setValue(getCacheValue());

        mSettingAbout = binding.activitySettingAbout;
        mSettingAbout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UMengStatistics.addEventCount(gContext, "me_sz_gyjrxx");
                SettingActivity.this.aboutClick(v);
            }
        });

        mActivitySettingAccountSettings = binding.activitySettingAccountSettings;
        mActivitySettingAccountSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMengStatistics.addEventCount(gContext, "me_sz_zhsz");
                SettingActivity.this.gotoAccountSettings(v);
            }
        });

        mActivitySettingPersonalData = binding.activitySettingPersonalData;
        mActivitySettingPersonalData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMengStatistics.addEventCount(gContext, "me_sz_grzl");
                SettingActivity.this.gotoMydataActivity(v);
            }
        });

        mActivitySettingRegistrationInformation = binding.activitySettingRegistrationInformation;
        mActivitySettingRegistrationInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMengStatistics.addEventCount(gContext, "me_sz_djxx");
                SettingActivity.this.gotoMyCertificationInfo(v);
            }
        });

        mAcitivitySettingLogout = binding.acitivitySettingLogout;
        mAcitivitySettingLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMengStatistics.addEventCount(gContext, "me_sz_tcdqzh");
                SettingActivity.this.logoutClick(v);
            }
        });


        // Rows that need an account are hidden for guests; clear cache and about stay visible
        // either way.
        if (!appContext.isLogin(gContext)) {
            mAcitivitySettingLogout.setVisibility(View.GONE);
            mActivitySettingAccountSettings.setVisibility(View.GONE);
            mActivitySettingPersonalData.setVisibility(View.GONE);
            mActivitySettingRegistrationInformation.setVisibility(View.GONE);
        }
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.operation_mysetting);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The dialog is built on the first tap and kept in mClearCacheDialog; later taps show the same
     * dialog again, so its confirm listener is created only once.
     */
    public synchronized void clearCacheClick(View v) {
        UMengStatistics.addEventCount(gContext, "me_sz_qlhc");//友盟统计点击事件
        if (mClearCacheDialog != null) {
            mClearCacheDialog.show();
        } else {
            mClearCacheDialog = AppContext.getInstance().displayDialog(gContext, null, "确认清除缓存数据", "确定", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The size is read before anything is deleted so the toast can report how much
                    // was cleared; reading it afterwards would report the emptied cache.
                    final String cacheValue = getCacheValue();
                    userViewModel.userDao.clearAll(false);
                    ToastUtils.showToast(gContext, "清理了" + cacheValue + "缓存", Toast.LENGTH_SHORT);
                    mClearCacheDialog.dismiss();
                    // Sets the label to "0M" directly instead of measuring the cache again.
                    mlClearCache.setValue("0M");

                    //清除glide图片缓存
                    GlideUtils.getInstance().clearImageDiskCache(gContext);

                    //清除数据库缓存
                    AppDBInfo.cleanDbCache();
                    // Removes stored new-message and push-message entries by data type so old
                    // notification flags are cleared along with the cache.
                    AppDBInfo.getCoreDB().cleanAllDataWithDataType("APP_IS_NEW_MESSAGE_TYPE");
                    AppDBInfo.getCoreDB().cleanAllDataWithDataType("APP_PUSH_MESSAGE_TYPE");
                }
            }, null);
        }
    }

    public synchronized void logoutClick(View v) {
        // Nothing is cleared until the user confirms; the cancel button has no listener.
        appContext.displayDialog(gContext, null, "退出当前账号", "确定", "取消",
                view -> {
                    // The local database cache and all alarms are cleared before the logout call
                    // starts.
                    AppDBInfo.cleanDbCache();
                    AlarmUtils alarmUtils = new AlarmUtils();
                    alarmUtils.cancelAll();
                    // The runnable runs after logout completes; it closes this screen first, then
                    // updates the HomeActivity instance found in AppManager.
                    userViewModel.logout(true, new Runnable() {
                        @Override
                        public void run() {
                            SettingActivity.this.onBackPressed();
                            HomeActivity homeActivity = AppManager.getAppManager().getActivity(HomeActivity.class);
                            HomeTabModel homeTabModel = new HomeTabModel();
                            homeTabModel.setTabIsShow(false);
                            homeTabModel.setDataForSource("JPUSH_DATA_TYPE");
                            // Hides the message tip on the third tab, with the data source tag set
                            // to JPUSH_DATA_TYPE, and sends that tab's fragment the value "-1"
                            // under the circle message key.
                            homeActivity.setTabMessageTip(R.string.tab_three, JSON.toJSONString(homeTabModel));
                            homeActivity.transferFragmentMessage(homeActivity.getString(R.string.tab_three), "COMMUNICATION_CIRCLE_JPUSH_MESSAGE", "-1");
                            // Empties the stored circle message list and sets the new-message
                            // count to 0, so the next session starts with no unread circle
                            // messages.
                            spUtils.put(gContext, SPUtils.CIRCLE_MESSAGE_MODEL_LIST, "");
                            spUtils.put(gContext, SPUtils.CIRCLE_NEW_MESSAGE_COUNT_INT, 0);

                            // Medal, level and blood donation reminder push data and their read
                            // counts are removed in pairs, so the next session starts without
                            // either.
                            PushMessageManager.removedata("MEDAL_TYPE");
                            PushMessageManager.removedata("LEVEL_TYPE");
                            PushMessageManager.removedata("BLOOD_DONATION_REMINDER_TYPE");
                            PushMessageManager.removeReadCount("MEDAL_TYPE");
                            PushMessageManager.removeReadCount("LEVEL_TYPE");
                            PushMessageManager.removeReadCount("BLOOD_DONATION_REMINDER_TYPE");

                        }
                    });
                }, null);
    }

    public synchronized void aboutClick(View v) {
        appContext.startActivity(gContext, AboutActivity.class, null);
    }

    public synchronized void gotoMydataActivity(View v) {
        appContext.startActivity(gContext, MydataActivity.class, null);
    }

    /**
     * 我的实名信息认证点击事件
     *
     * @param v
     */
    public synchronized void gotoMyCertificationInfo(View v) {
        appContext.startActivity(gContext, MyCertificationInfoActivity.class, null);
    }

    public synchronized void gotoAccountSettings(View v) {
        appContext.startActivity(gContext, AccountSettings.class, null);
    }

    /**
     * Returns the image cache size string from GlideUtils, or an empty string if any Throwable is
     * raised while reading sizes.
     */
    public String getCacheValue() {
        String cacheValue = "";
        try {
            spUtils.getSharedSize(gContext);
            cacheValue = GlideUtils.getInstance().getCacheSize(gContext);
        } catch (Throwable e) {
            LogUtils.e(e);
        }
        return cacheValue;
    }

}
