/*
 * Cover page for the footprint view. Opening it stores show_footmark_cover as false in the SPUtils
 * store named by CACHE_ACCESSTOKEN_INFO, then binds a fresh BloodApproveViewModel and requests the
 * footmarks. No action listener is set, so the request's callbacks are not handled here. Tapping
 * through opens DonationFootmarkActivity and finishes this page.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.databinding.ActivityFootmarkCoverBinding;
import cn.fenrivo.blood.viewmodel.BloodApproveViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

/**
 * 我的献血足迹图封页
 */
public class DonationFootmarkCoverActivity extends BaseActivity{

    /** data-binding */
    private ActivityFootmarkCoverBinding binding;
    /** viewModel  */
    private BloodApproveViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_footmark_cover);
        //设置我的足迹图封页不显示
        updateFootmarkCoverStatus();
        //初始化viewModel
        initViewModel();
        //初始化数据
        initData();
    }

    /**
     * 更新我的足迹图封页显示状态
     */
    private void updateFootmarkCoverStatus() {
        // Runs on every creation, before the view model or data are set up.
        SPUtils sp = new SPUtils(gContext, SPUtils.CACHE_ACCESSTOKEN_INFO);
        sp.put(gContext, "show_footmark_cover", false);
    }

    /**
     * 初始化viewModel
     */
    private void initViewModel() {
        binding.setHeaderBarViewModel(headerBarViewModel);
        //创建viewModel
        viewModel = new BloodApproveViewModel(gContext);
        //设置viewModel
        binding.setViewModel(viewModel);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //获取我的足迹图
        viewModel.getDonationFootmarks();
    }

    @Override
    public void setHeaderBar() {
        // White bar with a cross on the left that goes back and a share icon on the right whose
        // click does nothing.
        headerBarViewModel.setBarTitle("足迹图")
                .setBackColorResourceId(R.color.white)
                .setLeftImgResourceId(R.drawable.ic_cross)
                .setRightDrawableId(R.drawable.ic_share)
                .setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
                    @Override
                    public void leftClickListener(View v) {
                        onBackPressed();
                    }

                    @Override
                    public void rightClickListener(View v) {
                    }
                });
    }

    /**
     * 点击查看足迹图
     * @param v
     */
    public void toFootmarkActivity(View v){
        // Starts the list page with no extras, then finishes, so going back from it skips this
        // cover.
        appContext.startActivity(gContext,DonationFootmarkActivity.class,null);
        finish();
    }
}
