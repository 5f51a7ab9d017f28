/*
 * Runs the phone-number verification step, using view models taken from two other screens found
 * through appManager.getActivity: the BloodApproveViewModel from ChooseCertificationCityActivity
 * and the UserViewModel from QueryBloodPhoneApproveActivity. Both of those activities must be
 * found when this screen is created. This screen registers as the approval view model's action
 * listener. The header's submit button is enabled only while the typed code passes
 * RegexCheckViewModel. Submitting calls certificate with the shared user view model, and the
 * outcome returns through successCallback or failCallback. A touch outside the focused EditText
 * hides the soft keyboard.
 */
package cn.fenrivo.blood.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.databinding.ActivityPhoneVerifyBinding;
import cn.fenrivo.blood.viewmodel.BloodApproveViewModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel;
import cn.fenrivo.widget.utils.ToastUtils;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;

public class PhoneVerifyActivity extends BaseActivity implements IactionListener<String> {
    private ActivityPhoneVerifyBinding binding;
    private BloodApproveViewModel viewModel;
    private UserViewModel userViewModel;
    private RegexCheckViewModel checkViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_verify);

        initViewModel();
    }

    private void initViewModel() {
        binding.setHeaderBarViewModel(headerBarViewModel);
        binding.setActivity(this);
        ChooseCertificationCityActivity chooseCityActivity = appManager.getActivity(ChooseCertificationCityActivity.class);
        viewModel = chooseCityActivity.getViewModel();
        // Routes the shared approval view model's results to successCallback and failCallback on
        // this screen.
        viewModel.setActionListener(this);

        QueryBloodPhoneApproveActivity queryBloodPhoneApproveActivity = appManager.getActivity(QueryBloodPhoneApproveActivity.class);
        userViewModel = queryBloodPhoneApproveActivity.getUserViewModel();
        binding.setUserViewModel(userViewModel);

        // The checker is created here rather than shared, and it is given the user view model
        // before any edit reaches afterVerifyCodeChanged.
        checkViewModel = new RegexCheckViewModel(gContext);
        checkViewModel.checkUserViewModelField(userViewModel);
    }


    /**
     * Reruns checkVerify on each edit and copies obsIsVerifyChecked onto the header's right
     * button, so deleting characters from a valid code disables submit again.
     */
    public synchronized void afterVerifyCodeChanged(Editable editable) {
        checkViewModel.checkVerify(editable.toString());
        if (checkViewModel.obsIsVerifyChecked.get()) {
            headerBarViewModel.setRightClickble(true);
        }else {
            headerBarViewModel.setRightClickble(false);
        }
    }

    /**
     * Opens an action sheet with a single option; choosing it starts
     * QueryBloodSerialApproveActivity and finishes this screen, so the user switches to verifying
     * by serial code instead of going back to it.
     */
    public void onProblemTextClick(View v) {
        AlertView alertView = new AlertView("献血证上的献血编码", null, "取消", null, new String[]{"献血码认证"}, this,
                AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position 0 is the only entry in the options array; any other position leaves the
                // sheet without effect.
                if (position == 0) {
                    appContext.startActivity(gContext, QueryBloodSerialApproveActivity.class, null);
                    finish();
                }
            }
        }).setCancelable(true);
        alertView.show();
    }


    @Override
    public void successCallback(String s) {
        // s must be non-null. On success the screen refreshes user details, passes
        // QueryBloodMainActivity and this class to appManager.finishActivityToActivity, and then
        // closes itself through onBackPressed.
        if (s.equals("certificate_success")) {
            ToastUtils.showToast(gContext, "认证成功", Toast.LENGTH_LONG);
            userViewModel.getUserInfoDetail();
            appManager.finishActivityToActivity(QueryBloodMainActivity.class, PhoneVerifyActivity.class);
            onBackPressed();
        }
    }

    @Override
    public void failCallback(String result) {
        // Only the "certificate_fail" result shows a toast; any other failure string is ignored.
        if (result.equals("certificate_fail")) {
            ToastUtils.showToast(gContext, "认证不通过", Toast.LENGTH_LONG);
        }
    }

    @Override
    public void setHeaderBar() {
        // Submit starts disabled and becomes clickable only through afterVerifyCodeChanged.
        headerBarViewModel
                .setBarTitle("手机认证")
                .setRightText("提交")
                .setRightClickble(false)
                .setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
                    @Override
                    public void leftClickListener(View v) {
                        onBackPressed();
                    }

                    @Override
                    public void rightClickListener(View v) {
                        // Submits only when isClickAllowed returns true.
                        if (DoubleClickUtils.isClickAllowed()) {
                            // The result does not come back from this call; it arrives in
                            // successCallback or failCallback because this screen is the view
                            // model's listener.
                            viewModel.certificate(userViewModel);
                        }

                    }
                });
    }

    /**
     * Returns the instance borrowed from ChooseCertificationCityActivity, not one created by this
     * screen.
     */
    public BloodApproveViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN the keyboard is hidden before normal dispatch. Other actions go straight
        // to the window and then fall back to onTouchEvent, which matches the default Activity
        // flow apart from the onUserInteraction call on touch down.
        boolean r;
        // 触摸事件处理
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // 软键盘隐藏
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here because isShouldHideInput returns false for null.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            r = super.dispatchTouchEvent(ev);
        } else {
            r = getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
        }
        return r;
    }

    /**
     * 判定是否需要隐藏
     */
    public boolean isShouldHideInput(View v, MotionEvent ev) {
        // The comparisons are strict, so a touch exactly on an edge counts as outside. For an
        // EditText at (100,200) that is 300 by 80, the box spans x 100 to 400 and y 200 to 280. A
        // touch at (250,240) returns false, while a touch at (250,300) returns true. If the
        // focused view is not an EditText, the result is false.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

}
