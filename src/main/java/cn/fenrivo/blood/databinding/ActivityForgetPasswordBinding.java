/*
 * Binds the forget-password layout by wrapping its root view, finding the button, the form
 * container and an included header binding by index, and passing a header bar view model on to
 * that header binding. Setters and invalidateAll set bits in dirtyFlags while holding the object's
 * lock, then ask for a rebind. executeBindings later takes and clears those bits, gives the model
 * to the header when the matching bits are set, and always flushes the header's own pending work.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.R;

public class ActivityForgetPasswordBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for four bound views; slot 0, the root, holds the include_header layout, which is
        // placed in slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {1},
            new int[] {R.layout.include_header});
        // Maps view ids to slots 2 and 3 of the array that mapBindings fills in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.forget_password_form_item, 2);
        sViewsWithIds.put(R.id.activity_forget_password_reset_password, 3);
    }
    // views
    public final android.widget.Button activityForgetPasswordResetPassword;
    public final android.widget.LinearLayout forgetPasswordFormItem;
    private final cn.fenrivo.blood.databinding.IncludeHeaderBinding headerBinding;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel;
    // status bits
    private long dirtyFlags = -1L;

    public ActivityForgetPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed local field, the slot 0 that onFieldChange
        // handles.
        super(bindingComponent, root, 1);
        // Slots follow the static tables: 0 is the root, 1 the header, 2 the form and 3 the
        // button.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.activityForgetPasswordResetPassword = (android.widget.Button) bindings[3];
        this.forgetPasswordFormItem = (android.widget.LinearLayout) bindings[2];
        this.headerBinding = (cn.fenrivo.blood.databinding.IncludeHeaderBinding) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings gives the header the current model,
        // null until a setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so earlier bits are replaced; 0x4 alone still matches
                // the 0x6 mask in executeBindings, so the header is updated.
                dirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included header's pending work counts as pending for this binding too.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // The variable is cast before the setter runs, so a value of the wrong type throws
            // ClassCastException; unknown ids return false.
            if (38 == variableId) {
                setHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) variable);
            }
            else if (90 == variableId) {
                // the user view model is declared but never bound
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
        this.headerBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            // OR keeps bits set by other calls until executeBindings clears them.
            dirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel getHeaderBarViewModel() {
        return headerBarViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field slot 0 is watched; any other slot reports no change.
                return onChangeUserViewMode((cn.fenrivo.blood.viewmodel.UserViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserViewMode(cn.fenrivo.blood.viewmodel.UserViewModel UserViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Field id 0 sets bit 0x1 and returns true to report that a rebind is needed.
                    dirtyFlags |= 0x1L;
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
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = this.headerBarViewModel;

        // 0x6 is 0x2 plus 0x4: after invalidateAll the flags are 0x4, and 0x4 & 0x6 = 0x4, so the
        // model is passed on; flags of 0x1 alone are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                headerBinding.setHeaderBarViewModel(headerBarViewModel);
        }
        // Runs on every pass, so the header's own changes are applied in the same pass.
        headerBinding.executePendingBindings();
    }

    public static ActivityForgetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityForgetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityForgetPasswordBinding)DataBindingUtil.<ActivityForgetPasswordBinding>inflate(inflater, R.layout.activity_forget_password, root, attachToRoot, bindingComponent);
    }
    public static ActivityForgetPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityForgetPasswordBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent view, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.activity_forget_password, null, false), bindingComponent);
    }
    public static ActivityForgetPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityForgetPasswordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from this layout, including one with a null tag, fails the check and
        // throws.
        if (!"layout/activity_forget_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetPasswordBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): userViewModel
        flag 1 (0x2L): headerBarViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
