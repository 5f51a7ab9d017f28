/*
 * Binds an AppointmentViewModel and a HeaderBarViewModel to the appointment form. Two TextViews
 * show the params model's appointDate and pointName, and three EditTexts show userName, telPhone
 * and remark; the first two EditTexts also show error strings. The view model and six observables
 * read from it are registered at local field ids 0 to 6, and each notification sets its own bit in
 * mDirtyFlags; 0x80 marks a new header view model and 0x200 a full invalidation. executeBindings
 * takes those bits, then re-reads, re-registers and applies only the values whose masks match. The
 * included header binding is invalidated, checked and executed together with this one.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.model.AppointmentParamsModel;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.blood.viewmodel.BindableString;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class AppointmentFormBinding extends ViewDataBinding {
    /**
     * The root, at index 0, includes one include_header layout, whose binding sits at slot 8 of
     * the 14-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {8},
            new int[] {R.layout.include_header});
        // Views in slots 9 to 13 are found by id only and receive no data from this binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.acitivity_appointment_frame, 9);
        sViewsWithIds.put(R.id.activity_appointment_scrollview, 10);
        sViewsWithIds.put(R.id.activity_appoinment_time_data, 11);
        sViewsWithIds.put(R.id.appointment_sexappointment, 12);
        sViewsWithIds.put(R.id.appointment_bloodtype, 13);
    }
    // views
    public final FrameLayout acitivityAppointmentFrame;
    public final TextView activityAppoinmentTimeData;
    public final TextView activityAppointmentData;
    public final TextView activityAppointmentLocation;
    public final ScrollView activityAppointmentScrollview;
    public final RadioGroup appointmentBloodtype;
    public final RadioGroup appointmentSexappointment;
    private final IncludeHeaderBinding includeHeader;
    private final LinearLayout rootLayout;
    private final LinearLayout contentLayout;
    private final LinearLayout contactLayout;
    private final EditText userNameEdit;
    private final EditText telPhoneEdit;
    private final EditText remarkEdit;
    // variables
    private AppointmentViewModel mAppointmentViewModel;
    private HeaderBarViewModel mHeaderBarViewModel;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x200.
     */
    private long mDirtyFlags = -1L;
    public AppointmentFormBinding(DataBindingComponent bindingComponent, View root) {
        // Seven observable slots, matching local field ids 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.acitivityAppointmentFrame = (FrameLayout) bindings[9];
        this.activityAppoinmentTimeData = (TextView) bindings[11];
        this.activityAppointmentData = (TextView) bindings[3];
        this.activityAppointmentData.setTag(null);
        this.activityAppointmentLocation = (TextView) bindings[2];
        this.activityAppointmentLocation.setTag(null);
        this.activityAppointmentScrollview = (ScrollView) bindings[10];
        this.appointmentBloodtype = (RadioGroup) bindings[13];
        this.appointmentSexappointment = (RadioGroup) bindings[12];
        // Slot 8 holds the included layout's binding object, not a plain view, as set up through
        // sIncludes.
        this.includeHeader = (IncludeHeaderBinding) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.contactLayout = (LinearLayout) bindings[4];
        this.contactLayout.setTag(null);
        this.userNameEdit = (EditText) bindings[5];
        this.userNameEdit.setTag(null);
        this.telPhoneEdit = (EditText) bindings[6];
        this.telPhoneEdit.setTag(null);
        this.remarkEdit = (EditText) bindings[7];
        this.remarkEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask in executeBindings, so the next pass refreshes every
                // field; the header binding is invalidated separately just below.
                mDirtyFlags = 0x200L;
        }
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts, because its bindings run at the end of this
        // binding's pass.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 15 and 38 are the only ones accepted; any other id returns false.
        switch(variableId) {
            case 15 :
                setAppointmentViewModel((AppointmentViewModel) variable);
                return true;
            case 38 :
                setHeaderBarViewModel((HeaderBarViewModel) variable);
                return true;
        }
        return false;
    }

    public void setHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel) {
        // There is no updateRegistration here: this binding does not observe the header view
        // model, so it reaches the header again only through another setter call or invalidateAll.
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        super.requestRebind();
    }
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }
    public void setAppointmentViewModel(AppointmentViewModel AppointmentViewModel) {
        // Local field 4 follows the view model itself; the six observables read from it are
        // registered in executeBindings.
        updateRegistration(4, AppointmentViewModel);
        this.mAppointmentViewModel = AppointmentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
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
                return onChangeRemark((BindableString) object, fieldId);
            case 1 :
                return onChangeErrorUserName((BindableString) object, fieldId);
            case 2 :
                return onChangeTelPhone((BindableString) object, fieldId);
            case 3 :
                return onChangeAppointmentParams((AppointmentParamsModel) object, fieldId);
            case 4 :
                return onChangeAppointmentViewModel((AppointmentViewModel) object, fieldId);
            case 5 :
                return onChangeUserName((BindableString) object, fieldId);
            case 6 :
                return onChangeErrorTelPhone((BindableString) object, fieldId);
        }
        return false;
    }
    /**
     * Each BindableString handler reacts only to BR._all and sets one bit: remark 0x1,
     * errorUserName 0x2, telPhone 0x4, userName 0x20, errorTelPhone 0x40.
     */
    private boolean onChangeRemark(BindableString Remark, int fieldId) {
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
    private boolean onChangeErrorUserName(BindableString ErrorUserName, int fieldId) {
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
    private boolean onChangeTelPhone(BindableString TelPhone, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * BR._all sets 0x8, which refreshes both text views. Field id 69 sets 0x100, which is in the
     * 0x318 mask for the location text but not in 0x218, so it leaves the date text as it is.
     */
    private boolean onChangeAppointmentParams(AppointmentParamsModel AppointmentParams, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 69: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 is in every mask that reads from the view model, so a BR._all from it re-reads all
     * six observables.
     */
    private boolean onChangeAppointmentViewModel(AppointmentViewModel appointmentViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUserName(BindableString UserName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeErrorTelPhone(BindableString ErrorTelPhone, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so notifications during this pass set bits
        // for the next one and are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local stays null when its block is skipped, but each setter below uses the same mask
        // as its read, so a value from a skipped read is never written to a view.
        BindableString remarkGet = null;
        BindableString errorUserNameGet = null;
        String appointmentParamsPointName = null;
        BindableString telPhoneGet = null;
        cn.fenrivo.blood.model.AppointmentParamsModel appointmentParams = null;
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        AppointmentViewModel appointmentViewModel = mAppointmentViewModel;
        BindableString userNameGet = null;
        String appointmentViewModelAppointmentParamsAppointDate = null;
        BindableString errorTelPhoneGet = null;

        // 0x37f is every bit except 0x80, so a header-only change skips all view-model reads.
        // Example: only remark notifies, so flags = 0x1. This block and the 0x211 block run, every
        // other read is skipped, and below only remarkEdit is set, followed by the header pass.
        if ((dirtyFlags & 0x37fL) != 0) {

            if ((dirtyFlags & 0x318L) != 0) {

                if (appointmentViewModel != null) {
                    // read appointmentViewModel.appointmentParamsModel
                    appointmentParams = appointmentViewModel.appointmentParamsModel;
                }
                // Registers slot 3 even when the params model is null, which drops the listener on
                // a previous params model.
                updateRegistration(3, appointmentParams);


                if (appointmentParams != null) {
                    // read appointmentViewModel.appointmentParamsModel.pointName
                    appointmentParamsPointName = appointmentParams.getPointName();
                }
                // appointDate is read only under the 0x218 subset, while pointName above is read
                // whenever the 0x318 block runs.
                if ((dirtyFlags & 0x218L) != 0) {

                        if (appointmentParams != null) {
                            // read appointmentViewModel.appointmentParamsModel.appointDate
                            appointmentViewModelAppointmentParamsAppointDate = appointmentParams.getAppointDate();
                        }
                }
            }

            if ((dirtyFlags & 0x211L) != 0) {

                if (appointmentViewModel != null) {
                    // read appointmentViewModel.remark
                    remarkGet = appointmentViewModel.remark;
                }
                // Each observable is re-registered whenever it is read, so its listener follows
                // whichever object the view model holds now.
                updateRegistration(0, remarkGet);
            }

            if ((dirtyFlags & 0x212L) != 0) {

                if (appointmentViewModel != null) {
                    // read appointmentViewModel.errorUserName
                    errorUserNameGet = appointmentViewModel.errorUserName;
                }
                updateRegistration(1, errorUserNameGet);
            }

            if ((dirtyFlags & 0x214L) != 0) {

                if (appointmentViewModel != null) {
                    // read appointmentViewModel.telPhone
                    telPhoneGet = appointmentViewModel.telPhone;
                }
                updateRegistration(2, telPhoneGet);
            }

            if ((dirtyFlags & 0x230L) != 0) {

                if (appointmentViewModel != null) {
                    // read appointmentViewModel.userName
                    userNameGet = appointmentViewModel.userName;
                }
                updateRegistration(5, userNameGet);
            }

            if ((dirtyFlags & 0x250L) != 0) {

                if (appointmentViewModel != null) {
                    // read appointmentViewModel.errorTelPhone
                    errorTelPhoneGet = appointmentViewModel.errorTelPhone;
                }
                updateRegistration(6, errorTelPhoneGet);
            }
        }
        if ((dirtyFlags & 0x218L) != 0) {

            this.activityAppointmentData.setText(appointmentViewModelAppointmentParamsAppointDate);
        }
        if ((dirtyFlags & 0x318L) != 0) {

            this.activityAppointmentLocation.setText(appointmentParamsPointName);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            this.includeHeader.setHeaderBarViewModel(headerBarViewModel);
        }
        // userName and its error both go to userNameEdit through separate adapters; each updates
        // only on its own bit, the view model bit or a full invalidation.
        if ((dirtyFlags & 0x230L) != 0) {

            cn.fenrivo.blood.viewmodel.base.BindAdapter.bindEditText(this.userNameEdit, userNameGet);
        }
        if ((dirtyFlags & 0x212L) != 0) {

            cn.fenrivo.blood.viewmodel.base.BindAdapter.bindEditTextError(this.userNameEdit, errorUserNameGet);
        }
        if ((dirtyFlags & 0x214L) != 0) {

            cn.fenrivo.blood.viewmodel.base.BindAdapter.bindEditText(this.telPhoneEdit, telPhoneGet);
        }
        if ((dirtyFlags & 0x250L) != 0) {

            cn.fenrivo.blood.viewmodel.base.BindAdapter.bindEditTextError(this.telPhoneEdit, errorTelPhoneGet);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            // remark goes through convertBindableToString and a plain setText, not bindEditText.
            this.remarkEdit.setText(BindAdapter.convertBindableToString(remarkGet));
        }
        // Runs after this binding's setters, so a header view model passed above reaches the
        // header views in the same pass.
        includeHeader.executePendingBindings();
    }
    /**
     * The overloads without a component use DataBindingUtil's default; those given a parent
     * inflate through DataBindingUtil, and those without one inflate detached and call bind.
     */
    public static AppointmentFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AppointmentFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AppointmentFormBinding)DataBindingUtil.<AppointmentFormBinding>inflate(inflater, R.layout.activity_appointment_form, root, attachToRoot, bindingComponent);
    }
    public static AppointmentFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AppointmentFormBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_appointment_form, null, false), bindingComponent);
    }
    public static AppointmentFormBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AppointmentFormBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects with a RuntimeException any view whose tag is not the activity_appointment_form
        // root tag, a null tag included.
        if (!"layout/activity_appointment_form_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppointmentFormBinding(bindingComponent, view);
    }
}
