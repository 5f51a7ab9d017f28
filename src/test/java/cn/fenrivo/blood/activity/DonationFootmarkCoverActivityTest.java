/*
 * Checks that the footprints' cover shows only until it has been seen. The stored flag starts
 * true, launching the cover clears it, and the cover's button starts the footprint list and closes
 * the cover.
 */
package cn.fenrivo.blood.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.viewmodel.base.AccessTokenViewModel;
import host.ServedTest;

public class DonationFootmarkCoverActivityTest extends ServedTest {

    /** The footprints' cover is shown once (the blood query then opens the footprints directly); its button opens them. */
    @Test
    public void theCoverShowsOnceAndOpensTheFootprints() throws Exception {
        login("13955557777");
        AccessTokenViewModel city = new AccessTokenViewModel(app);
        city.switchCity("上海");
        waitUntil(() -> "上海".equals(city.obsSelectCity.get()));
        SPUtils settings = new SPUtils(app, SPUtils.CACHE_ACCESSTOKEN_INFO);
        // The default of true also covers a user who has never stored the flag.
        assertTrue((boolean) settings.get(app, "show_footmark_cover", true));

        DonationFootmarkCoverActivity cover = Robolectric.buildActivity(DonationFootmarkCoverActivity.class).setup().get();
        // Just launching the cover clears the flag, before any tap.
        assertFalse("not shown again", (boolean) settings.get(app, "show_footmark_cover", true));
        settle();
        button(cover.getWindow().getDecorView(), cover.getString(R.string.map_footmark_view)).performClick();
        assertEquals(DonationFootmarkActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(cover.isFinishing());
    }

    /**
     * Depth-first search for a Button whose text matches exactly. Children are tried in order and
     * the first match wins. When nothing matches it returns null, and the performClick call then
     * fails with NullPointerException.
     */
    private static View button(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
