/*
 * Adapter that shows each cached search string in one item layout, with every item using view type
 * 0, and gives each item the shared SearchViewModel.
 */
package cn.fenrivo.blood.module.home.home;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;

import cn.fenrivo.blood.ActivitySearchHistoryBinding;
import cn.fenrivo.blood.R;

import com.welvavik.lib.view.recyclerview.DataRecyclerViewAdapter;
import com.welvavik.lib.view.recyclerview.DataViewHolder;

import java.util.List;

public class SearchHistoryAdapter extends DataRecyclerViewAdapter<String, DataViewHolder> {

    private SearchViewModel mSearchViewModel;

    public SearchHistoryAdapter(@Nullable List data) {
        super(data);
    }

    @Override
    public int getViewType(String s) {
        return 0;
    }

    /**
     * Set before the adapter is attached; convert passes it to each item binding, so items bound
     * earlier get null.
     */
    public void setmSearchViewModel(SearchViewModel mSearchViewModel) {
        this.mSearchViewModel = mSearchViewModel;
    }

    @Override
    public int getItemViewLayout(int viewType) {
        return R.layout.search_history_adapter_item_layout;
    }

    @Override
    protected void convert(DataViewHolder helper, String item) {
        // Binds the existing item view, then sets the history text and the shared view model on
        // it.
        ActivitySearchHistoryBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setData(item);
        binding.setViewModel(mSearchViewModel);
    }
}
