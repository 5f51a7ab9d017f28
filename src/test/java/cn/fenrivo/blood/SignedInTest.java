package cn.fenrivo.blood;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.fenrivo.blood.app.AppStates;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.blood.viewmodel.base.AccessTokenViewModel;
import host.ServedTest;

/**
 * Base of the donation tests: the user has allowed the app its location, picks a city as the city
 * screen does, starts from the home screen's 行动 tab and taps and reads the screens as a user.
 */
public abstract class SignedInTest extends ServedTest {
    private static final ByteArrayOutputStream console = new ByteArrayOutputStream();

    static {   // the console, where the backend shows what the station's kiosk screen would
        final PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int b) {
                out.write(b);
                console.write(b);
            }
        }, true));
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Before
    public void allowLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The last print code the station's kiosk showed, or null. */
    protected static String kioskCode() {
        Matcher m = Pattern.compile("\\[kiosk].*?(\\d{4})\\s*$", Pattern.MULTILINE)
                .matcher(new String(console.toByteArray(), StandardCharsets.UTF_8));
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    /** How often text has been on the console (the backend logs each request there). */
    protected static int count(String text) {
        String all = new String(console.toByteArray(), StandardCharsets.UTF_8);
        int n = 0;
        for (int i = all.indexOf(text); i >= 0; i = all.indexOf(text, i + 1)) n++;
        return n;
    }

    /** The last code the SMS gateway sent to phone, or null. */
    protected static String smsCode(String phone) {
        Matcher m = Pattern.compile("\\[SMS to " + phone + "].*?(\\d{6})").matcher(new String(console.toByteArray(), StandardCharsets.UTF_8));
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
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

    /** Opens what the app starts next, which must be of this class. */
    protected <A extends Activity> A next(Class<A> c) throws Exception {
        return open(startedNow(c));
    }

    /** What the app starts next, once it has (10 s at most), which must be of this class. */
    protected Intent startedNow(Class<? extends Activity> c) throws Exception {
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return started(c);
    }

    /** Taps a view: the click goes to it or to its first clickable parent, as a finger's would. */
    protected void tap(View v) throws Exception {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        assertTrue("tappable", v.isClickable() && v.isEnabled());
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

    /**
     * Opens the activity of the intent as the phone does: the one in front is paused and stopped,
     * the new one created, started and resumed.
     */
    @Override
    protected <A extends Activity> A open(Intent intent) throws Exception {
        ActivityController<? extends Activity> front = stack.peek();
        if (front != null && !front.get().isFinishing()) front.pause().stop();
        @SuppressWarnings("unchecked")
        Class<A> c = (Class<A>) Class.forName(intent.getComponent().getClassName());
        ActivityController<A> opened = Robolectric.buildActivity(c, intent).setup();
        stack.push(opened);
        waitUntil(() -> backend.idleFor(1000));
        return opened.get();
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
}
