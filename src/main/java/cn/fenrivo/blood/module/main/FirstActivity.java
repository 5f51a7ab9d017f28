/*
 * Shows a splash screen, optionally with a cached launch ad, then after a delay forwards either to
 * the guide pages or to the home screen. onCreate sizes the banner area and loads the ad image
 * from the local cache. onStart posts mInitFirstRunnable for delayTime milliseconds and onStop
 * cancels it, so leaving the screen early stops the forward. Tapping the ad cancels the timer and
 * forwards at once, passing the ad link and a flag to HomeActivity. Only the home path runs
 * getFirstAds, which fetches fresh ad data and its image into the cache so later starts can show
 * them.
 */
package cn.fenrivo.blood.module.main;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.ImageLinkDao;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.widget.utils.BitmapUtils;
import cn.fenrivo.widget.utils.LogUtils;

import com.welvavik.lib.db.AppDBInfo;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述:首页 引导页(分支)
 */
public class FirstActivity extends BaseActivity {
    /**
     * Request tag passed to getOpenImageADS along with the response handler.
     */
    private static final String FIRSTPAGE_START_ADS = "FIRSTPAGE_START_ADS";
    private ImageView mOpenAdsImageView;
    private boolean isFirstUsed = true;
    /**
     * Milliseconds the splash stays up before initFirst runs, unless the ad is tapped first.
     */
    private int delayTime = 3000;
    /**
     * Set only by an ad tap, and sent to HomeActivity as "IsGotoWebViewActivity" together with
     * mOpenUrl.
     */
    private boolean mIsGotoWebViewActivity = false;
    private String mOpenUrl = "";
    /**
     * One shared instance, so that removeCallbacks can cancel exactly what postDelayed queued.
     */
    private Runnable mInitFirstRunnable = new Runnable() {
        @Override
        public void run() {
            initFirst();
        }
    };

    @Override
    public void setHeaderBar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        initImageView();
        initOpenAds();
    }

    private void initImageView() {
        // Height is 104/364 of the screen width; for example, 1080 px wide gives (int)(1080 ×
        // 0.2857…) = 308 px.
        double fit = 104 / (double) 364;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        RelativeLayout mImageViewLayout = (RelativeLayout) findViewById(R.id.first_img_layout);
        ViewGroup.LayoutParams layoutParams = mImageViewLayout.getLayoutParams();
        layoutParams.height = (int) (dm.widthPixels * fit);
        mImageViewLayout.setLayoutParams(layoutParams);
    }

    /**
     * 开屏广告
     */
    private void initOpenAds() {
        mOpenAdsImageView = (ImageView) findViewById(R.id.open_image_ads);
        // Cached JSON of the last ad that getFirstAds fetched; when it is absent or empty, no ad
        // is shown.
        String strValue = AppDBInfo.getCacheDB().getStrValue("keyguard", "keyguard");
        if (!TextUtils.isEmpty(strValue)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(strValue);
                String url = AppConfig.HOST_URL + jsonObject.getString("image");
                // The image bytes are keyed by the full URL, the same key getFirstAds stores them
                // under, so the ad appears only after a download has finished.
                byte[] binValue = AppDBInfo.getCacheDB().getBinValue("keyguard", url);
                if (binValue != null) {
                    Bitmap bitmap = BitmapUtils.Bytes2Bimap(binValue);
                    mOpenAdsImageView.setImageBitmap(bitmap);
                    final String openUrl = jsonObject.getString("url");
                    // The image becomes tappable only when the ad has a non-empty link.
                    if (!TextUtils.isEmpty(openUrl)) {
                        mOpenAdsImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mIsGotoWebViewActivity = true;
                                mOpenUrl = openUrl;
                                // Cancels the pending timer so initFirst does not run a second
                                // time when the delay ends.
                                AppContext.handler.removeCallbacks(mInitFirstRunnable);
                                initFirst();
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                // A malformed cached entry only skips the ad; the timer still forwards as usual.
                e.printStackTrace();
            }
        }
    }

    /**
     * 开屏广告 http
     */
    private void getFirstAds() {
        new ImageLinkDao().getOpenImageADS(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = null;
                    try {
                        // Only the first element of the returned array is used, and it is cached
                        // whole before the image path is checked.
                        jsonObject = new JSONArray(result).getJSONObject(0);
                        AppDBInfo.getCacheDB().setStrValue("keyguard", "keyguard", jsonObject.toString());
                        String url = jsonObject.getString("image");
                        if (TextUtils.isEmpty(url)) {
                            // An empty image path drops the cached entry, so the next splash shows
                            // no ad.
                            AppDBInfo.getCacheDB().removeStrItem("keyguard", "keyguard");
                        } else {
                            final String rqestUrl = AppConfig.HOST_URL + url;
                            byte[] binValue = AppDBInfo.getCacheDB().getBinValue("keyguard", rqestUrl);
                            // Downloads only when the image is not yet cached; the bytes arrive
                            // asynchronously and are stored under the full URL, where initOpenAds
                            // looks them up.
                            if (binValue == null) {
                                HttpUtils.get(new JSONObject(), null, rqestUrl, new AsyncHttpResponseHandler() {
                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                        if (responseBody != null) {
                                            AppDBInfo.getCacheDB().setBinValue("keyguard", rqestUrl, responseBody);
                                        }
                                    }
                                    @Override
                                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                    }
                                });
                                LogUtils.e(jsonObject);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
            }
        }, FIRSTPAGE_START_ADS);
    }

    private void initFirst() {
        // Reads the "isFirstUse" preference, which is true until it is written; GuidanceActivity
        // writes false under a key of that name.
        isFirstUsed = isFirstUse();
        if (isFirstUsed) {
            appContext.startActivityForRoot(this,
                    GuidanceActivity.class.getName(), null);
        } else {
            toMainActivity();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posted again on every start, so after an onStop the full delay starts over.
        AppContext.handler.postDelayed(mInitFirstRunnable, delayTime);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppContext.handler.removeCallbacks(mInitFirstRunnable);
    }

    @Override
    public void onBackPressed() {
    }

    private void toMainActivity() {
        // The ad is refreshed only here, so the first-use path to the guide pages never fetches
        // it.
        getFirstAds();//请求网路加载开屏广告
        // Reuses the inherited bundleData when it is present and adds the two ad extras to it.
        if (bundleData == null) {
            bundleData = new Bundle();
        }
        bundleData.putString("OpenUrl", mOpenUrl);
        bundleData.putBoolean("IsGotoWebViewActivity", mIsGotoWebViewActivity);
        appContext.startActivityForRoot(gContext, HomeActivity.class.getName(),
                bundleData);
    }

    private boolean isFirstUse() {
        return (boolean) appStates.spUtils.get(gContext, "isFirstUse", true);
    }

}
