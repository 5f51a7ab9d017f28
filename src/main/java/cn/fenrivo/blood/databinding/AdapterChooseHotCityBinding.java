/*
 * Binds one hot-city cell, a single TextView that is also the root, to a ChooseCityModel: the city
 * becomes the cell's text and the model becomes its tag. setItem registers the model for change
 * events and sets bit 0x1, while invalidateAll sets bit 0x2. Either one requests a rebind, which
 * executeBindings carries out. Static inflate overloads create the view, and bind checks its
 * layout tag before wrapping it.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.fenrivo.blood.model.ChooseCityModel;

public class AdapterChooseHotCityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView mboundView0;
    /**
     * Pending-work bits, guarded by synchronized(this): 0x1 means the item changed and 0x2 a full
     * refresh. The value is -1 until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private ChooseCityModel mItem;

    public AdapterChooseHotCityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // There is only one view, so slot 0 is both the root and the TextView that shows the city.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Forces the first pass to write the text and tag even before any item is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 70 is accepted, matching the id that setItem notifies; a value that is not a
        // ChooseCityModel throws ClassCastException.
        if (70 == variableId) {
            setItem((ChooseCityModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ChooseCityModel Item) {
        // Slot 0 must match the single observable slot declared to super and the case handled in
        // onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Nullable
    public ChooseCityModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((ChooseCityModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(ChooseCityModel item, int fieldId) {
        // Field id 0 is the only change that marks the item dirty; other ids return false and
        // schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and zeroed in one locked step, so updates made during binding trigger a
        // fresh pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.fenrivo.blood.model.ChooseCityModel Item = mItem;
        java.lang.String itemCity = null;

        // 0x3 covers either bit. A null item leaves the text null, which clears the cell.
        if ((dirtyFlags & 0x3L) != 0) {


            if (Item != null) {
                itemCity = Item.city;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The tag is set to the model, replacing the null set in the constructor, so the cell
            // view carries its current item.
            this.mboundView0.setTag(Item);
            TextViewBindingAdapter.setText(this.mboundView0, itemCity);
        }
    }

    @NonNull
    public static AdapterChooseHotCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterChooseHotCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterChooseHotCityBinding) DataBindingUtil.<AdapterChooseHotCityBinding>inflate(inflater, cn.fenrivo.blood.R.layout.adapter_choose_hot_city, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterChooseHotCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterChooseHotCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Unattached inflation still goes through bind's tag check.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.adapter_choose_hot_city, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterChooseHotCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterChooseHotCityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different tag throws RuntimeException; for example, a view inflated from
        // another layout is rejected here.
        if (!"layout/adapter_choose_hot_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterChooseHotCityBinding(bindingComponent, view);
    }
}
