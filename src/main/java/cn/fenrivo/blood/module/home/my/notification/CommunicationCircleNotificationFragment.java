/*
 * Shows the same circle message list as a fragment. The layout, footer, view model and adapter are
 * all built in onCreate, and onCreateView only returns the prepared root. The view model receives
 * both the list binding and the footer binding. Cached messages are shown when present; otherwise
 * the first page is requested through getMoreMessageClick(null).
 */
package cn.fenrivo.blood.module.home.my.notification;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.CircleMessageBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.databinding.FooterCircleMessageBinding;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.model.CircleMessageModel;
import cn.fenrivo.blood.module.circle.CommunicationCircleViewModel;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;
import cn.fenrivo.widget.utils.StringUtils;

import com.alibaba.fastjson.JSONArray;
import com.welvavik.lib.view.recyclerview.DataLoadMoreView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 交互圈通知
 */

public class CommunicationCircleNotificationFragment extends BaseFragment{

    /*View*/
    private CircleMessageBinding mCircleMessageBinding;
    private FooterCircleMessageBinding mFooterBinding;

    /*viewModel*/
    private CommunicationCircleViewModel mViewModel;

    /*Adapter*/
    private CommunicationCircleNotificationFragmentAdapter mCommunicationCircleNotificationFragmentAdapter;
    /**
     * Handle on the user-info preference store that holds the cached message JSON.
     */
    private SPUtils mSpUtils;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent because the root is not attached here; it is returned later from
        // onCreateView. This needs getActivity() to be non-null during onCreate.
        mCircleMessageBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),R.layout.activity_circle_message_list,null,false);
        mFooterBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),R.layout.footer_circle_message_list,null,false);
        // Order matters: the view model must exist before the footer and the adapter get it, and
        // initView must create the adapter before initData adds cached items to it.
        initViewModel();
        mFooterBinding.setViewModel(mViewModel);
        initView();
        initData();
    }

    /**初始化viewModel*/
    private void initViewModel() {
        mViewModel = (CommunicationCircleViewModel) ViewModelManager.getViewModelManager().getViewModel(CommunicationCircleViewModel.class.getName());
        if(mViewModel == null){
            mViewModel = new CommunicationCircleViewModel(gContext);
        }
        mViewModel.setmCircleMessageBinding(mCircleMessageBinding);
        // Unlike the activity version, the view model also receives the footer binding, so it can
        // update the footer directly.
        mViewModel.setmFooterBinding(mFooterBinding);
    }

    /**
     * Picks the data source. An empty cache string, or JSON that parses to an empty list such as
     * "[]", triggers getMoreMessageClick(null) to load from the view model. A non-empty list is
     * shown from the cache, the key is reset to "" so it is used only once, and no request is
     * made.
     */
    private void initData(){
        mSpUtils = new SPUtils(gContext,SPUtils.CACHE_USER_INFO);
        String cacheCircleMessagesJson = mSpUtils.getString(gContext,SPUtils.CIRCLE_MESSAGE_MODEL_LIST);
        if(StringUtils.isEmpty(cacheCircleMessagesJson)){
            mViewModel.getMoreMessageClick(null);
        } else {
            List<CircleMessageModel> cacheMessageModelList = JSONArray.parseArray(cacheCircleMessagesJson,CircleMessageModel.class);
            if(ObjectUtils.isEmpty(cacheMessageModelList)){
                mViewModel.getMoreMessageClick(null);
            } else {
                mCommunicationCircleNotificationFragmentAdapter.addData(cacheMessageModelList);
                mSpUtils.put(gContext,SPUtils.CIRCLE_MESSAGE_MODEL_LIST,"");
            }
        }
    }

    /**初始化控件*/
    private void initView(){
        RecyclerView recyclerview = mCircleMessageBinding.idRecyclerview;

        /*设置布局*/
        recyclerview.setLayoutManager(new LinearLayoutManager(gContext,LinearLayoutManager.VERTICAL,false));

        /*设置动画*/
        recyclerview.setItemAnimator(new DefaultItemAnimator());

        /*设置divider*/
        recyclerview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(gContext).colorResId(R.color.main_background).build());

        /*初始化adapter*/
        mCommunicationCircleNotificationFragmentAdapter = new CommunicationCircleNotificationFragmentAdapter(new ArrayList<CircleMessageModel>());
        DataLoadMoreView loadMoreView = new DataLoadMoreView();
        mCommunicationCircleNotificationFragmentAdapter.setLoadMoreView(loadMoreView);
        // End-of-load state is hidden instead of shown as a final row.
        loadMoreView.setLoadMoreEndGone(true);
        mCommunicationCircleNotificationFragmentAdapter.addFooterView(mFooterBinding.getRoot());

        /*设置adapter*/
        mCommunicationCircleNotificationFragmentAdapter.setmViewModel(mViewModel);
        recyclerview.setAdapter(mCommunicationCircleNotificationFragmentAdapter);
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root was inflated once in onCreate, so every call returns that same view instance
        // rather than inflating a new one.
        return mCircleMessageBinding.getRoot();
    }

}
