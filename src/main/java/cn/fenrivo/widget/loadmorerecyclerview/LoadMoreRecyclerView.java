/*
 * A RecyclerView that wraps any Adapter set on it in a WrapAdapter, laid out as header rows, then
 * the caller's rows, then one footer TextView. A scroll listener runs checkLoadMore, which calls
 * LoadMoreListener once the footer position is visible and stays in the loading state until
 * refreshCompleted. The WrapAdapter observes the inner adapter, shifts its notifications by the
 * header count and keeps knownCount equal to the inner row count last announced. refreshCompleted
 * and the notify methods use knownCount to work out how many rows appeared.
 */
package cn.fenrivo.widget.loadmorerecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可加载更多的 RecyclerView：给设置的 Adapter 包上头部视图和一行页脚文字。
 * 滚到最后一行时（开启加载更多且不在加载中）回调 LoadMoreListener.onLoadMore，
 * 页脚显示“正在加载...”；数据到了调用 refreshCompleted，按更新方式刷新列表。
 */
public class LoadMoreRecyclerView extends RecyclerView {

    /** 全局更新方式：1 只插入新增的行，2 整体刷新 */
    public static int UPDATESTYLE = 2;

    /**
     * A per-view choice for refreshCompleted; when it is left null, the static UPDATESTYLE
     * decides, with 1 meaning insert.
     */
    public enum LoadMoreRVUpdateState {
        UPDATE_INSERT, UPDATE_ALL
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    /** 头部 i 的类型为 TYPE_HEADER - i */
    private static final int TYPE_HEADER = -1000000;
    /**
     * For example, header 3 gets -1000003, so the inner adapter's view types must stay clear of
     * these negative values and of this footer type.
     */
    private static final int TYPE_FOOTER = -2000000;

