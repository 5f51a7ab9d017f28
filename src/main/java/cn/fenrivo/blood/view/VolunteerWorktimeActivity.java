/*
 * Shows a volunteer's work-time records as a list with a header, with pages loaded on demand.
 * onCreate sets the layout, then takes the view model handed over through appContext (or builds a
 * new one) and registers itself as its action listener. Next it sets up the recycler view with a
 * header bound to that same view model, and finally asks the view model to check the volunteer.
 * The view model reports results through SuccessCallback. A VolInfoModel result triggers the first
 * record-page request. Each ListPagesModel result decides whether more pages can still be loaded.
 */
package cn.fenrivo.blood.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.fenrivo.blood.ActivityVolunteerWorktimeBinding;
import cn.fenrivo.blood.HeaderVolunteerWorktimeBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.common.HorizontalDividerItemDecoration;
import cn.fenrivo.blood.model.ListPagesModel;
import cn.fenrivo.blood.model.VolInfoModel;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.blood.viewmodel.VolunteerViewModel;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;

/**
 * 描述：志愿者工时记录页面
 */
public class VolunteerWorktimeActivity extends BaseActivity implements IactionListener {

    private ActivityVolunteerWorktimeBinding binding;
    private HeaderVolunteerWorktimeBinding headerbinding;
    private VolunteerViewModel viewModel;
    private LoadMoreRecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_volunteer_worktime);
        binding.setHeaderBarViewModel(headerBarViewModel);

        // Must run before initRecycleerView, because the header binding there is given this
        // viewModel.
        initViewModel();

        initRecycleerView();

        initData();
    }

    private void initViewModel() {

        // The view model can be reused from appContext transport data; a new one is created only
        // when none was handed over.
        viewModel = (VolunteerViewModel) appContext.getTransportData();

        if (viewModel == null) {

            viewModel = new VolunteerViewModel(gContext);
        }
        viewModel.setActionListener(this);

        binding.setViewModel(viewModel);
    }

    private void initData() {

        viewModel.isVolunteer();
    }

    private void initRecycleerView() {

        headerbinding = DataBindingUtil.inflate(inflater, R.layout.headview_volunteer_worktime, null, true);
        headerbinding.setViewModel(viewModel);

        recyclerView = binding.volWorktimeRv;
        recyclerView.addHeaderView(headerbinding.getRoot());
        recyclerView.setLayoutManager(new LinearLayoutManager(gContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(gContext).build());
        // Load-more stays off until the first page reports that more pages exist.
        recyclerView.setLoadMoreEnable(false);
    }

    @Override
    public void setHeaderBar() {

        headerBarViewModel.setBarTitleResourceId(R.string.vol_worktime_record);
    }

    @Override
    public void SuccessCallback(Object o) {

        // A VolInfoModel result means the volunteer check succeeded, so the record list is
        // requested next.
        if (o instanceof VolInfoModel) {

            viewModel.getVolunteerRecordPage();
        }

        if (o instanceof ListPagesModel) {

            ListPagesModel model = (ListPagesModel) o;

            // number is compared with totalPages - 1, so it is treated as zero-based: with 3
            // pages, number 0 or 1 enables load-more and number 2 is the last page.
            if (model.number < (model.totalPages - 1)) {

                recyclerView.setLoadMoreEnable(true);
                recyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
                    @Override
                    public void onLoadMore() {

                        // The page number is advanced before the request, so the view model
                        // fetches the following page.
                        viewModel.pageNum++;
                        viewModel.getVolunteerRecordPage();
                    }
                });
            } else {
                recyclerView.refreshCompleted();
                recyclerView.setLoadMoreEnable(false);
                recyclerView.setFooter(res.getString(R.string.load_full));
            }
        }
    }

    @Override
    public void FailCallback(String result) {

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // The view model may be the one shared through appContext, so its record list is emptied
        // here rather than kept with this page's rows.
        if (viewModel.oWorktimeDataList.size() > 0){

            viewModel.oWorktimeDataList.clear();
        }
    }
}
