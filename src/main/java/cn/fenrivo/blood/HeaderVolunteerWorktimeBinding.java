/*
 * Shows a volunteer's total working hours and count, taken from VolunteerViewModel.oVolInfo, in
 * two TextViews. Setting the model, or a change in the model or in the observable holder, raises a
 * dirty bit and asks for a pass. executeBindings then re-reads viewModel.oVolInfo.get(), turns
 * both numbers into strings and writes them. Two observers are kept: slot 0 on the model and slot
 * 1 on the oVolInfo field the last pass found. A field object replaced on the model is picked up
 * at the next pass, not at the moment it is replaced.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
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

import cn.fenrivo.blood.model.VolInfoModel;
import cn.fenrivo.blood.viewmodel.VolunteerViewModel;

/**
 * Generated data binding for header_volunteer_worktime: a volunteer's total service hours and
 * service count. Dirty bits: 1 view model, 2 volunteer info, 4 full rebind.
 */
public class HeaderVolunteerWorktimeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No view has an id without an expression; the two TextViews are found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private VolunteerViewModel mViewModel;
    /**
     * -1 marks everything dirty; invalidateAll sets it to 0x4 in the constructor.
     */
    private long mDirtyFlags = -1;

    public HeaderVolunteerWorktimeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 observed slots: 0 for the view model, 1 for its oVolInfo field.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is a bit no change sets, but the 0x7 mask in executeBindings includes it, so a
            // full pass still refreshes both texts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((VolunteerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VolunteerViewModel ViewModel) {
        // Replaces the observer on slot 0; the oVolInfo observer on slot 1 is moved on the next
        // pass.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Only marks the model bit; the pass it requests re-reads oVolInfo from the new model.
            mDirtyFlags |= 0x1L;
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
                // Only whole-object changes count for either slot. A property-specific id returns
                // false and causes no pass.
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                // ObservableField.set reports its change as BR._all, so a new VolInfoModel in the
                // holder lands here and sets bit 0x2.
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
            // Copying and clearing under the lock means a change arriving during the pass raises
            // new bits and is handled by a later pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VolunteerViewModel viewModel = mViewModel;
        ObservableField<VolInfoModel> viewModelOVolInfo = null;
        VolInfoModel volInfo = null;
        String totalHours = null;
        String totalCount = null;
        // Every bit triggers the same work, since both texts depend on the model, the holder and
        // any full rebind alike.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelOVolInfo = viewModel.oVolInfo;
            }
            // Called even when the holder is null, which drops the observer on an old holder after
            // the model is cleared or replaced.
            updateRegistration(1, viewModelOVolInfo);
            if (viewModelOVolInfo != null) {
                volInfo = viewModelOVolInfo.get();
            }
            // read String.valueOf(viewModel.oVolInfo.totalWorkingHours), String.valueOf(viewModel.oVolInfo.totalWorkingCount)
            totalHours = volInfo == null ? "0" : String.valueOf(volInfo.totalWorkingHours);
            totalCount = volInfo == null ? "0" : String.valueOf(volInfo.totalWorkingCount);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, totalHours);
            TextViewBindingAdapter.setText(this.mboundView2, totalCount);
        }
    }

    @NonNull
    public static HeaderVolunteerWorktimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderVolunteerWorktimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HeaderVolunteerWorktimeBinding>inflate(inflater, R.layout.header_volunteer_worktime, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HeaderVolunteerWorktimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderVolunteerWorktimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.header_volunteer_worktime, null, false), bindingComponent);
    }

    @NonNull
    public static HeaderVolunteerWorktimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderVolunteerWorktimeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/header_volunteer_worktime_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderVolunteerWorktimeBinding(bindingComponent, view);
    }
}
