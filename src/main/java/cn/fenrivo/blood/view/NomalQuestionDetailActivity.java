/*
 * Shows the detail of one frequently asked question as HTML in a WebView and lets the user open
 * any picture in it full screen. onCreate reads the list position from the intent, then takes the
 * shared question view model from the app context and stops early when there is none. It then sets
 * up the WebView and loads the question's detail HTML. After each page load, a script is injected
 * that sends image clicks back through the JavascriptInterface bridge, which starts
 * ImageShowActivity with every image URL and the tapped position.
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

import cn.fenrivo.blood.QuestionDetailBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.ImageShowActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.model.NomalQuestion;
import cn.fenrivo.blood.viewmodel.ServiceNomalQuestionViewModel;

import java.util.ArrayList;

public class NomalQuestionDetailActivity extends BaseActivity {
    private WebView wvContent;
    private ServiceNomalQuestionViewModel viewModel;
    private NomalQuestion.QuestionModel dataModel;
    private int index;
    private QuestionDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be bound first, because initViewModel writes the header bar and view
        // model into this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_question_detail);
        // initState has to run before initViewModel, because it sets index, which picks the
        // question from the list.
        initState();
        initViewModel();
        // initViewModel leaves viewModel null when the transported object is missing or of another
        // type. Returning here keeps initWebView from reading dataModel, which would still be
        // null.
        if (viewModel == null) {
            return;
        }
        initView();
        initWebView();
    }

    private void initWebView() {
        WebSettings webSetting = wvContent.getSettings();
        // JavaScript must be on for the injected image-click script and the imagelistner bridge to
        // work.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        //设置webview背景
        wvContent.setBackgroundResource(R.color.transparent);
        // The name "imagelistner" must match window.imagelistner in the script from
        // addImageClickListner. The application context is passed, so openImage has to start its
        // activity in a new task.
        wvContent.addJavascriptInterface(new JavascriptInterface(getApplicationContext()), "imagelistner");
        wvContent.setWebChromeClient(new MyWebChromeClient());
        wvContent.setWebViewClient(new MyWebViewClient());
        // The task passes the detail string through unchanged, and onPostExecute loads it on the
        // main thread.
        new MyAsnycTask().execute(dataModel.detail);
    }

    private void initView() {
        wvContent = binding.questionDetail;
    }

    private void initViewModel() {
        // Reads whatever object the previous screen left in the app context; only a
        // ServiceNomalQuestionViewModel is accepted.
        Object object = appContext.getTransportData();
        if (object instanceof ServiceNomalQuestionViewModel) {
            viewModel = (ServiceNomalQuestionViewModel) object;
        }
        if (viewModel == null) {
            AppManager.getAppManager().finishActivity();
            return;
        }
        // index is 0 when the intent has no extras or no "STATE" key, so the first question is
        // shown in that case.
        dataModel = viewModel.obsQuestionList.get(index);
        headerBarViewModel.setBarTitle(dataModel.name);
        binding.setHeaderBarViewModel(headerBarViewModel);
        binding.setViewModel(viewModel);
    }

    private void initState() {
        Bundle bun = getIntent().getExtras();
        if (bun != null) {
            // STATE arrives as a string and is parsed to an int, for example "3" gives index 3. A
            // value that is not a number makes Integer.parseInt throw NumberFormatException.
            String value = bun.getString("STATE", "0");
            index = Integer.parseInt(value);
        }
    }

    @Override
    public void setHeaderBar() {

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
            // JavaScript is enabled again at both page start and page finish, which keeps the
            // injected script runnable on each page this client handles.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            // The click hooks are attached only once the DOM is complete, so every img element
            // exists. The WebView is made visible at the same point.
            addImageClickListner();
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
            // On a load error, the bundled asset error page replaces the content. When it finishes
            // loading, onPageFinished injects the image script into it too.
            view.loadUrl("file:///android_asset/error.html");
        }

    }

    // 注入js函数监听
    private void addImageClickListner() {
        // The script joins every img src into one comma-ended string and gives each image a click
        // handler that passes that string and its own position. Each handler is created inside an
        // immediately called function that captures its own i. imgurl is shared, so at click time
        // it holds the full list. For two images a and b, tapping b calls openImage("a,b,", 1).
        wvContent.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\");" +
                "var imgurl=''; " +
                "for(var i=0;i<objs.length;i++)  " +
                "{imgurl+=objs[i].src+',';" +
                "    objs[i].onclick=(function(i)" +
                "      {" +
                "           return function(){" +
                "window.imagelistner.openImage(imgurl,i);}" +
                "    }(i));  " +
                "}" +
                "})()");
    }

    // js通信接口
    public class JavascriptInterface {

        /**
         * Must be able to start activities; the activity passes the application context.
         */
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * The annotation is what lets page JavaScript call this method on API 17 and later.
         */
        @android.webkit.JavascriptInterface
        public void openImage(String img, int index) {
            // split(",") drops trailing empty strings, so the comma after the last URL adds no
            // empty entry. "a,b," gives ["a", "b"].
            String[] imgs = img.split(",");
            ArrayList<String> imgsUrl = new ArrayList<>();
            for (String url : imgs) {
                imgsUrl.add(url);
            }
            Intent intent = new Intent();
            intent.putStringArrayListExtra("infos", imgsUrl);
            intent.putExtra("index", index);
            intent.setClass(context, ImageShowActivity.class);
            // NEW_TASK is required because the context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private class MyAsnycTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... args) {
            return args[0];
        }

        @Override
        protected void onPostExecute(String data) {
            wvContent.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }
    }

}
