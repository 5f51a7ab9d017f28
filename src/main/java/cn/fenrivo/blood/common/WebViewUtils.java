package cn.fenrivo.blood.common;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Common settings of the app's web pages.
 */
public class WebViewUtils {

    /**
     * Scripts and page storage on, pages fitted to the screen, the app's user agent appended.
     */
    public static void initwebView(Context context, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUserAgentString(settings.getUserAgentString() + " " + HttpUtils.getCustomizeUserAgent(context));
    }

    public static WebChromeClient getWebChromeClient() {
        return new WebChromeClient();
    }
}
