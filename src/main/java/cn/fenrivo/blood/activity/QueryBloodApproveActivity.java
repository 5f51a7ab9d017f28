/*
 * Runs the donor certification form. Name, ID card, phone and verification code fields are
 * rechecked by RegexCheckViewModel on every edit, a city grid sets the city to certify, and a
 * button submits the certification. Unlike PhoneVerifyActivity, this screen creates its own
 * BloodApproveViewModel and UserViewModel and listens to both; other screens reach the approval
 * view model through getViewModel. The grid's "更多..." entry opens ChooseCityActivity for a result,
 * and a returned "location" switches the city. Success opens QueryBloodMainActivity and finishes
 * this form. A touch outside the focused EditText hides the keyboard.
 */
package cn.fenrivo.blood.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.databinding.ActivityDonorCertificationBinding;
import cn.fenrivo.blood.model.ChooseCityModel;
import cn.fenrivo.blood.viewmodel.BloodApproveViewModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.ToastUtils;

public class QueryBloodApproveActivity extends BaseActivity implements IactionListener<String> {

    /**
     * Used both as the request code and as the "STATE" extra, and onActivityResult matches the
     * same value.
     */
    private static final int REQUEST_CODE_CHOOSE_CITY = 101;
    private ActivityDonorCertificationBinding binding;
    private BloodApproveViewModel viewModel;
    private UserViewModel userViewModel;
    private RegexCheckViewModel checkViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_donor_certification);

        initViewModel();

        initData();
    }

    private void initViewModel() {
        binding.setHeaderBarViewModel(headerBarViewModel);
        binding.setActivity(this);

        viewModel = new BloodApproveViewModel(gContext);
        viewModel.setActionListener(this);
        binding.setViewModel(viewModel);

        userViewModel = new UserViewModel(gContext);
        // The user view model reports to this screen too, so its results also arrive in
        // successCallback and failCallback.
        userViewModel.setActionListener(this);
        binding.setUserViewModel(userViewModel);

        checkViewModel = new RegexCheckViewModel(gContext);
        checkViewModel.checkUserViewModelField(userViewModel);
        // The layout receives the checker itself, so it can read each field's check flags
        // directly.
        binding.setCheckViewModel(checkViewModel);
    }

    /**
     * Each field handler revalidates the whole current text on every change, not just the inserted
     * characters.
     */
    public synchronized void onTextChangedOfUserName(CharSequence s, int start, int before, int count) {
        checkViewModel.checkUserName(s.toString());
    }

    public synchronized void onTextChangedOfUserIdcard(CharSequence s, int start, int before, int count) {
        checkViewModel.checkUserIdcard(s.toString());
    }

    public synchronized void onTextChangedOfUserPhone(CharSequence s, int start, int before, int count) {
        checkViewModel.checkPhone(s.toString());
    }
    public synchronized void onTextChangedOfVerify(CharSequence s, int start, int before, int count) {
        checkViewModel.checkVerify(s.toString());
    }


    public synchronized void itemGridClick(View view) {
        // The clicked view's tag must hold a ChooseCityModel with a non-null city; the "更多..."
        // entry leads to the city picker instead of a switch.
        ChooseCityModel chooseCityModel = (ChooseCityModel) view.getTag();
        if (chooseCityModel.city.equals("更多...")) {
            onMoreCitiesClick();
        } else {
            // A city that is already certified is not switched to; only a toast is shown.
            if (chooseCityModel.getCertified()) {
                ToastUtils.showToast(gContext, "已认证该城市", Toast.LENGTH_LONG);
            } else {
                viewModel.switchCity(chooseCityModel.city);
            }
        }
    }

    private void initData() {
        viewModel.getOpenedCertificationCities();
    }

    // 更多城市
    private void onMoreCitiesClick() {
        Bundle bun = new Bundle();
        bun.putInt("STATE", REQUEST_CODE_CHOOSE_CITY);
        startActivityForResult(ChooseCityActivity.class, REQUEST_CODE_CHOOSE_CITY, bun);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code, or without RESULT_OK, leave the current city
        // unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE_CITY && resultCode == RESULT_OK) {
            String newCity = data.getStringExtra("location");
            // An empty location is ignored, so the current city stays selected.
            if (StringUtils.isEmpty(newCity)) return;
            viewModel.switchCity(newCity);
        }
    }

    public void sendVerifyClick(View v) {
        // A code is requested only when isClickAllowed returns true and the phone number has
        // passed its check.
        if (DoubleClickUtils.isClickAllowed() && checkViewModel.obsIsUserPhoneChecked.get()) {
            userViewModel.sendVerifyCode();
        }
    }

    public void onCertificateBtnClick(View v) {
        if (DoubleClickUtils.isClickAllowed()) {
            // The outcome arrives in successCallback, because this screen is the approval view
            // model's listener.
            viewModel.certificate(userViewModel);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The same hide-keyboard dispatch as in PhoneVerifyActivity: only ACTION_DOWN checks the
        // focused EditText, and other actions go to the window first and then to onTouchEvent.
        boolean r;
        // 触摸事件处理
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // 软键盘隐藏
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null because isShouldHideInput rejects null.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            r = super.dispatchTouchEvent(ev);
        } else {
            r = getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
        }
        return r;
    }

    @Override
    public void successCallback(String s) {
        if (s.equals("certificate_success")) {
            ToastUtils.showToast(gContext, "认证成功", Toast.LENGTH_LONG);
            // Finishing after starting the main screen keeps the completed form out of the back
            // stack.
            appContext.startActivity(gContext, QueryBloodMainActivity.class, null);
            finish();
        }
    }

    @Override
    public void failCallback(String result) {

    }

    /**
     * 判定是否需要隐藏
     */
    public boolean isShouldHideInput(View v, MotionEvent ev) {
        // Strict edge comparisons: a touch exactly on the EditText's border counts as outside, so
        // the keyboard is hidden.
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

    @Override
    public void setHeaderBar() {
        // The title comes from the default_location_string resource rather than a fixed string.
        headerBarViewModel.setBarTitle(res.getString(R.string.default_location_string));
    }

    public BloodApproveViewModel getViewModel() {
        return  viewModel;
    }
}
