/*
 * First step of changing the bound phone number: UserViewModel checks the phone, and a success
 * report leads to UpdateBindingCellphoneActivity. The login password travels on in the intent
 * extras, and the next screen reads it.
 */
package cn.fenrivo.blood.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import cn.fenrivo.blood.ActivityUpdateCellphoneFirstBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.ActivityEffectUtils;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.blood.viewmodel.UserViewModel;

public class UpdatephoneFirstActivity extends BaseActivity implements IactionListener{
    private ActivityUpdateCellphoneFirstBinding binding;
    private UserViewModel userViewModel;
    private int time =60;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_cellphone_first);
        binding.setHeaderBarViewModel(headerBarViewModel);
        userViewModel = new UserViewModel(gContext);
        binding.setUserViewModel(userViewModel);
        userViewModel.setActionListener(this);
    }

    public void nextStep(View view){
        // The check's outcome arrives through SuccessCallback or FailCallback.
        userViewModel.checkCellPhone();
    }

    @Override
    public void setHeaderBar() {
        this.headerBarViewModel.setBarTitleResourceId(R.string.operation_update_binding_cellphone);
    }

    @Override
    public void SuccessCallback(Object cmd) {

        // Any success command continues after one second, passing the phone and login password in
        // extras, of which the next screen reads only "password". This screen is not finished, so
        // it stays beneath the next one.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                Intent intent = new Intent(gContext,UpdateBindingCellphoneActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("Dataitem", "电话号码");
                bundle.putString("Datavalue",userViewModel.userModel.userPhone );
                bundle.putString("password",userViewModel.loginPaw.get() );
                intent.putExtras(bundle);
                startActivity(intent);
                ActivityEffectUtils.setActivityEffect(null,0);
            }
        }, 1000);
    }

    @Override
    public void FailCallback(String msg) {

    }
}
