package cn.fenrivo.blood.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.enumtype.MessageNotificationType;
import cn.fenrivo.blood.model.CircleMessageModel;
import cn.fenrivo.blood.model.MessageNotificationModel;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.blood.module.home.HomeTabModel;
import cn.fenrivo.blood.module.home.my.medal.MedalModel;
import cn.fenrivo.blood.module.home.my.medal.MedalPushDetailsPopupWindow;
import cn.fenrivo.blood.module.home.my.medal.MedalViewModel;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;
import com.welvavik.lib.utils.DeviceUtils;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Custom receiver containing Jpush receipt and the business logic processing method
 */
public class JpushBroadcastReceiver extends BroadcastReceiver {

    /**
     * Set at the start of each onReceive. handleCustomMessage is public but reads gContext and
     * spUtils, so it depends on onReceive having run first.
     */
    private Context gContext;
    private SPUtils spUtils;
    /**
     * Value put under "STATE_INTENT_KEY" in the launch intent when a circle notification is
     * tapped.
     */
    public static final String COMMUNICATION_CIRCLE_MESSAGE = "COMMUNICATION_CIRCLE_MESSAGE";

    /**
     * App Manager
     */
    private AppManager appManager;

    /**
     * Function to enter when receiving message
     * @param context
     * @param intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        gContext = context;
        appManager = AppManager.getAppManager();
        spUtils = new SPUtils(gContext, SPUtils.CACHE_USER_INFO);
        Bundle bundle = intent.getExtras();
        // printBundle walks every extra. Int and boolean extras are read with typed getters,
        // because getString gives null for them.
        LogUtils.e("[极光推送] [MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        //Registration succeeded, get the registration ID
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            // The registration ID is only logged here, never stored.
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            LogUtils.e("[极光推送] 接收Registration Id : " + regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            LogUtils.e("[极光推送] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            // The message text is the routing key matched against JpushKey. The extras hold the
            // JSON payload for that key.
            String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            //Received a custom push message
            LogUtils.e("消息" + message);
            LogUtils.e("key_value" + extras);
            handleCustomMessage(message, extras);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            LogUtils.e("[极光推送] 接收到推送下来的通知");
            // getInt gives 0 when the extra is missing.
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            LogUtils.e("[极光推送] 接收到推送下来的通知的ID: " + notifactionId);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            LogUtils.e("[极光推送] 用户点击打开了通知");
            //Click to open the notification
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            String jsonString = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // A missing notification ID arrives here as 0, which handleOpenMessage ignores.
            handleOpenMessage(notifactionId ,jsonString);
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            //The user receives a rich push callback
            LogUtils.e("[极光推送] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Defaults to false when the extra is absent.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            LogUtils.e("[极光推送]" + intent.getAction() +" connected state change to "+connected);
        } else {
            LogUtils.e("[极光推送] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Handling notification open
     *
     * @param notifactionId
     */
    private void handleOpenMessage(int notifactionId , String jsonString) {
        // 0 is the getInt default for a missing ID. Empty extras leave nothing to route, so both
        // cases return without action.
        if (notifactionId == 0 || StringUtils.isEmpty(jsonString)) {
            return ;
        }
        // Only ID 100 is routed. The badge and level local notifications also use this ID, so
        // tapping them takes the same path.
        switch (notifactionId) {
            case JpushKey.DEFAULT_CIRCLE_ESSAY_PUSH_MESSAGE:
                PackageManager packageManager = gContext.getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage("cn.fenrivo.blood");
                // A receiver's context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required
                // to start one. RESET_TASK_IF_NEEDED brings an existing task forward instead of
                // stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                Bundle bundle = new Bundle();
                bundle.putString("STATE_INTENT_KEY", COMMUNICATION_CIRCLE_MESSAGE);
                intent.putExtras(bundle);
                gContext.startActivity(intent);
                break;
        }
    }

