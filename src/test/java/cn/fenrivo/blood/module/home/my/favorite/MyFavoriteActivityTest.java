/*
 * Tests the favourites flow end to end for a logged-in user. The user reaches articles through the
 * search screen and marks them on the article page. The favourites screen is then opened to check
 * the order, the edit mode and deletion. The helpers work only through views found by id: article
 * drives a search and opens the WebViewActivity it launches, marked reads the page's ShineButton,
 * names collects the model names from the list adapter, and tapHeaderRight clicks the header's
 * right control.
 */
package cn.fenrivo.blood.module.home.my.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.WebViewActivity;
import cn.fenrivo.blood.model.NewsModel;
import cn.fenrivo.blood.module.home.home.HomeNewsRecyclerViewAdapter;
import cn.fenrivo.blood.module.home.home.SearchActivity;
import com.welvavik.lib.view.shinebutton.ShineButton;
import host.ServedTest;

public class MyFavoriteActivityTest extends ServedTest {

    /** Finds the article by a search and opens its page. */
    private WebViewActivity article(String term) throws Exception {
        SearchActivity search = open(new Intent(app, SearchActivity.class));
        EditText ed = (EditText) search.findViewById(R.id.search_ed);
        ed.setText(term);
        // The search is fired by a KEYCODE_SEARCH key-down sent to the field, not by a button, and
        // it runs inside served like the other steps here that reach the backend.
        served(() -> ed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH)));
        ((ViewGroup) row((RecyclerView) search.findViewById(R.id.search_recyclerview), 0)).getChildAt(0).performClick();
        // Clicking the first child of result row 0 launches WebViewActivity, and started hands
        // that launch to open so the page can be built from it.
        return open(started(WebViewActivity.class));
    }

    private static boolean marked(WebViewActivity web) {
        return ((ShineButton) web.findViewById(R.id.favorite_icon)).isChecked();
    }

    private static List<String> names(MyFavoriteActivity favorites) {
        List<String> out = new ArrayList<>();
        RecyclerView list = (RecyclerView) favorites.findViewById(R.id.recycle_view);
        for (NewsModel m : ((HomeNewsRecyclerViewAdapter) list.getAdapter()).getData()) out.add(m.name);
        return out;
    }

    /**
     * The id names an inner view, so the click is sent to its parent container instead.
     */
    private static void tapHeaderRight(MyFavoriteActivity a) {
        ((View) a.findViewById(R.id.include_header_right).getParent()).performClick();
    }

    @Test
    public void anArticleMarkedOnItsPageIsListedInMyFavouritesUntilDeletedThere() throws Exception {
        login("13700000011");
        WebViewActivity web = article("血型");
        assertEquals(false, marked(web));
        // The tap goes to favorite_layout rather than to the icon itself; both the toast and the
        // now checked icon confirm the save.
        served(() -> web.findViewById(R.id.favorite_layout).performClick());
        assertTrue(ShadowToast.showedToast("收藏成功"));
        assertTrue(marked(web));
        assertTrue("a page opened again shows the mark", marked(article("血型")));
        // A second article is kept after the first one, which sets up the order that is checked
        // below.
        served(() -> article("献血前").findViewById(R.id.favorite_layout).performClick());

        MyFavoriteActivity favorites = open(new Intent(app, MyFavoriteActivity.class));
        // The later favourite comes first: 献血前后注意什么 was marked after 血型知多少.
        assertEquals("newest first", Arrays.asList("献血前后注意什么", "血型知多少"), names(favorites));

        // The header's right control switches the list into edit mode, and the delete button shows
        // only after settle.
        tapHeaderRight(favorites);
        settle();
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.delete_btn).getVisibility());
        RecyclerView list = (RecyclerView) favorites.findViewById(R.id.recycle_view);
        ((ViewGroup) row(list, 1)).getChildAt(0).performClick();
        // Row 1 holds the older 血型知多少; clicking the first child of that row chooses it before
        // delete is pressed, and the dialog's sure button confirms the deletion.
        favorites.findViewById(R.id.delete_btn).performClick();
        served(() -> ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick());
        assertEquals(Arrays.asList("献血前后注意什么"), names(favorites));
        assertEquals(View.GONE, favorites.findViewById(R.id.delete_btn).getVisibility());
        // Deleting from the list also clears the mark that the article page shows, and the delete
        // button is hidden again.
        assertEquals(false, marked(article("血型")));
    }

    @Test
    public void deletingWithNothingChosenAsksForAChoiceAndAnEmptyListSaysSo() throws Exception {
        login("13700000012");
        MyFavoriteActivity favorites = open(new Intent(app, MyFavoriteActivity.class));
        RecyclerView list = (RecyclerView) favorites.findViewById(R.id.recycle_view);
        HomeNewsRecyclerViewAdapter adapter = (HomeNewsRecyclerViewAdapter) list.getAdapter();
        // With no favourites, the adapter carries exactly one footer, and that footer's tip_text
        // holds the empty-list message.
        assertEquals(1, adapter.getFooterLayoutCount());
        assertEquals("空空如也....\n去收藏你喜欢的内容吧~~~",
                ((TextView) adapter.getFooterLayout().findViewById(R.id.tip_text)).getText().toString());

        served(() -> article("血型").findViewById(R.id.favorite_layout).performClick());
        // The screen is opened again after the article is kept, so this time the list holds one
        // item.
        favorites = open(new Intent(app, MyFavoriteActivity.class));
        tapHeaderRight(favorites);
        settle();
        favorites.findViewById(R.id.delete_btn).performClick();
        // Sure is pressed with no row chosen and without served; settle lets the 请选择 toast appear,
        // and the single favourite stays.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        settle();
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("血型知多少"), names(favorites));
    }
}
