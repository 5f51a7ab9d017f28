/*
 * Hosts the register and login pages in a two-page ViewPager and turns each outcome of
 * UserViewModel into the next screen. Both pages are bound to one UserViewModel and one
 * RegexCheckViewModel, so what is typed on either page feeds the same observable state. onCreate
 * runs initState, initView, initViewModel, initEvent and iniData in that order. initViewModel
 * needs the bindings inflated by initView, and iniData needs the view model. Password, SMS-code
 * and WeChat logins are delegated to the view model, which answers with a string key in
 * successCallback. Routing there depends on the key and on the page held in selectPosition.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.adapter.ViewPagerAdapter;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.control.ViewPagerIndicator;
import cn.fenrivo.blood.databinding.ActivityRegLoginBinding;
import cn.fenrivo.blood.databinding.ViewpagerLoginBinding;
import cn.fenrivo.blood.databinding.ViewpagerRegisterBinding;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel;
import cn.fenrivo.blood_platform_widget.LoginAction;
import cn.fenrivo.blood_platform_widget.interfaces.ILoginCallback;
import cn.fenrivo.blood_platform_widget.other.SimpleLoginCallback;
import cn.fenrivo.blood_platform_widget.type.PlatformEnum;
import cn.fenrivo.blood_platform_widget.wechat.api.WechatUserInfoModel;
import cn.fenrivo.widget.utils.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 注册/登录
 */
public class RegLoginActivity extends BaseActivity implements IactionListener<String> {

    /**
     * Intent extra key read by initState. When it is true, the activities between HomeActivity and
     * this one are finished. ResetPasswordActivity sets it after a password change.
     */
    public static final String FINISH_OLD_ACTIVITY_BOOLEAN = "finish_old_activity_boolean";
    /**
     * Index of the current page, following the order of viewList: 0 is register and 1 is login. It
     * starts at 1, matching the index passed to the indicator, and only onPageSelected changes it
     * afterwards. successCallback reads it to choose where a successful login goes.
     */
    private int selectPosition = 1;
    private ActivityRegLoginBinding binding;
    private ViewpagerRegisterBinding registerBinding;
    private ViewpagerLoginBinding loginBinding;


    private UserViewModel userViewModel;
    private RegexCheckViewModel checkViewModel;
    //处理微信登录回调
    private ILoginCallback<WechatUserInfoModel> loginCallback;

    private ViewPager viewPager;
    private ViewPagerIndicator viewPagerIndicator;


