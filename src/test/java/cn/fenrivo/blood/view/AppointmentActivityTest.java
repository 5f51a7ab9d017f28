/*
 * Drives the older appointment screens with the city set to Shanghai. Covered are listing stations
 * by day, opening a station and its map, booking through the form, and cancelling from the donor's
 * appointments. Also covered are the form's check on a missing name and the district filter going
 * back to the whole city. Two helpers reach list entries the way a user would: pick clicks an
 * entry of the drop-down ListView shown on top, and press sends a down and up touch pair to the
 * centre of a RecyclerView row, for lists that react to touches rather than to click listeners.
 */
package cn.fenrivo.blood.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.BloodMapActivity;
import cn.fenrivo.blood.module.home.HomeActivity;
import host.ServedTest;

/** The older appointment screens: the station list by day, a station, the form, my appointments. */
public class AppointmentActivityTest extends ServedTest {

    @Test
    public void aDonorBooksADayAtAStationInTheOlderFormAndCancelsItFromHerAppointments() throws Exception {
        login("13600000031");
        inCity("上海");
        open(new Intent(app, HomeActivity.class));
        AppointmentActivity list = open(new Intent(app, AppointmentActivity.class));
        waitUntil(() -> shown(list, "人民广场献血屋") != null);
        // Uses press rather than tap, since this station list takes its taps from touch events.
        press(shown(list, "人民广场献血屋"));

        AppointmentdetailActivity station = next(AppointmentdetailActivity.class);
        // Tapping the station's address opens the map; back returns to the station page.
        tap(shown(station, "黄浦区人民大道120号"));
        BloodMapActivity map = next(BloodMapActivity.class);
        assertNotNull("the map shows the station", shown(map, "人民广场献血屋"));
        back();
        tap(shown(station, "开始预约"));

        AppointmentFormActivity form = next(AppointmentFormActivity.class);
        // The form opens on the day two days ahead, 2 × 86400000 ms after now, written as
        // yyyy-MM-dd.
        String firstDay = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis() + 2 * 86400000L);
        assertNotNull("the list's first day, which it opens on", shown(form, firstDay));
        // Opening the time picker and confirming it unchanged chooses the first slot, 09:00-11:00
        // with 10 places left.
        tap(form.findViewById(R.id.activity_appoinment_time_data));
        tap(onTop("确定"));
        assertNotNull(shown(form, "09:00-11:00 (余10人)"));
        type(form.findViewById(R.id.appointment_user_name), "王磊");
        type(form.findViewById(R.id.appointment_tel_phone), "13800138000");
        tap(shown(form, "提交预约"));

        // Submitting opens the donor's appointment list, where the new booking appears under the
        // donor's name.
        AppointmentActivity mine = next(AppointmentActivity.class);
        waitUntil(() -> shown(mine, "王磊") != null);
        tap(shown(mine, "王磊"));
        AppointmentMyDetailActivity detail = next(AppointmentMyDetailActivity.class);
        assertNotNull(shown(detail, "人民广场献血屋"));
        tap(shown(detail, "取消预约"));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());

        // Cancelling reopens the list; the header's right button is tapped before the booking row
        // is looked for again.
        AppointmentActivity again = next(AppointmentActivity.class);
        tap(again.findViewById(R.id.head_right_btn));
        waitUntil(() -> shown(again, "王磊") != null);
        tap(shown(again, "王磊"));
        assertNotNull("cancelled, it can be booked again", shown(next(AppointmentMyDetailActivity.class), "重新预约"));
    }

    @Test
    public void theOlderFormRefusesABookingWithoutTheDonorsName() throws Exception {
        login("13600000032");
        inCity("上海");
        AppointmentActivity list = open(new Intent(app, AppointmentActivity.class));
        waitUntil(() -> shown(list, "预约献血") != null);
        tap(shown(list, "预约献血"));
        AppointmentFormActivity form = next(AppointmentFormActivity.class);
        tap(form.findViewById(R.id.activity_appoinment_time_data));
        tap(onTop("确定"));
        type(form.findViewById(R.id.appointment_tel_phone), "13800138000");
        tap(shown(form, "提交预约"));

        // Only the name field carries an error; the phone field has none, and no createAppointment
        // request was made.
        assertEquals("请输入正确的姓名", String.valueOf(((EditText) form.findViewById(R.id.appointment_user_name)).getError()));
        assertNull(((EditText) form.findViewById(R.id.appointment_tel_phone)).getError());
        assertEquals("nothing is sent", 0, count("createAppointment"));
        assertFalse(form.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void theWholeCityChosenAfterADistrictListsEachStationOnce() throws Exception {
        login("13600000033");
        inCity("上海");
        AppointmentActivity list = open(new Intent(app, AppointmentActivity.class));
        waitUntil(() -> shown(list, "徐家汇献血屋") != null);
        View row = shown(list, "人民广场献血屋");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView stations = (RecyclerView) row.getParent();
        // Counts the stations of the whole city before any district is chosen.
        int all = stations.getAdapter().getItemCount();

        tap(list.findViewById(R.id.spinner_city_ll));
        // Choosing a district hides a station outside it; choosing the whole city again brings
        // that station back.
        pick("黄浦区");
        waitUntil(() -> shown(list, "徐家汇献血屋") == null);
        tap(list.findViewById(R.id.spinner_city_ll));
        pick("全市");
        waitUntil(() -> shown(list, "徐家汇献血屋") != null);
        // Waits for the backend and pending answers to finish, so any late page of results has
        // arrived before counting.
        waitUntil(() -> backend.idleFor(1000));
        answered();
        // The count matches the first load, so the whole-city list replaced the district list
        // rather than being added to it.
        assertEquals("each station once", all, stations.getAdapter().getItemCount());
    }

    /** Picks the entry of the drop-down list shown on top. */
    private void pick(String text) throws Exception {
        View entry = onTop(text);
        while (!(entry.getParent() instanceof ListView)) entry = (View) entry.getParent();
        ListView choices = (ListView) entry.getParent();
        int position = choices.getPositionForView(entry);
        choices.performItemClick(entry, position, position);
        answered();
    }

    /** A finger's tap on a row of a list that takes its taps from the touches (RecyclerItemClickListener). */
    private void press(View inRow) throws Exception {
        View row = inRow;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView list = (RecyclerView) row.getParent();
        // The centre of the row, in the list's own coordinates, where both touches land.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events share the down time t, so the list sees them as one gesture.
            MotionEvent e = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0);
            list.dispatchTouchEvent(e);
            e.recycle();
        }
        answered();
    }
}
