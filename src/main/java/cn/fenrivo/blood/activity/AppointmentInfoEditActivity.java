/*
 * Builds and submits a blood donation appointment. The form object comes from
 * AppointmentViewModel, identity fields are edited on a child screen sharing that view model, and
 * chosen dates and times live in obsSelectDate and obsSelectTime. After each change (onStart,
 * returning screens, view model callbacks), checkForm recomputes obsSubmitEnable, the submit
 * button flag. A city must arrive in the bundle, and bloodPointDetailModel must be set, or the
 * screen closes. Submitting copies the chosen date and time into the form and hands it to the view
 * model, which reports back through successCallback.
 */
package cn.fenrivo.blood.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.databinding.ActivityAppointmentInfoEditBinding;
import cn.fenrivo.blood.enumtype.BloodType;
import cn.fenrivo.blood.model.AppointmentDateInfoModel;
import cn.fenrivo.blood.model.AppointmentTimeModel;
import cn.fenrivo.blood.model.CreateAppointmentModel;
import cn.fenrivo.blood.model.base.CodeWithStartActivityForResult;
import cn.fenrivo.blood.model.base.RegexModel;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;
import cn.fenrivo.widget.picker.AppointmentShowTipsPW;
import cn.fenrivo.widget.utils.ToastUtils;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Appointment form screen. It owns the AppointmentViewModel that the identity edit screen reuses
 * through getViewModel. The date and time screens are started with request codes
 * REQUEST_APPOINTMENT_EDIT__SELECT_DATE and REQUEST_APPOINTMENT_EDIT__SELECT_TIME.
 */
public class AppointmentInfoEditActivity extends BaseActivity implements IactionListener<String> {

    private ActivityAppointmentInfoEditBinding binding;

    /**
     * This request code is matched in onActivityResult to recheck the form after identity editing.
     */
    private static final int REQUEST_CODE_IDENTITY = 1;

    // 填写的表单信息
    private CreateAppointmentModel formModel;

    /**
     * The view model is shared with AppointmentIdentityInfoEditActivity through getViewModel, and
     * may come from ViewModelManager.
     */
    private AppointmentViewModel viewModel;

    //保存可预约时间与人员信息
    private List<String> timeAndCountList = new ArrayList<>();

    // 选择血型，选择时间
    private OptionsPickerView<String> bloodTypePicker;
    private OptionsPickerView<String> timePicker;

