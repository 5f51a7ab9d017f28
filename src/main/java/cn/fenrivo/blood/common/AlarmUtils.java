/*
 * Schedules and cancels one-shot AlarmManager broadcasts to AlarmReceiver, keyed by an integer
 * type. setAlarm and cancelIntervalAlarm both use that type as the PendingIntent request code, so
 * setting a type again replaces its earlier alarm and cancelling needs only the type.
 * setIntervalAlarm turns the interval settings stored by IntervalDao into a reminder at 08:00.
 * autoPush uses a marker string in the core database to cancel the previous auto-push alarm and
 * schedule a new one four days out. The instance methods keep no state, so a fresh AlarmUtils per
 * call works.
 */
package cn.fenrivo.blood.common;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.broadcast.AlarmReceiver;
import cn.fenrivo.blood.dao.IntervalDao;
import cn.fenrivo.widget.utils.LogUtils;

import com.welvavik.lib.db.AppDBInfo;

import java.util.Calendar;
import java.util.Date;

/**
 * Schedules reminders through AlarmManager. Every alarm uses the same receiver and action; its
 * type is the request code, so each type keeps its own pending alarm.
 */
public class AlarmUtils {
    public static final int ALARM_INTERVAL = 1;//间隔期报警闹钟
    public static final int ALARM_INTERVAL_WHOLE = 2;//整数的日期提醒
    public static final int ALARM_INTERVAL_COMPONENT = 3;//间隔期第一个月周期完成之后的提醒


    public AlarmUtils() {

    }

