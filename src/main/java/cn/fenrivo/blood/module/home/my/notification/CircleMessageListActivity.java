/*
 * Shows the circle message list as a full screen. onCreate binds the layout and a footer, obtains
 * a CommunicationCircleViewModel, builds the RecyclerView adapter, and then fills it from a cached
 * JSON list. The view model is shared three ways: it is given this screen's binding, it is set on
 * the footer, and it is passed to the adapter for its rows. The header's right button hands list
 * clearing to that same view model.
 */
package cn.fenrivo.blood.module.home.my.notification;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.CircleMessageBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.databinding.FooterCircleMessageBinding;
import cn.fenrivo.blood.model.CircleMessageModel;
import cn.fenrivo.blood.module.circle.CommunicationCircleViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;
import cn.fenrivo.widget.utils.StringUtils;

import com.alibaba.fastjson.JSONArray;
import com.welvavik.lib.view.recyclerview.DataLoadMoreView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CircleMessageListActivity extends BaseActivity {

    private CircleMessageBinding binding;
    private CommunicationCircleViewModel viewModel;
    private RecyclerView recyclerView;
    private CommunicationCircleNotificationFragmentAdapter mCommunicationCircleNotificationFragmentAdapter;
    private FooterCircleMessageBinding footerBinding;
    private SPUtils userSP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_circle_message_list);
        // The root is passed only so the footer gets correct layout params; attachToRoot is false,
        // so the footer appears only once initRecyclerView adds it to the adapter as a footer
        // view.
        footerBinding = DataBindingUtil.inflate(inflater,R.layout.footer_circle_message_list, (ViewGroup) binding.getRoot(),false);

        binding.setHeaderBarViewModel(headerBarViewModel);

        // initViewModel must run before the footer binding and the adapter receive viewModel,
        // otherwise both would be handed null.
        initViewModel();

        footerBinding.setViewModel(viewModel);

        // initRecyclerView creates the adapter that initCache writes into, so swapping these two
        // calls would fail with a NullPointerException in initCache.
        initRecyclerView();

        initCache();
    }

    /**
     * Loads messages cached under CIRCLE_MESSAGE_MODEL_LIST into the adapter and consumes the
     * cache. An empty string loads nothing. JSON that parses to an empty list is left in place. A
     * non-empty list is shown once, and the key is then overwritten with "" so the next open
     * starts blank. Nothing is fetched when the cache is empty.
     */
    private void initCache() {
        userSP = new SPUtils(gContext, SPUtils.CACHE_USER_INFO);
        String cacheCircleMessagesJson = userSP.getString(gContext, SPUtils.CIRCLE_MESSAGE_MODEL_LIST);
        if(!StringUtils.isEmpty(cacheCircleMessagesJson)){
            List<CircleMessageModel> cacheMessageModelList = JSONArray.parseArray(cacheCircleMessagesJson,CircleMessageModel.class);
            if(!ObjectUtils.isEmpty(cacheMessageModelList)){
                mCommunicationCircleNotificationFragmentAdapter.addData(cacheMessageModelList);
                // Clearing only after a successful addData means a cache that fails to parse into
                // items is not wiped.
                userSP.put(gContext,SPUtils.CIRCLE_MESSAGE_MODEL_LIST,"");
            }
        }
    }

    private void initViewModel(){
        // Reuses a view model registered in ViewModelManager under the class name, so this screen
        // can share state with other screens; a new one is built only when none is registered.
        viewModel = (CommunicationCircleViewModel) ViewModelManager.getViewModelManager().getViewModel(CommunicationCircleViewModel.class.getName());
        if (viewModel == null) {
            viewModel = new CommunicationCircleViewModel(gContext);
        }
        // Points the view model at this screen's binding, replacing whatever binding it held
        // before.
        viewModel.setmCircleMessageBinding(binding);
    }

    /**
     * 初始化recycleView
     */
    private void initRecyclerView(){
        recyclerView = binding.idRecyclerview;
        recyclerView.setLayoutManager(new LinearLayoutManager(gContext,LinearLayoutManager.VERTICAL,false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The divider uses the main background color and the x2 dimension as its height, and is
        // inserted at index 0 so it is drawn before any other decoration.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(gContext).colorResId(R.color.main_background).sizeResId(R.dimen.x2).build(),0);

        mCommunicationCircleNotificationFragmentAdapter = new CommunicationCircleNotificationFragmentAdapter(new ArrayList<>());
        mCommunicationCircleNotificationFragmentAdapter.addFooterView(footerBinding.getRoot());
        DataLoadMoreView loadMoreView = new  DataLoadMoreView();
        mCommunicationCircleNotificationFragmentAdapter.setLoadMoreView(loadMoreView);
        // The load-more view is hidden once loading has ended instead of showing an end marker.
        loadMoreView.setLoadMoreEndGone(true);
        mCommunicationCircleNotificationFragmentAdapter.setmViewModel(viewModel);
        recyclerView.setAdapter(mCommunicationCircleNotificationFragmentAdapter);
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("消息").setRightText("清空").setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
            @Override
            public void leftClickListener(View v) {
                CircleMessageListActivity.this.onBackPressed();
            }

            @Override
            public void rightClickListener(View v) {
                // The 清空 (clear) button passes null rather than a single message id to the view
                // model's delete call.
                viewModel.deleteCircleMessageById(null);
            }
        });
    }
}
