/*
 * Binds a phone number by logging in with a verification code sent by text message. Text changes
 * in the phone and code fields go to RegexCheckViewModel for format checks. The send and login
 * buttons call UserViewModel, which reports the outcome through successCallback. A new user goes
 * on to SelectTagActivity. An existing user goes back to HomeActivity, which is started first if
 * it is not open.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.databinding.ActivityBindingCellphoneBinding;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel;

public class BindingCellPhoneActivity extends BaseActivity implements IactionListener<String> {
    private ActivityBindingCellphoneBinding binding;
    private UserViewModel viewModel;
    private RegexCheckViewModel checkViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs first because it sets the content view and creates the binding that
        // initViewModel then fills.
        initView();
        initViewModel();
        initEvent();
    }

    private void initView() {

        binding = (ActivityBindingCellphoneBinding) DataBindingUtil.setContentView(this, R.layout.activity_binding_cellphone);
    }

    /**
     * 监听手机文本改变
     *
     * @param s
     * @param start
     * @param before
     * @param count
     */
    public synchronized void onTextChangedOfUserPhone(CharSequence s, int start, int before, int count) {
        // Every edit re-checks the whole phone number, and the result updates
        // obsIsUserPhoneChecked, which sendVerifyClick reads.
        checkViewModel.checkPhone(s.toString());
    }

    public synchronized void onTextChangedOfVerify(CharSequence s, int start, int before, int count) {
        checkViewModel.checkVerify(s.toString());
    }

    /**
     * 手机号码登录
     *
     * @param view
     */
    public synchronized void loginWithVerifyClick(View view) {
        // DoubleClickUtils drops repeated taps, so one press sends one request.
        if (DoubleClickUtils.isClickAllowed()) {
            viewModel.loginWithVerify();
        }
    }

    /**
     * 发送验证码
     *
     * @param view
     */
    public synchronized void sendVerifyClick(View view) {
        if (DoubleClickUtils.isClickAllowed()) {
            // A code is requested only after the phone number has passed the check.
            if (checkViewModel.obsIsUserPhoneChecked.get()) {
                viewModel.sendVerifyCode();
            }
        }
    }


    private void initEvent() {
    }

    private void initViewModel() {
        viewModel = new UserViewModel(gContext);
        viewModel.setActionListener(this);
        checkViewModel = new RegexCheckViewModel(gContext);

        binding.setHeaderBarViewModel(headerBarViewModel);
        binding.setViewModel(viewModel);
        binding.setCheckViewModel(checkViewModel);
        binding.setActivity(this);
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("绑定手机");
    }

    @Override
    public void successCallback(String s) {
        switch (s) {
            case "login_success_user_isnew":
                // The profile update starts before tag selection opens, and this page is closed so
                // going back does not return to it.
                viewModel.updateUserInfoByWeixin();
                appContext.startActivity(gContext, SelectTagActivity.class, null);
                appManager.finishActivity(BindingCellPhoneActivity.class);
                break;
            case "login_success_user_notnew":
                // If no home page is on the stack, one is started and this page closes; otherwise
                // a back press returns to the previous page.
                if (!appManager.containsActivity(HomeActivity.class)) {
                    appContext.startActivity(gContext, HomeActivity.class, null);
                    appManager.finishActivity(this);
                } else {
                    this.onBackPressed();
                }
                break;
        }

    }

    @Override
    public void failCallback(String s) {

    }
}
