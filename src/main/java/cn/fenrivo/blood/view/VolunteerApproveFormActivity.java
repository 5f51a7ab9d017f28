/*
 * Volunteer approval form bound to the shared VolunteerViewModel. commitApprove validates and
 * sends the form, and an "approve_success" result opens VolunteerTipsActivity.
 */
package cn.fenrivo.blood.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.fenrivo.blood.ActivityVolunteerApproveBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.blood.viewmodel.VolunteerViewModel;

public class VolunteerApproveFormActivity extends BaseActivity implements IactionListener{

    private ActivityVolunteerApproveBinding binding;
    private VolunteerViewModel viewModel;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_volunteer_approve);
        binding.setHeaderBarViewModel(headerBarViewModel);
        viewModel = (VolunteerViewModel)appContext.getTransportData();
        binding.setViewModel(viewModel);
    }

    @Override public void setHeaderBar() {
        headerBarViewModel.setBarTitle("志愿者认证");
    }

    @Override protected void onStart() {
        super.onStart();
        viewModel.setActionListener(this);

    }

    synchronized public void commitApprove(View view){
        // Nothing is sent when checkApproveForm fails.
        if(viewModel.checkApproveForm()){
            viewModel.verifyVolunteer();

        }
    }

    @Override public void SuccessCallback(Object object) {
        if(object instanceof String && "approve_success".equals((String)object)){
            Bundle bun = new Bundle();
            // The value 1 equals VolunteerTipsActivity.FROM_VOLUNTEER_APPROVE, which makes that
            // screen call AppManager.finishActivityForLength(1) while it is created.
            bun.putInt("state",1);
            appContext.startActivity(gContext, VolunteerTipsActivity.class, bun);
        }
    }

    @Override public void FailCallback(String msg) {

    }
}
