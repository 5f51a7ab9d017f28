/*
 * Changes the user's password. onCreate binds the layout to a new UserViewModel, registers this
 * activity as that model's action listener, and then has initActivity build two password fields,
 * one for the old password and one for the new, inside the form container. updatePassword checks
 * every field and, only if all pass, hands both values to the view model. The result comes back
 * through SuccessCallback, which opens LoginActivity after one second and closes this screen and
 * SettingActivity.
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

import cn.fenrivo.blood.ActivityResetPswBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.widget.form.BaseFormItem;
import cn.fenrivo.widget.form.FormItemPassEditText;

import java.util.ArrayList;
import java.util.List;

public class ResetPasswordActivity extends BaseActivity implements IactionListener {
    private FormItemPassEditText etOldPassword;
    private FormItemPassEditText etNewPassword;
    private Button btn_reset_password;
    /**
     * Every form item whose checkFormItem result decides whether updatePassword submits; an item
     * is only checked if initActivity adds it here.
     */
    private List<BaseFormItem> formItemsList;
    private LinearLayout ll_body;
    private UserViewModel userViewModel;
    private Context mContext;
    private String accesstoken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityResetPswBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        userViewModel = new UserViewModel(gContext);
        binding.setUserViewModel(userViewModel);
        binding.setHeaderBarViewModel(headerBarViewModel);
        mContext = this;
        formItemsList = new ArrayList<BaseFormItem>();
        // Registering here routes the view model's update result to SuccessCallback and
        // FailCallback below.
        userViewModel.setActionListener(this);
        ll_body = (LinearLayout) findViewById(R.id.reset_password_form_item);
        // Runs last because it needs both formItemsList and ll_body to exist; it adds each field
        // to the list and to the container.
        initActivity();
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.update_password);
    }

    public void initActivity() {
        etOldPassword = new FormItemPassEditText(mContext, null);
        etOldPassword.setContainer();
        etOldPassword.setTitle("现用户密码");
        etOldPassword.setRequired(true);
        etOldPassword.initEditText("请输入当前用户密码");
        formItemsList.add(etOldPassword);
        ll_body.addView(etOldPassword);

        etNewPassword = new FormItemPassEditText(mContext, null);
        etNewPassword.setContainer();
        etNewPassword.setTitle("新密码");
        etNewPassword.setRequired(true);
        etNewPassword.initEditText("请输入新用户密码（6-15位）");
        formItemsList.add(etNewPassword);
        ll_body.addView(etNewPassword);
    }

    public void updatePassword(View v) {
        boolean ischeck = true;
        // The loop never stops early, so checkFormItem runs on each item; with the old field
        // passing and the new one failing, ischeck ends false and no request is sent.
        for (int i = 0; i < formItemsList.size(); i++) {
            BaseFormItem formItem = formItemsList.get(i);
            if (!formItem.checkFormItem()) {
                ischeck = false;
            }
        }
        if (ischeck) {
            // getViewInfo supplies the text of each field, old password first, then the new one.
            userViewModel.updatePassword(etOldPassword.getViewInfo(), etNewPassword.getViewInfo());
        }
    }

    @Override
    public void SuccessCallback(Object object) {
        Toast.makeText(gContext, "修改成功,马上登陆", Toast.LENGTH_LONG).show();
        // A Handler built with no arguments binds to the looper of the thread running this
        // callback, so the Runnable runs on that same thread 1000 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(gContext, LoginActivity.class));
                // Both screens are finished by class through AppManager after the login screen is
                // started.
                AppManager.getAppManager().finishActivity(ResetPasswordActivity.class);
                AppManager.getAppManager().finishActivity(SettingActivity.class);
            }
        }, 1000);
    }

    @Override
    public void FailCallback(String error) {

    }
}
