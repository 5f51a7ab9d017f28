/*
 * Keeps the code-login layout in step with a UserViewModel and a header view model. Setters and
 * observable change callbacks set bits in mDirtyFlags and ask for a rebind; executeBindings later
 * takes and clears those bits under the lock and updates only the views whose bits are set. The
 * phone and code rows' icons and background colours follow the view model's boolean observables.
 * The send-code view shows the countdown text and is clickable only in the enabled state, and the
 * login button calls loginWithVerify. The included header has its own binding, which this one
 * invalidates, checks and runs along with itself.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

/**
 * Binding of activity_login (view/LoginActivity), the code login of the older pages: the same views
 * and expressions as activity_newlogin, on the variable loginViewModel. Dirty bits: 0x1
 * obsVerifyState, 0x2 obsTimerText, 0x4 isVerifyNum, 0x8 isPhone, 0x10 obsIsFocusOfVerify, 0x20
 * obsIsFocusOfPhone, 0x40 loginViewModel, 0x80 headerBarViewModel, 0x100 all.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven binding slots: 0 to 6 are the tagged views of the layout, 7 is the included
        // header and 8 to 10 are views found only by id. These indexes must match the casts in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{7}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_tele, 8);
        sViewsWithIds.put(R.id.login_verify, 9);
        sViewsWithIds.put(R.id.activity_login_forget_password, 10);
    }

    // views
    public final TextView activityLoginForgetPassword;
    public final Button btnLogin;
    public final EditText loginTele;
    public final EditText loginVerify;
    private final IncludeHeaderBinding mboundView0;
    private final LinearLayout mboundView01;
    private final TextView mboundView2;
    private final LinearLayout mboundView3;
    private final LinearLayout mboundView5;
    public final ImageView passwordIcon;
    public final ImageView usernameIcon;
    // variables
    private UserViewModel mLoginViewModel;
    private HeaderBarViewModel mHeaderBarViewModel;
    // values
    // listeners
    private OnClickListenerImpl mLoginViewModelLoginWithVerifyAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mLoginViewModelSendVerifyCodeAndroidViewViewOnClickListener;
    // runtime
    private long mDirtyFlags = -1;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Seven observable slots, 0 to 6: the six observables of the view model and the view model
        // itself. Their numbers are the low dirty bits that onFieldChange sets.
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.activityLoginForgetPassword = (TextView) bindings[10];
        this.btnLogin = (Button) bindings[6];
        // The layout tags only served mapBindings to find the bound views, so they are cleared
        // once each view is held in a field.
        this.btnLogin.setTag(null);
        this.loginTele = (EditText) bindings[8];
        this.loginVerify = (EditText) bindings[9];
        this.mboundView0 = (IncludeHeaderBinding) bindings[7];
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.passwordIcon = (ImageView) bindings[4];
        this.passwordIcon.setTag(null);
        this.usernameIcon = (ImageView) bindings[1];
        this.usernameIcon.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; nothing is read from the view models until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them. 0x100 alone matches every mask in
            // executeBindings (0x17f, 0x141, 0x180 and the rest all include it), so every view is
            // recomputed.
            mDirtyFlags = 0x100L;
        }
        // The included header keeps its own dirty state, so it must be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts as pending here.
        return mboundView0.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR holds no id for loginViewModel: the page sets it through setLoginViewModel.
        if (variableId == cn.fenrivo.blood.BR.headerBarViewModel) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
            return true;
        }
        return false;
    }

    public void setLoginViewModel(UserViewModel LoginViewModel) {
        // Slot 6 watches the view model itself, so a whole-object change notification sets bit
        // 0x40 through onFieldChange. Passing null drops the watch.
        updateRegistration(6, LoginViewModel);
        this.mLoginViewModel = LoginViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    public UserViewModel getLoginViewModel() {
        return mLoginViewModel;
    }

    public void setHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel) {
        // The header view model is not observed. Only this setter marks 0x80, and executeBindings
        // then hands the model on to the header binding.
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        super.requestRebind();
    }

    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object change events count: a notification naming one property returns false
        // and sets nothing. For a valid slot the bit is the slot number, e.g. slot 3 (isPhone)
        // gives 1L << 3 = 0x8, which the 0x148 mask picks up.
        if (fieldId != cn.fenrivo.blood.BR._all || localFieldId < 0 || localFieldId > 6) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a setter that runs during the bind
        // queue another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt loginViewModelObsVerifyState = null;
        ObservableField<String> loginViewModelObsTimerText = null;
        ObservableBoolean loginViewModelIsVerifyNum = null;
        ObservableBoolean loginViewModelIsPhone = null;
        ObservableBoolean loginViewModelObsIsFocusOfVerify = null;
        ObservableBoolean loginViewModelObsIsFocusOfPhone = null;
        View.OnClickListener loginViewModelLoginWithVerifyAndroidViewViewOnClickListener = null;
        View.OnClickListener loginViewModelSendVerifyCodeAndroidViewViewOnClickListener = null;
        boolean sendVerifyEnabled = false;
        boolean isVerifyNum = false;
        boolean isPhone = false;
        boolean isVerifyFocus = false;
        boolean isPhoneFocus = false;
        Drawable verifyIcon = null;
        Drawable phoneIcon = null;
        int phoneColor = 0;
        int verifyFocusColor = 0;
        int phoneFocusColor = 0;
        UserViewModel loginViewModel = mLoginViewModel;
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;

        // 0x17f is every bit except the header's 0x80, so when only the header changed, no
        // view-model value is read.
        if ((dirtyFlags & 0x17fL) != 0) {
            // 0x141 = full (0x100) | view model (0x40) | obsVerifyState (0x1). The send-code
            // listener and its enabled state are recomputed when any of these change.
            if ((dirtyFlags & 0x141L) != 0) {
                if (loginViewModel != null) {
                    // read loginViewModel.obsVerifyState
                    loginViewModelObsVerifyState = loginViewModel.obsVerifyState;
                    // read loginViewModel::sendVerifyCode
                    loginViewModelSendVerifyCodeAndroidViewViewOnClickListener = (((mLoginViewModelSendVerifyCodeAndroidViewViewOnClickListener == null) ? (mLoginViewModelSendVerifyCodeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mLoginViewModelSendVerifyCodeAndroidViewViewOnClickListener).setValue(loginViewModel));
                }
                // Re-registering slot 0 on the current observable moves the watch to the new view
                // model's field. Null clears it, and sendVerifyEnabled then stays false.
                updateRegistration(0, loginViewModelObsVerifyState);
                if (loginViewModelObsVerifyState != null) {
                    // read loginViewModel.obsVerifyState.get() == VERIFYCODE_BUTTON_ENABLE_TRUE
                    sendVerifyEnabled = loginViewModelObsVerifyState.get() == UserViewModel.VERIFYCODE_BUTTON_ENABLE_TRUE;
                }
            }
            if ((dirtyFlags & 0x142L) != 0) {
                if (loginViewModel != null) {
                    // read loginViewModel.obsTimerText
                    loginViewModelObsTimerText = loginViewModel.obsTimerText;
                }
                // Watching obsTimerText makes every change of the countdown text rewrite the
                // send-code view.
                updateRegistration(1, loginViewModelObsTimerText);
            }
            if ((dirtyFlags & 0x144L) != 0) {
                if (loginViewModel != null) {
                    // read loginViewModel.isVerifyNum
                    loginViewModelIsVerifyNum = loginViewModel.isVerifyNum;
                }
                updateRegistration(2, loginViewModelIsVerifyNum);
                if (loginViewModelIsVerifyNum != null) {
                    isVerifyNum = loginViewModelIsVerifyNum.get();
                }
                // With no view model or no isVerifyNum observable, isVerifyNum stays false and the
                // grey code icon is shown.
                verifyIcon = isVerifyNum ? getDrawableFromResource(passwordIcon, R.drawable.login_veryfy) : getDrawableFromResource(passwordIcon, R.drawable.login_veryfy_gray);
            }
            // 0x140 has no observable bit, because the login listener depends only on which view
            // model is set.
            if ((dirtyFlags & 0x140L) != 0) {
                if (loginViewModel != null) {
                    // read loginViewModel::loginWithVerify
                    loginViewModelLoginWithVerifyAndroidViewViewOnClickListener = (((mLoginViewModelLoginWithVerifyAndroidViewViewOnClickListener == null) ? (mLoginViewModelLoginWithVerifyAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mLoginViewModelLoginWithVerifyAndroidViewViewOnClickListener).setValue(loginViewModel));
                }
            }
            if ((dirtyFlags & 0x148L) != 0) {
                if (loginViewModel != null) {
                    // read loginViewModel.isPhone
                    loginViewModelIsPhone = loginViewModel.isPhone;
                }
                updateRegistration(3, loginViewModelIsPhone);
                if (loginViewModelIsPhone != null) {
                    isPhone = loginViewModelIsPhone.get();
                }
                phoneIcon = isPhone ? getDrawableFromResource(usernameIcon, R.drawable.login_phone) : getDrawableFromResource(usernameIcon, R.drawable.login_phone_gray);
                // One flag drives both the phone icon and the send-code view's background: the
                // green colour and icon when isPhone is true, otherwise the tint colour and grey
                // icon.
                phoneColor = isPhone ? DynamicUtil.getColorFromResource(getRoot(), R.color.green_bg_color) : DynamicUtil.getColorFromResource(getRoot(), R.color.font_tint_color);
            }
            if ((dirtyFlags & 0x150L) != 0) {
                if (loginViewModel != null) {
                    // read loginViewModel.obsIsFocusOfVerify
                    loginViewModelObsIsFocusOfVerify = loginViewModel.obsIsFocusOfVerify;
                }
                updateRegistration(4, loginViewModelObsIsFocusOfVerify);
                if (loginViewModelObsIsFocusOfVerify != null) {
                    isVerifyFocus = loginViewModelObsIsFocusOfVerify.get();
                }
                // Each focus flag picks between the same two colour resources for its own row's
                // background; verify focus colours the row in mboundView5.
                verifyFocusColor = isVerifyFocus ? DynamicUtil.getColorFromResource(getRoot(), R.color.green_bg_color) : DynamicUtil.getColorFromResource(getRoot(), R.color.font_tint_color);
            }
            if ((dirtyFlags & 0x160L) != 0) {
                if (loginViewModel != null) {
                    // read loginViewModel.obsIsFocusOfPhone
                    loginViewModelObsIsFocusOfPhone = loginViewModel.obsIsFocusOfPhone;
                }
                updateRegistration(5, loginViewModelObsIsFocusOfPhone);
                if (loginViewModelObsIsFocusOfPhone != null) {
                    isPhoneFocus = loginViewModelObsIsFocusOfPhone.get();
                }
                // Phone focus colours the row in mboundView3, which is separate from the send-code
                // view coloured by isPhone.
                phoneFocusColor = isPhoneFocus ? DynamicUtil.getColorFromResource(getRoot(), R.color.green_bg_color) : DynamicUtil.getColorFromResource(getRoot(), R.color.font_tint_color);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x140L) != 0) {
            // With a null view model, setValue leaves this listener null, so the button loses its
            // click handler.
            this.btnLogin.setOnClickListener(loginViewModelLoginWithVerifyAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Runs under the header bit or a full rebind, passing the header view model even when
            // it is null.
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(phoneColor));
            ImageViewBindingAdapter.setImageDrawable(this.usernameIcon, phoneIcon);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // A null observable shows empty text rather than keeping the previous countdown.
            this.mboundView2.setText(loginViewModelObsTimerText == null ? "" : loginViewModelObsTimerText.get());
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // Sets the listener and the clickable state together. A state other than enabled stops
            // clicks while the listener stays attached.
            ViewBindingAdapter.setOnClick(this.mboundView2, loginViewModelSendVerifyCodeAndroidViewViewOnClickListener, sendVerifyEnabled);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(phoneFocusColor));
        }
        if ((dirtyFlags & 0x150L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(verifyFocusColor));
        }
        if ((dirtyFlags & 0x144L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.passwordIcon, verifyIcon);
        }
        // Runs the header binding's pending work last, after the header view model was handed over
        // above.
        mboundView0.executePendingBindings();
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private UserViewModel value;

        /**
         * Returns null for a null view model so the bound view gets no listener; otherwise it
         * returns itself so one object is reused across binds.
         */
        public OnClickListenerImpl setValue(UserViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the click to the view model most recently passed to setValue.
            this.value.loginWithVerify();
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private UserViewModel value;

        /**
         * Works like OnClickListenerImpl.setValue, but for the send-code action.
         */
        public OnClickListenerImpl1 setValue(UserViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.sendVerifyCode();
        }
    }

    /**
     * The overloads without a component use the app-wide default DataBindingComponent.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds the resulting root view.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException, naming the tag found, for any view whose root tag isn't the
        // one activity_login carries.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
