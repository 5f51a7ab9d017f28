/*
 * Shows the user's points history as a paged list. The first page is requested at creation and
 * each further page when the list asks to load more; the view model reports through
 * successCallback and failCallback with string codes, and each loaded page is appended to the
 * adapter. A "no more" code appends the final page and turns load-more off with an end footer, and
 * a failure before anything has loaded swaps the list for the empty view.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import cn.fenrivo.blood.ActivityIntegralHistoryBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.adapter.IntegralHistoryAdapter;
import cn.fenrivo.blood.viewmodel.IntegralViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.widget.loadmorerecyclerview.DividerItemDecoration;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;

public class IntegralHistoryActivity extends BaseActivity implements IactionListener<String> {

    private ActivityIntegralHistoryBinding mBinding;
    private IntegralViewModel mViewModel;
    private TextView mEmptyView;
    private LoadMoreRecyclerView mRecyclerView;
    private IntegralHistoryAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_integral_history);
        mBinding.setHeaderBarViewModel(headerBarViewModel);
        initViewModel();
        initView();
        initData();
    }

    private void initViewModel() {
        mViewModel = new IntegralViewModel(gContext);
        // The listener is attached before initData sends the first request, so that request's
        // answer reaches this activity.
        mViewModel.setActionListener(this);
        mBinding.setViewModel(mViewModel);
    }

    private void initView() {
        mEmptyView = mBinding.emptyView;
        mRecyclerView = mBinding.recyclerView;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL_LIST));
        mRecyclerView.setLoadMoreListener(() -> {
            mViewModel.getIntegralHistory();
        });
        mAdapter = new IntegralHistoryAdapter(gContext);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        mViewModel.getIntegralHistory();
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel
                .setBarTitle("积分明细");
    }

    @Override
    public void successCallback(String s) {
        if (s.equals("get_integral_history_success")) {
            // The old count is taken before addData, so the insert notice starts at the first new
            // row, e.g. 20 rows plus a page of 10 notifies from 20.
            int preCount = mAdapter.getItemCount();
            mAdapter.addData(mViewModel.integralHistoryPage);
            mRecyclerView.notifyItemInserted(preCount);
            mRecyclerView.setLoadMoreEnable(true);
            // Empty footer while more pages may follow.
            mRecyclerView.setFooter("");
        } else if (s.equals("get_integral_history_no_more")) {

            int preCount = mAdapter.getItemCount();
            mAdapter.addData(mViewModel.integralHistoryPage);
            mRecyclerView.notifyItemInserted(preCount);
            mRecyclerView.setLoadMoreEnable(false);
            mRecyclerView.setFooter("没有更多了");
        }
    }

    @Override
    public void failCallback(String result) {
        if (result.equals("get_integral_history_fail")) {
            // Checks the view model's collected history, so a failing later page leaves loaded
            // rows on screen.
            if (mViewModel.integralHistory.size() == 0) {
                mRecyclerView.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
