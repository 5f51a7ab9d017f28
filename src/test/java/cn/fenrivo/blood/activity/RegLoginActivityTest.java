/*
 * Exercises RegLoginActivity's two paths: signing up by SMS code on a new phone and then setting a
 * password, and logging in with a password after a logout. The sign-up test checks that commit
 * stays disabled until a code is typed and that the new user is sent to SetPasswordActivity with
 * the NewUser flag. It also checks that five password characters keep that page's button off while
 * six turn it on, and that a new user then goes to tag selection. The login test checks the
 * refusal text for a wrong password and that the right one restores the logged-in state and leads
 * home.
 */
package cn.fenrivo.blood.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppStates;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import host.ServedTest;

public class RegLoginActivityTest extends ServedTest {

    @Test
    public void aNewPhoneSignsUpByCodeAndSetsAPassword() throws Exception {
        RegLoginActivity login = Robolectric.buildActivity(RegLoginActivity.class).setup().get();
        // settle runs before the pager is touched, so the page's startup work is done first.
        settle();
        ((ViewPager) login.findViewById(R.id.view_pager)).setCurrentItem(0, false);
        ((EditText) login.findViewById(R.id.register_tel)).setText("13800138001");
        // The sign-up tab is page 0; the send tap comes only after the number is in the field, and
        // the code is then looked up for that number.
        tap(login.findViewById(R.id.register_send_verify));
        waitUntil(() -> smsCode("13800138001") != null);
        assertNotNull("a code was sent", smsCode("13800138001"));
        assertFalse("the button waits for the code", login.findViewById(R.id.register_commit).isEnabled());
        ((EditText) login.findViewById(R.id.register_verify)).setText(smsCode("13800138001"));
        // Time is advanced before enabled is read, so any state updated after the text change is
        // in place.
        passTime(100);
        assertTrue(login.findViewById(R.id.register_commit).isEnabled());
        tap(login.findViewById(R.id.register_commit));
        // The page finishing marks the commit as done; the checks below run only after it.
        waitUntil(() -> login.isFinishing());

        assertTrue("logged in", appLoggedIn());
        UserModel user = AppContext.getInstance().getUserModel(app);
        assertEquals("13800138001", user.userPhone);
        Intent setPassword = nextStarted();
        assertEquals(SetPasswordActivity.class.getName(), setPassword.getComponent().getClassName());
        // getBooleanExtra defaults to false, so a missing NewUser extra fails this check.
        assertTrue("a new user", setPassword.getBooleanExtra("NewUser", false));
        assertTrue(login.isFinishing());

        // The password page is built from the captured intent, so it sees the same NewUser extra.
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class, setPassword).setup().get();
        ((EditText) set.findViewById(R.id.set_password_input)).setText("abc12");
        passTime(100);
        assertFalse("5 letters are too few", set.findViewById(R.id.set_password_commit).isEnabled());
        ((EditText) set.findViewById(R.id.set_password_input)).setText("abc123");
        passTime(100);
        assertTrue(set.findViewById(R.id.set_password_commit).isEnabled());
        tap(set.findViewById(R.id.set_password_commit));
        waitUntil(() -> set.isFinishing());
        assertEquals("a new user goes on to choose tags", SelectTagActivity.class.getName(),
                nextStarted().getComponent().getClassName());
    }

    @Test
    public void aPasswordLogsInAndAWrongOneIsRefused() throws Exception {
        signUp("13800138002", "secret88");
        // The test waits for the logged-in flag to clear before building the login page, so the
        // login starts from a logged-out app.
        new UserViewModel(app).logout(true, null);
        waitUntil(() -> !appLoggedIn());
        assertFalse(appLoggedIn());

        RegLoginActivity login = Robolectric.buildActivity(RegLoginActivity.class).setup().get();
        settle();
        EditText tel = (EditText) login.findViewById(R.id.login_tel);
        EditText pwd = (EditText) login.findViewById(R.id.login_pwd);
        type(tel, "13800138002");
        // The wrong password is the right one less its last character.
        type(pwd, "secret8");
        tap(login.findViewById(R.id.login_commit));
        // The reply comes back later, so the test waits for a toast before reading its text.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(appLoggedIn());

        type(pwd, "secret88");
        tap(login.findViewById(R.id.login_commit));
        waitUntil(() -> appLoggedIn());
        assertTrue(appLoggedIn());
        assertEquals("13800138002", AppStates.getInstance().userPhone);
        // Unlike the sign-up path, an existing user is taken to HomeActivity.
        assertEquals("an old user goes back home", HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
