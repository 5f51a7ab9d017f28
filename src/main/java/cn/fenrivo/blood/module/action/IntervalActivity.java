/*
 * Runs the blood-donation interval screen, opened either from the home page or for a result with a
 * BloodDonationReminderCache serialised as JSON in the start bundle. onCreate binds a shared or
 * new IntervalViewModel. On the result path with data, it fills the view model with the chosen
 * type, switch states, reminder date, previous donation type and last donation date, using
 * defaults where values are unset. A result from ConfirmReminderActivity with request code 10000
 * is either forwarded to an open BloodDonationReminderActivity or used to start one.
 */
package cn.fenrivo.blood.module.action;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.fenrivo.blood.ActivityIntervalBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;

import com.welvavik.lib.db.AppDBInfo;
import com.welvavik.lib.utils.DateUitls;
import com.google.gson.Gson;

import java.util.Date;

/**
 * 献血间隔
 */

public class IntervalActivity extends BaseActivity {
    /**
     * Same key string as in ConfirmReminderActivity; both read the cache JSON under it.
     */
    private static final String DONATE_DATE_TAG = "DONATE_DATE_TAG";
    private static final String ACTIVITY_START_TAG = "ACTIVITY_START_TAG";
    private ActivityIntervalBinding mBinding;
    private static final String INTERVAL_ACTIVITY_TIP_KYE = "INTERVAL_ACTIVITY_TIP_KYE";


    private IntervalViewModel mViewModel;

    /**
     * 主页点击判断
     *
     * @param isFromHome
     * @param date
     */
    public static void startIntervalActivity(boolean isFromHome, BloodDonationReminderCache date) {

        // Starts without a request code, so no result comes back. The cache JSON is stored even on
        // the home path, where onCreate does not read it.
        BaseActivity activity = AppManager.getAppManager().currentActivity();

        Bundle mBundle = new Bundle();
        mBundle.putBoolean(ACTIVITY_START_TAG, isFromHome);
        Gson gson = new Gson();
        mBundle.putString(DONATE_DATE_TAG, gson.toJson(date));
        AppContext.getInstance().startActivity(activity, IntervalActivity.class, mBundle);
    }

