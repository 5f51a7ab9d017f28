/*
 * Binds the blood-type filter popup. The activity drives the station-type grid and the confirm
 * button, and the view model's facility list drives a second grid whose items also receive the
 * view model. executeBindings splits the work by dirty bits: the first block, under mask 0xa,
 * handles the activity-based views, and the second, under 0xf, handles the facility grid, so a
 * facility list change redraws only that grid. Only the facility list is observed. The activity's
 * type list is read as a plain List and is picked up only when setActivity or invalidateAll runs.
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
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.List;

import cn.fenrivo.blood.activity.AppointmentMainActivity;
import cn.fenrivo.blood.enumtype.StationPointType;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.model.BloodStationFilterModel;
import cn.fenrivo.blood.model.ObsSelectModel;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;

/**
 * Binding for pw_appointment_select_blood_type: the station types (activity.bloodPointTypeList,
 * each item calls activity.itemBloodTypeClick), the facilities (viewModel.facilityViewList) and the
 * button that applies the filter (activity.selectBloodTypeClick). Dirty bits: 0x1 facility list,
 * 0x2 activity, 0x4 view model, 0x8 full rebind.
 */
public class PwSelectBloodTypeBinding extends ViewDataBinding {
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
    @NonNull
    private final GridView mboundView2;
    @NonNull
    private final Button mboundView3;
    @Nullable
    private AppointmentMainActivity mActivity;
    @Nullable
    private AppointmentViewModel mViewModel;
    /**
     * Kept across passes, so a new activity reuses one listener object and only swaps its target.
     */
    private OnClickListenerImpl mActivitySelectBloodTypeClickAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;

    public PwSelectBloodTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed slot, local id 0, which holds the facility list.
        super(bindingComponent, root, 1);
        // Four entries: the root, both grids and the button, all found through binding tags, since
        // no view is mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (GridView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (GridView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 matches both the 0xa and 0xf masks, so a full rebind refreshes every view.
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
        // Bit 0x2 matches both masks. A new activity therefore rebinds the type grid, the button
        // and the facility grid, since the facility items also get the activity.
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
        // Bit 0x4 lies outside mask 0xa, so a new view model rebinds only the facility grid.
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
                return onChangeViewModelFacilityViewList((ObservableList<BloodStationFilterModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelFacilityViewList(ObservableList<BloodStationFilterModel> ViewModelFacilityViewList, int fieldId) {
        // Only the whole-list notification marks the facility bit; other field ids are ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppointmentMainActivity activity = mActivity;
        AppointmentViewModel viewModel = mViewModel;
        List<ObsSelectModel<StationPointType>> activityBloodPointTypeList = null;
        ObservableList<BloodStationFilterModel> viewModelFacilityViewList = null;
        View.OnClickListener activitySelectBloodTypeClickAndroidViewViewOnClickListener = null;

        // Example: after setViewModel alone the flags are 0x4. 0x4 & 0xa is 0, so this block is
        // skipped, while 0x4 & 0xf is 0x4 and the facility grid is rebound. After setActivity the
        // flags are 0x2, and both blocks run.
        if ((dirtyFlags & 0xaL) != 0) {
            // With no activity, both values stay null, so the type grid is bound to null and the
            // button loses its click listener.
            if (activity != null) {
                // read activity.bloodPointTypeList
                activityBloodPointTypeList = activity.bloodPointTypeList;
                // read activity::selectBloodTypeClick
                if (mActivitySelectBloodTypeClickAndroidViewViewOnClickListener == null) {
                    mActivitySelectBloodTypeClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                activitySelectBloodTypeClickAndroidViewViewOnClickListener = mActivitySelectBloodTypeClickAndroidViewViewOnClickListener.setValue(activity);
            }
            BindAdapter.bindGridViewItemLayout(this.mboundView1, activityBloodPointTypeList,
                    R.layout.adapter_appointment_select_blood_type, (String) null, activity,
                    (BaseFragment) null, (BaseViewModel) null);
            this.mboundView3.setOnClickListener(activitySelectBloodTypeClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                // read viewModel.facilityViewList
                viewModelFacilityViewList = viewModel.facilityViewList;
            }
            // Moves the slot-0 observer to the current facility list, or drops it when there is no
            // view model. Later changes to an old list then no longer mark this binding dirty.
            updateRegistration(0, viewModelFacilityViewList);
            // Unlike the type grid, the facility items also receive the view model as the last
            // argument.
            BindAdapter.bindGridViewItemLayout(this.mboundView2, viewModelFacilityViewList,
                    R.layout.adapter_blood_station_filter, (String) null, activity,
                    (BaseFragment) null, viewModel);
        }
    }

    /**
     * Forwards button clicks to the activity's selectBloodTypeClick. One instance is kept per
     * binding and retargeted on each pass.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private AppointmentMainActivity value;

        /**
         * Returns null for a null activity, so the caller can pass the result straight to
         * setOnClickListener and clear the listener.
         */
        public OnClickListenerImpl setValue(AppointmentMainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Expects setValue to have been given a non-null activity. The binding installs this
            // listener only in that case.
            this.value.selectBloodTypeClick(arg0);
        }
    }

    @NonNull
    public static PwSelectBloodTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PwSelectBloodTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PwSelectBloodTypeBinding>inflate(inflater, R.layout.pw_appointment_select_blood_type, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PwSelectBloodTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PwSelectBloodTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root is not attached and gets no container layout
        // params.
        return bind(inflater.inflate(R.layout.pw_appointment_select_blood_type, null, false), bindingComponent);
    }

    @NonNull
    public static PwSelectBloodTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PwSelectBloodTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not this layout's root tag.
        if (!"layout/pw_appointment_select_blood_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PwSelectBloodTypeBinding(bindingComponent, view);
    }
}
