/*
 * Collects the fields of a blood-donation appointment and submits them through
 * AppointmentViewModel. onCreate binds the layout and registers appointmentFormListener. It then
 * requests the selectable points, and initView reads the transported AppointmentParamsModel and
 * requests time slots for its point and date. The view model answers through the listener: the
 * point list builds the location picker, and each time-slot result either preselects a slot and
 * enables the slot picker, or swaps in a click handler that only warns. The field value holds the
 * chosen point id, which the location picker, the date listener and submit all share.
 */
package cn.fenrivo.blood.view;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrivo.blood.AppointmentFormBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.model.AppointmentParamsModel;
import cn.fenrivo.blood.model.AppointmentSeclectPointModel;
import cn.fenrivo.blood.model.AppointmentTimeModel;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.widget.picker.CalendarPopupWindow;
import cn.fenrivo.widget.utils.ToastUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;

import java.util.Calendar;
import java.util.List;

/**
 * 预约表单的Activity
 */
public class AppointmentFormActivity extends BaseActivity {
    private AppointmentFormBinding binding;
    private AppointmentViewModel appointmentViewModel;
    private TextView appointmentLocation;
    private TextView timeData;
    private TextView appointmentdata;
    private LayoutInflater inflater;
    private RadioGroup.LayoutParams lp;
    private RadioGroup sexappointmentRadioGroup;
    private RadioGroup appointment_bloodtype;
    private RadioGroup bloodtypeRadioGroup;
    private RadioGroup sexradioGroup;
    private CalendarPopupWindow calendarPopupWindow;
    /**
     * Point id currently chosen: it starts from the transported params model and is replaced by
     * the location picker. Every slot request and submit send it.
     */
    public int value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_appointment_form);
        appointmentViewModel = new AppointmentViewModel(gContext);
        binding.setAppointmentViewModel(appointmentViewModel);
        // Registered before getSelectAreaPoint and the slot request in initView, so both results
        // have a receiver.
        appointmentViewModel.setAppointmentFormListener(appointmentFormListener);
        binding.setHeaderBarViewModel(headerBarViewModel);
        appointmentViewModel.getSelectAreaPoint();
        initView();
    }


    /**
     * 创建服务器监听器内部类
     */


    AppointmentViewModel.AppointmentFormListener appointmentFormListener = new AppointmentViewModel.AppointmentFormListener() {

        @Override
        public void onSuccessToSubmitDataListener() {
            // Closes AppointmentdetailActivity through AppManager, then opens AppointmentActivity
            // with a "currentItem" extra.
            AppManager.getAppManager().finishActivity(AppointmentdetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("currentItem", "currentItem");
            appContext.startActivity(gContext, AppointmentActivity.class, bundle);

        }

        @Override
        public void onSuccessGetSeclectPointListener(List<AppointmentSeclectPointModel> appointmentSeclectPointModelList) {
            // The passed list is not read; the picker takes option_one and option_two from the
            // view model.
            setStartActivityPosition();
        }

        @Override
        public void SuccessGetAppointmentTime(ObservableList<AppointmentTimeModel> appointmentTimeModelList) {

            // Preselects the slot whose text contains the requested appointTime, taking the
            // interval id from valueListData at the same index. The loop has no break, so if
            // several entries match, the last one wins. An empty appointTime is excluded because
            // every string contains "".
            for (int i = 0; i < appointmentViewModel.timaeListData.size(); i++) {
                if (appointmentViewModel.timaeListData.get(i).contains(appointmentViewModel.appointmentParamsModel.getAppointTime()) && !"".equals(appointmentViewModel.appointmentParamsModel.getAppointTime())) {
                    timeData.setText(appointmentViewModel.timaeListData.get(i));
                    appointmentViewModel.createAppointmentModel.get().setAppointmentTimeIntervalId(appointmentViewModel.valueListData.get(i));
                }
            }
            // An empty list clears the shown slot and makes a tap only show a toast. Otherwise a
            // new picker is built from this list, and its click handler replaces the old one.
            if (appointmentViewModel.timaeListData.size() == 0) {
                timeData.setText("");
                noTimeData();
            } else {
                setStartActivityTime();
            }
        }
    };

    /**
     * 初始化所有值
     */

    public void initView() {
        //图片大小
        float density = res.getDisplayMetrics().density;//屏幕密度（像素比例：0.75/1.0/1.5/2.0）
        // Indicator size of 8dp square with 6dp margins on all sides; at density 2.0 this gives
        // 16x16 px with 12 px margins.
        lp = new RadioGroup.LayoutParams((int)(8 * density), (int)(8 * density));
        int x = (int)(6 * density);
        lp.setMargins(x, x, x, x);

        // The caller must have transported an AppointmentParamsModel before starting, because
        // pointId and getAppointDate are read from it right after.
        appointmentViewModel.appointmentParamsModel = (AppointmentParamsModel) appContext.getTransportData();
        appointmentLocation = binding.activityAppointmentLocation;
        appointmentdata = binding.activityAppointmentData;
        // sexradioGroup and sexappointmentRadioGroup refer to the same bound group, as do
        // bloodtypeRadioGroup and appointment_bloodtype.
        sexradioGroup = binding.appointmentSexappointment;
        timeData = binding.activityAppoinmentTimeData;
        bloodtypeRadioGroup = binding.appointmentBloodtype;
        appointmentdata.setOnClickListener(onClickListener);
        calendarPopupWindow = new CalendarPopupWindow(gContext);
        sexappointmentRadioGroup = binding.appointmentSexappointment;
        appointment_bloodtype = binding.appointmentBloodtype;
        value = appointmentViewModel.appointmentParamsModel.pointId;
        appointmentViewModel.getAppointmentTime(String.valueOf(value), appointmentViewModel.appointmentParamsModel.getAppointDate());
        calendarPopupWindow.setOnCalenderSelectListener(new CalendarPopupWindow.OnCalenderSelectListener() {
            @Override
            public void onCalenderSelect(String data) {
            }
        });
        /**
         * 获取性别的值
         */
        sexradioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio button's tag must be an integer string; that number becomes the sex
                // code, and a non-numeric tag makes parseInt throw.
                RadioButton tempButton = (RadioButton) findViewById(checkedId);
                appointmentViewModel.createAppointmentModel.get().setSex(Integer.parseInt(tempButton.getTag().toString()));
            }
        });

        bloodtypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton tempButton = (RadioButton) findViewById(checkedId);
                // Same tag rule as for sex; the number is stored as the donation type.
                appointmentViewModel.createAppointmentModel.get().setDonationType(Integer.parseInt(tempButton.getTag().toString()));
            }
        });
    }

    /**
     * 执行提交监听器
     *
     * @param v
     */
    public synchronized void submit(View v) {
        // The point id and date text are taken at the moment of submit and overwrite whatever the
        // model held. Sex, donation type and interval id were set earlier by the listeners.
        appointmentViewModel.createAppointmentModel.get().setPointId(value);
        appointmentViewModel.createAppointmentModel.get().setAppointTime(appointmentdata.getText().toString());
        appointmentViewModel.submitAppointment(appointmentViewModel.createAppointmentModel.get());
    }


    /**
     * 获取预约地点
     */
    private void setStartActivityPosition() {


        OptionsPickerView selectPosition = new OptionsPickerView(mContext);
        // Two-level picker: option_two.get(i) lists the stations of district i, and the true flag
        // links the second wheel to the first.
        selectPosition.setPicker(appointmentViewModel.option_one, appointmentViewModel.option_two, true);
        selectPosition.setCyclic(false);
        selectPosition.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {

                String districtName = appointmentViewModel.option_one.get(options1);
                String stationName = appointmentViewModel.option_two.get(options1).get(option2);
                appointmentViewModel.setLocationText(districtName + "-" + stationName);
                // The same two indices address appointmentSeclectPointModelList, so that list must
                // be in the same order as option_one and option_two.
                value = appointmentViewModel.appointmentSeclectPointModelList.get(options1).children.get(option2).value;
                // Changing the point asks again for slots on the date now shown, and the answer
                // comes back through SuccessGetAppointmentTime.
                appointmentViewModel.getAppointmentTime(String.valueOf(value), appointmentdata.getText().toString());
            }
        });

        // Each call replaces the location click handler with one that shows the newly built
        // picker.
        appointmentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition.show();
            }
        });
    }

    /**
     * 获取预约时间
     */
    private void setStartActivityTime() {
        OptionsPickerView selectTime = new OptionsPickerView(mContext);
        selectTime.setPicker(appointmentViewModel.timaeListData);
        selectTime.setTitle("选择预约时段");
        selectTime.setCyclic(false);
        selectTime.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String timeSlot = appointmentViewModel.timaeListData.get(options1);
                timeData.setText(timeSlot);
                // The interval id comes from appointmentTimeModelList at the index of the chosen
                // text, while the preselection in the listener uses valueListData instead.
                appointmentViewModel.createAppointmentModel.get().setAppointmentTimeIntervalId(appointmentViewModel.appointmentTimeModelList.get(options1).getId());

            }
        });
        timeData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime.show();

            }
        });
    }

    /**
     * 当无时间值的时候，clink警告
     */
    private void noTimeData() {
        // Replaces any picker handler set earlier, so a tap on an empty slot list only shows the
        // message.
        timeData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(gContext, "当前没有可选的预约时段", Toast.LENGTH_SHORT);
            }
        });

    }

    /**
     * 设置标题栏
     */

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("预约献血");
    }


    /**
     * 创建点击事件内部类
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Selectable dates run from today plus 2 days to today plus 17 days. For example, a
            // date 10 days from month start gives day 12 to day 27, and Calendar.add rolls over
            // into the next month when needed.
            Calendar c = Calendar.getInstance();
            int year = c.get(c.YEAR);
            int month = c.get(c.MONTH);
            int day = c.get(c.DAY_OF_MONTH);
            Calendar start = (Calendar) c.clone();
            start.add(Calendar.DAY_OF_MONTH, 2);
            Calendar end = (Calendar) c.clone();
            end.add(Calendar.DAY_OF_MONTH, 17);
            MonthAdapter.CalendarDay startCalendarDay = new MonthAdapter.CalendarDay(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
            MonthAdapter.CalendarDay endCalendarDay = new MonthAdapter.CalendarDay(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
            CalendarDatePickerDialogFragment cdp = new CalendarDatePickerDialogFragment()
                    .setThemeCustom(R.style.MyBetterPickersRadialTimePickerDialog)
                    .setOnDateSetListener(listener)
                    .setFirstDayOfWeek(Calendar.MONDAY)
                    .setPreselectedDate(year, month, day)
                    .setDateRange(startCalendarDay, endCalendarDay);
            MonthAdapter.CalendarDay disableday = new MonthAdapter.CalendarDay(year, month, day - 1);
            SparseArray<MonthAdapter.CalendarDay> disabledDays = new SparseArray<MonthAdapter.CalendarDay>();
            disabledDays.put(0, disableday);
            cdp.setDisabledDays(disabledDays);
            // Shown through the fragment manager of whatever activity AppManager reports as
            // current, which must be a FragmentActivity for the cast.
            cdp.show(((FragmentActivity) AppManager.getAppManager().currentActivity()).getSupportFragmentManager(), "tag");
        }
    };

    /**
     * 预约日期时间监听器
     */
    CalendarDatePickerDialogFragment.OnDateSetListener listener = new CalendarDatePickerDialogFragment.OnDateSetListener() {
        @Override
        public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
            // The picker month is zero-based, so monthOfYear 2 becomes "03"; with dayOfMonth 5 the
            // text ends "-03-05". Slots are then requested again for the current point and the new
            // date.
            String month = addZeroData(monthOfYear + 1);
            String day = addZeroData(dayOfMonth);
            appointmentdata.setText(year + "-" + month + "-" + day);
            appointmentViewModel.getAppointmentTime(String.valueOf(value), appointmentdata.getText().toString());
        }
    };

    /**
     * 加0方法
     *
     * @param data
     * @return
     */
    public String addZeroData(int data) {
        // Pads a single digit to two characters, so 7 becomes "07" while 12 stays "12".
        String newData = String.valueOf(data);
        if (data < 10) {
            newData = "0" + data;
        }
        return newData;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard of whatever view still has focus while the screen is destroyed.
        InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        View focus = getCurrentFocus();
        if (focus != null) {
            imm1.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN, the keyboard is hidden when the focused view is an EditText and the
        // touch lands outside it; the event then goes through normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(AppointmentFormActivity.this.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds come from the view's position in the window and the tests are strict, so
            // a touch exactly on an edge counts as outside. A null or non-EditText focus returns
            // false.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
