/*
 * Shows the paged list of supporters under the same wave header layout. The view model is taken
 * from transport data when a BloodScoreViewModel is there, otherwise a new one is made. Loading is
 * started in onCreate. The model's success and fail messages then drive the footer text and
 * whether more pages may load. onDestroy resets the popup flag and empties supporterList on the
 * model, which may be shared with BloodFootmarkActivity.
 */
package cn.fenrivo.blood.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.fenrivo.blood.ActivityBloodFootmarkSupporterBinding;
import cn.fenrivo.blood.FootmarkHeadBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.viewmodel.BloodScoreViewModel;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.widget.loadmorerecyclerview.DividerItemDecoration;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;
import cn.fenrivo.widget.view.WaveView;

public class BloodFootmarkSupporterActivity extends BaseActivity implements IactionListener<String> {


    private ActivityBloodFootmarkSupporterBinding binding;
    private FootmarkHeadBinding headBinding;
    private BloodScoreViewModel viewModel;
    private WaveView waveView;
    private LoadMoreRecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_blood_footmark_supporter);
        headBinding = DataBindingUtil.inflate(this.inflater, R.layout.control_blood_footmark, null, true);
        initViewModel();
        initView();
        initData();
    }



    @Override
    protected void onStart() {
        super.onStart();
        this.viewModel.setActionListener(this);
    }

    private void initViewModel(){
        Object object = appContext.getTransportData();
        if(object!=null&&object instanceof BloodScoreViewModel){
            //如果有传数据过来，则使用传入的数据
            this.viewModel = (BloodScoreViewModel) appContext.getTransportData();
        }else {
            //如果本页面数据是一个单独页面，则重新加载数据
            this.viewModel = new BloodScoreViewModel(gContext);
        }
        // Both the page binding and the header binding get the same model, so the list and the
        // header show one source of data.
        binding.setViewModel(viewModel);
        binding.setHeaderBarViewModel(headerBarViewModel);
        headBinding.setViewModel(viewModel);
    }

    private void initView(){
        waveView = headBinding.batWave;
        recyclerView = binding.bloodFootmarkSupporterRv;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        recyclerView.addHeaderView(headBinding.getRoot());

    }

    /**
     * Requests the supporter page and then sets isShowNoSupport to true on the model, whether it
     * is shared or new.
     */
    private void initData(){
        this.viewModel.getBloodSupporterPage();
        this.viewModel.isShowNoSupport.set(true);
    }

    public void shareWxCicle(View v){
        viewModel.toShare();
    }


    @Override
    public void setHeaderBar() {
        this.headerBarViewModel.setBarTitle("献血足迹");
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
        // Because the model may outlive this screen, its flag and supporter list are reset here,
        // so the next visit starts from an empty list.
        viewModel.isShowNoSupport.set(false);
        viewModel.supporterList.clear();
        super.onDestroy();
    }

    @Override
    public void SuccessCallback(String o) {
        switch (o){
            case "get_blood_supporter_page_success":
                // UPDATESTYLE is static, so this value applies to every LoadMoreRecyclerView, not
                // just this one.
                LoadMoreRecyclerView.UPDATESTYLE = 1;
                recyclerView.setFooter("加载完成");
                recyclerView.refreshCompleted();
                recyclerView.setLoadMoreEnable(true);
                break;
            // The last page has been reached: the footer changes and load-more is turned off, so
            // no further page requests are triggered.
            case "get_blood_supporter_page_nomore":
                recyclerView.setFooter("没有更多了");
                recyclerView.refreshCompleted();
                recyclerView.setLoadMoreEnable(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void FailCallback(String result) {
        switch (result){
            // A failed page load turns load-more off; a failed share link is ignored, and unlisted
            // messages do nothing.
            case "get_blood_supporter_page_fail":
                recyclerView.setLoadMoreEnable(false);
                break;
            case "get_blood_share_link_fail":
                break;
        }
    }

    public BloodScoreViewModel getBloodScoreViewModel(){
        return this.viewModel;
    }
}
