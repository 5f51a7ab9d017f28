/*
 * Shows the service score screen: it binds the layout, attaches the shared header bar, and makes
 * the empty-notice view's button act as back.
 */
package cn.fenrivo.blood.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.databinding.ActivityBloodQueryServicescoreBinding;

public class BloodQueryServiceSuccessActivity extends BaseActivity {

    ActivityBloodQueryServicescoreBinding bloodQueryServicescoreBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bloodQueryServicescoreBinding = DataBindingUtil.setContentView(this, R.layout.activity_blood_query_servicescore);
        bloodQueryServicescoreBinding.setHeaderBarViewModel(headerBarViewModel);
        bloodQueryServicescoreBinding.activitiyNoticeEmpty.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls onBackPressed on the activity that AppManager reports as current, not
                // directly on this instance.
                AppManager.getAppManager().currentActivity().onBackPressed();
            }
        });
    }

    @Override
    public void setHeaderBar() {
        // Supplies the title resource for the shared header bar.
        headerBarViewModel.setBarTitleResourceId(R.string.service_score);
    }
}
