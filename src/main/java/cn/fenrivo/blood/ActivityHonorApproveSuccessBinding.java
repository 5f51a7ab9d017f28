/*
 * Binds the honor-approval success screen, whose only variable is the header view model passed to
 * the included header. Nothing is observed here: the constructor reserves no slots and the setter
 * registers no listener. Work is marked only by calling setHeaderBarViewModel again or
 * invalidateAll; executeBindings then hands the model to the include and runs its bindings.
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

/**
 * Binds activity_my_honor_approve_success: a root LinearLayout with the included header and the body that holds the success card. Slots: 0 the root, 1 the
 * header, 2 activity_my_honor_approve_success.
 */
public class ActivityHonorApproveSuccessBinding extends ViewDataBinding {
    /**
     * The root at slot 0 holds include_header, bound into slot 1; three slots in all.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Stored without any listener, so changes inside the model do not rebind this layout.
     */
    private HeaderBarViewModel mHeaderBarViewModel;
    public final android.widget.LinearLayout activityMyHonorApproveSuccess;
    private final IncludeHeaderBinding mboundView0;
    private final LinearLayout mboundView01;
    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_my_honor_approve_success, 2);
    }

    public ActivityHonorApproveSuccessBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed slots, matching an onFieldChange that never reports a change.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (IncludeHeaderBinding) bindings[1];
        // Links the include to this binding as its container.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        // Public so the screen's code can reach the body layout directly; no binding here writes
        // to it.
        this.activityMyHonorApproveSuccess = (android.widget.LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits; 0x2 lies inside the 0x3 mask, so the header model is
            // passed again.
            mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here too.
        return mboundView0.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false.
        if (BR.headerBarViewModel == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
            return true;
        }
        return false;
    }

    public void setHeaderBarViewModel(HeaderBarViewModel headerBarViewModel) {
        // Does no updateRegistration; it only stores the model, sets 0x1 and schedules a pass.
        this.mHeaderBarViewModel = headerBarViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headerBarViewModel);
        super.requestRebind();
    }

    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so no notice arrives here to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter call made during binding triggers a new
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        // 0x1 (new model) or 0x2 (full rebind) passes the model, possibly null, to the include.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        // Executes the include's pending bindings in the same pass.
        executeBindingsOn(mboundView0);
    }

    public static ActivityHonorApproveSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHonorApproveSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHonorApproveSuccessBinding>inflate(inflater, R.layout.activity_my_honor_approve_success, root, attachToRoot, bindingComponent);
    }

    public static ActivityHonorApproveSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHonorApproveSuccessBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_my_honor_approve_success, null, false), bindingComponent);
    }

    public static ActivityHonorApproveSuccessBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHonorApproveSuccessBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views lacking this layout's root tag with a RuntimeException.
        if (!"layout/activity_my_honor_approve_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHonorApproveSuccessBinding(bindingComponent, view);
    }
}
