/*
 * Binds the activity_app_description layout, whose root LinearLayout holds one included
 * include_header layout, and passes a HeaderBarViewModel down to that include. The constructor
 * maps the tagged views into fields and calls invalidateAll to schedule a first pass. Setters and
 * change callbacks set bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits, hands the model to the included binding and runs that binding's pass.
 * mDirtyFlags is always read and written while holding the binding's own monitor.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivitysDescriptionBinding extends ViewDataBinding {
    /**
     * Declares that the view at binding index 0 contains include_header, whose binding is stored
     * at index 1. The count of 2 matches the number of slots passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final IncludeHeaderBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    private HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Bit 1 marks a header model change and bit 2 a full invalidate. The initial all-ones value is
     * replaced with 2 by the constructor's call to invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivitysDescriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Returns an array of two slots: index 0 holds the root LinearLayout and index 1 holds the
        // included header's binding, following sIncludes.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (IncludeHeaderBinding) bindings[1];
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only the full-invalidate bit remains set. The next pass
            // therefore pushes the header model even if no model was ever set.
            this.mDirtyFlags = 2L;
        }

        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Accepts only variable id 47, the id that setHeaderBarViewModel passes to
     * notifyPropertyChanged. Any other id returns false and changes nothing. A value of the wrong
     * type for id 47 fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (47 == variableId) {
            this.setHeaderBarViewModel((HeaderBarViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Makes observable slot 0 track the new model, so its later change notifications arrive in
        // onFieldChange with localFieldId 0.
        this.updateRegistration(0, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty. Any other field id returns false and requests
        // no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Takes a copy of the flags and clears them under the lock. Bits set by another thread
        // during this pass then wait for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        // Mask 3 covers both bit 1 and bit 2. For example, right after construction the flags are
        // 2, and 2 & 3 = 2, so the current model, even null, is passed down.
        if ((dirtyFlags & 3L) != 0L) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }

        // Runs the include's pending work within this same pass rather than waiting for its own
        // scheduled rebind.
        ViewDataBinding.executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivitysDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitysDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitysDescriptionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_app_description, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitysDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitysDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_app_description, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivitysDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitysDescriptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag identifies which layout the view came from. A view from another layout, or one
        // with no tag, throws before any mapping happens.
        if (!"layout/activity_app_description_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivitysDescriptionBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = null;
    }
}
