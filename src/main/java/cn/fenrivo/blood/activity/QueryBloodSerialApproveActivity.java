/*
 * Certifies the user against a donation serial. The name, ID card and serial fields are checked as
 * they change, and the header's submit button is enabled only while all three pass. The screen
 * reuses the BloodApproveViewModel of an open ChooseCertificationCityActivity, so that screen must
 * already be in the activity stack. It registers itself as the listener of both view models. A
 * successful certificate triggers a refresh of the user details and a call to
 * appManager.finishActivityToActivity with QueryBloodMainActivity and PhoneVerifyActivity, then
 * the screen goes back.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.databinding.ActivityDonationSerialCertificationBinding;
import cn.fenrivo.blood.model.base.RegexModel;
import cn.fenrivo.blood.viewmodel.BloodApproveViewModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel;
import cn.fenrivo.widget.utils.ToastUtils;

/**
 * 献血编码认证
 */
public class QueryBloodSerialApproveActivity extends BaseActivity implements IactionListener<String>{
    ActivityDonationSerialCertificationBinding binding;
    BloodApproveViewModel viewModel;
    UserViewModel userViewModel;
    RegexCheckViewModel checkViewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_donation_serial_certification);
        initViewModel();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The shared viewModel is pointed at this screen on every start, so certificate results
        // arrive in successCallback and failCallback.
        viewModel.setActionListener(this);
    }

    private void initViewModel() {
        binding.setHeaderBarViewModel(headerBarViewModel);
        binding.setActivity(this);

        // getActivity is expected to return the open city screen; the same view model instance is
        // then bound here, so state held in it is shared with that screen.
        ChooseCertificationCityActivity chooseCityActivity=appManager.getActivity(ChooseCertificationCityActivity.class);
        viewModel=chooseCityActivity.getViewModel();
        binding.setViewModel(viewModel);
        userViewModel=new UserViewModel(gContext);
        // userViewModel reports to this activity from creation; the shared viewModel is only
        // pointed here in onStart.
        userViewModel.setActionListener(this);
        binding.setUserViewModel(userViewModel);
        checkViewModel=new RegexCheckViewModel(gContext);
        checkViewModel.checkUserViewModelField(userViewModel);
        binding.setCheckViewModel(checkViewModel);
    }

    //CheckViewModel部分
    public synchronized void afterUserNameChanged(Editable editable) {
        // Each text handler updates one check flag and then recomputes the submit button state.
        checkViewModel.checkUserName(editable.toString());
        setRightState();
    }
    public synchronized void afterUserIdCardChanged(Editable editable) {
        checkViewModel.checkUserIdcard(editable.toString());
        setRightState();
    }

    //BloodApproveViewModel部分
    public synchronized void afterSerialNumberChanged(Editable editable) {
        // The serial flag lives in the shared viewModel and is set from a match against
        // RegexModel.REG_DONATION_SERIAL.
        viewModel.isDonationSerialChecked.set(RegexModel.checkText(editable.toString(),RegexModel.REG_DONATION_SERIAL));
        setRightState();
    }

    /**
     * Any single failing check disables submit again; for example, clearing the name after all
     * three had passed turns it off.
     */
    private void setRightState() {
        //判断所有都通过了，才能点右键
        if( checkViewModel.obsIsUserNameChecked.get()
                && checkViewModel.obsIsUserIdcardChecked.get()
                && viewModel.isDonationSerialChecked.get()){
            headerBarViewModel.setRightClickble(true);
        }else {
            headerBarViewModel.setRightClickble(false);
        }
    }

    @Override
    public void successCallback(String result) {
        if(result.equals("certificate_success")){
            ToastUtils.showToast(gContext,"认证成功",Toast.LENGTH_LONG);
            // After success, the user details are requested again before the activity stack is
            // trimmed and this screen goes back.
            userViewModel.getUserInfoDetail();
            appManager.finishActivityToActivity(QueryBloodMainActivity.class, PhoneVerifyActivity.class);
            onBackPressed();
        }
    }

    @Override
    public void failCallback(String result) {
        // Codes other than certificate_fail are ignored.
        if(result.equals("certificate_fail")){
            ToastUtils.showToast(gContext,"认证不通过",Toast.LENGTH_LONG);
        }
    }

    @Override
    public void setHeaderBar() {
        // Submit starts disabled; only setRightState turns it on, once all three checks pass.
        headerBarViewModel.setBarTitle("献血编码认证").setRightText("提交").setRightClickble(false)
                .setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
                    @Override
                    public void leftClickListener(View v) {
                        onBackPressed();
                    }

                    @Override
                    public void rightClickListener(View v) {
                        // The request goes out only when isClickAllowed() returns true.
                        if(DoubleClickUtils.isClickAllowed()){
                            viewModel.certificateBySerial(userViewModel);
                        }
                    }
                });
    }
}
