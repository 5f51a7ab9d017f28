/*
 * Binds the activity_my_datas layout to a UserViewModel and a HeaderBarViewModel. The constructor
 * maps the inflated view tree into fields. The setters and onFieldChange then mark bits in
 * mDirtyFlags, and executeBindings reads and clears those bits to push user alias, address, label,
 * photo and the UserShowModel phone value into the views. Each observed object has a local field
 * id from 0 to 5 with a matching dirty bit (1, 2, 4, 8, 16, 32), and bit 64 means everything is
 * stale. The included header binding is invalidated, checked and executed together with this one.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.control.OperationLineLayout;
import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.model.UserShowModel;
import cn.fenrivo.blood.view.CircleImageView;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.ImageBindAdapter;

public class ActivityMyDataBinding extends ViewDataBinding {
    /**
     * Describes one include: the root view at slot 0 holds include_header, whose binding is stored
     * in slot 8.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slots (9 to 11), so the constructor
     * can still fetch those views from the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of stale inputs: 1 UserShowModel, 2 its ObservableField, 4 UserViewModel, 8
     * UserModel, 16 HeaderBarViewModel, 32 the UserModel field, 64 full invalidation. Read and
     * written only under the lock on this.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout innerLayout;
    @NonNull
    public final CircleImageView acitivityDataUserphoto;
    @NonNull
    public final TextView activityDataUsertext;
    @NonNull
    public final OperationLineLayout activityMyDataAddressLayout;
    @NonNull
    public final OperationLineLayout activityMyDataBloodtypeLayout;
    @NonNull
    public final OperationLineLayout activityMyDataLabelLayout;
    @NonNull
    public final LinearLayout activityMyDataUserphoto;
    @NonNull
    public final ImageView icon;
    /**
     * Binding of the included header layout, taken from slot 8 and driven by mHeaderBarViewModel.
     */
    @Nullable
    private final IncludeHeaderBinding includeHeader;
    @NonNull
    private final LinearLayout innerLayoutTwo;
    @NonNull
    private final OperationLineLayout userAliasLayout;
    @NonNull
    public final OperationLineLayout pictureView;
    @Nullable
    private UserViewModel mUserViewModel;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;

    static {
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{8}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_data_usertext, 9);
        sViewsWithIds.put(R.id.icon, 10);
        sViewsWithIds.put(R.id.picture_view, 11);
    }

    public ActivityMyDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of local field ids (0 to 5) that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 6);
        // Starts with every bit set. invalidateAll at the end of the constructor replaces this
        // with 64.
        this.mDirtyFlags = -1;
        // Returns an array of 12 slots, indexed by the numbers in sIncludes, sViewsWithIds and the
        // layout's own tags. Each cast below depends on that slot holding that view type.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.acitivityDataUserphoto = ((CircleImageView) bindings[2]);
        // Clears the binding tag that mapBindings used to locate the view. Views fetched only by
        // id keep their tag.
        this.acitivityDataUserphoto.setTag(null);
        this.activityDataUsertext = ((TextView) bindings[9]);
        this.activityMyDataAddressLayout = ((OperationLineLayout) bindings[7]);
        this.activityMyDataAddressLayout.setTag(null);
        this.activityMyDataBloodtypeLayout = ((OperationLineLayout) bindings[5]);
        this.activityMyDataBloodtypeLayout.setTag(null);
        this.activityMyDataLabelLayout = ((OperationLineLayout) bindings[6]);
        this.activityMyDataLabelLayout.setTag(null);
        this.activityMyDataUserphoto = ((LinearLayout) bindings[0]);
        this.activityMyDataUserphoto.setTag(null);
        this.icon = ((ImageView) bindings[10]);
        this.includeHeader = ((IncludeHeaderBinding) bindings[8]);
        // Registers the header binding as a child, so it is tied to this binding's rebind cycle.
        setContainedBinding(this.includeHeader);
        this.innerLayout = ((LinearLayout) bindings[1]);
        this.innerLayout.setTag(null);
        this.innerLayoutTwo = ((LinearLayout) bindings[3]);
        this.innerLayoutTwo.setTag(null);
        this.userAliasLayout = ((OperationLineLayout) bindings[4]);
        this.userAliasLayout.setTag(null);
        this.pictureView = ((OperationLineLayout) bindings[11]);
        setRootTag(root);
        // Schedules the first executeBindings with bit 64 so every view gets its initial value.
        invalidateAll();
    }

    /**
     * Routes a change callback to the handler for the object registered under localFieldId. An id
     * outside 0 to 5 returns false and marks nothing.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        switch (localFieldId) {
            case 0:
                handled = onChangeUserShowModel((UserShowModel) object, fieldId);
                break;
            case 1:
                handled = onChangeUserShowModelField((ObservableField<UserShowModel>) object, fieldId);
                break;
            case 2:
                handled = onChangeUserViewModel((UserViewModel) object, fieldId);
                break;
            case 3:
                handled = onChangeObsUserModel((UserModel) object, fieldId);
                break;
            case 4:
                handled = onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
                break;
            case 5:
                handled = onChangeObsUserModelField((ObservableField<UserModel>) object, fieldId);
        }
        return handled;
    }

    private boolean onChangeUserShowModel(UserShowModel UserShowModel, int fieldId) {
        // Only property id 0 marks this input dirty. Any other property id is ignored and reports
        // not handled. The five handlers below follow the same pattern with their own bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeUserShowModelField(ObservableField<UserShowModel> UserShowModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeUserViewModel(UserViewModel UserViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeObsUserModel(UserModel UserModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeObsUserModelField(ObservableField<UserModel> UserModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
                return true;
            }
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // while the views are being set adds fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UserViewModel userViewModel = this.mUserViewModel;
        String userViewModelObsUserModelUserAlias = null;
        ObservableField<UserShowModel> userViewModelUserShowModelField = null;
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        String userViewModelObsUserModelUserAddress = null;
        String userViewModelObsUserModelUserLabel = null;
        String userViewModelObsUserModelUserPhoto = null;
        ObservableField<UserModel> userViewModelObsUserModelField = null;
        UserModel userViewModelObsUserModel = null;
        String userShowModelUserPhone = null;
        UserShowModel userShowModel = null;
        // 111 is the union of 71 (bits 64, 4, 2, 1) and 108 (bits 64, 32, 8, 4). For example, a
        // UserShowModel change alone (bit 1) gives 1 & 71 = 1 and 1 & 108 = 0, so only the phone
        // value is recomputed.
        if ((111 & dirtyFlags) != 0) {
            if ((71 & dirtyFlags) != 0) {
                if (userViewModel != null) {
                    userViewModelUserShowModelField = userViewModel.mUserShowModel;
                }
                // Registers the ObservableField before reading it, then registers the value it
                // holds. A later set() on the field or a change in that value then calls back into
                // onFieldChange with id 1 or 0. Passing null drops the old listener.
                updateRegistration(1, userViewModelUserShowModelField);
                if (userViewModelUserShowModelField != null) {
                    userShowModel = userViewModelUserShowModelField.get();
                }
                updateRegistration(0, userShowModel);
                if (userShowModel != null) {
                    userShowModelUserPhone = userShowModel.getUserPhone();
                }
            }
            // Same two-level registration for obsUserModel, under ids 5 and 3. A null view model,
            // field or model leaves all four strings null, and null is then passed to the views.
            if ((108 & dirtyFlags) != 0) {
                if (userViewModel != null) {
                    userViewModelObsUserModelField = userViewModel.obsUserModel;
                }
                updateRegistration(5, userViewModelObsUserModelField);
                if (userViewModelObsUserModelField != null) {
                    userViewModelObsUserModel = userViewModelObsUserModelField.get();
                }
                updateRegistration(3, userViewModelObsUserModel);
                if (userViewModelObsUserModel != null) {
                    userViewModelObsUserModelUserAlias = userViewModelObsUserModel.userAlias;
                    userViewModelObsUserModelUserAddress = userViewModelObsUserModel.userAddress;
                    userViewModelObsUserModelUserLabel = userViewModelObsUserModel.userLabel;
                    userViewModelObsUserModelUserPhoto = userViewModelObsUserModel.userPhoto;
                }
            }
        }
        if ((108 & dirtyFlags) != 0) {
            // Loads the photo URL into the round image view with a circle crop and no placeholder,
            // error text, tint or animation.
            ImageBindAdapter.bindImageViewAll(this.acitivityDataUserphoto, userViewModelObsUserModelUserPhoto, (Drawable) null, ImageBindAdapter.TransformationEnum.CROP_CIRCLE, (String) null, (Integer) null, (AlphaAnimation) null);
            this.activityMyDataAddressLayout.setValue(userViewModelObsUserModelUserAddress);
            this.activityMyDataLabelLayout.setValue(userViewModelObsUserModelUserLabel);
            this.userAliasLayout.setValue(userViewModelObsUserModelUserAlias);
        }
        if ((71 & dirtyFlags) != 0) {
            // Runs on bits 1, 2, 4 or 64, whenever the UserShowModel or the view model that holds
            // it changed.
            this.activityMyDataBloodtypeLayout.setValue(userShowModelUserPhone);
        }
        // 80 is bits 64 and 16, so the header gets a new view model only on full invalidation or
        // after setHeaderBarViewModel.
        if ((80 & dirtyFlags) != 0) {
            this.includeHeader.setHeaderBarViewModel(headerBarViewModel);
        }
        // Runs on every pass, so the header applies its own pending changes even when none of this
        // binding's bits were set.
        executeBindingsOn(this.includeHeader);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 64 instead of OR-ing it in. Bit 64 is in every mask tested by
            // executeBindings, so any earlier bits are already covered.
            this.mDirtyFlags = 64;
        }
        this.includeHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work pending if this binding has any dirty bit or the included header still has
     * unapplied changes.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the two variable ids that the setters below also pass to notifyPropertyChanged.
     * Any other id returns false and changes nothing. A value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (112 == variableId) {
            setUserViewModel((UserViewModel) variable);
        } else if (47 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserViewModel(@Nullable UserViewModel UserViewModel) {
        // Moves the id 2 listener from the previous view model to this one, or removes it for
        // null.
        updateRegistration(2, UserViewModel);
        this.mUserViewModel = UserViewModel;
        synchronized (this) {
            // Bit 4 is in both 71 and 108, so a new view model refreshes the phone value and all
            // four UserModel fields. 4 & 80 is 0, so the header is left alone.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Nullable
    public UserViewModel getUserViewModel() {
        return this.mUserViewModel;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Registers under id 4. Bit 16 appears only in mask 80, so this setter refreshes just the
        // header.
        updateRegistration(4, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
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

    @NonNull
    public static ActivityMyDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout, optionally attaching it to root, and create the
        // binding for it.
        return (ActivityMyDataBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_my_datas, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the root view has no layout params from a
        // parent.
        return bind(inflater.inflate(R.layout.activity_my_datas, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root view carries this tag. Any other view, including one whose tag was
        // cleared or never set, is rejected with a RuntimeException.
        if ("layout/activity_my_datas_0".equals(view.getTag())) {
            return new ActivityMyDataBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
