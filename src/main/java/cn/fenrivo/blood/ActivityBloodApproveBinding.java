/*
 * Binds the blood approve form, whose only bound data is a HeaderBarViewModel that is passed on to
 * the included header binding. Setting the view model sets bit 0x1 and requests a rebind.
 * executeBindings forwards the view model to the header and then runs the header's own pending
 * bindings, so both are updated in one pass. invalidateAll and hasPendingBindings also reach the
 * header, while onFieldChange ignores every change because nothing is observed.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityBloodApproveBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(4);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 holds one include of include_header. Its binding object is stored at
        // bindings[1] and becomes mboundView1.
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {1},
            new int[] {R.layout.include_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blood_approve_form, 2);
        sViewsWithIds.put(R.id.blood_approve_form_commit, 3);
    }
    // views
    public final android.widget.LinearLayout bloodApproveForm;
    public final android.widget.Button bloodApproveFormCommit;
    private final android.widget.LinearLayout mboundView0;
    private final IncludeHeaderBinding mboundView1;
    // variables
    private HeaderBarViewModel mHeaderBarViewModel;

    public ActivityBloodApproveBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable slots are used: the header view model is never registered, so its property
        // changes are not watched here.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.bloodApproveForm = (android.widget.LinearLayout) bindings[2];
        this.bloodApproveFormCommit = (android.widget.Button) bindings[3];
        this.mboundView1 = (IncludeHeaderBinding) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. The 0x3 mask in executeBindings matches it as
                // well as the view-model bit 0x1.
                mDirtyFlags = 0x2L;
        }
        // The included header is invalidated too, so a full refresh reaches its views.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the header counts as pending for this binding.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 38: id of the headerBarViewModel variable
        if (38 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderBarViewModel(HeaderBarViewModel headerBarViewModel) {
        // Stored without updateRegistration, unlike a watched variable, so only a call to this
        // setter triggers a rebind.
        this.mHeaderBarViewModel = headerBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
                    // The view model is passed on only when 0x1 or 0x2 is set. Example: after
                    // setHeaderBarViewModel the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
                    // header receives it.
                    mboundView1.setHeaderBarViewModel(headerBarViewModel);
        }
        // Runs on every pass, even when no flag here was set, so updates queued inside the header
        // are applied together with this layout.
        mboundView1.executePendingBindings();
    }

    public static ActivityBloodApproveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBloodApproveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBloodApproveBinding) DataBindingUtil.inflate(inflater, R.layout.activity_blood_approve_form, root, attachToRoot, bindingComponent);
    }

    public static ActivityBloodApproveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBloodApproveBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_blood_approve_form, null, false), bindingComponent);
    }

    public static ActivityBloodApproveBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBloodApproveBinding bind(View view, DataBindingComponent bindingComponent) {
        // bind accepts only a view tagged as the root of this layout and throws a RuntimeException
        // for any other tag or for no tag.
        if (!"layout/activity_blood_approve_form_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBloodApproveBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerBarViewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
