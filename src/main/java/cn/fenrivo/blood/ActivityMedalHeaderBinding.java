/*
 * Binds the medal screen header. It shows either the current user's avatar and frame or, when
 * another user's data is set, that user's avatar and frame instead, plus a text whose taps are
 * forwarded to the medal view model. Three variables feed it: the other user's info, a user view
 * model whose observable field holds the current user model, and the medal view model. Setters and
 * observer callbacks only set bits in mDirtyFlags and request a rebind. executeBindings takes a
 * snapshot of the bits, clears them, recomputes only the groups whose bits are set, and writes
 * images and visibilities to the views. A tap reads the medal view model when it happens, not when
 * binding runs.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.model.UserSimpleInfoModel;
import cn.fenrivo.blood.module.home.my.medal.MedalViewModel;
import cn.fenrivo.blood.view.CircleImageView;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.ImageBindAdapter;

public class ActivityMedalHeaderBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is the other user's data, 2 the user view model, 4 the current user model object, 8
     * the observable field that holds it, 16 the medal view model, and 32 a full invalidation.
     * Starting at -1 sets every bit, so the first pass binds everything.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final CircleImageView acitivityDataUserphoto;
    @NonNull
    public final ImageView acitivityDataUserphotoFrame;
    @NonNull
    public final TextView centerText;
    @NonNull
    public final TextView howGetText;
    @NonNull
    public final TextView leftText;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final CircleImageView otherAcitivityDataUserphoto;
    @NonNull
    public final ImageView otherAcitivityDataUserphotoFrame;
    @NonNull
    public final RelativeLayout otherUserIconLayout;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final RelativeLayout userIconLayout;
    /**
     * One listener instance with source id 1 is reused for every bind; it calls back into
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener howGetClickListener;
    @Nullable
    private UserSimpleInfoModel mOtherData;
    @Nullable
    private UserViewModel mUserViewModel;
    @Nullable
    private MedalViewModel mViewModel;

    public ActivityMedalHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
        // Indices 0 to 7 are views with bound expressions. Indices 8 to 10 are found only by id
        // through sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.acitivityDataUserphoto = (CircleImageView)bindings[3];
        this.acitivityDataUserphoto.setTag((Object)null);
        this.acitivityDataUserphotoFrame = (ImageView)bindings[4];
        this.acitivityDataUserphotoFrame.setTag((Object)null);
        this.centerText = (TextView)bindings[9];
        this.howGetText = (TextView)bindings[1];
        this.howGetText.setTag((Object)null);
        this.leftText = (TextView)bindings[8];
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.otherAcitivityDataUserphoto = (CircleImageView)bindings[6];
        this.otherAcitivityDataUserphoto.setTag((Object)null);
        this.otherAcitivityDataUserphotoFrame = (ImageView)bindings[7];
        this.otherAcitivityDataUserphotoFrame.setTag((Object)null);
        this.otherUserIconLayout = (RelativeLayout)bindings[5];
        this.otherUserIconLayout.setTag((Object)null);
        this.rightText = (TextView)bindings[10];
        this.userIconLayout = (RelativeLayout)bindings[2];
        this.userIconLayout.setTag((Object)null);
        this.setRootTag(root);
        // The listener is created after the views are looked up but before invalidateAll, because
        // the first bind pass attaches it to howGetText.
        this.howGetClickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 32 on its own matches every mask in executeBindings (33, 46 and 32), so one pass
            // after this rebinds all views.
            this.mDirtyFlags = 32;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 80, 112 and 115 select the three variables; any other id returns false.
        if (80 == variableId) {
            this.setOtherData((UserSimpleInfoModel)variable);
        } else if (112 == variableId) {
            this.setUserViewModel((UserViewModel)variable);
        } else if (115 == variableId) {
            this.setViewModel((MedalViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setOtherData(@Nullable UserSimpleInfoModel OtherData) {
        // Slot 0 moves the property-change listener from the previous other-user object to the new
        // one; a null value just removes it.
        this.updateRegistration(0, OtherData);
        this.mOtherData = OtherData;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Nullable
    public UserSimpleInfoModel getOtherData() {
        return this.mOtherData;
    }

    public void setUserViewModel(@Nullable UserViewModel UserViewModel) {
        // Slot 1 watches the user view model itself. Slots 2 and 3, for the field and model inside
        // it, are re-registered during executeBindings because they depend on what the view model
        // currently holds.
        this.updateRegistration(1, UserViewModel);
        this.mUserViewModel = UserViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Nullable
    public UserViewModel getUserViewModel() {
        return this.mUserViewModel;
    }

    public void setViewModel(@Nullable MedalViewModel ViewModel) {
        // This setter uses slot 4, since slots 0 to 3 belong to the other variables and the nested
        // values.
        this.updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Nullable
    public MedalViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeOtherData((UserSimpleInfoModel)object, fieldId);
            case 1:
                return this.onChangeUserViewModel((UserViewModel)object, fieldId);
            case 2:
                return this.onChangeUserViewModelObsUserModelGet((UserModel)object, fieldId);
            case 3:
                // Slots 2 and 3 track the nested model and the field that holds it. Either
                // replacing the model in the field or changing the model's own properties
                // therefore triggers a rebind of the current user's images.
                return this.onChangeUserViewModelObsUserModel((ObservableField)object, fieldId);
            case 4:
                return this.onChangeViewModel((MedalViewModel)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each onChange handler reacts only to field id 0 by setting its own bit, and returns false
     * for anything else so no rebind is requested.
     */
    private boolean onChangeOtherData(UserSimpleInfoModel OtherData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeUserViewModel(UserViewModel UserViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeUserViewModelObsUserModelGet(UserModel UserViewModelObsUserModelGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeUserViewModelObsUserModel(ObservableField<UserModel> UserViewModelObsUserModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModel(MedalViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * The snapshot is taken under the lock, and the bits set locally further down only affect this
     * snapshot, never the stored flags.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        UserSimpleInfoModel otherData = this.mOtherData;
        int userAcitivityDataUserphotoFrameAndroidVisibleUserModelAvatarBoxIsEmptyVISIBLEINVISIBLE = 0;
        int otherUserAcitivityDataUserphotoFrameAndroidVisibleOtherAvatarBoxIsEmptyVISIBLEINVISIBLE = 0;
        String otherUserAvatar = null;
        String userModelAvatarBox = null;
        int otherUserIconLayoutVisibility = 0;
        String otherUserAvatarBox = null;
        UserViewModel UserViewModel = this.mUserViewModel;
        UserModel UserViewModelObsUserModelGet = null;
        int userIconLayoutVisibility = 0;
        String userModelUserPhoto = null;
        ObservableField<UserModel> UserViewModelObsUserModel = null;
        MedalViewModel viewModel = this.mViewModel;
        // Mask 33 is the other-user bit 1 plus the full-invalidation bit 32. For example,
        // setOtherData alone leaves dirtyFlags at 1: 1 & 33 = 1 enters this block, while 1 & 46 =
        // 0 leaves the current user's images untouched.
        if ((dirtyFlags & 33L) != 0) {
            if (otherData != null) {
                otherUserAvatar = otherData.getAvatar();
                otherUserAvatarBox = otherData.getAvatarBox();
            }

            // With no other-user data, otherUserAvatar and otherUserAvatarBox stay null, so
            // further down the other user's images are bound with null URLs.
            boolean otherDataNull = otherData == null;
            if ((dirtyFlags & 33L) != 0) {
                if (otherDataNull) {
                    dirtyFlags |= 2048L;
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 1024L;
                    dirtyFlags |= 4096L;
                }
            }

            boolean otherAvatarBoxIsEmpty = TextUtils.isEmpty(otherUserAvatarBox);
            // The two icon layouts are exclusive. With null other data, the current user's layout
            // is VISIBLE (0) and the other user's is GONE (8); non-null data reverses this.
            if (otherDataNull) {
                otherUserIconLayoutVisibility = 8;
            } else {
                otherUserIconLayoutVisibility = 0;
            }

            if (otherDataNull) {
                userIconLayoutVisibility = 0;
            } else {
                userIconLayoutVisibility = 8;
            }

            if ((dirtyFlags & 33L) != 0) {
                if (otherAvatarBoxIsEmpty) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            // An empty or null frame URL makes the frame INVISIBLE (4), so it keeps its space
            // instead of collapsing as it would with GONE.
            if (otherAvatarBoxIsEmpty) {
                otherUserAcitivityDataUserphotoFrameAndroidVisibleOtherAvatarBoxIsEmptyVISIBLEINVISIBLE = 4;
            } else {
                otherUserAcitivityDataUserphotoFrameAndroidVisibleOtherAvatarBoxIsEmptyVISIBLEINVISIBLE = 0;
            }
        }

        // Mask 46 is bits 2, 4, 8 and 32. A new view model, a new model in its field, a change to
        // that model, or a full invalidation all refresh the current user's avatar.
        if ((dirtyFlags & 46L) != 0) {
            if (UserViewModel != null) {
                UserViewModelObsUserModel = UserViewModel.obsUserModel;
            }

            // Re-registering slot 3 moves the listener to whichever field the current view model
            // holds, or removes it when the view model is null.
            this.updateRegistration(3, UserViewModelObsUserModel);
            if (UserViewModelObsUserModel != null) {
                UserViewModelObsUserModelGet = UserViewModelObsUserModel.get();
            }

            // Slot 2 likewise follows the model that is currently in the field, so a later change
            // to that model reaches onChangeUserViewModelObsUserModelGet.
            this.updateRegistration(2, UserViewModelObsUserModelGet);
            if (UserViewModelObsUserModelGet != null) {
                userModelAvatarBox = UserViewModelObsUserModelGet.avatarBox;
                userModelUserPhoto = UserViewModelObsUserModelGet.userPhoto;
            }

            // A null view model, field or model leaves both strings null. Null counts as empty, so
            // the frame is hidden.
            boolean userModelAvatarBoxIsEmpty = TextUtils.isEmpty(userModelAvatarBox);
            if ((dirtyFlags & 46L) != 0) {
                if (userModelAvatarBoxIsEmpty) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            if (userModelAvatarBoxIsEmpty) {
                userAcitivityDataUserphotoFrameAndroidVisibleUserModelAvatarBoxIsEmptyVISIBLEINVISIBLE = 4;
            } else {
                userAcitivityDataUserphotoFrameAndroidVisibleUserModelAvatarBoxIsEmptyVISIBLEINVISIBLE = 0;
            }
        }

        if ((dirtyFlags & 46L) != 0) {
            // The photo is loaded with a circle crop, while the frame image is loaded with no
            // transformation.
            ImageBindAdapter.bindImageViewAll(this.acitivityDataUserphoto, userModelUserPhoto, (Drawable)null, ImageBindAdapter.TransformationEnum.CROP_CIRCLE, (String)null, (Integer)null, (AlphaAnimation)null);
            this.acitivityDataUserphotoFrame.setVisibility(userAcitivityDataUserphotoFrameAndroidVisibleUserModelAvatarBoxIsEmptyVISIBLEINVISIBLE);
            ImageBindAdapter.bindImageViewAll(this.acitivityDataUserphotoFrame, userModelAvatarBox, (Drawable)null, (ImageBindAdapter.TransformationEnum)null, (String)null, (Integer)null, (AlphaAnimation)null);
        }

        // The click listener is attached only on a full invalidation, because the listener
        // instance never changes afterwards.
        if ((dirtyFlags & 32L) != 0) {
            this.howGetText.setOnClickListener(this.howGetClickListener);
        }

        if ((dirtyFlags & 33L) != 0) {
            ImageBindAdapter.bindImageViewAll(this.otherAcitivityDataUserphoto, otherUserAvatar, (Drawable)null, ImageBindAdapter.TransformationEnum.CROP_CIRCLE, (String)null, (Integer)null, (AlphaAnimation)null);
            this.otherAcitivityDataUserphotoFrame.setVisibility(otherUserAcitivityDataUserphotoFrameAndroidVisibleOtherAvatarBoxIsEmptyVISIBLEINVISIBLE);
            ImageBindAdapter.bindImageViewAll(this.otherAcitivityDataUserphotoFrame, otherUserAvatarBox, (Drawable)null, (ImageBindAdapter.TransformationEnum)null, (String)null, (Integer)null, (AlphaAnimation)null);
            // Both layouts' visibilities are written in the same pass, so exactly one of the two
            // icon layouts is shown.
            this.otherUserIconLayout.setVisibility(otherUserIconLayoutVisibility);
            this.userIconLayout.setVisibility(userIconLayoutVisibility);
        }

    }

    /**
     * The source id is not checked because this binding has only one listener. A null medal view
     * model makes a tap do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        MedalViewModel viewModel = this.mViewModel;
        boolean viewModelNull = viewModel == null;
        if (!viewModelNull) {
            viewModel.howToGetClick();
        }

    }

    @NonNull
    public static ActivityMedalHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMedalHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMedalHeaderBinding)DataBindingUtil.<ActivityMedalHeaderBinding>inflate(inflater, R.layout.activity_medal_header_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMedalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMedalHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_medal_header_layout, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMedalHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMedalHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views whose root tag does not belong to this layout are rejected with an exception,
        // rather than having their children mapped wrongly.
        if (!"layout/activity_medal_header_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityMedalHeaderBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three side texts have no bound expressions, so they are located by id at indices 8
        // to 10.
        sViewsWithIds.put(R.id.left_text, 8);
        sViewsWithIds.put(R.id.center_text, 9);
        sViewsWithIds.put(R.id.right_text, 10);
    }
}
