/*
 * Carries the Context and an int view type for one list item's swipe menu; the view type stays 0
 * until setViewType is called.
 */
package cn.fenrivo.widget.SwipeMenu;

import android.content.Context;

/**
 * 列表项侧滑菜单：SwipeMenuCreator 拿到它后按列表项类型配置。
 */
public class SwipeMenu {

    private final Context mContext;
    private int mViewType;

    public SwipeMenu(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public int getViewType() {
        return mViewType;
    }

    public void setViewType(int viewType) {
        mViewType = viewType;
    }
}
