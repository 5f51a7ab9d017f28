/*
 * Shows the result page after an appointment is submitted, with links to a pre-fill form and a
 * receipt page. The view model comes from AppointmentMainActivity if it is open, else from
 * AppointmentInfoEditActivity, else a new one is made. The chosen point's facilities are read from
 * that model to decide whether the pre-fill option shows. Back closes this page together with the
 * edit page.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.view.View;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.databinding.ActivityAppointmentSuccessBinding;
import cn.fenrivo.blood.enumtype.AuthorityType;
import cn.fenrivo.blood.enumtype.StationPointFacility;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.blood.viewmodel.base.AccessTokenViewModel;
import cn.fenrivo.widget.utils.DataUtils;

public class AppointmentSuccessActivity extends BaseActivity {
    ActivityAppointmentSuccessBinding binding;

    AppointmentViewModel viewModel;
    private AccessTokenViewModel accessTokenViewModel;

    /**
     * Read by the layout; stays false unless the point detail lists a facility whose
     * facilitiesType equals the DA_YING code.
     */
    public ObservableBoolean obsHasPrepackFacility=new ObservableBoolean(false);//是否显示预填单

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_appointment_success);

        initViewModel();
        initPrepack();
    }

    private void initPrepack(){
        // With no point detail on the view model, the flag keeps its false default.
        if (viewModel.bloodPointDetailModel!=null){
            // Collects the facilitiesType of each facility into a list and checks whether the
            // DA_YING code is in it.
            obsHasPrepackFacility.set(ObjectUtils.contains(DataUtils.getFieldList(viewModel.bloodPointDetailModel.getBloodStationPointFacilitieModels(),"facilitiesType"), StationPointFacility.DA_YING.getCode()));
        }
    }

    private void initViewModel() {

        // The main page is preferred over the edit page when both are open.
        AppointmentMainActivity mainActivity = appManager.getActivity(AppointmentMainActivity.class);
        if (mainActivity==null) {
            AppointmentInfoEditActivity editActivity = appManager.getActivity(AppointmentInfoEditActivity.class);
            if (editActivity == null) {
                viewModel=new AppointmentViewModel(gContext);
            }else{
                viewModel = editActivity.getViewModel();
            }
        } else {
            // 获取父页面上的viewModel
            viewModel = mainActivity.getViewModel();
        }
        binding.setActivity(this);
        binding.setViewModel(viewModel);
        binding.setHeaderBarViewModel(headerBarViewModel);

        // A separate token view model is set to the PREPACK authority and bound to the layout.
        accessTokenViewModel=new AccessTokenViewModel(gContext);
        accessTokenViewModel.setSelectAuthority(AuthorityType.PREPACK);
        binding.setAccessTokenViewModel(accessTokenViewModel);
    }

    public synchronized void prefillForm(View view) {
        UMengStatistics.addEventCount(gContext, "action_qxx_ljtb");
        appContext.startActivity(gContext,getString(R.string.blood_notes),null);
    }

    public synchronized void toAppointmentReceiptClick(View view) {
        UMengStatistics.addEventCount(gContext, "action_qxx_shtb");

        appContext.startActivity(gContext, AppointmentReceiptActivity.class, null);

    }

    public void toggleAnnouncements(View v) {
        // Flips the flag held in the view model; the layout reads it to show or hide the notices.
        viewModel.announcementsVisible.set(!viewModel.announcementsVisible.get());
    }

    public void toggleSteps(View v) {
        viewModel.stepsVisible.set(!viewModel.stepsVisible.get());
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("提交结果").setLeftDisable();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishes this page and the edit page, so going back does not land on the form that was
        // just submitted.
        appManager.finishActivity(AppointmentSuccessActivity.class, AppointmentInfoEditActivity.class);
    }
}
