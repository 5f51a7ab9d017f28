/*
 * Runs the older sign-in pages by typing into fields and tapping buttons, then checks toasts,
 * started pages and whether the app is logged in. Register and forgotten-password fields are found
 * by their hint through a depth-first walk of the window's views, so a changed hint breaks the
 * lookup. codeFor asks for a code and waits for its text before typing it, so it must come before
 * any tap that sends the form. Wrong-code steps type a code that cannot match the one sent, and
 * each test uses its own phone number.
 */
package cn.fenrivo.blood.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.SelectTagActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import host.ServedTest;

/** The older sign-in pages (view/): code login, the register form and the forgotten password. */
public class OlderLoginTest extends ServedTest {

    /** The form field of the page whose hint is hint. */
    private static EditText field(Activity page, String hint) {
        // Searching from the decor view finds fields anywhere in the window, not only in the
        // content view.
        EditText f = find(page.getWindow().getDecorView(), hint);
        assertNotNull(hint, f);
        return f;
    }

    private static EditText find(View v, String hint) {
        if (v instanceof EditText && hint.contentEquals(((EditText) v).getHint())) return (EditText) v;
        // Children are searched in order and the first match wins, so of two fields with the same
        // hint, the earlier one in the tree is returned.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText f = find(((ViewGroup) v).getChildAt(i), hint);
                if (f != null) return f;
            }
        return null;
    }

    /** Fills the form's phone and code: a code is asked for the phone and typed as its text message gives it. */
    private void codeFor(Activity page, String phone) throws Exception {
        type(field(page, "请填写您的手机号码"), phone);
        // The last text before the tap is kept, so the wait ends only once a newer one has
        // arrived.
        String before = backend.lastText(phone);
        tap(page.findViewById(R.id.control_form_verify_button));
        waitUntil(() -> backend.lastText(phone) != before);
        type(field(page, "请填写您收到的验证码"), smsCode(phone));
    }

    @Test
    public void theGuidesLoginRefusesAWrongCodeAndTakesTheOneSent() throws Exception {
        GuidanceLoginActivity guide = open(new Intent(app, GuidanceLoginActivity.class));
        tap(shown(guide, "登录"));
        LoginActivity login = next(LoginActivity.class);
        type(login.findViewById(R.id.login_tele), "13700137001");
        tap(shown(login, "发送验证码"));
        waitUntil(() -> smsCode("13700137001") != null);
        String code = smsCode("13700137001");
        // Picks a code that cannot equal the sent one: 111111 when the sent code is 000000,
        // otherwise 000000.
        type(login.findViewById(R.id.login_verify), code.equals("000000") ? "111111" : "000000");
        tap(login.findViewById(R.id.btn_login));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused code leaves the app logged out.
        assertFalse(appLoggedIn());

        type(login.findViewById(R.id.login_verify), code);
        tap(login.findViewById(R.id.btn_login));
        waitUntil(this::appLoggedIn);
        assertEquals("13700137001", AppContext.getInstance().getUserModel(app).userPhone);
        startedNow(SelectTagActivity.class);   // a new user chooses tags (the last started)
        started(cn.fenrivo.blood.module.main.FirstActivity.class);   // after the app's start, as the guide asks
    }

    @Test
    public void theNewUserLoginKeepsItsPageForTheCodeAndThenLeadsToTheTags() throws Exception {
        NewUserLoginActivity login = open(new Intent(app, NewUserLoginActivity.class));
        type(login.findViewById(R.id.login_tele), "13700137004");
        tap(shown(login, "发送验证码"));
        waitUntil(() -> smsCode("13700137004") != null);
        assertFalse("the page waits for the code", login.isFinishing());
        type(login.findViewById(R.id.login_verify), smsCode("13700137004"));
        tap(login.findViewById(R.id.btn_login));
        waitUntil(this::appLoggedIn);
        startedNow(SelectTagActivity.class);
        // Once logged in, the page finishes itself, having started the tag chooser.
        assertTrue(login.isFinishing());
    }

    @Test
    public void theRegisterFormSignsUpWithItsCodeAndThePasswordThenLogsIn() throws Exception {
        RegisterActivity register = open(new Intent(app, RegisterActivity.class));
        codeFor(register, "13700137002");
        type(field(register, "请填写您的真实姓名"), "张三");
        type(field(register, "请填写您的账户密码（6-15位）"), "pass1234");
        type(field(register, "请填写确认密码"), "pass4321");
        // Counts the register requests so far; the same count after the tap shows the mismatch is
        // caught before any request.
        long asked = count("/v2/persons/register");
        tap(register.findViewById(R.id.activity_register_commit_register));
        assertEquals("a confirmation that differs sends nothing", asked, count("/v2/persons/register"));

        type(field(register, "请填写确认密码"), "pass1234");
        tap(register.findViewById(R.id.activity_register_commit_register));
        assertEquals("注册成功,马上登陆", ShadowToast.getTextOfLatestToast());
        // The login page follows the success toast after a delay, so a second passes before it is
        // checked.
        passTime(1000);
        startedNow(LoginActivity.class);
        // The mismatched confirmation is refused as a password, so the first field's value is the
        // one registered.
        assertFalse(passwordLogin("13700137002", "pass4321"));
        assertTrue(passwordLogin("13700137002", "pass1234"));
    }

    @Test
    public void theCodeButtonWaitsAMinuteAfterEachCode() throws Exception {
        RegisterActivity register = open(new Intent(app, RegisterActivity.class));
        type(field(register, "请填写您的手机号码"), "13700137005");
        TextView send = (TextView) register.findViewById(R.id.control_form_verify_button);
        tap(send);
        assertFalse("no second code at once", send.isEnabled());
        // After the full minute the button offers a resend.
        passTime(60_000);
        assertEquals("重新发送", send.getText().toString());
        tap(send);
        passTime(1000);
        // One second into the new countdown, 60 - 1 = 59, so the count starts at 60 and drops each
        // second.
        assertEquals("59秒", send.getText().toString());
        assertFalse(send.isEnabled());
    }

    @Test
    public void aForgottenPasswordIsReplacedByCodeAndTheOldOneRefused() throws Exception {
        // The account is made and then logged out, waiting until that is done, so the reset runs
        // while signed out.
        signUp("13700137003", "old12345");
        new UserViewModel(app).logout(true, null);
        waitUntil(() -> !appLoggedIn());

        ForgetPasswordActivity forget = open(new Intent(app, ForgetPasswordActivity.class));
        codeFor(forget, "13700137003");
        // The code that codeFor typed is read back so it can be typed again after the wrong one.
        String code = field(forget, "请填写您收到的验证码").getText().toString();
        type(field(forget, "请填写您的账户密码（6-15位）"), "new12345");
        type(field(forget, "请填写确认密码"), "new12345");
        type(field(forget, "请填写您收到的验证码"), code.equals("000000") ? "111111" : "000000");
        tap(forget.findViewById(R.id.activity_forget_password_reset_password));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        type(field(forget, "请填写您收到的验证码"), code);
        tap(forget.findViewById(R.id.activity_forget_password_reset_password));
        assertEquals("修改成功,请重新登陆", ShadowToast.getTextOfLatestToast());
        assertFalse(passwordLogin("13700137003", "old12345"));
        assertTrue(passwordLogin("13700137003", "new12345"));
    }
}