    // 预约注意事项
    private AppointmentShowTipsPW showTipsPW;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_appointment_info_edit);
        binding.setHeaderBarViewModel(headerBarViewModel);
        binding.setActivity(this);
        initViewModel();
        initData();
        initPickers();
    }

    // 提交按钮是否可用
    public ObservableBoolean obsSubmitEnable = new ObservableBoolean(false);

    private void initViewModel() {
        // An instance registered in ViewModelManager under the class name is reused. Only when
        // none exists is a new one created.
        viewModel = (AppointmentViewModel) ViewModelManager.getViewModelManager()
                .getViewModel(AppointmentViewModel.class.getName());
        if (viewModel == null) {
            viewModel = new AppointmentViewModel(gContext);
        }
        binding.setViewModel(viewModel);
        // bundle为空时直接返回
        if(bundleData == null) {
            onBackPressed();
        } else {
            // The city travels onward to the default date lookup, the date and time screens, and
            // submitAppointment.
            mCity = bundleData.getString(BLOOD_STATION_DETAIL_CITY);
        }
    }

    // 设置提交按钮是否可以接受用户输入
    private void setSubmitButtonEnable() {
        obsSubmitEnable.set(checkForm());
    }

    // false 不可点击
    private boolean checkForm() {
        // Every condition is ANDed. Valid name, phone and ID with a valid date and a time having 3
        // places give true. The same form with 0 places left gives false, and so does a missing
        // date or time.
        String userName = formModel.getName();
        String userPhone = formModel.getPhoneNumber();
        String userIdCard = formModel.getIdentityCard();
        boolean checkSuccess = true;
        // This assignment replaces the initial true, so the name check alone starts the chain.
        checkSuccess = RegexModel.checkText(userName, RegexModel.REG_USER_NAME);
        checkSuccess = checkSuccess && RegexModel.checkText(userPhone, RegexModel.REG_TELE_PHONE);
        checkSuccess = checkSuccess && RegexModel.checkText(userIdCard, RegexModel.REG_IDCARD);
        // 检查日期
        boolean checkDate = viewModel.obsSelectDate.get() != null;
        checkSuccess = checkSuccess && checkDate;
        // 检查时间
        boolean checkTime = viewModel.obsSelectTime.get() != null;
        checkSuccess = checkSuccess && checkTime;

        // 如果有时间需要检查时间的有效性
        if (checkDate) {
            AppointmentDateInfoModel checkResult = viewModel.obsSelectDate.get();
            checkSuccess = checkSuccess && checkResult.isValidete();
        }
        if (checkTime) {
            AppointmentTimeModel time = viewModel.obsSelectTime.get();
            checkSuccess = checkSuccess && (time.getAvailableAppointCount() > 0);
        }

        return checkSuccess;
    }


    private String mCity;

    /**
     * If bloodPointDetailModel is missing, the screen finishes and formModel stays unset.
     */
    private void initData() {
        // 验证献血点是否有效
        if (viewModel.bloodPointDetailModel == null) {
            finish();
            return;
        }
        // 初始化提交表单
        viewModel.initAppointmentForm();
        // formModel is the same object held in createAppointmentModel, so edits made through the
        // view model, including on the identity screen, are visible here.
        formModel = viewModel.createAppointmentModel.get();

        // 获取默认信息
        formModel.getDefaultSubscribe();
        // 默认日期
        viewModel.getDefaultAppointmentDate(formModel.getPointId(), mCity);

        // If any of the three identity fields is empty, all three are cleared to "". For example,
        // a default name and phone with no ID card leave every field blank.
        if(TextUtils.isEmpty(formModel.getName())
                || TextUtils.isEmpty(formModel.getIdentityCard())
                || TextUtils.isEmpty(formModel.getPhoneNumber())) {
            formModel.setName("");
            formModel.setIdentityCard("");
            formModel.setPhoneNumber("");
            viewModel.createAppointmentModel.set(formModel);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering on every start, not once in onCreate, makes this screen the listener again
        // whenever it returns to the foreground.
        viewModel.setActionListener(this);
        // 检查是否能够提交表单
        obsSubmitEnable.set(checkForm());
    }

    @Override
    public synchronized void onBackPressed() {
        // 重置选择的日期时间
        viewModel.obsSelectDate.set(null);
        viewModel.obsSelectTime.set(null);
        super.onBackPressed();
    }

    /**
     * This key is read from the incoming bundle and written into the bundles for the date and time
     * screens.
     */
    public static final String BLOOD_STATION_DETAIL_CITY = "BLOOD_STATION_DETAIL_CITY";
    private void initPickers() {

        // Init BloodType Picker View
        bloodTypePicker = new OptionsPickerView.Builder(gContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                formModel.setBloodType(BloodType.bloodTypeUpper[options1]);
            }
        }).setTitleText("血型")
                .setCyclic(false, false, false)
                .build();
        bloodTypePicker.setPicker(new ArrayList<>(Arrays.asList(BloodType.bloodTypeUpper)));
    }

    public synchronized void toIdentityEditActivity(View view) {
        // No data is passed; the identity screen reaches this screen's view model through
        // appManager instead.
        startActivityForResult(AppointmentIdentityInfoEditActivity.class, REQUEST_CODE_IDENTITY, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, and every RESULT_OK result ends with a fresh form check.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 更新身份信息
                case REQUEST_CODE_IDENTITY:
                    // 检查是否能提交表单
                    setSubmitButtonEnable();
                    break;
                // 选择日期返回
                case CodeWithStartActivityForResult.REQUEST_APPOINTMENT_EDIT__SELECT_DATE:
                    // Both the date and the time returns rebuild the time text. This requires
                    // obsSelectTime to be set whenever either screen returns RESULT_OK.
                    setSelectAppointmentTimeSuccess();
                    break;
                // 选择时间返回
                case CodeWithStartActivityForResult.REQUEST_APPOINTMENT_EDIT__SELECT_TIME:
                    setSelectAppointmentTimeSuccess();
                    break;
                default:
                    break;
            }
            // 检查是否能提交表单
            setSubmitButtonEnable();
        }
    }


    // 设置预约时间以及可预约人数的显示
    private void setSelectAppointmentTimeSuccess() {
        // A start of "08:00", an end of "10:00" and 5 places remaining give "08:00-10:00 (余5人)".
        AppointmentTimeModel time = viewModel.obsSelectTime.get();
        // 可预约人数的显示
        String timeCount = " (余" + time.getAvailableAppointCount() + "人)";

        viewModel.obsFormTime.set(time.getStartTime() + "-" + time.getEndTime() + timeCount);

    }

    public synchronized void selectBloodType(View view) {
        if (bloodTypePicker != null) bloodTypePicker.show();
    }

    public synchronized void selectDate(View view) {
        // When the point id fails ObjectUtils.validateInt, only a toast is shown and the date
        // screen is not opened.
        if (!ObjectUtils.validateInt(formModel.getPointId())) {
            ToastUtils.showToast(gContext, "献血点无效", Toast.LENGTH_SHORT);
        } else {
            Bundle data = new Bundle();
            data.putInt("state_appointment_point_id_int", formModel.getPointId());
            data.putString(BLOOD_STATION_DETAIL_CITY, mCity);
            startActivityForResult(AppointmentSelectDateActivity.class, CodeWithStartActivityForResult.REQUEST_APPOINTMENT_EDIT__SELECT_DATE, data);
        }
    }

    public synchronized void selectTimeClick(View view) {
        // A time can only be picked after a date, and the time screen receives the same point id
        // and city.
        if (viewModel.obsSelectDate.get() == null) {
            ToastUtils.showToast(gContext, "请先选择日期", Toast.LENGTH_SHORT);
        } else {
            Bundle data = new Bundle();
            data.putInt("state_appointment_point_id_int", formModel.getPointId());
            data.putString(BLOOD_STATION_DETAIL_CITY, mCity);
            startActivityForResult(AppointmentSelectTimeActivity.class, CodeWithStartActivityForResult.REQUEST_APPOINTMENT_EDIT__SELECT_TIME, data);
        }
    }

    /**
     * obsSelectDate and obsSelectTime are read without null checks. This relies on submit being
     * reachable only while checkForm holds, which requires both to be set.
     */
    public synchronized void submitClick(View view) {
        // The statistics event is counted on every press, before the submission result is known.
        UMengStatistics.addEventCount(gContext, "action_qxx_tj");
        // 获取约定时间
        formModel.setAppointTime(viewModel.obsSelectDate.get().getAppointDate());
        formModel.setAppointmentTimeIntervalId(viewModel.obsSelectTime.get().getId());

        formModel.setViewOfAppointmentTime(viewModel.obsSelectTime.get().getTimeString());
        viewModel.submitAppointment(mCity);
    }


    /**
     * 设置headerBar
     */
    @Override
    public void setHeaderBar() {

        headerBarViewModel.setBarTitle("预约献血")
                .setRightText("注意事项")
                .setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
                    @Override
                    public void leftClickListener(View v) {
                        AppointmentInfoEditActivity.this.onBackPressed();
                    }

                    @Override
                    public void rightClickListener(View v) {
                        // The tips popup is created on the first tap and reused afterwards.
                        if (showTipsPW == null) {
                            showTipsPW = new AppointmentShowTipsPW(AppointmentInfoEditActivity.this, viewModel);
                        }
                        showTipsPW.showPopWindow(binding.getRoot());
                    }
                });
    }

    @Override
    protected synchronized void onDestroy() {
        // Hiding the keyboard here stops it from staying up over the previous screen once this one
        // is gone.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        super.onDestroy();
    }

    /**
     * AppointmentIdentityInfoEditActivity calls this to edit the same form.
     */
    public AppointmentViewModel getViewModel() {
        return viewModel;
    }


    @Override
    public void successCallback(String result) {
        // Result strings not listed here are ignored.
        switch (result) {
            case "get_appointment_time_success":
                // 检查是否能提交表单
                setSubmitButtonEnable();
                break;
            // When no times are available, the interval id is cleared, so a time chosen earlier is
            // not submitted with this date.
            case "get_appointment_time_empty":
                // 设置为无效
                formModel.setAppointmentTimeIntervalId(null);
                // 检查是否能提交表单
                setSubmitButtonEnable();
                break;
            case "appointment_form_submit_success":
                ToastUtils.showToast(gContext, "提交成功", Toast.LENGTH_LONG);
                UMengStatistics.addEventCount(gContext, "action_qxx_tjcg");
                // The success screen is opened while this screen stays in the back stack.
                appContext.startActivity(gContext, AppointmentSuccessActivity.class, null);
                break;
        }
    }

    @Override
    public void failCallback(String result) {
        switch (result) {
            // On failure, the interval id is cleared, the time field shows a message asking for
            // another date, and the submit flag is recomputed.
            case "get_appointment_time_fail":
                formModel.setAppointmentTimeIntervalId(null);
                viewModel.obsFormTime.set("休假中,请预约其他日期");
                // 检查是否能提交表单
                setSubmitButtonEnable();
                break;
        }
    }

    /**
     * 当打开软键盘时点击其他地方也能关闭软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Same rule as the identity screen: only ACTION_DOWN can hide the keyboard, and the event
        // is still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focus is an EditText and the touch lies strictly outside its
     * window bounds; a touch on an edge counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

}
