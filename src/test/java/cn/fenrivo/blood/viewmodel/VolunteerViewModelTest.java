/*
 * Tests VolunteerViewModel in two flows. The first applies, reads the latest application as
 * pending, then cancels it. The second checks the form field by field, each field with its own
 * toast, and shows that the server refuses a second pending application. Every listener result,
 * success or failure, goes into heard in arrival order.
 */
package cn.fenrivo.blood.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.fenrivo.blood.model.VolApplyResultModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import host.ServedTest;

public class VolunteerViewModelTest extends ServedTest {
    /**
     * JUnit builds a new instance for each test method, so heard starts empty in every test.
     */
    private final List<Object> heard = new ArrayList<>();

    /** A signed-in user fills the form and applies; the application is then pending, and can be withdrawn. */
    @Test
    public void aUserAppliesToBeAVolunteer() throws Exception {
        VolunteerViewModel volunteer = signedIn("13911112222");
        fill(volunteer);
        // The filled form must pass validation before applyVolunteer is called.
        assertTrue(volunteer.checkApplyForm());
        volunteer.applyVolunteer();
        waitUntil(() -> heard.contains(VolunteerViewModel.Get_Apply_Result_Success));

        volunteer.getVolunteerApplyInfoLast();
        waitUntil(() -> heard.size() > 1);
        // Index 0 is the apply success, so the latest application's model arrives at index 1.
        VolApplyResultModel pending = (VolApplyResultModel) heard.get(1);
        assertEquals(volunteer.volApplyResultModel.getId(), pending.getId());
        // A status of 0 is what a just-submitted application reads as here.
        assertEquals(0, pending.getApplyStatus());
        volunteer.cancelVolunteerApply();
        waitUntil(() -> heard.contains(VolunteerViewModel.Cancel_Apply_Success));
    }

    /** The form is checked field by field in its order, each with its own tip; the server refuses a second pending application. */
    @Test
    public void theFormsRulesAndASecondApplication() throws Exception {
        VolunteerViewModel volunteer = signedIn("13911113333");
        volunteer.getVolunteerApplyInfoLast();
        // A fresh user first reports No_Volunteer_No_Apply.
        waitUntil(() -> heard.contains(VolunteerViewModel.No_Volunteer_No_Apply));

        // The name is checked first: an empty name fails with the name tip, even though no other
        // field is filled yet.
        volunteer.oApplyModel.volName.set("");
        assertFalse(volunteer.checkApplyForm());
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        fill(volunteer);
        // 17 characters, one short of the 18 that fill uses, so the ID check fails.
        volunteer.oApplyModel.volIdCard.set("31010119900101123");
        assertFalse(volunteer.checkApplyForm());
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        // 18 characters ending in a lowercase x pass the ID check, because the next failure comes
        // from the area instead.
        volunteer.oApplyModel.volIdCard.set("31010119900101123x");
        // Deselects "11", the only area fill chose, so no area is left.
        volunteer.oApplyModel.setVolAreasList("11", false);
        assertFalse(volunteer.checkApplyForm());
        assertEquals("请选择服务区域", ShadowToast.getTextOfLatestToast());
        volunteer.oApplyModel.setVolAreasList("11", true);
        assertTrue(volunteer.checkApplyForm());

        volunteer.applyVolunteer();
        waitUntil(() -> heard.contains(VolunteerViewModel.Get_Apply_Result_Success));
        // A second apply while the first is pending gets the server's under-review toast. The
        // count below proves that no second success was reported.
        volunteer.applyVolunteer();
        waitUntil(() -> "您的申请正在审核中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("the refused second application is not reported as applied", 1,
                heard.stream().filter(VolunteerViewModel.Get_Apply_Result_Success::equals).count());
    }

    /**
     * Logs in and routes both callbacks into heard. successCallback may get constants or models,
     * and failCallback gets a string.
     */
    private VolunteerViewModel signedIn(String phone) throws Exception {
        login(phone);
        VolunteerViewModel volunteer = new VolunteerViewModel(app);
        volunteer.setActionListener(new IactionListener<Object>() {
            @Override
            public void successCallback(Object result) {
                heard.add(result);
            }

            @Override
            public void failCallback(String result) {
                heard.add(result);
            }
        });
        return volunteer;
    }

    /**
     * Sets every field to a value the checks accept, with one area "11" and one time "1".
     */
    private static void fill(VolunteerViewModel volunteer) {
        volunteer.oApplyModel.volName.set("张伟");
        volunteer.oApplyModel.volIdCard.set("310101199001011234");
        volunteer.oApplyModel.volEmail.set("zhangwei@example.com");
        volunteer.oApplyModel.setVolJob("学生", 1);
        volunteer.oApplyModel.setVolEducation("本科", 3);
        volunteer.oApplyModel.setVolAdress("上海市黄浦区人民大道1号");
        volunteer.oApplyModel.setVolAreasList("11", true);
        volunteer.oApplyModel.setVolTimeList("1", true);
        volunteer.oApplyModel.setBloodHistory(1);
    }
}
