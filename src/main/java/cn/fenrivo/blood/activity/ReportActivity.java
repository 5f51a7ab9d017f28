/*
 * Lets the user pick one report reason from a list and submit it for the object whose id and URL
 * come in the intent extras. onCreate reads the extras, sets up the RecyclerView, creates
 * ReportViewModel and then feeds it the reason strings and the id. Rows call reportTypeItemClick
 * with their index in the view tag. submit requires a selection, and the result comes back through
 * successCallback or failCallback.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import cn.fenrivo.blood.ActivityReportBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.common.HorizontalDividerItemDecoration;
import cn.fenrivo.blood.viewmodel.ReportViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.widget.utils.ToastUtils;

/**
 * The raw IactionListener type makes successCallback take an Object, which is why it checks the
 * type.
 */
public class ReportActivity extends BaseActivity implements IactionListener {
    public final static String EXTRA_REPORT_ID = "objectId";
    public final static String EXTRA_REPORT_URL = "reportUrl";
    /**
     * Stays 0 if the extra is missing; reportUrl stays null in the same case.
     */
    private long objectId;
    private ActivityReportBinding binding;
    private ReportViewModel viewModel;
    private RecyclerView recyclerView;
    private String reportUrl;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initState();
        initView();
        initViewModel();
        initData();
    }

    private void initState() {
        //注意需要 加一些判断，防止空指针
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(EXTRA_REPORT_ID)) {
                objectId = bundle.getLong(EXTRA_REPORT_ID);
            }
            if (bundle.containsKey(EXTRA_REPORT_URL)) {
                reportUrl = bundle.getString(EXTRA_REPORT_URL);
            }
        }
    }

    private void initData() {
        // The order of the resource array gives the indices that reportTypeItemClick uses.
        String[] reportTypesArray = res.getStringArray(R.array.report_type);
        viewModel.initData(reportTypesArray, objectId);
    }

    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report);
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(gContext).build());

    }

    /**
     * Must run after initView, because it binds to the inflated layout. initData runs last because
     * it uses viewModel.
     */
    private void initViewModel() {
        binding.setHeaderBarViewModel(headerBarViewModel);
        viewModel = new ReportViewModel(gContext);
        viewModel.setActionListener(this);
        binding.setReportViewModel(viewModel);
    }

    public synchronized void reportTypeItemClick(View v) {
        // The tag must be an Integer within the bounds of reportTypesList, or the cast or the get
        // call throws.
        int index = (int) v.getTag();
        viewModel.selectReportModel = viewModel.reportTypesList.get(index);
        // Keeps a single selection. Example: tapping index 2 of 5 leaves only item 2 selected.
        for (int i = 0; i < viewModel.reportTypesList.size(); i++) {
            if (i == index) {
                viewModel.reportTypesList.get(i).selected.set(true);
            } else {
                viewModel.reportTypesList.get(i).selected.set(false);
            }
        }
    }

    public synchronized void submit(View v) {
        if (DoubleClickUtils.isClickAllowed()) {
            // Stays null until the first row is tapped.
            if (viewModel.selectReportModel == null) {
                ToastUtils.showToast(gContext, R.string.choose_report_type, Toast.LENGTH_SHORT);
            } else {
                viewModel.report(reportUrl);
            }
        }

    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.report);
    }

    @Override
    public void successCallback(Object o) {
        // Only "report_success" shows the toast and closes the screen. Other values are ignored.
        if (o instanceof String && o.toString().equals("report_success")) {
            ToastUtils.showToast(gContext, R.string.report_success, Toast.LENGTH_SHORT);
            onBackPressed();
        }
    }

    @Override
    public void failCallback(String result) {
        // The same key arriving here shows the success toast but leaves the screen open.
        if (result.equals("report_success")){
            ToastUtils.showToast(gContext, R.string.report_success, Toast.LENGTH_SHORT);
        }
    }
}
