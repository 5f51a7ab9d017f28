/*
 * Drives the appointment flow against a served backend: a donor picks a station, a day and a slot,
 * enters the donor's identity, submits, finds the booking in the records and cancels it. A second
 * case opens the detail of a booking placed in a city other than the current one. It checks that
 * filling in that booking's form moves the app's city to the booking's city and starts the notes
 * screen. Both cases log in and set the city before touching any screen.
 */
package cn.fenrivo.blood.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppStates;
import host.ServedTest;
import cn.fenrivo.blood.model.AppointmentDateInfoModel;
import cn.fenrivo.blood.model.NearAppointmentMeModel;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;

public class AppointmentMainActivityTest extends ServedTest {

    @Test
    public void aDonorBooksAStationDayAndSlotSeesItInTheRecordsAndCancelsIt() throws Exception {
        login("13600000001");
        inCity("上海");
        tap(shown(services(), "预约献血"));
        AppointmentMainActivity main = next(AppointmentMainActivity.class);
        RecyclerView stations = (RecyclerView) main.findViewById(R.id.id_whole_blood_rv);
        // Two stations are expected for this city. Waiting on the child count keeps the tap below
        // from searching rows that are not laid out yet.
        waitUntil(() -> stations.getChildCount() == 2);
        tap(shown(main, "人民广场献血屋"));
        BloodStationDetailActivity station = next(BloodStationDetailActivity.class);
        tap(station.findViewById(R.id.goto_btn2));

        AppointmentInfoEditActivity form = next(AppointmentInfoEditActivity.class);
        // The view model is taken from the form, yet the date and time screens below change it.
        // The chosen values are therefore read back from this one object.
        AppointmentViewModel vm = form.getViewModel();
        tap(form.findViewById(R.id.date_data_text));
        // The date screen's intent is kept because its result later goes back to the form through
        // it.
        Intent dateIntent = started(AppointmentSelectDateActivity.class);
        AppointmentSelectDateActivity dates = open(dateIntent);
        RecyclerView days = (RecyclerView) dates.findViewById(R.id.id_recyclerview);
        waitUntil(() -> days.getChildCount() > 1);
        tap(days.getChildAt(1));   // tomorrow: every slot is still ahead
        // The chosen day is kept so the records can later be matched on its appointment date
        // followed by the slot's range.
        AppointmentDateInfoModel tomorrow = vm.obsSelectDate.get();
        assertNull("a new day drops the slot", vm.obsSelectTime.get());
        Intent timeIntent = started(AppointmentSelectTimeActivity.class);
        AppointmentSelectTimeActivity times = open(timeIntent);
        waitUntil(() -> shown(times, "11:00-13:00 (余10)") != null);
        tap(shown(times, "11:00-13:00 (余10)"));
        assertEquals("11:00-13:00", vm.obsSelectTime.get().getTimeString());
        tap(shown(times, "确定"));
        // Results go back in the reverse order of opening: first the time screen to the dates,
        // then the dates to the form.
        returnTo(dates, timeIntent, times);
        returnTo(form, dateIntent, dates);
        // The form's line writes the remaining places differently from the option tapped on the
        // time screen, while the model's time string holds only the range.
        assertEquals("11:00-13:00 (余10人)", vm.obsFormTime.get());
        assertEquals("the form stays shut without the donor", false, form.obsSubmitEnable.get());

        tap(shown(form, "献血者"));
        Intent identityIntent = started(AppointmentIdentityInfoEditActivity.class);
        AppointmentIdentityInfoEditActivity identity = open(identityIntent);
        ((EditText) identity.findViewById(R.id.name_edit)).setText("王磊");
        ((EditText) identity.findViewById(R.id.phone_number_edit)).setText("13800138000");
        ((EditText) identity.findViewById(R.id.identity_card_edit)).setText("310101199003071230");
        tap(shown(identity, "确认"));
        returnTo(form, identityIntent, identity);
        // The card number typed on the identity screen must reach the model that is submitted, not
        // just a text on the form.
        assertEquals("310101199003071230", vm.createAppointmentModel.get().getIdentityCard());
        tap(shown(form, "提交预约"));
        // A positive id means the submission has come back with an id; while it is zero or below,
        // the wait goes on.
        waitUntil(() -> vm.appointmentId > 0);

        AppointmentSuccessActivity success = next(AppointmentSuccessActivity.class);
        assertNotNull(shown(success, "11:00-13:00"));
        tap(shown(success, "查看预约"));
        AppointmentReceiptActivity records = next(AppointmentReceiptActivity.class);
        // A record is found by its date and slot range joined by one space.
        assertNotNull(shown(records, tomorrow.getAppointDate() + " 11:00-13:00"));
        tap(shown(records, "预约中"));

        AppointmentReceiptDetailActivity detail = next(AppointmentReceiptDetailActivity.class);
        tap(shown(detail, "取消预约"));
        // The wait ends when the detail's model holds status 1 after the cancel tap, before going
        // back to the records.
        waitUntil(() -> detail.getViewModel().appointmentDetail.get().getStatus() == 1);
        back();
        tap(shown(records, "已取消"));
        assertNotNull("the cancelled booking is listed", shown(records, tomorrow.getAppointDate() + " 11:00-13:00"));
    }

    @Test
    public void aBookingInAnotherCityIsPrefilledAfterSwitchingToThatCity() throws Exception {
        login("13600000001");
        inCity("上海");
        // The booking is built by hand rather than fetched, and is placed in a city other than the
        // one set above, so that the city switch is what gets exercised.
        NearAppointmentMeModel booking = new NearAppointmentMeModel();
        booking.id = 7;
        booking.pointId = 21;
        booking.city = "北京";
        booking.pointName = "西单献血屋";
        booking.pointAddress = "西城区西单北大街110号";
        booking.pointLocation = "39.9133,116.3741";
        booking.appointTime = "2026-12-18";
        booking.startTime = "11:00";
        booking.endTime = "13:00";
        AppointmentReceiptDetailActivity detail = open(new Intent(app, AppointmentReceiptDetailActivity.class)
                .putExtra("EXTRA_APPOINTMENT", booking));
        tap(shown(detail, "立即填表"));
        // Confirming whatever shows on top after the fill-in tap is what the city assertion below
        // relies on.
        tap(onTop("确定"));
        assertEquals("北京", AppStates.getInstance().accessTokenModel.city);
        startedNow(NoteMainActivity.class);
    }
}
