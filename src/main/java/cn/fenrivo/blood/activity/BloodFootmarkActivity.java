/*
 * Shows the donation-footprint list page with a wave header placed above the RecyclerView rows. It
 * creates a BloodScoreViewModel and binds it to both the page and the header. It publishes the
 * model as appContext transport data so the supporter page and the tip-only info page reuse it,
 * and clears it on destroy. Data loads right away, and the record-success callback clears the list
 * footer.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.fenrivo.blood.ActivityBloodFootmarkBinding;
import cn.fenrivo.blood.FootmarkHeadBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.viewmodel.BloodScoreViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;
import cn.fenrivo.widget.view.WaveView;

/**
 * 献血足迹页
 */
public class BloodFootmarkActivity extends BaseActivity implements IactionListener<String> {

    private ActivityBloodFootmarkBinding binding;
    private FootmarkHeadBinding headBinding;
    private BloodScoreViewModel viewModel;
    private LoadMoreRecyclerView recyclerView;
    private WaveView waveView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_blood_footmark);
        // The header is inflated from its own layout so it can be added to the list as a header
        // view in initView.
        headBinding = DataBindingUtil.inflate(inflater, R.layout.control_blood_footmark, null, true);
        initViewModel();
        initView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is set again on each start so that callbacks return here after a page that
        // shares the model has taken them.
        viewModel.setActionListener(this);
    }

    public void toSupportAction(View v) {
        // The flag is set before either page opens. With zero or fewer supporters, the info page
        // opens in tip-only mode on the shared model and shows the no-supporter overlay. Otherwise
        // the supporter list opens.
        viewModel.isShowNoSupport.set(true);
        if (viewModel.supporterNum.get() <= 0) {
            Bundle bun = new Bundle();
            bun.putString("STATE", BloodFootMarkInfoActivity.IS_SUPPORT_OTHER_TIPS);
            appContext.startActivity(gContext, BloodFootMarkInfoActivity.class, bun);
        } else {
            appContext.startActivity(gContext, BloodFootmarkSupporterActivity.class, null);
        }
    }

    public void shareWxCicle(View v) {
        viewModel.toShare();
    }

    private void initViewModel() {
        viewModel = new BloodScoreViewModel(gContext);
        binding.setViewModel(viewModel);
        binding.setHeaderBarViewModel(headerBarViewModel);
        headBinding.setViewModel(viewModel);
        // The model must be published before either support page starts, because both read it from
        // transport data.
        appContext.setTransportData(viewModel);
    }

    private void initView() {
        waveView = headBinding.batWave;
        recyclerView = binding.bloodFootmarkRv;

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addHeaderView(headBinding.getRoot());

    }

    private void initData() {
        // All three requests start together; results arrive through the listener set in onStart.
        viewModel.getBloodAllRecord();
        viewModel.getSupporterNum();
        viewModel.getBloodShareLink();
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
        // Removes the published model so later pages don't pick up this page's data.
        appContext.setTransportData(null);
        super.onDestroy();
    }

    @Override
    public void successCallback(String o) {
        switch (o) {
            case "get_blood_record_success":
                // When the records have loaded, the footer is cleared to an empty string.
                recyclerView.setFooter("");
                break;
            default:
        }
    }

    @Override
    public void failCallback(String result) {

    }

    public BloodScoreViewModel getBloodScoreViewModel() {
        return viewModel;
    }
}
