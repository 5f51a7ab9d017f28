package host;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Base of the app's tests: the backend stand-in runs, afresh for each test, and the app's hosts
 * point at it (Phone.Runner); each test starts the app as a new process would (ServedTest.Fresh);
 * the phone is on WiFi, and settle() lets the app and the server finish.
 */
@RunWith(ServedTest.Fresh.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    protected Application app;
    protected Backend backend;

    @Before
    public void onWifi() throws IOException {
        app = RuntimeEnvironment.getApplication();
        backend = Backend.start();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Runs the main looper until it and the server have been quiet for a moment (10 s at most). */
    protected void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowMainLooper().idle();
            if (backend.idleFor(300) && shadowMainLooper().isIdle() && !Phone.requestsOpen()) {
                return;
            }
            Thread.sleep(20);
        }
    }

    /** Lets the app and the server run until the condition holds (10 s at most). */
    protected void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowMainLooper().idle();
            Thread.sleep(20);
        }
        settle();
    }

    /** Moves the clock on, letting the server answer what the app asks meanwhile. */
    protected void passTime(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowMainLooper().idleFor(Duration.ofMillis(Math.min(100, ms - t)));
            settle();
        }
    }

    /** The next activity the app started, or null. */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }
}
