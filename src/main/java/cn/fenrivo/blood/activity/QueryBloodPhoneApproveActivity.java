/*
 * Phone-and-ID certification form. It reuses the BloodApproveViewModel of the city-selection
 * screen and validates each edited field through a RegexCheckViewModel. It sends a verification
 * code only after the phone number passes its check, then certifies with the user's entered data.
 * Both models report back to this activity, and on certificate_success it refreshes the user info
 * and opens QueryBloodMainActivity. It also hides the soft keyboard when a touch lands outside the
 * focused input field.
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
import cn.fenrivo.blood.databinding.ActivityPhoneCertificationBinding;
import cn.fenrivo.blood.viewmodel.BloodApproveViewModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel;
import cn.fenrivo.widget.utils.ToastUtils;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;

public class QueryBloodPhoneApproveActivity extends BaseActivity implements IactionListener<String> {

    private ActivityPhoneCertificationBinding binding;
    private UserViewModel userViewModel;
    private BloodApproveViewModel viewModel;
    private RegexCheckViewModel checkViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_certification);
        initViewModel();
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewModel.setActionListener(this);
    }

    private void initViewModel() {
        binding.setHeaderBarViewModel(headerBarViewModel);
        binding.setActivity(this);
        /**
         * viewModel 来自选择城市页面
         */
        ChooseCertificationCityActivity chooseCityActivity = appManager.getActivity(ChooseCertificationCityActivity.class);
        // ChooseCertificationCityActivity must still be open, because getViewModel is called on
        // the lookup result with no null check.
        viewModel = chooseCityActivity.getViewModel();
        binding.setViewModel(viewModel);

        userViewModel = new UserViewModel(gContext);
        // userViewModel and viewModel both use this activity as their listener, so their results
        // all arrive in successCallback and failCallback.
        userViewModel.setActionListener(this);
        binding.setUserViewModel(userViewModel);

        // The checker is linked to userViewModel and bound to the layout. The afterXChanged
        // methods below feed it each edited text.
        checkViewModel = new RegexCheckViewModel(gContext);
        checkViewModel.checkUserViewModelField(userViewModel);
        binding.setCheckViewModel(checkViewModel);
    }

    /**
     * Called after each edit of the name field, so the check state always reflects the current
     * text.
     */
    public synchronized void afterUserNameChanged(Editable editable) {
        checkViewModel.checkUserName(editable.toString());
    }

    public synchronized void afterUserIdCardChanged(Editable editable) {
        checkViewModel.checkUserIdcard(editable.toString());
    }

    public synchronized void afterUserPhoneChanged(Editable editable) {
        checkViewModel.checkPhone(editable.toString());
    }

    public synchronized void afterVerifyCodeChanged(Editable editable) {
        checkViewModel.checkVerify(editable.toString());
    }

    public void onVerifyBtnClick(View v) {
        // DoubleClickUtils drops rapid repeat taps. After that, a code is sent only when
        // obsIsUserPhoneChecked is already true.
        if (!DoubleClickUtils.isClickAllowed()) {
            return;
        }
        // 表示验证过
        if (checkViewModel.obsIsUserPhoneChecked.get()) {
            userViewModel.sendVerifyCode();
        }
    }

    public void approveClick(View view) {
        // Certifies using the values held in userViewModel. Success comes back as
        // certificate_success.
        viewModel.certificate(userViewModel);
    }

    public void onProblemTextClick(View v) {
        AlertView alertView = new AlertView("献血证上的献血编码", null, "取消",
                null, new String[]{"献血码认证"},
                this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // The action sheet has one item, so index 0 is the only choice that opens
                // serial-number certification. Cancelling does nothing.
                if (position == 0) {
                    appContext.startActivity(gContext, QueryBloodSerialApproveActivity.class, null);
                }
            }
        }).setCancelable(true);
        alertView.show();
    }

    @Override
    public void successCallback(String s) {
        // User info is fetched again so that the newly certified state can be picked up before
        // QueryBloodMainActivity opens.
        if (s.equals("certificate_success")) {
            ToastUtils.showToast(gContext, "认证成功", Toast.LENGTH_LONG);
            // 重新获取用户信息
            userViewModel.getUserInfoDetail();
            appContext.startActivity(gContext, QueryBloodMainActivity.class, null);
        }
    }

    @Override
    public void failCallback(String result) {

    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("手机认证");
    }

    public UserViewModel getUserViewModel() {
        return userViewModel;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN, the keyboard is hidden if the touch falls outside the focused EditText.
        // The event is then dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v
                            .getWindowToken(), 0);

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

    /**
     * Example: an EditText at (100,200) that is 300×50 has the bounds left 100, right 400, top 200
     * and bottom 250. A touch at (150,220) returns false, while a touch at (150,300) returns true.
     * A focus that is not an EditText returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside and
            // hides the keyboard.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
