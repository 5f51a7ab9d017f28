/*
 * Tests the donation footprint screens. A certified donor sees a count, a year span and a list. A
 * user with no donations sees the no-records tip instead. The shared footmark leads on to its
 * supporters. Each test logs in and picks Shanghai before any screen opens. The certified tests
 * also certify the donor by a donation serial first, so the screens find that state when they
 * load.
 */
package cn.fenrivo.blood.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.apache.http.Header;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.CertificationDao;
import cn.fenrivo.blood.viewmodel.base.AccessTokenViewModel;
import host.ServedTest;

public class DonationFootmarkActivityTest extends ServedTest {

    /** A certified donor's footprints: a row for each donation, how many, and for how many years. */
    @Test
    public void aDonorSeesTheirFootprints() throws Exception {
        certifiedDonor();
        DonationFootmarkActivity screen = Robolectric.buildActivity(DonationFootmarkActivity.class).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        // The count is filled in only after the screen's request is answered, so the test waits
        // for it before any assertion reads a view.
        waitUntil(() -> "3".equals(text(screen, R.id.mdonation_count)));
        assertEquals("3", text(screen, R.id.mdonation_count));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.id_tips_list_no_data).getVisibility());
        // The expected span is worked out when the test runs, as the current year minus 2024, so
        // it grows by one each year without edits.
        assertEquals("the first in 2024", String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 2024), text(screen, R.id.myear_count));
        assertEquals("the header, three donations, the footer", 5, list.getAdapter().getItemCount());
    }

    /** A user with no donation on record gets the no-records tip instead of the list. */
    @Test
    public void withoutDonationsTheTipShows() throws Exception {
        login("13955556666");
        inShanghai();
        DonationFootmarkActivity screen = Robolectric.buildActivity(DonationFootmarkActivity.class).setup().get();
        View tip = screen.findViewById(R.id.id_tips_list_no_data);
        waitUntil(() -> tip.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerView).getVisibility());
    }

    /** The footmark shows how many support the donor's shared footprint, and the supporter list names them. */
    @Test
    public void theFootmarkCountsTheSupporters() throws Exception {
        certifiedDonor();
        BloodFootmarkActivity footmark = open(new Intent(app, BloodFootmarkActivity.class));
        waitUntil(() -> shown(footmark, "已获得2人支持") != null);
        tap(shown(footmark, "已获得2人支持"));
        BloodFootmarkSupporterActivity supporters = next(BloodFootmarkSupporterActivity.class);
        RecyclerView list = (RecyclerView) supporters.findViewById(R.id.blood_footmark_supporter_rv);
        // Asks the list for its row at index 1 before the screen is searched for the supporter's
        // name.
        row(list, 1);
        assertNotNull(shown(supporters, "小林"));
    }

    /** 王磊, logged in and certified by a donation's serial number, in Shanghai. */
    private void certifiedDonor() throws Exception {
        login("13800138000");
        inShanghai();
        AtomicBoolean certified = new AtomicBoolean();
        // Only onSuccessEvent is overridden, so a failed certification never sets the flag, and
        // the wait below cannot see it set.
        new CertificationDao().certificateBySerial(new JSONObject().put("userName", "王磊")
                .put("userIdentity", "310101199003071230").put("serialId", "0125101200871"), new ApiHttpResponseHandler(app) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                certified.set(true);
            }
        });
        waitUntil(certified::get);
    }

    /** The city chosen on the home page, as it switches to it. */
    private void inShanghai() throws InterruptedException {
        // A fresh view model is used only to switch the city; the wait ends once its observable
        // reports Shanghai.
        AccessTokenViewModel city = new AccessTokenViewModel(app);
        city.switchCity("上海");
        waitUntil(() -> "上海".equals(city.obsSelectCity.get()));
    }

    /**
     * Assumes the view with this id is a TextView; any other view type throws ClassCastException.
     */
    private static String text(DonationFootmarkActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
