/*
 * Lists the cities where blood donation certification is open and starts certification for a
 * chosen city. The view model loads the city list when it is created, and the layout binds it to
 * the RecyclerView set up here. A tapped row carries its OpenedCertificationCityModel as the view
 * tag: an already certified city only shows a toast, any other city is stored as currentCity and
 * the phone approval screen opens.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.HorizontalDividerItemDecoration;
import cn.fenrivo.blood.databinding.ActivityChooseCertificationCityBinding;
import cn.fenrivo.blood.model.OpenedCertificationCityModel;
import cn.fenrivo.blood.viewmodel.BloodApproveViewModel;
import cn.fenrivo.widget.utils.ToastUtils;

/**
 * 献血认证选择城市页面
 */

public class ChooseCertificationCityActivity extends BaseActivity {

    private BloodApproveViewModel viewModel;
    private ActivityChooseCertificationCityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_certification_city);
        initViewModel();
        initView();
    }

    private void initViewModel() {
        binding.setHeaderBarViewModel(headerBarViewModel);
        viewModel = new BloodApproveViewModel(gContext);
        binding.setViewModel(viewModel);
        // The city request starts before the list view is configured; the data reaches the list
        // through the binding.
        viewModel.getOpenedCertificationCities();
    }

    private void initView() {
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(gContext));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(gContext).build());
    }

    public synchronized void onCityItemClick(View v) {
        // Each row view's tag must hold its city model, since the click handler reads the city
        // from the tag.
        OpenedCertificationCityModel city = (OpenedCertificationCityModel) v.getTag();
        if(city.isDonor) {
            ToastUtils.showToast(gContext,"已认证该城市",Toast.LENGTH_LONG);
        } else {
            // The chosen city is kept in the view model before the approval screen is opened.
            viewModel.currentCity = city;
            appContext.startActivity(gContext, QueryBloodPhoneApproveActivity.class, null);
        }
    }
    public BloodApproveViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("城市选择");
    }

}
