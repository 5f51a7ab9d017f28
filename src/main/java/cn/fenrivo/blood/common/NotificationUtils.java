/*
 * Reads a stored date and type from IntervalDao and, when a value computed from them is zero or
 * below, posts a notification that opens IntervalActivity. showIntervalNotification picks the
 * calculation by type and chooses one of two messages. showIntervalNotificationInternal then posts
 * the notification, marks tab_four of a running HomeActivity with a tip, and stores the message
 * and the notify time back through IntervalDao. Every post uses INTERVAL_NOTIFICATION_ID, which
 * can also be passed to cancelNotification to remove it.
 */
package cn.fenrivo.blood.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.dao.IntervalDao;
import cn.fenrivo.blood.module.action.IntervalActivity;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.blood.module.home.HomeTabModel;
import cn.fenrivo.widget.utils.LogUtils;

import com.alibaba.fastjson.JSON;

/**
 * 通知栏工具类
 */

public class NotificationUtils {
    public static final int INTERVAL_NOTIFICATION_ID = 1;
    /**
     * These two values choose the message and also serve as indexes into the array from
     * calculateQuan or calculateChengFen: index 1 is checked first, and index 2 is checked only
     * when index 1 is still positive.
     */
    private static final int NOTIFY_INTERVAL_WHOLE = 1;
    private static final int NOTIFY_INTERVAL_COMPONENT = 2;

    private static void showIntervalNotificationInternal(Context context, int notifyType) {


        LogUtils.d("showing notification");
        String message;
        // Any type other than NOTIFY_INTERVAL_WHOLE gets the component message.
        if (notifyType == NOTIFY_INTERVAL_WHOLE) {
            message = "您的全血和成分血间隔期都已过，现在可以去预约献血啦！";
        } else {
            message = "您的成分血间隔期已过，现在可以去预约献成分血啦！";
        }

        Intent intent = new Intent(context, IntervalActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for IntervalActivity
        // across calls instead of creating a new one each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // DEFAULT_ALL adds the default sound, vibration and lights, and auto-cancel removes the
        // notification once it is tapped.
        builder.setSmallIcon(R.drawable.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                .setContentTitle("今日献血")
                .setContentText(message)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Because the id is fixed, a newer notification replaces the previous one rather than
        // stacking.
        notificationManager.notify(INTERVAL_NOTIFICATION_ID, builder.build());


        //补充homeactivity tab中的红点
        HomeActivity homeActivity = AppManager.getAppManager().getActivity(HomeActivity.class);

        // The tab tip is set only when AppManager holds a HomeActivity; the notification and the
        // stored message do not depend on it.
        if (homeActivity != null) {

            HomeTabModel homeTabModel = new HomeTabModel();
            homeTabModel.setTabIsShow(true);
            homeTabModel.setTabData("");

            // The tip is passed as the JSON form of a HomeTabModel that has the tab shown and
            // empty data.
            homeActivity.setTabMessageTip(R.string.tab_four, JSON.toJSONString(homeTabModel));
            homeActivity.transferFragmentMessage(homeActivity.getString(R.string.tab_four), "MY_FRAGMENT_NOTIFICATION_CODE", "2");
        }

        // This runs after every post, so each notification leaves one stored message and updates
        // the last notify time.
        IntervalDao dao = new IntervalDao();
        dao.addMessage(message);
        dao.setLastNotifyTime();

    }

    public static void cancelNotification(Context context, int notificationId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationId);
    }

    public static void showIntervalNotification(Context context) {

        IntervalDao intervalDao = new IntervalDao();
        String lastDate = intervalDao.getDate();
        String resultType = intervalDao.getType();
        int[] dates;
        // An empty stored date or type leaves nothing to compare, so no notification is posted.
        if (lastDate.equals("") || resultType.equals("")) {

        } else {

            // Types containing 全血 use calculateQuan; every other type uses calculateChengFen.
            if (resultType.contains("全血")) {
                dates = intervalDao.calculateQuan(lastDate);
            } else {
                dates = intervalDao.calculateChengFen(lastDate);
            }

            // A value of zero or less counts as elapsed; when both values are positive, nothing is
            // posted.
            if (dates[NOTIFY_INTERVAL_WHOLE] <= 0) {
                showIntervalNotificationInternal(context, NOTIFY_INTERVAL_WHOLE);
            } else if (dates[NOTIFY_INTERVAL_COMPONENT] <= 0) {
                showIntervalNotificationInternal(context, NOTIFY_INTERVAL_COMPONENT);
            }
        }


    }
}
