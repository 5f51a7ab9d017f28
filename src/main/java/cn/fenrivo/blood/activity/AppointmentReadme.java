/*
 * Shows the appointment notes screen. It is bound to an appointment view model borrowed from an
 * open appointment main or info-edit screen when one exists, so these screens show the same data.
 * An optional "STATE" extra names another activity, which is finished when this screen is left by
 * back press.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.fenrivo.blood.AppointmentReadmeBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.widget.utils.StringUtils;

public class AppointmentReadme extends BaseActivity {

    /**
     * Activity name read from the "STATE" extra. It stays null when the extra is absent, and back
     * press then finishes only this screen.
     */
    private String activityOfOnBackFinish;

    private AppointmentReadmeBinding binding;

    private AppointmentViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_appointment_readme);
        initState();
        initViewModel();
    }

    private void initState() {
        Bundle bun = getIntent().getExtras();
        if (bun != null && bun.containsKey("STATE")) {
            activityOfOnBackFinish = bun.getString("STATE");
        }
    }

    private void initViewModel() {
        // Lookup order is the main screen first, then the edit screen, then a new model. The first
        // one found is used.
        AppointmentMainActivity activity = appManager.getActivity(AppointmentMainActivity.class);
        if (activity == null) {
            AppointmentInfoEditActivity editActivity = appManager.getActivity(AppointmentInfoEditActivity.class);
            if (editActivity == null) { // 没有可共用的ViewModel时新建一个
                viewModel = new AppointmentViewModel(gContext);
            } else {
                viewModel = editActivity.getViewModel();
            }
        } else {
            viewModel = activity.getViewModel();
        }
        binding.setViewModel(viewModel);
        binding.setHeaderBarViewModel(headerBarViewModel);
    }

    @Override
    public void setHeaderBar() {
        // The left button is disabled, so the only header action is the right "确定" button.
        headerBarViewModel
                .setBarTitle("注意事项")
                .setRightText("确定")
                .setLeftDisable()
                .setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
                    @Override
                    public void leftClickListener(View v) {

                    }

                    @Override
                    public void rightClickListener(View v) {
                        // Calls the base back handling directly, skipping this class's override.
                        // Confirming therefore does not finish the activity named in the extra.
                        AppointmentReadme.super.onBackPressed();
                    }
                });
    }

    @Override
    public synchronized void onBackPressed() {
        // The named activity is finished through the app manager before the normal back handling
        // runs.
        if (!StringUtils.isEmpty(activityOfOnBackFinish)) {
            appManager.finishActivity(activityOfOnBackFinish);
        }
        super.onBackPressed();
    }
}
