/*
 * Tests the message centre screen NotificationManagementActivity with two kinds of content: local
 * reminders and notices, and circle interactions made by another user. Local messages are raised
 * by calling AlarmReceiver.onReceive directly with an alarm type. They are then read through the
 * first page's list of message kinds and through each kind's MessageNotificationListActivity,
 * while PushMessageManager counts and the IntervalDao red dot are checked alongside. Interactions
 * come from switching logins: one user posts an essay, a second user comments on it and likes it,
 * and the first user then reads the pager's second page. The list and view helpers walk the whole
 * view tree depth-first to reach lists that sit inside the pager's pages.
 */
package cn.fenrivo.blood.module.home.my.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.fenrivo.blood.AdapterCircleTopicBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.broadcast.AlarmReceiver;
import cn.fenrivo.blood.broadcast.PushMessageManager;
import cn.fenrivo.blood.dao.IntervalDao;
import cn.fenrivo.blood.model.CircleMessageModel;
import cn.fenrivo.blood.model.CirclePostModel;
import cn.fenrivo.blood.model.MessageNotificationModel;
import cn.fenrivo.blood.module.circle.CommunicationCircleDetailActivity;
import cn.fenrivo.blood.module.circle.CommunicationCircleListActivity;
import cn.fenrivo.blood.module.circle.CommunicationCircleTopicActivity;
import cn.fenrivo.blood.viewmodel.CircleViewModel;
import host.ServedTest;

public class NotificationsTest extends ServedTest {

