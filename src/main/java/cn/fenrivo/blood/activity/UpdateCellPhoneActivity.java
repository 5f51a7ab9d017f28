/*
 * Lets the user change the phone number on their account, using UserViewModel for the requests and
 * RegexCheckViewModel to check each field as it is typed. onCreate runs its steps in order:
 * initState reads which screen opened this one, initView sets the binding, initViewModel needs
 * that binding, and initData needs the view model. A successful update shows a toast and, half a
 * second later, opens RegLoginActivity with the flag for finishing old screens.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.databinding.ActivityUpdateCellphoneBinding;
import cn.fenrivo.blood.module.setting.MydataActivity;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel;
import cn.fenrivo.widget.utils.ToastUtils;

public class UpdateCellPhoneActivity extends BaseActivity implements IactionListener<String> {
    private ActivityUpdateCellphoneBinding binding;
    private RegexCheckViewModel checkViewModel;
    private UserViewModel viewModel;
    /**
     * The class of the screen that opened this one, taken from the "STATE" extra; it stays null
     * when there is no such extra.
     */
    private Class formClass;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initState();
        initView();
        initViewModel();
        initData();
    }

    private void initState() {
        Bundle bun = getIntent().getExtras();
        if (bun != null && bun.containsKey("STATE")) {
            formClass = (Class) bun.getSerializable("STATE");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The activity tag is written into the view model on every start, not just once at
        // creation.
        viewModel.TAG_ACTIVITY_NAME = TAG_ACTIVITY;
    }

    private void initData() {
        // The current number is filled in from the stored user model, which the same-number check
        // in updateUserCellphoneClick compares against.
        viewModel.obsUserPhone.set(viewModel.userModel.userPhone);
    }

    private void initView() {
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_update_cellphone);
    }

    /**
     * 获得验证码
     */
    public synchronized void sendVerifyClick(View view) {
        // A verification code is only requested once the new number has passed its check.
        if (DoubleClickUtils.isClickAllowed() && checkViewModel.obsIsUserPhoneNewChecked.get()) {
            viewModel.sendVerifyCode();
        }
    }

    /**
     * 更新手机号
     */
    public synchronized void updateUserCellphoneClick(View v) {
        if (DoubleClickUtils.isClickAllowed()) {
            // If the new number equals the current one, only a toast is shown and no update is
            // sent.
            if (viewModel.obsUserPhoneNew.get().equals(viewModel.obsUserPhone.get())) {
                ToastUtils.showToast(gContext, "原手机号与新手机号相同！", Toast.LENGTH_LONG);
            } else {
                viewModel.updateUserPhone();
            }
        }
    }

    /**
     * These match the signature of TextWatcher.onTextChanged, but only the current text is used,
     * and it is checked again on every change.
     */
    public synchronized void onTextChangedOfUserPhone(CharSequence s, int start, int before, int count) {
        checkViewModel.checkPhone(s.toString());
    }

    public synchronized void onTextChangedOfUserPhoneNew(CharSequence s, int start, int before, int count) {
        checkViewModel.checkPhoneNew(s.toString());
    }

    public synchronized void onTextChangedOfVerify(CharSequence s, int start, int before, int count) {
        checkViewModel.checkVerify(s.toString());
    }

    private void initViewModel() {
        binding.setHeaderBarViewModel(headerBarViewModel);
        viewModel = new UserViewModel(gContext);
        viewModel.setActionListener(this);
        checkViewModel = new RegexCheckViewModel(gContext);
        binding.setViewModel(viewModel);
        binding.setCheckViewModel(checkViewModel);
        binding.setActivity(this);
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("修改手机号");
    }

    @Override
    public void successCallback(String s) {
        if (s.equals("update_user_phone_success")) {
            // MydataActivity is closed only when it was the screen that opened this one.
            if (formClass == MydataActivity.class) {
                appManager.finishActivity(MydataActivity.class);
            }
            ToastUtils.showToast(gContext, "修改成功,请重新登录", Toast.LENGTH_LONG);
            // The 500 ms delay gives the toast time to show before the login screen opens.
            AppContext.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("finish_old_activity_boolean", true);
                    appContext.startActivity(gContext, RegLoginActivity.class, bundle);
                }
            }, 500L);
        }
    }

    @Override
    public void failCallback(String result) {

    }
}
