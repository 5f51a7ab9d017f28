/*
 * Shows two ranking lists, blood donation and volunteer, as pages of a tabbed view pager provided
 * by BaseViewPagerActivity. onCreate creates one RankingViewModel and binds it to both page
 * layouts, so both lists draw from the same model. The base class builds its tabs and pages from
 * addTitleList and addViewList. The header's right button opens the ranking rules page.
 */
package cn.fenrivo.blood.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import cn.fenrivo.blood.ActivityRankingBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.ViewpagerRankingBloodBinding;
import cn.fenrivo.blood.ViewpagerRankingVolunteerBinding;
import cn.fenrivo.blood.model.base.URLs;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.RankingViewModel;
import cn.fenrivo.widget.loadmorerecyclerview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RankingActivity extends BaseViewPagerActivity {

    private ActivityRankingBinding binding;
    private LayoutInflater inflater;
    private ViewpagerRankingBloodBinding bloodBinding;
    private ViewpagerRankingVolunteerBinding volunteerBinding;
    private RecyclerView ranking_blood_rv;
    private RecyclerView ranking_volunteer_rv;
    private RankingViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflater has to be ready before initViewPager inflates the two page layouts.
        inflater = LayoutInflater.from(gContext);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ranking);
        binding.setHeaderBarViewModel(headerBarViewModel);
        viewModel = new RankingViewModel(gContext);
        initViewPager();
    }

    @Override
    public void setHeaderBar() {
        // The right image and its click handler open the rules page; the left one goes back.
        headerBarViewModel.setBarTitleResourceId(R.string.operation_ranking).setRightImgResourceId(R.drawable.top_rule);
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.headerclickListener() {
            @Override
            public void leftClickListener(View v) {
                ((BaseActivity) gContext).onBackPressed();
            }

            @Override
            public void rightClickListener(View v) {
                // appContext opens the ranking-rules address held in URLs.RANKINGRULEURI.
                appContext.startActivity(RankingActivity.this, URLs.RANKINGRULEURI);
            }
        });
    }

    private void initViewPager() {
        // With a null parent, the attachToParent flag has no effect. Each page root is later
        // handed to the pager through addViewList.
        bloodBinding = DataBindingUtil.inflate(inflater, R.layout.viewpager_ranking_blood, null, true);
        volunteerBinding = DataBindingUtil.inflate(inflater, R.layout.viewpager_ranking_volunteer, null, true);
        ranking_blood_rv = bloodBinding.rankingBloodRv;
        ranking_volunteer_rv = volunteerBinding.rankingVolunteerRv;
        ranking_blood_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ranking_volunteer_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ranking_blood_rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL_LIST));
        ranking_volunteer_rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL_LIST));
        // Both pages share one view model instance, so one fetch can fill both lists.
        bloodBinding.setViewModel(viewModel);
        volunteerBinding.setViewModel(viewModel);
    }

    @Override
    protected List<String> addTitleList() {
        List<String> tabList = new ArrayList<>();
        tabList.add(res.getString(R.string.ranking_blood));
        tabList.add(res.getString(R.string.ranking_volunteer));
        return tabList;
    }

    @Override
    protected List<View> addViewList() {
        // Reads the bindings created in initViewPager, so this must not be called before
        // initViewPager has run.
        List<View> viewList = new ArrayList<>();
        viewList.add(bloodBinding.getRoot());
        viewList.add(volunteerBinding.getRoot());
        return viewList;
    }
}
