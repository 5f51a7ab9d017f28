/*
 * Binds one search result row. A station's point name goes to one TextView, and its city, area and
 * address, joined into one string, go to a second. A position index is stored as the root layout's
 * tag. Setters mark bits in mDirtyFlags and request a rebind, and executeBindings later consumes
 * those bits to update only the affected views. The static inflate and bind factories produce
 * instances, and bind rejects views whose tag does not match this layout.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.fenrivo.blood.R;

public class AdapterBaidumapSearchItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView searchStationAdress;
    @NonNull
    public final android.widget.TextView searchStationName;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private cn.fenrivo.blood.module.common.map.StationPointModel mItem;
    @Nullable
    private int mIndex;
    /**
     * Bits: 0x1 is the item replaced or changed, 0x2 the index set and 0x4 full invalidation. It
     * starts with all bits set, and the constructor narrows it to 0x4 through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterBaidumapSearchItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used for the item.
        super(bindingComponent, root, 1);
        // Three bound views: the root LinearLayout at index 0, the name TextView at 1 and the
        // address TextView at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
                // 0x4 alone suffices because both masks that executeBindings tests, 0x5 and 0x6,
                // include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 70 sets the item and id 56 the index, and other ids return false. The index is cast
        // to Integer and unboxed, so a null throws NullPointerException and a non-Integer throws
        // ClassCastException.
        if (70 == variableId) {
            setItem((cn.fenrivo.blood.module.common.map.StationPointModel) variable);
        }
        else if (56 == variableId) {
            setIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cn.fenrivo.blood.module.common.map.StationPointModel Item) {
        // Moves slot 0's listener to the new item so its change notifications reach onFieldChange.
        // A null item removes the listener.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.module.common.map.StationPointModel getItem() {
        return mItem;
    }
    public void setIndex(int Index) {
        // The index is not observed, so this setter is the only thing that marks 0x2.
        this.mIndex = Index;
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
                return onChangeItem((cn.fenrivo.blood.module.common.map.StationPointModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(cn.fenrivo.blood.module.common.map.StationPointModel Item, int fieldId) {
        // Only whole-object notifications (field id 0) mark the item dirty. Any other field id
        // returns false and triggers no rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.fenrivo.blood.module.common.map.StationPointModel item = mItem;
        java.lang.String itemPointName = null;
        java.lang.String itemCity = null;
        java.lang.String itemCityItemArea = null;
        java.lang.String itemArea = null;
        java.lang.String itemAddress = null;
        java.lang.String itemCityItemAreaItemAddress = null;
        int index = mIndex;

        // 0x5 means the item changed or there was a full invalidation. For city "A", area "B" and
        // address "C", the address text is "ABC", with no separator. A null item renders each part
        // as "null", giving "nullnullnull".
        if ((dirtyFlags & 0x5L) != 0) {


                if (item != null) {
                    // read item.pointName
                    itemPointName = item.getPointName();
                    // read item.city
                    itemCity = item.getCity();
                    // read item.area
                    itemArea = item.getArea();
                    // read item.address
                    itemAddress = item.getAddress();
                }
                // read item.city + item.area
                itemCityItemArea = itemCity + itemArea;
                // read (item.city + item.area) + item.address
                itemCityItemAreaItemAddress = itemCityItemArea + itemAddress;
        }
        // 0x6 means the index was set or there was a full invalidation. The index is boxed into
        // the root view's tag, replacing the null tag set in the constructor.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setTag(index);
        }
        // Both TextViews are written under the same 0x5 mask that computed their strings.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchStationAdress, itemCityItemAreaItemAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchStationName, itemPointName);
        }
    }
    @NonNull
    public static AdapterBaidumapSearchItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterBaidumapSearchItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AdapterBaidumapSearchItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.adapter_baidumap_search_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterBaidumapSearchItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterBaidumapSearchItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_baidumap_search_item, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterBaidumapSearchItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterBaidumapSearchItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's tag string; otherwise bind throws before any view
        // is mapped.
        if (!"layout/adapter_baidumap_search_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterBaidumapSearchItemBinding(bindingComponent, view);
    }
}
