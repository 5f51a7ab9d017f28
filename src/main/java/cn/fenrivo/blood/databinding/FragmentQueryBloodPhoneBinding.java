/*
 * Binds a form layout with name, ID card, phone and verification code inputs, an agreement
 * checkbox, a verify button and an approve button to a fragment and two view models, and routes
 * clicks and text edits back to the fragment. Setters and observable callbacks OR bits into the
 * shared mDirtyFlags mask and request a rebind. executeBindings then takes and clears that mask
 * under the lock and recomputes only the expressions whose bits are set. Four inverse listeners
 * copy edited text and the checkbox state back into the model objects. The approve button is
 * enabled only when four check flags and the agreement flag are all true, and each later flag is
 * read only when the earlier ones passed.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.fragment.QueryBloodPhoneApproveFragment;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.viewmodel.BloodApproveViewModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel;

/**
 * Holds ten views, four bound variables and lazily built listener objects. The slot count 14
 * passed to super matches local field ids 0 to 13, which updateRegistration and onFieldChange
 * share.
 */
public class FragmentQueryBloodPhoneBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both are null, so mapBindings locates views through their binding tags alone, with no
     * included layouts and no extra id table.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The checkbox is the only view exposed publicly; every other view is reachable only through
     * the binding's own logic.
     */
    @NonNull
    public final android.widget.CheckBox agreementReadCheck;
    @NonNull
    private final android.widget.ScrollView rootScroll;
    @NonNull
    private final android.widget.EditText userNameEdit;
    @NonNull
    private final android.widget.EditText userIdCardEdit;
    @NonNull
    private final android.widget.EditText userPhoneEdit;
    @NonNull
    private final android.widget.EditText verifyCodeEdit;
    @NonNull
    private final android.widget.TextView verifyButton;
    @NonNull
    private final android.widget.Button approveButton;
    @NonNull
    private final android.widget.LinearLayout agreementLayout;
    @NonNull
    private final android.widget.TextView faqText;
    // variables
    @Nullable
    private QueryBloodPhoneApproveFragment mFragment;
    /**
     * Supplies the four name, ID card, phone and verify flags that form the approve-button chain
     * in executeBindings.
     */
    @Nullable
    private RegexCheckViewModel mCheckViewModel;
    /**
     * Source of the verification code, phone and UserModel texts, and the target the inverse text
     * listeners write into.
     */
    @Nullable
    private UserViewModel mUserViewModel;
    /**
     * Stored and returned by the getter; executeBindings never reads it.
     */
    @Nullable
    private BloodApproveViewModel mViewModel;
    // listeners
    private FragmentQueryBloodPhoneBinding.AfterTextChangedImpl2 mVerifyCodeWatcher;
    /**
     * Each listener object below is created on the first bind that has a non-null fragment, then
     * reused and re-pointed at the current fragment through setValue.
     */
    private FragmentQueryBloodPhoneBinding.AfterTextChangedImpl mUserPhoneWatcher;
    private FragmentQueryBloodPhoneBinding.AfterTextChangedImpl3 mUserIdCardWatcher;
    private FragmentQueryBloodPhoneBinding.OnClickListenerImpl3 mApproveListener;
    private FragmentQueryBloodPhoneBinding.AfterTextChangedImpl1 mUserNameWatcher;
    private FragmentQueryBloodPhoneBinding.OnClickListenerImpl mVerifyBtnClickListener;
    private FragmentQueryBloodPhoneBinding.OnClickListenerImpl2 mToggleAgreeListener;
    private FragmentQueryBloodPhoneBinding.OnClickListenerImpl1 mShowFaqListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener agreementReadCheckListener = new android.databinding.InverseBindingListener() {
        // Fires when the checkbox changes and copies its checked state into
        // fragment.obsAgreeState. That set notifies slot 10, which ORs in 0x400 and reruns the
        // approve-enabled chain and the checkbox assignment on the next bind.
        @Override
        public void onChange() {
            // Inverse of fragment.obsAgreeState
            boolean agreementReadCheckandroidCheckedAttrChanged = agreementReadCheck.isChecked();
            // fragment
            QueryBloodPhoneApproveFragment fragment = mFragment;
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;
            // fragment.obsAgreeState
            android.databinding.ObservableBoolean fragmentObsAgreeState = null;
            // fragment.obsAgreeState != null
            boolean fragmentObsAgreeStateJavaLangObjectNull = false;

            // Each step checks for null, so an unset fragment or a missing observable silently
            // drops the change instead of throwing.
            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {
                fragmentObsAgreeState = fragment.obsAgreeState;

                fragmentObsAgreeStateJavaLangObjectNull = (fragmentObsAgreeState) != (null);
                if (fragmentObsAgreeStateJavaLangObjectNull) {
                    fragmentObsAgreeState.set(((boolean) (agreementReadCheckandroidCheckedAttrChanged)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener userNameTextListener = new android.databinding.InverseBindingListener() {
        // Copies the name box text into the userName field of the UserModel held by obsUserModel.
        // A plain field assignment raises no change notification, so this path does not rewrite
        // the text box.
        @Override
        public void onChange() {
            // Inverse of userViewModel.obsUserModel.userName
            String userNameEdittextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(userNameEdit);
            // userViewModel
            UserViewModel userViewModel = mUserViewModel;
            // userViewModel != null
            boolean userViewModelJavaLangObjectNull = false;
            // userViewModel.obsUserModel
            android.databinding.ObservableField<UserModel> userViewModelObsUserModel = null;
            // userViewModel.obsUserModel != null
            boolean userViewModelObsUserModelJavaLangObjectNull = false;
            // userViewModel.obsUserModel.get()
            UserModel userViewModelObsUserModel1 = null;

            userViewModelJavaLangObjectNull = (userViewModel) != (null);
            if (userViewModelJavaLangObjectNull) {
                userViewModelObsUserModel = userViewModel.obsUserModel;

                userViewModelObsUserModelJavaLangObjectNull = (userViewModelObsUserModel) != (null);
                if (userViewModelObsUserModelJavaLangObjectNull) {
                    userViewModelObsUserModel1 = userViewModelObsUserModel.get();

                    // The same boolean is reused here to hold the null check of the UserModel
                    // returned by get().
                    userViewModelObsUserModelJavaLangObjectNull = (userViewModelObsUserModel1) != (null);
                    if (userViewModelObsUserModelJavaLangObjectNull) {
                        userViewModelObsUserModel1.userName = ((String) (userNameEdittextString));
                    }
                }
            }
        }
    };
    private android.databinding.InverseBindingListener userIdCardTextListener = new android.databinding.InverseBindingListener() {
        // Works like the name listener, but writes the ID card box text into userIdentityCard,
        // again as a plain field assignment with no notification.
        @Override
        public void onChange() {
            // Inverse of userViewModel.obsUserModel.userIdentityCard
            String userIdCardEdittextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(userIdCardEdit);
            // userViewModel
            UserViewModel userViewModel = mUserViewModel;
            // userViewModel != null
            boolean userViewModelJavaLangObjectNull = false;
            // userViewModel.obsUserModel
            android.databinding.ObservableField<UserModel> userViewModelObsUserModel = null;
            // userViewModel.obsUserModel != null
            boolean userViewModelObsUserModelJavaLangObjectNull = false;
            // userViewModel.obsUserModel.get()
            UserModel userViewModelObsUserModel1 = null;

            userViewModelJavaLangObjectNull = (userViewModel) != (null);
            if (userViewModelJavaLangObjectNull) {
                userViewModelObsUserModel = userViewModel.obsUserModel;

                userViewModelObsUserModelJavaLangObjectNull = (userViewModelObsUserModel) != (null);
                if (userViewModelObsUserModelJavaLangObjectNull) {
                    userViewModelObsUserModel1 = userViewModelObsUserModel.get();

                    userViewModelObsUserModelJavaLangObjectNull = (userViewModelObsUserModel1) != (null);
                    if (userViewModelObsUserModelJavaLangObjectNull) {
                        userViewModelObsUserModel1.userIdentityCard = ((String) (userIdCardEdittextString));
                    }
                }
            }
        }
    };
    private android.databinding.InverseBindingListener userPhoneTextListener = new android.databinding.InverseBindingListener() {
        // Unlike the name and ID card listeners, this one calls set on an ObservableField. That
        // notifies slot 3, marks 0x8 dirty, and the next bind assigns userPhoneEdit from the
        // observable again.
        @Override
        public void onChange() {
            // Inverse of userViewModel.obsUserPhone
            String userPhoneEdittextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(userPhoneEdit);
            // userViewModel
            UserViewModel userViewModel = mUserViewModel;
            // userViewModel != null
            boolean userViewModelJavaLangObjectNull = false;
            // userViewModel.obsUserPhone
            android.databinding.ObservableField<String> userViewModelObsUserPhone = null;
            // userViewModel.obsUserPhone != null
            boolean userViewModelObsUserPhoneJavaLangObjectNull = false;

            userViewModelJavaLangObjectNull = (userViewModel) != (null);
            if (userViewModelJavaLangObjectNull) {
                userViewModelObsUserPhone = userViewModel.obsUserPhone;

                userViewModelObsUserPhoneJavaLangObjectNull = (userViewModelObsUserPhone) != (null);
                if (userViewModelObsUserPhoneJavaLangObjectNull) {
                    userViewModelObsUserPhone.set(((String) (userPhoneEdittextString)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener verifyCodeTextListener = new android.databinding.InverseBindingListener() {
        // Calls set on obsVerifyCode, which notifies slot 1 and marks 0x2 dirty, so the
        // verification code box is reassigned from the observable on the next bind.
        @Override
        public void onChange() {
            // Inverse of userViewModel.obsVerifyCode
            String verifyCodeEdittextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(verifyCodeEdit);
            // userViewModel
            UserViewModel userViewModel = mUserViewModel;
            // userViewModel != null
            boolean userViewModelJavaLangObjectNull = false;
            // userViewModel.obsVerifyCode
            android.databinding.ObservableField<String> userViewModelObsVerifyCode = null;
            // userViewModel.obsVerifyCode != null
            boolean userViewModelObsVerifyCodeJavaLangObjectNull = false;

            userViewModelJavaLangObjectNull = (userViewModel) != (null);
            if (userViewModelJavaLangObjectNull) {
                userViewModelObsVerifyCode = userViewModel.obsVerifyCode;

                userViewModelObsVerifyCodeJavaLangObjectNull = (userViewModelObsVerifyCode) != (null);
                if (userViewModelObsVerifyCodeJavaLangObjectNull) {
                    userViewModelObsVerifyCode.set(((String) (verifyCodeEdittextString)));
                }
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects the ten views in the order of their binding tags, index 0 being the
     * root ScrollView and index 9 the FAQ text, and each cast below depends on that order.
     */
    public FragmentQueryBloodPhoneBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 14);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.agreementReadCheck = (android.widget.CheckBox) bindings[8];
        // Tags are cleared after lookup because they were needed only to find the views.
        this.agreementReadCheck.setTag(null);
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.userNameEdit = (android.widget.EditText) bindings[1];
        this.userNameEdit.setTag(null);
        this.userIdCardEdit = (android.widget.EditText) bindings[2];
        this.userIdCardEdit.setTag(null);
        this.userPhoneEdit = (android.widget.EditText) bindings[3];
        this.userPhoneEdit.setTag(null);
        this.verifyCodeEdit = (android.widget.EditText) bindings[4];
        this.verifyCodeEdit.setTag(null);
        this.verifyButton = (android.widget.TextView) bindings[5];
        this.verifyButton.setTag(null);
        this.approveButton = (android.widget.Button) bindings[6];
        this.approveButton.setTag(null);
        this.agreementLayout = (android.widget.LinearLayout) bindings[7];
        this.agreementLayout.setTag(null);
        this.faqText = (android.widget.TextView) bindings[9];
        this.faqText.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Replaces the initial all-ones mask with the single full-refresh bit and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // Schedules executeBindings rather than running it here.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setFragment((QueryBloodPhoneApproveFragment) variable);
        }
        else if (24 == variableId) {
            setCheckViewModel((RegexCheckViewModel) variable);
        }
        else if (112 == variableId) {
            setUserViewModel((UserViewModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((BloodApproveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable QueryBloodPhoneApproveFragment Fragment) {
        // The fragment itself is not registered as an observable; only its obsAgreeState is,
        // inside executeBindings. Bit 0x4000 falls in masks 0xc400, 0xc000 and 0xcc74, so the
        // checkbox, all listeners and the approve state are recomputed.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Nullable
    public QueryBloodPhoneApproveFragment getFragment() {
        return mFragment;
    }

    public void setCheckViewModel(@Nullable RegexCheckViewModel checkViewModel) {
        // Moves observable slot 6 to the new object, so later changes it reports reach
        // onChangeCheckViewModel. Bit 0x40 appears only in mask 0xcc74, so only the approve chain
        // reruns.
        updateRegistration(6, checkViewModel);
        this.mCheckViewModel = checkViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public RegexCheckViewModel getCheckViewModel() {
        return mCheckViewModel;
    }

    public void setUserViewModel(@Nullable UserViewModel userViewModel) {
        // Moves slot 8 to the new object. Bit 0x100 appears in masks 0x8102, 0x8108 and 0x9300, so
        // the verification code, phone, name and ID card boxes are all refreshed.
        updateRegistration(8, userViewModel);
        this.mUserViewModel = userViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Nullable
    public UserViewModel getUserViewModel() {
        return mUserViewModel;
    }

    public void setViewModel(@Nullable BloodApproveViewModel viewModel) {
        this.mViewModel = viewModel;
    }
    @Nullable
    public BloodApproveViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVerifyState((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVerifyCode((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeIsUserPhoneChecked((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeUserPhone((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeIsVerifyChecked((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeIsUserIdcardChecked((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeCheckViewModel((RegexCheckViewModel) object, fieldId);
            case 7 :
                return onChangeTimerText((android.databinding.ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeUserViewModel((UserViewModel) object, fieldId);
            case 9 :
                return onChangeUserModel((UserModel) object, fieldId);
            case 10 :
                return onChangeAgreeState((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeIsUserNameChecked((android.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeObsUserModel((android.databinding.ObservableField<UserModel>) object, fieldId);
            case 13 :
                return onChangeViewModel((BloodApproveViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the whole-value change an observable field reports
     * from set. It ORs in its slot's bit and returns true so the base class schedules a rebind.
     * Any other field id is ignored.
     */
    private boolean onChangeVerifyState(android.databinding.ObservableInt ObsVerifyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyCode(android.databinding.ObservableField<String> ObsVerifyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsUserPhoneChecked(android.databinding.ObservableBoolean ObsIsUserPhoneChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserPhone(android.databinding.ObservableField<String> ObsUserPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsVerifyChecked(android.databinding.ObservableBoolean ObsIsVerifyChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsUserIdcardChecked(android.databinding.ObservableBoolean ObsIsUserIdcardChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckViewModel(RegexCheckViewModel CheckViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimerText(android.databinding.ObservableField<String> ObsTimerText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserViewModel(UserViewModel UserViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserModel(UserModel UserModel, int fieldId) {
        // The UserModel sits in slot 9, so a change it reports with id 0 sets 0x200 and rereads
        // userName and userIdentityCard.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgreeState(android.databinding.ObservableBoolean ObsAgreeState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsUserNameChecked(android.databinding.ObservableBoolean ObsIsUserNameChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObsUserModel(android.databinding.ObservableField<UserModel> ObsUserModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(BloodApproveViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the same lock the setters use. A change arriving
        // during the bind sets fresh bits and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied to locals so the whole pass works on one consistent set, even
        // if a setter runs meanwhile.
        QueryBloodPhoneApproveFragment fragment = mFragment;
        RegexCheckViewModel checkViewModel = mCheckViewModel;
        UserViewModel userViewModel = mUserViewModel;
        int verifyStateGet = 0;
        boolean verifyStateDisabled = false;
        boolean verifyStateEnabled = false;
        boolean verifyStateTiming = false;
        int verifyButtonTextColor = 0;
        String timerTextGet = null;
        View.OnClickListener fragmentVerifyBtnClickListener = null;
        View.OnClickListener fragmentShowFaqClickListener = null;
        View.OnClickListener fragmentToggleAgreeClickListener = null;
        View.OnClickListener fragmentApproveClickListener = null;
        TextViewBindingAdapter.AfterTextChanged fragmentUserNameTextWatcher = null;
        TextViewBindingAdapter.AfterTextChanged fragmentUserIdCardTextWatcher = null;
        TextViewBindingAdapter.AfterTextChanged fragmentUserPhoneTextWatcher = null;
        TextViewBindingAdapter.AfterTextChanged fragmentVerifyCodeTextWatcher = null;
        ObservableBoolean fragmentObsAgreeState = null;
        boolean fragmentObsAgreeStateGet = false;
        ObservableBoolean checkViewModelObsIsUserNameChecked = null;
        boolean checkViewModelObsIsUserNameCheckedGet = false;
        ObservableBoolean checkViewModelObsIsUserIdcardChecked = null;
        boolean checkViewModelObsIsUserIdcardCheckedGet = false;
        ObservableBoolean checkViewModelObsIsUserPhoneChecked = null;
        boolean checkViewModelObsIsUserPhoneCheckedGet = false;
        ObservableBoolean checkViewModelObsIsVerifyChecked = null;
        boolean checkViewModelObsIsVerifyCheckedGet = false;
        boolean nameIdcardChecked = false;
        boolean nameIdcardPhoneChecked = false;
        boolean allFieldsChecked = false;
        boolean approveEnabled = false;
        ObservableField<String> userViewModelObsVerifyCode = null;
        String userViewModelObsVerifyCodeGet = null;
        ObservableField<String> userViewModelObsUserPhone = null;
        String userViewModelObsUserPhoneGet = null;
        ObservableField<UserModel> userViewModelObsUserModel = null;
        UserModel userViewModelObsUserModelGet = null;
        String userViewModelObsUserModelUserName = null;
        String userViewModelObsUserModelUserIdentityCard = null;

        // Bits above 0x8000 mark which branch of a conditional expression has to be evaluated.
        if ((dirtyFlags & 0x8001L) != 0) {
            // Read from a class-level field of UserViewModel, not from the mUserViewModel
            // instance, so it is bound in slot 0 even when no user view model is set.
            ObservableInt userViewModelObsVerifyState = UserViewModel.obsVerifyState;
            updateRegistration(0, userViewModelObsVerifyState);
            if (userViewModelObsVerifyState != null) {
                // Stays 0 when the observable is null, and 0 is the value treated as enabled.
                verifyStateGet = userViewModelObsVerifyState.get();
            }
            // State 1 counts as disabled and state 0 as enabled. For example, state 1 gives
            // disabled true and enabled false.
            verifyStateDisabled = verifyStateGet == 1;
            verifyStateEnabled = verifyStateGet == 0;
            // Records the branch taken: 0x800000 when disabled, 0x400000 otherwise. Only the
            // 0x400000 branch goes on to test for state 2, because a disabled state already
            // decides the color.
            if ((dirtyFlags & 0x8001L) != 0) {
                if (verifyStateDisabled) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }
        // Mask 0xc400 covers a full refresh, a fragment change (0x4000) and an agreement-flag
        // change (0x400).
        if ((dirtyFlags & 0xc400L) != 0) {
            // Listeners are rebuilt only on a fragment change or a full refresh. When only the
            // agreement flag changed, these locals stay null, but they are applied to views only
            // under mask 0xc000, so no listener is cleared by that pass.
            if ((dirtyFlags & 0xc000L) != 0 && fragment != null) {
                if (mVerifyBtnClickListener == null) {
                    mVerifyBtnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the listener object for a non-null fragment. With a null
                // fragment this block is skipped, so the locals stay null and the views later get
                // null listeners.
                fragmentVerifyBtnClickListener = mVerifyBtnClickListener.setValue(fragment);
                if (mShowFaqListener == null) {
                    mShowFaqListener = new OnClickListenerImpl1();
                }
                fragmentShowFaqClickListener = mShowFaqListener.setValue(fragment);
                if (mUserPhoneWatcher == null) {
                    mUserPhoneWatcher = new AfterTextChangedImpl();
                }
                fragmentUserPhoneTextWatcher = mUserPhoneWatcher.setValue(fragment);
                if (mUserNameWatcher == null) {
                    mUserNameWatcher = new AfterTextChangedImpl1();
                }
                fragmentUserNameTextWatcher = mUserNameWatcher.setValue(fragment);
                if (mToggleAgreeListener == null) {
                    mToggleAgreeListener = new OnClickListenerImpl2();
                }
                fragmentToggleAgreeClickListener = mToggleAgreeListener.setValue(fragment);
                if (mVerifyCodeWatcher == null) {
                    mVerifyCodeWatcher = new AfterTextChangedImpl2();
                }
                fragmentVerifyCodeTextWatcher = mVerifyCodeWatcher.setValue(fragment);
                if (mApproveListener == null) {
                    mApproveListener = new OnClickListenerImpl3();
                }
                fragmentApproveClickListener = mApproveListener.setValue(fragment);
                if (mUserIdCardWatcher == null) {
                    mUserIdCardWatcher = new AfterTextChangedImpl3();
                }
                fragmentUserIdCardTextWatcher = mUserIdCardWatcher.setValue(fragment);
            }
            // The flag is registered in slot 10 even when the fragment is null. In that case null
            // is registered, which drops observation of any previous fragment's flag.
            if (fragment != null) {
                fragmentObsAgreeState = fragment.obsAgreeState;
            }
            updateRegistration(10, fragmentObsAgreeState);
            if (fragmentObsAgreeState != null) {
                fragmentObsAgreeStateGet = fragmentObsAgreeState.get();
            }
        }
        // First link of the approve chain. 0xcc74 is the union of every input to that chain: full
        // refresh, fragment, agreement flag, checkViewModel and the four check flags.
        if ((dirtyFlags & 0xcc74L) != 0) {
            if (checkViewModel != null) {
                checkViewModelObsIsUserNameChecked = checkViewModel.obsIsUserNameChecked;
            }
            updateRegistration(11, checkViewModelObsIsUserNameChecked);
            if (checkViewModelObsIsUserNameChecked != null) {
                checkViewModelObsIsUserNameCheckedGet = checkViewModelObsIsUserNameChecked.get();
            }
            // 0x2000000 (name valid) allows the ID card flag to be read; 0x1000000 skips it.
            if ((dirtyFlags & 0xcc74L) != 0) {
                if (checkViewModelObsIsUserNameCheckedGet) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        }
        if ((dirtyFlags & 0x8080L) != 0) {
            // Like the verify state, the timer text comes from a class-level field and is
            // registered in slot 7.
            ObservableField<String> userViewModelObsTimerText = UserViewModel.obsTimerText;
            updateRegistration(7, userViewModelObsTimerText);
            if (userViewModelObsTimerText != null) {
                timerTextGet = userViewModelObsTimerText.get();
            }
        }
        // 0x930a is the union of the three inner masks, so this outer test only decides whether
        // any of them can match.
        if ((dirtyFlags & 0x930aL) != 0) {
            // The verification code is reread when its observable changes (0x2) or the user view
            // model is replaced (0x100).
            if ((dirtyFlags & 0x8102L) != 0) {
                if (userViewModel != null) {
                    userViewModelObsVerifyCode = userViewModel.obsVerifyCode;
                }
                updateRegistration(1, userViewModelObsVerifyCode);
                if (userViewModelObsVerifyCode != null) {
                    userViewModelObsVerifyCodeGet = userViewModelObsVerifyCode.get();
                }
            }
            // The phone is reread when its observable changes (0x8) or the user view model is
            // replaced (0x100).
            if ((dirtyFlags & 0x8108L) != 0) {
                if (userViewModel != null) {
                    userViewModelObsUserPhone = userViewModel.obsUserPhone;
                }
                updateRegistration(3, userViewModelObsUserPhone);
                if (userViewModelObsUserPhone != null) {
                    userViewModelObsUserPhoneGet = userViewModelObsUserPhone.get();
                }
            }
            // Two levels are observed: the ObservableField holding the model in slot 12, and the
            // UserModel itself in slot 9. Swapping the model and changing it both refresh the name
            // and ID card boxes.
            if ((dirtyFlags & 0x9300L) != 0) {
                if (userViewModel != null) {
                    userViewModelObsUserModel = userViewModel.obsUserModel;
                }
                updateRegistration(12, userViewModelObsUserModel);
                if (userViewModelObsUserModel != null) {
                    userViewModelObsUserModelGet = userViewModelObsUserModel.get();
                }
                // Registering the model taken from the field moves slot 9 onto whichever UserModel
                // is now current, or onto null.
                updateRegistration(9, userViewModelObsUserModelGet);
                if (userViewModelObsUserModelGet != null) {
                    userViewModelObsUserModelUserIdentityCard = userViewModelObsUserModelGet.userIdentityCard;
                    userViewModelObsUserModelUserName = userViewModelObsUserModelGet.userName;
                }
            }
        }
        // Reached only when the name flag is true. With name false, the ID card flag is never read
        // and stays false in this pass.
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (checkViewModel != null) {
                checkViewModelObsIsUserIdcardChecked = checkViewModel.obsIsUserIdcardChecked;
            }
            updateRegistration(5, checkViewModelObsIsUserIdcardChecked);
            if (checkViewModelObsIsUserIdcardChecked != null) {
                checkViewModelObsIsUserIdcardCheckedGet = checkViewModelObsIsUserIdcardChecked.get();
            }
        }
        // The test for state 2 runs only when the state is not 1. For example, state 2 gives
        // disabled false, so 0x400000 is set and timing becomes true.
        if ((dirtyFlags & 0x400000L) != 0) {
            verifyStateTiming = verifyStateGet == 2;
        }
        if ((dirtyFlags & 0x8001L) != 0) {
            // Disabled or timing picks gray, anything else the theme color. State 2 gives gray;
            // state 0 gives the theme color.
            boolean verifyStateDisabledOrTiming = verifyStateDisabled ? true : verifyStateTiming;
            if ((dirtyFlags & 0x8001L) != 0) {
                if (verifyStateDisabledOrTiming) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if (verifyStateDisabledOrTiming) {
                verifyButtonTextColor = getColorFromResource(verifyButton, R.color.gray_font_color);
            } else {
                verifyButtonTextColor = getColorFromResource(verifyButton, R.color.theme_color);
            }
        }
        // True only when both the name and ID card flags are true. Its branch bit, 0x20000 or
        // 0x10000, decides whether the phone flag is read.
        if ((dirtyFlags & 0xcc74L) != 0) {
            nameIdcardChecked = checkViewModelObsIsUserNameCheckedGet ? checkViewModelObsIsUserIdcardCheckedGet : false;
            if ((dirtyFlags & 0xcc74L) != 0) {
                if (nameIdcardChecked) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }
        // The phone flag is fetched and registered in slot 2 only once name and ID card are both
        // valid.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (checkViewModel != null) {
                checkViewModelObsIsUserPhoneChecked = checkViewModel.obsIsUserPhoneChecked;
            }
            updateRegistration(2, checkViewModelObsIsUserPhoneChecked);
            if (checkViewModelObsIsUserPhoneChecked != null) {
                checkViewModelObsIsUserPhoneCheckedGet = checkViewModelObsIsUserPhoneChecked.get();
            }
        }
        if ((dirtyFlags & 0xcc74L) != 0) {
            // Extends the chain with the phone flag. For example, name true, ID card true, phone
            // false gives false, so 0x40000 is set and the verify flag is not read.
            nameIdcardPhoneChecked = nameIdcardChecked ? checkViewModelObsIsUserPhoneCheckedGet : false;
            if ((dirtyFlags & 0xcc74L) != 0) {
                if (nameIdcardPhoneChecked) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        }
        // The verify flag is read and registered in slot 4 only when the first three flags are all
        // true.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (checkViewModel != null) {
                checkViewModelObsIsVerifyChecked = checkViewModel.obsIsVerifyChecked;
            }
            updateRegistration(4, checkViewModelObsIsVerifyChecked);
            if (checkViewModelObsIsVerifyChecked != null) {
                checkViewModelObsIsVerifyCheckedGet = checkViewModelObsIsVerifyChecked.get();
            }
        }
        if ((dirtyFlags & 0xcc74L) != 0) {
            // True only when all four check flags are true, which sets 0x200000 and causes the
            // agreement flag to be read.
            allFieldsChecked = nameIdcardPhoneChecked ? checkViewModelObsIsVerifyCheckedGet : false;
            if ((dirtyFlags & 0xcc74L) != 0) {
                if (allFieldsChecked) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        }
        // The agreement flag is reread here because a pass triggered only by a check flag, for
        // example mask 0x10, skips the earlier agreement read. Without this, the approve state
        // would use false instead of the current flag.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (fragment != null) {
                fragmentObsAgreeState = fragment.obsAgreeState;
            }
            updateRegistration(10, fragmentObsAgreeState);
            if (fragmentObsAgreeState != null) {
                fragmentObsAgreeStateGet = fragmentObsAgreeState.get();
            }
        }
        if ((dirtyFlags & 0xcc74L) != 0) {
            // Final gate. For example, all four checks true but agreement false gives false, and
            // all five true gives true.
            approveEnabled = allFieldsChecked ? fragmentObsAgreeStateGet : false;
        }
        // batch finished
        if ((dirtyFlags & 0xc400L) != 0) {
            // Keeps the checkbox in step with the agreement flag whenever the fragment or the flag
            // changed.
            CompoundButtonBindingAdapter.setChecked(agreementReadCheck, fragmentObsAgreeStateGet);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // The inverse listener is attached only on a full refresh. It reads mFragment when it
            // fires, so replacing the fragment needs no reattachment.
            CompoundButtonBindingAdapter.setListeners(agreementReadCheck, (CompoundButton.OnCheckedChangeListener) null, agreementReadCheckListener);
        }
        if ((dirtyFlags & 0x9300L) != 0) {
            // The name and ID card boxes are filled from the UserModel, or set to null when there
            // is no model.
            TextViewBindingAdapter.setText(userNameEdit, userViewModelObsUserModelUserName);
            TextViewBindingAdapter.setText(userIdCardEdit, userViewModelObsUserModelUserIdentityCard);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            // Each watcher pairs the fragment's afterTextChanged callback with an inverse
            // listener, so one edit both notifies the fragment and writes back to the model. With
            // a null fragment only the inverse part remains.
            TextViewBindingAdapter.setTextWatcher(userNameEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, fragmentUserNameTextWatcher, userNameTextListener);
            TextViewBindingAdapter.setTextWatcher(userIdCardEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, fragmentUserIdCardTextWatcher, userIdCardTextListener);
            TextViewBindingAdapter.setTextWatcher(userPhoneEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, fragmentUserPhoneTextWatcher, userPhoneTextListener);
            TextViewBindingAdapter.setTextWatcher(verifyCodeEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, fragmentVerifyCodeTextWatcher, verifyCodeTextListener);
            // With a null fragment all four click listeners are set to null, which leaves the
            // buttons, agreement row and FAQ text without click handlers.
            verifyButton.setOnClickListener(fragmentVerifyBtnClickListener);
            approveButton.setOnClickListener(fragmentApproveClickListener);
            agreementLayout.setOnClickListener(fragmentToggleAgreeClickListener);
            faqText.setOnClickListener(fragmentShowFaqClickListener);
        }
        if ((dirtyFlags & 0x8108L) != 0) {
            TextViewBindingAdapter.setText(userPhoneEdit, userViewModelObsUserPhoneGet);
        }
        if ((dirtyFlags & 0x8102L) != 0) {
            TextViewBindingAdapter.setText(verifyCodeEdit, userViewModelObsVerifyCodeGet);
        }
        if ((dirtyFlags & 0x8001L) != 0) {
            // The button is enabled only for state 0. For example, state 3 is neither disabled nor
            // timing, so it gets the theme color but stays disabled.
            verifyButton.setEnabled(verifyStateEnabled);
            verifyButton.setTextColor(verifyButtonTextColor);
        }
        if ((dirtyFlags & 0x8080L) != 0) {
            // The timer text replaces the verify button's label, so it is the label source
            // whenever the timer text changes.
            TextViewBindingAdapter.setText(verifyButton, timerTextGet);
        }
        if ((dirtyFlags & 0xcc74L) != 0) {
            // Applies the chain result whenever any of its inputs changed, including a fragment
            // swap.
            approveButton.setEnabled(approveEnabled);
        }
    }
    @NonNull
    public static FragmentQueryBloodPhoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQueryBloodPhoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentQueryBloodPhoneBinding>inflate(inflater, R.layout.fragment_query_blood_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentQueryBloodPhoneBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQueryBloodPhoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_query_blood_phone, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentQueryBloodPhoneBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQueryBloodPhoneBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_query_blood_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentQueryBloodPhoneBinding(bindingComponent, view);
    }
    /**
     * Forwards verification code edits to afterVerifyCodeChanged. setValue returns null for a null
     * fragment, so the widget gets no watcher instead of one with no target.
     */
    public static class AfterTextChangedImpl2 implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private QueryBloodPhoneApproveFragment value;
        public AfterTextChangedImpl2 setValue(QueryBloodPhoneApproveFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable editable) {
            this.value.afterVerifyCodeChanged(editable);
        }
    }
    /**
     * Forwards phone edits to afterUserPhoneChanged; setValue returns null when the fragment is
     * null.
     */
    public static class AfterTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private QueryBloodPhoneApproveFragment value;
        public AfterTextChangedImpl setValue(QueryBloodPhoneApproveFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable editable) {
            this.value.afterUserPhoneChanged(editable);
        }
    }
    /**
     * Forwards ID card edits to afterUserIdCardChanged; setValue returns null when the fragment is
     * null.
     */
    public static class AfterTextChangedImpl3 implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private QueryBloodPhoneApproveFragment value;
        public AfterTextChangedImpl3 setValue(QueryBloodPhoneApproveFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable editable) {
            this.value.afterUserIdCardChanged(editable);
        }
    }
    /**
     * Forwards name edits to afterUserNameChanged; setValue returns null when the fragment is
     * null.
     */
    public static class AfterTextChangedImpl1 implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private QueryBloodPhoneApproveFragment value;
        public AfterTextChangedImpl1 setValue(QueryBloodPhoneApproveFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable editable) {
            this.value.afterUserNameChanged(editable);
        }
    }
    /**
     * Attached to the agreement row and calls toggleAgreeState with the clicked view. The checkbox
     * itself reports through the inverse listener instead.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private QueryBloodPhoneApproveFragment value;
        public OnClickListenerImpl2 setValue(QueryBloodPhoneApproveFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toggleAgreeState(arg0);
        }
    }
    /**
     * Attached to the FAQ text and calls showFaq with the clicked view.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private QueryBloodPhoneApproveFragment value;
        public OnClickListenerImpl1 setValue(QueryBloodPhoneApproveFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showFaq(arg0);
        }
    }
    /**
     * Attached to the approve button and calls approveClick. Clicks reach it only while the
     * approve chain has left the button enabled.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private QueryBloodPhoneApproveFragment value;
        public OnClickListenerImpl3 setValue(QueryBloodPhoneApproveFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.approveClick(arg0);
        }
    }
    /**
     * Attached to the verify button and calls onVerifyBtnClick. Clicks reach it only while the
     * verify state is 0.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private QueryBloodPhoneApproveFragment value;
        public OnClickListenerImpl setValue(QueryBloodPhoneApproveFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onVerifyBtnClick(arg0);
        }
    }
}
