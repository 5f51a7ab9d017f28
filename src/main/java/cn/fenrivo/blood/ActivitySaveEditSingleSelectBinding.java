/*
 * Binds the activity_save_sex_listview layout, whose root LinearLayout holds an included header
 * and a ListView, and passes a HeaderBarViewModel down to the header binding. Setting the header
 * model registers a listener on it, ORs bit 0x2 into mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears the bits, and forwards the model when 0x2 or the
 * full-rebind bit 0x4 is set. Instances come from the static inflate and bind methods, which check
 * the root view's tag.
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
import android.widget.ListView;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivitySaveEditSingleSelectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Index 0, the root, holds the header include, whose binding is stored at index 1.
        sIncludes.setIncludes(0,
                new String[]{"include_header"},
                new int[]{1},
                new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        // The ListView is located by its id and placed at index 2 of the bindings array.
        sViewsWithIds.put(R.id.activity_saveinfo_list, 2);
    }

    // views
    @NonNull
    public final ListView activitySaveinfoList;
    @Nullable
    private final IncludeHeaderBinding mboundView0;
    @NonNull
    public final LinearLayout saveEditinfolinearlayout;
    // variables
    @Nullable
    private UserViewModel mUserViewModel;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Pending-work bits: 0x1 user view model changed, 0x2 header view model set or changed, 0x4
     * full rebind. Starting at -1 sets every bit until the constructor's invalidateAll replaces
     * the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivitySaveEditSingleSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two listener slots, 0 and 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.activitySaveinfoList = (ListView) bindings[2];
        this.mboundView0 = (IncludeHeaderBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.saveEditinfolinearlayout = (LinearLayout) bindings[0];
        // The root's lookup tag is cleared once mapBindings has found it.
        this.saveEditinfolinearlayout.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit, so the first executeBindings pushes the header model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 alone forces a full pass, since 0x4 lies within the 0x6 mask that
            // executeBindings tests.
            mDirtyFlags = 0x4L;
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
        // Pending work in the included header also counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 112 and 47 are accepted; any other id returns false and stores nothing.
        if (112 == variableId) {
            setUserViewModel((UserViewModel) variable);
        } else if (47 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserViewModel(@Nullable UserViewModel ViewModel) {
        this.mUserViewModel = ViewModel;
    }

    @Nullable
    public UserViewModel getUserViewModel() {
        return mUserViewModel;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel ViewModel) {
        // Slot 1 now listens to the new header model, or is cleared for null, so its changes reach
        // onFieldChange case 1.
        updateRegistration(1, ViewModel);
        this.mHeaderBarViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told before the rebind is scheduled.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to the user view model and slot 1 to the header view model; returning true
        // means a dirty bit was set.
        switch (localFieldId) {
            case 0:
                return onChangeUserViewModel((UserViewModel) object, fieldId);
            case 1:
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserViewModel(UserViewModel UserViewModel, int fieldId) {
        // Only a fieldId equal to BR._all sets bit 0x1; any other fieldId returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        // Same rule, setting bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets changes made during this pass set
            // new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;

        // 0x6 is 0x2|0x4. For example, flags of 0x1 alone skip this step, while a new header model
        // (0x2) or a full rebind (0x4) forwards it, null included.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        // The header then runs its own pending bindings in the same pass.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActivitySaveEditSingleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySaveEditSingleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySaveEditSingleSelectBinding) DataBindingUtil.<ActivitySaveEditSingleSelectBinding>inflate(inflater, cn.fenrivo.blood.R.layout.activity_save_sex_listview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySaveEditSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySaveEditSingleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then validated and bound through bind.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_save_sex_listview, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySaveEditSingleSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySaveEditSingleSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's tag, including an untagged one, is rejected with
        // a RuntimeException.
        if (!"layout/activity_save_sex_listview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySaveEditSingleSelectBinding(bindingComponent, view);
    }
}
