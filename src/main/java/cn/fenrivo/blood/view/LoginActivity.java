/*
 * Runs the phone-number and verification-code login screen. Text watchers check each field against
 * RegexModel patterns and push a validity flag into UserViewModel observables, plus the text
 * itself when it is valid. Focus listeners mirror each field's focus into the model, and the bound
 * layout reads these observables. UserViewModel reports back through SuccessCallback, where the
 * STATE extra and whether the user is new decide the next screen. A tap outside the focused text
 * field hides the soft keyboard.
 */
package cn.fenrivo.blood.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.SelectTagActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.ActivityEffectUtils;
import cn.fenrivo.blood.databinding.ActivityLoginBinding;
import cn.fenrivo.blood.model.MobclickAgentEvents;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.module.main.FirstActivity;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.model.base.RegexModel;

import com.umeng.analytics.MobclickAgent;

/**
 * 匿名用户登录的填写验证码
 */

public class LoginActivity extends BaseActivity implements IactionListener<String> {

    private ActivityLoginBinding binding;
    private EditText teleEditText, veryfyEditText;
    private UserViewModel loginmodel;
    private AppManager appManager;

    //初始化状态为0， 101为新手引导界面跳转过来
    private int activityState = 0;
    /**
     * Callers put this value under the "STATE" extra; any other value, including a missing extra,
     * keeps the default path.
     */
    public static final int isFromGuidanceLogin = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_login);
        appContext = AppContext.getInstance();
        appManager = AppManager.getAppManager();
        // The model is given this activity as both context and listener, so its results arrive in
        // SuccessCallback and FailCallback.
        loginmodel = new UserViewModel(this);
        loginmodel.setActionListener(this);
        binding.setLoginViewModel(loginmodel);
        binding.setHeaderBarViewModel(headerBarViewModel);

        // initState sets activityState, which SuccessCallback branches on. initView must run
        // before initEvent, because initEvent attaches listeners to the fields that initView
        // fetches.
        initState();
        initView();
        initEvent();

    }

    private void initState(){
        Intent intent = this.getIntent();
        Bundle bun = intent.getExtras();
        if(bun != null){
            // Bundle.getInt returns 0 when "STATE" is absent, so extras without it leave the
            // default state.
            activityState = bun.getInt("STATE");
        }
    }


    private void initView(){
        teleEditText = binding.loginTele;
        veryfyEditText = binding.loginVerify;
    }


    /**
     * 对输入内容的正则判断
     */
    private void initEvent(){
        teleEditText.setOnFocusChangeListener(new PhoneFocusChangeListener());
        teleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // obsUserPhone is only written when the text matches. After an invalid edit, the last
                // valid number stays in the model while isPhone is false.
                if( RegexModel.checkText(s.toString(), RegexModel.REGTELEPHONE)){
                    loginmodel.isPhone.set(true);
                    loginmodel.obsUserPhone.set(s.toString());
                }else{
                    loginmodel.isPhone.set(false);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        veryfyEditText.setOnFocusChangeListener(new VerifyFocusChangeListener());
        veryfyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the phone field: obsVerifyCode keeps the last matching code while
                // isVerifyNum is false.
                if( RegexModel.checkText(s.toString(), RegexModel.REGVERIFY)){
                    loginmodel.isVerifyNum.set(true);
                    loginmodel.obsVerifyCode.set(s.toString());
                }else{
                    loginmodel.isVerifyNum.set(false);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("登录");
        headerBarViewModel.setLeftText("");
        // The left text is cleared and replaced by an image. A left tap goes through
        // onBackPressed, which also applies the exit effect.
        headerBarViewModel.setLeftImg(res.getDrawable(R.drawable.activity_finish));
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.headerclickListener() {
            @Override
            public void leftClickListener(View v) {
                onBackPressed();
            }

            @Override
            public void rightClickListener(View v) {
                //注册
                gContext.startActivity(new Intent(gContext,RegisterActivity.class));
                ActivityEffectUtils.setActivityEffect(null,0);
            }
        });
    }


    /**
     * 忘记密码
     */
    public void toForgetPswActivity(View v){
        // Started from gContext rather than from this activity; the transition effect is then
        // applied with no activity argument.
        gContext.startActivity(new Intent(gContext,ForgetPasswordActivity.class));
        ActivityEffectUtils.setActivityEffect(null,0);
    }



    @Override
    public void SuccessCallback(String result) {
        // A code sent keeps the page; a login gives the user.
        if (UserViewModel.SEND_VERIFY_CODE_SUCCESS.equals(result)) {
            return;
        }
        // userModel is read only after the early return, so only a login result reaches it.
        UserModel userModel = loginmodel.userModel;
        // This branch does not return, so the isNew check below still runs. A new user arriving
        // from the guide gets both FirstActivity and SelectTagActivity started, and a returning
        // user also reaches finish.
        if(activityState == isFromGuidanceLogin){
            appContext.startActivity(gContext,FirstActivity.class,null);
            appManager.finishActivity(LoginActivity.class);
        }

        // A returning user simply closes this screen and the login event is logged with
        // MobclickAgent.
        if(!userModel.isNew){
            this.finish();
            MobclickAgent.onEvent(gContext, MobclickAgentEvents.LOGIN);
            overridePendingTransition(R.anim.push_down_in, R.anim.push_no_move);
        }else{
            //新用户跳转到标签
            appContext.startActivity(gContext,SelectTagActivity.class,null);
            appManager.finishActivity(LoginActivity.class);
        }
    }

    @Override
    public void FailCallback(String result) {

    }
    @Override
    public void onBackPressed() {
        // The effect is applied after super, that is, after the back action has been handled.
        super.onBackPressed();
        ActivityEffectUtils.setActivityEffect(this,3);
    }

    /**
     * 点任意空白处收起键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks whether to hide the keyboard; the event is still dispatched so
        // the tap reaches its view.
        boolean ret = false;
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {

                    // v is non-null here because isShouldHideInput returns false for a null view.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            ret = super.dispatchTouchEvent(ev);
        }else{
            // For events other than down, this mirrors the default dispatch: the window's views
            // get the event first, then this activity's onTouchEvent.
            if (getWindow().superDispatchTouchEvent(ev)) {
                ret = true;
            }else{
                ret = onTouchEvent(ev);
            }
        }
        return ret;
    }



    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * rectangle; a null or non-text view gives false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };

            v.getLocationInWindow(leftTop);
            // Bounds come from the view's position in the window plus its size. For example, left
            // 40, top 200, width 600 and height 100 give a box with x from 40 to 640 and y from
            // 200 to 300.
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            // Comparisons are strict. With the box above, a touch at y 350 lies outside and
            // returns true, and a touch exactly on an edge also counts as outside.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    /**
     * Copies the phone field's focus state into obsIsFocusOfPhone; the listener below does the
     * same for the code field.
     */
    class PhoneFocusChangeListener implements View.OnFocusChangeListener{
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if(hasFocus){
                loginmodel.obsIsFocusOfPhone.set(true);
            }else{
                loginmodel.obsIsFocusOfPhone.set(false);
            }
        }
    }

    class VerifyFocusChangeListener implements View.OnFocusChangeListener{
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if(hasFocus){
                loginmodel.obsIsFocusOfVerify.set(true);
            }else{
                loginmodel.obsIsFocusOfVerify.set(false);
            }
        }
    }

}
