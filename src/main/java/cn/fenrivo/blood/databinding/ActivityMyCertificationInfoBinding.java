/*
 * Binds the certification-info screen to a UserViewModel and a HeaderBarViewModel. User fields are
 * copied into OperationLineLayout rows, and the header model is passed to an included header
 * binding. Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the lock and refreshes only the rows
 * whose source changed. Each observable it reads is registered under a local field id from 0 to 5,
 * so a change to the view model, its two ObservableFields or the objects they hold comes back
 * through onFieldChange.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.control.OperationLineLayout;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.model.UserShowModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityMyCertificationInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final OperationLineLayout activityMyDataBloodtypeLayout;
    @NonNull
    public final OperationLineLayout activityMyDataIdcardLayout;
    @NonNull
    public final OperationLineLayout activityMyDataSexLayout;
    @NonNull
    public final LinearLayout activityMyDataUserphoto;
    @NonNull
    public final OperationLineLayout idMyDetailInfoEducation;
    @NonNull
    public final OperationLineLayout idMyDetailInfoJob;
    @NonNull
    public final OperationLineLayout idMyDetailInfoLive;
    @NonNull
    public final OperationLineLayout idMyDetailInfoNation;
    /**
     * Bit layout: 1 is the UserShowModel, 2 its ObservableField, 4 the UserViewModel, 8 the
     * UserModel, 16 the HeaderBarViewModel, 32 the UserModel's ObservableField, and 64 means
     * rebind everything. Bits from 128 to 4096 only appear in a local copy inside executeBindings,
     * where they record which sex-text branch was taken.
     */
    private long mDirtyFlags;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private final IncludeHeaderBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final OperationLineLayout mboundView2;
    @Nullable
    private UserViewModel mUserViewModel;

    /**
     * Registering under local id 2 means later change events from this model reach
     * onChangeUserViewModel. Passing null is allowed; executeBindings then pushes null values to
     * the rows.
     */
    public void setUserViewModel(@Nullable UserViewModel userViewModel) {
        updateRegistration(2, userViewModel);
        this.mUserViewModel = userViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // This is the same id that setVariable maps to this setter, so generic variable setting
        // and direct calls notify identically.
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Nullable
    public UserViewModel getUserViewModel() {
        return this.mUserViewModel;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel headerBarViewModel) {
        updateRegistration(4, headerBarViewModel);
        this.mHeaderBarViewModel = headerBarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    static {
        // Eleven views are tracked. Slot 10 is filled by the include_header layout, which is
        // nested under root slot 0. No extra id-only views are looked up.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"include_header"}, new int[]{10}, new int[]{R.layout.include_header});
        sViewsWithIds = null;
    }

    public ActivityMyCertificationInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable local field ids, 0 to 5, that onFieldChange dispatches
        // on.
        super(bindingComponent, root, 6);
        // All bits are set here but are replaced by exactly 64 when invalidateAll runs at the end
        // of the constructor.
        this.mDirtyFlags = -1;
        // Slot indexes below must match the order used when the layout was tagged. A wrong index
        // would give a ClassCastException or bind the wrong row.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.activityMyDataBloodtypeLayout = (OperationLineLayout) bindings[5];
        this.activityMyDataBloodtypeLayout.setTag((Object) null);
        this.activityMyDataIdcardLayout = (OperationLineLayout) bindings[3];
        this.activityMyDataIdcardLayout.setTag((Object) null);
        this.activityMyDataSexLayout = (OperationLineLayout) bindings[4];
        this.activityMyDataSexLayout.setTag((Object) null);
        this.activityMyDataUserphoto = (LinearLayout) bindings[0];
        this.activityMyDataUserphoto.setTag((Object) null);
        this.idMyDetailInfoEducation = (OperationLineLayout) bindings[8];
        this.idMyDetailInfoEducation.setTag((Object) null);
        this.idMyDetailInfoJob = (OperationLineLayout) bindings[7];
        this.idMyDetailInfoJob.setTag((Object) null);
        this.idMyDetailInfoLive = (OperationLineLayout) bindings[9];
        this.idMyDetailInfoLive.setTag((Object) null);
        this.idMyDetailInfoNation = (OperationLineLayout) bindings[6];
        this.idMyDetailInfoNation.setTag((Object) null);
        // The header is a child binding, so it is registered as contained and its rebinding is
        // driven from executeBindingsOn at the end of executeBindings.
        this.mboundView0 = (IncludeHeaderBinding) bindings[10];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (OperationLineLayout) bindings[2];
        this.mboundView2.setTag((Object) null);
        // The root tag lets the framework find this binding again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting 64 makes every mask in executeBindings (111, 71, 108, 80) match, so all rows are
     * refreshed on the next pass. The included header is invalidated as well.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if any own bit is still set or if the included header has work of its
     * own.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Unknown ids return false so the caller knows this layout has no such variable. A value of
     * the wrong type fails its cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (112 == variableId) {
            setUserViewModel((UserViewModel) variable);
        } else if (47 != variableId) {
            return false;
        } else {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        }
        return true;
    }

    /**
     * The local field id is the one passed to updateRegistration. Each case marks the matching
     * bit, and a true return makes the framework schedule a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserShowModel((UserShowModel) object, fieldId);
            case 1:
                return onChangeUserShowModelField((ObservableField) object, fieldId);
            case 2:
                return onChangeUserViewModel((UserViewModel) object, fieldId);
            case 3:
                return onChangeObsUserModelValue((UserModel) object, fieldId);
            case 4:
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            case 5:
                return onChangeObsUserModel((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeUserShowModel(UserShowModel object, int fieldId) {
        // Only notifications carrying field id 0 mark the object dirty. Any other property id is
        // ignored and reports no change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeUserShowModelField(ObservableField<UserShowModel> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeUserViewModel(UserViewModel object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeObsUserModelValue(UserModel object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeObsUserModel(ObservableField<UserModel> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Flags are copied and zeroed inside the lock so that changes arriving during binding set
     * fresh bits and trigger another pass rather than being lost.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UserShowModel userShowModel = null;
        boolean userSexIsNull = false;
        String userWork = null;
        Integer userSex = null;
        String userBloodType = null;
        String userNation = null;
        String userName = null;
        boolean userSexIsZero = false;
        String sexTextIfOne = null;
        String userResidence = null;
        ObservableField<UserShowModel> userShowModelField = null;
        String sexTextIfZero = null;
        String userIdentityCard = null;
        UserViewModel userViewModel = this.mUserViewModel;
        String sexText = null;
        UserModel userModel = null;
        String userEducation = null;
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        int userSexInt = 0;
        ObservableField<UserModel> obsUserModel = null;
        // 111 covers every source except the header (16). For example, a header-only change of 16
        // skips all user reads.
        if ((111 & dirtyFlags) != 0) {
            if ((71 & dirtyFlags) != 0) {
                if (userViewModel != null) {
                    userShowModelField = userViewModel.mUserShowModel;
                }
                // Registration is redone on every pass so that a new ObservableField instance, or
                // a null one, replaces the previously observed one.
                updateRegistration(1, userShowModelField);
                if (userShowModelField != null) {
                    userShowModel = userShowModelField.get();
                }
                updateRegistration(0, userShowModel);
                if (userShowModel != null) {
                    userIdentityCard = userShowModel.getUserIdentityCard();
                }
            }
            // 108 covers the view model, the UserModel field and its value, plus a full rebind.
            // This block reads every UserModel column shown on screen.
            if ((108 & dirtyFlags) != 0) {
                if (userViewModel != null) {
                    obsUserModel = userViewModel.obsUserModel;
                }
                updateRegistration(5, obsUserModel);
                if (obsUserModel != null) {
                    userModel = obsUserModel.get();
                }
                updateRegistration(3, userModel);
                if (userModel != null) {
                    userWork = userModel.userWork;
                    userSex = userModel.userSex;
                    userBloodType = userModel.getUserBloodType();
                    userNation = userModel.userNation;
                    userName = userModel.userName;
                    userResidence = userModel.userResidence;
                    userEducation = userModel.userEducation;
                }
                // A null model leaves userSex null, so it takes the same path as a missing sex
                // code.
                userSexIsNull = userSex == null;
                if ((108 & dirtyFlags) != 0) {
                    if (userSexIsNull) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
            }
        }
        // Bit 2048 is only set when userSex is non-null. Example: userSex 1 sets 2048, unboxes to
        // 1, is not zero so sets 512, then sets 256 below and yields the text for code 1.
        if ((2048 & dirtyFlags) != 0) {
            if (userViewModel != null) {
                obsUserModel = userViewModel.obsUserModel;
            }
            updateRegistration(5, obsUserModel);
            if (obsUserModel != null) {
                userModel = obsUserModel.get();
            }
            updateRegistration(3, userModel);
            if (userModel != null) {
                userSex = userModel.userSex;
            }
            // safeUnbox turns a null Integer into 0 instead of throwing.
            userSexInt = DynamicUtil.safeUnbox(userSex);
            userSexIsZero = userSexInt == 0;
            if ((2048 & dirtyFlags) != 0) {
                if (userSexIsZero) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
        }
        // Reached only for a non-zero code. A code such as 2 sets 128 and leaves sexTextIfOne
        // empty.
        if ((512 & dirtyFlags) != 0) {
            boolean userSexIsOne = userSexInt == 1;
            if ((512 & dirtyFlags) != 0) {
                if (userSexIsOne) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            sexTextIfOne = userSexIsOne ? "男" : "";
        }
        // Sex code 0 is shown as female, 1 as male, anything else or null as empty
        if ((2048 & dirtyFlags) != 0) {
            if (userSexIsZero) {
                sexTextIfZero = "女";
            } else {
                sexTextIfZero = sexTextIfOne;
            }
        }
        // With userSex null, 4096 was set and the text is empty. Otherwise the value chosen in the
        // zero and one branches is used.
        if ((108 & dirtyFlags) != 0) {
            if (userSexIsNull) {
                sexText = "";
            } else {
                sexText = sexTextIfZero;
            }
        }
        // The identity card row is excluded here because it comes from UserShowModel under mask
        // 71. The name goes to the unnamed row held in mboundView2.
        if ((dirtyFlags & 108) != 0) {
            this.activityMyDataBloodtypeLayout.setValue(userBloodType);
            this.activityMyDataSexLayout.setValue(sexText);
            this.idMyDetailInfoEducation.setValue(userEducation);
            this.idMyDetailInfoJob.setValue(userWork);
            this.idMyDetailInfoLive.setValue(userResidence);
            this.idMyDetailInfoNation.setValue(userNation);
            this.mboundView2.setValue(userName);
        }
        if ((dirtyFlags & 71) != 0) {
            this.activityMyDataIdcardLayout.setValue(userIdentityCard);
        }
        // 80 is the header bit 16 plus the full-rebind bit 64.
        if ((dirtyFlags & 80) != 0) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        // This runs on every pass so that pending changes inside the header binding are applied
        // even when only this binding's other rows changed.
        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivityMyCertificationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCertificationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyCertificationInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_certification_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyCertificationInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCertificationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent and then calling bind means the tag check below applies to
        // this path too.
        return bind(inflater.inflate(R.layout.activity_my_certification_info, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyCertificationInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCertificationInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is written onto the root view when the layout is processed. Any other tag,
        // including null, means the view did not come from this layout.
        if ("layout/activity_my_certification_info_0".equals(view.getTag())) {
            return new ActivityMyCertificationInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
