/*
 * Binds one small photo-wall list row. A PhotoWallModel supplies the avatar, nickname, time, city,
 * caption, photo and the like and view counts, and a PhotoWallViewModel receives clicks on the
 * whole row. Setters and observed property changes each OR a bit into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and refreshes only the
 * views whose bits are set. The click handler reads the current item, view tag and view model when
 * the click happens, not when the row is bound.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.module.photowall.PhotoWallModel;
import cn.fenrivo.blood.module.photowall.PhotoWallViewModel;

import com.welvavik.lib.view.RoundImageView;

/**
 * Implements the callback listener interface so that the single OnClickListener built in the
 * constructor routes row clicks back into _internalCallbackOnClick.
 */
public class AdapterPhotoWallSmallBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are mapped by id to slots 9 to 12 of the array
        // mapBindings returns; slots 0 to 8 hold the views that are bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.browse_layout, 9);
        sViewsWithIds.put(R.id.browse_icon, 10);
        sViewsWithIds.put(R.id.add_like_layout, 11);
        sViewsWithIds.put(R.id.add_like_icon, 12);
    }
    // views
    @NonNull
    public final android.widget.ImageView addLikeIcon;
    @NonNull
    public final android.widget.RelativeLayout addLikeLayout;
    @NonNull
    public final android.widget.TextView addLikeText;
    @NonNull
    public final android.widget.ImageView browseIcon;
    @NonNull
    public final android.widget.RelativeLayout browseLayout;
    @NonNull
    public final android.widget.TextView browseText;
    @NonNull
    public final android.widget.TextView idCity;
    @NonNull
    public final android.widget.TextView itemPhotoText;
    @NonNull
    public final android.widget.TextView lyqDetail;
    @NonNull
    public final android.widget.ImageView lyqHead;
    @NonNull
    public final RoundImageView lyqSmallImage;
    @NonNull
    public final android.widget.TextView lyqTime;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private PhotoWallModel mItem;
    @Nullable
    private int mIndex;
    @Nullable
    private String mViewTag;
    @Nullable
    private PhotoWallViewModel mViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    /**
     * The 2 passed to super is the number of observable slots, matching updateRegistration slot 0
     * for the item and slot 1 for the view model; mapBindings walks the root and fills 13 slots.
     */
    public AdapterPhotoWallSmallBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.addLikeIcon = (android.widget.ImageView) bindings[12];
        this.addLikeLayout = (android.widget.RelativeLayout) bindings[11];
        this.addLikeText = (android.widget.TextView) bindings[8];
        // Each bound view's tag is cleared once it has been captured; the root's tag is later
        // reused to hold the index.
        this.addLikeText.setTag(null);
        this.browseIcon = (android.widget.ImageView) bindings[10];
        this.browseLayout = (android.widget.RelativeLayout) bindings[9];
        this.browseText = (android.widget.TextView) bindings[7];
        this.browseText.setTag(null);
        this.idCity = (android.widget.TextView) bindings[5];
        this.idCity.setTag(null);
        this.itemPhotoText = (android.widget.TextView) bindings[6];
        this.itemPhotoText.setTag(null);
        this.lyqDetail = (android.widget.TextView) bindings[3];
        this.lyqDetail.setTag(null);
        this.lyqHead = (android.widget.ImageView) bindings[2];
        this.lyqHead.setTag(null);
        this.lyqSmallImage = (RoundImageView) bindings[1];
        this.lyqSmallImage.setTag(null);
        this.lyqTime = (android.widget.TextView) bindings[4];
        this.lyqTime.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Forces a first full pass so every view is filled and the click listener is attached
        // before the row is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x100 is set, but every view mask in executeBindings includes 0x100, so
                // this one bit refreshes all views; it also replaces the all-ones starting value
                // of mDirtyFlags.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits 0x2 and 0x8, which no view in executeBindings
            // reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 70, 56, 117 and 115 select item, index, view tag and view model; any other id returns
     * false and changes nothing. A value of the wrong type throws ClassCastException, and a null
     * index fails when it is unboxed to int.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (70 == variableId) {
            setItem((PhotoWallModel) variable);
        }
        else if (56 == variableId) {
            setIndex((Integer) variable);
        }
        else if (117 == variableId) {
            setViewTag((String) variable);
        }
        else if (115 == variableId) {
            setViewModel((PhotoWallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable PhotoWallModel Item) {
        // Moves observable slot 0 to the new item so later property changes come from it; bit 0x1
        // then makes every item-derived view recompute.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public PhotoWallModel getItem() {
        return mItem;
    }
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            // Bit 0x4 is matched only by the 0x104 mask, so an index change just rewrites the
            // root's tag.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public int getIndex() {
        return mIndex;
    }
    public void setViewTag(@Nullable String ViewTag) {
        this.mViewTag = ViewTag;
        synchronized(this) {
            // Bit 0x8 matches no view mask; the view tag takes effect only when the row is
            // clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Nullable
    public String getViewTag() {
        return mViewTag;
    }
    public void setViewModel(@Nullable PhotoWallViewModel ViewModel) {
        // Slot 1 follows the new view model; bit 0x2, like 0x8, redraws nothing and matters only
        // for clicks.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public PhotoWallViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true means a dirty bit
        // was set and a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((PhotoWallModel) object, fieldId);
            case 1 :
                return onChangeViewModel((PhotoWallViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(PhotoWallModel Item, int fieldId) {
        // Field id 0 means the whole item changed, so the broad 0x1 bit is set. Each other id sets
        // a narrow bit for one group of views: 120 gives 0x10 (avatar), 119 gives 0x20 (nickname),
        // 118 gives 0x40 (view count) and 74 gives 0x80 (like count). For example, id 74 sets
        // 0x80, which only the 0x181 mask matches, so only addLikeText is redrawn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PhotoWallViewModel ViewModel, int fieldId) {
        // Only a whole-object change on the view model is tracked; any other field id returns
        // false.
        if (fieldId == 0) {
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
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.fenrivo.blood.module.photowall.PhotoWallModel item = mItem;
        int index = mIndex;
        cn.fenrivo.blood.module.photowall.PhotoWallViewModel viewModel = mViewModel;
        java.lang.String itemWxUserPhoto = null;
        java.lang.String itemWxUserNickName = null;
        boolean itemWxUserNickNameIsEmpty = false;
        java.lang.String lyqDetailText = null;
        java.lang.String itemLikeTimesJavaLangString = null;
        java.lang.String timeFriendlyTimeDateByLongItemCreateTimeJavaLangString = null;
        java.lang.String itemCity = null;
        long itemWatchCount = 0;
        java.lang.String itemWatchCountJavaLangString = null;
        long itemCreateTime = 0;
        java.lang.String itemPhotoText = null;
        java.lang.String itemPhotoPath = null;
        long itemLikeTimes = 0;
        boolean watchCount999 = false;
        boolean likeTimes999 = false;

        // 0x1f1 is the union of every item-related mask, so all item reads are skipped when only
        // the index, view tag or view model changed.
        if ((dirtyFlags & 0x1f1L) != 0) {

            if ((dirtyFlags & 0x111L) != 0) {
                // With a null item, strings stay null and numbers stay 0, so the text views get
                // null and both counts show "0".
                if (item != null) {
                    // read item.wxUserPhoto
                    itemWxUserPhoto = item.getWxUserPhoto();
                }
            }
            if((dirtyFlags & 0x121L) != 0) {
                if (item != null) {
                    // read item.wxUserNickName
                    itemWxUserNickName = item.getWxUserNickName();
                }
                    // read StringUtils.isEmpty(item.wxUserNickName)
                    itemWxUserNickNameIsEmpty = cn.fenrivo.widget.utils.StringUtils.isEmpty(itemWxUserNickName);
                if((dirtyFlags & 0x121L) != 0) {
                    // The nickname is replaced by an empty string whenever StringUtils.isEmpty
                    // reports true for it.
                    if(itemWxUserNickNameIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read StringUtils.isEmpty(item.wxUserNickName) ? "" : item.wxUserNickName
                    lyqDetailText = ((itemWxUserNickNameIsEmpty) ? ("") : (itemWxUserNickName));
            }
            // The 0x101 mask covers only a whole-item change or a full invalidation, since city,
            // caption, photo and time have no narrow bits. A null item still passes createTime 0
            // to friendlyTimeDateByLong.
            if ((dirtyFlags & 0x101L) != 0) {
                if (item != null) {
                    // read item.createTime
                    itemCreateTime = item.getCreateTime();
                    // read item.city
                    itemCity = item.getCity();
                    // read item.photoPath
                    itemPhotoPath = item.getPhotoPath();
                    // read item.photoText
                    itemPhotoText = item.getPhotoText();
                }
                // read DateUitls.friendlyTimeDateByLong(item.createTime)
                timeFriendlyTimeDateByLongItemCreateTimeJavaLangString = com.welvavik.lib.utils.DateUitls.friendlyTimeDateByLong(itemCreateTime);
            }
            // Likes above 999 collapse to "999+": 1200 becomes "999+", while 999 stays "999"
            // because the comparison is strict.
            if((dirtyFlags & 0x181L) != 0) {
                if (item != null) {
                    // read item.likeTimes
                    itemLikeTimes = item.getLikeTimes();
                }
                    // read item.likeTimes > 999
                    likeTimes999 = (itemLikeTimes) > (999L);
                if((dirtyFlags & 0x181L) != 0) {
                    if(likeTimes999) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read item.likeTimes > 999 ? "999+" : item.likeTimes
                    itemLikeTimesJavaLangString = String.valueOf(((likeTimes999) ? ("999+") : (itemLikeTimes)));
            }
            // View counts follow the same rule, redrawn on bit 0x40, 0x1 or 0x100: 1000 shows
            // "999+" and 42 shows "42".
            if((dirtyFlags & 0x141L) != 0) {
                if (item != null) {
                    // read item.watchCount
                    itemWatchCount = item.getWatchCount();
                }
                    // read item.watchCount > 999
                    watchCount999 = (itemWatchCount) > (999L);
                if((dirtyFlags & 0x141L) != 0) {
                    if(watchCount999) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read item.watchCount > 999 ? "999+" : item.watchCount
                    itemWatchCountJavaLangString = String.valueOf(((watchCount999) ? ("999+") : (itemWatchCount)));
            }
        }

        // Each view is written under the same mask used to compute its value, so no view receives
        // a value that was not recomputed in this pass.
        if ((dirtyFlags & 0x181L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addLikeText, itemLikeTimesJavaLangString);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.browseText, itemWatchCountJavaLangString);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idCity, itemCity);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemPhotoText, itemPhotoText);
            // The main photo uses AppConfig.IMAGE_ZOOM_SUFFIX with no placeholder, transformation
            // or animation, unlike the avatar below, which is cropped to a circle and has no
            // suffix.
            cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.bindImageViewAll(this.lyqSmallImage, itemPhotoPath, (Drawable) null, (cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.TransformationEnum) null, cn.fenrivo.blood.app.AppConfig.IMAGE_ZOOM_SUFFIX, (Integer) null, (AlphaAnimation) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lyqTime, timeFriendlyTimeDateByLongItemCreateTimeJavaLangString);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lyqDetail, lyqDetailText);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.bindImageViewAll(this.lyqHead, itemWxUserPhoto, (Drawable) null, cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.TransformationEnum.CROP_CIRCLE, (String) null, (Integer) null, (AlphaAnimation) null);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Set only when bit 0x100 is present, that is after invalidateAll; each time the same
            // mCallback instance is attached.
            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // The index is boxed into the root's tag and rewritten on an index change or a full
            // invalidation.
            this.rootLayout.setTag(index);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        cn.fenrivo.blood.module.photowall.PhotoWallModel item = mItem;
        // viewModel
        cn.fenrivo.blood.module.photowall.PhotoWallViewModel viewModel = mViewModel;
        // viewTag
        String viewTag = mViewTag;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click with no view model does nothing; the item and view tag are passed on even when
        // they are null, and sourceId is not checked.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.lyqItemClick(callbackArg_0, item, viewTag);
        }
    }
    @NonNull
    public static AdapterPhotoWallSmallBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPhotoWallSmallBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it when attachToRoot is true,
        // and returns its binding, cast to this class.
        return (AdapterPhotoWallSmallBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.fenrivo.blood.R.layout.adapter_photo_wall_small, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterPhotoWallSmallBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPhotoWallSmallBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the layout tag
        // check still applies.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.adapter_photo_wall_small, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterPhotoWallSmallBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPhotoWallSmallBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other view makes bind throw, and the
        // message includes the tag it found.
        if (!"layout/adapter_photo_wall_small_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterPhotoWallSmallBinding(bindingComponent, view);
    }
}
