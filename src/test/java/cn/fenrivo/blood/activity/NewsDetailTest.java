/*
 * Tests the article web page screen: finding an article by search, commenting, counting reads and
 * keeping it with the star. It also covers the comment length rules, the share bridge the page's
 * scripts call, geolocation prompts and the token cookie. Pages are checked by fetching the URL
 * the web view last loaded, so the HTML seen is what is served at that moment. Screens are reached
 * through taps and the intents those taps start. Where views have no ids, positions inside the
 * layout are used.
 */
package cn.fenrivo.blood.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import com.alibaba.fastjson.JSON;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.databinding.AdapterNewsMoreBinding;
import cn.fenrivo.blood.model.NewsModel;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.blood.module.home.home.SearchActivity;
import cn.fenrivo.blood.viewmodel.CommentsViewModel;
import host.ServedTest;

public class NewsDetailTest extends ServedTest {

    /** Finds the article by a search, as a reader does, and taps it. */
    private WebViewActivity article(String term) throws Exception {
        // Types the term and sends a search key press so the search runs. It then taps the first
        // child of the first result row, which starts the article screen.
        SearchActivity search = open(new Intent(app, SearchActivity.class));
        EditText ed = (EditText) search.findViewById(R.id.search_ed);
        ed.setText(term);
        served(() -> ed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH)));
        ((ViewGroup) row((RecyclerView) search.findViewById(R.id.search_recyclerview), 0)).getChildAt(0).performClick();
        return open(started(WebViewActivity.class));
    }

    /** What the page's scripts call the app through (window.initHtml). */
    private static WebViewActivity.InitWebHtml initHtml(WebViewActivity web) {
        // Reads back the object the activity registered on the web view under the name initHtml;
        // the cast fails if some other type was registered.
        return (WebViewActivity.InitWebHtml) shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("initHtml");
    }

    /** The page the article's web view shows, as the web view would load it. */
    private static String page(WebViewActivity web) throws Exception {
        // The shadow only records the URL, so the page is fetched anew here; after a comment is
        // posted, the same fetch returns the updated HTML.
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter matches only at the start of the input, so next returns the whole
            // body as one token; an empty body throws NoSuchElementException.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    private static ViewGroup screen(Activity a) {
        return (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The comment screen's 发布 button. */
    private static View send(Activity comment) {
        // Depends on layout order: this is the third child of the root's first child, and moving
        // that button breaks the lookup.
        return ((ViewGroup) screen(comment).getChildAt(0)).getChildAt(2);
    }

    @Test
    public void anArticleOpensItsPageAndAReadersCommentAppearsOnIt() throws Exception {
        login("13700000001");
        WebViewActivity web = article("血型");
        assertTrue(page(web).contains("<h3>血型知多少</h3>"));

        ((ViewGroup) web.findViewById(R.id.web_bottom_bar)).getChildAt(0).performClick();
        // The intent is kept so that the result can later be handed back to the article as the
        // answer to it.
        Intent asked = started(CommentActivity.class);
        CommentActivity comment = open(asked);
        ((EditText) comment.findViewById(R.id.id_comment_et)).setText("讲得很清楚");
        settle();
        served(() -> send(comment).performClick());
        // Posting finishes the comment screen with RESULT_OK and puts the posted text under
        // post_comment_success.
        assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());
        assertEquals("讲得很清楚", shadowOf(comment).getResultIntent().getStringExtra("post_comment_success"));

        // Delivers the comment screen's result to the article, which loads its page again; the
        // reloaded HTML then carries the reader's comment.
        shadowOf(web).receiveResult(asked, Activity.RESULT_OK, shadowOf(comment).getResultIntent());
        settle();
        assertTrue("the page is loaded again with the comment", page(web).contains("<b>献血者0001</b>：讲得很清楚"));
    }

    /** An article tapped in a section's list opens its page and counts the reading. */
    @Test
    public void anArticleTappedInASectionsListOpensItsPage() throws Exception {
        login("13700000004");
        ArticleListMoreActivity list = open(new Intent(app, ArticleListMoreActivity.class)
                .putExtra(ArticleListMoreActivity.SECTION_NAME, "献血知识"));
        NewsModel article = new NewsModel();
        article.name = "献血前后注意什么";
        article.shareLink = "http://localhost/content/news/1.html";
        // Builds a list row by hand around the test's own model, so the effect of the tap on that
        // model can be read afterwards.
        AdapterNewsMoreBinding row = AdapterNewsMoreBinding.inflate(list.getLayoutInflater());
        row.setItem(article);
        row.executePendingBindings();
        tap(((ViewGroup) row.getRoot()).getChildAt(0));
        assertTrue(started(WebViewActivity.class).getStringExtra(WebViewActivity.StateConfigModelJSON).contains(article.shareLink));
        // The read is counted on the very model object bound to the row.
        assertEquals(1, article.getHints());
    }

    /** A guest reads an article and signs in over it: the star then keeps the article. */
    @Test
    public void anArticleOpenedAsAGuestIsKeptByTheStarAfterSigningIn() throws Exception {
        WebViewActivity web = article("血型");
        // The login happens after the page is open, so the star has to see the new session without
        // the page being reopened.
        login("13700000006");
        tap(web.findViewById(R.id.favorite_layout));
        assertEquals("true", web.findViewById(R.id.favorite_layout).getTag());
    }

    @Test
    public void aCommentIsSentOnlyWithinItsLength() throws Exception {
        login("13700000002");
        WebViewActivity web = article("血型");
        ((ViewGroup) web.findViewById(R.id.web_bottom_bar)).getChildAt(0).performClick();
        CommentActivity comment = open(started(CommentActivity.class));
        CommentsViewModel model = (CommentsViewModel) cn.fenrivo.blood.viewmodel.base.ViewModelManager
                .getViewModelManager().getViewModel(CommentsViewModel.class.getName());
        EditText ed = (EditText) comment.findViewById(R.id.id_comment_et);
        settle();
        assertFalse("nothing typed", send(comment).isEnabled());

        // Twenty characters sit between two leading and two trailing spaces. The spaces are not
        // counted, so 140 minus 20 leaves 120.
        ed.setText("  献血光荣献血光荣献血光荣献血光荣献血光荣  ");
        settle();
        assertTrue(send(comment).isEnabled());
        assertEquals("120/140", model.obsCommentTips.get());

        StringBuilder longer = new StringBuilder();
        // 143 characters is 3 over the 140 limit, and the tip reports those 3.
        for (int i = 0; i < 143; i++) longer.append('字');
        ed.setText(longer);
        settle();
        assertFalse(send(comment).isEnabled());
        assertEquals("超3字,无法发送", model.obsCommentTips.get());
        // The root's third child shows while the text is over the limit.
        assertEquals(View.VISIBLE, screen(comment).getChildAt(2).getVisibility());

        // Spaces alone count as empty, so sending stays off.
        ed.setText("   ");
        settle();
        assertFalse(send(comment).isEnabled());
    }

    @Test
    public void theShareTextThePageHandsOverOpensTheShareBoard() throws Exception {
        login("13700000004");
        WebViewActivity web = article("血型");
        WebViewActivity.InitWebHtml bridge = initHtml(web);
        // The page is wrapped in a head element, the same shape as the markup the next test passes
        // to the bridge.
        String html = "<head>" + page(web) + "</head>";
        Throwable[] failed = {null};
        Thread engine = new Thread(() -> {   // the page calls the app back on the web engine's own thread
            try {
                bridge.shareSource(html);
            } catch (Throwable t) {
                failed[0] = t;
            }
        }, "JavaBridge");
        engine.start();
        // join makes the call finish before settle runs whatever it posted to the main thread.
        engine.join();
        settle();
        assertNull(String.valueOf(failed[0]), failed[0]);
        assertNotNull("the share board", onTop("QQ"));
    }

    /** The page shares again after the reader went on to another page: the board shares the new title and link. */
    @Test
    public void aSecondShareSendsTheSecondPagesTitleAndLink() throws Exception {
        login("13700000006");
        WebViewActivity web = article("血型");
        WebViewActivity.InitWebHtml bridge = initHtml(web);
        bridge.shareSource("<head><div id=\"APP_SHARE\" title=\"第一页\" content=\"献血知识\" link=\"https://a.example/1\"></div></head>");
        settle();
        served(() -> tap(onTop("QQ")));
        bridge.shareSource("<head><div id=\"APP_SHARE\" title=\"第二页\" content=\"献血知识\" link=\"https://a.example/2\"></div></head>");
        settle();
        served(() -> tap(onTop("QQ")));
        // Exactly one send per page. A board that kept the first page's title and link would count
        // 2 here and 0 below.
        assertEquals(1, count("[QQ] 第一页 | 献血知识 | https://a.example/1"));
        assertEquals(1, count("[QQ] 第二页 | 献血知识 | https://a.example/2"));
    }

    @Test
    public void onlyTheAppsOwnPagesMayLocateThePhone() throws Exception {
        login("13700000003");
        WebViewActivity web = article("血型");
        WebView view = (WebView) web.findViewById(R.id.webview);
        Uri page = Uri.parse(shadowOf(view).getLastLoadedUrl());
        // The app's own origin is the loaded page's scheme and authority plus a slash; the other
        // origin is a different host.
        String own = page.getScheme() + "://" + page.getAuthority() + "/", other = "https://www.map.example/";
        Map<String, Boolean> allowed = new HashMap<>();
        // Records the answer for each origin. An origin that was never answered gives null, and
        // unboxing it in the assertions throws.
        GeolocationPermissions.Callback answer = (origin, allow, retain) -> allowed.put(origin, allow);
        WebChromeClient chrome = shadowOf(view).getWebChromeClient();
        chrome.onGeolocationPermissionsShowPrompt(own, answer);
        chrome.onGeolocationPermissionsShowPrompt(other, answer);
        assertTrue(allowed.get(own));
        assertFalse("another site's page", allowed.get(other));
    }

    @Test
    public void aPageOpenedOverAnotherLeavesItsTokenCookieWhenClosed() throws Exception {
        login("13700000005");
        HomeActivity home = open(new Intent(app, HomeActivity.class));
        tap(shown(home, "我"));
        tap(shown(home, "能量"));
        WebViewActivity power = next(WebViewActivity.class);
        String url = shadowOf((WebView) power.findViewById(R.id.webview)).getLastLoadedUrl();
        // String.valueOf turns a missing cookie into the text null, so the check fails instead of
        // throwing.
        assertTrue(String.valueOf(CookieManager.getInstance().getCookie(url)).contains("accessToken="));
        WebViewActivity.StateConfigModel rules = new WebViewActivity.StateConfigModel();   // a page over it, as its rules page
        rules.url = AppConfig.HOST_URL + "/content/persons/getUserLevelDetail.html";
        rules.hasToken = true;
        open(new Intent(app, WebViewActivity.class).putExtra(WebViewActivity.StateConfigModelJSON, JSON.toJSONString(rules)));
        // Closing the page on top must leave the cookie set for the power page's URL in place.
        back();
        assertTrue("the power page keeps its cookie", String.valueOf(CookieManager.getInstance().getCookie(url)).contains("accessToken="));
    }
}
