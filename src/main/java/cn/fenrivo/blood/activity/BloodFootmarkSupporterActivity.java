/*
 * Shows the paged list of supporters below the same wave header as the footprint page. It reuses
 * the BloodScoreViewModel published as appContext transport data, or creates a new one when none
 * is there. So the supporters already loaded by another page appear without a new request. Pages
 * load on first show and whenever the list asks for more. The success and failure callbacks switch
 * load-more on or off and copy the model's footer text to the list.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.fenrivo.blood.ActivityBloodFootmarkSupporterBinding;
import cn.fenrivo.blood.FootmarkHeadBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.viewmodel.BloodScoreViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.widget.loadmorerecyclerview.DividerItemDecoration;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;
import cn.fenrivo.widget.view.WaveView;

public class BloodFootmarkSupporterActivity extends BaseActivity implements IactionListener<String> {
    private ActivityBloodFootmarkSupporterBinding binding;
    private FootmarkHeadBinding headBinding;
    private BloodScoreViewModel viewModel;
    private LoadMoreRecyclerView recyclerView;
    private WaveView waveView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_blood_footmark_supporter);
        headBinding = DataBindingUtil.inflate(inflater, R.layout.control_blood_footmark, null, true);
        initViewModel();
        initView();
        initData();

    }

    @Override
    protected void onStart() {
        super.onStart();
        viewModel.setActionListener(this);
    }

    private void initViewModel() {
        Object object = appContext.getTransportData();
        // Reuse needs a BloodScoreViewModel as the transport data; anything else, including null,
        // gets a fresh model with an empty list.
        if (object != null && object instanceof BloodScoreViewModel) {
            viewModel = (BloodScoreViewModel) appContext.getTransportData();
        } else {
            viewModel = new BloodScoreViewModel(gContext);
        }
        binding.setViewModel(viewModel);
        binding.setHeaderBarViewModel(headerBarViewModel);
        headBinding.setViewModel(viewModel);
    }

    private void initView() {
        waveView = headBinding.batWave;
        recyclerView = binding.bloodFootmarkSupporterRv;

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.addHeaderView(headBinding.getRoot());
        // Each load-more event asks the model for the next page, and the result comes back through
        // successCallback or failCallback.
        recyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.getBloodSupporterPage();
            }
        });
    }

    private void initData() {
        // An empty list means nothing has been fetched yet, so the first page is requested. A
        // reused list only needs its stored footer text shown again.
        if (viewModel.supporterList.size() <= 0) {
            viewModel.getBloodSupporterPage();
        } else {
            recyclerView.setFooter(viewModel.footText);
        }
        // The flag stays true while this page exists and goes back to false in onDestroy.
        viewModel.isShowNoSupport.set(true);
    }

    public void shareWxCicle(View v) {
        viewModel.toShare();
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("献血足迹");
    }

    @Override
    protected void onResume() {
        super.onResume();
        waveView.startWaveLine();
    }

    @Override
    public void onPause() {
        super.onPause();
        waveView.stopWaveLine();
    }

    @Override
    protected void onDestroy() {
        viewModel.isShowNoSupport.set(false);
        super.onDestroy();
    }

    @Override
    public void successCallback(String o) {
        switch (o) {
            // A new page was added: the list inserts the rows, ends the loading state and allows
            // further loads.
            case "get_blood_supporter_page_success":
                recyclerView.setUpdateState(LoadMoreRecyclerView.LoadMoreRVUpdateState.UPDATE_INSERT);
                recyclerView.refreshCompleted();
                recyclerView.setLoadMoreEnable(true);
                break;
            // The last page was reached, so loading ends and further loads are turned off.
            case "get_blood_supporter_page_nomore":
                recyclerView.refreshCompleted();
                recyclerView.setLoadMoreEnable(false);
                break;
            default:
                break;
        }
        // Runs after every success message, known or not, so the footer always follows the model's
        // current text.
        recyclerView.setFooter(viewModel.footText);
    }

    @Override
    public void failCallback(String result) {
        switch (result) {
            case "get_blood_supporter_page_fail":
                // A failed page turns load-more off, so the list stops asking again. A failed
                // share link changes nothing here.
                recyclerView.setLoadMoreEnable(false);
                break;
            case "get_blood_share_link_fail":
                break;
            default:
        }
    }

    public BloodScoreViewModel getBloodScoreViewModel() {
        return viewModel;
    }

}
