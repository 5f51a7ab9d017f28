/*
 * Turns the outcome of a page load, given as a flag string, into list changes, adapter
 * notifications and a footer state on a RecyclerView wrapped by a
 * HeaderAndFooterRecyclerViewAdapter. The caller passes the list backing the inner adapter plus
 * the newly loaded items. notifyByPageFlag changes that list and notifies the outer or inner
 * adapter. It also stops the SwipeRefreshLayout if one is set, then hands the footer to
 * RecyclerViewStateUtils. notifyByTimeStamp is a lighter variant that only shows or hides a
 * caller-supplied footer view. Both paths share the fields set through the constructors and
 * setters, so these must be in place before either is called.
 */
package cn.fenrivo.widget.recyclerview_super;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import java.util.List;


public class RecyclerViewNotifyUtils {
    private Activity activity;
    private HeaderAndFooterRecyclerViewAdapter adapter;
    private RecyclerView recyclerView;
    private String footerText;
    /**
     * Optional suffix that incoming flags must carry. When it is non-empty, flags lacking it are
     * dropped and the suffix is stripped before the switch matches.
     */
    private String endFlag;

    private SwipeRefreshLayout refreshLayout;

    /**
     * Attached to the footer for the NetWorkError state and passed along for the Empty state.
     */
    private View.OnClickListener networkErrorClickLisner;

    /**
     * Used only by notifyByTimeStamp, which dereferences it in each of its four handled flags, so
     * setFooterView must be called before that method.
     */
    private View footerView;

    /**
     * Without a SwipeRefreshLayout the refresh-stopping steps are skipped because refreshLayout
     * stays null.
     */
    public RecyclerViewNotifyUtils(Activity activity, HeaderAndFooterRecyclerViewAdapter adapter, RecyclerView recyclerView, String footerText) {
        this.activity = activity;
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.footerText = footerText;
    }

    public RecyclerViewNotifyUtils(Activity activity, HeaderAndFooterRecyclerViewAdapter adapter, RecyclerView recyclerView, SwipeRefreshLayout refreshLayoutLayout, String footerText) {
        this.activity = activity;
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayoutLayout;
        this.footerText = footerText;
    }

    /**
     * With no empty view, a page_empty flag shows the Empty state in the LoadingFooter instead of
     * a custom view.
     */
    public void notifyByPageFlag(String pageFlag, List listData, List newItems) {
        notifyByPageFlag(pageFlag, listData, newItems, null);
    }

    /**
     * Treats the data as a single complete page: the list is replaced and the footer ends in
     * TheEnd state.
     */
    public void notifyView(List modelData, List addData, View emptyView) {
        notifyByPageFlag("page_success_first_and_last", modelData, addData, emptyView);
    }

    /**
     * listData is the list behind the inner adapter and is changed in place; newItems holds the
     * newly loaded items. Flags that do not start with "page_" are ignored.
     */
    public void notifyByPageFlag(String pageFlag, List listData, List newItems, View emptyView) {
        if (pageFlag == null || !pageFlag.startsWith("page_")) {
            return;
        }
        LogUtils.i("pageFlag_" + pageFlag + "-emptyViewIsNull_" + String.valueOf(emptyView == null));

        // Example: with endFlag "_a", "page_success_a" becomes "page_success" and "page_success_b"
        // is ignored; replace removes every occurrence of the suffix, not only the trailing one.
        if (!StringUtils.isEmpty(endFlag)) {
            if (!pageFlag.endsWith(endFlag)) return;
            pageFlag = pageFlag.replace(endFlag, "");
        }


        switch (pageFlag) {
            case "page_success_nomore":
                // New rows go just before the footers. With one header, ten items and one footer
                // the count is 12, so insertion starts at position 11, right after the last item.
                // The start is read before addAll so it reflects the old size.
                int nomoreStart = adapter.getItemCount() - adapter.getFooterViewsCount();
                listData.addAll(newItems);
                adapter.notifyItemRangeInserted(nomoreStart, newItems.size());
                RecyclerViewStateUtils.setFooterViewState(activity, recyclerView, HeaderAndFooterRecyclerViewAdapter.State.TheEnd, footerText, null);
                break;
            case "page_success_first":

                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }

                if (adapter.getInnerAdapter().getItemCount() > 0) {
                    // The diff is computed before the list is cleared because the callback
                    // compares the old contents of listData with newItems. Moves are detected, and
                    // the updates go to the inner adapter, whose positions do not count headers.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallBack(listData, newItems), true);
                    listData.clear();
                    listData.addAll(newItems);
                    diffResult.dispatchUpdatesTo(adapter.getInnerAdapter());
                } else {
                    // With nothing shown yet there is nothing to diff, so the list is filled and a
                    // full refresh is issued.
                    listData.addAll(newItems);
                    adapter.notifyDataSetChanged();
                }

                RecyclerViewStateUtils.setFooterViewState(activity, recyclerView, HeaderAndFooterRecyclerViewAdapter.State.Normal, null, null);
                break;
            case "page_success_first_and_last":

                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }

