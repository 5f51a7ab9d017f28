/*
 * Binds an AppointmentViewModel to a layout with a LoadMoreRecyclerView, a DownSpinner and a
 * WeekDaySelector, and only the recycler view receives data. Setting the view model, or a change
 * notification, sets bits in mDirtyFlags and schedules a rebind. executeBindings then takes and
 * clears those bits and passes the view model's bloodAppointList and bloodPointListOnClick to the
 * recycler view through BindAdapter. Bit 0x1 marks the view model, 0x2 the list and 0x4 a full
 * invalidation. Instances come from the static inflate and bind methods, which require the root
 * view to carry this layout's tag.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.fenrivo.blood.adapter.RecyclerItemClickListener;
import cn.fenrivo.blood.control.DownSpinner;
import cn.fenrivo.blood.control.WeekDaySelector;
import cn.fenrivo.blood.model.BloodPointDetailModel;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;

public class AppointmentDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the three views found by id, in slots 2 to 4 of the bindings array; slot 0 (root) and
     * slot 1 (recycler view) are not in this map.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appointment_weekdayselector, 2);
        sViewsWithIds.put(R.id.appointment_downspinner, 3);
        sViewsWithIds.put(R.id.acitivity_appointment_framelayout, 4);
    }
    // views
    public final FrameLayout acitivityAppointmentFramelayout;
    public final LoadMoreRecyclerView acitivityBloodAppointmentRecyclerView;
    public final DownSpinner appointmentDownspinner;
    public final WeekDaySelector appointmentWeekdayselector;
    private final LinearLayout rootLayout;
    // variables
    private AppointmentViewModel mAppointmentViewModel;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4
     * alone.
     */
    private long mDirtyFlags = -1L;
    public AppointmentDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves observable slots for local field ids 0 (the view model) and 1 (its list),
        // the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Five slots, indices 0 to 4, one per view; the casts below depend on that index
        // assignment.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.acitivityAppointmentFramelayout = (FrameLayout) bindings[4];
        this.acitivityBloodAppointmentRecyclerView = (LoadMoreRecyclerView) bindings[1];
        this.acitivityBloodAppointmentRecyclerView.setTag(null);
        this.appointmentDownspinner = (DownSpinner) bindings[3];
        this.appointmentWeekdayselector = (WeekDaySelector) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills the recycler view even before any view
        // model is set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Assigns instead of OR-ing: a full invalidation replaces pending bits with 0x4, which
        // both masks in executeBindings contain.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 15 :
                setAppointmentViewModel((AppointmentViewModel) variable);
                return true;
        }
        return false;
    }

    public void setAppointmentViewModel(AppointmentViewModel AppointmentViewModel) {
        // Moves the slot-0 listener to the new view model so that its notifications reach
        // onFieldChange; a null value just clears the registration.
        updateRegistration(0, AppointmentViewModel);
        this.mAppointmentViewModel = AppointmentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public AppointmentViewModel getAppointmentViewModel() {
        return mAppointmentViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppointmentViewModel((AppointmentViewModel) object, fieldId);
            case 1 :
                return onChangeBloodAppointList((ObservableList<BloodPointDetailModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification sets bit 0x1; a notification with a specific field id returns
     * false and causes no rebind.
     */
    private boolean onChangeAppointmentViewModel(AppointmentViewModel appointmentViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBloodAppointList(ObservableList<BloodPointDetailModel> BloodAppointList, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a notification that arrives during this
        // pass sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerItemClickListener.OnItemClickListener appointmentViewModelBloodPointListOnClickInBloodAppointList = null;
        AppointmentViewModel appointmentViewModel = mAppointmentViewModel;
        ObservableList<BloodPointDetailModel> BloodAppointList = null;

        // 0x7 is view model, list and full invalidation together; with a null view model the list
        // stays null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (appointmentViewModel != null) {
                    // read appointmentViewModel.bloodAppointList
                    BloodAppointList = appointmentViewModel.bloodAppointList;
                }
                // Re-registering on each pass moves the slot-1 listener to whatever list the view
                // model holds now; a null list drops the old listener.
                updateRegistration(1, BloodAppointList);
        }
        // 0x5 leaves out the list bit 0x2, so a list change alone never re-reads or re-applies the
        // click listener.
        if ((dirtyFlags & 0x5L) != 0) {

                if (appointmentViewModel != null) {
                    // read appointmentViewModel.bloodPointListOnClick
                    appointmentViewModelBloodPointListOnClickInBloodAppointList = appointmentViewModel.bloodPointListOnClick;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindAdapter.setOnItemClick(this.acitivityBloodAppointmentRecyclerView, appointmentViewModelBloodPointListOnClickInBloodAppointList);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Binds the list with the row layout adapter_blood_points and a final argument of 0;
            // this runs even when the list is null.
            BindAdapter.bindRecycleItemLayout(this.acitivityBloodAppointmentRecyclerView, BloodAppointList, R.layout.adapter_blood_points, 0);
        }
    }
    public static AppointmentDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AppointmentDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AppointmentDetailBinding)DataBindingUtil.<AppointmentDetailBinding>inflate(inflater, R.layout.activity_appointment_station_list, root, attachToRoot, bindingComponent);
    }
    public static AppointmentDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Without a parent, the layout is inflated detached and handed to bind, so the tag check there
     * still applies.
     */
    public static AppointmentDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_appointment_station_list, null, false), bindingComponent);
    }
    public static AppointmentDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AppointmentDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root view carrying this layout's tag; any other view, including one with
        // a null tag, throws a RuntimeException.
        if (!"layout/activity_appointment_station_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppointmentDetailBinding(bindingComponent, view);
    }
}
