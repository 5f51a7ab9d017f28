/*
 * Binds the reset-password screen's views to an activity and three view models. It maps the
 * inflated layout's views into fields, copies observable values into the two password fields, the
 * clear icon, the eye toggle and the login button, and pushes typed password text back into the
 * user view model. Each bound variable or observed value sets a bit in mDirtyFlags, either through
 * its setter or through onFieldChange once updateRegistration has subscribed to it.
 * executeBindings later takes and clears those bits and updates only the views whose masks match.
 * The included header gets its own view model and is executed after this binding's own views.
 */
package cn.fenrivo.blood;

import android.view.View;

import cn.fenrivo.widget.utils.StringUtils;

public class ActivityResetPasswordBinding extends android.databinding.ViewDataBinding  {

    /**
     * Says that layout index 0 contains the include_header layout, whose binding is stored at slot
     * 6 of the 9 slots filled by mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {6},
            new int[] {R.layout.include_header});
        // Views that have an id but no binding expression, placed at slots 7 and 8 so they still
        // become fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.username_icon, 7);
        sViewsWithIds.put(R.id.password_icon, 8);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnLogin;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout container;
    @android.support.annotation.NonNull
    private final android.widget.ImageView oldPasswordClear;
    @android.support.annotation.NonNull
    private final android.widget.ImageView passwordToggle;
    @android.support.annotation.NonNull
    public final android.widget.EditText newPassword;
    @android.support.annotation.NonNull
    public final android.widget.EditText oldPassword;
    @android.support.annotation.NonNull
    public final android.widget.ImageView passwordIcon;
    @android.support.annotation.NonNull
    public final android.widget.ImageView usernameIcon;
    /**
     * Marked Nullable, but invalidateAll, hasPendingBindings and executeBindings dereference it
     * with no null check, so the layout must provide the include at slot 6.
     */
    @android.support.annotation.Nullable
    private final cn.fenrivo.blood.databinding.IncludeHeaderBinding headerBinding;
    // variables
    @android.support.annotation.Nullable
    private cn.fenrivo.blood.activity.ResetPasswordActivity mActivity;
    @android.support.annotation.Nullable
    private cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel mCheckViewModel;
    @android.support.annotation.Nullable
    private cn.fenrivo.blood.viewmodel.UserViewModel mViewModel;
    @android.support.annotation.Nullable
    private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel mHeaderBarViewModel;
    // OnTextChangeds
    private OnTextChangedImpl mNewPwdTextChangedImpl;
    /**
     * Created lazily on the first pass with a non-null activity, then reused and re-pointed
     * through setValue on later passes.
     */
    private OnTextChangedImpl1 mOldPwdTextChangedImpl;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener newPasswordTextListener = new android.databinding.InverseBindingListener() {
        // Runs when the user edits newPassword. It reads the current text and stores it in
        // viewModel.obsUserPwdNew; if the view model or that field is null, the edit is dropped
        // and only the view keeps it.
        @Override
        public void onChange() {
            // Inverse of viewModel.obsUserPwdNew.get()
            //         is viewModel.obsUserPwdNew.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(newPassword);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.obsUserPwdNew
            android.databinding.ObservableField<java.lang.String> viewModelObsUserPwdNew = null;
            // viewModel.obsUserPwdNew != null
            boolean viewModelObsUserPwdNewJavaLangObjectNull = false;
            // viewModel
            cn.fenrivo.blood.viewmodel.UserViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelObsUserPwdNew = viewModel.obsUserPwdNew;

                viewModelObsUserPwdNewJavaLangObjectNull = (viewModelObsUserPwdNew) != (null);
                if (viewModelObsUserPwdNewJavaLangObjectNull) {




                    // set notifies with BR._all through registration 2, so bit 0x4 is marked and
                    // the same text is bound back to newPassword on the next pass.
                    viewModelObsUserPwdNew.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener oldPasswordTextListener = new android.databinding.InverseBindingListener() {
        // Mirror of the newPassword listener, but for oldPassword and viewModel.obsUserPwd; a null
        // view model or field again drops the edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.obsUserPwd.get()
            //         is viewModel.obsUserPwd.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(oldPassword);
            // viewModel
            cn.fenrivo.blood.viewmodel.UserViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.obsUserPwd != null
            boolean viewModelObsUserPwdJavaLangObjectNull = false;
            // viewModel.obsUserPwd
            android.databinding.ObservableField<java.lang.String> viewModelObsUserPwd = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelObsUserPwd = viewModel.obsUserPwd;

                viewModelObsUserPwdJavaLangObjectNull = (viewModelObsUserPwd) != (null);
                if (viewModelObsUserPwdJavaLangObjectNull) {




                    // Through registration 1 this marks bit 0x2, which also recomputes the clear
                    // icon's visibility from the new text.
                    viewModelObsUserPwd.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityResetPasswordBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 8 is the number of local observable ids, 0 through 7, used by updateRegistration and
        // onFieldChange; id n owns dirty bit 1 << n.
        super(bindingComponent, root, 8);
        // Walks the root and fills 9 slots: 0 container, 1 oldPassword, 2 oldPasswordClear, 3
        // newPassword, 4 passwordToggle, 5 btnLogin, 6 header, 7 usernameIcon, 8 passwordIcon.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnLogin = ((android.widget.Button) bindings[5]);
        // Clears the binding tag the layout placed on each bound view; slots 7 and 8 are found by
        // id and keep their tags.
        this.btnLogin.setTag(null);
        this.headerBinding = ((cn.fenrivo.blood.databinding.IncludeHeaderBinding) bindings[6]);
        // Registers the header as a child binding so it is tied to this binding's lifecycle.
        setContainedBinding(this.headerBinding);
        this.container = ((android.widget.LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.oldPasswordClear = ((android.widget.ImageView) bindings[2]);
        this.oldPasswordClear.setTag(null);
        this.passwordToggle = ((android.widget.ImageView) bindings[4]);
        this.passwordToggle.setTag(null);
        this.newPassword = ((android.widget.EditText) bindings[3]);
        this.newPassword.setTag(null);
        this.oldPassword = ((android.widget.EditText) bindings[1]);
        this.oldPassword.setTag(null);
        this.passwordIcon = ((android.widget.ImageView) bindings[8]);
        this.usernameIcon = ((android.widget.ImageView) bindings[7]);
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-refresh bit and schedules the first
        // pass, so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x200 is part of every view mask tested in
                // executeBindings, so this one bit is enough to refresh all of them.
                mDirtyFlags = 0x200L;
        }
        // The header keeps its own flags, so it has to be invalidated separately.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a lone full-refresh bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sends a numeric variable id to its typed setter. For example, setVariable(115, vm) calls
     * setViewModel and returns true, while an unknown id such as 99 stores nothing and returns
     * false. A value of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: activity 3, checkViewModel 24, headerBarViewModel 47, viewModel 115
        if (3 == variableId) {
            setActivity((cn.fenrivo.blood.activity.ResetPasswordActivity) variable);
        }
        else if (24 == variableId) {
            setCheckViewModel((cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((cn.fenrivo.blood.viewmodel.UserViewModel) variable);
        }
        else if (47 == variableId) {
            setHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The activity is not observed, so there is no updateRegistration. Bit 0x100 makes the next
     * pass rebuild both text-change adapters and reinstall both text watchers.
     */
    public void setActivity(@android.support.annotation.Nullable cn.fenrivo.blood.activity.ResetPasswordActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Informs anyone observing this binding that the variable with id 3 changed, then queues a
        // rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public cn.fenrivo.blood.activity.ResetPasswordActivity getActivity() {
        return mActivity;
    }
    public void setCheckViewModel(@android.support.annotation.Nullable cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel CheckViewModel) {
        // Moves the listener for local id 3 from the old check view model to the new one; a null
        // value only unsubscribes. Because id 3 and the setter both use bit 0x8, replacing the
        // object and a change reported by it lead to the same recomputation.
        updateRegistration(3, CheckViewModel);
        this.mCheckViewModel = CheckViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel getCheckViewModel() {
        return mCheckViewModel;
    }
    public void setViewModel(@android.support.annotation.Nullable cn.fenrivo.blood.viewmodel.UserViewModel ViewModel) {
        // Local id 7 and bit 0x80. That bit is in the masks of both password fields and the eye
        // toggle, so a new view model refreshes all three.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public cn.fenrivo.blood.viewmodel.UserViewModel getViewModel() {
        return mViewModel;
    }
    public void setHeaderBarViewModel(@android.support.annotation.Nullable cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel) {
        // Local id 5 and bit 0x20, which affects only the value passed to the header binding.
        updateRegistration(5, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration. An id outside 0–7
        // returns false, so nothing is marked.
        switch (localFieldId) {
            case 0 :
                return onChangeCheckViewModelObsIsUserPasswordNewChecked((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelObsUserPwd((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelObsUserPwdNew((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCheckViewModel((cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelObsIsVisileOfPwd((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) object, fieldId);
            case 6 :
                return onChangeCheckViewModelObsIsUserPasswordChecked((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModel((cn.fenrivo.blood.viewmodel.UserViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckViewModelObsIsUserPasswordNewChecked(android.databinding.ObservableBoolean CheckViewModelObsIsUserPasswordNewChecked, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit and returns true to request a rebind;
        // a change to a single named property returns false and is ignored. A set on an observable
        // field or boolean reports BR._all.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsUserPwd(android.databinding.ObservableField<java.lang.String> ViewModelObsUserPwd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsUserPwdNew(android.databinding.ObservableField<java.lang.String> ViewModelObsUserPwdNew, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification from the check view model marks 0x8; its two check flags
     * are followed separately through ids 6 and 0.
     */
    private boolean onChangeCheckViewModel(cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel CheckViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsIsVisileOfPwd(android.databinding.ObservableBoolean ViewModelObsIsVisileOfPwd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckViewModelObsIsUserPasswordChecked(android.databinding.ObservableBoolean CheckViewModelObsIsUserPasswordChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Shares bit 0x80 with setViewModel, so a whole-object change re-reads every viewModel field
     * on the next pass.
     */
    private boolean onChangeViewModel(cn.fenrivo.blood.viewmodel.UserViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. Changes that arrive during this pass set
        // new bits and schedule another pass instead of being lost or cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        android.databinding.ObservableBoolean checkViewModelObsIsUserPasswordNewChecked = null;
        boolean viewModelObsIsVisileOfPwdGet = false;
        java.lang.String viewModelObsUserPwdNewGet = null;
        android.databinding.ObservableBoolean checkViewModelObsIsUserPasswordChecked = null;
        android.databinding.ObservableField<java.lang.String> viewModelObsUserPwdNew = null;
        android.databinding.ObservableField<java.lang.String> viewModelObsUserPwd = null;
        android.databinding.adapters.TextViewBindingAdapter.OnTextChanged newPasswordandroidDatabindingAdaptersTextViewBindingAdaptersAfterTextChanged = null;
        java.lang.String viewModelObsUserPwdGet = null;
        android.databinding.adapters.TextViewBindingAdapter.OnTextChanged oldPasswordandroidDatabindingAdaptersTextViewBindingAdaptersAfterTextChanged = null;
        android.databinding.ObservableBoolean viewModelObsIsVisileOfPwd = null;
        boolean checkViewModelObsIsUserPasswordCheckedGet = false;
        boolean viewModelObsUserPwdEmpty = false;
        int oldPasswordClearVisibility = 0;
        // Variables are read once into locals so that the whole pass uses one consistent set even
        // if a setter runs on another thread.
        cn.fenrivo.blood.activity.ResetPasswordActivity activity = mActivity;
        cn.fenrivo.blood.viewmodel.base.RegexCheckViewModel checkViewModel = mCheckViewModel;
        boolean checkViewModelObsIsUserPasswordNewCheckedGet = false;
        cn.fenrivo.blood.viewmodel.UserViewModel viewModel = mViewModel;
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        boolean checkViewModelObsIsUserPasswordCheckedDynnulltrue = false;
        android.graphics.drawable.Drawable passwordToggleAndroidDrawableIcEyeOpenedPasswordToggleAndroidDrawableIcEyeClosed = null;


        // batch finished
        if ((dirtyFlags & 0x300L) != 0) {

                // Reached when the mask 0x300 matches (full refresh or new activity). With a null
                // activity both adapters stay null, and the watchers installed below get no
                // OnTextChanged callback.
                if (activity != null) {
                    // read activity::newPwdTextChanged
                    newPasswordandroidDatabindingAdaptersTextViewBindingAdaptersAfterTextChanged = (((mNewPwdTextChangedImpl == null) ? (mNewPwdTextChangedImpl = new OnTextChangedImpl()) : mNewPwdTextChangedImpl).setValue(activity));
                    // read activity::onTextChangedOfPwd
                    oldPasswordandroidDatabindingAdaptersTextViewBindingAdaptersAfterTextChanged = (((mOldPwdTextChangedImpl == null) ? (mOldPwdTextChangedImpl = new OnTextChangedImpl1()) : mOldPwdTextChangedImpl).setValue(activity));
                }
        }
        // 0x249 is full refresh 0x200, obsIsUserPasswordChecked 0x40, checkViewModel 0x8 and
        // obsIsUserPasswordNewChecked 0x1; any of these changes the login button.
        if ((dirtyFlags & 0x249L) != 0) {

                if (checkViewModel != null) {
                    // read checkViewModel.obsIsUserPasswordChecked
                    checkViewModelObsIsUserPasswordChecked = checkViewModel.obsIsUserPasswordChecked;
                }
                // Re-registered on each matching pass so that, after the check view model is
                // replaced, id 6 follows the new object's field; null drops the subscription.
                updateRegistration(6, checkViewModelObsIsUserPasswordChecked);


                if (checkViewModelObsIsUserPasswordChecked != null) {
                    // read checkViewModel.obsIsUserPasswordChecked.get()
                    checkViewModelObsIsUserPasswordCheckedGet = checkViewModelObsIsUserPasswordChecked.get();
                }

                // Chooses local bit 0x800 when the old-password check is true and 0x400 otherwise.
                // Only 0x800 is tested later, where it decides whether the new-password check is
                // read.
                if ((dirtyFlags & 0x249L) != 0) {
                    if(checkViewModelObsIsUserPasswordCheckedGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
        }
        // 0x296 is the union of the three masks below: the old-password text, the new-password
        // text and the eye toggle.
        if ((dirtyFlags & 0x296L) != 0) {


                // 0x282 is full refresh, viewModel 0x80 and obsUserPwd 0x2.
                if ((dirtyFlags & 0x282L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.obsUserPwd
                            viewModelObsUserPwd = viewModel.obsUserPwd;
                        }
                        updateRegistration(1, viewModelObsUserPwd);


                        if (viewModelObsUserPwd != null) {
                            // read viewModel.obsUserPwd.get()
                            viewModelObsUserPwdGet = viewModelObsUserPwd.get();
                        }


                        // read StringUtils.isEmpty(viewModel.obsUserPwd.get())
                        viewModelObsUserPwdEmpty = StringUtils.isEmpty(viewModelObsUserPwdGet);
                        // Example: an old password of "abc" makes isEmpty false, so
                        // oldPasswordClear is VISIBLE; when StringUtils.isEmpty reports the text
                        // empty, the icon becomes INVISIBLE but keeps its space in the layout.
                        if ((dirtyFlags & 0x282L) != 0) {
                            if(viewModelObsUserPwdEmpty) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }


                        // read StringUtils.isEmpty(viewModel.obsUserPwd.get()) ? View.INVISIBLE : View.VISIBLE
                        oldPasswordClearVisibility = ((viewModelObsUserPwdEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
                // 0x284 is full refresh, viewModel 0x80 and obsUserPwdNew 0x4; unlike the old
                // password, no icon depends on this text.
                if ((dirtyFlags & 0x284L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.obsUserPwdNew
                            viewModelObsUserPwdNew = viewModel.obsUserPwdNew;
                        }
                        updateRegistration(2, viewModelObsUserPwdNew);


                        if (viewModelObsUserPwdNew != null) {
                            // read viewModel.obsUserPwdNew.get()
                            viewModelObsUserPwdNewGet = viewModelObsUserPwdNew.get();
                        }
                }
                // 0x290 is full refresh, viewModel 0x80 and obsIsVisileOfPwd 0x10.
                if ((dirtyFlags & 0x290L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.obsIsVisileOfPwd
                            viewModelObsIsVisileOfPwd = viewModel.obsIsVisileOfPwd;
                        }
                        updateRegistration(4, viewModelObsIsVisileOfPwd);


                        if (viewModelObsIsVisileOfPwd != null) {
                            // read viewModel.obsIsVisileOfPwd.get()
                            viewModelObsIsVisileOfPwdGet = viewModelObsIsVisileOfPwd.get();
                        }

                        // True chooses ic_eye_opened; false, or a null view model or field (which
                        // leaves the local false), chooses ic_eye_closed.
                        if ((dirtyFlags & 0x290L) != 0) {
                            if(viewModelObsIsVisileOfPwdGet) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }


                        // read viewModel.obsIsVisileOfPwd.get() ? @drawable/ic_eye_opened : @drawable/ic_eye_closed
                        passwordToggleAndroidDrawableIcEyeOpenedPasswordToggleAndroidDrawableIcEyeClosed = ((viewModelObsIsVisileOfPwdGet) ? (getDrawableFromResource(passwordToggle, cn.fenrivo.blood.R.drawable.ic_eye_opened)) : (getDrawableFromResource(passwordToggle, cn.fenrivo.blood.R.drawable.ic_eye_closed)));
                }
        }
        // 0x800 is set above only when the old-password check read true, so the new-password check
        // is read and registered as id 0 only in that case.
        if ((dirtyFlags & 0x800L) != 0) {



                if (checkViewModel != null) {
                    // read checkViewModel.obsIsUserPasswordNewChecked
                    checkViewModelObsIsUserPasswordNewChecked = checkViewModel.obsIsUserPasswordNewChecked;
                }
                updateRegistration(0, checkViewModelObsIsUserPasswordNewChecked);


                if (checkViewModelObsIsUserPasswordNewChecked != null) {
                    // read checkViewModel.obsIsUserPasswordNewChecked.get()
                    checkViewModelObsIsUserPasswordNewCheckedGet = checkViewModelObsIsUserPasswordNewChecked.get();
                }
        }
        // Example: old check true and new check false gives false, so the button is disabled. Old
        // check false, or a null check view model, gives false without looking at the new check;
        // only both true gives true.
        if ((dirtyFlags & 0x249L) != 0) {

                // read checkViewModel.obsIsUserPasswordChecked.get() ? checkViewModel.obsIsUserPasswordNewChecked.get() : false
                if(checkViewModelObsIsUserPasswordCheckedGet) {
                    checkViewModelObsIsUserPasswordCheckedDynnulltrue = checkViewModelObsIsUserPasswordNewCheckedGet;
                }
                else {
                    checkViewModelObsIsUserPasswordCheckedDynnulltrue = false;
                }
        }
        // Views are written only after every value has been computed. Each write uses the same
        // mask that guarded the computation, so no view gets a default value from an unmatched
        // block.
        if ((dirtyFlags & 0x282L) != 0) {

            this.oldPasswordClear.setVisibility(oldPasswordClearVisibility);
            // The library adapter compares the new text with the current text before replacing it,
            // so binding back what the user just typed does not reset the cursor.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.oldPassword, viewModelObsUserPwdGet);
        }
        if ((dirtyFlags & 0x249L) != 0) {

            // The login button is enabled only when both password checks pass.
            this.btnLogin.setEnabled(checkViewModelObsIsUserPasswordCheckedDynnulltrue);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.passwordToggle, passwordToggleAndroidDrawableIcEyeOpenedPasswordToggleAndroidDrawableIcEyeClosed);
        }
        // 0x220 is full refresh or headerBarViewModel.
        if ((dirtyFlags & 0x220L) != 0) {

            // The header works out its own views from this model.
            this.headerBinding.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.newPassword, viewModelObsUserPwdNewGet);
        }
        // Both watchers are installed together. The on-text adapter forwards each change to the
        // activity, and the inverse listener copies the text into the view model; replacing the
        // activity reinstalls both.
        if ((dirtyFlags & 0x300L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, newPasswordandroidDatabindingAdaptersTextViewBindingAdaptersAfterTextChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, newPasswordTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, oldPasswordandroidDatabindingAdaptersTextViewBindingAdaptersAfterTextChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, oldPasswordTextListener);
        }
        // Runs the header's pending bindings right away, after its view model was passed in above.
        executeBindingsOn(headerBinding);
    }

    /**
     * Inflates with the default binding component, which may be null.
     */
    @android.support.annotation.NonNull
    public static ActivityResetPasswordBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityResetPasswordBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates activity_reset_password into the given parent; attachToRoot decides whether the
        // view is added to it.
        return android.databinding.DataBindingUtil.<ActivityResetPasswordBinding>inflate(inflater, cn.fenrivo.blood.R.layout.activity_reset_password, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityResetPasswordBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityResetPasswordBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent the root's layout parameters from a parent are not applied and the
        // view is not attached; bind then checks its tag.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_reset_password, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityResetPasswordBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityResetPasswordBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's binding tag is accepted; any other view, or a view
        // with no tag, throws and shows the tag it found.
        if (!"layout/activity_reset_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResetPasswordBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): checkViewModel.obsIsUserPasswordNewChecked
        flag 1 (0x2L): viewModel.obsUserPwd
        flag 2 (0x4L): viewModel.obsUserPwdNew
        flag 3 (0x8L): checkViewModel
        flag 4 (0x10L): viewModel.obsIsVisileOfPwd
        flag 5 (0x20L): headerBarViewModel
        flag 6 (0x40L): checkViewModel.obsIsUserPasswordChecked
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): activity
        flag 9 (0x200L): null
        flag 10 (0x400L): checkViewModel.obsIsUserPasswordChecked.get() ? checkViewModel.obsIsUserPasswordNewChecked.get() : false
        flag 11 (0x800L): checkViewModel.obsIsUserPasswordChecked.get() ? checkViewModel.obsIsUserPasswordNewChecked.get() : false
        flag 12 (0x1000L): viewModel.obsIsVisileOfPwd.get() ? @drawable/ic_eye_opened : @drawable/ic_eye_closed
        flag 13 (0x2000L): viewModel.obsIsVisileOfPwd.get() ? @drawable/ic_eye_opened : @drawable/ic_eye_closed
        flag 14 (0x4000L): StringUtils.isEmpty(viewModel.obsUserPwd.get()) ? View.INVISIBLE : View.VISIBLE
        flag 15 (0x8000L): StringUtils.isEmpty(viewModel.obsUserPwd.get()) ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
    //end
    public static class OnTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * Holds the activity that receives new-password text changes; one instance is cached per
         * binding and re-pointed on each activity rebind.
         */
        private cn.fenrivo.blood.activity.ResetPasswordActivity value;
        /**
         * Returns null for a null activity, so the caller installs no listener rather than one
         * that would fail on the first keystroke.
         */
        public OnTextChangedImpl setValue(cn.fenrivo.blood.activity.ResetPasswordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Passes along the changed text and the start, before and count values of the text
            // change unchanged.
            this.value.newPwdTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Same adapter shape as OnTextChangedImpl, but it forwards old-password changes to a different
     * activity method.
     */
    public static class OnTextChangedImpl1 implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private cn.fenrivo.blood.activity.ResetPasswordActivity value;
        /**
         * A null activity again gives null, so no listener is installed.
         */
        public OnTextChangedImpl1 setValue(cn.fenrivo.blood.activity.ResetPasswordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // value is non-null here, because this object is only installed after setValue
            // returned it for a non-null activity.
            this.value.onTextChangedOfPwd(arg0, arg1, arg2, arg3);
        }
    }
}
