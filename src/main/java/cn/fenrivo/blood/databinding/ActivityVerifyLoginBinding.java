/*
 * Binds the verify-login screen's views to a user view model, a regex-check view model, a
 * header-bar view model and the activity, in both directions for the phone and code fields.
 * Setters and change callbacks only set bits in the shared mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, reads only the inputs whose
 * bits are set, and writes only the views that depend on them. The included header binding is
 * invalidated, checked for pending work and executed together with this one. Typed text flows back
 * into the view model through two inverse listeners.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.VerifyLoginActivity;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel;

/**
 * Bits in mDirtyFlags: 0x1 verify code, 0x2 phone-checked, 0x4 verify state, 0x8 verify-checked,
 * 0x10 check view model, 0x20 timer text, 0x40 header view model, 0x80 phone, 0x100 user view
 * model, 0x200 activity, 0x400 everything. Higher bits such as 0x800 to 0x40000 are only set on
 * the local copy inside executeBindings to record which branch of a derived value was taken.
 */
public class ActivityVerifyLoginBinding extends ViewDataBinding {

    /**
     * Describes which slots of the bindings array hold included layouts; only the root slot has
     * one, the header.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 8 to match the eight view slots that mapBindings fills in the constructor.
        sIncludes =  new ViewDataBinding.IncludedLayouts(8);
        // The header layout from the root slot 0 is placed in bindings slot 5, which the
        // constructor reads back as mHeaderBinding.
        sIncludes.setIncludes(0,
                new String[] {"include_header"},
                new int[] {5},
                new int[] {R.layout.include_header});
        // Views that have an id but no binding expression are found by id and put in slots 6 and
        // 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_username_lable, 6);
        sViewsWithIds.put(R.id.id_password_lable, 7);
    }
    // views
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final TextView idPasswordLable;
    @NonNull
    public final TextView idUsernameLable;
    @NonNull
    public final EditText loginTel;
    @NonNull
    public final EditText loginVerify;
    /**
     * Child binding for the included header; it gets its view model from this binding and runs its
     * own binding pass inside executeBindings.
     */
    @Nullable
    private final IncludeHeaderBinding mHeaderBinding;
    @NonNull
    private final LinearLayout mRootLayout;
    /**
     * Has no public field; its text, colour, background and clickability all come from the verify
     * state and timer text.
     */
    @NonNull
    private final TextView mVerifyCodeButton;
    // variables
    @Nullable
    private VerifyLoginActivity mActivity;
    /**
     * Created on first need and then reused, so rebinding with a new activity only swaps the
     * target held inside it.
     */
    private OnTextChangedImpl1 mTelTextChangedListener;
    private OnTextChangedImpl mVerifyTextChangedListener;
    @Nullable
    private RegexCheckViewModel mCheckViewModel;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private UserViewModel mViewModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener loginTelAttrChanged = new InverseBindingListener() {
        // Runs when the user edits the phone field and writes the text into
        // viewModel.obsUserPhone; if the view model or that field is null, the typed text is not
        // stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.obsUserPhone.get()
            //         is viewModel.obsUserPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(loginTel);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            UserViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.obsUserPhone != null
            boolean viewModelObsUserPhoneJavaLangObjectNull = false;
            // viewModel.obsUserPhone
            android.databinding.ObservableField<java.lang.String> viewModelObsUserPhone = null;
            if (viewModelJavaLangObjectNull) {

                viewModelObsUserPhone = viewModel.obsUserPhone;

                viewModelObsUserPhoneJavaLangObjectNull = (viewModelObsUserPhone) != (null);
                if (viewModelObsUserPhoneJavaLangObjectNull) {

                    // Setting the field fires onUserPhoneChanged, which marks bit 0x80 and rebinds
                    // the phone text; TextViewBindingAdapter.setText skips text equal to what is
                    // shown, so this does not loop.
                    viewModelObsUserPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip as loginTelAttrChanged, but for the code field and viewModel.obsVerifyCode,
     * which feeds dirty bit 0x1 when it changes.
     */
    private InverseBindingListener loginVerifyAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.obsVerifyCode.get()
            //         is viewModel.obsVerifyCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(loginVerify);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.obsVerifyCode != null
            boolean viewModelObsVerifyCodeJavaLangObjectNull = false;
            // viewModel
            UserViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.obsVerifyCode
            android.databinding.ObservableField<java.lang.String> viewModelObsVerifyCode = null;
            if (viewModelJavaLangObjectNull) {

                viewModelObsVerifyCode = viewModel.obsVerifyCode;

                viewModelObsVerifyCodeJavaLangObjectNull = (viewModelObsVerifyCode) != (null);
                if (viewModelObsVerifyCodeJavaLangObjectNull) {

                    viewModelObsVerifyCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The view must carry the layout tag checked in bind; the 9 passed to super is the number of
     * observed slots, local field ids 0 to 8, used with updateRegistration.
     */
    public ActivityVerifyLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 9);
        // Walks the inflated tree once and returns views and the header binding by slot, so the
        // casts below depend on the slot layout set in the static block.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnLogin = (Button) bindings[4];
        // Clearing the tags drops the markers that mapBindings used to find these views.
        this.btnLogin.setTag(null);
        this.idPasswordLable = (TextView) bindings[7];
        this.idUsernameLable = (TextView) bindings[6];
        this.loginTel = (EditText) bindings[1];
        this.loginTel.setTag(null);
        this.loginVerify = (EditText) bindings[3];
        this.loginVerify.setTag(null);
        this.mHeaderBinding = (IncludeHeaderBinding) bindings[5];
        // Registers the header as a child so it is tied to this binding's lifecycle.
        setContainedBinding(this.mHeaderBinding);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mVerifyCodeButton = (TextView) bindings[2];
        this.mVerifyCodeButton.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Schedules the first full binding pass; without it no view would show its bound values
        // until some variable changed.
        invalidateAll();
    }

    /**
     * Replaces, not ORs, the flags with 0x400, the bit that every branch mask in executeBindings
     * includes, so the next pass recomputes and rewrites everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // The header keeps its own flags, so it has to be invalidated separately.
        mHeaderBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit set or the header still has work; the header is
     * checked outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a layout variable id to its typed setter and returns false for an unknown id; a
     * value of the wrong type for a known id throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (3 == variableId) {
                setActivity((VerifyLoginActivity) variable);
            }
            else if (24 == variableId) {
                setCheckViewModel((RegexCheckViewModel) variable);
            }
            else if (47 == variableId) {
                setHeaderBarViewModel((HeaderBarViewModel) variable);
            }
            else if (115 == variableId) {
                setViewModel((UserViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Unlike the other setters this does not call updateRegistration, so changes inside the
     * activity are never observed; only replacing it sets bit 0x200, which re-attaches the text
     * listeners.
     */
    public void setActivity(@Nullable VerifyLoginActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public VerifyLoginActivity getActivity() {
        return mActivity;
    }
    /**
     * updateRegistration(4, ...) stops observing the previous model in slot 4 and observes the new
     * one, so its later notifications reach onFieldChange case 4.
     */
    public void setCheckViewModel(@Nullable RegexCheckViewModel CheckViewModel) {
        // Must come before the field is assigned so the old object is unregistered even when null
        // is passed.
        updateRegistration(4, CheckViewModel);
        this.mCheckViewModel = CheckViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public RegexCheckViewModel getCheckViewModel() {
        return mCheckViewModel;
    }
    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        updateRegistration(6, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }
    /**
     * Observed in slot 8; replacing it sets 0x100, which rereads both obsVerifyCode and
     * obsUserPhone from the new model.
     */
    public void setViewModel(@Nullable UserViewModel ViewModel) {
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public UserViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called when a registered observable notifies; localFieldId is the slot given to
     * updateRegistration, and returning true means the change mattered and a rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVerifyCodeChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onUserPhoneCheckedChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onVerifyStateChanged((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onVerifyCheckedChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onCheckViewModelChanged((RegexCheckViewModel) object, fieldId);
            case 5 :
                return onTimerTextChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onHeaderBarViewModelChanged((HeaderBarViewModel) object, fieldId);
            case 7 :
                return onUserPhoneChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onViewModelChanged((UserViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Observable fields report a change of their value with id 0; only that id marks the bit, so
     * any other id is ignored here.
     */
    private boolean onVerifyCodeChanged(android.databinding.ObservableField<java.lang.String> obsVerifyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserPhoneCheckedChanged(android.databinding.ObservableBoolean obsIsUserPhoneChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVerifyStateChanged(android.databinding.ObservableInt obsVerifyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onVerifyCheckedChanged(android.databinding.ObservableBoolean obsIsVerifyChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the whole view model only a notification for all properties, id 0, is acted on; a
     * single-property notification returns false and leaves the screen as it is.
     */
    private boolean onCheckViewModelChanged(RegexCheckViewModel CheckViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTimerTextChanged(android.databinding.ObservableField<java.lang.String> obsTimerText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderBarViewModelChanged(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserPhoneChanged(android.databinding.ObservableField<java.lang.String> obsUserPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(UserViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Values for paths whose bits are clear keep their defaults here, but they are only written to
     * views under the same masks, so views keep their earlier values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one step means a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.obsUserPhone.get()
        java.lang.String viewModelObsUserPhoneGet = null;
        // viewModel.obsVerifyCode.get()
        java.lang.String viewModelObsVerifyCodeGet = null;
        // verifyButtonDisabled ? @color/gray_font_color : @color/white
        int verifyButtonTextColor = 0;
        // checkViewModel.obsIsVerifyChecked.get()
        boolean checkViewModelObsIsVerifyCheckedGet = false;
        // activity
        VerifyLoginActivity activity = mActivity;
        // obsVerifyState == 0
        boolean obsVerifyStateNormal = false;
        // viewModel.obsVerifyCode
        android.databinding.ObservableField<java.lang.String> viewModelObsVerifyCode = null;
        // isUserPhoneChecked ? isVerifyChecked : false
        boolean loginEnabled = false;
        // activity::onTextChangedOfVerify
        TextViewBindingAdapter.OnTextChanged activityOnTextChangedOfVerify = null;
        // checkViewModel.obsIsUserPhoneChecked.get()
        boolean checkViewModelObsIsUserPhoneCheckedGet = false;
        // checkViewModel.obsIsUserPhoneChecked
        android.databinding.ObservableBoolean checkViewModelObsIsUserPhoneChecked = null;
        // checkViewModel.obsIsVerifyChecked
        android.databinding.ObservableBoolean checkViewModelObsIsVerifyChecked = null;
        // verifyButtonDisabled ? @drawable/bg_verify_btn_gray : @drawable/bg_verify_btn
        Drawable verifyButtonBackground = null;
        // activity::onTelTextChanged
        TextViewBindingAdapter.OnTextChanged activityOnTelTextChanged = null;
        // obsVerifyState == 2
        boolean obsVerifyStateTiming = false;
        // checkViewModel
        RegexCheckViewModel checkViewModel = mCheckViewModel;
        // obsVerifyState == 1
        boolean obsVerifyStateUnderFlow = false;
        // viewModel.obsTimerText.get()
        java.lang.String viewModelObsTimerTextGet = null;
        // headerBarViewModel
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        // viewModel.obsUserPhone
        android.databinding.ObservableField<java.lang.String> viewModelObsUserPhone = null;
        // obsVerifyState.get()
        int obsVerifyStateGet = 0;
        // viewModel
        UserViewModel viewModel = mViewModel;

        // 0x600 is activity or full refresh; with a null activity both listener locals stay null,
        // yet the text watchers below are still attached with only the inverse listeners.
        if ((dirtyFlags & 0x600L) != 0 && activity != null) {
                // read activity::onTextChangedOfVerify
                OnTextChangedImpl verifyImpl;
                // Reusing the cached listener object keeps the same instance across rebinds;
                // setValue only changes the activity it forwards to.
                if (mVerifyTextChangedListener == null) {
                    verifyImpl = new OnTextChangedImpl();
                    mVerifyTextChangedListener = verifyImpl;
                } else {
                    verifyImpl = mVerifyTextChangedListener;
                }
                // setValue returns null for a null activity, but the guard above already excludes
                // that case here.
                activityOnTextChangedOfVerify = verifyImpl.setValue(activity);
                // read activity::onTelTextChanged
                OnTextChangedImpl1 telImpl;
                if (mTelTextChangedListener == null) {
                    telImpl = new OnTextChangedImpl1();
                    mTelTextChangedListener = telImpl;
                } else {
                    telImpl = mTelTextChangedListener;
                }
                activityOnTelTextChanged = telImpl.setValue(activity);
        }
        // The verify state and timer text are read as static members of UserViewModel, so they are
        // refreshed by their own bits or a full refresh, never by replacing the user view model.
        if ((dirtyFlags & 0x404L) != 0) {

                // read UserViewModel.obsVerifyState
                android.databinding.ObservableInt obsVerifyState = UserViewModel.obsVerifyState;
                // Registers slot 2 so a later set on the state fires onVerifyStateChanged.
                updateRegistration(2, obsVerifyState);

                if (obsVerifyState != null) {
                    obsVerifyStateGet = obsVerifyState.get();
                }

                obsVerifyStateNormal = (obsVerifyStateGet) == (0);
                obsVerifyStateUnderFlow = (obsVerifyStateGet) == (1);
                // Records which branch the disabled value will take: state 1 sets 0x4000, any
                // other state sets 0x2000, and only 0x2000 leads to the timing test below.
                if ((dirtyFlags & 0x404L) != 0) {
                    if (obsVerifyStateUnderFlow) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
        }
        // Mask 0x41a covers the check view model, both check results and a full refresh, since the
        // login button depends on all of them.
        if ((dirtyFlags & 0x41aL) != 0) {

                if (checkViewModel != null) {
                    // read checkViewModel.obsIsUserPhoneChecked
                    checkViewModelObsIsUserPhoneChecked = checkViewModel.obsIsUserPhoneChecked;
                }
                // Passing null when there is no check view model drops the earlier registration in
                // slot 1.
                updateRegistration(1, checkViewModelObsIsUserPhoneChecked);

                if (checkViewModelObsIsUserPhoneChecked != null) {
                    // read checkViewModel.obsIsUserPhoneChecked.get()
                    checkViewModelObsIsUserPhoneCheckedGet = checkViewModelObsIsUserPhoneChecked.get();
                }
                // Branch bits: phone-checked true sets 0x10000, which makes the verify check get
                // read; false sets 0x8000 and the verify check stays false.
                if ((dirtyFlags & 0x41aL) != 0) {
                    if (checkViewModelObsIsUserPhoneCheckedGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
        }
        // Timer text is shown on the verify button and only fetched when it or a full refresh is
        // dirty.
        if ((dirtyFlags & 0x420L) != 0) {

                // read UserViewModel.obsTimerText
                android.databinding.ObservableField<java.lang.String> viewModelObsTimerText = UserViewModel.obsTimerText;
                updateRegistration(5, viewModelObsTimerText);

                if (viewModelObsTimerText != null) {
                    viewModelObsTimerTextGet = viewModelObsTimerText.get();
                }
        }
        // 0x581 is the union of the two inner masks, so neither field is read unless the user view
        // model, one of its two fields, or a full refresh is dirty.
        if ((dirtyFlags & 0x581L) != 0) {
            // The code field is refreshed when the field value, the whole user view model, or
            // everything is dirty.
            if ((dirtyFlags & 0x501L) != 0) {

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
            // Same pattern for the phone number, through slot 7 and bit 0x80.
            if ((dirtyFlags & 0x580L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obsUserPhone
                        viewModelObsUserPhone = viewModel.obsUserPhone;
                    }
                    updateRegistration(7, viewModelObsUserPhone);

                    if (viewModelObsUserPhone != null) {
                        // read viewModel.obsUserPhone.get()
                        viewModelObsUserPhoneGet = viewModelObsUserPhone.get();
                    }
            }
        }
        // the verify check is only read while the phone check passes
        if ((dirtyFlags & 0x10000L) != 0) {

                if (checkViewModel != null) {
                    // read checkViewModel.obsIsVerifyChecked
                    checkViewModelObsIsVerifyChecked = checkViewModel.obsIsVerifyChecked;
                }
                updateRegistration(3, checkViewModelObsIsVerifyChecked);

                if (checkViewModelObsIsVerifyChecked != null) {
                    // read checkViewModel.obsIsVerifyChecked.get()
                    checkViewModelObsIsVerifyCheckedGet = checkViewModelObsIsVerifyChecked.get();
                }
        }
        // Only reached when the state is not 1, because state 1 already decides that the button is
        // disabled.
        if ((dirtyFlags & 0x2000L) != 0) {

                obsVerifyStateTiming = (obsVerifyStateGet) == (2);
        }
        // Worked values: state 0 gives disabled false, white text, normal background, clickable;
        // state 1 gives disabled true, gray text and background, not clickable; state 2 also gives
        // disabled true through the timing test; any other value gives the normal look but no
        // clicks.
        if ((dirtyFlags & 0x404L) != 0) {

                // verifyButtonDisabled
                boolean verifyButtonDisabled = ((obsVerifyStateUnderFlow) ? (true) : (obsVerifyStateTiming));
                // These bits only mark which colour and drawable branch was chosen; nothing after
                // this reads them.
                if ((dirtyFlags & 0x404L) != 0) {
                    if (verifyButtonDisabled) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                }

                // verifyButtonDisabled ? @color/gray_font_color : @color/white
                verifyButtonTextColor = ((verifyButtonDisabled) ? (getColorFromResource(mVerifyCodeButton, R.color.gray_font_color)) : (getColorFromResource(mVerifyCodeButton, R.color.white)));
                // verifyButtonDisabled ? @drawable/bg_verify_btn_gray : @drawable/bg_verify_btn
                verifyButtonBackground = ((verifyButtonDisabled) ? (getDrawableFromResource(mVerifyCodeButton, R.drawable.bg_verify_btn_gray)) : (getDrawableFromResource(mVerifyCodeButton, R.drawable.bg_verify_btn)));
        }
        // Example: phone checked true and code checked false gives false; phone checked false
        // gives false without reading the code check.
        if ((dirtyFlags & 0x41aL) != 0) {

                // isUserPhoneChecked ? isVerifyChecked : false
                loginEnabled = ((checkViewModelObsIsUserPhoneCheckedGet) ? (checkViewModelObsIsVerifyCheckedGet) : (false));
        }
        if ((dirtyFlags & 0x41aL) != 0) {

            // The login button is enabled only when both regex checks on the check view model have
            // passed.
            this.btnLogin.setEnabled(loginEnabled);
        }
        if ((dirtyFlags & 0x580L) != 0) {

            // Pushes the model's phone number into the field; null from the model or a missing
            // model writes a null text.
            TextViewBindingAdapter.setText(this.loginTel, viewModelObsUserPhoneGet);
        }
        // Watchers are only replaced on a full refresh or a new activity, so the forward listener
        // and the inverse listener are set together each time.
        if ((dirtyFlags & 0x600L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.loginTel, (TextViewBindingAdapter
                        .BeforeTextChanged)null, activityOnTelTextChanged
                        , (TextViewBindingAdapter.AfterTextChanged) null
                        , loginTelAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.loginVerify, (TextViewBindingAdapter
                        .BeforeTextChanged)null, activityOnTextChangedOfVerify
                        , (TextViewBindingAdapter.AfterTextChanged) null
                        , loginVerifyAttrChanged);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            // Pushes the stored code into the code field whenever its field or the user view model
            // changes.
            TextViewBindingAdapter.setText(this.loginVerify, viewModelObsVerifyCodeGet);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            // Hands the header view model to the child binding, which marks its own flags and
            // shows it on its next pass.
            this.mHeaderBinding.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            // Clickable only in state 0, so the verify button ignores taps in every other state
            // whatever its look.
            this.mVerifyCodeButton.setClickable(obsVerifyStateNormal);
            ViewBindingAdapter.setBackground(this.mVerifyCodeButton, verifyButtonBackground);
            this.mVerifyCodeButton.setTextColor(verifyButtonTextColor);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            // The verify button's label comes from the timer text, so a countdown only needs to
            // change that one field.
            TextViewBindingAdapter.setText(this.mVerifyCodeButton, viewModelObsTimerTextGet);
        }
        // Runs the header's pending pass right after this one so both parts of the screen update
        // together.
        executeBindingsOn(mHeaderBinding);
    }

    @NonNull
    public static ActivityVerifyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through DataBindingUtil so the view tag is checked and the binding is created by
     * the same path as bind.
     */
    @NonNull
    public static ActivityVerifyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityVerifyLoginBinding>inflate(inflater, R.layout.activity_verify_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVerifyLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and without attaching, then binds the resulting root.
     */
    @NonNull
    public static ActivityVerifyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_verify_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityVerifyLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVerifyLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view is rejected
        // before the constructor can cast slots wrongly.
        if (!"layout/activity_verify_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVerifyLoginBinding(bindingComponent, view);
    }

    /**
     * Forwards code-field edits to the activity's onTextChangedOfVerify; it must only be used
     * after setValue got a non-null activity, as executeBindings ensures.
     */
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged{
        private VerifyLoginActivity value;
        public OnTextChangedImpl setValue(VerifyLoginActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller attach no forward listener at
            // all.
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Calls through to the activity on every text change, for each change the field
            // reports.
            this.value.onTextChangedOfVerify(s, start, before, count);
        }
    }
    /**
     * Same wrapper as OnTextChangedImpl but forwards phone-field edits to the activity's
     * onTelTextChanged.
     */
    public static class OnTextChangedImpl1 implements TextViewBindingAdapter.OnTextChanged{
        private VerifyLoginActivity value;
        public OnTextChangedImpl1 setValue(VerifyLoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onTelTextChanged(s, start, before, count);
        }
    }
}
