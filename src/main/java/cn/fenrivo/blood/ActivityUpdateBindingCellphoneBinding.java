/*
 * Connects the cellphone-change screen's views to a user view model and an included header
 * binding, and redraws only what changed. Setters and observable callbacks each OR a bit into
 * mDirtyFlags under the object lock, then request a rebind. executeBindings later takes and clears
 * those bits and re-reads only the model fields whose masks match. It re-registers listeners on
 * those fields and pushes the values into the two edit texts, the send button and the header.
 * Seven observable slots, 0 to 6, are tracked. The header binding is invalidated, queried and
 * flushed together with this one.
 */
package cn.fenrivo.blood;

import android.databinding.ViewDataBinding;

/**
 * Binds the cellphone-change layout. Dirty bits: 0x1 verificationCode, 0x2 errorVerificationCode,
 * 0x4 newPhoneNum, 0x8 obsTimerText, 0x10 errorCellPhone, 0x20 the user view model, 0x40 obsVerifyState,
 * 0x80 the header view model, 0x100 everything.
 */
public class ActivityUpdateBindingCellphoneBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Cached click listener, created on the first bind with a non-null user model and later
     * repointed at each new model instead of being rebuilt.
     */
    private  OnClickListenerImpl mAndroidViewViewOnCl;
    static {
        // Eight slots in the bindings array; the root at index 0 includes the header layout, whose
        // binding is stored in slot 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"include_header"},
            new int[] {4},
            new int[] {R.layout.include_header});
        // Views that have ids but no bound expressions, mapped to bindings-array slots 5, 6 and 7
        // so the constructor can fetch them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.update_binding_container, 5);
        sViewsWithIds.put(R.id.activity_register_commit_register, 6);
        sViewsWithIds.put(R.id.suceessText, 7);
    }
    // views
    public final android.widget.EditText activityPhone;
    public final android.widget.Button activityRegisterCommitRegister;
    public final android.widget.Button activityRegisterSendVerify;
    /**
     * Binding of the included header; its dirty state is invalidated, checked and flushed together
     * with this binding's.
     */
    private final cn.fenrivo.blood.databinding.IncludeHeaderBinding mboundView0;
    private final android.widget.LinearLayout mboundView01;
    public final android.widget.TextView suceessText;
    public final android.widget.EditText updateBindingCellphoneVerify;
    public final android.widget.LinearLayout updateBindingContainer;
    // variables
    private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel mHeaderBarViewModel;
    private cn.fenrivo.blood.viewmodel.UserViewModel mUserViewModel;
    // runtime
    private long mDirtyFlags = -1;

    public ActivityUpdateBindingCellphoneBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 7 is the number of observable slots this binding may register, matching local field
        // ids 0 through 6 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 7);
        // Walks the inflated tree once and fills an 8-slot array from the view tags, the include
        // table and the id table; every view field below is read out of it by index.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.activityPhone = (android.widget.EditText) bindings[1];
        // Views that carry bindings have their tag cleared once mapped; the id-only views in slots
        // 5 to 7 are left untouched.
        this.activityPhone.setTag(null);
        this.activityRegisterCommitRegister = (android.widget.Button) bindings[6];
        this.activityRegisterSendVerify = (android.widget.Button) bindings[3];
        this.activityRegisterSendVerify.setTag(null);
        this.mboundView0 = (cn.fenrivo.blood.databinding.IncludeHeaderBinding) bindings[4];
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.suceessText = (android.widget.TextView) bindings[7];
        this.updateBindingCellphoneVerify = (android.widget.EditText) bindings[2];
        this.updateBindingCellphoneVerify.setTag(null);
        this.updateBindingContainer = (android.widget.LinearLayout) bindings[5];
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills every view even before
        // any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the single 0x100 bit already matches every mask in
                // executeBindings, so finer bits would add nothing.
                mDirtyFlags = 0x100L;
        }
        // Forwarded so the header redraws fully too; it is flushed at the end of executeBindings.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the header alone still counts as pending for this binding.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by data-binding variable id; any other id returns false and changes nothing.
        boolean variableSet = true;
        switch (variableId) {
        case 38 :
            setHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) variable);
            break;
        case 90 :
            setUserViewModel((cn.fenrivo.blood.viewmodel.UserViewModel) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    /**
     * The header model is not observed here; raising 0x80 is enough for executeBindings to hand it
     * to the header binding.
     */
    public void setHeaderBarViewModel(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel) {
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        super.requestRebind();
    }
    public cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }
    public void setUserViewModel(cn.fenrivo.blood.viewmodel.UserViewModel UserViewModel) {
        // Registering slot 5 first moves the listener off any previous model and onto the new one.
        // Its notifications then arrive in onFieldChange as local field 5; a null model leaves the
        // slot empty.
        updateRegistration(5, UserViewModel);
        this.mUserViewModel = UserViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }
    public cn.fenrivo.blood.viewmodel.UserViewModel getUserViewModel() {
        return mUserViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the slot number given to updateRegistration back to that observable's dirty bit; an
        // unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeOneWayVerifi((cn.fenrivo.blood.viewmodel.BindableString) object, fieldId);
            case 1 :
                return onChangeOneWayErrorV((cn.fenrivo.blood.viewmodel.BindableString) object, fieldId);
            case 2 :
                return onChangeOneWayNewPho((cn.fenrivo.blood.viewmodel.BindableString) object, fieldId);
            case 3 :
                return onChangeOneWayTimeTe((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeOneWayErrorC((cn.fenrivo.blood.viewmodel.BindableString) object, fieldId);
            case 5 :
                return onChangeUserViewMode((cn.fenrivo.blood.viewmodel.UserViewModel) object, fieldId);
            case 6 :
                return onChangeOneWayIsclic((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOneWayVerifi(cn.fenrivo.blood.viewmodel.BindableString oneWayVerificationCodeUserViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification counts; a notification for a specific property id
            // falls through to false and leaves the flags unchanged.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOneWayErrorV(cn.fenrivo.blood.viewmodel.BindableString oneWayErrorVerificationCodeUserViewModel, int fieldId) {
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
    private boolean onChangeOneWayNewPho(cn.fenrivo.blood.viewmodel.BindableString oneWayNewPhoneNumUserViewModel, int fieldId) {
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
    private boolean onChangeOneWayTimeTe(android.databinding.ObservableField<String> oneWayTimeTextUserViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOneWayErrorC(cn.fenrivo.blood.viewmodel.BindableString oneWayErrorCellPhoneUserViewModel, int fieldId) {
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
    /**
     * The same rule holds for the user model: property-level notifications are ignored, and only a
     * whole-object one re-reads every field through bit 0x20.
     */
    private boolean onChangeUserViewMode(cn.fenrivo.blood.viewmodel.UserViewModel UserViewModel, int fieldId) {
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
    private boolean onChangeOneWayIsclic(android.databinding.ObservableInt oneWayIsclickableUserViewModel, int fieldId) {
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
        synchronized(this) {
            // Takes the flags and clears them under the lock, so a change that arrives while views
            // are being updated sets fresh bits and is drawn on the next pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.fenrivo.blood.viewmodel.BindableString oneWayVerificationCodeUserViewModelGet = null;
        android.view.View.OnClickListener androidViewViewOnClickUserViewModel = null;
        cn.fenrivo.blood.viewmodel.BindableString oneWayErrorVerificationCodeUserViewModelGet = null;
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        cn.fenrivo.blood.viewmodel.BindableString oneWayNewPhoneNumUserViewModelGet = null;
        cn.fenrivo.blood.viewmodel.UserViewModel userViewModel = mUserViewModel;
        android.databinding.ObservableField<String> oneWayTimeTextUserViewModelGet = null;
        cn.fenrivo.blood.viewmodel.BindableString oneWayErrorCellPhoneUserViewModelGet = null;
        android.databinding.ObservableInt oneWayIsclickableUserViewModelGet = null;
        boolean oneWayIsclickableUserViewModelGetBoolean = false;

        // 0x17f is every bit except the header's 0x80, so a header-only change skips all model
        // reads.
        if ((dirtyFlags & 0x17fL) != 0) {


            // Each mask is the field's own bit plus 0x20 (model replaced) and 0x100 (full
            // refresh). Example: when only obsTimerText notifies, the flags are 0x8, so only the
            // 0x128 block matches. The other locals stay null, but their apply blocks use the same
            // masks and are skipped too.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (userViewModel != null) {
                        // read userViewModel.verificationCode
                        oneWayVerificationCodeUserViewModelGet = userViewModel.verificationCode;
                    }
                    // Re-registering slot 0 moves the listener onto whatever object the model now
                    // holds; a null model or field leaves nothing registered in that slot.
                    updateRegistration(0, oneWayVerificationCodeUserViewModelGet);
            }
            if ((dirtyFlags & 0x120L) != 0) {

                    // Only a replaced model or a full refresh rebuilds the listener; with a null
                    // model the local stays null and the button's listener is cleared below.
                    if (userViewModel != null) {
                        // read userViewModel::updateTellPhone
                        androidViewViewOnClickUserViewModel = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(userViewModel));
                    }
            }
            if ((dirtyFlags & 0x122L) != 0) {

                    if (userViewModel != null) {
                        // read userViewModel.errorVerificationCode
                        oneWayErrorVerificationCodeUserViewModelGet = userViewModel.errorVerificationCode;
                    }
                    updateRegistration(1, oneWayErrorVerificationCodeUserViewModelGet);
            }
            if ((dirtyFlags & 0x124L) != 0) {

                    if (userViewModel != null) {
                        // read userViewModel.newPhoneNum
                        oneWayNewPhoneNumUserViewModelGet = userViewModel.newPhoneNum;
                    }
                    updateRegistration(2, oneWayNewPhoneNumUserViewModelGet);
            }
            if ((dirtyFlags & 0x128L) != 0) {

                    if (userViewModel != null) {
                        // read userViewModel.obsTimerText
                        oneWayTimeTextUserViewModelGet = userViewModel.obsTimerText;
                    }
                    updateRegistration(3, oneWayTimeTextUserViewModelGet);
            }
            if ((dirtyFlags & 0x130L) != 0) {

                    if (userViewModel != null) {
                        // read userViewModel.errorCellPhone
                        oneWayErrorCellPhoneUserViewModelGet = userViewModel.errorCellPhone;
                    }
                    updateRegistration(4, oneWayErrorCellPhoneUserViewModelGet);
            }
            // With no model or no obsVerifyState, the flag stays false and the send button is
            // disabled.
            if ((dirtyFlags & 0x160L) != 0) {

                    if (userViewModel != null) {
                        // read userViewModel.obsVerifyState
                        oneWayIsclickableUserViewModelGet = userViewModel.obsVerifyState;
                    }
                    updateRegistration(6, oneWayIsclickableUserViewModelGet);


                    // The button is enabled only when the state equals
                    // VERIFYCODE_BUTTON_ENABLE_TRUE; any other value disables it.
                    if (oneWayIsclickableUserViewModelGet != null) {
                        // read userViewModel.obsVerifyState.get() == VERIFYCODE_BUTTON_ENABLE_TRUE
                        oneWayIsclickableUserViewModelGetBoolean = oneWayIsclickableUserViewModelGet.get() == cn.fenrivo.blood.viewmodel.UserViewModel.VERIFYCODE_BUTTON_ENABLE_TRUE;
                    }
            }
        }
        // Each apply block uses the same mask as its read block, so a view is touched only when
        // its value was re-read in this pass.
        if ((dirtyFlags & 0x124L) != 0) {

            cn.fenrivo.blood.viewmodel.base.BindAdapter.bindEditText(this.activityPhone, oneWayNewPhoneNumUserViewModelGet);
        }
        if ((dirtyFlags & 0x130L) != 0) {

            cn.fenrivo.blood.viewmodel.base.BindAdapter.bindEditTextError(this.activityPhone, oneWayErrorCellPhoneUserViewModelGet);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            this.activityRegisterSendVerify.setOnClickListener(androidViewViewOnClickUserViewModel);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            this.activityRegisterSendVerify.setEnabled(oneWayIsclickableUserViewModelGetBoolean);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            // The button label shows the countdown text from obsTimerText.
            this.activityRegisterSendVerify.setText(oneWayTimeTextUserViewModelGet == null ? "" : oneWayTimeTextUserViewModelGet.get());
        }
        // Runs on the header bit 0x80 or a full refresh; the model is passed on as is, null
        // included.
        if ((dirtyFlags & 0x180L) != 0) {

            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            cn.fenrivo.blood.viewmodel.base.BindAdapter.bindEditText(this.updateBindingCellphoneVerify, oneWayVerificationCodeUserViewModelGet);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            cn.fenrivo.blood.viewmodel.base.BindAdapter.bindEditTextError(this.updateBindingCellphoneVerify, oneWayErrorVerificationCodeUserViewModelGet);
        }
        // Flushes the header after its model was handed over, so one pass brings both bindings up
        // to date.
        mboundView0.executePendingBindings();
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.fenrivo.blood.viewmodel.UserViewModel value;
        /**
         * Repoints the cached listener at a model and returns it. For a null model it returns
         * null, so setOnClickListener removes the listener rather than installing one that would
         * call into null.
         */
        public OnClickListenerImpl setValue(cn.fenrivo.blood.viewmodel.UserViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's updateTellPhone; value is non-null whenever
            // this listener is installed, because setValue returns null otherwise.
            this.value.updateTellPhone(arg0); 
        }
    }

    public static ActivityUpdateBindingCellphoneBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a parent, inflation goes through DataBindingUtil, which creates this binding for the
     * layout.
     */
    public static ActivityUpdateBindingCellphoneBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityUpdateBindingCellphoneBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.fenrivo.blood.R.layout.activity_update_binding_cellphone, root, attachToRoot, bindingComponent);
    }
    public static ActivityUpdateBindingCellphoneBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUpdateBindingCellphoneBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the tag check applies.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_update_binding_cellphone, null, false), bindingComponent);
    }
    public static ActivityUpdateBindingCellphoneBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUpdateBindingCellphoneBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's generated tag; a root without it, such as one from a
        // different layout, throws a RuntimeException.
        if (!"layout/activity_update_binding_cellphone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdateBindingCellphoneBinding(bindingComponent, view);
    }
}
