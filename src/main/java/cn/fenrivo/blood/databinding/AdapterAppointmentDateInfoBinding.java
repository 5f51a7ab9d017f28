/*
 * Binds one row of the date list to an AppointmentDateInfoModel, its list index and the
 * date-selection activity. Setting a variable, or a change notification from the model or its
 * obsSelect observable, sets dirty bits and requests a rebind. executeBindings then reads the
 * model's texts, its bookable flag and the selection state, and writes them to the three text
 * views and the row. Clicks go through one callback object that reads the current activity, model
 * and index when the click happens, so changing index or activity updates no view.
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
 * One bookable day: date, weekday and what is left. The row shows selected while
 * item.obsSelect is set, greys out when the day can't be booked, and a click goes to
 * activity.selectDateClick with the day and its index.
 */
public class AdapterAppointmentDateInfoBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views found only by id: all four bound views come from layout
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
    // variables
    @Nullable
    private cn.fenrivo.blood.model.AppointmentDateInfoModel mItem;
    private int mIndex;
    @Nullable
    private cn.fenrivo.blood.activity.AppointmentSelectDateActivity mActivity;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public AdapterAppointmentDateInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 holds the model and 1 holds its obsSelect observable.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 stands for the whole layout. It matches both masks in executeBindings and
                // is the only bit that also attaches the click listener.
                mDirtyFlags = 0x20L;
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
        // The numeric id picks the setter. Any other id returns false so the caller knows this
        // binding has no such variable.
        if (70 == variableId) {
            setItem((cn.fenrivo.blood.model.AppointmentDateInfoModel) variable);
        }
        else if (56 == variableId) {
            setIndex((int) variable);
        }
        else if (3 == variableId) {
            setActivity((cn.fenrivo.blood.activity.AppointmentSelectDateActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cn.fenrivo.blood.model.AppointmentDateInfoModel Item) {
        // Moves the slot-0 watch to the new model; the obsSelect watch in slot 1 is moved on the
        // next bind.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.model.AppointmentDateInfoModel getItem() {
        return mItem;
    }
    public void setIndex(int Index) {
        // The index is not observed. Its bit 0x8 matches no mask in executeBindings, so no view is
        // updated, and the click callback reads mIndex when it fires.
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
    public void setActivity(@Nullable cn.fenrivo.blood.activity.AppointmentSelectDateActivity Activity) {
        // Like the index, bit 0x10 matches no mask in executeBindings; the activity is only read
        // at click time.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.activity.AppointmentSelectDateActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((cn.fenrivo.blood.model.AppointmentDateInfoModel) object, fieldId);
            case 1 :
                return onChangeItemObsSelect((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(cn.fenrivo.blood.model.AppointmentDateInfoModel Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.availableAppointCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemObsSelect(android.databinding.ObservableBoolean ItemObsSelect, int fieldId) {
        // Any change of the observable boolean arrives as BR._all and sets 0x4.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAppointDate = null;
        java.lang.String itemWeekStr = null;
        java.lang.String itemFormatString = null;
        boolean itemValidete = false;
        boolean itemObsSelectGet = false;
        android.databinding.ObservableBoolean itemObsSelect = null;
        cn.fenrivo.blood.model.AppointmentDateInfoModel item = mItem;

        // 0x27 covers item, availableAppointCount, obsSelect or full; 0x23 leaves out obsSelect.
        // Toggling the selection (0x4) therefore only re-reads the observable and skips the text
        // getters.
        if ((dirtyFlags & 0x27L) != 0) {
            if ((dirtyFlags & 0x23L) != 0) {
                if (item != null) {
                    // read item.appointDate
                    itemAppointDate = item.getAppointDate();
                    // read item.weekStr
                    itemWeekStr = item.getWeekStr();
                    // read item.formatString
                    itemFormatString = item.getFormatString();
                    // read item.validete
                    itemValidete = item.isValidete();
                }
            }
            // obsSelect is fetched again on every 0x27 change, so a new item's observable replaces
            // the old one in slot 1. With no item it is null, the watch is dropped and the row
            // shows unselected.
            if (item != null) {
                // read item.obsSelect
                itemObsSelect = item.obsSelect;
            }
            updateRegistration(1, itemObsSelect);
            if (itemObsSelect != null) {
                itemObsSelectGet = itemObsSelect.get();
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full rebind: the callback object never changes, so later rebinds
            // skip it.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            this.mboundView0.setSelected(itemObsSelectGet);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemAppointDate);
            // With no item, all texts are null and the bookable flag is false, so the row shows
            // empty and disabled.
            this.mboundView1.setEnabled(itemValidete);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemWeekStr);
            this.mboundView2.setEnabled(itemValidete);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemFormatString);
            this.mboundView3.setEnabled(itemValidete);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // activity
        cn.fenrivo.blood.activity.AppointmentSelectDateActivity activity = mActivity;
        // item
        cn.fenrivo.blood.model.AppointmentDateInfoModel item = mItem;
        // index
        int index = mIndex;

        // A row bound without an activity ignores clicks. The item may still be null and is passed
        // on unchanged.
        if ((activity) != (null)) {
            activity.selectDateClick(callbackArg_0, item, index);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): itemAvailableAppointCount
        flag 2 (0x4L): itemObsSelect
        flag 3 (0x8L): index
        flag 4 (0x10L): activity
        flag 5 (0x20L): null
    flag mapping end*/

    @NonNull
    public static AdapterAppointmentDateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterAppointmentDateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterAppointmentDateInfoBinding>inflate(inflater, R.layout.adapter_appointment_date_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterAppointmentDateInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterAppointmentDateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_appointment_date_info, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterAppointmentDateInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterAppointmentDateInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException, naming the tag found, for any view not inflated from
        // adapter_appointment_date_info.
        if (!"layout/adapter_appointment_date_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterAppointmentDateInfoBinding(bindingComponent, view);
    }
}
