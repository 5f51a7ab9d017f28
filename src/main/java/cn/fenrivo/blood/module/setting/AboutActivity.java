/*
 * The About screen has three rows: one opens the guidance screen, one shows the feature
 * introduction, and one checks for updates. The introduction and the update check go through
 * UpdateViewModel, and their results come back as string keys in successCallback and failCallback.
 * Those callbacks either open a web page or show the update popup. The popup's download button
 * asks for storage permission, then starts UpdateService with the download URL and sets the shared
 * app state to DOWNLOADING. onClick reads that state so it does not start a second download.
 */
package cn.fenrivo.blood.module.setting;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrivo.blood.ActivityAboutBinding;
import cn.fenrivo.blood.DialogAppUpdateBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.WebViewActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.activity.base.OnResultActivity;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.control.OperationLineLayout;
import cn.fenrivo.blood.enumtype.AppUpdateStateType;
import cn.fenrivo.blood.model.base.CodeWithPermissionRequest;
import cn.fenrivo.blood.module.common.CommonPopupWindow;
import cn.fenrivo.blood.module.main.GuidanceActivity;
import cn.fenrivo.blood.service.UpdateService;
import cn.fenrivo.blood.viewmodel.UpdateViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;
import cn.fenrivo.widget.utils.ToastUtils;

