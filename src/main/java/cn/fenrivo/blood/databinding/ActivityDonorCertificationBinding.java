/*
 * Backs the donor certification screen: it connects the layout's city, name, ID card, phone and
 * verify-code fields, city grid, verify and submit buttons, and included header to five variables.
 * Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later snapshots those bits, reads just the affected model values, and pushes
 * them to the views. Edits typed into the text fields flow back through the InverseBindingListener
 * fields into the view models. Per-keystroke callbacks go to the bound QueryBloodApproveActivity
 * through small adapter classes. Changing an observable registered in one of the 16 slots marks
 * its bit, which leads to another pass.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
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
import cn.fenrivo.blood.activity.QueryBloodApproveActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.control.GridViewForScrollView;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.model.ChooseCityModel;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.viewmodel.BloodApproveViewModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel;
import cn.fenrivo.widget.utils.StringUtils;

/**
 * Every view reference is fixed in the constructor from the array mapBindings returns. The
 * constructor ends with invalidateAll, so the first executeBindings pass fills every view,
 * whichever variables have been set by then.
 */
@SuppressWarnings("unchecked")
public class ActivityDonorCertificationBinding extends ViewDataBinding {

    /**
     * Describes the one included layout; 13 is the total count of bound view slots, matching the
     * size of the bindings array the constructor reads.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(13);
    /**
     * Maps two view ids to slots 11 and 12 so they are found by id instead of by binding tag;
     * those two views get no data from executeBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include_header layout sits under the root (slot 0), and its binding object is placed
        // in slot 10 of the bindings array.
        sIncludes.setIncludes(0, new String[]{"include_header"},
                new int[]{10}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        // Only text_select_cities and text_certificate are located this way; every other view is
        // found through its layout tag.
        sViewsWithIds.put(R.id.text_select_cities, 11);
        sViewsWithIds.put(R.id.text_certificate, 12);
    }

    // views
    @NonNull
    public final GridViewForScrollView gridView;
    /**
     * Its pending bindings are run from executeBindingsOn at the end of each pass, and it is
     * checked by hasPendingBindings and reset by invalidateAll along with this binding.
     */
    @Nullable
    private final IncludeHeaderBinding headerBinding;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout sectionLayout;
    @NonNull
    private final EditText cityEdit;
    @NonNull
    private final EditText userNameEdit;
    @NonNull
    private final EditText idcardEdit;
    @NonNull
    private final EditText phoneEdit;
    @NonNull
    private final TextView verifyButton;
    @NonNull
    private final EditText verifyCodeEdit;
    @NonNull
    private final Button submitButton;
    @NonNull
    public final TextView textCertificate;
    @NonNull
    public final TextView textSelectCities;

    // variables
    @Nullable
    private QueryBloodApproveActivity mActivity;
    /**
     * These five variables are assigned only through their setters, each of which also marks a
     * dirty bit; assigning the fields directly would skip the rebind.
     */
    @Nullable
    private RegexCheckViewModel mCheckViewModel;
    @Nullable
    private UserViewModel mUserViewModel;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private BloodApproveViewModel mViewModel;
    // values
    private OnTextChangedImpl mUserNameTextChanged;
    /**
     * The four text-changed adapters are created lazily, once each, in executeBindings and then
     * reused; only the activity they forward to is replaced on later passes.
     */
    private OnTextChangedImpl1 mVerifyTextChanged;
    private OnTextChangedImpl2 mIdcardTextChanged;
    private OnTextChangedImpl3 mUserPhoneTextChanged;
    // listeners

