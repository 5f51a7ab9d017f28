/*
 * Turns scheduled alarms, identified by an int type extra, into local notifications. For type 1,
 * the receiver asks two view models for blood records and appointments and acts as the listener
 * for both. Only once both answers have arrived, and no appointment was recorded, does it compute
 * days left from the stored donation data and possibly notify. Every other type goes straight to
 * showIntervalNotification. That method stores the message, may schedule a follow-up alarm, posts
 * a notification opening HomeActivity, and flags the "my" tab on a running HomeActivity. The flags
 * and the pending result are per-instance state shared between onReceive and the callbacks.
 */
package cn.fenrivo.blood.broadcast;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.AlarmUtils;
import cn.fenrivo.blood.dao.IntervalDao;
import cn.fenrivo.blood.enumtype.AppointmentStatusType;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.blood.module.home.HomeTabModel;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.blood.viewmodel.FragmentMyViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.widget.utils.LogUtils;

import com.alibaba.fastjson.JSON;

public class AlarmReceiver extends BroadcastReceiver implements IactionListener<String> {
    public static final String ACTION_ALARM = "cn.fenrivo.blood.ACTION_ALARM";

    public static final String EXTRA_ALARM_TYPE = "AlarmType";
    public static final int NOTIFY_INTERVAL_WHOLE = 1;
    public static final int NOTIFY_INTERVAL_COMPONENT = 2;
    public static final int NOTIFY_INTERVAL_WHOLE_SECOND = 1000;
    public static final int NOTIFY_INTERVAL_COMPONENT_SECOND = 1001;
    public static final int APP_AUTO_PUSH4 = 1002;
    public static final int APP_AUTO_PUSH7 = 1003;
    public static final int APP_AUTO_PUSH15 = 1004;


    /**
     * Saved in onReceive because the callbacks and showIntervalNotification run later and need it.
     */
    private Context mContext;

    /**
     * Each "got" flag turns true when its request answers, whether it succeeds or fails.
     * mHasAppointment tells whether the appointment answer was a success.
     */
    private boolean mGotBloodRecord;
    private boolean mHasAppointment;
    private boolean mGotAppointment;
    private PendingResult mPendingResult;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.mContext = context;

        LogUtils.d("alarm received: " + intent.getExtras().toString());

        // A missing extra gives -1, which falls to the default branch and is dropped inside
        // showIntervalNotification.
        int alarmType = intent.getIntExtra(EXTRA_ALARM_TYPE, -1);

        // Both view models are built for every alarm, but only type 1 sends requests through them.
        FragmentMyViewModel fragmentMyViewModel = new FragmentMyViewModel(mContext);
        fragmentMyViewModel.setActionListener(this);

        AppointmentViewModel appointmentViewModel = new AppointmentViewModel(mContext);
        appointmentViewModel.setActionListener(this);

