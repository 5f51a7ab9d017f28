/*
 * Second step of changing the bound phone number: the new number and the request go through
 * UserViewModel, which reports back through SuccessCallback and FailCallback. The login password
 * arrives in the "password" extra from the first step. On a successful phone update the new number
 * is written into the cached user model and saved. The screen then moves to MydataActivity.
 */
package cn.fenrivo.blood.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.fenrivo.blood.ActivityUpdateBindingCellphoneBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.dao.UserDao;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.module.setting.MydataActivity;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.blood.viewmodel.UserViewModel;

public class UpdateBindingCellphoneActivity extends BaseActivity implements IactionListener<String> {
    private ActivityUpdateBindingCellphoneBinding binding;
    private UserViewModel userViewModel;
    private UserModel userModel;
    private EditText update_binding_cellphone;
    private String form_password;
    private String accesstoken;
    private int time = 60;
    private String value;
    private TextView suceessText;
    private TextView activity_phone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_binding_cellphone);
        binding.setHeaderBarViewModel(headerBarViewModel);
        userViewModel = new UserViewModel(gContext);
        binding.setUserViewModel(userViewModel);
        userViewModel.setActionListener(this);
        userViewModel.obsTimerText.set("发送验证码");
        userModel = appContext.getUserModel(this);
        Bundle bl = getIntent().getExtras();
        // The verification-code button starts enabled, labelled by obsTimerText.
        userViewModel.obsVerifyState.set(UserViewModel.VERIFYCODE_BUTTON_ENABLE_TRUE);
        // The "password" extra comes from the first step and is placed in the view model's
        // loginPaw field.
        value = bl.getString("password");
        userViewModel.loginPaw.set(value);
        suceessText = (TextView) findViewById(R.id.suceessText);
        activity_phone = (TextView)findViewById(R.id.activity_phone);
        // The phone input type makes the soft keyboard offer digits and phone symbols for the new
        // number.
        activity_phone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    public void submit(View view) {
        // submitVerify runs only when isClickAllowed() returns true.
        if (DoubleClickUtils.isClickAllowed())   userViewModel.submitVerify();
    }

    @Override
    public void setHeaderBar() {
        this.headerBarViewModel.setBarTitleResourceId(R.string.operation_update_binding_cellphone);
    }

    @Override
    public void SuccessCallback(String cmd) {
        // Only the phone update is handled, and every other command (a code sent) is ignored.
        switch (cmd){
            case UserViewModel.USER_PHONE_UPDATE_SUCCESS:
                suceessText.setVisibility(View.VISIBLE);
                // After one second, during which the success text stays visible, the number
                // currently in activity_phone is written into the cached user model. The model is
                // saved through UserDao, and MydataActivity replaces this screen.
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        UserModel userModel = appContext.getUserModel(UpdateBindingCellphoneActivity.this);
                        userModel.userPhone = activity_phone.getText().toString();
                        UserDao userDao = new UserDao(UpdateBindingCellphoneActivity.this);
                        userDao.saveUserModel(userModel);
                        startActivity(new Intent(UpdateBindingCellphoneActivity.this,MydataActivity.class));
                        finish();
                    }
                }, 1000);
                break;
        }
    }

    @Override
    public void FailCallback(String msg) {
        // Failures get no response in this screen.
        return;
    }
}
