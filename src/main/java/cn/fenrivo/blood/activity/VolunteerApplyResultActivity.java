/*
 * Shows the latest volunteer application result from the shared view model, with an underlined
 * cancel link. Cancelling calls cancelVolunteerApply; on "cancel_apply_success" the screen shows a
 * toast, drops the cached result and opens VolunteerActivity with STATE set to
 * FINISH_OLD_ACTIVITY. Both back paths open VolunteerActivity the same way before this screen
 * finishes.
 */
package cn.fenrivo.blood.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import cn.fenrivo.blood.ActivityVolunteerApplyResultBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.viewmodel.VolunteerViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.widget.utils.ToastUtils;

/**
 * 定义志愿者申请结果页面
 */
public class VolunteerApplyResultActivity extends BaseActivity implements IactionListener{

    private VolunteerViewModel viewModel;
    private ActivityVolunteerApplyResultBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_volunteer_apply_result);
        binding.setHeaderBarViewModel(headerBarViewModel);

        viewModel = (VolunteerViewModel) appContext.getTransportData();
        binding.setViewModel(viewModel);

        // Wrapping the localized string in <u> tags through Html.fromHtml underlines the cancel
        // link.
        binding.cancelApplyTv.setText(Html.fromHtml("<u>"+res.getString(R.string.cancel_apply)+"</u>"));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Registering on each start takes callbacks back from the form screen, which registers
        // itself on the same view model.
        viewModel.setActionListener(this);
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("志愿者申请");
        // The left header button goes through onBackPressed, so header back and system back behave
        // the same.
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

    public synchronized void applyCancel(View v) {
        viewModel.cancelVolunteerApply();
    }

    @Override
    public void successCallback(Object o) {
        if(o instanceof String){
            if("cancel_apply_success".equals(o)){
                ToastUtils.showToast(gContext, "撤销申请成功", Toast.LENGTH_SHORT);
                // With the cached result gone, VolunteerTipsActivity.btnClick fetches the latest
                // application info again instead of reopening this screen with old data.
                viewModel.volApplyResultModel = null; //清空所有结果数据

                Bundle bun = new Bundle();
                bun.putInt("STATE", VolunteerActivity.FINISH_OLD_ACTIVITY);
                appContext.startActivity(gContext, VolunteerActivity.class, bun);
            }
        }
    }

    @Override
    public void failCallback(String result) {

    }

    @Override
    public void onBackPressed() {
        // VolunteerActivity is started before super.onBackPressed finishes this screen.
        Bundle bun = new Bundle();
        bun.putInt("STATE", VolunteerActivity.FINISH_OLD_ACTIVITY);
        Intent intent = new Intent();
        intent.setClass(gContext, VolunteerActivity.class);
        intent.putExtras(bun);
        gContext.startActivity(intent);

        super.onBackPressed();
    }
}
