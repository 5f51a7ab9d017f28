/*
 * Walks a logged-in user through the volunteer screens in Robolectric. It covers applying through
 * the terms and the form, going back to the terms from the tips page, and certifying an existing
 * volunteer who then reads the service records. Each step waits for the intent the app starts,
 * builds that screen from it, lays it out on a 720 by 1280 window and finds controls by their
 * shown text or hint. The volunteer view model is read from the app context's transport data, and
 * the home screen is used only once that model reports the user as not a volunteer.
 */
package cn.fenrivo.blood.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.blood.viewmodel.VolunteerViewModel;
import host.ServedTest;

public class VolunteerApplyTest extends ServedTest {

    /** Lays the screen out on a phone's display, so that its grids have their items. */
    private static View shown(Activity a) {
        View screen = a.getWindow().getDecorView();
        // EXACTLY specs force this size whatever the views ask for, and layout then positions the
        // children so that adapter-backed grids create their item views.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        return screen;
    }

    /** The next screen the app starts, which must be of this class, opened and shown. */
    private View opened(Class<? extends Activity> c) throws Exception {
        Intent[] next = new Intent[1];
        // A lambda may only capture effectively final locals, so the polled intent is kept in a
        // one-element array.
        waitUntil(() -> (next[0] = nextStarted()) != null);
        assertNotNull(c.getSimpleName() + " was started", next[0]);
        assertEquals(c.getName(), next[0].getComponent().getClassName());
        Activity a = Robolectric.buildActivity(c, next[0]).setup().get();
        // Settling lets the new screen's startup work finish before it is laid out and searched.
        settle();
        return shown(a);
    }

    /** The volunteer home, once it knows whether the user is a volunteer. */
    private View volunteerHome() throws Exception {
        Activity home = Robolectric.buildActivity(VolunteerActivity.class).setup().get();
        VolunteerViewModel model = (VolunteerViewModel) AppContext.getInstance().getTransportData();
        // Waiting for this state keeps the taps below from reaching the home screen before it
        // knows which entries to show.
        waitUntil(() -> model.volunteerState.get() == model.Not_Volunteer);
        return shown(home);
    }

    /** The view showing this text (or hint). */
    private static TextView find(View v, String text) {
        // Matching is depth-first in child order, so the first match wins. String.valueOf turns a
        // missing hint into the text null, which none of the searched texts equals.
        if (v instanceof TextView && (text.equals(((TextView) v).getText().toString())
                || text.equals(String.valueOf(((TextView) v).getHint())))) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void tap(View screen, String text) {
        // A label that is not clickable itself is clicked through its parent, as for a text inside
        // a clickable row.
        TextView v = find(screen, text);
        assertNotNull(text, v);
        (v.isClickable() ? v : (View) v.getParent()).performClick();
    }

    /** A user who is no volunteer reads the terms, fills the form and sees the application waiting. */
    @Test
    public void aUserAppliesThroughTheFormAndSeesTheApplicationWaitingForReview() throws Exception {
        login("13800000007");
        tap(volunteerHome(), "志愿者申请");
        tap(opened(VolunteerApplyReadmeActivity.class), "我已阅读并同意");

        View form = opened(VolunteerApplyFormActivity.class);
        find(form, "请输入真实姓名").setText("李明");
        find(form, "请输入身份证号").setText("310101199003071230");
        find(form, "请输入电子邮箱").setText("liming@example.com");
        // Each picker is opened and then confirmed with whatever choice it shows first.
        for (String choice : new String[]{"请选择职业", "请选择文化程度", "请选择居住地区"}) {
            tap(form, choice);
            tap(form, "确定");
        }
        tap(form, "徐汇区");
        tap(form, "周末");
        VolunteerViewModel model = (VolunteerViewModel) AppContext.getInstance().getTransportData();
        // Tapping one district and one time records each of them as a single code in the view
        // model's apply model.
        assertEquals("the district is a service area (徐汇区 is 122 at the stand-in)",
                Collections.singletonList("122"), model.oApplyModel.getVolAreasList());
        assertEquals("the weekend is a service time (周末 is 133)",
                Collections.singletonList("133"), model.oApplyModel.getVolTimeList());
        form.findViewById(R.id.vol_form_rb_yes).performClick();
        tap(form, "提交申请");
        assertNotNull(find(opened(VolunteerApplyResultActivity.class), "申请已提交，请等待审核"));

        // Asking again after submitting must bring back the result page with its cancel option,
        // not the terms.
        tap(volunteerHome(), "志愿者申请");
        assertNotNull("the pending application is shown again, not the terms",
                find(opened(VolunteerApplyResultActivity.class), "取消申请"));
    }

    /** A user who left the terms and the form unsent asks again on the tips and reads the terms again. */
    @Test
    public void theTipsOpenTheTermsAgainAfterTheUserLeftTheForm() throws Exception {
        login("13800000008");
        // Opening the home screen first puts the volunteer screens on top of it.
        open(new Intent(app, HomeActivity.class));
        Activity home = open(new Intent(app, VolunteerActivity.class));
        VolunteerViewModel model = (VolunteerViewModel) AppContext.getInstance().getTransportData();
        waitUntil(() -> model.volunteerState.get() == model.Not_Volunteer);
        tap(find(shown(home), "志愿者签到"));
        // The tips screen is kept so it can be tapped again after the two back presses.
        Activity tips = next(VolunteerTipsActivity.class);
        tap(find(shown(tips), "立即申请"));
        tap(find(shown(next(VolunteerApplyReadmeActivity.class)), "我已阅读并同意"));
        next(VolunteerApplyFormActivity.class);
        // The two back presses leave the form and then the terms, which returns the user to the
        // tips.
        back();
        back();
        tap(find(shown(tips), "立即申请"));
        assertNotNull(find(shown(next(VolunteerApplyReadmeActivity.class)), "我已阅读并同意"));
    }

    /** A registered volunteer certifies on the form (a wrong ID card is refused), is told so, and reads the service records. */
    @Test
    public void aRegisteredVolunteerCertifiesAndReadsTheWorkTime() throws Exception {
        login("13900000001");
        tap(volunteerHome(), "志愿者认证");
        View form = opened(VolunteerApproveFormActivity.class);
        find(form, "请输入真实姓名").setText("李明");
        find(form, "请输入身份证号").setText("310101199001011235");
        // The first child of the content frame is the page root, and its last child is clicked
        // below to submit the form.
        ViewGroup page = (ViewGroup) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
        page.getChildAt(page.getChildCount() - 1).performClick();
        // An ID card that matches no record is refused with this toast, and the form stays open.
        waitUntil(() -> ShadowToast.showedToast("未找到匹配的志愿者信息，请核对姓名、身份证号和手机号"));
        assertNull("refused, nothing opened", nextStarted());
        // Only the last digit changes, which turns the refused card into one that matches.
        find(form, "请输入身份证号").setText("310101199001011234");
        page.getChildAt(page.getChildCount() - 1).performClick();

        // A certified volunteer is sent on to the tips page, whose work-time entry opens the
        // records.
        tap(opened(VolunteerTipsActivity.class), "我的工时");
        View worktime = opened(VolunteerWorktimeActivity.class);
        assertNotNull("the hours of the three services", find(worktime, "10.0"));
        assertNotNull(find(worktime, "徐家汇献血屋"));
    }
}
