/*
 * Searches news: the screen shows a cached history list and a paged result list, both driven by
 * SearchViewModel. A search starts from the keyboard search key or from the header bar's right
 * button; either way the typed text is saved to history, stored as the current query, and the
 * first page is requested into the results adapter. Reaching the end of the results asks for the
 * next page of the stored query. onCreate binds the layout, then gets the view models, then builds
 * the adapters, then loads history, since each step uses what the one before set up.
 */
package cn.fenrivo.blood.module.home.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import cn.fenrivo.blood.ActivitySearchBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.viewmodel.NewsViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;

import com.baidu.mapapi.BMapManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity {

    private ActivitySearchBinding mActivitySearchBinding;
    private NewsViewModel mNewsViewModel;
    private SearchViewModel mSearchViewModel;
    private SearchHistoryAdapter mSearchHistoryAdapter;
    private HomeNewsRecyclerViewAdapter mHomeRecyclerViewAdapter;


    /**
     * Launches only when AppManager reports a current activity, which is used as the starting
     * context; otherwise the call does nothing.
     */
    public static void startSearchActivity() {
        BaseActivity baseActivity = AppManager.getAppManager().currentActivity();
        if (null != baseActivity) {
            AppContext.getInstance().startActivity(baseActivity, SearchActivity.class, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivitySearchBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_layout);
        mActivitySearchBinding.setHeaderBarViewModel(headerBarViewModel);

        initViewModel();
        initView();
        initData();
    }

    private void initData() {
        // Loads the cached history strings into the history adapter, which initView must already
        // have created.
        mSearchViewModel.getCacheHistoryData(mSearchHistoryAdapter);
    }

    private void initViewModel() {
        // Reuses the shared NewsViewModel from ViewModelManager if one is registered, and
        // otherwise builds one with BMapManager's context; SearchViewModel is found or made the
        // same way.
        mNewsViewModel = (NewsViewModel) ViewModelManager.getViewModelManager().getViewModel(NewsViewModel.class.getName());
        if (null == mNewsViewModel) {
            mNewsViewModel = new NewsViewModel(BMapManager.getContext());
        }

        mSearchViewModel = (SearchViewModel) ViewModelManager.getViewModelManager().getViewModel(SearchViewModel.class.getName());
        if (null == mSearchViewModel) {
            mSearchViewModel = new SearchViewModel(this);
        }
        // Set on every start, even on a reused instance, so the view model works with this
        // activity's views.
        mSearchViewModel.setmActivitySearchBinding(mActivitySearchBinding);
    }

    private void initView() {
        mActivitySearchBinding.searchEd.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    String seachData = mActivitySearchBinding.searchEd.getText().toString();
                    mSearchViewModel.saveHistoryData(seachData);
                    mSearchViewModel.setmSearchData(seachData);
                    // true starts a new search from the first page, as in the news list.
                    mSearchViewModel.getNewsSearch(mHomeRecyclerViewAdapter, true);
                }
                // Returning false lets the key event go on to default handling.
                return false;
            }
        });

        RecyclerView historyRecyclerview = mActivitySearchBinding.historyRecyclerview;
        historyRecyclerview.setLayoutManager(new LinearLayoutManager(gContext));
        mSearchHistoryAdapter = new SearchHistoryAdapter(new ArrayList<String>());
        // History items bind to mSearchViewModel, so it is set before the adapter is attached.
        mSearchHistoryAdapter.setmSearchViewModel(mSearchViewModel);
        mSearchHistoryAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        historyRecyclerview.setAdapter(mSearchHistoryAdapter);


        RecyclerView searchRecyclerview = mActivitySearchBinding.searchRecyclerview;
        searchRecyclerview.setLayoutManager(new LinearLayoutManager(gContext));
        // Results reuse the home news adapter type, so they are shown the same way, with
        // mNewsViewModel handed to it.
        mHomeRecyclerViewAdapter = new HomeNewsRecyclerViewAdapter(new ArrayList<>(), mNewsViewModel);
        mHomeRecyclerViewAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        searchRecyclerview.setAdapter(mHomeRecyclerViewAdapter);
        mHomeRecyclerViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false requests the next page; the query is the text stored at submit time, not
                // the field's current contents.
                mSearchViewModel.getNewsSearch(mHomeRecyclerViewAdapter,false);
            }
        },searchRecyclerview);
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
            @Override
            public void leftClickListener(View v) {
                // The left header button acts as back.
                onBackPressed();
            }

            @Override
            public void rightClickListener(View v) {
                String seachData = mActivitySearchBinding.searchEd.getText().toString();
                mSearchViewModel.saveHistoryData(seachData);
                mSearchViewModel.setmSearchData(seachData);
                // Only this path clears the field's focus before requesting results; the key path
                // leaves focus where it is.
                mActivitySearchBinding.searchEd.clearFocus();
                mSearchViewModel.getNewsSearch(mHomeRecyclerViewAdapter, true);
            }
        });
    }
}
