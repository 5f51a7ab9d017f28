/*
 * Drives the service screen: it decides which city features count as enabled and sends taps to the
 * matching screens. Lists of module keys from the caller are compared with AuthorityType keys,
 * either into observable flags or into the first two entries of the grid adapter reached through
 * the data binding. itemClick picks a branch by grid position after checking the entry's open
 * flag, a double-click guard and, for most branches, login. Network data comes from NewActivityDao
 * callbacks parsed with one shared Gson. The reimbursement result is stored in a field that
 * gotoWebActivity reads afterwards.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.view.View;
import android.widget.Toast;

import cn.fenrivo.blood.FragmentActionDataBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.AppointmentMainActivity;
import cn.fenrivo.blood.activity.NoteMainActivity;
import cn.fenrivo.blood.activity.QueryBloodActivity;
import cn.fenrivo.blood.activity.QueryBloodResultActivity;
import cn.fenrivo.blood.activity.RegLoginActivity;
import cn.fenrivo.blood.activity.ServiceNomalQuesetions;
import cn.fenrivo.blood.activity.WebViewActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.NewActivityDao;
import cn.fenrivo.blood.enumtype.AuthorityType;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.PhotoListModel;
import cn.fenrivo.blood.model.ReimbursementModel;
import cn.fenrivo.blood.module.action.IntervalViewModel;
import cn.fenrivo.blood.module.bloodpoint.map.BloodPointMapActivity;
import cn.fenrivo.blood.module.common.NotDataActivity;
import cn.fenrivo.blood.module.common.NotDataModel;
import cn.fenrivo.blood.module.home.action.ActionFragmentGridViewAdapter;
import cn.fenrivo.blood.module.home.action.HealthTestRnActivity;
import cn.fenrivo.blood.module.home.action.UIModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import com.google.gson.Gson;

import java.util.List;

import org.apache.http.Header;

public class FragmentServiceViewModel extends BaseViewModel {
    /**
     * One DAO instance serves both the reimbursement request and the photo list request.
     */
    private NewActivityDao  activityDao=new NewActivityDao();

    /**
     * Must be set before setActionAuthorityType runs, because that method reads the grid adapter
     * from this binding.
     */
    private FragmentActionDataBinding mFragmentActionDataBinding;

    public void setmFragmentActionDataBinding(FragmentActionDataBinding mFragmentActionDataBinding) {
        this.mFragmentActionDataBinding = mFragmentActionDataBinding;
    }

    public FragmentServiceViewModel(Context context) {
        super(context);
    }

    /**
     * Each flag is true only when the key list contains the matching AuthorityType key. For
     * example, a list holding just the PREPACK key leaves note true and both appointment and query
     * false.
     */
    public void setAuthority(List<String> types) {
        isDredgeOfAppointment.set(ObjectUtils.contains(types, AuthorityType.APPOINTMENT.getKey()));
        isDredgeOfNote.set(ObjectUtils.contains(types, AuthorityType.PREPACK.getKey()));
        isDredgeOfQuery.set(ObjectUtils.contains(types, AuthorityType.DONATION.getKey()));
    }

    /**
     * Grid entries 0 and 1 are the ones itemClick treats as notes and blood-check query. Each gets
     * its open flag plus a light or gray image and text colour, so the adapter needs at least two
     * items.
     */
    public void setActionAuthorityType(List<String> types) {
        boolean isOpen = ObjectUtils.contains(types, AuthorityType.PREPACK.getKey());
        ActionFragmentGridViewAdapter adapter= (ActionFragmentGridViewAdapter) mFragmentActionDataBinding.gridViewRecycle.getAdapter();
        UIModel uiModel= adapter.getData().get(0);
        uiModel.obsIsOpen.set(isOpen);

        if (isOpen){
            uiModel.imageDrawable.set(uiModel.getImageLight());
            uiModel.textColor.set(uiModel.getTextLight());
        }else {
            uiModel.imageDrawable.set(uiModel.getImageGray());
            uiModel.textColor.set(uiModel.getTextGray());
        }

         // The same two locals are reused for the second grid entry, which is gated by the
         // DONATION key instead of PREPACK.
         isOpen = ObjectUtils.contains(types, AuthorityType.DONATION.getKey());
         uiModel= adapter.getData().get(1);
        uiModel.obsIsOpen.set(isOpen);

        if (isOpen){
            uiModel.imageDrawable.set(uiModel.getImageLight());
            uiModel.textColor.set(uiModel.getTextLight());
        }else {
            uiModel.imageDrawable.set(uiModel.getImageGray());
            uiModel.textColor.set(uiModel.getTextGray());
        }
    }
    /**
     * Counts the statistics event, then opens the appointment screen from whichever activity
     * AppManager reports as current, with no authority or login check.
     */
    public void toAppointmentClick(View view) {
        UMengStatistics.addEventCount(gContext,"action_qxx");
        BaseActivity currentActivity = AppManager.getAppManager().currentActivity();
        appContext.startActivity(currentActivity, AppointmentMainActivity.class, null);
    }
    /**
     * Opens the blood point map without a preselected point after counting its event.
     */
    public void toBloodMapClick(View view){
        UMengStatistics.addEventCount(gContext,"action_dtdh");
        BloodPointMapActivity.startBloodPointMapActivityNoPoint();
    }


    /**
     * A closed entry only shows the "not yet available in this city" toast, whatever its position,
     * and counts no event. An open entry passes the click guard and then branches on position 0 to
     * 5; other positions do nothing.
     */
    public  void itemClick(View view, UIModel uiModel, int position){
        if (!uiModel.obsIsOpen.get() ){
            ToastUtils.showToast(gContext,"抱歉,该城市暂未开通此功能",Toast.LENGTH_SHORT);
        }
        else {

            // The menu continues only when isClickAllowed returns true. When it returns false,
            // the click is dropped before any statistics event is counted.
            if (!DoubleClickUtils.isClickAllowed()  )return;
            // Captured once so that the asynchronous donor callbacks below start activities from
            // the same activity.
            BaseActivity currentActivity = AppManager.getAppManager().currentActivity();
            if (position == 0) {
                UMengStatistics.addEventCount(gContext,"action_zztb");

                // Without login, the user is sent to the login screen instead of the notes screen.
                if (!appContext.isLogin(gContext)) {//去登录
                    appContext.startActivity(currentActivity, RegLoginActivity.class, null);
                } else {
                    appContext.startActivity(currentActivity, NoteMainActivity.class, null);
                }
            } else if (position == 1) {
                UMengStatistics.addEventCount(gContext,"action_xjcx");

                if (!appContext.isLogin(gContext)) {//去登录
                    appContext.startActivity(currentActivity, RegLoginActivity.class, null);
                } else {
                    // Even when the grid entry is open, the modules in the current access token
                    // are checked again. If the DONATION key is missing, NotDataActivity opens
                    // with image id -1 and a waiting message, and no request is made.
                    if (!ObjectUtils.contains(appStates.accessTokenModel.modules,AuthorityType.DONATION.getKey())){
                        NotDataModel notDataModel=new NotDataModel();
                        notDataModel.setShowImageId(-1);
                        notDataModel.setShowTipString("该城市还未开通血检查询\n请等待");
                        NotDataActivity.startNoDataActivity(notDataModel);
                        return;
                    }

                    // The donor check is asynchronous. Success opens the result screen, and
                    // failure opens the query screen only when the error equals "is_not_donor";
                    // any other error opens nothing here.
                    BloodApproveViewModel bloodApproveViewModel = new BloodApproveViewModel(gContext);
                    bloodApproveViewModel.setActionListener(new IactionListener<String>() {
                        @Override
                        public void successCallback(String result) {
                            //是献血者
                            appContext.startActivity(currentActivity, QueryBloodResultActivity.class, null);
                        }

                        @Override
                        public void failCallback(String error) {
                            if (error.equals("is_not_donor")) {//不是献血者
                                appContext.startActivity(currentActivity, QueryBloodActivity.class, null);
                            }
                        }
                    });
                    ((BaseActivity) gContext).getLoadingDialog().show();
                    bloodApproveViewModel.getIsDonor();
                }
            } else if (position == 2) {
                UMengStatistics.addEventCount(gContext,"action_jkzc");
                // Health self-test needs no login; it opens the native screen through
                // getHealthSearch.
                getHealthSearch();
            } else if (position == 3) {
                UMengStatistics.addEventCount(gContext,"action_xxtx");
                if (!appContext.isLogin(gContext)) {//去登录
                    appContext.startActivity(currentActivity, RegLoginActivity.class, null);
                } else {
                    // Reuses the IntervalViewModel registered with ViewModelManager when one
                    // exists, otherwise builds a new one on this context.
                    IntervalViewModel intervalViewModel = (IntervalViewModel) ViewModelManager.getViewModelManager().getViewModel(IntervalViewModel.class.getName());
                    if (intervalViewModel == null) {
                        intervalViewModel = new IntervalViewModel(gContext);
                    }

                    intervalViewModel.isBloodDonor(isDonor -> {
                    });


                }
            } else if (position == 4) {
                UMengStatistics.addEventCount(gContext,"action_cjwt");

                // Common questions open with no login or authority check.
                appContext.startActivity(currentActivity, ServiceNomalQuesetions.class, null);
            }else if (position == 5){
                UMengStatistics.addEventCount(gContext,"action_bxzy");

                // Proceeds only when the token city is non-empty and differs from the default
                // location string. For example, a city equal to that default gives the "no data
                // for the current city" toast.
                if (!StringUtils.isEmpty(appStates.accessTokenModel.city) &&!res.getString(R.string.default_location_string).equals(appStates.accessTokenModel.city)){
                    getReimbursement(appStates.accessTokenModel.city);
                }else {
                    ToastUtils.showToast(gContext,"没有找到当前城市的数据",Toast.LENGTH_LONG);
                }
            }
        }

    }



    public void toAppointment(View view) {
        BaseActivity currentActivity = AppManager.getAppManager().currentActivity();
        appContext.startActivity(currentActivity, AppointmentMainActivity.class, null);
    }

    public void toNote(View view) {
        // toNote is the only one of these three entry points that checks its flag; the other two
        // open their screens by resource name unconditionally.
        if (!isDredgeOfNote.get())
            noDredgeTips();
        else {
            BaseActivity currentActivity = AppManager.getAppManager().currentActivity();
            // The target activity is given as a string resource value rather than a class.
            appContext.startActivity(currentActivity, getString(R.string.blood_notes), null);
        }
    }

    public void toBloodQuery(View view) {
        BaseActivity currentActivity = AppManager.getAppManager().currentActivity();
        appContext.startActivity(currentActivity, getString(R.string.blood_query), null);
    }

    private void noDredgeTips() {
        ToastUtils.showToast(gContext, R.string.no_dredge_service, Toast.LENGTH_LONG);
    }


    /**
     * Defaults apply until setAuthority runs: appointment and query start enabled, notes disabled.
     */
    public ObservableBoolean isDredgeOfAppointment = new ObservableBoolean(true);
    public ObservableBoolean isDredgeOfNote = new ObservableBoolean(false);
    public ObservableBoolean isDredgeOfQuery = new ObservableBoolean(true);


    /**
     * Shared by the reimbursement and photo callbacks to parse response bodies.
     */
    private Gson gson = new Gson();
