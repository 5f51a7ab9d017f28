/*
 * Covers the action, find and older home screens against a served backend. It checks tiles that
 * open pages or refuse for a city, the common questions and their offline handling, the dynamics
 * list with its search, and MainActivity's tabs after a city is chosen. Several tests set the city
 * with inCity first, then open the screen and tap labels found by shown, checking which activity
 * starts next or which toast appears. The tab helper searches by id and title instead of by
 * on-screen text. chooseCity goes through ChooseCityActivity and hands its result back to
 * MainActivity before the today tab is read.
 */
package cn.fenrivo.blood.module.home.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.ChooseCityActivity;
import cn.fenrivo.blood.activity.ServiceNomalQuesetions;
import cn.fenrivo.blood.activity.WebViewActivity;
import cn.fenrivo.blood.module.common.NotDataActivity;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.blood.view.DynamicListActivity;
import cn.fenrivo.blood.view.MainActivity;
import cn.fenrivo.blood.view.NewsDetailActivity;
import cn.fenrivo.blood.viewmodel.base.AccessTokenViewModel;
import host.ServedTest;

/** The jobs of the action and find tabs, the common questions, the older feed of dynamics and the older home with its article. */
public class HomeJobsTest extends ServedTest {

    @Test
    public void theHealthTestTileOpensTheReactNativePage() throws Exception {
        inCity("上海");
        HomeActivity home = services();
        tap(shown(home, "健康自测"));
        HealthTestRnActivity test = next(HealthTestRnActivity.class);
        assertNotNull(shown(test, "React Native 页面 “healthtest” 无法在此运行"));
    }

