/*
 * Binds one grid cell of the picture-frame list to a MedalModel item and a PictureFrameViewModel.
 * Both setters register their object for change observation, at local slots 0 and 1, and record
 * dirty bits: 0x1 for the item, 0x2 for the view model, and 0x4 for a full refresh set by
 * invalidateAll. executeBindings consumes these bits. When the item bit or the refresh bit is
 * present, it loads the avatar-box image, picks the root background from the item's select flag
 * and sets the badge text. The click listener is attached only on a full refresh. A tap on the
 * cell goes to _internalCallbackOnClick, which passes the clicked view and the current item to the
 * view model's setUserAvatarBox.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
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

import cn.fenrivo.blood.module.home.my.medal.MedalModel;
import cn.fenrivo.blood.module.setting.PictureFrameViewModel;
import cn.fenrivo.blood.viewmodel.base.ImageBindAdapter;

/**
 * Also serves as the click target: mCallback69 calls back into _internalCallbackOnClick.
 */
public class PictureFrameGridAdapterItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private MedalModel mItem;
    @Nullable
    private PictureFrameViewModel mViewModel;
    private long mDirtyFlags;
    @NonNull
    public final ImageView acitivityDataUserphoto;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback69;

    public PictureFrameGridAdapterItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Two observed slots are reserved: 0 for the item and 1 for the view model, matching the
        // updateRegistration calls in the setters.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // Three slots are filled: the root at 0, the image at 1 and the text at 2; no id table is
        // needed because every mapped view is reached by its index.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, PictureFrameGridAdapterItemBinding.sIncludes, PictureFrameGridAdapterItemBinding.sViewsWithIds);
        this.acitivityDataUserphoto = (ImageView)bindings[1];
        this.acitivityDataUserphoto.setTag((Object)null);
        (this.mboundView0 = (LinearLayout)bindings[0]).setTag((Object)null);
        (this.mboundView2 = (TextView)bindings[2]).setTag((Object)null);
        this.setRootTag(root);
        // Source id 1 comes back as sourceId on each click; because this is the only callback,
        // _internalCallbackOnClick does not check it.
        this.mCallback69 = (View.OnClickListener)new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 makes both the item block and the click-listener block in executeBindings run.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 70 and 115 must match the ids the setters pass to notifyPropertyChanged.
        if (70 == variableId) {
            this.setItem((MedalModel)variable);
        }
        else if (115 == variableId) {
            this.setViewModel((PictureFrameViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable final MedalModel Item) {
        // Registering first moves the observer at slot 0 to the new item, so that item's own
        // change notifications reach onChangeItem; a null item leaves the slot empty.
        this.updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            // Bit 1 marks the item views dirty; requestRebind below schedules executeBindings to
            // apply them.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Nullable
    public MedalModel getItem() {
        return this.mItem;
    }

    public void setViewModel(@Nullable final PictureFrameViewModel ViewModel) {
        this.updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 is set, but no block in executeBindings tests it, so a new view model takes
            // effect at the next click, which reads mViewModel at that time.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Nullable
    public PictureFrameViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeItem((MedalModel)object, fieldId);
            }
            case 1: {
                return this.onChangeViewModel((PictureFrameViewModel)object, fieldId);
            }
        }
    }

    private boolean onChangeItem(final MedalModel Item, final int fieldId) {
        // Only fieldId 0 counts; changes reported under other property ids return false and leave
        // the cell as it is.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(final PictureFrameViewModel ViewModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean itemSelect = false;
        String itemAvatarBox = null;
        String itemBadgeName = null;
        Drawable itemSelectMboundView0AndroidDrawableBackgroundCircleGreyFef6ddMboundView0AndroidDrawableBackgroundCircleGreyF6f6f6 = null;
        synchronized (this) {
            // The flags are read and reset under the lock, and the rest of the method works
            // unlocked on this captured copy.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MedalModel item = this.mItem;
        final PictureFrameViewModel mViewModel = this.mViewModel;
        // Mask 0x5 is item bit 1 plus refresh bit 4. After only setItem the flags are 0x1: 0x1 &
        // 0x5 = 1, so this block runs, while 0x1 & 0x4 = 0 skips the listener block.
        if ((0x5L & dirtyFlags) != 0x0L) {
            // A null item leaves select false and both strings null, so the cell gets the f6f6f6
            // background, no badge text and a null image source.
            if (item != null) {
                itemSelect = item.isSelect();
                itemAvatarBox = item.getAvatarBox();
                itemBadgeName = item.getBadgeName();
            }
            if ((0x5L & dirtyFlags) != 0x0L) {
                if (itemSelect) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // A selected item gets the fef6dd background and any other gets f6f6f6; both drawables
            // are resolved against the root view.
            if (itemSelect) {
                itemSelectMboundView0AndroidDrawableBackgroundCircleGreyFef6ddMboundView0AndroidDrawableBackgroundCircleGreyF6f6f6 = this.getDrawableFromResource(this.mboundView0, R.drawable.background_circle_grey_fef6dd);
            }
            else {
                itemSelectMboundView0AndroidDrawableBackgroundCircleGreyFef6ddMboundView0AndroidDrawableBackgroundCircleGreyF6f6f6 = this.getDrawableFromResource(this.mboundView0, R.drawable.background_circle_grey_f6f6f6);
            }
        }
        if ((0x5L & dirtyFlags) != 0x0L) {
            // Only the avatar-box string is passed; every placeholder, transformation and
            // animation argument is null.
            ImageBindAdapter.bindImageViewAll(this.acitivityDataUserphoto, itemAvatarBox, (Drawable)null, (ImageBindAdapter.TransformationEnum)null, (String)null, (Integer)null, (AlphaAnimation)null);
            ViewBindingAdapter.setBackground((View)this.mboundView0, itemSelectMboundView0AndroidDrawableBackgroundCircleGreyFef6ddMboundView0AndroidDrawableBackgroundCircleGreyF6f6f6);
            TextViewBindingAdapter.setText(this.mboundView2, itemBadgeName);
        }
        if ((0x4L & dirtyFlags) != 0x0L) {
            // Runs only when bit 4 is present, which happens after construction or invalidateAll,
            // because the listener object never changes.
            this.mboundView0.setOnClickListener(this.mCallback69);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // The item and view model are read at click time, so the latest setter values are used
        // even if no rebind has run yet.
        final MedalModel item = this.mItem;
        final PictureFrameViewModel viewModel = this.mViewModel;
        // A null view model drops the click; the item may still be null and is passed on as it is.
        final boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
            viewModel.setUserAvatarBox(callbackArg_0, item);
        }
    }

    @NonNull
    public static PictureFrameGridAdapterItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PictureFrameGridAdapterItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (PictureFrameGridAdapterItemBinding)DataBindingUtil.inflate(inflater, R.layout.picture_frame_grid_adapter_item_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PictureFrameGridAdapterItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PictureFrameGridAdapterItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.picture_frame_grid_adapter_item_layout, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static PictureFrameGridAdapterItemBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PictureFrameGridAdapterItemBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; anything else throws with the
        // tag in the message.
        if ("layout/picture_frame_grid_adapter_item_layout_0".equals(view.getTag())) {
            return new PictureFrameGridAdapterItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
