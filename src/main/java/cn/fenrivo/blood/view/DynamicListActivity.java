/*
 * Lists news items of one of four categories in an endless-scrolling RecyclerView, with a tab row,
 * a search box and a per-category header title. The starting category comes from the "typeId"
 * extra. setCurrentNews recolours the tabs, sets the title, clears the view model's list and loads
 * the first page. NewsModuleViewModel does the data work and reports back through IactionListener;
 * a short page turns off load-more and shows an end footer. Tapping an item hands it to AppContext
 * and opens the article screen or the image-set screen according to its articletype.
 */
package cn.fenrivo.blood.view;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.fenrivo.blood.ActivityDynamicListBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.ImageShowActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.common.HorizontalDividerItemDecoration;
import cn.fenrivo.blood.common.IconCenterEditText;
import cn.fenrivo.blood.model.EnumDynamicType;
import cn.fenrivo.blood.model.NewsDynamicModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.blood.viewmodel.NewsModuleViewModel;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;

import java.util.List;

/**
 * 动态列表页面
 */
public class DynamicListActivity extends BaseActivity implements IactionListener<List<NewsModuleViewModel>> {
    private ActivityDynamicListBinding binding;
    /**
     * Category shown when the Intent carries no typeId; any later tab click replaces it.
     */
    private EnumDynamicType curType = EnumDynamicType.DYNAMICHOTNEWS;
    private LoadMoreRecyclerView fragmenthome_recycler_list;
    private IconCenterEditText icet_search;
    private NewsModuleViewModel newsModuleViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dynamic_list);
        binding.setHeaderBarViewModel(headerBarViewModel);
        newsModuleViewModel = new NewsModuleViewModel(gContext);
        Bundle bundle = getIntent().getExtras();
        // When the Intent has no extras, all of the setup below is skipped, including the list,
        // the search box and the tab colours.
        if (bundle != null) {
            int typeId = bundle.getInt("typeId");
            curType = EnumDynamicType.convert(typeId);
            binding.setNewsModuleViewModel(newsModuleViewModel);
            newsModuleViewModel.setActionListener(this);
            // One colour per tab, all black at first; positions match titleArraylist and
            // BtnPressedColors.
            btnArray.BtnArrayColors = new ObservableArrayList<ObservableInt>();
            btnArray.BtnArrayColors.add(new ObservableInt(res.getColor(R.color.black)));
            btnArray.BtnArrayColors.add(new ObservableInt(res.getColor(R.color.black)));
            btnArray.BtnArrayColors.add(new ObservableInt(res.getColor(R.color.black)));
            btnArray.BtnArrayColors.add(new ObservableInt(res.getColor(R.color.black)));
            binding.setBtnArray(btnArray);
            fragmenthome_recycler_list = binding.dynamicListDetailRecyclerList;
            fragmenthome_recycler_list.setLayoutManager(new LinearLayoutManager(gContext, LinearLayoutManager.VERTICAL, false));
            fragmenthome_recycler_list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(gContext).build());
            fragmenthome_recycler_list.setLoadMoreEnable(true);
            fragmenthome_recycler_list.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // After a 200 ms delay the next page is requested; refreshCompleted is called
                    // as soon as the request starts, not when its data arrives.
                    fragmenthome_recycler_list.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            newsModuleViewModel.getDanamicMoreData(curType);
                            fragmenthome_recycler_list.refreshCompleted();
                        }
                    }, 200);

                }
            });
            newsModuleViewModel.setNesOnclickListener(new NewsModuleViewModel.NewsOnclickListener() {
                @Override
                public void SuccessCallback(NewsDynamicModel model) {
                    setOnNewsClick(model);
                }
            });
            icet_search = binding.icetSearch;
            icet_search.setOnSearchClickListener(new IconCenterEditText.OnSearchClickListener() {
                @Override
                public void onSearchClick() {
                    // Tells the adapter that all current rows are gone before the search results
                    // are loaded.
                    fragmenthome_recycler_list.getAdapter().notifyItemRangeRemoved(0, fragmenthome_recycler_list.getAdapter().getItemCount());
                    newsModuleViewModel.searchText(icet_search.getText().toString());
                }
            });
            setCurrentNews(curType);
        }
    }

    //切换tab
    public void setCurrentButton(View view) {
        if (view.getTag() != null) {
            // Each tab's tag must be a numeric string; Integer.parseInt throws
            // NumberFormatException for anything else.
            curType = EnumDynamicType.convert(Integer.parseInt((String) view.getTag()));
            setCurrentNews(curType);
        }
    }

    public void setCurrentNews(EnumDynamicType _type) {
        // get() is treated as 1-based, so a type whose get() is 3 uses slot 2 for both title and
        // pressed colour.
        int index = _type.get() - 1;
        icet_search.setText("");
        headerBarViewModel.setBarTitleResourceId(btnArray.titleArraylist[index]);
        for (int i = 0; i < btnArray.BtnArrayColors.size(); i++) {
            // Every tab is reset to black before the selected one gets its pressed colour, so only
            // one tab is highlighted.
            btnArray.BtnArrayColors.get(i).set(res.getColor(R.color.black));
        }
        btnArray.BtnArrayColors.get(index).set(res.getColor(btnArray.BtnPressedColors[index]));
        // UPDATESTYLE is static, so this assignment applies to every LoadMoreRecyclerView
        // instance.
        LoadMoreRecyclerView.UPDATESTYLE = 2;
        // A previous category may have turned load-more off after a short page, so it is turned
        // back on for the new one.
        fragmenthome_recycler_list.setLoadMoreEnable(true);
        // The old category's items are cleared before its first page loads, so the two never mix.
        newsModuleViewModel.clearDynamiclist();
        newsModuleViewModel.getDanmciNewData(_type);
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel
                .setOnClickListener(new HeaderBarViewModel.headerclickListener() {
                    @Override
                    public void leftClickListener(View v) {
                        ((BaseActivity) gContext).onBackPressed();
                    }

                    @Override
                    public void rightClickListener(View v) {

                    }
                });
    }

    @Override
    public void SuccessCallback(List<NewsModuleViewModel> _list) {
        // fewer items than a full page means there is nothing more to load
        if (_list.size() < 10) {
            // A page of 7 items, for example, stops further loading and shows the no-more footer.
            fragmenthome_recycler_list.setLoadMoreEnable(false);
            fragmenthome_recycler_list.setFooter(getString(R.string.load_not_more));
        }
    }

    @Override
    public void FailCallback(String result) {
        // A failed load also ends paging for this category until a tab is selected again.
        fragmenthome_recycler_list.setLoadMoreEnable(false);
        fragmenthome_recycler_list.setFooter(getString(R.string.load_not_more));
    }

    private void setOnNewsClick(NewsDynamicModel curModel) {
        // The model is stored before the next screen opens; an articletype other than 0 or 1 opens
        // nothing.
        AppContext.getInstance().setTransportData(curModel);
        switch (curModel.articletype) {
            case 0://单篇文章样式
                appContext.startActivity(gContext, NewsDetailActivity.class, null);
                break;
            case 1://图片集样式
                appContext.startActivity(gContext, ImageShowActivity.class, null);
                break;
        }
    }

    /**
     * Per-tab display state; the layout observes BtnArrayColors through setBtnArray, so set() on
     * an entry recolours that tab.
     */
    public class BtnArray {
        public ObservableList<ObservableInt> BtnArrayColors;
        private int[] titleArraylist = new int[]{R.string.fragment_button_hotnews, R.string.fragment_button_bloodscience, R.string.fragment_button_centernews, R.string.fragment_button_database};
        private int[] BtnPressedColors = new int[]{R.color.fragment_button1, R.color.fragment_button2, R.color.fragment_button3, R.color.fragment_button4};
    }

    public BtnArray btnArray = new BtnArray();
}
