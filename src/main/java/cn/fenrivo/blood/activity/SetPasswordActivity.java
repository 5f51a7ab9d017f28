/*
 * Screen for setting a login password. Typing runs a regex check through RegexCheckViewModel, and
 * the save button asks UserViewModel to store the password. A success result, or the Skip button,
 * sends new users on to SelectTagActivity. Existing users either return or go to HomeActivity.
 * Touches outside the focused text field hide the soft keyboard.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.databinding.ActivitySetPasswordBinding;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel;

public class SetPasswordActivity extends BaseActivity implements IactionListener<String> {
    /**
     * Boolean extra that defaults to false. When true, both Skip and a successful save lead to
     * SelectTagActivity.
     */
    public static final String EXTRA_NEW_USER = "NewUser";
    private UserViewModel userViewModel;
    private RegexCheckViewModel checkViewModel;
    private ActivitySetPasswordBinding binding;

    private boolean isNewUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isNewUser = getIntent().getBooleanExtra(EXTRA_NEW_USER, false);

        // initView must run before initViewModel, because it creates binding, which initViewModel
        // then fills.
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_password);

        binding.setHeaderBarViewModel(headerBarViewModel);
        binding.setActivity(this);
    }

    private void initEvent() {
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBackColorResourceId(R.color.transparent);//背景透明
        // The left button is disabled and its handler is empty, so Skip is the only exit in the
        // header.
        headerBarViewModel.setLeftDisable();
        headerBarViewModel.setTextColorResourceId(R.color.theme_color);
        headerBarViewModel.setRightText("跳过");
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
            @Override
            public void leftClickListener(View v) {

            }

            @Override
            public void rightClickListener(View v) {
                // For new users, Skip moves on to tag selection. For others, it just closes this
                // screen.
                UMengStatistics.addEventCount(gContext, "me_login_szmmtg");
                if (isNewUser) {
                    appContext.startActivity(gContext, SelectTagActivity.class, null);
                    SetPasswordActivity.this.finish();
                } else {
                    SetPasswordActivity.this.finish();
                }
            }
        });
    }

    /**
     * 账号登录点击
     *
     * @param view
     */
    public void onAccountLoginClick(View view) {
        onBackPressed();
    }

    /**
     * 清空密码点击
     *
     * @param view
     */
    public void onClearIconClick(View view) {
        binding.password.setText("");
        // Clears both the text field and the view model's obsUserPwdNew value.
        userViewModel.obsUserPwdNew.set("");
    }

    /**
     * 密码输入框修改触发事件
     *
     * @param s
     * @param start
     * @param before
     * @param count
     */
    synchronized public void onTextChangedOfPwd(CharSequence s, int start, int before, int count) {
        // Each change re-runs the regex check on the whole current text, not only on the changed
        // span.
        checkViewModel.checkPwd(s.toString());
    }

    /**
     * 设置密码点击
     *
     * @param view
     */
    public void setPwdClick(View view) {
        UMengStatistics.addEventCount(gContext, "me_login_szmmwc");
        // The analytics event is counted on every tap, while setPwd runs only when
        // DoubleClickUtils allows the click.
        if (DoubleClickUtils.isClickAllowed())
            userViewModel.setPwd();
    }

    @Override
    public void successCallback(String o) {
        // Only this result string causes navigation; any other success value is ignored.
        if ("set_pwd_success".equals(o)) {
            if (isNewUser) {
                appContext.startActivity(gContext, SelectTagActivity.class, null);
                appManager.finishActivity(this);
            } else {
                // For existing users, HomeActivity is started only when AppManager does not
                // already hold one. Otherwise back returns to the screen below.
                if (!appManager.containsActivity(HomeActivity.class)) {
                    appContext.startActivity(gContext, HomeActivity.class, null);
                    appManager.finishActivity(this);
                } else
                    onBackPressed();
            }
        }
    }

    @Override
    public void failCallback(String errorMsg) {

    }

    //判断点击位置是否在输入框之外
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only when v is an EditText and the touch lies outside its window bounds.
        // The strict comparisons count the edges as outside. Example: a field at left 100 and
        // width 200 gives right 300, so x 150 returns false and x 300 returns true. A null or
        // non-EditText view returns false.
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
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN can hide the keyboard. The event still goes to super, so the tap
        // reaches the view under it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here, because isShouldHideInput returns true only for an
                    // EditText.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // For non-down actions, the window's views get the event first, and onTouchEvent runs only
        // if none of them handle it.
        return onTouchEvent(ev);
    }
}
