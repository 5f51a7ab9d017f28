/*
 * Shows the volunteer agreement text from the shared VolunteerViewModel and opens the application
 * form when the user agrees.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.fenrivo.blood.ActivityVolunteerApplyReadmeBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.viewmodel.VolunteerViewModel;

/**
 * 定义志愿者申请页面(申协议阅读界面)
 */
public class VolunteerApplyReadmeActivity extends BaseActivity {

    private VolunteerViewModel viewModel;
    private ActivityVolunteerApplyReadmeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_volunteer_apply_readme);
        binding.setHeaderBarViewModel(headerBarViewModel);

        viewModel = (VolunteerViewModel) appContext.getTransportData();
        // The agreement text is filled in before the view model is bound to the layout.
        viewModel.setReadmeText();
        binding.setViewModel(viewModel);
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.vol_apply);
    }

    public synchronized void agreeReadme(View v) {
        // The form screen casts appContext's transport data to VolunteerViewModel, so this same
        // object must still be stored there.
        appContext.startActivity(gContext, VolunteerApplyFormActivity.class, null);
    }
}
