/*
 * Data-binding adapters that attach list data to an NRecyclerView and keep an optional empty view
 * in step. Each shorter overload forwards to bindNRecyclerView with null for the missing view
 * model and flag, and 0 for a missing empty view. The first bind creates the NRecyclerViewAdapter.
 * Later binds only pick a notify call from the view's StateNotify, and after 800 ms they toggle
 * between the list and the empty view.
 */
package cn.fenrivo.blood.viewmodel.base;

import android.databinding.BindingAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.fenrivo.blood.adapter.NRecyclerViewAdapter;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.widget.xrecyclerview.NRecyclerView;
import cn.fenrivo.widget.xrecyclerview.base.BaseLayout;

import java.util.List;

public class NRecyclerViewBindAdapter {

    /**
     * 自定义绑定
     *
     * @param recyclerView
     * @param dataList
     * @param viewModel
     * @param itemLayoutId
     * @param emptyviewId
     * @param flag
     */
    @BindingAdapter({"dataList", "viewModel", "itemLayoutId", "emptyviewId", "flag"})
    public static void bindNRecyclerView(NRecyclerView recyclerView, List dataList, BaseViewModel viewModel, int itemLayoutId, int emptyviewId, String flag) {
        final NRecyclerViewAdapter adapter;
        RecyclerView.Adapter recyclerViewAdapter = recyclerView.getAdapter();
        // Only the first bind passes dataList to a new adapter. Later calls don't hand it the new
        // dataList; they only notify the existing adapter of changes.
        if (recyclerViewAdapter == null) {
            adapter = new NRecyclerViewAdapter(recyclerView.getContext(), dataList, itemLayoutId, viewModel, flag);
            recyclerView.setAdapter(adapter);
        } else {
            // Insert mode reports one item inserted at position getItemCount() - 1 instead of
            // redrawing every row.
            if (recyclerView.getStateNotify() == BaseLayout.StateNotify.NOTIFY_INSERT) {
                recyclerViewAdapter.notifyItemInserted(recyclerViewAdapter.getItemCount() - 1);
            } else if (recyclerView.getStateNotify() == BaseLayout.StateNotify.NOTIFY_ALL) {
                recyclerViewAdapter.notifyDataSetChanged();
            } else if (recyclerView.getStateNotify() == BaseLayout.StateNotify.NOTIFY_INSERT_AFTER_ALL) {
                // Redraws every row once, then switches the view to NOTIFY_INSERT, so the next
                // bind reports a single inserted item.
                recyclerViewAdapter.notifyDataSetChanged();
                recyclerView.setStateNotify(BaseLayout.StateNotify.NOTIFY_INSERT);
            } else {
                // Any other state, including null, falls back to a full refresh.
                recyclerViewAdapter.notifyDataSetChanged();
            }
        }

        // Empty view handling runs only with a non-zero emptyviewId. The view is looked up from
        // the root view, so it must sit in the same view hierarchy.
        if (emptyviewId != 0) {
            View view = recyclerView.getRootView();
            final View emptyView = view.findViewById(emptyviewId);
            if (emptyView != null) {
                // The visibility check runs 800 ms later on AppContext.handler and reads dataList
                // at that moment.
                AppContext.handler.postDelayed(() -> {
                    // recyclerViewAdapter was taken before this bind created an adapter, so on the
                    // first bind it is null. The list is then shown and the empty view hidden,
                    // even when dataList is empty.
                    if ((recyclerViewAdapter != null && ObjectUtils.isEmpty(dataList))) {
                        // A SwipeRefreshLayout parent is hidden along with the list, so its area
                        // doesn't stay on screen over the empty view.
                        if (recyclerView.getParent() instanceof SwipeRefreshLayout) {
                            ((View) recyclerView.getParent()).setVisibility(View.GONE);
                        }
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        if (recyclerView.getParent() instanceof SwipeRefreshLayout) {
                            ((View) recyclerView.getParent()).setVisibility(View.VISIBLE);
                        }
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }
                }, 800);
            }
        }
    }

    /**
     * 适用于：没有view model的RecyclerView的绑定
     *
     * @param recyclerView
     * @param dataList
     * @param itemLayoutId
     * @param emptyviewId
     */
    @BindingAdapter({"dataList", "itemLayoutId", "emptyviewId"})
    public static void bindNRecycleView3(NRecyclerView recyclerView, List dataList, int itemLayoutId, int emptyviewId) {
        bindNRecyclerView(recyclerView, dataList, null, itemLayoutId, emptyviewId, null);
    }

    /**
     * 适用于：需要empty view的RecyclerView的绑定
     *
     * @param recyclerView
     * @param dataList
     * @param viewModel
     * @param itemLayoutId
     * @param emptyviewId
     */
    @BindingAdapter({"dataList", "viewModel", "itemLayoutId", "emptyviewId"})
    public static void bindNRecycleView4(NRecyclerView recyclerView, List dataList, BaseViewModel viewModel, int itemLayoutId, int emptyviewId) {
        bindNRecyclerView(recyclerView, dataList, viewModel, itemLayoutId, emptyviewId, null);
    }

    /**
     * 适用于：没有view model,不需要empty view的RecyclerView的绑定
     *
     * @param recyclerView
     * @param dataList
     * @param itemLayoutId
     */
    @BindingAdapter({"dataList", "itemLayoutId"})
    public static void bindNRecycleView2(NRecyclerView recyclerView, List dataList, int itemLayoutId) {
        // Passing 0 as emptyviewId skips the empty-view handling in bindNRecyclerView.
        bindNRecyclerView(recyclerView, dataList, null, itemLayoutId, 0, null);
    }

}