        // The alarm type and the notification type are offset: alarm 2 shows the whole-blood
        // reminder, alarm 3 shows the component reminder, and any other value is passed through
        // unchanged.
        switch (alarmType) {
            case NOTIFY_INTERVAL_WHOLE:
                // The flags are reset before both requests, so the check waits for both answers.
                // goAsync keeps the broadcast, and with it the process, alive until they come.
                mPendingResult = goAsync();
                mGotBloodRecord = false;
                fragmentMyViewModel.getBloodAllRecord();
                mGotAppointment = false;
                mHasAppointment = false;
                appointmentViewModel.getMyAppointmentPageList(AppointmentStatusType.NOMAL, 0);
                break;
            case NOTIFY_INTERVAL_COMPONENT:
                showIntervalNotification(NOTIFY_INTERVAL_WHOLE);
                break;
            case 3:
                showIntervalNotification(NOTIFY_INTERVAL_COMPONENT);
                break;
            default:
                showIntervalNotification(alarmType);
                break;
        }
    }

    private void showIntervalNotification(int what) {
        LogUtils.d("showing notification");

        String tip;

        AlarmUtils alarmUtils = new AlarmUtils();
        long currentTime = System.currentTimeMillis();
        // 24 × 60 × 60 × 1000 = 86,400,000 ms, the base unit for every follow-up delay below.
        long MILLIS_IN_A_DAY = 24 * 60 * 60 * 1000;

        IntervalDao intervalDao = new IntervalDao();
        // The last-notify time is written before the type is checked, so even a type that shows
        // nothing updates it.
        intervalDao.setLastNotifyTime();

        switch (what) {
            case NOTIFY_INTERVAL_WHOLE:
                tip = "您设置的献血提醒时间快到啦，请注意饮食健康哦";
                // A first reminder schedules its second reminder (1000 or 1001) exactly one day
                // later. The second reminders schedule nothing further, which ends that chain.
                alarmUtils.setIntervalReminder(NOTIFY_INTERVAL_WHOLE_SECOND, currentTime + MILLIS_IN_A_DAY);
                intervalDao.addMessage(tip);
                break;

            case NOTIFY_INTERVAL_COMPONENT:
                tip = "您设置的献血提醒时间快到啦，请注意饮食健康哦";
                alarmUtils.setIntervalReminder(NOTIFY_INTERVAL_COMPONENT_SECOND, currentTime + MILLIS_IN_A_DAY);
                intervalDao.addMessage(tip);
                break;
            case NOTIFY_INTERVAL_WHOLE_SECOND:
                tip = "您设置的献血提醒时间到啦，赶快来看看吧。";
                intervalDao.addMessage(tip);
                break;
            case NOTIFY_INTERVAL_COMPONENT_SECOND:
                tip = "您设置的献血提醒时间到啦，赶快来看看吧。";
                intervalDao.addMessage(tip);
                break;
            case APP_AUTO_PUSH4:
                tip = "相见不如怀念，但你的朋友们都很想你哦！";

                // This is the idle-push chain. PUSH4 schedules PUSH7 three days later (4 + 3 = 7),
                // PUSH7 schedules PUSH15 eight days later (7 + 8 = 15), and PUSH15 ends the chain.
                // These messages go to PushMessageManager rather than IntervalDao.
                alarmUtils.setRtcAlarm(mContext, APP_AUTO_PUSH7, currentTime + 3 * MILLIS_IN_A_DAY);
                PushMessageManager.cacheMessage(tip, "TIPS_TYPE");

                break;
            case APP_AUTO_PUSH7:

                tip = "你已经一周没来了，忘了我吧...";

                alarmUtils.setRtcAlarm(mContext, APP_AUTO_PUSH15, currentTime + 8 * MILLIS_IN_A_DAY);
                PushMessageManager.cacheMessage(tip, "TIPS_TYPE");
                break;

            case APP_AUTO_PUSH15:

                tip = "你不在的日子这里又发生了很多故事..";
                PushMessageManager.cacheMessage(tip, "TIPS_TYPE");


                break;
            default:
                // Unknown types return here, before any notification is built.
                return;

        }


        Intent appIntent = new Intent(mContext, HomeActivity.class);

        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, refreshed with the latest intent.
        PendingIntent appPendingIntent = PendingIntent.getActivity(mContext, 0, appIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);


        // Build notification
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(mContext);

        mBuilder.setSmallIcon(R.drawable.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher))
                .setContentTitle("今日献血")
                .setContentText(tip)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(appPendingIntent)
                .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 1 means a new notification replaces any earlier one still showing.
        manager.notify(1, mBuilder.build());

        //把它设置给 我的 tab
        HomeActivity homeActivity = AppManager.getAppManager().getActivity(HomeActivity.class);
        // The tab is flagged only when a HomeActivity is registered with AppManager. The badge
        // data is a JSON HomeTabModel, and the same tab's fragment also receives a notification
        // code.
        if (homeActivity != null) {
            HomeTabModel homeTabModel = new HomeTabModel();
            homeTabModel.setTabIsShow(true);
            homeTabModel.setTabData("");
            homeTabModel.setDataForSource("JPUSH_DATA_TYPE");
            homeActivity.setTabMessageTip(R.string.tab_four, JSON.toJSONString(homeTabModel));

            homeActivity.transferFragmentMessage(homeActivity.getString(R.string.tab_four),
                    "MY_FRAGMENT_NOTIFICATION_CODE", "");

        }

    }

    /**
     * This does nothing when the stored date or type is empty. A type containing "全血" uses the
     * whole-blood calculation, and anything else uses the component one. Index 1 is tested before
     * index 2, for example {x, 0, 5} gives the whole notification, {x, 3, -1} gives the component
     * one, and {x, 3, 5} gives none.
     */
    private void checkDonationBeforeNotify() {
        IntervalDao intervalDao = new IntervalDao();

        int[] daysLeft;
        String donationDate = intervalDao.getDate();
        String donationType = intervalDao.getType();
        if (!donationDate.equals("") && !donationType.equals("")) {
            if (donationType.contains("全血")) {
                daysLeft = intervalDao.calculateQuan(donationDate);
            } else {
                daysLeft = intervalDao.calculateChengFen(donationDate);
            }
            if (daysLeft[1] <= 0) {
                showIntervalNotification(NOTIFY_INTERVAL_WHOLE);
            } else if (daysLeft[2] <= 0) {
                showIntervalNotification(NOTIFY_INTERVAL_COMPONENT);
            }
        }
    }

    @Override
    public void successCallback(String result) {
        // Blood-record answers are matched exactly, while appointment answers are matched by
        // suffix. Any successful appointment answer marks an appointment as present, so the
        // donation check then runs only when the appointment request failed.
        if (result.equals("get_blood_record_success")) {
            mGotBloodRecord = true;
        } else if (result.endsWith("get_appointment_list_success")) {
            mGotAppointment = true;
            mHasAppointment = true;
        }
        // The check waits until both answers are in. Whichever callback arrives second triggers
        // it.
        if (mGotBloodRecord && mGotAppointment && !mHasAppointment) {
            checkDonationBeforeNotify();
        }
        letGoOnceAnswered();
    }

    @Override
    public void failCallback(String result) {
        if (result.equals("get_blood_record_fail")) {
            mGotBloodRecord = true;
        } else if (result.endsWith("get_appointment_list_fail")) {
            mGotAppointment = true;
            mHasAppointment = false;
        }
        if (mGotBloodRecord && mGotAppointment && !mHasAppointment) {
            checkDonationBeforeNotify();
        }
        letGoOnceAnswered();
    }

    /** Finishes the broadcast held by goAsync once both answers have come. */
    private void letGoOnceAnswered() {
        // mPendingResult is set only for type 1, so other alarms skip this. It is cleared after
        // finish so it is finished at most once.
        if (mGotBloodRecord && mGotAppointment && mPendingResult != null) {
            mPendingResult.finish();
            mPendingResult = null;
        }
    }
}
