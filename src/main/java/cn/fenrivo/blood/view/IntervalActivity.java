/*
 * Lets the user pick the date and the type of their last blood donation and passes both to
 * IntervalViewModel. onCreate binds the layout, creates the view model and builds the type picker.
 * clickDateTime opens a date dialog and clickBloodType opens the type picker. Each selection
 * callback sets one value on the view model and then calls calculateInterval, so the result is
 * recomputed after every choice. openAppointmentActivity moves on to the appointment screen.
 */
package cn.fenrivo.blood.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import cn.fenrivo.blood.ActivityIntervalBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.viewmodel.IntervalViewModel;

import com.bigkoo.pickerview.OptionsPickerView;
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;

import java.util.ArrayList;
import java.util.Calendar;

public class IntervalActivity extends BaseActivity {

    private ActivityIntervalBinding binding;

    private IntervalViewModel viewModel;
    private CalendarDatePickerDialogFragment dateDialog;

    private OptionsPickerView selectTypePopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_interval);
        binding.setHeaderBarViewModel(headerBarViewModel);
        // viewModel must exist before the picker fires its listener; the listener reads this field
        // when a choice is made, not when the listener is built.
        viewModel = new IntervalViewModel(gContext);
        binding.setViewModel(viewModel);
        initView();
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.interval_title);
    }

    private void initView(){
        selectTypePopupWindow = new OptionsPickerView(mContext);
        // Declared final so the anonymous listener can capture it. The picker's selected index
        // maps straight into this list: index 0 is whole-blood donation and index 1 is component
        // donation.
        final ArrayList<String> bloodtypes = new ArrayList<>();
        bloodtypes.add("献全血");
        bloodtypes.add("献成分血");
        selectTypePopupWindow.setTitle("献血类型");
        selectTypePopupWindow.setPicker(bloodtypes);
        selectTypePopupWindow.setCyclic(false);
        selectTypePopupWindow.setCancelable(true);
        selectTypePopupWindow.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Only the first column is used, because the picker was given a single list;
                // option2 and options3 are ignored.
                viewModel.setLastDonateType(bloodtypes.get(options1));
                viewModel.calculateInterval();
            }
        });
    }

    /**
     * Every date dialog that clickDateTime creates shares this one listener.
     */
    CalendarDatePickerDialogFragment.OnDateSetListener listener=new CalendarDatePickerDialogFragment.OnDateSetListener(){
        @Override
        public void onDateSet(CalendarDatePickerDialogFragment calendarDatePickerDialogFragment, int year, int monthOfYear, int dayOfMonth) {
            // monthOfYear is zero-based, hence the +1. Fields are not zero-padded, so monthOfYear
            // 2 with dayOfMonth 5 gives a string ending in "-3-5".
            String date = String.valueOf(year)+"-"+String.valueOf(monthOfYear+1)+"-"+String.valueOf(dayOfMonth);
            viewModel.setLastDonateDate(date);
            viewModel.calculateInterval();
        }
    };

    public void clickDateTime(View v){
        // The dialog opens preselected on today's date, taken from the default Calendar.
        Calendar c=Calendar.getInstance();
        int year=c.get(Calendar.YEAR);
        int month=c.get(Calendar.MONTH);
        int day=c.get(Calendar.DAY_OF_MONTH);
        dateDialog=new CalendarDatePickerDialogFragment().setOnDateSetListener(listener)
                .setFirstDayOfWeek(Calendar.MONDAY)
                .setPreselectedDate(year,month,day)
                .setThemeDark(false);
        // Shown through the fragment manager of whatever activity AppManager reports as current,
        // cast to FragmentActivity, rather than through this activity's own manager.
        dateDialog.show(((FragmentActivity)AppManager.getAppManager().currentActivity()).getSupportFragmentManager(), "tag");
    }

    public void clickBloodType(View v){
        selectTypePopupWindow.show();
    }

    public void openAppointmentActivity(View v){
        Intent loginIntent = new Intent();
        // With FLAG_ACTIVITY_CLEAR_TOP, if an AppointmentActivity is already in the task, the
        // activities above it are finished so that it becomes the top.
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        loginIntent.setClass(this, AppointmentActivity.class);
        startActivity(loginIntent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

}
