/*
 * Vertical container that stacks four parts: a hidden pull-to-refresh label, an optional header
 * view, a RecyclerView filling the rest, and a LoaderView footer. dispatchTouchEvent follows drags
 * while the list is at its top; a release past a sixth of the height calls the listener's refresh.
 * A downward scroll that reaches the end calls load. The caller closes each cycle with endRefresh
 * or endLoad, which reset the label and footer and move the page counter held in BaseLayout
 * forward.
 */
package cn.fenrivo.widget.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.fenrivo.widget.xrecyclerview.base.BaseLayout;
import cn.fenrivo.widget.xrecyclerview.base.HeaderStateInterface;
import cn.fenrivo.widget.xrecyclerview.base.LoaderStateInterface;
import cn.fenrivo.widget.xrecyclerview.impl.LoaderView;

/**
 * 带下拉刷新和上拉加载的列表：顶部可放一个广告视图，其下是 RecyclerView，底部是加载视图。
 * 在顶部下拉松手时回调 refresh；滚到底部且还有页时回调 load。
 */
public class NRecyclerView extends BaseLayout {

    private final TextView mRefreshView;
    private final RecyclerView mRecyclerView;
    private final LoaderView mLoaderView;
    private ViewGroup mAdtureView;
    /**
     * Moves IDLE → RELEASE_REFRESH while dragging far enough, to REFRESHING on release, and back
     * to IDLE only in endRefresh.
     */
    private int mRefreshState = HeaderStateInterface.IDLE;
    /**
     * Y of the last ACTION_DOWN seen while the list was at its top, or -1 when no drag is being
     * followed.
     */
    private float mDownY = -1;

    public NRecyclerView(Context context) {
        this(context, null);
    }

    public NRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshView = new TextView(context);
        mRefreshView.setGravity(android.view.Gravity.CENTER);
        mRefreshView.setVisibility(GONE);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        mRefreshView.setPadding(pad, pad, pad, pad);
        addView(mRefreshView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Height 0 with weight 1 makes the list take whatever space the label, header and footer
        // leave.
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mLoaderView = new LoaderView(context);
        mLoaderView.setState(LoaderStateInterface.IDLE);
        addView(mLoaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires only on a real downward scroll that hits the end, so a list too short to
                // scroll never triggers load.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) startLoad();
            }
        });
    }

    /** 列表上方的广告/头部视图 */
    public void setAdtureView(ViewGroup view) {
        if (mAdtureView != null) removeView(mAdtureView);
        mAdtureView = view;
        // view must be non-null. It is removed from any earlier parent first, because addView
        // throws for a child that still has one.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        // Index 1 places the header right after the refresh label and above the list.
        addView(view, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public RecyclerView.Adapter getAdapter() {
        return mRecyclerView.getAdapter();
    }

    private void startLoad() {
        // Ignored while a load is running, so repeated scroll callbacks at the end call load only
        // once per page.
        if (!mPullLoadEnable || mListener == null || mLoaderView.getState() == LoaderStateInterface.LOADING_MORE) return;
        // Example: with mTotalPages 3 and mCurrentPage 3, the footer shows NO_MORE and load is not
        // called.
        if (mCurrentPage >= mTotalPages) {
            mLoaderView.setState(LoaderStateInterface.NO_MORE);
            return;
        }
        mLoaderView.setState(LoaderStateInterface.LOADING_MORE);
        mListener.load();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Pulls are tracked only while the list cannot scroll further up. Otherwise the event goes
        // straight to the children.
        if (mPullRefreshEnable && mListener != null && !mRecyclerView.canScrollVertically(-1)) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mDownY >= 0 && mRefreshState != HeaderStateInterface.REFRESHING) {
                        // Far means more than a sixth of this view's height below the down point,
                        // e.g. 200 px on a 1200 px view.
                        boolean far = ev.getY() - mDownY > getHeight() / 6f;
                        mRefreshState = far ? HeaderStateInterface.RELEASE_REFRESH : HeaderStateInterface.IDLE;
                        mRefreshView.setVisibility(ev.getY() > mDownY ? VISIBLE : GONE);
                        mRefreshView.setText(far ? "松开刷新" : "下拉刷新");
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A cancel counts as a release, so a cancelled drag that was already far
                    // enough also starts a refresh.
                    mDownY = -1;
                    if (mRefreshState == HeaderStateInterface.RELEASE_REFRESH) {
                        mRefreshState = HeaderStateInterface.REFRESHING;
                        mRefreshView.setText("正在刷新...");
                        mListener.refresh();
                    } else if (mRefreshState != HeaderStateInterface.REFRESHING) {
                        mRefreshView.setVisibility(GONE);
                    }
                    break;
                default:
                    break;
            }
        }
        // The event is always passed on, so the list keeps scrolling and receiving taps during a
        // pull.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void endRefresh() {
        mRefreshState = HeaderStateInterface.IDLE;
        mRefreshView.setVisibility(GONE);
        // Also returns the footer to IDLE, which clears a NO_MORE state. The page count is left as
        // it is; resetEntryView sets it back to 1.
        mLoaderView.setState(LoaderStateInterface.IDLE);
    }

    /** 一页加载完成，页数加一 */
    @Override
    public void endLoad() {
        // Counts the page just loaded, e.g. 1 → 2 after the first load. Once it reaches
        // mTotalPages the footer shows NO_MORE, and startLoad stops calling load.
        mCurrentPage++;
        mLoaderView.setState(mCurrentPage >= mTotalPages ? LoaderStateInterface.NO_MORE : LoaderStateInterface.IDLE);
    }
}
