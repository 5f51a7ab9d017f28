/*
 * Shows the same two ticket tabs as web pages, each tab holding its own WebView that loads a URL
 * from TicketViewModel with an access-token request header. initViewModel fills the header map
 * before initWebView and initData run, so the first loads already carry the token, and
 * MyWebViewClient reuses the same map for the page's own navigations. The back key first steps
 * back in the visible tab's page history, reselecting a tab reloads that tab's page, and onDestroy
 * destroys both WebViews.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.net.http.SslError;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.TicketMainBinding;
import cn.fenrivo.blood.activity.base.BaseViewPagerActivity;
import cn.fenrivo.blood.common.WebViewUtils;
import cn.fenrivo.blood.databinding.TicketViewBinding;
import cn.fenrivo.blood.enumtype.TicketUsedType;
import cn.fenrivo.blood.listener.OnPageSelectListener;
import cn.fenrivo.blood.viewmodel.TicketViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.widget.utils.LogUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的-纪念券页面
 */
public class TicketMainWebViewActivity extends BaseViewPagerActivity implements IactionListener<String> {
    private TicketMainBinding binding;
    private TicketViewBinding notUsedBinding;
    private TicketViewBinding hasUsedBinding;
    private TicketViewModel viewModel;//纪念券逻辑处理
    private WebView notUsedWeb;
    private WebView hasUsedWeb;
    /**
     * Header map shared by every loadUrl in this activity; it holds the single "accesstoken" entry
     * added in initViewModel.
     */
    private Map<String, String> headerMap = new HashMap<>();

    @Override
    protected void onCreateView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_main);
        binding.setHeaderBarViewModel(headerBarViewModel);
        base_activity_tl = (TabLayout) findViewById(R.id.base_activity_tl);
        base_activity_vp = (ViewPager) findViewById(R.id.base_activity_vp);
        initViewModel();//必须在两个子页面前执行
        notUsedBinding = DataBindingUtil.inflate(inflater, R.layout.viewpager_ticket_webview, null, false);
        // Both tabs inflate the same layout, so each gets its own binding and its own WebView
        // instance.
        hasUsedBinding = DataBindingUtil.inflate(inflater, R.layout.viewpager_ticket_webview, null, false);
        initWebView();
        initData(null);
    }

    //初始化数据
    private void initData(Boolean loadNotUsedWeb) {
        if (loadNotUsedWeb == null) {//进入界面时两个页面都加载
            notUsedWeb.loadUrl(viewModel.notUsedWebUrl, headerMap);
            hasUsedWeb.loadUrl(viewModel.hasUsedWebUrl, headerMap);
        } else if (loadNotUsedWeb) {
            notUsedWeb.loadUrl(viewModel.notUsedWebUrl, headerMap);
        } else {
            hasUsedWeb.loadUrl(viewModel.hasUsedWebUrl, headerMap);
        }

    }

    private void initWebView() {
        notUsedWeb = notUsedBinding.idTicketWebview;
        hasUsedWeb = hasUsedBinding.idTicketWebview;
        WebViewUtils.initwebView(gContext, notUsedWeb);
        WebViewUtils.initwebView(gContext, hasUsedWeb);
        // Both WebViews share one chrome client and one view client; the view client acts on the
        // WebView passed to each callback, so sharing it is enough.
        WebChromeClient _webChromeClient = WebViewUtils.getWebChromeClient();
        notUsedWeb.setWebChromeClient(_webChromeClient);
        hasUsedWeb.setWebChromeClient(_webChromeClient);
        MyWebViewClient _webViewClient = new MyWebViewClient();
        notUsedWeb.setWebViewClient(_webViewClient);
        hasUsedWeb.setWebViewClient(_webViewClient);
    }

    //事件
    private void initEvents() {
        viewModel.setActionListener(this);
        base_activity_vp.addOnPageChangeListener(new OnPageSelectListener() {
            @Override
            public void onPageSelected(int position) {
                // This type is what onBackPressed reads to decide which WebView's history to step
                // back through.
                viewModel.currentSelectTicketType = position == 0 ? TicketUsedType.NOT_USED : TicketUsedType.HAS_USED;
            }
        });
        base_activity_tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.i("Tab_onTabSelected" + tab.getText());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LogUtils.i("Tab_onTabUnselected" + tab.getText());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogUtils.i("Tab_onTabReselected" + tab.getText());
                // Reselecting the tab at position 0 reloads the unused page, and any other
                // position reloads the used page.
                int _index = tab.getPosition();
                if (_index == 0) {
                    initData(true);
                } else {
                    initData(false);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        initEvents();
    }

    @Override
    public synchronized void onBackPressed() {
        // Back walks the visible tab's page history first, and the activity closes only when that
        // WebView cannot go back.
        if (viewModel.currentSelectTicketType == TicketUsedType.NOT_USED && notUsedWeb.canGoBack()) {
            notUsedWeb.goBack();
        } else if (viewModel.currentSelectTicketType == TicketUsedType.HAS_USED && hasUsedWeb.canGoBack()) {
            hasUsedWeb.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both WebViews are destroyed and the fields cleared, so anything that uses them after
        // this point finds null.
        notUsedWeb.destroy();
        hasUsedWeb.destroy();
        notUsedWeb = null;
        hasUsedWeb = null;
    }

    private void initViewModel() {
        viewModel = new TicketViewModel(gContext);
        // The token is read once, when the activity is created, and every later load uses that
        // value.
        headerMap.put("accesstoken", appStates.accessTokenModel.accessToken);
    }

    @Override
    protected List<String> addTitleList() {
        return Arrays.asList("未使用", "已使用");
    }

    @Override
    protected List<View> addViewList() {
        return Arrays.asList(notUsedBinding.getRoot(), hasUsedBinding.getRoot());
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel
                .setBarTitle("纪念券")
                .setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
                    @Override
                    public void leftClickListener(View v) {
                        // The header's left button calls the base class's back handling directly,
                        // so it closes the screen without first stepping back through the WebView
                        // history.
                        TicketMainWebViewActivity.super.onBackPressed();
                    }

                    @Override
                    public void rightClickListener(View v) {

                    }
                });
    }

    public TicketViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void successCallback(String s) {
    }

    @Override
    public void failCallback(String result) {
    }

    class MyWebViewClient extends WebViewClient {
        //页面内的跳转带上请求头重新加载
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Request headers reach the server only through loadUrl, so the page's own navigations
            // are loaded again with the token; frames inside the page load as they are.
            if (!request.isForMainFrame()) {
                return false;
            }
            // The same client serves both tabs because it reloads into the WebView it was given.
            view.loadUrl(request.getUrl().toString(), headerMap);
            // Returning true tells the WebView the navigation was handled here, so it does not
            // also load the URL itself.
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // On any certificate error the load is cancelled and the page does not continue.
            handler.cancel();
        }
    }
}
