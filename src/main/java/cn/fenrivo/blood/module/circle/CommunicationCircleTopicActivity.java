/*
 * Shows the full list of circle topics. onCreate binds the layout, reuses a
 * CommunicationCircleViewModel registered with ViewModelManager or creates one if none exists,
 * builds the adapter in initView, and then requests the first topics. The same getAllTopicList
 * call runs each time the adapter asks for more, so paging state lives in the adapter and view
 * model, not here.
 */
package cn.fenrivo.blood.module.circle;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.fenrivo.blood.CommunicationCircleTopicActivityBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;

import com.welvavik.lib.view.recyclerview.DataLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;

/**
 * 更多或者话题列表
 */

public class CommunicationCircleTopicActivity extends BaseActivity {

    private CommunicationCircleViewModel mCircleViewModel;
    private CommunicationCircleTopicActivityBinding mCommunicationCircleTopicActivityBinding;
    private CommunicationCircleTopicAdapter mCommunicationCircleTopicAdapter;

    public static void startCommunicationCircleTopicActivity() {
        // Launches from the activity on top of AppManager's stack and passes no extras.
        AppContext mAppContext = AppContext.getInstance();
        BaseActivity activity = AppManager.getAppManager().currentActivity();
        mAppContext.startActivity(activity, CommunicationCircleTopicActivity.class,null);
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCommunicationCircleTopicActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_communication_circle_topic_layout);
        // The lookup is by class name and returns null when nothing is registered, which the check
        // below handles.
        mCircleViewModel = (CommunicationCircleViewModel) ViewModelManager.getViewModelManager().getViewModel(CommunicationCircleViewModel.class.getName());
        if (mCircleViewModel == null) {
            mCircleViewModel = new CommunicationCircleViewModel(gContext);
        }
        mCommunicationCircleTopicActivityBinding.setHeaderBarViewModel(headerBarViewModel);
        // initView must run before getAllTopicList, because the adapter passed to it is created
        // there.
        initView();
        mCircleViewModel.getAllTopicList(mCommunicationCircleTopicAdapter);
    }

    private void initView() {
        final RecyclerView idCircleTopicMoreRv = mCommunicationCircleTopicActivityBinding.idCircleTopicMoreRv;
        idCircleTopicMoreRv.setLayoutManager(new LinearLayoutManager(gContext));
        mCommunicationCircleTopicAdapter = new CommunicationCircleTopicAdapter(new ArrayList());
        // The adapter hands this view model to every row binding.
        mCommunicationCircleTopicAdapter.setmCircleViewModel(mCircleViewModel);

        LoadMoreView loadMoreView = new DataLoadMoreView();
        mCommunicationCircleTopicAdapter.setLoadMoreView(loadMoreView);
        // The listener is tied to this recycler view, and each load-more request calls
        // getAllTopicList on the same adapter.
        mCommunicationCircleTopicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mCircleViewModel.getAllTopicList(mCommunicationCircleTopicAdapter);
            }
        }, idCircleTopicMoreRv);

        idCircleTopicMoreRv.setAdapter(mCommunicationCircleTopicAdapter);
    }


    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("交流圈");
    }
}
