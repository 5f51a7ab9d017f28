/*
 * Swallows every touch event whenever its layout manager is a LinearLayoutManager, or a subclass,
 * set to horizontal, so touch cannot scroll it; any other layout handles touch normally.
 */
package cn.fenrivo.blood.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class RecyclerViewHorizontal extends RecyclerView {

    public RecyclerViewHorizontal(Context context) {
        super(context);
    }

    public RecyclerViewHorizontal(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewHorizontal(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int orientation = linearLayoutManager.getOrientation();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // Returning true without calling super marks the event consumed and skips
                // RecyclerView's scrolling.
                return true;
            }
        }

        return super.onTouchEvent(e);
    }
}
