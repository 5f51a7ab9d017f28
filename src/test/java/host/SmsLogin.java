package host;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;

/**
 * Signs a test's user in the way the app does it: UserViewModel asks the backend for a phone code,
 * the code is read from the SMS that the backend prints on the console, and the login is sent.
 */
public final class SmsLogin {
    private static final Pattern SMS = Pattern.compile("\\[SMS to (\\d+)] \\D*(\\d{6})");
    private static final Map<String, String> inbox = new ConcurrentHashMap<>();

    static {
        final PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            private final StringBuilder line = new StringBuilder();

            @Override
            public synchronized void write(int b) {
                out.write(b);
                if (b != '\n') {
                    line.append((char) b);
                    return;
                }
                Matcher m = SMS.matcher(line);
                if (m.find()) inbox.put(m.group(1), m.group(2));
                line.setLength(0);
            }
        }, true));
    }

    private SmsLogin() {
    }

    /** Logs the user of this phone in (an account is made on its first login) and waits for it. */
    public static void as(AppTest test, String phone) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        UserViewModel user = new UserViewModel(app);
        user.setActionListener(new IactionListener<String>() {
            @Override
            public void successCallback(String s) {
            }

            @Override
            public void failCallback(String s) {
            }
        });
        inbox.remove(phone);
        user.obsUserPhone.set(phone);
        user.sendVerifyCode();
        test.waitUntil(() -> inbox.containsKey(phone));
        user.obsVerifyCode.set(inbox.remove(phone));
        user.loginWithVerify();
        test.waitUntil(() -> AppContext.getInstance().isLogin(app));
        assertTrue("logged in as " + phone, AppContext.getInstance().isLogin(app));
        test.waitUntil(() -> test.backend.idleFor(1000));
    }
}
