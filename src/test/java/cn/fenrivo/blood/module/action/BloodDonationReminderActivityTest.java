package cn.fenrivo.blood.module.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import cn.fenrivo.blood.SignedInTest;
import cn.fenrivo.blood.module.home.HomeActivity;
import com.welvavik.lib.db.AppDBInfo;

public class BloodDonationReminderActivityTest extends SignedInTest {
    private static final long DAY = 86400000L;

    @Test
    public void aDonorSetsAWholeBloodReminderSeesTheCountdownAndIsRemindedTheDayBefore() throws Exception {
        login("13700000001");
        inCity("上海");
        tap(shown(services(), "献血提醒"));
        BloodDonationReminderActivity reminders = next(BloodDonationReminderActivity.class);
        tap(shown(reminders, "赶快给自己设置一个提醒吧"));   // the whole blood card comes first
        Intent setting = started(IntervalActivity.class);
        IntervalActivity interval = open(setting);
        long lastDonation = System.currentTimeMillis();
        tap(shown(interval, "全血"));   // last donated whole blood, today
        tap(shown(interval, "设置提醒"));
        returnTo(reminders, setting, interval);
        assertNotNull("180 days after whole blood", shown(reminders, "180天"));
        assertNotNull(shown(reminders, "后就要到啦"));

        ShadowAlarmManager.ScheduledAlarm alarm = alarmAt(lastDonation + 179 * DAY);
        assertNotNull("a day before the due day", alarm);
        shadowOf(alarms()).fireAlarm(alarm);   // the phone's clock gets there
        answered();
        NotificationManager notes = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notes).getAllNotifications().get(0);
        assertEquals("您设置的献血提醒时间快到啦，请注意饮食健康哦", shadowOf(shown).getContentText().toString());
        assertNotNull("and again a day later", alarmAt(System.currentTimeMillis() + DAY));
    }

    @Test
    public void aPartDayCountsAsADayAndAnOverdueReminderCanBePostponed() throws Exception {
        login("13700000003");
        long now = System.currentTimeMillis();
        BloodDonationReminderCache set = new BloodDonationReminderCache();   // as the setting screen keeps it
        set.setBloodDonationType(BloodDonationReminderCache.ALL);
        set.setLastBloodWholeDonationTime(now - 181 * DAY);
        set.setData(BloodDonationReminderCache.WHOLE_BLOOD, now - 3600000L, now - 181 * DAY);   // an hour overdue
        set.setLastBloodSingleDonationTime(now - 12 * DAY);
        set.setData(BloodDonationReminderCache.CONSTITUENT, now + 36 * 3600000L, now - 12 * DAY);   // a day and a half left
        set.setBloodDonationType(BloodDonationReminderCache.ALL);
        AppDBInfo.getCacheDB().setData(IntervalViewModel.INTERVAL_VIEWMODEL_DB_TYPE, IntervalViewModel.INTERVAL_VIEWMODEL_DB_KEY, set);
        open(new Intent(app, HomeActivity.class));
        BloodDonationReminderActivity.startBloodDonationReminderActivity(set);
        BloodDonationReminderActivity reminders = next(BloodDonationReminderActivity.class);
        assertNotNull(shown(reminders, "2天"));
        assertNotNull(shown(reminders, "提醒的时间到了"));

        tap(shown(reminders, "推迟提醒"));
        Intent later = startedNow(PostponeReminderActivity.class);
        PostponeReminderActivity postpone = open(later);
        tap(shown(postpone, "选择推迟天数"));
        tap(onTop("完成"));   // the first choice: a day
        tap(shown(postpone, "推迟提醒"));
        returnTo(reminders, later, postpone);
        assertNotNull("due again tomorrow", shown(reminders, "1天"));
        assertEquals(null, shown(reminders, "提醒的时间到了"));
        assertNotNull("reminded a day before", alarmAt(now));
    }

    private AlarmManager alarms() {
        return (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    }

    /** The alarm set for that time (to the minute), or null. */
    private ShadowAlarmManager.ScheduledAlarm alarmAt(long time) {
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(alarms()).getScheduledAlarms())
            if (Math.abs(a.getTriggerAtMs() - time) < 60000) return a;
        return null;
    }
}
