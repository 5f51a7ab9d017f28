/*
 * Binds the activity_appointment_detail layout: a RelativeLayout root, an included header binding,
 * two LinearLayouts, and a Button whose enabled state follows
 * appointmentParamsModel.appointmentNum of the appointment view model. Setters store a variable,
 * OR in its dirty bit and request a rebind. executeBindings takes a snapshot of the bits, passes
 * the header model into the include and sets the Button's enabled state. Property changes come
 * through onFieldChange, where slot 1 is the view model and slot 0 is its nested params model,
 * which is re-registered on each recompute. invalidateAll and hasPendingBindings also pass through
 * to the included header.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.model.AppointmentParamsModel;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityAppointmentDetailBinding extends ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final  SparseIntArray sViewsWithIds;
    static {
        // The IncludedLayouts is sized to the five binding slots, and the include_header inside
        // the root (index 0) is placed in slot 2.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {2},
            new int[] {cn.fenrivo.blood.R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        // The content and button LinearLayouts take slots 3 and 4; the Button in slot 1 is not in
        // this id map.
        sViewsWithIds.put(R.id.activity_appointment_content, 3);
        sViewsWithIds.put(R.id.activity_appointment_button, 4);
    }
    // views
    @NonNull
    public final LinearLayout activityAppointmentButton;
    @NonNull
    public final LinearLayout activityAppointmentContent;
    @NonNull
    public final IncludeHeaderBinding includeAppointmentHeader;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    // variables
    @Nullable
    private AppointmentViewModel mAppointmentViewMode;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;

    public ActivityAppointmentDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: slot 0 for the nested AppointmentParamsModel and slot 1 for the
        // AppointmentViewModel.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.activityAppointmentButton = (LinearLayout) bindings[4];
        this.activityAppointmentContent = (LinearLayout) bindings[3];
        this.includeAppointmentHeader = (IncludeHeaderBinding) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings: 0x1 is a params model change, 0x2 the view model, 0x4 the header
                // model and 0x8 invalidate-all; assignment drops any other pending bits.
                mDirtyFlags = 0x8L;
        }
        // Invalidating the include as well makes the header rebind fully in the same pass.
        includeAppointmentHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, so a caller waiting for a settled UI
        // waits for both bindings.
        if (includeAppointmentHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        switch (variableId) {
            case 15 : // appointmentViewModel
                // A value of the wrong type throws ClassCastException here instead of returning
                // false.
                setAppointmentViewModel((AppointmentViewModel) variable);
                return true;
            case 38 : // headerBarViewModel
                setHeaderBarViewModel((HeaderBarViewModel) variable);
                return true;
        }
        return false;
    }


    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel headerBarViewModel) {
        // The header model is not registered for observation, so only a call to this setter, not a
        // change inside the model, sets bit 0x4.
        this.mHeaderBarViewModel = headerBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }
    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }
    public void setAppointmentViewModel(@Nullable AppointmentViewModel appointmentViewModel) {
        // The registration is swapped before the field is stored, so slot 1 stops observing the
        // old model and watches the new one; null clears the slot.
        updateRegistration(1, appointmentViewModel);
        this.mAppointmentViewMode = appointmentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    @Nullable
    public AppointmentViewModel getAppointmentViewModel() {
        return mAppointmentViewMode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOneWayAppoin((AppointmentParamsModel) object, fieldId);
            case 1 :
                return onChangeAppointmentV((AppointmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOneWayAppoin(AppointmentParamsModel appointmentParamsModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A params model change sets bit 0x1, which is part of mask 0xb, so the
                        // Button's enabled state is recomputed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAppointmentV(AppointmentViewModel appointmentViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A change in the view model's field 0 sets the same bit as replacing the
                        // model, so the params model reference is read again and re-registered.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean appointmentViewModelAppointmentParamsModelAppointmentNumZero = false;
        java.lang.Integer appointmentViewModelAppointmentParamsModelAppointmentNum = null;
        boolean appointmentViewModelAppointmentParamsModelAppointmentNumZeroViewEnableBoolean0Boolean1 = false;
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        AppointmentViewModel appointmentViewModel = mAppointmentViewMode;
        AppointmentParamsModel appointmentViewModelAppointmentParamsModel = null;

        // 0xb is 0x8 | 0x2 | 0x1, so an invalidate, a new view model or a params change all
        // recompute the button state.
        if ((dirtyFlags & 0xbL) != 0) {



                if (appointmentViewModel != null) {
                    // read appointmentViewModel.appointmentParamsModel
                    appointmentViewModelAppointmentParamsModel = appointmentViewModel.appointmentParamsModel;
                }
                // Registering on every recompute moves the slot 0 observation to whatever params
                // model the view model now holds, and to null when there is none.
                updateRegistration(0, appointmentViewModelAppointmentParamsModel);


                if (appointmentViewModelAppointmentParamsModel != null) {
                    // read appointmentViewModel.appointmentParamsModel.appointmentNum
                    appointmentViewModelAppointmentParamsModelAppointmentNum = appointmentViewModelAppointmentParamsModel.appointmentNum;
                }


                // read appointmentViewModel.appointmentParamsModel.appointmentNum == 0 (a missing value counts as 0)
                appointmentViewModelAppointmentParamsModelAppointmentNumZero = (appointmentViewModelAppointmentParamsModelAppointmentNum == null ? 0 : appointmentViewModelAppointmentParamsModelAppointmentNum.intValue()) == 0;
            // A null view model, params model or appointmentNum counts as 0; for example
            // appointmentNum 3 makes the zero test false and sets bit 0x10, while null sets 0x20.
            // These bits go only into the local snapshot.
            if((dirtyFlags & 0xbL) != 0) {
                if(appointmentViewModelAppointmentParamsModelAppointmentNumZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read appointmentViewModel.appointmentParamsModel.appointmentNum == 0 ? false : true
                appointmentViewModelAppointmentParamsModelAppointmentNumZeroViewEnableBoolean0Boolean1 = ((appointmentViewModelAppointmentParamsModelAppointmentNumZero) ? (false) : (true));
        }
        // 0xc is 0x8 | 0x4, so the header model is passed down only on an invalidate or after
        // setHeaderBarViewModel.
        if ((dirtyFlags & 0xcL) != 0) {

            this.includeAppointmentHeader.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The Button is enabled only when appointmentNum is non-zero; for example 2 enables
            // it, and 0 or a missing value disables it.
            this.mboundView1.setEnabled(appointmentViewModelAppointmentParamsModelAppointmentNumZeroViewEnableBoolean0Boolean1);
        }
        // The include is bound right away at the end of this pass, so header and body show the
        // same state.
        includeAppointmentHeader.executePendingBindings();
    }
    @NonNull
    public static ActivityAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAppointmentDetailBinding>inflate(inflater, R.layout.activity_appointment_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_appointment_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAppointmentDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAppointmentDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's marker tag, such as one inflated from another layout, is
        // rejected with a RuntimeException before any view mapping.
        if (!"layout/activity_appointment_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAppointmentDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
