package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * Stand-in for the JPush SDK's own receiver (SDK not served): where the push server's messages
 * reach the phone (ACTION_PUSH) and where a tap on a notification lands (ACTION_CLICK).
 * <ul>
 * <li>A push with "message" is a custom message: the app's receiver gets ACTION_MESSAGE_RECEIVED
 * with the message and its "extras" (a JSON string).</li>
 * <li>Else it is a notification ("id", "title", "alert", "extras", and "activity", the class of
 * the app's activity to open on a tap), shown in the notification bar.</li>
 * <li>A tap tells the app's receiver (ACTION_NOTIFICATION_OPENED) and opens the named activity
 * with the notification's id, title, text and extras.</li>
 * </ul>
 */
public class PushReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH = "cn.jpush.android.intent.PUSH";
    public static final String ACTION_CLICK = "cn.jpush.android.intent.NOTIFICATION_CLICK";
    public static final String ACTIVITY = "activity";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle in = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        String app = context.getPackageName();
        if (ACTION_PUSH.equals(intent.getAction())) {
            if (in.getString("message") != null) {
                context.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app)
                        .putExtra(JPushInterface.EXTRA_MESSAGE, in.getString("message"))
                        .putExtra(JPushInterface.EXTRA_EXTRA, in.getString("extras")));
            } else {
                JPushInterface.showNotification(context, in.getInt("id"), in.getString("title"), in.getString("alert"),
                        in.getString("extras"), in.getString(ACTIVITY));
            }
        } else if (ACTION_CLICK.equals(intent.getAction())) {
            String activity = in.getString(ACTIVITY);
            in.remove(ACTIVITY);
            context.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app).putExtras(in));
            if (!TextUtils.isEmpty(activity)) {
                context.startActivity(new Intent().setClassName(context, activity).putExtras(in)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }
}
