/*
 * Builds a registration form out of five form-item widgets and sends a register request once every
 * check passes. initActivity creates the phone, name, password, confirm-password and SMS-code
 * items. It adds each both to the visible container and to formItemsList, which commit walks to
 * validate them. A successful registration goes through UserViewModel to SuccessCallback, which
 * briefly shows a toast and then moves to the login screen.
 */
package cn.fenrivo.blood.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.control.FormItemVerify;
import cn.fenrivo.blood.databinding.ActivityRegisterBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.widget.form.BaseFormItem;
import cn.fenrivo.widget.form.FormItemEditText;
import cn.fenrivo.widget.form.FormItemPassEditText;
import cn.fenrivo.widget.form.FormItemPhoneEditText;
import cn.fenrivo.blood.model.base.RegexModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity implements IactionListener {

    private Context mContext;
    private FormItemPhoneEditText etcellPhone;
    private FormItemEditText etuserName;
    private FormItemPassEditText etpassword;
    private FormItemPassEditText etRePassword;
    private FormItemVerify etverify;
    private ActivityRegisterBinding binding;
    private UserViewModel userViewModel;

    /**
     * Holds every item that commit validates, in the order they appear on screen.
     */
    private List<BaseFormItem> formItemsList;

    //封装各种输入控件
    private LinearLayout ll_body;
    private TextView tv_header_tips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        userViewModel = new UserViewModel(gContext);
        binding.setUserViewModel(userViewModel);
        binding.setHeaderBarViewModel(headerBarViewModel);
        // Registers this activity to receive the result of userViewModel.register.
        userViewModel.setActionListener(this);
        mContext = this;
        formItemsList = new ArrayList<BaseFormItem>();
        ll_body = (LinearLayout) findViewById(R.id.register_form_item);
        tv_header_tips = (TextView) findViewById(R.id.register_form_header_tips);
        initActivity();
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.register);
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.headerclickListener() {
            @Override
            public void leftClickListener(View v) {
                ((BaseActivity) gContext).onBackPressed();
            }

            @Override
            public void rightClickListener(View v) {

            }
        });
    }

    /**
     * Items appear on screen in the order they are added to ll_body: phone, name, password,
     * confirm password, SMS code. etuserName is created first but added second.
     */
    public void initActivity() {
        etuserName = new FormItemEditText(mContext, null);
        // The header text is HTML so that the required-field note is shown in red.
        tv_header_tips.setText(Html.fromHtml("请认真填写个人信息（<font color='#F24152'>*号为必填项目</font>）"));
        etcellPhone = new FormItemPhoneEditText(mContext, null);
        final String phoneStr = "手机号码";
        etcellPhone.setContainer();
        etcellPhone.setTitle(phoneStr);
        etcellPhone.setRequired(true);
        etcellPhone.initEditText("请填写您的手机号码");
        formItemsList.add(etcellPhone);
        ll_body.addView(etcellPhone);
        etuserName.setContainer();
        etuserName.setTitle("姓名：");
        etuserName.setRequired(true);
        etuserName.initEditText("请填写您的真实姓名");
        formItemsList.add(etuserName);
        ll_body.addView(etuserName);

        etpassword = new FormItemPassEditText(mContext, null);
        etpassword.setContainer();
        etpassword.setTitle("密码：");
        etpassword.setRequired(true);
        etpassword.initEditText("请填写您的账户密码（6-15位）");
        formItemsList.add(etpassword);
        ll_body.addView(etpassword);

        etRePassword = new FormItemPassEditText(mContext, null);
        etRePassword.setContainer();
        etRePassword.setTitle("确认密码：");
        etRePassword.setRequired(true);
        etRePassword.initEditText("请填写确认密码");
        formItemsList.add(etRePassword);
        ll_body.addView(etRePassword);

        etverify = new FormItemVerify(mContext, null);
        final String verifyStr = "短信验证码";
        etverify.setContainer();
        etverify.setTitle(verifyStr);
        etverify.setRequired(true);
        // The code item is given the phone field's EditText, so it can read the number the user
        // entered.
        etverify.initEditText("请填写您收到的验证码", etcellPhone.getEditText());
        formItemsList.add(etverify);
        ll_body.addView(etverify);
    }

    public void commit(View v) {
        boolean ischeck = true;
        // The loop does not stop at the first failure, so checkFormItem runs on every item and
        // each can mark its own error.
        for (int i = 0; i < formItemsList.size(); i++) {
            BaseFormItem formItem = formItemsList.get(i);
            if (!formItem.checkFormItem()) {
                ischeck = false;
            }
        }
        // Beyond the generic item check, the name must also match RegexModel.REGUSERNAME.
        if (!RegexModel.checkEditText(etuserName.getEditText(), RegexModel.REGUSERNAME)) {
            ischeck = false;
            etuserName.setError();
        }
        // The two passwords are compared as entered. The error is cleared when they match, so an
        // earlier mismatch mark goes away on the next submit.
        if (!etpassword.getViewInfo().equals(etRePassword.getViewInfo())) {
            ischeck = false;
            etRePassword.setError();
        } else {
            etRePassword.clearError();
        }
        if (ischeck) {
            // Arguments go in the order phone, password, SMS code, name, which is different from
            // the on-screen order.
            userViewModel.register(etcellPhone.getViewInfo(), etpassword.getViewInfo(), etverify.getViewInfo(), etuserName.getViewInfo());
        }
    }


    @Override
    public void SuccessCallback(Object o) {
        Toast.makeText(gContext, "注册成功,马上登陆", Toast.LENGTH_LONG).show();
        // The delay gives the toast about one second on screen before navigating. A fresh
        // LoginActivity is started, then the register screen and any existing login screen are
        // finished through AppManager.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                gContext.startActivity(new Intent(gContext, LoginActivity.class));
                AppManager.getAppManager().finishActivity(RegisterActivity.class);
                AppManager.getAppManager().finishActivity(LoginActivity.class);
            }
        }, 1000);
    }

    @Override
    public void FailCallback(String result) {

    }
}
