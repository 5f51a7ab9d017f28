/*
 * Checks the lock that guards a page behind the user's safe key. The key is stored through
 * UserDao, and SelfInfoLockActivity is opened with the target class name as an extra. A wrong key
 * shows an error and the right key starts the target. A fresh lock then takes five wrong entries,
 * after which it starts RegLoginActivity, finishes, and the user model is gone.
 */
package cn.fenrivo.blood.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.dao.UserDao;
import cn.fenrivo.blood.module.setting.MydataActivity;
import host.ServedTest;

public class SelfInfoLockActivityTest extends ServedTest {
    /**
     * Indexed by digit value, as type() computes c - '0'.
     */
    private static final int[] KEYS = {R.id.num_code_0, R.id.num_code_1, R.id.num_code_2, R.id.num_code_3,
            R.id.num_code_4, R.id.num_code_5, R.id.num_code_6, R.id.num_code_7, R.id.num_code_8, R.id.num_code_9};

    /** Types four digits on the page's keyboard and lets the page check them. */
    private void type(Activity page, String digits) throws InterruptedException {
        for (char c : digits.toCharArray()) {
            // Only the characters '0' to '9' map to an index inside KEYS.
            page.findViewById(KEYS[c - '0']).performClick();
        }
        // The pause lets the page check the entry before the test reads the error text or the
        // started intent.
        passTime(600);
    }

    @Test
    public void theKeyOpensThePageAndFiveMissesForgetTheUser() throws Exception {
        signUp("13600136002", null);
        new UserDao(app).saveUserSelfKey("1234");
        Intent intent = new Intent(app, SelfInfoLockActivity.class)
                .putExtra(SelfInfoLockActivity.TARGET_ACTIVITY, MydataActivity.class.getName());

        SelfInfoLockActivity lock = Robolectric.buildActivity(SelfInfoLockActivity.class, intent).setup().get();
        type(lock, "1111");
        assertEquals("密码有误，您还可以尝试 4次", ((TextView) lock.findViewById(R.id.safekey_error_tv)).getText().toString());
        type(lock, "1234");
        assertEquals(MydataActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A new lock built from the same intent starts with its own count of misses.
        SelfInfoLockActivity again = Robolectric.buildActivity(SelfInfoLockActivity.class, intent).setup().get();
        // Each call types one full four-digit entry, so five calls are five misses in a row.
        for (int i = 0; i < 5; i++) {
            type(again, "9999");
        }
        assertEquals(RegLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
        assertNull("the user's data is gone", AppContext.getInstance().getUserModel(app));
    }
}
