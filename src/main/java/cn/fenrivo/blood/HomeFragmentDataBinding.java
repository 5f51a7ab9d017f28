/*
 * Holds typed references to the two views of fragment_today_home_layout: a SwipeRefreshLayout root
 * and the RecyclerView inside it. The layout declares no binding variables, so the dirty flag only
 * records whether a rebind is pending, and executeBindings has nothing to write into the views.
 * Every inflate overload ends in bind, which checks the root's tag before running the constructor.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds fragment_today_home_layout (module/home/home/HomeFragment): the pull-to-refresh and its list.
 */
public class HomeFragmentDataBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView idHomeRv;
    public final SwipeRefreshLayout idRefreshLy;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView goes to slot 1 of the array that mapBindings fills; slot 0 is the root,
        // so the size passed below is 2.
        sViewsWithIds.put(R.id.id_home_rv, 1);
    }

    public HomeFragmentDataBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.idHomeRv = (RecyclerView) bindings[1];
        this.idRefreshLy = (SwipeRefreshLayout) bindings[0];
        // After this the root's tag is null, so a second bind on the same view fails the tag check
        // and throws.
        this.idRefreshLy.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag; it marks a pending rebind until executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused with false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static HomeFragmentDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeFragmentDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomeFragmentDataBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_today_home_layout, root, attachToRoot, bindingComponent);
    }

    public static HomeFragmentDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeFragmentDataBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_today_home_layout, null, false), bindingComponent);
    }

    public static HomeFragmentDataBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeFragmentDataBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's marker string is accepted; a missing or
        // different tag ends in a RuntimeException naming that tag.
        if ("layout/fragment_today_home_layout_0".equals(view.getTag())) {
            return new HomeFragmentDataBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
