package cn.fenrivo.widget.recyclerview_super;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Scroll listener that asks for the next page when the list is scrolled to its last row. It asks
 * once per list size, so a page that is still loading is not asked for twice.
 */
public abstract class IOnScrollRecyclerViewListener extends RecyclerView.OnScrollListener {

    private final Activity activity;
    private int requestedAtCount = -1;

    public IOnScrollRecyclerViewListener(Activity activity) {
        this.activity = activity;
    }

    /** Called when the next page should be fetched. */
    public abstract void onLoadNextPage(View view);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy <= 0 || activity == null || activity.isFinishing()) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int lastVisible;
        if (manager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else {
            return;
        }
        int count = manager.getItemCount();
        if (count > 0 && lastVisible >= count - 1 && count != requestedAtCount) {
            requestedAtCount = count;
            onLoadNextPage(recyclerView);
        }
    }
}
