/*
 * Collects a donor's name, ID card number, phone number and SMS code, checks each field as it is
 * typed, and submits a certification request through the view model owned by the host activity.
 * onCreateView inflates the binding and wires three view models: the activity's shared
 * BloodApproveViewModel, a fresh UserViewModel holding the form fields, and a RegexCheckViewModel
 * that tracks which fields are valid. Both the shared view model and the UserViewModel report back
 * to this fragment through successCallback and failCallback. Only two messages are acted on: a
 * success opens the result screen, and a "no record" failure opens the no-donation screen.
 */
package cn.fenrivo.blood.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.QueryBloodActivity;
import cn.fenrivo.blood.activity.QueryBloodNoDonationActivity;
import cn.fenrivo.blood.activity.QueryBloodResultActivity;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.databinding.FragmentQueryBloodPhoneBinding;
import cn.fenrivo.blood.viewmodel.BloodApproveViewModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel;
import cn.fenrivo.widget.picker.BloodQueryFaqPW;
import cn.fenrivo.widget.utils.ToastUtils;

public class QueryBloodPhoneApproveFragment extends BaseFragment implements IactionListener<String> {

    private BloodApproveViewModel viewModel;
    private UserViewModel userViewModel;
    private RegexCheckViewModel checkViewModel;
    /**
     * Starts as true and is flipped only by toggleAgreeState; the layout reads it through the
     * fragment object bound in initViewModel.
     */
    public ObservableBoolean obsAgreeState = new ObservableBoolean(true);
    private FragmentQueryBloodPhoneBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Counted on every view creation, so the event fires again if the view is destroyed and
        // rebuilt.
        UMengStatistics.addEventCount(gContext,"action_xjcx_sjhcx");
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_query_blood_phone,container,false);
        initViewModel();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart rather than initViewModel because the activity's view model is
        // shared: the serial-number fragment also registers itself in its own onStart, so
        // re-registering here points results back at this fragment each time it starts.
        viewModel.setActionListener(this);
    }

    /**
     * Needs binding to be inflated first, so it is called only from onCreateView after
     * DataBindingUtil.inflate.
     */
    private void initViewModel() {
        binding.setFragment(this);

        // BloodApproveViewModel shared by the host activity
        QueryBloodActivity activity = (QueryBloodActivity) getActivity();
        viewModel = activity.getViewModel();
        binding.setViewModel(viewModel);

        // UserViewModel
        userViewModel = new UserViewModel(gContext);
        // Results from the UserViewModel, such as sending the code, arrive in the same callbacks
        // as certification results; keys other than the two checked there are ignored.
        userViewModel.setActionListener(this);
        binding.setUserViewModel(userViewModel);

        // Regex check
        checkViewModel = new RegexCheckViewModel(gContext);
        // Links the checker to this fragment's UserViewModel, so the two must be created in this
        // order.
        checkViewModel.checkUserViewModelField(userViewModel);
        binding.setCheckViewModel(checkViewModel);
    }

    /**
     * Each of these text-change hooks re-runs its check on the whole current field text, not only
     * the edited part.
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

    /**
     * Sends a code only when isClickAllowed() returns true and the phone number has already
     * passed its check.
     */
    public void onVerifyBtnClick(View view) {
        if(DoubleClickUtils.isClickAllowed()) {
            // If the phone has not passed its check, the click does nothing and shows no message.
            if(checkViewModel.obsIsUserPhoneChecked.get()) userViewModel.sendVerifyCode();
        }
    }

    public void approveClick(View view) {
        // Counted before the double-click guard, so every tap is counted even when the guard
        // blocks the submission.
        UMengStatistics.addEventCount(gContext,"action_xjcx_sjhcx_cx");
        if(DoubleClickUtils.isClickAllowed()) viewModel.certificate2(userViewModel);
    }

    public void showFaq(View view) {
        BloodQueryFaqPW bloodQueryFaqPW = new BloodQueryFaqPW(getActivity(),viewModel);
        bloodQueryFaqPW.showPopWindow(binding.getRoot());
    }

    public void toggleAgreeState(View view) {
        obsAgreeState.set(!obsAgreeState.get());
    }

    @Override
    public void successCallback(String msg) {
        // The message is compared as a fixed key, and a null msg would throw NullPointerException
        // here; any other success message is ignored.
        if(msg.equals("certificate_success")) {
            ToastUtils.showToast(gContext,"认证成功",Toast.LENGTH_LONG);

            //重新获取用户信息
            userViewModel.getUserInfoDetail();
            // Starts the result screen with no extras, so that screen has to load its data itself.
            appContext.startActivity(gContext,QueryBloodResultActivity.class,null);
        }
    }

    @Override
    public void failCallback(String msg) {
        // Only this failure key is handled here; other failure messages produce no navigation from
        // this method.
        if(msg.equals("certificate_fail_no_record")) {
            UMengStatistics.addEventCount(gContext,"action_xjcx_sjhcx_cxbd");

            appContext.startActivity(gContext,QueryBloodNoDonationActivity.class,null);
        }
    }

    /**
     * Returns the instance created in initViewModel, which is null until onCreateView has run.
     */
    public UserViewModel getUserViewModel() {
        return userViewModel;
    }
}
