/*
 * Drives one grid tile from a UI model: an icon from an observable drawable, an optional content
 * text that is hidden when empty, and a title whose colour comes from an observable int. A tap on
 * the tile is forwarded to the view model with the tile's model and position. Change notifications
 * from the item, its drawable field, its colour field and the view model set dirty bits, and
 * executeBindings recomputes only the values whose masks match. It also re-registers the drawable
 * and colour fields whenever the item changes. The callback reads the view model, item and index
 * at tap time.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.R;

/**
 * One tile of the service grid: icon, a day count on it, and the title in its colour. A click goes
 * to viewModel.itemClick with the tile and its position.
 */
public class FragmentActionGridViewItemLayoutBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView coreBindTileIcon;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private cn.fenrivo.blood.module.home.action.UIModel mItem;
    @Nullable
    private cn.fenrivo.blood.viewmodel.FragmentServiceViewModel mViewModel;
    /**
     * Read only by the click callback, at tap time.
     */
    private int mIndex;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public FragmentActionGridViewItemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves four observer slots, numbered 0 to 3, matching the ids handled in
        // onFieldChange.
        super(bindingComponent, root, 4);
        // Four tagged views: the root at 0, the icon at 1, the content text at 2 and the title at
        // 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.coreBindTileIcon = (android.widget.ImageView) bindings[1];
        this.coreBindTileIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask executeBindings tests, so the first pass sets every
                // view and attaches the listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; id 56 is unboxed, so it needs a non-null Integer.
        boolean variableSet = true;
        if (70 == variableId) {
            setItem((cn.fenrivo.blood.module.home.action.UIModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((cn.fenrivo.blood.viewmodel.FragmentServiceViewModel) variable);
        }
        else if (56 == variableId) {
            setIndex((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cn.fenrivo.blood.module.home.action.UIModel Item) {
        // Slot 0 follows the current item, so only its notifications reach onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.module.home.action.UIModel getItem() {
        return mItem;
    }
    public void setViewModel(@Nullable cn.fenrivo.blood.viewmodel.FragmentServiceViewModel ViewModel) {
        // Slot 3 follows the current view model.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in none of the masks in executeBindings, so a new view model changes no
            // view; it is used on the next tap.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.viewmodel.FragmentServiceViewModel getViewModel() {
        return mViewModel;
    }
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            // Bit 0x20 is likewise in no mask; the index only matters to the click callback.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }
    public int getIndex() {
        return mIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case's slot id matches an updateRegistration call, and each cast depends on that
        // match.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((cn.fenrivo.blood.module.home.action.UIModel) object, fieldId);
            case 1 :
                return onChangeItemImageDrawable((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeItemTextColor((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModel((cn.fenrivo.blood.viewmodel.FragmentServiceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(cn.fenrivo.blood.module.home.action.UIModel Item, int fieldId) {
        // A whole-item change sets 0x1, which every item-derived mask (0x41, 0x43, 0x45, 0x49)
        // includes.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.contentText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemImageDrawable(android.databinding.ObservableField<android.graphics.drawable.Drawable> ItemImageDrawable, int fieldId) {
        // Fires when the drawable field's value changes; 0x4 matches only 0x45, so only the icon
        // is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTextColor(android.databinding.ObservableInt ItemTextColor, int fieldId) {
        // Fires when the colour field changes; 0x8 matches only 0x49, so only the title colour is
        // set again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cn.fenrivo.blood.viewmodel.FragmentServiceViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemText = null;
        java.lang.String itemContentText = null;
        int itemContentTextViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable itemImageDrawableGet = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> itemImageDrawable = null;
        int itemTextColorGet = 0;
        android.databinding.ObservableInt itemTextColor = null;
        // The item is read once, so every value in a pass comes from the same object.
        cn.fenrivo.blood.module.home.action.UIModel item = mItem;

        // 0x4f gathers the bits that feed the views' values; the view-model and index bits lie
        // outside it.
        if ((dirtyFlags & 0x4fL) != 0) {
            if ((dirtyFlags & 0x41L) != 0) {
                if (item != null) {
                    // read item.text
                    itemText = item.getText();
                }
            }
            if ((dirtyFlags & 0x43L) != 0) {
                if (item != null) {
                    // read item.contentText
                    itemContentText = item.getContentText();
                }
                // isEmpty is true for null or an empty string, so the view is removed from layout
                // (GONE): "" gives GONE and "5" gives VISIBLE, and a null item also gives GONE.
                itemContentTextViewVISIBLEViewGONE = android.text.TextUtils.isEmpty(itemContentText) ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (item != null) {
                    // read item.imageDrawable
                    itemImageDrawable = item.imageDrawable;
                }
                // Moves slot 1 to the field held by the current item, so set() on a field of an
                // old item no longer triggers passes here; with a null item the slot is left with
                // nothing to observe.
                updateRegistration(1, itemImageDrawable);
                if (itemImageDrawable != null) {
                    // A null field or a null value leaves the drawable null, and the icon is then
                    // cleared.
                    itemImageDrawableGet = itemImageDrawable.get();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (item != null) {
                    // read item.textColor
                    itemTextColor = item.textColor;
                }
                // Slot 2 follows the current colour field in the same way; a null item or field
                // leaves the colour 0, which as an ARGB colour is fully transparent.
                updateRegistration(2, itemTextColor);
                if (itemTextColor != null) {
                    itemTextColorGet = itemTextColor.get();
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener sits on the whole tile and is attached only on a full refresh.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // Mask 0x45 covers the item bit, the drawable field bit and the full refresh.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.coreBindTileIcon, itemImageDrawableGet);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemContentText);
            // The text and its visibility are set under one mask, so an emptied text and its
            // hiding always happen in the same pass.
            this.mboundView2.setVisibility(itemContentTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemText);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // Kept apart from the title text, so a colour change (0x8) sets the colour without
            // rewriting the title.
            this.mboundView3.setTextColor(itemTextColorGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        cn.fenrivo.blood.viewmodel.FragmentServiceViewModel viewModel = mViewModel;
        // item
        cn.fenrivo.blood.module.home.action.UIModel item = mItem;
        // index
        int index = mIndex;

        // A null view model makes the tap do nothing; the item is passed as it is, even when null,
        // and it comes before the index, unlike the order in the account row's callback.
        if ((viewModel) != (null)) {
            viewModel.itemClick(callbackArg_0, item, index);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): itemContentText
        flag 2 (0x4L): itemImageDrawable
        flag 3 (0x8L): itemTextColor
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): index
        flag 6 (0x40L): null
    flag mapping end*/

    @NonNull
    public static FragmentActionGridViewItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentActionGridViewItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and constructs this binding, attaching to root only
        // when asked.
        return DataBindingUtil.<FragmentActionGridViewItemLayoutBinding>inflate(inflater, R.layout.fragment_action_grid_view_item_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentActionGridViewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentActionGridViewItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout parameters are not applied.
        return bind(inflater.inflate(R.layout.fragment_action_grid_view_item_layout, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentActionGridViewItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentActionGridViewItemLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout marker tag must be present; the constructor clears it, so an already-bound
        // view fails here.
        if (!"layout/fragment_action_grid_view_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentActionGridViewItemLayoutBinding(bindingComponent, view);
    }
}
