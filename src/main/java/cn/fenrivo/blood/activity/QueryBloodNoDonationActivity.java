/*
 * Tells the user that no donation is recorded in their current city and offers a way to book an
 * appointment.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.databinding.ActivityQueryBloodResultNoDonationBinding;

/**
 * @Description: 未献过血
 **/
public class QueryBloodNoDonationActivity extends BaseActivity {

    private ActivityQueryBloodResultNoDonationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_query_blood_result_no_donation);
        initViewModel();
    }

    private void initViewModel() {
        binding.setHeaderBarViewModel(headerBarViewModel);
        binding.setCity(appStates.accessTokenModel.city);
    }

    public void gotoAppointment(View view) {
        // The target is resolved from the blood_appointment string resource rather than from a
        // class.
        appContext.startActivity(gContext, getString(R.string.blood_appointment), null);
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("血检结果");
    }
}
