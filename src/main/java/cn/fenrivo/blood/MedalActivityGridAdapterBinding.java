/*
 * Binds one medal model into a grid cell. The cell shows the badge name, a text color, and an icon
 * string chosen between the model's two icon getters according to item.isGet(). Clicks on the root
 * go through one OnClickListener with source id 1 into _internalCallbackOnClick, which hands the
 * item to the view model. The item and the view model are registered as observable slots 0 and 1.
 * executeBindings refreshes the image and text when the item bit or the full-invalidation bit is
 * set, and attaches the click listener only on full invalidation.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.module.home.my.medal.MedalModel;
import cn.fenrivo.blood.module.home.my.medal.MedalViewModel;
import cn.fenrivo.blood.viewmodel.base.ImageBindAdapter;

public class MedalActivityGridAdapterBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the tips text and the dot image are looked up by id, into slots 3 and 4. The root,
        // the medal image and the name text take slots 0 to 2, matching the constructor's casts.
        sViewsWithIds.put(R.id.user_badge_tips_text, 3);
        sViewsWithIds.put(R.id.medal_image_dot, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ImageView medalImage;
    @NonNull
    public final ImageView medalImageDot;
    @NonNull
    public final TextView mediaActions;
    @NonNull
    public final TextView userBadgeTipsText;
    // variables
    @Nullable
    private MedalModel mItem;
    @Nullable
    private MedalViewModel mViewModle;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;
    // dirty flag
    private long mDirtyFlags = -1L;

    public MedalActivityGridAdapterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 observable slots: 0 for the item and 1 for the view model, as used in setItem and
        // setViewModle.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.medalImage = (android.widget.ImageView) bindings[1];
        this.medalImage.setTag(null);
        this.medalImageDot = (android.widget.ImageView) bindings[4];
        this.mediaActions = (android.widget.TextView) bindings[2];
        this.mediaActions.setTag(null);
        this.userBadgeTipsText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // listeners
        callback = new OnClickListener(this, 1);
        // Comes after the callback is built because the full-invalidation pass this requests
        // attaches that callback to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x5 mask and is the only bit that attaches the click
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including 0x2 from the view model, which
            // changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 70 selects the item and 116 the view model; any other id returns false, and a value of
        // the wrong type throws ClassCastException.
        if (70 == variableId) {
            setItem((MedalModel) variable);
        }
        else if (116 == variableId) {
            setViewModle((MedalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable MedalModel Item) {
        // Slot 0 routes the item's change notifications through onFieldChange to onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Example: with flags 0, setItem(medal) leaves 0x1, which matches 0x5, so the next
            // pass rereads the name, the obtained state and the icon.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public MedalModel getItem() {
        return mItem;
    }

    public void setViewModle(@Nullable MedalViewModel ViewModle) {
        // Slot 1 routes the view model's notifications to onChangeViewModle.
        updateRegistration(1, ViewModle);
        // The click handler reads this field at click time, so a new view model takes effect
        // without waiting for a rebind.
        this.mViewModle = ViewModle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Nullable
    public MedalViewModel getViewModle() {
        return mViewModle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration slots; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((MedalModel) object, fieldId);
            case 1 :
                return onChangeViewModle((MedalViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(MedalModel Item, int fieldId) {
        // Only whole-object notifications mark the item dirty; a single-field notification returns
        // false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModle(MedalViewModel ViewModle, int fieldId) {
        // Same whole-object rule for the view model, raising bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass raises a fresh bit
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.fenrivo.blood.module.home.my.medal.MedalModel item = mItem;
        int itemTextColor = 0;
        cn.fenrivo.blood.module.home.my.medal.MedalViewModel viewModle = mViewModle;
        java.lang.String itemBadgeName = null;
        boolean itemGet = false;
        java.lang.String itemBadgeHasIcon = null;
        java.lang.String itemBadgeIcon = null;
        java.lang.String itemBadgeNotIcon = null;
        if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves the name null and itemGet false, so the cell falls to the
                // not-obtained color and icon path.
                if (item != null) {
                    // read item.badgeName
                    itemBadgeName = item.getBadgeName();
                    // read item.get
                    itemGet = item.isGet();
                }
                // Adds local-only bits to the snapshot that decide which icon getter runs below:
                // 0x10 when itemGet is true and 0x8 when it is false.
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                    }
                }

                // read item.get ? @color/grey_33393e : @color/grey_adb2b7
                if (itemGet) {
                    // The color is resolved against mediaActions, the view that receives it at the
                    // end of the pass.
                    itemTextColor = getColorFromResource(mediaActions, R.color.grey_33393e);
                }
                else {
                    itemTextColor = getColorFromResource(mediaActions, R.color.grey_adb2b7);
                }
        }
        // Runs only for an obtained medal, so badgeNotIcon is never read in that case.
        if ((dirtyFlags & 0x10L) != 0) {

                if (item != null) {
                    // read item.badgeHasIcon
                    itemBadgeHasIcon = item.getBadgeHasIcon();
                }
        }
        // Runs only when the medal is not obtained.
        if ((dirtyFlags & 0x8L) != 0) {

                if (item != null) {
                    // read item.badgeNotIcon
                    itemBadgeNotIcon = item.getBadgeNotIcon();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // read item.get ? item.badgeHasIcon : item.badgeNotIcon
                itemBadgeIcon = ((itemGet) ? (itemBadgeHasIcon) : (itemBadgeNotIcon));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on full invalidation, as in the constructor's pass or a later
            // invalidateAll; item changes leave the listener as it is.
            this.mboundView0.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes the chosen icon string, the me_icon_medal_default_icon drawable and a
            // circle-crop transformation to ImageBindAdapter, with the remaining optional
            // arguments null.
            ImageBindAdapter.bindImageViewAll(this.medalImage, itemBadgeIcon, getDrawableFromResource(medalImage, R.drawable.me_icon_medal_default_icon), ImageBindAdapter.TransformationEnum.CROP_CIRCLE, (String) null, (Integer) null, (AlphaAnimation) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mediaActions, itemBadgeName);
            // The name and its color are written in the same pass, so both reflect the same
            // itemGet value.
            this.mediaActions.setTextColor(itemTextColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        cn.fenrivo.blood.module.home.my.medal.MedalModel item = mItem;
        // viewModle
        cn.fenrivo.blood.module.home.my.medal.MedalViewModel viewModle = mViewModle;
        // viewModle != null
        boolean viewModleJavaLangObjectNull = false;



        // Both fields are read at click time, so the latest setters win even before a rebind. With
        // no view model the click does nothing, and a null item is passed on as is.
        viewModleJavaLangObjectNull = (viewModle) != (null);
        if (viewModleJavaLangObjectNull) {


            viewModle.onItemClick(item);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModle
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static MedalActivityGridAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MedalActivityGridAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_medal_grid_adapter_item_layout under the optional
        // parent and binds it.
        return android.databinding.DataBindingUtil.<MedalActivityGridAdapterBinding>inflate(inflater, cn.fenrivo.blood.R.layout.activity_medal_grid_adapter_item_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MedalActivityGridAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MedalActivityGridAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_medal_grid_adapter_item_layout, null, false), bindingComponent);
    }
    @NonNull
    public static MedalActivityGridAdapterBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MedalActivityGridAdapterBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag string throws, rather than reaching the constructor's
        // casts.
        if (!"layout/activity_medal_grid_adapter_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MedalActivityGridAdapterBinding(bindingComponent, view);
    }
}
