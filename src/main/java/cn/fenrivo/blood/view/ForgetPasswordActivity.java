/*
 * Builds a password-reset form in code, checks it when the layout's button calls forgetpassword,
 * and sends the phone number, the new password and the SMS code to UserViewModel. onCreate must
 * create formItemsList and find ll_body before initActivity runs, because every field is added to
 * both. The activity registers itself as the view model's action listener, so a finished reset
 * comes back through SuccessCallback. SuccessCallback then navigates to LoginActivity after a
 * short delay.
 */
package cn.fenrivo.blood.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.control.FormItemVerify;
import cn.fenrivo.blood.databinding.ActivityForgetPasswordBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.widget.form.BaseFormItem;
import cn.fenrivo.widget.form.FormItemPassEditText;
import cn.fenrivo.widget.form.FormItemPhoneEditText;

import java.util.ArrayList;
import java.util.List;

public class ForgetPasswordActivity extends BaseActivity implements IactionListener {

    /**
     * Bound to activity_forget_password, with both the user view model and the shared header bar
     * model attached.
     */
    private ActivityForgetPasswordBinding binding;
    private UserViewModel userViewModel;
    private Button btn_forget_password;
    private FormItemPhoneEditText etcellPhone;
    private FormItemPassEditText etpassword;
    private FormItemPassEditText etRePassword;
    private FormItemVerify etverify;
    private Context mContext;

    /**
     * Holds the four fields in display order, so that forgetpassword can validate each of them.
     */
    private List<BaseFormItem> formItemsList;

    private LinearLayout ll_body;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // mContext is the Context handed to the view model and to every form item.
        mContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_password);
        userViewModel = new UserViewModel(mContext);
        binding.setUserViewModel(userViewModel);
        binding.setHeaderBarViewModel(headerBarViewModel);

        // Without this call the results of UserViewModel would not reach SuccessCallback or
        // FailCallback.
        userViewModel.setActionListener(this);

        formItemsList = new ArrayList<BaseFormItem>();

        ll_body = (LinearLayout) findViewById(R.id.forget_password_form_item);
        initActivity();
    }

    @Override
    public void setHeaderBar() {
        // Sets the title and the right-hand text of the header. The left tap goes back and the
        // right tap opens login.
        headerBarViewModel.setBarTitleResourceId(R.string.operation_resetpsw).setRightTextResourceId(R.string.operation_login);

        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.headerclickListener() {   // 点击回调函数
            @Override
            public void leftClickListener(View view) {
                ((BaseActivity)gContext).onBackPressed();
            }

            @Override
            public void rightClickListener(View view) {
                // Starts LoginActivity without finishing this screen, so pressing back from login
                // returns here.
                startActivity(new Intent(ForgetPasswordActivity.this,LoginActivity.class));
            }
        });
    }

    /**
     * 初始化组件
     */
    public void initActivity(){
        // Each field goes through the same steps: construct, setContainer, title, required flag,
        // hint text, add to formItemsList, then attach to ll_body. The order of attaching sets the
        // order on screen.
        etcellPhone = new FormItemPhoneEditText(mContext,null);
        etcellPhone.setContainer();
        etcellPhone.setTitle("手机号码");
        etcellPhone.setRequired(true);
        etcellPhone.initEditText("请填写您的手机号码");
        formItemsList.add(etcellPhone);
        ll_body.addView(etcellPhone);

        etpassword = new FormItemPassEditText(mContext,null);
        etpassword.setContainer();
        etpassword.setTitle("密码：");
        etpassword.setRequired(true);
        etpassword.initEditText("请填写您的账户密码（6-15位）");
        formItemsList.add(etpassword);
        ll_body.addView(etpassword);

        etRePassword = new FormItemPassEditText(mContext,null);
        etRePassword.setContainer();
        etRePassword.setTitle("确认密码：");
        etRePassword.setRequired(true);
        etRePassword.initEditText("请填写确认密码");
        formItemsList.add(etRePassword);
        ll_body.addView(etRePassword);

        etverify = new FormItemVerify(mContext, null);
        etverify.setContainer();
        etverify.setTitle("短信验证码");
        etverify.setRequired(true);
        // The verify item receives the phone item's EditText, so etcellPhone must already be built
        // when this line runs.
        etverify.initEditText("请填写您收到的验证码", etcellPhone.getEditText());
        formItemsList.add(etverify);
        ll_body.addView(etverify);
    }

    /**
     * Takes a View, so the layout can call it as a click handler. The loop checks every item and
     * does not stop at the first failure, so each field shows its own error state. Example: all
     * fields are valid except that the password is "abc123" and the confirmation is "abc124". Then
     * ischeck ends false, etRePassword shows its error, and no request is sent.
     */
    public void forgetpassword(View view){
        boolean ischeck = true;
        for (int i = 0; i < formItemsList.size(); i++) {
            BaseFormItem f = formItemsList.get(i);
            if (!f.checkFormItem()) {
                ischeck = false;
            }
        }

        // The mismatch error is set or cleared on every submit, so a corrected confirmation no
        // longer shows the old error.
        if(!etpassword.getViewInfo().equals(etRePassword.getViewInfo()))
        {
            ischeck = false;
            etRePassword.setError();
        }else{
            etRePassword.clearError();
        }

        if (ischeck) {
            // The confirmation value is sent as the new password. At this point it equals the
            // value in etpassword.
            userViewModel.forgetPassword(etRePassword.getViewInfo(), etcellPhone.getViewInfo(),etverify.getViewInfo());
        }
    }

    @Override
    public void SuccessCallback(Object result)
    {
        Toast.makeText(gContext, "修改成功,请重新登陆", Toast.LENGTH_LONG).show();
        // Shows the toast first. After 1000 ms it starts LoginActivity and asks AppManager to
        // finish both this class and LoginActivity.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                gContext.startActivity(new Intent(gContext,LoginActivity.class));
                AppManager.getAppManager().finishActivity(ForgetPasswordActivity.class);
                AppManager.getAppManager().finishActivity(LoginActivity.class);
            }
        }, 1000);
    }

    @Override
    public void FailCallback(String result)
    {
    }
}