    private InverseBindingListener cityTextAttrChanged = new InverseBindingListener() {
        // Runs when cityEdit's text changes and copies the new text into viewModel.city. Nothing
        // is written when mViewModel or its city field is null, so edits made before a view model
        // is set are not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.city

            String callbackArg0 = TextViewBindingAdapter.getTextString(cityEdit);
            // localize variables for thread safety
            BloodApproveViewModel viewModelObject = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            ObservableField<String> viewModelCity = null;
            boolean viewModelCityJavaLangObjectNull = false;

            // The field is read once into a local and then null-checked step by step. A null
            // anywhere along the chain ends the write silently and throws no exception.
            viewModelJavaLangObjectNull = (viewModelObject) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCity = viewModelObject.city;

                viewModelCityJavaLangObjectNull = (viewModelCity) != (null);
                if (viewModelCityJavaLangObjectNull) {

                    // Setting the observable notifies the binding (slot 13, bit 0x2000), and the
                    // next pass writes the same text back into cityEdit.
                    viewModelCity.set(((String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Copies userNameEdit's text into the UserModel held by mUserViewModel.obsUserModel. It needs
     * the view model, the observable and its current UserModel to all be non-null, otherwise the
     * edit is dropped.
     */
    private InverseBindingListener userNameTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of UserViewModel.obsUserModel.userName

            String callbackArg0 = TextViewBindingAdapter.getTextString(userNameEdit);
            // localize variables for thread safety
            // viewModel
            UserViewModel viewModelObject = mUserViewModel;
            // viewModel.obsUserModel != null
            boolean viewModelObsUserModelJavaLangObjectNull = false;
            // viewModel.obsUserModel
            ObservableField<UserModel> viewModelObsUserModel = null;
            // viewModel.obsUserModel.get()
            UserModel viewModelObsUserModelGet = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.obsUserModel.get() != null
            boolean viewModelObsUserModelGetJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModelObject) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelObsUserModel = viewModelObject.obsUserModel;

                viewModelObsUserModelJavaLangObjectNull = (viewModelObsUserModel) != (null);
                if (viewModelObsUserModelJavaLangObjectNull) {

                    viewModelObsUserModelGet = viewModelObsUserModel.get();

                    viewModelObsUserModelGetJavaLangObjectNull = (viewModelObsUserModelGet) != (null);
                    if (viewModelObsUserModelGetJavaLangObjectNull) {

                        // This is a plain field assignment, not a set call on obsUserModel, so the
                        // ObservableField itself does not notify; any refresh relies on
                        // UserModel's own notifications (slot 9).
                        viewModelObsUserModelGet.userName = ((String) (callbackArg0));
                    }
                }
            }
        }
    };
    /**
     * Same chain as the user-name listener but writes userIdentityCard, again by direct field
     * assignment on the current UserModel.
     */
    private InverseBindingListener idcardTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of UserViewModel.obsUserModel.userIdentityCard

            String callbackArg0 = TextViewBindingAdapter.getTextString(idcardEdit);
            // localize variables for thread safety
            // viewModel.obsUserModel != null
            boolean viewModelObsUserModelJavaLangObjectNull = false;
            // viewModel.obsUserModel.get() != null
            boolean viewModelObsUserModelGetJavaLangObjectNull = false;
            // viewModel.obsUserModel
            ObservableField<UserModel> viewModelObsUserModel = null;
            // viewModel.obsUserModel.get()
            UserModel viewModelObsUserModelGet = null;
            // viewModel
            UserViewModel viewModelObject = mUserViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModelObject) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelObsUserModel = viewModelObject.obsUserModel;

