/*
 * Binds one row of a station search list: the item's name, address and distance go to three text
 * views, and the row index goes into the tags of the two image views. setItem and setIndex only
 * set a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, and touches only the views whose inputs are dirty. The item is registered at local field
 * 0, so a whole-object change notification from it marks the texts dirty through onFieldChange and
 * onChangeItem. The static inflate and bind methods build an instance from the
 * adapter_baidumap_list layout.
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
 * One station of the map's search list: name, address and distance, with a call and a locate
 * button whose tag is the index that itemCall and itemPosition read (android:onClick).
 */
public class AdapterBaidumapListBinding extends ViewDataBinding {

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
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // variables
    @Nullable
    private cn.fenrivo.blood.module.common.map.StationPointModel mItem;
    private int mIndex;
    /**
     * Starts with every bit set, so a rebind would refresh everything; the constructor's
     * invalidateAll then narrows it to 0x4, which still reaches every view.
     */
    private long mDirtyFlags = -1L;

    public AdapterBaidumapListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable local fields; setItem puts the item in field 0 through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // mapBindings returns the six bound views indexed by binding position. Clearing each
        // view's tag afterwards leaves the tags free, which matters because the two image views
        // later hold the row index as their tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so that it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough: both masks in executeBindings, 0x5 and 0x6, include it, so
                // every view is rebound on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1L, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell that the variable does not belong to
        // this layout. The (int) cast below unboxes an Integer, so a null or non-Integer index
        // throws.
        if (70 == variableId) {
            setItem((cn.fenrivo.blood.module.common.map.StationPointModel) variable);
        }
        else if (56 == variableId) {
            setIndex((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cn.fenrivo.blood.module.common.map.StationPointModel Item) {
        // Moves the listener at local field 0 from the old item to this one; that listener is what
        // routes the item's notifications into onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // share one pass.
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.module.common.map.StationPointModel getItem() {
        return mItem;
    }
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
        switch (localFieldId) {
            case 0 :
                return onChangeItem((cn.fenrivo.blood.module.common.map.StationPointModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(cn.fenrivo.blood.module.common.map.StationPointModel Item, int fieldId) {
        // Only a whole-object notification marks the texts dirty and returns true, which makes the
        // base class schedule a rebind. A notification for a single property id returns false and
        // leaves the texts as they are until the next whole change or setItem.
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
        // Reading and clearing under the lock means a setter that runs during the pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPointName = null;
        java.lang.String itemAddress = null;
        java.lang.String itemDistance = null;
        cn.fenrivo.blood.module.common.map.StationPointModel item = mItem;
        int index = mIndex;

        // Example: after setIndex alone the flags are 0x2; 0x2 & 0x5 is 0, so the model is not
        // read and the texts stay, while 0x2 & 0x6 is 0x2, so the tags below are refreshed.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item the three strings stay null, and null is written to each label
            // below.
            if (item != null) {
                // read item.pointName
                itemPointName = item.getPointName();
                // read item.address
                itemAddress = item.getAddress();
                // read item.distance
                itemDistance = item.getDistance();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemPointName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemDistance);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The index is boxed into an Integer, so code that reads these tags gets an Integer
            // back.
            this.mboundView4.setTag(index);
            this.mboundView5.setTag(index);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): index
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static AdapterBaidumapListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterBaidumapListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterBaidumapListBinding>inflate(inflater, R.layout.adapter_baidumap_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterBaidumapListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterBaidumapListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then passes the view through bind's tag check.
        return bind(inflater.inflate(R.layout.adapter_baidumap_list, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterBaidumapListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterBaidumapListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag is this layout's marker string. A null tag, or a view from
        // another layout, throws RuntimeException before any binding is built.
        if (!"layout/adapter_baidumap_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterBaidumapListBinding(bindingComponent, view);
    }
}