    /**
     * Print all extra value in Bundle 
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }  else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // Empty extras add no line for this key.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    LogUtils.e("[极光推送] This message has no Extra data");
                    continue;
                }

                try {
                    // Each top-level field of the extras JSON becomes its own line, "key:<extra
                    // key>, value: [field - value]". Malformed JSON is logged, and the remaining
                    // keys are still printed.
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    LogUtils.e("[极光推送] Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * Handle a custom push message
     *
     * @param msg
     */
    public void handleCustomMessage(String msg, String key_value) {



        // A message and its extras are both required. A custom message with empty extras is
        // dropped.
        if (StringUtils.isEmptyOr(msg, key_value)) return;

        // Keys not listed in JpushKey fall through and do nothing.
        switch (msg) {
            case JpushKey.CUSTOM_CIRCLE_ESSAY_PUSH_MESSAGE:
                // convert in JSON String to model
                CircleMessageModel circleMessageModel = JSON.parseObject(key_value, CircleMessageModel.class);
                // A null parse result skips the whole branch, including the unread counter.
                if (circleMessageModel != null) {
                    // Get cached data
                    String cacheMessageModelListStr = (String) spUtils.get(gContext, spUtils.CIRCLE_MESSAGE_MODEL_LIST, "");
                    List<CircleMessageModel> cacheMessageModelList;
                    if (!StringUtils.isEmpty(cacheMessageModelListStr)){
                        cacheMessageModelList = JSONArray.parseArray(cacheMessageModelListStr, CircleMessageModel.class);
                    } else {
                        cacheMessageModelList = new ArrayList<>();
                    }
                    // add in all list data
                    cacheMessageModelList.add(0, circleMessageModel);
                    spUtils.put(gContext, spUtils.CIRCLE_MESSAGE_MODEL_LIST, JSON.toJSONString(cacheMessageModelList));

                    // add in new message count
                    int newMessageCount = spUtils.getInt(gContext, spUtils.CIRCLE_NEW_MESSAGE_COUNT_INT) + 1;
                    spUtils.put(gContext, spUtils.CIRCLE_NEW_MESSAGE_COUNT_INT, newMessageCount);

                    MessageNotificationModel<CircleMessageModel> circleMessageModelMessageNotificationModel
                            = new MessageNotificationModel<>();
                    circleMessageModelMessageNotificationModel.setDataType("COMMUNICATION_CIRCLE_TYPE");
                    circleMessageModelMessageNotificationModel.setIconType(MessageNotificationType.SYSTEM.getCode());
                    circleMessageModelMessageNotificationModel.setContent(circleMessageModel.getEssayContent());
                    circleMessageModelMessageNotificationModel.setCreateTime(System.currentTimeMillis());
                    PushMessageManager.cacheMessage(circleMessageModelMessageNotificationModel, PushMessageManager.COMMUNICATION_CIRCLE_TYPE);

                    // When the app is not running, a delayed local notification is posted and the
                    // method returns. The tab badge is then not touched, but the stored counter
                    // already holds the new count.
                    if (!DeviceUtils.isRunningApp(gContext, "cn.fenrivo.blood")) {
                        //Jpush push notice
                        //Set id
                        JPushLocalNotification ln = new JPushLocalNotification();
                        ln.setBuilderId(circleMessageModel.getId());
                        // Type 0 gets the comment title. Every other type gets the like title.
                        if (circleMessageModel.getType() == 0) {
                            ln.setTitle("你发表的帖子有新的评论了！");

                        } else {
                            ln.setTitle("你发表的帖子有人点赞了！");
                        }
                        // The body is cut from the essay content by getChildString with bounds 0
                        // and 10.
                        ln.setContent(StringUtils.getChildString(circleMessageModel.getEssayContent(), 0, 10, true));
                        // The fixed ID 100 makes handleOpenMessage route a tap on this
                        // notification to the circle screen.
                        ln.setNotificationId(JpushKey.DEFAULT_CIRCLE_ESSAY_PUSH_MESSAGE);
                        // Shown 2000 ms after now.
                        ln.setBroadcastTime(System.currentTimeMillis() + 2000);//2秒后推送
                        // The original extras are attached so the tap carries them.
                        // handleOpenMessage drops taps whose extras are empty.
                        ln.setExtras(key_value);
                        JPushInterface.addLocalNotification(gContext.getApplicationContext(), ln);
                        return ;
                    }

                    // The badge and fragments are updated only while HomeActivity is still held by
                    // AppManager.
                    HomeActivity activity = appManager.getActivity(HomeActivity.class);
                    if (activity != null) {
                        HomeTabModel homeTabModel = new HomeTabModel();
                        homeTabModel.setTabIsShow(true);
                        homeTabModel.setDataForSource("JPUSH_DATA_TYPE");
                        // Counts above 99 are capped for display, e.g. 42 shows "42" and 100 shows
                        // "99+".
                        homeTabModel.setTabData(newMessageCount > 99 ? "99+" :String.valueOf(newMessageCount));
                        activity.setTabMessageTip(R.string.tab_three, JSON.toJSONString(homeTabModel));

                        //Transfer message data to discussion group
                        activity.transferFragmentMessage(
                                activity.getString(R.string.tab_three),
                                "COMMUNICATION_CIRCLE_JPUSH_MESSAGE",
                                newMessageCount > 99 ? "99+" :String.valueOf(newMessageCount));

                        //Transfer data to the "my" tab
                        activity.transferFragmentMessage(activity.getString(R.string.tab_four),
                                "MY_FRAGMENT_NOTIFICATION_CODE", "");
                    }
                }
                break;

            case JpushKey.BADGE_PUSH_MESSAGE:
                //Push notifications for Badge activities
                try {
                    // Malformed JSON, or a missing or non-integer badgeId, throws JSONException.
                    // The exception is caught below, so nothing is cached or shown. A payload
                    // without "message" is ignored.
                    final JSONObject jsonObject = new JSONObject(key_value);
                    if (jsonObject.has("message")) {
                        final String message = jsonObject.getString("message");
                        final int badgeId = jsonObject.getInt("badgeId");
                        MessageNotificationModel messageNotificationModel = new MessageNotificationModel();
                        messageNotificationModel.setTitle("通知");
                        messageNotificationModel.setContent(message);
                        messageNotificationModel.setNotificationId(badgeId);
                        // Cached as not yet shown, with the badge ID as its notification ID.
                        messageNotificationModel.setShow(false);
                        messageNotificationModel.setDataType(PushMessageManager.MEDAL_TYPE);
                        messageNotificationModel.setIconType(MessageNotificationType.SYSTEM.getCode());
                        messageNotificationModel.setCreateTime(System.currentTimeMillis());
                        PushMessageManager.cacheMessage(messageNotificationModel, PushMessageManager.MEDAL_TYPE);
                        LogUtils.e("");

                        // The popup is scheduled only in the foreground. It runs 3000 ms later
                        // against whatever activity is current at that moment.
                        if (com.welvavik.lib.utils.DeviceUtils.isAppForeground(gContext)) {
                            // Show the medal details
                            AppContext.handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Looked up again inside the runnable because the current
                                    // activity may change during the delay.
                                    AppManager appManager = AppManager.getAppManager();
                                    if (appManager != null) {
                                        BaseActivity baseActivity = appManager.currentActivity();
                                        if (baseActivity != null) {
                                            MedalViewModel medalViewModel = (MedalViewModel) ViewModelManager
                                                    .getViewModelManager().getViewModel(MedalViewModel.class.getName());
                                            // Reuses the registered MedalViewModel if there is
                                            // one. Otherwise a new one is bound to the current
                                            // activity.
                                            if (medalViewModel == null) {
                                                medalViewModel = new MedalViewModel(baseActivity);
                                            }
                                            MedalPushDetailsPopupWindow medalPushDetailsPopupWindow =
                                                    new MedalPushDetailsPopupWindow(baseActivity);
                                            medalPushDetailsPopupWindow.setmMedalViewModel(medalViewModel);

                                            MedalModel medalModel = new MedalModel();
                                            // Only the badge ID is set. The popup works from that
                                            // ID.
                                            medalModel.setId(badgeId);
                                            medalPushDetailsPopupWindow.showMedalDetailsPopupWindow(medalModel);
                                        }
                                    }
                                }
                            }, 3000) ;
                        }

                        // Posted whether or not the app is in the foreground, unlike the circle
                        // branch. It uses ID 100, so a tap goes through the circle route in
                        // handleOpenMessage.
                        JPushLocalNotification ln = new JPushLocalNotification();
                        ln.setTitle("您有新消息");
                        ln.setContent(message);
                        ln.setNotificationId(JpushKey.DEFAULT_CIRCLE_ESSAY_PUSH_MESSAGE);
                        ln.setBroadcastTime(System.currentTimeMillis() + 2000);//2秒后推送
                        ln.setExtras(key_value);
                        JPushInterface.addLocalNotification(gContext.getApplicationContext(), ln);

                        HomeActivity homeActivity = AppManager.getAppManager().getActivity(HomeActivity.class);
                        if (homeActivity != null) {
                            HomeTabModel homeTabModel = new HomeTabModel();
                            homeTabModel.setTabIsShow(true);
                            // Empty tab data shows a plain marker on tab four rather than a count.
                            // The "my" fragment receives "2".
                            homeTabModel.setTabData("");
                            homeTabModel.setDataForSource("JPUSH_DATA_TYPE");
                            homeActivity.setTabMessageTip(R.string.tab_four, JSON.toJSONString(homeTabModel));

                            //Transfer data to the "my" tab
                            homeActivity.transferFragmentMessage(homeActivity.getString(R.string.tab_four),
                                    "MY_FRAGMENT_NOTIFICATION_CODE", "2");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case JpushKey.LEVEL_PUSH_MESSAGE:
                //Rating push notifications
                try {
                    // Same flow as the badge case, but only "message" is required. The String
                    // overload of cacheMessage builds the stored model.
                    final JSONObject jsonObject = new JSONObject(key_value);
                    if (jsonObject.has("message")) {
                        String message = jsonObject.getString("message");
                        PushMessageManager.cacheMessage(message, PushMessageManager.LEVEL_TYPE);

                        // Posted unconditionally, with no foreground check and no popup.
                        JPushLocalNotification ln = new JPushLocalNotification();
                        ln.setTitle("您有新消息");
                        ln.setContent(message);
                        ln.setNotificationId(JpushKey.DEFAULT_CIRCLE_ESSAY_PUSH_MESSAGE);
                        ln.setBroadcastTime(System.currentTimeMillis() + 2000);//2秒后推送
                        ln.setExtras(key_value);
                        JPushInterface.addLocalNotification(gContext.getApplicationContext(), ln);

                        HomeActivity homeActivity = AppManager.getAppManager().getActivity(HomeActivity.class);
                        if (homeActivity != null) {
                            HomeTabModel homeTabModel = new HomeTabModel();
                            homeTabModel.setTabIsShow(true);
                            homeTabModel.setTabData("");
                            homeTabModel.setDataForSource("JPUSH_DATA_TYPE");
                            homeActivity.setTabMessageTip(R.string.tab_four, JSON.toJSONString(homeTabModel));

                            //Transfer data to the "my" tab
                            homeActivity.transferFragmentMessage(homeActivity.getString(R.string.tab_four),
                                    "MY_FRAGMENT_NOTIFICATION_CODE", "2");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * The String keys are matched against the custom message text. The int is the local
     * notification ID checked in handleOpenMessage.
     */
    public static final class JpushKey {
        /**
         * Push key of discussion quarters message
         */
        public static final String CUSTOM_CIRCLE_ESSAY_PUSH_MESSAGE = "essayPushMessage";

        /**
         * Push key for Badge activities
         */
        public static final String BADGE_PUSH_MESSAGE = "badgePushMessage";

        /**
         * Key for Rating push
         */
        public static final String LEVEL_PUSH_MESSAGE= "levelPushMessage";

        /**
         * Default notification for discussion
         */
        public static final int DEFAULT_CIRCLE_ESSAY_PUSH_MESSAGE = 100;
    }
}
