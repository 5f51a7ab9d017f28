/*
 * Binds one row of the appointment list to a NearAppointmentMeModel: the station name, a time text
 * joined from three fields, the address and a status label. setItem and whole-object change
 * notifications from the model set bit 0x1. executeBindings reads the model under that bit or the
 * full-rebind bit 0x2, and writes all four texts and the row tag in one step.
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
 * One appointment receipt: station, time, address and state. The row's tag is the model, which
 * toAppointmentDetail of the activity reads (android:onClick).
 */
public class AdapterAppointmentReceiptBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts or views found only by id; the five bound views all come from layout
        // tags.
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
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private cn.fenrivo.blood.model.NearAppointmentMeModel mItem;
    private long mDirtyFlags = -1L;

    public AdapterAppointmentReceiptBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, 0, which watches the item.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches the 0x3 mask in executeBindings, so the first bind fills every
                // text.
                mDirtyFlags = 0x2L;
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
        // Only id 70 is accepted and handed to setItem; any other id returns false.
        if (70 == variableId) {
            setItem((cn.fenrivo.blood.model.NearAppointmentMeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cn.fenrivo.blood.model.NearAppointmentMeModel Item) {
        // Registers the new model in slot 0 so its change events reach onFieldChange; a null item
        // drops the watch.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.model.NearAppointmentMeModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((cn.fenrivo.blood.model.NearAppointmentMeModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(cn.fenrivo.blood.model.NearAppointmentMeModel Item, int fieldId) {
        // Only BR._all counts. A change event naming one property returns false and leaves the row
        // as it is, so the model must notify a whole-object change to refresh it.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPointName = null;
        java.lang.String itemTimeText = null;
        java.lang.String itemPointAddress = null;
        java.lang.String itemStatusText = null;
        int itemStatus = 0;
        cn.fenrivo.blood.model.NearAppointmentMeModel item = mItem;

        // Reads the model only under item (0x1) or full (0x2). The status label is picked by
        // checking 0, then 3, then 2; every other value, including 1 and an unknown code such as
        // 5, gets the cancelled label.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no item, the texts stay null and itemStatus stays 0, so the status view shows
            // the booked label. With an item, a null time field prints as the word null inside the
            // joined text, e.g. a missing endTime ends it in "-null".
            if (item != null) {
                // read item.pointName
                itemPointName = item.getPointName();
                // read item.pointAddress
                itemPointAddress = item.getPointAddress();
                // read item.status
                itemStatus = item.getStatus();
                // read item.appointTime + ' ' + item.startTime + '-' + item.endTime
                itemTimeText = item.getAppointTime() + " " + item.getStartTime() + "-" + item.getEndTime();
            }
            // 0 booked, 1 cancelled, 2 out of date, 3 signed in
            itemStatusText = (itemStatus == 0) ? this.mboundView4.getResources().getString(R.string.core_bind_receipt_booked)
                    : ((itemStatus == 3) ? this.mboundView4.getResources().getString(R.string.core_bind_receipt_signed)
                    : ((itemStatus == 2) ? this.mboundView4.getResources().getString(R.string.core_bind_receipt_out_of_date)
                    : this.mboundView4.getResources().getString(R.string.core_bind_receipt_cancelled)));
        }
        // The row's tag is set even when the item is null, so the click handler that reads it then
        // gets null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setTag(item);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemPointName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTimeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemPointAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemStatusText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static AdapterAppointmentReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterAppointmentReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterAppointmentReceiptBinding>inflate(inflater, R.layout.adapter_appointment_receipt, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterAppointmentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterAppointmentReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds the resulting root view.
        return bind(inflater.inflate(R.layout.adapter_appointment_receipt, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterAppointmentReceiptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterAppointmentReceiptBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException, naming the tag found, for any view not inflated from
        // adapter_appointment_receipt.
        if (!"layout/adapter_appointment_receipt_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterAppointmentReceiptBinding(bindingComponent, view);
    }
}
