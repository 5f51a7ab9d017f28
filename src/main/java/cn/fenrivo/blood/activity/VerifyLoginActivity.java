/*
 * Login screen offering phone-plus-verification-code login and WeChat login, both carried out by a
 * UserViewModel that reports results back through successCallback. Text-change handlers pass every
 * keystroke to RegexCheckViewModel, and its phone check decides whether a code may be sent. WeChat
 * login goes through LoginAction; its callback stores the returned user info on the view model and
 * starts the server login on the UI thread. successCallback picks the next screen from the result
 * string and then closes this screen together with RegLoginActivity. initView must run before
 * initViewModel, because the view models are set on the binding that initView creates.
 */
package cn.fenrivo.blood.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.databinding.ActivityVerifyLoginBinding;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel;
import cn.fenrivo.blood_platform_widget.LoginAction;
import cn.fenrivo.blood_platform_widget.interfaces.ILoginCallback;
import cn.fenrivo.blood_platform_widget.other.SimpleLoginCallback;
import cn.fenrivo.blood_platform_widget.type.PlatformEnum;
import cn.fenrivo.blood_platform_widget.wechat.api.WechatUserInfoModel;
import cn.fenrivo.widget.utils.LogUtils;

public class VerifyLoginActivity extends BaseActivity implements IactionListener<String> {
    private ActivityVerifyLoginBinding binding;
    private UserViewModel userViewModel;
    private RegexCheckViewModel checkViewModel;
    /**
     * Built once in initEvent and handed to every LoginAction that a WeChat click creates.
     */
    private ILoginCallback<WechatUserInfoModel> loginCallback;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
        initViewModel();
    }

    private void initViewModel() {
        userViewModel = new UserViewModel(gContext);
        userViewModel.setActionListener(this);
        binding.setViewModel(userViewModel);

        checkViewModel = new RegexCheckViewModel(gContext);
        binding.setCheckViewModel(checkViewModel);

    }

    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_login);
        binding.setHeaderBarViewModel(headerBarViewModel);
        binding.setActivity(this);
    }

    private void initEvent() {
        // Only loginSuccess is handled here; the result string that follows arrives later through
        // successCallback.
        loginCallback = new SimpleLoginCallback<WechatUserInfoModel>() {
            @Override
            public void loginSuccess(PlatformEnum platform, WechatUserInfoModel userModel) {
                LogUtils.d("loginSuccess");
                userViewModel.weixinLoginModel = userModel;
                // runOnUiThread makes sure the view model's login, which drives the bound views,
                // runs on the main thread.
                runOnUiThread(() -> userViewModel.weixinLogin());
            }
        };
    }

    public synchronized void weixinLogin(View view) {
        // Proceeds only when isClickAllowed returns true; when offline, only the not-connected
        // notice is shown and no login starts.
        if (DoubleClickUtils.isClickAllowed()) {
            if (!appContext.isNetworkConnected())
                appContext.displayNotConnectedNetwork();
            else {
                LoginAction action = new LoginAction(this, PlatformEnum.TENCENT_WECHAT);
                action.setLoginCallback(loginCallback);
                action.login();
            }
        }
    }

    @Override
    public void successCallback(final String method) {
        Bundle bundle;
        // Each login result opens its next screen and then falls through to closing the login
        // screens; send_verify_code_success returns early so the user stays here to enter the
        // code. Any string not listed also reaches the closing step.
        switch (method) {
            case "login_success_user_isnew":
                bundle = new Bundle();
                // The two phone-login cases differ only in this NewUser extra passed to
                // SetPasswordActivity.
                bundle.putBoolean("NewUser", true);
                appContext.startActivity(gContext, SetPasswordActivity.class, bundle);
                break;
            case "login_success_user_notnew":
                bundle = new Bundle();
                bundle.putBoolean("NewUser", false);
                appContext.startActivity(gContext, SetPasswordActivity.class, bundle);
                break;
            case "login_success_weixin_user_isnew":
                // WeChat users reported as new are sent to phone binding instead of password
                // setup.
                appContext.startActivity(gContext, BindingCellPhoneActivity.class, null);
                break;
            case "send_verify_code_success":
                return;

        }
        // Closes both screens so Back from the next screen does not land on a login page.
        appManager.finishActivity(RegLoginActivity.class, VerifyLoginActivity.class);
    }

    @Override
    public void failCallback(final String method) {

    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("验证码登录");
    }

    public void onTelTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Rechecks the number on each change; sendVerifyClick reads the result through
        // obsIsUserPhoneChecked.
        checkViewModel.checkPhone(s.toString());
    }

    public void onTextChangedOfVerify(final CharSequence s, final int start, final int before, final int count) {
        checkViewModel.checkVerify(s.toString());
    }

    public synchronized void loginWithVerifyClick(final View view) {
        if (DoubleClickUtils.isClickAllowed())
            userViewModel.loginWithVerify();
    }

    public synchronized void sendVerifyClick(final View view) {
        // Both conditions must hold: the click is allowed and the phone number has passed its
        // check.
        if (DoubleClickUtils.isClickAllowed())
            if (checkViewModel.obsIsUserPhoneChecked.get())
                userViewModel.sendVerifyCode();
    }

    public void onAccountLoginClick(final View view) {
        // Leaves by going back rather than starting another screen.
        onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // Same keyboard handling as the label screen: a finger-down outside the focused EditText
        // hides the keyboard, and the event is still dispatched.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            final View v = getCurrentFocus();

            if (isShouldHideInput(v, ev)) {

                final InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(),
                            0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    public boolean isShouldHideInput(final View v, final MotionEvent event) {
        // A null or non-EditText focus returns false, so the keyboard is not touched.
        if (v != null && (v instanceof EditText)) {
            final int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);

            final int left = leftTop[0];
            final int top = leftTop[1];
            final int bottom = top + v.getHeight();
            final int right = left + v.getWidth();

            // Edges count as outside: a field spanning x 20 to 320 hides the keyboard for a touch
            // at x = 320.
            return !(event.getX() > left && event.getX() < right && event
                    .getY() > top && event.getY() < bottom);
        }
        return false;
    }
}
