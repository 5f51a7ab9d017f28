/*
 * Binds a form screen's views to a fragment and three view models: model values are pushed into
 * the views, and edits are pulled back into the models. Setters and observable callbacks only set
 * bits in the shared mDirtyFlags mask and request a rebind. executeBindings later snapshots and
 * clears that mask, re-reads only the sources whose bits are set, and applies the results to the
 * views. Text edits and the checkbox flow back through inverse listeners, while clicks and
 * after-text-changed events reach the fragment through small reusable listener holders. The
 * approve button is enabled only when the name, id card and serial checks and the agreement state
 * are all true.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Built by the static inflate and bind factories at the end, which hand the tagged root view to
 * the constructor; the public constructor can also be called directly with a root view.
 */
public class FragmentQueryBloodSerialBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null, so mapBindings handles no included layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings collects only the views that carry binding tags in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The only view exposed publicly; the other seven views are reachable only from inside this
     * class.
     */
    @NonNull
    public final android.widget.CheckBox agreementReadCheck;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.EditText userNameEdit;
    @NonNull
    private final android.widget.EditText userIdCardEdit;
    @NonNull
    private final android.widget.EditText serialNumberEdit;
    @NonNull
    private final android.widget.Button approveButton;
    @NonNull
    private final android.widget.LinearLayout toggleAgreeLayout;
    @NonNull
    private final android.widget.TextView showFaqText;
    // variables
    @Nullable
    private cn.fenrivo.blood.fragment.QueryBloodSerialApproveFragment mFragment;
    /**
     * Observed through slot 2; its obsIsUserNameChecked and obsIsUserIdcardChecked flags feed the
     * approve-button chain.
     */
    @Nullable
    private cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel mCheckViewModel;
    /**
     * Observed through slot 3; its obsUserModel supplies the name and id card text.
     */
    @Nullable
    private cn.fenrivo.blood.viewmodel.UserViewModel mUserViewModel;
    /**
     * Observed through slot 9; supplies donationSerial text and the isDonationSerialChecked flag.
     */
    @Nullable
    private cn.fenrivo.blood.viewmodel.BloodApproveViewModel mViewModel;
    // one bit per observed field or variable, plus bits for the branches of the enabled expression
    private long mDirtyFlags = 0xffffffffffffffffL;
    // inverse bindings: write view state back into the bound models
    private android.databinding.InverseBindingListener agreementReadCheckandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the checkbox's checked state changes and copies it into
        // fragment.obsAgreeState, doing nothing if the fragment or that field is null. Because
        // slot 6 observes that field, the set can mark bit 0x40, so the approve button's enabled
        // state is recomputed on the next pass.
        @Override
        public void onChange() {
            boolean agreementReadCheckIsChecked = agreementReadCheck.isChecked();
            cn.fenrivo.blood.fragment.QueryBloodSerialApproveFragment fragment = mFragment;
            boolean fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {
                android.databinding.ObservableBoolean fragmentObsAgreeState = fragment.obsAgreeState;
                boolean fragmentObsAgreeStateJavaLangObjectNull = (fragmentObsAgreeState) != (null);
                if (fragmentObsAgreeStateJavaLangObjectNull) {
                    fragmentObsAgreeState.set(agreementReadCheckIsChecked);
                }
            }
        }
    };
    /**
     * Copies the name edit's text into the current UserModel, stopping silently at the first null
     * among the view model, its obsUserModel and the model it holds.
     */
    private android.databinding.InverseBindingListener userNameEdittextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String userNameEditTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(userNameEdit);
            cn.fenrivo.blood.viewmodel.UserViewModel userViewModel = mUserViewModel;
            boolean userViewModelJavaLangObjectNull = (userViewModel) != (null);
            if (userViewModelJavaLangObjectNull) {
                android.databinding.ObservableField<cn.fenrivo.blood.model.UserModel> userViewModelObsUserModel = userViewModel.obsUserModel;
                boolean userViewModelObsUserModelJavaLangObjectNull = (userViewModelObsUserModel) != (null);
                if (userViewModelObsUserModelJavaLangObjectNull) {
                    cn.fenrivo.blood.model.UserModel userViewModelObsUserModelGet = userViewModelObsUserModel.get();
                    boolean userViewModelObsUserModelGetJavaLangObjectNull = (userViewModelObsUserModelGet) != (null);
                    if (userViewModelObsUserModelGetJavaLangObjectNull) {
                        // A plain field assignment, so this write calls no observable setter and
                        // sets no dirty bit by itself, unlike the serial listener's set call.
                        userViewModelObsUserModelGet.userName = userNameEditTextString;
                    }
                }
            }
        }
    };
    /**
     * Same three-level null walk as the name listener, but it writes userIdentityCard.
     */
    private android.databinding.InverseBindingListener userIdCardEdittextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String userIdCardEditTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(userIdCardEdit);
            cn.fenrivo.blood.viewmodel.UserViewModel userViewModel = mUserViewModel;
            boolean userViewModelJavaLangObjectNull = (userViewModel) != (null);
            if (userViewModelJavaLangObjectNull) {
                android.databinding.ObservableField<cn.fenrivo.blood.model.UserModel> userViewModelObsUserModel = userViewModel.obsUserModel;
                boolean userViewModelObsUserModelJavaLangObjectNull = (userViewModelObsUserModel) != (null);
                if (userViewModelObsUserModelJavaLangObjectNull) {
                    cn.fenrivo.blood.model.UserModel userViewModelObsUserModelGet = userViewModelObsUserModel.get();
                    boolean userViewModelObsUserModelGetJavaLangObjectNull = (userViewModelObsUserModelGet) != (null);
                    if (userViewModelObsUserModelGetJavaLangObjectNull) {
                        userViewModelObsUserModelGet.userIdentityCard = userIdCardEditTextString;
                    }
                }
            }
        }
    };
    /**
     * Pushes the serial edit's text into viewModel.donationSerial through set, which can notify
     * slot 0 and mark bit 0x1.
     */
    private android.databinding.InverseBindingListener serialNumberEdittextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String serialNumberEditTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(serialNumberEdit);
            cn.fenrivo.blood.viewmodel.BloodApproveViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                android.databinding.ObservableField<java.lang.String> viewModelDonationSerial = viewModel.donationSerial;
                boolean viewModelDonationSerialJavaLangObjectNull = (viewModelDonationSerial) != (null);
                if (viewModelDonationSerialJavaLangObjectNull) {
                    viewModelDonationSerial.set(serialNumberEditTextString);
                }
            }
        }
    };
    // listeners
    private OnClickListenerImpl2 mApproveClickListener;
    /**
     * Each holder is created once and then re-pointed at the current fragment by setValue on every
     * rebuild, instead of being allocated on each pass.
     */
    private OnClickListenerImpl mShowFaqClickListener;
    private AfterTextChangedImpl mSerialNumberAfterTextChanged;
    private AfterTextChangedImpl2 mUserIdCardAfterTextChanged;
    private AfterTextChangedImpl1 mUserNameAfterTextChanged;
    private OnClickListenerImpl1 mToggleAgreeStateClickListener;

    /**
     * Takes the views out of root, clears their binding tags, then schedules a full first bind.
     */
    public FragmentQueryBloodSerialBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the number of observable slots; it matches cases 0 to 9 in onFieldChange and the
        // slot ids passed to updateRegistration.
        super(bindingComponent, root, 10);
        // Returns an array of 8 views indexed as the layout tagged them: 0 is the scroll view
        // root, 1 to 3 are the edits, 4 is the button, 5 is the layout, 6 is the checkbox and 7 is
        // the FAQ text.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.agreementReadCheck = (android.widget.CheckBox) bindings[6];
        // Each tagged view's tag is cleared once it has been mapped, so the tag no longer sits on
        // the view.
        this.agreementReadCheck.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.userNameEdit = (android.widget.EditText) bindings[1];
        this.userNameEdit.setTag(null);
        this.userIdCardEdit = (android.widget.EditText) bindings[2];
        this.userIdCardEdit.setTag(null);
        this.serialNumberEdit = (android.widget.EditText) bindings[3];
        this.serialNumberEdit.setTag(null);
        this.approveButton = (android.widget.Button) bindings[4];
        this.approveButton.setTag(null);
        this.toggleAgreeLayout = (android.widget.LinearLayout) bindings[5];
        this.toggleAgreeLayout.setTag(null);
        this.showFaqText = (android.widget.TextView) bindings[7];
        this.showFaqText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with bit 0x800 and requests the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x800 is part of every source mask tested in
                // executeBindings (0xc40, 0xed6, 0x928, 0xa01, 0xc00 and 0x800), so this one bit
                // forces everything to be recomputed.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the branch bits that executeBindings adds only to its
            // local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a numeric variable id to the matching typed setter and returns false for any
     * other id. A value of the wrong type fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setFragment((cn.fenrivo.blood.fragment.QueryBloodSerialApproveFragment) variable);
        }
        else if (24 == variableId) {
            setCheckViewModel((cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel) variable);
        }
        else if (112 == variableId) {
            setUserViewModel((cn.fenrivo.blood.viewmodel.UserViewModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((cn.fenrivo.blood.viewmodel.BloodApproveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Not passed to updateRegistration, because the fragment itself is not observed. Bit 0x400
     * falls in masks 0xc00, 0xc40 and 0xed6, so a new fragment rebuilds the listeners, rereads the
     * agreement state and re-evaluates the button.
     */
    public void setFragment(@Nullable cn.fenrivo.blood.fragment.QueryBloodSerialApproveFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.fragment.QueryBloodSerialApproveFragment getFragment() {
        return mFragment;
    }

    /**
     * updateRegistration moves slot 2 to the new object, so changes from the old view model stop
     * marking bits. Bit 0x4 falls only in mask 0xed6.
     */
    public void setCheckViewModel(@Nullable cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel CheckViewModel) {
        updateRegistration(2, CheckViewModel);
        this.mCheckViewModel = CheckViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel getCheckViewModel() {
        return mCheckViewModel;
    }

    /**
     * Re-points slot 3. Bit 0x8 falls in mask 0x928, which refreshes the name and id card text.
     */
    public void setUserViewModel(@Nullable cn.fenrivo.blood.viewmodel.UserViewModel UserViewModel) {
        updateRegistration(3, UserViewModel);
        this.mUserViewModel = UserViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.viewmodel.UserViewModel getUserViewModel() {
        return mUserViewModel;
    }

    /**
     * Re-points slot 9. Bit 0x200 falls in mask 0xa01 (serial text) and 0xed6 (button state).
     */
    public void setViewModel(@Nullable cn.fenrivo.blood.viewmodel.BloodApproveViewModel ViewModel) {
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.viewmodel.BloodApproveViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The localFieldId is the slot number that was given to updateRegistration for the object that
     * changed, so each case casts to the type registered in that slot. The result reports whether
     * a dirty bit was set.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObsDonationSerial((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeObsUserIdCardChecked((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeCheckViewModel((cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel) object, fieldId);
            case 3 :
                return onChangeUserViewModel((cn.fenrivo.blood.viewmodel.UserViewModel) object, fieldId);
            case 4 :
                return onChangeObsSerialChecked((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeUserModel((cn.fenrivo.blood.model.UserModel) object, fieldId);
            case 6 :
                return onChangeObsAgreeState((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeObsUserNameChecked((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeObsUserModel((android.databinding.ObservableField<cn.fenrivo.blood.model.UserModel>) object, fieldId);
            case 9 :
                return onChangeViewModel((cn.fenrivo.blood.viewmodel.BloodApproveViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below marks its bit only for property id 0 and returns false for any other id,
     * leaving the mask unchanged. Slot 0, bit 0x1: the serial text.
     */
    private boolean onChangeObsDonationSerial(android.databinding.ObservableField<java.lang.String> ObsDonationSerial, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2. This observable is registered only while the name check is true, through
     * branch bit 0x20000.
     */
    private boolean onChangeObsUserIdCardChecked(android.databinding.ObservableBoolean ObsUserIdCardChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: the same bit setCheckViewModel sets.
     */
    private boolean onChangeCheckViewModel(cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel CheckViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: the same bit setUserViewModel sets.
     */
    private boolean onChangeUserViewModel(cn.fenrivo.blood.viewmodel.UserViewModel UserViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10. Registered only on the branch where both the name and id card checks are
     * true (bit 0x2000).
     */
    private boolean onChangeObsSerialChecked(android.databinding.ObservableBoolean ObsSerialChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: the UserModel object itself, watched so that a change to it refreshes both
     * edit texts.
     */
    private boolean onChangeUserModel(cn.fenrivo.blood.model.UserModel UserModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: the fragment's agreement flag, which drives the checkbox and the last term
     * of the button condition.
     */
    private boolean onChangeObsAgreeState(android.databinding.ObservableBoolean ObsAgreeState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: the first term of the button condition.
     */
    private boolean onChangeObsUserNameChecked(android.databinding.ObservableBoolean ObsUserNameChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: swapping the UserModel held by obsUserModel.
     */
    private boolean onChangeObsUserModel(android.databinding.ObservableField<cn.fenrivo.blood.model.UserModel> ObsUserModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: the same bit setViewModel sets.
     */
    private boolean onChangeViewModel(cn.fenrivo.blood.viewmodel.BloodApproveViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Recomputes only what the dirty bits call for, then writes the results to the views in one
     * pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        android.databinding.ObservableBoolean obsAgreeState = null;
        java.lang.String userModelUserIdentityCard = null;
        android.databinding.ObservableField<cn.fenrivo.blood.model.UserModel> userViewModelObsUserModel = null;
        cn.fenrivo.blood.fragment.QueryBloodSerialApproveFragment fragment = mFragment;
        cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel checkViewModel = mCheckViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelDonationSerial = null;
        boolean agreeStateGet = false;
        boolean isUserIdCheckedGet = false;
        android.databinding.ObservableBoolean obsUserIdCardChecked = null;
        boolean canCommit = false;
        boolean isUserNameChecked = false;
        android.databinding.ObservableBoolean obsUserNameChecked = null;
        cn.fenrivo.blood.viewmodel.UserViewModel userViewModel = mUserViewModel;
        java.lang.String viewModelDonationSerialGet = null;
        boolean isDonationSerialCheckedGet = false;
        android.databinding.ObservableBoolean obsSerialChecked = null;
        cn.fenrivo.blood.viewmodel.BloodApproveViewModel viewModel = mViewModel;
        boolean isUserIdCheckedGetBooleanIsUserNameCheckedGet = false;
        boolean isDonationSerialCheckedGetBooleanIsUserIdCheckedGet = false;
        java.lang.String userModelUserName = null;
        cn.fenrivo.blood.model.UserModel userModel = null;
        android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged serialNumberAfterTextChanged = null;
        android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged userNameAfterTextChanged = null;
        android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged userIdCardAfterTextChanged = null;
        android.view.View.OnClickListener showFaqClickListener = null;
        android.view.View.OnClickListener toggleAgreeStateClickListener = null;
        android.view.View.OnClickListener approveClickListener = null;

        // Bits 0x800, 0x400 or 0x40 mean the listeners or the agreement state may be stale.
        if ((dirtyFlags & 0xc40L) != 0) {
                if ((dirtyFlags & 0xc00L) != 0 && fragment != null) {
                    // read fragment::afterSerialNumberChanged
                    serialNumberAfterTextChanged = (((mSerialNumberAfterTextChanged == null) ? (mSerialNumberAfterTextChanged = new AfterTextChangedImpl()) : mSerialNumberAfterTextChanged).setValue(fragment));
                    // read fragment::showFaq
                    showFaqClickListener = (((mShowFaqClickListener == null) ? (mShowFaqClickListener = new OnClickListenerImpl()) : mShowFaqClickListener).setValue(fragment));
                    // read fragment::afterUserNameChanged
                    userNameAfterTextChanged = (((mUserNameAfterTextChanged == null) ? (mUserNameAfterTextChanged = new AfterTextChangedImpl1()) : mUserNameAfterTextChanged).setValue(fragment));
                    // read fragment::toggleAgreeState
                    toggleAgreeStateClickListener = (((mToggleAgreeStateClickListener == null) ? (mToggleAgreeStateClickListener = new OnClickListenerImpl1()) : mToggleAgreeStateClickListener).setValue(fragment));
                    // read fragment::approveClick
                    approveClickListener = (((mApproveClickListener == null) ? (mApproveClickListener = new OnClickListenerImpl2()) : mApproveClickListener).setValue(fragment));
                    // read fragment::afterUserIdCardChanged
                    userIdCardAfterTextChanged = (((mUserIdCardAfterTextChanged == null) ? (mUserIdCardAfterTextChanged = new AfterTextChangedImpl2()) : mUserIdCardAfterTextChanged).setValue(fragment));
                }
                if (fragment != null) {
                    // read fragment.obsAgreeState
                    obsAgreeState = fragment.obsAgreeState;
                }
                // Registered even when null, which moves slot 6 off whatever agreement flag it
                // observed before.
                updateRegistration(6, obsAgreeState);

                if (obsAgreeState != null) {
                    // read fragment.obsAgreeState.get()
                    agreeStateGet = obsAgreeState.get();
                }
        }
        // Mask 0xed6 covers every bit that can change the button condition, which is evaluated as
        // a short-circuit chain of branch bits.
        if ((dirtyFlags & 0xed6L) != 0) {
                if (checkViewModel != null) {
                    // read checkViewModel.obsIsUserNameChecked
                    obsUserNameChecked = checkViewModel.obsIsUserNameChecked;
                }
                updateRegistration(7, obsUserNameChecked);

                if (obsUserNameChecked != null) {
                    // read checkViewModel.obsIsUserNameChecked.get()
                    isUserNameChecked = obsUserNameChecked.get();
                }
                // Records which side of the name check was taken: 0x20000 when it is true, 0x10000
                // when it is false. Only the true side later reads and observes the id card check.
                if ((dirtyFlags & 0xed6L) != 0) {
                    if(isUserNameChecked) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
        }
        // Mask 0x928: full refresh, obsUserModel swap (0x100), UserModel change (0x20) or a new
        // user view model (0x8).
        if ((dirtyFlags & 0x928L) != 0) {
                if (userViewModel != null) {
                    // read userViewModel.obsUserModel
                    userViewModelObsUserModel = userViewModel.obsUserModel;
                }
                updateRegistration(8, userViewModelObsUserModel);

                if (userViewModelObsUserModel != null) {
                    // read userViewModel.obsUserModel.get()
                    userModel = userViewModelObsUserModel.get();
                }
                // Slot 5 follows whichever model obsUserModel currently holds, so swapping the
                // model moves the observation with it.
                updateRegistration(5, userModel);

                if (userModel != null) {
                    // read userViewModel.obsUserModel.get().userIdentityCard
                    userModelUserIdentityCard = userModel.userIdentityCard;
                    // read userViewModel.obsUserModel.get().userName
                    userModelUserName = userModel.userName;
                }
        }
        // Mask 0xa01: full refresh, new view model (0x200) or a donationSerial change (0x1).
        if ((dirtyFlags & 0xa01L) != 0) {
                if (viewModel != null) {
                    // read viewModel.donationSerial
                    viewModelDonationSerial = viewModel.donationSerial;
                }
                updateRegistration(0, viewModelDonationSerial);

                if (viewModelDonationSerial != null) {
                    // read viewModel.donationSerial.get()
                    viewModelDonationSerialGet = viewModelDonationSerial.get();
                }
        }
        // Reached only when the name check was true; otherwise isUserIdCheckedGet stays false.
        if ((dirtyFlags & 0x20000L) != 0) {
                if (checkViewModel != null) {
                    // read checkViewModel.obsIsUserIdcardChecked
                    obsUserIdCardChecked = checkViewModel.obsIsUserIdcardChecked;
                }
                updateRegistration(1, obsUserIdCardChecked);

                if (obsUserIdCardChecked != null) {
                    // read checkViewModel.obsIsUserIdcardChecked.get()
                    isUserIdCheckedGet = obsUserIdCardChecked.get();
                }
        }

        // Second link of the chain: name checked and id card checked. Bit 0x2000 marks true and
        // 0x1000 marks false.
        if ((dirtyFlags & 0xed6L) != 0) {
                    // read checkViewModel.obsIsUserNameChecked.get() ? checkViewModel.obsIsUserIdcardChecked.get() : false
                    isUserIdCheckedGetBooleanIsUserNameCheckedGet = ((isUserNameChecked) ? (isUserIdCheckedGet) : (false));
                if ((dirtyFlags & 0xed6L) != 0) {
                    if(isUserIdCheckedGetBooleanIsUserNameCheckedGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
        }
        // The serial check is read only when both earlier checks passed, so it is not observed
        // while either check is false.
        if ((dirtyFlags & 0x2000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isDonationSerialChecked
                    obsSerialChecked = viewModel.isDonationSerialChecked;
                }
                updateRegistration(4, obsSerialChecked);

                if (obsSerialChecked != null) {
                    // read viewModel.isDonationSerialChecked.get()
                    isDonationSerialCheckedGet = obsSerialChecked.get();
                }
        }
        // Third link: adds the serial check. Bit 0x8000 marks true and 0x4000 marks false.
        if ((dirtyFlags & 0xed6L) != 0) {
                    // read (name and id card checked) ? viewModel.isDonationSerialChecked.get() : false
                    isDonationSerialCheckedGetBooleanIsUserIdCheckedGet = ((isUserIdCheckedGetBooleanIsUserNameCheckedGet) ? (isDonationSerialCheckedGet) : (false));
                if ((dirtyFlags & 0xed6L) != 0) {
                    if(isDonationSerialCheckedGetBooleanIsUserIdCheckedGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
        }
        // Rereads the agreement state for the chain, because the 0xc40 block may have been
        // skipped. Example: only bit 0x80 is dirty and the name, id card and serial checks are all
        // true. Then 0xc40 is clear, the chain sets 0x20000, 0x2000 and 0x8000, and without this
        // read agreeStateGet would stay false.
        if ((dirtyFlags & 0x8000L) != 0) {
                if (fragment != null) {
                    // read fragment.obsAgreeState
                    obsAgreeState = fragment.obsAgreeState;
                }
                updateRegistration(6, obsAgreeState);

                if (obsAgreeState != null) {
                    // read fragment.obsAgreeState.get()
                    agreeStateGet = obsAgreeState.get();
                }
        }
        // All four terms must be true. For example, name true, id card true and serial false give
        // false here, whatever the agreement state is.
        if ((dirtyFlags & 0xed6L) != 0) {
                // read (name, id card and serial checked) ? fragment.obsAgreeState.get() : false
                canCommit = ((isDonationSerialCheckedGetBooleanIsUserIdCheckedGet) ? (agreeStateGet) : (false));
        }
        // Pushes the agreement flag into the checkbox when the fragment or the flag changed, or on
        // a full refresh.
        if ((dirtyFlags & 0xc40L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreementReadCheck, agreeStateGet);
        }
        // The inverse listener field never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x800L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreementReadCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, agreementReadCheckandroidCheckedAttrChanged);
        }
        // Both texts come from the same UserModel, and they become null when the model or its view
        // model is absent.
        if ((dirtyFlags & 0x928L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameEdit, userModelUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userIdCardEdit, userModelUserIdentityCard);
        }
        // Each watcher carries both the fragment callback and the inverse listener, so one text
        // change reports to the fragment and also writes back into the model.
        if ((dirtyFlags & 0xc00L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userNameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, userNameAfterTextChanged, userNameEdittextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userIdCardEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, userIdCardAfterTextChanged, userIdCardEdittextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.serialNumberEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, serialNumberAfterTextChanged, serialNumberEdittextAttrChanged);
            this.approveButton.setOnClickListener(approveClickListener);
            this.toggleAgreeLayout.setOnClickListener(toggleAgreeStateClickListener);
            this.showFaqText.setOnClickListener(showFaqClickListener);
        }
        // Sets the serial text from donationSerial, or null when the view model or field is
        // absent.
        if ((dirtyFlags & 0xa01L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.serialNumberEdit, viewModelDonationSerialGet);
        }
        // Applied on every pass that touches the chain, so the button follows the latest value of
        // canCommit.
        if ((dirtyFlags & 0xed6L) != 0) {
            this.approveButton.setEnabled(canCommit);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        /**
         * The fragment that receives the callback. It is replaced on each rebuild, so a reused
         * holder always calls the current fragment.
         */
        private cn.fenrivo.blood.fragment.QueryBloodSerialApproveFragment value;
        /**
         * Returns null for a null fragment, so callers install no listener rather than one that
         * would dereference null.
         */
        public AfterTextChangedImpl setValue(cn.fenrivo.blood.fragment.QueryBloodSerialApproveFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable editable) {
            // Forwards each change in the serial edit to the fragment.
            this.value.afterSerialNumberChanged(editable);
        }
    }
    /**
     * Holder that forwards clicks on the agreement row to fragment.toggleAgreeState.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private cn.fenrivo.blood.fragment.QueryBloodSerialApproveFragment value;
        /**
         * Same contract as the other holders: it returns itself only when given a non-null
         * fragment.
         */
        public OnClickListenerImpl1 setValue(cn.fenrivo.blood.fragment.QueryBloodSerialApproveFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Dereferences value without a check; it is only installed after setValue returned
            // non-null.
            this.value.toggleAgreeState(arg0);
        }
    }
    /**
     * Holder that forwards id card text changes to the fragment.
     */
    public static class AfterTextChangedImpl2 implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private cn.fenrivo.blood.fragment.QueryBloodSerialApproveFragment value;
        public AfterTextChangedImpl2 setValue(cn.fenrivo.blood.fragment.QueryBloodSerialApproveFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable editable) {
            // Receives the Editable itself, so the fragment sees the live text.
            this.value.afterUserIdCardChanged(editable);
        }
    }
    /**
     * Holder that forwards clicks on the FAQ text to fragment.showFaq.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.fenrivo.blood.fragment.QueryBloodSerialApproveFragment value;
        public OnClickListenerImpl setValue(cn.fenrivo.blood.fragment.QueryBloodSerialApproveFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showFaq(arg0);
        }
    }
    /**
     * Holder that forwards approve-button clicks to fragment.approveClick; clicks arrive only
     * while the button is enabled by canCommit.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private cn.fenrivo.blood.fragment.QueryBloodSerialApproveFragment value;
        public OnClickListenerImpl2 setValue(cn.fenrivo.blood.fragment.QueryBloodSerialApproveFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.approveClick(arg0);
        }
    }
    /**
     * Holder that forwards name text changes to the fragment.
     */
    public static class AfterTextChangedImpl1 implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private cn.fenrivo.blood.fragment.QueryBloodSerialApproveFragment value;
        public AfterTextChangedImpl1 setValue(cn.fenrivo.blood.fragment.QueryBloodSerialApproveFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable editable) {
            this.value.afterUserNameChanged(editable);
        }
    }
    /**
     * Uses the default binding component.
     */
    @NonNull
    public static FragmentQueryBloodSerialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQueryBloodSerialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, which builds the binding for this layout
        // resource.
        return (FragmentQueryBloodSerialBinding)DataBindingUtil.<FragmentQueryBloodSerialBinding>inflate(inflater, cn.fenrivo.blood.R.layout.fragment_query_blood_serial, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentQueryBloodSerialBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and uses the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQueryBloodSerialBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then binds the result, so the root tag check in bind
        // applies.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.fragment_query_blood_serial, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentQueryBloodSerialBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQueryBloodSerialBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view fails here with a RuntimeException
        // that includes the tag it found.
        if (!"layout/fragment_query_blood_serial_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Delegates to the constructor, which maps the views and schedules the first bind.
        return new FragmentQueryBloodSerialBinding(bindingComponent, view);
    }
}
