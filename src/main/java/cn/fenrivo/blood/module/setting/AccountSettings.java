/*
 * The account settings screen covers password reset, phone number change and platform account
 * binding. A new UserViewModel is bound to the layout, and it reports back through successCallback
 * and failCallback. onResume reloads the user model from the logged-in data, so changes made on
 * other screens appear when the user returns. For binding, an already bound account opens the
 * binding list. An unbound one runs the platform login and passes the returned user info to the
 * view model. When binding succeeds, the flag is set and saved.
 */
package cn.fenrivo.blood.module.setting;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.fenrivo.blood.AccountSettingsBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.ResetPasswordActivity;
import cn.fenrivo.blood.activity.UpdateCellPhoneActivity;
import cn.fenrivo.blood.activity.WechatBindingListActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.blood_platform_widget.LoginAction;
import cn.fenrivo.blood_platform_widget.other.SimpleLoginCallback;
import cn.fenrivo.blood_platform_widget.type.PlatformEnum;
import cn.fenrivo.blood_platform_widget.wechat.api.WechatUserInfoModel;
import cn.fenrivo.widget.utils.ToastUtils;

public class AccountSettings extends BaseActivity implements IactionListener<Object> {
    private UserViewModel mUserViewModel;
    private AccountSettingsBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_account_settings);
        mBinding.setHeaderBarViewModel(headerBarViewModel);
        // A new instance rather than one from ViewModelManager, so the listener set below belongs
        // to this activity alone.
        mUserViewModel = new UserViewModel(this);
        mBinding.setUserViewModel(mUserViewModel);
        mUserViewModel.setActionListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle(getString(R.string.account_settings));
    }

    public synchronized void updatePwd(View view) {
        // Opens the password reset screen with no extras.
        appContext.startActivity(gContext, ResetPasswordActivity.class, null);

    }

    public synchronized void updatePhoneNumber(View view) {
        Bundle bun = new Bundle();
        // Puts the MydataActivity class under the key STATE in the extras passed to
        // UpdateCellPhoneActivity.
        bun.putSerializable("STATE", MydataActivity.class);
        appContext.startActivity(gContext, UpdateCellPhoneActivity.class, bun);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the binding and phone fields show the current login data after
        // returning from the screens opened here.
        mUserViewModel.setUserModelByLogin();
    }

    public void wechatBindingClick(View view) {
        // The stored binding flag decides whether this click manages existing bindings or starts a
        // new one.
        if (mUserViewModel.userModel.wechatBinding) {
            //解除绑定
            appContext.startActivity(gContext, WechatBindingListActivity.class, null);
        } else {
            //激活微信登录
            Log.e(MydataActivity.class.getName(), "LoginAction===>" + "没有绑定");
            // Without a network connection, only the not-connected notice is shown and no login
            // starts.
            if (!appContext.isNetworkConnected()) {
                appContext.displayNotConnectedNetwork();
            } else {
                Log.e(MydataActivity.class.getName(), "LoginAction===>" + "loginAction");
                LoginAction loginAction = new LoginAction(this, PlatformEnum.TENCENT_WECHAT);
                loginAction.setLoginCallback(new SimpleLoginCallback<WechatUserInfoModel>() {
                    @Override
                    public void loginSuccess(PlatformEnum platformEnum, final WechatUserInfoModel wechatUserInfoModel) {
                        // runOnUiThread puts the view model call on the main thread, whatever
                        // thread delivers the login result.
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                Log.e(MydataActivity.class.getName(), "LoginAction===>" + wechatUserInfoModel.toString());
                                mUserViewModel.weixinBinding(wechatUserInfoModel);
                            }
                        });

                    }

                });
                loginAction.login();
            }
        }
    }

    @Override
    public void successCallback(Object o) {
        // Only the binding success key is handled. It sets the local flag and saves the user
        // model, so the screen reflects the binding without fetching again.
        switch (o.toString()) {
            case "binding_wechat_success":
                mUserViewModel.userModel.wechatBinding = true;
                mUserViewModel.saveUserModel();
                ToastUtils.showToast(gContext,"绑定成功",Toast.LENGTH_SHORT);
                break;
        }
    }

    @Override
    public void failCallback(String result) {
        // Only the binding failure key produces a toast. Any other failure is ignored.
        if ("binding_wechat_fail".equals(result)){
            ToastUtils.showToast(gContext,"绑定失败",Toast.LENGTH_SHORT);
        }
    }
}
