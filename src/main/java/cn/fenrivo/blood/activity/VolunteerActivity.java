/*
 * Volunteer hub with a grid of four entries whose action depends on the volunteer state held by
 * VolunteerViewModel. onCreate builds the binding and view model, asks for the icon list and the
 * volunteer status, and hands the view model to appContext; onStart registers this screen as the
 * listener. Grid clicks choose a screen from the tag index and the state. When no apply result is
 * cached, a fetch is started and successCallback opens the result screen once a
 * VolApplyResultModel arrives; failCallback sends users who have no application to the readme
 * screen.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import cn.fenrivo.blood.ActivityVolunteerBinding;
import cn.fenrivo.blood.DialogVolunteerQrcodeBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.model.VolApplyResultModel;
import cn.fenrivo.blood.viewmodel.VolunteerViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.widget.control.DefaultDialog;

public class VolunteerActivity extends BaseActivity implements IactionListener {
    /**
     * Value of the STATE extra asking that earlier instances of this activity be closed.
     */
    public static final int FINISH_OLD_ACTIVITY = 101;

    private ActivityVolunteerBinding binding;
    private VolunteerViewModel viewModel;
    private DefaultDialog qrcodeDialog;
    private DialogVolunteerQrcodeBinding volunteerQrcodeBinding;

    private Bundle bun = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initViewModel();
        initDatas();
        initState();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered on every onStart rather than once, so the view model reports to this screen
        // again each time it becomes visible.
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

        // Hands this view model to appContext after the data requests have been started.
        appContext.setTransportData(viewModel);
    }

    private void initState() {
        bun = getIntent().getExtras();
        // getInt returns 0 when the key is absent, so without extras or without STATE the older
        // instances stay open.
        if (bun != null && bun.getInt("STATE") == FINISH_OLD_ACTIVITY) {
            AppManager.getAppManager().finishOldActivity(VolunteerActivity.class);
        }
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle(res.getString(R.string.volunteer));
    }

    public synchronized void gridViewItemClick(View v) {
        int state = viewModel.volunteerState.get();
        // The tag must be an Integer; indexes other than 0 to 3 do nothing.
        int index = (int) v.getTag();

        // While the state is 0 every click is ignored; states other than Is_Volunteer and
        // Not_Volunteer also do nothing in any case.
        if (state != 0) {
            switch (index) {
                case 0:
                    if (state == viewModel.Is_Volunteer) {   //已审核志愿者
                        showVolQrcodeDialog();

                    } else if (state == viewModel.Not_Volunteer) {   //未通过审核
                        appContext.startActivity(gContext, VolunteerTipsActivity.class, null);
                    }
                    break;
                case 1:
                    if (state == viewModel.Is_Volunteer) {   //已审核志愿者
                        appContext.startActivity(gContext, VolunteerWorktimeActivity.class, null);

                    } else if (state == viewModel.Not_Volunteer) {   //未通过审核
                        appContext.startActivity(gContext, VolunteerTipsActivity.class, null);
                    }
                    break;
                case 2:
                    if (state == viewModel.Is_Volunteer) {   //已审核志愿者
                        appContext.startActivity(gContext, VolunteerTipsActivity.class, null);

                    } else if (state == viewModel.Not_Volunteer) {   //未通过审核
                        // Without a cached result this only starts a fetch; the screen opens later
                        // from successCallback.
                        if (viewModel.volApplyResultModel == null) {
                            viewModel.getVolunteerApplyInfoLast();
                        } else {
                            appContext.startActivity(gContext, VolunteerApplyResultActivity.class, null);
                        }
                    }
                    break;
                case 3:
                    if (state == viewModel.Is_Volunteer) {   //已审核志愿者
                        appContext.startActivity(gContext, VolunteerTipsActivity.class, null);

                    } else if (state == viewModel.Not_Volunteer) {   //未通过审核
                        appContext.startActivity(gContext, VolunteerApproveFormActivity.class, null);
                    }
                    break;
            }
        }
    }

    private void showVolQrcodeDialog(){
        // The dialog is built only on first use, taking the model from oVolInfo at that moment,
        // and is reused after that.
        if (qrcodeDialog == null) {
            volunteerQrcodeBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dlg_volunteer_qrcode, null, true);
            volunteerQrcodeBinding.setModel(viewModel.oVolInfo.get());

            qrcodeDialog = new DefaultDialog(gContext, volunteerQrcodeBinding.getRoot(), 315, 286, R.style.Theme_dialog, true);
        }
        qrcodeDialog.show();
    }

    @Override
    public void successCallback(Object method) {
        // Only a VolApplyResultModel payload leads anywhere; other success results are ignored.
        if (method instanceof VolApplyResultModel) {
            appContext.startActivity(gContext, VolunteerApplyResultActivity.class, null);
        }
    }

    @Override
    public void failCallback(String method) {
        // Only this failure string is acted on; all other failures are ignored.
        if ("no_volunteer_no_apply".equals(method)) {
            appContext.startActivity(gContext, VolunteerApplyReadmeActivity.class, null);
        }
    }
}
