package host;

import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;

/**
 * Base of the account tests: signs a phone up the way the login pages do (a code by SMS, login with
 * it, a password) and taps as a user does.
 */
public abstract class AccountTest extends ServedTest {
    /** What the view model of the last signUp reported. */
    protected final List<String> reported = new ArrayList<>();

    /** Signs phone up by SMS code (login) and sets password (null: none) as the password page does. */
    protected UserViewModel signUp(String phone, String password) throws Exception {
        login(phone);
        UserViewModel vm = new UserViewModel(app);
        vm.setActionListener(new IactionListener<String>() {
            @Override
            public void successCallback(String s) {
                reported.add(s);
            }

            @Override
            public void failCallback(String s) {
                reported.add(s);
            }
        });
        if (password != null) {
            vm.obsUserPwd.set(password);
            vm.setPwd();
            waitUntil(() -> reported.contains(UserViewModel.PWD_SET_SUCCESS));
            assertTrue(reported.contains(UserViewModel.PWD_SET_SUCCESS));
        }
        return vm;
    }

    private static long lastTap;

    /**
     * Taps a view as a user does, a second after the last tap: the app drops taps that come within
     * a second of each other (DoubleClickUtils, on the wall clock).
     */
    protected void tap(View v) throws InterruptedException {
        long wait = lastTap + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        lastTap = System.currentTimeMillis();
        v.performClick();
    }

    protected boolean appLoggedIn() {
        return AppContext.getInstance().isLogin(app);
    }
}
