/*
 * Shows the donation-footprint summary page in one of two modes, picked from the "STATE" extra. In
 * normal mode it creates a BloodScoreViewModel, publishes it as appContext transport data, loads
 * records, supporter count and share link, and clears the transport data on destroy. In tip-only
 * mode it borrows the published model, loads nothing and leaves the transport data in place.
 * onCreate must run initState before initViewModel, because the mode flag decides which model is
 * used.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.fenrivo.blood.ActivityBloodFootMarkInfoBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.viewmodel.BloodScoreViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.view.WaveView;

/**
 * 献血足迹信息页
 */
public class BloodFootMarkInfoActivity extends BaseActivity implements IactionListener<String> {

    private ActivityBloodFootMarkInfoBinding binding;
    private BloodScoreViewModel viewModel;
    /**
     * Value of the "STATE" extra that switches this page into tip-only mode; BloodFootmarkActivity
     * sends it when there are no supporters.
     */
    public static final String IS_SUPPORT_OTHER_TIPS = "is_support_other_tips";
    /**
     * Stays false unless the extra equals IS_SUPPORT_OTHER_TIPS; it is read by the view-model
     * choice, data loading, the support button, back handling and destroy.
     */
    private boolean isSupportOtherTips = false;
    private WaveView waveView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_blood_foot_info);
        initState();
        initViewModel();
        initView();
        initData();
    }

    private void initState() {
        Bundle bun = getIntent().getExtras();
        if (bun != null) {
            String state = bun.getString("STATE");
            if(state != null && !StringUtils.isEmpty(state) && state.equals(IS_SUPPORT_OTHER_TIPS))
            {
                isSupportOtherTips = true;
            }
        }
    }


    private void initData() {
        // Tip-only mode skips loading because it shows a model that another page has already
        // filled.
        if (!isSupportOtherTips) {
            viewModel.getBloodAllRecord();
            viewModel.getSupporterNum();
            viewModel.getBloodShareLink();
        }
    }

    public void toSupportAction(View v) {
        // In tip-only mode the support button does nothing.
        if (!isSupportOtherTips) {
            // A count of zero or less shows the no-supporter overlay in place; any positive count
            // opens the supporter list, which reuses the model published in initViewModel.
            if (viewModel.supporterNum.get() <= 0) {
                viewModel.isShowNoSupport.set(true);
            } else {
                appContext.startActivity(gContext, BloodFootmarkSupporterActivity.class, null);
            }
        }
    }

    public void shareWxCicle(View v) {
        viewModel.toShare();
    }

    private void initView() {
        waveView = binding.headerView.batWave;
    }

    /**
     * Tip-only mode reuses the model published in appContext transport data, or a new unpublished
     * one when there is none; normal mode creates one and publishes it so the supporter page can
     * reuse its loaded list.
     */
    private void initViewModel() {
        if(isSupportOtherTips)
        {
            Object object = appContext.getTransportData();
            if(object instanceof BloodScoreViewModel)
            {
                viewModel = (BloodScoreViewModel) appContext.getTransportData();
            }
            else
            {
                viewModel = new BloodScoreViewModel(this);
            }
        }
        else
        {

            viewModel = new BloodScoreViewModel(this);
            appContext.setTransportData(viewModel);
        }

        // headerBarViewModel comes from BaseActivity and is set up in setHeaderBar.
        binding.setHeaderBarViewModel(headerBarViewModel);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is set on every start, not once, because the model can be shared. This
        // makes callbacks go to this page again whenever it comes back to the front.
        viewModel.setActionListener(this);
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.blood_foot);
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
            @Override
            public void leftClickListener(View v) {
                onBackPressed();
            }

            @Override
            public void rightClickListener(View v) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The wave animation runs only while the page is resumed; onPause stops it.
        waveView.startWaveLine();
    }

    @Override
    public void onPause() {
        super.onPause();
        waveView.stopWaveLine();
    }

    @Override
    public void successCallback(String s) {

    }

    @Override
    public void failCallback(String result) {

    }

    @Override
    public void onBackPressed() {
        // With the overlay showing, back hides it in normal mode and stays on the page. In
        // tip-only mode, where the overlay is all the page shows, back leaves at once.
        if (viewModel.isShowNoSupport.get()) {
            if (isSupportOtherTips) {
                super.onBackPressed();
            } else {
                viewModel.isShowNoSupport.set(false);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Only normal mode published the model, so only normal mode removes it; a borrowed model
        // stays available to the page that owns it.
        if (!isSupportOtherTips) {
            appContext.setTransportData(null);
        }
        // The flag is reset because a shared model would otherwise carry the overlay state back to
        // the page it came from.
        viewModel.isShowNoSupport.set(false);
        super.onDestroy();
    }
}
