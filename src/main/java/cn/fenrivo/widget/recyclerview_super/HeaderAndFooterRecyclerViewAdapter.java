/*
 * Presents header views, then the inner adapter's items, then footer views as one list. Positions
 * are split by the header count and the inner count. Headers and footers get negative view types
 * that encode their index, which onCreateViewHolder decodes to wrap the stored view in a
 * FixedHolder. Every other type, as well as binding and attach, goes to the inner adapter at a
 * position shifted by the header count. The inner adapter's change events arrive through
 * mDataObserver and are re-sent with that shift applied.
 */
package cn.fenrivo.widget.recyclerview_super;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 给内层 Adapter 包上头部和尾部视图的 Adapter。尾部通常是一个显示加载状态的 LoadingFooter，
 * 或列表为空时的空视图。内层 Adapter 的数据变化会换算位置后转发。
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** 列表底部状态 */
    public enum State {
        Normal, TheEnd, Loading, NetWorkError, Empty
    }

    /** 头部 i 的类型为 TYPE_HEADER - i，尾部 i 为 TYPE_FOOTER - i */
    private static final int TYPE_HEADER = -1000000;
    /**
     * Footer types start a million below header types, so the two ranges stay apart while neither
     * list reaches MAX_FIXED views.
     */
    private static final int TYPE_FOOTER = -2000000;
    /**
     * Largest index accepted when decoding a header or footer type; it stops a footer type from
     * being read as a header, e.g. footer 0 (-2000000) decodes to header index 1000000 and is
     * rejected.
     */
    private static final int MAX_FIXED = 100000;

    /**
     * May be null, in which case innerCount is 0 and only header and footer positions exist.
     */
    private RecyclerView.Adapter mInnerAdapter;
    private final ArrayList<View> mHeaderViews = new ArrayList<>();
    private final ArrayList<View> mFooterViews = new ArrayList<>();
    /**
     * One of the footer views, remembered so it can be checked for or removed later.
     */
    private View mEmptyView;
    /**
     * Load state kept for callers; this adapter does not read it when laying out rows.
     */
    private State mState = State.Normal;

    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Inner positions become outer positions by adding the header count, e.g. with 2
            // headers an insert at inner position 0 is reported at 2.
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            int headers = getHeaderViewsCount();
            // Moves are re-sent one item at a time, each shifted by the header count.
            for (int i = 0; i < itemCount; i++) {
                notifyItemMoved(fromPosition + headers + i, toPosition + headers + i);
            }
        }
    };

    public HeaderAndFooterRecyclerViewAdapter() {
    }

    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        setAdapter(innerAdapter);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // Unregistering from the previous adapter stops its later changes from being forwarded
        // into this list.
        if (mInnerAdapter != null) {
            mInnerAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mInnerAdapter = adapter;
        if (mInnerAdapter != null) mInnerAdapter.registerAdapterDataObserver(mDataObserver);
        notifyDataSetChanged();
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    private int innerCount() {
        return mInnerAdapter == null ? 0 : mInnerAdapter.getItemCount();
    }

    // ---------------------------------------------------------------- 头部

    public void addHeaderView(View header) {
        // Null views are rejected here because onCreateViewHolder would later wrap them.
        if (header == null) throw new RuntimeException("header is null");
        mHeaderViews.add(header);
        notifyDataSetChanged();
    }

    public void removeHeaderView(View view) {
        mHeaderViews.remove(view);
        notifyDataSetChanged();
    }

    /**
     * First header only, or null when there are none.
     */
    public View getHeaderView() {
        return mHeaderViews.isEmpty() ? null : mHeaderViews.get(0);
    }

    public int getHeaderViewsCount() {
        return mHeaderViews.size();
    }

    public boolean isHeader(int position) {
        // Positions below the header count are headers.
        return position >= 0 && position < mHeaderViews.size();
    }

    // ---------------------------------------------------------------- 尾部

    public void addFooterView(View footer) {
        if (footer == null) throw new RuntimeException("footer is null");
        mFooterViews.add(footer);
        notifyDataSetChanged();
    }

    public void removeFooterView(View view) {
        mFooterViews.remove(view);
        // Forgetting the empty view when it is removed directly keeps isHasEmptyView and
        // removeFooterEmptyView consistent.
        if (view == mEmptyView) mEmptyView = null;
        notifyDataSetChanged();
    }

    /** 第一个尾部视图 */
    public View getFooterView() {
        return mFooterViews.isEmpty() ? null : mFooterViews.get(0);
    }

    /**
     * Returns the live list; changes made through it skip notifyDataSetChanged.
     */
    public ArrayList<View> getmFooterViews() {
        return mFooterViews;
    }

    public int getFooterViewsCount() {
        return mFooterViews.size();
    }

    public boolean isFooter(int position) {
        // Footers take the positions after headers and inner items up to the total count, e.g. 1
        // header, 5 items and 2 footers put footers at 6 and 7.
        return position >= mHeaderViews.size() + innerCount() && position < getItemCount();
    }

    /** 把空视图作为一个尾部加入 */
    public void addFooterEmptyView(View emptyView) {
        mEmptyView = emptyView;
        // An earlier empty view stays in the footer list; only the remembered reference is
        // replaced.
        addFooterView(emptyView);
    }

    public void removeFooterEmptyView() {
        if (mEmptyView != null) removeFooterView(mEmptyView);
    }

    public boolean isHasEmptyView() {
        // Also checks membership, in case the view was taken out through the live footer list.
        return mEmptyView != null && mFooterViews.contains(mEmptyView);
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    public State getmState() {
        return mState;
    }

    public void setmState(State state) {
        // Only stores the state; no view is updated and no change is notified.
        mState = state;
    }

    // ---------------------------------------------------------------- Adapter

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + innerCount() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = mHeaderViews.size();
        // With 2 headers and 5 inner items, position 1 gives TYPE_HEADER - 1, position 4 asks the
        // inner adapter for the type of its item 2, and position 8 gives TYPE_FOOTER - 1.
        if (position < headers) return TYPE_HEADER - position;
        int inner = innerCount();
        if (position < headers + inner) return mInnerAdapter.getItemViewType(position - headers);
        return TYPE_FOOTER - (position - headers - inner);
    }

    @Override
    public long getItemId(int position) {
        int headers = mHeaderViews.size();
        if (position >= headers && position < headers + innerCount()) {
            return mInnerAdapter.getItemId(position - headers);
        }
        // Headers and footers have no stable id.
        return RecyclerView.NO_ID;
    }

    /**
     * Holder for header and footer boxes; onBindViewHolder leaves it untouched.
     */
    private static class FixedHolder extends RecyclerView.ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * A view can have only one parent, so it is detached from any earlier box before going into a
     * new one; the box supplies full-width RecyclerView layout params.
     */
    private static View wrap(View view, ViewGroup parent) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        FrameLayout box = new FrameLayout(parent.getContext());
        box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        box.addView(view);
        return box;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reverses the type encoding; an inner type such as 0 gives negative indexes for both
        // header and footer, so both checks fail and it reaches the inner adapter.
        int headerIndex = TYPE_HEADER - viewType;
        if (headerIndex >= 0 && headerIndex < MAX_FIXED && headerIndex < mHeaderViews.size()) {
            return new FixedHolder(wrap(mHeaderViews.get(headerIndex), parent));
        }
        int footerIndex = TYPE_FOOTER - viewType;
        if (footerIndex >= 0 && footerIndex < MAX_FIXED && footerIndex < mFooterViews.size()) {
            return new FixedHolder(wrap(mFooterViews.get(footerIndex), parent));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headers = mHeaderViews.size();
        // Only inner positions are bound, with the header count subtracted.
        if (position >= headers && position < headers + innerCount()) {
            mInnerAdapter.onBindViewHolder(holder, position - headers);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The span lookup is installed only if a GridLayoutManager is already set when this
        // adapter attaches; it makes each header and footer fill a whole row.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isHeader(position) || isFooter(position) ? grid.getSpanCount() : 1;
                }
            });
        }
        if (mInnerAdapter != null) mInnerAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Header and footer boxes span all columns in a staggered grid; only inner holders are
        // passed on to the inner adapter.
        if (holder instanceof FixedHolder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        } else if (mInnerAdapter != null) {
            mInnerAdapter.onViewAttachedToWindow(holder);
        }
    }
}
