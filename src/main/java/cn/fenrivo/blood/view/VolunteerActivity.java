/*
 * Entry screen of the volunteer flow. It builds the VolunteerViewModel, loads the icon list and
 * volunteer state, and stores the model in appContext so each later volunteer screen reads the
 * same instance through getTransportData. Taps on the four grid items are routed by the current
 * volunteerState to the QR-code dialog or to the tips, work-time, apply-result and approve
 * screens. Results of requests started here come back through SuccessCallback and FailCallback,
 * which open the result screen or the readme screen.
 */
package cn.fenrivo.blood.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import cn.fenrivo.blood.ActivityVolunteerBinding;
import cn.fenrivo.blood.DialogVolunteerQrcodeBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.model.VolApplyResultModel;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.blood.viewmodel.VolunteerViewModel;
import cn.fenrivo.widget.control.DefaultDialog;

public class VolunteerActivity extends BaseActivity implements IactionListener{

    private ActivityVolunteerBinding binding;
    private VolunteerViewModel viewModel;
    private DefaultDialog qrcodeDialog;
    private DialogVolunteerQrcodeBinding volunteerQrcodeBinding;

    /**
     * Other volunteer screens put this value under the "STATE" extra when they relaunch this
     * activity, which makes initState pass this class to AppManager.finishOldActivity.
     */
    public static final int FINISH_OLD_ACTIVITY = 101;
    private Bundle bun = null;

    /**
     * Order matters: the binding must exist before the view model is attached to it, and the view
     * model must exist before initDatas stores it for the other screens.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initViewModel();
        initDatas();
        initState();
    }

    @Override protected void onStart() {
        super.onStart();
        // Set again on every start because the other volunteer screens call setActionListener on
        // this same shared view model; coming back here must point the callbacks at this activity
        // again.
        viewModel.setActionListener(this);
    }

    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_volunteer);
    }

    private void initViewModel() {
        viewModel = new VolunteerViewModel(gContext);
        binding.setHeaderBarViewModel(headerBarViewModel);
        binding.setViewModel(viewModel);
    }

    private void initDatas() {
        viewModel.setVolIconList();

        viewModel.isVolunteer();
        // Must happen before any other volunteer screen opens, since they all cast
        // getTransportData to VolunteerViewModel.
        appContext.setTransportData(viewModel);
    }

    private void initState(){
        bun = getIntent().getExtras();
        if(bun!=null && bun.getInt("STATE") == FINISH_OLD_ACTIVITY){
            AppManager.getAppManager().finishOldActivity(VolunteerActivity.class);
        }
    }

    @Override public void setHeaderBar() {
        headerBarViewModel.setBarTitle(res.getString(R.string.volunteer));
    }

    /**
     * Each grid item carries its position 0 to 3 as its tag. With state 1, item 0 shows the QR
     * code, item 1 opens work time, and items 2 and 3 open tips. With state 2, items 0 and 1 open
     * tips, item 2 opens the apply result and item 3 the approve form. State 0 ignores the tap,
     * and any other state or position does nothing.
     */
    synchronized public void gridViewItemClick(View view) {

        // Stays null, so every screen opened from here starts without extras.
        Bundle bun = null;
        int currentState = viewModel.volunteerState.get();//获取当前申请状态
        if(currentState == 0){
            return;
        }
        int pos = (int)view.getTag();
        switch (pos){
            case 0:
                if(currentState == 1){
                    showVolQrcodeDialog();
                } else if(currentState == 2){

                    appContext.startActivity(gContext, VolunteerTipsActivity.class, bun);
                }
                break;

            case 1:
                if(currentState == 1){
                    appContext.startActivity(gContext, VolunteerWorktimeActivity.class, bun);
                } else if(currentState == 2){

                    appContext.startActivity(gContext, VolunteerTipsActivity.class, bun);
                }
                break;

            case 2:
                if(currentState == 1){
                    appContext.startActivity(gContext, VolunteerTipsActivity.class, bun);
                } else if(currentState == 2){
                    // With no cached result the request is sent first, and SuccessCallback opens
                    // the result screen once a VolApplyResultModel arrives.
                    if(viewModel.volApplyResultModel == null)
                        viewModel.getVolunteerApplyInfoLast();
                    else
                        appContext.startActivity(gContext, VolunteerApplyResultActivity.class, bun);
                }
                break;
            case 3:
                if(currentState == 1){
                    appContext.startActivity(gContext, VolunteerTipsActivity.class, bun);
                } else if(currentState == 2){
                    appContext.startActivity(gContext, VolunteerApproveFormActivity.class, bun);
                }
                break;
        }
    }

    private void showVolQrcodeDialog(){
        // Built on first show and reused afterwards; the binding keeps the object oVolInfo held at
        // that first show.
        if(qrcodeDialog == null){
            volunteerQrcodeBinding = (DialogVolunteerQrcodeBinding)DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dlg_volunteer_qrcode, null, true);
            volunteerQrcodeBinding.setModel(viewModel.oVolInfo.get());
            qrcodeDialog = new DefaultDialog(gContext, volunteerQrcodeBinding.getRoot(), 315, 286, R.style.Theme_dialog, true);

        }
        qrcodeDialog.show();

    }

    @Override public void SuccessCallback(Object object) {
        if(object instanceof VolApplyResultModel){
            appContext.startActivity(gContext, VolunteerApplyResultActivity.class, null);
        }
    }

    @Override public void FailCallback(String msg) {
        // This failure key sends the user to the readme screen, where the application begins.
        if("no_volunteer_no_apply".equals(msg)){
            appContext.startActivity(gContext, VolunteerApplyReadmeActivity.class, null);
        }
    }


}
