/*
 * Password-change screen whose fields are bound to UserViewModel and checked by
 * RegexCheckViewModel as the user types. The submit button calls resetPwd. On "reset_pwd_success"
 * the user is logged out, and after 500 ms RegLoginActivity opens with FINISH_OLD_ACTIVITY_BOOLEAN
 * set. Touches outside the focused EditText hide the keyboard, in the same way as
 * RegLoginActivity.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import cn.fenrivo.blood.ActivityResetPasswordBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel;
import cn.fenrivo.widget.utils.ToastUtils;

public class ResetPasswordActivity extends BaseActivity implements IactionListener<String>  {

    private ActivityResetPasswordBinding binding;
    private UserViewModel userViewModel;
    private RegexCheckViewModel checkViewModel;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first, because initViewModel sets models on the binding it creates.
        initView();
        initViewModel();

    }


    private void initViewModel() {
        userViewModel = new UserViewModel(gContext);
        userViewModel.setActionListener(this);
        binding.setViewModel(userViewModel);

        checkViewModel=new RegexCheckViewModel(gContext);
        binding.setCheckViewModel(checkViewModel);
    }

    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        binding.setHeaderBarViewModel(headerBarViewModel);
        binding.setActivity(this);


    }

    /**
     * 检验密码输入
     */
    public void onTextChangedOfPwd(CharSequence s, int start, int before, int count) {
        checkViewModel.checkPwd(s.toString());
    }

    public void newPwdTextChanged(CharSequence s, int start, int before, int count) {
        checkViewModel.checkPwdNew(s.toString());
    }

    /**
     * 清除密码
     */
    public void onClearIconClick(View view) {
        // Clears both password fields through their observables, so the bound inputs empty
        // together.
        userViewModel.obsUserPwd.set("");
        userViewModel.obsUserPwdNew.set("");
    }

    /**
     * 密码可见与否
     */
    public void onEyeIconClick(View view) {
        // The shared flag is flipped, but only the new-password field changes its transformation.
        // The selection is restored so the cursor stays put.
        userViewModel.obsIsVisileOfPwd.set(!userViewModel.obsIsVisileOfPwd.get());
        EditText newPassword = binding.newPassword;
        int start = newPassword.getSelectionStart();
        int end = newPassword.getSelectionEnd();
        newPassword.setTransformationMethod(userViewModel.obsIsVisileOfPwd.get()
                ? null : PasswordTransformationMethod.getInstance());
        newPassword.setSelection(start, end);
    }

    public void updatePasswordClick(View view) {
        if (DoubleClickUtils.isClickAllowed()) {
            userViewModel.resetPwd();
        }

    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("修改登录密码");

    }

    @Override
    public void successCallback(String s) {

        // The constant is on the left, so a null result gives false instead of throwing.
        if ("reset_pwd_success".equals(s)){

            //修改密码成功后要退出登录
            ToastUtils.showToast(gContext,"修改密码成功,请使用新密码重新登录", Toast.LENGTH_LONG);
            // Logs out first. The delayed start then opens the login screen with the finish flag,
            // and its initState calls finishActivityToActivity(HomeActivity, RegLoginActivity).
            userViewModel.logout(false,null);
            AppContext.handler.postDelayed(() -> {
                Bundle bundle=new Bundle();
                bundle.putBoolean(RegLoginActivity.FINISH_OLD_ACTIVITY_BOOLEAN,true);
                appContext.startActivity(gContext, RegLoginActivity.class, bundle);
            },500L);

        }
    }


    @Override
    public void failCallback(String result) {

    }
    /**
     * On ACTION_DOWN outside the focused EditText the keyboard is hidden before normal dispatch.
     * Other actions go straight to the window, then fall back to onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean ret = false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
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
     * True only for a focused EditText touched strictly outside its window-relative bounds. A null
     * or non-EditText focus returns false.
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
