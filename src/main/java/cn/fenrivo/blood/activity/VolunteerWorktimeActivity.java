/*
 * Lists the volunteer's worktime records in a LoadMoreRecyclerView with a data-bound header. It
 * uses the shared view model, or creates one if none is stored. Start-up calls isVolunteer; a
 * VolInfoModel success requests the first record page, and each ListPagesModel decides whether
 * loading more stays enabled. onDestroy clears the view model's worktime list.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.fenrivo.blood.ActivityVolunteerWorktimeBinding;
import cn.fenrivo.blood.HeaderVolunteerWorktimeBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.HorizontalDividerItemDecoration;
import cn.fenrivo.blood.model.ListPagesModel;
import cn.fenrivo.blood.model.VolInfoModel;
import cn.fenrivo.blood.viewmodel.VolunteerViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;

/**
 * 定义志愿者工时填报页面
 */
public class VolunteerWorktimeActivity extends BaseActivity implements IactionListener {

    private VolunteerViewModel viewModel;
    private ActivityVolunteerWorktimeBinding binding;
    private HeaderVolunteerWorktimeBinding headerbinding;
    private LoadMoreRecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_volunteer_worktime);
        binding.setHeaderBarViewModel(headerBarViewModel);

        initViewModel();
        initRecycleerView();
        initData();
    }

    private void initViewModel() {
        viewModel = (VolunteerViewModel) appContext.getTransportData();
        // The transport data can be null when this screen is opened directly, so a fresh view
        // model is built on gContext.
        if(viewModel == null){
            viewModel = new VolunteerViewModel(gContext);
        }
        // Unlike the other volunteer screens, the listener is registered only in onCreate, not
        // again in onStart.
        viewModel.setActionListener(this);
        binding.setViewModel(viewModel);
    }

    private void initData() {
        viewModel.isVolunteer();
    }

    private void initRecycleerView() {
        // With a null parent the attach flag has no effect; the root is added as a header view
        // below.
        headerbinding = DataBindingUtil.inflate(inflater,
                R.layout.header_volunteer_worktime, null, true);
        headerbinding.setViewModel(viewModel);
        recyclerView = binding.volWorktimeRv;
        recyclerView.addHeaderView(headerbinding.getRoot());
        recyclerView.setLayoutManager(new LinearLayoutManager(gContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(gContext).build());
        // Loading more stays off until a page response reports that further pages exist.
        recyclerView.setLoadMoreEnable(false);
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.vol_worktime_record);
    }

    @Override
    public void successCallback(Object o) {
        if(o instanceof VolInfoModel){
            viewModel.getVolunteerRecordPage();
        }
        if(o instanceof ListPagesModel){
            ListPagesModel model = (ListPagesModel) o;
            // number is compared as a zero-based page index; with totalPages 3, page 1 keeps
            // loading enabled (1 < 2), while page 2 shows the load_full footer.
            if(model.number < model.totalPages -1){
                recyclerView.setLoadMoreEnable(true);
                recyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // pageNum is advanced before the request; each page response sets the
                        // listener again.
                        viewModel.pageNum++;
                        viewModel.getVolunteerRecordPage();
                    }
                });
            }else{
                recyclerView.refreshCompleted();
                recyclerView.setLoadMoreEnable(false);
                recyclerView.setFooter(res.getString(R.string.load_full));
            }
        }
    }

    @Override
    public void failCallback(String result) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The list belongs to the view model, which can be shared through transport data, so
        // clearing it keeps these rows out of later screens that use the same object.
        if(viewModel.oWorktimeDataList.size() > 0){
            viewModel.oWorktimeDataList.clear();
        }
    }
}
