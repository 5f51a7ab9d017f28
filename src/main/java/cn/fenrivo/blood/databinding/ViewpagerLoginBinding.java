/*
 * Binds the viewpager_login layout to a UserViewModel, a RegexCheckViewModel and a
 * RegLoginActivity. The phone and password edit texts show the view model's observable strings and
 * write user edits back to them. An image view switches between open and closed eye drawables as
 * the password-visibility flag changes. The login button is enabled only when both the phone check
 * and the password check are true. Setters and observable callbacks set bits in one shared
 * dirty-flag word and request a rebind, and executeBindings later takes and clears those bits and
 * refreshes only the views whose bits are set.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.RegLoginActivity;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel;

public class ViewpagerLoginBinding extends ViewDataBinding {
    
    /**
     * mapBindings receives no included sub-layouts for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps views that have an id but no bound expressions to their slot in the bindings array,
     * after the bound views in slots 0 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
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
    public final EditText loginPwd;
    @NonNull
    public final EditText loginTel;
    /**
     * Slot 0 of the bindings array is the root view passed to the constructor.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Holds the eye icon, whose drawable follows the view model's password-visibility flag.
     */
    @NonNull
    private final ImageView mboundView4;
    // variables
    @Nullable
    private RegLoginActivity mActivity;
    @Nullable
    private RegexCheckViewModel mCheckViewModel;
    @Nullable
    private UserViewModel mViewModel;
    /**
     * Listener adapters are created once, then pointed at the current activity on each rebind that
     * touches the text watchers.
     */
    private OnTextChangedImpl mActivityOnTextChangedOfUserPwdAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private OnTextChangedImpl1 mActivityOnTextChangedOfUserPhoneAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    // Inverse Binding Event Handlers
    private InverseBindingListener loginPwdandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the password field's text changes and copies it into viewModel.obsUserPwd; if
        // the view model or its field is null, the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of UserViewModel.obsUserPwd.get()
            String inloginPwdandroidTextAttrChanged = TextViewBindingAdapter.getTextString(loginPwd);
            // UserViewModel.obsUserPwd != null
            boolean viewModelObsUserPwdJavaLangObjectNull = false;
            // UserViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // UserViewModel
            UserViewModel viewModel = mViewModel;
            // UserViewModel.obsUserPwd
            ObservableField<String> viewModelObsUserPwd = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelObsUserPwd = viewModel.obsUserPwd;

                viewModelObsUserPwdJavaLangObjectNull = (viewModelObsUserPwd) != (null);
                if (viewModelObsUserPwdJavaLangObjectNull) {




                    // Setting the observable notifies slot 0, which marks bit 0x1 and schedules a
                    // rebind that writes the same value back into loginPwd.
                    viewModelObsUserPwd.set(((String) (inloginPwdandroidTextAttrChanged)));
                }
            }
        }
    };
    /**
     * Mirror of the password listener for the phone field: the text goes into
     * viewModel.obsUserPhone, whose change comes back through slot 4 and bit 0x10.
     */
    private InverseBindingListener loginTelandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of UserViewModel.obsUserPhone.get()
            String inloginTelandroidTextAttrChanged = TextViewBindingAdapter.getTextString(loginTel);
            // UserViewModel.obsUserPhone != null
            boolean viewModelObsUserPhoneJavaLangObjectNull = false;
            // UserViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // UserViewModel
            UserViewModel viewModel = mViewModel;
            // UserViewModel.obsUserPhone
            ObservableField<String> viewModelObsUserPhone = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelObsUserPhone = viewModel.obsUserPhone;

                viewModelObsUserPhoneJavaLangObjectNull = (viewModelObsUserPhone) != (null);
                if (viewModelObsUserPhoneJavaLangObjectNull) {




                    viewModelObsUserPhone.set(((String) (inloginTelandroidTextAttrChanged)));
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x40 track observable slots 0 to 6, 0x80 tracks the activity and 0x100 means
     * rebind everything; 0x200 to 0x1000 only record ternary branches inside a pass. The starting
     * value of all ones is replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewpagerLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven observable slots, numbered 0 to 6, are shared by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 7);
        // Eight views are collected: indices 0 to 5 are bound views, and 6 and 7 are the two
        // labels listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnLogin = (Button) bindings[5];
        // Each bound view's tag is cleared after mapBindings has located it; the id-only labels
        // are left alone.
        this.btnLogin.setTag(null);
        this.idPasswordLable = (TextView) bindings[7];
        this.idUsernameLable = (TextView) bindings[6];
        this.loginPwd = (EditText) bindings[3];
        this.loginPwd.setTag(null);
        this.loginTel = (EditText) bindings[2];
        this.loginTel.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x100 is in every mask used by
                // executeBindings, so the next pass refreshes all views whatever else was pending.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those passed to notifyPropertyChanged by the setters; an unknown id stores
        // nothing and returns false, and an object of the wrong type throws ClassCastException at
        // the cast.
        if (3 == variableId) {
            setActivity((RegLoginActivity) variable);
        }
        else if (24 == variableId) {
            setCheckViewModel((RegexCheckViewModel) variable);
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
     * The activity is not observed, so only this setter marks 0x80, and that bit drives
     * reinstalling both text watchers.
     */
    public void setActivity(@Nullable RegLoginActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public RegLoginActivity getActivity() {
        return mActivity;
    }
    public void setCheckViewModel(@Nullable RegexCheckViewModel CheckViewModel) {
        // Moves slot 2's listener to the new check model, or drops it when null, so later
        // whole-object notifications from the model set 0x4.
        updateRegistration(2, CheckViewModel);
        this.mCheckViewModel = CheckViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public RegexCheckViewModel getCheckViewModel() {
        return mCheckViewModel;
    }
    /**
     * Slot 6 follows the user view model the same way, and bit 0x40 makes the next pass reread all
     * three of its fields.
     */
    public void setViewModel(@Nullable UserViewModel ViewModel) {
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public UserViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; each handler ORs in the bit
        // matching its slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObsUserPwd((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeCheckViewModelObsIsUserPhoneChecked((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeCheckViewModel((RegexCheckViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelObsIsVisileOfPwd((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelObsUserPhone((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeCheckViewModelObsIsUserPasswordChecked((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModel((UserViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObsUserPwd(ObservableField<String> ViewModelObsUserPwd, int fieldId) {
        // Only field id 0, the whole-object notification that ObservableField.set sends, marks the
        // bit; any other id returns false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckViewModelObsIsUserPhoneChecked(ObservableBoolean CheckViewModelObsIsUserPhoneChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Notifications about a single property of the check model are ignored, and only a
     * whole-object change rebinds the button.
     */
    private boolean onChangeCheckViewModel(RegexCheckViewModel CheckViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsIsVisileOfPwd(ObservableBoolean ViewModelObsIsVisileOfPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsUserPhone(ObservableField<String> ViewModelObsUserPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckViewModelObsIsUserPasswordChecked(ObservableBoolean CheckViewModelObsIsUserPasswordChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(UserViewModel ViewModel, int fieldId) {
        // A whole-object change of the view model sets 0x40, which makes its password, phone and
        // visibility fields all be reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means changes arriving mid-pass set fresh
        // bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // CheckViewModel.obsIsUserPhoneChecked.get()
        boolean checkViewModelObsIsUserPhoneCheckedGet = false;
        // CheckViewModel.obsIsUserPasswordChecked.get()
        boolean checkViewModelObsIsUserPasswordCheckedGet = false;
        // UserViewModel.obsIsVisileOfPwd.get()
        boolean viewModelObsIsVisileOfPwdGet = false;
        // CheckViewModel.obsIsUserPhoneChecked.get() ? CheckViewModel.obsIsUserPasswordChecked.get() : false
        boolean androidDatabindingViewModelCheckViewModelObsIsUserPhoneCheckedGetCheckViewModelObsIsUserPasswordCheckedGetFalse = false;
        // UserViewModel.obsIsVisileOfPwd.get() ? @drawable/ic_eye_opened : @drawable/ic_eye_closed
        Drawable viewModelObsIsVisileOfPwdGetViewModelObsIsVisileOfPwdGetIcEyeOpenedIcEyeClosed = null;
        // UserViewModel.obsUserPwd.get()
        String viewModelObsUserPwdGet = null;
        // CheckViewModel
        RegexCheckViewModel checkViewModel = mCheckViewModel;
        // UserViewModel.obsUserPwd
        ObservableField<String> viewModelObsUserPwd = null;
        // UserViewModel.obsUserPhone
        ObservableField<String> viewModelObsUserPhone = null;
        // UserViewModel.obsIsVisileOfPwd
        ObservableBoolean viewModelObsIsVisileOfPwd = null;
        // CheckViewModel.obsIsUserPhoneChecked
        ObservableBoolean checkViewModelObsIsUserPhoneChecked = null;
        // UserViewModel.obsUserPhone.get()
        String viewModelObsUserPhoneGet = null;
        // UserViewModel
        UserViewModel viewModel = mViewModel;
        // Activity
        RegLoginActivity activity = mActivity;
        // CheckViewModel.obsIsUserPasswordChecked
        ObservableBoolean checkViewModelObsIsUserPasswordChecked = null;

        // 0x126 is 0x100, 0x20, 0x4 and 0x2, the bits that can change the login button.
        if ((dirtyFlags & 0x126L) != 0) {

                if (checkViewModel != null) {
                    // read CheckViewModel.obsIsUserPhoneChecked
                    checkViewModelObsIsUserPhoneChecked = checkViewModel.obsIsUserPhoneChecked;
                }
                // When the check model is null this registers null, which unregisters slot 1.
                updateRegistration(1, checkViewModelObsIsUserPhoneChecked);


                if (checkViewModelObsIsUserPhoneChecked != null) {
                    // read CheckViewModel.obsIsUserPhoneChecked.get()
                    checkViewModelObsIsUserPhoneCheckedGet = checkViewModelObsIsUserPhoneChecked.get();
                }
            // Records which branch the phone check took: 0x400 when it is true, 0x200 when it is
            // false.
            if((dirtyFlags & 0x126L) != 0) {
                if(checkViewModelObsIsUserPhoneCheckedGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // 0x159 is 0x100, 0x40, 0x10, 0x8 and 0x1, every bit that depends on the user view model.
        if ((dirtyFlags & 0x159L) != 0) {


            // 0x141 refreshes the password text; a null view model or field leaves the text null.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read UserViewModel.obsUserPwd
                        viewModelObsUserPwd = viewModel.obsUserPwd;
                    }
                    updateRegistration(0, viewModelObsUserPwd);


                    if (viewModelObsUserPwd != null) {
                        // read UserViewModel.obsUserPwd.get()
                        viewModelObsUserPwdGet = viewModelObsUserPwd.get();
                    }
            }
            // 0x148 covers the visibility flag. For example, a true flag picks ic_eye_opened,
            // while false or a null observable keeps the default false and picks ic_eye_closed.
            if ((dirtyFlags & 0x148L) != 0) {

                    if (viewModel != null) {
                        // read UserViewModel.obsIsVisileOfPwd
                        viewModelObsIsVisileOfPwd = viewModel.obsIsVisileOfPwd;
                    }
                    updateRegistration(3, viewModelObsIsVisileOfPwd);


                    if (viewModelObsIsVisileOfPwd != null) {
                        // read UserViewModel.obsIsVisileOfPwd.get()
                        viewModelObsIsVisileOfPwdGet = viewModelObsIsVisileOfPwd.get();
                    }
                if((dirtyFlags & 0x148L) != 0) {
                    if(viewModelObsIsVisileOfPwdGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read UserViewModel.obsIsVisileOfPwd.get() ? @drawable/ic_eye_opened : @drawable/ic_eye_closed
                    viewModelObsIsVisileOfPwdGetViewModelObsIsVisileOfPwdGetIcEyeOpenedIcEyeClosed = ((viewModelObsIsVisileOfPwdGet) ? (getDrawableFromResource(mboundView4, R.drawable.ic_eye_opened)) : (getDrawableFromResource(mboundView4, R.drawable.ic_eye_closed)));
            }
            // 0x150 covers the phone text, read the same way as the password.
            if ((dirtyFlags & 0x150L) != 0) {

                    if (viewModel != null) {
                        // read UserViewModel.obsUserPhone
                        viewModelObsUserPhone = viewModel.obsUserPhone;
                    }
                    updateRegistration(4, viewModelObsUserPhone);


                    if (viewModelObsUserPhone != null) {
                        // read UserViewModel.obsUserPhone.get()
                        viewModelObsUserPhoneGet = viewModelObsUserPhone.get();
                    }
            }
        }
        // The password check is read and its slot registered only when the phone check was true in
        // this pass, matching the ternary's short-circuit.
        if ((dirtyFlags & 0x400L) != 0) {

                if (checkViewModel != null) {
                    // read CheckViewModel.obsIsUserPasswordChecked
                    checkViewModelObsIsUserPasswordChecked = checkViewModel.obsIsUserPasswordChecked;
                }
                updateRegistration(5, checkViewModelObsIsUserPasswordChecked);


                if (checkViewModelObsIsUserPasswordChecked != null) {
                    // read CheckViewModel.obsIsUserPasswordChecked.get()
                    checkViewModelObsIsUserPasswordCheckedGet = checkViewModelObsIsUserPasswordChecked.get();
                }
        }

        // For example, phone true and password false gives false; both true gives true; phone
        // false gives false without reading the password check.
        if ((dirtyFlags & 0x126L) != 0) {

                // read CheckViewModel.obsIsUserPhoneChecked.get() ? CheckViewModel.obsIsUserPasswordChecked.get() : false
                androidDatabindingViewModelCheckViewModelObsIsUserPhoneCheckedGetCheckViewModelObsIsUserPasswordCheckedGetFalse = ((checkViewModelObsIsUserPhoneCheckedGet) ? (checkViewModelObsIsUserPasswordCheckedGet) : (false));
        }

        if ((dirtyFlags & 0x126L) != 0) {

            this.btnLogin.setEnabled(androidDatabindingViewModelCheckViewModelObsIsUserPhoneCheckedGetCheckViewModelObsIsUserPasswordCheckedGetFalse);
        }
        // The text is pushed on a first pass, on a view model change, or when obsUserPwd itself
        // fires.
        if ((dirtyFlags & 0x141L) != 0) {

            TextViewBindingAdapter.setText(this.loginPwd, viewModelObsUserPwdGet);
        }
        // Runs only on a full pass or an activity change. Each field gets the activity's
        // onTextChanged handler when there is an activity, or null otherwise, plus the inverse
        // listener that carries user edits back to the view model.
        if ((dirtyFlags & 0x180L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.loginPwd, (TextViewBindingAdapter.BeforeTextChanged)null, (activity!= null ? (mActivityOnTextChangedOfUserPwdAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null ? (mActivityOnTextChangedOfUserPwdAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()).setValue(activity) : mActivityOnTextChangedOfUserPwdAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(activity)) : null), (TextViewBindingAdapter.AfterTextChanged)null, loginPwdandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.loginTel, (TextViewBindingAdapter.BeforeTextChanged)null, (activity!= null ? (mActivityOnTextChangedOfUserPhoneAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null ? (mActivityOnTextChangedOfUserPhoneAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl1()).setValue(activity) : mActivityOnTextChangedOfUserPhoneAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(activity)) : null), (TextViewBindingAdapter.AfterTextChanged)null, loginTelandroidTextAttrChanged);
        }
        // The phone text is pushed under the same conditions as the password text, with 0x10 in
        // place of 0x1.
        if ((dirtyFlags & 0x150L) != 0) {

            TextViewBindingAdapter.setText(this.loginTel, viewModelObsUserPhoneGet);
        }
        // Applies the drawable picked above whenever the visibility flag or the view model
        // changed.
        if ((dirtyFlags & 0x148L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, viewModelObsIsVisileOfPwdGetViewModelObsIsVisileOfPwdGetIcEyeOpenedIcEyeClosed);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged{
        private RegLoginActivity value;
        /**
         * Returns null for a null activity so the result can be passed straight in as an optional
         * listener, and returns this otherwise so one instance is reused.
         */
        public OnTextChangedImpl setValue(RegLoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Forwards every change of the password field to the activity; the value must be set
            // before the watcher fires.
            this.value.onTextChangedOfUserPwd(arg0, arg1, arg2, arg3);
        }
    }
    public static class OnTextChangedImpl1 implements TextViewBindingAdapter.OnTextChanged{
        private RegLoginActivity value;
        public OnTextChangedImpl1 setValue(RegLoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Forwards every change of the phone field to the activity's phone handler.
            this.value.onTextChangedOfUserPhone(arg0, arg1, arg2, arg3);
        }
    }
    // Inflate
    @NonNull
    public static ViewpagerLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewpagerLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.viewpager_login, null, false), bindingComponent);
    }
    @NonNull
    public static ViewpagerLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewpagerLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent view group, when given, supplies layout params and may receive the inflated
        // root if attachToRoot is true.
        return (ViewpagerLoginBinding)DataBindingUtil.<ViewpagerLoginBinding>inflate(inflater, R.layout.viewpager_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewpagerLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewpagerLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag that marks this layout's root; any other view throws a
        // RuntimeException that names the tag it found.
        if (!"layout/viewpager_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewpagerLoginBinding(bindingComponent, view);
    }
}
