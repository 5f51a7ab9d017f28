/*
 * Shows one web page inside the app, set up by a StateConfigModel that travels as a fastjson
 * string in the launch Bundle. starWebViewActivity sends pages that need a token to the login
 * screen when the user is logged out. onCreate builds the view, parses the config, applies WebView
 * settings, auth headers and cookie, and registers the JavaScript bridges. It then loads a URL or
 * raw HTML, or shows the no-network panel. On each resource load the page dumps its HTML into the
 * initHtml bridge, which turns on sharing; the header's right button then shares, asks the page
 * for share data, or opens a rules page. A static page count keeps cookies until the last open
 * instance is destroyed.
 */
package cn.fenrivo.blood.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import cn.fenrivo.blood.ActivityWebBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.UrlSchemeManager;
import cn.fenrivo.blood.common.AssetFileUtil;
import cn.fenrivo.blood.common.HeaderUtils;
import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.common.PhotoBase64Utils;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.common.WebViewUtils;
import cn.fenrivo.blood.control.ShareBoardPopupWindow;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.DonorsDao;
import cn.fenrivo.blood.dao.UserDao;
import cn.fenrivo.blood.model.InternetErrorModel;
import cn.fenrivo.blood.model.base.CodeWithStartActivityForResult;
import cn.fenrivo.blood.module.common.image.ImageShowActivity;
import cn.fenrivo.blood.view.ProgressWebView;
import cn.fenrivo.blood.viewmodel.PowerIntegralViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood_platform_widget.model.ShareModel;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.ToastUtils;
import cn.fenrivo.widget.utils.UrlCodeUtils;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends BaseActivity {

    /**
     * Bundle key for the config JSON; starWebViewActivity, toPowerNotice and toCreditNotice write
     * it, and initState reads it back.
     */
    public static final String StateConfigModelJSON = "StateConfigModelJSON";

    /**
     * Stays null when the extras lack the key or fastjson fails to parse; onCreate then skips all
     * web setup and loading.
     */
    private StateConfigModel configModel;
    private ProgressWebView webview;
    private WebSettings websetting;

    /**
     * Bound into the layout through binding.setActivity(this); initState copies
     * configModel.isCommentEdit into it.
     */
    public ObservableBoolean obsIsCommentEdit = new ObservableBoolean(false);

    private ProgressBar progressbar;
    /**
     * Last usable page title taken from the chrome client; shareClick falls back to it when no
     * share title is configured.
     */
    private String mWebTitleString;

    /**
     * Extra headers passed to every loadUrl of the page URL; they are filled only for hasToken
     * pages, so other pages send none.
     */
    private Map<String, String> headerMap = new HashMap<>();

    /**
     * Time of the last back press that started the 2500 ms window in onKeyDown; 0 means no press
     * yet.
     */
    private long exitTime = 0;
    private PowerIntegralViewModel mPiViewModel;
    private UserDao mUserDao;
    private DonorsDao donorsDao;
    /**
     * Set by onActivityResult after a successful comment; onPageFinished clears it and restores
     * scrollY exactly once.
     */
    private boolean isCommentSuccess = false;
    /**
     * Scroll offset saved by commentClick just before the comment screen opens.
     */
    private int scrollY;

    /**
     * Maps an image URL to its base64 data so a repeated loadImage for the same URL skips the
     * download.
     */
    private Map<String, String> cacheLoadImageMap = new HashMap<>();
    /**
     * Script text read from the imageClick.js asset; onPageFinished runs it after each page
     * finishes loading.
     */
    private String imageClickJS;
    private ShareBoardPopupWindow shareBoardPopupWindow;
    /**
     * Parsed page URL, set only for plain URL pages; it stays null for HTML-body and isLoadUrl
     * pages, and processRequest then returns null.
     */
    private URL requestURL;

    private ActivityWebBinding binding;
    /**
     * Intent extras, assigned in initState.
     */
    protected Bundle bundle;
    // 打开着的网页页面数：下面的网页还开着时，关掉上面的不清 cookie
    private static int openPages = 0;


    /**
     * A page without hasToken, or any page for a logged-in user, opens with the config as JSON.
     * Otherwise only the login screen opens and this config is dropped, so the page does not open
     * by itself after login.
     */
    public static void starWebViewActivity(Context activity, StateConfigModel configModel) {
        AppContext app = AppContext.getInstance();
        if (!configModel.hasToken || app.isLogin(activity)) {
            Bundle bundle = new Bundle();
            bundle.putString(StateConfigModelJSON, JSON.toJSONString(configModel));
            app.startActivity(activity, WebViewActivity.class.getName(), bundle);
        } else {
            // 需要登录的页面，未登录时先跳转到登录页面
            app.startActivity(activity, RegLoginActivity.class, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already true while the base class's onCreate
        // runs.
        isWebActivity = true;
        super.onCreate(savedInstanceState);
        // Counted before the config is checked, so an instance with a null config still counts and
        // is decremented in onDestroy.
        openPages++;
        // initView must come first: initState writes to binding.favoriteIcon, and initWebSetting
        // and initJS use webview.
        initView();
        initState();
        if (configModel != null) {
            initWebSetting();
            initJS();
            initInternetErrorView();
            // When offline, the web area is hidden and the error panel is shown; its retry
            // listener loads the page later.
            if (!appContext.isNetworkConnected()) {
                visibleMianView(false);
            } else {
                loadWeb();
            }
        }
    }

    /**
     * The retry button loads the page and shows the web area only when the network is back;
     * otherwise it shows the not-connected message and the error panel stays.
     */
    private void initInternetErrorView() {
        InternetErrorModel internetErrorModel = new InternetErrorModel();
        internetErrorModel.setClickListener(v -> {
            if (appContext.isNetworkConnected()) {
                loadWeb();
                visibleMianView(true);
            } else {
                appContext.displayNotConnectedNetwork();
            }
        });
        binding.setInternetErrorModel(internetErrorModel);
    }


    /**
     * The two layouts are mutually exclusive: true shows the web container and hides the error
     * container, false does the reverse.
     */
    private void visibleMianView(boolean isVisible) {
        binding.idHasInternetLl.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.idNoInternetLl.setVisibility(!isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 加载Url
     */
    private void loadWeb() {
        // The HTML body is used only when isLoadHtmlBody is set and isLoadUrl is not.
        // onPostExecute is called directly on the calling thread, so the body loads at once, and a
        // null htmlBody loads nothing.
        if (configModel.isLoadHtmlBody && !configModel.isLoadUrl) {
            new LoadHtmlBodyAsnycTask().onPostExecute(configModel.htmlBody);
        } else {
            // Every other case loads configModel.url with headerMap; for hasToken pages that map
            // carries Authorization and the other user headers.
            webview.loadUrl(configModel.url, headerMap);
        }
    }

    private void initJS() {
        // The imageClickListener bridge exists only for pages that ask for image-click handling.
        // initHtml is always added, because onLoadResource and the share button both call
        // window.initHtml.
        if (configModel.isLoadImageClickJS) {
            imageClickJS = AssetFileUtil.getFromAssets(gContext, "imageClick.js");
            webview.addJavascriptInterface(new ImageClickJS(), "imageClickListener");
        }
        webview.addJavascriptInterface(new InitWebHtml(), "initHtml");
    }

    private void initState() {
        bundle = this.getIntent().getExtras();
        if (bundle.containsKey(StateConfigModelJSON)) {
            String configModelJson = bundle.getString(StateConfigModelJSON, "");
            try {
                configModel = JSON.parseObject(configModelJson, StateConfigModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (configModel != null) {
            // Only a page with neither load flag has its url passed through
            // AppConfig.getAppRequestUrl and parsed into requestURL; a malformed URL is logged and
            // requestURL stays null.
            if (!configModel.isLoadHtmlBody && !configModel.isLoadUrl) {
                configModel.url = AppConfig.getAppRequestUrl(configModel.url);
                try {
                    requestURL = new URL(configModel.url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }

            obsIsCommentEdit.set(configModel.isCommentEdit);
            headerBarViewModel.setBarTitle(configModel.title);

            // The share icon appears only when sharing is allowed and there is no comment editor.
            if (!configModel.isCommentEdit && configModel.isCanShare) {
                headerBarViewModel.setRightDrawableId(R.drawable.action_icon_fx_normal);
            } else if (configModel.isCommentEdit) {
            }
            // Credit and power pages replace the right button with a text label and a
            // question-mark icon. This runs after the share branch, so it overrides the share icon
            // when both apply.
            if (configModel.isCreditPage || configModel.isPowerPage) {
                headerBarViewModel.setRightText("攻略");
                headerBarViewModel.obsRightPortaitDirection.set(true);
                headerBarViewModel.setRightDrawableId(R.drawable.wenhao);
            }

            mPiViewModel = new PowerIntegralViewModel(gContext);
            // The favorite icon is made not clickable here; its checked state comes from the
            // server reply below.
            binding.favoriteIcon.setClickable(false);
            mUserDao = new UserDao(gContext);
            // Favorite state is fetched only for a positive newsId and a logged-in user. The
            // "true"/"false" tag set on favoriteLayout is what commentCollection reads to choose
            // removal or addition. An empty reply or bad JSON counts as not favorite.
            // Integer.valueOf(newsId + "") goes through the decimal string, so an id above
            // Integer.MAX_VALUE throws NumberFormatException.
            if (configModel.newsId != null && configModel.newsId > 0 && AppContext.getInstance().isLogin(gContext)) {
                binding.favoriteIcon.init(this, false);
                mUserDao.getUserIsFavorite("ARTICLE",
                        Integer.valueOf(configModel.newsId + ""),
                        new ApiHttpResponseHandler() {
                            @Override
                            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                                if (TextUtils.isEmpty(result)) {
                                    binding.favoriteIcon.setImageResource(R.drawable.today_button_article_favorite_normal);
                                    binding.favoriteLayout.setTag("false");
                                } else {
                                    try {
                                        JSONObject jsonObject = new JSONObject(result);
                                        if (jsonObject.getBoolean("favorite")) {
                                            binding.favoriteIcon.setChecked(true);
                                            binding.favoriteLayout.setTag("true");
                                        } else {
                                            binding.favoriteIcon.setChecked(false);
                                            binding.favoriteLayout.setTag("false");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        binding.favoriteIcon.setChecked(false);
                                        binding.favoriteLayout.setTag("false");
                                    }
                                }
                            }
                        });
            }
        }
    }

    private void initWebSetting() {
        // The custom user agent is set on the settings here and again as a header for token pages.
        websetting = webview.getSettings();
        websetting.setUserAgentString(HttpUtils.getCustomizeUserAgent(this));
        WebViewUtils.initwebView(gContext, webview);
        // LOAD_DEFAULT lets the WebView use its cache under normal HTTP rules; LOAD_NO_CACHE
        // always fetches from the network.
        if (configModel.isLoadWebViewCache) {
            websetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            websetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        webview.setWebChromeClient(wcc);
        webview.setWebViewClient(new MyWebViewClient());
        // For token pages, all cookies are cleared first and an accessToken cookie is then set for
        // the page URL, so requests to that URL's domain carry the token. The clear also removes
        // cookies that other open instances set.
        if (configModel.hasToken) {
            // The city is URL-encoded so a non-ASCII name can travel as header text.
            headerMap.put("station", UrlCodeUtils.toURLEncoded(appStates.locationCity));
            headerMap.put("Authorization", appStates.Authorization);
            headerMap.put("User-Agent", HttpUtils.getCustomizeUserAgent(this));
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();

            cookieManager.setCookie(configModel.url, "accessToken=" + appStates.oauth2TokenModel.access_token + "");
            // Logs only whether a cookie exists for the URL, not its value.
            LogUtils.e(getClass().getName() + "CookieManager====> cookie set: " + (cookieManager.getCookie(configModel.url) != null));
            // The subject header is added only when a user phone is known.
            if (!StringUtils.isEmpty(appStates.userPhone)) {
                headerMap.put("subject", appStates.userPhone);
            }
        }
    }

    private void initView() {
        // The layout gets both the header view model and this activity, which its click bindings
        // and obsIsCommentEdit depend on.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        binding.setHeaderBarViewModel(headerBarViewModel);
        binding.setActivity(this);
        webview = binding.webview;
        // The progress bar belongs to the ProgressWebView, so the chrome client drives the view's
        // own bar.
        progressbar = webview.getProgressbar();
    }

    @Override
    protected void onResume() {
        // The WebView is resumed and paused along with the activity, so page activity follows the
        // screen's lifecycle.
        webview.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        webview.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        synchronized (this) {
            // The pre-decrement checks the count after this page closes; cookies are cleared only
            // when no other page remains, which keeps the login cookie of a page underneath.
            if (--openPages == 0) {
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
            }
            webview.destroy();
            // webview is nulled after destroy; setImageBase64 and onLoadResource check for null
            // and skip their loadUrl calls afterwards.
            webview = null;
            super.onDestroy();
        }
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
            @Override
            public void leftClickListener(View v) {
                onBackPressed();
            }

            @Override
            public void rightClickListener(View v) {
                // The right button checks sharing first, then the credit page, then the power
                // page; only the first match runs.
                if (!configModel.isCommentEdit && configModel.isCanShare) {
                    // Share text set in the config is used directly; otherwise the page HTML is
                    // sent to initHtml.shareSource, which fills the share fields and then opens
                    // the board.
                    if (!TextUtils.isEmpty(configModel.shareContent) && !TextUtils.isEmpty(configModel.shareTitle)) {
                        shareClick(v);
                    } else {
                        webview.loadUrl("javascript:window.initHtml.shareSource('<head>'+ document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                    }
                } else if (configModel.isCreditPage) {
                    toCreditNotice();
                } else if (configModel.isPowerPage) {
                    toPowerNotice();
                }
            }
        });
    }

    private void toPowerNotice() {
        // The DAO is created on first use and reused for later clicks.
        if (donorsDao == null) {
            donorsDao = new DonorsDao();
        }
        donorsDao.getPowerNoticeUrl(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                UMengStatistics.addEventCount(gContext, "me_nl_gl");
                // The server reply is a URL; a reply without "http" is treated as relative and
                // prefixed with HOST_URL, for example "/rule" becomes HOST_URL + "/rule". The
                // result then goes through StringUtils.replaceQuotation.
                String url = StringUtils.replaceQuotation(!result.contains("http") ?
                        AppConfig.HOST_URL + result : result);

                Bundle bundle = new Bundle();
                StateConfigModel configModel = new StateConfigModel();
                configModel.url = url;
                configModel.title = "能量获取攻略";
                // The rules page is opened as a new instance of this activity with hasToken set,
                // so it gets the auth headers and cookie.
                configModel.hasToken = true;
                bundle.putString(StateConfigModelJSON, JSON.toJSONString(configModel));
                appContext.startActivity(gContext, WebViewActivity.class, bundle);
            }
        });
    }

    private void toCreditNotice() {
        if (donorsDao == null) {
            donorsDao = new DonorsDao();
        }
        // Same flow as toPowerNotice, with the integral URL, its own title and its own statistics
        // event key.
        donorsDao.getIntegralNoticeUrl(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                UMengStatistics.addEventCount(gContext, "me_jf_gl");
                String url = StringUtils.replaceQuotation(!result.contains("http") ?
                        AppConfig.HOST_URL + result : result);

                Bundle bundle = new Bundle();
                StateConfigModel configModel = new StateConfigModel();
                configModel.url = url;
                configModel.title = "积分规则";
                configModel.hasToken = true;
                bundle.putString(StateConfigModelJSON, JSON.toJSONString(configModel));
                appContext.startActivity(gContext, WebViewActivity.class, bundle);
            }
        });
    }


    // 分享
    public synchronized void shareClick(View view) {
        UMengStatistics.addEventCount(gContext, "home_rmwz_fx");
        // Null share fields become empty strings so the fallbacks below can use TextUtils.isEmpty.
        String shareTitleStr = configModel.shareTitle == null ? "" : configModel.shareTitle;
        String shareContentStr = configModel.shareContent == null ? "" : configModel.shareContent;

        // Title order: configured share title, then the page title, then the app's default share
        // title.
        if (TextUtils.isEmpty(shareTitleStr)) {
            if (TextUtils.isEmpty(mWebTitleString)) {
                shareTitleStr = res.getString(R.string.app_share_title);
            } else {
                shareTitleStr = mWebTitleString;
            }
        }

        if (TextUtils.isEmpty(shareContentStr)) {
            shareContentStr = res.getString(R.string.app_share_content);
        }
        // The URL defaults to the page URL. A shareUrl starting with "http" is used as given, and
        // any other shareUrl gets HOST_URL in front; "/news/5" becomes HOST_URL + "/news/5".
        String shareUrlStr = configModel.url;
        if (!StringUtils.isEmpty(configModel.shareUrl)) {
            if (configModel.shareUrl.startsWith("http")) {
                shareUrlStr = configModel.shareUrl;
            } else {
                shareUrlStr = AppConfig.HOST_URL + configModel.shareUrl;
            }
        }

        // The image defaults to the app icon URL; a configured photo goes through
        // AppConfig.getAppRequestUrl.
        String sharePhotoStr = AppConfig.APPICON;
        if (!TextUtils.isEmpty(configModel.sharePhoto)) {
            sharePhotoStr = AppConfig.getAppRequestUrl(configModel.sharePhoto);
        }
        LogUtils.i("share_shareUrlStr=" + shareUrlStr);
        LogUtils.i("share_sharePhotoStr=" + sharePhotoStr);
        LogUtils.i("share_shareTitleStr=" + shareTitleStr);
        LogUtils.i("share_shareContentStr=" + shareContentStr);
        // The popup is created once and then reused with fresh data. view is null when the call
        // comes from shareSource.
        if (shareBoardPopupWindow == null) {
            shareBoardPopupWindow = new ShareBoardPopupWindow(this);
        }
        ShareModel shareModel = new ShareModel();
        shareModel.shareTitle = shareTitleStr;
        shareModel.shareContent = shareContentStr;
        shareModel.shareImageUrl = sharePhotoStr;
        shareModel.shareUrl = shareUrlStr;
        shareBoardPopupWindow.setShareData(shareModel);
        shareBoardPopupWindow.showPopWindow(view);
    }

    // 评论
    public synchronized void commentClick(View view) {
        UMengStatistics.addEventCount(gContext, "home_rmwz_pl");
        // Without a newsId nothing happens; otherwise the scroll offset is saved so the page can
        // return to it after the comment reload.
        if (configModel.newsId != null) {
            scrollY = webview.getScrollY();
            CommentActivity.startCommentActivityForNews(this, configModel.newsId);
        }
    }

    // 收藏
    public void commentCollection(View view) {
        UMengStatistics.addEventCount(gContext, "home_rmwz_sc");
        // A logged-out user is sent to login; otherwise the favoriteLayout tag decides the action.
        if (!AppContext.getInstance().isLogin(gContext)) {
            appContext.startActivity(gContext, RegLoginActivity.class, null);
        } else {
            // String.valueOf turns a missing tag into "null", which Boolean.valueOf reads as
            // false, so an untagged layout takes the add path.
            if (Boolean.valueOf(String.valueOf(view.getTag()))) {
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(configModel.newsId + "");
                // 删除收藏
                mUserDao.getUserFavoriteRemove("ARTICLE", arrayList, new ApiHttpResponseHandler() {
                    @Override
                    public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.getBoolean("result")) {
                                    ToastUtils.showToast("取消收藏");
                                    binding.favoriteIcon.setChecked(false, true);
                                    binding.favoriteLayout.setTag("false");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            } else {
                // 收藏
                mUserDao.getUserFavoriteAdd("ARTICLE",
                        Integer.valueOf(configModel.newsId + ""),
                        new ApiHttpResponseHandler() {
                            @Override
                            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                                if (TextUtils.isEmpty(result)) {
                                    ToastUtils.showToast("收藏失败");
                                } else {
                                    try {
                                        JSONObject jsonObject = new JSONObject(result);
                                        if (jsonObject.getBoolean("result")) {
                                            ToastUtils.showToast("收藏成功");
                                            binding.favoriteIcon.setChecked(true, true);
                                            binding.favoriteLayout.setTag("true");
                                            // A successful add keeps the response's
                                            // BEHAVIOR_SIGNATURE header in appStates. When that
                                            // header is present, a power and integral reward is
                                            // requested and its tips are shown.
                                            appStates.currentSign = HeaderUtils.getHeader("BEHAVIOR_SIGNATURE", headers);
                                            if (appStates.currentSign != null) {
                                                mPiViewModel.addPowerAndIntegralBySign(() -> {
                                                    ToastUtils.showToast(mPiViewModel.tips);
                                                });
                                            }
                                        } else {
                                            ToastUtils.showToast("收藏失败");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        ToastUtils.showToast("收藏失败");
                                    }
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the news comment screen counts. The flag makes onPageFinished
        // scroll back to scrollY after reloadWeb.
        if (requestCode == CodeWithStartActivityForResult.REQUEST_COMMENTS_NEWS_DETAIL && resultCode == RESULT_OK) {
            isCommentSuccess = true;
            reflash();
        }
    }

    /**
     * Posts to AppContext.handler, then calls the page's setImageSrc(url, base64). It skips when
     * the activity is destroyed, either value is empty, or onDestroy has already nulled webview.
     * Both values are placed inside single-quoted JavaScript strings.
     */
    private void setImageBase64(final String imageUrl, final String imageSrcBase64) {
        AppContext.handler.post(() -> {
            if (!isDestroyed() && !StringUtils.isEmpty(imageUrl) &&
                    !StringUtils.isEmpty(imageSrcBase64)) {
                synchronized (this) {
                    if (!StringUtils.isEmpty(imageSrcBase64)) {
                        String putImageFunction = "javascript:setImageSrc('" + imageUrl + "','" + imageSrcBase64 + "')";
                        if (webview != null) {
                            LogUtils.i("loading image");
                            webview.loadUrl(putImageFunction);
                        }
                    }
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // An open share board takes the back key first, and only closes.
            if (shareBoardPopupWindow != null && shareBoardPopupWindow.isShowing()) {
                shareBoardPopupWindow.dismiss();
                return true;
            }
            // The first press records its time and falls through to WebView history. A second
            // press within 2500 ms goes straight to the activity and skips history. For example,
            // presses at 10000 ms and 11000 ms: the second reaches super.onKeyDown.
            if ((System.currentTimeMillis() - exitTime) > 2500) {
                exitTime = System.currentTimeMillis();
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        // With no history left, the key reaches the activity's default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack(); // goBack()表示返回webView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public synchronized void onBackPressed() {
        // After the default back handling, a non-empty pageStructureId is stored as
        // appStates.previousPageName.
        super.onBackPressed();
        if (configModel != null) {
            if (!StringUtils.isEmpty(configModel.pageStructureId)) {
                appStates.previousPageName = configModel.pageStructureId;
            }
        }
    }

    /**
     * 刷新Activity
     */
    public void reflash() {
        // Reloads by the same rules as the first load, so a URL page sends its headers again.
        loadWeb();
    }

    // ---------------------------------------配置类------------------------------------------
    public static class StateConfigModel {

        /**
         * Requires login at launch and adds the auth headers, subject header and accessToken
         * cookie.
         */
        public boolean hasToken = false;
        public boolean isLoadHtmlBody = false;
        /**
         * When true, the url is loaded as given, skipping AppConfig.getAppRequestUrl and
         * requestURL.
         */
        public boolean isLoadUrl = false;

        public boolean isCommentEdit = false;/* 是否有评论编辑框 */
        public boolean isLoadImageClickJS = false;
        /**
         * Chooses between the LOAD_DEFAULT and LOAD_NO_CACHE cache modes in initWebSetting.
         */
        public boolean isLoadWebViewCache = true;

        public boolean isCanShare = false;// 是否有分享
        public String shareTitle;
        public String shareContent;
        public String shareUrl;
        public String sharePhoto;

        public String title;
        public String url;
        public String htmlBody;
        /**
         * Enables the favorite lookup and the comment screen; it must be positive for the favorite
         * lookup.
         */
        public Long newsId;
        /**
         * Copied into appStates.previousPageName on back.
         */
        public String pageStructureId;

        /**
         * Selects the rules page that the right button opens, and the button's text and icon.
         */
        public boolean isCreditPage = false;
        public boolean isPowerPage = false;
    }

    /**
     * js 初始化数据
     */
    public class InitWebHtml {
        @JavascriptInterface
        public void showSource(String html) {
            // Called on every resource load with the page HTML wrapped in a head tag. Sharing
            // turns on when the page has any data-vue-meta="true" element.
            Document document = Jsoup.parse(html);
            Elements metas = document.getElementsByAttributeValue("data-vue-meta", "true");
            if (metas != null) {
                if (!metas.isEmpty()) {
                    configModel.isCanShare = true;
                    if (!configModel.isCommentEdit) {
                        headerBarViewModel.setRightDrawableId(R.drawable.action_icon_fx_normal);
                    }
                }
            }
            // A second way to turn sharing on: an element with id "flag" whose first child's text
            // reads as true.
            Element element = document.getElementById("flag");
            if (element != null) {
                Node node = element.childNode(0);
                if (node != null) {
                    if (!TextUtils.isEmpty(node.toString())) {
                        // The Boolean string constructor is true only for "true" in any case;
                        // "TRUE" enables sharing, while "1" or "yes" do not.
                        if (new Boolean(node.toString())) {
                            configModel.isCanShare = true;
                            if (!configModel.isCommentEdit) {
                                headerBarViewModel.setRightDrawableId(R.drawable.action_icon_fx_normal);
                            }
                        }
                    }
                }
            }
        }

        @JavascriptInterface
        public void shareSource(String html) {
            Document document = Jsoup.parse(html);
            // APP_SHARE attributes overwrite all four share fields; jsoup returns an empty string
            // for a missing attribute, and shareClick then uses its fallbacks.
            Element app_share = document.getElementById("APP_SHARE");
            if (app_share != null) {
                String content = app_share.attr("content");
                String title = app_share.attr("title");
                String link = app_share.attr("link");
                String icon = app_share.attr("icon");

                configModel.shareContent = content;
                configModel.shareTitle = title;
                configModel.shareUrl = link;
                configModel.sharePhoto = icon;
                configModel.isCanShare = true;
            }
            // Meta tags come after APP_SHARE, so a shareTitle, shareUrl or shareDescription meta
            // overrides the matching field. Any other meta name only turns sharing on.
            Elements metas = document.getElementsByAttributeValue("data-vue-meta", "true");
            for (Element element : metas) {
                String name = element.attr("name");
                configModel.isCanShare = true;
                if (!configModel.isCommentEdit) {
                    headerBarViewModel.setRightDrawableId(R.drawable.action_icon_fx_normal);
                }
                switch (name) {
                    case "shareTitle":
                        configModel.shareTitle = element.attr("content");
                        break;
                    case "shareUrl":
                        configModel.shareUrl = element.attr("content");
                        break;
                    case "shareDescription":
                        configModel.shareContent = element.attr("content");
                        break;
                }
            }
            // 网页在它自己的线程上回调这里，分享面板要在主线程上弹出
            runOnUiThread(() -> shareClick(null));
        }
    }

    /**
     * js load 图片
     */
    public class ImageLoaderJS {
        @JavascriptInterface
        public void loadImage(String imageUrl) {
            // Returns without loading when the URL is empty, does not start with "http", or is on
            // the same host as the page; a malformed URL is logged and the download still goes
            // ahead.
            if (StringUtils.isEmpty(imageUrl) || !imageUrl.startsWith("http")) {
                return;
            } else {
                try {
                    URL imageURL = new URL(imageUrl);
                    if (requestURL.getHost().equals(imageURL.getHost())) {
                        return;
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
            if (!isDestroyed()) {
                // A cached URL is pushed back into the page at once without downloading again.
                if (cacheLoadImageMap.containsKey(imageUrl)) {
                    setImageBase64(imageUrl, cacheLoadImageMap.get(imageUrl));
                } else {
                    long startTime = System.currentTimeMillis();
                    // Glide downloads the image file with a 500 by 500 target; future.get below
                    // blocks the calling thread until the file is ready or the load fails.
                    FutureTarget<File> future = Glide.with(gContext)
                            .load(imageUrl)
                            .downloadOnly(500, 500);
                    long downloadTime = System.currentTimeMillis();
                    LogUtils.i("download ic_time: " + (downloadTime - startTime));
                    try {
                        File in = future.get();
                        Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(in));
                        // The decoded bitmap is base64-encoded; an empty result is neither cached
                        // nor sent to the page.
                        String imageSrcBase64 = PhotoBase64Utils.bitmapToBase64(bitmap);
                        long encodeTime = System.currentTimeMillis();
                        LogUtils.i("encode ic_time: " + (encodeTime - startTime));
                        if (!StringUtils.isEmpty(imageSrcBase64)) {
                            cacheLoadImageMap.put(imageUrl, imageSrcBase64);
                            setImageBase64(imageUrl, cacheLoadImageMap.get(imageUrl));
                        }
                    } catch (InterruptedException | ExecutionException | FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * js 加载图片 点击事件
     */
    public class ImageClickJS {
        @JavascriptInterface
        public void imageClick(String img, int index) {
            // img is a comma-separated URL list and index is the image to start on. For example,
            // "a.jpg,b.jpg" with index 1 opens a two-image viewer at the second image.
            String[] imgs = img.split(",");
            ArrayList<String> imgsUrlList = new ArrayList<String>();
            for (String s : imgs) {
                if (!StringUtils.isEmpty(img)) {
                    imgsUrlList.add(s);
                }
            }
            Bundle bun = new Bundle();
            bun.putInt("STATE", ImageShowActivity.STATE_NOT_MESSAGE_TEXT);
            bun.putInt("data_image_start_index", index);
            bun.putStringArrayList("data_image_url_list", imgsUrlList);
            appContext.startActivity(mContext, ImageShowActivity.class, bun);
        }
    }

    /**
     * doInBackground returns its argument unchanged. onPostExecute loads a non-null string as
     * UTF-8 HTML with a null base URL, so relative links have no page URL to resolve against.
     */
    private class LoadHtmlBodyAsnycTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            return params[0];
        }

        @Override
        protected void onPostExecute(String result) {
            if (result != null) {
                webview.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
            }
        }

    }

    /**
     * Drives the progress bar and the header title from page loading.
     */
    WebChromeClient wcc = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            LogUtils.e("WebViewClient WebChromeClient== > onProgressChanged");
            // At 100 the bar hides; below that it is shown again if hidden and set to the new
            // value.
            if (newProgress == 100) {
                progressbar.setVisibility(View.GONE);
            } else {
                if (progressbar.getVisibility() == View.GONE)
                    progressbar.setVisibility(View.VISIBLE);
                progressbar.setProgressDrawable(res.getDrawable(R.drawable.progressbar));
                progressbar.setProgress(newProgress);
            }
            // Titles that are empty or contain "http" or "about" are ignored. This drops URL-like
            // titles such as "about:blank", but also a real title such as "All about donors".
            String title = view.getTitle();
            if (!TextUtils.isEmpty(title) && !title.contains("http") && !title.contains("about")) {
                mWebTitleString = title;
                headerBarViewModel.setBarTitle(mWebTitleString);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            LogUtils.e("WebViewClient WebChromeClient== > onReceivedTitle");
            super.onReceivedTitle(view, title);
            if (!TextUtils.isEmpty(title) && !title.contains("http") && !title.contains("about")) {
                mWebTitleString = title;
                headerBarViewModel.setBarTitle(mWebTitleString);
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // 只有本应用内容服务器上的页面可以定位，其他网站的页面不给
            callback.invoke(origin, Uri.parse(AppConfig.HOST_URL).getHost().equals(Uri.parse(origin).getHost()), false);
            LogUtils.e("WebViewClient WebChromeClient== > onGeolocationPermissionsShowPrompt");
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    };

    /**
     * Handles a request only when requestURL is set, the host differs from the current page's
     * host, the content type contains "image", and the URL starts with one fixed https prefix. It
     * then returns the stream for status codes 200 through 399 and null for everything else,
     * including IO errors.
     */
    private WebResourceResponse processRequest(Uri uri) {
        if (requestURL != null && uri.getHost() != null) {

            URL currentUrl;
            try {
                currentUrl = new URL(webview.getUrl());
            } catch (Exception e) {
                return null;
            }

            if (!uri.getHost().equals(currentUrl.getHost())) {
                try {
                    URL url = new URL(uri.toString());
                    HttpURLConnection conn;
                    conn = (HttpURLConnection) url.openConnection();
                    String mime = conn.getContentType();
                    if (!StringUtils.isEmpty(mime) && mime.contains("image") && uri.toString().startsWith("https://mmbiz.qlogo.cn")) {
                        conn.connect();
                        int responseCode = conn.getResponseCode();
                        if (responseCode >= 200 && responseCode < 400) {
                            return new WebResourceResponse(mime, conn.getContentEncoding(), conn.getInputStream());
                        } else {
                            return null;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }else {
                return null;
            }
        }
        return null;
    }

    class MyWebViewClient extends WebViewClient {
        private String mLastUrl = "";

        private MyWebViewClient() {
        }

        /**
         * Each resource load sends the current HTML to initHtml.showSource again, so share
         * detection follows content the page adds later. A URL that
         * UrlSchemeManager.urlAnalysisAction accepts closes this activity.
         */
        @Override
        public void onLoadResource(final WebView view, final String url) {
            LogUtils.e("WebViewClient == > onLoadResource");
            if (webview != null) {
                webview.loadUrl("javascript:window.initHtml.showSource('<head>'+ document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            }
            super.onLoadResource(view, url);
            LogUtils.i("onLoadResource--------------------------------------" + url);
            if (UrlSchemeManager.urlAnalysisAction(url)) {
                finish();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
            LogUtils.e("WebViewClient == > shouldOverrideUrlLoading");
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onReceivedSslError(final WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling makes a page or resource with a certificate error fail to load.
            handler.cancel();
            LogUtils.e("WebViewClient == > onReceivedSslError");
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            super.onPageFinished(view, url);
            LogUtils.e("WebViewClient == > onPageFinished");
            // The image-click script is injected again after every finished page, because a new
            // page loses the earlier injection.
            if (configModel.isLoadImageClickJS && !StringUtils.isEmpty(imageClickJS)) {
                webview.loadUrl(imageClickJS);
            }
            // The flag is cleared first so only the reload after a comment restores scrollY. The
            // 300 ms delay gives the reloaded content time to grow tall enough to reach that
            // offset.
            if (isCommentSuccess) {
                isCommentSuccess = false;
                webview.postDelayed(() -> {
                    webview.scrollTo(0, scrollY);
                }, 300);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            LogUtils.e("WebViewClient == > onReceivedError");
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageStarted(final WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }

}