    /**
     * 设置间隔期报警
     * 只有设置了时间和类型的时候才设置提醒
     *
     * @param context
     */
    public void setIntervalAlarm(Context context) {
        IntervalDao intervalDao = new IntervalDao();
        String calcTime = intervalDao.getDate();
        String calcType = intervalDao.getType();


        // Both the stored date and type must be non-empty; otherwise no alarm is set and any
        // earlier ALARM_INTERVAL alarm is left as it was.
        if (calcTime.equals("") || calcType.equals("")) {
            return;
        }


        //小于8点钟今天提醒,否则明天提醒
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 8) {
            setRtcAlarm(context, ALARM_INTERVAL, getIntervalAlarmTime(0));
        } else {
            setRtcAlarm(context, ALARM_INTERVAL, getIntervalAlarmTime(1));
        }

    }

    /**
     * 获得提醒时刻
     *  exDays 距今几天
     */
    private long getIntervalAlarmTime(long exDays) {
        // 8：00提醒
        LogUtils.d(new Date(System.currentTimeMillis()).toString());
        // exDays is a long, so the product is computed in long arithmetic; an offset of 1 adds
        // 86,400,000 ms, moving to the same clock time the next day before the fields below snap
        // it to 08:00:00.000.
        long tomorrowTime = System.currentTimeMillis() + exDays *24 * 60 * 60 * 1000;
        LogUtils.d(new Date(tomorrowTime).toString());

        Calendar tomorrowCal = Calendar.getInstance();
        tomorrowCal.setTimeInMillis(tomorrowTime);
        tomorrowCal.set(Calendar.HOUR_OF_DAY, 8);
        tomorrowCal.set(Calendar.MINUTE, 0);
        tomorrowCal.set(Calendar.SECOND, 0);
        tomorrowCal.set(Calendar.MILLISECOND, 0);
        LogUtils.d(new Date(tomorrowCal.getTimeInMillis()).toString());

        return tomorrowCal.getTimeInMillis();
    }

    public void setIntervalReminder(int type,long date) {
        setRtcAlarm(AppContext.getInstance(), type, date);
    }
    public void cancelIntervalReminder(int type) {
        cancelRtcAlarm(AppContext.getInstance(), type);
    }

    /**
     * Cancels only the component and whole-date reminders; an ALARM_INTERVAL alarm stays
     * scheduled.
     */
    public void cancelAll(){
        cancelIntervalReminder(ALARM_INTERVAL_COMPONENT);
        cancelIntervalReminder(ALARM_INTERVAL_WHOLE);
    }

    /**
     * 设置闹钟:used ELAPSED_REALTIME mode
     *
     * @param context
     * @param alarmType
     * @param time      闹钟时刻与初始时间的差
     */
    private void setElapsedAlarm(Context context, int alarmType, long time) {
        setAlarm(context, alarmType, AlarmManager.ELAPSED_REALTIME, time);
    }

    /**
     * 设置闹钟:used RTC mode
     *
     * @param context
     * @param alarmType
     * @param calendarTime 闹钟时刻与1970：1：1 0点的差
     */
    public void setRtcAlarm(Context context, int alarmType, long calendarTime) {
        // With RTC the time is wall-clock milliseconds since the epoch and the alarm does not wake
        // a sleeping device; it is delivered when the device next wakes.
        setAlarm(context, alarmType, AlarmManager.RTC, calendarTime);
    }
    public void cancelRtcAlarm(Context context, int alarmType) {
        cancelIntervalAlarm(context, alarmType);
    }
    /**
     * 设置提醒
     *
     * @param context
     * @param alarmTypeNum 提醒的类型: 间隔期提醒,间隔期一月完成提醒/间隔期完成提醒,其他(如延时开机)
     * @param alarmType    闹钟类型
     * @param time         时间差/时钟提醒
     */
    private void setAlarm(Context context, int alarmTypeNum, int alarmType, long time) {
        LogUtils.d("AlarmUtils setAlarm() alarmType:" + alarmTypeNum);
        LogUtils.d("AlarmUtils setAlarm() time:" + new Date(time).toString());
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        // Lets the broadcast reach the app even while it is in the stopped state, for example
        // after a force stop.
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.putExtra("AlarmType", alarmTypeNum);
        intent.setAction("cn.fenrivo.blood.ACTION_ALARM");
        // FLAG_UPDATE_CURRENT refreshes the extras of this type's pending intent.
        PendingIntent pi = PendingIntent.getBroadcast(context, alarmTypeNum, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // set() registers a single, non-repeating alarm; the receiver has to schedule the next one
        // if the reminder should recur.
        am.set(alarmType, time, pi);
        LogUtils.d("alarm set");
    }
    private void cancelIntervalAlarm(Context context, int alarmType) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.putExtra("AlarmType", alarmType);
        intent.setAction("cn.fenrivo.blood.ACTION_ALARM");
        // Must rebuild the same component, action and request code (the type) as setAlarm for
        // cancel to match; the extra does not affect matching.
        PendingIntent pi = PendingIntent.getBroadcast(context, alarmType
                , intent
                , PendingIntent.FLAG_UPDATE_CURRENT);
        am.cancel(pi);
    }
    public static void autoPush(){
        AppContext context = AppContext.getInstance();
        long nowTime =System.currentTimeMillis();
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(nowTime);
        long dayMillis = 1000 * 60 * 60 * 24;
        AlarmUtils alarmUtils = new AlarmUtils();
        // The stored value is a marker for the last scheduled auto-push, not a time; an empty or
        // missing value means none has been scheduled yet.
        String noticeTime = AppDBInfo.getCoreDB().getStrValue("APP_IS_NEW_MESSAGE_TYPE", "DB_AUTO_PUSH_VERSION_TIPS_KEY") ;
        if (TextUtils.isEmpty(noticeTime)) {
            alarmUtils.setRtcAlarm(context, AlarmReceiver.APP_AUTO_PUSH4, nowTime + dayMillis * 4);
            AppDBInfo.getCoreDB().setStrValue("APP_IS_NEW_MESSAGE_TYPE", "DB_AUTO_PUSH_VERSION_TIPS_KEY", "1002");
        } else {
            // The marker is logged by reading it as epoch milliseconds, so it has to parse as a
            // long for this line to complete.
            LogUtils.e("autoPush last time" + new Date(Long.valueOf(noticeTime)).toString());
            // Each known marker maps to the alarm type to cancel; "1004" falls through into the
            // empty default, and an unknown marker cancels nothing.
            switch (noticeTime) {
                case "1002":
                    alarmUtils.cancelIntervalAlarm(context, AlarmReceiver.APP_AUTO_PUSH4);
                    break;
                case "1003":
                    alarmUtils.cancelIntervalAlarm(context, AlarmReceiver.APP_AUTO_PUSH7);
                    break;
                case "1004":
                    alarmUtils.cancelIntervalAlarm(context, AlarmReceiver.APP_AUTO_PUSH15);
                default:

            }
            // Both branches end the same way: the four-day alarm is rescheduled from now and the
            // marker reset to "1002", so each call moves the next auto-push to nowTime +
            // 345,600,000 ms.
            alarmUtils.setRtcAlarm(context, AlarmReceiver.APP_AUTO_PUSH4, nowTime + dayMillis * 4);
            AppDBInfo.getCoreDB().setStrValue("APP_IS_NEW_MESSAGE_TYPE", "DB_AUTO_PUSH_VERSION_TIPS_KEY", "1002");
        }


    }

}
