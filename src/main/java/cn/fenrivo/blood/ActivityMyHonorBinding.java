/*
 * Connects the activity_my_honor layout to a HeaderBarViewModel shown by the included header, and
 * exposes the layout's GridView. The constructor maps the inflated views by slot index and marks
 * everything dirty. The model setter sets a dirty bit and requests a rebind. executeBindings then
 * reads and clears those bits, passes the model to the header when bit 1 or bit 2 is set, and
 * flushes the header every time. The static inflate and bind methods reach the constructor.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityMyHonorBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private HeaderBarViewModel mHeaderBarViewModel;
    public final GridView myHonorMedalGridview;
    private final IncludeHeaderBinding mboundView0;
    private final LinearLayout mboundView01;
    private long mDirtyFlags;

    static {
        // Three slots: 0 is the root LinearLayout, 1 is the header binding included under slot 0
        // and 2 is the GridView found by id.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_honor_medal_gridview, 2);
    }

    public ActivityMyHonorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // mapBindings places each view at its slot index, which the casts below assume.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (IncludeHeaderBinding) bindings[1];
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root LinearLayout; setRootTag then links the root to this
        // binding.
        this.mboundView01.setTag(null);
        this.myHonorMedalGridview = (GridView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-invalidate bit and overwrites the all-ones start value.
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
        // Pending work in the included header makes this binding pending as well.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 38 selects the header model, and other ids return false. The cast is unchecked, so
            // an object of the wrong type throws ClassCastException.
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
            // Bit 1 signals that a new header model was set.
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
            // Reading and clearing under the lock means a setter racing with this pass marks bits
            // for the next pass.
            this.mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        // Bits 1 and 2 form mask 3. For example, flags 1 after setHeaderBarViewModel gives 1 & 3 =
        // 1, so the header receives the model.
        if ((dirtyFlags & 3) != 0) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        // Called on every pass so the header flushes its own changes now.
        this.mboundView0.executePendingBindings();
    }

    public static ActivityMyHonorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyHonorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyHonorBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_honor, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyHonorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyHonorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and binds the resulting root view.
        return bind(inflater.inflate(R.layout.activity_my_honor, null, false), bindingComponent);
    }

    public static ActivityMyHonorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyHonorBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only the tagged root of activity_my_honor; any other or missing tag throws.
        if ("layout/activity_my_honor_0".equals(view.getTag())) {
            return new ActivityMyHonorBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
