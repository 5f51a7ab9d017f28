/*
 * Drives the blood-record screens and the blood-stock control against the backend, using the
 * helpers ServedTest supplies. The first test certifies the user as a donor through certifiedDonor
 * before opening BloodRecordActivity, so the list and totals it checks belong to that identity; it
 * then clicks a row and checks the detail page. The second opens the records with nobody logged
 * in. The third builds BloodAmountViewPager twice in a bare FragmentActivity and reads its page
 * texts through status.
 */
package cn.fenrivo.blood.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.control.BloodAmountViewPager;
import cn.fenrivo.blood.fragment.FragmentAbloodtype;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.blood.viewmodel.BloodQueryViewModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import host.ServedTest;

/** Blood records: the list with its totals, a record's check result; the station's blood stock by type. */
public class BloodRecordActivityTest extends ServedTest {

    @Test
    public void aDonorsRecordsShowTheTotalsAndARecordItsCheckResult() throws Exception {
        certifiedDonor();
        open(new Intent(app, HomeActivity.class));
        BloodRecordActivity records = open(new Intent(app, BloodRecordActivity.class));
        // Totals are matched as whole shown strings, so any change of wording or unit fails these
        // checks.
        assertNotNull(shown(records, "全血700ml"));
        assertNotNull(shown(records, "献血3次"));
        ListView list = (ListView) records.findViewById(R.id.activity_blood_all_record_listview);
        assertEquals(3, list.getAdapter().getCount());

        // Position and id are both 2; the clicked view comes from the list's laid-out children, so
        // the rows must already be on screen.
        list.performItemClick(list.getChildAt(2), 2, 2);   // the platelets of 2024-09-20
        BloodRecordDetailActivity record = next(BloodRecordDetailActivity.class);
        assertEquals("2024-09-20", text(record, R.id.blood_all_record_item_blood_date));
        assertEquals("单采血小板", text(record, R.id.blood_all_record_item_sample));
        assertEquals("the station's answer", "合格", text(record, R.id.blood_all_record_item_check_result));
        assertEquals("A", text(record, R.id.blood_all_record_item_blood_type));
        assertEquals("RhD阳性", text(record, R.id.blood_all_record_item_Rh_type));
    }

    @Test
    public void withoutALoginTheRecordsAskForOne() throws Exception {
        open(new Intent(app, HomeActivity.class));
        BloodRecordActivity records = open(new Intent(app, BloodRecordActivity.class));
        // The toast is checked first; the page then finishes itself, and startedNow checks that
        // the login page is the last one started.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(records.isFinishing());
        startedNow(LoginActivity.class);
    }

    @Test
    public void theStockShownIsTheStationsLastAnswerAndATypesButtonTurnsToItsPage() throws Exception {
        login("13800138000");
        inCity("上海");
        FragmentActivity home = Robolectric.setupActivity(FragmentActivity.class);
        BloodAmountViewPager first = new BloodAmountViewPager(home);   // nothing kept yet: the built-in stock
        home.setContentView(first);
        // Waiting until the backend has been idle for a second lets the first control's request be
        // answered and kept before the second control is built.
        waitUntil(() -> backend.idleFor(1000));
        // Even after that answer, the first control still shows what it started with; only a
        // control built afterwards shows the station's stock.
        assertEquals("偏多", status(first, 0, R.id.allbloodphoto));

        BloodAmountViewPager stock = new BloodAmountViewPager(home);   // Shanghai's, as the station last said
        home.setContentView(stock);
        assertEquals("正常", status(stock, 0, R.id.allbloodphoto));
        assertEquals("偏多", status(stock, 0, R.id.plateletphoto));
        assertEquals("偏少", status(stock, 1, R.id.allbloodphoto));
        RadioButton b = (RadioButton) stock.findViewById(R.id.bloodbutton_type_B);
        b.performClick();
        assertEquals(1, ((ViewPager) stock.findViewById(R.id.activity_controlviewpager)).getCurrentItem());
        assertTrue(b.isChecked());

        FragmentAbloodtype page = new FragmentAbloodtype();   // the page of one blood type
        // commitNow runs the transaction at once, so the fragment's views exist when the next line
        // looks for its text.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertNotNull(shown(home, "血小板"));
    }

    /** The status text on the page of type 0 (A) or 1 (B), the pages laid out as at the start. */
    private static String status(BloodAmountViewPager control, int type, int id) {
        // Measures 720 wide exactly and at most 1280 tall, then lays out at the measured height;
        // measuring is what makes the ViewPager create its page views.
        control.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        control.layout(0, 0, 720, control.getMeasuredHeight());
        ViewPager pager = (ViewPager) control.findViewById(R.id.activity_controlviewpager);
        // Children are indexed in the order the pager added them; with the default offscreen limit
        // of one, pages 0 and 1 both exist while page 0 is current.
        return ((TextView) pager.getChildAt(type).findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** 王磊, with his identity card in his profile, certified as the donor of his records by the code of his phone. */
    private void certifiedDonor() throws Exception {
        String phone = "13800138000";
        login(phone);
        inCity("上海");
        // The card is set both in the bound field and in the update request; the update finishes
        // later, so the wait polls the stored user model for it.
        UserViewModel user = new UserViewModel(app);
        user.obsUserInfoEdit.set("310101199003071230");
        user.updateUserInfo(new JSONObject().put("userIdentityCard", "310101199003071230"));
        waitUntil(() -> "310101199003071230".equals(AppContext.getInstance().getUserModel(app).userIdentityCard));

        BloodQueryViewModel query = new BloodQueryViewModel(app);
        List<Object> told = new ArrayList<>();
        query.setActionListener(new IactionListener<Object>() {
            @Override
            public void successCallback(Object o) {
                told.add(o);
            }

            // Failures are dropped, so a refused query shows only as the final wait never being
            // met.
            @Override
            public void failCallback(String s) {
            }
        });
        query.userName.set("王磊");
        query.userIdentity.set("310101199003071230");
        query.userPhone.set(phone);
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);   // a new code only a minute after the login's
        String before = backend.lastText(phone);
        query.sendPhoneCode();
        waitUntil(() -> backend.lastText(phone) != before);
        query.teleCode.set(smsCode(phone));
        query.requestBloodDonor();
        // Setup ends only once a success delivers is_blood_nonor; other success values are
        // collected but do not end the wait.
        waitUntil(() -> told.contains("is_blood_nonor"));
    }
}
