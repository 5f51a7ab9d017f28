/*
 * Drives a search screen that switches between a saved-history list and a paged result list inside
 * the bound activity layout. A query is stored with setmSearchData (or through a history tap), and
 * getNewsSearch then hides the history, requests page 0 or the adapter's next page from
 * NewsDynamicDao, and in its callback appends items, ends paging or shows a no-data footer. Recent
 * queries are kept newest first, at most ten, as a Gson-encoded string list under one type/key
 * pair in the app cache database. setmActivitySearchBinding must be called before any method that
 * touches views.
 */
package cn.fenrivo.blood.module.home.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.fenrivo.blood.ActivitySearchBinding;
import cn.fenrivo.blood.ActivitySearchHistoryBinding;
import cn.fenrivo.blood.NoDataActivityBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.NewsDynamicDao;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.NewsModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.widget.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.welvavik.lib.data.BasisListData;
import com.welvavik.lib.db.AppDBInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.apache.http.Header;

public class SearchViewModel extends BaseViewModel {

    private ActivitySearchBinding mActivitySearchBinding;
    /**
     * Starts empty, so getNewsSearch only shows the empty-query toast until a query is supplied.
     */
    private String mSearchData = "";
    private final NewsDynamicDao mNewsDynamicDao = new NewsDynamicDao();

    /**
     * Type and key together address the single history entry; reading, saving and clearing all use
     * this same pair.
     */
    private final static String SEARCH_HISTORY_DATA_TYPE = "SEARCH_HISTORY_DATA_TYPE";
    private final static String SEARCH_HISTORY_DATA_KEY = "SEARCH_HISTORY_DATA_KEY";


    public SearchViewModel(Context gContext) {
        super(gContext);
    }

    public void setmActivitySearchBinding(ActivitySearchBinding mActivitySearchBinding) {
        this.mActivitySearchBinding = mActivitySearchBinding;
    }

    public void setmSearchData(String mSearchData) {
        this.mSearchData = mSearchData;
    }


    /**
     * 历史记录条目点击
     */
    public void historyItemClick(String data) {
        // Saves the tapped entry, then reloads from page 0; setmSearchData must run before
        // getNewsSearch because the search reads the field, not the argument.
        if (!TextUtils.isEmpty(data)) {
            mActivitySearchBinding.searchEd.setText(data);
            HomeNewsRecyclerViewAdapter recyclerViewAdapter = (HomeNewsRecyclerViewAdapter) mActivitySearchBinding.searchRecyclerview.getAdapter();
            saveHistoryData(data);
            setmSearchData(data);
            getNewsSearch(recyclerViewAdapter, true);
        }
    }


