/*
 * Shows the donation history for the user's station as a list below a header of donor info. From
 * the list the user can refresh it, open one donation's result, call the station or share a health
 * link. It borrows the BloodApproveViewModel of an open QueryBloodResultActivity when appManager
 * finds one, otherwise it creates its own, and it registers itself as that model's listener.
 * Requests are started on the model, and their outcomes return as string keys to successCallback
 * and failCallback. Those callbacks update the list allDonationHistoryList through
 * RecyclerViewNotifyUtils, or they show toasts and the share popup.
 */
package cn.fenrivo.blood.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.adapter.RecyclerItemAdapter;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.control.ShareBoardPopupWindow;
import cn.fenrivo.blood.databinding.ActivityDonationHistoryBinding;
import cn.fenrivo.blood.databinding.HeaderDonationHistoryBinding;
import cn.fenrivo.blood.model.BloodHistoryModel;
import cn.fenrivo.blood.viewmodel.BloodApproveViewModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.blood_platform_widget.model.ShareModel;
import cn.fenrivo.widget.recyclerview_super.HeaderAndFooterRecyclerViewAdapter;
import cn.fenrivo.widget.recyclerview_super.RecyclerViewNotifyUtils;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 单次献血历史
 */
public class QueryBloodHistoryActivity extends BaseActivity implements IactionListener<String> {

    // 列表摘要
    private List<BloodHistoryModel.DonateModel> allDonationHistoryList = new ArrayList<>();
    // headerView
    private HeaderDonationHistoryBinding headerBinding;
    // 实体
    private ActivityDonationHistoryBinding binding;
    /**
     * Holds the donor info, history and share data. It may belong to another screen (see
     * initViewModel), so its visibility flags and history are reset here and its listener is
     * replaced.
     */
    private BloodApproveViewModel viewModel;
    // 用户信息
    private UserViewModel userViewModel;
    // 页面容器
    private RecyclerView recyclerView;
    // 适配器
    private HeaderAndFooterRecyclerViewAdapter adapter;
    // 管理器
    private RecyclerViewNotifyUtils recyclerViewNotifyUtils;
    // 分享
    private ShareBoardPopupWindow shareBoardPopupWindow;

