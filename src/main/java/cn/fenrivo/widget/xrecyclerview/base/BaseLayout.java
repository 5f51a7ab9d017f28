/*
 * Holds the shared state of a paged list with pull-to-refresh: the listener, two enable switches,
 * and the current and total page counts that subclasses compare before loading more. Subclasses
 * run the refresh and load UI and implement endRefresh and endLoad to close each cycle. The layout
 * is always vertical.
 */
package cn.fenrivo.widget.xrecyclerview.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 可刷新、可分页加载的列表容器的基类：数据变化时的通知方式、刷新/加载监听、开关和页数。
 */
public abstract class BaseLayout extends LinearLayout {

    /** 绑定的数据变化时列表如何刷新 */
    public enum StateNotify {
        NOTIFY_INSERT, NOTIFY_ALL, NOTIFY_INSERT_AFTER_ALL
    }

    public interface RefreshAndLoadingListener {
        void refresh();

        void load();
    }

    protected RefreshAndLoadingListener mListener;
    protected boolean mPullRefreshEnable = true;
    protected boolean mPullLoadEnable = true;
    /**
     * Unbounded until setTotalPages is called, so the page count alone never stops loading.
     */
    protected int mTotalPages = Integer.MAX_VALUE;
    /**
     * Counting starts at page 1, and resetEntryView puts it back there.
     */
    protected int mCurrentPage = 1;
    private StateNotify mStateNotify = StateNotify.NOTIFY_ALL;

    public BaseLayout(Context context) {
        this(context, null);
    }

    public BaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public StateNotify getStateNotify() {
        return mStateNotify;
    }

    public void setStateNotify(StateNotify stateNotify) {
        mStateNotify = stateNotify;
    }

    public void setOnRefreshAndLoadingListener(RefreshAndLoadingListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
    }

    public void setTotalPages(int totalPages) {
        mTotalPages = totalPages;
    }

    /** 刷新后从第一页重新计页 */
    public void resetEntryView() {
        mCurrentPage = 1;
    }

    public abstract void endRefresh();

    public abstract void endLoad();
}
