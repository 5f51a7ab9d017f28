package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * AppTest with a new sandbox for each test method (Fresh), a wait for the backend's answer to a
 * user's act (served), opening what the app started, and a login as the app does it (SmsLogin).
 */
@RunWith(ServedTest.Fresh.class)
public abstract class ServedTest extends AppTest {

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

    /** Opens the activity of the intent (one the app started) as the phone would and lets it load. */
    protected <A extends Activity> A open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<A> c = (Class<A>) Class.forName(intent.getComponent().getClassName());
        A a = Robolectric.buildActivity(c, intent).setup().get();
        waitUntil(() -> backend.idleFor(1000));
        return a;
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

    /** The row view of an adapter position, the list laid out on a phone's screen and its rows bound. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        for (int i = 0; i < 2; i++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 4000);
            shadowMainLooper().idle();
        }
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position + " of " + list.getAdapter().getItemCount(), row);
        return row;
    }

    /** Does the act, waits until the backend has answered a request made since, then until the app took it. */
    protected void served(Act act) throws Exception {
        long asked = System.currentTimeMillis();
        act.run();
        waitUntil(() -> !backend.idleFor(System.currentTimeMillis() - asked));
        waitUntil(() -> backend.idleFor(1000));
    }

    /** Logs the user of this phone in as the app does (SmsLogin). */
    protected void login(String phone) throws Exception {
        SmsLogin.as(this, phone);
    }
}
