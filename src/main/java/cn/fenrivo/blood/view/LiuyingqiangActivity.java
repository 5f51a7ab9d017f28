/*
 * Shows two staggered two-column photo lists, nationwide and same-city, as the two pages of a
 * header view pager, and both are fed by one shared LyqViewModel. onCreate runs its steps in
 * order: it inflates the bindings, attaches the view model to both and registers this activity as
 * its listener, hooks up load-more, requests both lists, and only then hands the two roots to the
 * pager. The view model reports each request through SuccessCallback or FailCallback with a code
 * naming the list. Item taps open LyqDetailActivity, which reuses this view model through
 * getViewModel.
 */
package cn.fenrivo.blood.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import cn.fenrivo.blood.ActivityLYQCityBinding;
import cn.fenrivo.blood.ActivityLYQCountryBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseHeaderViewPagerActivity;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.blood.viewmodel.LyqViewModel;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;

/**
 * 流影墙
 */
public class LiuyingqiangActivity extends BaseHeaderViewPagerActivity implements IactionListener<String> {

    private ActivityLYQCityBinding cityBinding;
    private ActivityLYQCountryBinding countryBinding;

    private LyqViewModel viewModel;

    private LoadMoreRecyclerView countryRecycleview;
    private LoadMoreRecyclerView cityRecycleview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.include_header_viewpager_twobutton_head);

        initView();

        initViewModel();

        initEvent();

        initData();

        // The labels pair with the roots in order: the first tab shows countryBinding and the
        // second shows cityBinding.
        initBaseActivity("全国","同城",countryBinding.getRoot(),cityBinding.getRoot(),true,null);

    }


    private void initViewModel() {
        viewModel = new LyqViewModel(gContext);
        countryBinding.setViewModel(viewModel);
        cityBinding.setViewModel(viewModel);
        viewModel.setActionListener(this);
    }


    private void initView() {
        // Both layouts are inflated here without a parent; initBaseActivity later places their
        // roots into the pager.
        countryBinding = DataBindingUtil.inflate(inflater,R.layout.activity_lyq_country,null,true);
        cityBinding = DataBindingUtil.inflate(inflater,R.layout.activity_lyq_city,null,true);
        //控件
        countryRecycleview = countryBinding.lyqCountryRecycleview;
        cityRecycleview = cityBinding.lyqCityRecycleview;
        //设置管理器
        countryRecycleview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        cityRecycleview.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
    }

    private void initEvent() {

        cityRecycleview.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // UPDATESTYLE is static, so this value applies to every LoadMoreRecyclerView, not
                // just this list. It is set before each load-more request.
                LoadMoreRecyclerView.UPDATESTYLE = 1;
                viewModel.getCityList();
            }
        });
        countryRecycleview.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                LoadMoreRecyclerView.UPDATESTYLE = 1;
                viewModel.getCountryList();
            }
        });
    }

    private void initData() {
        viewModel.getCountryList();
        viewModel.getCityList();
    }

    /**
     * The tapped item's view tag holds its list position as an Integer. That position and the
     * "country" flag tell LyqDetailActivity which page of which list to open.
     */
    public synchronized void countryItemClick(View v){
        int index = (int)v.getTag();
        Bundle b = new Bundle();
        b.putInt("position",index);
        b.putString(LyqDetailActivity.FLAG,"country");
        appContext.startActivity(gContext,LyqDetailActivity.class,b);
    }

    public synchronized void cityItemClick(View v){
        int index = (int)v.getTag();
        Bundle b = new Bundle();
        b.putInt("position",index);
        b.putString(LyqDetailActivity.FLAG,"city");
        appContext.startActivity(gContext,LyqDetailActivity.class,b);
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.operation_liuyingqiang);
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.headerclickListener() {
            @Override
            public void leftClickListener(View v) {
                onBackPressed();
            }

            @Override
            public void rightClickListener(View v) {

            }
        });
    }

    /**
     * Works in two stages: any code naming a list ends that list's refresh, and then exact codes
     * set load-more. For "country_data_nomore", the country list stops refreshing, load-more is
     * turned off and its footer is cleared. A code that names a list but is not in the switch only
     * stops the refresh.
     */
    @Override
    public void SuccessCallback(String code) {
        if(code.contains("country")){
            countryRecycleview.refreshCompleted();
        }else if(code.contains("city")){
            cityRecycleview.refreshCompleted();
        }
        switch (code){
            case "country_data_success":
                countryRecycleview.setLoadMoreEnable(true);
                break;
            case "country_data_nomore":
                countryRecycleview.setLoadMoreEnable(false);
                countryRecycleview.setFooter("");
                break;
            case "city_data_success":
                cityRecycleview.setLoadMoreEnable(true);
                break;
            case "city_data_nomore":
                cityRecycleview.setLoadMoreEnable(false);
                cityRecycleview.setFooter("");
                break;
        }
    }

    /**
     * Matches exact codes only and turns off load-more for that list; unlike SuccessCallback, it
     * does not call refreshCompleted.
     */
    @Override
    public void FailCallback(String result) {
        if("country_data_fail".equals(result)){
            countryRecycleview.setLoadMoreEnable(false);
        }else if("city_data_fail".equals(result)){
            cityRecycleview.setLoadMoreEnable(false);
        }
    }


    /**
     * Lets LyqDetailActivity read the lists this activity has loaded.
     */
    public LyqViewModel getViewModel() {
        return viewModel;
    }
}
