/*
 * Gives each grid cell a right offset unless it is in the last column, and a bottom offset unless
 * it is in the last row. The column count comes from a GridLayoutManager, and any other layout
 * manager counts as one column.
 */
package com.welvavik.lib.view.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves gaps between the cells of a grid: horizontalSpacing between columns, verticalSpacing
 * between rows. The outer edges get none, so the list's background shows as grid lines.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpacing;
    private int verticalSpacing;

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = 1;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
        }
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position gets no offsets.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        int itemCount = state.getItemCount();
        // Position of the first cell in the last row: with 3 columns and 7 items, this is 6 - 6 %
        // 3 = 6, so only item 6 gets no bottom gap.
        int lastRowStart = itemCount - 1 - (itemCount - 1) % spanCount;
        outRect.set(0, 0, column < spanCount - 1 ? horizontalSpacing : 0,
                position < lastRowStart ? verticalSpacing : 0);
    }
}
