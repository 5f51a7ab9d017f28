package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppStates;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.AccessTokenViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;

/**
 * Base of the tests that use the backend stand-in as a user does: the location allowed, a login as
 * the app does it with the code of the text message that the stand-in sent, and a user's taps,
 * typing and reading of the screens, the activities opened and closed as the phone does.
 */
public abstract class ServedTest extends AppTest {
    private static final ByteArrayOutputStream console = new ByteArrayOutputStream();

    static {   // the console, where the backend logs each request
        final PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int b) {
                out.write(b);
                console.write(b);
            }
        }, true));
    }

    /**
     * Phone.Runner with a new class loader for each test method, so that the app's static singletons
     * (AppDBInfo, ViewModelManager, AppManager, HttpUtils' context) start afresh with each test's
     * Application, as in a new process. The backend stays one per test class.
     */
    public static class Fresh extends Phone.Runner {
        public Fresh(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquireClass("fresh." + method.getDeclaringClass().getName() + "." + method.getName()).build();
        }
    }

    /** A user's act. */
    public interface Act {
        void run() throws Exception;
    }

    /** What the view models handed listener() reported (the last signUp's among them). */
    protected final List<String> reported = new ArrayList<>();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private static long lastTap;

    @Before
    public void allowLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    // ---- signing in ----

    /** The code of the last text message that the stand-in sent to phone, as its user reads it, or null. */
    protected String smsCode(String phone) {
        String text = backend.lastText(phone);
        Matcher m = Pattern.compile("\\d{4,6}").matcher(text == null ? "" : text);
        return m.find() ? m.group() : null;
    }

    /** Logs the user of this phone in as the app does (an account is made on its first login) and waits for it. */
    protected void login(String phone) throws Exception {
        signUp(phone, null);
    }

    /** Signs phone up by SMS code (login) and sets password (null: none) as the password page does. */
    protected UserViewModel signUp(String phone, String password) throws Exception {
        Phone.logIn(backend, phone, password, this::waitUntil);
        assertTrue("logged in as " + phone, appLoggedIn());
        waitUntil(() -> backend.idleFor(1000));
        UserViewModel vm = new UserViewModel(app);
        vm.setActionListener(listener());
        return vm;
    }

    /** Whether phone's user gets in with password through the password login; logged out again after. */
    protected boolean passwordLogin(String phone, String password) throws Exception {
        ShadowToast.reset();
        UserViewModel vm = new UserViewModel(app);
        vm.setActionListener(listener());
        vm.obsUserPhone.set(phone);
        vm.obsUserPwd.set(password);
        vm.loginWithPwd();
        waitUntil(() -> appLoggedIn() || ShadowToast.getTextOfLatestToast() != null);
        boolean in = appLoggedIn();
        if (in) new UserViewModel(app).logout(true, null);
        waitUntil(() -> !appLoggedIn());
        return in;
    }

    /** A view model's listener that keeps what it is told in reported. */
    protected IactionListener<String> listener() {
        return new IactionListener<String>() {
            @Override
            public void successCallback(String s) {
                reported.add(s);
            }

            @Override
            public void failCallback(String s) {
                reported.add(s);
            }
        };
    }

    protected boolean appLoggedIn() {
        return AppContext.getInstance().isLogin(app);
    }

    /** Switches the app to a city, as the city screen does. */
    protected void inCity(String city) throws Exception {
        new AccessTokenViewModel(app).switchCity(city);
        waitUntil(() -> !AppStates.getInstance().accessTokenModel.modules.isEmpty());
    }

    /** Opens the home screen on its 行动 (services) tab, where the donation jobs start. */
    protected HomeActivity services() throws Exception {
        HomeActivity home = open(new Intent(app, HomeActivity.class));
        tap(shown(home, "行动"));
        return home;
    }

    // ---- the console ----

    /** The print code that the station's kiosk showed last, as the user reads it there, or null. */
    protected String kioskCode() {
        Matcher m = Pattern.compile("(\\d{4,6})$").matcher(String.valueOf(backend.lastKiosk()));
        return m.find() ? m.group(1) : null;
    }

    /** How often text has been on the console (the backend logs each request there). */
    protected static int count(String text) {
        String all = consoleText();
        int n = 0;
        for (int i = all.indexOf(text); i >= 0; i = all.indexOf(text, i + 1)) n++;
        return n;
    }

    private static String consoleText() {
        return new String(console.toByteArray(), StandardCharsets.UTF_8);
    }

    // ---- screens ----

    /**
     * Opens the activity of the intent as the phone does: the one in front is paused and stopped,
     * the new one created, started and resumed, and its first requests answered.
     */
    protected <A extends Activity> A open(Intent intent) throws Exception {
        ActivityController<? extends Activity> front = stack.peek();
        if (front != null && !front.get().isFinishing()) front.pause().stop();
        @SuppressWarnings("unchecked")
        Class<A> c = (Class<A>) Class.forName(intent.getComponent().getClassName());
        long opening = System.currentTimeMillis();
        ActivityController<A> opened = Robolectric.buildActivity(c, intent).setup();
        stack.push(opened);
        // a second at least: a screen's own threads may not have sent their requests yet
        waitUntil(() -> backend.idleFor(1000) && System.currentTimeMillis() - opening >= 1000);
        return opened.get();
    }

    /** The next screen of the app that the app started (other apps' intents skipped), which must be of this class. */
    protected Intent started(Class<? extends Activity> c) {
        Intent next = nextStarted();
        while (next != null && next.getComponent() == null) {
            System.out.println("[test] skipped " + next);
            next = nextStarted();
        }
        assertNotNull("nothing was started, " + c.getSimpleName() + " expected", next);
        assertEquals(c.getName(), next.getComponent().getClassName());
        return next;
    }

    /** What the app starts next, once it has (10 s at most), which must be of this class. */
    protected Intent startedNow(Class<? extends Activity> c) throws Exception {
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return started(c);
    }

    /** Opens what the app starts next, which must be of this class. */
    protected <A extends Activity> A next(Class<A> c) throws Exception {
        return open(startedNow(c));
    }

    /** Presses back on the activity in front; when it finishes, the one below comes to the front. */
    protected void back() throws Exception {
        stack.peek().get().onBackPressed();
        settle();
        if (stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            stack.peek().restart().resume();
            answered();
        }
    }

    /**
     * Goes back to caller once the activities above it have finished: they are destroyed, caller
     * starts again, takes the result that done set for the intent it started, and resumes.
     */
    protected void returnTo(Activity caller, Intent started, Activity done) throws Exception {
        assertTrue(done.getClass().getSimpleName() + " finished", done.isFinishing());
        while (stack.peek().get() != caller) {
            assertTrue(stack.peek().get().isFinishing());
            stack.pop().destroy();
        }
        stack.peek().restart();
        shadowOf(caller).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        stack.peek().resume();
        settle();
    }

    /**
     * Taps a view as a finger does: the click goes to it or to its first clickable parent, a second
     * after the last tap (the app drops taps that come within a second of each other:
     * DoubleClickUtils, on the wall clock), and what it asked of the backend is answered.
     */
    protected void tap(View v) throws Exception {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        assertTrue("tappable", v.isClickable() && v.isEnabled());
        long wait = lastTap + 1100 - System.currentTimeMillis();
        if (wait > 0) Thread.sleep(wait);
        lastTap = System.currentTimeMillis();
        v.performClick();
        answered();
    }

    /** Types text into a field (replacing what it held) and lets the screen take it in. */
    protected void type(View field, String text) throws Exception {
        ((TextView) field).setText(text);
        settle();
    }

    /** Lets a request the app has just made reach the backend, and the app take the answer. */
    protected void answered() throws Exception {
        Thread.sleep(150);
        settle();
    }

    /** Does the act, waits until the backend has answered a request made since, then until the app took it. */
    protected void served(Act act) throws Exception {
        long asked = System.currentTimeMillis();
        act.run();
        waitUntil(() -> !backend.idleFor(System.currentTimeMillis() - asked));
        waitUntil(() -> backend.idleFor(1000));
    }

    /** The first shown view of the activity whose text is text, or null. */
    protected static View shown(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** The first shown view with this text in the topmost window that has one (dialogs, popups). */
    protected static View onTop(String text) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The row view of an adapter position, the list laid out on a phone's screen and its rows bound. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        View row = null;
        for (int i = 0; i < 50 && row == null; i++) {   // laid out twice at least, and again while the app still changes the list
            if (i > 1) LockSupport.parkNanos(20_000_000);
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 4000);
            shadowMainLooper().idle();
            if (list.getItemAnimator() != null) list.getItemAnimator().endAnimations();   // the clock stands: as if they had run
            if (i > 0) row = list.getLayoutManager().findViewByPosition(position);
        }
        assertNotNull("row " + position + " of " + list.getAdapter().getItemCount(), row);
        return row;
    }
}
