/*
 * Gives header and footer cells the configured span count in a GridLayoutManager and one span to
 * every other item, so with a span of 3 a header fills a whole three-column row.
 */
package cn.fenrivo.widget.recyclerview_super.other;

import android.support.v7.widget.GridLayoutManager;

import cn.fenrivo.widget.recyclerview_super.HeaderAndFooterRecyclerViewAdapter;

public class HeaderGridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private HeaderAndFooterRecyclerViewAdapter adapter;
    private int mSpanSize = 1;

    public HeaderGridSpanSizeLookup(HeaderAndFooterRecyclerViewAdapter adapter,  int spanSize) {
        this.adapter = adapter;
        mSpanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        boolean isHeaderOrFooter = adapter.isHeader(position) || adapter.isFooter(position);
        return isHeaderOrFooter ? mSpanSize : 1;
    }
}
