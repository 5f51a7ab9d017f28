/*
 * Tips screen reached from several volunteer screens and bound to the shared VolunteerViewModel.
 * Its button acts on the volunteer state read in onCreate: state 1 opens work time, and state 2
 * opens the apply result or fetches it first. The fetched answer is handled in SuccessCallback and
 * FailCallback the same way as in VolunteerActivity. When opened with state
 * FROM_VOLUNTEER_APPROVE, it calls AppManager.finishActivityForLength(1).
 */
package cn.fenrivo.blood.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.fenrivo.blood.ActivityVolunteerTipsBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.model.VolApplyResultModel;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.blood.viewmodel.VolunteerViewModel;

/**
 * 志愿者申请提示 上传个人认证信息提示、上传工作时间提示合并
 */
public class VolunteerTipsActivity extends BaseActivity implements IactionListener{

    private ActivityVolunteerTipsBinding binding;
    private VolunteerViewModel viewModel;
    /**
     * A snapshot taken in onCreate; later changes to volunteerState do not change what btnClick
     * does on this instance.
     */
    private int isVolunteerState;
    private Bundle bun;
    private int activity_state;//0 点击“上传个人认证信息” 1 点击 “认证成功”

    public static final int FROM_VOLUNTEER_APPROVE = 1; //志愿者认证

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_volunteer_approve_success);
        viewModel = (VolunteerViewModel)appContext.getTransportData();
        isVolunteerState = viewModel.volunteerState.get();
        binding.setViewModel(viewModel);
        binding.setHeaderBarViewModel(headerBarViewModel);
        initStates();
    }

    @Override protected void onStart() {
        super.onStart();
        viewModel.setActionListener(this);
    }

    private void initStates(){
        bun = getIntent().getExtras();
        if(bun != null){
            // Bundle.getInt returns 0 when "state" is absent, so only an explicit 1 triggers the
            // call below.
            activity_state = bun.getInt("state");

            if(activity_state == FROM_VOLUNTEER_APPROVE){
                AppManager.getAppManager().finishActivityForLength(1);
            }
        }
    }

    @Override public void setHeaderBar() {
        headerBarViewModel.setBarTitle(res.getString(R.string.volunteer));
    }

    synchronized public void btnClick(View view){
        // Any state other than 1 or 2 does nothing.
        if(isVolunteerState == 1){
            appContext.startActivity(gContext, VolunteerWorktimeActivity.class, null);
        } else if(isVolunteerState == 2){
            // With no cached result the request is sent first, and SuccessCallback opens the
            // result screen when it arrives.
            if(viewModel.volApplyResultModel == null)
                viewModel.getVolunteerApplyInfoLast();
            else
                appContext.startActivity(gContext, VolunteerApplyResultActivity.class, null);
        }
    }

    @Override public void SuccessCallback(Object object) {
        if(object instanceof VolApplyResultModel){
            appContext.startActivity(gContext, VolunteerApplyResultActivity.class, null);
        }
    }

    @Override public void FailCallback(String msg) {
        // Same readme fallback as in VolunteerActivity.
        if("no_volunteer_no_apply".equals(msg)){
            appContext.startActivity(gContext, VolunteerApplyReadmeActivity.class, null);
        }
    }
}
