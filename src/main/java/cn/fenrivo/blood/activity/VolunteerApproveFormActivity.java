/*
 * Submits volunteer verification details from the shared VolunteerViewModel. Only a form that
 * passes checkApproveForm is sent through verifyVolunteer. On "approve_success" it opens
 * VolunteerTipsActivity with state FROM_VOLUNTEER_APPROVE, and that screen then calls AppManager
 * to finish one activity.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.fenrivo.blood.ActivityVolunteerApproveBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.viewmodel.VolunteerViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;

/**
 * 定义志愿者认证信息提交页面
 */
public class VolunteerApproveFormActivity extends BaseActivity implements IactionListener {

    private VolunteerViewModel viewModel;
    private ActivityVolunteerApproveBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_volunteer_approve);
        binding.setHeaderBarViewModel(headerBarViewModel);

        viewModel= (VolunteerViewModel) appContext.getTransportData();
        binding.setViewModel(viewModel);
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("志愿者认证");
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Registered on each start so verification callbacks reach this screen after other screens
        // have set their own listeners.
        viewModel.setActionListener(this);
    }

    public synchronized void commitApprove(View v) {
        if(viewModel.checkApproveForm()){
            viewModel.verifyVolunteer();
        }
    }

    @Override
    public void successCallback(Object o) {
        if(o instanceof String){
            String result = (String) o;
            if("approve_success".equals(result)){
                Bundle bun = new Bundle();
                // The lower-case key "state" matches what VolunteerTipsActivity.initStates reads;
                // the result screen uses "STATE" for VolunteerActivity.
                bun.putInt("state", VolunteerTipsActivity.FROM_VOLUNTEER_APPROVE);
                appContext.startActivity(gContext, VolunteerTipsActivity.class, bun);
            }
        }
    }

    @Override
    public void failCallback(String result) {

    }
}
