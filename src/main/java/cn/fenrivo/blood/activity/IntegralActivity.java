/*
 * Shows the user's points balance and description, and links to a points store and to the points
 * history. It asks IntegralViewModel for data, and the view model answers through successCallback
 * and failCallback with string result codes: the description HTML goes into a WebView, and a store
 * URL opens WebViewActivity. The store page is tagged with the activity_integral_store string,
 * which onStart compares with appStates.previousPageName to reload the points after returning from
 * it.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import cn.fenrivo.blood.ActivityIntegralBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.viewmodel.IntegralViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.widget.utils.ToastUtils;

public class IntegralActivity extends BaseActivity implements IactionListener<String> {

    private ActivityIntegralBinding mBinding;
    private IntegralViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_integral);
        mBinding.setHeaderBarViewModel(headerBarViewModel);
        initViewModel();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewModel.setActionListener(this);
        if (getString(R.string.activity_integral_store).equals(appStates.previousPageName)) {
            initData();
        }
    }

    private void initViewModel() {
        // Clearing the field first means the null check always passes, so every call builds a new
        // view model and rebinds it.
        viewModel = null;
        if (viewModel == null) {
            viewModel = new IntegralViewModel(gContext);
        }
        mBinding.setViewModel(viewModel);
    }

    private void initData() {
        viewModel.getUserIntegral();
    }

    /**
     * Takes a View so the layout can use it as a click handler; it only requests the store URL,
     * and the page opens once successCallback gets the matching code.
     */
    public synchronized void toMall(View view) {
        viewModel.getIntegralStoreUrl();
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel
                .setBarTitle("积分")
                .setRightText("积分明细")
                .setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
                    @Override
                    public void leftClickListener(View v) {
                        onBackPressed();
                    }

                    @Override
                    public void rightClickListener(View v) {
                        appContext.startActivity(gContext, IntegralHistoryActivity.class, null);

                    }
                });
    }

    @Override
    public void successCallback(String s) {

        switch (s) {
            case "get_user_integral_success":
                WebView webView = mBinding.webview;
                String content = viewModel.userIntegral.get().getDescription();
                if (content != null) {
                    // Null base URL and UTF-8 encoding; a null description leaves the WebView
                    // untouched.
                    webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                }
                break;
            case "get_integral_store_url_success":
                WebViewActivity.StateConfigModel configModel = new WebViewActivity.StateConfigModel();
                configModel.url = viewModel.integralStoreUrl;
                configModel.title = "积分商城";
                configModel.pageStructureId = getString(R.string.activity_integral_store);
                WebViewActivity.starWebViewActivity(this, configModel);
                break;
            default:
                break;
        }
    }

    @Override
    public void failCallback(String result) {
        switch (result) {
            // Only a store URL failure shows a toast; any other failure code is ignored.
            case "get_integral_store_url_fail":
                ToastUtils.showToast(gContext, "获取商城链接失败！", Toast.LENGTH_SHORT);
                break;
            default:
                break;
        }
    }

}
