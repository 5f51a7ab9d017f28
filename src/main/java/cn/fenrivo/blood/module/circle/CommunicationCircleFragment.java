/*
 * Runs the communication circle screen: a pull-to-refresh list of circle essays with a topic
 * header above it. The data bindings are built in onCreate, before any view exists, and handed to
 * a shared view model that fetches the data and fills the adapter; onCreateView only returns the
 * root that was already built. Swipe refresh, load more and keyed results sent to
 * onActivityForResult all reach the view model from here. While the view model reports loading
 * through ismIsCircleData, new refreshes are refused with a toast and touches on the list are
 * swallowed.
 */
package cn.fenrivo.blood.module.circle;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.fenrivo.blood.CircleMainBinding;
import cn.fenrivo.blood.HeaderCircleTopicBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.model.CircleComment;
import cn.fenrivo.blood.model.CircleEssayDetailModel;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;
import cn.fenrivo.widget.utils.ToastUtils;

import com.welvavik.lib.view.recyclerview.DataLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 沟通圈
 */

public class CommunicationCircleFragment extends BaseFragment{


    private CommunicationCircleViewModel mCircleViewModel;
    private CircleMainBinding mCircleMainBinding;
    private HeaderCircleTopicBinding mHeaderCircleTopicBinding;
    private CommunicationCircleAdapter mCommunicationCircleAdapter;
    /**
     * Time in milliseconds of the last accepted COMMUNICATION_CIRCLE_FRAGMENT_REFRESH. It stays
     * zero until the first one, so the first request is never throttled, and it is set inside the
     * delayed task, 500 ms after acceptance.
     */
    private long mLastRequestDataTime;
    public static final String COMMUNICATION_CIRCLE_FRAGMENT_REFRESH = "COMMUNICATION_CIRCLE_FRAGMENT_REFRESH";
    public static final String COMMUNICATION_CIRCLE_JPUSH_MESSAGE = "COMMUNICATION_CIRCLE_JPUSH_MESSAGE";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both layouts are inflated with no parent in onCreate, so the bindings exist before
        // onCreateView, which hands back this same root.
        mCircleMainBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),R.layout.fragment_circle_main,null,false);
        mHeaderCircleTopicBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),R.layout.header_circle_topic_main,null,false);

        // This must run before the setViewModel calls below, because it creates or fetches the
        // view model they bind.
        initViewModel();
        mCircleMainBinding.setViewModel(mCircleViewModel);
        mHeaderCircleTopicBinding.setViewModel(mCircleViewModel);

        initView();
        // This comes before initData because initData passes mCommunicationCircleAdapter, which is
        // only created here.
        initRecycle();
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return mCircleMainBinding.getRoot();
    }

    /**
     * Acts as a guard on every refresh path, including swipe, push refresh and the 4112 key. While
     * the view model is loading it only toasts and returns, so requests never overlap; otherwise
     * it asks for the header topics and the first list page, passing true where load more passes
     * false.
     */
    private void initData() {
        if(mCircleViewModel.ismIsCircleData()){
            ToastUtils.showToast("稍后再试");
            return;
        }
        mCircleViewModel.getTopicListHome();//顶部主题
        mCircleViewModel.getHomeAllTopEssayList(mCommunicationCircleAdapter,true);
    }

    private void initView() {
        SwipeRefreshLayout idRefreshLy = mCircleMainBinding.idRefreshLy;
        idRefreshLy.setOnRefreshListener(() -> {
            initData();
        });
        idRefreshLy.setColorSchemeColors(getColor(R.color.theme_color));

    }

    private void initRecycle() {

        RecyclerView idRecyclerview = mCircleMainBinding.idRecyclerview;
        idRecyclerview.setLayoutManager(new LinearLayoutManager(gContext));
        mCommunicationCircleAdapter = new CommunicationCircleAdapter(new ArrayList<>());
        mCommunicationCircleAdapter.setViewModel(mCircleViewModel);
        LoadMoreView loadMoreView = new DataLoadMoreView();
        mCommunicationCircleAdapter.setLoadMoreView(loadMoreView);
        mCommunicationCircleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {//加载更多
                // Load more calls a different paging method with false and does not go through the
                // loading guard in initData.
                mCircleViewModel.getHomeTopicEssayListPage(mCommunicationCircleAdapter,false);
            }
        },idRecyclerview);
        // Lets the header stay visible together with the adapter's empty view when the list has no
        // data.
        mCommunicationCircleAdapter.setHeaderAndEmpty(true);
        idRecyclerview.setAdapter(mCommunicationCircleAdapter);
        mCommunicationCircleAdapter.addHeaderView(mHeaderCircleTopicBinding.getRoot());

        idRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A drag that starts while the header is visible hides the new-message banner.
                if(newState==RecyclerView.SCROLL_STATE_DRAGGING){
                    boolean headerVisible = mCircleViewModel.isHeaderVisible();
                    if(headerVisible && mCircleMainBinding.newMessageView.getVisibility() == View.VISIBLE){
                        mCircleMainBinding.newMessageView.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        //加载数据时拦截触摸事件
        idRecyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch while loading, so the list cannot be
                // scrolled or tapped during a refresh.
                return mCircleViewModel.ismIsCircleData();
            }
        });
    }


    /**
     * viewModel初始化
     *
     */
    private void initViewModel() {
        // Reuses a view model registered under this class name, or creates one. In both cases it
        // is given this fragment's bindings, so its updates reach the current views.
        mCircleViewModel = (CommunicationCircleViewModel) ViewModelManager.getViewModelManager().
                getViewModel(CommunicationCircleViewModel.class.getName());
        if (mCircleViewModel == null) {
            mCircleViewModel = new CommunicationCircleViewModel(gContext);
        }
        mCircleViewModel.setmCircleMainBinding(mCircleMainBinding);
        mCircleViewModel.setmHeaderCircleTopicBinding(mHeaderCircleTopicBinding);
        mCircleViewModel.initMessage();
    }


    @Override
    public void onActivityForResult(String key, String result) {
        switch (key) {
            // The result string is passed unchanged to the view model to show the header message.
            case COMMUNICATION_CIRCLE_JPUSH_MESSAGE:
                if(mCircleViewModel!= null){
                    mCircleViewModel.showHeadView(result);
                }
                break;
            case COMMUNICATION_CIRCLE_FRAGMENT_REFRESH:
                long thisRequestDataTime = System.currentTimeMillis();
                // Refreshes are throttled to one per 30 000 ms. For example, if the last accepted
                // refresh ran at 100 000 ms, a request at 120 000 ms (a gap of 20 000) only toasts
                // after 50 ms, while one at 131 000 ms (a gap of 31 000) refreshes after 500 ms.
                if (mLastRequestDataTime > 0 && (thisRequestDataTime - mLastRequestDataTime) < 1000 * 30) {
                    AppContext.handler.postDelayed(() -> ToastUtils.showToast(gContext, "您的操作太快，请稍后重试", Toast.LENGTH_SHORT), 50);
                } else {
                    AppContext.handler.postDelayed(() -> {
                        mLastRequestDataTime = System.currentTimeMillis();
                        mCircleMainBinding.idRefreshLy.setRefreshing(true);
                        initData();
                    }, 500);
                }


                break;
            //刷新数据
            case "4112":
                // The bindings or view model may be missing, in which case the key is ignored
                // rather than scheduling work on them.
                if (mCircleMainBinding == null || mCircleViewModel == null) {
                    break;
                }
                AppContext.handler.postDelayed(() -> {
                    mCircleMainBinding.idRefreshLy.setRefreshing(true);
                    initData();
                    // The size is read right after initData is called, so the scroll uses whatever
                    // count the view model holds at that moment.
                    int listSize = mCircleViewModel.getmTopEssayListSize();
                    if (listSize >= 0) {
                        mCircleMainBinding.idRecyclerview.scrollToPosition(listSize);
                    }
                }, 500);
                break;
            case "1000":
                // The result is JSON for one essay carrying its adapter position, used to copy the
                // like state, comment count and comments onto the list item already shown.
                CircleEssayDetailModel circleEssayDetailModel = new Gson().fromJson(result, CircleEssayDetailModel.class);
                int position = circleEssayDetailModel.getPosition();
                if (position < 0 || this.mCommunicationCircleAdapter == null) {
                    break;
                }
                CircleEssayDetailModel mCommunicationCircleListAdapterItem = mCommunicationCircleAdapter.getItem(position);
                // The item is taken out and put back at the same position with its updated fields,
                // so the adapter's data keeps the same order.
                mCommunicationCircleAdapter.remove(position);
                mCommunicationCircleListAdapterItem.setLikes(circleEssayDetailModel.isLikes());
                mCommunicationCircleListAdapterItem.setCommentCount(circleEssayDetailModel.getCommentCount());
                List<CircleComment> circleComments = mCommunicationCircleListAdapterItem.getCircleComments();
                if (circleComments == null) {
                    circleComments = new ArrayList<>();
                    mCommunicationCircleListAdapterItem.setCircleComments(circleComments);
                }
                // The existing comment list is refilled in place, so the item keeps the same list
                // object, which is created first if it was null.
                circleComments.clear();
                for (CircleComment circleComment : circleEssayDetailModel.getCircleComments()) {
                    circleComments.add(circleComment);
                }
                mCommunicationCircleAdapter.addData(position, mCommunicationCircleListAdapterItem);
                // A redraw happens only when the adapter reports the position as shown. Position 0
                // redraws the whole list; any other position redraws just that item.
                if (mCommunicationCircleAdapter.isShowItem(circleEssayDetailModel.getPosition())) {
                    if (position == 0) {
                        mCommunicationCircleAdapter.notifyDataSetChanged();
                    } else {
                        mCommunicationCircleAdapter.notifyItemChanged(circleEssayDetailModel.getPosition());
                    }
                }
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

}