    private final List<View> mHeaderViews = new ArrayList<>();
    private WrapAdapter mWrapAdapter;
    private LoadMoreListener mLoadMoreListener;
    private LoadMoreRVUpdateState mUpdateState;
    private boolean mLoadMoreEnable = true;
    /**
     * True from the moment onLoadMore fires until refreshCompleted, blocking any further trigger
     * meanwhile.
     */
    private boolean mLoadingMore;
    private boolean mLoadingCache = true;
    /**
     * Empty by default, so the footer row stays GONE except while loading.
     */
    private String mFooterText = "";
    private String mLoadingText = "正在加载...";
    /**
     * A single footer view, created lazily by footerView and reused by every footer holder.
     */
    private TextView mFooterView;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only forward scrolling (positive dx or dy) runs the check; scrolling back toward
                // the start never triggers a load.
                if (dy > 0 || dx > 0) checkLoadMore();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) checkLoadMore();
            }
        });
    }

    // ---------------------------------------------------------------- 对外接口

    public void setLoadMoreListener(LoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    /** 加载中是否在页脚显示“正在加载...” */
    public void setLoadingCache(boolean loadingCache) {
        mLoadingCache = loadingCache;
        updateFooter();
    }

    /** 页脚文字，空串时页脚不显示 */
    public void setFooter(String text) {
        mFooterText = text == null ? "" : text;
        updateFooter();
    }

    /** 加载中页脚显示的文字 */
    public void setFooterText(String loadingText) {
        mLoadingText = loadingText == null ? "" : loadingText;
        updateFooter();
    }

    public void setUpdateState(LoadMoreRVUpdateState state) {
        mUpdateState = state;
    }

    public void addHeaderView(View view) {
        // A view can have only one parent, so the header is first detached from any current one.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        mHeaderViews.add(view);
        // Adding a header shifts the wrapped position of every inner row by one, so a full refresh
        // is issued.
        if (mWrapAdapter != null) mWrapAdapter.notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return mHeaderViews.size();
    }

    /** 本页数据已到：结束加载状态，把新增的行刷新出来 */
    public void refreshCompleted() {
        // Cleared before the checks, so the footer leaves the loading text even when no rows
        // changed.
        mLoadingMore = false;
        if (mWrapAdapter != null) {
            // knownCount lags count only when the inner data changed without the inner adapter
            // notifying, because the observer resyncs it on each inner notification.
            int count = mWrapAdapter.inner.getItemCount();
            int known = mWrapAdapter.knownCount;
            boolean insert = mUpdateState == LoadMoreRVUpdateState.UPDATE_INSERT
                    || (mUpdateState == null && UPDATESTYLE == 1);
            if (count != known) {
                if (insert && count > known) {
                    // Appends after the known rows: with 2 headers, known 10 and count 20, ten
                    // rows are inserted at wrapped position 12.
                    mWrapAdapter.notifyItemRangeInserted(mHeaderViews.size() + known, count - known);
                } else {
                    // A shrink, or UPDATE_ALL, falls back to a full refresh.
                    mWrapAdapter.notifyDataSetChanged();
                }
                mWrapAdapter.knownCount = count;
            }
        }
        updateFooter();
    }

    /** 以下按内层 Adapter 的位置通知变化（自动加上头部数） */
    /** 新增的行（内层 Adapter 比上次多出的行）从 position 起 */
    public void notifyItemInserted(int position) {
        if (mWrapAdapter == null) return;
        // position is in inner-adapter terms, and the number of rows inserted is the growth since
        // knownCount, not one. With 1 header, knownCount 5, inner now 8 and position 5, three rows
        // are inserted at 6.
        int added = mWrapAdapter.inner.getItemCount() - mWrapAdapter.knownCount;
        mWrapAdapter.knownCount = mWrapAdapter.inner.getItemCount();
        // With no growth, knownCount is only resynced and nothing is announced.
        if (added > 0) mWrapAdapter.notifyItemRangeInserted(position + mHeaderViews.size(), added);
    }

    public void notifyItemRemoved(int position) {
        if (mWrapAdapter == null) return;
        mWrapAdapter.knownCount = mWrapAdapter.inner.getItemCount();
        // Announces a single row at position shifted by the header count, whatever the drop in
        // count.
        mWrapAdapter.notifyItemRemoved(position + mHeaderViews.size());
    }

    public void notifyDataSetChanged() {
        if (mWrapAdapter == null) return;
        mWrapAdapter.knownCount = mWrapAdapter.inner.getItemCount();
        mWrapAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregisters the observer so the old inner adapter stops forwarding changes to a
        // discarded wrapper.
        if (mWrapAdapter != null) mWrapAdapter.release();
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            // Replaces any span lookup already on the manager, so headers and the footer take the
            // full row while inner rows always take one span. Setting another lookup later would
            // undo this.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mWrapAdapter != null && mWrapAdapter.isFixed(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    // ---------------------------------------------------------------- 内部

    private void checkLoadMore() {
        if (!mLoadMoreEnable || mLoadingMore || mLoadMoreListener == null || mWrapAdapter == null) return;
        // An empty inner adapter never triggers, so the first page has to be loaded by the caller.
        if (mWrapAdapter.inner.getItemCount() == 0) return;
        LayoutManager lm = getLayoutManager();
        int last = -1;
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            int[] into = ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null);
            // Staggered grids report one last position per span, and the largest is used. Other
            // layout manager types leave last at -1, which never triggers.
            for (int p : into) last = Math.max(last, p);
        }
        // Fires when the footer, the final wrapped position, is visible: 1 header and 10 rows make
        // 12 positions, so last must reach 11.
        if (last >= mWrapAdapter.getItemCount() - 1) {
            // Set before the callback, so scroll events arriving during onLoadMore cannot fire it
            // a second time.
            mLoadingMore = true;
            updateFooter();
            mLoadMoreListener.onLoadMore();
        }
    }

    private void updateFooter() {
        // Until the first footer holder is created there is no view to update; footerView applies
        // the text when it creates the view.
        if (mFooterView == null) return;
        // Uses the loading text only while loading with mLoadingCache on; otherwise the plain
        // footer text.
        String text = mLoadingMore && mLoadingCache ? mLoadingText : mFooterText;
        mFooterView.setText(text);
        // An empty string hides the footer view, though its row still counts in getItemCount.
        mFooterView.setVisibility(text.length() == 0 ? GONE : VISIBLE);
    }

    private TextView footerView() {
        if (mFooterView == null) {
            mFooterView = new TextView(getContext());
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    getResources().getDisplayMetrics());
            mFooterView.setPadding(pad, pad, pad, pad);
            mFooterView.setGravity(Gravity.CENTER);
            mFooterView.setTextColor(0xFF999999);
            mFooterView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            mFooterView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            updateFooter();
        }
        return mFooterView;
    }

    /**
     * Marks header and footer holders, so lifecycle callbacks can tell them from the inner
     * adapter's holders.
     */
    private static class Holder extends ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }

    /** 头部 + 内层 Adapter 的行 + 页脚 */
    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter inner;
        /**
         * The inner row count as last announced to RecyclerView, compared with the live count to
         * find rows not yet announced.
         */
        int knownCount;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                knownCount = inner.getItemCount();
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                knownCount = inner.getItemCount();
                notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                knownCount = inner.getItemCount();
                notifyItemRangeRemoved(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            // Starts in step with the inner adapter, so rows present when it is set are not
            // treated as new.
            this.knownCount = inner.getItemCount();
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        boolean isFixed(int position) {
            // For example, 2 headers and 5 rows put headers at 0-1, inner rows at 2-6 and the
            // footer at 7; positions 0, 1 and 7 are fixed.
            return position < mHeaderViews.size() || position >= mHeaderViews.size() + inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            // The trailing 1 is the footer row, present even when its view is hidden.
            return mHeaderViews.size() + inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            int headers = mHeaderViews.size();
            if (position < headers) return TYPE_HEADER - position;
            if (position >= headers + inner.getItemCount()) return TYPE_FOOTER;
            return inner.getItemViewType(position - headers);
        }

        @Override
        public long getItemId(int position) {
            return isFixed(position) ? NO_ID : inner.getItemId(position - mHeaderViews.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                View footer = footerView();
                // Detached from any earlier holder's parent, since the one footer view is reused.
                if (footer.getParent() instanceof ViewGroup) ((ViewGroup) footer.getParent()).removeView(footer);
                return new Holder(footer);
            }
            // Reverses TYPE_HEADER - i; types outside the header range fall through to the inner
            // adapter.
            int index = TYPE_HEADER - viewType;
            if (index >= 0 && index < mHeaderViews.size()) {
                View header = mHeaderViews.get(index);
                if (header.getParent() instanceof ViewGroup) ((ViewGroup) header.getParent()).removeView(header);
                // Each header goes into a new vertical LinearLayout that carries RecyclerView
                // layout params and fills the width.
                LinearLayout box = new LinearLayout(parent.getContext());
                box.setOrientation(LinearLayout.VERTICAL);
                box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                box.addView(header);
                return new Holder(box);
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (isFixed(position)) {
                // Header views need no binding; binding the footer only refreshes its text.
                if (getItemViewType(position) == TYPE_FOOTER) updateFooter();
                return;
            }
            inner.onBindViewHolder(holder, position - mHeaderViews.size());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(ViewHolder holder) {
            // Header and footer holders do not belong to the inner adapter, so they are never
            // passed to it.
            if (!(holder instanceof Holder)) inner.onViewRecycled(holder);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (holder instanceof Holder) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                // Headers and the footer span every column once the staggered layout manager has
                // given them its params.
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
            } else {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!(holder instanceof Holder)) inner.onViewDetachedFromWindow(holder);
        }
    }
}
