/*
 * Shows the common-questions list in a RecyclerView. ServiceNomalQuestionViewModel loads rows
 * straight into QuessetionsAdapter. The adapter's load-more callback asks for more through the
 * same initData call used for the first load.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.fenrivo.blood.ActivitysNomalQuestionBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.module.home.action.QuessetionsAdapter;
import cn.fenrivo.blood.viewmodel.ServiceNomalQuestionViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;

import com.welvavik.lib.view.recyclerview.DataLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * Receives view-model results as Integer codes; neither callback changes the screen.
 */
public class ServiceNomalQuesetions extends BaseActivity implements IactionListener<Integer> {

    private ActivitysNomalQuestionBinding binding;
    private ServiceNomalQuestionViewModel viewModel;
    private QuessetionsAdapter mQuessetionsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nomal_question);

        // Order matters. The adapter built in initView is handed viewModel, and initData passes
        // that adapter to viewModel. So the view model must exist before the adapter, and the
        // adapter must exist before the first load.
        initViewModel();
        initView();
        initData();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        RecyclerView recyclerView = binding.nomalQuestionRv;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(gContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with an empty list; rows arrive only through viewModel.getNomalQuestion.
        mQuessetionsAdapter = new QuessetionsAdapter(new ArrayList<>());
        //加载更多使用自定义的加载布局
        mQuessetionsAdapter.setLoadMoreView(new DataLoadMoreView());
        mQuessetionsAdapter.setmServiceNomalQuestionViewModel(viewModel);
        mQuessetionsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Scrolling to the end repeats the same request with the same adapter.
                initData();
            }
        }, recyclerView);

        mQuessetionsAdapter.openLoadAnimation();//开启加载动画
        mQuessetionsAdapter.setNotDoAnimationCount(3);//前3个Item不启用加载动画
        mQuessetionsAdapter.isFirstOnly(false);//重复执行动画
        mQuessetionsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);//动画执行方式

        recyclerView.setAdapter(mQuessetionsAdapter);
        recyclerView.setNestedScrollingEnabled(false);//禁用嵌套滚动
    }

    /**
     * 加载数据
     */
    private void initData() {

        // The view model fills the adapter itself instead of returning data here.
        viewModel.getNomalQuestion(mQuessetionsAdapter);
    }

    /**
     * 初始化 viewModel
     */
    private void initViewModel() {
        viewModel = new ServiceNomalQuestionViewModel(gContext);
        viewModel.setActionListener(this);
        binding.setHeaderBarViewModel(headerBarViewModel);
        binding.setViewModel(viewModel);
    }

    @Override
    public void setHeaderBar() {
        this.headerBarViewModel.setBarTitle("常见问题");
    }

    @Override
    public void successCallback(Integer integer) {
        if (integer == 1) {
        }
    }

    @Override
    public void failCallback(String errorMsg) {

    }
}
