/*
 * Wraps the result page's root, exposing its body container and forwarding a header model to the
 * included header. The setter registers the model in observable slot 0, sets bit 1 and requests a
 * rebind. A whole-object change on the model sets the same bit through onFieldChange.
 * executeBindings pushes the model into the header when bit 1 or bit 2 is set, then runs the
 * header's own bindings.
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

/**
 * Generated data binding for activity_result: the included header and the body that the result
 * page fills. Dirty bits: 1 HeaderBarViewModel, 2 full rebind.
 */
public class ActivityResultBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout activityMyHonorApprove;
    @Nullable
    private final IncludeHeaderBinding mboundView01;
    @NonNull
    private final LinearLayout mboundView0;
    private HeaderBarViewModel mHeaderBarViewModel;
    private long mDirtyFlags = -1L;

    static {
        // Three slots: 0 the root, 1 the included header, 2 the body found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_my_honor_approve, 2);
    }

    public ActivityResultBinding(DataBindingComponent bindingComponent, View root) {
        // One local observable slot, used for the header model.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.activityMyHonorApprove = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Here the root is mboundView0 and the header is mboundView01, the reverse of the names in
        // the print-photo binding.
        this.mboundView01 = (IncludeHeaderBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, since bit 2 alone satisfies mask 3 in executeBindings.
            mDirtyFlags = 2L;
        }
        // The header has separate dirty state, so it is invalidated too.
        mboundView01.invalidateAll();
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
        return mboundView01.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.headerBarViewModel == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
            return true;
        }
        return false;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Moves slot 0's listener from the old model to the new one before storing it.
        updateRegistration(0, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.headerBarViewModel);
        super.requestRebind();
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Both conditions are needed: slot 0 is the only slot, and fieldId 0 marks a whole-object
        // change. Any other property notification is ignored.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps bits set during this pass for the next one.
            mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        // Mask 3 is bit 1 (header) plus bit 2 (full rebind). For example, a model change gives 1,
        // and 1 & 3 is non-zero, so the header is updated.
        if ((dirtyFlags & 3L) != 0) {
            mboundView01.setHeaderBarViewModel(headerBarViewModel);
        }
        // Runs the header's pending bindings in this same pass.
        executeBindingsOn(mboundView01);
    }

    @NonNull
    public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityResultBinding>inflate(inflater, R.layout.activity_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_result, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from activity_result is rejected, with its tag in the message.
        if (!"layout/activity_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResultBinding(bindingComponent, view);
    }
}
