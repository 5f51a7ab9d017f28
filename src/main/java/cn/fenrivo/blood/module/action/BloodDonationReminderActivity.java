/*
 * Shows how long it is until the user may donate whole blood and component blood again, as a day
 * count and a bucketed progress value for each type. A reminder cache arrives as a JSON string,
 * either in the launch bundle built by startBloodDonationReminderActivity or in the result
 * returned for START_INTERVAL_ACTIVITY_CODE. Both paths parse it with Gson and hand it to
 * updateBloodDonationReminderData. That method copies the cache into the view model's shared
 * reminder data and, by the donation type code, runs startIngredients ("2"), startWhole ("1") or
 * both ("3"). Each of those sets its clock icon on the binding and calls initRemindView on the
 * view model, so onCreate must wire up both before any update runs.
 */
package cn.fenrivo.blood.module.action;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.fenrivo.blood.ActivityBloodDonationReminderBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;
import cn.fenrivo.widget.utils.LogUtils;

import com.welvavik.lib.db.AppDBInfo;
import com.google.gson.Gson;

/**
 * 献血提醒页面，显示全血和成分血距离下次可献血的时间
 */
public class BloodDonationReminderActivity extends BaseActivity {

    /**
     * Key passed with "APP_TIP_COMMONT_TYPE" to the core database's setIntValue when mHandler
     * receives message 0.
     */
    private static final String BLOOD_DONATION_REMINDER_ACTIVITY_TIP_KEY = "BLOOD_DONATION_REMINDER_ACTIVITY_TIP_KEY";
    /**
     * 启动当前Activity时传递数据的key
     */
    public static final String START_BLOOD_DONATION_REMINDER_ACTIVITY_DATA = "START_BLOOD_DONATION_REMINDER_ACTIVITY_DATA";
    /**
     * Request code accepted by onActivityResult; the returned Intent must carry the reminder cache
     * as JSON under START_BLOOD_DONATION_REMINDER_ACTIVITY_DATA, the same key used at launch.
     */
    public static final int START_INTERVAL_ACTIVITY_CODE = 10000;
    /**
     * MVVM架构下的VIEW模型类，负责控制当前Activity
     */
    private IntervalViewModel mViewModel;

    /**
     * MVVM架构下的XML数据绑定生成类
     */
    private ActivityBloodDonationReminderBinding mDataBinding;

    /**
     * MVVM架构下启动当前Activity方法
     *
     * @param mBloodDonationReminderCache 献血提醒数据 {@code BloodDonationReminderCache}
     */
    public static void startBloodDonationReminderActivity(BloodDonationReminderCache mBloodDonationReminderCache) {
        // The cache travels as a Gson JSON string, not as a Parcelable or Serializable, and
        // onCreate parses it back under the same key, so the cache class must be something Gson
        // can both write and rebuild.
        Bundle intentDatas = new Bundle();
        Gson gson = new Gson();
        String datas = gson.toJson(mBloodDonationReminderCache);
        intentDatas.putString(START_BLOOD_DONATION_REMINDER_ACTIVITY_DATA, datas);
        // Launches from the activity that AppManager reports as current, so callers of this static
        // helper pass no Context.
        BaseActivity currentActivity = AppManager.getAppManager().currentActivity();
        AppContext.getInstance().startActivity(currentActivity, BloodDonationReminderActivity.class, intentDatas);
    }

