/*
 * Tests the splash screen FirstActivity and where it leads, with time moved forward by passTime
 * and launches read through nextStarted. On a first install, the splash opens GuidanceActivity
 * after a delay, and the guide shows its action buttons only on its last page. On a later start,
 * the splash goes to HomeActivity and stores the opening ad in the cache database. The next splash
 * shows that ad, and tapping it opens home with a news URL.
 */
package cn.fenrivo.blood.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.module.home.HomeActivity;
import com.welvavik.lib.db.AppDBInfo;
import host.AppTest;

public class FirstActivityTest extends AppTest {

    @Test
    public void aNewInstallOpensTheGuideAfterTheSplashAndShowsItOnce() throws Exception {
        Robolectric.buildActivity(FirstActivity.class).setup();
        // Nothing is launched at 2800 ms, and a launch has happened by 3200 ms, so the splash
        // delay lies above 2800 and at most 3200 ms.
        passTime(2800);
        assertNull("the splash stays for its delay", nextStarted());
        passTime(400);
        Intent guide = nextStarted();
        assertEquals(GuidanceActivity.class.getName(), guide.getComponent().getClassName());

        GuidanceActivity activity = Robolectric.buildActivity(GuidanceActivity.class, guide).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.guide_view_group);
        View actions = activity.findViewById(R.id.guidance_action_ll);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, actions.getVisibility());
        // Page index 2 is the last of the three pages: it shows the buttons and hides the
        // indicator, and turning back to page 1 hides the buttons again.
        pager.setCurrentItem(2, false);
        assertEquals("the last page shows the buttons", View.VISIBLE, actions.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.id_indicator).getVisibility());
        pager.setCurrentItem(1, false);
        assertEquals(View.GONE, actions.getVisibility());

        // isFirstUse is read with a default of true, so the false read here shows that the flag
        // was stored as false.
        assertFalse("the guide is not shown again", (boolean) new SPUtils(app, SPUtils.CACHE_ACCESSTOKEN_INFO)
                .get(app, "isFirstUse", true));
    }

    @Test
    public void aLaterStartGoesHomeAndCachesTheAdThatTheNextSplashShows() throws Exception {
        // Storing isFirstUse as false first sends the splash down the returning-user path.
        new SPUtils(app, SPUtils.CACHE_ACCESSTOKEN_INFO).put(app, "isFirstUse", false);
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertNull("no ad is cached yet", ((ImageView) first.findViewById(R.id.open_image_ads)).getDrawable());
        passTime(3200);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The ad is cached under the keyguard key with its full host URL, and the second splash is
        // started only once that entry exists.
        waitUntil(() -> AppDBInfo.getCacheDB().getBinValue("keyguard", AppConfig.HOST_URL + "/content/ads/open.png") != null);

        FirstActivity second = Robolectric.buildActivity(FirstActivity.class).setup().get();
        ImageView ad = (ImageView) second.findViewById(R.id.open_image_ads);
        assertTrue("the cached ad image is shown", ad.getDrawable() instanceof BitmapDrawable);
        // Tapping the ad launches HomeActivity, with IsGotoWebViewActivity set and OpenUrl built
        // from the backend's own URL.
        ad.performClick();
        Intent home = nextStarted();
        assertNotNull(home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("IsGotoWebViewActivity", false));
        assertEquals(backend.url() + "/content/news/1.html", home.getStringExtra("OpenUrl"));
    }
}
