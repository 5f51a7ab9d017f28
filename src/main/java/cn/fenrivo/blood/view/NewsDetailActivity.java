/*
 * Shows one news article in a WebView, with a share button and tap-to-view images. onCreate takes
 * the NewsListModel left in AppContext's transport data. It fills the title and visit count from
 * that model at once and asks FragmentHomeViewModel for fresh details. It then loads the model's
 * HTML into the WebView. After the page finishes, an injected script makes every img call the
 * "imagelistner" bridge, which opens ImageShowActivity with all image URLs and the tapped index.
 * SuccessCallback swaps in the fetched model, so the visit count and the share data use the fresh
 * values.
 */
package cn.fenrivo.blood.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.fenrivo.blood.ActivityNewsDetailBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.ImageShowActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.dao.NewsDynamicDao;
import cn.fenrivo.blood.model.NewsListModel;
import cn.fenrivo.blood.viewmodel.FragmentHomeViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.widget.periscrope.FavorLayout;
import cn.fenrivo.widget.utils.UMengUtils;

import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;

public class NewsDetailActivity extends BaseActivity implements IactionListener<Object> {

    private TextView titleTextView;
    private TextView visitTextView;
    private ActivityNewsDetailBinding binding;
    private FragmentHomeViewModel fragmentHomeViewModel;
    private WebView wvContent;
    private NewsDynamicDao newDao = new NewsDynamicDao();
    private NewsListModel newModel;
    private FavorLayout mFavorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityNewsDetailBinding) DataBindingUtil.setContentView(this, R.layout.activity_newsdetail);
        binding.setHeaderBarViewModel(headerBarViewModel);
        titleTextView = binding.activityNewsdetailTitle;
        visitTextView = binding.visitcount;
        fragmentHomeViewModel = new FragmentHomeViewModel(gContext);
        binding.setFragmentHomeViewModel(fragmentHomeViewModel);
        fragmentHomeViewModel.setActionListener(this);


        // A previous screen must have set a NewsListModel as transport data; another type fails
        // this cast, and null fails at the next line.
        newModel = (NewsListModel) AppContext.getInstance().getTransportData();
        // The result arrives later in SuccessCallback; until then the page shows the values passed
        // in.
        fragmentHomeViewModel.getNewsDetail(newModel.id);

        wvContent = binding.activityNewsdetailWebview;

        headerBarViewModel.setBarTitle(newModel.sectionName)
                .setRightImg(gContext.getResources().getDrawable(R.drawable.btn_share));
        mFavorLayout = binding.activitynewsZan;
        titleTextView.setText(newModel.name);
        visitTextView.setText(String.valueOf(newModel.hints));
        WebSettings settings = wvContent.getSettings();
        // JavaScript must be on for the image script injected in onPageFinished.
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        wvContent.setBackgroundResource(R.color.transparent);
        // "imagelistner" must match window.imagelistner in the injected script. The application
        // context is passed, which is why openImage needs FLAG_ACTIVITY_NEW_TASK.
        wvContent.addJavascriptInterface(new JavascriptInterface(getApplicationContext()), "imagelistner");
        wvContent.setWebChromeClient(new MyWebChromeClient());
        wvContent.setWebViewClient(new MyWebViewClient());
        // The task returns the HTML unchanged; the real work, loadDataWithBaseURL, runs in
        // onPostExecute on the main thread.
        new MyAsnycTask().execute(newModel.detail);


    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.headerclickListener() {
            @Override
            public void leftClickListener(View view) {
                ((BaseActivity) gContext).onBackPressed();
            }

            @Override
            public void rightClickListener(View view) {

                //share
                UMengUtils.share(NewsDetailActivity.this, newModel.getDescription(), newModel.name, newModel.shareLink, new UMImage(gContext, AppConfig.APPICON));

            }
        });
    }


    public void setheaderOnclick() {
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void SuccessCallback(Object object) {
        if (object instanceof NewsListModel) {
            //刷新加载结果
            newModel = fragmentHomeViewModel.newListModel;
            visitTextView.setText(String.valueOf(newModel.hints));
            // Re-installs the header listener once the fetched model is in place.
            setHeaderBar();


        }

    }

    @Override
    public void FailCallback(String result) {

    }


    private void addImageClickListner() {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去

        wvContent.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\");var imgurl=''; for(var i=0;i<objs.length;i++)  {objs[i].style.maxWidth = \"100%\";imgurl+=objs[i].src+',';    objs[i].onclick=(function(i)      {           return function(){window.imagelistner.openImage(imgurl,i);}    }(i));  }})()");
    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            // html加载完成之后，添加监听图片的点击js函数
            addImageClickListner();
            // The WebView is made visible only here, once the click script has been injected.
            wvContent.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The bundled error page replaces the failed page; its onPageFinished also runs the
            // image script.
            view.loadUrl("file:///android_asset/error.html");
        }

    }


    // 注入js函数监听
    public class JavascriptInterface {

        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void openImage(String img, int index) {
            // String.split drops trailing empty strings, so "a.png,b.png," gives ["a.png","b.png"]
            // and index 1 picks b.png.
            String[] imgs = img.split(",");
            ArrayList<String> imgsUrl = new ArrayList<String>();
            for (String s : imgs) {
                imgsUrl.add(s);
            }
            Intent intent = new Intent();
            intent.putStringArrayListExtra("infos", imgsUrl);
            intent.putExtra("index", index);
            intent.setClass(context, ImageShowActivity.class);
            // Needed because the context here is the application context, not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private class MyAsnycTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            return strings[0];
        }

        @Override
        protected void onPostExecute(String s) {
            wvContent.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);

        }

    }
}
