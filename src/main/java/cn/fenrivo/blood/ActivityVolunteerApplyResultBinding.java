/*
 * Turns the apply-result layout into typed fields and keeps them in step with two variables. Each
 * setter records a dirty bit under the object lock and asks for a rebind. executeBindings later
 * takes and clears those bits, then writes only the views whose bits are set. The included header
 * binding is driven from here: its view model is passed down, and invalidation, the pending check
 * and execution all reach into it.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.VolunteerViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

/**
 * Generated data binding for activity_volunteer_apply_result: the header, the time of the pending
 * application and the link that cancels it. Dirty bits: 1 HeaderBarViewModel, 2 view model,
 * 4 full rebind.
 */
public class ActivityVolunteerApplyResultBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots from mapBindings: 0 the root, 1 the apply-time text, 2 the included header
        // and 3 the cancel link found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits under the root (index 0), and its binding is stored in slot 2.
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{2}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel_apply_tv, 3);
    }

    @NonNull
    public final TextView cancelApplyTv;
    @Nullable
    public final IncludeHeaderBinding includeHeader;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private VolunteerViewModel mViewModel;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4 alone.
     */
    private long mDirtyFlags = -1;

    public ActivityVolunteerApplyResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots used by updateRegistration: 0 for the header
        // model, 1 for the view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cancelApplyTv = (TextView) bindings[3];
        this.includeHeader = (IncludeHeaderBinding) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Views tagged for binding have that tag cleared once mapped; cancelApplyTv is found by id
        // instead and is not touched here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Schedules the first pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed: 0x4 on its own already matches both masks in executeBindings,
            // so both variables are rebound.
            mDirtyFlags = 0x4L;
        }
        // The header is invalidated as well, because executeBindings reaches it only through
        // executeBindingsOn.
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With nothing dirty here, pending work in the included header still counts as pending.
        return includeHeader.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.headerBarViewModel == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((VolunteerViewModel) variable);
        } else {
            // Unknown ids return false, so the caller can tell that the variable does not belong
            // to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Moves the listener in slot 0 from the old model to the new one; null just drops it.
        updateRegistration(0, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        // The lock pairs with executeBindings, which reads and clears the flags in one step.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headerBarViewModel);
        super.requestRebind();
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    public void setViewModel(@Nullable VolunteerViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public VolunteerViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                // Only a whole-object notification (BR._all) marks a model dirty. A change to one
                // named property returns false, so no rebind follows.
                return false;
            case 1:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so a setter that runs while views are being written
            // sets its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        VolunteerViewModel viewModel = mViewModel;
        String applyTime = null;
        // 0x6 means the view-model bit or a full rebind. After setViewModel alone the flags are
        // 0x2: 0x2 & 0x6 = 0x2 rewrites the time text, while 0x2 & 0x5 = 0 leaves the header model
        // alone.
        if ((dirtyFlags & 0x6L) != 0) {
            // read viewModel.volApplyResultModel.applyTimeStr
            if (viewModel != null && viewModel.volApplyResultModel != null) {
                // A null view model or a null volApplyResultModel leaves applyTime null, and the
                // text view is then cleared.
                applyTime = viewModel.volApplyResultModel.getApplyTimeStr();
            }
        }
        // 0x5 means the header bit or a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {
            this.includeHeader.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, applyTime);
        }
        // Runs the header's own pending bindings in the same pass, after its model has been passed
        // down.
        executeBindingsOn(includeHeader);
    }

    @NonNull
    public static ActivityVolunteerApplyResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVolunteerApplyResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding, attaching it to root only
        // when asked.
        return DataBindingUtil.<ActivityVolunteerApplyResultBinding>inflate(inflater, R.layout.activity_volunteer_apply_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVolunteerApplyResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVolunteerApplyResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then passed through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_volunteer_apply_result, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityVolunteerApplyResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVolunteerApplyResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view is refused with a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_volunteer_apply_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVolunteerApplyResultBinding(bindingComponent, view);
    }
}