    private boolean isFinishOld = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initViewModel sets models on bindings created in initView, and iniData
        // calls the view model created in initViewModel.
        initState();
        initView();
        initViewModel();
        initEvent();
        iniData();

    }

    private void initState() {
        //获取额外的数据
        final Bundle bun = getIntent().getExtras();
        if (bun != null) {
            isFinishOld = bun.getBoolean(FINISH_OLD_ACTIVITY_BOOLEAN, false);
            if (isFinishOld) {
                //关闭首页与登录页之间的旧页面
                appManager.finishActivityToActivity(HomeActivity.class,RegLoginActivity.class);
            }
        }
    }

    private void iniData() {

        // The result comes back as "get_user_lable_success" in successCallback, which returns
        // without closing the screen.
        userViewModel.getLable();

    }

    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reg_login);
        headerBarViewModel.backColor.set(ContextCompat.getColor(gContext, R.color.theme_color));
        headerBarViewModel.statusBarColor.set(ContextCompat.getColor(gContext, R.color.theme_color));
        headerBarViewModel.leftImage.set(ContextCompat.getDrawable(gContext, R.drawable.activity_back));
        binding.setHeaderBarViewModel(headerBarViewModel);

        registerBinding = DataBindingUtil.inflate(inflater, R.layout.viewpager_register, null, true);
        registerBinding.setActivity(this);
        loginBinding = DataBindingUtil.inflate(inflater, R.layout.viewpager_login, null, true);
        loginBinding.setActivity(this);

        // The insertion order fixes the page indices (register 0, login 1), and the tab titles
        // below follow the same order.
        List<View> viewList = new ArrayList<>();
        viewList.add(registerBinding.getRoot());
        viewList.add(loginBinding.getRoot());
        viewPager = binding.viewPager;
        ViewPagerAdapter adapter = new ViewPagerAdapter(gContext, viewList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // After startup this is the only writer of selectPosition.
                selectPosition = position;

            }
        });

        viewPagerIndicator = binding.viewPagerIndicator;
        viewPagerIndicator.setTabItemTitles(Arrays.asList("注册", "登录"));
        viewPagerIndicator.setViewPager(viewPager, 1);

    }

    /**
     * 检查手机号
     */
    public synchronized void onTextChangedOfUserPhone(CharSequence s, int start, int before, int count) {
        // Called by the layout on every edit. sendVerifyClick later reads
        // checkViewModel.obsIsUserPhoneChecked before sending a code.
        checkViewModel.checkPhone(s.toString());
    }

    public synchronized void onTextChangedOfUserPwd(CharSequence s, int start, int before, int count) {
        checkViewModel.checkPwdLength(s.toString());
    }

    public synchronized void onTextChangedOfVerify(CharSequence s, int start, int before, int count) {
        checkViewModel.checkVerify(s.toString());
    }

    /**
     * 发送验证码
     */
    public synchronized void sendVerifyClick(View view) {
        // The code is sent only when isClickAllowed returns true and the phone number has
        // passed checkPhone.
        if (DoubleClickUtils.isClickAllowed() && checkViewModel.obsIsUserPhoneChecked.get()) {
            userViewModel.sendVerifyCode();

        }
    }

    /**
     * 密码可见与否
     */
    public void onEyeIconClick(View view) {
        // Flips the shared visibility flag, then swaps the login field's transformation: null
        // shows plain text. The selection is saved and restored around the swap so the cursor
        // keeps its place.
        userViewModel.obsIsVisileOfPwd.set(!userViewModel.obsIsVisileOfPwd.get());
        EditText loginPassword = loginBinding.loginPwd;
        int start = loginPassword.getSelectionStart();
        int end = loginPassword.getSelectionEnd();
        loginPassword.setTransformationMethod(userViewModel.obsIsVisileOfPwd.get()
                ? null : PasswordTransformationMethod.getInstance());
        loginPassword.setSelection(start, end);
    }

    private void initViewModel() {
        userViewModel = new UserViewModel(gContext);
        // Registers this activity, so view-model results arrive in successCallback and
        // failCallback.
        userViewModel.setActionListener(this);
        checkViewModel = new RegexCheckViewModel(gContext);

        // Both pages get the same two instances, so their fields and check flags are shared.
        registerBinding.setViewModel(userViewModel);
        registerBinding.setCheckViewModel(checkViewModel);
        loginBinding.setViewModel(userViewModel);
        loginBinding.setCheckViewModel(checkViewModel);
    }

    private void initEvent() {
        //微信登录回调
        loginCallback = new SimpleLoginCallback<WechatUserInfoModel>() {
            @Override
            public void loginSuccess(PlatformEnum platformEnum, WechatUserInfoModel wechatUserInfoModel) {
                LogUtils.d("loginSuccess");
                // Stored before weixinLogin is posted, so that call sees the new user info.
                userViewModel.weixinLoginModel = wechatUserInfoModel;
                runOnUiThread(() -> userViewModel.weixinLogin());
            }
        };
    }


    /**
     * 登录点击
     */
    public synchronized void loginClick(View view) {
        // The event is counted before the double-click check, so taps that get suppressed are
        // still counted.
        UMengStatistics.addEventCount(gContext, "me_login_dl");
        if (DoubleClickUtils.isClickAllowed()) {
            //登录
            userViewModel.loginWithPwd();
        }
    }

    /**
     * 通过短信登录
     */
    public synchronized void loginWithVerifyClick(View view) {
        if (DoubleClickUtils.isClickAllowed()) {
            userViewModel.loginWithVerify();
        }
    }

    /**
     * 验证码登陆
     */
    public void onVerifyLoginClick(View view) {
        UMengStatistics.addEventCount(gContext, "me_login_yzmdl");
        // Opens the separate SMS-login screen without finishing this one.
        appContext.startActivity(gContext, VerifyLoginActivity.class, null);
    }


    /**
     * 微信登录
     */
    public void weixinLogin(View v) {
        UMengStatistics.addEventCount(gContext, "me_login_wechat");
        if (DoubleClickUtils.isClickAllowed()) {
            // With no network, a message is shown and no LoginAction is created.
            if (!appContext.isNetworkConnected()) {
                appContext.displayNotConnectedNetwork();
                return;
            } else {
                LoginAction loginAction = new LoginAction(this, PlatformEnum.TENCENT_WECHAT);
                loginAction.setLoginCallback(loginCallback);
                loginAction.login();
            }
        }
    }

    @Override
    public void successCallback(String s) {
        LogUtils.i("login_" + s);
        // Example: a new user logging in from page 0 goes to SetPasswordActivity with
        // NewUser=true, then falls through to finishActivity. An old user on page 1 goes back and
        // binds the push id, then returns early. The label and verify-code keys return and leave
        // the screen open. Unknown keys take the default branch and close the screen.
        switch (s) {
            //登录成功,新用户设置密码
            case "login_success_user_isnew":
                if(selectPosition==0){
                    //注册
                    Bundle bundle=new Bundle();
                    bundle.putBoolean("NewUser",true);
                    appContext.startActivity(gContext, SetPasswordActivity.class, bundle);
                }else {
                    //登录选择标签
                    appContext.startActivity(gContext, SelectTagActivity.class, null);
                }
                break;
            //登录成功 新用户 微信
            case "login_success_weixin_user_isnew":
                appContext.startActivity(gContext, BindingCellPhoneActivity.class, null);
                break;
            //登录成功,老用户
            case "login_success_user_notnew":
                if (selectPosition==0){
                    Bundle bundle =new Bundle();
                    bundle.putBoolean("NewUser",false);
                    appContext.startActivity(gContext, SetPasswordActivity.class, bundle);
                }else{
                    // The return skips the finishActivity at the end, because onBackPressed
                    // already leaves this screen.
                    onBackPressed();
                    userViewModel.bindJpushId();
                    return;
                }
                break;
            case "get_user_lable_success":
                return;
            case "send_verify_code_success":
                return;
            default:
                break;
        }
        // Reached by both new-user cases, by an old user on the register page and by the default
        // branch.
        appManager.finishActivity(this);
    }

    @Override
    public void failCallback(String result) {
    }

    @Override
    public void setHeaderBar() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN the keyboard may be hidden and then normal dispatch runs. Other actions
        // skip Activity.dispatchTouchEvent and go straight to the window, falling back to
        // onTouchEvent.
        boolean ret = false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here, because isShouldHideInput returns true only for a
                    // non-null EditText.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            ret = super.dispatchTouchEvent(ev);
        } else {
            //窗口未消费事件时交给Activity的onTouchEvent处理
            if (getWindow().superDispatchTouchEvent(ev)) {
                ret = true;
            } else {
                ret = onTouchEvent(ev);
            }
        }

        return ret;
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * window-relative box. Example: a field at left 40, top 300, sized 600x100 covers x 40..640
     * and y 300..400. A touch at (50,350) returns false and one at (50,450) returns true. The
     * comparisons are strict, so a touch on the edge counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

}
