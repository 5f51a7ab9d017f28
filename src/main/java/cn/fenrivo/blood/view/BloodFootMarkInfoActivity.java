/*
 * Shows the blood footmark summary in one of two modes, chosen by the "STATE" extra. In normal
 * mode it creates a BloodScoreViewModel and publishes it as app transport data. It then requests
 * the blood records, supporter count and share link. In tips mode, opened by
 * BloodFootmarkActivity, it reuses the published view model if there is one, loads nothing, and
 * leaves the transport data alone on destroy. The wave header animates only between onResume and
 * onPause, and the back key first dismisses the no-support popup.
 */
package cn.fenrivo.blood.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.fenrivo.blood.ActivityBloodFootMarkInfoBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.viewmodel.BloodScoreViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.view.WaveView;

public class BloodFootMarkInfoActivity extends BaseActivity implements IactionListener<String> {

    /**
     * The value compared with the "STATE" extra; BloodFootmarkActivity sends it to open this
     * screen in tips mode.
     */
    public static final String IS_SUPPORT_OTHER_TIPS = "is_support_other_tips";

    private ActivityBloodFootMarkInfoBinding binding;
    private BloodScoreViewModel viewModel;
    private WaveView waveView;
    private boolean isSupportOtherTips = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_blood_foot_info);
        // initState must run before initViewModel and initData, since both branch on
        // isSupportOtherTips.
        initState();
        initViewModel();
        initView();
        initData();

    }

    private void initState(){
        Bundle bun = this.getIntent().getExtras();
        if(bun!=null){
            String state = bun.getString("STATE");
            // Only an exact match turns tips mode on; a missing, empty or other value keeps normal
            // mode.
            if(state!=null&&!StringUtils.isEmpty(state)&&state.equals(IS_SUPPORT_OTHER_TIPS)){
                this.isSupportOtherTips = true;
            }
        }
    }

    private void initData(){
        // In tips mode no requests are made, so the screen shows whatever the reused view model
        // already holds.
        if(!isSupportOtherTips){
            viewModel.getBloodAllRecord();
            viewModel.getSupporterNum();
            viewModel.getBloodShareLink();
        }

    }
    public void toSupportAction(View v){
        if(!isSupportOtherTips) {
            // For example, a supporterNum of 0 raises the no-support popup, while 5 opens the
            // supporter list. In tips mode the button does nothing.
            if (viewModel.supporterNum.get() <= 0) {
                //此时弹窗显示
                this.viewModel.isShowNoSupport.set(true);
            } else {
                //这里要到谁为你点赞的页面
                appContext.startActivity(this.gContext, BloodFootmarkSupporterActivity.class, null);
            }
        }
    }


    public void shareWxCicle(View v){
        viewModel.toShare();
    }

    private void initView(){
        waveView = binding.headerView.batWave;

    }

    private void initViewModel(){
        if(isSupportOtherTips){
            // In tips mode the model comes from transport data and is used only if it is a
            // BloodScoreViewModel. Otherwise a new, unpublished model is used.
            Object object = appContext.getTransportData();
            if(object instanceof BloodScoreViewModel){
                this.viewModel = (BloodScoreViewModel) appContext.getTransportData();
            }else {
                this.viewModel = new BloodScoreViewModel(this);
            }
        }else {
            this.viewModel = new BloodScoreViewModel(this);
            // Publishing the model lets a supporter or tips screen opened from here reuse it
            // instead of reloading.
            appContext.setTransportData(this.viewModel);
        }
        binding.setHeaderBarViewModel(headerBarViewModel);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is attached in onStart, so a callback that arrives before then goes to
        // whatever listener the model had earlier. Both callbacks here are empty.
        this.viewModel.setActionListener(this);
    }

    @Override
    public void setHeaderBar() {
        this.headerBarViewModel.setBarTitleResourceId(R.string.blood_foot);
        this.headerBarViewModel.setOnClickListener(new HeaderBarViewModel.headerclickListener() {
            @Override
            public void leftClickListener(View v) {
                BloodFootMarkInfoActivity.this.onBackPressed();
            }

            @Override
            public void rightClickListener(View v) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // waveView is assigned in initView during onCreate, which runs before onResume.
        waveView.startWaveLine();
    }

    @Override
    public void onPause() {
        super.onPause();
        waveView.stopWaveLine();
    }

    @Override
    public void onBackPressed() {
        // While the popup is visible, back only hides it and the activity stays open.
        if(viewModel.isShowNoSupport.get()){
            viewModel.isShowNoSupport.set(false);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Only normal mode published the transport data, so only it clears it; tips mode leaves
        // the publishing screen's model in place.
        if(!isSupportOtherTips){
            appContext.setTransportData(null);
        }
        // The flag is reset because in tips mode this model may be the one still used by
        // BloodFootmarkActivity.
        viewModel.isShowNoSupport.set(false);
        super.onDestroy();
    }

    @Override
    public void SuccessCallback(String o) {

    }

    @Override
    public void FailCallback(String result) {

    }
}
