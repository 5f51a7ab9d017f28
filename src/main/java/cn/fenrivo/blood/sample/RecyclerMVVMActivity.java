/*
 * Binds a RecyclerTestViewModel to a layout holding a SwipeRefreshLayout and a
 * LoadMoreRecyclerView, then wires pull-to-refresh and load-more to the view model. Both listeners
 * post a delayed runnable, 3000 ms for refresh and 2000 ms for load more. The runnable then asks
 * the view model for the newest or more data and calls refreshCompleted on the list.
 */
package cn.fenrivo.blood.sample;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.RecyclerActivityBinding;
import cn.fenrivo.blood.viewmodel.RecyclerTestViewModel;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;

public class RecyclerMVVMActivity extends Activity {

    private LoadMoreRecyclerView mRecyclerView;

    private SwipeRefreshLayout swipeRefreshLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is final so the anonymous listeners below can capture it.
        final RecyclerTestViewModel mViewModel = new RecyclerTestViewModel(this);
        // DataBindingUtil sets the content view and returns the generated binding, whose fields
        // give the views without findViewById.
        RecyclerActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.sample_recycler_layout);
        binding.setViewModel(mViewModel);

        mRecyclerView = binding.sampleRecyclerList;
        swipeRefreshLayout = binding.sampleRefreshLayout;

        // The list needs a layout manager before it can place any items.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        TextView tv = new TextView(this);
        tv.setText("aafsdafs");
        // The header view is added once, above the data rows.
        mRecyclerView.addHeaderView(tv);
        // These four colors cycle in the pull-to-refresh spinner.
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The spinner is stopped first, then the data is refreshed.
                        swipeRefreshLayout.setRefreshing(false);

                        mViewModel.getNewestData();
                        mRecyclerView.refreshCompleted();

                    }
                }, 3000);
            }
        });

        mRecyclerView.setLoadMoreEnable(true);
        mRecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A runnable posted on the RecyclerView runs on the UI thread, so it can touch the
                // view model and the list directly.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mViewModel.getMoreData();
                        mRecyclerView.refreshCompleted();

                    }
                }, 2000);
            }
        });

    }
}
