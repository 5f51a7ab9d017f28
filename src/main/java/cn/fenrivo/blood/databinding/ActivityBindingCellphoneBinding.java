/*
 * Connects the phone-binding screen's layout to its activity and view models: it holds the
 * layout's six bound views, including the included header binding. It pushes observable state into
 * those views and writes typed text back into the view model. Setters and observable callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, then recomputes only the values whose bits are set, so every state change passes through
 * the flag word before it reaches a view. Two inverse listeners and two text-change stubs carry
 * edits in the other direction, from the EditTexts to the view model and the activity.
 */
package cn.fenrivo.blood.databinding;

import android.view.View;

import cn.fenrivo.blood.viewmodel.UserViewModel;

/**
 * Instances come from the static inflate and bind methods; the constructor expects a root view
 * whose layout matches this class, and bind checks this through the root tag.
 */
public class ActivityBindingCellphoneBinding extends android.databinding.ViewDataBinding  {

    /**
     * Describes the included layouts: the root, at index 0, includes include_header, and its
     * binding lands at slot 5 of the six-element bindings array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"include_header"},
            new int[] {5},
            new int[] {cn.fenrivo.blood.R.layout.include_header});
        // No view is looked up by id; all six views are reached by their index in the bindings
        // array produced in the constructor.
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.Nullable
    private final cn.fenrivo.blood.databinding.IncludeHeaderBinding mIncludeHeader;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mContainer;
    @android.support.annotation.NonNull
    private final android.widget.TextView mVerifyButton;
    @android.support.annotation.NonNull
    private final android.widget.EditText mVerifyCode;
    @android.support.annotation.NonNull
    private final android.widget.Button mSubmitButton;
    @android.support.annotation.NonNull
    public final android.widget.EditText bindingCellphone;
    // variables
    private OnTextChangedImpl1 mUserPhoneTextChanged;
    /**
     * Listener stubs created once on the first rebind that has an activity, then reused; each
     * rebind only swaps the activity they forward to.
     */
    private OnTextChangedImpl mVerifyTextChanged;
    /**
     * Plain reference with no observer registration, so only setActivity marks it dirty (flag
     * 0x200).
     */
    @android.support.annotation.Nullable
    private cn.fenrivo.blood.activity.BindingCellPhoneActivity mActivity;
    @android.support.annotation.Nullable
    private cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel mCheckViewModel;
    @android.support.annotation.Nullable
    private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel mHeaderBarViewModel;
    @android.support.annotation.Nullable
    private cn.fenrivo.blood.viewmodel.UserViewModel mViewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mBindingCellphoneTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the phone EditText's text changes: it copies the text into
        // viewModel.obsUserPhone. That set notifies onUserPhoneChanged, so the model and the view
        // stay in step in both directions.
        @Override
        public void onChange() {
            // Inverse of viewModel.obsUserPhone.get()
            //         is viewModel.obsUserPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(bindingCellphone);
            // localize variables for thread safety
            // viewModel
            cn.fenrivo.blood.viewmodel.UserViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.obsUserPhone
            android.databinding.ObservableField<java.lang.String> viewModelObsUserPhone = null;
            // viewModel.obsUserPhone != null
            boolean viewModelObsUserPhoneJavaLangObjectNull = false;



            // mViewModel is read once into a local, so a concurrent setViewModel cannot turn it
            // null between the check and the use.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelObsUserPhone = viewModel.obsUserPhone;

                viewModelObsUserPhoneJavaLangObjectNull = (viewModelObsUserPhone) != (null);
                if (viewModelObsUserPhoneJavaLangObjectNull) {




                    // If the view model or its field is null, the edit is dropped and nothing else
                    // happens.
                    viewModelObsUserPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path as the phone listener, but it moves the verify code EditText's text into
     * viewModel.obsVerifyCode.
     */
    private android.databinding.InverseBindingListener mVerifyCodeTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.obsVerifyCode.get()
            //         is viewModel.obsVerifyCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mVerifyCode);
            // localize variables for thread safety
            // viewModel
            cn.fenrivo.blood.viewmodel.UserViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.obsVerifyCode
            android.databinding.ObservableField<java.lang.String> viewModelObsVerifyCode = null;
            // viewModel.obsVerifyCode != null
            boolean viewModelObsVerifyCodeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelObsVerifyCode = viewModel.obsVerifyCode;

                viewModelObsVerifyCodeJavaLangObjectNull = (viewModelObsVerifyCode) != (null);
                if (viewModelObsVerifyCodeJavaLangObjectNull) {




                    viewModelObsVerifyCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Takes the bound views out of the bindings array by their layout index: 0 container, 1 phone,
     * 2 verify button, 3 verify code, 4 submit, and 5 the header binding.
     */
    public ActivityBindingCellphoneBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 9 reserves local observer slots 0 to 8, the same ids that updateRegistration uses
        // and that onFieldChange switches on.
        super(bindingComponent, root, 9);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bindingCellphone = (android.widget.EditText) bindings[1];
        // Each bound view's tag is cleared once it has been collected, so the tag is left free for
        // other use.
        this.bindingCellphone.setTag(null);
        this.mIncludeHeader = (cn.fenrivo.blood.databinding.IncludeHeaderBinding) bindings[5];
        // Registers the header binding as a child, so it is invalidated, checked for pending work
        // and executed together with this binding.
        setContainedBinding(this.mIncludeHeader);
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mVerifyButton = (android.widget.TextView) bindings[2];
        this.mVerifyButton.setTag(null);
        this.mVerifyCode = (android.widget.EditText) bindings[3];
        this.mVerifyCode.setTag(null);
        this.mSubmitButton = (android.widget.Button) bindings[4];
        this.mSubmitButton.setTag(null);
        setRootTag(root);
        // Forces a first full pass so that every view gets its initial value on the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: flag 10 (0x400) appears in every mask that
                // executeBindings tests directly (0x600, 0x404, 0x41a, 0x420, 0x581, 0x440), so
                // this single bit refreshes every view.
                mDirtyFlags = 0x400L;
        }
        // The included header has its own flags and is not covered by 0x400, so it is invalidated
        // separately.
        mIncludeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters use to write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, even when this binding's own flags are
        // clear.
        if (mIncludeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its setter; the ids 3, 24, 47 and 115 are the ones those setters
     * pass to notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setActivity((cn.fenrivo.blood.activity.BindingCellPhoneActivity) variable);
        }
        else if (24 == variableId) {
            setCheckViewModel((cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel) variable);
        }
        else if (47 == variableId) {
            setHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((cn.fenrivo.blood.viewmodel.UserViewModel) variable);
        }
        else {
            // An unknown id leaves every field unchanged and returns false, so the caller can tell
            // that the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting the activity marks 0x200. In executeBindings, 0x600 then re-targets both text-change
     * stubs and reinstalls the text watchers.
     */
    public void setActivity(@android.support.annotation.Nullable cn.fenrivo.blood.activity.BindingCellPhoneActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public cn.fenrivo.blood.activity.BindingCellPhoneActivity getActivity() {
        return mActivity;
    }
    /**
     * Its observer uses local slot 4, so a change notified for all properties on the check model
     * dirties 0x10 through onCheckViewModelChanged.
     */
    public void setCheckViewModel(@android.support.annotation.Nullable cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel CheckViewModel) {
        // Registration comes before the field assignment; updateRegistration moves the slot-4
        // observer to the new object, so the old check model no longer triggers rebinds.
        updateRegistration(4, CheckViewModel);
        this.mCheckViewModel = CheckViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel getCheckViewModel() {
        return mCheckViewModel;
    }
    public void setHeaderBarViewModel(@android.support.annotation.Nullable cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel) {
        updateRegistration(6, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }
    /**
     * Observed in slot 8; setting it dirties 0x100, which is part of masks 0x501 and 0x580, so
     * both the verify code and the phone text are re-read.
     */
    public void setViewModel(@android.support.annotation.Nullable cn.fenrivo.blood.viewmodel.UserViewModel ViewModel) {
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public cn.fenrivo.blood.viewmodel.UserViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the slot passed to updateRegistration, and each case casts to the type
     * registered in that slot. A slot outside 0 to 8 returns false and causes no rebind.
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
                return onCheckViewModelChanged((cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel) object, fieldId);
            case 5 :
                return onTimerTextChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onHeaderBarViewModelChanged((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) object, fieldId);
            case 7 :
                return onUserPhoneChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onViewModelChanged((cn.fenrivo.blood.viewmodel.UserViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change notified for all properties (BR._all) dirties a flag; any other property id
     * returns false, so no rebind follows for it. The eight handlers below follow the same
     * pattern, each with its own bit.
     */
    private boolean onVerifyCodeChanged(android.databinding.ObservableField<java.lang.String> VerifyCode, int fieldId) {
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserPhoneCheckedChanged(android.databinding.ObservableBoolean userPhoneChecked, int fieldId) {
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVerifyStateChanged(android.databinding.ObservableInt VerifyState, int fieldId) {
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onVerifyCheckedChanged(android.databinding.ObservableBoolean verifyChecked, int fieldId) {
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Shares bit 0x10 with setCheckViewModel, so replacing the model and changing it both lead to
     * the same re-evaluation.
     */
    private boolean onCheckViewModelChanged(cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel CheckViewModel, int fieldId) {
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTimerTextChanged(android.databinding.ObservableField<java.lang.String> TimerText, int fieldId) {
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderBarViewModelChanged(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserPhoneChanged(android.databinding.ObservableField<java.lang.String> UserPhone, int fieldId) {
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(cn.fenrivo.blood.viewmodel.UserViewModel ViewModel, int fieldId) {
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works as a single pass: it snapshots the flags, reads every dirty source into locals, and
     * then writes to the views. Each write is guarded by the same mask as its read, so a view
     * whose inputs did not change is left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared atomically, so a change that arrives during the pass
        // sets fresh bits and schedules the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userPhone = null;
        java.lang.String verifyCode = null;
        boolean verifyCheckedGet = false;
        int verifyButtonTextColor = 0;
        cn.fenrivo.blood.activity.BindingCellPhoneActivity activity = mActivity;
        boolean verifyButtonClickable = false;
        android.databinding.ObservableField<java.lang.String> viewModelObsVerifyCode = null;
        boolean submitEnabled = false;
        android.databinding.adapters.TextViewBindingAdapter.OnTextChanged verifyTextChanged = null;
        boolean userPhoneCheckedGet = false;
        android.databinding.ObservableBoolean userPhoneChecked = null;
        android.databinding.ObservableBoolean verifyChecked = null;
        android.graphics.drawable.Drawable verifyButtonBackground = null;
        android.databinding.adapters.TextViewBindingAdapter.OnTextChanged userPhoneTextChanged = null;
        cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel checkViewModel = mCheckViewModel;
        java.lang.String timerText = null;
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelObsUserPhone = null;
        int verifyState = 0;
        cn.fenrivo.blood.viewmodel.UserViewModel viewModel = mViewModel;

        // 0x600 is activity or invalidate-all. With a null activity the stubs stay null, and the
        // watchers below are reinstalled without a text-changed callback.
        if ((dirtyFlags & 0x600L) != 0 && activity != null) {
            // activity::onTextChangedOfVerify
            if (mVerifyTextChanged == null) {
                mVerifyTextChanged = new OnTextChangedImpl();
            }
            // setValue returns the stub itself here, because a null activity never reaches this
            // line.
            verifyTextChanged = mVerifyTextChanged.setValue(activity);
            // activity::onTextChangedOfUserPhone
            if (mUserPhoneTextChanged == null) {
                mUserPhoneTextChanged = new OnTextChangedImpl1();
            }
            userPhoneTextChanged = mUserPhoneTextChanged.setValue(activity);
        }
        // Reads a static field of UserViewModel, so this block runs whether or not mViewModel is
        // set. Slot 2 observes whichever ObservableInt the static field currently holds.
        if ((dirtyFlags & 0x404L) != 0) {
            // read UserViewModel.obsVerifyState.get()
            android.databinding.ObservableInt viewModelObsVerifyState = UserViewModel.obsVerifyState;
            updateRegistration(2, viewModelObsVerifyState);
            if (viewModelObsVerifyState != null) {
                verifyState = viewModelObsVerifyState.get();
            }
            // read UserViewModel.obsVerifyState.get() == 0
            verifyButtonClickable = (verifyState) == (0);
            // read UserViewModel.obsVerifyState.get() == 1
            boolean verifyButtonDisabled = (verifyState) == (1);
            if ((dirtyFlags & 0x404L) != 0) {
                if (verifyButtonDisabled) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
            }
            // Example: a state of 0 gives a clickable, white, normal-background button; 1 gives a
            // non-clickable gray button; 2 gives a non-clickable button that still uses white text
            // and bg_verify_btn.
            if (verifyButtonDisabled) {
                    verifyButtonTextColor = getColorFromResource(mVerifyButton, cn.fenrivo.blood.R.color.gray_font_color);
            }
            else {
                    verifyButtonTextColor = getColorFromResource(mVerifyButton, cn.fenrivo.blood.R.color.white);
            }
            if (verifyButtonDisabled) {
                    verifyButtonBackground = getDrawableFromResource(mVerifyButton, cn.fenrivo.blood.R.drawable.bg_verify_btn_gray);
            }
            else {
                    verifyButtonBackground = getDrawableFromResource(mVerifyButton, cn.fenrivo.blood.R.drawable.bg_verify_btn);
            }
        }
        // 0x41a joins the check model, obsIsUserPhoneChecked, obsIsVerifyChecked and
        // invalidate-all, because all of them feed submitEnabled.
        if ((dirtyFlags & 0x41aL) != 0) {
            // read checkViewModel.obsIsUserPhoneChecked.get()
            if (checkViewModel != null) {
                userPhoneChecked = checkViewModel.obsIsUserPhoneChecked;
            }
            // Registered even when null, which releases the observer on the previous field once
            // the check model goes away.
            updateRegistration(1, userPhoneChecked);
            if (userPhoneChecked != null) {
                userPhoneCheckedGet = userPhoneChecked.get();
            }
            if ((dirtyFlags & 0x41aL) != 0) {
                // Bit 0x4000 is what allows the verify flag to be read below; when the phone is
                // not valid, the verify flag is never read.
                if (userPhoneCheckedGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // The timer text is also static on UserViewModel and is observed in slot 5; while it is
        // set it replaces the verify button's label.
        if ((dirtyFlags & 0x420L) != 0) {
            // read UserViewModel.obsTimerText.get()
            android.databinding.ObservableField<java.lang.String> viewModelObsTimerText = UserViewModel.obsTimerText;
            updateRegistration(5, viewModelObsTimerText);
            if (viewModelObsTimerText != null) {
                timerText = viewModelObsTimerText.get();
            }
        }
        // The outer mask is the union of the two inner masks below, so changing the view model
        // re-reads both of its fields.
        if ((dirtyFlags & 0x581L) != 0) {

            if ((dirtyFlags & 0x501L) != 0) {
                // read viewModel.obsVerifyCode.get()
                if (viewModel != null) {
                    viewModelObsVerifyCode = viewModel.obsVerifyCode;
                }
                // Registering a null field when the view model is null drops the slot-0 observer
                // on the previous model's field.
                updateRegistration(0, viewModelObsVerifyCode);
                if (viewModelObsVerifyCode != null) {
                    verifyCode = viewModelObsVerifyCode.get();
                }
            }
            if ((dirtyFlags & 0x580L) != 0) {
                // read viewModel.obsUserPhone.get()
                if (viewModel != null) {
                    viewModelObsUserPhone = viewModel.obsUserPhone;
                }
                updateRegistration(7, viewModelObsUserPhone);
                if (viewModelObsUserPhone != null) {
                    userPhone = viewModelObsUserPhone.get();
                }
            }
        }
        // Reached only after the phone check came out true, so obsIsVerifyChecked is read and
        // observed just while the number is valid.
        if ((dirtyFlags & 0x4000L) != 0) {
            // read checkViewModel.obsIsVerifyChecked.get(), only needed while the phone number is valid
            if (checkViewModel != null) {
                verifyChecked = checkViewModel.obsIsVerifyChecked;
            }
            updateRegistration(3, verifyChecked);
            if (verifyChecked != null) {
                verifyCheckedGet = verifyChecked.get();
            }
        }
        // Example: phone checked true and verify true enables submit; phone checked false gives
        // false, whatever the verify flag holds.
        if ((dirtyFlags & 0x41aL) != 0) {
            // read checkViewModel.obsIsUserPhoneChecked.get() ? checkViewModel.obsIsVerifyChecked.get() : false
            if (userPhoneCheckedGet) {
                    submitEnabled = verifyCheckedGet;
            }
            else {
                    submitEnabled = false;
            }
        }
        if ((dirtyFlags & 0x580L) != 0) {
                // The phone text changes when the view model or its field changes, or on a full
                // refresh, but not when only the activity changes.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.bindingCellphone, userPhone);
        }
        if ((dirtyFlags & 0x600L) != 0) {
                // Both watchers carry the inverse listeners even when the activity is null, so
                // typed text still reaches the view model without the activity callbacks.
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bindingCellphone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, userPhoneTextChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)mBindingCellphoneTextAttrChanged);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mVerifyCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, verifyTextChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)mVerifyCodeTextAttrChanged);
        }
        if ((dirtyFlags & 0x440L) != 0) {
                // Passes the header view model on to the included binding, which sets its own
                // flags and rebinds in executeBindingsOn below.
                this.mIncludeHeader.setHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) headerBarViewModel);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            // Background, clickability and text color are set together from the same verifyState
            // snapshot, so the three always agree.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mVerifyButton, verifyButtonBackground);
            this.mVerifyButton.setClickable(verifyButtonClickable);
            this.mVerifyButton.setTextColor(verifyButtonTextColor);
        }
        if ((dirtyFlags & 0x420L) != 0) {
                // Writes to the same verify button as the block above, but only when the timer
                // text or invalidate-all is dirty.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mVerifyButton, timerText);
        }
        if ((dirtyFlags & 0x501L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mVerifyCode, verifyCode);
        }
        if ((dirtyFlags & 0x41aL) != 0) {
                // Submit follows the combined check from above and is rewritten whenever any of
                // its three inputs changes.
                this.mSubmitButton.setEnabled(submitEnabled);
        }
        // Runs the header's pending bindings after this binding's own views are updated.
        executeBindingsOn(mIncludeHeader);
    }

    /**
     * Uses the app-wide default DataBindingComponent.
     */
    @android.support.annotation.NonNull
    public static ActivityBindingCellphoneBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates activity_binding_cellphone into the given parent and creates this
     * binding for the resulting root.
     */
    @android.support.annotation.NonNull
    public static ActivityBindingCellphoneBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityBindingCellphoneBinding>inflate(inflater, cn.fenrivo.blood.R.layout.activity_binding_cellphone, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityBindingCellphoneBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then goes through bind, so the root tag check applies to this
     * path too.
     */
    @android.support.annotation.NonNull
    public static ActivityBindingCellphoneBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_binding_cellphone, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityBindingCellphoneBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry the tag of this layout's first variant; any other view, including one
     * with a null tag, throws a RuntimeException.
     */
    @android.support.annotation.NonNull
    public static ActivityBindingCellphoneBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_binding_cellphone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindingCellphoneBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl1 implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * The activity that phone-text changes are forwarded to; it is replaced on each rebind in
         * which the activity is dirty.
         */
        private cn.fenrivo.blood.activity.BindingCellPhoneActivity value;
        /**
         * Returns null when given a null activity, so no stub is installed that would forward to
         * nothing.
         */
        public OnTextChangedImpl1 setValue(cn.fenrivo.blood.activity.BindingCellPhoneActivity value) {
            this.value = value;
            return value == null ? null: this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // The text-change arguments are passed on unchanged to the activity's handler.
            value.onTextChangedOfUserPhone(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Same shape as OnTextChangedImpl1, but it forwards verify-code changes to
     * onTextChangedOfVerify.
     */
    public static class OnTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private cn.fenrivo.blood.activity.BindingCellPhoneActivity value;
        /**
         * Like the phone stub, it hands back null for a null activity so the watcher gets no
         * callback.
         */
        public OnTextChangedImpl setValue(cn.fenrivo.blood.activity.BindingCellPhoneActivity value) {
            this.value = value;
            return value == null ? null: this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            value.onTextChangedOfVerify(arg0, arg1, arg2, arg3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obsVerifyCode
        flag 1 (0x2L): checkViewModel.obsIsUserPhoneChecked
        flag 2 (0x4L): UserViewModel.obsVerifyState
        flag 3 (0x8L): checkViewModel.obsIsVerifyChecked
        flag 4 (0x10L): checkViewModel
        flag 5 (0x20L): UserViewModel.obsTimerText
        flag 6 (0x40L): headerBarViewModel
        flag 7 (0x80L): viewModel.obsUserPhone
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): activity
        flag 10 (0x400L): null
        flag 11 (0x800L): UserViewModel.obsVerifyState.get() != 1
        flag 12 (0x1000L): UserViewModel.obsVerifyState.get() == 1
        flag 13 (0x2000L): !checkViewModel.obsIsUserPhoneChecked.get()
        flag 14 (0x4000L): checkViewModel.obsIsUserPhoneChecked.get()
        flag 15 (0x8000L): UserViewModel.obsVerifyState.get() != 1
        flag 16 (0x10000L): UserViewModel.obsVerifyState.get() == 1
    flag mapping end*/
}