public class AboutActivity extends BaseActivity implements
        View.OnClickListener, IactionListener<String> {
    private ActivityAboutBinding binding;
    /**
     * These rows are taken from the binding in onCreate, and onClick tells them apart by view id.
     */
    private OperationLineLayout ollwelcome,//欢迎页面
            olldescription,//功能介绍
            ollupdate;//版本更新
    private TextView version_tv;
    /**
     * Obtained in initViewModel: the instance registered in ViewModelManager if there is one,
     * otherwise a new one.
     */
    private UpdateViewModel updateViewModel;//版本视图
    private DialogAppUpdateBinding dialogAppUpdateBinding;//版本升级dialog
    /**
     * Built on the first showUpdateDialog call and reused afterward, so its view and listeners are
     * set up only once.
     */
    private CommonPopupWindow updateDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        binding.setHeaderBarViewModel(headerBarViewModel);
        // Must run before onStart, which calls setActionListener on this view model.
        initViewModel();
        ollwelcome = binding.activityAboutWelcome;
        olldescription = binding.activityAboutDescription;
        ollupdate = binding.activityAboutUpdate;
        version_tv = binding.activityAboutVersion;
        ollwelcome.setOnClickListener(this);
        olldescription.setOnClickListener(this);
        ollupdate.setOnClickListener(this);
        // Appends the version label, after two spaces, to whatever text the layout already gave
        // this view.
        version_tv.setText(version_tv.getText() + "  V2.0.2");
    }

    private void initViewModel() {
        updateViewModel =
                (UpdateViewModel) ViewModelManager.
                        getViewModelManager().getViewModel(UpdateViewModel.class.getName());
        if (updateViewModel == null) {
            updateViewModel = new UpdateViewModel(gContext);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Set on every start, so update and introduction results are delivered to this activity's
        // successCallback and failCallback.
        updateViewModel.setActionListener(this);
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle(getString(R.string.setting_about));
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
            @Override
            public void leftClickListener(View v) {
                ((BaseActivity) gContext).onBackPressed();
            }

            @Override
            public void rightClickListener(View v) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_about_welcome:
                //欢迎页面
                appContext.startActivity(gContext, GuidanceActivity.class, null);
                break;
            case R.id.activity_about_description:
                //功能介绍
                updateViewModel.getAppAbout();
                break;
            case R.id.activity_about_update:
                //版本更新
                if (appContext.isServiceRunning(UpdateService.class.getName()) &&
                        appStates.obsUpdateStateType.get() == AppUpdateStateType.DOWNLOADING &&
                        appContext.isNetworkConnected()) {
                    ToastUtils.showToast(this, "正在下载中，请稍后。", 2);
                } else {
                    updateViewModel.update();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the update popup, creating it on first use with the view model bound to the dialog
     * layout.
     */
    private void showUpdateDialog() {
        if (updateDialog == null) {
            // a LinearLayout parent, as the popup's content_layout is, keeps the dialog's 280dp width
            dialogAppUpdateBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dlg_app_update, new LinearLayout(mContext), false);
            dialogAppUpdateBinding.setViewModel(updateViewModel);
            dialogAppUpdateBinding.uploadBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateApp(v);
                }
            });
            updateDialog = new CommonPopupWindow(this);
            updateDialog.setCustomizeView(dialogAppUpdateBinding.getRoot());
            updateDialog.setgetClickToDismissView(null);
            // The close button dismisses the popup only when the update is not forced, so a forced
            // update keeps the popup on screen.
            updateDialog.setmCloseBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isForcedUpdate =
                            updateViewModel.updateModel.isIsForcedUpdate();
                    if (!isForcedUpdate) {
                        updateDialog.dismiss();
                    }
                }
            });
        }
        updateDialog.showPopupWindow();
    }

    public void updateApp(View view) {
        // REQUEST_DOWNLOAD_STRORAGE must match the case in onRequestPermissionsResult. When permission is
        // already granted, hasPermission starts the download directly.
        getPermission(new OnResultActivity.PermissionCallback() {
            @Override
            public void hasPermission() {
                downLoadApk();
            }
        }, CodeWithPermissionRequest.REQUEST_DOWNLOAD_STRORAGE, P_StrorageGroup);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The download starts only when verifyPermissions accepts the grant results. Otherwise the
        // popup is left as it was.
        if (verifyPermissions(grantResults)) {
            switch (requestCode) {
                case CodeWithPermissionRequest.REQUEST_DOWNLOAD_STRORAGE:
                    downLoadApk();
                    break;
            }
        }
    }

    /**
     * The URL is AppConfig.HOST_URL followed by the update model's download path, so updateModel
     * must already be filled by the update check. The popup is then dismissed and the state set to
     * DOWNLOADING, which the update row's click check reads.
     */
    private void downLoadApk() {
        Intent intent = new Intent(this, UpdateService.class);
        intent.putExtra("download_url",
                AppConfig.HOST_URL + updateViewModel.updateModel.getDownloadPath());
        startService(intent);
        updateDialog.dismiss();
        appStates.obsUpdateStateType.set(AppUpdateStateType.DOWNLOADING);
    }

    /**
     * Closes the popup without starting a download, whether or not the update is forced.
     */
    public void cancelUpdate(View view) {
        updateDialog.dismiss();
    }

    @Override
    public void successCallback(String s) {
        // The keys come from UpdateViewModel. Any key not listed here is ignored.
        switch (s) {
            case "get_update_info_seccess":
                // obsNeedUpdate decides between showing the upgrade popup and the "already latest"
                // toast.
                if (updateViewModel.obsNeedUpdate.get()) {
                    //提示升级
                    showUpdateDialog();
                } else {
                    ToastUtils.showToast(gContext, "已经是最新版本了！", Toast.LENGTH_SHORT);
                }
                break;
            // Opens the introduction page, whose URL the view model filled in before reporting
            // success.
            case "get_appabout_seccess":
                WebViewActivity.StateConfigModel configModel = new WebViewActivity.StateConfigModel();
                configModel.url = updateViewModel.appAboutUrl;
                configModel.title = "功能介绍";
                WebViewActivity.starWebViewActivity(this, configModel);
                break;
        }

    }

    @Override
    public void failCallback(String result) {
        // A failed update-info request shows the same "already latest" toast as when no update is
        // available. Other failures show nothing.
        if ("get_update_info_fail".equals(result)) {
            ToastUtils.showToast(gContext, "已经是最新版本了！", Toast.LENGTH_SHORT);
        }
    }


}
