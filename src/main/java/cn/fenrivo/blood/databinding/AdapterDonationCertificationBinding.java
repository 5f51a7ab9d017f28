/*
 * Binds one certification row layout to a CertificationCityModel. The constructor collects seven
 * views and marks the binding dirty. setItem stores the model and sets a dirty bit, and
 * executeBindings later reads the model's getters, builds the display strings and writes them into
 * the text views. A long bit mask guarded by synchronized blocks is shared between the setters and
 * the binding pass. Static inflate and bind methods create instances from the
 * adapter_donation_certification layout.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.model.CertificationCityModel;

public class AdapterDonationCertificationBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    // item
    @Nullable
    private CertificationCityModel mItem;
    // index
    @Nullable
    private int mIndex;
    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * Passes 0 as the count of observed local fields, because the item is only stored and never
     * registered for change callbacks; mapBindings then returns the seven views, indexed as in the
     * layout.
     */
    public AdapterDonationCertificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find each view; setRootTag later sets the root's
        // tag so the view links back to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so the first pass fills every view, even before setItem is
        // called.
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x4, the rebind-everything bit. executeBindings tests 0x5, so
     * either this bit or the item bit 0x1 on its own refreshes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter or invalidateAll until the next executeBindings clears the
     * mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes id 70 to setItem and id 56 to setIndex, and returns false for any other id so the
     * caller knows the value was not taken. The Integer cast for id 56 unboxes, so a null value
     * there throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (70 == variableId) {
            setItem((CertificationCityModel) variable);
        }
        else if (56 == variableId) {
            setIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model and sets bit 0x1 under the lock, so the bit cannot be lost to a concurrent
     * snapshot in executeBindings. It then notifies property 70 and schedules a rebind. Later
     * changes inside the model do not trigger a rebind, because the model is not registered and
     * onFieldChange returns false.
     */
    public void setItem(@Nullable CertificationCityModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public CertificationCityModel getItem() {
        return mItem;
    }
    public void setIndex(int Index) {
        this.mIndex = Index;
    }
    public int getIndex() {
        return mIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the mask in one synchronized step, so a setItem that arrives during the
     * pass sets a new bit and causes another pass instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemWholeAmount = 0;
        java.lang.String itemDonor = null;
        java.lang.String itemShipmentVolumeText = null;
        int itemWholeVolume = 0;
        java.lang.String itemCity = null;
        int itemShipmentVolume = 0;
        java.lang.String itemShipmentAmountText = null;
        java.lang.String itemWholeVolumeText = null;
        cn.fenrivo.blood.model.CertificationCityModel item = mItem;
        int itemShipmentAmount = 0;

        // Example: wholeVolume 400, shipmentVolume 2, wholeAmount 3 and shipmentAmount 2 give
        // "400ml", "2U" and "5" followed by the fixed suffix. The two amounts are added as ints
        // before the suffix is appended.
        if (((dirtyFlags & 0x5L) != 0)) {

            // With a null item the ints stay 0 and the strings stay null, so the views get "0ml",
            // "0U", "0" plus the suffix, and null city and donor text.
            if (item != null) {
                // read item.wholeAmount
                itemWholeAmount = item.getWholeAmount();
                // read item.donor
                itemDonor = item.getDonor();
                // read item.wholeVolume
                itemWholeVolume = item.getWholeVolume();
                // read item.city
                itemCity = item.getCity();
                // read item.shipmentVolume
                itemShipmentVolume = item.getShipmentVolume();
                // read item.shipmentAmount
                itemShipmentAmount = item.getShipmentAmount();
            }


            // read (item.wholeVolume) + ("ml")
            itemWholeVolumeText = (itemWholeVolume) + ("ml");
            // read (item.shipmentVolume) + ("U")
            itemShipmentVolumeText = (itemShipmentVolume) + ("U");
            // read ((item.wholeAmount) + (item.shipmentAmount)) + ("次")
            itemShipmentAmountText = ((itemWholeAmount) + (itemShipmentAmount)) + ("次");
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Tags the row root with the current model so the model can be read back from the view
            // with getTag.
            this.mboundView0.setTag(item);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemCity);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemDonor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemShipmentAmountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemWholeVolumeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemShipmentVolumeText);
        }
    }
    @NonNull
    public static AdapterDonationCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil.inflate, which inflates the layout under root and returns the
     * binding created for it.
     */
    @NonNull
    public static AdapterDonationCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterDonationCertificationBinding)DataBindingUtil.<AdapterDonationCertificationBinding>inflate(inflater, cn.fenrivo.blood.R.layout.adapter_donation_certification, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterDonationCertificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and binds directly, so the result is not attached to any ViewGroup.
     */
    @NonNull
    public static AdapterDonationCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.adapter_donation_certification, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterDonationCertificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag equals the layout's expected tag string. Any other tag,
     * including null, throws RuntimeException before a binding is built.
     */
    @NonNull
    public static AdapterDonationCertificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/adapter_donation_certification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterDonationCertificationBinding(bindingComponent, view);
    }
}
