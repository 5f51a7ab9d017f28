/*
 * Binds the activity_register layout to a single data value, the header bar view model, which it
 * hands on to the binding of the included header. The constructor pulls five views out of the
 * inflated tree, one of them the included header with its own binding. Setters set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later copies and clears those bits under the
 * object lock and applies only the parts whose bits are set. The static inflate and bind methods
 * are the entry points, and bind rejects any view whose tag is not layout/activity_register_0.
 */
package cn.fenrivo.blood.databinding;

import android.view.View;

import cn.fenrivo.blood.R;

public class ActivityRegisterBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root LinearLayout, holds one include, include_header, whose binding goes to
        // index 1 of the bindings array; 5 is the total number of slots.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {1},
            new int[] {R.layout.include_header});
        // Views that have ids but no expressions get fixed indexes 2 to 4, so mapBindings knows
        // where to put them in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.register_form_header_tips, 2);
        sViewsWithIds.put(R.id.register_form_item, 3);
        sViewsWithIds.put(R.id.activity_register_commit_register, 4);
    }
    // views
    public final android.widget.Button activityRegisterCommitRegister;
    private final cn.fenrivo.blood.databinding.IncludeHeaderBinding mboundView0;
    private final android.widget.LinearLayout mboundView01;
    public final android.widget.TextView registerFormHeaderTips;
    public final android.widget.LinearLayout registerFormItem;
    // variables
    private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel mHeaderBarViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityRegisterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots the base class keeps for this binding, matching
        // the single localFieldId case handled in onFieldChange.
        super(bindingComponent, root, 1);
        // mapBindings walks the root and fills a 5-slot array using sIncludes and sViewsWithIds;
        // each cast below depends on those fixed indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.activityRegisterCommitRegister = (android.widget.Button) bindings[4];
        this.mboundView0 = (cn.fenrivo.blood.databinding.IncludeHeaderBinding) bindings[1];
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag has already been checked by bind and used for mapping, so it is
        // cleared before setRootTag attaches this binding.
        this.mboundView01.setTag(null);
        this.registerFormHeaderTips = (android.widget.TextView) bindings[2];
        this.registerFormItem = (android.widget.LinearLayout) bindings[3];
        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings passes the header view model
        // on even if no setter was called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; executeBindings tests with mask 0x6, so this bit
                // alone makes the header model get passed on.
                mDirtyFlags = 0x4L;
        }
        // The included header keeps its own dirty state, so it has to be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any bit set or the included header still has work of its
            // own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not accept, so the caller can tell the value was
     * ignored.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (90 == variableId) {
            // userViewModel is accepted but not used by this layout
        }
        else if (38 == variableId) {
            setHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserViewModel(cn.fenrivo.blood.viewmodel.UserViewModel UserViewModel) {
    }
    public cn.fenrivo.blood.viewmodel.UserViewModel getUserViewModel() {
        return null;
    }
    public void setHeaderBarViewModel(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel) {
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            // Bit 0x2 is inside the 0x6 mask in executeBindings, so the new model reaches the
            // header on the next pass.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is handled; any other id returns false, meaning nothing needs
                // rebinding.
                return onChangeUserViewMode((cn.fenrivo.blood.viewmodel.UserViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserViewMode(cn.fenrivo.blood.viewmodel.UserViewModel UserViewMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only property id 0 sets a bit here; every other property id returns
                        // false and causes no rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // headerBarViewModel
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;

        // True when the header model changed (0x2) or after invalidateAll (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        // Runs the header's pending bindings on every pass, so changes it queued itself are
        // flushed even when this binding's own bits are clear.
        mboundView0.executePendingBindings();
    }
    public static ActivityRegisterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityRegisterBinding)android.databinding.DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, cn.fenrivo.blood.R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    public static ActivityRegisterBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check applies on this
        // path too.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_register, null, false), bindingComponent);
    }
    public static ActivityRegisterBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must match this exact layout; a view from any other layout fails here with a
        // RuntimeException before any cast is made.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): userViewModel
        flag 1 (0x2L): headerBarViewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
