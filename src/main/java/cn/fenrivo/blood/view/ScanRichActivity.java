/*
 * Opens the QR scanner as soon as the page is created and handles what it returns. onCreate
 * registers a result callback, puts CaptureQrcodeEANActivity in qrcode mode and starts it for a
 * result. A scan that does not return RESULT_OK finishes the current activity. A successful scan
 * goes to checkData, which either loads an http URL in WebViewActivity, opens an activity named by
 * the scan, or shows the raw text in the scan_contain panel. That panel is the fallback for every
 * result that is not opened elsewhere.
 */
package cn.fenrivo.blood.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrivo.blood.ActivityScanRichBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.activity.base.OnResultActivity;
import cn.fenrivo.blood.dao.UserDao;
import cn.fenrivo.widget.scanner.CaptureQrcodeEANActivity;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.ToastUtils;

/**
 *
 * @类说明：显示富文本
 */
public class ScanRichActivity extends BaseActivity{
    private ActivityScanRichBinding binding;
    private Context mContext;
    private Resources res;
    private AppContext appContext = null;
    private LinearLayout scan_contain;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_rich);
        binding.setHeaderBarViewModel(headerBarViewModel);
        mContext = this;
        res = getResources();
        appContext = AppContext.getInstance();
        scan_contain=(LinearLayout)findViewById(R.id.scan_contain);
        initActivity();
        // The static mode is set before startActivityForResult, so it is already in place when the
        // scanner starts.
        CaptureQrcodeEANActivity.currentState = "qrcode";
        Intent openCameraIntent = new Intent(mContext, CaptureQrcodeEANActivity.class);
        // Request code 0 is used; the callback registered in initActivity does not check it.
        startActivityForResult(openCameraIntent, 0);
    }
    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.operation_scan_rich);
    }

    private void initActivity(){
        // Called in onCreate before the scanner is started, so a handler exists when the result
        // comes back.
        setActivityResult(new OnResultActivity.IActivityResult() {
            @Override
            public void OnActivityResult(int requestCode, int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    String scanResult = bundle.getString(CaptureQrcodeEANActivity.RESULT_KEY);
                    checkData(scanResult);
                }else{
                    // Any result other than RESULT_OK, such as a scan the user backs out of,
                    // finishes the current activity through AppManager.
                    AppManager.getAppManager().finishActivity();
                }
            }
        });
    }

    /**
     * Description: check the qr code result.
     * @param result  qr code scan result
     */
    private void checkData(String result){
        if (result.startsWith("http://")) {
            if (appContext.isNetworkConnected()) {
                openWebView(result);
            } else {
                openContain(result);
                ToastUtils.showToast(mContext, R.string.network_not_connected_not_openweb, Toast.LENGTH_LONG);
            }
        } else if (result.startsWith("https://")) {
            openContain(result);
            ToastUtils.showToast(mContext, R.string.tips_no_support_https, Toast.LENGTH_LONG);
        } else if (result.startsWith("cn.fenrivo")) {
            openActivity(result);
        } else {
            openContain(result);
        }
    }

    /**
     * Description: open a webview to show the qr scan result.(url)
     * @param result  qr url
     */
    private void openWebView(String result){
        // The text panel is hidden because in this case the page hands off to the web view.
        scan_contain.setVisibility(View.GONE);
        Intent intent = new Intent();
        // Every {STATIONID} placeholder in the URL is replaced by AppConfig.STATIONID before the
        // URL goes into the url extra.
        String str = result.replace("{STATIONID}", AppConfig.STATIONID);
        Bundle bundle = new Bundle();
        bundle.putString("url", str);
        intent.putExtras(bundle);
        // For a logged-in user, the stored cookies are handed to WebViewActivity through its
        // static saveCookies field before the start. Otherwise saveCookies is left as it was.
        if (appContext.isLogin(mContext)) {
            WebViewActivity.saveCookies = appContext.getUserCookies(mContext);
            if (WebViewActivity.saveCookies != null) {
                LogUtils.i("Cookies:" + WebViewActivity.saveCookies.toString());
            }
        }
        intent.setClass(mContext, WebViewActivity.class);
        AppManager.getAppManager().finishActivity();
        mContext.startActivity(intent);
    }

    /**
     * Description: open a activity .
     * @param result  qr scan result
     */
    private void openActivity(String result){
        try {
            // Class.forName needs the full class name. An unknown name falls to the catch and is
            // shown as text.
            Class<?> clazz = Class.forName(result);
            // only a page the app declares opens, behind the safe key when that is on
            if (getPackageManager().resolveActivity(new Intent(mContext, clazz), 0) == null) {
                openContain(result);
                return;
            }
            AppManager.getAppManager().finishActivity();
            // When UserDao.getSafeKeyState is true, SelfInfoLockActivity is opened with the class
            // name under TARGET_ACTIVITY, instead of the target class itself.
            if (new UserDao().getSafeKeyState(mContext)) {
                Bundle bundle = new Bundle();
                bundle.putString("TARGET_ACTIVITY", result);
                appContext.startActivity(mContext, SelfInfoLockActivity.class, bundle);
            } else {
                appContext.startActivity(mContext, clazz, null);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            openContain(result);
        }
    }

    /**
     * Description: open a text container to show the qr scan result.
     * @param result  qr scan result
     */
    private  void  openContain(String result){
        // Makes the panel visible and puts the raw scan string in scan_result, and the page stays
        // open.
        scan_contain.setVisibility(View.VISIBLE);
        TextView  scan_result=(TextView)findViewById(R.id.scan_result);
        scan_result.setText(result);
    }
}
