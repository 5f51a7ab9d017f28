/*
 * Connects the area picker to an activity and a view model. setActivity and setViewModel store a
 * reference, mark a dirty bit and request a rebind. executeBindings later reads the view model's
 * area list, observes it in slot 0 and hands it to the grid adapter with the activity as the item
 * handler. A change inside the observed list comes back through onFieldChange, sets bit 0x1 and
 * triggers another pass. Every dirty bit falls inside the 0xf mask, so any change rebinds the
 * whole grid.
 */
package cn.fenrivo.blood;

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
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.fenrivo.blood.activity.AppointmentMainActivity;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.model.AppointmentAreaModel;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;

/**
 * Binding for pw_appointment_select_area: the grid of areas of the current city
 * (viewModel.obsAppointmentAreaModelList); each item calls activity.itemAreaClick. Dirty bits:
 * 0x1 area list, 0x2 activity, 0x4 view model, 0x8 full rebind.
 */
public class PwSelectAreaBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final GridView mboundView1;
    @Nullable
    private AppointmentMainActivity mActivity;
    @Nullable
    private AppointmentViewModel mViewModel;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the flags to 0x8.
     */
    private long mDirtyFlags = -1L;

    public PwSelectAreaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, used as local id 0 for the area list in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once it is mapped, so calling bind again on this same
        // view fails the tag check.
        this.mboundView0.setTag(null);
        this.mboundView1 = (GridView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than OR-ed, because bit 0x8 alone already selects
            // every binding in executeBindings.
            mDirtyFlags = 0x8L;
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
        if (BR.activity == variableId) {
            setActivity((AppointmentMainActivity) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((AppointmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable AppointmentMainActivity Activity) {
        // The activity is not registered as an observer, so later changes inside it are seen only
        // when setActivity or invalidateAll runs again.
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Nullable
    public AppointmentMainActivity getActivity() {
        return mActivity;
    }

    public void setViewModel(@Nullable AppointmentViewModel ViewModel) {
        // Only the reference is stored here. The list inside it is observed during
        // executeBindings, so replacing that list field goes unnoticed until the next rebind.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public AppointmentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelObsAppointmentAreaModelList((ObservableList<AppointmentAreaModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelObsAppointmentAreaModelList(ObservableList<AppointmentAreaModel> ViewModelObsAppointmentAreaModelList, int fieldId) {
        // Only the whole-object notification counts. Any other field id returns false and requests
        // no rebind.
        if (fieldId == BR._all) {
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
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being bound then sets fresh bits and is handled by the next pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppointmentMainActivity activity = mActivity;
        AppointmentViewModel viewModel = mViewModel;
        ObservableList<AppointmentAreaModel> viewModelObsAppointmentAreaModelList = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                // read viewModel.obsAppointmentAreaModelList
                viewModelObsAppointmentAreaModelList = viewModel.obsAppointmentAreaModelList;
            }
            // Moves slot 0's listener from the previous list to this one, or drops it when the
            // view model is null. Example: setViewModel(vm) leaves the flags at 0x4, so vm's list
            // is read and observed here. Adding an area later calls onFieldChange(0, list, _all),
            // the flags become 0x1, and this block runs again.
            updateRegistration(0, viewModelObsAppointmentAreaModelList);
            BindAdapter.bindGridViewItemLayout(this.mboundView1, viewModelObsAppointmentAreaModelList,
                    R.layout.adapter_appointment_select_area, (String) null, activity,
                    (BaseFragment) null, (BaseViewModel) null);
        }
    }

    @NonNull
    public static PwSelectAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PwSelectAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PwSelectAreaBinding>inflate(inflater, R.layout.pw_appointment_select_area, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PwSelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PwSelectAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container. bind then checks the root's tag.
        return bind(inflater.inflate(R.layout.pw_appointment_select_area, null, false), bindingComponent);
    }

    @NonNull
    public static PwSelectAreaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PwSelectAreaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag. A view from any other layout throws.
        if (!"layout/pw_appointment_select_area_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PwSelectAreaBinding(bindingComponent, view);
    }
}
