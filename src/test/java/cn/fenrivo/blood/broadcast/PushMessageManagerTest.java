/*
 * Checks the message store by kind. Cached messages are kept newest first, each with a title, a
 * time and an icon chosen by kind. Each kind counts unread messages until its count is reset, and
 * saving a list back keeps the read flags without changing the count. Removing one kind leaves the
 * others in place.
 */
package cn.fenrivo.blood.broadcast;

import static cn.fenrivo.blood.broadcast.PushMessageManager.BLOOD_DONATION_REMINDER_TYPE;
import static cn.fenrivo.blood.broadcast.PushMessageManager.MEDAL_TYPE;
import static cn.fenrivo.blood.broadcast.PushMessageManager.TIPS_TYPE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.MessageNotificationModel;
import host.ServedTest;

public class PushMessageManagerTest extends ServedTest {

    private static List<String> contents(String type) {
        List<String> out = new ArrayList<>();
        // The for-each throws NullPointerException when the kind has no list, so this is called
        // only for kinds that hold messages.
        for (MessageNotificationModel m : PushMessageManager.getMessageNotificationModelMessage(type)) out.add(m.getContent());
        return out;
    }

    @Test
    public void eachKindKeepsItsMessagesNewestFirstAndCountsThemUntilRead() {
        // A kind that was never cached gives null, not an empty list, and a count of zero.
        assertNull(PushMessageManager.getMessageNotificationModelMessage(TIPS_TYPE));
        assertEquals(0, PushMessageManager.getReadCount(TIPS_TYPE));

        PushMessageManager.cacheMessage("第一条", BLOOD_DONATION_REMINDER_TYPE);
        PushMessageManager.cacheMessage("小贴士", TIPS_TYPE);
        PushMessageManager.cacheMessage("第二条", BLOOD_DONATION_REMINDER_TYPE);
        // The later message comes first, and the tip stays out of the reminder list.
        assertEquals(Arrays.asList("第二条", "第一条"), contents(BLOOD_DONATION_REMINDER_TYPE));
        assertEquals(2, PushMessageManager.getReadCount(BLOOD_DONATION_REMINDER_TYPE));
        assertEquals(1, PushMessageManager.getReadCount(TIPS_TYPE));
        assertEquals(0, PushMessageManager.getReadCount(MEDAL_TYPE));
        // Index 1 is the oldest reminder, the first one cached.
        MessageNotificationModel reminder = PushMessageManager.getMessageNotificationModelMessage(BLOOD_DONATION_REMINDER_TYPE).get(1);
        assertEquals("通知", reminder.getTitle());
        assertEquals(BLOOD_DONATION_REMINDER_TYPE, reminder.getDataType());
        assertTrue(reminder.getCreateTime() > 0);
        assertEquals("a reminder has its own icon", R.drawable.core_message_interval, reminder.getNotificationDrawableId());
        assertEquals(R.drawable.core_message_system,
                PushMessageManager.getMessageNotificationModelMessage(TIPS_TYPE).get(0).getNotificationDrawableId());

        // Resetting the count keeps the stored messages, as the size check that follows shows.
        PushMessageManager.removeReadCount(BLOOD_DONATION_REMINDER_TYPE);
        assertEquals("reading resets the count only", 0, PushMessageManager.getReadCount(BLOOD_DONATION_REMINDER_TYPE));
        assertEquals(2, contents(BLOOD_DONATION_REMINDER_TYPE).size());
        // A new message starts the count again from zero and goes to the front of the list.
        PushMessageManager.cacheMessage("第三条", BLOOD_DONATION_REMINDER_TYPE);
        assertEquals(1, PushMessageManager.getReadCount(BLOOD_DONATION_REMINDER_TYPE));
        assertEquals("第三条", contents(BLOOD_DONATION_REMINDER_TYPE).get(0));

        ArrayList<MessageNotificationModel> read = PushMessageManager.getMessageNotificationModelMessage(BLOOD_DONATION_REMINDER_TYPE);
        for (MessageNotificationModel m : read) m.setRead(true);
        // Saving the marked list back stores the read flags. Index 2 is now the oldest of three
        // messages, and the count staying at 1 shows that read flags do not change it.
        PushMessageManager.updateAllData(read, BLOOD_DONATION_REMINDER_TYPE);
        assertTrue(PushMessageManager.getMessageNotificationModelMessage(BLOOD_DONATION_REMINDER_TYPE).get(2).isRead());
        assertEquals(1, PushMessageManager.getReadCount(BLOOD_DONATION_REMINDER_TYPE));

        // Removing the reminders leaves the tip untouched.
        PushMessageManager.removedata(BLOOD_DONATION_REMINDER_TYPE);
        assertNull(PushMessageManager.getMessageNotificationModelMessage(BLOOD_DONATION_REMINDER_TYPE));
        assertEquals(1, contents(TIPS_TYPE).size());
    }
}
