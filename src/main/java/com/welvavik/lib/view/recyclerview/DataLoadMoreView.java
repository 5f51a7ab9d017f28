/*
 * Gives the LoadMoreView base class the layout of the list's load-more footer and the ids of its
 * loading, load-failed and load-end views, which the base class switches between.
 */
package com.welvavik.lib.view.recyclerview;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.welvavik.lib.R;

/**
 * 列表底部“加载更多”行：加载中 / 加载失败（点击重试）/ 没有更多了。
 */
public class DataLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_data_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.data_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.data_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.data_load_more_end;
    }
}