    @Test
    public void aCityWithoutAReimbursementGuideIsToldSo() throws Exception {
        inCity("杭州");
        HomeActivity home = services();
        tap(shown(home, "报销指引"));
        assertEquals("没有找到当前城市的数据", ShadowToast.getTextOfLatestToast());
        // peek leaves the queue untouched, so null means the tap started no activity at all.
        assertNull("no page opens", shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void aCityWithoutTheBloodQueryIsToldSo() throws Exception {
        login("13700000019");
        inCity("上海");
        HomeActivity home = services();
        served(() -> new AccessTokenViewModel(app).switchCity("北京"));   // chosen elsewhere (the appointments): the tile still shows as open
        // The tile was drawn as open for 上海, but the tap follows the city chosen last, 北京, and
        // leads to NotDataActivity.
        tap(shown(home, "血检报告"));
        NotDataActivity none = next(NotDataActivity.class);
        assertNotNull(shown(none, "该城市还未开通血检查询\n请等待"));
    }

    @Test
    public void aCommonQuestionOpensItsAnswer() throws Exception {
        HomeActivity home = services();
        tap(shown(home, "常见问题"));
        ServiceNomalQuesetions questions = next(ServiceNomalQuesetions.class);
        RecyclerView list = (RecyclerView) questions.findViewById(R.id.nomal_question_rv);
        // The returned row is not used; the call comes before the question is looked up on screen.
        row(list, 0);
        tap(shown(questions, "哪些人不能献血？"));
        WebViewActivity answer = next(WebViewActivity.class);
        assertNotNull(shown(answer, "哪些人不能献血？"));
    }

    @Test
    public void offlineAnAnswerShowsTheNetworkErrorAndATapShowsItOnceBackOnline() throws Exception {
        HomeActivity home = services();
        tap(shown(home, "常见问题"));
        ServiceNomalQuesetions questions = next(ServiceNomalQuesetions.class);
        row((RecyclerView) questions.findViewById(R.id.nomal_question_rv), 0);
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so that it can be restored after the offline part.
        NetworkInfo wifi = network.getActiveNetworkInfo();
        // With no active network info, code that asks ConnectivityManager sees no connection.
        shadowOf(network).setActiveNetworkInfo(null);
        tap(shown(questions, "哪些人不能献血？"));
        WebViewActivity answer = next(WebViewActivity.class);
        WebView page = (WebView) answer.findViewById(R.id.webview);
        assertNotNull(shown(answer, "网络连接失败"));
        // Nothing was passed to loadDataWithBaseURL while offline.
        assertNull("nothing loaded", shadowOf(page).getLastLoadDataWithBaseURL());

        // A retry while still offline only repeats the not-connected toast; the same tap after the
        // network returns loads the answer, so the order of these steps matters.
        tap(shown(answer, "请检查网络后点击屏幕重试"));
        assertEquals(app.getString(R.string.network_not_connected), ShadowToast.getTextOfLatestToast());
        shadowOf(network).setActiveNetworkInfo(wifi);
        tap(shown(answer, "请检查网络后点击屏幕重试"));
        assertNull(shown(answer, "网络连接失败"));
        // The loaded data holds the answer body, which includes the age range line.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("年龄18至55周岁"));
    }

    @Test
    public void findListsTheActivitiesOfTheUsersCity() throws Exception {
        inCity("北京");
        HomeActivity home = open(new Intent(app, HomeActivity.class));
        tap(shown(home, "发现"));
        tap(shown(home, "活动"));
        // tab is used instead of shown: it finds the city tab by id and title anywhere in the
        // decor tree, whether or not it is on screen.
        tap(tab(home, "北京"));
        assertNotNull(shown(home, "冬季献血 温暖同行"));
        assertNull("another city's activity", shown(home, "6·14 世界献血者日主题活动"));
        tap(shown(home, "冬季献血 温暖同行"));
        // startedNow yields the started intent; its StateConfigModelJSON extra is a JSON string,
        // checked here only for the article's path.
        assertTrue("opens in the app", startedNow(WebViewActivity.class).getStringExtra(WebViewActivity.StateConfigModelJSON).contains("/content/news/3.html"));
    }

    /** The tab of the find tab's activities that bears this title. */
    private static View tab(HomeActivity home, String title) {
        // The search is breadth-first from the decor view, so the shallowest match wins; any view
        // with id title_text is cast to TextView, so that id must mark text views only.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(home.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v.getId() == R.id.title_text && title.equals(((TextView) v).getText().toString())) return v;
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
        }
        return null;
    }

    @Test
    public void theDynamicsOfATypeAndASearchThatFindsNone() throws Exception {
        DynamicListActivity dynamics = open(new Intent(app, DynamicListActivity.class).putExtra("typeId", 2));
        // The list is found by position, as the fourth child (index 3) of the search field's
        // parent, so any change to that parent's child order breaks this lookup.
        RecyclerView list = (RecyclerView) ((ViewGroup) dynamics.findViewById(R.id.icet_search).getParent()).getChildAt(3);
        row(list, 0);
        assertNotNull(shown(dynamics, "血型知多少"));
        assertNotNull(shown(dynamics, "献血前后注意什么"));
        assertNull("another section's article", shown(dynamics, "预约献血功能全新上线"));

        View search = dynamics.findViewById(R.id.icet_search);
        type(search, "不存在的文章");
        // The search action is fired on the field directly, as a keyboard's search key would fire
        // it.
        served(() -> ((TextView) search).onEditorAction(EditorInfo.IME_ACTION_SEARCH));
        settle();
        // The adapter counts one row beyond the matches, the 没有更多了 footer; with no match the count
        // is 1 and the difference is 0.
        assertEquals(0, list.getAdapter().getItemCount() - 1);
        assertNotNull(shown(dynamics, "没有更多了"));
    }

    @Test
    public void theOlderHomeShowsTheStockAndNewsOfTheChosenCityOnItsFourTabs() throws Exception {
        MainActivity main = chooseCity("上海");
        assertNotNull("the city's weather today", shown(main, "多云转晴"));
        assertNotNull("the scarcest type today", shown(main, "O型"));
        assertNotNull("B is plentiful today", shown(main, "满足"));
        assertNull("each day of the week drawn", shown(main, "急缺"));
        RecyclerView today = (RecyclerView) main.findViewById(R.id.fragmenthome_recycler_list);
        // Scrolls to the second row so the article list is laid out before its title is tapped.
        today.scrollToPosition(1);
        settle();
        tap(shown(main, "献血前后注意什么"));
        NewsDetailActivity article = next(NewsDetailActivity.class);
        assertNotNull("its section", shown(article, "献血知识"));
        assertNotNull("read once more", shown(article, "499"));
        back();
        // The three remaining tabs are tapped in turn, and one label is checked on each.
        tap(shown(main, "行动"));
        assertNotNull(shown(main, "常见问题"));
        tap(shown(main, "发现"));
        assertNotNull(shown(main, "献血广场"));
        tap(shown(main, "我"));
        assertNotNull(shown(main, "未认证"));
    }

    @Test
    public void aCityWhoseStationReportsNoStockShowsNone() throws Exception {
        MainActivity main = chooseCity("杭州");
        assertNull(shown(main, "满足"));
        // With no stock reported, no type is labelled 满足 and the 急缺 text stays as it was.
        assertNotNull("the week stays undrawn", shown(main, "急缺"));
    }

    /** Opens the older home and chooses the city from its header; the today tab's header laid out. */
    private MainActivity chooseCity(String city) throws Exception {
        MainActivity main = open(new Intent(app, MainActivity.class));
        tap(shown(main, "选择城市"));
        // startedNow gives the intent MainActivity started; the chooser is built from it so that
        // returnTo can hand its result back to main.
        Intent choose = startedNow(ChooseCityActivity.class);
        ChooseCityActivity cities = open(choose);
        tap(shown(cities, city));
        returnTo(main, choose, cities);
        waitUntil(() -> backend.idleFor(1000));
        assertNotNull(shown(main, city));
        row((RecyclerView) main.findViewById(R.id.fragmenthome_recycler_list), 0);
        return main;
    }
}
