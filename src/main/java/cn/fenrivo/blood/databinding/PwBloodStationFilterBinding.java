/*
 * Binds a popup grid to the facilityViewList of an AppointmentViewModel and gives each entry the
 * adapter_blood_station_filter item layout. Calling setViewModel, or a change notice from the view
 * model or from that list, sets bits in mDirtyFlags and requests a rebind. executeBindings clears
 * the bits, subscribes to whatever list the view model holds now, and passes it to
 * BindAdapter.bindGridViewItemLayout. Instances come from the static inflate or bind methods, and
 * bind requires the expected root tag.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.control.GridViewForScrollView;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.model.BloodStationFilterModel;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;

public class PwBloodStationFilterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id. Both views are found through binding tags, at slots
     * 0 and 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final GridViewForScrollView mboundView1;
    @Nullable
    private AppointmentViewModel mViewModel;
    /**
     * Bit 1 means the list changed, bit 2 means the view model was set or changed, and bit 4 means
     * a full invalidate. Starting at -1 makes hasPendingBindings true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public PwBloodStationFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observer slots: slot 0 for facilityViewList and slot 1 for the view model, the same
        // as the cases in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (GridViewForScrollView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes the mask of 7 in executeBindings, so it forces a full rebind of
            // the grid.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 115 is the only variable id this binding accepts. Any other id returns false and changes
        // nothing.
        if (115 == variableId) {
            this.setViewModel((AppointmentViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable AppointmentViewModel ViewModel) {
        // Moves observer slot 1 to the new view model, or empties it for null, before storing it,
        // so its later notices reach onFieldChange.
        this.updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Nullable
    public AppointmentViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Routes a notice by observer slot. Returning true means the binding marked itself dirty and a
     * rebind will be requested.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch (localFieldId) {
            case 0:
                result = this.onChangeViewModelFacilityViewList((ObservableList) object, fieldId);
                break;
            case 1:
                result = this.onChangeViewModel((AppointmentViewModel) object, fieldId);
                break;
            default:
                result = false;
        }

        return result;
    }

    private boolean onChangeViewModelFacilityViewList(ObservableList<BloodStationFilterModel> ViewModelFacilityViewList, int fieldId) {
        boolean changed;
        // Only field id 0 marks the list dirty. Any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    private boolean onChangeViewModel(AppointmentViewModel ViewModel, int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                changed = true;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the bits under the lock, so a change made during the pass sets
            // fresh bits and gets its own rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ObservableList androidxDatabindingViewDataBindingSafeUnboxViewModelFacilityViewList = null;
        AppointmentViewModel ViewModel = this.mViewModel;
        if ((7L & dirtyFlags) != 0L) {
            if (ViewModel != null) {
                androidxDatabindingViewDataBindingSafeUnboxViewModelFacilityViewList = ViewModel.facilityViewList;
            }

            // Points observer slot 0 at the list the view model holds now, so changes in a
            // replacement list mark bit 1 and the replaced list stops doing so. With no view model
            // the slot is emptied.
            this.updateRegistration(0, androidxDatabindingViewDataBindingSafeUnboxViewModelFacilityViewList);
        }

        if ((7L & dirtyFlags) != 0L) {
            // Runs on any of bits 1, 2 or 4, so even one item change inside the list rebinds the
            // whole grid with the same item layout. With no view model the list argument is null.
            BindAdapter.bindGridViewItemLayout(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxViewModelFacilityViewList, R.layout.adapter_blood_station_filter, (String) null, (BaseActivity) null, (BaseFragment) null, (BaseViewModel) null);
        }

    }

    @NonNull
    public static PwBloodStationFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PwBloodStationFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PwBloodStationFilterBinding) DataBindingUtil.inflate(inflater, R.layout.pw_blood_station_filter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PwBloodStationFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PwBloodStationFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.pw_blood_station_filter, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static PwBloodStationFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PwBloodStationFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this string is accepted. Any other view fails with a
        // RuntimeException that reports the tag it has.
        if (!"layout/pw_blood_station_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new PwBloodStationFilterBinding(bindingComponent, view);
        }
    }


}
