/*
 * Binds the activity_appointment layout by mapping its root LinearLayout and one ViewPager into
 * fields, and gives them no data. The static inflate and bind methods all end in the constructor,
 * which maps the views and then calls invalidateAll. invalidateAll sets a dirty bit and requests a
 * rebind, and executeBindings only clears that bit. The variables appointmentViewModel and
 * headerBarViewModel are accepted by id, but nothing stores them: the setters do nothing and the
 * getters return null.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityAppointmentBinding extends ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final  SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ViewPager is mapped into slot 1 of the bindings array; the root takes slot 0, which
        // is why mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.activity_appointment_viewpager, 1);
    }
    // views
    @NonNull
    public final ViewPager activityAppointmentViewpager;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAppointmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 reserves a single observable field slot, which matches the only case (0)
        // handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.activityAppointmentViewpager = (ViewPager) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done, and setRootTag then links this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, replaces any pending bits with the invalidate-all bit
                // 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count, since the layout has no included bindings to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The variables are declared but not bound in this layout
        switch (variableId) {
            // Returning true reports the id as known to this layout, even though the value is
            // dropped; an unknown id returns false.
            case 15 : // appointmentViewModel
                return true;
            case 38 : // headerBarViewModel
                return true;
        }
        return false;
    }


    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel headerBarViewModel) {

    }
    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return null;
    }
    public void setAppointmentViewModel(@Nullable AppointmentViewModel appointmentViewModel) {

    }
    @Nullable
    public AppointmentViewModel getAppointmentViewModel() {
        return null;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is treated as an AppointmentViewModel, and the cast fails if some other
                // object arrives in that slot.
                return onChangeAppointmentV((AppointmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppointmentV(AppointmentViewModel appointmentViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty (bit 0x1); any other field id returns false and
        // leaves the flags unchanged.
        switch (fieldId) {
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
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives during
            // binding sets new bits for the next pass; the snapshot drives no view here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAppointmentBinding>inflate(inflater, R.layout.activity_appointment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_appointment, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAppointmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAppointmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, such as one inflated from another layout
        // or with no tag, is rejected with a RuntimeException before any fields are mapped.
        if (!"layout/activity_appointment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAppointmentBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
