/*
 * Binds the update-cellphone screen to its view models, its activity and an included header.
 * Setters and field-change callbacks only OR bits into a shared dirty mask under the object lock
 * and ask for a rebind; executeBindings later takes and clears that mask and pushes only the
 * affected values into the two phone fields, the verify-code field, the verify button and the
 * submit button. Edits flow back the other way: three inverse listeners copy each EditText's text
 * into the matching UserViewModel observable. The three OnTextChangedImpl classes forward
 * per-keystroke callbacks to the activity, but only once a non-null activity has been set.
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
import cn.fenrivo.blood.activity.UpdateCellPhoneActivity;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel;

/**
 * Holds one reference per bound view plus the current variables; mDirtyFlags bits 1 to 1024 each
 * mark one observable or variable, 2048 marks the activity, and 4096 is the full-refresh bit
 * included in every mask tested in executeBindings.
 */
public class ActivityUpdateCellphoneBinding extends ViewDataBinding {
    /**
     * Describes a single include: the root container (index 0) holds include_header, whose binding
     * lands in slot 6 of the mapped bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is looked up by id; every view is found through its binding tag
     * instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The only public view field; the new-phone EditText, mapped from slot 2.
     */
    @NonNull
    public final EditText bindingCellphoneNew;
    /**
     * Child binding for the header; it receives the HeaderBarViewModel and is invalidated, checked
     * and executed together with this binding.
     */
    @Nullable
    private final IncludeHeaderBinding headerBinding;
    /**
     * Created lazily on the first pass that has a non-null activity, then reused; each pass only
     * swaps the activity it forwards to.
     */
    private OnTextChangedImpl mVerifyTextChanged;
    private OnTextChangedImpl1 mUserPhoneTextChanged;
    private OnTextChangedImpl2 mUserPhoneNewTextChanged;
    @NonNull
    private final LinearLayout mContainer;
    @NonNull
    private final EditText userPhoneEdit;
    @NonNull
    private final TextView verifyButton;
    @NonNull
    private final EditText verifyCodeEdit;
    @NonNull
    private final Button submitButton;
    /**
     * Observed under local id 8; passed to the header binding whenever bit 256 or the full bit is
     * set.
     */
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private UserViewModel mViewModel;
    /**
     * Observed under local id 5; its three ObservableBoolean flags decide whether submit is
     * enabled.
     */
    @Nullable
    private RegexCheckViewModel mCheckViewModel;
    /**
     * Not observable, so it is never registered; changing it only sets bit 2048, which reattaches
     * the text watchers.
     */
    @Nullable
    private UpdateCellPhoneActivity mActivity;
    /**
     * Two-way callbacks that write the new phone, old phone and verify code from the EditTexts
     * back into the view model.
     */
    private InverseBindingListener userPhoneNewTextAttrChanged;
    private InverseBindingListener userPhoneTextAttrChanged;
    private InverseBindingListener verifyCodeTextAttrChanged;
    /**
     * Starts at -1 so every bit is set before the constructor's invalidateAll replaces it with
     * 4096.
     */
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{6}, new int[]{R.layout.include_header});
        sViewsWithIds = null;
    }

    public ActivityUpdateCellphoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 passed here matches local observable ids 0 to 10 handled in onFieldChange.
        super(bindingComponent, root, 11);
        this.userPhoneNewTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the field's current text and stores it in obsUserPhoneNew; if the view
                // model or that field is null the edit is dropped and nothing is written.
                String userPhoneNewEditandroidTextAttrChanged = TextViewBindingAdapter.getTextString(ActivityUpdateCellphoneBinding.this.bindingCellphoneNew);
                UserViewModel viewModel = ActivityUpdateCellphoneBinding.this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                boolean viewModelObsUserPhoneNewGetJavaLangObjectNull = false;
                ObservableField<String> viewModelObsUserPhoneNew = null;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelObsUserPhoneNew = viewModel.obsUserPhoneNew;
                    viewModelObsUserPhoneNewGetJavaLangObjectNull = (viewModelObsUserPhoneNew) != (null);
                    if (viewModelObsUserPhoneNewGetJavaLangObjectNull) {







                        viewModelObsUserPhoneNew.set(userPhoneNewEditandroidTextAttrChanged);
                    }
                }
            }
        };
        this.userPhoneTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Same write-back path for the old-phone field into obsUserPhone, also dropped
                // when the view model or field is null.
                String userPhoneEditandroidTextAttrChanged = TextViewBindingAdapter.getTextString(ActivityUpdateCellphoneBinding.this.userPhoneEdit);
                UserViewModel viewModel = ActivityUpdateCellphoneBinding.this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                boolean viewModelObsUserPhoneGetJavaLangObjectNull = false;
                ObservableField<String> viewModelObsUserPhone = null;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelObsUserPhone = viewModel.obsUserPhone;
                    viewModelObsUserPhoneGetJavaLangObjectNull = (viewModelObsUserPhone) != (null);
                    if (viewModelObsUserPhoneGetJavaLangObjectNull) {







                        viewModelObsUserPhone.set(userPhoneEditandroidTextAttrChanged);
                    }
                }
            }
        };
        this.verifyCodeTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Same write-back path for the verify-code field into obsVerifyCode.
                String verifyCodeEditandroidTextAttrChanged = TextViewBindingAdapter.getTextString(ActivityUpdateCellphoneBinding.this.verifyCodeEdit);
                UserViewModel viewModel = ActivityUpdateCellphoneBinding.this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                boolean viewModelObsVerifyCodeGetJavaLangObjectNull = false;
                ObservableField<String> viewModelObsVerifyCode = null;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelObsVerifyCode = viewModel.obsVerifyCode;
                    viewModelObsVerifyCodeGetJavaLangObjectNull = (viewModelObsVerifyCode) != (null);
                    if (viewModelObsVerifyCodeGetJavaLangObjectNull) {







                        viewModelObsVerifyCode.set(verifyCodeEditandroidTextAttrChanged);
                    }
                }
            }
        };
        this.mDirtyFlags = -1L;
        // Walks the root's tagged views into 7 slots: 0 is the container, 1 to 5 the phone,
        // new-phone, verify button, code and submit views, 6 the included header binding.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bindingCellphoneNew = (EditText) bindings[2];
        // Clears the binding tag that mapBindings used to locate each view, here and for each view
        // below.
        this.bindingCellphoneNew.setTag((Object) null);
        this.headerBinding = (IncludeHeaderBinding) bindings[6];
        // Registers the header as a child so its lifecycle follows this binding.
        this.setContainedBinding(this.headerBinding);
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag((Object) null);
        this.userPhoneEdit = (EditText) bindings[1];
        this.userPhoneEdit.setTag((Object) null);
        this.verifyButton = (TextView) bindings[3];
        this.verifyButton.setTag((Object) null);
        this.verifyCodeEdit = (EditText) bindings[4];
        this.verifyCodeEdit.setTag((Object) null);
        this.submitButton = (Button) bindings[5];
        this.submitButton.setTag((Object) null);
        this.setRootTag(root);
        // Schedules the first full pass so views show the initial variable values.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: the full bit alone makes every branch of executeBindings
            // run, so the individual bits are redundant.
            this.mDirtyFlags = 4096L;
        }

        // The header must refresh too, since it owns its own dirty state.
        this.headerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if this binding's own mask is non-zero or the header still has
            // unapplied changes.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.headerBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            this.setActivity((UpdateCellPhoneActivity) variable);
        } else if (24 == variableId) {
            this.setCheckViewModel((RegexCheckViewModel) variable);
        } else if (47 == variableId) {
            this.setHeaderBarViewModel((HeaderBarViewModel) variable);
        } else if (115 == variableId) {
            this.setViewModel((UserViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setActivity(@Nullable UpdateCellPhoneActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // Bit 2048 is part of mask 6144 (2048 | 4096), the only branch that rebuilds and
            // reattaches the text watchers.
            this.mDirtyFlags |= 2048L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public UpdateCellPhoneActivity getActivity() {
        return this.mActivity;
    }

    public void setCheckViewModel(@Nullable RegexCheckViewModel CheckViewModel) {
        // Swaps the observed object in local slot 5, dropping the listener on the previous check
        // model so its changes stop marking this binding dirty.
        this.updateRegistration(5, CheckViewModel);
        this.mCheckViewModel = CheckViewModel;
        synchronized (this) {
            // Bit 32 appears in mask 4274, so the submit-enabled computation is redone.
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public RegexCheckViewModel getCheckViewModel() {
        return this.mCheckViewModel;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Registered in slot 8; bit 256 feeds mask 4352 (256 | 4096), which pushes the model into
        // the header.
        this.updateRegistration(8, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    public void setViewModel(@Nullable UserViewModel viewModel) {
        // Registered in slot 10; bit 1024 is in masks 5121, 5124 and 5632, so all three text
        // fields re-read their observables from the new model.
        this.updateRegistration(10, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }

        this.notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Nullable
    public UserViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch (localFieldId) {
            case 0:
                result = this.onChangeViewModelObsVerifyCode((ObservableField<String>) object, fieldId);
                break;
            case 1:
                result = this.onChangeCheckViewModelObsIsUserPhoneChecked((ObservableBoolean) object, fieldId);
                break;
            case 2:
                result = this.onChangeViewModelObsUserPhoneNew((ObservableField<String>) object, fieldId);
                break;
            case 3:
                result = this.onChangeViewModelObsVerifyState((ObservableInt) object, fieldId);
                break;
            case 4:
                result = this.onChangeCheckViewModelObsIsVerifyChecked((ObservableBoolean) object, fieldId);
                break;
            case 5:
                result = this.onChangeCheckViewModel((RegexCheckViewModel) object, fieldId);
                break;
            case 6:
                result = this.onChangeViewModelObsTimerText((ObservableField<String>) object, fieldId);
                break;
            case 7:
                result = this.onChangeCheckViewModelObsIsUserPhoneNewChecked((ObservableBoolean) object, fieldId);
                break;
            case 8:
                result = this.onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
                break;
            case 9:
                result = this.onChangeViewModelObsUserPhone((ObservableField<String>) object, fieldId);
                break;
            case 10:
                result = this.onChangeViewModel((UserViewModel) object, fieldId);
                break;
            default:
                result = false;
        }

        return result;
    }

    private boolean onChangeViewModelObsVerifyCode(ObservableField<String> observableField, int fieldId) {
        boolean result;
        // Only fieldId 0 counts as a change here; any other property id is ignored and reported as
        // not handled. The handlers below follow the same pattern with their own bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            result = true;
        } else {
            result = false;
        }

        return result;
    }

    private boolean onChangeCheckViewModelObsIsUserPhoneChecked(ObservableBoolean observableBoolean, int fieldId) {
        boolean result;
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 is in mask 4274, so toggling the old-phone check recomputes submit
                // enabling.
                this.mDirtyFlags |= 2L;
            }

            result = true;
        } else {
            result = false;
        }

        return result;
    }

    private boolean onChangeViewModelObsUserPhoneNew(ObservableField<String> observableField, int fieldId) {
        boolean result;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            result = true;
        } else {
            result = false;
        }

        return result;
    }

    private boolean onChangeViewModelObsVerifyState(ObservableInt observableInt, int fieldId) {
        boolean result;
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 8 is in mask 4104 (8 | 4096), the branch that restyles the verify button.
                this.mDirtyFlags |= 8L;
            }

            result = true;
        } else {
            result = false;
        }

        return result;
    }

    private boolean onChangeCheckViewModelObsIsVerifyChecked(ObservableBoolean observableBoolean, int fieldId) {
        boolean result;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            result = true;
        } else {
            result = false;
        }

        return result;
    }

    private boolean onChangeCheckViewModel(RegexCheckViewModel RegexCheckViewModel, int fieldId) {
        boolean result;
        if (fieldId == 0) {
            synchronized (this) {
                // Same bit 32 that setCheckViewModel sets, so replacing the model and a change
                // announced by the model itself lead to the same work.
                this.mDirtyFlags |= 32L;
            }

            result = true;
        } else {
            result = false;
        }

        return result;
    }

    private boolean onChangeViewModelObsTimerText(ObservableField<String> observableField, int fieldId) {
        boolean result;
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 64 is in mask 4160 (64 | 4096), which only rewrites the verify button's
                // text.
                this.mDirtyFlags |= 64L;
            }

            result = true;
        } else {
            result = false;
        }

        return result;
    }

    private boolean onChangeCheckViewModelObsIsUserPhoneNewChecked(ObservableBoolean observableBoolean, int fieldId) {
        boolean result;
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 128 is also in mask 4274.
                this.mDirtyFlags |= 128L;
            }

            result = true;
        } else {
            result = false;
        }

        return result;
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        boolean result;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }

            result = true;
        } else {
            result = false;
        }

        return result;
    }

    private boolean onChangeViewModelObsUserPhone(ObservableField<String> observableField, int fieldId) {
        boolean result;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }

            result = true;
        } else {
            result = false;
        }

        return result;
    }

    private boolean onChangeViewModel(UserViewModel UserViewModel, int fieldId) {
        boolean result;
        if (fieldId == 0) {
            synchronized (this) {
                // Same bit 1024 as setViewModel, so a whole-model change re-reads all three text
                // observables.
                this.mDirtyFlags |= 1024L;
            }

            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock: changes arriving while this pass runs set fresh bits
        // that survive for the next pass instead of being wiped.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Drawable verifyButtonBgDrawable = null;
        String userPhoneEditAndroidTextString = null;
        String verifyCodeEditAndroidTextString = null;
        boolean checkViewModelObsIsVerifyCheckedGet = false;
        boolean submitButtonEnabled = false;
        UpdateCellPhoneActivity activity = this.mActivity;
        boolean verifyButtonClickable = false;
        ObservableField<String> viewModelObsVerifyCode = null;
        TextViewBindingAdapter.OnTextChanged verifyCodeEditActivity = null;
        boolean checkViewModelObsIsUserPhoneCheckedGet = false;
        ObservableBoolean checkViewModelObsIsUserPhoneChecked = null;
        ObservableField<String> viewModelObsUserPhoneNew = null;
        ObservableBoolean checkViewModelObsIsVerifyChecked = null;
        boolean userPhoneAndUserPhoneNewChecked = false;
        TextViewBindingAdapter.OnTextChanged userPhoneEditActivity = null;
        TextViewBindingAdapter.OnTextChanged userPhoneNewEditActivity = null;
        boolean viewModelObsVerifyStateIntTwo = false;
        String userPhoneNewEditAndroidTextString = null;
        boolean checkViewModelObsIsUserPhoneNewCheckedGet = false;
        RegexCheckViewModel checkViewModel = this.mCheckViewModel;
        boolean viewModelObsVerifyStateIntOne = false;
        String viewModelObsTimerTextGet = null;
        ObservableBoolean checkViewModelObsIsUserPhoneNewChecked = null;
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        ObservableField<String> viewModelObsUserPhone = null;
        int viewModelObsVerifyStateGet = 0;
        int verifyButtonTextColor = 0;
        UserViewModel viewModel = this.mViewModel;
        // The text watchers are rebuilt only when the activity changed or on a full refresh, and
        // only with a non-null activity; otherwise the callbacks stay null and only the two-way
        // listeners get attached below.
        if ((dirtyFlags & 6144L) != 0L && activity != null) {
            if (this.mVerifyTextChanged == null) {
                this.mVerifyTextChanged = new OnTextChangedImpl();
            }
            // setValue returns the cached forwarder itself, which becomes the onTextChanged
            // callback for the field.
            verifyCodeEditActivity = this.mVerifyTextChanged.setValue(activity);
            if (this.mUserPhoneTextChanged == null) {
                this.mUserPhoneTextChanged = new OnTextChangedImpl1();
            }
            userPhoneEditActivity = this.mUserPhoneTextChanged.setValue(activity);
            if (this.mUserPhoneNewTextChanged == null) {
                this.mUserPhoneNewTextChanged = new OnTextChangedImpl2();
            }
            userPhoneNewEditActivity = this.mUserPhoneNewTextChanged.setValue(activity);
        }
        if ((dirtyFlags & 4104L) != 0L) {
            // Read from the UserViewModel class rather than the mViewModel instance, so it is
            // registered in slot 3 even while no view model is set.
            ObservableInt viewModelObsVerifyState = UserViewModel.obsVerifyState;
            this.updateRegistration(3, viewModelObsVerifyState);
            if (viewModelObsVerifyState != null) {
                viewModelObsVerifyStateGet = viewModelObsVerifyState.get();
            }
            // state 0: verify button enabled, 1: disabled
            verifyButtonClickable = viewModelObsVerifyStateGet == 0;
            // Bits above 4096 live only in this local copy; they are flags that switch on later
            // branches within this same pass.
            viewModelObsVerifyStateIntOne = viewModelObsVerifyStateGet == 1;
            if (viewModelObsVerifyStateIntOne) {
                dirtyFlags |= 65536L;
            } else {
                // 32768 is set only when the state is not 1, so the equality test against 2
                // further down runs only then.
                dirtyFlags |= 32768L;
            }
        }
        // Mask 4274 = 4096 | 128 | 32 | 16 | 2: the check model or any of its three flags changed.
        if ((dirtyFlags & 4274L) != 0L) {
            if (checkViewModel != null) {
                checkViewModelObsIsUserPhoneChecked = checkViewModel.obsIsUserPhoneChecked;
            }
            // Registration runs even when the flag is null, so an old observable is unregistered
            // when the check model goes away.
            this.updateRegistration(1, checkViewModelObsIsUserPhoneChecked);
            if (checkViewModelObsIsUserPhoneChecked != null) {
                checkViewModelObsIsUserPhoneCheckedGet = checkViewModelObsIsUserPhoneChecked.get();
            }
            if (checkViewModelObsIsUserPhoneCheckedGet) {
                // 1048576 makes the new-phone flag be read and registered only when the old-phone
                // check passed, like a short-circuit AND.
                dirtyFlags |= 1048576L;
            } else {
                dirtyFlags |= 524288L;
            }
        }
        if ((dirtyFlags & 4160L) != 0L) {
            // Also read from the class, registered in slot 6, and shown as the verify button's
            // text.
            ObservableField<String> viewModelObsTimerText = UserViewModel.obsTimerText;
            this.updateRegistration(6, viewModelObsTimerText);
            if (viewModelObsTimerText != null) {
                viewModelObsTimerTextGet = viewModelObsTimerText.get();
            }
        }
        // Mask 5637 = 4096 | 1024 | 512 | 4 | 1: the view model or any of its three text
        // observables changed; each inner mask then narrows to one field.
        if ((dirtyFlags & 5637L) != 0L) {
            // 5121 = 4096 | 1024 | 1: re-read the verify code.
            if ((dirtyFlags & 5121L) != 0L) {
                if (viewModel != null) {
                    viewModelObsVerifyCode = viewModel.obsVerifyCode;
                }
                this.updateRegistration(0, viewModelObsVerifyCode);
                if (viewModelObsVerifyCode != null) {
                    verifyCodeEditAndroidTextString = viewModelObsVerifyCode.get();
                }
            }
            // 5124 = 4096 | 1024 | 4: re-read the new phone.
            if ((dirtyFlags & 5124L) != 0L) {
                if (viewModel != null) {
                    viewModelObsUserPhoneNew = viewModel.obsUserPhoneNew;
                }
                this.updateRegistration(2, viewModelObsUserPhoneNew);
                if (viewModelObsUserPhoneNew != null) {
                    userPhoneNewEditAndroidTextString = viewModelObsUserPhoneNew.get();
                }
            }
            // 5632 = 4096 | 1024 | 512: re-read the old phone.
            if ((dirtyFlags & 5632L) != 0L) {
                if (viewModel != null) {
                    viewModelObsUserPhone = viewModel.obsUserPhone;
                }
                this.updateRegistration(9, viewModelObsUserPhone);
                if (viewModelObsUserPhone != null) {
                    userPhoneEditAndroidTextString = viewModelObsUserPhone.get();
                }
            }
        }
        if ((dirtyFlags & 32768L) != 0L) {
            // state 2: verify button counting down
            viewModelObsVerifyStateIntTwo = viewModelObsVerifyStateGet == 2;
        }
        // When the old-phone check failed this stays false and slot 7 is not re-registered on this
        // pass.
        if ((dirtyFlags & 1048576L) != 0L) {
            if (checkViewModel != null) {
                checkViewModelObsIsUserPhoneNewChecked = checkViewModel.obsIsUserPhoneNewChecked;
            }
            this.updateRegistration(7, checkViewModelObsIsUserPhoneNewChecked);
            if (checkViewModelObsIsUserPhoneNewChecked != null) {
                checkViewModelObsIsUserPhoneNewCheckedGet = checkViewModelObsIsUserPhoneNewChecked.get();
            }
        }
        if ((dirtyFlags & 4104L) != 0L) {
            boolean verifyButtonGray;
            // Grey when the state is 1 or 2. Example: state 2 gives not clickable, grey
            // background, gray_font_color text; state 0 gives clickable, bg_verify_btn and white
            // text; any other value gives a non-clickable button in the normal colours.
            if (viewModelObsVerifyStateIntOne) {
                verifyButtonGray = true;
            } else {
                verifyButtonGray = viewModelObsVerifyStateIntTwo;
            }
            if (verifyButtonGray) {
                dirtyFlags = dirtyFlags | 16384L | 4194304L;
            } else {
                dirtyFlags = dirtyFlags | 8192L | 2097152L;
            }
            if (verifyButtonGray) {
                verifyButtonBgDrawable = getDrawableFromResource(this.verifyButton, R.drawable.bg_verify_btn_gray);
            } else {
                verifyButtonBgDrawable = getDrawableFromResource(this.verifyButton, R.drawable.bg_verify_btn);
            }
            if (verifyButtonGray) {
                verifyButtonTextColor = getColorFromResource(this.verifyButton, R.color.gray_font_color);
            } else {
                verifyButtonTextColor = getColorFromResource(this.verifyButton, R.color.white);
            }
        }
        if ((dirtyFlags & 4274L) != 0L) {
            // Both phone checks must pass; for example old true and new false gives false, so
            // 131072 is set and the verify-code flag is not read.
            if (checkViewModelObsIsUserPhoneCheckedGet) {
                userPhoneAndUserPhoneNewChecked = checkViewModelObsIsUserPhoneNewCheckedGet;
            } else {
                userPhoneAndUserPhoneNewChecked = false;
            }
            if (userPhoneAndUserPhoneNewChecked) {
                dirtyFlags |= 262144L;
            } else {
                dirtyFlags |= 131072L;
            }
        }
        // The verify-code flag is read and registered only when both phone checks passed.
        if ((dirtyFlags & 262144L) != 0L) {
            if (checkViewModel != null) {
                checkViewModelObsIsVerifyChecked = checkViewModel.obsIsVerifyChecked;
            }
            this.updateRegistration(4, checkViewModelObsIsVerifyChecked);
            if (checkViewModelObsIsVerifyChecked != null) {
                checkViewModelObsIsVerifyCheckedGet = checkViewModelObsIsVerifyChecked.get();
            }
        }
        // Submit is enabled only when the old phone, new phone and verify code checks are all
        // true; a null check model leaves all three false.
        if ((dirtyFlags & 4274L) != 0L) {
            if (userPhoneAndUserPhoneNewChecked) {
                submitButtonEnabled = checkViewModelObsIsVerifyCheckedGet;
            } else {
                submitButtonEnabled = false;
            }
        }
        if ((dirtyFlags & 5124L) != 0L) {
            // On the first pass this runs before the watchers are attached, so showing the initial
            // model value does not reach the activity's callbacks.
            TextViewBindingAdapter.setText(this.bindingCellphoneNew, userPhoneNewEditAndroidTextString);
        }
        if ((dirtyFlags & 6144L) != 0L) {
            // Each field gets the activity forwarder (possibly null) for onTextChanged and its
            // inverse listener, which keeps the view-model write-back working even without an
            // activity.
            TextViewBindingAdapter.setTextWatcher(this.bindingCellphoneNew, (TextViewBindingAdapter.BeforeTextChanged) null, userPhoneNewEditActivity, (TextViewBindingAdapter.AfterTextChanged) null, this.userPhoneNewTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.userPhoneEdit, (TextViewBindingAdapter.BeforeTextChanged) null, userPhoneEditActivity, (TextViewBindingAdapter.AfterTextChanged) null, this.userPhoneTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.verifyCodeEdit, (TextViewBindingAdapter.BeforeTextChanged) null, verifyCodeEditActivity, (TextViewBindingAdapter.AfterTextChanged) null, this.verifyCodeTextAttrChanged);
        }
        if ((dirtyFlags & 4352L) != 0L) {
            // The header only stores its model here; its views update when executeBindingsOn runs
            // at the end.
            this.headerBinding.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 5632L) != 0L) {
            TextViewBindingAdapter.setText(this.userPhoneEdit, userPhoneEditAndroidTextString);
        }
        if ((dirtyFlags & 4104L) != 0L) {
            // Clickable only in state 0; the background and text colour follow the grey decision
            // made above.
            this.verifyButton.setClickable(verifyButtonClickable);
            ViewBindingAdapter.setBackground(this.verifyButton, verifyButtonBgDrawable);
            this.verifyButton.setTextColor(verifyButtonTextColor);
        }
        if ((dirtyFlags & 4160L) != 0L) {
            TextViewBindingAdapter.setText(this.verifyButton, viewModelObsTimerTextGet);
        }
        if ((dirtyFlags & 5121L) != 0L) {
            TextViewBindingAdapter.setText(this.verifyCodeEdit, verifyCodeEditAndroidTextString);
        }
        if ((dirtyFlags & 4274L) != 0L) {
            // Re-applied whenever any check input changed, so the button tracks validation as the
            // user types.
            this.submitButton.setEnabled(submitButtonEnabled);
        }

        // Runs the header's pending bindings after it has received its model in this pass.
        executeBindingsOn(this.headerBinding);
    }
    @NonNull
    public static ActivityUpdateCellphoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdateCellphoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUpdateCellphoneBinding) DataBindingUtil.<ActivityUpdateCellphoneBinding>inflate(inflater, R.layout.activity_update_cellphone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUpdateCellphoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdateCellphoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_update_cellphone, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUpdateCellphoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdateCellphoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not match this layout's tag, so a view from another
        // layout cannot be bound by mistake.
        if (!"layout/activity_update_cellphone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views, clears their tags and schedules the first full rebind.
        return new ActivityUpdateCellphoneBinding(bindingComponent, view);
    }
    /**
     * Forwards text changes of the new-phone field to the activity.
     */
    public static class OnTextChangedImpl2 implements TextViewBindingAdapter.OnTextChanged{
        private UpdateCellPhoneActivity value;
        public OnTextChangedImpl2 setValue(UpdateCellPhoneActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller pass "no callback" straight to
            // the text watcher.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Only handed out after a non-null activity was stored, so value is set when this
            // runs.
            this.value.onTextChangedOfUserPhoneNew(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Forwards text changes of the old-phone field to the activity, with the same null handling in
     * setValue.
     */
    public static class OnTextChangedImpl1 implements TextViewBindingAdapter.OnTextChanged{
        private UpdateCellPhoneActivity value;
        public OnTextChangedImpl1 setValue(UpdateCellPhoneActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onTextChangedOfUserPhone(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Forwards text changes of the verify-code field to the activity, with the same null handling
     * in setValue.
     */
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged{
        private UpdateCellPhoneActivity value;
        public OnTextChangedImpl setValue(UpdateCellPhoneActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onTextChangedOfVerify(arg0, arg1, arg2, arg3);
        }
    }
}
