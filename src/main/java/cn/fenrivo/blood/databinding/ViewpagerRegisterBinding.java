/*
 * Binds the viewpager_register layout (a phone field, a verify-code field, a verify button text
 * and a login button) to three variables: a RegLoginActivity, a RegexCheckViewModel and a
 * UserViewModel. Setters and observable callbacks only OR bits into mDirtyFlags under a lock and
 * request a rebind. executeBindings later takes and clears that mask, re-reads just the
 * observables whose bits are set, and pushes the derived values into the views. The phone and code
 * fields are two-way: inverse listeners copy typed text back into the UserViewModel's observables,
 * while OnTextChangedImpl and OnTextChangedImpl1 forward each edit to the activity. Instances come
 * from the inflate and bind factories, and the variables are set after that.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.RegLoginActivity;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel;

public class ViewpagerRegisterBinding extends ViewDataBinding  {

    /**
     * There are no included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id instead of by tag, each keyed to its slot in the array that
     * mapBindings returns.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The two label TextViews take slots 7 and 8, after the tagged views in slots 0 to 6. The
        // constructor stores them but clears no tag on them.
        sViewsWithIds.put(R.id.id_username_lable, 7);
        sViewsWithIds.put(R.id.id_password_lable, 8);
    }
    // views
    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final android.widget.TextView idPasswordLable;
    @NonNull
    public final android.widget.TextView idUsernameLable;
    @NonNull
    public final android.widget.EditText loginTel;
    @NonNull
    public final android.widget.EditText loginVerify;
    /**
     * Root of the layout (slot 0). It is kept only so that its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Verify button text. It shows obsTimerText, and its clickability, text color and background
     * follow obsVerifyState.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Row around the phone field. Its background color follows obsIsFocusOfPhone.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Row around the code field. Its background color follows obsIsFocusOfVerify.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // variables
    @Nullable
    private RegLoginActivity mActivity;
    @Nullable
    private RegexCheckViewModel mCheckViewModel;
    /**
     * Cached forwarder for phone edits. It is created on first need in executeBindings, and on
     * later passes it is pointed at the current activity instead of being replaced.
     */
    private OnTextChangedImpl1 mPhoneOnTextChanged;
    @Nullable
    private UserViewModel mViewModel;
    /**
     * Cached forwarder for code edits, with the same lifecycle as mPhoneOnTextChanged.
     */
    private OnTextChangedImpl mVerifyOnTextChanged;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener loginTelandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when loginTel's text changes and writes the new text into viewModel.obsUserPhone.
        // If the view model or that field is null, the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.obsUserPhone.get()
            //         is viewModel.obsUserPhone.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(loginTel);
            // localize variables for thread safety
            // viewModel.obsUserPhone
            android.databinding.ObservableField<String> viewModelObsUserPhone = null;
            // viewModel.obsUserPhone != null
            boolean viewModelObsUserPhoneJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cn.fenrivo.blood.viewmodel.UserViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelObsUserPhone = viewModel.obsUserPhone;

                viewModelObsUserPhoneJavaLangObjectNull = (viewModelObsUserPhone) != (null);
                if (viewModelObsUserPhoneJavaLangObjectNull) {




                    // When the value differs, ObservableField.set notifies its callbacks. That
                    // reaches onFieldChange case 8 and marks bit 0x100, so the next pass writes
                    // this text back to loginTel.
                    viewModelObsUserPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener loginVerifyandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Mirror of the phone listener for loginVerify. It writes the typed code into
        // viewModel.obsVerifyCode and skips the write when either is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.obsVerifyCode.get()
            //         is viewModel.obsVerifyCode.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(loginVerify);
            // localize variables for thread safety
            // viewModel.obsVerifyCode
            android.databinding.ObservableField<String> viewModelObsVerifyCode = null;
            // viewModel.obsVerifyCode != null
            boolean viewModelObsVerifyCodeJavaLangObjectNull = false;
            // viewModel
            cn.fenrivo.blood.viewmodel.UserViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelObsVerifyCode = viewModel.obsVerifyCode;

                viewModelObsVerifyCodeJavaLangObjectNull = (viewModelObsVerifyCode) != (null);
                if (viewModelObsVerifyCodeJavaLangObjectNull) {




                    // A change here comes back through onFieldChange case 0 as bit 0x1, which
                    // re-reads obsVerifyCode and rewrites loginVerify on the next pass.
                    viewModelObsVerifyCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    // Methods
    public ViewpagerRegisterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the number of observable slots, local ids 0 to 9, that updateRegistration and
        // onFieldChange index into.
        super(bindingComponent, root, 10);
        // 9 is the length of the returned view array: slots 0 to 6 hold views found by binding
        // tag, and slots 7 and 8 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnLogin = (android.widget.Button) bindings[6];
        // Each tagged view has the tag that located it cleared once the view has been captured.
        this.btnLogin.setTag(null);
        this.idPasswordLable = (android.widget.TextView) bindings[8];
        this.idUsernameLable = (android.widget.TextView) bindings[7];
        this.loginTel = (android.widget.EditText) bindings[1];
        this.loginTel.setTag(null);
        this.loginVerify = (android.widget.EditText) bindings[4];
        this.loginVerify.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Records this binding on the root view, so it can be looked up from that view later.
        setRootTag(root);
        // Forces the first pass to set every view. The all-ones starting mask is replaced here by
        // 0x800.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 obsVerifyCode, 0x2 obsIsUserPhoneChecked, 0x4 obsVerifyState, 0x8
     * obsIsFocusOfPhone, 0x10 obsIsVerifyChecked, 0x20 obsIsFocusOfVerify, 0x40 checkViewModel,
     * 0x80 obsTimerText, 0x100 obsUserPhone, 0x200 viewModel, 0x400 activity, and 0x800 for a full
     * refresh, which every mask tested in executeBindings includes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Pending specific bits are dropped because
                // 0x800 already covers every branch.
                mDirtyFlags = 0x800L;
        }
        // Only asks for a rebind; the view updates happen later in executeBindings.
        requestRebind();
    }

    /**
     * True while any bit, including the full-refresh bit 0x800, waits for executeBindings to clear
     * it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id to its typed setter: 3 to the activity, 24 to the check view model,
     * 115 to the user view model. Any other id returns false and changes nothing. A value of the
     * wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setActivity((cn.fenrivo.blood.activity.RegLoginActivity) variable);
        }
        else if (24 == variableId) {
            setCheckViewModel((cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((cn.fenrivo.blood.viewmodel.UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The activity is not registered for change callbacks. Only this setter marks bit 0x400, which
     * makes the next pass re-point both text-change forwarders and reinstall both text watchers.
     */
    public void setActivity(@Nullable RegLoginActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies listeners of this binding that variable 3 changed, then asks for a rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public RegLoginActivity getActivity() {
        return mActivity;
    }
    public void setCheckViewModel(@Nullable RegexCheckViewModel CheckViewModel) {
        // Slot 6 watches the check view model object itself, so its whole-object notifications
        // reach onFieldChange case 6. Registration moves from the previous object to this one.
        updateRegistration(6, CheckViewModel);
        this.mCheckViewModel = CheckViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Bit 0x40 is part of mask 0x852, so the login button's enabled state is recomputed from
        // the new object's checks.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public RegexCheckViewModel getCheckViewModel() {
        return mCheckViewModel;
    }
    public void setViewModel(@Nullable UserViewModel ViewModel) {
        // Slot 9 watches the view model object. Its bit 0x200 re-reads obsVerifyCode,
        // obsIsFocusOfPhone, obsIsFocusOfVerify and obsUserPhone, but not obsVerifyState or
        // obsTimerText, which are read through the class.
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public UserViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called when the observable registered at localFieldId changes. Each case casts to the type
     * registered in that slot and sets that slot's bit. Returning true asks for a rebind; an
     * unknown slot returns false and nothing happens.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObsVerifyCode((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeCheckViewModelObsIsUserPhoneChecked((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelObsVerifyState((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelObsIsFocusOfPhone((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeCheckViewModelObsIsVerifyChecked((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelObsIsFocusOfVerify((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeCheckViewModel((cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel) object, fieldId);
            case 7 :
                return onChangeViewModelObsTimerText((android.databinding.ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelObsUserPhone((android.databinding.ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModel((cn.fenrivo.blood.viewmodel.UserViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value notification an observable field sends on set, dirties the
     * slot. Any other id returns false, so no rebind follows. Every handler below keeps the same
     * rule with its own bit.
     */
    private boolean onChangeViewModelObsVerifyCode(android.databinding.ObservableField<String> ViewModelObsVerifyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckViewModelObsIsUserPhoneChecked(android.databinding.ObservableBoolean CheckViewModelObsIsUserPhoneChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsVerifyState(android.databinding.ObservableInt ViewModelObsVerifyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsIsFocusOfPhone(android.databinding.ObservableBoolean ViewModelObsIsFocusOfPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckViewModelObsIsVerifyChecked(android.databinding.ObservableBoolean CheckViewModelObsIsVerifyChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsIsFocusOfVerify(android.databinding.ObservableBoolean ViewModelObsIsFocusOfVerify, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change on the check view model reuses its setter bit 0x40, so all three
     * inputs of the login button are re-read. Property-specific ids are ignored.
     */
    private boolean onChangeCheckViewModel(RegexCheckViewModel CheckViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsTimerText(android.databinding.ObservableField<String> ViewModelObsTimerText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsUserPhone(android.databinding.ObservableField<String> ViewModelObsUserPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses the same bit 0x200 as setViewModel, so all four fields read from the instance are
     * re-read on the next pass.
     */
    private boolean onChangeViewModel(UserViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two batches. The first reads each observable whose mask matches, re-registers it in
     * its slot, and derives colors and flags, adding branch bits to the local mask. The second
     * writes each view whose mask matches. A view is touched only on a full refresh or when one of
     * its inputs changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means that a change arriving while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mActivity
        cn.fenrivo.blood.activity.RegLoginActivity activity = mActivity;
        // mCheckViewModel
        cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel checkViewModel = mCheckViewModel;
        // mViewModel
        cn.fenrivo.blood.viewmodel.UserViewModel viewModel = mViewModel;
        // Both stay null when the activity is null. The text watchers are then installed with no
        // activity forwarder.
        android.databinding.adapters.TextViewBindingAdapter.OnTextChanged phoneTextChanged = null;
        android.databinding.adapters.TextViewBindingAdapter.OnTextChanged verifyTextChanged = null;
        // viewModel.obsVerifyState.get()
        int viewModelObsVerifyStateGet = 0;
        // viewModelObsVerifyStateGet == 0
        boolean viewModelObsVerifyStateGetInt0 = false;
        // viewModelObsVerifyStateGet == 1
        boolean viewModelObsVerifyStateGetInt1 = false;
        // viewModelObsVerifyStateGet == 2
        boolean viewModelObsVerifyStateGetInt2 = false;
        // viewModelObsVerifyStateGetInt1 ? R.color.gray_font_color : ... (text color of the verify button)
        int mboundView2TextColor = 0;
        // viewModelObsVerifyStateGetInt1 ? R.drawable.bg_verify_btn_gray : ... (background of the verify button)
        android.graphics.drawable.Drawable mboundView2Background = null;
        // checkViewModel.obsIsUserPhoneChecked
        android.databinding.ObservableBoolean checkViewModelObsIsUserPhoneChecked = null;
        // checkViewModel.obsIsUserPhoneChecked.get()
        boolean checkViewModelObsIsUserPhoneCheckedGet = false;
        // checkViewModel.obsIsVerifyChecked
        android.databinding.ObservableBoolean checkViewModelObsIsVerifyChecked = null;
        // checkViewModel.obsIsVerifyChecked.get()
        boolean checkViewModelObsIsVerifyCheckedGet = false;
        // checkViewModelObsIsUserPhoneCheckedGet ? checkViewModelObsIsVerifyCheckedGet : false
        boolean checkViewModelObsIsUserPhoneCheckedGetCheckViewModelObsIsVerifyCheckedGet = false;
        // viewModel.obsTimerText.get()
        java.lang.String viewModelObsTimerTextGet = null;
        // viewModel.obsVerifyCode
        android.databinding.ObservableField<String> viewModelObsVerifyCode = null;
        // viewModel.obsVerifyCode.get()
        java.lang.String viewModelObsVerifyCodeGet = null;
        // viewModel.obsIsFocusOfPhone
        android.databinding.ObservableBoolean viewModelObsIsFocusOfPhone = null;
        // viewModel.obsIsFocusOfPhone.get()
        boolean viewModelObsIsFocusOfPhoneGet = false;
        // viewModelObsIsFocusOfPhoneGet ? R.color.green_bg_color : R.color.font_tint_color
        int viewModelObsIsFocusOfPhoneGetViewColorGetBackgroundTint = 0;
        // viewModel.obsIsFocusOfVerify
        android.databinding.ObservableBoolean viewModelObsIsFocusOfVerify = null;
        // viewModel.obsIsFocusOfVerify.get()
        boolean viewModelObsIsFocusOfVerifyGet = false;
        // viewModelObsIsFocusOfVerifyGet ? R.color.green_bg_color : R.color.font_tint_color
        int viewModelObsIsFocusOfVerifyGetViewColorGetBackgroundTint = 0;
        // viewModel.obsUserPhone
        android.databinding.ObservableField<String> viewModelObsUserPhone = null;
        // viewModel.obsUserPhone.get()
        java.lang.String viewModelObsUserPhoneGet = null;

        // 0xc00 is the full refresh 0x800 or an activity change 0x400. With a null activity the
        // forwarders are left untouched.
        if ((dirtyFlags & 0xc00L) != 0 && activity != null) {
            if (mVerifyOnTextChanged == null) {
                mVerifyOnTextChanged = new OnTextChangedImpl();
            }
            // setValue returns the forwarder itself for a non-null activity, so one cached object
            // is reused across activity changes.
            verifyTextChanged = mVerifyOnTextChanged.setValue(activity);
            if (mPhoneOnTextChanged == null) {
                mPhoneOnTextChanged = new OnTextChangedImpl1();
            }
            phoneTextChanged = mPhoneOnTextChanged.setValue(activity);
        }
        // 0x804 is a full refresh or an obsVerifyState change. The field is read through the
        // UserViewModel class, not the bound instance, so the mask omits the viewModel bit 0x200
        // and the read works even when no view model is set.
        if ((dirtyFlags & 0x804L) != 0) {


                // read viewModel.obsVerifyState
                android.databinding.ObservableInt viewModelObsVerifyState = UserViewModel.obsVerifyState;
            // Re-registering slot 2 keeps onFieldChange case 2 tied to the field just read.
            updateRegistration(2, viewModelObsVerifyState);


            if (viewModelObsVerifyState != null) {
                // read viewModel.obsVerifyState.get()
                viewModelObsVerifyStateGet = viewModelObsVerifyState.get();
            }


                // read viewModelObsVerifyState.get() == 0
                viewModelObsVerifyStateGetInt0 = (((viewModelObsVerifyStateGet) == (0)));
                // read viewModelObsVerifyState.get() == 1
                viewModelObsVerifyStateGetInt1 = (((viewModelObsVerifyStateGet) == (1)));
            // Branch bits: 0x8000 when the state is 1, 0x4000 otherwise. Only 0x4000 is tested
            // later, to decide whether state 2 must be checked.
            if((dirtyFlags & 0x804L) != 0) {
                if(viewModelObsVerifyStateGetInt1) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // 0x852 is a full refresh or a change in checkViewModel (0x40), obsIsUserPhoneChecked
        // (0x2) or obsIsVerifyChecked (0x10). All three feed the login button's enabled state.
        if ((dirtyFlags & 0x852L) != 0) {


            if (checkViewModel != null) {
                // read checkViewModel.obsIsUserPhoneChecked
                checkViewModelObsIsUserPhoneChecked = checkViewModel.obsIsUserPhoneChecked;
            }
            // With a null check view model, slot 1 is registered with null and the phone check
            // reads as false.
            updateRegistration(1, checkViewModelObsIsUserPhoneChecked);


            if (checkViewModelObsIsUserPhoneChecked != null) {
                // read checkViewModel.obsIsUserPhoneChecked.get()
                checkViewModelObsIsUserPhoneCheckedGet = checkViewModelObsIsUserPhoneChecked.get();
            }
            // 0x20000 marks a passed phone check. Only then is obsIsVerifyChecked read further
            // down.
            if((dirtyFlags & 0x852L) != 0) {
                if(checkViewModelObsIsUserPhoneCheckedGet) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // obsTimerText is also read through the class, so its mask is just a full refresh or its
        // own bit 0x80.
        if ((dirtyFlags & 0x880L) != 0) {


                // read viewModel.obsTimerText
                android.databinding.ObservableField<String> viewModelObsTimerText = UserViewModel.obsTimerText;
            updateRegistration(7, viewModelObsTimerText);


            if (viewModelObsTimerText != null) {
                // read viewModel.obsTimerText.get()
                viewModelObsTimerTextGet = viewModelObsTimerText.get();
            }
        }
        // 0xb29 is the union of the four masks below: a full refresh, a view model swap, or a
        // change in obsVerifyCode, obsIsFocusOfPhone, obsIsFocusOfVerify or obsUserPhone.
        if ((dirtyFlags & 0xb29L) != 0) {


            // Each inner mask pairs 0x800 and 0x200 with one field's bit. A new view model
            // re-reads all four fields, while a single field change re-reads only that field.
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obsVerifyCode
                        viewModelObsVerifyCode = viewModel.obsVerifyCode;
                    }
                    updateRegistration(0, viewModelObsVerifyCode);


                    if (viewModelObsVerifyCode != null) {
                        // read viewModel.obsVerifyCode.get()
                        viewModelObsVerifyCodeGet = viewModelObsVerifyCode.get();
                    }
            }
            // A focused phone field gives the row around it green_bg_color, otherwise
            // font_tint_color. Both colors are resolved against mboundView3.
            if ((dirtyFlags & 0xa08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obsIsFocusOfPhone
                        viewModelObsIsFocusOfPhone = viewModel.obsIsFocusOfPhone;
                    }
                    updateRegistration(3, viewModelObsIsFocusOfPhone);


                    if (viewModelObsIsFocusOfPhone != null) {
                        // read viewModel.obsIsFocusOfPhone.get()
                        viewModelObsIsFocusOfPhoneGet = viewModelObsIsFocusOfPhone.get();
                    }


                    if((dirtyFlags & 0xa08L) != 0) {
                        if(viewModelObsIsFocusOfPhoneGet) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }


                    // read viewModelObsIsFocusOfPhoneGet ? R.color.green_bg_color : R.color.font_tint_color
                    viewModelObsIsFocusOfPhoneGetViewColorGetBackgroundTint = ((viewModelObsIsFocusOfPhoneGet) ? (getColorFromResource(mboundView3, R.color.green_bg_color)) : (getColorFromResource(mboundView3, R.color.font_tint_color)));
            }
            // Same rule for the code field's row, resolved against mboundView5.
            if ((dirtyFlags & 0xa20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obsIsFocusOfVerify
                        viewModelObsIsFocusOfVerify = viewModel.obsIsFocusOfVerify;
                    }
                    updateRegistration(5, viewModelObsIsFocusOfVerify);


                    if (viewModelObsIsFocusOfVerify != null) {
                        // read viewModel.obsIsFocusOfVerify.get()
                        viewModelObsIsFocusOfVerifyGet = viewModelObsIsFocusOfVerify.get();
                    }


                    if((dirtyFlags & 0xa20L) != 0) {
                        if(viewModelObsIsFocusOfVerifyGet) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                    // read viewModelObsIsFocusOfVerifyGet ? R.color.green_bg_color : R.color.font_tint_color
                    viewModelObsIsFocusOfVerifyGetViewColorGetBackgroundTint = ((viewModelObsIsFocusOfVerifyGet) ? (getColorFromResource(mboundView5, R.color.green_bg_color)) : (getColorFromResource(mboundView5, R.color.font_tint_color)));
            }
            // 0xb00 is a full refresh, a view model swap or an obsUserPhone change.
            if ((dirtyFlags & 0xb00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obsUserPhone
                        viewModelObsUserPhone = viewModel.obsUserPhone;
                    }
                    updateRegistration(8, viewModelObsUserPhone);


                    if (viewModelObsUserPhone != null) {
                        // read viewModel.obsUserPhone.get()
                        viewModelObsUserPhoneGet = viewModelObsUserPhone.get();
                    }
            }
        }
        // Reached only when obsIsUserPhoneChecked read true on this pass. Otherwise slot 4 keeps
        // its previous registration and the verify check counts as false.
        if ((dirtyFlags & 0x20000L) != 0) {


                if (checkViewModel != null) {
                    // read checkViewModel.obsIsVerifyChecked
                    checkViewModelObsIsVerifyChecked = checkViewModel.obsIsVerifyChecked;
                }
                updateRegistration(4, checkViewModelObsIsVerifyChecked);


                if (checkViewModelObsIsVerifyChecked != null) {
                    // read checkViewModel.obsIsVerifyChecked.get()
                    checkViewModelObsIsVerifyCheckedGet = checkViewModelObsIsVerifyChecked.get();
                }
        }
        // Runs only when the state is not 1. For state 1 the button is already disabled, so the
        // comparison with 2 is skipped and its value stays false.
        if ((dirtyFlags & 0x4000L) != 0) {

                // read viewModelObsVerifyStateGet == 2
                viewModelObsVerifyStateGetInt2 = (((viewModelObsVerifyStateGet) == (2)));
        }
        // batch finished
        if ((dirtyFlags & 0x804L) != 0) {

                // read viewModelObsVerifyStateGetInt1 ? true : viewModelObsVerifyStateGetInt2
                boolean verifyButtonDisabled = ((viewModelObsVerifyStateGetInt1) ? (true) : (viewModelObsVerifyStateGetInt2));
            // The verify button counts as disabled for state 1 or 2. For example, state 1 sets
            // 0x8000 and disables without the comparison to 2. State 2 sets 0x4000, and the
            // comparison then gives true. State 0 or 3 gives white text on bg_verify_btn.
            if((dirtyFlags & 0x804L) != 0) {
                if(verifyButtonDisabled) {
                        dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x400000L;
                }
            }

                // read verifyButtonDisabled ? R.color.gray_font_color : R.color.white
                mboundView2TextColor = ((verifyButtonDisabled) ? (getColorFromResource(mboundView2, R.color.gray_font_color)) : (getColorFromResource(mboundView2, R.color.white)));
                // read verifyButtonDisabled ? R.drawable.bg_verify_btn_gray : R.drawable.bg_verify_btn
                mboundView2Background = ((verifyButtonDisabled) ? (getDrawableFromResource(mboundView2, R.drawable.bg_verify_btn_gray)) : (getDrawableFromResource(mboundView2, R.drawable.bg_verify_btn)));
        }
        // Login is enabled only when both checks pass. A false phone check yields false without
        // the verify check being read.
        if ((dirtyFlags & 0x852L) != 0) {


                // read checkViewModelObsIsUserPhoneCheckedGet ? checkViewModelObsIsVerifyCheckedGet : false
                checkViewModelObsIsUserPhoneCheckedGetCheckViewModelObsIsVerifyCheckedGet = ((checkViewModelObsIsUserPhoneCheckedGet) ? (checkViewModelObsIsVerifyCheckedGet) : (false));
        }
        // batch finished

        if ((dirtyFlags & 0x852L) != 0) {
            this.btnLogin.setEnabled(checkViewModelObsIsUserPhoneCheckedGetCheckViewModelObsIsVerifyCheckedGet);
        }
        if ((dirtyFlags & 0xb00L) != 0) {
            // Pushes the phone observable into the field. With no view model or no field, the
            // value passed is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginTel, viewModelObsUserPhoneGet);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // Installs the watchers only on a full refresh or an activity change. Each one carries
            // the activity forwarder for on-change events and the inverse listener that copies
            // text back into the view model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginTel, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, phoneTextChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginTelandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginVerify, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, verifyTextChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginVerifyandroidTextAttrChanged);
        }
        // Pushes obsVerifyCode into the code field. The mask includes 0x200, so swapping view
        // models refreshes the text.
        if ((dirtyFlags & 0xa01L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginVerify, viewModelObsVerifyCodeGet);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            // Clickable only for state 0. The disabled look covers only states 1 and 2, so any
            // other value shows the enabled look but does not respond to clicks.
            this.mboundView2.setClickable(viewModelObsVerifyStateGetInt0);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, mboundView2Background);
            this.mboundView2.setTextColor(mboundView2TextColor);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            // The timer text replaces the button label whenever obsTimerText changes.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelObsTimerTextGet);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            // The resolved color int becomes a ColorDrawable background for the phone row. The
            // next block does the same for the code row.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, android.databinding.adapters.Converters.convertColorToDrawable(viewModelObsIsFocusOfPhoneGetViewColorGetBackgroundTint));
        }
        if ((dirtyFlags & 0xa20L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, android.databinding.adapters.Converters.convertColorToDrawable(viewModelObsIsFocusOfVerifyGetViewColorGetBackgroundTint));
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * Activity that receives code edits. It is set through setValue and is non-null whenever
         * this object is installed as a watcher.
         */
        private RegLoginActivity value;
        public OnTextChangedImpl setValue(RegLoginActivity value) {
            this.value = value;
            // Returns null for a null activity, so the watcher is installed with no on-change
            // callback. Otherwise it returns this, so the cached instance can be reused.
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Forwards every edit in the code field to the activity with the TextWatcher arguments
            // unchanged.
            this.value.onTextChangedOfVerify(s, start, before, count);
        }
    }
    /**
     * Same pattern as OnTextChangedImpl, but for the phone field.
     */
    public static class OnTextChangedImpl1 implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private RegLoginActivity value;
        public OnTextChangedImpl1 setValue(RegLoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Forwards every phone edit to the activity's phone handler.
            this.value.onTextChangedOfUserPhone(s, start, before, count);
        }
    }
    // Methods
    @NonNull
    public static ViewpagerRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewpagerRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaching it to root, and returns its
        // binding, which is cast to this class.
        return (ViewpagerRegisterBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.fenrivo.blood.R.layout.viewpager_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewpagerRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewpagerRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds the view, so no parent's layout params are
        // applied to the root.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.viewpager_register, null, false), bindingComponent);
    }
    @NonNull
    public static ViewpagerRegisterBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewpagerRegisterBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, for example a view inflated
        // from another layout. The RuntimeException names the tag that was found.
        if (!"layout/viewpager_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the child views, clears their tags and schedules a full refresh.
        return new ViewpagerRegisterBinding(bindingComponent, view);
    }
}
