/*
 * Binds the phone certification screen's views to five variables: a city label, four EditTexts for
 * name, ID card, phone and verify code, a verify-code TextView, a hint TextView, a submit Button
 * and an included header. Setters and observable callbacks OR bits into mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears those bits, reads only the values whose bits are
 * set, re-registers each observable under its local field id and writes the results to the views.
 * Four inverse listeners copy edited text back into the user view model, and four cached adapter
 * objects forward after-text events to the activity. mDirtyFlags is the shared state and is always
 * touched inside synchronized(this). Instances are made through bind or inflate, which check the
 * root view's layout tag.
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
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.QueryBloodPhoneApproveActivity;
import cn.fenrivo.blood.model.OpenedCertificationCityModel;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.viewmodel.BloodApproveViewModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel;

public class ActivityPhoneCertificationBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 11 is the number of bound view slots, indexes 0 to 10. setIncludes records that the
        // root at index 0 holds one include_header layout, and that its binding object lands at
        // index 10 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {10},
            new int[] {R.layout.include_header});
        // No view is looked up by id alone, so every view reference comes from the tagged views
        // that mapBindings returns in the constructor.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The only public view field. It shows viewModel.currentCity.city and is refreshed whenever
     * bit 0x2000 or 0x8000 is set.
     */
    @NonNull
    public final TextView textSelectCities;
    /**
     * Its tag is cleared in the constructor, but nothing in executeBindings writes to it.
     */
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Two-way name field. It shows the current UserModel's userName, and mUserNameAttrChanged
     * writes edits back into that model.
     */
    @NonNull
    private final EditText mboundView3;
    /**
     * Two-way ID card field, backed by UserModel.userIdentityCard in the same way as the name
     * field.
     */
    @NonNull
    private final EditText mboundView4;
    /**
     * Two-way phone field, backed by userViewModel.obsUserPhone (slot 3, bit 0x8).
     */
    @NonNull
    private final EditText mboundView5;
    /**
     * Verify-code TextView. Its text comes from the timer text observable, and its background,
     * text color and clickability come from the verify state.
     */
    @NonNull
    private final TextView mboundView6;
    /**
     * Two-way verify code field, backed by userViewModel.obsVerifyCode (slot 1, bit 0x2).
     */
    @NonNull
    private final EditText mboundView7;
    /**
     * Hint line. It picks between two string resources depending on whether the name, ID and phone
     * checks have all passed.
     */
    @NonNull
    private final TextView mboundView8;
    /**
     * Submit button. It is enabled only when all four validation flags are true.
     */
    @NonNull
    private final Button mboundView9;
    /**
     * Binding of the included header. It receives mHeaderBarViewModel and runs its own pending
     * bindings at the end of every pass here.
     */
    @Nullable
    private final IncludeHeaderBinding mboundView10;
    // variables
    @Nullable
    private QueryBloodPhoneApproveActivity mActivity;
    /**
     * Supplies the four ObservableBoolean validation flags that the AND chain in executeBindings
     * reads. The model itself is registered as local field 6 (bit 0x40).
     */
    @Nullable
    private RegexCheckViewModel mCheckViewModel;
    /**
     * Supplies obsVerifyCode, obsUserPhone and obsUserModel. It is registered as slot 8 (bit
     * 0x100), and the inverse listeners write into it.
     */
    @Nullable
    private UserViewModel mUserViewModel;
    /**
     * Registered as slot 11 (bit 0x800). It is only forwarded to the header binding and never read
     * here.
     */
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Registered as slot 13 (bit 0x2000). Only currentCity.city is read from it, through plain
     * field access.
     */
    @Nullable
    private BloodApproveViewModel mViewModel;
    // listeners
    private AfterTextChangedImpl3 mActivityAfterUserNameChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    /**
     * These four adapter fields are created lazily the first time an activity is bound and reused
     * on every later pass. A rebind only swaps the activity reference they hold and never
     * allocates new objects.
     */
    private AfterTextChangedImpl2 mActivityAfterUserIdCardChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    private AfterTextChangedImpl1 mActivityAfterVerifyCodeChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    private AfterTextChangedImpl mActivityAfterUserPhoneChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    // Inverse Binding Event Handlers
    private InverseBindingListener mUserNameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userViewModel.obsUserModel.get().userName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // mUserViewModel is read once into a local, so the null checks and the write all use
            // the same instance. If any link in the chain is null, the typed text is dropped.
            // userName is assigned as a plain field, so this path raises no change notification.
            UserViewModel userViewModel = mUserViewModel;
            if (userViewModel != null) {
                ObservableField<UserModel> userViewModelObsUserModel = userViewModel.obsUserModel;
                if (userViewModelObsUserModel != null) {
                    UserModel userViewModelObsUserModelGet = userViewModelObsUserModel.get();
                    if (userViewModelObsUserModelGet != null) {
                        userViewModelObsUserModelGet.userName = callbackArg_0;
                    }
                }
            }
        }
    };
    private InverseBindingListener mUserIdCardAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userViewModel.obsUserModel.get().userIdentityCard
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // Same chain as the name listener. userIdentityCard is assigned directly, so no rebind
            // follows from this edit.
            UserViewModel userViewModel = mUserViewModel;
            if (userViewModel != null) {
                ObservableField<UserModel> userViewModelObsUserModel = userViewModel.obsUserModel;
                if (userViewModelObsUserModel != null) {
                    UserModel userViewModelObsUserModelGet = userViewModelObsUserModel.get();
                    if (userViewModelObsUserModelGet != null) {
                        userViewModelObsUserModelGet.userIdentityCard = callbackArg_0;
                    }
                }
            }
        }
    };
    private InverseBindingListener mUserPhoneAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userViewModel.obsUserPhone
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            // Unlike name and ID, the phone goes through ObservableField.set, which notifies
            // listeners. This binding's registration on slot 3 then marks bit 0x8, and the next
            // pass writes the value back into mboundView5.
            UserViewModel userViewModel = mUserViewModel;
            if (userViewModel != null) {
                ObservableField<String> userViewModelObsUserPhone = userViewModel.obsUserPhone;
                if (userViewModelObsUserPhone != null) {
                    userViewModelObsUserPhone.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mVerifyCodeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userViewModel.obsVerifyCode
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView7);
            // The verify code also goes through ObservableField.set. This marks bit 0x2, and the
            // next pass rewrites mboundView7 from the field.
            UserViewModel userViewModel = mUserViewModel;
            if (userViewModel != null) {
                ObservableField<String> userViewModelObsVerifyCode = userViewModel.obsVerifyCode;
                if (userViewModelObsVerifyCode != null) {
                    userViewModelObsVerifyCode.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x2000 equal 1 << local field id for slots 0 to 13. 0x4000 marks mActivity and
     * 0x8000 means rebind everything. Bits at 0x10000 and above are only ever set on the local
     * copy in executeBindings, to record which way a condition went. The start value -1 makes
     * hasPendingBindings true until invalidateAll narrows the flags to 0x8000.
     */
    private long mDirtyFlags = -1L;

    public ActivityPhoneCertificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the number of observable registration slots. It matches cases 0 to 13 in
        // onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 14);
        // mapBindings walks the tree under root and returns the tagged views by index. The
        // header's binding comes back at index 10, not a plain view.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each captured view has its binding tag cleared. Only the root gets a tag back, pointing
        // at this binding, through setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView10 = (IncludeHeaderBinding) bindings[10];
        // Attaches the header binding as a child of this binding.
        setContainedBinding(this.mboundView10);
        this.textSelectCities = (TextView) bindings[1];
        this.textSelectCities.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (Button) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Called last, so the first full pass runs only after every final view field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns instead of ORing. 0x8000 alone selects every view-writing block, because
        // each of their masks includes it, so no pending bit is lost by overwriting them.
        synchronized(this) {
                mDirtyFlags = 32768L;
        }
        // The header is invalidated too, so both layouts rebuild on the next pass.
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either this binding's bits or the included header's bits are
        // non-zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable to its typed setter by numeric id. A value of the wrong type fails the
     * cast with ClassCastException. Any other id stores nothing and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setActivity((QueryBloodPhoneApproveActivity) variable);
        }
        else if (24 == variableId) {
            setCheckViewModel((RegexCheckViewModel) variable);
        }
        else if (112 == variableId) {
            setUserViewModel((UserViewModel) variable);
        }
        else if (47 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((BloodApproveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The activity is not registered as an observable, so only explicit calls here update the text
     * callbacks. Bit 0x4000 feeds the 0xc000 mask that rewires the four text watchers.
     */
    public void setActivity(@Nullable QueryBloodPhoneApproveActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public QueryBloodPhoneApproveActivity getActivity() {
        return mActivity;
    }
    public void setCheckViewModel(@Nullable RegexCheckViewModel CheckViewModel) {
        // updateRegistration(6, ...) stops listening to the previous check model and starts
        // listening to the new one, so its notifications arrive as onFieldChange case 6. Passing
        // null just drops the old listener.
        updateRegistration(6, CheckViewModel);
        this.mCheckViewModel = CheckViewModel;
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
    public void setUserViewModel(@Nullable UserViewModel UserViewModel) {
        // Registers slot 8 in the same way. Replacing the user view model sets bit 0x100, which is
        // part of the masks for verify code, phone, name and ID card.
        updateRegistration(8, UserViewModel);
        this.mUserViewModel = UserViewModel;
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
    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Registers slot 11. Bit 0x800 is covered only by the 0x8800 mask that forwards the model
        // to the header.
        updateRegistration(11, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }
    public void setViewModel(@Nullable BloodApproveViewModel ViewModel) {
        // Registers slot 13. Bit 0x2000 is covered only by the 0xa000 masks for the city label.
        updateRegistration(13, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public BloodApproveViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Dispatches by registration slot and casts the object to that slot's type. Every handler
     * reacts only to fieldId 0, the whole-object change, and ignores any other property id by
     * returning false. A true result is what makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserViewModelObsVerifyState((ObservableInt) object, fieldId);
            case 1 :
                return onChangeUserViewModelObsVerifyCode((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeCheckViewModelObsIsUserPhoneChecked((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeUserViewModelObsUserPhone((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeCheckViewModelObsIsVerifyChecked((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeCheckViewModelObsIsUserIdcardChecked((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeCheckViewModel((RegexCheckViewModel) object, fieldId);
            case 7 :
                return onChangeUserViewModelObsTimerText((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeUserViewModel((UserViewModel) object, fieldId);
            case 9 :
                return onChangeUserModel((UserModel) object, fieldId);
            case 10 :
                return onChangeCheckViewModelObsIsUserNameChecked((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            case 12 :
                return onChangeUserViewModelObsUserModel((ObservableField<UserModel>) object, fieldId);
            case 13 :
                return onChangeViewModel((BloodApproveViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * For ObservableInt and ObservableField, fieldId 0 is the id every set reports. This sets bit
     * 0x1, which only the 0x8001 blocks read.
     */
    private boolean onChangeUserViewModelObsVerifyState(ObservableInt UserViewModelObsVerifyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is covered by the 0x8102 mask, so only the verify code EditText is rewritten.
     */
    private boolean onChangeUserViewModelObsVerifyCode(ObservableField<String> UserViewModelObsVerifyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is part of 0x8474 and 0x8464, so both the hint and the submit button are recomputed.
     */
    private boolean onChangeCheckViewModelObsIsUserPhoneChecked(ObservableBoolean CheckViewModelObsIsUserPhoneChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is covered by the 0x8108 mask, so only the phone EditText is rewritten.
     */
    private boolean onChangeUserViewModelObsUserPhone(ObservableField<String> UserViewModelObsUserPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is in 0x8474 but not 0x8464, so only the submit button's enabled state is
     * recomputed, not the hint.
     */
    private boolean onChangeCheckViewModelObsIsVerifyChecked(ObservableBoolean CheckViewModelObsIsVerifyChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckViewModelObsIsUserIdcardChecked(ObservableBoolean CheckViewModelObsIsUserIdcardChecked, int fieldId) {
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
    private boolean onChangeUserViewModelObsTimerText(ObservableField<String> UserViewModelObsTimerText, int fieldId) {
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
    /**
     * The current UserModel is registered as slot 9 in executeBindings. Only fieldId 0 sets bit
     * 0x200, so a UserModel that reports a single property id does not refresh the name or ID
     * fields here.
     */
    private boolean onChangeUserModel(UserModel UserModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckViewModelObsIsUserNameChecked(ObservableBoolean CheckViewModelObsIsUserNameChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserViewModelObsUserModel(ObservableField<UserModel> UserViewModelObsUserModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 reloads only the city label. A change to currentCity alone reaches the view only
     * through this whole-object notification or through setViewModel.
     */
    private boolean onChangeViewModel(BloodApproveViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each pass runs in four stages. It reads the values selected by the dirty bits, builds the
     * verify-button style and the AND chain of validation flags, writes only the views whose masks
     * match, and then runs the header's bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives mid-pass then
            // sets fresh bits in mDirtyFlags and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (0, false, null) are what reach the views when a source or any link
        // before it is null.
        int userViewModelObsVerifyStateGet = 0;
        boolean checkViewModelObsIsVerifyCheckedGet = false;
        ObservableField<String> userViewModelObsVerifyCode = null;
        String userModelUserIdentityCard = null;
        int verifyButtonTextColor = 0;
        TextViewBindingAdapter.AfterTextChanged activityAfterUserPhoneChanged = null;
        QueryBloodPhoneApproveActivity activity = mActivity;
        String userModelUserName = null;
        boolean checkViewModelObsIsUserPhoneCheckedGet = false;
        boolean verifyStateEnableFalse = false;
        ObservableBoolean checkViewModelObsIsUserPhoneChecked = null;
        ObservableField<String> userViewModelObsUserPhone = null;
        String hintText = null;
        String userViewModelObsUserPhoneGet = null;
        ObservableBoolean checkViewModelObsIsVerifyChecked = null;
        String userViewModelObsVerifyCodeGet = null;
        boolean nameIdcardPhoneChecked = false;
        boolean allChecked = false;
        ObservableBoolean checkViewModelObsIsUserIdcardChecked = null;
        String userViewModelObsTimerTextGet = null;
        boolean checkViewModelObsIsUserIdcardCheckedGet = false;
        boolean checkViewModelObsIsUserNameCheckedGet = false;
        Drawable verifyButtonBackground = null;
        boolean verifyStateEnableTrue = false;
        RegexCheckViewModel checkViewModel = mCheckViewModel;
        OpenedCertificationCityModel viewModelCurrentCity = null;
        UserViewModel userViewModel = mUserViewModel;
        UserModel userViewModelObsUserModelGet = null;
        TextViewBindingAdapter.AfterTextChanged activityAfterVerifyCodeChanged = null;
        ObservableBoolean checkViewModelObsIsUserNameChecked = null;
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        boolean nameIdcardChecked = false;
        TextViewBindingAdapter.AfterTextChanged activityAfterUserIdCardChanged = null;
        String viewModelCurrentCityCity = null;
        TextViewBindingAdapter.AfterTextChanged activityAfterUserNameChanged = null;
        ObservableField<UserModel> userViewModelObsUserModel = null;
        BloodApproveViewModel viewModel = mViewModel;
        boolean verifyStateTiming = false;

        // verify state: 0 = button enabled, 1 = button disabled, 2 = timing
        if ((dirtyFlags & 0x8001L) != 0x0L) {
            // Read from the UserViewModel class itself, not from mUserViewModel, so this runs even
            // while no user view model is set. It is registered under slot 0.
            ObservableInt userViewModelObsVerifyState = UserViewModel.obsVerifyState;
            updateRegistration(0, userViewModelObsVerifyState);
            if (userViewModelObsVerifyState != null) {
                userViewModelObsVerifyStateGet = userViewModelObsVerifyState.get();
            }
            // Example: state 1 sets verifyStateEnableFalse and branch bit 0x8000000. State 0 or 2
            // sets 0x4000000 instead, which later allows the timing test. Only state 0 makes the
            // button clickable.
            verifyStateEnableFalse = userViewModelObsVerifyStateGet == 1;
            verifyStateEnableTrue = userViewModelObsVerifyStateGet == 0;
            if ((dirtyFlags & 0x8001L) != 0x0L) {
                if (verifyStateEnableFalse) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        }
        // The callbacks are wired only when the activity changed or a full rebind is pending, and
        // only for a non-null activity. Otherwise the four callback locals stay null, and the
        // watchers installed later carry only the inverse listeners.
        if ((dirtyFlags & 0xc000L) != 0x0L && activity != null) {
            AfterTextChangedImpl impl;
            if (mActivityAfterUserPhoneChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) {
                impl = new AfterTextChangedImpl();
                mActivityAfterUserPhoneChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = impl;
            } else {
                impl = mActivityAfterUserPhoneChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
            }
            // setValue returns the same cached object for a non-null activity, so the watcher
            // receives a stable listener whose target is simply updated.
            activityAfterUserPhoneChanged = impl.setValue(activity);
            AfterTextChangedImpl1 impl1;
            if (mActivityAfterVerifyCodeChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) {
                impl1 = new AfterTextChangedImpl1();
                mActivityAfterVerifyCodeChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = impl1;
            } else {
                impl1 = mActivityAfterVerifyCodeChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
            }
            activityAfterVerifyCodeChanged = impl1.setValue(activity);
            AfterTextChangedImpl2 impl2;
            if (mActivityAfterUserIdCardChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) {
                impl2 = new AfterTextChangedImpl2();
                mActivityAfterUserIdCardChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = impl2;
            } else {
                impl2 = mActivityAfterUserIdCardChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
            }
            activityAfterUserIdCardChanged = impl2.setValue(activity);
            AfterTextChangedImpl3 impl3;
            if (mActivityAfterUserNameChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) {
                impl3 = new AfterTextChangedImpl3();
                mActivityAfterUserNameChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = impl3;
            } else {
                impl3 = mActivityAfterUserNameChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
            }
            activityAfterUserNameChanged = impl3.setValue(activity);
        }
        // First link of the AND chain name → ID card → phone → verify code. Each later flag is
        // read and registered only if the earlier ones were true. Example: name false sets
        // 0x10000000, so 0x20000000 stays clear and the ID flag is never read.
        if ((dirtyFlags & 0x8474L) != 0x0L) {
            if (checkViewModel != null) {
                checkViewModelObsIsUserNameChecked = checkViewModel.obsIsUserNameChecked;
            }
            // Registration runs even when the observable is null, which clears any listener left
            // from a previous check model.
            updateRegistration(10, checkViewModelObsIsUserNameChecked);
            if (checkViewModelObsIsUserNameChecked != null) {
                checkViewModelObsIsUserNameCheckedGet = checkViewModelObsIsUserNameChecked.get();
            }
            if ((dirtyFlags & 0x8474L) != 0x0L) {
                if (checkViewModelObsIsUserNameCheckedGet) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        }
        if ((dirtyFlags & 0x8080L) != 0x0L) {
            // Timer text is also read from the class rather than the instance. It is registered
            // under slot 7 and refreshed through the 0x8080 mask.
            ObservableField<String> userViewModelObsTimerText = UserViewModel.obsTimerText;
            updateRegistration(7, userViewModelObsTimerText);
            if (userViewModelObsTimerText != null) {
                userViewModelObsTimerTextGet = userViewModelObsTimerText.get();
            }
        }
        // The outer mask is the union of the three inner masks, so one test skips all
        // user-view-model reads when none of them changed.
        if ((dirtyFlags & 0x930aL) != 0x0L) {
            if ((dirtyFlags & 0x8102L) != 0x0L) {
                if (userViewModel != null) {
                    userViewModelObsVerifyCode = userViewModel.obsVerifyCode;
                }
                updateRegistration(1, userViewModelObsVerifyCode);
                if (userViewModelObsVerifyCode != null) {
                    userViewModelObsVerifyCodeGet = userViewModelObsVerifyCode.get();
                }
            }
            if ((dirtyFlags & 0x8108L) != 0x0L) {
                if (userViewModel != null) {
                    userViewModelObsUserPhone = userViewModel.obsUserPhone;
                }
                updateRegistration(3, userViewModelObsUserPhone);
                if (userViewModelObsUserPhone != null) {
                    userViewModelObsUserPhoneGet = userViewModelObsUserPhone.get();
                }
            }
            if ((dirtyFlags & 0x9300L) != 0x0L) {
                if (userViewModel != null) {
                    userViewModelObsUserModel = userViewModel.obsUserModel;
                }
                updateRegistration(12, userViewModelObsUserModel);
                if (userViewModelObsUserModel != null) {
                    userViewModelObsUserModelGet = userViewModelObsUserModel.get();
                }
                // The UserModel taken out of obsUserModel is registered as slot 9. When the field
                // holds a new model (bit 0x1000), the listener therefore moves to that object
                // before name and ID are read.
                updateRegistration(9, userViewModelObsUserModelGet);
                if (userViewModelObsUserModelGet != null) {
                    userModelUserIdentityCard = userViewModelObsUserModelGet.userIdentityCard;
                    userModelUserName = userViewModelObsUserModelGet.userName;
                }
            }
        }
        // Both steps are plain field reads. A null view model or null city leaves the label text
        // null.
        if ((dirtyFlags & 0xa000L) != 0x0L) {
            if (viewModel != null) {
                viewModelCurrentCity = viewModel.currentCity;
            }
            if (viewModelCurrentCity != null) {
                viewModelCurrentCityCity = viewModelCurrentCity.city;
            }
        }
        // Reached only when the name check was true, so the ID flag is registered only in that
        // case.
        if ((dirtyFlags & 0x20000000L) != 0x0L) {
            if (checkViewModel != null) {
                checkViewModelObsIsUserIdcardChecked = checkViewModel.obsIsUserIdcardChecked;
            }
            updateRegistration(5, checkViewModelObsIsUserIdcardChecked);
            if (checkViewModelObsIsUserIdcardChecked != null) {
                checkViewModelObsIsUserIdcardCheckedGet = checkViewModelObsIsUserIdcardChecked.get();
            }
        }
        // Runs only when the state is not 1, so verifyStateTiming becomes true only for state 2.
        if ((dirtyFlags & 0x4000000L) != 0x0L) {
            verifyStateTiming = userViewModelObsVerifyStateGet == 2;
        }
        if ((dirtyFlags & 0x8001L) != 0x0L) {
            // the verify button is grayed out while disabled or timing
            boolean verifyButtonGray;
            // Worked cases: state 0 gives not gray, white text and bg_verify_btn. State 1 gives
            // gray through verifyStateEnableFalse. State 2 gives gray through verifyStateTiming.
            // In both gray cases the text is gray_font_color on bg_verify_btn_gray.
            if (verifyStateEnableFalse) {
                verifyButtonGray = true;
            } else {
                verifyButtonGray = verifyStateTiming;
            }
            if ((dirtyFlags & 0x8001L) != 0x0L) {
                if (verifyButtonGray) {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x2000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x1000000L;
                }
            }
            if (verifyButtonGray) {
                verifyButtonTextColor = getColorFromResource(mboundView6, R.color.gray_font_color);
            } else {
                verifyButtonTextColor = getColorFromResource(mboundView6, R.color.white);
            }
            if (verifyButtonGray) {
                verifyButtonBackground = getDrawableFromResource(mboundView6, R.drawable.bg_verify_btn_gray);
            } else {
                verifyButtonBackground = getDrawableFromResource(mboundView6, R.drawable.bg_verify_btn);
            }
        }
        // Short-circuit AND. Example: name true and ID false gives false and sets 0x100000, so the
        // phone flag below is neither read nor registered.
        if ((dirtyFlags & 0x8474L) != 0x0L) {
            if (checkViewModelObsIsUserNameCheckedGet) {
                nameIdcardChecked = checkViewModelObsIsUserIdcardCheckedGet;
            } else {
                nameIdcardChecked = false;
            }
            if ((dirtyFlags & 0x8474L) != 0x0L) {
                if (nameIdcardChecked) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        }
        // The phone check is read only after both the name and ID checks passed.
        if ((dirtyFlags & 0x200000L) != 0x0L) {
            if (checkViewModel != null) {
                checkViewModelObsIsUserPhoneChecked = checkViewModel.obsIsUserPhoneChecked;
            }
            updateRegistration(2, checkViewModelObsIsUserPhoneChecked);
            if (checkViewModelObsIsUserPhoneChecked != null) {
                checkViewModelObsIsUserPhoneCheckedGet = checkViewModelObsIsUserPhoneChecked.get();
            }
        }
        // Example: name, ID and phone all true yields hint_get_verify_code. Any false link yields
        // hint_fill_info. The hint mask 0x8464 leaves out the verify-check bit 0x10 because the
        // hint does not depend on it.
        if ((dirtyFlags & 0x8474L) != 0x0L) {
            if (nameIdcardChecked) {
                nameIdcardPhoneChecked = checkViewModelObsIsUserPhoneCheckedGet;
            } else {
                nameIdcardPhoneChecked = false;
            }
            if ((dirtyFlags & 0x8464L) != 0x0L) {
                if (nameIdcardPhoneChecked) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x8474L) != 0x0L) {
                if (nameIdcardPhoneChecked) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x8464L) != 0x0L) {
                if (nameIdcardPhoneChecked) {
                    hintText = mboundView8.getResources().getString(R.string.hint_get_verify_code);
                } else {
                    hintText = mboundView8.getResources().getString(R.string.hint_fill_info);
                }
            }
        }
        // The verify-code check is read only when the first three links were true. Bit 0x800000
        // was set just above in exactly that case.
        if ((dirtyFlags & 0x800000L) != 0x0L) {
            if (checkViewModel != null) {
                checkViewModelObsIsVerifyChecked = checkViewModel.obsIsVerifyChecked;
            }
            updateRegistration(4, checkViewModelObsIsVerifyChecked);
            if (checkViewModelObsIsVerifyChecked != null) {
                checkViewModelObsIsVerifyCheckedGet = checkViewModelObsIsVerifyChecked.get();
            }
        }
        // allChecked is true only when all four flags are true. It alone decides whether the
        // submit button is enabled.
        if ((dirtyFlags & 0x8474L) != 0x0L) {
            if (nameIdcardPhoneChecked) {
                allChecked = checkViewModelObsIsVerifyCheckedGet;
            } else {
                allChecked = false;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8800L) != 0) {
            // The header view model is forwarded when it changes or on a full rebind. The header
            // then marks its own bindings dirty.
            this.mboundView10.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 0x9300L) != 0) {
            // Name and ID are rewritten whenever the user view model, its obsUserModel field or
            // the UserModel itself reports a change.
            TextViewBindingAdapter.setText(this.mboundView3, userModelUserName);
            TextViewBindingAdapter.setText(this.mboundView4, userModelUserIdentityCard);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            // Each EditText gets one watcher. The after-text callback goes to the activity, and
            // the inverse listener pushes the text into the user view model. The watchers are
            // reinstalled whenever the activity changes.
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, activityAfterUserNameChanged, mUserNameAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, activityAfterUserIdCardChanged, mUserIdCardAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, activityAfterUserPhoneChanged, mUserPhoneAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, activityAfterVerifyCodeChanged, mVerifyCodeAttrChanged);
        }
        if ((dirtyFlags & 0x8108L) != 0) {
            // The phone text refreshes from obsUserPhone, including after the phone inverse
            // listener's own set call.
            TextViewBindingAdapter.setText(this.mboundView5, userViewModelObsUserPhoneGet);
        }
        if ((dirtyFlags & 0x8001L) != 0) {
            // The clickability uses verifyStateEnableTrue, which is true only for state 0. The
            // background and color follow the gray decision, so state 2 is styled gray and cannot
            // be clicked.
            ViewBindingAdapter.setBackground(this.mboundView6, verifyButtonBackground);
            this.mboundView6.setClickable(verifyStateEnableTrue);
            this.mboundView6.setTextColor(verifyButtonTextColor);
        }
        if ((dirtyFlags & 0x8080L) != 0) {
            // The timer text replaces the verify-code label whenever the shared timer observable
            // changes.
            TextViewBindingAdapter.setText(this.mboundView6, userViewModelObsTimerTextGet);
        }
        if ((dirtyFlags & 0x8102L) != 0) {
            // The verify code field is refreshed from obsVerifyCode under the 0x8102 mask.
            TextViewBindingAdapter.setText(this.mboundView7, userViewModelObsVerifyCodeGet);
        }
        if ((dirtyFlags & 0x8464L) != 0) {
            // The hint is refreshed for name, ID, phone or check-model changes, but not for a
            // verify-check change.
            TextViewBindingAdapter.setText(this.mboundView8, hintText);
        }
        if ((dirtyFlags & 0x8474L) != 0) {
            // The submit button's enabled state is refreshed whenever any link of the four-flag
            // chain or the check model changes.
            this.mboundView9.setEnabled(allChecked);
        }
        if ((dirtyFlags & 0xa000L) != 0) {
            // The city label is refreshed when the view model changes or on a full rebind.
            TextViewBindingAdapter.setText(this.textSelectCities, viewModelCurrentCityCity);
        }
        // The header's pending bindings run after this layout's views, so both layouts finish
        // within one pass.
        executeBindingsOn(mboundView10);
    }

    @NonNull
    public static ActivityPhoneCertificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPhoneCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching. bind then verifies the root tag before
        // building the binding.
        return bind(inflater.inflate(R.layout.activity_phone_certification, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPhoneCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates against the given parent using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPhoneCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate against the given parent. The resulting view's tag
        // identifies this binding class.
        return DataBindingUtil.<ActivityPhoneCertificationBinding>inflate(inflater, R.layout.activity_phone_certification, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPhoneCertificationBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPhoneCertificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must name this layout's first variant. A view from any other layout fails
        // here with a RuntimeException, before the index-based casts in the constructor run.
        if (!"layout/activity_phone_certification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPhoneCertificationBinding(bindingComponent, view);
    }

    /**
     * Forwards after-text events from the name field to the activity's afterUserNameChanged. The
     * object is handed to a watcher only through a non-null setValue result.
     */
    public static class AfterTextChangedImpl3 implements TextViewBindingAdapter.AfterTextChanged {
        private QueryBloodPhoneApproveActivity value;

        /**
         * Returns null for a null activity, so executeBindings passes no after-text callback in
         * that case. Otherwise it returns this same reused instance.
         */
        public AfterTextChangedImpl3 setValue(QueryBloodPhoneApproveActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            value.afterUserNameChanged(arg0);
        }
    }

    /**
     * Forwards after-text events from the ID card field to afterUserIdCardChanged. It uses the
     * same null-returning setValue rule.
     */
    public static class AfterTextChangedImpl2 implements TextViewBindingAdapter.AfterTextChanged {
        private QueryBloodPhoneApproveActivity value;

        public AfterTextChangedImpl2 setValue(QueryBloodPhoneApproveActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            value.afterUserIdCardChanged(arg0);
        }
    }

    /**
     * Forwards after-text events from the verify code field to afterVerifyCodeChanged. It uses the
     * same null-returning setValue rule.
     */
    public static class AfterTextChangedImpl1 implements TextViewBindingAdapter.AfterTextChanged {
        private QueryBloodPhoneApproveActivity value;

        public AfterTextChangedImpl1 setValue(QueryBloodPhoneApproveActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            value.afterVerifyCodeChanged(arg0);
        }
    }

    /**
     * Forwards after-text events from the phone field to afterUserPhoneChanged. It uses the same
     * null-returning setValue rule.
     */
    public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged {
        private QueryBloodPhoneApproveActivity value;

        public AfterTextChangedImpl setValue(QueryBloodPhoneApproveActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            value.afterUserPhoneChanged(arg0);
        }
    }
}
