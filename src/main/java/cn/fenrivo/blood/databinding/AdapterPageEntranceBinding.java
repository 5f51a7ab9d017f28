/*
 * Binds one home-entrance tile: a UIHomeEntranceModel item drives an icon, a title and a tips
 * label inside the adapter_page_entrance layout. setItem and observable-change callbacks OR bits
 * into mDirtyFlags and request a rebind. executeBindings takes a snapshot of those bits, clears
 * them and updates the views by mask. The bits are 0x1 when the item is replaced, 0x2 for a
 * view-model change, 0x10 when the item's innerPageUpdate changes (field 60) and 0x20 for a full
 * invalidation; bits 0x40 to 0x200 are set only on the local copy during a pass. The index,
 * interval-view flag and view model are only stored by their setters and returned by their
 * getters.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AdapterPageEntranceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView tabTipsText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.ImageView idIcon;
    // variables
    @Nullable
    private cn.fenrivo.blood.model.UIHomeEntranceModel mItem;
    @Nullable
    private int mIndex;
    @Nullable
    private cn.fenrivo.blood.module.home.my.MyViewModel mViewModel;
    @Nullable
    private java.lang.Boolean mIsShowIntervalView;

    public AdapterPageEntranceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable listener slots: 0 for the item and 1 for the view model.
        super(bindingComponent, root, 2);
        // Four tagged views are mapped: 0 is the root, 1 tabTipsText, 2 idIcon and 3 title. Their
        // tags are cleared once mapped.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.idIcon = (android.widget.ImageView) bindings[2];
        this.idIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabTipsText = (android.widget.TextView) bindings[1];
        this.tabTipsText.setTag(null);
        this.title = (android.widget.TextView) bindings[3];
        this.title.setTag(null);
        setRootTag(root);
        // Starts from a full invalidation so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 is part of both masks tested in executeBindings, so every view is
                // refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 70, 56, 69 and 115 route to the four setters; any other id returns false. For id 56
        // a non-Integer value or null fails on the int cast.
        boolean variableSet = true;
        if (70 == variableId) {
            setItem((cn.fenrivo.blood.model.UIHomeEntranceModel) variable);
        }
        else if (56 == variableId) {
            setIndex((int) variable);
        }
        else if (69 == variableId) {
            setIsShowIntervalView((java.lang.Boolean) variable);
        }
        else if (115 == variableId) {
            setViewModel((cn.fenrivo.blood.module.home.my.MyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cn.fenrivo.blood.model.UIHomeEntranceModel Item) {
        // Moves the slot-0 listener to the new item, or drops it on null, so its field changes
        // reach onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.model.UIHomeEntranceModel getItem() {
        return mItem;
    }
    /**
     * Only stores the value: no dirty bit is set and no rebind is requested, so the layout is not
     * refreshed by this call.
     */
    public void setIndex(int Index) {
        this.mIndex = Index;
    }
    public int getIndex() {
        return mIndex;
    }
    public void setIsShowIntervalView(@Nullable java.lang.Boolean isShowIntervalView) {
        this.mIsShowIntervalView = isShowIntervalView;
    }
    @Nullable
    public java.lang.Boolean getIsShowIntervalView() {
        return mIsShowIntervalView;
    }
    public void setViewModel(@Nullable cn.fenrivo.blood.module.home.my.MyViewModel viewModel) {
        this.mViewModel = viewModel;
    }
    @Nullable
    public cn.fenrivo.blood.module.home.my.MyViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 reports item changes and slot 1 reports view-model changes; unknown slots return
        // false, so no rebind is scheduled.
        switch (localFieldId) {
        case 0 :
            return onChangeItem((cn.fenrivo.blood.model.UIHomeEntranceModel) object, fieldId);
        case 1 :
            return onChangeViewModel((cn.fenrivo.blood.module.home.my.MyViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(cn.fenrivo.blood.model.UIHomeEntranceModel Item, int fieldId) {
        // Field id 0 (the whole item) behaves like setItem; id 60 sets 0x10, which refreshes only
        // the tips label's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cn.fenrivo.blood.module.home.my.MyViewModel ViewModel, int fieldId) {
        // Only a whole-object change (field id 0) sets 0x2; other field ids return false.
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
        // Takes the snapshot and clears the flags under the lock, so changes made during the pass
        // mark the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemImageResIdInt0 = false;
        boolean itemInnerPageUpdate = false;
        int itemImageResIdInt0ViewGONEViewVISIBLE = 0;
        java.lang.String itemName = null;
        int itemImageResId = 0;
        int itemInnerPageUpdateVISIBLE4 = 0;
        cn.fenrivo.blood.model.UIHomeEntranceModel item = mItem;

        // 0x31 is item, field 60 or all, the bits the tips visibility depends on.
        if ((dirtyFlags & 0x31L) != 0) {

                // 0x21 is item or all, so the icon and title are reread only when the item object
                // changed; a field-60 change skips them.
                if ((dirtyFlags & 0x21L) != 0) {
                        // A null item leaves imageResId at 0 and the name null, which hides the
                        // icon below.
                        if (item != null) {
                            // read item.imageResId
                            itemImageResId = item.getImageResId();
                            // read item.name
                            itemName = item.getName();
                        }
                        // read (item.imageResId) == (0)
                        itemImageResIdInt0 = (itemImageResId) == (0);
                    // Records which side of the imageResId test was taken, 0x200 for zero and
                    // 0x100 otherwise, only in the local flags; mDirtyFlags is untouched.
                    if((dirtyFlags & 0x21L) != 0) {
                        if(itemImageResIdInt0) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // read (item.imageResId) == (0) ? View.GONE : View.VISIBLE
                        itemImageResIdInt0ViewGONEViewVISIBLE = (itemImageResIdInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                }

                // innerPageUpdate is read outside the 0x21 block, so a field-60 change alone still
                // rereads it; a null item gives false.
                if (item != null) {
                    // read item.innerPageUpdate
                    itemInnerPageUpdate = item.isInnerPageUpdate();
                }
                // Same local-only record, 0x80 for true and 0x40 for false. False maps to
                // INVISIBLE rather than GONE, so the tips label keeps its space in the row.
                if((dirtyFlags & 0x31L) != 0) {
                    if(itemInnerPageUpdate) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read item.innerPageUpdate ? View.VISIBLE : View.INVISIBLE
                itemInnerPageUpdateVISIBLE4 = (itemInnerPageUpdate) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Example: an imageResId of 0 gives View.GONE, so the icon takes no space, while
            // bindImageViewByPath still receives 0 and a null path. Any other id gives VISIBLE.
            this.idIcon.setVisibility(itemImageResIdInt0ViewGONEViewVISIBLE);
            cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.bindImageViewByPath(this.idIcon, null, itemImageResId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemName);
        }
        // Example: a field-60 notification sets 0x10, so only this block runs and only the tips
        // label's visibility changes.
        if ((dirtyFlags & 0x31L) != 0) {

            this.tabTipsText.setVisibility(itemInnerPageUpdateVISIBLE4);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static AdapterPageEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPageEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterPageEntranceBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.fenrivo.blood.R.layout.adapter_page_entrance, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterPageEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPageEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then validates and binds the result.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.adapter_page_entrance, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterPageEntranceBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPageEntranceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout marker is rejected with a RuntimeException before
        // any mapping.
        if (!"layout/adapter_page_entrance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterPageEntranceBinding(bindingComponent, view);
    }
}
