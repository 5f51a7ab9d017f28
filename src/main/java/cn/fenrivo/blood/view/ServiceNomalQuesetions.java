/*
 * Shows a paged list of common questions through ServiceNomalQuestionViewModel bound into the
 * layout. initViewModel must run before initView and initData, because both call the view model.
 * The view model reports back through SuccessCallback codes, where 100 means everything is loaded
 * and 101 means a page was shown. itemClick opens the detail screen with the tapped position.
 */
package cn.fenrivo.blood.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.fenrivo.blood.ActivitysNomalQuestionBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.blood.viewmodel.ServiceNomalQuestionViewModel;
import cn.fenrivo.widget.loadmorerecyclerview.DividerItemDecoration;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;

/**
 * 常见问题列表页面
 */
public class ServiceNomalQuesetions extends BaseActivity implements IactionListener<Integer>{
	private LoadMoreRecyclerView recyclerView;
	private ActivitysNomalQuestionBinding binding;
	private  ServiceNomalQuestionViewModel viewModel;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_nomal_question);
		initViewModel();
		initView();
		initData();
	}

	private void initView() {
		recyclerView=binding.nomalQuestionRv;
		recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
		recyclerView.addItemDecoration(new DividerItemDecoration(this,1));
		// Each scroll to the end calls getNomalQuestion again; the view model decides which page
		// comes next.
		recyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
			@Override
			public void onLoadMore() {
				viewModel.getNomalQuestion();
			}
		});
	}

	private void initData(){
		viewModel.getNomalQuestion();
	}

	private void initViewModel() {
		 viewModel=new ServiceNomalQuestionViewModel(gContext);
		viewModel.setActionListener(this);
		binding.setHeaderBarViewModel(headerBarViewModel);
		binding.setViewModel(viewModel);
	}

	/**
	 * 子条目点击事件
	 * @param v 被点击的条目，tag 为其位置
     */
	public void itemClick(View v){
		int index= (int) v.getTag();
		Bundle bun=new Bundle();
		// The position is passed as a string under "STATE".
		bun.putString("STATE", index+"");
		appContext.startActivity(gContext,NomalQuestionDetailActivity.class,bun);
		// Hands this same view model to AppContext's transport data after the detail screen is
		// started.
		appContext.setTransportData(viewModel);
	}
	@Override
	public void setHeaderBar() {
		headerBarViewModel.setBarTitle("常见问题");
	}

	@Override
	public void SuccessCallback(Integer o) {
		switch (o){
			case 100:// 已全部加载
				recyclerView.refreshCompleted();
				// Code 100 turns load-more off, so scrolling makes no further requests.
				recyclerView.setLoadMoreEnable(false);
				recyclerView.setFooter("没有更多了");
				break;
			case 101:// 显示条目
				// UPDATESTYLE is static, so setting it to 1 affects every LoadMoreRecyclerView,
				// not only this list.
				LoadMoreRecyclerView.UPDATESTYLE=1;
				recyclerView.refreshCompleted();
				recyclerView.setLoadMoreEnable(true);
				recyclerView.setFooter("加载完成");
				break;
		}
	}

	@Override
	public void FailCallback(String result) {

	}
}
