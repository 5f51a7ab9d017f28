/*
 * Walks the safe-key settings and reads the results back through UserDao. Setting a key needs the
 * same four digits twice; the lock page then leads to turning the key off, which needs the right
 * key, and to changing it, which refuses the old key as the new one. Each page is fed through its
 * on-screen digit keys and checked through its error text and the stored state. opened() takes the
 * activity the previous page started, asserts its class and builds it from that intent, so each
 * step must have started the expected page.
 */
package cn.fenrivo.blood.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.dao.UserDao;
import host.AppTest;

public class SafeKeyTest extends AppTest {
    /**
     * Indexed by digit value: KEYS[0] is the 0 key through KEYS[9] for 9.
     */
    private static final int[] KEYS = {R.id.num_code_0, R.id.num_code_1, R.id.num_code_2, R.id.num_code_3,
            R.id.num_code_4, R.id.num_code_5, R.id.num_code_6, R.id.num_code_7, R.id.num_code_8, R.id.num_code_9};

    private void type(Activity page, String digits) throws Exception {
        for (char c : digits.toCharArray()) {
            // c - '0' maps the characters '0' to '9' onto indexes 0 to 9; any other character
            // falls outside the array.
            page.findViewById(KEYS[c - '0']).performClick();
        }
        // The pause after the last digit gives the page time to check the entry before the test
        // reads its result.
        passTime(600);
    }

    private <A extends Activity> A opened(Class<A> cls) {
        Intent intent = nextStarted();
        assertNotNull(cls.getSimpleName() + " was started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String error(Activity page) {
        return ((TextView) page.findViewById(R.id.safekey_error_tv)).getText().toString();
    }

    @Test
    public void aKeyIsSetTwiceCheckedBeforeTurningItOffAndChangedWithTheOldOne() throws Exception {
        UserDao dao = new UserDao(app);
        SettingSafeKeyActivity set = Robolectric.buildActivity(SettingSafeKeyActivity.class).setup().get();
        type(set, "1234");
        type(set, "4321");
        assertEquals("两次输入的安全码不一致，请重新输入", error(set));
        // Only one more entry follows the mismatch and the key is stored, so the page still holds
        // the first 1234 and compares against it.
        type(set, "1234");
        assertTrue(dao.getSafeKeyState());
        assertEquals("1234", dao.getUserSelfKey());

        SettingSafeLockKeyActivity lock = opened(SettingSafeLockKeyActivity.class);
        lock.findViewById(R.id.activity_setting_safekey).performClick();
        passTime(100);
        SettingSafekeyStateActivity state = opened(SettingSafekeyStateActivity.class);
        type(state, "0000");
        assertEquals("密码有误，您还可以尝试 4次", error(state));
        // A wrong key keeps the state on; the right key on the same page then turns it off.
        assertTrue("a wrong key leaves it on", dao.getSafeKeyState());
        type(state, "1234");
        assertFalse(dao.getSafeKeyState());

        lock = opened(SettingSafeLockKeyActivity.class);
        lock.findViewById(R.id.activity_setting_updatapassword).performClick();
        passTime(100);
        SettingSafekeyUpdataActivity update = opened(SettingSafekeyUpdataActivity.class);
        type(update, "1234");
        type(update, "1234");
        // The old key is refused after its second entry; the new key, typed twice the same way, is
        // stored.
        assertEquals("新安全码不能与原安全码相同", error(update));
        type(update, "5678");
        type(update, "5678");
        assertEquals("5678", dao.getUserSelfKey());
        // After the change the flow returns to the lock page.
        opened(SettingSafeLockKeyActivity.class);
    }
}
