/*
 * Binds the account settings layout to a user view model and a header bar view model: it fills the
 * phone row and the binding-status row and passes the header model to an included header binding.
 * One dirty-flag word, guarded by synchronizing on this, records which inputs changed. Setters and
 * observable callbacks set bits in it, and executeBindings takes and clears them, then updates
 * only the views whose masks match. Nested observable fields and their current values are
 * re-registered on each pass, so replacing a field's value is noticed as well as changes inside
 * it.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.fenrivo.blood.control.OperationLineLayout;
import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.model.UserShowModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class AccountSettingsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final OperationLineLayout activityMyDataBloodtypeLayout;
    @NonNull
    public final OperationLineLayout activityMyDataWechatLayout;
    @NonNull
    public final OperationLineLayout activitySettingPassword;
    private final LinearLayout contentLayout;
    @Nullable
    private final IncludeHeaderBinding includeContentHeader;
    private HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Bit map: 0x1 user show model, 0x2 its observable field, 0x4 user view model, 0x8 user model,
     * 0x10 header model, 0x20 user model field, 0x40 full rebind; bits 0x1 to 0x20 match local
     * field ids 0 to 5.
     */
    private long mDirtyFlags;              // = -1L
    private UserViewModel mUserViewModel;
    private final LinearLayout rootLayout;

    static 
    {
        // Six binding slots; the root in slot 0 includes the header layout, whose binding is
        // stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {
            "include_header"
        }, new int[] {
            4
        }, new int[] {
            R.layout.include_header
        });
        sViewsWithIds = new SparseIntArray();
        // Only the password row is located by resource id, into slot 5; slots 0 to 3 are located
        // through binding tags, which the constructor then clears with setTag(null).
        sViewsWithIds.put(R.id.activity_setting_password, 5);
    }

    public AccountSettingsBinding(DataBindingComponent bindingComponent, View root)
    {
        // The 6 is the number of observable slots, matching the local ids 0 to 5 handled in
        // onFieldChange.
        super(bindingComponent, root, 6);
        mDirtyFlags = -1L;
        Object bindings[] = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        activityMyDataBloodtypeLayout = (OperationLineLayout)bindings[2];
        activityMyDataBloodtypeLayout.setTag(null);
        activityMyDataWechatLayout = (OperationLineLayout)bindings[3];
        activityMyDataWechatLayout.setTag(null);
        activitySettingPassword = (OperationLineLayout)bindings[5];
        includeContentHeader = (IncludeHeaderBinding)bindings[4];
        // Registers the header binding as a child so it is driven together with this binding.
        setContainedBinding(includeContentHeader);
        rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag(null);
        contentLayout = (LinearLayout)bindings[1];
        contentLayout.setTag(null);
        setRootTag(root);
        // Marks every view stale and schedules a first pass, so the rows get values even before
        // any view model is set.
        invalidateAll();
    }

    public static AccountSettingsBinding bind(View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AccountSettingsBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // A null tag or a tag from another layout fails the equals check and throws, with the
        // actual tag in the message.
        if("layout/activity_account_settings_0".equals(view.getTag()))
            return new AccountSettingsBinding(bindingComponent, view);
        else
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    public static AccountSettingsBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AccountSettingsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
    {
        // Inflated without a parent, so the view is not attached and no parent layout params
        // apply.
        return bind(inflater.inflate(R.layout.activity_account_settings, null, false), bindingComponent);
    }

    public static AccountSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AccountSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent)
    {
        return (AccountSettingsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_account_settings, root, attachToRoot, bindingComponent);
    }

    /**
     * Routes a change from observable slot localFieldId to its handler; a true result makes the
     * library schedule a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        boolean changed = false;

        switch(localFieldId)
        {
        default:
            // Unknown slot ids report no change.
            return false;

        case 0:
            changed = onChangeUserShowModel((UserShowModel)object, fieldId);
            break;

        case 1:
            changed = onChangeUserShowModelField((ObservableField)object, fieldId);
            break;

        case 2:
            changed = onChangeUserViewModel((UserViewModel)object, fieldId);
            break;

        case 3:
            changed = onChangeObsUserModel((UserModel)object, fieldId);
            break;

        case 4:
            changed = onChangeHeaderBarViewModel((HeaderBarViewModel)object, fieldId);
            break;

        case 5:
            changed = onChangeObsUserModelField((ObservableField)object, fieldId);
            break;

        }
        return changed;
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel headerBarViewModel, int fieldId)
    {
        // Only fieldId 0, a change to the whole object, sets the header bit 0x10; notifications
        // for single properties return false. The other handlers below follow the same rule with
        // their own bit.
        if(fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObsUserModel(UserModel userModel, int fieldId)
    {
        if(fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObsUserModelField(ObservableField<UserModel> obsField, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserShowModel(UserShowModel userShowModel, int fieldId)
    {
        if(fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserShowModelField(ObservableField<UserShowModel> obsField, int fieldId)
    {
        if(fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserViewModel(UserViewModel userViewModel, int fieldId)
    {
        if(fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings()
    {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means changes that arrive while this pass
        // runs set fresh bits and get their own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String userPhone = null;
        String wechatText = null;
        UserViewModel userViewModel = mUserViewModel;
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        UserModel userModel = null;
        ObservableField<UserShowModel> userShowModelField = null;
        UserShowModel userShowModel = null;
        ObservableField<UserModel> userModelField = null;
        boolean wechatBinding = false;
        // 0x6f is every bit except the header's. For example, if only the user model field changed
        // (0x20), 0x47 & 0x20 is zero, so the phone row is skipped, while 0x6c & 0x20 is non-zero,
        // so the status text is recomputed.
        if((0x6fL & dirtyFlags) != 0L)
        {
            if((0x47L & dirtyFlags) != 0L)
            {
                if(userViewModel != null)
                    userShowModelField = userViewModel.mUserShowModel;
                // The field is registered before its current value, so both swapping the value
                // (slot 1) and changes inside the value (slot 0) call back here.
                updateRegistration(1, userShowModelField);
                if(userShowModelField != null)
                    userShowModel = userShowModelField.get();
                updateRegistration(0, userShowModel);
                // A null at any step leaves userPhone null, and that null is what the row
                // receives.
                if(userShowModel != null)
                    userPhone = userShowModel.getUserPhone();
            }
            // 0x6c covers full rebind, the view model, the user model and its field.
            if((0x6cL & dirtyFlags) != 0L)
            {
                if(userViewModel != null)
                    userModelField = userViewModel.obsUserModel;
                // Same two-level registration as the phone path, using slots 5 and 3.
                updateRegistration(5, userModelField);
                if(userModelField != null)
                    userModel = userModelField.get();
                updateRegistration(3, userModel);
                if(userModel != null)
                    wechatBinding = userModel.wechatBinding;
                if((0x6cL & dirtyFlags) != 0L)
                {
                    if(wechatBinding)
                        dirtyFlags |= 0x100L;
                    else
                        dirtyFlags |= 0x80L;
                }
                // A missing view model, field value or user model leaves wechatBinding false, so
                // the row shows the unbound prompt text.
                if(wechatBinding)
                    wechatText = "已绑定";
                else
                    wechatText = "绑定微信";
            }
        }
        if((0x47L & dirtyFlags) != 0L)
        {
            // The row named for blood type receives the user's phone here.
            activityMyDataBloodtypeLayout.setValue(userPhone);
        }
        if((0x6cL & dirtyFlags) != 0L)
        {
            activityMyDataWechatLayout.setValue(wechatText);
        }
        // 0x50 is the header bit plus full rebind, so the header model is pushed only when it was
        // replaced, notified or everything is invalidated.
        if((0x50L & dirtyFlags) != 0L)
            includeContentHeader.setHeaderBarViewModel(headerBarViewModel);
        // Runs on every pass, so the header binding also applies its own pending changes even when
        // this binding's header bit is clear.
        executeBindingsOn(includeContentHeader);
    }

    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(mDirtyFlags != 0L)
                return true;
        }
        // Pending work in the included header also counts, since this binding's pass is what runs
        // it.
        if(includeContentHeader.hasPendingBindings())
            return true;
        else
            return false;
    }

    public void invalidateAll()
    {
        synchronized(this)
        {
            // Assigns rather than ORs: 0x40 falls inside every mask in executeBindings, so the
            // next pass recomputes all views.
            mDirtyFlags = 64L;
        }
        includeContentHeader.invalidateAll();
        requestRebind();
    }

    public void setHeaderBarViewModel(HeaderBarViewModel headerBarViewModel)
    {
        // Moves the slot 4 listener to the new model before storing it, so later notifications
        // from it set bit 0x10.
        updateRegistration(4, headerBarViewModel);
        mHeaderBarViewModel = headerBarViewModel;
        synchronized(this)
        {
            mDirtyFlags |= 0x10L;
        }
        // 47 and 112 are the variable ids that setVariable maps to the two setters.
        super.notifyPropertyChanged(47);
        super.requestRebind();
    }

    public void setUserViewModel(UserViewModel userViewModel)
    {
        updateRegistration(2, userViewModel);
        mUserViewModel = userViewModel;
        synchronized(this)
        {
            mDirtyFlags |= 4L;
        }
        super.notifyPropertyChanged(112);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        // Returns false for any other id; a value of the wrong type for a matched id fails the
        // cast with ClassCastException.
        if(112 == variableId)
            setUserViewModel((UserViewModel)variable);
        else if(47 == variableId)
            setHeaderBarViewModel((HeaderBarViewModel)variable);
        else
            variableSet = false;
        return variableSet;
    }

    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    public UserViewModel getUserViewModel() {
        return mUserViewModel;
    }

}
