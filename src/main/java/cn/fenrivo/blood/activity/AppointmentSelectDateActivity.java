/*
 * Shows the appointment dates for one donation point and lets the user pick a date, then opens the
 * time picker for it. It reuses the AppointmentViewModel owned by the open
 * AppointmentInfoEditActivity. The date chosen here goes into obsSelectDate, which
 * AppointmentSelectTimeActivity reads when it loads times. The point id and city arrive as intent
 * extras and are forwarded unchanged to the time page. When the time page returns RESULT_OK, this
 * page also returns RESULT_OK and closes, so both pickers close together.
 */
package cn.fenrivo.blood.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.fenrivo.blood.AppointmentSelectDataBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.model.AppointmentDateInfoModel;
import cn.fenrivo.blood.model.InternetErrorModel;
import cn.fenrivo.blood.model.base.CodeWithStartActivityForResult;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;

/**
 * 预约选择日期
 */
public class AppointmentSelectDateActivity extends BaseActivity implements IactionListener<String> {

    private RecyclerView recyclerView;
    private AppointmentViewModel viewModel;
    /**
     * Stays 0 when the extra is absent, and is passed on to the date request and the time page
     * without a check here.
     */
    private int pointId;
    private String mCity;
    private AppointmentSelectDataBinding binding;

    /**
     * Extra key for the point id; AppointmentSelectTimeActivity reads the same key.
     */
    public static final String STATE_APPOINTMENT_POINT_ID_INT = "state_appointment_point_id_int";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_appointment_select_date);

        // Order matters: initState fills pointId and mCity before initData uses them, and initView
        // sets recyclerView before visibleMianView touches it.
        initState();
        initViewModel();
        initView();
        initInternetErrorView();
        // Without a network only the error view is shown and no request is made; the retry click
        // set up in initInternetErrorView makes it later.
        if (!appContext.isNetworkConnected()) {
            visibleMianView(false);
        } else {
            initData();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This page and the time page both register as listener on the same view model in onStart,
        // so coming back from the time page points the callbacks here again.
        viewModel.setActionListener(this);
    }

    private void initState() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(STATE_APPOINTMENT_POINT_ID_INT)) {
                pointId = bundle.getInt(STATE_APPOINTMENT_POINT_ID_INT);
            }
            mCity = bundle.getString("BLOOD_STATION_DETAIL_CITY");
        }
    }


    private void initInternetErrorView() {
        InternetErrorModel model = new InternetErrorModel();
        model.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network is checked again on each tap, and the list is requested and shown
                // only when connected.
                if (appContext.isNetworkConnected()) {
                    initData();
                    visibleMianView(true);
                } else {
                    appContext.displayNotConnectedNetwork();
                }
            }
        });
        binding.setInternetErrorModel(model);
    }

    /**
     * 设置网络异常显示控件
     */
    private void visibleMianView(boolean isVisible) {
        recyclerView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.idNoInternetLl.setVisibility(!isVisible ? View.VISIBLE : View.GONE);
    }

    private void initViewModel() {
        AppointmentInfoEditActivity preActivity = appManager.getActivity(AppointmentInfoEditActivity.class);
        // The edit page owns the view model, so the date and time chosen in these pickers end up
        // in its state.
        viewModel = preActivity == null ? null : preActivity.getViewModel();
        // 回收后或编辑页已不在时viewModel置空，手动finish回上一个Activity
        if (viewModel == null) {
            // A new view model is created so the bindings below still get an object while
            // onBackPressed leaves this page.
            viewModel = new AppointmentViewModel(gContext);
            onBackPressed();
        }


        binding.setActivity(this);
        binding.setViewModel(viewModel);
        binding.setHeaderBarViewModel(headerBarViewModel);
    }


    private void initData() {
        viewModel.getAppointmentDateList(pointId, mCity);
    }


    private void initView() {
        recyclerView = binding.idRecyclerview;
    }

    public synchronized void selectDateClick(View view, final AppointmentDateInfoModel model, int index) {

        // A tap on a holiday, or on a date with no free slots, changes neither the selection nor
        // the pages.
        if (model.isHoliday() || model.getAvailableAppointCount() <= 0) {
            return;
        }
        // 移除前一个选中状态
        AppointmentDateInfoModel selectModel = viewModel.obsSelectDate.get();
        // Tapping a different date moves the highlight and clears the chosen time, since that time
        // belonged to the old date. Tapping the selected date keeps the time and reopens the
        // picker.
        if (selectModel != model) {

            if (selectModel != null) {
                selectModel.obsSelect.set(false);
            }
            model.obsSelect.set(true);
            viewModel.obsSelectDate.set(model);
            viewModel.obsSelectTime.set(null);

        }
        Bundle bundle = new Bundle();
        bundle.putInt(STATE_APPOINTMENT_POINT_ID_INT, pointId);
        bundle.putString("BLOOD_STATION_DETAIL_CITY", mCity);
        // The same request code is checked in onActivityResult.
        startActivityForResult(AppointmentSelectTimeActivity.class, CodeWithStartActivityForResult.REQUEST_APPOINTMENT_EDIT__SELECT_TIME, bundle);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed time closes this page, because the time page finishes with RESULT_OK
        // only after a time is chosen. A back press there returns without OK, and the date list
        // stays open.
        if (resultCode == RESULT_OK && CodeWithStartActivityForResult.REQUEST_APPOINTMENT_EDIT__SELECT_TIME == requestCode) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("预约日期");
    }


    @Override
    public void successCallback(String s) {
        switch (s) {
            case "get_appointment_date_list_success":

                break;
        }
    }

    @Override
    public void failCallback(String s) {
        switch (s) {
            case "get_appointment_date_list_fail":

                break;
        }
    }


}
