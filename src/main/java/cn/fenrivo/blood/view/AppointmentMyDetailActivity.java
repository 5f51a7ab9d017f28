/*
 * Shows one of the user's appointments, taken from a transported AppointmentMyDetailModel in
 * initView, and handles the actions on that screen. AppointmentViewModel holds the detail and
 * performs the cancellation, reporting back through appointmentMyDetailListener.
 * FragmentServiceViewModel receives the access token's module list and supplies the flags that
 * decide whether the notes and blood-query screens open. It also fetches reimbursement data, which
 * returns through SuccessCallback. The handlers that take a View act on that view's tag or on the
 * stored detail model.
 */
package cn.fenrivo.blood.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Toast;

import cn.fenrivo.blood.AppointmentMyDetailBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.BloodMapActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.model.AppointmentMyDetailModel;
import cn.fenrivo.blood.model.ReimbursementModel;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.blood.viewmodel.FragmentServiceViewModel;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.ToastUtils;

/**
 * 获取预约详情
 */
public class AppointmentMyDetailActivity extends BaseActivity implements IactionListener {
    private AppointmentMyDetailBinding binding;
    private AppointmentViewModel appointmentViewModel;
    //在Activity中声明viewModel
    private FragmentServiceViewModel fragmentServiceViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (AppointmentMyDetailBinding) DataBindingUtil.setContentView(this, R.layout.activity_appointment_my_detail);
        binding.setHeaderBarViewModel(headerBarViewModel);
        appointmentViewModel = new AppointmentViewModel(gContext);
        appointmentViewModel.setAppointmentMyDetailListener(appointmentMyDetailListener);
        fragmentServiceViewModel = new FragmentServiceViewModel(gContext);
        fragmentServiceViewModel.setActionListener(this);
        // The module list from the access token is handed over here; startNoteForm and
        // startBloodQuery later read their flags from this same view model.
        fragmentServiceViewModel.setAuthority(appStates.accessTokenModel.modules);
        binding.setAppointmentViewModel(appointmentViewModel);
        binding.setFragmentServiceViewModel(fragmentServiceViewModel);
        initView();
    }

    /**
     * 是否取消预约监听器
     * @param view
     */
    public void cancalOrReAppointment(View view) {
        // The tag must be an Integer: the cast unboxes it, so a null tag or one of another type
        // throws. A value of 0 cancels, and any other value opens AppointmentActivity so the user
        // can book again.
        int status = (int) view.getTag();
        if (status == 0) {
            appointmentViewModel.cancleAppointment();
        } else {
            appContext.startActivity(this, AppointmentActivity.class, null);
        }
    }
    /**
     * 初始化所有值
     */

    public void initView() {
        // The caller must transport the model first. It is stored on the view model because the
        // phone and map handlers read it from there.
        appointmentViewModel.appointmentMyDetailModel = (AppointmentMyDetailModel) appContext.getTransportData();
        appointmentViewModel.setMyAppointmentDetail(appointmentViewModel.appointmentMyDetailModel);
    }

    /**
     * 匿名监听器
     */
    AppointmentViewModel.AppointmentMyDetailListener appointmentMyDetailListener = new AppointmentViewModel.AppointmentMyDetailListener() {
        @Override
        public void SuccessCancalAppointment() {
            ToastUtils.showToast(gContext, "取消成功", Toast.LENGTH_SHORT);
            // After a successful cancel, the user is sent to AppointmentActivity.
            appContext.startActivity(AppointmentMyDetailActivity.this, AppointmentActivity.class, null);
        }
    };

    /**
     * 血点档案拨打电话提示点击事件
     * @param view
     */
    public void callPhoneAppointment(View view) {
        // The number is dialled only on confirm; the cancel button has a null listener.
        appContext.displayDialog(mContext, null, "确认拨打电话？", "确定", "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        call(appointmentViewModel.appointmentMyDetailModel.getPointTele());
                    }
                },
                null);
    }

    /**
     * 跳转血站地图
     * @param view
     */
    public synchronized void startMap(View view) {
        // The map opens only when the location string holds a comma-separated pair; a null or
        // comma-free value shows a toast instead.
        if (appointmentViewModel.appointmentMyDetailModel.getPointLocation() != null && appointmentViewModel.appointmentMyDetailModel.getPointLocation().contains(",")) {
            Bundle bundle = new Bundle();
            bundle.putInt("STATE", BloodMapActivity.SHOW_STATION_SUPPORT_ACTIVITY);
            bundle.putSerializable("support_model", appointmentViewModel.appointmentMyDetailModel);
            appContext.startActivity(gContext, BloodMapActivity.class, bundle);
        } else {
            ToastUtils.showToast(gContext, "该城市没有配置经纬度坐标！", Toast.LENGTH_LONG);
        }
    }
    //填写献血记录表单

    /**
     *  献血记录表单根据viewModel中 的author的值，
     * 执行显示提示框或者builder初始化
     * @param v
     */
    public synchronized void startNoteForm(View v) {
        if (fragmentServiceViewModel.isDredgeOfNote.get()) {
            Bundle bun = new Bundle();
            bun.putInt("STATE", NotesMainActivity.FROM_APPOINTMENT);
            appContext.startActivity(gContext, NotesMainActivity.class, bun);
        } else {
            ToastUtils.showToast(gContext, "抱歉，您所在的城市尚未开通此服务", Toast.LENGTH_LONG);
        }
    }

    /**
     * 血检查询表单
     * @param v
     */
    //血检查询
    public synchronized void startBloodQuery(View v) {
        if (fragmentServiceViewModel.isDredgeOfQuery.get()) {
            appContext.startActivity(gContext, BloodQueryMainActivity.class, null);
        } else {
            ToastUtils.showToast(gContext, "抱歉，您所在的城市尚未开通此服务", Toast.LENGTH_LONG);
        }
    }

    //异地费用报销
    public synchronized void toApplyMoney(View v) {
        // The result returns through SuccessCallback as a ReimbursementModel.
        fragmentServiceViewModel.getReimbursement(appStates.accessTokenModel.city);
    }
    //预约拨打电话
    private void call(String callNum) {
        // An empty number does nothing. Without the CALL_PHONE permission already granted, the
        // intent is built but never started and no permission request is made.
        if (!StringUtils.isEmpty(callNum)) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + callNum));
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                mContext.startActivity(intent);
            }
        }
    }
    /**
     * 设置标题栏
     */

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("预约详情");
    }

    /**
     * 成功回调
     * @param o
     */
    @Override
    public void SuccessCallback(Object o) {
        if (o instanceof ReimbursementModel) {
            // Opens the model's link field through appContext's startActivity overload; results of
            // any other type are ignored.
            appContext.startActivity(gContext, ((ReimbursementModel) o).link, null);
        }
    }

    /**
     * 失败回调
     * @param result
     */
    @Override
    public void FailCallback(String result) {

    }

}
