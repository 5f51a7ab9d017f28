/*
 * Inflates or wraps the picture-frame screen and keeps its views in step with three bound models.
 * The header model goes to the included header binding. The user model supplies the circular photo
 * and the frame image, and the picture-frame model turns the badge name into the message text.
 * Setters and observable-change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and reapplies only the view
 * groups they affect. Instances come from the inflate and bind factories, which all end in the
 * tag-checked bind.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.module.setting.PictureFrameViewModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.ImageBindAdapter;

/**
 * Generated data binding for activity_picture_frame_layout: the header, the user's photo with its
 * current frame and message, the frame count and the frame grid.
 * Dirty bits: 1 header, 2 user view model, 4 view model, 8 obsUserModel, 0x10 its user model,
 * 0x20 full rebind.
 */
public class ActivityPictureFrameBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven binding slots: index 0 is the root, 1 the included header, 2 to 4 the bound photo,
        // frame and message views, and 5 and 6 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root (slot 0) holds one include; its binding goes to slot 1 and is inflated from
        // include_header.
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        // Views that carry an id but no binding expression are placed by id into the slots given
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.center_text, 5);
        sViewsWithIds.put(R.id.grid_view_recycle, 6);
    }

    @NonNull
    public final TextView centerText;
    @NonNull
    public final RecyclerView gridViewRecycle;
    @Nullable
    private final IncludeHeaderBinding mboundView1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private UserViewModel mUserViewModel;
    @Nullable
    private PictureFrameViewModel mViewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows this to 0x20 before the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityPictureFrameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five local observable slots: 0 header, 1 user view model, 2 view model, 3 the
        // obsUserModel field and 4 the user model read from it. These indexes match the
        // updateRegistration calls and the switch in onFieldChange.
        super(bindingComponent, root, 5);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.centerText = (TextView) bindings[5];
        this.gridViewRecycle = (RecyclerView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag was needed only by mapBindings to place the view in its slot, and it is cleared
        // once the view is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (IncludeHeaderBinding) bindings[1];
        // Registers the included header as a child binding of this one.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-rebind bit. It is assigned rather than ORed because on its own it
            // already meets both the user mask 0x3e and the header mask 0x21.
            mDirtyFlags = 0x20L;
        }
        // The header keeps its own dirty state, so it must be invalidated separately.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, so a caller waiting on this binding
        // also waits for the header.
        return mboundView1.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout.
        if (BR.headerBarViewModel == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        } else if (BR.userViewModel == variableId) {
            setUserViewModel((UserViewModel) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((PictureFrameViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Moves the listener in slot 0 to the new model, so later whole-object changes on it set
        // bit 0x1 through onFieldChange.
        updateRegistration(0, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headerBarViewModel);
        super.requestRebind();
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    public void setUserViewModel(@Nullable UserViewModel UserViewModel) {
        // Slot 1 tracks the user view model itself; its obsUserModel field is registered
        // separately in slot 3 during executeBindings.
        updateRegistration(1, UserViewModel);
        this.mUserViewModel = UserViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userViewModel);
        super.requestRebind();
    }

    @Nullable
    public UserViewModel getUserViewModel() {
        return mUserViewModel;
    }

    public void setViewModel(@Nullable PictureFrameViewModel ViewModel) {
        // Bit 0x4 falls inside mask 0x3e, so a new view model recomputes the message from the
        // current badge name.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public PictureFrameViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications (fieldId 0) mark a slot dirty.
        if (fieldId != BR._all) {
            return false;
        }
        long flag;
        // Maps a slot to its bit. For example, a set() on obsUserModel arrives on slot 3, which
        // yields 0x8, and the next pass re-reads the user model. Unknown slots return false and
        // leave the flags alone.
        switch (localFieldId) {
            case 0:
                flag = 0x1L;
                break;
            case 1:
                flag = 0x2L;
                break;
            case 2:
                flag = 0x4L;
                break;
            case 3:
                flag = 0x8L;
                break;
            case 4:
                flag = 0x10L;
                break;
            default:
                return false;
        }
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change that lands during
            // this pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        UserViewModel userViewModel = mUserViewModel;
        PictureFrameViewModel viewModel = mViewModel;
        ObservableField<UserModel> obsUserModel = null;
        UserModel userModel = null;
        String userPhoto = null;
        String avatarBox = null;
        String badgeName = null;
        String message = null;
        int frameVisibility = View.INVISIBLE;

        // 0x3e covers every bit except the header's. For example, setUserViewModel sets 0x2: 0x2 &
        // 0x3e is non-zero, so this block runs, while 0x2 & 0x21 is zero, so the header is left
        // alone.
        if ((dirtyFlags & 0x3eL) != 0) {
            // read userViewModel.obsUserModel.get()
            if (userViewModel != null) {
                obsUserModel = userViewModel.obsUserModel;
            }
            // Re-registered on each pass so slot 3 follows whichever ObservableField the current
            // user view model holds, including null when there is none.
            updateRegistration(3, obsUserModel);
            if (obsUserModel != null) {
                userModel = obsUserModel.get();
            }
            // Slot 4 watches the user model read from the field, so a whole-object change on it
            // also reruns this block.
            updateRegistration(4, userModel);
            if (userModel != null) {
                userPhoto = userModel.userPhoto;
                avatarBox = userModel.avatarBox;
                badgeName = userModel.badgeName;
            }
            // An empty avatarBox hides the frame but keeps its space.
            frameVisibility = TextUtils.isEmpty(avatarBox) ? View.INVISIBLE : View.VISIBLE;
            // With no view model the message stays null; badgeName may be null when no user model
            // is loaded.
            if (viewModel != null) {
                // read viewModel.getMessageString(userViewModel.obsUserModel.get().badgeName)
                message = viewModel.getMessageString(badgeName);
            }
        }
        // Mask 0x21 means only a header change or a full rebind pushes the header model into the
        // included binding.
        if ((dirtyFlags & 0x21L) != 0) {
            mboundView1.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 0x3eL) != 0) {
            ImageBindAdapter.bindImageViewAll(mboundView2, userPhoto, (Drawable) null, ImageBindAdapter.TransformationEnum.CROP_CIRCLE, (String) null, (Integer) null, (AlphaAnimation) null);
            // Visibility is set before the frame image is bound. With no user model, avatarBox is
            // null, TextUtils.isEmpty(null) is true, and the frame stays INVISIBLE.
            mboundView3.setVisibility(frameVisibility);
            ImageBindAdapter.bindImageViewAll(mboundView3, avatarBox, (Drawable) null, (ImageBindAdapter.TransformationEnum) null, (String) null, (Integer) null, (AlphaAnimation) null);
            TextViewBindingAdapter.setText(mboundView4, message);
        }
        // Runs the header's own pending bindings now, after its variable was set above, so both
        // update in the same pass.
        executeBindingsOn(mboundView1);
    }

    @NonNull
    public static ActivityPictureFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPictureFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPictureFrameBinding>inflate(inflater, R.layout.activity_picture_frame_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPictureFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPictureFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so no parent layout params apply; the root then goes through
        // bind's tag check.
        return bind(inflater.inflate(R.layout.activity_picture_frame_layout, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPictureFrameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPictureFrameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag, so any other view is rejected
        // before the constructor maps its children.
        if (!"layout/activity_picture_frame_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPictureFrameBinding(bindingComponent, view);
    }
}
