/*
 * Connects the new-login screen's views to a UserViewModel and a HeaderBarViewModel, and keeps
 * those views in step with the model's observable fields. The constructor looks up the views in
 * the inflated layout and then requests a full rebind. After that, the setters and the change
 * callbacks routed through onFieldChange only OR bits into mDirtyFlags and schedule a rebind.
 * executeBindings takes and clears those bits under the lock and re-reads only the observables
 * whose bits are set. It then re-registers those observables, picks colours, drawables and
 * listeners, applies them to the views, and finally runs the included header's pending bindings.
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
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;

public class ActivityNewloginBinding extends ViewDataBinding {
    /**
     * Records that binding slot 7, inside the root at slot 0, is the included header layout, so
     * mapBindings returns an IncludeHeaderBinding for that slot.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps three view ids that have no binding expressions to slots 8, 9 and 10, so mapBindings
     * can still return those views for the public fields.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView activityLoginForgetPassword;
    public final Button btnLogin;
    public final EditText loginTele;
    public final EditText loginVerify;
    /**
     * Created lazily in executeBindings and reused on later passes. Each pass only swaps the view
     * model it forwards to through setValue.
     */
    private OnClickListenerImpl mLoginClickListener;
    private HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Dirty bits: 0x1 obsVerifyState, 0x2 obsTimerText, 0x4 isVerifyNum, 0x8 isPhone, 0x10 obsIsFocusOfVerify,
     * 0x20 obsIsFocusOfPhone, 0x40 the login view model, 0x80 the header view model, 0x100 full rebind.
     * Every mask tested in executeBindings includes 0x100, so setting only that bit refreshes
     * every view.
     */
    private long mDirtyFlags;
    /**
     * Binding for the included header. invalidateAll, hasPendingBindings and executeBindings all
     * pass through to it, so header views refresh in the same pass as this screen.
     */
    private final IncludeHeaderBinding mboundView0;
    /**
     * Cached like mLoginClickListener. Attached to mboundView2 together with the clickable state
     * taken from obsVerifyState.
     */
    private OnClickListenerImpl1 mTellPhoneClickListener;
    private final LinearLayout mboundView01;
    /**
     * Shows obsTimerText. Its background colour follows isPhone, and its click handling follows
     * obsVerifyState.
     */
    private final TextView mboundView2;
    /**
     * Background follows obsIsFocusOfPhone: green when that field is true, the tint colour when it
     * is false.
     */
    private final LinearLayout mboundView3;
    /**
     * Background follows obsIsFocusOfVerify, using the same two colours as mboundView3.
     */
    private final LinearLayout mboundView5;
    public final ImageView passwordIcon;
    public final ImageView usernameIcon;
    private UserViewModel mNewLoginViewModel;

    public ActivityNewloginBinding(DataBindingComponent dataBindingComponent, View root) {
        // The 7 is the number of observable slots. Slots 0 to 6 are the ids passed to
        // updateRegistration and switched on in onFieldChange.
        super(dataBindingComponent, root, 7);
        // Every bit is set here, but invalidateAll at the end of the constructor replaces this
        // value with the single full-rebind bit.
        this.mDirtyFlags = -1L;
        // Must be 11 to match IncludedLayouts(11). The indices used below come from the layout's
        // binding tags and from sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.activityLoginForgetPassword = (TextView) bindings[10];
        this.btnLogin = (Button) bindings[6];
        // Clears the tag that mapBindings used to locate this view, leaving the tag free for other
        // use.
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
        // Stores this binding on the root view so the root can later be resolved back to it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets only 0x100 and drops any finer bits already pending. That is enough, because every mask
     * in executeBindings includes 0x100. The header is invalidated as well, so its own views
     * rebuild.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }

        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    /**
     * Checks this binding's flags first and consults the header only when they are zero. Either
     * source having work makes the result true.
     */
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.mboundView0.hasPendingBindings()) {
            pending = true;
        } else {
            pending = false;
        }

        return pending;
    }

    /**
     * Generic setter dispatched by variable id. An unknown id returns false, so the caller knows
     * this layout has no such variable. A known id given the wrong object type throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 38:
                this.setHeaderBarViewModel((HeaderBarViewModel) variable);
                break;
            case 56:
                this.setNewLoginViewModel((UserViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    /**
     * Unlike setNewLoginViewModel, this calls no updateRegistration. Changes made inside the
     * header model later are therefore not observed here; only assigning a model again marks 0x80.
     */
    public void setHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel) {
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }

        super.requestRebind();
    }

    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    public void setNewLoginViewModel(UserViewModel NewLoginViewModel) {
        // Registering in slot 6 means the model's own change notifications arrive as onFieldChange
        // case 6. Passing null drops the registration.
        this.updateRegistration(6, NewLoginViewModel);
        this.mNewLoginViewModel = NewLoginViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }

        super.requestRebind();
    }

    public UserViewModel getNewLoginViewModel() {
        return this.mNewLoginViewModel;
    }

    /**
     * localFieldId is the slot given to updateRegistration. Returning true reports that a bit was
     * set and the binding needs a rebind. Slots outside 0 to 6 return false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                result = this.onChangeOneWayIsclic((ObservableInt) object, fieldId);
                break;
            case 1:
                result = this.onChangeOneWayTimeTe((ObservableField<String>) object, fieldId);
                break;
            case 2:
                result = this.onChangeOneWayIsVeri((ObservableBoolean) object, fieldId);
                break;
            case 3:
                result = this.onChangeOneWayIsPhon((ObservableBoolean) object, fieldId);
                break;
            case 4:
                result = this.onChangeOneWayIsVeri1((ObservableBoolean) object, fieldId);
                break;
            case 5:
                result = this.onChangeOneWayIsPhon1((ObservableBoolean) object, fieldId);
                break;
            case 6:
                result = this.onChangeNewLoginView((UserViewModel) object, fieldId);
        }

        return result;
    }

    /**
     * Each slot handler reacts only to fieldId 0, the notification for the whole observable, by
     * setting that slot's bit. Any other fieldId changes nothing and returns false.
     */
    private boolean onChangeOneWayIsclic(ObservableInt oneWayIsclic, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeOneWayTimeTe(ObservableField<String> oneWayTimeTe, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeOneWayIsVeri(ObservableBoolean oneWayIsVeri, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeOneWayIsPhon(ObservableBoolean oneWayIsPhon, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeOneWayIsVeri1(ObservableBoolean oneWayIsVeri1, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeOneWayIsPhon1(ObservableBoolean oneWayIsPhon1, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * The 0x40 bit is part of every view-model mask, so a whole-model notification re-reads and
     * re-registers all six observables and rebuilds both listeners.
     */
    private boolean onChangeNewLoginView(UserViewModel NewLoginView, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Taking and zeroing the flags inside one synchronized block means a change that arrives
     * during this pass sets fresh bits for the next pass instead of being lost.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ObservableInt nullSafeOneWayIsclic = null;
        ObservableField<String> nullSafeOneWayTimeTe = null;
        ObservableBoolean nullSafeOneWayIsVeri = null;
        View.OnClickListener newLoginViewLoginAndroidViewViewOnClickListener = null;
        int phoneFocusBackgroundColor = 0;
        Drawable verifyIconDrawable = null;
        ObservableBoolean nullSafeOneWayIsPhon = null;
        boolean isPhone = false;
        View.OnClickListener newLoginViewTellPhoneAndroidViewViewOnClickListener = null;
        boolean isClickable = false;
        int verifyFocusBackgroundColor = 0;
        ObservableBoolean nullSafeOneWayIsVeri1 = null;
        Drawable phoneIconDrawable = null;
        boolean isPhoneFocus = false;
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        boolean isVerifyFocus = false;
        int phoneBackgroundColor = 0;
        boolean isVerifyNum = false;
        ObservableBoolean nullSafeOneWayIsPhon1 = null;
        UserViewModel newLoginView = this.mNewLoginViewModel;
        // 0x17f covers bits 0x1 to 0x40 plus 0x100. A pass where only the header changed (0x80)
        // skips all view-model reads.
        if ((dirtyFlags & 0x17fL) != 0L) {
            // 321 is 0x141, meaning obsVerifyState, the model, or a full rebind. For example,
            // flags 0x1 & 0x141 = 0x1, so this block runs.
            if ((dirtyFlags & 321L) != 0L) {
                if (newLoginView != null) {
                    nullSafeOneWayIsclic = newLoginView.obsVerifyState;
                    OnClickListenerImpl1 tellPhoneListener;
                    if (this.mTellPhoneClickListener == null) {
                        tellPhoneListener = new OnClickListenerImpl1();
                        this.mTellPhoneClickListener = tellPhoneListener;
                    } else {
                        tellPhoneListener = this.mTellPhoneClickListener;
                    }

                    newLoginViewTellPhoneAndroidViewViewOnClickListener = tellPhoneListener.setValue(newLoginView);
                }

                // Runs even when the model is null. Registering null drops the previous observable
                // from slot 0, so an old model's field stops triggering rebinds.
                this.updateRegistration(0, nullSafeOneWayIsclic);
                if (nullSafeOneWayIsclic != null) {
                    // isClickable is true only when the observed int equals
                    // VERIFYCODE_BUTTON_ENABLE_TRUE. Any other value, or a missing observable,
                    // leaves it false.
                    isClickable = nullSafeOneWayIsclic.get() == UserViewModel.VERIFYCODE_BUTTON_ENABLE_TRUE;
                }
            }

            // 322 is 0x142: obsTimerText, the model, or a full rebind.
            if ((dirtyFlags & 322L) != 0L) {
                if (newLoginView != null) {
                    nullSafeOneWayTimeTe = newLoginView.obsTimerText;
                }

                this.updateRegistration(1, nullSafeOneWayTimeTe);
            }

            // 324 is 0x144: isVerifyNum, the model, or a full rebind. With no model, isVerifyNum
            // stays false and the gray icon is chosen.
            if ((dirtyFlags & 324L) != 0L) {
                if (newLoginView != null) {
                    nullSafeOneWayIsVeri = newLoginView.isVerifyNum;
                }

                this.updateRegistration(2, nullSafeOneWayIsVeri);
                if (nullSafeOneWayIsVeri != null) {
                    isVerifyNum = nullSafeOneWayIsVeri.get();
                }

                if ((dirtyFlags & 324L) != 0L) {
                    if (isVerifyNum) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }

                if (isVerifyNum) {
                    verifyIconDrawable = getDrawableFromResource(this.passwordIcon, R.drawable.login_veryfy);
                } else {
                    verifyIconDrawable = getDrawableFromResource(this.passwordIcon, R.drawable.login_veryfy_gray);
                }
            }

            // 320 is 0x140. The login listener depends only on which model is set, so no
            // observable bit is involved.
            if ((dirtyFlags & 320L) != 0L) {
                OnClickListenerImpl onClickListenerImpl = null;
                if (newLoginView != null) {
                    if (this.mLoginClickListener == null) {
                        onClickListenerImpl = new OnClickListenerImpl();
                        this.mLoginClickListener = onClickListenerImpl;
                    } else {
                        onClickListenerImpl = this.mLoginClickListener;
                    }

                    newLoginViewLoginAndroidViewViewOnClickListener = onClickListenerImpl.setValue(newLoginView);
                }
            }

            // 328 is 0x148: isPhone, the model, or a full rebind. This block chooses both the
            // phone icon and mboundView2's background.
            if ((dirtyFlags & 328L) != 0L) {
                if (newLoginView != null) {
                    nullSafeOneWayIsPhon = newLoginView.isPhone;
                }

                this.updateRegistration(3, nullSafeOneWayIsPhon);
                if (nullSafeOneWayIsPhon != null) {
                    isPhone = nullSafeOneWayIsPhon.get();
                }

                if ((dirtyFlags & 328L) != 0L) {
                    if (isPhone) {
                        dirtyFlags = dirtyFlags | 65536L | 262144L;
                    } else {
                        dirtyFlags = dirtyFlags | 32768L | 131072L;
                    }
                }

                if (isPhone) {
                    phoneIconDrawable = getDrawableFromResource(this.usernameIcon, R.drawable.login_phone);
                } else {
                    phoneIconDrawable = getDrawableFromResource(this.usernameIcon, R.drawable.login_phone_gray);
                }

                // The colour is read from resources on each pass through this block, through the
                // root view's context.
                if (isPhone) {
                    phoneBackgroundColor = DynamicUtil.getColorFromResource(this.getRoot(), R.color.green_bg_color);
                } else {
                    phoneBackgroundColor = DynamicUtil.getColorFromResource(this.getRoot(), R.color.font_tint_color);
                }
            }

            // 336 is 0x150: obsIsFocusOfVerify, the model, or a full rebind.
            if ((dirtyFlags & 336L) != 0L) {
                if (newLoginView != null) {
                    nullSafeOneWayIsVeri1 = newLoginView.obsIsFocusOfVerify;
                }

                this.updateRegistration(4, nullSafeOneWayIsVeri1);
                if (nullSafeOneWayIsVeri1 != null) {
                    isVerifyFocus = nullSafeOneWayIsVeri1.get();
                }

                if ((dirtyFlags & 336L) != 0L) {
                    if (isVerifyFocus) {
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 8192L;
                    }
                }

                if (isVerifyFocus) {
                    verifyFocusBackgroundColor = DynamicUtil.getColorFromResource(this.getRoot(), R.color.green_bg_color);
                } else {
                    verifyFocusBackgroundColor = DynamicUtil.getColorFromResource(this.getRoot(), R.color.font_tint_color);
                }
            }

            // 352 is 0x160: obsIsFocusOfPhone, the model, or a full rebind.
            if ((dirtyFlags & 352L) != 0L) {
                if (newLoginView != null) {
                    nullSafeOneWayIsPhon1 = newLoginView.obsIsFocusOfPhone;
                }

                this.updateRegistration(5, nullSafeOneWayIsPhon1);
                if (nullSafeOneWayIsPhon1 != null) {
                    isPhoneFocus = nullSafeOneWayIsPhon1.get();
                }

                if ((dirtyFlags & 352L) != 0L) {
                    if (isPhoneFocus) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }

                if (isPhoneFocus) {
                    phoneFocusBackgroundColor = DynamicUtil.getColorFromResource(this.getRoot(), R.color.green_bg_color);
                } else {
                    phoneFocusBackgroundColor = DynamicUtil.getColorFromResource(this.getRoot(), R.color.font_tint_color);
                }
            }
        }

        // With a null model the listener is null, so this call also removes any click handler left
        // by an earlier model.
        if ((dirtyFlags & 320L) != 0L) {
            this.btnLogin.setOnClickListener(newLoginViewLoginAndroidViewViewOnClickListener);
        }

        // 384 is 0x180: a header model assignment or a full rebind. A change to the login model
        // alone never reaches the header.
        if ((dirtyFlags & 384L) != 0L) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }

        if ((dirtyFlags & 328L) != 0L) {
            // The resolved colour int is wrapped in a drawable, because setBackground takes a
            // Drawable.
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(phoneBackgroundColor));
            ImageViewBindingAdapter.setImageDrawable(this.usernameIcon, phoneIconDrawable);
        }

        if ((dirtyFlags & 322L) != 0L) {
            // With no model, slot 1 is unregistered and the text becomes empty.
            this.mboundView2.setText(nullSafeOneWayTimeTe == null ? "" : nullSafeOneWayTimeTe.get());
        }

        if ((dirtyFlags & 321L) != 0L) {
            // The view's clickable state follows obsVerifyState. With no view model, the listener is
            // null and isClickable stays false.
            ViewBindingAdapter.setOnClick(this.mboundView2, newLoginViewTellPhoneAndroidViewViewOnClickListener, isClickable);
        }

        if ((dirtyFlags & 352L) != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(phoneFocusBackgroundColor));
        }

        if ((dirtyFlags & 336L) != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(verifyFocusBackgroundColor));
        }

        if ((dirtyFlags & 324L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.passwordIcon, verifyIconDrawable);
        }

        // Runs on every pass, after the header has received its model above, so the header applies
        // that model in the same frame.
        this.mboundView0.executePendingBindings();
    }

    /**
     * This overload and the inflate(inflater) overload use the app-wide default
     * DataBindingComponent.
     */
    public static ActivityNewloginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ActivityNewloginBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout and builds this binding class for it. The result is cast
     * to this type.
     */
    public static ActivityNewloginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (ActivityNewloginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_newlogin, root, attachToRoot, component);
    }

    public static ActivityNewloginBinding inflate(LayoutInflater inflater) {
        return ActivityNewloginBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, then goes through bind, which checks the root
     * tag.
     */
    public static ActivityNewloginBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        return ActivityNewloginBinding.bind(inflater.inflate(R.layout.activity_newlogin, (ViewGroup) null, false), component);
    }

    public static ActivityNewloginBinding bind(View view) {
        return ActivityNewloginBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root of activity_newlogin carries the tag "layout/activity_newlogin_0". Any other view,
     * including one with no tag, throws RuntimeException instead of being bound.
     */
    public static ActivityNewloginBinding bind(View view, DataBindingComponent component) {
        if (!"layout/activity_newlogin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityNewloginBinding(component, view);
        }
    }

    static {
        // The 11 slots cover the root, the bound views, the header include and the three id-only
        // views registered below.
        IncludedLayouts includedLayouts = new IncludedLayouts(11);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"include_header"}, new int[]{7}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_tele, 8);
        sViewsWithIds.put(R.id.login_verify, 9);
        sViewsWithIds.put(R.id.activity_login_forget_password, 10);
    }

    /**
     * Forwards clicks on mboundView2 to updateTellPhone, passing the clicked view. Because
     * setValue returns null for a null model, no listener is attached in that case, so onClick is
     * never reached with a null value.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private UserViewModel value;

        public OnClickListenerImpl1 setValue(UserViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.updateTellPhone(arg0);
        }
    }

    /**
     * Forwards btnLogin clicks to loginWithVerify. It is attached only when setValue returned this, which
     * requires a non-null view model.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Replaced on each pass through setValue, so clicks always go to the model set most
         * recently.
         */
        private UserViewModel value;

        public OnClickListenerImpl setValue(UserViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.loginWithVerify();
        }
    }
}
