/*
 * Tests the medal wall: its badge counter, the grid of medals, the mark on medals not yet seen and
 * the details popup. The wall is reached through the static MedalActivity.startMedalActivity, and
 * the launch it makes is then opened. The helpers look things up by content rather than by fixed
 * position. cell finds a medal's row by its badge name. popup searches every root view held by the
 * window manager for a view bound with MedalDetailsPopupWindowBinding, because a popup window is
 * added there and not inside the activity's layout.
 */
package cn.fenrivo.blood.module.home.my.medal;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.fenrivo.blood.MedalDetailsPopupWindowBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.module.home.my.favorite.MyFavoriteActivity;
import host.ServedTest;

public class MedalActivityTest extends ServedTest {

    /** Opens my medal wall the way the "my" tab does, with the count it knows. */
    private MedalActivity wall(int count) throws Exception {
        open(new Intent(app, MyFavoriteActivity.class));   // a screen to start from
        // startMedalActivity is static and takes only the count, so the launch is read back
        // through started rather than built here.
        MedalActivity.startMedalActivity(count);
        return open(started(MedalActivity.class));
    }

    private static MedalActivityAdapter.MedalActivityGridAdapter grid(MedalActivity wall) {
        return (MedalActivityAdapter.MedalActivityGridAdapter) ((RecyclerView) wall.findViewById(R.id.recycler_view)).getAdapter();
    }

    private static List<String> names(MedalActivity wall) {
        List<String> out = new ArrayList<>();
        for (MedalModel m : grid(wall).getData()) out.add(m.getBadgeName());
        return out;
    }

    private static View cell(MedalActivity wall, String name) {
        MedalActivityAdapter.MedalActivityGridAdapter grid = grid(wall);
        // Adapter data indexes leave out header rows, so a matching index is shifted by
        // getHeaderLayoutCount to give the RecyclerView row. A name that is not on the wall fails
        // the test.
        for (int i = 0; i < grid.getData().size(); i++)
            if (name.equals(grid.getData().get(i).getBadgeName()))
                return row((RecyclerView) wall.findViewById(R.id.recycler_view), i + grid.getHeaderLayoutCount());
        throw new AssertionError("no medal " + name);
    }

    /** The medal popup on the screen. */
    private static MedalDetailsPopupWindowBinding popup(Activity a) {
        // Each root view the window manager holds is searched in turn, and the first bound popup
        // found is returned.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews()) {
            MedalDetailsPopupWindowBinding b = find(v);
            if (b != null) return b;
        }
        throw new AssertionError("no medal popup");
    }

    private static MedalDetailsPopupWindowBinding find(View v) {
        // The search is depth-first: the view's own binding is checked, then each child in order.
        // The first match is returned, and null means no popup binding lies under this view.
        ViewDataBinding b = DataBindingUtil.getBinding(v);
        if (b instanceof MedalDetailsPopupWindowBinding) return (MedalDetailsPopupWindowBinding) b;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                MedalDetailsPopupWindowBinding in = find(((ViewGroup) v).getChildAt(i));
                if (in != null) return in;
            }
        return null;
    }

    @Test
    public void theWallCountsMyMedalsAndAMedalOpensItsDetailsAndIsThenSeen() throws Exception {
        login("13700000021");
        MedalActivity wall = wall(0);
        // The counter reads 1 although 0 was passed in, so the shown figure is not simply the
        // count handed to startMedalActivity.
        assertEquals("初来乍到 is earned at the first login", "1",
                ((TextView) wall.findViewById(R.id.center_text)).getText().toString());
        // Four medals are followed by the placeholder tile, which is always last.
        assertEquals(Arrays.asList("初来乍到", "收藏达人", "热心评论", "能量新星", "更多勋章\n敬请期待"), names(wall));
        assertEquals("a new medal is marked", View.VISIBLE, cell(wall, "初来乍到").findViewById(R.id.user_badge_tips_text).getVisibility());

        // An earned medal's popup shows its explanation block and hides howGetText.
        served(() -> cell(wall, "初来乍到").performClick());
        MedalDetailsPopupWindowBinding earned = popup(wall);
        assertEquals("欢迎来到今日献血", earned.explainTopText.getText().toString());
        assertEquals("登录今日献血即可获得", earned.explainBottomText.getText().toString());
        assertEquals("获得时间", earned.leftTopText.getText().toString());
        assertEquals("新手勋章", earned.rightBottomText.getText().toString());
        assertEquals(View.VISIBLE, earned.explainAllLayout.getVisibility());
        assertEquals(View.GONE, earned.howGetText.getVisibility());

        // Opening the wall again after the popup was seen shows that medal without its mark.
        MedalActivity again = wall(1);
        assertEquals("a medal seen is no more marked", View.GONE,
                cell(again, "初来乍到").findViewById(R.id.user_badge_tips_text).getVisibility());
    }

    @Test
    public void aMedalNotYetEarnedTellsHowAndTheLastTileIsToCome() throws Exception {
        login("13700000022");
        MedalActivity wall = wall(1);
        // For a medal not yet earned, the popup shows howGetText, and tapping the cell also clears
        // that cell's mark.
        served(() -> cell(wall, "热心评论").performClick());
        MedalDetailsPopupWindowBinding open = popup(wall);
        assertEquals(View.VISIBLE, open.howGetText.getVisibility());
        assertEquals("为文章写下评论", open.explainTopText.getText().toString());
        assertEquals(View.GONE, cell(wall, "热心评论").findViewById(R.id.user_badge_tips_text).getVisibility());

        // The placeholder tile gives only a toast and opens no popup, so it is tapped without
        // served.
        cell(wall, "更多勋章\n敬请期待").performClick();
        assertEquals("敬请期待！", ShadowToast.getTextOfLatestToast());
    }
}
