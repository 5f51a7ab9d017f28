/*
 * Shows the user's blood-donation footprint list with a header view that shares the same view
 * model. onCreate binds the layout, creates a fresh BloodApproveViewModel, sets up the list and
 * starts the footmark request. The action listener is attached in onStart, so the result reaches
 * this page only if it arrives after onStart has run. Success shows the list; failure hides it and
 * shows the no-data tip.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.databinding.ActivityDonationFootmarkBinding;
import cn.fenrivo.blood.databinding.HeaderDonationFootmarkBinding;
import cn.fenrivo.blood.viewmodel.BloodApproveViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;

/**
 * 个人的献血足迹图
 */
public class DonationFootmarkActivity extends BaseActivity implements IactionListener<String> {

    /** data-binding */
    private ActivityDonationFootmarkBinding binding;
    /** viewModel  */
    private BloodApproveViewModel viewModel;
    /** recyclerView  */
    private LoadMoreRecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_donation_footmark);
        //初始化viewModel
        initViewModel();
        //初始化View
        initView();
        //获取我的献血足迹列表
        viewModel.getDonationFootmarks();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //设置监听
        viewModel.setActionListener(this);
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
     * 初始化View
     */
    private void initView() {
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(gContext));
        // Inflated with the RecyclerView as parent for layout parameters but not attached, because
        // addHeaderView attaches it.
        HeaderDonationFootmarkBinding headerBinding = DataBindingUtil.inflate(inflater, R.layout.header_donation_footmark,recyclerView,false);
        headerBinding.setViewModel(viewModel);
        //添加header
        recyclerView.addHeaderView(headerBinding.getRoot());
        //没有更多页面，设置footer为空
        recyclerView.setFooter("");
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("足迹图");
    }

    @Override
    public void successCallback(String s) {
        // Comparing from the constant avoids an exception on a null string; other strings leave
        // the visibility unchanged.
        if ("get_footmark_success".equals(s)){
            recyclerView.setVisibility(View.VISIBLE);
            binding.idTipsListNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void failCallback(String result) {
        if ("get_footmark_fail".equals(result)){
            recyclerView.setVisibility(View.GONE);
            binding.idTipsListNoData.setVisibility(View.VISIBLE);
        }
    }
}
