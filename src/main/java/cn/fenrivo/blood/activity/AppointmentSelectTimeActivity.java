/*
 * Loads the time slots for the date chosen on the date page and lets the user pick one. It shares
 * the AppointmentViewModel of AppointmentInfoEditActivity, reading obsSelectDate and writing
 * obsSelectTime there. Submitting with a time set returns RESULT_OK to the date page, which then
 * closes as well. Backing out clears the chosen time.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.fenrivo.blood.AppointmentSelectTimeBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.model.AppointmentTimeModel;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.widget.utils.ToastUtils;

public class AppointmentSelectTimeActivity extends BaseActivity implements IactionListener<String> {
    private AppointmentSelectTimeBinding binding;
    private AppointmentViewModel viewModel;
    private int pointId;
    private String mCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_appointment_select_time);
        initState();
        initViewModel();
        // Either an invalid point id or a missing edit page leads to finish(), and returning here
        // keeps initData from requesting times for a page that is closing.
        if (isFinishing()) {
            return;
        }
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewModel.setActionListener(this);
    }

    private void initState() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(AppointmentSelectDateActivity.STATE_APPOINTMENT_POINT_ID_INT)) {
                pointId = bundle.getInt(AppointmentSelectDateActivity.STATE_APPOINTMENT_POINT_ID_INT);
            }
            mCity = bundle.getString("BLOOD_STATION_DETAIL_CITY");
        }
        // pointId stays 0 if the extra is absent. finish() does not return from onCreate, so
        // initViewModel still runs after it; onCreate stops before initData.
        if (!ObjectUtils.validateInt(pointId)) {
            ToastUtils.showToast(gContext, "当前献血点无效", Toast.LENGTH_SHORT);
            finish();
        }
    }

    private void initViewModel() {
        AppointmentInfoEditActivity preActivity = appManager.getActivity(AppointmentInfoEditActivity.class);
        viewModel = preActivity == null ? null : preActivity.getViewModel();
        // 回收后或编辑页已不在时viewModel置空，手动finish回上一个Activity
        if (viewModel == null) {
            viewModel = new AppointmentViewModel(gContext);
            onBackPressed();
            finish();   // 没有首页时 onBackPressed 只打开首页，本页没有日期可查，也要关闭
        }


        binding.setActivity(this);
        binding.setViewModel(viewModel);
        binding.setHeaderBarViewModel(headerBarViewModel);
    }

    private void initData() {
        // The date comes from the shared view model, which the date page sets before starting this
        // page, not from the extras.
        viewModel.getAppointmentCountByDateV2(pointId, viewModel.obsSelectDate.get().getAppointDate(), mCity);
    }

    public synchronized void timeItemClick(View view, AppointmentTimeModel timeModel) {

        // Same rule as the date list: a tap on a holiday or a full slot does nothing.
        if (timeModel.isHoliday() || timeModel.getAvailableAppointCount() <= 0) {
            return;
        }

        // Re-tapping the selected slot returns early, so the slot stays selected.
        if (viewModel.obsSelectTime.get() == timeModel) {
            return;
        }

        // The old slot's highlight is cleared before the new one is marked, so only one item shows
        // as selected.
        if (viewModel.obsSelectTime.get() != null) {
            viewModel.obsSelectTime.get().obsIsSelect.set(false);
        }
        timeModel.obsIsSelect.set(true);
        viewModel.obsSelectTime.set(timeModel);
    }

    public synchronized void toSubmitSelectTimeClick(View view) {
        if (viewModel.obsSelectTime.get() == null) {
            ToastUtils.showToast(gContext, "请选择预约时间段", Toast.LENGTH_SHORT);
            return;
        }
        // The chosen time stays in the shared view model; the result only tells the date page to
        // close.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("选择时间");
    }


    @Override
    public synchronized void onBackPressed() {
        super.onBackPressed();
        // Cleared after the back press so that a time the user did not confirm is not kept in the
        // edit page's model. Submitting calls finish directly and so keeps the time.
        viewModel.obsSelectTime.set(null);
    }

    @Override
    public void successCallback(String s) {
        switch (s) {
            case "get_appointment_time_success":

                break;
            case "get_appointment_time_empty":

                break;
        }
    }

    @Override
    public void failCallback(String s) {
        switch (s) {
            case "get_appointment_time_fail":

                break;

        }
    }
}
