/*
 * Binds one entry of a choice list: the string item becomes the text of the single TextView that
 * is the layout root. setItem and setIndex only set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, and writes the text only when the item bit or
 * the initial-bind bit is set. No object is observed, so onFieldChange never reports a change.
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
 * One entry of a choice list: its text.
 */
public class AdapterChooseLvitemBinding extends ViewDataBinding {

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
    private final android.widget.TextView mboundView0;
    // variables
    @Nullable
    private java.lang.String mItem;
    private int mIndex;
    private long mDirtyFlags = -1L;

    public AdapterChooseLvitemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields: the item is a plain String, so there is nothing to register a
        // listener on.
        super(bindingComponent, root, 0);
        // One bound view, the root TextView itself, at index 0; its tag is cleared once it has
        // been found.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x5 mask that executeBindings tests, so the first pass
                // writes the text.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // The id 70 takes a String and 56 takes an int; any other id returns false. A non-String
        // item throws ClassCastException, and a null index throws when it is unboxed.
        if (70 == variableId) {
            setItem((java.lang.String) variable);
        }
        else if (56 == variableId) {
            setIndex((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No updateRegistration here, since a String cannot change in place; calling setItem again is
     * the only way to refresh the text.
     */
    public void setItem(@Nullable java.lang.String Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getItem() {
        return mItem;
    }
    /**
     * Sets 0x2; since 0x2 & 0x5 is 0, an index change on its own leaves the text untouched.
     */
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }
    public int getIndex() {
        return mIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no registered fields, so no change notification can arrive to be handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under one lock, so bits set by a concurrent setter
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String item = mItem;
        java.lang.String itemText = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // The text is the item string itself; a null item writes null and clears the label.
            itemText = item;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): index
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static AdapterChooseLvitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterChooseLvitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterChooseLvitemBinding>inflate(inflater, R.layout.adapter_choose_lvitem, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterChooseLvitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterChooseLvitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then passes the view through bind's tag check.
        return bind(inflater.inflate(R.layout.adapter_choose_lvitem, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterChooseLvitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterChooseLvitemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker string is accepted; anything else, a null
        // tag included, throws RuntimeException.
        if (!"layout/adapter_choose_lvitem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterChooseLvitemBinding(bindingComponent, view);
    }
}
