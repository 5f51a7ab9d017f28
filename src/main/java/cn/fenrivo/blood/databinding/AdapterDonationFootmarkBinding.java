/*
 * Binds one footmark timeline row to a BloodHistoryModel.DonateModel. setItem registers the model
 * as observed local field 0 and marks the binding dirty, and a whole-object change notification
 * from the model also marks it dirty through onFieldChange. executeBindings snapshots the shared
 * dirty mask and reads the date, station, place, isLast flag and first collection entry. It then
 * writes the text, the VerticalPointView's point position and a trailing view's visibility. Static
 * inflate and bind methods build instances from the adapter_donation_footmark layout.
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

import cn.fenrivo.blood.model.BloodHistoryModel;
import cn.fenrivo.blood.view.VerticalPointView;

public class AdapterDonationFootmarkBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final VerticalPointView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final View mboundView6;
    // item
    @Nullable
    private BloodHistoryModel.DonateModel mItem;
    // index
    @Nullable
    private int mIndex;
    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * Passes 1 as the observed local field count, matching the single registration slot 0 used by
     * setItem; mapBindings returns the seven views, indexed as in the layout.
     */
    public AdapterDonationFootmarkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (VerticalPointView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        // Clears each tag once the view is found; setRootTag then links the root back to this
        // binding.
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Starts dirty so the first pass fills all views, even when no item has been set.
        invalidateAll();
    }

    /**
     * Resets the mask to 0x4, the full-rebind bit. executeBindings only tests 0x5, so either this
     * bit or the item bit 0x1 refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter or invalidateAll until executeBindings clears the mask.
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
     * Maps id 70 to setItem and id 56 to setIndex, and returns false for other ids. The Integer
     * cast for id 56 unboxes, so a null value there throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (70 == variableId) {
            setItem((BloodHistoryModel.DonateModel) variable);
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
     * updateRegistration(0, Item) drops the listener on the previous model and observes the new
     * one as local field 0, so that model's notifications reach onFieldChange case 0. Bit 0x1 is
     * set under the lock before property 70 is notified and a rebind is scheduled.
     */
    public void setItem(@Nullable BloodHistoryModel.DonateModel Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public BloodHistoryModel.DonateModel getItem() {
        return mItem;
    }
    public void setIndex(int Index) {
        this.mIndex = Index;
    }
    public int getIndex() {
        return mIndex;
    }

    /**
     * Dispatches by registration slot, and only slot 0, the item, exists. Returning true makes the
     * data binding runtime schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((BloodHistoryModel.DonateModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only the whole-object notification sets the item bit. A change to a single property returns
     * false, and the views keep their values until the next whole-object change or setItem.
     */
    private boolean onChangeItem(BloodHistoryModel.DonateModel Item, int fieldId) {
        // field id 0 means "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the mask atomically, so a setItem during the pass queues another pass
     * rather than being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDonationDate = null;
        cn.fenrivo.blood.model.BloodHistoryModel.DonateModel item = mItem;
        cn.fenrivo.blood.view.VerticalPointView.PointPositionType itemPointPositionType = null;
        double itemCollectionsAmount = 0;
        java.lang.String itemCollectionsDonationType = null;
        java.lang.String itemStationName = null;
        java.util.List<cn.fenrivo.blood.model.BloodHistoryModel.CollectionModel> itemCollections = null;
        cn.fenrivo.blood.model.BloodHistoryModel.CollectionModel itemCollectionsGetResult = null;

        boolean itemIsLast = false;
        java.lang.String itemCollectionsDonationTypeAmount = null;
        int itemIsLastVisibility = 0;
        java.lang.String itemDonationPlace = null;

        boolean itemCollectionsDonationTypeIsWholeBlood = false;

        // All reads and derived values are computed only when the item bit or the full-rebind bit
        // is set. A null item leaves date, place, station and collections null and isLast false.
        if (((dirtyFlags & 0x5L) != 0)) {

            if (item != null) {
                // read item.donationDate
                itemDonationDate = item.donationDate;
                // read item.stationName
                itemStationName = item.stationName;
                // read item.collections
                itemCollections = item.collections;
                // read item.isLast
                itemIsLast = item.isLast;
                // read item.donationPlace
                itemDonationPlace = item.donationPlace;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // isLast sets both the point type (POSITION_LAST or POSITION_FIRST) and the
                // trailing view's visibility (GONE or VISIBLE), so a null item gets the
                // POSITION_FIRST, VISIBLE look.
                if (itemIsLast) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // Only the first collection entry is shown. An empty non-null list makes get(0)
                // throw IndexOutOfBoundsException, while a null list leaves the entry null.
                if (itemCollections != null) {
                    // read item.collections.get(0)
                    itemCollectionsGetResult = itemCollections.get(0);
                }


                // read item.isLast ? POSITION_LAST : POSITION_FIRST
                itemPointPositionType = ((itemIsLast) ? (VerticalPointView.PointPositionType.POSITION_LAST) : (VerticalPointView.PointPositionType.POSITION_FIRST));
                // read item.isLast ? View.GONE : View.VISIBLE
                itemIsLastVisibility = ((itemIsLast) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // Type and amount are joined by String plus double, so type T with amount 1.5
                // gives "T1.5". A missing entry gives "null0.0", because amount stays 0 and the
                // null type prints as null.
                if (itemCollectionsGetResult != null) {
                    // read item.collections.get(0).amount
                    itemCollectionsAmount = itemCollectionsGetResult.amount;
                    // read item.collections.get(0).donationType
                    itemCollectionsDonationType = itemCollectionsGetResult.donationType;
                }


                // read (item.collections.get(0).donationType) + (item.collections.get(0).amount)
                itemCollectionsDonationTypeAmount = (itemCollectionsDonationType) + (itemCollectionsAmount);


                // The unit depends on the type equalling the literal compared here: a match
                // appends "ml", and anything else, including a null type, appends "U". For
                // example, "T1.5" becomes "T1.5U".
                if (itemCollectionsDonationType != null) {
                    // read item.collections.get(0).donationType.equals("全血")
                    itemCollectionsDonationTypeIsWholeBlood = itemCollectionsDonationType.equals("全血");
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemCollectionsDonationTypeIsWholeBlood) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read (item.collections.get(0).donationType) + (item.collections.get(0).amount) + ("ml" or "U")
            itemCollectionsDonationTypeAmount = (itemCollectionsDonationTypeAmount) + ((itemCollectionsDonationTypeIsWholeBlood) ? ("ml") : ("U"));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Each pass that meets the 0x5 test writes every view, and null strings go straight to
            // setText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemDonationDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemCollectionsDonationTypeAmount);
            // setPoint_position_type only ever receives POSITION_FIRST or POSITION_LAST from this
            // method.
            this.mboundView3.setPoint_position_type(itemPointPositionType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemDonationPlace);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemStationName);
            this.mboundView6.setVisibility(itemIsLastVisibility);
        }
    }
    @NonNull
    public static AdapterDonationFootmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil.inflate, which inflates under root and returns the binding
     * created for the layout.
     */
    @NonNull
    public static AdapterDonationFootmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterDonationFootmarkBinding)DataBindingUtil.<AdapterDonationFootmarkBinding>inflate(inflater, cn.fenrivo.blood.R.layout.adapter_donation_footmark, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterDonationFootmarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and binds directly, so the view is not attached to any ViewGroup.
     */
    @NonNull
    public static AdapterDonationFootmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.adapter_donation_footmark, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterDonationFootmarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Builds a binding only for a view tagged with this layout's expected tag string. Any other
     * tag, null included, throws RuntimeException.
     */
    @NonNull
    public static AdapterDonationFootmarkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/adapter_donation_footmark_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterDonationFootmarkBinding(bindingComponent, view);
    }
}
