/*
 * Reports scrolling to a single listener. onScrollChanged passes each new offset together with
 * whether the viewport reaches the bottom of the first child. onLayout reports bottom when that
 * child fits in the view without scrolling.
 */
package cn.fenrivo.blood.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * ScrollView that tells a listener, on each scroll, whether its bottom is reached and the offset;
 * content that it shows whole, with nothing to scroll, is at its bottom once laid out.
 */
public class ListenerScrollView extends ScrollView {

    public interface OnScrollButtomListener {
        void onScroll(boolean isScrollButtom, int scrollY);
    }

    private OnScrollButtomListener scrollButtomListener;

    public ListenerScrollView(Context context) {
        super(context);
    }

    public ListenerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollButtomListener(OnScrollButtomListener listener) {
        this.scrollButtomListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollButtomListener == null) {
            return;
        }
        View child = getChildAt(0);
        // Bottom means offset plus visible height reaches the child's height, e.g. a 1500 px child
        // in a 600 px view is at bottom from offset 900. Padding is not counted, and having no
        // child counts as not at bottom.
        boolean atButtom = child != null && t + getHeight() >= child.getHeight();
        scrollButtomListener.onScroll(atButtom, t);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View child = getChildAt(0);
        // Fires only when the child is a ViewGroup with at least one child, so an empty container
        // reports nothing. It fires on every layout pass, not once.
        if (scrollButtomListener != null && child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 0
                && child.getHeight() <= getHeight()) {
            scrollButtomListener.onScroll(true, getScrollY());
        }
    }
}
