package host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeVisitor;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * The phone's web engine (Phone's WebView): a page that the app loads by address is fetched as a
 * browser fetches it (with the extra headers the app passed, the web view's user agent and its
 * cookies), a page that it hands over (loadData, loadDataWithBaseURL) is taken as it is. The page's
 * text is laid out in the web view's frame and drawn there, and the app's clients hear of the load as
 * a browser tells them. It runs no scripts: a "javascript:" address changes nothing.
 */
@Implements(WebView.class)
public class PhoneWebView extends ShadowWebView {
    private String address;
    private List<String> lines = new ArrayList<>();
    private String title = "";

    @Override
    @Implementation
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (url.startsWith("javascript:")) return;
        super.loadUrl(url, additionalHttpHeaders);
        Document page;
        try {
            page = fetch(url, additionalHttpHeaders);
        } catch (IOException e) {
            page = Jsoup.parse("<p>网页无法打开</p><p>" + url + "</p><p>" + e + "</p>");
        }
        show(url, url, page);
    }

    @Override
    @Implementation
    protected void loadData(String data, String mimeType, String encoding) {
        super.loadData(data, mimeType, encoding);
        if ("base64".equals(encoding)) data = new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8);
        show("data " + mimeType, "about:blank", Jsoup.parse(data));
    }

    @Override
    @Implementation
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        show("data " + mimeType + (baseUrl == null ? "" : " at " + baseUrl), baseUrl == null ? "about:blank" : baseUrl,
                Jsoup.parse(data, baseUrl == null ? "" : baseUrl));
    }

    @Override
    @Implementation
    protected String getTitle() {
        return title.isEmpty() ? super.getTitle() : title;
    }

    /** GET as a browser: its user agent and cookies, then the app's headers; an asset of the app for file:///android_asset/. */
    private Document fetch(String url, Map<String, String> headers) throws IOException {
        if (url.startsWith("file:///android_asset/"))
            try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(url.substring(22))) {
                return Jsoup.parse(in, null, url);
            }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(10000);
        c.setRequestProperty("User-Agent", getSettings().getUserAgentString());
        String cookie = CookieManager.getInstance().getCookie(url);
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        if (headers != null) headers.forEach(c::setRequestProperty);
        try (InputStream in = c.getResponseCode() >= 400 ? c.getErrorStream() : c.getInputStream()) {
            if (String.valueOf(c.getContentType()).startsWith("image/")) return Jsoup.parse("<p>[" + c.getContentType() + "]</p>");
            return Jsoup.parse(in, null, url);
        }
    }

    /** Shows the page, then tells the app's clients, after the call, as a browser does. */
    private void show(String shown, String url, Document page) {
        WebView view = (WebView) realView;
        address = shown;
        title = page.title();
        lines = lines(page.body());
        view.setWillNotDraw(false);
        view.requestLayout();
        view.invalidate();
        new Handler(Looper.getMainLooper()).post(() -> {
            WebViewClient client = getWebViewClient();
            WebChromeClient chrome = getWebChromeClient();
            if (client != null) client.onPageStarted(view, url, null);
            if (chrome != null && !title.isEmpty()) chrome.onReceivedTitle(view, title);
            if (chrome != null) chrome.onProgressChanged(view, 100);
            if (client != null) client.onPageFinished(view, url);
        });
    }

    /** The text of a page, a line for each block (paragraph, heading, list item, line break). */
    private static List<String> lines(Element body) {
        StringBuilder sb = new StringBuilder();
        body.traverse(new NodeVisitor() {
            @Override
            public void head(Node n, int depth) {
                if (n instanceof TextNode) sb.append(((TextNode) n).text());
                else if (n instanceof Element && (((Element) n).isBlock() || ((Element) n).normalName().equals("br"))) sb.append('\n');
            }

            @Override
            public void tail(Node n, int depth) {
                if (n instanceof Element && ((Element) n).isBlock()) sb.append('\n');
            }
        });
        List<String> out = new ArrayList<>();
        for (String line : sb.toString().split("\n"))
            if (!line.trim().isEmpty()) out.add(line.trim().replaceAll("\\s+", " "));
        return out;
    }

    /** What a web view shows, for the screen's print: the page's address and its text, a line each, indented by depth. */
    static String page(WebView v, int depth) {
        Object shadow = Shadow.extract(v);
        if (!(shadow instanceof PhoneWebView) || ((PhoneWebView) shadow).address == null) return "";
        StringBuilder sb = new StringBuilder();
        String indent = new String(new char[depth]).replace("\0", "  ");
        sb.append(indent).append("page ").append(((PhoneWebView) shadow).address).append('\n');
        for (String line : ((PhoneWebView) shadow).lines) sb.append(indent).append("  \"").append(line).append("\"\n");
        return sb.toString();
    }

    // ---- the page on the screen ----

    private static final int MARGIN = 8;   // a browser's margin around the body, in dp

    private StaticLayout layout(int width) {
        float dp = realView.getResources().getDisplayMetrics().density;
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(16 * dp);
        String text = String.join("\n", lines);
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(1, width - (int) (2 * MARGIN * dp)))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
    }

    /** The frame its parent gives it, which the browser would take (the stand-in's provider takes none). */
    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return reflector(ViewFrame.class, realView).setFrame(left, top, right, bottom);
    }

    /** As high as the page's text where the parent lets the page choose (wrap_content). */
    @Implementation
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        reflector(WebViewMeasure.class, realView).onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = View.MeasureSpec.getMode(heightMeasureSpec), size = View.MeasureSpec.getSize(heightMeasureSpec);
        if (mode == View.MeasureSpec.EXACTLY || address == null) return;
        float dp = realView.getResources().getDisplayMetrics().density;
        int height = layout(realView.getMeasuredWidth()).getHeight() + (int) (2 * MARGIN * dp);
        ReflectionHelpers.callInstanceMethod(View.class, realView, "setMeasuredDimension",
                ReflectionHelpers.ClassParameter.from(int.class, realView.getMeasuredWidth()),
                ReflectionHelpers.ClassParameter.from(int.class, mode == View.MeasureSpec.AT_MOST ? Math.min(height, size) : height));
    }

    @Implementation
    protected void onDraw(Canvas canvas) {
        if (address == null) return;
        float dp = realView.getResources().getDisplayMetrics().density;
        canvas.drawColor(Color.WHITE);
        canvas.save();
        canvas.translate(MARGIN * dp, MARGIN * dp);
        layout(realView.getWidth()).draw(canvas);
        canvas.restore();
    }

    @ForType(View.class)
    interface ViewFrame {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }

    @ForType(WebView.class)
    interface WebViewMeasure {
        @Direct
        void onMeasure(int widthMeasureSpec, int heightMeasureSpec);
    }
}