    /**
     * Builds the binding and the view model, then applies the launch data. The order matters
     * because the update writes through both of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加载XML布局和数据绑定类
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_blood_donation_reminder_layout);
        //加载VM模型类
        mViewModel = (IntervalViewModel) ViewModelManager.getViewModelManager().getViewModel(IntervalViewModel.class.getName());
        // Looks the view model up in ViewModelManager by class name and only creates one when none
        // is found, so an existing instance and its state are reused.
        if (mViewModel == null) {
            mViewModel = new IntervalViewModel(gContext);
        }
        //设置VM到数据绑定类
        mDataBinding.setViewModel(mViewModel);

        //设置标题栏VM到数据绑定类
        mDataBinding.setHeaderBarViewModel(headerBarViewModel);

        // The view model receives the binding before any update. mDataBinding must already be set,
        // because startIngredients and startWhole change icons through it.
        mViewModel.setmIntervalBinding(mDataBinding);
        // bundleData is inherited from BaseActivity. With no bundle, or an empty JSON string,
        // nothing is applied and the screen keeps whatever the view model already holds.
        if (null != bundleData) {
            String mBloodDonationReminderCacheDatas = bundleData.getString(START_BLOOD_DONATION_REMINDER_ACTIVITY_DATA);
            if (!TextUtils.isEmpty(mBloodDonationReminderCacheDatas)) {
                Gson gson = new Gson();
                BloodDonationReminderCache mBloodDonationReminderCache = gson.fromJson(mBloodDonationReminderCacheDatas, BloodDonationReminderCache.class);
                // The tag is set after the update, from the same parsed cache's last donation
                // type.
                updateBloodDonationReminderData(mBloodDonationReminderCache);
                //初始化当前血液类型
                mViewModel.setBloodDonationTag(mBloodDonationReminderCache.getLastBloodDonationType());
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }


    /**
     * Refreshes the screen from the result of the START_INTERVAL_ACTIVITY_CODE request. Results
     * that are not RESULT_OK, results without an Intent and other request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            LogUtils.e("startWhole" + "   " + "====>onActivityResult start requestCode" + ":" + requestCode);
            switch (requestCode) {
                case START_INTERVAL_ACTIVITY_CODE:
                    Gson gson;
                    String intentDatas;
                    // Reads the JSON from the result extras under the launch key and runs the same
                    // update as onCreate, but setBloodDonationTag is not called again on this
                    // path.
                    Bundle extras = data.getExtras();
                    if (null != extras) {
                        LogUtils.e("startWhole" + "   " + "====>onActivityResult start extras" + ":" + extras);
                        intentDatas = extras.getString(START_BLOOD_DONATION_REMINDER_ACTIVITY_DATA);
                        gson = new Gson();
                        BloodDonationReminderCache mBloodDonationReminderCache = gson.fromJson(intentDatas, BloodDonationReminderCache.class);
                        updateBloodDonationReminderData(mBloodDonationReminderCache);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 成分血下次可献血的倒计时显示
     */
    private void startIngredients(BloodDonationReminderCache mBloodDonationReminderCache) {
        // Takes the component-blood times from the incoming cache, not from the view model, so the
        // result does not depend on the copy that updateBloodDonationReminderData makes.
        long setSingleUpTime = mBloodDonationReminderCache.getSetSingleUpTime();
        long bloodSingleDonationDate = mBloodDonationReminderCache.getBloodSingleDonationDate();
        long lastBloodSingleDonationTime = mBloodDonationReminderCache.getLastBloodSingleDonationTime();
        //不显示提醒图标时，按钮显示为灰色
        if (mBloodDonationReminderCache.isShowSingleTipIcon()) {
            mDataBinding.ingredientsBloodTipIcon.setImageResource(R.drawable.action_icon_clock_normal);
        } else {
            mDataBinding.ingredientsBloodTipIcon.setImageResource(R.drawable.action_button_gray);
        }
        //计算时间是否超时
        if (setSingleUpTime > 0 && bloodSingleDonationDate > 0) {
            // Times are compared with System.currentTimeMillis, so the cache values are epoch
            // milliseconds.
            long currentTime = System.currentTimeMillis();
            // ONEDAY is 86,400,000 ms. The days left are rounded up with ceil, so 1.2 days
            // remaining shows 2 and exactly 3 days shows 3.
            double ONEDAY = 24 * 60 * 60 * 1000;
            double distanceReminder = (bloodSingleDonationDate - currentTime);
            double endDate = distanceReminder / ONEDAY;
            endDate = Math.ceil(endDate);
            //可献血时间已过，则显示超时图标
            if (distanceReminder < 0) {
                // Overdue: passes 2 with 0 days and progress 100.
                mViewModel.initRemindView("2", 2, 0, 100);
            } else {
                //剩余天数为0，则显示剩余1天
                if (endDate == 0) {
                    // distanceReminder is not negative here, and ceil of any positive value is at
                    // least 1. So endDate is 0 only when the due time equals the current
                    // millisecond, and that moment is shown as 1 day with progress 90.
                    mViewModel.initRemindView("2", 1, 1, 90);
                } else {
                    //否则显示剩余X天
                    //已经过去的时间
                    double lastTime = currentTime - lastBloodSingleDonationTime;
                    //献血间隔时间
                    double singleDonationInterval = bloodSingleDonationDate - lastBloodSingleDonationTime;
                    //已经过去的时间 / 献血间隔时间
                    double progress = 100 * (lastTime / singleDonationInterval);
                    // The cast truncates. Example: last donation at day 0, due at day 14, now at
                    // day 5 gives 5/14 ≈ 0.357, so progress is 35, bucketed to 40, and endDate is
                    // ceil(9) = 9.
                    int progressInt = (int) progress;
                    // Rounds up to the next tenth, so 33 becomes 40, and 90–99 show 100. Values of
                    // 0, 100 or more, and negatives pass through
                    // unchanged.
                    if ((progressInt > 0) && (progressInt < 10)) {
                        progressInt = 10;
                    } else if ((progressInt >= 10) && (progressInt < 20)) {
                        progressInt = 20;
                    } else if ((progressInt >= 20) && (progressInt < 30)) {
                        progressInt = 30;
                    } else if ((progressInt >= 30) && (progressInt < 40)) {
                        progressInt = 40;
                    } else if ((progressInt >= 40) && (progressInt < 50)) {
                        progressInt = 50;
                    } else if ((progressInt >= 50) && (progressInt < 60)) {
                        progressInt = 60;
                    } else if ((progressInt >= 60) && (progressInt < 70)) {
                        progressInt = 70;
                    } else if ((progressInt >= 70) && (progressInt < 80)) {
                        progressInt = 80;
                    } else if ((progressInt >= 80) && (progressInt < 90)) {
                        progressInt = 90;
                    } else if ((progressInt >= 90) && (progressInt < 100)) {
                        progressInt = 100;
                    }
                    // Passes 1, the days left as an int and the bucketed progress.
                    mViewModel.initRemindView("2", 1, ((int) endDate), progressInt);
                }
            }
        } else {
            // Reached when either the reminder time or the due date is 0 or less; passes 0, 0, 0
            // for type "2".
            mViewModel.initRemindView("2", 0, 0, 0);
        }
    }

