/*
 * Base adapter over BaseQuickAdapter that hands view-type choice and layout choice to subclasses.
 * The constructor installs a multi-type delegate that asks getViewType for each item.
 * onCreateDefViewHolder then inflates whatever layout getItemViewLayout returns for that type.
 * Callers store the current page and the total page count after each load, and getNexPage reads
 * them back to decide what to request next. Helpers convert holder positions to data indices, test
 * whether a position is on screen, and expand an AppBarLayout when the list settles at its top.
 */
package com.welvavik.lib.view.recyclerview;

import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

public abstract class DataRecyclerViewAdapter<T, K extends DataViewHolder> extends BaseQuickAdapter<T, K> {


    private static final int DEFAULT_VIEW_TYPE = -0xff;
    private int mCommentsPageNum;
    private int mTotalPages;
    private int mPosition;

    public DataRecyclerViewAdapter(@Nullable List data) {
        super(data);
        // Each item's type comes from the subclass through getViewType, so one adapter can mix
        // several row layouts.
        setMultiTypeDelegate(new MultiTypeDelegate<T>() {
            @Override
            protected int getItemType(T t) {
                return getViewType(t);
            }
        });
    }

    /**
     * Returns 0 while both counters are still 0, meaning nothing has loaded yet. It returns -1
     * when current+1 reaches the total, and current+1 otherwise. For example, page 1 of 3 gives 2,
     * and page 2 of 3 gives 3 >= 3, so -1.
     */
    public int getNexPage() {
        Log.d("DataRecyclerViewAdapter", "getNexPage 1 ===>:" + mCommentsPageNum);
        int nextPage = mCommentsPageNum + 1;
        if (mCommentsPageNum == 0 && mTotalPages == 0) {
            nextPage = 0;
        } else {
            Log.d("DataRecyclerViewAdapter", "getNexPage 2 ===>:" + nextPage);
            if (nextPage >= mTotalPages) {
                nextPage = -1;
            }
        }
        return nextPage;
    }

    public int getmCommentsPageNum() {
        return mCommentsPageNum;
    }

    public void setmCommentsPageNum(int mCommentsPageNum) {
        Log.d("DataRecyclerViewAdapter", "setmCommentsPageNum ===>:" + mCommentsPageNum);
        this.mCommentsPageNum = mCommentsPageNum;
    }

    public int getmTotalPages() {
        return mTotalPages;
    }

    public void setmTotalPages(int mTotalPages) {
        this.mTotalPages = mTotalPages;
    }

    public abstract int getViewType(T t);

    public abstract int getItemViewLayout(int viewType);

    /**
     * The viewType here is one produced by getViewType, and the subclass maps it to a layout
     * resource.
     */
    @Override protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int itemViewLayout = getItemViewLayout(viewType);
        return createBaseViewHolder(parent, itemViewLayout);
    }

    /**
     * Subtracts header rows so the result indexes the data list. For example, layout position 3
     * with one header gives 2.
     */
    protected int getItemPositon(RecyclerView.ViewHolder holder){
        return holder.getLayoutPosition() - getHeaderLayoutCount();
    }

    /**
     * 判断数据是否展示在屏幕内
     * @param preIndex
     */
    public boolean isShowItem(int preIndex){
        // Stays false unless the layout manager is a LinearLayoutManager.
        boolean isShow = false;
        RecyclerView rv = getRecyclerView();
        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        if(layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
            int lastItem = linearLayoutManager.findLastVisibleItemPosition();
            // The check is inclusive at both ends, so the first and last visible positions count
            // as shown.
            if ((preIndex - firstItem) >= 0 && preIndex <= lastItem) {
                isShow = true;
            }
        }
        return isShow;
    }

    public void addAppBarLayoutScroll(AppBarLayout appbar){
        addAppBarLayoutScroll(appbar, true, true);
    }

    /**
     * Same as the single-argument version, but passes animate as false.
     */
    public void addAppBarLayoutScrollNoAnimate(AppBarLayout appbar){
        addAppBarLayoutScroll(appbar, true, false);
    }

    /**
     * Each call adds another listener, so calling it twice registers two.
     */
    public void addAppBarLayoutScroll(AppBarLayout appbar, boolean expanded, boolean animate){
        RecyclerView rv = getRecyclerView();
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Acts only when scrolling stops, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The cast means this listener relies on the RecyclerView using a
                    // LinearLayoutManager.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int c = layoutManager.findFirstCompletelyVisibleItemPosition();
                    // Position 0 fully visible means the list is back at its top.
                    if (c == 0){
                        if (animate){
                            appbar.setExpanded(expanded, animate);
                        }else {
                            // When animate is false, the single-argument overload is called
                            // instead.
                            appbar.setExpanded(expanded);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

}
