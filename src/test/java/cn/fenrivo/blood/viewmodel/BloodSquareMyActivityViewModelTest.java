package cn.fenrivo.blood.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import host.ServedTest;

public class BloodSquareMyActivityViewModelTest extends ServedTest {

    /**
     * Starting an activity: a theme of 1 to 30 characters (after trimming) is sent, a blank or longer
     * one is only marked; an activity the server refuses (its time is past) starts nothing and tells why.
     */
    @Test
    public void theThemeRuleAndARefusedActivity() throws Exception {
        login("13944448888");
        BloodSquareMyActivityViewModel start = new BloodSquareMyActivityViewModel(app);
        start.photoUrls = new ArrayList<>();
        start.squareMakeActivityModel.oTheme.set("   ");
        start.commit();
        assertFalse(start.themeIsValid.get());
        start.squareMakeActivityModel.oTheme.set("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一");
        start.commit();
        assertFalse(start.themeIsValid.get());
        settle();
        assertEquals("no theme, no request", 0, ShadowToast.shownToastCount());

        start.squareMakeActivityModel.oTheme.set(" 一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十 ");
        start.squareMakeActivityModel.activityNumberStr.set("6");
        start.squareMakeActivityModel.setPointDonateBloodId(11);
        start.squareMakeActivityModel.setActivityTime(System.currentTimeMillis() / 1000 - 3600);
        start.commit();
        assertTrue(start.themeIsValid.get());
        waitUntil(() -> ShadowToast.showedToast("活动时间不能早于现在"));
        assertTrue("the server's reason is shown", ShadowToast.showedToast("活动时间不能早于现在"));
        assertNull("no success page", nextStarted());
    }
}
