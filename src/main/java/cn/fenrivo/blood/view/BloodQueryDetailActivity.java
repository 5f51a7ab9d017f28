/*
 * Detail screen of one donation's test results and service rating. It is driven by a
 * BloodQueryViewModel taken from the app context, not one created here. The activity registers
 * itself as that model's action listener, marks the matching list entry and then asks for the
 * user's score. A successful rating submission moves on to the success screen.
 */
package cn.fenrivo.blood.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.databinding.ActivityBloodQueryDetailBinding;
import cn.fenrivo.blood.model.BloodQueryDetailModel;
import cn.fenrivo.blood.viewmodel.BloodQueryViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;

/**
 * 一次献血的检测结果和服务评分。BloodQueryMainActivity 把已取到详情的 BloodQueryViewModel 经
 * transport data 交给本页；已评过分的只显示评分，未评的可以打分提交。
 */
public class BloodQueryDetailActivity extends BaseActivity implements IactionListener {

    private BloodQueryViewModel bloodQueryViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBloodQueryDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_blood_query_detail);
        binding.setHeaderBarViewModel(headerBarViewModel);
        // The transported object must be a BloodQueryViewModel whose detail is already loaded, or
        // the cast or the detail lookup below fails.
        bloodQueryViewModel = (BloodQueryViewModel) appContext.getTransportData();
        bloodQueryViewModel.setActionListener(this);
        // 选中列表里流水号与详情相同的那次献血，评分提交时用到它的日期
        BloodQueryDetailModel detail = bloodQueryViewModel.obsQueryDetailModel.get();
        for (int i = 0; i < bloodQueryViewModel.mData.size(); i++) {
            // The loop does not stop at a match, so if a serial repeats, the last match is
            // selected; if none matches, nothing is selected.
            if (bloodQueryViewModel.mData.get(i).donationSerial.equals(detail.bloodSerial)) {
                bloodQueryViewModel.setBloodQueryDetail(i);
            }
        }
        binding.setViewModel(bloodQueryViewModel);
        bloodQueryViewModel.getUserScore();
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.blood_query_detail);
    }

    /**
     * @param v 提交评分和意见
     */
    public void submitAdvice(View v) {
        // Submission goes through the view model, which reports back through successCallback.
        bloodQueryViewModel.submitAdvice();
    }

    @Override
    public void successCallback(Object o) {
        // Only this result string moves on; any other success leaves the page open. finish removes
        // this page, so going back from the success screen skips it.
        if ("submitAdviceSuccess".equals(o)) {
            appContext.startActivity(gContext, BloodQueryServiceSuccessActivity.class, null);
            finish();
        }
    }

    @Override
    public void failCallback(String result) {
    }
}
