/*
 * Shows one appointment record passed in as a serialized extra. It offers a map, a phone call,
 * form prefill, and a status button that cancels a pending appointment or books again. Work is
 * asynchronous: the appointment view model and the access-token view model report back through
 * successCallback and failCallback with event strings. Two fields carry state across those
 * callbacks: bloodStationDetailType decides whether a loaded station opens the map or the station
 * detail screen, and action decides what follows a city switch. When the appointment's city
 * differs from the selected one, the screen switches city or checks that city's modules before
 * going on.
 */
package cn.fenrivo.blood.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Toast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.databinding.ActivityAppointmentReceiptDetailBinding;
import cn.fenrivo.blood.enumtype.AuthorityType;
import cn.fenrivo.blood.model.AccessTokenModel;
import cn.fenrivo.blood.model.NearAppointmentMeModel;
import cn.fenrivo.blood.module.bloodpoint.map.BloodPointMapActivity;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.blood.viewmodel.base.AccessTokenViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;

public class AppointmentReceiptDetailActivity extends BaseActivity implements IactionListener<String> {

    /**
     * Values for bloodStationDetailType. Its start value of -1 matches neither, so a station
     * success event arriving then opens nothing.
     */
    private static final int MAP_BLOOD_STATION_DETAIL = 0;
    private static final int RESERVATION_BLOOD_STATION_DETAIL = 1;

    private ActivityAppointmentReceiptDetailBinding binding;

    private AppointmentViewModel viewModel;
    private AccessTokenViewModel accessTokenViewModel;

    private NearAppointmentMeModel currentDetailModel;

    /**
     * Step to take after a city switch; 0 means none. The three ACTION fields hold 1, 2 and 3.
     */
    private int action = 0;
    private int ACTION_TO_NOTE_ACTIVITY = 1;
    private int ACTION_APPOINTMENT_CANCEL = 2;
    private int ACTION_APPOINTMENT_REAPPOINTMENT = 3;

