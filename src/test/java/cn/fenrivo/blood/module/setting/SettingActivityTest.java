/*
 * Checks that logging out from settings asks for confirmation, logs the app out and closes
 * settings, and that a settings screen opened afterwards hides the logout and personal-data rows
 * but still shows about.
 */
package cn.fenrivo.blood.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.module.home.HomeActivity;
import host.ServedTest;

public class SettingActivityTest extends ServedTest {

    @Test
    public void loggingOutAfterConfirmingClosesSettingsAndHidesTheAccountRows() throws Exception {
        signUp("13800138003", null);
        // Builds HomeActivity first and settles it, so settings is not the only screen.
        Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View logout = settings.findViewById(R.id.acitivity_setting_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());

        tap(logout);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("退出当前账号", ((TextView) confirm.findViewById(R.id.message)).getText().toString());
        // Confirms in the dialog; the logout itself completes later, hence the wait for
        // appLoggedIn to turn false.
        confirm.findViewById(R.id.sure).performClick();
        waitUntil(() -> !appLoggedIn());
        assertFalse(appLoggedIn());
        assertTrue("settings closes", settings.isFinishing());

        // A newly built settings screen reads the logged-out state when it is set up.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.acitivity_setting_logout).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.activity_setting_personal_data).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.activity_setting_about).getVisibility());
    }
}
