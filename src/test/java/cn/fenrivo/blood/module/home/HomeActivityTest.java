/*
 * Drives HomeActivity through Robolectric against a served backend and checks what the tabs opened
 * by tab_one to tab_four show. openTab follows the user's path: the guide's button starts home,
 * home is built from that same intent, and then the tab with the matching label is clicked.
 * Lookups go through find, which returns only views that are shown and have some part inside the
 * visible area, so null means not visible rather than not present. texts collects shown labels in
 * tree order for exact list comparisons. Some tests set state first, such as a city or a login,
 * and let it settle before the tab opens.
 */
package cn.fenrivo.blood.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.CircleTopicMoreActivity;
import cn.fenrivo.blood.module.main.GuidanceActivity;
import cn.fenrivo.blood.module.photowall.PhotoWallDetailActivity;
import cn.fenrivo.blood.viewmodel.base.AccessTokenViewModel;
import host.ServedTest;

/** Each of the home tabs, opened from the guide as a user does, shows what the backend holds. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeActivityTest extends ServedTest {

    @Test
    public void todayShowsTheQuickEntriesTheHottestArticleACategoryAndAHotAlbum() throws Exception {
        HomeActivity home = openTab(R.string.tab_one);
        // The list holds only the shown text views under the quick entry list, in depth-first
        // order, so an extra shown label or a reordered entry fails the comparison.
        assertEquals(Arrays.asList("预约献血", "献血地点", "献血须知", "积分商城", "全部话题"), texts(home.findViewById(R.id.quick_entry_list)));
        tap(onScreen(home, "全部话题"));   // its link is the app's find_topics_list
        started(CircleTopicMoreActivity.class);
        assertNotNull("the most read article heads the hot list", onScreen(home, "多久可以献一次血？"));

        tap(onScreen(home, "献血知识"));
        passTime(500);
        home.findViewById(R.id.today_viewpager).computeScroll();   // a frame drawn: the pager has slid to the category
        TextView first = onScreen(home, "献血前后注意什么");
        View strip = home.findViewById(R.id.id_indicator_layout);
        int[] title = new int[2], below = new int[2];
        first.getLocationOnScreen(title);
        strip.getLocationOnScreen(below);
        // Screen y values: with the strip's top at 100 px and its height 40 px, the title must
        // start at 140 px or lower, so the pager must have brought the category fully in under the
        // strip.
        assertTrue("the first article's title lies below the section strip", title[1] >= below[1] + strip.getHeight());
        // find prunes views that are wholly outside the visible area, so an article on a page the
        // pager has moved away from yields null.
        assertNull("another category's article", onScreen(home, "预约献血功能全新上线"));

        // Row 1 is the second row of the hot photo list, and its first child takes the tap.
        tap(((ViewGroup) row((RecyclerView) home.findViewById(R.id.hot_photo_list), 1)).getChildAt(0));
        PhotoWallDetailActivity album = next(PhotoWallDetailActivity.class);
        assertNotNull("the second most liked album", find(album.getWindow().getDecorView(), "献血后的小红心"));
    }

    @Test
    public void actionOpensOnlyTheTilesOfTheModulesOfTheUsersCity() throws Exception {
        // The city is switched before the tab opens, so the tab is built with 杭州 already chosen.
        new AccessTokenViewModel(app).switchCity("杭州"); // chosen earlier on the city screen
        settle();
        HomeActivity home = openTab(R.string.tab_two);
        assertNotNull(onScreen(home, "杭州"));
        // A tile's state is read from its label colour: grey_adb2b7 for a module the city lacks
        // and grey_33393e for one it has, each resolved through color.
        assertEquals("no PREPACK module in 杭州", color(home, R.color.grey_adb2b7), onScreen(home, "自助填表").getCurrentTextColor());
        assertEquals("DONATION is open in 杭州", color(home, R.color.grey_33393e), onScreen(home, "血检报告").getCurrentTextColor());
    }

    @Test
    public void findShowsThePinnedEssayUnderItsTopic() throws Exception {
        HomeActivity home = openTab(R.string.tab_three);
        assertNotNull(onScreen(home, "热血青年"));
        assertNotNull(onScreen(home, "#我的献血故事#  第十次献血打卡！希望我的血能帮到需要的人。"));
    }

    @Test
    public void myShowsTheSignedInUser() throws Exception {
        login("13600001414");
        HomeActivity home = openTab(R.string.tab_four);
        assertNotNull("the name the backend gave the new user", onScreen(home, "献血者1414"));
        assertTrue(texts(home.findViewById(android.R.id.tabcontent)).contains("我的收藏"));
        assertEquals(View.GONE, home.findViewById(R.id.my_logged_out).getVisibility());
    }

    @Test
    public void aHomeTurnedWhileSignedInAsksForNewCircleEssaysOnceWhenTheAppComesBack() throws Exception {
        login("13600001415");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        home.recreate();   // the phone turned
        settle();
        home.pause().stop();   // the user goes to another app
        settle();
        // Counting starts after stop, so requests made during setup and the recreation are
        // excluded; exactly one new request must follow the return.
        int asked = count("GET /v2/circle/essays/new");
        home.start().resume();   // and comes back
        settle();
        assertEquals(1, count("GET /v2/circle/essays/new") - asked);
    }

    /** Opens HomeActivity as the guide's "立即体验" does, then taps the tab with that label. */
    private HomeActivity openTab(int label) throws Exception {
        // The guide is built and its experience button clicked, so nextStarted yields the intent
        // the guide started; home is then built from that intent with whatever extras it carries.
        GuidanceActivity guide = Robolectric.buildActivity(GuidanceActivity.class).setup().get();
        guide.findViewById(R.id.guidance_experience).performClick();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, nextStarted()).setup().get();
        settle();
        TabWidget tabs = (TabWidget) home.findViewById(android.R.id.tabs);
        // Each tab's tabhost_text label is compared with the string resource, and every tab whose
        // label matches is clicked.
        for (int i = 0; i < tabs.getTabCount(); i++)
            if (((TextView) tabs.getChildTabViewAt(i).findViewById(R.id.tabhost_text)).getText().equals(home.getString(label)))
                tabs.getChildTabViewAt(i).performClick();
        passTime(300);
        return home;
    }

    /** The text view of the current tab that shows this text within the screen, or null. */
    private static TextView onScreen(HomeActivity home, String text) {
        return find(home.findViewById(android.R.id.tabcontent), text);
    }

    private static TextView find(View v, String text) {
        // Prunes any subtree that is not shown or has no part in the visible area, so hidden or
        // scrolled-away matches count as absent.
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return null;
        // Whole text must be equal, and the first match in depth-first order wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Unlike find, there is no on-screen check here: a shown view that is scrolled out of
        // sight still adds its text.
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    private static int color(HomeActivity home, int id) {
        // Resolves the resource to the ARGB int that getCurrentTextColor is compared against.
        return ContextCompat.getColor(home, id);
    }
}
