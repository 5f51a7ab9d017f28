/*
 * Binds one row of a nearby donation-point search list, showing a point's name and address and
 * storing the row's index as a tag on its root layout. setItem and setIndex each set a dirty bit
 * (0x1 and 0x2) and request a rebind. The item is also observed in slot 0, so its own change
 * notifications set 0x1. executeBindings then copies and clears the bits and updates only the
 * affected views; invalidateAll sets 0x4, which is included in both masks it tests.
 */
package cn.fenrivo.blood.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AdapterDonationNearbySearchItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mItemLayout;
    @NonNull
    public final android.widget.TextView searchStationAdress;
    @NonNull
    public final android.widget.TextView searchStationName;
    // variables
    @Nullable
    private cn.fenrivo.blood.model.BloodPointDetailModel mItem;
    @Nullable
    private int mIndex;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterDonationNearbySearchItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three views are collected by their layout tags: the root at 0, the name at 1 and the
        // address at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mItemLayout = (android.widget.LinearLayout) bindings[0];
        this.mItemLayout.setTag(null);
        this.searchStationAdress = (android.widget.TextView) bindings[2];
        this.searchStationAdress.setTag(null);
        this.searchStationName = (android.widget.TextView) bindings[1];
        this.searchStationName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh and is part of both masks (0x5 and 0x6) in
                // executeBindings.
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
            // The ids match those passed to notifyPropertyChanged: 70 for the item and 56 for the
            // index.
            if (70 == variableId) {
                setItem((cn.fenrivo.blood.model.BloodPointDetailModel) variable);
            }
            else if (56 == variableId) {
                setIndex((java.lang.Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setItem(@Nullable cn.fenrivo.blood.model.BloodPointDetailModel Item) {
        // Slot 0 registration sends the item's property changes to onFieldChange and replaces any
        // item observed before.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.model.BloodPointDetailModel getItem() {
        return mItem;
    }
    public void setIndex(int Index) {
        this.mIndex = Index;
        // Bit 0x2 causes only the root tag to be refreshed, not the texts.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public int getIndex() {
        return mIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((cn.fenrivo.blood.model.BloodPointDetailModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(cn.fenrivo.blood.model.BloodPointDetailModel Item, int fieldId) {
        // Only the library's all-properties id 0 marks the item dirty; notifications for single
        // fields are ignored.
        if (fieldId == 0) {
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
            // Taking and zeroing the flags under the lock lets changes made during binding
            // schedule a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.fenrivo.blood.model.BloodPointDetailModel Item = mItem;
        java.lang.String itemPointAddress = null;
        int index = mIndex;
        java.lang.String itemPointName = null;

        // When the item is null the name and address stay null, so both text views are cleared.
        if ((dirtyFlags & 0x5L) != 0 && Item != null) {
                    itemPointAddress = Item.getPointAddress();
                    itemPointName = Item.getPointName();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The index is stored as an Integer tag so code holding only the row view can read its
            // position, for example 3 when the row was bound with index 3.
            this.mItemLayout.setTag(java.lang.Integer.valueOf(index));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Despite its name, the address getter feeds the address view and the name getter
            // feeds the name view, matching bindings 2 and 1.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchStationAdress, itemPointAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchStationName, itemPointName);
        }
    }
    @NonNull
    public static AdapterDonationNearbySearchItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterDonationNearbySearchItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AdapterDonationNearbySearchItemBinding>inflate(inflater, cn.fenrivo.blood.R.layout.adapter_donation_nearby_search_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterDonationNearbySearchItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterDonationNearbySearchItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated detached from any parent and then checked by bind.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.adapter_donation_nearby_search_item, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterDonationNearbySearchItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterDonationNearbySearchItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view not carrying this layout's tag is rejected before the constructor reads its
        // three views.
        if (!"layout/adapter_donation_nearby_search_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterDonationNearbySearchItemBinding(bindingComponent, view);
    }
}
