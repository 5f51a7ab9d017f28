/*
 * Test screen for NRecyclerView, with a header view, a vertical layout, four total pages and
 * pull-to-refresh switched off. The list starts with 20 generated labels. A refresh clears them
 * and, after 500 ms, adds 15 more and ends the refresh. A load-more fires a network list request
 * whose success only writes a log line. The action callbacks are empty.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.Log;
import android.view.ViewGroup;

import cn.fenrivo.blood.ActivityTestNRecyclerViewBinding;
import cn.fenrivo.blood.HeaderTestNrecycleBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.dao.AiliuyingDao;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.widget.xrecyclerview.NRecyclerView;
import cn.fenrivo.widget.xrecyclerview.base.BaseLayout;

import org.apache.http.Header;

/**
 * 临时用来进行代码调试的Activity
 * 
 */
public class DebugActivity extends BaseActivity implements IactionListener<String>{
	private NRecyclerView recycle;
	int index=0;
	private ActivityTestNRecyclerViewBinding binding;
	private HeaderTestNrecycleBinding headerBinding;
	/**
	 * Public observable list; every add or clear notifies its observers.
	 */
	public ObservableList<String> obsDataList=new ObservableArrayList<>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding=DataBindingUtil.setContentView(DebugActivity.this, R.layout.activity_test_nrecyclerview);
		binding.setHeaderBarViewModel(this.headerBarViewModel);
		binding.setActivity(this);
		recycle=binding.idRecyclerview;
		initView();
	}
	/**
	 * Appends range labels starting at index, then sets index to index+range-1; for example,
	 * addData(20) from 0 adds 我是0 to 我是19 and leaves index at 19.
	 */
	private void addData(int range){
		      
				for(int i=index;i<index+range;i++){
					obsDataList.add("我是"+i);
				}				
				index=index+range-1;
	}
	
	private void initView(){
		headerBinding=DataBindingUtil.inflate(inflater, R.layout.header_test_nrecyclerview, null, false);
		recycle.setAdtureView((ViewGroup) headerBinding.getRoot());//添加HeaderView
		
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);//创建线性布局
		layoutManager.setOrientation(OrientationHelper.VERTICAL);//线性布局的方向
		recycle.setLayoutManager(layoutManager);//设置窗口布局
		recycle.setTotalPages(4);
		recycle.setPullRefreshEnable(false);
		
		recycle.setOnRefreshAndLoadingListener(new BaseLayout.RefreshAndLoadingListener() {
			
			@Override
			public void refresh() {		
					// The list and counter are reset at once, while the refill, endRefresh and
					// re-enabling of load-more run 500 ms later on AppContext.handler.
					obsDataList.clear();
					index=0;
					AppContext.handler.postDelayed(new Runnable(){public void run() {
						recycle.resetEntryView();
						addData(15);//添加15条数据
						recycle.endRefresh();
						recycle.setPullLoadEnable(true);
					}}, 500);				
			}
			
			@Override
			public void load() {
				// Requests getLYQCountryList with arguments 1 and 20; the success handler logs an
				// empty message and adds nothing to the list.
				AiliuyingDao ailiuyingDao=new AiliuyingDao();
				ailiuyingDao.getLYQCountryList(1, 20, new ApiHttpResponseHandler(DebugActivity.this) {
					
					@Override
					public void onSuccessEvent(int statusCode, Header[] headers, String result) {
						Log.e(DebugActivity.class.getName(), "");
						
					}
				});
			    
			}
		});
		

		// Fills the first 20 labels after the header, layout and listener are in place.
		addData(20);

	}
	
	
    @Override
    public synchronized void onBackPressed() {
	super.onBackPressed();
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("测试NRecyclerView");
    }
	@Override
	public void successCallback(String s) {}
	@Override
	public void failCallback(String result) {}
}
