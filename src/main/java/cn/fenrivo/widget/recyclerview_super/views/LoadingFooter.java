/*
 * Shows one row for a HeaderAndFooterRecyclerViewAdapter.State: a spinner with text while loading,
 * a message for the end, network-error and empty states, and nothing for Normal. Each setState
 * call rebuilds visibility from scratch, so the previous state leaves no trace.
 */
package cn.fenrivo.widget.recyclerview_super.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.fenrivo.widget.recyclerview_super.HeaderAndFooterRecyclerViewAdapter;

/**
 * 列表底部状态行：加载中（转圈）、到底（文字）、网络错误（点击重试）、空；Normal 时不占位。
 */
public class LoadingFooter extends LinearLayout {

    /**
     * Last state set; starts as Normal and is what getState returns.
     */
    private HeaderAndFooterRecyclerViewAdapter.State mState = HeaderAndFooterRecyclerViewAdapter.State.Normal;
    private final ProgressBar mProgress;
    private final TextView mText;

    public LoadingFooter(Context context) {
        this(context, null);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 12dp in pixels, e.g. 24px at density 2, used as padding on every side; the text gets
        // half of it as its gap from the spinner.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mText = new TextView(context);
        mText.setTextColor(0xFF999999);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mText.setPadding(pad / 2, 0, 0, 0);
        addView(mProgress);
        addView(mText);
        // Starts hidden, since Normal maps to GONE.
        setState(HeaderAndFooterRecyclerViewAdapter.State.Normal, null);
    }

    public HeaderAndFooterRecyclerViewAdapter.State getState() {
        return mState;
    }

    /** @param footText 到底时显示的文字，为空时用“没有更多了” */
    public void setState(HeaderAndFooterRecyclerViewAdapter.State state, String footText) {
        mState = state;
        // Visibility and spinner are reset first, so each case turns on only what it needs.
        setVisibility(VISIBLE);
        mProgress.setVisibility(GONE);
        switch (state) {
            case Loading:
                mProgress.setVisibility(VISIBLE);
                mText.setText("正在加载...");
                break;
            case TheEnd:
                // Null or empty footText falls back to the default end text.
                mText.setText(footText == null || footText.isEmpty() ? "没有更多了" : footText);
                break;
            case NetWorkError:
                mText.setText("网络不给力，点击重试");
                break;
            case Empty:
                mText.setText("暂无数据");
                break;
            // Normal lands here and collapses the row so it takes no space.
            default:
                setVisibility(GONE);
                break;
        }
    }
}
