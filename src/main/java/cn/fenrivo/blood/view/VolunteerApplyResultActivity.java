/*
 * Shows the latest volunteer application result from the shared VolunteerViewModel and lets the
 * user cancel it. A successful cancel, the header back button and the system back key each
 * relaunch VolunteerActivity with the FINISH_OLD_ACTIVITY state. That screen then passes its class
 * to AppManager.finishOldActivity.
 */
package cn.fenrivo.blood.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import cn.fenrivo.blood.ActivityVolunteerApplyResultBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.blood.viewmodel.VolunteerViewModel;
import cn.fenrivo.widget.utils.ToastUtils;

public class VolunteerApplyResultActivity extends BaseActivity implements IactionListener{

    private ActivityVolunteerApplyResultBinding binding;
    private VolunteerViewModel viewModel;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_volunteer_apply_result);
        binding.setHeaderBarViewModel(headerBarViewModel);
        viewModel = (VolunteerViewModel)appContext.getTransportData();
        binding.setViewModel(viewModel);

        // Wraps the text in <u> tags so Html.fromHtml renders the cancel link underlined.
        binding.cancelApplyTv.setText(Html.fromHtml("<u>" + res.getString(R.string.cancel_apply) + "</u>"));
    }

    @Override protected void onStart() {
        super.onStart();
        viewModel.setActionListener(this);

    }

    @Override public void setHeaderBar() {
        headerBarViewModel.setBarTitle("志愿者申请");
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.headerclickListener() {
            // Sends the header back button through onBackPressed so it takes the same relaunch
            // path as the system back key.
            @Override public void leftClickListener(View view) {
                onBackPressed();
            }
            @Override public void rightClickListener(View view) {

            }
        });
    }

    synchronized public void applyCancel(View view){

        // The outcome arrives in SuccessCallback as "cancel_apply_success".
        viewModel.cancelVolunteerApply();

    }

    @Override public void SuccessCallback(Object object) {
        if(object instanceof String && "cancel_apply_success".equals((String)object)){
            ToastUtils.showToast(gContext, "撤销申请成功", Toast.LENGTH_SHORT);
            // Cleared so the next tap on the result item in VolunteerActivity or
            // VolunteerTipsActivity fetches the result again instead of reopening this screen.
            viewModel.volApplyResultModel = null;
            Bundle bun= new Bundle();
            bun.putInt("STATE", VolunteerActivity.FINISH_OLD_ACTIVITY);
            appContext.startActivity(gContext, VolunteerActivity.class, bun);
        }
    }

    @Override public void FailCallback(String msg) {

    }

    @Override public void onBackPressed() {
        // Starts VolunteerActivity with the STATE extra before super finishes this screen.
        Bundle bun= new Bundle();
        bun.putInt("STATE", VolunteerActivity.FINISH_OLD_ACTIVITY);
        Intent intent = new Intent();
        intent.setClass(gContext, VolunteerActivity.class);
        intent.putExtras(bun);
        gContext.startActivity(intent);
        super.onBackPressed();
    }
}
