/*
 * Connects the first cellphone-change screen, an edit text bound to the user model's loginPaw plus
 * an id-only button, to a user view model and an included header binding. Setters and observable
 * callbacks OR bits into mDirtyFlags under the object lock and request a rebind: 0x1 loginPaw, 0x2
 * user model, 0x4 header model, 0x8 everything. executeBindings takes and clears those bits. When
 * the password or the model changed, it re-reads loginPaw, re-registers it and pushes it into the
 * edit text. It then hands the header model to the header binding and flushes it.
 */
package cn.fenrivo.blood;

import android.databinding.ViewDataBinding;

public class ActivityUpdateCellphoneFirstBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four array slots; the root at index 0 includes the header layout, whose binding is
        // stored in slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"include_header"},
            new int[] {2},
            new int[] {R.layout.include_header});
        // Only the button needs an id lookup; it goes to slot 3 and gets no bound expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_update_cellphone_nextone, 3);
    }
    // views
    public final android.widget.Button activityUpdateCellphoneNextone;
    public final android.widget.EditText activityUpdateCellphonePassword;
    private final cn.fenrivo.blood.databinding.IncludeHeaderBinding mboundView0;
    private final android.widget.LinearLayout mboundView01;
    // variables
    private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel mHeaderBarViewModel;
    private cn.fenrivo.blood.viewmodel.UserViewModel mUserViewModel;
    // runtime
    private long mDirtyFlags = -1;

    public ActivityUpdateCellphoneFirstBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Two observable slots: 0 for loginPaw and 1 for the user model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.activityUpdateCellphoneNextone = (android.widget.Button) bindings[3];
        this.activityUpdateCellphonePassword = (android.widget.EditText) bindings[1];
        // The bound edit text and root have their tag cleared after mapping; the id-only button is
        // left untouched.
        this.activityUpdateCellphonePassword.setTag(null);
        this.mboundView0 = (cn.fenrivo.blood.databinding.IncludeHeaderBinding) bindings[2];
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches both masks used in executeBindings, so it alone forces a full
                // redraw.
                mDirtyFlags = 0x8L;
        }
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
        // A pending change in the header alone still counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by data-binding variable id; any other id returns false and changes nothing.
        boolean variableSet = true;
        switch (variableId) {
        case 38 :
            setHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) variable);
            break;
        case 90 :
            setUserViewModel((cn.fenrivo.blood.viewmodel.UserViewModel) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    /**
     * The header model is not observed; raising 0x4 is enough for executeBindings to pass it down.
     */
    public void setHeaderBarViewModel(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel) {
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    public cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }
    public void setUserViewModel(cn.fenrivo.blood.viewmodel.UserViewModel UserViewModel) {
        // Slot 1 follows the current user model: replacing the model moves the listener, and a
        // null model leaves the slot empty.
        updateRegistration(1, UserViewModel);
        this.mUserViewModel = UserViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public cn.fenrivo.blood.viewmodel.UserViewModel getUserViewModel() {
        return mUserViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOneWayLoginP((cn.fenrivo.blood.viewmodel.BindableString) object, fieldId);
            case 1 :
                return onChangeUserViewMode((cn.fenrivo.blood.viewmodel.UserViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOneWayLoginP(cn.fenrivo.blood.viewmodel.BindableString oneWayLoginPawUserViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification marks loginPaw dirty; property-specific ids return
            // false and trigger no rebind.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUserViewMode(cn.fenrivo.blood.viewmodel.UserViewModel UserViewModel, int fieldId) {
        // Property-level notifications from the user model are likewise ignored; only a
        // whole-object one re-reads loginPaw through bit 0x2.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them under the lock, so changes arriving during the
            // update set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.fenrivo.blood.viewmodel.BindableString oneWayLoginPawUserViewModelGet = null;
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        cn.fenrivo.blood.viewmodel.UserViewModel userViewModel = mUserViewModel;

        // 0xb is loginPaw, user model and full refresh. Example: a new user model sets 0x2, and
        // 0x2 & 0xb is nonzero, so loginPaw is re-read from it and registered on slot 0. A
        // header-only change (0x4) skips this block.
        if ((dirtyFlags & 0xbL) != 0) {


                if (userViewModel != null) {
                    // read userViewModel.loginPaw
                    oneWayLoginPawUserViewModelGet = userViewModel.loginPaw;
                }
                updateRegistration(0, oneWayLoginPawUserViewModelGet);
        }
        // Same mask as the read, so bindEditText receives a null loginPaw only when a null model
        // or field was actually re-read.
        if ((dirtyFlags & 0xbL) != 0) {

            cn.fenrivo.blood.viewmodel.base.BindAdapter.bindEditText(this.activityUpdateCellphonePassword, oneWayLoginPawUserViewModelGet);
        }
        // 0xc is the header bit plus full refresh.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        // Flushes the header after its model was handed over, so both bindings finish in one pass.
        mboundView0.executePendingBindings();
    }

    public static ActivityUpdateCellphoneFirstBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUpdateCellphoneFirstBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityUpdateCellphoneFirstBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.fenrivo.blood.R.layout.activity_update_cellphone_first, root, attachToRoot, bindingComponent);
    }
    public static ActivityUpdateCellphoneFirstBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUpdateCellphoneFirstBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the tag check applies.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_update_cellphone_first, null, false), bindingComponent);
    }
    public static ActivityUpdateCellphoneFirstBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUpdateCellphoneFirstBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's generated tag; a root without it throws a
        // RuntimeException.
        if (!"layout/activity_update_cellphone_first_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdateCellphoneFirstBinding(bindingComponent, view);
    }
}