/**
 * The state string selects the web page. The reimbursement case reads reimbursementModel.link, so
 * that field must already be filled, and the health case reads healthSearchUrl. "is_donor" hides
 * the loading dialog and opens the result screen; any other value, the fail constants included,
 * does nothing.
 */
private void gotoWebActivity(String state){
    WebViewActivity.StateConfigModel stateConfigModel=new WebViewActivity.StateConfigModel();
    BaseActivity currentActivity = AppManager.getAppManager().currentActivity();
    switch (state){
        case GET_REIMBURSEMENT_SUCCESS:
            stateConfigModel.url=reimbursementModel.link;
            stateConfigModel.title="报销指引";
            WebViewActivity.starWebViewActivity(currentActivity,stateConfigModel);
            break;
        case GET_HEALTHSEARCH_SUCCESS:
            stateConfigModel.url=(healthSearchUrl);
            stateConfigModel.title="健康自测";
            WebViewActivity.starWebViewActivity(currentActivity,stateConfigModel);
            break;
        case "is_donor":
            currentActivity.hideLoadingDialog();
            appContext.startActivity(currentActivity, QueryBloodResultActivity.class, null);
            break;
        default:
            break;
    }
}
    /**
     * These constants are routing keys for gotoWebActivity, where only the success values have a
     * branch.
     */
    public static final String GET_REIMBURSEMENT_SUCCESS="get_reimbursement_access";
    public static final String GET_REIMBURSEMENT_FAIL="get_reimbursement_fail";
    public ReimbursementModel reimbursementModel;
    public void getReimbursement(String currentCity){
        // The response handler is built with the current context and an extra true flag, unlike
        // the photo request.
        activityDao.getReimbursement(currentCity, new ApiHttpResponseHandler(gContext,true) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String response) {

                // The parsed model is stored in the field before gotoWebActivity reads its link. A
                // null model or empty link shows the same toast as a failed request.
                reimbursementModel=gson.fromJson(response, ReimbursementModel.class);
                if (reimbursementModel!=null&&!StringUtils.isEmpty(reimbursementModel.link)){
                    gotoWebActivity(GET_REIMBURSEMENT_SUCCESS);
                }else {
                    ToastUtils.showToast("没有找到当前城市的数据");
                }

            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                  // A request failure gives the user the same message as an empty result, so the
                  // two cases look identical on screen.
                  ToastUtils.showToast("没有找到当前城市的数据");
            }
        });
    }

    public static final String GET_HEALTHSEARCH_SUCCESS = "get_healthsearch_success";
    public static final String GET_HEALTHSEARCH_FAIL = "get_healthsearch_fail";
    /**
     * Read by the health-search case of gotoWebActivity as the page URL.
     */
    public String healthSearchUrl;

    //弹出功能，进入rn界面

    public void getHealthSearch(){
        // Opens the native health-test activity directly from the current activity, without a
        // request or login check.
        BaseActivity currentActivity = AppManager.getAppManager().currentActivity();
        appContext.startActivity(currentActivity, HealthTestRnActivity.class, null);

    }

    /** The photos of the activities (PhotoListModel); their android list goes to the listener. */
    public void getPhotoDaoData() {
        // The android list is forwarded only when parsing yields a model and a listener is set. No
        // failure override exists here, so errors never reach the listener.
        activityDao.getPhotoDaoData(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                PhotoListModel photoModel = gson.fromJson(result, PhotoListModel.class);
                if (photoModel != null && iactionListener != null) {
                    iactionListener.successCallback(photoModel.android);
                }
            }
        });
    }
}
