/*
 * Binds a screen with a header include, a city label and three text fields (name, identity card,
 * serial number) to a user view model, a blood-approve view model, a header-bar view model and an
 * activity, in both directions. Setters and observed-change callbacks record what changed as bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, re-reads only the value chains the bits cover, re-registers observers on each link, and
 * pushes the results into the views. Edits flow back through three inverse listeners, which write
 * field text into the user model or the donationSerial field, and through text watchers that
 * forward each edit to an activity handler. The header include is a contained binding whose
 * invalidation, pending state and execution are chained to this one.
 */
package cn.fenrivo.blood.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityDonationSerialCertificationBinding extends android.databinding.ViewDataBinding  {

    /**
     * Describes the single included layout. Slot 0, the root, contains the include_header layout,
     * and its binding is stored at index 6 of the array that mapBindings fills; 7 is that array's
     * size.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {6},
            new int[] {cn.fenrivo.blood.R.layout.include_header});
        // No extra views are looked up by id, so every bound view, and the include, comes from the
        // bindings array filled in the constructor.
        sViewsWithIds = null;
    }
    /**
     * Contained binding for the header. This binding invalidates it, asks it for pending work and
     * runs its bindings at the end of executeBindings.
     */
    @Nullable
    private final cn.fenrivo.blood.databinding.IncludeHeaderBinding headerBinding;
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    private final android.widget.LinearLayout layoutContent;
    @NonNull
    private final android.widget.EditText editUserName;
    @NonNull
    private final android.widget.EditText editUserIdCard;
    @NonNull
    private final android.widget.EditText editSerialNumber;
    @NonNull
    public final android.widget.TextView textSelectCities;
    // variables
    @Nullable
    private cn.fenrivo.blood.activity.QueryBloodSerialApproveActivity mActivity;
    /**
     * Stored and returned only: setCheckViewModel registers no observer and sets no dirty bit, so
     * assigning it triggers no rebind.
     */
    @Nullable
    private cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel mCheckViewModel;
    @Nullable
    private cn.fenrivo.blood.viewmodel.UserViewModel mUserViewModel;
    /**
     * Cached adapters that pass edits to the activity. Each is created on the first pass with a
     * non-null activity, reused on later passes, and re-pointed through setValue.
     */
    private AfterTextChangedImpl mAfterSerialNumberChanged;
    private AfterTextChangedImpl1 mAfterUserIdCardChanged;
    private AfterTextChangedImpl2 mAfterUserNameChanged;
    /**
     * Runs when editUserName's text changes. It walks userViewModel, then obsUserModel, then
     * get(), and only if every link is non-null it assigns the text to the model's plain userName
     * field; any null link drops the edit. This is a field assignment, not an ObservableField.set,
     * so it sends no change notification by itself.
     */
    private android.databinding.InverseBindingListener mUserNameAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userViewModel.obsUserModel.get().userName
            //         is userViewModel.obsUserModel.get().userName = callbackArg_0
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editUserName);
            // userViewModel != null
            boolean viewModelObsUserModelJavaLangObjectNull = false;
            // userViewModel.obsUserModel.get()
            cn.fenrivo.blood.model.UserModel viewModelObsUserModelGet = null;
            // userViewModel.obsUserModel
            android.databinding.ObservableField<cn.fenrivo.blood.model.UserModel> viewModelObsUserModel = null;
            // userViewModel
            cn.fenrivo.blood.viewmodel.UserViewModel viewModel = mUserViewModel;
            // userViewModel.obsUserModel != null, then userViewModel.obsUserModel.get() != null
            boolean viewModelObsUserModelGetJavaLangObjectNull = false;



            viewModelObsUserModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelObsUserModelJavaLangObjectNull) {


                viewModelObsUserModel = viewModel.obsUserModel;
                viewModelObsUserModelGetJavaLangObjectNull = (viewModelObsUserModel) != (null);
                if (viewModelObsUserModelGetJavaLangObjectNull) {


                    viewModelObsUserModelGet = viewModelObsUserModel.get();
                    viewModelObsUserModelGetJavaLangObjectNull = (viewModelObsUserModelGet) != (null);
                    if (viewModelObsUserModelGetJavaLangObjectNull) {






                        viewModelObsUserModelGet.userName = callbackArg_0;
                    }
                }
            }
        }
    };
    /**
     * Same walk as mUserNameAttrChanged, but it writes editUserIdCard's text into
     * userIdentityCard. For example, while obsUserModel holds null, the typed text is discarded.
     */
    private android.databinding.InverseBindingListener mUserIdCardAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userViewModel.obsUserModel.get().userIdentityCard
            //         is userViewModel.obsUserModel.get().userIdentityCard = callbackArg_0
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editUserIdCard);
            // userViewModel != null
            boolean viewModelObsUserModelJavaLangObjectNull = false;
            // userViewModel.obsUserModel.get()
            cn.fenrivo.blood.model.UserModel viewModelObsUserModelGet = null;
            // userViewModel.obsUserModel
            android.databinding.ObservableField<cn.fenrivo.blood.model.UserModel> viewModelObsUserModel = null;
            // userViewModel
            cn.fenrivo.blood.viewmodel.UserViewModel viewModel = mUserViewModel;
            // userViewModel.obsUserModel != null, then userViewModel.obsUserModel.get() != null
            boolean viewModelObsUserModelGetJavaLangObjectNull = false;



            viewModelObsUserModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelObsUserModelJavaLangObjectNull) {


                viewModelObsUserModel = viewModel.obsUserModel;
                viewModelObsUserModelGetJavaLangObjectNull = (viewModelObsUserModel) != (null);
                if (viewModelObsUserModelGetJavaLangObjectNull) {


                    viewModelObsUserModelGet = viewModelObsUserModel.get();
                    viewModelObsUserModelGetJavaLangObjectNull = (viewModelObsUserModelGet) != (null);
                    if (viewModelObsUserModelGetJavaLangObjectNull) {






                        viewModelObsUserModelGet.userIdentityCard = callbackArg_0;
                    }
                }
            }
        }
    };
    /**
     * Writes editSerialNumber's text back through donationSerial.set, which notifies observers.
     * Slot 0 watches that field, so the notification sets bit 0x1 and schedules a pass that pushes
     * the same text back. TextViewBindingAdapter.setText leaves the view unchanged when the text
     * already matches, so the loop stops there.
     */
    private android.databinding.InverseBindingListener editSerialNumberandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.donationSerial.get()
            //         is viewModel.donationSerial.set(callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editSerialNumber);
            // viewModel
            cn.fenrivo.blood.viewmodel.BloodApproveViewModel viewModel = mViewModel;
            // viewModel.donationSerial
            android.databinding.ObservableField<java.lang.String> viewModelDonationSerial = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.donationSerial != null
            boolean viewModelDonationSerialJavaLangObjectNull = false;




            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelDonationSerial = viewModel.donationSerial;
                viewModelDonationSerialJavaLangObjectNull = (viewModelDonationSerial) != (null);
                if (viewModelDonationSerialJavaLangObjectNull) {




                    viewModelDonationSerial.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * One bit per source: 0x1 the donationSerial field, 0x2 the check view model, 0x4 the user
     * view model, 0x8 the UserModel, 0x10 the header view model, 0x20 the obsUserModel field, 0x40
     * the view model, 0x80 the activity, and 0x100 a full refresh. Starting at -1 sets every bit
     * until the constructor's invalidateAll replaces the value with 0x100.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private cn.fenrivo.blood.viewmodel.BloodApproveViewModel mViewModel;

    public ActivityDonationSerialCertificationBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of observer slots, ids 0 to 6, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 7);
        // Fills a 7-entry array from the tagged views and the include. Index 0 is the root, 1 the
        // city label, 2 the content layout, 3 to 5 the three edit fields, and 6 the header
        // binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.headerBinding = (cn.fenrivo.blood.databinding.IncludeHeaderBinding) bindings[6];
        // Registers the header as a child binding, so its rebinds are tied to this one.
        setContainedBinding(this.headerBinding);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        // Each captured view has its locating tag cleared so the tag plays no further part.
        this.layoutRoot.setTag(null);
        this.layoutContent = (android.widget.LinearLayout) bindings[2];
        this.layoutContent.setTag(null);
        this.editUserName = (android.widget.EditText) bindings[3];
        this.editUserName.setTag(null);
        this.editUserIdCard = (android.widget.EditText) bindings[4];
        this.editUserIdCard.setTag(null);
        this.editSerialNumber = (android.widget.EditText) bindings[5];
        this.editSerialNumber.setTag(null);
        this.textSelectCities = (android.widget.TextView) bindings[1];
        this.textSelectCities.setTag(null);
        // Marks the root so the view can later be matched back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR. Every mask tested in executeBindings includes 0x100, so the
                // next pass re-reads and re-pushes every value.
                mDirtyFlags = 0x100L;
        }
        // The header keeps its own flags, so it must be invalidated separately.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters use. The header is checked
            // afterwards, outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id is the BR constant for one variable name. An unknown id changes nothing and
        // returns false, so the caller can tell that the variable does not belong to this layout.
        boolean variableSet = true;
        if (3 == variableId) {
            setActivity((cn.fenrivo.blood.activity.QueryBloodSerialApproveActivity) variable);
        }
        else if (24 == variableId) {
            setCheckViewModel((cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel) variable);
        }
        else if (112 == variableId) {
            setUserViewModel((cn.fenrivo.blood.viewmodel.UserViewModel) variable);
        }
        else if (47 == variableId) {
            setHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((cn.fenrivo.blood.viewmodel.BloodApproveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable cn.fenrivo.blood.activity.QueryBloodSerialApproveActivity Activity) {
        this.mActivity = Activity;
        // The activity is not observed, so it gets no updateRegistration. Bit 0x80 makes the next
        // pass rebuild all three text watchers.
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.activity.QueryBloodSerialApproveActivity getActivity() {
        return mActivity;
    }
    public void setCheckViewModel(@Nullable cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel CheckViewModel) {
        this.mCheckViewModel = CheckViewModel;
    }
    @Nullable
    public cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel getCheckViewModel() {
        return mCheckViewModel;
    }
    public void setUserViewModel(@Nullable cn.fenrivo.blood.viewmodel.UserViewModel UserViewModel) {
        // Slot 2 now observes this object and stops observing the previous one, so whole-object
        // notifications set bit 0x4. For example, 0x4 & 0x12c is non-zero, so the name and
        // identity-card texts are re-read, while 0x4 & 0x141 is 0, so the serial field is left
        // alone.
        updateRegistration(2, UserViewModel);
        this.mUserViewModel = UserViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.viewmodel.UserViewModel getUserViewModel() {
        return mUserViewModel;
    }
    public void setHeaderBarViewModel(@Nullable cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel) {
        // Slot 4 observes the header view model. Bit 0x10 only reaches mask 0x110, which passes
        // the value on to the header binding.
        updateRegistration(4, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }
    public void setViewModel(@Nullable cn.fenrivo.blood.viewmodel.BloodApproveViewModel ViewModel) {
        // Slot 6 observes the view model. Bit 0x40 falls in both 0x141 and 0x140, so the serial
        // text and the city label are both refreshed.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.viewmodel.BloodApproveViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Returning true tells the
        // base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDonationSerial((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCheckViewModel((cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel) object, fieldId);
            case 2 :
                return onChangeUserViewModel((cn.fenrivo.blood.viewmodel.UserViewModel) object, fieldId);
            case 3 :
                return onChangeUserViewModelObsUserModelGet((cn.fenrivo.blood.model.UserModel) object, fieldId);
            case 4 :
                return onChangeHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) object, fieldId);
            case 5 :
                return onChangeUserViewModelObsUserModel((android.databinding.ObservableField<cn.fenrivo.blood.model.UserModel>) object, fieldId);
            case 6 :
                return onChangeViewModel((cn.fenrivo.blood.viewmodel.BloodApproveViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDonationSerial(android.databinding.ObservableField<java.lang.String> ViewModelDonationSerial, int fieldId) {
        // Only a whole-object notification (BR._all) sets the bit. A notification for a single
        // property returns false and causes no rebind.
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckViewModel(cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel CheckViewModel, int fieldId) {
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserViewModel(cn.fenrivo.blood.viewmodel.UserViewModel UserViewModel, int fieldId) {
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserViewModelObsUserModelGet(cn.fenrivo.blood.model.UserModel UserViewModelObsUserModelGet, int fieldId) {
        // Bit 0x8 is set when the UserModel currently held by obsUserModel reports a change. Slot
        // 3 is moved to the held model on each pass.
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserViewModelObsUserModel(android.databinding.ObservableField<cn.fenrivo.blood.model.UserModel> UserViewModelObsUserModel, int fieldId) {
        // Bit 0x20 is set when obsUserModel is given a different UserModel. The next pass re-reads
        // it and moves slot 3 to the new model.
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cn.fenrivo.blood.viewmodel.BloodApproveViewModel ViewModel, int fieldId) {
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. Changes that arrive while the views are being
            // updated set fresh bits for the following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDonationSerialGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelDonationSerial = null;
        java.lang.String userViewModelObsUserModelGetUserIdentityCard = null;
        // Each variable is copied to a local once, so the whole pass works from one set of
        // references.
        cn.fenrivo.blood.activity.QueryBloodSerialApproveActivity activity = mActivity;
        java.lang.String userViewModelObsUserModelGetUserName = null;
        cn.fenrivo.blood.model.UserModel userViewModelObsUserModelGet = null;
        android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged activityAfterSerialNumberChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        android.databinding.ObservableField<cn.fenrivo.blood.model.UserModel> userViewModelObsUserModel = null;
        java.lang.String viewModelCurrentCityCity = null;
        android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged activityAfterUserNameChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged activityAfterUserIdCardChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        cn.fenrivo.blood.viewmodel.UserViewModel userViewModel = mUserViewModel;
        cn.fenrivo.blood.model.OpenedCertificationCityModel viewModelCurrentCity = null;
        cn.fenrivo.blood.viewmodel.BloodApproveViewModel viewModel = mViewModel;

        // 0x180 means the activity changed or a full refresh. With a null activity, all three
        // callbacks stay null, so the watchers below are installed with no after-changed handler.
        if ((dirtyFlags & 0x180L) != 0) {
            // read activity != null
            boolean activityJavaLangObjectNull = false;



            activityJavaLangObjectNull = (activity) != (null);
            // Each adapter is re-pointed at the current activity. setValue returns the adapter
            // itself because the activity is non-null here.
            if (activityJavaLangObjectNull) {


                // read activity::afterSerialNumberChanged
                activityAfterSerialNumberChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mAfterSerialNumberChanged == null) ? (mAfterSerialNumberChanged = new AfterTextChangedImpl()) : mAfterSerialNumberChanged).setValue(activity));
                // read activity::afterUserIdCardChanged
                activityAfterUserIdCardChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mAfterUserIdCardChanged == null) ? (mAfterUserIdCardChanged = new AfterTextChangedImpl1()) : mAfterUserIdCardChanged).setValue(activity));
                // read activity::afterUserNameChanged
                activityAfterUserNameChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mAfterUserNameChanged == null) ? (mAfterUserNameChanged = new AfterTextChangedImpl2()) : mAfterUserNameChanged).setValue(activity));
            }
        }
        // 0x12c covers a full refresh, a replaced obsUserModel (0x20), a changed UserModel (0x8)
        // or a replaced userViewModel (0x4).
        if ((dirtyFlags & 0x12cL) != 0) {


            // read userViewModel != null
            boolean viewModelObsUserModelJavaLangObjectNull = false;
            // read userViewModel.obsUserModel
            userViewModelObsUserModel = null;
            // read userViewModel.obsUserModel.get().userIdentityCard
            java.lang.String userViewModelObsUserModelGetUserIdentityCardViewModelObsUserModelGetUserIdentityCard = null;
            // read userViewModel.obsUserModel.get().userName
            java.lang.String userViewModelObsUserModelGetUserNameViewModelObsUserModelGetUserName = null;
            // read userViewModel.obsUserModel.get() != null
            boolean viewModelObsUserModelGetJavaLangObjectNull = false;



            viewModelObsUserModelJavaLangObjectNull = (userViewModel) != (null);
            if (viewModelObsUserModelJavaLangObjectNull) {


                userViewModelObsUserModel = userViewModel.obsUserModel;
            }
            // Re-registering on each pass moves slot 5 onto the current field. Passing null
            // removes the old observer, so a replaced or removed field stops reporting.
            updateRegistration(5, userViewModelObsUserModel);


            if (userViewModelObsUserModel != null) {
                // read userViewModel.obsUserModel.get()
                userViewModelObsUserModelGet = userViewModelObsUserModel.get();
            }
            // Slot 3 follows whatever UserModel the field now holds. Replacing the model inside
            // obsUserModel therefore fires slot 5 and then retargets slot 3.
            updateRegistration(3, userViewModelObsUserModelGet);


            // A null model leaves both strings null, which clears both edit fields below.
            viewModelObsUserModelGetJavaLangObjectNull = (userViewModelObsUserModelGet) != (null);
            if (viewModelObsUserModelGetJavaLangObjectNull) {


                // read userViewModel.obsUserModel.get().userIdentityCard
                userViewModelObsUserModelGetUserIdentityCardViewModelObsUserModelGetUserIdentityCard = userViewModelObsUserModelGet.userIdentityCard;
                // read userViewModel.obsUserModel.get().userName
                userViewModelObsUserModelGetUserNameViewModelObsUserModelGetUserName = userViewModelObsUserModelGet.userName;
            }


            userViewModelObsUserModelGetUserIdentityCard = userViewModelObsUserModelGetUserIdentityCardViewModelObsUserModelGetUserIdentityCard;
            userViewModelObsUserModelGetUserName = userViewModelObsUserModelGetUserNameViewModelObsUserModelGetUserName;
        }
        // 0x141 covers a full refresh, a replaced view model (0x40) or a changed donationSerial
        // (0x1).
        if ((dirtyFlags & 0x141L) != 0) {


            // read viewModel.donationSerial
            viewModelDonationSerial = null;



            if (viewModel != null) {
                // read viewModel.donationSerial
                viewModelDonationSerial = viewModel.donationSerial;
            }
            // Slot 0 follows the current donationSerial field, or stops observing when the view
            // model or the field is null.
            updateRegistration(0, viewModelDonationSerial);


            if (viewModelDonationSerial != null) {
                // read viewModel.donationSerial.get()
                viewModelDonationSerialGet = viewModelDonationSerial.get();
            }
        }
        // 0x140 excludes 0x1. currentCity is read without any observer, so the city label only
        // changes on a full refresh or when the view model itself reports a change.
        if ((dirtyFlags & 0x140L) != 0) {


            if (viewModel != null) {
                // read viewModel.currentCity
                viewModelCurrentCity = viewModel.currentCity;
            }


            // A null currentCity leaves the text null, which empties the label.
            if (viewModelCurrentCity != null) {
                // read viewModel.currentCity.city
                viewModelCurrentCityCity = viewModelCurrentCity.city;
            }
        }
        if ((dirtyFlags & 0x110L) != 0) {

            // Only hands the reference to the header binding; the header applies it when
            // executeBindingsOn runs at the end.
            this.headerBinding.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 0x12cL) != 0) {

            // Both texts come from the same UserModel read above. setText skips a field whose text
            // already matches, so the inverse listeners are not triggered with an unchanged value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editUserName, userViewModelObsUserModelGetUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editUserIdCard, userViewModelObsUserModelGetUserIdentityCard);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Each field gets one watcher that combines the activity callback, which may be null,
            // with the inverse listener. The adapter removes the watcher it installed before, so
            // two-way binding keeps working even when there is no activity.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editUserName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)activityAfterUserNameChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (android.databinding.InverseBindingListener)mUserNameAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editUserIdCard, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)activityAfterUserIdCardChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (android.databinding.InverseBindingListener)mUserIdCardAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSerialNumber, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)activityAfterSerialNumberChangedAndroidDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (android.databinding.InverseBindingListener)editSerialNumberandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // Null when the view model or donationSerial is null, which clears the field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editSerialNumber, viewModelDonationSerialGet);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textSelectCities, viewModelCurrentCityCity);
        }
        // Runs the header's pending bindings after this layout's, including the value passed in
        // above.
        executeBindingsOn(headerBinding);
    }
    /**
     * Adapter from the after-text-changed callback to the activity's afterSerialNumberChanged.
     */
    public static class AfterTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private cn.fenrivo.blood.activity.QueryBloodSerialApproveActivity value;
        public AfterTextChangedImpl setValue(cn.fenrivo.blood.activity.QueryBloodSerialApproveActivity value) {
            this.value = value;
            // Returning null for a null activity means no callback gets installed. In this class
            // setValue is only called with a non-null activity, so afterTextChanged can
            // dereference value directly.
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.afterSerialNumberChanged(arg0); 
        }
    }
    /**
     * Same pattern as AfterTextChangedImpl, forwarding to afterUserIdCardChanged.
     */
    public static class AfterTextChangedImpl1 implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private cn.fenrivo.blood.activity.QueryBloodSerialApproveActivity value;
        public AfterTextChangedImpl1 setValue(cn.fenrivo.blood.activity.QueryBloodSerialApproveActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.afterUserIdCardChanged(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to afterUserNameChanged.
     */
    public static class AfterTextChangedImpl2 implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private cn.fenrivo.blood.activity.QueryBloodSerialApproveActivity value;
        public AfterTextChangedImpl2 setValue(cn.fenrivo.blood.activity.QueryBloodSerialApproveActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.afterUserNameChanged(arg0); 
        }
    }


    @NonNull
    public static ActivityDonationSerialCertificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component. DataBindingUtil inflates the layout and returns a binding of
        // this type.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDonationSerialCertificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityDonationSerialCertificationBinding>inflate(inflater, cn.fenrivo.blood.R.layout.activity_donation_serial_certification, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDonationSerialCertificationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDonationSerialCertificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then relies on bind to check the root tag.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_donation_serial_certification, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDonationSerialCertificationBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDonationSerialCertificationBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other tag, null included since
        // equals(null) is false, throws a RuntimeException that names the tag found.
        if (!"layout/activity_donation_serial_certification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDonationSerialCertificationBinding(bindingComponent, view);
    }
}
