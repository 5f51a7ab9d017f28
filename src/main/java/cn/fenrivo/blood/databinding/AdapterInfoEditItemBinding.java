/*
 * Binds one selectable option row to a SelectOptionModel and an int index. The setters and the
 * observed item.obsIsSelect flag only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and touches only the views whose inputs
 * changed. The text follows the item, the selected state and check-mark visibility follow
 * obsIsSelect, and the root's tag holds the index. The static inflate and bind methods build
 * instances for the adapter_info_edit_item layout.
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
 * One option of EditInfoActivity: its text and a check mark while selected. The row's tag is the
 * index that optionItemClick reads.
 */
public class AdapterInfoEditItemBinding extends ViewDataBinding {

    /**
     * Both are null because the layout has no included layouts and no views referenced only by id,
     * so mapBindings gets no extra table to consult.
     */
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // variables
    @Nullable
    private cn.fenrivo.blood.model.SelectOptionModel mItem;
    /**
     * Written to the root view as its tag whenever bit 0x4 or a full refresh is pending.
     */
    private int mIndex;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x8 before any
     * binding runs, and each executeBindings pass resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public AdapterInfoEditItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed slot, slot 0. executeBindings points that slot at
        // item.obsIsSelect, and onFieldChange dispatches on it.
        super(bindingComponent, root, 1);
        // 3 is the count of bound views: bindings[0] is the root row, bindings[1] the text and
        // bindings[2] the check-mark image.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared after lookup, so the root's tag later holds only the index that
        // executeBindings stores.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside every mask executeBindings tests (0xb, 0xa, 0xc), so one pass
                // rewrites text, selection, visibility and tag.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including one a setter raised since the last pass, means the
            // views lag the data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell this layout lacks that variable. For
        // id 70, a value that is not a SelectOptionModel throws ClassCastException.
        if (70 == variableId) {
            setItem((cn.fenrivo.blood.model.SelectOptionModel) variable);
        }
        else if (56 == variableId) {
            // The cast unboxes an Integer, so null or any other type throws instead of setting 0.
            setIndex((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cn.fenrivo.blood.model.SelectOptionModel Item) {
        // No listener is attached here. The new item's obsIsSelect is registered only in the next
        // executeBindings, so until that pass runs, its flips are not observed.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.model.SelectOptionModel getItem() {
        return mItem;
    }
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }
    public int getIndex() {
        return mIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so any other localFieldId falls through to
                // false.
                return onChangeItemObsIsSelect((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemObsIsSelect(android.databinding.ObservableBoolean ItemObsIsSelect, int fieldId) {
        // Only a whole-object notification sets 0x1. A change reported under another field id
        // returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setter running during binding then sets fresh
            // bits that survive for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemObsIsSelectGet = false;
        java.lang.String itemItemText = null;
        int itemObsIsSelectViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean itemObsIsSelect = null;
        cn.fenrivo.blood.model.SelectOptionModel item = mItem;
        int index = mIndex;

        // 0xb is 0x1, 0x2 and 0x8: selection is re-read on a flip, an item swap or a full refresh.
        // For example, a flip alone sets 0x1, so 0x1 & 0xb is nonzero but 0x1 & 0xa is 0, and only
        // the selection and check mark change.
        if ((dirtyFlags & 0xbL) != 0) {
            // 0xa is item plus full refresh, so the text is not rewritten when only the boolean
            // flips.
            if ((dirtyFlags & 0xaL) != 0) {
                if (item != null) {
                    // read item.itemText
                    itemItemText = item.itemText;
                }
            }
            if (item != null) {
                // read item.obsIsSelect
                itemObsIsSelect = item.obsIsSelect;
            }
            // Runs even for a null item, so slot 0 is re-pointed at the current item's flag or at
            // nothing, and a swapped-out item's flag stops reaching this row.
            updateRegistration(0, itemObsIsSelect);
            if (itemObsIsSelect != null) {
                // read item.obsIsSelect.get()
                itemObsIsSelectGet = itemObsIsSelect.get();
            }
            // A null item or null flag leaves the value false: the row shows unselected, and GONE
            // removes the check mark from the layout entirely.
            itemObsIsSelectViewVISIBLEViewGONE = itemObsIsSelectGet ? View.VISIBLE : View.GONE;
        }
        // 0xc is index plus full refresh. The int is boxed to an Integer when stored as the tag.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView0.setTag(index);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemItemText);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.mboundView1.setSelected(itemObsIsSelectGet);
            this.mboundView2.setVisibility(itemObsIsSelectViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemObsIsSelect
        flag 1 (0x2L): item
        flag 2 (0x4L): index
        flag 3 (0x8L): null
    flag mapping end*/

    @NonNull
    public static AdapterInfoEditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterInfoEditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the parent for layout params and attaches only when attachToRoot is true.
        return DataBindingUtil.<AdapterInfoEditItemBinding>inflate(inflater, R.layout.adapter_info_edit_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterInfoEditItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterInfoEditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.adapter_info_edit_item, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterInfoEditItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterInfoEditItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root marker. That includes a view
        // already bound, whose tag the constructor cleared and executeBindings replaced with the
        // index.
        if (!"layout/adapter_info_edit_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterInfoEditItemBinding(bindingComponent, view);
    }
}