    /**
     * 全血下次可献血的倒计时显示
     */
    private void startWhole(BloodDonationReminderCache mBloodDonationReminderCache) {
        // Whole-blood twin of startIngredients, using the whole-blood fields and type code "1".
        // The two share no code, so their countdown rules stay the same only while both are edited
        // together.
        long setWholeUpTime = mBloodDonationReminderCache.getSetWholeUpTime();
        long bloodWholeDonationDate = mBloodDonationReminderCache.getBloodWholeDonationDate();
        long lastBloodWholeDonationTime = mBloodDonationReminderCache.getLastBloodWholeDonationTime();
        //不显示提醒图标时，按钮显示为灰色
        if (mBloodDonationReminderCache.isShowWholeTipIcon()) {
            mDataBinding.wholeBloodTipIcon.setImageResource(R.drawable.action_icon_clock_normal);
        } else {
            mDataBinding.wholeBloodTipIcon.setImageResource(R.drawable.action_button_gray);
        }
        //计算时间是否超时
        if (setWholeUpTime > 0 && bloodWholeDonationDate > 0) {
            // Same millisecond arithmetic as the component case: a due date 2.5 days away gives
            // ceil(2.5) = 3 days left.
            long currentTime = System.currentTimeMillis();
            double ONEDAY = 24 * 60 * 60 * 1000;
            double distanceReminder = (bloodWholeDonationDate - currentTime);
            double endDate = distanceReminder / ONEDAY;
            endDate = Math.ceil(endDate);
            //可献血时间已过，则显示超时图标
            if (distanceReminder < 0) {
                // Overdue whole blood: passes 2 with 0 days and progress 100.
                mViewModel.initRemindView("1", 2, 0, 100);
            } else {
                //剩余天数为0，则显示剩余1天
                if (endDate == 0) {
                    // As in the component case, this is reached only when the due time equals the
                    // current millisecond.
                    mViewModel.initRemindView("1", 1, 1, 90);
                } else {
                    //否则显示剩余X天
                    //已经过去的时间
                    double lastTime = currentTime - lastBloodWholeDonationTime;
                    //献血间隔时间
                    double wholeDonationInterval = bloodWholeDonationDate - lastBloodWholeDonationTime;
                    //已经过去的时间 / 献血间隔时间
                    double progress = 100 * (lastTime / wholeDonationInterval);
                    // Example: interval of 90 days with 45 elapsed gives exactly 50, which the
                    // buckets below move up to 60, and endDate is ceil(45) = 45.
                    int progressInt = (int) progress;
                    // Same tenth-bucketing as the component-blood case: 90–99
                    // shows 100.
                    if ((progressInt > 0) && (progressInt < 10)) {
                        progressInt = 10;
                    } else if ((progressInt >= 10) && (progressInt < 20)) {
                        progressInt = 20;
                    } else if ((progressInt >= 20) && (progressInt < 30)) {
                        progressInt = 30;
                    } else if ((progressInt >= 30) && (progressInt < 40)) {
                        progressInt = 40;
                    } else if ((progressInt >= 40) && (progressInt < 50)) {
                        progressInt = 50;
                    } else if ((progressInt >= 50) && (progressInt < 60)) {
                        progressInt = 60;
                    } else if ((progressInt >= 60) && (progressInt < 70)) {
                        progressInt = 70;
                    } else if ((progressInt >= 70) && (progressInt < 80)) {
                        progressInt = 80;
                    } else if ((progressInt >= 80) && (progressInt < 90)) {
                        progressInt = 90;
                    } else if ((progressInt >= 90) && (progressInt < 100)) {
                        progressInt = 100;
                    }
                    // Passes 1, the whole days left and the bucketed progress for type "1".
                    mViewModel.initRemindView("1", 1, ((int) endDate), progressInt);
                }
            }
        } else {
            // Unlike the component path, this branch logs both raw times and the whole cache
            // before passing 0, 0, 0 for type "1".
            LogUtils.e("startWhole" + "   " + "====>setWholeUpTime" + setWholeUpTime);
            LogUtils.e("startWhole" + "   " + "====>bloodWholeDonationDate" + bloodWholeDonationDate);
            LogUtils.e("bloodDonationReminderCache" + "   " + "====>bloodDonationReminderCache" + mBloodDonationReminderCache.toString());
            mViewModel.initRemindView("1", 0, 0, 0);
        }
    }


