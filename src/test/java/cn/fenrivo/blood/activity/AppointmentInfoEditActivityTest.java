/*
 * Drives the appointment flow screen by screen. The first test checks four things: the form can't
 * be submitted without a donor, a rest day is not taken, the time screen won't leave without a
 * slot, and the identity screen refuses a bad ID card number. Once the number is corrected, the
 * donor appears on the form. The second test opens the date and time screens with no form beneath
 * them and checks that each starts the home screen.
 */
package cn.fenrivo.blood.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.module.home.HomeActivity;
import host.ServedTest;
import cn.fenrivo.blood.model.AppointmentDateInfoModel;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;

public class AppointmentInfoEditActivityTest extends ServedTest {

    @Test
    public void restDaysAMissingSlotAndABadIdentityCardAreRefusedAndTheFormStaysShut() throws Exception {
        login("13600000003");
        inCity("上海");
        tap(shown(services(), "预约献血"));
        AppointmentMainActivity main = next(AppointmentMainActivity.class);
        waitUntil(() -> shown(main, "徐家汇献血屋") != null);
        tap(shown(main, "徐家汇献血屋"));   // closed on Mondays
        tap(next(BloodStationDetailActivity.class).findViewById(R.id.goto_btn2));
        AppointmentInfoEditActivity form = next(AppointmentInfoEditActivity.class);
        AppointmentViewModel vm = form.getViewModel();
        assertFalse("no donor yet", form.obsSubmitEnable.get());

        tap(form.findViewById(R.id.date_data_text));
        AppointmentSelectDateActivity dates = next(AppointmentSelectDateActivity.class);
        RecyclerView days = (RecyclerView) dates.findViewById(R.id.id_recyclerview);
        // The date list must hold 14 days before any index is read; the loops then find the first
        // rest day and the first open day.
        waitUntil(() -> vm.obsAppointmentDateInfoModelList.size() == 14);
        int monday = 0, open = 0;
        while (!vm.obsAppointmentDateInfoModelList.get(monday).isHoliday()) monday++;
        while (!vm.obsAppointmentDateInfoModelList.get(open).isValidete()) open++;
        AppointmentDateInfoModel before = vm.obsSelectDate.get();
        tap(row(days, monday));
        // Tapping a rest day leaves the same selected date object in place and starts no screen.
        assertSame("a rest day is not taken", before, vm.obsSelectDate.get());
        assertNull(nextStarted());

        tap(row(days, open));
        AppointmentSelectTimeActivity times = next(AppointmentSelectTimeActivity.class);
        tap(shown(times, "确定"));
        // Confirming with no slot shows a toast and keeps the time screen open; backing out then
        // leaves no time selected.
        assertEquals("请选择预约时间段", ShadowToast.getTextOfLatestToast());
        assertFalse("no slot, no leaving", times.isFinishing());
        back();
        assertNull(vm.obsSelectTime.get());

        back();
        tap(shown(form, "献血者"));
        // The identity screen is checked as a started intent and then opened from that same
        // intent, so its result can be returned to the form.
        Intent who = started(AppointmentIdentityInfoEditActivity.class);
        AppointmentIdentityInfoEditActivity identity = open(who);
        type(identity.findViewById(R.id.name_edit), "王磊");
        type(identity.findViewById(R.id.phone_number_edit), "13800138000");
        // A 17-digit number here is refused with a toast, and the screen stays open.
        type(identity.findViewById(R.id.identity_card_edit), "31010119900307123");
        tap(shown(identity, "确认"));
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        assertFalse(identity.isFinishing());
        type(identity.findViewById(R.id.phone_number_edit), "13813813888");   // 1381 twice
        type(identity.findViewById(R.id.identity_card_edit), "310101199003071230");
        tap(shown(identity, "确认"));
        returnTo(form, who, identity);
        assertNotNull("the phone's middle four digits hidden", shown(form, "王磊 138****3888"));
    }

    /**
     * The date and the time screens, brought back alone (as after the process was killed, with no
     * form beneath them), go back to the home; the time screen, which has no date to show, closes.
     */
    @Test
    public void theDateAndTimeScreensBroughtBackAloneGoBackToTheHome() throws Exception {
        login("13600000004");
        Activity restored = null;
        for (Class<?> screen : new Class<?>[]{AppointmentSelectDateActivity.class, AppointmentSelectTimeActivity.class}) {
            // Each screen is opened with only a station id and a city, and must start the home
            // screen.
            restored = open(new Intent(app, screen)
                    .putExtra(AppointmentSelectDateActivity.STATE_APPOINTMENT_POINT_ID_INT, 11)
                    .putExtra("BLOOD_STATION_DETAIL_CITY", "上海"));
            started(HomeActivity.class);
        }
        // Only the last screen opened, the time screen, is checked for finishing.
        assertTrue(restored.isFinishing());
    }
}
