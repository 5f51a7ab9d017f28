/*
 * Connects the activity_map_places layout to a HeaderBarViewModel, whose only bound view is the
 * included header. The constructor maps the inflated views by slot index and marks everything
 * dirty. setHeaderBarViewModel sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then reads and clears the bits, forwards the model to the header when a relevant bit is set, and
 * always flushes the header. The inflate and bind factories all lead to the constructor.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityMapPlacesBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private HeaderBarViewModel mHeaderBarViewModel;
    private long mDirtyFlags;
    private final IncludeHeaderBinding mboundView0;
    private final LinearLayout mboundView01;

    static {
        // Two slots: 0 is the root LinearLayout and 1 is the header binding included under it.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        // No view here is looked up by id, so the id table stays null.
        sViewsWithIds = null;
    }

    public ActivityMapPlacesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Fills the array at the indexes from the static block; the casts below depend on them.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (IncludeHeaderBinding) bindings[1];
        this.mboundView01 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root LinearLayout before setRootTag attaches this
        // binding to the root.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full rebind and also clears the all-ones value from the constructor.
            this.mDirtyFlags = 2;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The header's own pending changes also make this binding report pending work.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 38 is handled, and other ids return false. The unchecked cast throws
            // ClassCastException for an object that is not a HeaderBarViewModel.
            case 38:
                setHeaderBarViewModel((HeaderBarViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel) {
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            // Bit 1 records that the header model was replaced.
            this.mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and reset happen under one lock, so a change that arrives mid-pass sets new
            // bits and triggers another pass.
            this.mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        // Mask 3 is bit 1 or bit 2. For example, after invalidateAll the flags are 2, and 2 & 3 =
        // 2, so the header receives the current model, even a null one.
        if ((dirtyFlags & 3) != 0) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        // Always runs, so the header applies its pending changes within this pass.
        this.mboundView0.executePendingBindings();
    }

    public static ActivityMapPlacesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMapPlacesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMapPlacesBinding) DataBindingUtil.inflate(inflater, R.layout.activity_map_places, root, attachToRoot, bindingComponent);
    }

    public static ActivityMapPlacesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMapPlacesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the new root.
        return bind(inflater.inflate(R.layout.activity_map_places, null, false), bindingComponent);
    }

    public static ActivityMapPlacesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMapPlacesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name the activity_map_places root, including a view
        // with no tag.
        if ("layout/activity_map_places_0".equals(view.getTag())) {
            return new ActivityMapPlacesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
