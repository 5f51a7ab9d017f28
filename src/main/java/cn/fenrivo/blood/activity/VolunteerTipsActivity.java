/*
 * Shown after verification or as a status screen; it routes the user according to the volunteer
 * state read once in onCreate. A verified volunteer goes to worktime records. A pending user goes
 * to the result screen, using the cached result or fetching it first. The fetch ends either in
 * successCallback with a VolApplyResultModel, which opens the result screen, or in failCallback
 * with "no_volunteer_no_apply", which opens the agreement screen.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.fenrivo.blood.ActivityVolunteerTipsBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.model.VolApplyResultModel;
import cn.fenrivo.blood.viewmodel.VolunteerViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;

/**
 * 定义志愿者认证信息完成页面
 */
public class VolunteerTipsActivity extends BaseActivity implements IactionListener {

    private VolunteerViewModel viewModel;
    private ActivityVolunteerTipsBinding binding;
    private int isVolunteerState;
    private Bundle bun;
    private int activity_state;

    /**
     * initStates compares the "state" extra against this value.
     */
    public static final int FROM_VOLUNTEER_APPROVE = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_volunteer_approve_success);
        viewModel= (VolunteerViewModel) appContext.getTransportData();
        // A snapshot taken once; btnClick routes on it, so later changes to volunteerState take
        // effect only when this screen is recreated.
        isVolunteerState = viewModel.volunteerState.get();
        binding.setViewModel(viewModel);
        binding.setHeaderBarViewModel(headerBarViewModel);

        initStates();

    }

    @Override
    protected void onStart() {
        super.onStart();

        viewModel.setActionListener(this);
    }

    private void initStates() {
        bun = getIntent().getExtras();
        if(bun != null){
            // getInt returns 0 when the key is absent, which never equals FROM_VOLUNTEER_APPROVE
            // (1).
            activity_state = bun.getInt("state");
            if(activity_state == FROM_VOLUNTEER_APPROVE){
                //发自申请认证页，需finish前一个提交申请页
                AppManager.getAppManager().finishActivityForLength(1);
            }
        }

    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle(res.getString(R.string.volunteer));
    }

    public synchronized void btnClick(View v) {
        // A state matching neither Is_Volunteer nor Not_Volunteer makes the button do nothing.
        if(isVolunteerState == viewModel.Is_Volunteer){//已认证用户进入填报时间
            appContext.startActivity(gContext, VolunteerWorktimeActivity.class, null);
        }else if(isVolunteerState == viewModel.Not_Volunteer){//待审核的用户进入审核页面
            if(viewModel.volApplyResultModel == null){
                // The answer arrives in successCallback or failCallback below.
                viewModel.getVolunteerApplyInfoLast();
            }else{
                appContext.startActivity(gContext, VolunteerApplyResultActivity.class, null);
            }
        }
    }

    @Override
    public void successCallback(Object o) {
        if(o instanceof VolApplyResultModel){
            //加载志愿者申请的提交数据(已申请未审核用户点击行为)
            appContext.startActivity(gContext, VolunteerApplyResultActivity.class, null);
        }
    }

    @Override
    public void failCallback(String result) {
        if("no_volunteer_no_apply".equals(result)){
            //申请志愿者提醒页面(未申请用户点击行为)
            appContext.startActivity(gContext, VolunteerApplyReadmeActivity.class, null);
        }
    }

}