                if (adapter.getInnerAdapter().getItemCount() > 0) {
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallBack(listData, newItems), true);
                    listData.clear();
                    listData.addAll(newItems);
                    diffResult.dispatchUpdatesTo(adapter.getInnerAdapter());
                } else {
                    listData.addAll(newItems);
                    adapter.notifyDataSetChanged();
                }

                // Same replacement as page_success_first, but the footer ends in TheEnd because
                // this first page is also the last.
                RecyclerViewStateUtils.setFooterViewState(activity, recyclerView, HeaderAndFooterRecyclerViewAdapter.State.TheEnd, footerText, null);
                break;
            case "page_success":
                // Like page_success_nomore, appends after the last item, but leaves the footer
                // Normal so further pages can load.
                int successStart = adapter.getItemCount() - adapter.getFooterViewsCount();
                listData.addAll(newItems);
                adapter.notifyItemRangeInserted(successStart, newItems.size());
                RecyclerViewStateUtils.setFooterViewState(activity, recyclerView, HeaderAndFooterRecyclerViewAdapter.State.Normal, null, null);
                break;
            case "page_fail":

                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }

                // The list is left untouched. The footer switches to NetWorkError and gets the
                // retry listener.
                adapter.notifyDataSetChanged();
                RecyclerViewStateUtils.setFooterViewState(activity, recyclerView, HeaderAndFooterRecyclerViewAdapter.State.NetWorkError, null, networkErrorClickLisner);
                break;
            case "page_empty":

                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }

                // The six-argument call replaces the footers with emptyView when it is non-null.
                RecyclerViewStateUtils.setFooterViewState(activity, recyclerView, HeaderAndFooterRecyclerViewAdapter.State.Empty, null, networkErrorClickLisner, emptyView);
                break;
            case "page_success_header":
                // New items are put at the front of the list, ahead of the existing data.
                listData.addAll(0, newItems);
                adapter.notifyItemRangeInserted(0, newItems.size());
                adapter.notifyDataSetChanged();
                RecyclerViewStateUtils.setFooterViewState(activity, recyclerView, HeaderAndFooterRecyclerViewAdapter.State.Normal, null, null);
                break;
            default:
                break;
        }
    }

    /**
     * Variant that appends to listData and shows or hides footerView instead of driving
     * LoadingFooter states. The endFlag filtering works as in notifyByPageFlag.
     */
    public void notifyByTimeStamp(String pageFlag, List listData, List newItems) {
        if (pageFlag == null || !pageFlag.startsWith("page_")) {
            return;
        }
        LogUtils.i("pageFlag_" + pageFlag);

        if (!StringUtils.isEmpty(endFlag)) {
            if (!pageFlag.endsWith(endFlag)) return;
            pageFlag = pageFlag.replace(endFlag, "");
        }

        RecyclerView.Adapter innerAdapter = adapter.getInnerAdapter();
        // The old size is captured before addAll, so it is the index of the first new item in
        // listData.
        int listSize = listData.size();
        switch (pageFlag) {
            case "page_empty":
                // page_empty only shows a short toast and hides the footer; listData is not
                // touched.
                ToastUtils.showToast(activity, "没有更多消息了", Toast.LENGTH_SHORT);
                footerView.setVisibility(View.GONE);
                break;
            case "page_success_first":
                listData.addAll(newItems);
                if (innerAdapter.getItemCount() > 0) {
                    adapter.notifyItemRangeInserted(listSize, newItems.size());
                    adapter.notifyItemRangeChanged(listSize, newItems.size());
                } else {
                    adapter.notifyDataSetChanged();
                }
                footerView.setVisibility(View.VISIBLE);
                break;
            case "page_success_first_and_last":
                listData.addAll(newItems);
                if (innerAdapter.getItemCount() > 0) {
                    adapter.notifyItemRangeInserted(listSize, newItems.size());
                    adapter.notifyItemRangeChanged(listSize, newItems.size());
                } else {
                    adapter.notifyDataSetChanged();
                }
                // The footer is hidden because no page follows the last one.
                footerView.setVisibility(View.GONE);
                break;
            case "page_fail":
                adapter.notifyDataSetChanged();
                footerView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setAdapter(HeaderAndFooterRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    public void setEndFlag(String endFlag) {
        this.endFlag = endFlag;
    }

    public String getEndFlag() {
        return endFlag;
    }

    public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public void setNetworkErrorClickLisner(View.OnClickListener networkErrorClickLisner) {
        this.networkErrorClickLisner = networkErrorClickLisner;
    }
}
