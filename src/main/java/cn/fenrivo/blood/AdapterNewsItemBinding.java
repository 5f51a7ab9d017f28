/*
 * Binds one news row. The constructor captures the row's views, and four bound variables (item,
 * index, isShow, viewModel) are kept in fields. Setters and observable change callbacks OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes the mask, clears it under the
 * lock, and pushes into the views only the values whose bits are set. A click on the inner
 * RelativeLayout goes through mCallback95 to _internalCallbackOnClick, which hands the current
 * item and isShow to the view model. Instances come from the static inflate and bind factories,
 * and bind checks the root tag before constructing.
 */
package cn.fenrivo.blood;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AdapterNewsItemBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.comments_layout, 8);
        sViewsWithIds.put(R.id.browse_icon, 9);
    }
    // views
    @NonNull
    public final android.widget.ImageView browseIcon;
    @NonNull
    public final android.widget.RelativeLayout commentsLayout;
    @NonNull
    public final android.widget.ImageView deleteSelect;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    public final android.widget.TextView newsAuthor;
    @NonNull
    public final android.widget.TextView newsDate;
    @NonNull
    public final android.widget.TextView newsHints;
    @NonNull
    public final com.welvavik.lib.view.RoundImageView newsIcon;
    @NonNull
    public final android.widget.TextView newsName;
    // variables
    @Nullable
    private int mIndex;
    @Nullable
    private boolean mIsShow;
    @Nullable
    private cn.fenrivo.blood.model.NewsModel mItem;
    @Nullable
    private cn.fenrivo.blood.viewmodel.NewsViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback95;

    public AdapterNewsItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable registration slots: slot 0 is used by item and slot 1 by
        // viewModel.
        super(bindingComponent, root, 2);
        // mapBindings walks the view tree under root and fills a 10-slot array, so the casts below
        // rely on each slot holding the view type named here.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.browseIcon = (android.widget.ImageView) bindings[9];
        this.commentsLayout = (android.widget.RelativeLayout) bindings[8];
        this.deleteSelect = (android.widget.ImageView) bindings[2];
        // Clears the tag once the view is captured, since the lookup no longer needs it.
        this.deleteSelect.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.newsAuthor = (android.widget.TextView) bindings[5];
        this.newsAuthor.setTag(null);
        this.newsDate = (android.widget.TextView) bindings[6];
        this.newsDate.setTag(null);
        this.newsHints = (android.widget.TextView) bindings[7];
        this.newsHints.setTag(null);
        this.newsIcon = (com.welvavik.lib.view.RoundImageView) bindings[3];
        this.newsIcon.setTag(null);
        this.newsName = (android.widget.TextView) bindings[4];
        this.newsName.setTag(null);
        // Stores this binding on the root view, so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback95 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so the first executeBindings runs every block, including the
        // one-time click listener attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x40 is part of every mask tested in
                // executeBindings (0x71, 0x41, 0x51, 0x61, 0x48, 0x40), so this single bit
                // refreshes every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means at least one change is waiting for executeBindings. It is read
            // under the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids are numeric BR constants. Returning false tells the caller that the id does
        // not belong to this layout, and in that case nothing is stored.
        boolean variableSet = true;
            // item
            if (70 == variableId) {
                setItem((cn.fenrivo.blood.model.NewsModel) variable);
            }
            // index
            else if (56 == variableId) {
                setIndex((int) variable);
            }
            // isShow
            else if (66 == variableId) {
                setIsShow((boolean) variable);
            }
            // viewModel
            else if (115 == variableId) {
                setViewModel((cn.fenrivo.blood.viewmodel.NewsViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setItem(@Nullable cn.fenrivo.blood.model.NewsModel Item) {
        // Moves the observer from the previous item to this one, so the item's property
        // notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in the 0x41, 0x51 and 0x61 masks, so a new item refreshes author, name,
            // date, photo, the select drawable and the browse text together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.model.NewsModel getItem() {
        return mItem;
    }
    public void setIndex(int Index) {
        this.mIndex = Index;
    }
    public int getIndex() {
        return mIndex;
    }
    public void setIsShow(boolean IsShow) {
        this.mIsShow = IsShow;
        synchronized(this) {
            // Bit 0x8 feeds only the 0x48 mask, which sets deleteSelect's visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public boolean getIsShow() {
        return mIsShow;
    }
    public void setViewModel(@Nullable cn.fenrivo.blood.viewmodel.NewsViewModel ViewModel) {
        // Uses registration slot 1, so notifications from the view model arrive with localFieldId
        // 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No view is filled from the view model. The click handler reads mViewModel at the
            // moment of the click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.viewmodel.NewsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration. Returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((cn.fenrivo.blood.model.NewsModel) object, fieldId);
            case 1 :
                return onChangeViewModel((cn.fenrivo.blood.viewmodel.NewsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(cn.fenrivo.blood.model.NewsModel Item, int fieldId) {
        // BR._all means the whole item changed, so the item bit is set and every item-dependent
        // block runs again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // lastTime
        else if (fieldId == 65) {
            // Field id 65 sets bit 0x10. That bit falls in the 0x51 mask, the block that reads
            // isSelect and chooses the deleteSelect drawable.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // hints
        else if (fieldId == 49) {
            // Field id 49 sets bit 0x20, which falls in the 0x61 mask, the block that rebuilds the
            // browse text from item.hints.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cn.fenrivo.blood.viewmodel.NewsViewModel ViewModel, int fieldId) {
        // Only whole-object changes on the view model count. Any other field id returns false and
        // causes no rebind.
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
            // The mask is copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLastTimeDateTimeMMDd = null;
        java.lang.String itemPhoto = null;
        java.lang.String itemAuthor = null;
        java.lang.String itemHintsBrowseString = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxIsSelectItemDeleteSelectAndroidDrawableMeButtonFavoriteEditClickDeleteSelectAndroidDrawableMeButtonFavoriteEditNormal = null;
        int androidxDatabindingViewDataBindingSafeUnboxIsShowViewVISIBLEViewGONE = 0;
        int itemHints = 0;
        boolean isShow = mIsShow;
        cn.fenrivo.blood.model.NewsModel item = mItem;
        java.lang.String itemName = null;
        int itemLastTime = 0;
        cn.fenrivo.blood.viewmodel.NewsViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSelect = false;

        // 0x71 is 0x40 | 0x20 | 0x10 | 0x1, meaning any change that needs item-derived values.
        // When item is null, the locals keep their defaults (null, 0, false), so the views receive
        // empty values.
        if ((dirtyFlags & 0x71L) != 0) {
                if ((dirtyFlags & 0x41L) != 0) {
                        if(item != null) {
                            // read item.lastTime
                            itemLastTime = item.getLastTime();
                            // read item.photo
                            itemPhoto = item.photo;
                            // read item.author
                            itemAuthor = item.author;
                            // read item.name
                            itemName = item.name;
                        }


                        // read DateTimeUtils.getDateTime(item.lastTime,"MM-dd")
                        itemLastTimeDateTimeMMDd = cn.fenrivo.blood.common.DateTimeUtils.getDateTime(itemLastTime,"MM-dd");
                }
                if ((dirtyFlags & 0x51L) != 0) {

                        if(item != null) {
                            // read item.isSelect
                            androidxDatabindingViewDataBindingSafeUnboxIsSelect = item.getIsSelect();
                        }
                        if((dirtyFlags & 0x51L) != 0) {
                            // Records which branch was taken: 0x100 when the item is selected,
                            // 0x80 when it is not, following the flag table below.
                            if(androidxDatabindingViewDataBindingSafeUnboxIsSelect) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }


                        // read item.isSelect ? @drawable/me_button_favorite_edit_click : @drawable/me_button_favorite_edit_normal
                        androidxDatabindingViewDataBindingSafeUnboxIsSelectItemDeleteSelectAndroidDrawableMeButtonFavoriteEditClickDeleteSelectAndroidDrawableMeButtonFavoriteEditNormal = androidxDatabindingViewDataBindingSafeUnboxIsSelect ? getDrawableFromResource(deleteSelect, R.drawable.me_button_favorite_edit_click) : getDrawableFromResource(deleteSelect, R.drawable.me_button_favorite_edit_normal);
                }
                if ((dirtyFlags & 0x61L) != 0) {

                        if(item != null) {
                            // read item.hints
                            itemHints = item.getHints();
                        }


                        // The browse text depends on the item's own getBrowseString. With no item
                        // it stays null, and setText then receives null.
                        if(item != null) {
                            // read item.getBrowseString(item.hints)
                            itemHintsBrowseString = item.getBrowseString(itemHints);
                        }
                }
        }
        if ((dirtyFlags & 0x48L) != 0) {

                if((dirtyFlags & 0x48L) != 0) {
                    // Example: isShow true records 0x400 and yields View.VISIBLE; false records
                    // 0x200 and yields View.GONE, which also removes the icon from the layout.
                    if(isShow) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read isShow ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxIsShowViewVISIBLEViewGONE = isShow ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.deleteSelect, androidxDatabindingViewDataBindingSafeUnboxIsSelectItemDeleteSelectAndroidDrawableMeButtonFavoriteEditClickDeleteSelectAndroidDrawableMeButtonFavoriteEditNormal);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.deleteSelect.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsShowViewVISIBLEViewGONE);
        }
        // Runs only on a full refresh such as the constructor's invalidateAll, so the listener is
        // attached once and is not reattached on each item change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setOnClickListener(mCallback95);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.newsAuthor, itemAuthor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.newsDate, itemLastTimeDateTimeMMDd);
            // Only the photo is passed, and every other option of the adapter is given as null.
            cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.bindImageViewAll(this.newsIcon, itemPhoto, null, (cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.TransformationEnum)null, null, null, null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.newsName, itemName);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.newsHints, itemHintsBrowseString);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The fields are read at click time, so the handler sees the latest values even if
        // executeBindings has not run since they were set. sourceId is not checked because this
        // binding has only one callback.
        cn.fenrivo.blood.model.NewsModel item = mItem;
        boolean isShow = mIsShow;
        cn.fenrivo.blood.viewmodel.NewsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // When no view model is set, the click does nothing.
        if (viewModelJavaLangObjectNull) {

            viewModel.toNewsTextDetailClick(callbackArg_0, item, isShow);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): index
        flag 3 (0x8L): isShow
        flag 4 (0x10L): item.lastTime
        flag 5 (0x20L): item.hints
        flag 6 (0x40L): null
        flag 7 (0x80L): !item.isSelect
        flag 8 (0x100L): item.isSelect
        flag 9 (0x200L): !isShow ? View.VISIBLE : View.GONE
        flag 10 (0x400L): isShow ? View.VISIBLE : View.GONE
    flag mapping end*/

    @NonNull
    public static AdapterNewsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. Passing a parent lets the layout params come from
        // root even when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterNewsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding built for it.
        return android.databinding.DataBindingUtil.<AdapterNewsItemBinding>inflate(inflater, cn.fenrivo.blood.R.layout.adapter_news_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterNewsItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterNewsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container, then hands the view to bind.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.adapter_news_item, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterNewsItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterNewsItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must name this layout. Any other view throws a RuntimeException before its
        // children could be cast into the wrong slots.
        if (!"layout/adapter_news_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterNewsItemBinding(bindingComponent, view);
    }
}
