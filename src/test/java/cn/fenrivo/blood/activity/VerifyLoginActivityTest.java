/*
 * Drives the code-login screen against the served backend under Robolectric. One test registers a
 * number, logs out, goes from the login page to the code screen, asks for a fresh SMS code, logs
 * in with it and checks which screen is started next. The other test checks which numbers get a
 * code and when the commit button turns on. Each screen is built from the intent the app started,
 * and the waits use the clock and polling inherited from ServedTest.
 */
package cn.fenrivo.blood.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import host.ServedTest;

public class VerifyLoginActivityTest extends ServedTest {

    @Test
    public void aKnownPhoneLogsInByCodeFromTheLoginPage() throws Exception {
        signUp("13800138005", null);
        // Logging out leaves the number registered but without a session, so the later login can
        // only be by code.
        new UserViewModel(app).logout(false, null);
        assertFalse(appLoggedIn());

        RegLoginActivity login = Robolectric.buildActivity(RegLoginActivity.class).setup().get();
        tap(login.findViewById(R.id.login_with_verify));
        // Building from the started intent gives the code screen whatever extras the login page
        // passed.
        VerifyLoginActivity verify = Robolectric.buildActivity(VerifyLoginActivity.class, nextStarted()).setup().get();
        type(verify.findViewById(R.id.verify_login_tel), "13800138005");
        // The code from sign-up is kept so the wait below can tell when a newly sent code has
        // replaced it.
        String used = smsCode("13800138005");
        passTime(60_000);   // the send button waits out the minute since the code that signUp asked for
        tap(verify.findViewById(R.id.verify_login_send));
        waitUntil(() -> !used.equals(smsCode("13800138005")));
        type(verify.findViewById(R.id.verify_login_code), smsCode("13800138005"));
        tap(verify.findViewById(R.id.verify_login_commit));
        waitUntil(() -> verify.isFinishing());

        assertTrue(appLoggedIn());
        Intent next = nextStarted();
        assertEquals(SetPasswordActivity.class.getName(), next.getComponent().getClassName());
        // The default of true makes this fail when the extra is missing, not only when it is true.
        assertFalse("not a new user", next.getBooleanExtra("NewUser", true));
        assertTrue("both login pages close", login.isFinishing() && verify.isFinishing());
    }

    @Test
    public void aCodeIsSentOnlyToAMobileNumberAndLoginWaitsForAFullCode() throws Exception {
        VerifyLoginActivity verify = Robolectric.buildActivity(VerifyLoginActivity.class).setup().get();
        EditText tel = (EditText) verify.findViewById(R.id.verify_login_tel);
        EditText code = (EditText) verify.findViewById(R.id.verify_login_code);
        // These are a ten-digit number and two eleven-digit ones beginning 12 and 10, and none of
        // them may get a code.
        for (String wrong : new String[]{"1390013900", "12900139000", "10900139000"}) {
            tel.setText(wrong);
            tap(verify.findViewById(R.id.verify_login_send));
        }
        code.setText("1234");
        passTime(100);
        // With no valid number, the commit button stays off even with four digits typed.
        assertFalse(verify.findViewById(R.id.verify_login_commit).isEnabled());

        tel.setText("13900139000");
        tap(verify.findViewById(R.id.verify_login_send));
        waitUntil(() -> smsCode("13900139000") != null);
        // The wrong numbers are checked only after a good code has arrived, which gives any
        // earlier send time to reach the server.
        for (String wrong : new String[]{"1390013900", "12900139000", "10900139000"}) {
            assertNull(wrong, smsCode(wrong));
        }
        code.setText("123");
        passTime(100);
        assertFalse("3 digits are too few", verify.findViewById(R.id.verify_login_commit).isEnabled());
        code.setText("1234");
        passTime(100);
        assertTrue(verify.findViewById(R.id.verify_login_commit).isEnabled());
    }
}
