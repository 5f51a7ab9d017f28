/*
 * Home tab: a load-more recycler list of news items under a BloodAmountViewPager header, backed by
 * NewsModuleViewModel. The view model fetches the newest items on creation and on pull-to-refresh,
 * and fetches older items on load-more. It reports back through the IactionListener callbacks
 * implemented here, where an "oldest" failure ends paging, and through a news click listener that
 * routes the tapped item by its article type. The tapped model is stored as AppContext transport
 * data before any target activity starts.
 */
package cn.fenrivo.blood.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.FragmentHomeBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.common.HorizontalDividerItemDecoration;
import cn.fenrivo.blood.control.BloodAmountViewPager;
import cn.fenrivo.blood.model.EnumDynamicType;
import cn.fenrivo.blood.model.NewsDynamicModel;
import cn.fenrivo.blood.activity.ImageShowActivity;
import cn.fenrivo.blood.view.NewsDetailActivity;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.blood.viewmodel.NewsModuleViewModel;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;

import java.util.List;

/**
 * Home 
 */
public class FragmentHome extends BaseFragment implements IactionListener<List<NewsDynamicModel>> {
	private LoadMoreRecyclerView fragmenthome_recycler_list;
	private SwipeRefreshLayout fragmenthome_recycler_swipeRefreshLayout;
	private BloodAmountViewPager headView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FragmentHomeBinding binding= DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);

		fragmenthome_recycler_list = binding.fragmenthomeRecyclerList;
		headView=new BloodAmountViewPager(getActivity());
		fragmenthome_recycler_list.addHeaderView(headView);
		// Declared final because the refresh and load-more closures below capture it.
		final NewsModuleViewModel fragmenthome_ViewModel=new NewsModuleViewModel(getActivity());

		// Initial newest-items fetch for all dynamic types, made before the list's listeners are
		// set up.
		fragmenthome_ViewModel.getDanmcicHomeNewest(EnumDynamicType.ALLDYNAMICTYPE);
		binding.setRecyclerViewModel(fragmenthome_ViewModel);
		fragmenthome_ViewModel.setActionListener(this);
		//下拉刷新
		fragmenthome_recycler_swipeRefreshLayout=binding.fragmenthomeRefreshLayout;
		//设置布局管理器
		fragmenthome_recycler_list.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
		//设置decoration
		fragmenthome_recycler_list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).build());
		fragmenthome_recycler_list.setLoadMoreEnable(true);

		fragmenthome_recycler_swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// After 200 ms the spinner is hidden first, then the newest items are requested
				// and refreshCompleted resets the list's load-more state.
				fragmenthome_recycler_list.postDelayed(new Runnable() {
					@Override
					public void run() {
						fragmenthome_recycler_swipeRefreshLayout.setRefreshing(false);
						fragmenthome_ViewModel.getDanmcicHomeNewest(EnumDynamicType.ALLDYNAMICTYPE);
						fragmenthome_recycler_list.refreshCompleted();
					}
				}, 200);
			}
		});
    	
    	//RecycleView上拉加载
		fragmenthome_recycler_list.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
				@Override
				public void onLoadMore() {
					fragmenthome_recycler_list.postDelayed(new Runnable() {
						@Override
							public void run() {
								// Load-more asks for further items of the same type;
								// refreshCompleted runs as soon as the request call returns.
								fragmenthome_ViewModel.getDanamicHomeMoreData(EnumDynamicType.ALLDYNAMICTYPE);
								fragmenthome_recycler_list.refreshCompleted();
							}
						}, 200);
				}
		});


		//最新活动点击
		fragmenthome_ViewModel.setNesOnclickListener(new NewsModuleViewModel.NewsOnclickListener() {
			@Override
			public void SuccessCallback(NewsDynamicModel model) {
				setOnNewsClick(model);
			}
		});
		return binding.getRoot();
    }

	private void setOnNewsClick(NewsDynamicModel curModel){
		// The model is stored before the switch, so it is set even for type 2 or any unmatched
		// type, which open nothing.
		AppContext.getInstance().setTransportData(curModel);
		// articletype 0 opens NewsDetailActivity and 1 opens ImageShowActivity; 2 and any other
		// value start no screen.
		switch (curModel.articletype)
		{
			case 0:
				appContext.startActivity(getActivity(),NewsDetailActivity.class,null);
				break;
			case 1:
				appContext.startActivity(getActivity(),ImageShowActivity.class,null);
				break;
			case 2:
				break;
		}
	}


	@Override
	public void SuccessCallback(List<NewsDynamicModel> _list) {}

	@Override
	public void FailCallback(String result) {
		// "oldest" turns paging off and shows the end-of-list footer; "newest" and any other
		// string are ignored.
		switch (result){
			case "oldest":
				fragmenthome_recycler_list.setLoadMoreEnable(false);
				fragmenthome_recycler_list.setFooter(getString(R.string.load_not_more));
				break;
			case "newest":
				break;}
	}
}