    /**
     * 提醒tab里面过来的  直接data里面返回给用户提醒类型和日期
     * <p>
     * 提醒过来只可能是空 然后赋值为以前的
     * 或者是提醒列表过来是直接修改的
     * <p>
     * 所以得到结果用户自己判断
     *
     * @param date
     */
    public static void startIntervalActivityForResult(BloodDonationReminderCache date) {

        // Always passes false for ACTIVITY_START_TAG, so onCreate takes the result path. It uses
        // START_INTERVAL_ACTIVITY_CODE, the code that ConfirmReminderActivity.onActivityResult
        // relays.
        BaseActivity activity = AppManager.getAppManager().currentActivity();
        Bundle mBundle = new Bundle();
        mBundle.putBoolean(ACTIVITY_START_TAG, false);
        Gson gson = new Gson();
        mBundle.putString(DONATE_DATE_TAG, gson.toJson(date));
        activity.startActivityForResult(IntervalActivity.class, BloodDonationReminderActivity.START_INTERVAL_ACTIVITY_CODE, mBundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_interval);
        mBinding.setHeaderBarViewModel(headerBarViewModel);
        mViewModel = (IntervalViewModel) ViewModelManager.getViewModelManager().getViewModel(IntervalViewModel.class.getName());
        if (mViewModel == null) {
            mViewModel = new IntervalViewModel(gContext);
        }
        mViewModel.setmIntervalBinding(mBinding);
        mBinding.setViewModel(mViewModel);
        if (bundleData != null) {
            // A bundle without ACTIVITY_START_TAG is treated as the home path.
            boolean isFromHome = bundleData.getBoolean(ACTIVITY_START_TAG, true);
            mViewModel.mIsFromHome.set(isFromHome);
            if (isFromHome) {
                mViewModel.setIntervalViewIsClick(true);
                // 设置确定按钮
                mViewModel.initHomeStartIntervalActivity();
                //设置按钮的状态
                mViewModel.initSwitchBtn(false, false);
            } else {
                String date_cacahe_data = bundleData.getString(DONATE_DATE_TAG);
                mViewModel.setIntervalViewIsClick(true);
                // Empty JSON falls back to the same setup as the home path.
                if (TextUtils.isEmpty(date_cacahe_data)) {
                    mViewModel.initHomeStartIntervalActivity();
                    mViewModel.initSwitchBtn(false, false);

                } else {
                    Gson gson = new Gson();
                    BloodDonationReminderCache cache = gson.fromJson(date_cacahe_data, BloodDonationReminderCache.class);
                    // 选择的是全血还是成分血
                    mViewModel.setRemindTag(cache.getBloodDonationType());
                    // 上次献血时间
                    long lastBloodDonateTime = 0L;
                    long date = 0L;
                    // For ALL or any other code, date, ischeck and lastBloodDonateTime stay 0 or
                    // false, so the defaults below apply.
                    boolean ischeck = false;
                    //选择类型过来的
                    switch (cache.getBloodDonationType()) {
                        case BloodDonationReminderCache.CONSTITUENT:

                            date = cache.getBloodSingleDonationDate();
                            ischeck = cache.isAutomaticrSingleRemind();
                            lastBloodDonateTime = cache.getLastBloodSingleDonationTime();
                            //设置title
                            headerBarViewModel.setBarTitle("成分血提醒");
                            break;
                        case BloodDonationReminderCache.WHOLE_BLOOD:
                            date = cache.getBloodWholeDonationDate();
                            ischeck = cache.isAutomaticrWholeRemind();
                            lastBloodDonateTime = cache.getLastBloodWholeDonationTime();
                            headerBarViewModel.setBarTitle("全血提醒");
                            break;
                    }

                    //  设置控件状态按钮
                    mViewModel.initSwitchBtn(ischeck, cache.isCertificationUser());

                    // A stored reminder date is shown as it is. A value of 0 or less means unset
                    // and is replaced by now plus 86,400,000 ms (24*60*60*1000, which fits an
                    // int), which is the same clock time tomorrow.
                    if (date > 0) {
                        //设置选择的时间  界面显示用户选择的时间
                        mViewModel.mRemindDonateDate.set(date);
                    } else {
                        //设置默认时间  当前时间的下一天的日期
                        long time = System.currentTimeMillis() + 24 * 60 * 60 * 1000;
                        mViewModel.mRemindDonateDate.set(time);
                    }

                    // 设置血上次献血类型 没有则默认成分血
                    String last_add_type = cache.getLastBloodDonationType();
                    if (TextUtils.isEmpty(last_add_type)) {
                        mViewModel.setBloodDonationTag(BloodDonationReminderCache.CONSTITUENT);
                    } else {
                        // The type text is parsed as a number, so "2.0" becomes int 2 and is
                        // stored as "2", which matches CONSTITUENT. "0" or a negative value keeps
                        // the original text. Non-numeric text makes Double.valueOf throw
                        // NumberFormatException.
                        Double value = Double.valueOf(last_add_type);
                        int int_type = 0;
                        if (value != null) {
                            int_type = value.intValue();
                        }

                        if (int_type > 0) {
                            mViewModel.setBloodDonationTag(int_type + "");
                        } else {
                            //如果用户已有的并且本来就有的则是缓存的那个
                            mViewModel.setBloodDonationTag(last_add_type);
                        }
                    }

                    // 上次献血时间 默认当前时间
                    if (lastBloodDonateTime > 0) {
                        // A known last donation time fills the date text as yyyy-MM-dd.
                        // setmShowDonateDate gets that date only when no reminder date was stored;
                        // otherwise it is not called here.
                        mViewModel.mLastDonateDate.set(lastBloodDonateTime);
                        mBinding.bloodDateShowText.setText(DateUitls.getDateTime(mViewModel.mLastDonateDate.get(), "yyyy-MM-dd"));
                        // 如果 之前没有存放过时间 则默认让他上次献血时间
                        if (date <= 0) {
                            mViewModel.setmShowDonateDate(new Date(mViewModel.mLastDonateDate.get()));
                        }
                    } else {
                        // With no last donation time, both the last donation date and the shown
                        // donation date start at the current moment.
                        mViewModel.mLastDonateDate.set(System.currentTimeMillis());
                        mBinding.bloodDateShowText.setText(DateUitls.getDateTime(mViewModel.mLastDonateDate.get(), "yyyy-MM-dd"));
                        long now = System.currentTimeMillis();
                        mViewModel.setmShowDonateDate(new Date(now));

                    }

                }

            }

        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request code 10000, the code startConfirmReminder uses, and only an OK
        // result that carries a non-empty START_BLOOD_DONATION_REMINDER_ACTIVITY_DATA string.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 10000:
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String data_cache = bundle.getString("START_BLOOD_DONATION_REMINDER_ACTIVITY_DATA");
                        if (!TextUtils.isEmpty(data_cache)) {
                            BloodDonationReminderActivity activity = AppManager.getAppManager().getActivity(BloodDonationReminderActivity.class);
                            // With no BloodDonationReminderActivity in AppManager, the JSON is
                            // decoded, its type is forced to ALL and a new reminder screen is
                            // started with it. Otherwise the JSON goes back unchanged as this
                            // screen's result. Either way this screen finishes.
                            if (activity == null) {
                                Gson gson = new Gson();
                                BloodDonationReminderCache cache = gson.fromJson(data_cache, BloodDonationReminderCache.class);
                                cache.setBloodDonationType(BloodDonationReminderCache.ALL);
                                BloodDonationReminderActivity.startBloodDonationReminderActivity(cache);
                                finish();
                            } else {
                                Intent mIntent = new Intent();
                                Bundle mBundle = new Bundle();
                                mBundle.putString("START_BLOOD_DONATION_REMINDER_ACTIVITY_DATA", data_cache);
                                mIntent.putExtras(mBundle);
                                setResult(RESULT_OK, mIntent);
                                finish();
                            }

                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("提醒设置");
    }

    /**
     * Message 0 stores 75 under INTERVAL_ACTIVITY_TIP_KYE in the APP_TIP_COMMONT_TYPE group of the
     * core database; other message codes are ignored.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0: // 当前显示tip信息

                    AppDBInfo.getCoreDB().setIntValue("APP_TIP_COMMONT_TYPE", INTERVAL_ACTIVITY_TIP_KYE, 75L);
                    break;
            }

        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
