package cn.fenrivo.blood.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import cn.fenrivo.blood.R;
import host.ServedTest;
import cn.fenrivo.blood.module.home.HomeActivity;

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
        waitUntil(() -> smsCode("13800138000") != null);
        type(query.findViewById(R.id.verify_code_edit), smsCode("13800138000"));
        Thread.sleep(1100);   // the page drops a second tap within a second
        tap(query.findViewById(R.id.approve_button));

        QueryBloodResultActivity result = next(QueryBloodResultActivity.class);
        assertNotNull(shown(result, "恭喜您！\n您的血液检测结果合格！"));
        assertNotNull("the latest donation", shown(result, "2025-10-12"));
        assertNotNull(shown(result, "A型血"));
        tap(shown(result, "献血历史"));
        QueryBloodHistoryActivity history = next(QueryBloodHistoryActivity.class);
        waitUntil(() -> shown(history, "2024-09-20") != null);
        assertNotNull("the donor's blood type, as the station names it", shown(history, "血型： A型  RhD阳性"));
        back();
        back();
        back();

        Thread.sleep(1100);
        tap(shown(home, "血检报告"));
        next(QueryBloodResultActivity.class);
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
        waitUntil(() -> count("SMS to 13700000004") == 2);
        String code = smsCode("13700000004");
        type(query.findViewById(R.id.verify_code_edit), code.equals("000000") ? "000001" : "000000");
        Thread.sleep(1100);
        tap(query.findViewById(R.id.approve_button));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        type(query.findViewById(R.id.verify_code_edit), code);
        Thread.sleep(1100);
        tap(query.findViewById(R.id.approve_button));
        next(QueryBloodNoDonationActivity.class);
    }
}
