/*
 * Static helpers used as data-binding adapters. The list helpers update the current
 * RecyclerItemAdapter in place when its layout id matches, else create a new one, then show or
 * hide an empty-state view found by searching up the parents. Grid and list-view forms go through
 * the same item adapter. The text helper keeps one watcher per input through view tags, the rating
 * helper replaces its listener on each call, and the size helper edits layout params in place.
 * Item-click touch listeners are tracked per RecyclerView, so each new one replaces the last.
 */
package cn.fenrivo.blood.viewmodel.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.adapter.RecyclerItemAdapter;
import cn.fenrivo.blood.adapter.RecyclerItemClickListener;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.viewmodel.BindableString;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Binding adapters the layouts' binding classes call: lists of item layouts, two-way text, sizes
 * and images.
 */
public class BindAdapter {

    /**
     * Keys are held weakly, so the map does not keep a RecyclerView alive. Values are wrapped in
     * WeakReference, so the map alone does not keep a touch listener alive either; the view's own
     * list of touch listeners does.
     */
    private static final Map<RecyclerView, WeakReference<RecyclerItemClickListener>> ITEM_CLICK_LISTENERS =
            new WeakHashMap<>();

    // 列表 -------------------------------------------------------------------

    public static void bindRecycleItemLayout(RecyclerView view, List<?> list, int layoutId, int emptyViewId) {
        // The short forms pass null for the flag, activity, fragment and, in this one, the view
        // model.
        bindRecycleItemLayout(view, list, layoutId, emptyViewId, null, null, null, null);
    }

    public static void bindRecycleItemLayout(RecyclerView view, List<?> list, int layoutId, int emptyViewId,
                                             BaseViewModel viewModel) {
        bindRecycleItemLayout(view, list, layoutId, emptyViewId, null, null, null, viewModel);
    }

    /**
     * Shows each element of list in an item layout whose binding gets item, index and, when given,
     * flag, activity, fragment and viewModel. The view of id emptyViewId (0 or -1: none) shows
     * while the list is empty.
     */
    public static void bindRecycleItemLayout(RecyclerView view, List<?> list, int layoutId, int emptyViewId,
                                             String flag, BaseActivity activity, BaseFragment fragment,
                                             BaseViewModel viewModel) {
        // A layout manager set earlier, such as the grid one from bindGridViewAdapter, is kept.
        if (view.getLayoutManager() == null) {
            view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        }
        RecyclerView.Adapter current = view.getAdapter();
        // With the same layout id the existing adapter is updated in place, not replaced. setList
        // comes last, so the new list is paired with the updated flag, owners and view model.
        if (current instanceof RecyclerItemAdapter && ((RecyclerItemAdapter) current).getLayoutId() == layoutId) {
            RecyclerItemAdapter adapter = (RecyclerItemAdapter) current;
            adapter.setFlag(flag);
            adapter.setActivity(activity);
            adapter.setFragment(fragment);
            adapter.setViewModel(viewModel);
            adapter.setList(list);
        } else {
            // A different layout id, or an adapter of another type, gets a new
            // RecyclerItemAdapter.
            view.setAdapter(itemAdapter(view.getContext(), list, layoutId, flag, activity, fragment, viewModel));
        }
        // A null list counts as empty, so the empty view also shows before any data arrives.
        showEmptyView(view, emptyViewId, list == null || list.isEmpty());
    }

    /**
     * A grid of numColumns columns whose items get item, index, flag and viewModel.
     */
    public static void bindGridViewAdapter(RecyclerView view, List<?> list, int layoutId, BaseViewModel viewModel,
                                           String flag, int numColumns) {
        // Column counts below 1 become 1, e.g. 0 gives a single column.
        int columns = Math.max(numColumns, 1);
        // An existing grid manager is kept and only its span count changes; any other manager is
        // replaced.
        if (!(view.getLayoutManager() instanceof GridLayoutManager)) {
            view.setLayoutManager(new GridLayoutManager(view.getContext(), columns));
        } else {
            ((GridLayoutManager) view.getLayoutManager()).setSpanCount(columns);
        }
        // Grids pass 0 as the empty-view id, so no empty view is toggled for them.
        bindRecycleItemLayout(view, list, layoutId, 0, flag, null, null, viewModel);
    }

