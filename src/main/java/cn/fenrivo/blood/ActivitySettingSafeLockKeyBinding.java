/*
 * Binds the activity_setting_safekey layout, a header plus two OperationLineLayoutX rows, and
 * passes a HeaderBarViewModel on to the included header binding. Both inflate paths and both bind
 * overloads end in the constructor, which maps five slots and then calls invalidateAll.
 * mDirtyFlags, locked on this, links the methods: setHeaderBarViewModel and
 * onChangeHeaderBarViewModel set 0x1, invalidateAll sets 0x2, and executeBindings reads and clears
 * them before updating the header. The two rows are only looked up here.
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

import cn.fenrivo.blood.control.OperationLineLayoutX;
import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivitySettingSafeLockKeyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: the root at 0, the content layout at 1, the header include at 2, and the two
        // rows at 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{2}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        // The constructor reads activity_setting_safekey from bindings[3] and
        // activity_setting_updatapassword from bindings[4]; changing either number means changing
        // the matching cast.
        sViewsWithIds.put(R.id.activity_setting_safekey, 3);
        sViewsWithIds.put(R.id.activity_setting_updatapassword, 4);
    }

    @NonNull
    public final OperationLineLayoutX activitySettingSafekey;
    @NonNull
    public final OperationLineLayoutX activitySettingUpdatapassword;
    @NonNull
    private final LinearLayout mContentLayout;
    @Nullable
    private final IncludeHeaderBinding mIncludeHeaderBinding;
    @NonNull
    private final LinearLayout mRootLayout;

    /**
     * Reset to 0x2 by invalidateAll inside the constructor.
     */
    private long mDirtyFlags = -1;

    public ActivitySettingSafeLockKeyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves the single observable slot that the header bar model uses.
        super(bindingComponent, root, 1);


        // The returned array's entries are cast by slot index below. A wrong type throws
        // ClassCastException during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.activitySettingSafekey = (OperationLineLayoutX) bindings[3];
        this.activitySettingUpdatapassword = (OperationLineLayoutX) bindings[4];
        this.mIncludeHeaderBinding = (IncludeHeaderBinding) bindings[2];
        setContainedBinding(this.mIncludeHeaderBinding);
        this.mRootLayout = (LinearLayout) bindings[0];
        // The root and content layouts were located by tag, not id, so their tags are cleared once
        // mapped.
        this.mRootLayout.setTag(null);
        this.mContentLayout = (LinearLayout) bindings[1];
        this.mContentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Discards any pending 0x1 and sets 0x2. The next pass still pushes the model, because the
        // check masks with 0x3.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        mIncludeHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero flag set means work is pending. Otherwise the header's state decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludeHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 47 returns false, and any value that is not a HeaderBarViewModel fails
        // the cast.
        if (47 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Starts observing the new model under slot 0 and stops observing the one held before.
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
        // Only field id 0 marks the model dirty and asks for a rebind.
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
        // Read and reset happen as one step under the lock, so bits set during the update survive
        // for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;

        // Example: flags 0x2 after construction give 0x2 & 0x3 = 0x2, so the model is pushed.
        // Flags 0 skip the push.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mIncludeHeaderBinding.setHeaderBarViewModel(headerBarViewModel);
        }
        // The header's own bindings are executed on every pass.
        executeBindingsOn(mIncludeHeaderBinding);
    }

    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;

    @NonNull
    public static ActivitySettingSafeLockKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingSafeLockKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates activity_setting_safekey, the layout whose root tag bind checks.
        return (ActivitySettingSafeLockKeyBinding) DataBindingUtil.<ActivitySettingSafeLockKeyBinding>inflate(inflater, R.layout.activity_setting_safekey, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingSafeLockKeyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingSafeLockKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent the view is inflated detached, then checked in bind.
        return bind(inflater.inflate(R.layout.activity_setting_safekey, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingSafeLockKeyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingSafeLockKeyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views not tagged layout/activity_setting_safekey_0 are refused with RuntimeException.
        if (!"layout/activity_setting_safekey_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingSafeLockKeyBinding(bindingComponent, view);
    }
}
