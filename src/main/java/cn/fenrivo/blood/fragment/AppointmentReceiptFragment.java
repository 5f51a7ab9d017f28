/*
 * Shows one page-loaded list of the user's appointments for a single status taken from the
 * fragment arguments. onCreate builds the view model and requests page mPageNum before any view
 * exists. The view model reports back through successCallback or failCallback, which use
 * mRvNotifyUtils and emptyViewBinding from onCreateView to merge the view model's loaded list into
 * obsReceiptList. Scrolling to the bottom requests the next page. mPageNum advances only on
 * success, so a failed page is requested again on the next scroll.
 */
package cn.fenrivo.blood.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.EmptyViewBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.ViewpagerAppointmentReceiptBinding;
import cn.fenrivo.blood.adapter.RecyclerItemAdapter;
import cn.fenrivo.blood.enumtype.AppointmentStatusType;
import cn.fenrivo.blood.model.EmptyViewModel;
import cn.fenrivo.blood.model.NearAppointmentMeModel;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.widget.recyclerview_super.HeaderAndFooterRecyclerViewAdapter;
import cn.fenrivo.widget.recyclerview_super.IOnScrollRecyclerViewListener;
import cn.fenrivo.widget.recyclerview_super.RecyclerViewNotifyUtils;

/**
 * 预约单列表
 */
public class AppointmentReceiptFragment extends BaseFragment implements IactionListener<String> {

    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String ARG_STATUS = "status";

    private ViewpagerAppointmentReceiptBinding mBinding;

    /**
     * 获取预约信息
     */
    private AppointmentViewModel mViewModel;
    /**
     * list
     */
    private ObservableList<NearAppointmentMeModel> obsReceiptList
            = new ObservableArrayList<>();

    /**
     * 当前状态
     */
    private int mStatus;

    //当前加载的页码
    private int mPageNum = 0;

    /**
     * recyclerViewUtil
     */
    private RecyclerViewNotifyUtils mRvNotifyUtils;

    /**
     * 空的View
     */
    private EmptyViewBinding emptyViewBinding;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param status 预约状态
     * @return A new instance of fragment AppointmentReceiptFragment.
     */
    public static AppointmentReceiptFragment newInstance(int status) {
        // The status goes into the arguments Bundle rather than a field, so the framework restores
        // it when it recreates the fragment.
        AppointmentReceiptFragment fragment = new AppointmentReceiptFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance; getArguments() is null otherwise.
        mStatus = getArguments().getInt(ARG_STATUS);
        initViewModel();
        // The first request (page 0) is sent here, before onCreateView runs.
        getData();
    }

    /**
     * 获取预约信息
     */
    private void getData() {
        // Always requests the current mPageNum; only successCallback changes it.
        mViewModel.getMyAppointmentPageList(
                AppointmentStatusType.toAppointmentStatusType(mStatus), mPageNum);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.viewpager_appointment_receipt, container,
                false);

        // Inflated without attaching to the container. Its root is handed to the notify utility in
        // both callbacks, to be shown when there is no data.
        emptyViewBinding = DataBindingUtil.inflate(inflater, R.layout.view_empty, container,
                false);
        EmptyViewModel model = new EmptyViewModel(res, 0, R.string.no_data_default);
        emptyViewBinding.setEmptyModel(model);
        initView();
        return mBinding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 设置adapter
     */
    public void initView() {
        //实例化适配器
        RecyclerItemAdapter innerAdapter = new RecyclerItemAdapter(gContext, obsReceiptList,
                R.layout.adapter_appointment_receipt);
        // The wrapped adapter, not the inner one, is set on the RecyclerView and passed to
        // RecyclerViewNotifyUtils, so both work on the same adapter.
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(innerAdapter);
        RecyclerView recyclerView = mBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(gContext));
        //设置recyclerView的绑定
        recyclerView.setAdapter(adapter);
        //分页数据底部加载
        recyclerView.addOnScrollListener(new IOnScrollRecyclerViewListener(getActivity()) {
            @Override
            public void onLoadNextPage(View view) {
                // Each bottom-reached event issues a request for the current page number.
                AppointmentReceiptFragment.this.getData();
            }
        });
        //分页事件信息处理
        mRvNotifyUtils = new RecyclerViewNotifyUtils(getActivity(),
                adapter, recyclerView, null, "没有更多了");
    }

    private void initViewModel() {
        // Registers this fragment so that the view model's results arrive in successCallback and
        // failCallback.
        mViewModel = new AppointmentViewModel(gContext);
        mViewModel.setActionListener(this);
    }

    @Override
    public void successCallback(String result) {
        // The outcome flag is set before notifyByPageFlag, which receives the result, the
        // displayed list, the view model's newly loaded list and the empty view.
        mRvNotifyUtils.setEndFlag("get_appointment_list_success");
        mRvNotifyUtils.notifyByPageFlag(result, obsReceiptList,
                mViewModel.obsAppointmentReceiptList, emptyViewBinding.getRoot());
        // Advances only after success. For example, after page 0 loads the counter becomes 1, and
        // the next scroll asks for page 1.
        mPageNum++;
    }

    @Override
    public void failCallback(String result) {
        // Same merge path as success, but mPageNum stays unchanged, so the same page is retried.
        mRvNotifyUtils.setEndFlag("get_appointment_list_fail");
        mRvNotifyUtils.notifyByPageFlag(result, obsReceiptList,
                mViewModel.obsAppointmentReceiptList, emptyViewBinding.getRoot());
    }
}
