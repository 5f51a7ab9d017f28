/*
 * Binds the activity_phone_verify layout, an EditText plus an included header, to a
 * PhoneVerifyActivity, a UserViewModel and a HeaderBarViewModel, with the verification code bound
 * both ways. Data flows in from userViewModel.obsVerifyCode through executeBindings into the
 * EditText. Edits flow back out through verifyCodeandroidTextAttrChanged into that same field, and
 * to the activity's afterVerifyCodeChanged through AfterTextChangedImpl. Setters and observable
 * callbacks only set dirty bits and request a rebind, and executeBindings takes and clears the
 * bits under the lock. The activity has no observable registration, so only setting a new
 * activity, not a change inside it, triggers work.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.activity.PhoneVerifyActivity;

public class ActivityPhoneVerifyBinding extends android.databinding.ViewDataBinding {

    /**
     * The root, slot 0, holds include_header as bindings entry 2; 3 is the bindings array size,
     * and no view is located by id, hence the null map.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {2},
            new int[] {cn.fenrivo.blood.R.layout.include_header});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText verifyCodeView;
    /**
     * Binding of the included header; it receives headerBarViewModel and runs its own pass after
     * this binding's.
     */
    private final cn.fenrivo.blood.databinding.IncludeHeaderBinding mboundView01;
    // variables
    @Nullable
    private cn.fenrivo.blood.activity.PhoneVerifyActivity mActivity;
    @Nullable
    private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private cn.fenrivo.blood.viewmodel.UserViewModel mUserViewModel;
    /**
     * Created once and reused across passes; setValue swaps the activity it forwards to, so the
     * text watcher keeps one callback object.
     */
    private AfterTextChangedImpl mAfterTextChanged;
    // writes the edited text back into userViewModel.obsVerifyCode
    private android.databinding.InverseBindingListener verifyCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text first; if the view model or its obsVerifyCode is null, the
            // edit is dropped without an error.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(verifyCodeView);
            android.databinding.ObservableField<java.lang.String> userViewModelObsVerifyCode = null;
            cn.fenrivo.blood.viewmodel.UserViewModel UserViewModel =  ActivityPhoneVerifyBinding.this.mUserViewModel;
            boolean userViewModelObsVerifyCodeJavaLangObjectNull = false;
            boolean userViewModelJavaLangObjectNull = false;



            userViewModelJavaLangObjectNull = (UserViewModel) != (null);
            if (userViewModelJavaLangObjectNull) {



                // The field is read from the view model held at edit time, not from a value cached
                // during the last pass.
                userViewModelObsVerifyCode = UserViewModel.obsVerifyCode;

                userViewModelObsVerifyCodeJavaLangObjectNull = (userViewModelObsVerifyCode) != (null);
                if (userViewModelObsVerifyCodeJavaLangObjectNull) {




                    // Setting the field notifies slot 0, which sets 0x1 and schedules a pass that
                    // writes this same string back through setText.
                    userViewModelObsVerifyCode.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public ActivityPhoneVerifyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: 0 for obsVerifyCode, 1 for the user view model, 2 for the header
        // view model; the activity uses none.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.verifyCodeView = (android.widget.EditText) bindings[1];
        this.verifyCodeView.setTag(null);
        this.mboundView01 = (cn.fenrivo.blood.databinding.IncludeHeaderBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Leaves only the full-invalidate bit set, so the first pass binds text, watcher and
        // header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone falls inside masks 0x18, 0x13 and 0x14, so every branch of the next
                // pass runs.
                mDirtyFlags = 0x10L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps numeric variable ids to setters; an unknown id returns false and changes nothing,
        // and a value of the wrong type throws ClassCastException.
        if (3 == variableId) {
            setActivity((cn.fenrivo.blood.activity.PhoneVerifyActivity) variable);
        }
        else if (112 == variableId) {
            setUserViewModel((cn.fenrivo.blood.viewmodel.UserViewModel) variable);
        }
        else if (47 == variableId) {
            setHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable cn.fenrivo.blood.activity.PhoneVerifyActivity Activity) {
        // No updateRegistration here: the activity is read only when bit 0x8 is set, that is, when
        // a new one is assigned or everything is invalidated.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.activity.PhoneVerifyActivity getActivity() {
        return mActivity;
    }
    public void setUserViewModel(@Nullable cn.fenrivo.blood.viewmodel.UserViewModel UserViewModel) {
        // Slot 1 observes the view model object itself; its obsVerifyCode field is observed
        // separately in slot 0, registered in executeBindings.
        updateRegistration(1, UserViewModel);
        this.mUserViewModel = UserViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.viewmodel.UserViewModel getUserViewModel() {
        return mUserViewModel;
    }
    public void setHeaderBarViewModel(@Nullable cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel) {
        updateRegistration(2, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot; the result tells whether anything became dirty, and an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUserViewModelObsVerifyCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUserViewModel((cn.fenrivo.blood.viewmodel.UserViewModel) object, fieldId);
            case 2 :
                return onChangeHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserViewModelObsVerifyCode(android.databinding.ObservableField<java.lang.String> UserViewModelObsVerifyCode, int fieldId) {
        // Only field id 0 marks the code dirty. Example: typing "12" stores it in obsVerifyCode,
        // whose notification arrives here with field 0 and sets 0x1; 0x1 lies inside mask 0x13, so
        // setText runs in the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserViewModel(cn.fenrivo.blood.viewmodel.UserViewModel UserViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a change marked during this pass set
        // fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userViewModelObsVerifyCodeGet = null;
        cn.fenrivo.blood.activity.PhoneVerifyActivity activity = mActivity;
        android.databinding.ObservableField<java.lang.String> userViewModelObsVerifyCode = null;
        cn.fenrivo.blood.viewmodel.UserViewModel UserViewModel = mUserViewModel;
        android.databinding.InverseBindingListener activityVerifyCodeandroidTextAttrChanged = null;
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        TextViewBindingAdapter.AfterTextChanged activityAfterTextChangedAndroidxAppDatabindingInverseBindingListener = null;

        // Mask 0x18: full invalidate (0x10) or a newly set activity (0x8); the watcher, inverse
        // listener included, is installed only in such a pass.
        if ((dirtyFlags & 0x18L) != 0) {

                activityVerifyCodeandroidTextAttrChanged = verifyCodeandroidTextAttrChanged;

                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                // With no activity the after-change callback stays null, but the inverse listener
                // is still installed, so edits still reach obsVerifyCode.
                if (activityJavaLangObjectNull) {



                    if(mAfterTextChanged == null) {
                        mAfterTextChanged = new AfterTextChangedImpl();
                    }
                    // Retargets the shared callback to the current activity.
                    mAfterTextChanged.setValue(activity);
                    activityAfterTextChangedAndroidxAppDatabindingInverseBindingListener = (mAfterTextChanged);
                }
        }
        // Mask 0x13: full invalidate, a replaced or notified view model (0x2), or a changed code
        // field (0x1); each of these re-reads and re-registers the field.
        if ((dirtyFlags & 0x13L) != 0) {



                if (UserViewModel != null) {
                    // read userViewModel.obsVerifyCode
                    userViewModelObsVerifyCode = UserViewModel.obsVerifyCode;
                }
                // Moves slot-0 observation to the current obsVerifyCode, or to null when there is
                // no view model.
                updateRegistration(0, userViewModelObsVerifyCode);


                // With no view model or no field, the text passed to setText stays null.
                if (userViewModelObsVerifyCode != null) {
                    // read userViewModel.obsVerifyCode.get()
                    userViewModelObsVerifyCodeGet = userViewModelObsVerifyCode.get();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

                this.mboundView01.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 0x13L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.verifyCodeView, userViewModelObsVerifyCodeGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // Installs one watcher that has only the after-change callback and the inverse
                // listener; the before-change and on-change callbacks are null.
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verifyCodeView, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)activityAfterTextChangedAndroidxAppDatabindingInverseBindingListener, (android.databinding.InverseBindingListener)activityVerifyCodeandroidTextAttrChanged);
        }
        // The header's pass runs after it has received the current header view model.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): userViewModel.obsVerifyCode
        flag 1 (0x2L): userViewModel
        flag 2 (0x4L): headerBarViewModel
        flag 3 (0x8L): activity
        flag 4 (0x10L): null
    flag mapping end*/
    @NonNull
    public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityPhoneVerifyBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.fenrivo.blood.R.layout.activity_phone_verify, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_phone_verify, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPhoneVerifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPhoneVerifyBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's marker, so a view from another layout is
        // never cast into these fields.
        if (!"layout/activity_phone_verify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPhoneVerifyBinding(bindingComponent, view);
    }

    /**
     * Adapts the AfterTextChanged callback to PhoneVerifyActivity.afterVerifyCodeChanged, passing
     * the Editable through unchanged.
     */
    public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged {
        private PhoneVerifyActivity value;

        // returns null when there is no activity to forward to
        public AfterTextChangedImpl setValue(PhoneVerifyActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            value.afterVerifyCodeChanged(editable);
        }
    }
}
