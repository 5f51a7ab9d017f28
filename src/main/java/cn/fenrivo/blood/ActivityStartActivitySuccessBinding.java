/*
 * Connects the views of the activity_square_start_success layout: a message TextView plus an
 * included header that receives a HeaderBarViewModel. The constructor fills fields from the slots
 * mapBindings returns. Changes to the model set dirty bits under the lock and request a rebind.
 * executeBindings clears those bits and forwards the model to the header binding before running
 * the header's pass.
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

import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityStartActivitySuccessBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: root 0, header include 1, message view 2; the count matches the 3 given to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include_header layout under the root view (slot 0) is bound into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {1},
            new int[] {R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        // Only the message view is kept by id, in slot 2; other views without entries are not
        // stored.
        sViewsWithIds.put(R.id.square_start_success_message, 2);
    }
    // views
    @Nullable
    private final cn.fenrivo.blood.databinding.IncludeHeaderBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    public final android.widget.TextView squareStartSuccessMessage;
    // variables
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;

    public ActivityStartActivitySuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observation slot, used for the view model in setHeaderBarViewModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (cn.fenrivo.blood.databinding.IncludeHeaderBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag so setRootTag can store this binding on the root.
        this.mboundView01.setTag(null);
        this.squareStartSuccessMessage = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Schedules a first full pass so the header gets the model even before one is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means invalidate everything; assigning it discards any more specific
                // bits.
                mDirtyFlags = 0x2L;
        }
        // The header binding tracks its own state, so it is invalidated as well.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending header pass also counts, since executeBindings triggers it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 47 is recognised; anything else returns false without touching state.
            case 47 :
                setHeaderBarViewModel((HeaderBarViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }
        public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
            // Re-points observation slot 0, so later notifications come from the new model only.
            updateRegistration(0, HeaderBarViewModel);
            this.mHeaderBarViewModel = HeaderBarViewModel;
            synchronized(this) {
                // ORing keeps earlier pending bits; e.g. 0x2 becomes 0x3.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(47);
            super.requestRebind();
        }
        @Nullable
        public HeaderBarViewModel getHeaderBarViewModel() {
            return mHeaderBarViewModel;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, so other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        // Only a whole-object notification sets the dirty bit; single-property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock stops a concurrent setter's bit from being
        // wiped without a pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        // Either the model bit or the invalidate bit triggers the forward; with flags 0 the header
        // keeps its current model.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        // Always runs the header's own pass, which may have its own pending changes.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActivityStartActivitySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStartActivitySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityStartActivitySuccessBinding) DataBindingUtil.inflate(inflater, R.layout.activity_square_start_success, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityStartActivitySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStartActivitySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and validates the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_square_start_success, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityStartActivitySuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStartActivitySuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is missing or names another layout causes this RuntimeException.
        if (!"layout/activity_square_start_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStartActivitySuccessBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerBarViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
