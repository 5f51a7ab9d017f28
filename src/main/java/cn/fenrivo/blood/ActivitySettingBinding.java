/*
 * Binds the settings screen layout by locating its views once and handing a HeaderBarViewModel on
 * to the included header binding. Callers get an instance from inflate or bind, and both paths end
 * in the constructor, which runs mapBindings and then invalidateAll. State is shared through
 * mDirtyFlags, locked on this: setHeaderBarViewModel and onChangeHeaderBarViewModel set bit 0x1,
 * invalidateAll sets 0x2, and executeBindings reads and clears both before pushing the model into
 * the header. The six row fields are only looked up here, and no value is bound to them.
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
import android.widget.RelativeLayout;

import cn.fenrivo.blood.control.OperationLineLayout;
import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivitySettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine binding slots in all. The one include hangs under slot 0 (the root) and its binding
        // lands in slot 2, which is the slot the constructor casts to IncludeHeaderBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{2}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        // Each id names the slot the constructor reads that view from, e.g.
        // activity_setting_personal_data goes to bindings[3]. Slots 0 and 1 have no id entry
        // because they are the two layouts found by tag.
        sViewsWithIds.put(R.id.activity_setting_personal_data, 3);
        sViewsWithIds.put(R.id.activity_setting_registration_information, 4);
        sViewsWithIds.put(R.id.activity_setting_account_settings, 5);
        sViewsWithIds.put(R.id.activity_setting_clearcache, 6);
        sViewsWithIds.put(R.id.activity_setting_about, 7);
        sViewsWithIds.put(R.id.acitivity_setting_logout, 8);
    }

    @NonNull
    public final RelativeLayout acitivitySettingLogout;
    @NonNull
    public final OperationLineLayout activitySettingAbout;
    @NonNull
    public final OperationLineLayout activitySettingAccountSettings;
    @NonNull
    public final OperationLineLayout activitySettingClearcache;
    @NonNull
    public final OperationLineLayout activitySettingPersonalData;
    @NonNull
    public final OperationLineLayout activitySettingRegistrationInformation;
    @NonNull
    private final LinearLayout mContentLayout;
    @Nullable
    private final IncludeHeaderBinding mIncludeHeaderBinding;
    @NonNull
    private final LinearLayout mRootLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any rebind is requested.
     */
    private long mDirtyFlags = -1;

    public ActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observable slot, which setHeaderBarViewModel fills as slot 0.
        super(bindingComponent, root, 1);


        // Views come back indexed by slot. Each cast below must agree with the slot numbers in the
        // static block, or it fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.acitivitySettingLogout = (RelativeLayout) bindings[8];
        this.activitySettingAbout = (OperationLineLayout) bindings[7];
        this.activitySettingAccountSettings = (OperationLineLayout) bindings[5];
        this.activitySettingClearcache = (OperationLineLayout) bindings[6];
        this.activitySettingPersonalData = (OperationLineLayout) bindings[3];
        this.activitySettingRegistrationInformation = (OperationLineLayout) bindings[4];
        this.mIncludeHeaderBinding = (IncludeHeaderBinding) bindings[2];
        setContainedBinding(this.mIncludeHeaderBinding);
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag that located this layout; setRootTag below then stores this
        // binding on the root view.
        this.mRootLayout.setTag(null);
        this.mContentLayout = (LinearLayout) bindings[1];
        this.mContentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2. The 0x3 mask in executeBindings counts this as a
            // change, so the header receives the current model, even a null one, on the next pass.
            mDirtyFlags = 0x2L;
        }
        mIncludeHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here as well.
        if (mIncludeHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 47 is accepted. Any other id returns false and changes nothing, and a
        // non-HeaderBarViewModel value for 47 throws ClassCastException.
        if (47 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Observes the new model in slot 0 in place of any earlier one, so its change events reach
        // onFieldChange.
        updateRegistration(0, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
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
        switch (localFieldId) {
            case 0:
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        // Only field id 0 marks the model dirty. Other property ids return false and schedule
        // nothing from here.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under one lock. A change flagged while the views are
            // updating sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;

        // Example: after the constructor the flags are 0x2, and 0x2 & 0x3 = 0x2, so the header
        // gets the model. With flags 0, the header keeps what it has.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mIncludeHeaderBinding.setHeaderBarViewModel(headerBarViewModel);
        }
        // The header's own pending bindings run on every pass, whether or not the model was
        // pushed.
        executeBindingsOn(mIncludeHeaderBinding);
    }

    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Given a parent, DataBindingUtil inflates and binds in one step, and attachToRoot decides
        // whether the view is added to root.
        return (ActivitySettingBinding)DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout/activity_setting_0 tag. A view from another layout fails
        // here with RuntimeException rather than with a cast error later.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
}
