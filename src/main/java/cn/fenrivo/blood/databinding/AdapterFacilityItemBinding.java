/*
 * Binds one facility entry of the adapter_facility_item layout: the item's facilitiesType is
 * looked up through BloodStationPointFacilitieType.getFacilitieType and the resulting drawable
 * fills the ImageView, while facilitieName fills the TextView. The item is registered at local
 * field 0, and onChangeItem turns whole-object, name and type notifications into three distinct
 * dirty bits. executeBindings snapshots and clears mDirtyFlags, then redoes the icon for the item,
 * type or initial bit, and the name for the item, name or initial bit.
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
 * One facility of a station: its icon and name.
 */
public class AdapterFacilityItemBinding extends ViewDataBinding {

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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private cn.fenrivo.blood.model.BloodStationPointFacilitieModel mItem;
    private int mIndex;
    private long mDirtyFlags = -1L;

    public AdapterFacilityItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observable local fields; the item becomes field 0 in setItem.
        super(bindingComponent, root, 1);
        // mapBindings gives the root, the icon and the name view at indexes 0 to 2; each tag is
        // cleared once the view has been taken.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of both masks used in executeBindings, 0x15 and 0x13, so the first
                // pass fills both views.
                mDirtyFlags = 0x10L;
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
        // The ids 70 and 56 select setItem and setIndex; a mismatched type throws on the cast, a
        // null index throws on unboxing, and any other id returns false.
        if (70 == variableId) {
            setItem((cn.fenrivo.blood.model.BloodStationPointFacilitieModel) variable);
        }
        else if (56 == variableId) {
            setIndex((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cn.fenrivo.blood.model.BloodStationPointFacilitieModel Item) {
        // Rebinds the listener at local field 0 to the new item, so notifications from the
        // previous item no longer reach this binding.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.model.BloodStationPointFacilitieModel getItem() {
        return mItem;
    }
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
                return onChangeItem((cn.fenrivo.blood.model.BloodStationPointFacilitieModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(cn.fenrivo.blood.model.BloodStationPointFacilitieModel Item, int fieldId) {
        // Returning true for a handled property id makes the base class schedule a rebind; an
        // unhandled id returns false and nothing is redrawn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.facilitieName) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.facilitiesType) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and zeroed under the same lock the setters use, so a change that
        // arrives mid-pass is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemFacilitiesType = 0;
        java.lang.String itemFacilitieName = null;
        cn.fenrivo.blood.module.bloodpoint.BloodStationPointFacilitieType facilitieType = null;
        android.graphics.drawable.Drawable facilitieTypeDrawable = null;
        cn.fenrivo.blood.model.BloodStationPointFacilitieModel item = mItem;

        // Example: setItem sets 0x1, which is in both 0x15 and 0x13, so the type lookup and the
        // name read both run.
        if ((dirtyFlags & 0x15L) != 0) {
            // When the item is null, the type stays 0 and getFacilitieType is still called with
            // it.
            if (item != null) {
                // read item.facilitiesType
                itemFacilitiesType = item.getFacilitiesType();
            }
            // read BloodStationPointFacilitieType.getFacilitieType(item.facilitiesType).drawable
            facilitieType = cn.fenrivo.blood.module.bloodpoint.BloodStationPointFacilitieType.getFacilitieType(itemFacilitiesType);
            // If the lookup yields null, the drawable stays null and the image view receives null.
            if (facilitieType != null) {
                facilitieTypeDrawable = facilitieType.getDrawable();
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // When the item is null the name stays null, and the label receives null.
            if (item != null) {
                // read item.facilitieName
                itemFacilitieName = item.getFacilitieName();
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, facilitieTypeDrawable);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemFacilitieName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): itemFacilitieName
        flag 2 (0x4L): itemFacilitiesType
        flag 3 (0x8L): index
        flag 4 (0x10L): null
    flag mapping end*/

    @NonNull
    public static AdapterFacilityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterFacilityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterFacilityItemBinding>inflate(inflater, R.layout.adapter_facility_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterFacilityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterFacilityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then relies on bind to verify the root tag.
        return bind(inflater.inflate(R.layout.adapter_facility_item, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterFacilityItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterFacilityItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's marker string, a null tag included, makes bind
        // throw RuntimeException.
        if (!"layout/adapter_facility_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterFacilityItemBinding(bindingComponent, view);
    }
}