    private int bloodStationDetailType = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_appointment_receipt_detail);
        binding.setHeaderBarViewModel(headerBarViewModel);

        accessTokenViewModel = new AccessTokenViewModel(gContext);
        accessTokenViewModel.setActionListener(this);
        accessTokenViewModel.setSelectAuthority(AuthorityType.PREPACK);

        // Reuses the appointment view model registered with ViewModelManager when one exists, so
        // its data is shared with other screens. Otherwise a new one is made.
        viewModel = (AppointmentViewModel) ViewModelManager.getViewModelManager().getViewModel(AppointmentViewModel.class.getName());
        if (viewModel == null)
            viewModel = new AppointmentViewModel(gContext);
        binding.setViewModel(viewModel);

        // Extra put by the receipt list. The same object is set into appointmentDetail, so later
        // status edits to it appear on screen after notifyChange.
        currentDetailModel = (NearAppointmentMeModel) getIntent().getSerializableExtra("EXTRA_APPOINTMENT");

        viewModel.appointmentDetail.set(currentDetailModel);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set on each start, so callbacks from the shared view model come back to this screen
        // whenever it returns to view.
        viewModel.setActionListener(this);
    }

    public synchronized void startBaiduMap(View view) {
        // The point location must be non-empty and contain a comma; otherwise a toast is shown.
        // With a valid location the station is loaded first, and the map opens from
        // successCallback.
        if (StringUtils.isEmpty(currentDetailModel.getPointLocation()) || !currentDetailModel.getPointLocation().contains(",")) {
            ToastUtils.showToast(gContext, "该献血点没有配置经纬度坐标！", Toast.LENGTH_LONG);
        } else {
            bloodStationDetailType = MAP_BLOOD_STATION_DETAIL;
            viewModel.getBloodStationDetail(currentDetailModel.getPointId(), null);
        }
    }

    public void callPhoneAppointmentDetail(View view) {
        // The confirm dialog shows the number even when it is empty. The call starts only for a
        // non-empty number.
        appContext.displayDialog(mContext, null, String.format("确认拨打%s？", currentDetailModel.getPointTele()),
                "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtils.isEmpty(currentDetailModel.getPointTele())) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + currentDetailModel.getPointTele()));
                            // Without the CALL_PHONE permission the click returns and no call is
                            // placed.
                            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            mContext.startActivity(intent);
                        }
                    }
                }, null);
    }

    public synchronized void prefillForm(View view) {
        // Prefilling needs the PREPACK key in the current access token's modules.
        if (!ObjectUtils.contains(appStates.accessTokenModel.modules, AuthorityType.PREPACK.getKey())) {
            ToastUtils.showToast(gContext, "抱歉，您所在的城市尚未开通此服务", Toast.LENGTH_LONG);
        } else {
            String selectCity = appStates.accessTokenModel.city;
            String appointmentCity = currentDetailModel.getCity();

            // Example: with city A selected and the appointment in city B, confirming the dialog
            // sets ACTION_TO_NOTE_ACTIVITY and switches to B. The note screen then opens from the
            // "switchCitySuccess" event. An equal or empty appointment city opens it directly.
            if (!StringUtils.isEmpty(appointmentCity) && !appointmentCity.equals(selectCity)) {
                appContext.displayDialog(gContext, "切换城市", "继续操作将切换到" + appointmentCity,
                        "确定", "取消", (v) -> {
                            action = ACTION_TO_NOTE_ACTIVITY;
                            accessTokenViewModel.switchCity(appointmentCity);
                        }, null);
            } else {
                appContext.startActivity(gContext, NoteMainActivity.class, null);
            }
        }
    }

    public synchronized void onStatusButtonClick(View view) {
        // Rapid repeated taps are dropped by DoubleClickUtils.
        if (DoubleClickUtils.isClickAllowed()) {
            String selectCity = appStates.accessTokenModel.city;
            String appointmentCity = currentDetailModel.getCity();

            if (!StringUtils.isEmpty(appointmentCity) && !appointmentCity.equals(selectCity)) {
                // Status 0 is a pending appointment. The cancel call passes the appointment's
                // city, so no city switch is needed first.
                if (currentDetailModel.getStatus() == 0) { // 取消预约可以直接操作
                    viewModel.cancelAppointment((int) currentDetailModel.getId(), appointmentCity);
                } else {    // 重新预约要先切换城市
                    // In this branch the status is nonzero, so this assigns
                    // ACTION_APPOINTMENT_REAPPOINTMENT.
                    action = currentDetailModel.getStatus() == 0 ? ACTION_APPOINTMENT_CANCEL : ACTION_APPOINTMENT_REAPPOINTMENT;
                    // Queries the other city's modules first. The station is loaded, with that
                    // city passed to getBloodStationDetail, only when the city offers PREPACK.
                    accessTokenViewModel.switchCityModulesPermissions(appointmentCity, new ApiHttpResponseHandler() {
                        @Override
                        public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                            AccessTokenModel accessTokenModel = JSON.parseObject(result, AccessTokenModel.class);
                            if (ObjectUtils.contains(accessTokenModel.modules, AuthorityType.PREPACK.getKey())) {
                                bloodStationDetailType = RESERVATION_BLOOD_STATION_DETAIL;
                                viewModel.getBloodStationDetail(currentDetailModel.getPointId(), appointmentCity);
                            } else {
                                ToastUtils.showToast(gContext, "抱歉，您所在的城市尚未开通此服务", Toast.LENGTH_LONG);
                            }
                        }
                    });
                }
            } else {
                // Same city: status 0 cancels, and any other status loads the station for
                // rebooking with no city argument.
                if (currentDetailModel.getStatus() == 0) {
                    viewModel.cancelAppointment((int) currentDetailModel.getId(), appointmentCity);
                } else {
                    bloodStationDetailType = RESERVATION_BLOOD_STATION_DETAIL;
                    viewModel.getBloodStationDetail(currentDetailModel.getPointId(), null);
                }
            }
        }
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("记录详情");
    }

    @Override
    public void successCallback(String event) {
        // Event names come from the two view models. Unknown events are ignored.
        switch (event) {
            case "cancel_appointment_success":
                ToastUtils.showToast(gContext, "取消预约成功", Toast.LENGTH_LONG);
                // After a cancel the local record is marked status 1 and refreshed on screen. The
                // shared flag makes the receipt list rebuild its pages on resume.
                currentDetailModel.setStatus(1);
                viewModel.appointmentDetail.notifyChange();
                appStates.appointmentStatusChanged = true;

                break;
            case "get_blood_station_detail_success":
                // Example: startBaiduMap sets MAP (0), so the loaded bloodPointDetailModel opens
                // the one-point map. The status button sets RESERVATION (1), which opens the
                // station detail screen with this record's city and the loaded station id.
                switch (bloodStationDetailType) {
                    case MAP_BLOOD_STATION_DETAIL:
                        BloodPointMapActivity.startBloodPointMapActivityOnePoint(viewModel.bloodPointDetailModel);
                        break;
                    case RESERVATION_BLOOD_STATION_DETAIL:{
                        Bundle bun = new Bundle();
                        bun.putInt("STATE", BloodStationDetailActivity.FROM_APPOINTMENT_RECEIPT_DETAIL);
                        // Passes whether the access-token view model currently reports authority
                        // for the city.
                        bun.putBoolean("state_is_has_authority_of_city_boolean", accessTokenViewModel.obsHasCurrentAuthority.get());
                        bun.putString("BLOOD_STATION_DETAIL_CITY", currentDetailModel.getCity());
                        bun.putInt("BLOOD_STATION_DETAIL_ID", viewModel.bloodPointDetailModel.getId());
                        appContext.startActivity(gContext, BloodStationDetailActivity.class, bun);
                        break;
                    }
                }
                break;

            case "switchCitySuccess":
                // ACTION_TO_NOTE_ACTIVITY opens the note screen. Cancel reruns with the
                // appointment's city.
                if (action != ACTION_TO_NOTE_ACTIVITY) {
                    if (action == ACTION_APPOINTMENT_CANCEL) {
                        viewModel.cancelAppointment((int) currentDetailModel.getId(), currentDetailModel.getCity());
                    } else if (action == ACTION_APPOINTMENT_REAPPOINTMENT) {
                        viewModel.getBloodStationDetail(currentDetailModel.getPointId(), null);
                    }
                } else {
                    appContext.startActivity(gContext, NoteMainActivity.class, null);
                }
                break;
        }
    }

    @Override
    public void failCallback(String result) {
        // Only the station-detail failure shows a message; other failures are silent here.
        switch (result) {
            case "get_blood_station_detail_fail":
                ToastUtils.showToast(gContext, "获取献血点详情失败", Toast.LENGTH_LONG);
                break;
        }
    }

    /**
     * Lets other screens reuse this screen's view model.
     */
    public AppointmentViewModel getViewModel() {
        return viewModel;
    }
}
