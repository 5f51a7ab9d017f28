/*
 * Connects the set-password screen's views to its activity, a user view model, a regex-check view
 * model and a header-bar view model. It pushes values into the views and pulls typed password text
 * back into the user model. Setters and observable change callbacks each set a bit in mDirtyFlags
 * and request a rebind; executeBindings later takes those bits and updates only the views whose
 * mask matches. The login button follows the check model's password flag, an icon hides while the
 * password is empty, and edits in the password field flow into obsUserPwd while the activity's
 * text-changed handler is called. The included header binding receives the header model and is
 * bound after this binding's own views.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.SetPasswordActivity;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel;
import cn.fenrivo.widget.utils.StringUtils;

public class ActivitySetPasswordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnLogin;
    @Nullable
    private final IncludeHeaderBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final ImageView mboundView2;
    @Nullable
    private RegexCheckViewModel mCheckViewModel;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private UserViewModel mViewModel;
    /**
     * Pending-work bits: 0x1 password field, 0x2 check model, 0x4 header model, 0x8
     * password-checked flag, 0x10 user model, 0x20 activity, 0x40 full rebind. Starting at -1 sets
     * every bit until invalidateAll in the constructor replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;
    /**
     * Reverse path of the two-way text binding: reads the EditText's current text and writes it
     * into mViewModel.obsUserPwd, doing nothing when the model or its field is null. Setting the
     * field fires its change callback on local field 0, which marks bit 0x1 and schedules a
     * rebind.
     */
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(ActivitySetPasswordBinding.this.password);
            UserViewModel userViewModel = ActivitySetPasswordBinding.this.mViewModel;

            boolean viewModelJavaLangObjectNull = (userViewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelObsUserPwd = userViewModel.obsUserPwd;

                boolean viewModelObsUserPwdJavaLangObjectNull = (viewModelObsUserPwd) != (null);
                if (viewModelObsUserPwdJavaLangObjectNull) {
                    viewModelObsUserPwd.set(((String) (textString)));
                }
            }
        }
    };
    @Nullable
    private SetPasswordActivity mActivity;
    /**
     * Cached so one listener object is reused across rebinds; only its target activity is swapped.
     */
    private ActivitySetPasswordBinding.OnTextChangedImpl mActivityOnTextChanged;
    @NonNull
    public final EditText password;
    @NonNull
    public final ImageView usernameIcon;

    static {
        // The root at index 0 includes include_header, whose binding is placed in slot 4 of the
        // mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{4}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        // The username icon has no binding expression, so it is located by id and stored in slot
        // 5.
        sViewsWithIds.put(R.id.username_icon, 5);
    }

    public ActivitySetPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots, the local field ids 0 to 4 that onFieldChange
        // handles.
        super(bindingComponent, root, 5);
        // Six slots result: 0 root layout, 1 password field, 2 icon, 3 login button, 4 included
        // header binding, 5 username icon.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnLogin = ((Button) bindings[3]);
        this.btnLogin.setTag(null);
        this.mboundView0 = ((IncludeHeaderBinding) bindings[4]);
        setContainedBinding(this.mboundView0);
        this.mboundView01 = ((LinearLayout) bindings[0]);
        this.mboundView01.setTag(null);
        this.mboundView2 = ((ImageView) bindings[2]);
        this.mboundView2.setTag(null);
        this.password = ((EditText) bindings[1]);
        this.password.setTag(null);
        this.usernameIcon = ((ImageView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 is part of every mask tested in executeBindings, so the next pass refreshes
            // all views; the header binding keeps its own flags and is invalidated separately.
            mDirtyFlags = 0x40L;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, so a caller sees both bindings as
        // unsettled.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a generated variable id to its typed setter; an unknown id returns false, and an
        // object of the wrong type fails at the cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setActivity((SetPasswordActivity) variable);
        } else if (24 == variableId) {
            setCheckViewModel((RegexCheckViewModel) variable);
        } else if (47 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        } else if (115 == variableId) {
            setViewModel((UserViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Maps each slot registered through updateRegistration to its dirty bit; only fieldId 0
        // marks a bit and returns true, any other field id returns false and requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelObsUserPwd((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeCheckViewModel((RegexCheckViewModel) object, fieldId);
            case 2:
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            case 3:
                return onChangeCheckViewModelObsIsUserPasswordChecked((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModel((UserViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelObsUserPwd(ObservableField<String> ViewModelObsUserPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCheckViewModel(RegexCheckViewModel CheckViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCheckViewModelObsIsUserPasswordChecked(ObservableBoolean CheckViewModelObsIsUserPasswordChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(UserViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public void setActivity(@Nullable SetPasswordActivity Activity) {
        // The activity is not observed, so unlike the other setters this one calls no
        // updateRegistration; bit 0x20 makes the next pass rebuild the text watcher.
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public SetPasswordActivity getActivity() {
        return mActivity;
    }

    public void setCheckViewModel(@Nullable RegexCheckViewModel CheckViewModel) {
        // Moves the slot 1 listener from the old check model to the new one, so changes to a
        // replaced model stop marking this binding dirty.
        updateRegistration(1, CheckViewModel);
        this.mCheckViewModel = CheckViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Nullable
    public RegexCheckViewModel getCheckViewModel() {
        return mCheckViewModel;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        updateRegistration(2, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    public void setViewModel(@Nullable UserViewModel ViewModel) {
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Nullable
    public UserViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change arriving while views are
            // updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.fenrivo.blood.activity.SetPasswordActivity activity = mActivity;
        cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel checkViewModel = mCheckViewModel;
        ObservableBoolean checkViewModelObsIsUserPasswordChecked = null;
        boolean checkViewModelGetObj = false;
        int viewModelObsUserPwdEmptyViewINVISIBLEViewVISIBLE = 0;
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        ObservableField<java.lang.String> viewModelObsUserPwd = null;
        cn.fenrivo.blood.viewmodel.UserViewModel viewModel = mViewModel;
        java.lang.String viewModelGetObsUserPwd = null;
        boolean viewModelObsUserPwdXStringEmpty = false;
        ActivitySetPasswordBinding.OnTextChangedImpl activityOnTextChanged = null;

        // 0x60 is activity (0x20) or full rebind (0x40).
        if ((dirtyFlags & 0x60L) != 0) {
            if (activity != null) {
                if (mActivityOnTextChanged == null) {
                    mActivityOnTextChanged = new ActivitySetPasswordBinding.OnTextChangedImpl();
                }
                // setValue returns null for a null activity, leaving the watcher with no
                // text-changed callback.
                activityOnTextChanged = mActivityOnTextChanged.setValue(activity);
            }
        }
        // 0x4a combines check model (0x2), its password-checked flag (0x8) and full rebind (0x40).
        if ((dirtyFlags & 0x4aL) != 0) {
            if (checkViewModel != null) {
                // read checkViewModel.obsIsUserPasswordChecked
                checkViewModelObsIsUserPasswordChecked = checkViewModel.obsIsUserPasswordChecked;
            }
            // Re-registers slot 3 on the flag object the current check model holds, or clears it
            // when there is none, so a replaced flag stops triggering rebinds.
            updateRegistration(3, checkViewModelObsIsUserPasswordChecked);

            if (checkViewModelObsIsUserPasswordChecked != null) {
                // read checkViewModel.obsIsUserPasswordChecked.get()
                checkViewModelGetObj = checkViewModelObsIsUserPasswordChecked.get();
            }
        }
        // 0x51 combines the password field (0x1), the user model (0x10) and full rebind (0x40).
        if ((dirtyFlags & 0x51L) != 0) {
            if (viewModel != null) {
                // read viewModel.obsUserPwd
                viewModelObsUserPwd = viewModel.obsUserPwd;
            }
            // Slot 0 follows whichever obsUserPwd the current user model holds, so the inverse
            // listener's writes come back here as bit 0x1.
            updateRegistration(0, viewModelObsUserPwd);

            if (viewModelObsUserPwd != null) {
                // read viewModel.obsUserPwd.get()
                viewModelGetObsUserPwd = viewModelObsUserPwd.get();
            }

            // For example an empty password makes the icon INVISIBLE while "abc" makes it VISIBLE;
            // INVISIBLE keeps the icon's layout space.
            viewModelObsUserPwdXStringEmpty = StringUtils.isEmpty(viewModelGetObsUserPwd);
            if ((dirtyFlags & 0x51L) != 0) {
                if (viewModelObsUserPwdXStringEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // empty password ? INVISIBLE : VISIBLE
            viewModelObsUserPwdEmptyViewINVISIBLEViewVISIBLE = viewModelObsUserPwdXStringEmpty ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // With no check model or flag, checkViewModelGetObj stays false and the login button
            // is disabled.
            this.btnLogin.setEnabled(checkViewModelGetObj);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // 0x44 is header model (0x4) or full rebind; the header binding applies the value in
            // its own pass.
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.mboundView2.setVisibility(viewModelObsUserPwdEmptyViewINVISIBLEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelGetObsUserPwd);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Installed only when the activity changes or on a full rebind; the inverse listener
            // is attached even with no activity, so typed text still reaches the user model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, activityOnTextChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, passwordandroidTextAttrChanged);
        }
        // The included header is bound last, after its variable was handed over above.
        executeBindingsOn(mboundView0);
    }

    // Listener Stub Implementations
    public static class OnTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private SetPasswordActivity value;

        public ActivitySetPasswordBinding.OnTextChangedImpl setValue(SetPasswordActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller pass no callback instead of one
            // whose target is null.
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onTextChangedOfPwd(arg0, arg1, arg2, arg3);
        }
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySetPasswordBinding) DataBindingUtil.<ActivitySetPasswordBinding>inflate(inflater, R.layout.activity_set_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the resulting root directly.
        return bind(inflater.inflate(R.layout.activity_set_password, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root carries this tag only when inflated from activity_set_password, so any other
        // view is rejected with a RuntimeException.
        if (!"layout/activity_set_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetPasswordBinding(bindingComponent, view);
    }
}
