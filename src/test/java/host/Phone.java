package host;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend;
import cn.jpush.android.service.PushReceiver;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/**
 * The phone: starts the backend stand-in, points the app at it (system property blood.host), opens
 * the launcher activity and lets the app run as a phone would, following the activities it starts.
 * It prints each screen (every visible view: class, id, text) and saves it as a PNG, then does the
 * user's steps from -Dsteps, one screen after each:
 * <pre>
 *   mvn -q test -Dtest=Phone -Dsteps="tap guide_start; wait 500; swipe left; back"
 * </pre>
 * Steps (separated by ';'): {@code tap <id name or text>}, {@code type <id name or hint> <text>},
 * {@code sms <id name>} (types the code of the last text message that the backend sent to a phone),
 * {@code kiosk [id name]} (the print code that the station's kiosk shows last: typed into the field,
 * or without one tapped digit by digit on the app's keypad), {@code push <activity class> <title>:
 * <text>} (JPush's server sends a notification that opens that screen), {@code notification} (opens
 * the newest notification), {@code hold <id name or text> <ms>} (a finger pressed on it for ms of
 * the wall clock, as a recording button is), {@code back}, {@code wait <ms>} (moves
 * the clock on), {@code swipe <left|right>} (the first visible ViewPager), {@code scroll <down|up>}
 * (the top-most list or page that can scroll so), {@code wheel <n> <value>} (turns the n-th wheel
 * until it shows value), {@code push message <key> <extras JSON>} (a JPush custom message);
 * {@code tap <id name>#<n>} taps the n-th shown view of that id (or of that class, for views with no
 * id). A permission that the app asks for is allowed, as the user would on the system's dialog.
 * The services that the app starts run, its alarms ring once their time has come, and a web view's
 * page is fetched and printed under it (PhoneWebView).
 * Screens go to {@code <build.dir>/phone/NN-step.png} and {@code .txt}; build.dir defaults to target.
 * Other settings: -Dphone.startWait (ms the clock moves on after the start, past the splash; default
 * 3500), -Dphone.start (another activity to open first), -Dphone.contacts (the phone's contacts, see
 * PhoneBook), -Dphone.pictures (how many pictures the phone holds, see Gallery; its camera app, microphone
 * and speaker are always there), -Dphone.camera (the text of a QR code that the camera sees), -Dphone.user (a phone
 * number: its user is signed in before the start) with -Dphone.password (the password set then) and
 * -Dphone.city (the app's city then, default 上海), -Dphone.log=true (Android log on the console),
 * -Dbackend.log=false (no request log).
 * -Dphone.publish=versionCode:versionName publishes that version on the stand-in before the start.
 */
@RunWith(Phone.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PhoneWebView.class)
public class Phone {

    static final String LAUNCHER = "cn.fenrivo.blood.module.main.FirstActivity";

    /** Starts the backend before Robolectric creates the app, and shares it with the sandbox. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
            try {
                System.setProperty("blood.host", Backend.start().url());
            } catch (IOException e) {
                throw new InitializationError(e);
            }
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("backend.").build();
        }
    }

    /** One activity on the back stack. */
    private static class Shown {
        ActivityController<? extends Activity> c;
        Activity a;
        Shown caller;
        int requestCode = -1;
        boolean resumed = true, stopped;
    }

    private final List<Shown> stack = new ArrayList<>();
    private final PrintStream out = System.out;
    private Backend backend;
    private File dir;
    private int screens, toastsSeen;
    private long lastTap;
    private int pushes;

