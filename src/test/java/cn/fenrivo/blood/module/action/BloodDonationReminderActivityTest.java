/*
 * Exercises the donation reminder screens for a signed-in user: setting a reminder from the
 * interval screen, the day countdown, postponing and cancelling, and the alarms AlarmUtils
 * schedules. Reminders are kept in the cache database under IntervalViewModel's type and key.
 * Several tests seed that record directly and then open the reminder screen over the home
 * activity. Alarms are found by trigger time through Robolectric's ShadowAlarmManager, and firing
 * one runs the app's receiver as the phone's clock would. The last two tests check that the daily
 * interval check keeps its broadcast pending until its network answers arrive, whether they
 * succeed or fail.
 */
package cn.fenrivo.blood.module.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import cn.fenrivo.blood.R;
import com.bigkoo.pickerview.TimePickerView;
import host.ServedTest;
import cn.fenrivo.blood.broadcast.AlarmReceiver;
import cn.fenrivo.blood.common.AlarmUtils;
import cn.fenrivo.blood.dao.IntervalDao;
import cn.fenrivo.blood.model.base.URLs;
import cn.fenrivo.blood.module.home.HomeActivity;
import com.welvavik.lib.db.AppDBInfo;

public class BloodDonationReminderActivityTest extends ServedTest {
    /**
     * One day in milliseconds; every due day and alarm window here is built from it.
     */
    private static final long DAY = 86400000L;