    public void getNewsSearch(final HomeNewsRecyclerViewAdapter recyclerViewAdapter, final boolean isRefresh) {

        if (TextUtils.isEmpty(mSearchData)) {
            ToastUtils.showToast("搜索内容不能为空");
        } else {
            // A negative next page is treated as "no more pages"; a refresh overrides it with 0,
            // so a refresh still fetches even when paging has ended (for example, -1 becomes 0).
            int nexPage = recyclerViewAdapter.getNexPage();
            if (isRefresh) {
                nexPage = 0;
            }
            if (nexPage < 0) {
                recyclerViewAdapter.loadMoreEnd();
            } else {
                // 隐藏历史记录画面
                isShowHistoryView(false);
                // Requests pages of 10 items for the current query.
                mNewsDynamicDao.getNewsSearch(mSearchData, nexPage, 10, new ApiHttpResponseHandler() {
                    @Override
                    public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                        // An empty body is treated like an empty first page: any shown
                        // results are cleared and the no-data footer is shown.
                        if (TextUtils.isEmpty(result)) {
                            // 没有数据
                            if (!recyclerViewAdapter.getData().isEmpty()) {
                                recyclerViewAdapter.getData().clear();
                                recyclerViewAdapter.notifyDataSetChanged();
                            }
                            showNotDataView(true);
                        } else {
                            // Parsed with fastjson into BasisListData, whose resultList, number
                            // and totalPages drive the branches below.
                            BasisListData<NewsModel> newsModelBasisListData = JSON.parseObject(result, new TypeReference<BasisListData<NewsModel>>() {
                            });
                            // An empty list means different things by mode: during load-more it
                            // only ends paging and keeps shown items, while on a refresh it means
                            // the query found nothing.
                            if (!isRefresh && ObjectUtils.isEmpty(newsModelBasisListData.resultList)) {
                                recyclerViewAdapter.loadMoreEnd();
                            } else if (ObjectUtils.isEmpty(newsModelBasisListData.resultList)) {
                                // 没有数据
                                if (!recyclerViewAdapter.getData().isEmpty()) {
                                    recyclerViewAdapter.getData().clear();
                                    recyclerViewAdapter.notifyDataSetChanged();
                                }
                                showNotDataView(true);
                            } else {
                                showNotDataView(false);

                                // On a refresh the previous query's items are dropped first, so
                                // new results replace rather than follow them.
                                if (isRefresh) {
                                    recyclerViewAdapter.getData().clear();
                                }

                                // The server's page number and page count are handed to the
                                // adapter before the items are appended.
                                recyclerViewAdapter.setmCommentsPageNum(newsModelBasisListData.number);
                                recyclerViewAdapter.setmTotalPages(newsModelBasisListData.totalPages);
                                recyclerViewAdapter.addData(newsModelBasisListData.resultList);
                                recyclerViewAdapter.loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onFailureResult(HttpResultModel httpResultModel) {
                        // A failed refresh discards old results; afterwards any remaining items
                        // mean a failed load-more (retry footer), and an empty list gets the
                        // no-data footer.
                        if (isRefresh) {
                            if (recyclerViewAdapter.getData().size() > 0) {
                                recyclerViewAdapter.getData().clear();
                                recyclerViewAdapter.notifyDataSetChanged();
                            }
                        }

                        if (recyclerViewAdapter.getData().size() > 0) {
                            recyclerViewAdapter.loadMoreFail();
                        } else {
                            showNotDataView(true);
                        }
                    }
                });
            }
        }
    }


    /**
     * 显示没有数据的画面
     */
    public void showNotDataView(boolean isShow) {
        // The no-data view is added only when the adapter has no footer yet, so repeated empty
        // responses don't stack copies; hiding removes every footer.
        HomeNewsRecyclerViewAdapter recyclerViewAdapter = (HomeNewsRecyclerViewAdapter) mActivitySearchBinding.searchRecyclerview.getAdapter();
        if (isShow) {
            if (recyclerViewAdapter.getFooterLayoutCount() <= 0) {
                NoDataActivityBinding notDataView = DataBindingUtil.inflate(LayoutInflater.from(gContext), R.layout.common_not_data_layout, null, false);
                notDataView.tipText.setText("没有搜索到你要的内容\n换个关键词试试吧");
                recyclerViewAdapter.addFooterView(notDataView.getRoot());
            }
        } else {
            recyclerViewAdapter.removeAllFooterView();
        }
    }


    /**
     * 从缓存中获取数据并进行列表展示
     */
    public void getCacheHistoryData(final SearchHistoryAdapter adapter) {
        // The stored bytes are decoded with the platform default charset and parsed by Gson; only
        // a non-empty list switches to the history view, and its entries are appended to whatever
        // the adapter already holds.
        byte[] savedData = AppDBInfo.getCacheDB().getBinValue(SEARCH_HISTORY_DATA_TYPE, SEARCH_HISTORY_DATA_KEY);

        if (savedData != null) {
            String savedDataStr = new String(savedData);
            if (!TextUtils.isEmpty(savedDataStr)) {
                Type type = new TypeToken<ArrayList<String>>() { }.getType();
                ArrayList<String> result = (ArrayList<String>) new Gson().fromJson(savedDataStr, type);
                if (result != null && !result.isEmpty()) {
                    isShowHistoryView(true);
                    adapter.addData(result);
                    // Reuses the history item layout as a footer: the entry row is hidden and only
                    // the clear-history button shows; clicking it deletes the cache entry, empties
                    // the adapter and removes this footer.
                    ActivitySearchHistoryBinding viewBingding = DataBindingUtil.inflate(LayoutInflater.from(gContext), R.layout.search_history_adapter_item_layout, null, false);
                    viewBingding.historyLayout.setVisibility(View.GONE);
                    viewBingding.removeHistory.setVisibility(View.VISIBLE);
                    viewBingding.removeHistory.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppDBInfo.getCacheDB().removeBinItem(SEARCH_HISTORY_DATA_TYPE, SEARCH_HISTORY_DATA_KEY);
                            adapter.getData().clear();
                            adapter.removeAllFooterView();
                            adapter.notifyDataSetChanged();
                        }
                    });
                    adapter.addFooterView(viewBingding.getRoot());
                }
            }
        }
    }


    /**
     * 保存历史记录到数据缓存中
     */
    public void saveHistoryData(String data) {
        // Blank queries are never stored.
        if (!TextUtils.isEmpty(data)) {
            ArrayList<String> result;
            byte[] savedData = AppDBInfo.getCacheDB().getBinValue(SEARCH_HISTORY_DATA_TYPE, SEARCH_HISTORY_DATA_KEY);
            if (savedData == null) {
                result = new ArrayList<>();
            } else {
                String savedDataStr = new String(savedData);
                if (TextUtils.isEmpty(savedDataStr)) {
                    result = new ArrayList<>();
                } else {
                    Type type = new TypeToken<ArrayList<String>>() { }.getType();
                    result = new Gson().fromJson(savedDataStr, type);
                }
            }
            // A null parse result or an empty list starts a fresh one-item list.
            if (result != null && !result.isEmpty()) {
                // Only a repeat of the newest entry is skipped, so a query already further down is
                // added again at the front.
                if (!result.get(0).equals(data)) {
                    result.add(0, data);
                }
            } else {
                result = new ArrayList<>();
                result.add(0, data);
            }
            // Removes just one element at index 10, which keeps the list at ten when it held at
            // most ten before; for example, ten entries plus a new query gives eleven, and the
            // oldest is dropped.
            if (result.size() > 10) {
                result.remove(10);
            }
            AppDBInfo.getCacheDB().setData(SEARCH_HISTORY_DATA_TYPE, SEARCH_HISTORY_DATA_KEY, result);
        }
    }


    /**
     * 是否显示历史数据
     */
    public void isShowHistoryView(boolean isShow) {
        // The two lists are shown one at a time: history and results never both show.
        if (isShow) {
            mActivitySearchBinding.searchRecyclerview.setVisibility(View.GONE);
            mActivitySearchBinding.historyRecyclerview.setVisibility(View.VISIBLE);
        } else {
            mActivitySearchBinding.searchRecyclerview.setVisibility(View.VISIBLE);
            mActivitySearchBinding.historyRecyclerview.setVisibility(View.GONE);
        }
    }

}