    /**
     * Copies the incoming cache into the view model's reminder data object and renders the
     * countdowns for the donation type. The view model's data is changed in place, so its holder
     * must already contain a non-null object. The type string must also be non-null, because
     * switching on a null String throws NullPointerException.
     */
    private void updateBloodDonationReminderData(BloodDonationReminderCache mBloodDonationReminderCache) {
        // The object is taken from the view model's holder and edited there; no new object is set
        // back into the holder.
        BloodDonationReminderCache mBloodDonationReminderData = mViewModel.mBloodDonationReminderData.get();
        //上次献血类型

        mBloodDonationReminderData.setLastBloodDonationType(mBloodDonationReminderCache.getLastBloodDonationType());
        //该用户是否认证
        mBloodDonationReminderData.setCertificationUser(mBloodDonationReminderCache.isCertificationUser());

        //血液类型
        mBloodDonationReminderData.setBloodDonationType(mBloodDonationReminderCache.getBloodDonationType());
        LogUtils.e("startWhole" + "   " + "====>updateBloodDonationReminderData  getBloodDonationType " + mBloodDonationReminderCache.getBloodDonationType());

        //"2" 成分血，"1" 全血，"3" 两者都有
        switch (mBloodDonationReminderCache.getBloodDonationType()) {
            // Component blood only: renders its countdown and copies only the component fields, so
            // the whole-blood fields keep their previous values.
            case "2":
                // The countdown is computed before the copy, but it reads only its argument, so
                // the order does not change its result.
                startIngredients(mBloodDonationReminderCache);
                //血液采集是否显示这个按钮---单采血浆
                mBloodDonationReminderData.setShowSingleTipIcon(mBloodDonationReminderCache.isShowSingleTipIcon());
                //是否出现添加提醒---通用
                mBloodDonationReminderData.setShowSingleAddRemindLayout(mBloodDonationReminderCache.isShowSingleAddRemindLayout());
                //提醒设置时间
                mBloodDonationReminderData.setSetSingleUpTime(mBloodDonationReminderCache.getSetSingleUpTime());
                //可捐血时间---通用   到期时间
                mBloodDonationReminderData.setBloodSingleDonationDate(mBloodDonationReminderCache.getBloodSingleDonationDate());
                //是否开启自动提醒---通用
                mBloodDonationReminderData.setAutomaticrSingleRemind(mBloodDonationReminderCache.isAutomaticrSingleRemind());
                //上次献血时间---通用
                mBloodDonationReminderData.setLastBloodSingleDonationTime(mBloodDonationReminderCache.getLastBloodSingleDonationTime());
                // mLastDonateDate is set only in the two single-type cases; case "3" leaves it
                // unchanged.
                mViewModel.mLastDonateDate.set(mBloodDonationReminderCache.getLastBloodSingleDonationTime());
                break;
            // Whole blood only: renders its countdown and copies only the whole-blood fields,
            // leaving the component fields as they were.
            case "1":
                startWhole(mBloodDonationReminderCache);
                //血液采集是否显示这个按钮---全血
                mBloodDonationReminderData.setShowWholeTipIcon(mBloodDonationReminderCache.isShowWholeTipIcon());
                //是否出现添加提醒---通用
                mBloodDonationReminderData.setShowWholeAddRemindLayout(mBloodDonationReminderCache.isShowWholeAddRemindLayout());
                //提醒设置时间
                mBloodDonationReminderData.setSetWholeUpTime(mBloodDonationReminderCache.getSetWholeUpTime());
                //可捐血时间---通用   到期时间
                mBloodDonationReminderData.setBloodWholeDonationDate(mBloodDonationReminderCache.getBloodWholeDonationDate());
                //是否开启自动提醒---通用
                mBloodDonationReminderData.setAutomaticrWholeRemind(mBloodDonationReminderCache.isAutomaticrWholeRemind());
                //上次献血时间---通用
                mBloodDonationReminderData.setLastBloodWholeDonationTime(mBloodDonationReminderCache.getLastBloodWholeDonationTime());
                mViewModel.mLastDonateDate.set(mBloodDonationReminderCache.getLastBloodWholeDonationTime());

                break;
            // Both types: renders both countdowns, component first, and copies both field sets.
            case "3":
                startIngredients(mBloodDonationReminderCache);
                startWhole(mBloodDonationReminderCache);
                //血液采集是否显示这个按钮---单采血浆
                mBloodDonationReminderData.setShowSingleTipIcon(mBloodDonationReminderCache.isShowSingleTipIcon());
                //是否出现添加提醒---通用
                mBloodDonationReminderData.setShowSingleAddRemindLayout(mBloodDonationReminderCache.isShowSingleAddRemindLayout());
                //提醒设置时间
                mBloodDonationReminderData.setSetSingleUpTime(mBloodDonationReminderCache.getSetSingleUpTime());
                //可捐血时间---通用   到期时间
                mBloodDonationReminderData.setBloodSingleDonationDate(mBloodDonationReminderCache.getBloodSingleDonationDate());
                //是否开启自动提醒---通用
                mBloodDonationReminderData.setAutomaticrSingleRemind(mBloodDonationReminderCache.isAutomaticrSingleRemind());
                //上次献血时间---通用
                mBloodDonationReminderData.setLastBloodSingleDonationTime(mBloodDonationReminderCache.getLastBloodSingleDonationTime());

                //血液采集是否显示这个按钮---全血
                mBloodDonationReminderData.setShowWholeTipIcon(mBloodDonationReminderCache.isShowWholeTipIcon());
                //是否出现添加提醒---通用
                mBloodDonationReminderData.setShowWholeAddRemindLayout(mBloodDonationReminderCache.isShowWholeAddRemindLayout());
                //提醒设置时间
                mBloodDonationReminderData.setSetWholeUpTime(mBloodDonationReminderCache.getSetWholeUpTime());
                //可捐血时间---通用   到期时间
                mBloodDonationReminderData.setBloodWholeDonationDate(mBloodDonationReminderCache.getBloodWholeDonationDate());
                //是否开启自动提醒---通用
                mBloodDonationReminderData.setAutomaticrWholeRemind(mBloodDonationReminderCache.isAutomaticrWholeRemind());
                //上次献血时间---通用
                mBloodDonationReminderData.setLastBloodWholeDonationTime(mBloodDonationReminderCache.getLastBloodWholeDonationTime());
                break;
            // An unknown type code still copies the three common fields set above, but renders
            // nothing and changes no per-type field.
            default:
                break;
        }
    }

    /**
     * Sets the title bar text from a string resource on the inherited header view model.
     */
    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.blood_donation_reminder);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the activity,
     * which is the main thread. Message 0 stores 75 under the tip key in the core database, and
     * every other message is ignored.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    AppDBInfo.getCoreDB().setIntValue("APP_TIP_COMMONT_TYPE", BLOOD_DONATION_REMINDER_ACTIVITY_TIP_KEY, 75L);
                    break;
            }
        }
    };

    /**
     * The view model is notified before the base class runs its own teardown.
     */
    @Override
    protected void onDestroy() {
        mViewModel.onDestroyBloodDonationReminderActivity();
        super.onDestroy();
    }
}
