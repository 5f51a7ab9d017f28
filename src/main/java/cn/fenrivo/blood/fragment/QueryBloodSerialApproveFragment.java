/*
 * Certifies a donor from name, ID card number and donation serial number, using the view model
 * owned by the host QueryBloodActivity for both the request and the serial-number check. Name and
 * ID card are checked by a RegexCheckViewModel linked to a fresh UserViewModel, while the serial
 * number's result is written straight onto the shared view model. In onStart the fragment
 * registers itself as the shared view model's listener. A success message refetches user info and
 * opens the result screen, and a "no record" failure opens the no-donation screen.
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
import cn.fenrivo.blood.databinding.FragmentQueryBloodSerialBinding;
import cn.fenrivo.blood.model.base.RegexModel;
import cn.fenrivo.blood.viewmodel.BloodApproveViewModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel;
import cn.fenrivo.widget.picker.BloodQueryFaqPW;
import cn.fenrivo.widget.utils.ToastUtils;

public class QueryBloodSerialApproveFragment extends BaseFragment implements IactionListener<String> {

    private BloodApproveViewModel viewModel;
    private FragmentQueryBloodSerialBinding binding;
    private UserViewModel userViewModel;
    private RegexCheckViewModel checkViewModel;
    /**
     * Starts as true and is changed only by toggleAgreeState; the layout reads it through the
     * bound fragment.
     */
    public ObservableBoolean obsAgreeState = new ObservableBoolean(true);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Counted every time the view is created, including rebuilds after the view is destroyed.
        UMengStatistics.addEventCount(gContext,"action_xjcx_xxmcx");
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_query_blood_serial,container,false);

        initViewModel();

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-registering on each start routes the shared view model's results to this fragment,
        // since the phone fragment registers itself on the same activity model in the same way.
        viewModel.setActionListener(this);
    }

    private void initViewModel() {
        binding.setFragment(this);

        // BloodApproveViewModel shared by the host activity
        QueryBloodActivity activity = (QueryBloodActivity) getActivity();
        viewModel = activity.getViewModel();
        binding.setViewModel(viewModel);

        // UserViewModel
        userViewModel = new UserViewModel(gContext);
        userViewModel.setActionListener(this);
        binding.setUserViewModel(userViewModel);

        // Regex check
        checkViewModel = new RegexCheckViewModel(gContext);
        // The checker is tied to this fragment's UserViewModel, so the UserViewModel must be
        // created first.
        checkViewModel.checkUserViewModelField(userViewModel);
        binding.setCheckViewModel(checkViewModel);
    }

    public synchronized void afterUserNameChanged(Editable editable) {
        checkViewModel.checkUserName(editable.toString());
    }

    public synchronized void afterUserIdCardChanged(Editable editable) {
        checkViewModel.checkUserIdcard(editable.toString());
    }

    public synchronized void afterSerialNumberChanged(Editable editable) {
        // The pass or fail flag is stored on the activity-owned view model, not on checkViewModel,
        // so it stays on the shared model for as long as the activity keeps it.
        viewModel.isDonationSerialChecked.set(RegexModel.checkText(editable.toString(),RegexModel.REG_DONATION_SERIAL));
    }

    public void approveClick(View view) {
        // Counted before the double-click guard, so taps blocked by the guard are still counted.
        UMengStatistics.addEventCount(gContext,"action_xjcx_xxmcx_cx");
        // Certifies only when isClickAllowed() returns true.
        if(DoubleClickUtils.isClickAllowed()) viewModel.certificateBySerial2(userViewModel);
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
        // A null msg would throw NullPointerException; success messages other than this key are
        // ignored.
        if(msg.equals("certificate_success")) {
            ToastUtils.showToast(gContext,"认证成功",Toast.LENGTH_LONG);

            //重新获取用户信息
            userViewModel.getUserInfoDetail();
            appContext.startActivity(gContext,QueryBloodResultActivity.class,null);
        }
    }

    @Override
    public void failCallback(String msg) {
        // Only the "no record" failure leads anywhere; other failure keys are dropped without
        // feedback.
        if(msg.equals("certificate_fail_no_record")) {
            UMengStatistics.addEventCount(gContext,"action_xjcx_xxmcx_cxbd");
            appContext.startActivity(gContext,QueryBloodNoDonationActivity.class,null);
        }
    }
}
