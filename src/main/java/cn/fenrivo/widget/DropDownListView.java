/*
 * A ListView with a footer row that asks the owner for more rows, either on a tap or, with
 * auto-load on, when the footer scrolls into view. Both paths go through onBottom, which ignores
 * the trigger unless the footer style is on, no load is running, hasMore is true and a listener is
 * set. It then shows the loading text and, if enabled, the spinner, and calls onBottomListener.
 * The owner must call onBottomComplete when its load ends, after updating hasMore, to clear the
 * loading flag and show either the default or the no-more state.
 */
package cn.fenrivo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 带底部“加载更多”的ListView：滑到底部（或点击底部）时回调 onBottomListener，
 * 加载中显示进度条和提示文字，没有更多时显示“无更多”文字或隐藏底部。
 */
public class DropDownListView extends ListView implements AbsListView.OnScrollListener {

    private boolean isDropDownStyle = true;
    private boolean isOnBottomStyle = true;
    private boolean isAutoLoadOnBottom = false;
    private boolean isShowFooterProgressBar = true;
    private boolean isShowFooterWhenNoMore = false;
    private boolean hasMore = true;
    /**
     * True from onBottom until onBottomComplete; while set, taps and repeated scroll events start
     * no further loads.
     */
    private boolean isOnBottomLoading = false;

    private String footerDefaultText = "点击加载更多";
    private String footerLoadingText = "加载中…";
    private String footerNoMoreText = "没有更多了";

    private OnClickListener onBottomListener;
    private LinearLayout footerLayout;
    private ProgressBar footerProgressBar;
    private TextView footerButton;

    public DropDownListView(Context context) {
        this(context, null);
    }

    public DropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFooter(context);
        // The list listens to its own scrolling to drive auto-load.
        super.setOnScrollListener(this);
    }

    private void initFooter(Context context) {
        footerLayout = new LinearLayout(context);
        footerLayout.setGravity(Gravity.CENTER);
        // 12 dp in pixels, for example 24 px at density 2.0.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        footerLayout.setPadding(pad, pad, pad, pad);
        footerProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footerProgressBar.setVisibility(GONE);
        footerButton = new TextView(context);
        footerButton.setText(footerDefaultText);
        footerButton.setTextColor(0xFF999999);
        footerLayout.addView(footerProgressBar);
        footerLayout.addView(footerButton);
        // A tap on any part of the footer row passes the same guards as auto-load.
        footerLayout.setOnClickListener(v -> onBottom());
        // Added as a footer that is not selectable and has no data; it still counts in onScroll's
        // totalItemCount, so auto-load fires when the footer itself comes into view.
        addFooterView(footerLayout, null, false);
    }

    public void setDropDownStyle(boolean isDropDownStyle) {
        this.isDropDownStyle = isDropDownStyle;
    }

    public void setOnBottomStyle(boolean isOnBottomStyle) {
        this.isOnBottomStyle = isOnBottomStyle;
        // Turning the style off both hides the footer and makes onBottom return early.
        footerLayout.setVisibility(isOnBottomStyle ? VISIBLE : GONE);
    }

    public void setAutoLoadOnBottom(boolean isAutoLoadOnBottom) {
        this.isAutoLoadOnBottom = isAutoLoadOnBottom;
    }

    public void setOnBottomListener(OnClickListener onBottomListener) {
        this.onBottomListener = onBottomListener;
    }

    /** 为 true 时去掉底部监听 */
    public void clearOnBottomListener(boolean isClear) {
        if (isClear) {
            onBottomListener = null;
        }
    }

    /**
     * The new text appears at the next onBottom call; the text on screen is not changed now.
     */
    public void setFooterLoadingText(String text) {
        footerLoadingText = text;
    }

    public void setFooterNoMoreText(String text) {
        footerNoMoreText = text;
    }

    public void setShowFooterProgressBar(boolean show) {
        isShowFooterProgressBar = show;
    }

    public void setShowFooterWhenNoMore(boolean show) {
        isShowFooterWhenNoMore = show;
    }

    public void setHasMore(boolean hasMore) {
        // Set this before onBottomComplete, which reads it to choose the footer state; while
        // false, onBottom does nothing.
        this.hasMore = hasMore;
    }

    /** 开始底部加载 */
    private void onBottom() {
        if (!isOnBottomStyle || isOnBottomLoading || !hasMore || onBottomListener == null) return;
        isOnBottomLoading = true;
        footerButton.setText(footerLoadingText);
        footerProgressBar.setVisibility(isShowFooterProgressBar ? VISIBLE : GONE);
        // The footer row is passed as the clicked view whether a tap or a scroll started the load.
        onBottomListener.onClick(footerLayout);
    }

    /** 底部加载结束，按是否还有数据更新底部 */
    public void onBottomComplete() {
        // Clears the loading flag so the next tap or scroll to the bottom can start another load.
        isOnBottomLoading = false;
        footerProgressBar.setVisibility(GONE);
        if (hasMore) {
            footerButton.setText(footerDefaultText);
            // More data remains, so the footer shows again whenever the style is on.
            footerLayout.setVisibility(isOnBottomStyle ? VISIBLE : GONE);
        } else {
            footerButton.setText(footerNoMoreText);
            // With no more data the footer stays only when both flags are on; for example, style
            // on and show-when-no-more off hides it.
            footerLayout.setVisibility(isOnBottomStyle && isShowFooterWhenNoMore ? VISIBLE : GONE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: first visible 15, visible 6, total 21 (20 rows plus the footer) gives 21 >= 21
        // and triggers; onScroll repeats while scrolling, and onBottom's loading check stops
        // duplicate loads.
        if (isAutoLoadOnBottom && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            onBottom();
        }
    }
}
