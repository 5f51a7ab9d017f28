/*
 * Searches blood stations using the appointment view model borrowed from the open appointment main
 * screen, so the results and the chosen station live in shared state. Each text change runs a
 * search. Tapping a result stores it on the view model, opens the station detail screen and closes
 * this screen.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.databinding.ActivityDonationNearbySearchBinding;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.widget.utils.StringUtils;

public class AppointmentSearchActivity extends BaseActivity {

    private ActivityDonationNearbySearchBinding binding;

    private AppointmentViewModel viewModel;

    private EditText searchEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_donation_nearby_search);
        binding.setActivity(this);

        // Expects the appointment main screen to be open, since the view model comes from it.
        AppointmentMainActivity activity = appManager.getActivity(AppointmentMainActivity.class);
        viewModel = activity.getViewModel();
        binding.setViewModel(viewModel);

        initView();
    }

    private void initView() {
        searchEdit = binding.baidumapSearchSv;
    }

    public void afterSearchTextChanged(Editable s) {
        viewModel.search(s.toString());
    }

    public void itemClick(View v) {
        // Each item's tag is its index in searchResultList.
        viewModel.bloodPointDetailModel = viewModel.searchResultList.get((Integer) v.getTag());
        appContext.startActivity(gContext, BloodStationDetailActivity.class, null);
        // Finishing removes the search screen, so going back from the detail screen skips it.
        finish();
    }

    public void toBack(View v) {
        onBackPressed();
    }

    public void clearText(View v) {
        // Clears the field only when it holds text.
        if (!StringUtils.isEmpty(searchEdit.getText().toString())) {
            searchEdit.setText("");
        }
    }

    @Override
    public void setHeaderBar() {

    }


}
