/*
 * Shows a web page whose address, optional title, user-agent suffix and share text come from the
 * intent extras. onCreate sets up the WebView with JavaScript, database, DOM storage and
 * geolocation enabled. Link navigation is routed back through loadUrl with a header map that
 * carries the User-Agent. http(s) downloads are handed to an external viewer. Saved cookies from
 * the static list are written for the url before the first load. Received page titles are stacked
 * so that back navigation restores the previous title. The header's right button shares the
 * current url.
 */
package cn.fenrivo.blood.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import cn.fenrivo.blood.ActivityWebBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.UMengUtils;
import cn.fenrivo.widget.webview.ProgressWebView;

import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：h5通用页面
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends BaseActivity {

    private ActivityWebBinding webbinding;
    private Bundle bundle;
    private String url;
    private ProgressWebView webview;
    /**
     * Time in milliseconds of the last back press that was not treated as an exit; 0 until the
     * first press.
     */
    private long exitTime = 0;
    private ProgressBar progressbar;
    private String webTitle;

    public static final String TITLE = "title";
    public static final String USER_AGENT = "User-Agent";
    public static final String SHARE_TITLE = "share_title";
    public static final String SHARE_CONTENT = "share_content";
    private String userAgentStr;
    private Map<String, String> userAgentMap;
    private String shareTitle;
    private String shareContent;
    /**
     * Page titles in the order they were received; onKeyDown pops the last one when the WebView
     * goes back.
     */
    private List<String> titles = new ArrayList<String>();

    /**
     * When non-null, synCookies replaces every cookie in the CookieManager with these entries, set
     * against the current url.
     */
    public static List<String> saveCookies;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //    是否是web页面标识符
        isWebActivity = true;
        super.onCreate(savedInstanceState);

        webbinding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        webbinding.setHeaderBarViewModel(headerBarViewModel);

        webview = (ProgressWebView) findViewById(R.id.webview);
        progressbar = (ProgressBar) findViewById(R.id.webprogress);

        bundle = getIntent().getExtras();

        //获取设置
        WebSettings websetting = webview.getSettings();

        url = bundle.getString("url");

        //有传入title时设置标题
        if (bundle.containsKey(TITLE)) {
            webTitle = bundle.getString(TITLE);
            headerBarViewModel.setBarTitle(webTitle);
        }

        headerBarViewModel.setRightImg(res.getDrawable(R.drawable.btn_share));

        userAgentStr = websetting.getUserAgentString();

        userAgentMap = new HashMap<String, String>();
        //设置useragent
        if (bundle.containsKey(USER_AGENT)) {
            // The extra value is appended directly to the WebView's default string with no
            // separator.
            userAgentStr += bundle.getString(USER_AGENT);
            websetting.setUserAgentString(userAgentStr);
            LogUtils.i("userAgent_" + userAgentStr);
        }
        // The map is passed as extra headers on every loadUrl, so a User-Agent header is sent even
        // when no extra was given; in that case it holds the default string.
        userAgentMap.put(USER_AGENT, userAgentStr);

        // 友盟分享 自定义标题
        if (bundle.containsKey(SHARE_TITLE)) {
            shareTitle = bundle.getString(SHARE_TITLE);
        }

        // 友盟分享 自定义内容
        if (bundle.containsKey(SHARE_CONTENT)) {
            shareContent = bundle.getString(SHARE_CONTENT);
        }

        //允许js
        websetting.setJavaScriptEnabled(true);
        // 开启 database storage API 功能
        websetting.setDatabaseEnabled(true);
        // This app-private directory is used as the geolocation database path below.
        String cacheDirPath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        //启用地理定位
        websetting.setGeolocationEnabled(true);
        //设置定位的数据库路径
        websetting.setGeolocationDatabasePath(cacheDirPath);
        //开启 DOM storage API 功能
        websetting.setDomStorageEnabled(true);
        //webview标题
        webview.setWebChromeClient(wcc);
        //注册以便js调用java类的方法
        webview.addJavascriptInterface(this, "bs");
        //跳转
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String _url) {

                // url tracks the latest page, so sharing and reflash use it. Returning true stops
                // the WebView's own load, leaving only the loadUrl call that adds the headers.
                url = _url;
                //处理添加useragent
                view.loadUrl(url, userAgentMap);
                return true;
            }

            //有错误
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        //    下载
        webview.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                // Only http and https download links are opened with ACTION_VIEW; any other scheme
                // is ignored.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {

                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });

        //    同步cookies
        synCookies(this);

        // Cookies are synced before this call, so the first request already carries them.
        webview.loadUrl(url, userAgentMap);
    }

    WebChromeClient wcc = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title_txt) {

            // Empty titles, titles that are just an http: address, and a repeat of the current
            // title are skipped, so titles holds no consecutive duplicates.
            if (!StringUtils.isEmpty(title_txt) && !title_txt.startsWith("http:") && !title_txt.equals(webTitle)) {
                webTitle = title_txt;
                headerBarViewModel.setBarTitle(webTitle);
                titles.add(webTitle);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // At 100 the bar is hidden. Any lower value makes it visible again, so a new page load
            // shows it once more.
            if (newProgress == 100) {
                progressbar.setVisibility(View.GONE);
            } else {

                if (progressbar.getVisibility() == View.GONE) {
                    progressbar.setVisibility(View.VISIBLE);
                }

                progressbar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar));
                progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        //    定位功能
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {

            // 只有本应用内容服务器上的页面可以定位，其他网站的页面不给
            callback.invoke(origin, Uri.parse(AppConfig.HOST_URL).getHost().equals(Uri.parse(origin).getHost()), false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    };

    @Override
    protected void onResume() {

        super.onResume();
        webview.onResume();
    }

    @Override
    public void onPause() {

        super.onPause();
        webview.onPause();
    }

    @Override
    protected void onDestroy() {

        // The WebView is destroyed before the base activity's teardown.
        webview.destroy();
        super.onDestroy();
    }

    @Override
    public void setHeaderBar() {

        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.headerclickListener() {
            @Override
            public void leftClickListener(View v) {

                WebViewActivity.this.onBackPressed();
            }

            @Override
            public void rightClickListener(View v) {
                // 分享
                String title = shareTitle == null ? webTitle : shareTitle;
                // Both the title and the content fall back to the current page title when no share
                // text was passed in.
                String content = shareContent == null ? webTitle : shareContent;
                UMengUtils.share(WebViewActivity.this, content, title, url,
                        new UMImage(gContext, AppConfig.APPICON));
            }
        });
    }

    /**
     * 同步cookie
     *
     * @param context
     */
    public void synCookies(Context context) {

        // With no saved cookies, nothing is cleared and the WebView keeps its existing cookies.
        if (saveCookies != null) {
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            //   确保接受ccookie
            cookieManager.setAcceptCookie(true);
            // Session cookies and then all cookies are removed, so only the saved entries remain
            // afterwards.
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();

            for (int i = 0; i < saveCookies.size(); i++) {
                cookieManager.setCookie(url, saveCookies.get(i));
            }

            //    同步cookies
            CookieSyncManager.getInstance().sync();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean result = true;

        // A second back press within 2500 ms leaves through the default handling and skips web
        // history. For example, a press at 10000 ms (with exitTime 0) only records the time, and a
        // press at 11000 ms goes to super.onKeyDown. A back event whose action is not ACTION_DOWN
        // skips this check and falls through to the history step.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {

            if ((System.currentTimeMillis() - exitTime) > 2500) {
                exitTime = System.currentTimeMillis();

            } else {
                return super.onKeyDown(keyCode, event);
            }
        }

        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {

            webview.goBack();

            // At least one title is always kept. The current title is popped and the one before it
            // is shown again.
            if (titles.size() > 1) {
                titles.remove(titles.size() - 1);
                headerBarViewModel.setBarTitle(titles.get(titles.size() - 1));
            }
        } else {
            // Non-back keys, and back presses when the WebView has no history, get the default
            // handling.
            result = super.onKeyDown(keyCode, event);
        }
        return result;

    }

    /**
     * Reloads the latest url with the same User-Agent header map.
     */
    public void reflash() {

        webview.loadUrl(url, userAgentMap);
    }
}
