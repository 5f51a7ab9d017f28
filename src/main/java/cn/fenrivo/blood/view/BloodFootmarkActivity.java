/*
 * Shows the blood footmark list: a RecyclerView whose header is a separately inflated layout. Both
 * bindings share one BloodScoreViewModel, which is also published as app transport data so the
 * info and supporter screens can reuse it. onCreate builds the model, wires the views and then
 * requests records, supporter count and share link. The model reports back through
 * SuccessCallback, where a record-load success labels the list footer.
 */
package cn.fenrivo.blood.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.fenrivo.blood.ActivityBloodFootmarkBinding;
import cn.fenrivo.blood.FootmarkHeadBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.viewmodel.BloodScoreViewModel;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;
import cn.fenrivo.widget.view.WaveView;

public class BloodFootmarkActivity extends BaseActivity implements IactionListener<String> {

    private BloodScoreViewModel viewModel;
    private ActivityBloodFootmarkBinding binding;
    private WaveView waveView;
    private FootmarkHeadBinding headBinding;
    private LoadMoreRecyclerView recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_blood_footmark);
        // The header layout is inflated on its own so it can be added to the RecyclerView as a
        // header view in initView.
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

    /**
     * 为你点赞
     */
    public void toSupportAction(View v){
        // The flag is set on the shared model in both branches, so the screen opened next sees it
        // as true if it reuses this model.
        this.viewModel.isShowNoSupport.set(true);
        // With a count of 0, the info page opens in tips mode; with, say, 3, the supporter list
        // opens.
        if (viewModel.supporterNum.get() <= 0) {
            //此时弹窗显示
            //跳转到献血足迹介绍页面
            Bundle bun = new Bundle();
            bun.putString("STATE", BloodFootMarkInfoActivity.IS_SUPPORT_OTHER_TIPS);
            appContext.startActivity(gContext, BloodFootMarkInfoActivity.class, bun);
        } else {
            //这里要到谁为你点赞的页面
            appContext.startActivity(gContext, BloodFootmarkSupporterActivity.class, null);
        }
    }


    /**
     * 分享到微信的朋友圈
     */
    public void shareWxCicle(View v){
        viewModel.toShare();
    }


    private void initViewModel() {
        viewModel = new BloodScoreViewModel(gContext);
        binding.setViewModel(viewModel);
        binding.setHeaderBarViewModel(headerBarViewModel);
        headBinding.setViewModel(viewModel);
        // Published for reuse by the next screens; cleared again in onDestroy.
        appContext.setTransportData(viewModel);

    }

    private void initView() {
        waveView = headBinding.batWave;
        recyclerView = binding.bloodFootmarkRv;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Added as a header, the summary scrolls together with the records.
        recyclerView.addHeaderView(headBinding.getRoot());

    }

    private void initData() {
        this.viewModel.getBloodAllRecord();
        this.viewModel.getSupporterNum();
        this.viewModel.getBloodShareLink();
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
        // After this, a supporter screen opened on its own finds no model and creates a fresh one.
        appContext.setTransportData(null);
        super.onDestroy();
    }

    @Override
    public void SuccessCallback(String o) {
        // Only the record-load success is handled; any other message is ignored.
        switch (o){
            case "get_blood_record_success":
                this.recyclerView.setFooter("加载完成");
                break;
            default:
                break;
        }
    }

    @Override
    public void FailCallback(String result) {

    }

    public BloodScoreViewModel getBloodScoreViewModel(){
        return this.viewModel;
    }
}
