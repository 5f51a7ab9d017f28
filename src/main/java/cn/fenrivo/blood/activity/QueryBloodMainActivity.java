/*
 * Entry screen for blood queries: it lists the user's certified cities and links to adding a
 * certification, a city's donation history and the footprint screens. On creation it loads the
 * list with the user's name, unless the device is offline. In that case the no-internet layout is
 * shown, and its retry button loads and swaps the layouts back once a connection exists. The
 * footprint button in the header stays disabled until the certification list has loaded
 * successfully.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.databinding.ActivityMyCertificationsBinding;
import cn.fenrivo.blood.model.CertificationCityModel;
import cn.fenrivo.blood.model.InternetErrorModel;
import cn.fenrivo.blood.module.home.HomeActivity;
import cn.fenrivo.blood.viewmodel.BloodApproveViewModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;

/**
 * @Description: 献血查询总入口
 **/
public class QueryBloodMainActivity extends BaseActivity implements IactionListener<String> {

    // view
    private ActivityMyCertificationsBinding binding;
    // 已经认证的城市信息
    private BloodApproveViewModel viewModel;
    // 用户基本信息
    private UserViewModel userViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appManager.finishActivityToActivity(HomeActivity.class, QueryBloodMainActivity.class);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_certifications);
        initViewModel();
        initView();
        initInternetErrorView();
        // When offline, the method returns before initData. Loading then depends on the retry
        // listener set in initInternetErrorView.
        if (!(appContext.isNetworkConnected())) {
            visibleMianView(false);
            return;
        } else {
            initData();
        }
    }

    private void initData() {
        viewModel.getCertificationCities(userViewModel.userModel.userName);
    }

    private void initInternetErrorView() {
        InternetErrorModel model = new InternetErrorModel();
        // Retry reloads and shows the main layout only when connected. Otherwise it only shows the
        // not-connected notice.
        model.setClickListener((v) -> {
            if (appContext.isNetworkConnected()) {
                initData();
                visibleMianView(true);
            } else {
                appContext.displayNotConnectedNetwork();
            }
        });

        binding.setInternetErrorModel(model);
    }

    /**
     * Exactly one of the two containers is visible. Passing true shows idHasInternetLl, and
     * passing false shows idNoInternetLl.
     */
    private void visibleMianView(boolean isVisible) {
        binding.idHasInternetLl.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.idNoInternetLl.setVisibility(!isVisible ? View.VISIBLE : View.GONE);
    }

    private void initViewModel() {
        binding.setHeaderBarViewModel(headerBarViewModel);
        viewModel = new BloodApproveViewModel(gContext);
        binding.setViewModel(viewModel);
        userViewModel = new UserViewModel(gContext);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart rather than onCreate means this screen receives the callbacks
        // again each time it comes back to the front.
        viewModel.setActionListener(this);
    }

    private void initView() {
        // 设置线性布局
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(gContext));
    }

    public void onAddCertificationClick(View v) {
        appContext.startActivity(gContext, ChooseCertificationCityActivity.class, null);
    }

    public void onCertificationItemClick(View v) {
        // The row view's tag must hold a CertificationCityModel. It is stored on the model before
        // the history screen opens.
        viewModel.currentCertification = (CertificationCityModel) v.getTag();
        appContext.startActivity(gContext, QueryBloodHistoryActivity.class, null);
    }

    /**
     * Exposes this screen's model to other screens that look it up through appManager.
     */
    public BloodApproveViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void successCallback(String s) {
        // Enables the footprint button, which setHeaderBar starts disabled, once the list has
        // loaded.
        if (s.equals("get_certification_list_success")) {
            headerBarViewModel.setRightClickble(true);
        }
    }

    @Override
    public void failCallback(String result) {
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("认证列表")
                .setRightText("足迹图")
                .setRightClickble(false)
                .setOnClickListener(
                new HeaderBarViewModel.HeaderClickListener() {
                    @Override
                    public void leftClickListener(View v) {
                        QueryBloodMainActivity.this.onBackPressed();
                    }

                    @Override
                    public void rightClickListener(View v) {
                        SPUtils spUtils = new SPUtils(gContext, SPUtils.CACHE_ACCESSTOKEN_INFO);
                        // The show_footmark_cover flag is read from the access-token cache and
                        // defaults to true when missing. While it is true, the cover screen opens
                        // instead of the footprint screen.
                        boolean showFootmarkCover = (boolean) spUtils.get(gContext, "show_footmark_cover", true);
                        if (showFootmarkCover) {
                            appContext.startActivity(gContext, DonationFootmarkCoverActivity.class, null);
                        } else {
                            appContext.startActivity(gContext, DonationFootmarkActivity.class, null);
                        }
                    }
                });
    }
}