    public static void bindGridViewItemLayout(AbsListView view, List<?> list, int layoutId) {
        bindGridViewItemLayout(view, list, layoutId, null, null, null, null);
    }

    public static void bindGridViewItemLayout(AbsListView view, List<?> list, int layoutId, String flag,
                                              BaseActivity activity, BaseFragment fragment, BaseViewModel viewModel) {
        // Each call wraps a new item adapter in a new list adapter, unlike the RecyclerView path,
        // which reuses its adapter.
        view.setAdapter(new BindListAdapter(itemAdapter(view.getContext(), list, layoutId, flag, activity, fragment, viewModel)));
    }

    /**
     * A null manager means a vertical list.
     */
    public static void setRecyclerViewLayoutManager(RecyclerView view, RecyclerView.LayoutManager layoutManager) {
        view.setLayoutManager(layoutManager != null ? layoutManager : new LinearLayoutManager(view.getContext()));
    }

    /**
     * Adds one divider line between the items (once per view).
     */
    public static void addRecyclerViewLine(RecyclerView view, boolean isAdd) {
        // The tag marks the view once a divider is added, so repeated bindings with true add no
        // second divider, and false never removes one.
        if (isAdd && view.getTag(R.id.bind_adapter_line) == null) {
            view.addItemDecoration(new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL));
            view.setTag(R.id.bind_adapter_line, Boolean.TRUE);
        }
    }

    public static void setOnItemClick(RecyclerView view, RecyclerItemClickListener.OnItemClickListener listener) {
        // The previous listener for this view is removed whether or not a new one is given, so a
        // null listener turns item clicks off.
        WeakReference<RecyclerItemClickListener> oldRef = ITEM_CLICK_LISTENERS.remove(view);
        // The reference may already be cleared, and then there is nothing to take off the view.
        RecyclerItemClickListener old = oldRef == null ? null : oldRef.get();
        if (old != null) {
            view.removeOnItemTouchListener(old);
        }
        if (listener != null) {
            RecyclerItemClickListener touchListener = new RecyclerItemClickListener(view.getContext(), view, listener);
            view.addOnItemTouchListener(touchListener);
            ITEM_CLICK_LISTENERS.put(view, new WeakReference<>(touchListener));
        }
    }

    private static void showEmptyView(View view, int emptyViewId, boolean isEmpty) {
        // Both 0 and -1 mean there is no empty view.
        if (emptyViewId == 0 || emptyViewId == -1) {
            return;
        }
        // the empty view is a sibling or a relative higher up in the same layout
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            // Each ancestor's findViewById searches its whole subtree, so the nearest ancestor
            // that holds the id wins; if none holds it, nothing changes.
            View emptyView = ((View) parent).findViewById(emptyViewId);
            if (emptyView != null) {
                emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                return;
            }
        }
    }

    private static RecyclerItemAdapter itemAdapter(Context context, List<?> list, int layoutId, String flag,
                                                   BaseActivity activity, BaseFragment fragment,
                                                   BaseViewModel viewModel) {
        // Sets the same four fields as the reuse branch, so a new adapter and a reused one carry
        // the same context.
        RecyclerItemAdapter adapter = new RecyclerItemAdapter(context, list, layoutId);
        adapter.setFlag(flag);
        adapter.setActivity(activity);
        adapter.setFragment(fragment);
        adapter.setViewModel(viewModel);
        return adapter;
    }

    /**
     * A list view's adapter over a RecyclerItemAdapter's item bindings.
     */
    private static class BindListAdapter extends BaseAdapter {
        private final RecyclerItemAdapter items;

        BindListAdapter(RecyclerItemAdapter items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            // The row count comes from the item adapter, and so does the item binding in getView.
            return items.getItemCount();
        }

        @Override
        public Object getItem(int position) {
            // The item is just its position; rows are bound by position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is rebound through the binding attached to its root instead of being
            // inflated again.
            ViewDataBinding binding = convertView == null ? items.inflate(parent) : DataBindingUtil.getBinding(convertView);
            items.bind(binding, position);
            return binding.getRoot();
        }
    }

    // 输入 -------------------------------------------------------------------

    /**
     * Two-way binding of an input to a BindableString.
     */
    public static void bindEditText(EditText view, final BindableString bindableString) {
        if (bindableString == null) {
            return;
        }
        // The tag records which BindableString the current watcher feeds. Binding the same object
        // again skips re-attaching, while a different object swaps out the old watcher.
        if (view.getTag(R.id.bind_adapter_text) != bindableString) {
            TextWatcher old = (TextWatcher) view.getTag(R.id.bind_adapter_watcher);
            if (old != null) {
                view.removeTextChangedListener(old);
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each edit pushes the whole text into the BindableString, and its set
                    // notifies only when the value differs.
                    bindableString.set(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            // The string and the watcher are both kept on the view, so a later call can find and
            // remove this watcher.
            view.setTag(R.id.bind_adapter_text, bindableString);
            view.setTag(R.id.bind_adapter_watcher, watcher);
            view.addTextChangedListener(watcher);
        }
        String newValue = bindableString.get();
        // Only differing text is written back; writing equal text would still fire the watcher and
        // reset the cursor.
        if (!view.getText().toString().equals(newValue)) {
            view.setText(newValue);
        }
    }

    /**
     * Shows the text as the input's error; an empty text clears it.
     */
    public static void bindEditTextError(EditText view, BindableString error) {
        String text = error == null ? null : error.get();
        // A null binding and an empty text both clear the error; only non-empty text is shown.
        view.setError(TextUtils.isEmpty(text) ? null : text);
    }

    public static String convertBindableToString(BindableString bindableString) {
        // Null bindings read as an empty string or 0, so binding expressions get a value before
        // the model is set.
        return bindableString == null ? "" : bindableString.get();
    }

    public static int convertBindable(ObservableInt observableInt) {
        return observableInt == null ? 0 : observableInt.get();
    }

    // 尺寸与图片 -------------------------------------------------------------

    /**
     * Sets the height and, when given, the width and margins of a view.
     */
    public static void bindLayoutHeight(View view, int height, Integer width, Integer marginLeft, Integer marginTop,
                                        Integer marginRight, Integer marginBottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view without layout params is left unchanged.
        if (params == null) {
            return;
        }
        // The height is always applied. A null width or margin keeps its current value, e.g.
        // passing only marginTop 10 changes just the top margin.
        params.height = height;
        if (width != null) {
            params.width = width;
        }
        // Margins apply only when the params support them; otherwise they are ignored.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            if (marginLeft != null) margins.leftMargin = marginLeft;
            if (marginTop != null) margins.topMargin = marginTop;
            if (marginRight != null) margins.rightMargin = marginRight;
            if (marginBottom != null) margins.bottomMargin = marginBottom;
        }
        // The params were edited in place, and setLayoutParams is what makes the view take the
        // change and lay out again.
        view.setLayoutParams(params);
    }

    public static void bindImageViewwithdef(ImageView view, String url, Drawable defDrawable) {
        // Passes null for every remaining image option.
        ImageBindAdapter.bindImageViewAll(view, url, defDrawable, null, null, null, null);
    }

    /**
     * Two-way binding of a rating bar to a BindableString holding the whole-star rating (e.g. "4").
     */
    public static void bindImageViewwithdef(RatingBar view, final BindableString rating) {
        if (rating == null) {
            return;
        }
        // A new listener replaces the old one on each call, so only one ever writes to the rating.
        view.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float value, boolean fromUser) {
                // Only changes made by the user are written back; the setRating below reaches this
                // listener with fromUser false and so does not feed back.
                if (fromUser) {
                    // Stars are truncated to a whole number, e.g. 3.5 is stored as "3".
                    rating.set(String.valueOf((int) value));
                }
            }
        });
        try {
            // An empty rating shows 0 stars; text that is not a number leaves the bar as it is.
            float value = TextUtils.isEmpty(rating.get()) ? 0 : Float.parseFloat(rating.get());
            // The bar is set only when the value differs from what it already shows.
            if (view.getRating() != value) {
                view.setRating(value);
            }
        } catch (NumberFormatException ignored) {
        }
    }
}
