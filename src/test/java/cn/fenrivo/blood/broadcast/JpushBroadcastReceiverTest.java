/*
 * Feeds push broadcasts to the app the way the push SDK's receiver gets them, then checks what
 * follows. Badge messages are stored by kind and shown two seconds later as a notification that
 * opens the app. A plain notification opens the screen it names, with its title and text. A
 * comment push reaches the circle message list, and badge pushes without a badge are dropped.
 * Notifications are read from Robolectric's shadow notification manager and tapped by sending
 * their content intents.
 */
package cn.fenrivo.blood.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;

import java.util.List;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.CircleMessageModel;
import cn.fenrivo.blood.model.MessageNotificationModel;
import cn.fenrivo.blood.module.home.my.notification.CircleMessageListActivity;
import cn.fenrivo.blood.module.home.my.notification.CommunicationCircleNotificationFragmentAdapter;
import cn.fenrivo.blood.module.main.FirstActivity;
import cn.fenrivo.blood.view.JPushReceiverActivity;
import cn.jpush.android.service.PushReceiver;
import host.ServedTest;

public class JpushBroadcastReceiverTest extends ServedTest {

    /** What the push server sends to this phone, as the SDK's receiver gets it. */
    private void push(String... kv) throws Exception {
        // Naming the package limits the broadcast to this app's receivers.
        Intent push = new Intent(PushReceiver.ACTION_PUSH).setPackage(app.getPackageName());
        // Arguments come as key/value pairs, so an odd count would throw
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < kv.length; i += 2) push.putExtra(kv[i], kv[i + 1]);
        app.sendBroadcast(push);
        // Settling runs the receiver and the work it posts before the test looks at the results.
        settle();
    }

    private List<Notification> shown() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The user taps the notification. */
    private void tap(Notification n) throws Exception {
        // Sending the content PendingIntent is what a tap on the notification does.
        n.contentIntent.send();
        settle();
    }

    @Test
    public void aBadgeMessageIsKeptAndItsNotificationOpensTheApp() throws Exception {
        push("message", "badgePushMessage", "extras", "{\"message\":\"恭喜你获得了收藏达人勋章\",\"badgeId\":2}");
        List<MessageNotificationModel> kept = PushMessageManager.getMessageNotificationModelMessage(PushMessageManager.MEDAL_TYPE);
        assertEquals("恭喜你获得了收藏达人勋章", kept.get(0).getContent());
        assertEquals(2, kept.get(0).getNotificationId());
        // One stored message leaves one unread message counted for the medal kind.
        assertEquals(1, PushMessageManager.getReadCount(PushMessageManager.MEDAL_TYPE));

        assertTrue("shown two seconds later", shown().isEmpty());
        // At 2100 ms the clock is just past the two-second delay, so the notification exists only
        // from here on.
        passTime(2100);
        Notification n = shown().get(0);
        assertEquals("您有新消息", shadowOf(n).getContentTitle().toString());
        assertEquals("恭喜你获得了收藏达人勋章", shadowOf(n).getContentText().toString());

        tap(n);
        Intent opened = started(FirstActivity.class);
        // The app opens at its first screen with a key telling it to show the circle messages.
        assertEquals(JpushBroadcastReceiver.COMMUNICATION_CIRCLE_MESSAGE, opened.getStringExtra("STATE_INTENT_KEY"));
    }

    @Test
    public void aNotificationOpensTheScreenItNamesWithItsText() throws Exception {
        // The activity extra names the screen the notification opens, and the title and alert
        // become that screen's texts.
        push("id", "7", "title", "献血提醒", "alert", "您的献血间隔期已过，可以预约献血了", "extras", "{}",
                PushReceiver.ACTIVITY, JPushReceiverActivity.class.getName());
        Notification n = shown().get(0);
        assertEquals("献血提醒", shadowOf(n).getContentTitle().toString());

        tap(n);
        JPushReceiverActivity screen = open(started(JPushReceiverActivity.class));
        assertEquals("献血提醒", ((TextView) screen.findViewById(R.id.activity_context_title)).getText().toString());
        assertEquals("您的献血间隔期已过，可以预约献血了",
                ((TextView) screen.findViewById(R.id.activity_context_msg)).getText().toString());
        // The header's back control finishes the screen.
        screen.findViewById(R.id.header_go_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCommentOnMyEssayReachesMyInteractions() throws Exception {
        push("message", "essayPushMessage", "extras", "{\"id\":9,\"type\":0,\"essayId\":1,\"essayContent\":\"今天第一次献血\","
                + "\"commentContent\":\"加油！\",\"senderName\":\"王磊\"}");
        CircleMessageListActivity list = open(new Intent(app, CircleMessageListActivity.class));
        // The first row of the list's adapter holds the pushed comment, with its sender, its text
        // and the essay it is on.
        CircleMessageModel m = ((CommunicationCircleNotificationFragmentAdapter) ((RecyclerView) list.findViewById(R.id.id_recyclerview))
                .getAdapter()).getData().get(0);
        assertEquals("王磊|加油！|今天第一次献血", m.getSenderName() + "|" + m.getCommentContent() + "|" + m.getEssayContent());
    }

    @Test
    public void aBadgeMessageWithoutItsBadgeIsDropped() throws Exception {
        push("message", "badgePushMessage", "extras", "{\"message\":\"恭喜你获得了勋章\"}");
        // An empty extras string is dropped in the same way as extras without a badge id.
        push("message", "badgePushMessage", "extras", "");
        passTime(2100);
        // Nothing was kept, so the kind has no list at all rather than an empty one.
        assertNull(PushMessageManager.getMessageNotificationModelMessage(PushMessageManager.MEDAL_TYPE));
        assertTrue(shown().isEmpty());
    }
}
