/*
 * Binds a layout whose root LinearLayout holds an included header, a ViewPagerIndicator and a
 * ViewPager. It exposes the indicator and pager for callers to set up and feeds one
 * HeaderBarViewModel to the header. The model setter, and any change the model reports, set bit 1
 * and schedule a rebind. executeBindings clears the flags under the lock, passes the model on when
 * bit 1 or the all-flag 2 is set, then runs the header's own bindings. The static factories check
 * the root's layout tag before constructing.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.control.ViewPagerIndicator;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityRegLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final ViewPagerIndicator viewPagerIndicator;
    private long mDirtyFlags;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private final IncludeHeaderBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;

    public ActivityRegLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved, for the header model registered in
        // setHeaderBarViewModel.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // The four slots are: 0 the root, 1 the included header, 2 the indicator and 3 the pager,
        // the last two found through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (IncludeHeaderBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // The root's mapping tag is cleared once slots are filled, and setRootTag records this
        // binding on the root.
        this.mboundView01.setTag(null);
        this.viewPager = (ViewPager) bindings[3];
        this.viewPagerIndicator = (ViewPagerIndicator) bindings[2];
        setRootTag(root);
        // Sets the all-flag before the first pass, so the header receives the model even if no
        // setter has been called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: whatever bits were set, only the all-flag 2 remains, and
            // mask 3 in executeBindings still matches it.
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
        // The included header's pending work counts as pending here, since this binding's pass
        // runs it.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than the header model's returns false and leaves the binding untouched.
        if (47 != variableId) {
            return false;
        }
        setHeaderBarViewModel((HeaderBarViewModel) variable);
        return true;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Unregisters the previous model's listener and registers one on the new model in slot 0;
        // a null model just clears the slot.
        updateRegistration(0, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        // Only field id 0 marks bit 1 and returns true so the base class schedules a rebind; other
        // fields return false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock lets changes made during the pass set new bits
            // for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        // Mask 3 matches the model bit 1 or the all-flag 2. For example, flags of 2 after
        // invalidateAll give 2 & 3 = 2, so the model is pushed again.
        if ((dirtyFlags & 3) != 0) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        // Runs the header's bindings in this pass, so they reflect the model set just above.
        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivityRegLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRegLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_reg_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRegLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_reg_login, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRegLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected with a RuntimeException that reports the
        // tag it found.
        if ("layout/activity_reg_login_0".equals(view.getTag())) {
            return new ActivityRegLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(4);
        sIncludes = includedLayouts;
        // include_header lives under the view in slot 0 and fills slot 1; slots 2 and 3 come from
        // the id map below.
        includedLayouts.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.view_pager_indicator, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
}
