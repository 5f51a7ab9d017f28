/*
 * Connects the headview_appointment layout and exposes its two BetterSpinner views through fields
 * found by resource id; nothing in it is driven by data. setVariable accepts id 15 without storing
 * the value, and the view-model getter and setter hold no state, so executeBindings only clears
 * the dirty flags. Observable slot 0 is typed for an AppointmentViewModel: a whole-object change
 * there sets bit 0x1, and invalidateAll sets 0x2. The factories inflate the layout or check a root
 * view's layout tag before building the binding.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.control.BetterSpinner;

public class HeadviewAppointmentBinding extends ViewDataBinding {

    /**
     * Null because the layout pulls in no other bound layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts the two spinners at slots 1 and 2; slot 0 is the root layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_location_spinner, 1);
        sViewsWithIds.put(R.id.activity_time_spinner, 2);
    }
    // views
    public final BetterSpinner activityLocationSpinner;
    public final BetterSpinner activityTimeSpinner;
    private final LinearLayout mboundView0;

    public HeadviewAppointmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves observable slot 0, the one onFieldChange handles.
        super(bindingComponent, root, 1);
        // 3 is the array size: the root plus the two spinners.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.activityLocationSpinner = (cn.fenrivo.blood.control.BetterSpinner) bindings[1];
        this.activityTimeSpinner = (cn.fenrivo.blood.control.BetterSpinner) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag on the root, because setRootTag replaces it next.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass; with no expressions it only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, so any pending 0x1 bit is dropped along with it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Returns true for id 15 so the caller sees the variable as accepted, even though
            // nothing is stored and the getter keeps returning null.
            case 15 :
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setAppointmentViewModel(cn.fenrivo.blood.viewmodel.AppointmentViewModel AppointmentViewModel) {
    }
    public cn.fenrivo.blood.viewmodel.AppointmentViewModel getAppointmentViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only handled slot; notifications for any other slot return false.
                return onChangeAppointmentV((cn.fenrivo.blood.viewmodel.AppointmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppointmentV(cn.fenrivo.blood.viewmodel.AppointmentViewModel AppointmentViewModel, int fieldId) {
        switch (fieldId) {
            // Only the whole-object change id marks the binding dirty; a change to a single named
            // property returns false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are still read and zeroed under the lock, so hasPendingBindings turns false
        // once a pass has run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appointmentViewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
    public static HeadviewAppointmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HeadviewAppointmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates under root and returns the binding DataBindingUtil creates for
        // headview_appointment.
        return (HeadviewAppointmentBinding)android.databinding.DataBindingUtil.<HeadviewAppointmentBinding>inflate(inflater, cn.fenrivo.blood.R.layout.headview_appointment, root, attachToRoot, bindingComponent);
    }
    public static HeadviewAppointmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HeadviewAppointmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind's tag check.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.headview_appointment, null, false), bindingComponent);
    }
    public static HeadviewAppointmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HeadviewAppointmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged "layout/headview_appointment_0" is accepted; an untagged view or one
        // from another layout throws with its tag in the message.
        if (!"layout/headview_appointment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeadviewAppointmentBinding(bindingComponent, view);
    }
}
