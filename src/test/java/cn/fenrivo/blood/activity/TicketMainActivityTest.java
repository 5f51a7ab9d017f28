/*
 * Covers the ticket list in its native and web forms for signed-in donors. The native tests read
 * TicketViewModel's observable lists of unused and used tickets. Showing a keepsake ticket opens
 * TicketToUseActivity with a QR image, and spending a points ticket through its dialog moves it to
 * the used list, where it stays when the list is reopened. A ticket spent first by another view
 * model is refused and left where it was. The web tests collect the WebViews in the pager's tabs
 * and fetch what each last loaded, with the same extra headers, to check the contents and a link
 * followed in a tab.
 */
package cn.fenrivo.blood.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import host.ServedTest;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.blood.viewmodel.TicketViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;

import static org.robolectric.Shadows.shadowOf;

public class TicketMainActivityTest extends ServedTest {

    @Test
    public void aDonorShowsAKeepsakeTicketAndSpendsAPointsTicket() throws Exception {
        login("13600000007");
        inCity("上海");
        open(new Intent(app, HomeActivity.class));
        TicketMainActivity tickets = open(new Intent(app, TicketMainActivity.class));
        TicketViewModel vm = tickets.getViewModel();
        // The donor starts with three unused tickets and none used; the counts after spending rely
        // on this.
        assertEquals(3, vm.obsNotUsedTicketList.size());
        assertEquals(0, vm.obsHasUsedTicketList.size());

        tap(shown(tickets, "献血纪念徽章"));
        TicketToUseActivity use = next(TicketToUseActivity.class);
        // The tap fills obsCurrentTicketDetail, whose QR code is an image path ending in .png.
        assertTrue(vm.obsCurrentTicketDetail.get().getQrcode().endsWith(".png"));
        assertNotNull(shown(use, "献血纪念徽章"));
        back();

        Thread.sleep(1100);   // the list drops a second tap within a second
        tap(shown(tickets, "积分纪念券"));
        // The points ticket asks before spending: the latest dialog holds the prompt text and the
        // button that confirms it.
        Dialog ask = ShadowDialog.getLatestDialog();
        View spend = ask.findViewById(cn.fenrivo.blood.R.id.dlg_tips_button);
        assertEquals("获取50积分", ((android.widget.TextView) ask.findViewById(cn.fenrivo.blood.R.id.dlg_tips_content)).getText().toString());
        tap(spend);
        // The spent ticket leaves the unused list, from 3 to 2, and is first in the used list.
        assertEquals(2, vm.obsNotUsedTicketList.size());
        assertEquals("积分纪念券", vm.obsHasUsedTicketList.get(0).getProductName());

        // A fresh activity loads its lists anew, so one used ticket there shows the spend was kept
        // by the backend and not only moved locally.
        TicketMainActivity again = open(new Intent(app, TicketMainActivity.class));
        assertEquals("the server keeps it used", 1, again.getViewModel().obsHasUsedTicketList.size());
    }

    @Test
    public void aTicketAlreadySpentElsewhereIsRefusedAndStaysWhereItWas() throws Exception {
        login("13600000008");
        open(new Intent(app, HomeActivity.class));
        TicketMainActivity tickets = open(new Intent(app, TicketMainActivity.class));
        TicketViewModel vm = tickets.getViewModel();
        // points ends as the index of the first unused ticket with the points ticket's name; if
        // none is present, get throws once the index passes the end.
        int points = 0;
        while (!vm.obsNotUsedTicketList.get(points).getProductName().equals("积分纪念券")) points++;
        // A second view model spends the same ticket as another phone would; its callbacks are
        // empty because only the backend's state matters here.
        TicketViewModel otherPhone = new TicketViewModel(app);
        otherPhone.setActionListener(new IactionListener<String>() {
            @Override
            public void successCallback(String s) {
            }

            @Override
            public void failCallback(String s) {
            }
        });
        otherPhone.toUsedTicket(vm.obsNotUsedTicketList.get(points).getId());
        // The test goes on only after answered(), so the spend from the other view model comes
        // before this page's attempt.
        answered();

        Thread.sleep(1100);
        tap(shown(tickets, "积分纪念券"));
        tap(ShadowDialog.getLatestDialog().findViewById(cn.fenrivo.blood.R.id.dlg_tips_button));
        // The refusal leaves this page's lists as they were loaded: three unused and none used.
        assertEquals("该纪念券已使用或已过期", ShadowToast.getTextOfLatestToast());
        assertEquals(3, vm.obsNotUsedTicketList.size());
        assertEquals(0, vm.obsHasUsedTicketList.size());
    }