    /** The first list on the screen whose adapter is of this class. */
    private static <T> T list(View v, Class<T> adapter) {
        // A RecyclerView matches when its adapter passes isInstance, so an adapter of a subclass
        // matches too; the search returns null when no list matches.
        if (v instanceof RecyclerView && adapter.isInstance(((RecyclerView) v).getAdapter()))
            return adapter.cast(((RecyclerView) v).getAdapter());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T in = list(((ViewGroup) v).getChildAt(i), adapter);
                if (in != null) return in;
            }
        return null;
    }

    private static RecyclerView view(View v, Object adapter) {
        // Finds the RecyclerView holding exactly this adapter object, compared by identity, so
        // rows can be read from a list that was first found only by its adapter.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() == adapter) return (RecyclerView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView in = view(((ViewGroup) v).getChildAt(i), adapter);
                if (in != null) return in;
            }
        return null;
    }

    private static void alarm(int type) {
        // Calling onReceive directly runs the receiver's code at once, with the application
        // context, and no broadcast is sent.
        new AlarmReceiver().onReceive(org.robolectric.RuntimeEnvironment.getApplication(),
                new Intent(AlarmReceiver.ACTION_ALARM).putExtra(AlarmReceiver.EXTRA_ALARM_TYPE, type));
    }

    private NotificationManagementActivity messages() throws Exception {
        NotificationManagementActivity a = open(new Intent(app, NotificationManagementActivity.class));
        View pager = a.findViewById(R.id.notifcation_fragment_viewpager);
        // The pager is measured and laid out by hand at a fixed 720x1280, so that its pages are
        // built before any of their lists are searched.
        pager.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 720, 1280);
        // The screen is returned only after waitUntil sees backend.idleFor(1000) hold.
        waitUntil(() -> backend.idleFor(1000));
        return a;
    }

    @Test
    public void remindersAndNoticesAreCountedByKindAndReadInTheirOwnList() throws Exception {
        login("13600000001");
        // Three alarms are raised. The counts below show that the APP_AUTO_PUSH4 one lands in the
        // system kind, giving 1, and the two interval alarms land in the reminder kind, giving 2.
        alarm(AlarmReceiver.NOTIFY_INTERVAL_WHOLE_SECOND);
        alarm(AlarmReceiver.APP_AUTO_PUSH4);
        alarm(AlarmReceiver.NOTIFY_INTERVAL_COMPONENT_SECOND);

        NotificationManagementActivity center = messages();
        NotificationMessageAdapter kinds = list(center.getWindow().getDecorView(), NotificationMessageAdapter.class);
        // Kind 0 is the system notices and kind 1 is the blood donation reminders.
        MessageNotificationModel system = kinds.getData().get(0), reminders = kinds.getData().get(1);
        assertEquals("今日献血大总管", system.getTitle());
        assertEquals("相见不如怀念，但你的朋友们都很想你哦！", system.getContent());
        assertEquals("1", system.getReadCountStr());
        assertEquals("献血提醒小管家", reminders.getTitle());
        assertEquals("2", reminders.getReadCountStr());

        ((ViewGroup) row(view(center.getWindow().getDecorView(), kinds), 1)).getChildAt(1).performClick();
        // Child 1 of the reminder row opens that kind's list. Once the list is shown, its messages
        // count as read: the reminder count drops to 0 and the red dot clears, while the tips kind
        // keeps its 1.
        MessageNotificationListActivity list = open(started(MessageNotificationListActivity.class));
        NotificationMessageAdapter rows = (NotificationMessageAdapter) ((RecyclerView) list.findViewById(R.id.recycle_view)).getAdapter();
        assertEquals(2, rows.getData().size());
        assertEquals("您设置的献血提醒时间到啦，赶快来看看吧。", rows.getData().get(0).getContent());
        assertEquals("read once listed", 0, PushMessageManager.getReadCount(PushMessageManager.BLOOD_DONATION_REMINDER_TYPE));
        assertEquals(true, PushMessageManager.getMessageNotificationModelMessage(PushMessageManager.BLOOD_DONATION_REMINDER_TYPE).get(0).isRead());
        assertFalse("the red dot goes", new IntervalDao().isNewMessage());
        assertEquals(1, PushMessageManager.getReadCount(PushMessageManager.TIPS_TYPE));

        ((View) list.findViewById(R.id.include_header_right).getParent()).performClick();
        // Clearing the list with 清空 leaves the store returning null for that kind, not an empty
        // list.
        assertNull("清空 empties the list", PushMessageManager.getMessageNotificationModelMessage(PushMessageManager.BLOOD_DONATION_REMINDER_TYPE));

        ((ViewGroup) row(view(center.getWindow().getDecorView(), kinds), 0)).getChildAt(1).performClick();
        // The notices list, opened from kind 0, is checked and cleared in the same way.
        MessageNotificationListActivity notices = open(started(MessageNotificationListActivity.class));
        assertEquals("相见不如怀念，但你的朋友们都很想你哦！",
                ((NotificationMessageAdapter) ((RecyclerView) notices.findViewById(R.id.recycle_view)).getAdapter()).getData().get(0).getContent());
        ((View) notices.findViewById(R.id.include_header_right).getParent()).performClick();
        assertNull("清空 empties the tips too", PushMessageManager.getMessageNotificationModelMessage(PushMessageManager.TIPS_TYPE));
    }

    @Test
    public void aLikeAndACommentOnMyEssayReachMyInteractions() throws Exception {
        login("13600000002");
        // The essay is posted through CircleViewModel under the first login, with topic id 3,
        // without going through any screen.
        CircleViewModel poster = new CircleViewModel(app);
        CirclePostModel essay = new CirclePostModel();
        essay.setTopicId(3L);
        essay.setContent("今天在献血屋值班");
        served(() -> poster.postCreateEssay(essay));

        // A second user now finds the essay through the topic screens, so the interactions that
        // follow come from someone other than the author.
        login("13600000003");
        CommunicationCircleTopicActivity topics = open(new Intent(app, CommunicationCircleTopicActivity.class));
        // The test expects the essay at row 1 of the topic list opened from row 2, and checks its
        // text there.
        row((RecyclerView) topics.findViewById(R.id.id_circle_topic_more_rv), 2).performClick();
        CommunicationCircleListActivity topic = open(started(CommunicationCircleListActivity.class));
        RecyclerView essays = (RecyclerView) topic.findViewById(R.id.id_recyclerview);
        TextView text = ((AdapterCircleTopicBinding) DataBindingUtil.getBinding(row(essays, 1))).idContentText;
        assertEquals("今天在献血屋值班", text.getText().toString().trim());
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        // Clicking the first ClickableSpan in the content text is what opens the essay detail,
        // which started then picks up.
        Activity detail = open(started(CommunicationCircleDetailActivity.class));
        ((EditText) detail.findViewById(R.id.id_comment_ed)).setText("辛苦了");
        // Child 1 of the comment bar sends 辛苦了. After that, the like control in the detail
        // adapter's header binding is tapped.
        served(() -> ((ViewGroup) detail.findViewById(R.id.id_comment_ll)).getChildAt(1).performClick());
        served(() -> ((cn.fenrivo.blood.CommunicationCircleDetailHeaderActivityBinding) DataBindingUtil.getBinding(
                ((cn.fenrivo.blood.module.circle.CommunicationCircleDetailAdapter) ((RecyclerView) detail.findViewById(R.id.id_recyclerview))
                        .getAdapter()).getHeaderLayout().getChildAt(0))).idToZanLl.performClick());

        // Logging back in as the author lets the test read the interactions that the essay
        // received.
        login("13600000002");
        NotificationManagementActivity center = messages();
        ((ViewPager) center.findViewById(R.id.notifcation_fragment_viewpager)).setCurrentItem(1, false);
        // Pager page 1 holds the interactions, and setCurrentItem with no smooth scroll switches
        // to it at once, before the same idle wait.
        waitUntil(() -> backend.idleFor(1000));
        CommunicationCircleNotificationFragmentAdapter interactions =
                list(center.getWindow().getDecorView(), CommunicationCircleNotificationFragmentAdapter.class);
        List<String> got = new ArrayList<>();
        // Each interaction is flattened to sender|type|comment so that order and kind can be
        // compared in one list. The like has type 1 and no comment text, so it shows as null.
        for (CircleMessageModel m : interactions.getData()) got.add(m.getSenderName() + "|" + m.getType() + "|" + m.getCommentContent());
        assertEquals("newest first", Arrays.asList("献血者0003|1|null", "献血者0003|0|辛苦了"), got);
        // The older item, the comment, also carries the text of the essay it was made on.
        assertEquals("今天在献血屋值班", interactions.getData().get(1).getEssayContent());
    }
}