    // 定位
    private View shareView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_donation_history);
        // The header is inflated against the root for its layout params but is not attached
        // (false), because initRecyclerView adds it to the adapter as a header view instead.
        headerBinding = DataBindingUtil.inflate(inflater, R.layout.header_donation_history, (ViewGroup) binding.getRoot(), false);

        // 设置城市
        binding.cityText.setText("你目前在" + appStates.accessTokenModel.city + "暂无献血记录");
        // Opens the appointment screen, then calls onBackPressed so this screen does not stay
        // beneath it.
        binding.toDonateBlood.setOnClickListener((v) -> {
            appContext.startActivity(gContext, AppointmentMainActivity.class, null);
            this.onBackPressed();
        });

        // The order matters. initViewModel binds headerBinding, which is inflated above.
        // initRecyclerView needs recyclerView from initViewId and adds the header. initData comes
        // last because its results are handled by recyclerViewNotifyUtils, which initRecyclerView
        // creates.
        initViewId();
        initViewModel();
        initRecyclerView();
        initData();
    }

    private void initViewId() {
        // 主体
        recyclerView = binding.recyclerView;
    }

    private void initViewModel() {
        // When an open QueryBloodResultActivity is found, its model is reused so both screens
        // share one set of data. Because of this, the flags below are reset and this screen takes
        // over as the model's listener.
        QueryBloodResultActivity queryBloodResultActivity = appManager.getActivity(QueryBloodResultActivity.class);
        if (queryBloodResultActivity == null) {
            viewModel = new BloodApproveViewModel(gContext);
        } else {
            viewModel = queryBloodResultActivity.getViewModel();
        }


        /**
         * 绑定头部的viewModel
         * 不能重复绑定头部的数据，因为来自同一个 {@link BloodApproveViewModel}
         * 而且在 {@link BloodApproveViewModel} 生命周期结束之前会一直存在
         * 所以这里需要手动对一些状态码进行重置：
         * 1. 基本信息
         * 2. 捐赠统计
         * 3. 捐赠历史
         */
        viewModel.donorInfoVisible.set(false);
        viewModel.donorDonationsVisible.set(false);
        viewModel.resetDonationHistoryData();

        // 绑定回调
        viewModel.setActionListener(this);
        userViewModel = new UserViewModel(gContext);

        headerBinding.setViewModel(viewModel);
        headerBinding.setUserViewModel(userViewModel);
        headerBinding.setAccessTokenModel(appStates.accessTokenModel);

        binding.setHeaderBarViewModel(headerBarViewModel);

        binding.setViewModel(viewModel);
    }

    private void initRecyclerView() {
        // The adapter gets the same list object that RecyclerViewNotifyUtils fills later, so the
        // rows follow the changes made to allDonationHistoryList.
        RecyclerItemAdapter innerAdapter = new RecyclerItemAdapter(gContext, allDonationHistoryList, R.layout.adapter_donation_history);
        innerAdapter.setActivity(this);
        adapter = new HeaderAndFooterRecyclerViewAdapter(innerAdapter);
        // 添加头部
        adapter.addHeaderView(headerBinding.getRoot());
        // 设置线性布局
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // 设置布局
        recyclerView.setLayoutManager(new LinearLayoutManager(gContext, LinearLayoutManager.VERTICAL, false));
        // 动画效果
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // 适配器
        recyclerView.setAdapter(adapter);

        // successCallback relies on this helper, so it must exist before initData starts any
        // request.
        recyclerViewNotifyUtils = new RecyclerViewNotifyUtils(this, adapter, recyclerView, null, null);

    }

    private void initData() {
        // Both requests report back through successCallback and failCallback. The history request
        // uses the stationId from the access token.
        viewModel.getDonorInfo();
        viewModel.getDonationHistory(appStates.accessTokenModel.stationId);
    }

    public synchronized void callStationClick(View view) {
        final String callNum = appStates.accessTokenModel.stationTel;
        if (!StringUtils.isEmpty(callNum)) {
            // Hyphens are stripped from the stored number, so "010-1234" becomes tel:0101234. The
            // call starts only if CALL_PHONE is already granted when the user confirms.
            appContext.displayDialog(mContext, null, "确认拨打电话？", "确定", "取消", v -> {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + callNum.replaceAll("-", "")));
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    mContext.startActivity(intent);
                }

            }, null);
        } else {
            ToastUtils.showToast(gContext, "该血站还没有录入电话", Toast.LENGTH_SHORT);
        }
    }

    /**
     * A refresh asks for records relative to the donationDate of the list's first entry. Its
     * result arrives as refresh_donation_history_success and is merged at the head of the list.
     */
    public synchronized void toRefreshClick(View view) {
        /**
         * 历史为空，直接加载
         */
        if (ObjectUtils.isEmpty(allDonationHistoryList)) {
            viewModel.getDonationHistory(appStates.accessTokenModel.stationId);
        } else {
            /**
             * 历史不为空，刷新接口
             */
            viewModel.getRefreshDonationHistory(appStates.accessTokenModel.stationId, allDonationHistoryList.get(0).donationDate);
        }
    }

    /**
     * Opens QueryBloodResultActivity for one donation and passes its donationSerial under the
     * bundle key state_donation_serial_string. Without a serial it only shows a toast.
     */
    public synchronized void toDetailClick(View view, BloodHistoryModel.DonateModel model) {
        if (model != null && !StringUtils.isEmpty(model.donationSerial)) {
            Bundle bun = new Bundle();
            bun.putString("state_donation_serial_string", model.donationSerial);
            appContext.startActivity(gContext, QueryBloodResultActivity.class, bun);
        } else {
            ToastUtils.showToast(gContext, "找不到献血序列号！", Toast.LENGTH_SHORT);
        }
    }

    /**
     * The tapped view's tag must hold the row's DonateModel. The view is kept in shareView because
     * the popup is shown later, anchored to it, once the link request succeeds. The popup is
     * created once and then reused.
     */
    public void onShowHealthClick(View v) {
        this.shareView = v;
        if (shareBoardPopupWindow == null) {
            shareBoardPopupWindow = new ShareBoardPopupWindow(this);
        }
        BloodHistoryModel.DonateModel model = (BloodHistoryModel.DonateModel) v.getTag();
        viewModel.getShareHealthyLink(model);
    }

    public void onDonationPointClick(View v) {
        BloodHistoryModel.DonateModel donateModel = (BloodHistoryModel.DonateModel) v.getTag();
        // Flips the row's observable isDetailVisible flag, for example from false to true, so the
        // views bound to it update.
        donateModel.isDetailVisible.set(!donateModel.isDetailVisible.get());
    }

    @Override
    public void successCallback(String s) {
        switch (s) {
            case "get_share_healthy_link_success":
                /**
                 * 获取分享连接成功, 再调用分享界面
                 */
                ShareModel shareModel = new ShareModel();
                shareModel.shareTitle = "血液情况";
                // With a healthIndex of 85 and a scoresPercent of 90%, the text reads
                // 健康指数85,击败90%的人.
                shareModel.shareContent = "健康指数" + viewModel.shareHealthyModel.healthIndex + ",击败" + viewModel.shareHealthyModel.scoresPercent + "的人";
                shareModel.shareImageUrl = AppConfig.APPICON;
                shareModel.shareUrl = viewModel.shareHealthyModel.url;
                shareBoardPopupWindow.setShareData(shareModel);
                // shareBoardPopupWindow is created in onShowHealthClick, which also starts the
                // link request, so on that path the popup exists by the time this case runs.
                shareBoardPopupWindow.showPopWindow(shareView);
                break;
            case "get_blood_history_success":
                // 第一次加载情况
                int visibility = binding.recyclerView.getVisibility();
                // The list may have been hidden in favour of pageNotAvailable. It is shown again
                // before the first page is filled.
                if (visibility == View.GONE) {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.pageNotAvailable.setVisibility(View.GONE);
                }
                // The page_success_first flag fills allDonationHistoryList from
                // bloodHistoryModel.donations.
                recyclerViewNotifyUtils.notifyByPageFlag("page_success_first",
                        allDonationHistoryList,
                        viewModel.bloodHistoryModel.donations,
                        null);
                break;
            case "refresh_donation_history_success":
                // The page_success_header flag merges refreshDonationHistoryList into the head of
                // the shared list.
                recyclerViewNotifyUtils.notifyByPageFlag("page_success_header",
                        allDonationHistoryList,
                        viewModel.refreshDonationHistoryList,
                        null);

                // 滚动到第一个
                recyclerView.postDelayed(() -> {
                    // The 300 ms delay lets the adapter apply the newly added head items before
                    // the list jumps to the top.
                    recyclerView.scrollToPosition(0);
                }, 300);
                break;
        }
    }

    @Override
    public void failCallback(String result) {
        switch (result) {
            case "get_share_healthy_link_fail":
                ToastUtils.showToast(gContext, "获取链接失败!", Toast.LENGTH_SHORT);
                break;
            case "get_blood_history_success":
                binding.recyclerView.setVisibility(View.GONE);
                binding.pageNotAvailable.setVisibility(View.VISIBLE);
                break;
            case "refresh_donation_history_fail":
                ToastUtils.showToast(gContext, "暂无更新的献血记录!", Toast.LENGTH_SHORT);
                break;
        }
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("献血历史");
    }

}
