/*
 * Shows the volunteer application readme from the shared VolunteerViewModel; agreeing opens the
 * application form.
 */
package cn.fenrivo.blood.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.fenrivo.blood.ActivityVolunteerApplyReadmeBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.viewmodel.VolunteerViewModel;

public class VolunteerApplyReadmeActivity extends BaseActivity{

    private ActivityVolunteerApplyReadmeBinding binding;
    private VolunteerViewModel viewModel;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_volunteer_apply_readme);
        binding.setHeaderBarViewModel(headerBarViewModel);
        // Relies on the model VolunteerActivity stored, which is where its FailCallback opens this
        // screen from.
        viewModel = (VolunteerViewModel)appContext.getTransportData();
        viewModel.setReadmeText();
        binding.setViewModel(viewModel);
    }

    @Override public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.vol_apply);
    }

    /**
     * Passes no extras, because the form reads everything from the shared view model.
     */
    synchronized public void agreeReadme(View view) {
        appContext.startActivity(gContext, VolunteerApplyFormActivity.class, null);
    }
}