    @Test
    public void aDonorSetsAWholeBloodReminderSeesTheCountdownAndIsRemindedTheDayBefore() throws Exception {
        login("13700000001");
        inCity("上海");
        tap(shown(services(), "献血提醒"));
        BloodDonationReminderActivity reminders = next(BloodDonationReminderActivity.class);
        tap(shown(reminders, "赶快给自己设置一个提醒吧"));   // the whole blood card comes first
        Intent setting = started(IntervalActivity.class);
        // before and after bracket the moment the interval screen takes today as the last
        // donation, so the alarm window below allows for the clock moving during setup.
        long before = System.currentTimeMillis();
        IntervalActivity interval = open(setting);
        long after = System.currentTimeMillis();
        tap(shown(interval, "全血"));   // last donated whole blood, today
        tap(shown(interval, "设置提醒"));
        returnTo(reminders, setting, interval);
        assertNotNull("180 days after whole blood", shown(reminders, "180天"));
        assertNotNull(shown(reminders, "后就要到啦"));

        // Whole blood falls due 180 days after today and the alarm is set a day earlier, so its
        // trigger must lie between 179 days after before and 179 days after after.
        ShadowAlarmManager.ScheduledAlarm alarm = alarmBetween(before + 179 * DAY, after + 179 * DAY);
        assertNotNull("a day before the due day", alarm);
        long fired = System.currentTimeMillis();
        shadowOf(alarms()).fireAlarm(alarm);   // the phone's clock gets there
        answered();
        NotificationManager notes = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notes).getAllNotifications().get(0);
        assertEquals("您设置的献血提醒时间快到啦，请注意饮食健康哦", shadowOf(shown).getContentText().toString());
        // Once the alarm has fired, the next reminder is set a day later, so an alarm lies about
        // one day after the firing moment.
        assertNotNull("and again a day later", alarmBetween(fired + DAY, System.currentTimeMillis() + DAY));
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
        // A day and a half left shows as 2 days, so a part day rounds up. The whole blood
        // reminder, an hour past due, shows the due message instead of a count.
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
        long due = AppDBInfo.getCacheDB().getData(IntervalViewModel.INTERVAL_VIEWMODEL_DB_TYPE,
                IntervalViewModel.INTERVAL_VIEWMODEL_DB_KEY, BloodDonationReminderCache.class).getBloodWholeDonationDate();
        // The new due day is a day from the moment of choosing, so it lies between a day after now
        // and a day after the current clock.
        assertTrue("a day from the choice", due >= now + DAY && due <= System.currentTimeMillis() + DAY);
        // The reminder alarm sits exactly one day before the saved due day.
        assertNotNull("reminded a day before", alarmBetween(due - DAY, due - DAY));
    }

    @Test
    public void cancellingTheWholeBloodReminderLeavesThePlateletOne() throws Exception {
        login("13700000005");
        long now = System.currentTimeMillis();
        BloodDonationReminderCache set = new BloodDonationReminderCache();   // as the setting screen keeps it
        set.setData(BloodDonationReminderCache.WHOLE_BLOOD, now + 100 * DAY, now - 80 * DAY);
        set.setLastBloodWholeDonationTime(now - 80 * DAY);
        set.setData(BloodDonationReminderCache.CONSTITUENT, now + 20 * DAY, now - 80 * DAY);
        set.setLastBloodSingleDonationTime(now - 80 * DAY);
        set.setBloodDonationType(BloodDonationReminderCache.ALL);
        AppDBInfo.getCacheDB().setData(IntervalViewModel.INTERVAL_VIEWMODEL_DB_TYPE, IntervalViewModel.INTERVAL_VIEWMODEL_DB_KEY, set);
        // Each alarm is set a day before its due day (99 and 19 days), matching what the setting
        // screen would have scheduled.
        new AlarmUtils().setIntervalReminder(AlarmUtils.ALARM_INTERVAL_WHOLE, now + 99 * DAY);   // and its alarms
        new AlarmUtils().setIntervalReminder(AlarmUtils.ALARM_INTERVAL_COMPONENT, now + 19 * DAY);
        open(new Intent(app, HomeActivity.class));
        BloodDonationReminderActivity.startBloodDonationReminderActivity(set);
        BloodDonationReminderActivity reminders = next(BloodDonationReminderActivity.class);

        ArrayList<View> bell = new ArrayList<>();
        // The bell is searched by content description only inside the whole blood card, so the
        // platelet card's bell cannot be picked.
        reminders.findViewById(R.id.whole_blood_progress_layout).findViewsWithText(bell, "提醒", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tap(bell.get(0));
        Intent confirming = startedNow(ConfirmReminderActivity.class);
        ConfirmReminderActivity confirm = open(confirming);
        tap(shown(confirm, "取消提醒"));
        tap(onTop("是"));
        returnTo(reminders, confirming, confirm);
        // The whole blood card falls back to its empty prompt while the platelet card still counts
        // 20 days. The alarms below are matched at exact trigger times.
        assertNotNull(shown(reminders, "您还没有添加提醒"));
        assertNotNull(shown(reminders, "20天"));
        assertEquals("the whole blood alarm is gone", null, alarmBetween(now + 99 * DAY, now + 99 * DAY));
        assertNotNull("the platelet one stays", alarmBetween(now + 19 * DAY, now + 19 * DAY));
    }

    @Test
    public void aPlateletDonationPickedOnTheWheelsAYearBackIsDueTomorrowAndRemindedAtOnce() throws Exception {
        login("13700000007");
        inCity("上海");
        tap(shown(services(), "献血提醒"));
        BloodDonationReminderActivity reminders = next(BloodDonationReminderActivity.class);
        ArrayList<View> setUp = new ArrayList<>();
        // Both empty cards carry this prompt, so all matches are collected and the second one is
        // taken.
        reminders.getWindow().getDecorView().findViewsWithText(setUp, "赶快给自己设置一个提醒吧", View.FIND_VIEWS_WITH_TEXT);
        tap(setUp.get(1));   // the platelet card
        Intent setting = started(IntervalActivity.class);
        IntervalActivity interval = open(setting);
        tap(shown(interval, new SimpleDateFormat("yyyy-MM-dd").format(new Date())));   // the last donation, today until picked
        // Reflection reaches the view model's date picker because the wheels cannot be scrolled
        // here; setDate then moves them a year back.
        Field model = IntervalActivity.class.getDeclaredField("mViewModel"), picker = IntervalViewModel.class.getDeclaredField("mLastDatePickerView");
        model.setAccessible(true);
        picker.setAccessible(true);
        Calendar yearAgo = Calendar.getInstance();
        yearAgo.add(Calendar.YEAR, -1);
        ((TimePickerView) picker.get(model.get(interval))).setDate(yearAgo);
        // picked is the lower bound of the alarm window. A platelet due day a year past is clamped
        // to tomorrow, so its day-before reminder falls at the moment of setting.
        long picked = System.currentTimeMillis();
        tap(onTop("完成"));
        tap(shown(interval, "设置提醒"));
        returnTo(reminders, setting, interval);
        assertNotNull("long past: due from tomorrow", shown(reminders, "1天"));
        assertNotNull("reminded at once, a day before", alarmBetween(picked, System.currentTimeMillis()));
    }

    @Test
    public void theDailyIntervalCheckHoldsItsAlarmUntilTheRecordsAndAppointmentsHaveAnswered() throws Exception {
        // intervalCheck returns the future of the held broadcast, which completes only when the
        // receiver finishes.
        ListenableFuture<?> done = intervalCheck();
        waitUntil(done::isDone);
        assertTrue("and let go once they came", done.isDone());
    }

    @Test
    public void theDailyIntervalCheckLetsItsAlarmGoWhenTheRecordsCannotBeHad() throws Exception {
        String records = URLs.GET_BLOOD_ALL_RECORD;
        // Points the shared static records URL at a path answered with 404, so the check must also
        // let go on failure. The finally block restores the URL for later tests.
        URLs.GET_BLOOD_ALL_RECORD = backend.url() + "/v2/stations/donors/none^isToken";   // answered 404
        try {
            ListenableFuture<?> done = intervalCheck();
            waitUntil(done::isDone);
            assertTrue("let go once both had answered", done.isDone());
        } finally {
            URLs.GET_BLOOD_ALL_RECORD = records;
        }
    }

    /** The daily interval check's alarm rings for a signed-in donor; the future of its held broadcast. */
    private ListenableFuture<?> intervalCheck() throws Exception {
        login("13700000009");
        inCity("上海");
        IntervalDao interval = new IntervalDao();   // as the my tab keeps the last donation
        interval.saveDate("2026-01-02");
        interval.saveType("全血");
        long now = System.currentTimeMillis();
        // Schedules the daily alarm; the two-day window below finds it whatever the current hour.
        new AlarmUtils().setIntervalAlarm(app);
        // The first receiver registered for the alarm action is the one whose pending result is
        // tracked.
        BroadcastReceiver receiver = shadowOf(app).getReceiversForIntent(new Intent(AlarmReceiver.ACTION_ALARM)).get(0);
        shadowOf(alarms()).fireAlarm(alarmBetween(now, now + 2 * DAY));   // 8:00, the phone's clock gets there
        answered();
        // wentAsync shows the receiver called goAsync, so its PendingResult stays open until
        // finish is called, and only then does the future complete.
        assertTrue("the app is kept running for the answers", shadowOf(receiver).wentAsync());
        return shadowOf(shadowOf(receiver).getOriginalPendingResult()).getFuture();
    }

    private AlarmManager alarms() {
        return (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    }

    /** An alarm set for a time from..to, or null. */
    private ShadowAlarmManager.ScheduledAlarm alarmBetween(long from, long to) {
        // Returns the first alarm, in the shadow's order, whose trigger lies in the inclusive
        // window; equal from and to match one exact time.
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(alarms()).getScheduledAlarms())
            if (a.getTriggerAtMs() >= from && a.getTriggerAtMs() <= to) return a;
        return null;
    }
}
