package cn.fenrivo.blood.control;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A grid shown whole, without scrolling of its own.
 */
public class GridViewNoScroll extends GridViewForScrollView {

    public GridViewNoScroll(Context context) {
        super(context);
    }

    public GridViewNoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
