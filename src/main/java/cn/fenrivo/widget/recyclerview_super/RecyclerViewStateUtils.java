/*
 * Puts the footer of a RecyclerView's HeaderAndFooterRecyclerViewAdapter into a load state. The
 * footer shown is either a LoadingFooter with text or a caller-supplied empty view. The
 * five-argument overload forwards with no empty view, and the six-argument method does the work
 * once the activity is still usable.
 */
package cn.fenrivo.widget.recyclerview_super;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.fenrivo.widget.recyclerview_super.views.LoadingFooter;


public class RecyclerViewStateUtils {

    public static void setFooterViewState(Activity instance, RecyclerView recyclerView,
                                          HeaderAndFooterRecyclerViewAdapter.State state, String
                                                  footText, View.OnClickListener errorListener) {
        setFooterViewState(instance, recyclerView, state, footText, errorListener, null);
    }

    public static void setFooterViewState(Activity instance, RecyclerView recyclerView,
                                          HeaderAndFooterRecyclerViewAdapter.State state, String
                                                  footText, View.OnClickListener errorListener,
                                          View emptyView) {
        // Nothing is changed when the activity is null or finishing. The activity is also needed
        // below to build a new LoadingFooter.
        if (instance == null || instance.isFinishing()) {
            return;
        }

        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        // Any other adapter type is left alone. The state is stored on the adapter first,
        // whichever footer view ends up shown.
        if (outerAdapter != null && outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter =
                    (HeaderAndFooterRecyclerViewAdapter) outerAdapter;
            headerAndFooterAdapter.setmState(state);

            if (emptyView != null) {
                // The footer list is cleared before adding the empty view, so the empty view
                // replaces any LoadingFooter rather than sitting beside it. Once it has been
                // added, later calls only make it visible.
                if (!headerAndFooterAdapter.isHasEmptyView()) {
                    headerAndFooterAdapter.getmFooterViews().clear();
                    headerAndFooterAdapter.addFooterEmptyView(emptyView);
                }
                headerAndFooterAdapter.getEmptyView().setVisibility(View.VISIBLE);
            }
            else {
                if (headerAndFooterAdapter.isHasEmptyView()) {
                    headerAndFooterAdapter.removeFooterEmptyView();
                }
                if (headerAndFooterAdapter.getFooterViewsCount() > 0) {
                    // Reuses the existing footer, which must be a LoadingFooter for this cast to
                    // succeed.
                    LoadingFooter footerView = (LoadingFooter) headerAndFooterAdapter
                            .getFooterView();
                    footerView.setState(state, footText);
                    // Only the NetWorkError state sets the click listener; for other states any
                    // previously set listener stays on the view.
                    if (state == HeaderAndFooterRecyclerViewAdapter.State.NetWorkError) {
                        footerView.setOnClickListener(errorListener);
                    }
                } else {
                    LoadingFooter footerView = new LoadingFooter(instance);
                    footerView.setState(state, footText);
                    if (state == HeaderAndFooterRecyclerViewAdapter.State.NetWorkError) {
                        footerView.setOnClickListener(errorListener);
                    }
                    headerAndFooterAdapter.addFooterView(footerView);
                }
            }
        }
    }
}