                viewModelObsUserModelJavaLangObjectNull = (viewModelObsUserModel) != (null);
                if (viewModelObsUserModelJavaLangObjectNull) {

                    viewModelObsUserModelGet = viewModelObsUserModel.get();

                    viewModelObsUserModelGetJavaLangObjectNull = (viewModelObsUserModelGet) != (null);
                    if (viewModelObsUserModelGetJavaLangObjectNull) {

                        viewModelObsUserModelGet.userIdentityCard = ((String) (callbackArg0));
                    }
                }
            }
        }
    };
    /**
     * Copies phoneEdit's text into mUserViewModel.obsUserPhone through set, which in turn marks
     * bit 0x8 via slot 3.
     */
    private InverseBindingListener phoneTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of UserViewModel.obsUserPhone

            String callbackArg0 = TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // viewModel.obsUserPhone
            ObservableField<String> viewModelObsUserPhone = null;
            // viewModel.obsUserPhone != null
            boolean viewModelObsUserPhoneJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            UserViewModel viewModelObject = mUserViewModel;

            viewModelJavaLangObjectNull = (viewModelObject) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelObsUserPhone = viewModelObject.obsUserPhone;

                viewModelObsUserPhoneJavaLangObjectNull = (viewModelObsUserPhone) != (null);
                if (viewModelObsUserPhoneJavaLangObjectNull) {

                    viewModelObsUserPhone.set(((String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Copies verifyCodeEdit's text into mUserViewModel.obsVerifyCode through set, marking bit 0x2
     * via slot 1; it is dropped when the view model or field is null.
     */
    private InverseBindingListener verifyCodeTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of UserViewModel.obsVerifyCode

            String callbackArg0 = TextViewBindingAdapter.getTextString(verifyCodeEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.obsVerifyCode
            ObservableField<String> viewModelObsVerifyCode = null;
            // viewModel
            UserViewModel viewModelObject = mUserViewModel;
            // viewModel.obsVerifyCode != null
            boolean viewModelObsVerifyCodeJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModelObject) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelObsVerifyCode = viewModelObject.obsVerifyCode;

                viewModelObsVerifyCodeJavaLangObjectNull = (viewModelObsVerifyCode) != (null);
                if (viewModelObsVerifyCodeJavaLangObjectNull) {

                    viewModelObsVerifyCode.set(((String) (callbackArg0)));
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x8000 match observable slots 0 to 15, 0x10000 is the activity variable, and
     * 0x20000 means rebind everything. Bits above that are set only on the local copy inside
     * executeBindings to pick conditional branches. Starting at -1L makes hasPendingBindings
     * report true until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityDonorCertificationBinding(@NonNull DataBindingComponent bindingComponent,
                                             @NonNull View root) {
        // 16 is the number of observable slots, one for each localFieldId 0 to 15 handled by
        // onFieldChange.
        super(bindingComponent, root, 16);
        // mapBindings walks the view tree once and returns the 13 views, plus the include's
        // binding, indexed as described by sIncludes and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.gridView = (GridViewForScrollView) bindings[1];
        // Clearing the tag removes the binding marker the layout put on the view, so the tag is
        // free for other use; the two id-located views at slots 11 and 12 carry no such marker and
        // are left alone.
        this.gridView.setTag(null);
        this.headerBinding = (IncludeHeaderBinding) bindings[10];
        // Registers the header binding as a child, so it follows this binding's lifecycle.
        setContainedBinding(this.headerBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sectionLayout = (LinearLayout) bindings[2];
        this.sectionLayout.setTag(null);
        this.cityEdit = (EditText) bindings[3];
        this.cityEdit.setTag(null);
        this.userNameEdit = (EditText) bindings[4];
        this.userNameEdit.setTag(null);
        this.idcardEdit = (EditText) bindings[5];
        this.idcardEdit.setTag(null);
        this.phoneEdit = (EditText) bindings[6];
        this.phoneEdit.setTag(null);
        this.verifyButton = (TextView) bindings[7];
        this.verifyButton.setTag(null);
        this.verifyCodeEdit = (EditText) bindings[8];
        this.verifyCodeEdit.setTag(null);
        this.submitButton = (Button) bindings[9];
        this.submitButton.setTag(null);
        this.textCertificate = (TextView) bindings[12];
        this.textSelectCities = (TextView) bindings[11];
        setRootTag(root);
        // Marks everything dirty so the first pass assigns every view, including the listeners
        // that are installed only on a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which replaces the constructor's -1L with just the
            // full-rebind bit. Every executeBindings mask includes 0x20000, so this single bit is
            // enough to refresh every view.
            mDirtyFlags = 0x20000L;
        }
        // The header is invalidated too, so its own pass, run from executeBindingsOn, redoes all
        // of its views.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set means a rebind is still queued, because executeBindings resets the
            // field to zero when it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, since it runs as part of this binding's
        // pass.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by the numeric variable id to the typed setter. A value of the wrong type
        // throws ClassCastException from the cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setActivity((QueryBloodApproveActivity) variable);
        } else if (24 == variableId) {
            setCheckViewModel((RegexCheckViewModel) variable);
        } else if (112 == variableId) {
            setUserViewModel((UserViewModel) variable);
        } else if (47 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        } else if (115 == variableId) {
            setViewModel((BloodApproveViewModel) variable);
        } else {
            // Unknown ids return false so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The activity is not observed; setting it only marks 0x10000, which together with 0x20000
     * makes up the 0x30000 mask that rebuilds the four text-changed adapters.
     */
    public void setActivity(@Nullable QueryBloodApproveActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // The bit is ORed under the lock because observable callbacks can mark bits from other
            // threads while executeBindings is swapping the field out.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public QueryBloodApproveActivity getActivity() {
        return mActivity;
    }

    public void setCheckViewModel(@Nullable RegexCheckViewModel CheckViewModel) {
        // Moves the slot-6 listener from the old view model to the new one (or drops it for null),
        // so its notifications reach onFieldChange case 6.
        updateRegistration(6, CheckViewModel);
        this.mCheckViewModel = CheckViewModel;
        synchronized (this) {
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
        // Slot 8 tracks the user view model itself; its obsVerifyCode, obsUserPhone and
        // obsUserModel are registered separately, in slots 1, 3 and 14, during executeBindings.
        updateRegistration(8, UserViewModel);
        this.mUserViewModel = UserViewModel;
        synchronized (this) {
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
        // Slot 11; on the next pass the value is handed to the header binding, which does its own
        // view updates.
        updateRegistration(11, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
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
        // Slot 15; the city list and city text it exposes are registered in slots 12 and 13 during
        // the pass.
        updateRegistration(15, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Nullable
    public BloodApproveViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding calls this method with the slot number of whichever registered observable
        // fired. Each case casts to the type registered in that slot and marks the matching bit.
        switch (localFieldId) {
            case 0:
                return onChangeVerifyState((ObservableInt) object, fieldId);
            case 1:
                return onChangeVerifyCode((ObservableField<String>) object, fieldId);
            case 2:
                return onChangePhoneChecked((ObservableBoolean) object, fieldId);
            case 3:
                return onChangePhone((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeVerifyChecked((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeIdcardChecked((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeCheckViewModel((RegexCheckViewModel) object, fieldId);
            case 7:
                return onChangeTimerText((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeUserViewModel((UserViewModel) object, fieldId);
            case 9:
                return onChangeUserModelValue((UserModel) object, fieldId);
            case 10:
                return onChangeNameChecked((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            case 12:
                return onChangeOpenedCities((ObservableList<ChooseCityModel>) object, fieldId);
            case 13:
                return onChangeCity((ObservableField<String>) object, fieldId);
            case 14:
                return onChangeUserModel((ObservableField<UserModel>) object, fieldId);
            case 15:
                return onChangeViewModel((BloodApproveViewModel) object, fieldId);
        }
        // Slots outside 0 to 15 are never registered, so they never cause a rebind.
        return false;
    }

    private boolean onChangeVerifyState(ObservableInt VerifyState, int fieldId) {
        // Only fieldId 0 marks the bit and returns true to request a rebind. Notifications naming
        // a specific property id are ignored, and the same rule holds in every onChange handler
        // below.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVerifyCode(ObservableField<String> VerifyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhoneChecked(ObservableBoolean PhoneChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhone(ObservableField<String> Phone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVerifyChecked(ObservableBoolean VerifyChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIdcardChecked(ObservableBoolean IdcardChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Shares bit 0x40 with setCheckViewModel, so a whole-object notification from the check view
     * model makes the submit-button chain re-read all four check flags.
     */
    private boolean onChangeCheckViewModel(RegexCheckViewModel CheckViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTimerText(ObservableField<String> TimerText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserViewModel(UserViewModel UserViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * The UserModel instance inside obsUserModel is observed in slot 9 so that its notifications
     * refresh the name and ID card fields, covering direct field edits that bypass
     * obsUserModel.set.
     */
    private boolean onChangeUserModelValue(UserModel UserModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNameChecked(ObservableBoolean NameChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOpenedCities(ObservableList<ChooseCityModel> OpenedCities, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCity(ObservableField<String> City, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserModel(ObservableField<UserModel> UserModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(BloodApproveViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swaps the pending bits out under the lock and works on the local copy. A change made
        // during the pass sets fresh bits in mDirtyFlags and causes another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when a section is skipped or a value is null. For example, a
        // missing check view model leaves allChecked false, which disables the submit button.
        boolean stringUtilsIsEmptyUserIdentityCard = false;
        int verifyStateGet = 0;
        boolean stringUtilsIsEmptyObsUserPhone = false;
        String viewModelCityGet = null;
        boolean verifyCheckedGet = false;
        ObservableField<String> viewModelObsVerifyCode = null;
        String viewModelUserModelUserIdentityCard = null;
        TextViewBindingAdapter.OnTextChanged userNameTextChanged = null;
        QueryBloodApproveActivity activity = mActivity;
        String viewModelUserModelUserName = null;
        TextViewBindingAdapter.OnTextChanged verifyTextChanged = null;
        int verifyButtonTextColor = 0;
        boolean phoneCheckedGet = false;
        boolean verifyStateEnableFalse = false;
        ObservableBoolean viewModelPhoneChecked = null;
        ObservableField<String> viewModelObsUserPhone = null;
        String viewModelObsUserPhoneGet = null;
        ObservableBoolean viewModelVerifyChecked = null;
        String viewModelObsVerifyCodeGet = null;
        Drawable verifyButtonBackground = null;
        boolean nameIdcardPhoneChecked = false;
        TextViewBindingAdapter.OnTextChanged idcardTextChanged = null;
        boolean allChecked = false;
        ObservableBoolean viewModelIdcardChecked = null;
        String timerText = null;
        TextViewBindingAdapter.OnTextChanged userPhoneTextChanged = null;
        boolean idcardCheckedGet = false;
        boolean nameCheckedGet = false;
        boolean verifyStateEnableTrue = false;
        RegexCheckViewModel checkViewModel = mCheckViewModel;
        UserViewModel userViewModel = mUserViewModel;
        UserModel viewModelObsUserModelGet = null;
        ObservableBoolean viewModelNameChecked = null;
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        boolean nameIdcardChecked = false;
        ObservableList<ChooseCityModel> viewModelOpenedCertificationCities = null;
        ObservableField<String> viewModelCity = null;
        ObservableField<UserModel> viewModelObsUserModel = null;
        BloodApproveViewModel viewModel = mViewModel;
        boolean verifyStateTiming = false;

        // The verify state is read from UserViewModel.obsVerifyState through the class name, not
        // from the bound userViewModel, so it is tracked no matter which instance is set.
        if ((dirtyFlags & 0x20001L) != 0) {
            // read UserViewModel.obsVerifyState
            ObservableInt viewModelVerifyState = UserViewModel.obsVerifyState;
            // Registering slot 0 on each pass keeps the listener attached to whatever observable
            // is current; a null value unregisters the slot.
            updateRegistration(0, viewModelVerifyState);
            if (viewModelVerifyState != null) {
                // read UserViewModel.obsVerifyState.get()
                verifyStateGet = viewModelVerifyState.get();
            }
            // 1: verify button disabled, 0: verify button enabled
            verifyStateEnableFalse = verifyStateGet == 1;
            verifyStateEnableTrue = verifyStateGet == 0;
            // Marks a local branch bit: 0x8000000 when state is 1, otherwise 0x4000000, which
            // later enables the check for the countdown state 2.
            if ((dirtyFlags & 0x20001L) != 0) {
                if (verifyStateEnableFalse) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        }
        // With no activity the adapters are left null, so the text watchers installed below carry
        // only the inverse listeners and make no activity callbacks.
        if ((dirtyFlags & 0x30000L) != 0 && activity != null) {
            // read activity::onTextChangedOfUserName
            if (mUserNameTextChanged == null) {
                mUserNameTextChanged = new OnTextChangedImpl();
            }
            // setValue returns null when given null; here the activity is known to be non-null, so
            // the cached adapter itself is returned.
            userNameTextChanged = mUserNameTextChanged.setValue(activity);
            // read activity::onTextChangedOfVerify
            if (mVerifyTextChanged == null) {
                mVerifyTextChanged = new OnTextChangedImpl1();
            }
            verifyTextChanged = mVerifyTextChanged.setValue(activity);
            // read activity::onTextChangedOfUserIdcard
            if (mIdcardTextChanged == null) {
                mIdcardTextChanged = new OnTextChangedImpl2();
            }
            idcardTextChanged = mIdcardTextChanged.setValue(activity);
            // read activity::onTextChangedOfUserPhone
            if (mUserPhoneTextChanged == null) {
                mUserPhoneTextChanged = new OnTextChangedImpl3();
            }
            userPhoneTextChanged = mUserPhoneTextChanged.setValue(activity);
        }
        // 0x20474 covers the four check flags, the check view model and a full rebind; any of
        // these re-evaluates the whole chain that enables the submit button.
        if ((dirtyFlags & 0x20474L) != 0) {
            if (checkViewModel != null) {
                // read checkViewModel.obsIsUserNameChecked
                viewModelNameChecked = checkViewModel.obsIsUserNameChecked;
            }
            // Slot 10 is registered even when checkViewModel is null, which passes null and clears
            // any earlier listener.
            updateRegistration(10, viewModelNameChecked);
            if (viewModelNameChecked != null) {
                // read checkViewModel.obsIsUserNameChecked.get()
                nameCheckedGet = viewModelNameChecked.get();
            }
            // Later flags are read only if the earlier ones hold: name true sets 0x20000000 so the
            // ID card flag is read next, otherwise 0x10000000 and the chain stays false.
            if ((dirtyFlags & 0x20474L) != 0) {
                if (nameCheckedGet) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        }
        // The countdown label also comes from the static UserViewModel.obsTimerText and is written
        // as the verify button's text.
        if ((dirtyFlags & 0x20080L) != 0) {
            // read UserViewModel.obsTimerText
            ObservableField<String> viewModelTimerText = UserViewModel.obsTimerText;
            updateRegistration(7, viewModelTimerText);
            if (viewModelTimerText != null) {
                // read UserViewModel.obsTimerText.get()
                timerText = viewModelTimerText.get();
            }
        }
        // 0x2430a is the union of the three masks below, so one test skips the whole user view
        // model section when none of its bits are set.
        if ((dirtyFlags & 0x2430aL) != 0) {
            if ((dirtyFlags & 0x20102L) != 0) {
                if (userViewModel != null) {
                    // read userViewModel.obsVerifyCode
                    viewModelObsVerifyCode = userViewModel.obsVerifyCode;
                }
                // Slot 1 follows obsVerifyCode of the current userViewModel; when the view model
                // is null, registering null drops the old listener.
                updateRegistration(1, viewModelObsVerifyCode);
                if (viewModelObsVerifyCode != null) {
                    // read userViewModel.obsVerifyCode.get()
                    viewModelObsVerifyCodeGet = viewModelObsVerifyCode.get();
                }
            }
            if ((dirtyFlags & 0x20108L) != 0) {
                if (userViewModel != null) {
                    // read userViewModel.obsUserPhone
                    viewModelObsUserPhone = userViewModel.obsUserPhone;
                }
                // Slot 3 follows obsUserPhone; the empty check below decides whether phoneEdit
                // stays editable.
                updateRegistration(3, viewModelObsUserPhone);
                if (viewModelObsUserPhone != null) {
                    // read userViewModel.obsUserPhone.get()
                    viewModelObsUserPhoneGet = viewModelObsUserPhone.get();
                }
                // read StringUtils.isEmpty(userViewModel.obsUserPhone.get())
                stringUtilsIsEmptyObsUserPhone = StringUtils.isEmpty(viewModelObsUserPhoneGet);
            }
            // Triggered by the user view model (0x100), the UserModel instance (0x200) or its
            // holder (0x4000), since any of them can change the name or ID card shown.
            if ((dirtyFlags & 0x24300L) != 0) {
                if (userViewModel != null) {
                    // read userViewModel.obsUserModel
                    viewModelObsUserModel = userViewModel.obsUserModel;
                }
                updateRegistration(14, viewModelObsUserModel);
                if (viewModelObsUserModel != null) {
                    // read userViewModel.obsUserModel.get()
                    viewModelObsUserModelGet = viewModelObsUserModel.get();
                }
                // Slot 9 is re-pointed at the current UserModel so that later changes in that
                // object, not in an older one, refresh the fields.
                updateRegistration(9, viewModelObsUserModelGet);
                if (viewModelObsUserModelGet != null) {
                    // read userViewModel.obsUserModel.userIdentityCard
                    viewModelUserModelUserIdentityCard = viewModelObsUserModelGet.userIdentityCard;
                    // read userViewModel.obsUserModel.userName
                    viewModelUserModelUserName = viewModelObsUserModelGet.userName;
                }
                // read StringUtils.isEmpty(userViewModel.obsUserModel.userIdentityCard)
                stringUtilsIsEmptyUserIdentityCard = StringUtils.isEmpty(viewModelUserModelUserIdentityCard);
            }
        }
        // Triggered by the approve view model, the city list (0x1000), the city text (0x2000) or a
        // full rebind.
        if ((dirtyFlags & 0x2b000L) != 0) {
            if ((dirtyFlags & 0x29000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.openedCertificationCities
                    viewModelOpenedCertificationCities = viewModel.openedCertificationCities;
                }
                updateRegistration(12, viewModelOpenedCertificationCities);
            }
            if ((dirtyFlags & 0x2a000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.city
                    viewModelCity = viewModel.city;
                }
                updateRegistration(13, viewModelCity);
                if (viewModelCity != null) {
                    // read viewModel.city.get()
                    viewModelCityGet = viewModelCity.get();
                }
            }
        }
        // Reached only when nameChecked was true, so the ID card flag stays unregistered and false
        // while the name check fails.
        if ((dirtyFlags & 0x20000000L) != 0) {
            if (checkViewModel != null) {
                // read checkViewModel.obsIsUserIdcardChecked
                viewModelIdcardChecked = checkViewModel.obsIsUserIdcardChecked;
            }
            updateRegistration(5, viewModelIdcardChecked);
            if (viewModelIdcardChecked != null) {
                // read checkViewModel.obsIsUserIdcardChecked.get()
                idcardCheckedGet = viewModelIdcardChecked.get();
            }
        }
        // Only states other than 1 get here. Example: state 2 gives timing true, state 0 or 3
        // gives false.
        if ((dirtyFlags & 0x4000000L) != 0) {
            // 2: verify button counting down
            verifyStateTiming = verifyStateGet == 2;
        }
        if ((dirtyFlags & 0x20001L) != 0) {
            // grayed is true for state 1 or 2. State 0 gives white text, the normal background,
            // and a clickable button. State 1 or 2 gives gray text, the gray background, and no
            // click. State 3 gives the normal look but no click, because clickable needs state 0.
            boolean verifyButtonGrayed = verifyStateEnableFalse ? true : verifyStateTiming;
            if ((dirtyFlags & 0x20001L) != 0) {
                if (verifyButtonGrayed) {
                    dirtyFlags = dirtyFlags | 0x80000L | 0x200000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40000L | 0x100000L;
                }
            }
            // read grayed ? (@color/gray_font_color) : (@color/white)
            verifyButtonTextColor = verifyButtonGrayed ? getColorFromResource(verifyButton, R.color.gray_font_color) : getColorFromResource(verifyButton, R.color.white);
            // read grayed ? (@drawable/bg_verify_btn_gray) : (@drawable/bg_verify_btn)
            verifyButtonBackground = verifyButtonGrayed ? getDrawableFromResource(verifyButton, R.drawable.bg_verify_btn_gray) : getDrawableFromResource(verifyButton, R.drawable.bg_verify_btn);
        }
        if ((dirtyFlags & 0x20474L) != 0) {
            // Example: name true and ID card false give false, and 0x400000 is set, so the phone
            // flag is neither read nor registered.
            nameIdcardChecked = nameCheckedGet ? idcardCheckedGet : false;
            if ((dirtyFlags & 0x20474L) != 0) {
                if (nameIdcardChecked) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }
        // Reached only when both name and ID card checks hold; otherwise phoneCheckedGet keeps its
        // default false.
        if ((dirtyFlags & 0x800000L) != 0) {
            if (checkViewModel != null) {
                // read checkViewModel.obsIsUserPhoneChecked
                viewModelPhoneChecked = checkViewModel.obsIsUserPhoneChecked;
            }
            updateRegistration(2, viewModelPhoneChecked);
            if (viewModelPhoneChecked != null) {
                // read checkViewModel.obsIsUserPhoneChecked.get()
                phoneCheckedGet = viewModelPhoneChecked.get();
            }
        }
        if ((dirtyFlags & 0x20474L) != 0) {
            // Third link of the chain; true sets 0x2000000 so the verify-code flag is read next.
            nameIdcardPhoneChecked = nameIdcardChecked ? phoneCheckedGet : false;
            if ((dirtyFlags & 0x20474L) != 0) {
                if (nameIdcardPhoneChecked) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        }
        // The verify-code flag is read only when name, ID card and phone checks all hold.
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (checkViewModel != null) {
                // read checkViewModel.obsIsVerifyChecked
                viewModelVerifyChecked = checkViewModel.obsIsVerifyChecked;
            }
            updateRegistration(4, viewModelVerifyChecked);
            if (viewModelVerifyChecked != null) {
                // read checkViewModel.obsIsVerifyChecked.get()
                verifyCheckedGet = viewModelVerifyChecked.get();
            }
        }
        if ((dirtyFlags & 0x20474L) != 0) {
            // Submit is enabled only when all four flags are true. Example: name, ID card and
            // phone true with verify false gives false.
            allChecked = nameIdcardPhoneChecked ? verifyCheckedGet : false;
        }
        // batch finished

        if ((dirtyFlags & 0x29000L) != 0) {
            // Binds the grid to the opened-cities list with the city item layout. A null list is
            // passed through when the view model is null.
            BindAdapter.bindGridViewItemLayout(this.gridView, viewModelOpenedCertificationCities, R.layout.adapter_choose_city_item, (String) null, (BaseActivity) null, (BaseFragment) null, (BaseViewModel) null);
        }
        if ((dirtyFlags & 0x20800L) != 0) {
            // Only hands the variable over; the header's views are updated when executeBindingsOn
            // runs it below.
            this.headerBinding.setHeaderBarViewModel(headerBarViewModel);
        }
        // Writing the city text also triggers cityEdit's inverse listener, which sets the same
        // value back into viewModel.city.
        if ((dirtyFlags & 0x2a000L) != 0) {
            TextViewBindingAdapter.setText(this.cityEdit, viewModelCityGet);
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            // Installed only on a full rebind, because this watcher depends on no variable and
            // carries no activity callback.
            TextViewBindingAdapter.setTextWatcher(this.cityEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null
            , cityTextAttrChanged);
        }
        if ((dirtyFlags & 0x24300L) != 0) {
            TextViewBindingAdapter.setText(this.userNameEdit, viewModelUserModelUserName);
            // The ID card field is editable only while the model's ID card is empty, so a stored
            // ID card locks the field.
            this.idcardEdit.setEnabled(stringUtilsIsEmptyUserIdentityCard);
            TextViewBindingAdapter.setText(this.idcardEdit, viewModelUserModelUserIdentityCard);
        }
        if ((dirtyFlags & 0x30000L) != 0) {
            // Rebuilt when the activity changes or on a full rebind, so each field's watcher
            // carries both the current activity callback (or null) and its inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.userNameEdit, (TextViewBindingAdapter.BeforeTextChanged) null, userNameTextChanged, (TextViewBindingAdapter.AfterTextChanged) null
            , userNameTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.idcardEdit, (TextViewBindingAdapter.BeforeTextChanged) null, idcardTextChanged, (TextViewBindingAdapter.AfterTextChanged) null
            , idcardTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged) null, userPhoneTextChanged, (TextViewBindingAdapter.AfterTextChanged) null
            , phoneTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.verifyCodeEdit, (TextViewBindingAdapter.BeforeTextChanged) null, verifyTextChanged, (TextViewBindingAdapter.AfterTextChanged) null
            , verifyCodeTextAttrChanged);
        }
        if ((dirtyFlags & 0x20108L) != 0) {
            // Same rule as the ID card: a stored phone number locks phoneEdit.
            this.phoneEdit.setEnabled(stringUtilsIsEmptyObsUserPhone);
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelObsUserPhoneGet);
        }
        if ((dirtyFlags & 0x20001L) != 0) {
            ViewBindingAdapter.setBackground(this.verifyButton, verifyButtonBackground);
            // Clickable only in state 0, even though the look depends only on whether the state is
            // 1 or 2.
            this.verifyButton.setClickable(verifyStateEnableTrue);
            this.verifyButton.setTextColor(verifyButtonTextColor);
        }
        if ((dirtyFlags & 0x20080L) != 0) {
            // The button's label is entirely the timer text; a null timer value is passed through
            // to setText.
            TextViewBindingAdapter.setText(this.verifyButton, timerText);
        }
        if ((dirtyFlags & 0x20102L) != 0) {
            TextViewBindingAdapter.setText(this.verifyCodeEdit, viewModelObsVerifyCodeGet);
        }
        if ((dirtyFlags & 0x20474L) != 0) {
            // Uses the allChecked value from the short-circuit chain above.
            this.submitButton.setEnabled(allChecked);
        }
        // Runs the header's pending bindings in this same pass, after it has received its view
        // model.
        executeBindingsOn(headerBinding);
    }

    @NonNull
    public static ActivityDonorCertificationBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDonorCertificationBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot,
                                                            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this class for it, attaching to root only
        // when attachToRoot is true.
        return (ActivityDonorCertificationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_donor_certification, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDonorCertificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDonorCertificationBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then validates and wraps the view through bind.
        return bind(inflater.inflate(R.layout.activity_donor_certification, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDonorCertificationBinding bind(@NonNull View view) {
        // Uses the default binding component that DataBindingUtil holds.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDonorCertificationBinding bind(@NonNull View view,
                                                         @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, throws
        // instead of being bound.
        if (!"layout/activity_donor_certification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDonorCertificationBinding(bindingComponent, view);
    }

    /**
     * Forwards userNameEdit's text changes to the activity's onTextChangedOfUserName. The activity
     * must be set through setValue before the adapter is used.
     */
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        private QueryBloodApproveActivity value;

        public OnTextChangedImpl setValue(QueryBloodApproveActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller install no callback at all,
            // instead of one that would fail on the first keystroke.
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Arguments are passed through unchanged: the text, then the start, before and count
            // values from the text watcher.
            this.value.onTextChangedOfUserName(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Same pattern as OnTextChangedImpl, but forwards ID card edits to onTextChangedOfUserIdcard.
     */
    public static class OnTextChangedImpl2 implements TextViewBindingAdapter.OnTextChanged {
        private QueryBloodApproveActivity value;

        public OnTextChangedImpl2 setValue(QueryBloodApproveActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onTextChangedOfUserIdcard(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Same pattern, forwarding phoneEdit changes to onTextChangedOfUserPhone.
     */
    public static class OnTextChangedImpl3 implements TextViewBindingAdapter.OnTextChanged {
        private QueryBloodApproveActivity value;

        public OnTextChangedImpl3 setValue(QueryBloodApproveActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onTextChangedOfUserPhone(arg0, arg1, arg2, arg3);
        }
    }

    /**
     * Same pattern, forwarding verifyCodeEdit changes to onTextChangedOfVerify.
     */
    public static class OnTextChangedImpl1 implements TextViewBindingAdapter.OnTextChanged {
        private QueryBloodApproveActivity value;

        public OnTextChangedImpl1 setValue(QueryBloodApproveActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onTextChangedOfVerify(arg0, arg1, arg2, arg3);
        }
    }
}
