/*
 * Checks that AppointmentViewModel refuses a second booking while one is still pending. The test
 * signs in, sets the city, loads one station's detail and then books tomorrow twice through
 * book(), which fills the form the way the screens do. The first submit reports success and clears
 * the chosen day. The second submit, for another slot, is refused with a toast and sends nothing
 * to the listener. It also leaves the chosen day and slot set, so the user can retry without
 * choosing them again.
 */
package cn.fenrivo.blood.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import host.ServedTest;
import cn.fenrivo.blood.model.AppointmentDateInfoModel;
import cn.fenrivo.blood.model.AppointmentTimeModel;
import cn.fenrivo.blood.model.CreateAppointmentModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;

public class AppointmentViewModelTest extends ServedTest {

    @Test
    public void aSecondBookingWhileOneIsPendingIsRefusedAndTheChosenDayAndSlotAreKept() throws Exception {
        login("13600000002");
        inCity("上海");
        // Both callbacks append to told in the order they arrive, so an empty list proves that
        // neither fired.
        List<String> told = new ArrayList<>();
        AppointmentViewModel vm = new AppointmentViewModel(app);
        vm.setActionListener(new IactionListener<String>() {
            @Override
            public void successCallback(String s) {
                told.add(s);
            }

            @Override
            public void failCallback(String s) {
                told.add(s);
            }
        });
        // The station detail is loaded before any submit, and waitUntil blocks until the
        // asynchronous load fills bloodPointDetailModel.
        vm.getBloodStationDetail(11, "上海");
        waitUntil(() -> vm.bloodPointDetailModel != null);
        // The current time plus 86,400,000 ms, which is one day, formatted as a yyyy-MM-dd day
        // string.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis() + 86400000L);

        // Cleared so that index 0 holds the first submit's message and nothing left over from
        // loading.
        told.clear();
        book(vm, tomorrow, 1102);
        assertEquals(AppointmentViewModel.APPOINTMENT_FORM_SUBMIT_SUCCESS, told.get(0));
        assertNull("a booked day and slot are dropped", vm.obsSelectDate.get());
        told.clear();
        // A different slot from the first booking on the same day, so the refusal can only come
        // from the pending booking.
        book(vm, tomorrow, 1103);
        assertEquals("您已有一个未完成的预约，请先取消", ShadowToast.getTextOfLatestToast());
        assertEquals("no success screen", 0, told.size());
        assertNotNull("the day stays for a retry", vm.obsSelectDate.get());
        assertNotNull(vm.obsSelectTime.get());
    }

    /** Fills the form as the form and identity screens do and submits it. */
    private void book(AppointmentViewModel vm, String day, int slot) throws Exception {
        // Called before reading createAppointmentModel, so each booking starts from the form the
        // view model sets up.
        vm.initAppointmentForm();
        CreateAppointmentModel form = vm.createAppointmentModel.get();
        form.setName("王磊");
        form.setPhoneNumber("13800138000");
        form.setIdentityCard("310101199003071230");
        form.setAppointTime(day);
        form.setAppointmentTimeIntervalId(slot);
        // Non-null selections are set before each submit so the assertions afterwards can tell a
        // cleared selection from a kept one.
        vm.obsSelectDate.set(new AppointmentDateInfoModel());
        vm.obsSelectTime.set(new AppointmentTimeModel());
        vm.submitAppointment("上海");
        // The caller checks the listener and the toast only after answered() returns.
        answered();
    }
}
