/*
 * Entry screen for the blood-bank query: onCreate creates the view model and starts the donor
 * check and login data load without setting a layout. The layout is picked later in
 * SuccessCallback: a string result containing "true", or equal to "is_blood_nonor", shows the
 * results list, and any other string shows the verification form. Integer results refresh query
 * state or pass the view model to the detail screen through shared transport data. The view model
 * reports back through the listener set in onStart.
 */
package cn.fenrivo.blood.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.fenrivo.blood.ActivityBloodQueryBinding;
import cn.fenrivo.blood.HeaderBloodQueryBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.databinding.ActivityBloodQueryEntranceBinding;
import cn.fenrivo.blood.viewmodel.BloodQueryViewModel;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;

/**
 * 血库查询入口
 */
public class BloodQueryMainActivity extends BaseActivity implements IactionListener {

    private BloodQueryViewModel bloodQueryViewModel;

    private ActivityBloodQueryEntranceBinding bloodQueryEntranceBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No content view is set here; the screen stays empty until the first string result picks
        // a layout.
        super.onCreate(savedInstanceState);

        //初始化血库查询ViewModel
        bloodQueryViewModel = new BloodQueryViewModel(this);

        //判断是否为献血者
        bloodQueryViewModel.isBloodDonor();

        //设置登录数据
        bloodQueryViewModel.setLoginData();

    }

    @Override
    protected void onStart() {
        // The listener is registered again each time the activity starts.
        super.onStart();
        //初始化事件监听
        bloodQueryViewModel.setActionListener(this);

    }

    @Override
    public void setHeaderBar() {
    }

    /**
     * @param v 查询验证按钮Click
     */
    public void bloodQuery(View v) {
        // The donor request is sent only when form validation passes.
        if (bloodQueryViewModel.checkForm()) {
           bloodQueryViewModel.requestBloodDonor();
        }
    }

    /**
     * @param v 清除输入错误提示
     */
    public void clearError(View v) {
        bloodQueryViewModel.clearError();
    }

    /**
     * @param v 发送手机验证码
     */
    public void getPhoneCode(View v){
        bloodQueryViewModel.sendPhoneCode();
    }

    @Override
    public void SuccessCallback(Object o) {

        if (o instanceof String) {
            // A substring match, so any result text containing "true" counts as passing.
            if (o.toString().contains("true")) {
                LoadListView();
            }else if( o.toString().equals("is_blood_nonor")) {
                LoadListView();
            }else {
                // Any other string shows the verification form, bound to both the header and query
                // view models.
                bloodQueryEntranceBinding = DataBindingUtil.setContentView(this,
                        R.layout.activity_blood_query_entrance);
                bloodQueryEntranceBinding.setHeaderBarViewModel(headerBarViewModel);
                bloodQueryEntranceBinding.setViewModel(bloodQueryViewModel);
                headerBarViewModel.setBarTitleResourceId(R.string.blood_results_query);
                super.loadStatusBar();
            }


        } else if (o instanceof Integer) {

            // A query-result success code only refreshes the view model's query state.
            if (((Integer) o).intValue() == BloodQueryViewModel.SUCCESS_CODE_QUERY_RESULT) {

                bloodQueryViewModel.setBloodQuaryModelState();


            }
            // GET_POSITION_DETAIL_SUCCESS hands the view model to the detail screen through shared transport data. It
            // is checked separately from the code above, so both branches run if the two codes are
            // equal.
            if (((Integer)o).intValue() == BloodQueryViewModel.GET_POSITION_DETAIL_SUCCESS) {
                    appContext.setTransportData(bloodQueryViewModel);
                    appContext.startActivity(gContext, BloodQueryDetailActivity.class, null);
            }

        }


    }


    @Override
    public void FailCallback(String result) {

    }

    /**
     *  血库查询界面
     */
    private void LoadListView() {
        // Each call creates fresh bindings and replaces the content view; the list has a header,
        // no load-more, and a fixed footer text, then results and user info are fetched.
        ActivityBloodQueryBinding activityBloodQueryBinding = DataBindingUtil.setContentView(this, R.layout.activity_blood_query_list);
        HeaderBloodQueryBinding headerBloodQueryBinding = DataBindingUtil.inflate(inflater, R.layout.activity_blood_query_list_header, null, false);
        LoadMoreRecyclerView loadrecycler = activityBloodQueryBinding.acitivityBloodQueryRec;
        loadrecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        loadrecycler.addHeaderView(headerBloodQueryBinding.getRoot());
        loadrecycler.setLoadMoreEnable(false);
        loadrecycler.setFooter(getString(R.string.load_not_more));

        activityBloodQueryBinding.setHeaderBarViewModel(headerBarViewModel);
        activityBloodQueryBinding.setViewModel(bloodQueryViewModel);
        headerBloodQueryBinding.setViewModel(bloodQueryViewModel);
        bloodQueryViewModel.getBloodQueryResults();
        bloodQueryViewModel.getBloodUserInfo();
        headerBarViewModel.setBarTitleResourceId(R.string.queryresults);
        super.loadStatusBar();

    }


    public void onBloodDetailClick(View v){
        // Proceeds only when isClickAllowed returns true; the view tag carries the item
        // position.
        if(DoubleClickUtils.isClickAllowed()){
            Integer position = (Integer) v.getTag();
            bloodQueryViewModel.getBloodQueryDetailForSeries(position);
        }

    }


}
