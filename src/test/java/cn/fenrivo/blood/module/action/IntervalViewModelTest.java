/*
 * Checks how IntervalViewModel works out the next donation day and how it fills and keeps the
 * reminder record in the cache database. The first test feeds last donation dates through the
 * setter the setting screen uses and reads back the derived day. The second certifies a user as a
 * donor over the backend, then calls isBloodDonor several times. After each call it inspects the
 * cached record, the reminder screen that opens, and how often the server's interval endpoint was
 * asked.
 */
package cn.fenrivo.blood.module.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.welvavik.lib.db.AppDBInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import host.ServedTest;
import cn.fenrivo.blood.viewmodel.BloodApproveViewModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;

public class IntervalViewModelTest extends ServedTest {
    private static final long DAY = 86400000L;

    @Test
    public void theNextDayIsTheLastDonationPlusTheRemindedKindsIntervalButNeverBeforeTomorrow() throws Exception {
        login("13700000002");
        IntervalViewModel vm = new IntervalViewModel(app);
        long now = System.currentTimeMillis();
        vm.setBloodDonationTag(BloodDonationReminderCache.WHOLE_BLOOD);   // last time: whole blood

        // Ten days ago plus 180 days for whole blood, or plus 90 for platelets: the interval
        // follows the reminded kind, not the last kind donated.
        assertEquals("whole blood again", now - 10 * DAY + 180 * DAY, nextDay(vm, BloodDonationReminderCache.WHOLE_BLOOD, now - 10 * DAY));
        assertEquals("platelets", now - 10 * DAY + 90 * DAY, nextDay(vm, BloodDonationReminderCache.CONSTITUENT, now - 10 * DAY));
        // Four hundred days back is long past, so the day is clamped to a day after now; the
        // window allows for time passing during the call.
        long tomorrow = nextDay(vm, BloodDonationReminderCache.WHOLE_BLOOD, now - 400 * DAY);
        assertTrue("long due: tomorrow", tomorrow >= now + DAY && tomorrow <= System.currentTimeMillis() + DAY);
    }

    @Test
    public void aDonorsReminderIsFilledFromTheLastDonationOnceThenKeptAsTheDonorSetIt() throws Exception {
        login("13800138000");
        certifyAsDonor();
        IntervalViewModel vm = new IntervalViewModel(app);
        // The callback is ignored. What is checked is the reminder screen it starts and the record
        // it caches.
        vm.isBloodDonor(isDonor -> {
        });
        next(BloodDonationReminderActivity.class);
        BloodDonationReminderCache cache = cached();
        // The backend's last whole blood donation for this donor, parsed at local midnight; both
        // due days are counted from it.
        long lastDonation = new SimpleDateFormat("yyyy-MM-dd").parse("2025-10-12").getTime();   // whole blood
        assertEquals(lastDonation + 180 * DAY, cache.getBloodWholeDonationDate());
        assertEquals(lastDonation + 90 * DAY, cache.getBloodSingleDonationDate());
        assertTrue(cache.isCertificationUser() && cache.isAutomaticrWholeRemind() && cache.isAutomaticrSingleRemind());

        cache.setBloodWholeDonationDate(lastDonation + 200 * DAY);   // postponed by the donor
        AppDBInfo.getCacheDB().setData(IntervalViewModel.INTERVAL_VIEWMODEL_DB_TYPE, IntervalViewModel.INTERVAL_VIEWMODEL_DB_KEY, cache);
        vm.isBloodDonor(isDonor -> {
        });
        next(BloodDonationReminderActivity.class);
        // With a due day moved by hand and no newer donation on record, the second call keeps the
        // donor's value instead of recomputing it.
        assertEquals("no newer donation: kept", lastDonation + 200 * DAY, cached().getBloodWholeDonationDate());

        cache = cached();
        cache.setAutomaticrWholeRemind(false);
        cache.setAutomaticrSingleRemind(false);
        AppDBInfo.getCacheDB().setData(IntervalViewModel.INTERVAL_VIEWMODEL_DB_TYPE, IntervalViewModel.INTERVAL_VIEWMODEL_DB_KEY, cache);
        // Interval requests seen so far, so the call below can be shown to add none.
        int asked = count("countIntervalPeriod");
        vm.isBloodDonor(isDonor -> {
        });
        Intent both = startedNow(BloodDonationReminderActivity.class);
        assertEquals("both kinds shown", "3", new Gson().fromJson(both.getStringExtra(
                BloodDonationReminderActivity.START_BLOOD_DONATION_REMINDER_ACTIVITY_DATA), BloodDonationReminderCache.class).getBloodDonationType());
        assertEquals("no automatic reminders: the server is not asked", asked, count("countIntervalPeriod"));
    }

    private static BloodDonationReminderCache cached() {
        return AppDBInfo.getCacheDB().getData(IntervalViewModel.INTERVAL_VIEWMODEL_DB_TYPE, IntervalViewModel.INTERVAL_VIEWMODEL_DB_KEY, BloodDonationReminderCache.class);
    }

    /** Links the user to the donor records of the phone, as the blood query page does by phone code. */
    private void certifyAsDonor() throws Exception {
        UserViewModel user = new UserViewModel(app);
        user.obsUserModel.get().userName = "王磊";
        user.obsUserModel.get().userIdentityCard = "310101199003071230";
        user.obsUserPhone.set("13800138000");
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);   // a new code only a minute after the login's
        user.sendVerifyCode();
        // Two messages to this phone, one from login and one from here, must have been sent before
        // the latest code is read.
        waitUntil(() -> smsCode("13800138000") != null && count("SMS to 13800138000") == 2);
        user.obsVerifyCode.set(smsCode("13800138000"));
        BloodApproveViewModel approve = new BloodApproveViewModel(app);
        List<String> told = new ArrayList<>();
        // Both callbacks record their message, so the wait below ends only when the success
        // message appears.
        approve.setActionListener(new IactionListener<String>() {
            @Override
            public void successCallback(String s) {
                told.add(s);
            }

            @Override
            public void failCallback(String s) {
                told.add(s);
            }
        });
        approve.certificate2(user);
        waitUntil(() -> told.contains(BloodApproveViewModel.CERTIFICATE_SUCCESS));
    }

    /** The reminder day the setting screen shows for a last donation on that day. */
    private long nextDay(IntervalViewModel vm, String remind, long lastDonation) throws Exception {
        vm.setRemindTag(remind);
        // Reset to zero first, so the wait ends only on the newly derived day and not on an
        // earlier one.
        vm.mRemindDonateDate.set(0);
        vm.setmShowDonateDate(new Date(lastDonation));
        waitUntil(() -> vm.mRemindDonateDate.get() != 0);
        return vm.mRemindDonateDate.get();
    }
}
