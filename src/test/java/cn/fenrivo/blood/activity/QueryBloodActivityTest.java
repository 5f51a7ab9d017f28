/*
 * Covers the blood-test report lookup against the served backend: a donor signs in, picks the
 * report from the home services, fills name, identity card and phone, requests an SMS code and
 * submits it. The first test follows a qualified result into the donation history and back, then
 * checks that a second visit from home goes straight to the result and that the certified name and
 * card open no editor. The second submits a wrong code, then the right one, for a phone with no
 * records. The third certifies through the city chooser and checks the greeting against the stored
 * user model.
 */
package cn.fenrivo.blood.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppContext;
import host.ServedTest;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.blood.module.setting.MyCertificationInfoActivity;

public class QueryBloodActivityTest extends ServedTest {

    @Test
    public void aDonorCertifiesByPhoneCodeAndSeesTheLatestBloodTestThenGoesStraightThere() throws Exception {
        login("13800138000");
        inCity("上海");
        HomeActivity home = services();
        tap(shown(home, "血检报告"));
        QueryBloodActivity query = next(QueryBloodActivity.class);
        type(query.findViewById(R.id.user_name_edit), "王磊");
        type(query.findViewById(R.id.user_id_card_edit), "310101199003071230");
        type(query.findViewById(R.id.user_phone_edit), "13800138000");
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);   // a new code only a minute after the login's
        tap(query.findViewById(R.id.verify_button));
        // Polls until smsCode gives a value for this phone, so the code typed next is present.
        waitUntil(() -> smsCode("13800138000") != null);
        type(query.findViewById(R.id.verify_code_edit), smsCode("13800138000"));
        Thread.sleep(1100);   // the page drops a second tap within a second
        tap(query.findViewById(R.id.approve_button));

        // The result page is expected to show the qualified message, the latest donation date and
        // the blood group together.
        QueryBloodResultActivity result = next(QueryBloodResultActivity.class);
        assertNotNull(shown(result, "恭喜您！\n您的血液检测结果合格！"));
        assertNotNull("the latest donation", shown(result, "2025-10-12"));
        assertNotNull(shown(result, "A型血"));
        tap(shown(result, "献血历史"));
        QueryBloodHistoryActivity history = next(QueryBloodHistoryActivity.class);
        // History rows appear after the page opens, so the wait for the older date comes before
        // the assertion on the blood type line.
        waitUntil(() -> shown(history, "2024-09-20") != null);
        assertNotNull("the donor's blood type, as the station names it", shown(history, "血型： A型  RhD阳性"));
        // Three backs leave history, result and query, returning to the home screen that is tapped
        // again below.
        back();
        back();
        back();

        // After certification a second entry from home is expected to skip the query form and open
        // the result page directly; the pause again keeps the tap from being dropped as a repeat.
        Thread.sleep(1100);
        tap(shown(home, "血检报告"));
        next(QueryBloodResultActivity.class);

        MyCertificationInfoActivity info = open(new Intent(app, MyCertificationInfoActivity.class));
        tap(shown(info, "姓名"));
        tap(shown(info, "身份证号"));
        // A null here means neither tap on the certified rows started another activity.
        assertNull("a donor's name and ID card open no editor", nextStarted());
    }

    @Test
    public void aWrongCodeIsRefusedAndSomeoneWithoutRecordsIsToldSo() throws Exception {
        login("13700000004");
        inCity("上海");
        tap(shown(services(), "血检报告"));
        QueryBloodActivity query = next(QueryBloodActivity.class);
        type(query.findViewById(R.id.user_name_edit), "张伟");
        type(query.findViewById(R.id.user_id_card_edit), "310101199201011234");
        type(query.findViewById(R.id.user_phone_edit), "13700000004");
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        tap(query.findViewById(R.id.verify_button));
        // Waiting for the second SMS logged to this phone, rather than for any code, makes sure
        // smsCode gives the one the tap above requested.
        waitUntil(() -> count("SMS to 13700000004") == 2);
        String code = smsCode("13700000004");
        // The wrong code is built to differ from the real one: 000000, unless the real code is
        // 000000, in which case 000001.
        type(query.findViewById(R.id.verify_code_edit), code.equals("000000") ? "000001" : "000000");
        Thread.sleep(1100);
        tap(query.findViewById(R.id.approve_button));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The toast and the absence of a new activity show the code was rejected; the same form is
        // then reused with the right code.
        assertNull(nextStarted());

        type(query.findViewById(R.id.verify_code_edit), code);
        Thread.sleep(1100);
        tap(query.findViewById(R.id.approve_button));
        // This phone has no donation records, so the correct code leads to the no-donation page
        // instead of the result page.
        next(QueryBloodNoDonationActivity.class);
    }

    /** The certification list greets the donor by the name he certified with, which my data's 姓名 shows; his nickname stays. */
    @Test
    public void aDonorCertifiedByHisNameIsGreetedByItAndKeepsHisNickname() throws Exception {
        login("13800138000");
        inCity("上海");
        // Choosing the city opens the phone-approval form; only name and card are typed there, and
        // the code is read for the signed-in phone.
        tap(shown(open(new Intent(app, ChooseCertificationCityActivity.class)), "上海"));
        QueryBloodPhoneApproveActivity form = next(QueryBloodPhoneApproveActivity.class);
        type(field(form, "姓名"), "王磊");
        type(field(form, "身份证号"), "310101199003071230");
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);   // a new code only a minute after the login's
        View send = shown(form, "发送验证码");
        tap(send);
        waitUntil(() -> smsCode("13800138000") != null);
        // The code field is found by position, as the first child of the send button's parent.
        type(((ViewGroup) send.getParent()).getChildAt(0), smsCode("13800138000"));
        tap(shown(form, "立即认证"));
        // the app asks for the user's details anew as it opens the list, which greets the name it holds then
        waitUntil(() -> "王磊".equals(AppContext.getInstance().getUserModel(app).userName));

        QueryBloodMainActivity list = next(QueryBloodMainActivity.class);
        waitUntil(() -> shown(list, "王磊") != null);
        assertNotNull(shown(list, "王磊"));
        assertNotNull(shown(open(new Intent(app, MyCertificationInfoActivity.class)), "王磊"));
        // userAlias still holds the nickname while userName now holds the certified name.
        assertEquals("献血者8000", AppContext.getInstance().getUserModel(app).userAlias);
    }

    /** The field beside a label. */
    private static View field(android.app.Activity a, String label) {
        // Relies on the label being the first child and the input the second in the same parent;
        // another layout order breaks it.
        return ((ViewGroup) shown(a, label).getParent()).getChildAt(1);
    }
}
