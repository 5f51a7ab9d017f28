/*
 * Base for footer views that keeps one int state, starting at IDLE. setState only records the
 * value, so a subclass that shows the state must override it. init runs inside the constructor,
 * before field initializers declared in a subclass have run.
 */
package cn.fenrivo.widget.xrecyclerview.base;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * 列表底部加载视图的基类：记录加载状态，init 里由子类放入自己的内容。
 */
public abstract class BaseLoaderView extends LinearLayout implements LoaderStateInterface {

    protected Context context;
    private int mState = IDLE;

    public BaseLoaderView(Context context) {
        super(context);
        init(context);
    }

    protected void init(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
    }

    @Override
    public void setState(int state) {
        mState = state;
    }

    @Override
    public int getState() {
        return mState;
    }
}
