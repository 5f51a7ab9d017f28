/*
 * Checks that the whole-blood reminder, the platelet reminder and the app's own nudge each set an
 * alarm, and that cancelling one reminder leaves the other two alarms.
 */
package cn.fenrivo.blood.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;

import host.AppTest;

public class AlarmUtilsTest extends AppTest {
    private static final long DAY = 86400000L;

    @Test
    public void theWholeBloodAndPlateletRemindersAndTheAppsOwnNudgeEachKeepTheirAlarm() throws Exception {
        long now = System.currentTimeMillis();
        AlarmUtils alarms = new AlarmUtils();
        alarms.setIntervalReminder(AlarmUtils.ALARM_INTERVAL_WHOLE, now + 100 * DAY);
        alarms.setIntervalReminder(AlarmUtils.ALARM_INTERVAL_COMPONENT, now + 20 * DAY);
        AlarmUtils.autoPush();   // each start of the home screen
        // The two reminders plus the nudge make three scheduled alarms.
        assertEquals(3, scheduled().size());

        alarms.cancelIntervalReminder(AlarmUtils.ALARM_INTERVAL_COMPONENT);
        List<Long> left = new ArrayList<>();
        // Whole days from now: integer division drops the remainder, so 100 days plus a few
        // milliseconds gives 100.
        for (ShadowAlarmManager.ScheduledAlarm a : scheduled()) left.add((a.getTriggerAtMs() - now) / DAY);
        // Sorting with a null comparator uses natural order.
        left.sort(null);
        assertEquals("the nudge in 4 days and the whole blood reminder stay", "[4, 100]", left.toString());
    }

    private List<ShadowAlarmManager.ScheduledAlarm> scheduled() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }
}
