/*
 * Checks SearchActivity against a served backend. Results are read as NewsModel names from the
 * HomeNewsRecyclerViewAdapter, and saved history is read from the SearchHistoryAdapter of a
 * freshly opened screen. search types the term and sends a search key press, and open builds the
 * activity and lets it settle. SearchViewModel.saveHistoryData is also called directly to fill the
 * history, which historyShown then reads back through the screen.
 */
package cn.fenrivo.blood.module.home.home;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.NewsModel;
import host.ServedTest;

public class SearchActivityTest extends ServedTest {

    private SearchActivity open() throws InterruptedException {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Types the term and presses the search key; waits for the answer unless the term is empty. */
    private void search(SearchActivity activity, String text) throws Exception {
        EditText ed = (EditText) activity.findViewById(R.id.search_ed);
        ed.setText(text);
        // A full key press is sent, down and then up, as a hardware search key sends it.
        Act press = () -> {
            ed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH));
            ed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SEARCH));
        };
        if (text.isEmpty()) {
            press.run();
            settle();
        } else {
            served(press);
        }
    }

    private static RecyclerView list(SearchActivity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Each data item is cast to NewsModel and its name taken, in adapter order.
        for (Object o : ((HomeNewsRecyclerViewAdapter) list.getAdapter()).getData()) out.add(((NewsModel) o).name);
        return out;
    }

    @Test
    public void aSearchShowsTheMatchingArticlesAndItsTermComesBackInTheHistory() throws Exception {
        SearchActivity first = open();
        search(first, "血型");
        RecyclerView results = list(first, R.id.search_recyclerview);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(Arrays.asList("血型知多少"), names(results));

        // A second screen is opened so the history comes from what the first search stored, not
        // from the first screen's memory.
        SearchActivity second = open();
        RecyclerView history = list(second, R.id.history_recyclerview);
        assertEquals(View.VISIBLE, history.getVisibility());
        SearchHistoryAdapter rows = (SearchHistoryAdapter) history.getAdapter();
        assertEquals(Arrays.asList("血型"), rows.getData());
        ((ViewGroup) row(history, 0)).getChildAt(0).performClick();
        RecyclerView again = list(second, R.id.search_recyclerview);
        // Waits until results arrive, then checks that the field was filled with the term and the
        // history hidden.
        waitUntil(() -> names(again).size() > 0);
        assertEquals("血型", ((EditText) second.findViewById(R.id.search_ed)).getText().toString());
        assertEquals(View.GONE, history.getVisibility());
        assertEquals(Arrays.asList("血型知多少"), names(again));
    }

    @Test
    public void theHistoryKeepsTheTenNewestTermsAndSkipsOnlyARepeatOfTheNewest() throws Exception {
        SearchViewModel model = new SearchViewModel(app);
        // Traced: 献血 is saved and then 血型; the second 血型 repeats the newest and is skipped; the
        // empty term is not kept; the last 献血 is kept because the newest is then 血型. Newest first,
        // this reads 献血, 血型, 献血.
        for (String term : new String[]{"献血", "血型", "血型", "", "献血"}) model.saveHistoryData(term);
        assertEquals(Arrays.asList("献血", "血型", "献血"), historyShown());
        // Nine more terms make twelve, and only ten are kept, so t9 down to t1 and the latest 献血
        // remain while the older 血型 and 献血 drop out.
        for (int i = 1; i <= 9; i++) model.saveHistoryData("t" + i);
        assertEquals(Arrays.asList("t9", "t8", "t7", "t6", "t5", "t4", "t3", "t2", "t1", "献血"), historyShown());

        SearchActivity activity = open();
        RecyclerView history = list(activity, R.id.history_recyclerview);
        SearchHistoryAdapter rows = (SearchHistoryAdapter) history.getAdapter();
        assertEquals("the clear row is the footer", 1, rows.getFooterLayoutCount());
        // The footer's remove_history button empties both the adapter and the stored history,
        // which the new screen in historyShown confirms.
        rows.getFooterLayout().findViewById(R.id.remove_history).performClick();
        assertEquals(0, rows.getData().size());
        assertEquals(0, historyShown().size());
    }

    /** The history a newly opened search screen shows. */
    private List<String> historyShown() throws InterruptedException {
        // Opens a new activity on each call, so each call reads the stored history afresh.
        return ((SearchHistoryAdapter) list(open(), R.id.history_recyclerview).getAdapter()).getData();
    }

    @Test
    public void anEmptyTermIsRefusedAndAnUnmatchedOneShowsOneNoResultTip() throws Exception {
        SearchActivity activity = open();
        RecyclerView results = list(activity, R.id.search_recyclerview);
        HomeNewsRecyclerViewAdapter adapter = (HomeNewsRecyclerViewAdapter) results.getAdapter();
        search(activity, "");
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());

        search(activity, "火星");
        // The same unmatched term twice must still leave a single tip footer.
        search(activity, "火星");
        assertEquals(0, adapter.getData().size());
        assertEquals("one tip however often nothing is found", 1, adapter.getFooterLayoutCount());
        assertEquals("没有搜索到你要的内容\n换个关键词试试吧",
                ((TextView) adapter.getFooterLayout().findViewById(R.id.tip_text)).getText().toString());

        search(activity, "献血");
        // A matching search removes the tip footer.
        assertEquals(0, adapter.getFooterLayoutCount());
        assertEquals(6, adapter.getData().size());
        // Newest first; the empty term was not stored, and 火星 appears once although it was
        // searched twice.
        assertEquals(Arrays.asList("献血", "火星"), historyShown());
    }
}
