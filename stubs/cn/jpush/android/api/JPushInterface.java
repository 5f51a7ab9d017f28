package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import cn.jpush.android.data.JPushLocalNotification;
import cn.jpush.android.service.PushReceiver;

/**
 * Stand-in for the JPush push SDK (not served; there is no push service here): the intent names
 * its receiver reads, a registration id derived from the device, and local notifications, which
 * it shows in the notification bar at their time. A tap on one is sent to the app's receiver as
 * ACTION_NOTIFICATION_OPENED with the notification's id, title, text and extras, as the SDK does
 * (cn.jpush.android.service.PushReceiver takes the messages of the push server).
 */
public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    /**
     * The device's ANDROID_ID stands for the registration id, empty when there is none.
     */
    public static String getRegistrationID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Shows the notification at its broadcast time (at once when that has passed): the app's
     * receiver gets ACTION_NOTIFICATION_RECEIVED then, and ACTION_NOTIFICATION_OPENED on a tap.
     */
    public static void addLocalNotification(final Context context, final JPushLocalNotification n) {
        long delay = Math.max(0, n.getBroadcastTime() - System.currentTimeMillis());
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showNotification(context, (int) n.getNotificationId(), n.getTitle(), n.getContent(), n.getExtras(), null);
            }
        }, delay);
    }

    /**
     * Posts a notification of the app, and tells the app's receiver that it arrived. A tap goes to
     * the SDK's PushReceiver, which tells the app and opens the activity the notification names.
     */
    public static void showNotification(Context context, int id, String title, String alert, String extras, String activity) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_NOTIFICATION_ID, id);
        bundle.putString(EXTRA_NOTIFICATION_TITLE, title);
        bundle.putString(EXTRA_ALERT, alert);
        bundle.putString(EXTRA_EXTRA, extras);
        Intent click = new Intent(PushReceiver.ACTION_CLICK).setClass(context, PushReceiver.class).putExtras(bundle)
                .putExtra(PushReceiver.ACTIVITY, activity);
        PendingIntent tap = PendingIntent.getBroadcast(context, id, click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(alert)
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
        context.sendBroadcast(new Intent(ACTION_NOTIFICATION_RECEIVED).setPackage(context.getPackageName()).putExtras(bundle));
    }
}