    @Test
    public void run() throws Throwable {
        backend = Backend.running();
        dir = new File(System.getProperty("build.dir", "target"), "phone");
        dir.mkdirs();
        for (File f : dir.listFiles()) f.delete();
        if (Boolean.getBoolean("phone.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        out.println("phone: backend " + backend.url() + ", app " + app.getClass().getName());
        if (PhoneBook.entries().length > 0) Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        Gallery.devices(app);
        for (int i = 1; i <= Integer.getInteger("phone.pictures", 0); i++) Gallery.picture(app, "IMG_" + i + ".jpg", i);

        Throwable crash = null;
        String step = "start";
        try {
            if (System.getProperty("phone.user") != null) signIn(System.getProperty("phone.user"));
            if (System.getProperty("phone.publish") != null) publish(System.getProperty("phone.publish"));
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(app, System.getProperty("phone.start", LAUNCHER));
            launch(launch, -1, null);
            settle();
            passTime(Long.getLong("phone.startWait", 3500));
            screen(step);
            for (String s : System.getProperty("steps", "").split("[;\n]")) {
                step = s.trim();
                if (step.isEmpty()) continue;
                act(step);
                settle();
                screen(step);
            }
        } catch (Throwable t) {
            crash = t;
            if (t instanceof NotOnScreen) out.println("!! can't do '" + step + "': " + t.getMessage());
            else {
                out.println("!! the app crashed during '" + step + "':");
                t.printStackTrace(out);
            }
            try {
                screen(step + (t instanceof NotOnScreen ? "" : " (crash)"));
            } catch (Throwable ignored) {
            }
        }
        if (crash != null) throw crash;
    }

    /**
     * The phone's user signed in on an earlier start (-Dphone.user, with the password it set then,
     * -Dphone.password), the app in a city (-Dphone.city,
     * default 上海): the app's own login with the code of the text message and its own switch of city,
     * for a -Dphone.start screen that expects them.
     */
    private void signIn(String phone) throws InterruptedException {
        Until until = c -> {
            for (int i = 0; i < 200 && !c.getAsBoolean(); i++) settle();
        };
        logIn(backend, phone, System.getProperty("phone.password"), until);
        String city = System.getProperty("phone.city", "上海");   // the city the home screen chose on that start
        new cn.fenrivo.blood.viewmodel.base.AccessTokenViewModel(RuntimeEnvironment.getApplication()).switchCity(city);
        until.until(() -> !cn.fenrivo.blood.app.AppStates.getInstance().accessTokenModel.modules.isEmpty());
        out.println("phone: signed in as " + phone + ", in " + city);
    }

    /** Lets the app run until the condition holds (for a while at most). */
    interface Until {
        void until(BooleanSupplier condition) throws InterruptedException;
    }

    /**
     * Logs phone's user in as the app does it: a code by text message, then the login with that code;
     * then sets the user's password, when one is given, as the password page does.
     */
    static void logIn(Backend backend, String phone, String password, Until until) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        List<Object> said = new ArrayList<>();
        UserViewModel user = new UserViewModel(app);
        user.setActionListener(new IactionListener<Object>() {
            @Override
            public void successCallback(Object o) {
                said.add(o);
            }

            @Override
            public void failCallback(String s) {
            }
        });
        String before = backend.lastText(phone);
        user.obsUserPhone.set(phone);
        user.sendVerifyCode();
        until.until(() -> backend.lastText(phone) != before);   // a new message, even in the same words
        Matcher code = Pattern.compile("\\d{4,6}").matcher(String.valueOf(backend.lastText(phone)));
        if (!code.find()) throw new IllegalStateException("no code came for " + phone);
        user.obsVerifyCode.set(code.group());
        user.loginWithVerify();
        until.until(() -> AppContext.getInstance().isLogin(app));
        if (password == null) return;
        user.obsUserPwd.set(password);
        user.setPwd();
        until.until(() -> said.contains(UserViewModel.PWD_SET_SUCCESS));
        if (!said.contains(UserViewModel.PWD_SET_SUCCESS)) throw new IllegalStateException("the password was not set");
    }

    // ---- the user's acts ----

    private void act(String step) throws Exception {
        String[] w = step.split("\\s+", 2);
        String arg = w.length > 1 ? w[1].trim() : "";
        switch (w[0]) {
            case "tap": {
                View v = find(arg, false);
                // a finger taps no faster than once a second; the app drops quicker taps (DoubleClickUtils, on the wall clock)
                Thread.sleep(Math.max(0, lastTap + 1100 - System.currentTimeMillis()));
                lastTap = System.currentTimeMillis();
                Rect r = new Rect();
                v.getGlobalVisibleRect(r);
                View root = v.getRootView();
                long t = SystemClock.uptimeMillis();
                touch(root, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY());
                runFor(60);
                touch(root, t, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY());
                // a list's row is clicked once its pressed state has shown
                runFor(ViewConfiguration.getPressedStateDuration());
                break;
            }
            case "hold": {   // the recorder times itself on the wall clock
                Matcher a = Pattern.compile("(.+)\\s+(\\d+)$").matcher(arg);
                if (!a.matches()) throw new IllegalArgumentException("hold <id name or text> <ms>");
                View v = find(a.group(1), false);
                Rect r = new Rect();
                v.getGlobalVisibleRect(r);
                long t = SystemClock.uptimeMillis(), end = System.currentTimeMillis() + Long.parseLong(a.group(2));
                touch(v.getRootView(), t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY());
                while (System.currentTimeMillis() < end) {
                    runDue();
                    Thread.sleep(20);
                }
                touch(v.getRootView(), t, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY());
                lastTap = System.currentTimeMillis();
                break;
            }
            case "type": {
                String[] a = arg.split("\\s+", 2);
                type(a[0], a.length > 1 ? a[1] : "");
                break;
            }
            case "push": {   // JPush's server delivers a notification that names the app's screen to open
                if (arg.startsWith("message ")) {
                    pushMessage(arg.substring(8).trim());
                    break;
                }
                String[] a = arg.split("\\s+", 2), text = a.length > 1 ? a[1].split(":\\s*", 2) : new String[]{""};
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(PushReceiver.ACTION_PUSH)
                        .setClass(RuntimeEnvironment.getApplication(), PushReceiver.class).putExtra("id", ++pushes)
                        .putExtra("title", text[0]).putExtra("alert", text.length > 1 ? text[1] : "")
                        .putExtra(PushReceiver.ACTIVITY, a[0]));
                break;
            }
            case "notification": {   // the user opens the newest notification in the notification bar
                NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Application.NOTIFICATION_SERVICE);
                List<Notification> shown = shadowOf(nm).getAllNotifications();
                if (shown.isEmpty()) throw new IllegalStateException("no notification is shown");
                shown.get(shown.size() - 1).contentIntent.send();
                break;
            }
            case "kiosk": {   // the print code that the station's kiosk shows, typed or tapped on the app's keypad
                String shown = backend.lastKiosk();
                Matcher code = Pattern.compile("(\\d{4,6})$").matcher(String.valueOf(shown));
                if (!code.find()) throw new IllegalStateException("the kiosk shows no code");
                out.println("kiosk: " + shown);
                if (!arg.isEmpty()) type(arg, code.group(1));
                else for (char digit : code.group(1).toCharArray()) act("tap " + digit);
                break;
            }
            case "sms": {
                String text = backend.lastText(null);
                if (text == null) throw new IllegalStateException("no text message has come");
                out.println("sms: " + text);
                Matcher code = Pattern.compile("\\d{4,6}").matcher(text);
                if (!code.find()) throw new IllegalStateException("no code in the text message");
                type(arg, code.group());
                break;
            }
            case "back": {
                View root = windows().get(windows().size() - 1);
                root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                runFor(50);
                root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            }
            case "wait":
                passTime(Long.parseLong(arg));
                break;
            case "swipe":
                swipe(arg);
                break;
            case "scroll":
                scroll(arg);
                break;
            case "wheel":
                wheel(arg);
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + step + " (tap, hold, type, sms, kiosk, push, notification, back, wait, swipe, scroll, wheel)");
        }
    }

    private void type(String id, String text) {
        View v = find(id, true);
        if (!(v instanceof EditText)) throw new IllegalArgumentException("not a text field: " + id);
        v.requestFocus();
        ((EditText) v).setText(text);
        ((EditText) v).setSelection(((EditText) v).length());
    }

    private static void touch(View root, long downTime, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        root.dispatchTouchEvent(e);
        e.recycle();
    }

    /** A finger drag across the first visible ViewPager; "left" moves to the next page. */
    private void swipe(String direction) throws Exception {
        View pager = null;
        for (View root : windows()) pager = pagerIn(root) != null ? pagerIn(root) : pager;
        if (pager == null) throw new IllegalArgumentException("no ViewPager on the screen");
        Rect r = new Rect();
        pager.getGlobalVisibleRect(r);
        boolean left = direction.startsWith("l");
        float y = r.exactCenterY(), from = r.left + r.width() * (left ? 0.85f : 0.15f), to = r.left + r.width() * (left ? 0.15f : 0.85f);
        int before = (int) pager.getClass().getMethod("getCurrentItem").invoke(pager);
        View root = pager.getRootView();
        long t = SystemClock.uptimeMillis();
        touch(root, t, MotionEvent.ACTION_DOWN, from, y);
        for (int i = 1; i <= 10; i++) {
            runFor(16);
            touch(root, t, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y);
        }
        touch(root, t, MotionEvent.ACTION_UP, to, y);
        passTime(800);
        int after = (int) pager.getClass().getMethod("getCurrentItem").invoke(pager);
        out.println("swipe " + direction + ": page " + before + " -> " + after);
    }

    /** A finger drag up ("down": to what lies below) or down across the top-most view that can scroll so. */
    private void scroll(String direction) throws Exception {
        int dir = direction.startsWith("d") ? 1 : -1;
        View list = null;
        for (View root : windows()) list = scrollerIn(root, dir) != null ? scrollerIn(root, dir) : list;
        if (list == null) throw new IllegalArgumentException("nothing on the screen scrolls " + direction);
        Rect r = new Rect();
        list.getGlobalVisibleRect(r);
        float x = r.exactCenterX(), from = r.top + r.height() * (dir > 0 ? 0.8f : 0.2f), to = r.top + r.height() * (dir > 0 ? 0.2f : 0.8f);
        View root = list.getRootView();
        long t = SystemClock.uptimeMillis();
        touch(root, t, MotionEvent.ACTION_DOWN, x, from);
        for (int i = 1; i <= 10; i++) {
            runFor(16);
            touch(root, t, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10);
        }
        runFor(200);
        touch(root, t, MotionEvent.ACTION_UP, x, to);
        passTime(800);
    }

    private View scrollerIn(View v, int dir) {
        if (!shown(v)) return null;
        if (v.canScrollVertically(dir)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View s = scrollerIn(((ViewGroup) v).getChildAt(i), dir);
                if (s != null) return s;
            }
        return null;
    }

    private View pagerIn(View v) {
        if (!shown(v)) return null;
        for (Class<?> c = v.getClass(); c != null; c = c.getSuperclass())
            if (c.getName().endsWith(".ViewPager")) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View p = pagerIn(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        return null;
    }

    /**
     * JPush's server sends the phone a custom message, "<key> <extras JSON>": the app's receiver
     * gets it as ACTION_MESSAGE_RECEIVED with the message and its extras.
     */
    private void pushMessage(String arg) {
        String[] m = arg.split("\\s+", 2);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(PushReceiver.ACTION_PUSH)
                .setClass(RuntimeEnvironment.getApplication(), PushReceiver.class)
                .putExtra("message", m[0]).putExtra("extras", m.length > 1 ? m[1] : ""));
    }

    /**
     * Turns the n-th shown wheel (a NumberPicker, counted from 1 in screen order) row by row, a
     * finger's tap on the row above or below, until it shows value; each turn fires its listener.
     */
    private void wheel(String arg) throws InterruptedException {
        Matcher a = Pattern.compile("(\\d+)\\s+(.+)").matcher(arg);
        if (!a.matches()) throw new IllegalArgumentException("wheel <n> <value>");
        List<View> wheels = new ArrayList<>();
        for (View root : windows()) shownViews(root, v -> v instanceof NumberPicker, wheels);
        int n = Integer.parseInt(a.group(1));
        if (n < 1 || n > wheels.size()) throw new NotOnScreen("there are " + wheels.size() + " wheels on the screen, no wheel " + n);
        NumberPicker wheel = (NumberPicker) wheels.get(n - 1);
        int to = -1;
        for (int i = wheel.getMinValue(); i <= wheel.getMaxValue() && to < 0; i++) if (label(wheel, i).equals(a.group(2))) to = i;
        if (to < 0) throw new NotOnScreen("wheel " + n + " has no row '" + a.group(2) + "'");
        while (wheel.getValue() != to) {
            int before = wheel.getValue();
            Rect r = new Rect();
            wheel.getGlobalVisibleRect(r);
            float y = to > before ? r.bottom - r.height() / 6f : r.top + r.height() / 6f;
            long t = SystemClock.uptimeMillis();
            touch(wheel.getRootView(), t, MotionEvent.ACTION_DOWN, r.exactCenterX(), y);
            runFor(30);
            touch(wheel.getRootView(), t, MotionEvent.ACTION_UP, r.exactCenterX(), y);
            passTime(400);   // the wheel rolls a row
            if (wheel.getValue() == before) throw new IllegalStateException("wheel " + n + " does not turn from " + label(wheel, before));
        }
        out.println("wheel " + n + ": " + label(wheel, to));
    }

    /** The text of a wheel's row, as the wheel shows it. */
    private static String label(NumberPicker wheel, int value) {
        String[] shown = wheel.getDisplayedValues();
        if (shown != null) return shown[value - wheel.getMinValue()];
        return ReflectionHelpers.callInstanceMethod(wheel, "formatNumber", ReflectionHelpers.ClassParameter.from(int.class, value));
    }

    /**
     * The n-th shown view (from 1) whose id name is id, or that has no id name and is of the class the
     * screen prints as id (a picture with no id and no text), in screen order: windows from the bottom,
     * each from its top.
     */
    private View nth(String id, int n) {
        List<View> found = new ArrayList<>();
        for (View root : windows())
            shownViews(root, v -> id.equals(idName(v)) || idName(v) == null && id.equals(v.getClass().getSimpleName()), found);
        if (n < 1 || n > found.size())
            throw new NotOnScreen("the screen shows " + found.size() + " views called '" + id + "', not a number " + n);
        return found.get(n - 1);
    }

    private static void shownViews(View v, java.util.function.Predicate<View> which, List<View> into) {
        if (!shown(v)) return;
        if (which.test(v)) into.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shownViews(((ViewGroup) v).getChildAt(i), which, into);
    }

    /** A step that names what is not on the screen: the user's slip, not the app's crash. */
    static class NotOnScreen extends IllegalArgumentException {
        NotOnScreen(String message) {
            super(message);
        }
    }

    /**
     * The top-most shown view whose id name is key, else whose text is key, else whose text contains
     * it, else an empty one whose hint is key (a choice not made yet); for a field (idOnly), whose id
     * name is key, else whose hint contains it. {@code <id name>#<n>}: the n-th shown view of that id
     * name (see nth).
     */
    private View find(String key, boolean idOnly) {
        Matcher nth = Pattern.compile("(.+)#(\\d+)").matcher(key);
        if (nth.matches()) return nth(nth.group(1), Integer.parseInt(nth.group(2)));
        List<View> roots = windows();
        Collections.reverse(roots);
        for (int pass : idOnly ? new int[]{0, 3} : new int[]{0, 1, 2, 4})
            for (View root : roots) {
                View v = find(root, key, pass);
                if (v != null) return v;
            }
        throw new NotOnScreen("nothing on the screen is called '" + key + "'");
    }

    private View find(View v, String key, int pass) {
        if (!shown(v)) return null;
        if (v instanceof ViewGroup)
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View f = find(((ViewGroup) v).getChildAt(i), key, pass);
                if (f != null) return f;
            }
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : null;
        CharSequence desc = v.getContentDescription();
        if (pass == 0 && key.equals(idName(v))) return v;
        // a form's fields may share one id: a field is also found by its hint
        if (pass == 0 && v instanceof EditText && ((EditText) v).getHint() != null && key.contentEquals(((EditText) v).getHint())) return v;
        if (pass == 1 && (key.equals(text) || desc != null && key.contentEquals(desc))) return v;
        if (pass == 2 && text != null && text.contains(key)) return v;
        if (pass == 3 && v instanceof EditText && ((EditText) v).getHint() != null && ((EditText) v).getHint().toString().contains(key)) return v;
        if (pass == 4 && text != null && text.isEmpty() && key.contentEquals(String.valueOf(((TextView) v).getHint()))) return v;
        return null;
    }

    // ---- letting the program run ----

    /** Runs what is due until the app and the backend are quiet, following started activities. */
    private void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 3) {
            runDue();
            boolean moved = follow() | createSurfaces() | showCamera() | runServices() | ringAlarms();
            quiet = !moved && shadowMainLooper().isIdle() && backend.idleFor(150) && !requestsOpen() ? quiet + 1 : 0;
            Thread.sleep(25);
        }
    }

    /**
     * A newer version of the app published on the stand-in (-Dphone.publish=versionCode:versionName)
     * before the start, as its admin does, so that the app's update check finds it.
     */
    private void publish(String version) throws IOException {
        String[] v = version.split(":", 2);
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(backend.url() + "/admin/versions").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(("{\"versionCode\":" + Long.parseLong(v[0]) + (v.length > 1 ? ",\"versionName\":\"" + v[1] + "\"" : "") + "}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        if (c.getResponseCode() != 200) throw new IllegalStateException("the stand-in did not publish " + version);
        out.println("phone: version " + version + " published");
    }

    private final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new java.util.LinkedHashMap<>();
    private int startIds;

    /**
     * Runs the services that the app starts as Android does: each created once, every start handed
     * to it, destroyed once stopped (by the app or by itself); the system lists those running. True
     * while one runs: the app is at work (a download), and the screen waits for it.
     */
    @SuppressWarnings("unchecked")
    private boolean runServices() {
        Application app = RuntimeEnvironment.getApplication();
        boolean any = false;
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; any = true) {
            String name = i.getComponent().getClassName();
            if (!services.containsKey(name)) {
                try {
                    services.put(name, Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(name), i).create());
                } catch (ClassNotFoundException e) {
                    out.println("phone: no service for " + i);
                    continue;
                }
                out.println("phone: running " + name.substring(name.lastIndexOf('.') + 1));
            }
            services.get(name).get().onStartCommand(i, 0, ++startIds);
        }
        List<String> stopped = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStoppedService()) != null; ) stopped.add(i.getComponent().getClassName());
        for (java.util.Map.Entry<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> s : services.entrySet())
            if (shadowOf(s.getValue().get()).isStoppedBySelf()) stopped.add(s.getKey());
        for (String name : stopped) {
            if (services.get(name) == null) continue;
            services.remove(name).destroy();
            out.println("phone: stopped " + name.substring(name.lastIndexOf('.') + 1));
            any = true;
        }
        if (any) {
            List<android.app.ActivityManager.RunningServiceInfo> running = new ArrayList<>();
            for (String name : services.keySet()) {
                android.app.ActivityManager.RunningServiceInfo info = new android.app.ActivityManager.RunningServiceInfo();
                info.service = new android.content.ComponentName(app, name);
                info.started = true;
                running.add(info);
            }
            shadowOf((android.app.ActivityManager) app.getSystemService(Application.ACTIVITY_SERVICE)).setServices(running);
        }
        return any || !services.isEmpty();
    }

    /**
     * Rings the alarms that the app set whose time has come, as Android does: the wall clock for
     * RTC alarms, the time since boot (which 'wait' moves on) for the others.
     */
    private boolean ringAlarms() {
        android.app.AlarmManager am = (android.app.AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Application.ALARM_SERVICE);
        boolean any = false;
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm a : shadowOf(am).getScheduledAlarms()) {
            boolean rtc = a.getType() == android.app.AlarmManager.RTC || a.getType() == android.app.AlarmManager.RTC_WAKEUP;
            if (a.getTriggerAtMs() > (rtc ? System.currentTimeMillis() : SystemClock.elapsedRealtime())) continue;
            out.println("phone: the alarm set for " + (rtc ? new java.util.Date(a.getTriggerAtMs()) : a.getTriggerAtMs() + " ms after boot") + " rings");
            shadowOf(am).fireAlarm(a);
            any = true;
        }
        return any;
    }

    /**
     * Runs the main looper's tasks that are due. A task that posts itself again at once (a Gallery's
     * fling, which steps by the clock) would keep the looper busy while the clock stands; on a phone
     * the clock moves on as it runs, so after each hundred tasks the clock moves on by a frame, for a
     * hundred frames at most.
     */
    private static void runDue() {
        for (int n = 1; !shadowMainLooper().isIdle() && n <= 100 * 100; n++) {
            shadowMainLooper().runOneTask();
            if (n % 100 == 0) SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 16);
        }
    }

    /** Moves the clock on by ms, running each task when it falls due (runDue's bound holds). */
    private static void runFor(long ms) {
        long end = SystemClock.uptimeMillis() + ms;
        while (true) {
            runDue();
            long now = SystemClock.uptimeMillis(), next = shadowMainLooper().getNextScheduledTaskTime().toMillis();
            if (now >= end) return;
            SystemClock.setCurrentTimeMillis(!shadowMainLooper().isIdle() ? Math.min(now + 16, end) : next == 0 ? end : Math.min(next, end));
        }
    }

    /**
     * Whether one of the app's HTTP calls is open: OkHttp names the thread that runs a call after
     * the call's address, and an async-http call runs in an AsyncHttpRequest, each until its answer
     * is read and its callback has run (and posted to the main looper what it posts).
     */
    static boolean requestsOpen() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            if (t.getKey().getName().startsWith("OkHttp http")) return true;
            for (StackTraceElement e : t.getValue()) if (e.getClassName().equals("com.loopj.android.http.AsyncHttpRequest")) return true;
        }
        return false;
    }

    private final java.util.Set<android.view.SurfaceHolder> surfaces = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    /** The display makes the surface of each SurfaceView shown, telling its holder's callbacks once. */
    private boolean createSurfaces() {
        boolean any = false;
        for (View root : windows()) any |= createSurfaces(root);
        return any;
    }

    private boolean createSurfaces(View v) {
        boolean any = false;
        if (v instanceof android.view.SurfaceView && shown(v)) {
            org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((android.view.SurfaceView) v).getFakeSurfaceHolder();
            if (surfaces.add(holder)) {
                for (android.view.SurfaceHolder.Callback c : new ArrayList<>(holder.getCallbacks())) c.surfaceCreated(holder);
                any = true;
            }
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) any |= createSurfaces(((ViewGroup) v).getChildAt(i));
        return any;
    }

    /**
     * The phone's camera pointed at a QR code of -Dphone.camera: a preview frame (NV21, the code black
     * on white) for the top activity's camera when it is previewing and waits for one. True when given.
     */
    private boolean showCamera() {
        String text = System.getProperty("phone.camera");
        Shown t = top();
        if (text == null || t == null) return false;
        for (Class<?> c = t.a.getClass(); c != null; c = c.getSuperclass())
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (f.getType() != android.hardware.Camera.class) continue;
                try {
                    f.setAccessible(true);
                    android.hardware.Camera camera = (android.hardware.Camera) f.get(t.a);
                    if (camera == null || !shadowOf(camera).isPreviewing()) return false;
                    android.hardware.Camera.Size size = camera.getParameters().getPreviewSize();
                    com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter().encode(text,
                            com.google.zxing.BarcodeFormat.QR_CODE, size.width, size.height,
                            Collections.singletonMap(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8"));
                    byte[] frame = new byte[size.width * size.height * 3 / 2];
                    java.util.Arrays.fill(frame, (byte) 128);
                    for (int y = 0; y < size.height; y++)
                        for (int x = 0; x < size.width; x++) frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
                    shadowOf(camera).invokePreviewCallback(frame);
                    return false;
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        return false;
    }

    /**
     * Moves the clock on by ms, a tenth of a second at a time, letting the app work in between. Each
     * step the screen is drawn, as a display would, so that scrolls driven by drawing go on.
     */
    private void passTime(long ms) throws InterruptedException {
        for (long left = ms; left > 0; left -= 100) {
            runFor(Math.min(100, left));
            settle();
            draw();
        }
    }

    private Bitmap frame;

    /** Draws the windows on the screen into a bitmap of the screen's size. */
    private Bitmap draw() {
        DisplayMetrics dm = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        if (frame == null) frame = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.BLACK);
        for (View root : windows()) {
            Rect at = origin(root);
            WindowManager.LayoutParams lp = params(root);
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0)
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
        }
        return frame;
    }

    /** Opens the activities the app started and closes the finished ones. True when anything changed. */
    private boolean follow() {
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        Shown caller = top();
        for (ShadowActivity.IntentForResult i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null; )
            started.add(0, i);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (ShadowActivity.IntentForResult i : started) launch(i.intent, i.requestCode, caller);
        return reap() || !started.isEmpty();
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, int requestCode, Shown caller) {
        Class<? extends Activity> cls;
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()) && caller != null) {
            // the system asks the user, who allows
            String[] names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            out.println("phone: allowed " + String.join(", ", names));
            ReflectionHelpers.setField(caller.a, "mHasCurrentPermissionsRequest", false);   // the request is answered, as the system's dispatch does
            caller.a.onRequestPermissionsResult(requestCode, names, new int[names.length]);
            return;
        }
        if (android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()) && caller != null) {
            // the camera app takes a picture where it is asked to, and the user keeps it
            android.net.Uri to = intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
            try {
                Gallery.jpeg(to, Color.RED);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            out.println("phone: the camera app took a picture into " + to);
            shadowOf(caller.a).callOnActivityResult(requestCode, Activity.RESULT_OK, null);
            return;
        }
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (Exception e) {
            noApp(intent);
            return;
        }
        out.println("phone: opening " + cls.getSimpleName());
        int flags = intent.getFlags();
        for (Shown s : stack)
            if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) s.a.finish();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)
            for (int i = 0; i < stack.size(); i++)
                if (stack.get(i).a.getClass() == cls)
                    for (Shown s : stack.subList(i, stack.size())) s.a.finish();
        Shown below = top();
        if (below != null && below.resumed) {
            below.c.pause();
            below.resumed = false;
        }
        Shown s = new Shown();
        s.c = Robolectric.buildActivity(cls, intent).setup();
        s.a = s.c.get();
        s.caller = requestCode >= 0 ? caller : null;
        s.requestCode = requestCode;
        stack.add(s);
        if (below != null && !below.stopped) {
            below.c.stop();
            below.stopped = true;
        }
    }

    /**
     * An intent that no app on the phone takes: printed with its data and text, as the app the user
     * would pick (messages, a share) shows them; a chooser's by the intent it offers.
     */
    private void noApp(Intent intent) {
        Intent shown = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
        StringBuilder sb = new StringBuilder("phone: no app takes ").append(shown.getAction());
        if (shown.getData() != null) sb.append(' ').append(shown.getData());
        if (shown.getType() != null) sb.append(" (").append(shown.getType()).append(')');
        for (String text : new String[]{"sms_body", Intent.EXTRA_SUBJECT, Intent.EXTRA_TEXT})
            if (shown.getCharSequenceExtra(text) != null)
                sb.append("\n  ").append(text).append(": ").append(shown.getCharSequenceExtra(text).toString().replace("\n", "\n    "));
        out.println(sb);
    }

    /** Closes finished activities, hands their results back, and brings the one below to the front. */
    private boolean reap() {
        boolean any = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Shown s = stack.get(i);
            if (!s.a.isFinishing() && !s.a.isDestroyed()) continue;
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            any = true;
            if (s.resumed && !s.a.isDestroyed()) s.c.pause();
            if (s.caller != null && stack.contains(s.caller))
                shadowOf(s.caller.a).callOnActivityResult(s.requestCode, shadowOf(s.a).getResultCode(), shadowOf(s.a).getResultIntent());
            Shown t = top();
            if (wasTop && t != null && !t.resumed) {
                if (t.stopped) t.c.restart();
                t.c.resume().visible();
                t.stopped = false;
                t.resumed = true;
            }
            android.os.IBinder window = s.a.getWindow().getDecorView().getWindowToken();
            if (!s.a.isDestroyed()) {
                if (!s.stopped) s.c.stop();
                s.c.destroy();
            }
            // the windows it leaves open (popups, dialogs) go with it, as the system closes them
            if (window != null) ReflectionHelpers.callInstanceMethod(WindowManagerGlobal.getInstance(), "closeAll",
                    ReflectionHelpers.ClassParameter.from(android.os.IBinder.class, window),
                    ReflectionHelpers.ClassParameter.from(String.class, s.a.getClass().getName()),
                    ReflectionHelpers.ClassParameter.from(String.class, "Activity"));
            out.println("phone: closed " + s.a.getClass().getSimpleName());
        }
        return any;
    }

    private Shown top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    // ---- the screen ----

    /** The windows on the screen, bottom first: the top activity's and those opened above it. */
    private List<View> windows() {
        List<View> all = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        Shown t = top();
        int from = t == null ? all.size() : Math.max(0, all.indexOf(t.a.getWindow().getDecorView()));
        List<View> out = new ArrayList<>();
        for (View v : all.subList(from, all.size())) if (v.getVisibility() == View.VISIBLE && v.getWidth() > 0) out.add(v);
        return out;
    }

    private void screen(String step) throws IOException {
        Bitmap bmp = draw();
        StringBuilder sb = new StringBuilder();
        Shown t = top();
        sb.append("=== screen ").append(screens).append(" after '").append(step).append("': ")
                .append(t == null ? "(no activity: the app has closed)" : t.a.getClass().getName()).append('\n');
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (Toast toast : toasts.subList(Math.min(toastsSeen, toasts.size()), toasts.size())) {
            View tv = toast.getView();
            CharSequence text = ReflectionHelpers.getField(Shadow.extract(toast), "text");   // a text toast has no view on SDK 35
            if (tv instanceof TextView) text = ((TextView) tv).getText();
            else if (tv != null && tv.findViewById(android.R.id.message) instanceof TextView)
                text = ((TextView) tv.findViewById(android.R.id.message)).getText();
            sb.append("toast: ").append(text).append('\n');
        }
        toastsSeen = toasts.size();
        notifications(sb);
        List<View> roots = windows();
        for (View root : roots) {
            Rect at = origin(root);
            sb.append("-- window ").append(root.getClass().getSimpleName()).append(" at ").append(at.left).append(',').append(at.top).append('\n');
            print(root, 1, at, sb);
        }
        out.print(sb);
        String name = String.format("%02d-%.60s", screens++, step.replaceAll("[^\\p{L}\\p{N}_]+", "_"));   // a file name's length has a limit
        Files.write(new File(dir, name + ".txt").toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        if (!roots.isEmpty()) {
            try (OutputStream o = new FileOutputStream(new File(dir, name + ".png"))) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, o);
            }
            out.println("(saved " + new File(dir, name + ".png") + ")");
        }
    }

    private final java.util.Set<Notification> notificationsSeen = Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    /** The notifications posted since the last screen, as the notification bar shows them: title and text. */
    private void notifications(StringBuilder sb) {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Application.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications())
            if (notificationsSeen.add(n))
                sb.append("notification: ").append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append(": ")
                        .append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
    }

    private static WindowManager.LayoutParams params(View root) {
        return root.getLayoutParams() instanceof WindowManager.LayoutParams
                ? (WindowManager.LayoutParams) root.getLayoutParams() : new WindowManager.LayoutParams();
    }

    /** Where a window stands on the screen, placed by its gravity as the window manager does. */
    private static Rect origin(View root) {
        DisplayMetrics dm = root.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = params(root);
        Rect at = new Rect();
        Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, dm.widthPixels, dm.heightPixels), lp.x, lp.y, at);
        return at;
    }

    private void print(View v, int depth, Rect window, StringBuilder sb) {
        if (!shown(v)) return;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        at[0] += window.left;
        at[1] += window.top;
        for (int i = 0; i < depth; i++) sb.append("  ");
        String cls = v.getClass().getSimpleName();
        sb.append(cls.isEmpty() ? v.getClass().getName() : cls);
        String id = idName(v);
        if (id != null) sb.append(" #").append(id);
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            if (tv.getText().length() > 0) sb.append(" \"").append(tv.getText().toString().replace("\n", "\\n")).append('"');
            else if (tv.getHint() != null) sb.append(" hint \"").append(tv.getHint()).append('"');
        }
        if (v.getContentDescription() != null) sb.append(" desc \"").append(v.getContentDescription()).append('"');
        if (v instanceof NumberPicker) sb.append(" \"").append(label((NumberPicker) v, ((NumberPicker) v).getValue())).append('"');   // the row the wheel shows
        if (v instanceof Checkable) sb.append(((Checkable) v).isChecked() ? " [checked]" : " [unchecked]");
        if (v.isSelected()) sb.append(" [selected]");
        if (!v.isEnabled()) sb.append(" [disabled]");
        sb.append("  [").append(at[0]).append(',').append(at[1]).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
        if (v instanceof android.webkit.WebView) sb.append(PhoneWebView.page((android.webkit.WebView) v, depth + 1));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), depth + 1, window, sb);
    }

    /** Shown: visible, of some size, and with some part inside the window. */
    private static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(new Rect());
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() <= 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
