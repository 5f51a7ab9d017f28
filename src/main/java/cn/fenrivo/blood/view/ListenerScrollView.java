package cn.fenrivo.blood.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that tells a listener, on each scroll, whether its bottom is reached and the offset.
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
        boolean atButtom = child != null && t + getHeight() >= child.getHeight();
        scrollButtomListener.onScroll(atButtom, t);
    }
}
