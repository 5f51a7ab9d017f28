/*
 * Edits the name, phone number and ID card for an appointment, working on the AppointmentViewModel
 * owned by AppointmentInfoEditActivity. Confirm validates the three fields with toasts, trims them
 * and returns the model as "EXTRA_APPOINTMENT" with RESULT_OK. The calling form then rechecks its
 * own model object, which is the same one edited here. Back returns RESULT_CANCELED. Touching
 * outside the focused EditText hides the soft keyboard.
 */
package cn.fenrivo.blood.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.databinding.ActivityAppointmentIdentityInfoEditBinding;
import cn.fenrivo.blood.model.CreateAppointmentModel;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel;

public class AppointmentIdentityInfoEditActivity extends BaseActivity {
    private ActivityAppointmentIdentityInfoEditBinding binding;
    private AppointmentViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_appointment_identity_info_edit);
        binding.setHeaderBarViewModel(headerBarViewModel);
        initViewModel();
    }

    private void initViewModel() {
        // Precondition: AppointmentInfoEditActivity must still be open, since its view model is
        // used without a null check.
        AppointmentInfoEditActivity activity = appManager.getActivity(AppointmentInfoEditActivity.class);
        viewModel = activity.getViewModel();
        binding.setViewModel(viewModel);
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("预约信息");
        headerBarViewModel.setRightText("确认");
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
            @Override
            public void leftClickListener(View v) {
                AppointmentIdentityInfoEditActivity.this.setResult(RESULT_CANCELED);
                onBackPressed();
            }

            @Override
            public void rightClickListener(View v) {
                // The checks run as name, phone, then ID card, and stop at the first failure. Only
                // that field's toast appears, and nothing is returned.
                RegexCheckViewModel checkViewModel = new RegexCheckViewModel(gContext);
                CreateAppointmentModel model = viewModel.createAppointmentModel.get();
                if(!checkViewModel.checkUserNameWithToast(model.getName()))
                    return;
                if(!checkViewModel.checkPhoneWithToast(model.getPhoneNumber()))
                    return;
                if(!checkViewModel.checkUserIdcardWithToast(model.getIdentityCard()))
                    return;

                // 去除输入信息的前后空格
                model.setName(model.getName().trim());
                model.setPhoneNumber(model.getPhoneNumber().trim());
                model.setIdentityCard(model.getIdentityCard().trim());

                Intent intent = new Intent();
                intent.putExtra("EXTRA_APPOINTMENT", viewModel.createAppointmentModel.get());
                setResult(RESULT_OK, intent);
                onBackPressed();
            }
        });
    }


    @Override
    protected synchronized void onDestroy() {
        // Hiding the keyboard here stops it from staying up over the previous screen once this one
        // is gone.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (imm.isActive() && focus != null)
            imm.hideSoftInputFromWindow(focus.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only ACTION_DOWN can hide the keyboard. The down event is still dispatched normally, so
        // the touched view receives it. Other actions go to the window first and fall back to
        // onTouchEvent when the window does not handle them.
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
     * Returns true only when the focused view is an EditText and the touch lies strictly outside
     * its bounds in the window. For a field at (100,200) sized 300x80, a touch at (150,250) gives
     * false and one at (50,250) gives true. A touch exactly on an edge counts as outside.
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