    @Test
    public void theWebListShowsTheTicketsNotYetUsedAndTheUsedOnesOnTheirTabs() throws Exception {
        login("13600000009");
        inCity("上海");
        TicketMainWebViewActivity tickets = open(new Intent(app, TicketMainWebViewActivity.class));
        List<WebView> tabs = new ArrayList<>();
        webViews(tickets.findViewById(cn.fenrivo.blood.R.id.base_activity_vp), tabs);
        // The pager's tabs hold two WebViews, unused tickets first and used second, in layout
        // order.
        assertEquals(2, tabs.size());
        String notUsed = page(tabs.get(0)), used = page(tabs.get(1));
        assertTrue(notUsed, notUsed.contains("献血纪念徽章") && notUsed.contains("积分纪念券"));
        assertTrue(used, used.contains("暂无纪念券"));
    }

    @Test
    public void aPageTheWebListGoesOnToIsAskedWithTheToken() throws Exception {
        login("13600000010");
        inCity("上海");
        TicketMainWebViewActivity tickets = open(new Intent(app, TicketMainWebViewActivity.class));
        List<WebView> tabs = new ArrayList<>();
        webViews(tickets.findViewById(cn.fenrivo.blood.R.id.base_activity_vp), tabs);
        WebView web = tabs.get(0);
        // hasUsedWebUrl is handed to the first tab's WebViewClient as if a link in that page had
        // been followed.
        Uri next = Uri.parse(tickets.getViewModel().hasUsedWebUrl);
        // Describes a main-frame, non-redirect, user-started GET with no request headers of its
        // own.
        WebResourceRequest link = new WebResourceRequest() {   // the page's own navigation, as the web engine hands it over
            public Uri getUrl() { return next; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        // The last loaded URL matching shows the client loaded the link itself; page() then
        // fetches it with the tab's extra headers.
        assertEquals(next.toString(), shadowOf(web).getLastLoadedUrl());
        assertTrue(page(web).contains("暂无纪念券"));
    }

    private static void webViews(View v, List<WebView> found) {
        // Adds each WebView met depth-first, a view before its children, so the list follows
        // layout order.
        if (v instanceof WebView) found.add((WebView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) webViews(((ViewGroup) v).getChildAt(i), found);
    }

    /** The page a tab's WebView loads, with the headers it sends: the city's access token, which names the user. */
    private static String page(WebView web) throws Exception {
        ShadowWebView shadow = shadowOf(web);
        // Robolectric's WebView renders nothing, so the recorded URL is fetched with a plain
        // HttpURLConnection, with each recorded extra header copied onto the request.
        HttpURLConnection c = (HttpURLConnection) new URL(shadow.getLastLoadedUrl()).openConnection();
        for (Map.Entry<String, String> h : shadow.getLastAdditionalHttpHeaders().entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] b = new byte[4096];
            // Copies the body in 4096-byte chunks until read stops returning bytes.
            for (int n; (n = in.read(b)) > 0; ) body.write(b, 0, n);
        }
        // The body is decoded as UTF-8, so the Chinese page text compares against the literals in
        // the tests.
        return new String(body.toByteArray(), StandardCharsets.UTF_8);
    }
}
