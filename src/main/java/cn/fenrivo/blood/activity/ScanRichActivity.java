/*
 * Opens the CaptureQrcodeEANActivity scanner as soon as it is created, shows the scanned text
 * through obsResultText, then acts on it one second later. After that delay, handleResult either
 * opens an http link in WebViewActivity or starts the named in-app activity for text beginning
 * with cn.fenrivo. That start passes through SelfInfoLockActivity when the user's safe key is
 * enabled.
 */
package cn.fenrivo.blood.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.widget.Toast;

import cn.fenrivo.blood.ActivityScanRichBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.dao.UserDao;
import cn.fenrivo.blood.model.base.CodeWithStartActivityForResult;
import cn.fenrivo.widget.scanner.CaptureQrcodeEANActivity;
import cn.fenrivo.widget.utils.ToastUtils;

/**
 * 扫码跳转
 */
public class ScanRichActivity extends BaseActivity {
    private ActivityScanRichBinding binding;
    public ObservableField<String> obsResultText = new ObservableField<String>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_scan_rich);
        binding.setHeaderBarViewModel(headerBarViewModel);
        binding.setActivity(this);
        startActivityForResult(CaptureQrcodeEANActivity.class,CodeWithStartActivityForResult.REQUEST_SCAN_RICH_CAPTURE_CODE,null);
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.operation_scan_rich);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK closes this screen as well, and requestCode is not
        // checked.
        if(resultCode == RESULT_OK){
            String result = data.getExtras().getString("result_str");
            obsResultText.set(result);
            AppContext.handler.postDelayed(()->{
                handleResult(result);
            },1000);
        }else{
            onBackPressed();
        }
    }

    private void handleResult(String result) {
        if(result.startsWith("http")){
            if(appContext.isNetworkConnected()){
                WebViewActivity.StateConfigModel configModel = new WebViewActivity.StateConfigModel();
                configModel.url = result;
                WebViewActivity.starWebViewActivity(this,configModel);
            }else{
                ToastUtils.showToast(mContext,R.string.network_not_connected_not_openweb, Toast.LENGTH_LONG);
            }
        }else if(result.startsWith("cn.fenrivo")){
            //直接跳转：只开本应用登记的页面，开了安全码时先验证安全码
            try {
                // The scanned text is used as a fully qualified class name. resolveActivity
                // returning null means no activity for that class is declared for this app, so
                // nothing is started.
                Class<?> clazz = Class.forName(result);
                if (getPackageManager().resolveActivity(new Intent(gContext, clazz), 0) == null) {
                    return;
                }
                if (new UserDao(gContext).getSafeKeyState()) {
                    Bundle bundle = new Bundle();
                    // SelfInfoLockActivity receives the target class name as a string under
                    // TARGET_ACTIVITY rather than as a Class.
                    bundle.putString(SelfInfoLockActivity.TARGET_ACTIVITY, result);
                    appContext.startActivity(gContext, SelfInfoLockActivity.class, bundle);
                } else {
                    appContext.startActivity(gContext,clazz,null);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
