/*
 * Binds one appointment row. The item's photo goes into a CircleImageView, its observable place,
 * date and time strings go into three TextViews, and its observable status decides whether the
 * cancel button is enabled. setItem sets bit 0x10. executeBindings then re-reads each observable
 * field from the item, re-registers a listener on it through updateRegistration and pushes the
 * current values to the views. Later changes to any of the four observables arrive through
 * onFieldChange, which sets that field's own bit so the next pass updates only the matching view.
 * Every bit test uses a mask that joins a field's bit with 0x10 (item) and 0x40 (invalidate all).
 */
package cn.fenrivo.blood.databinding;

import android.view.View;

import cn.fenrivo.blood.R;

public class AdapterAppointmentDataBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The map view and the to-position view have ids but no expressions; they take slots 7 and
        // 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adapter_appointment_me_map, 7);
        sViewsWithIds.put(R.id.adapter_appointment_me_toposition, 8);
    }
    // views
    public final cn.fenrivo.blood.view.CircleImageView acitivityImage;
    public final android.widget.LinearLayout adapterAppointment;
    public final android.widget.Button adapterAppointmentMeCancle;
    public final android.widget.TextView adapterAppointmentMeDate;
    public final android.widget.LinearLayout adapterAppointmentMeMap;
    public final android.widget.TextView adapterAppointmentMePosition;
    public final android.widget.TextView adapterAppointmentMeTime;
    public final android.widget.LinearLayout adapterAppointmentMeToposition;
    private final android.widget.LinearLayout mboundView2;
    // variables
    private cn.fenrivo.blood.model.FormRecordModel mItem;
    // dirty flag
    private long mDirtyFlags = -1L;

    public AdapterAppointmentDataBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four listener slots, one for each watched observable: places, date, time and status.
        super(bindingComponent, root, 4);
        // Nine slots: the root at 0, expression-bound views at 1 to 6, and id-only views at 7 and
        // 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.acitivityImage = (cn.fenrivo.blood.view.CircleImageView) bindings[1];
        this.acitivityImage.setTag(null);
        this.adapterAppointment = (android.widget.LinearLayout) bindings[0];
        this.adapterAppointment.setTag(null);
        this.adapterAppointmentMeCancle = (android.widget.Button) bindings[3];
        this.adapterAppointmentMeCancle.setTag(null);
        this.adapterAppointmentMeDate = (android.widget.TextView) bindings[4];
        this.adapterAppointmentMeDate.setTag(null);
        // Tags are cleared only on expression-bound views; the id-only views at 7 and 8 keep
        // theirs.
        this.adapterAppointmentMeMap = (android.widget.LinearLayout) bindings[7];
        this.adapterAppointmentMePosition = (android.widget.TextView) bindings[6];
        this.adapterAppointmentMePosition.setTag(null);
        this.adapterAppointmentMeTime = (android.widget.TextView) bindings[5];
        this.adapterAppointmentMeTime.setTag(null);
        this.adapterAppointmentMeToposition = (android.widget.LinearLayout) bindings[8];
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x40 falls inside every mask in executeBindings, so the first pass fills every
                // bound view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 46 or 42 returns false.
        if (46 == variableId) {
            setItem((cn.fenrivo.blood.model.FormRecordModel) variable);
        }
        else if (42 == variableId) {
            // index is accepted but not used by this layout
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(cn.fenrivo.blood.model.FormRecordModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x10 is in every field mask, so a new item rebinds all five bound views and moves
            // each listener over to the new item's observables.
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }
    public cn.fenrivo.blood.model.FormRecordModel getItem() {
        return mItem;
    }
    public void setIndex(int Index) {
    }
    public int getIndex() {
        return 0;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 is places, 1 date, 2 time
        // and 3 status.
        switch (localFieldId) {
            case 0 :
                return onChangeOneWayOAppoi((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeOneWayOAppoi1((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeOneWayOAppoi2((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeOneWayOAppoi3((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOneWayOAppoi(android.databinding.ObservableField<java.lang.String> oneWayOAppointPlacesItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Place changed; mask 0x51 in executeBindings then refreshes only the
                        // position text.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOneWayOAppoi1(android.databinding.ObservableField<java.lang.String> oneWayOAppointDateItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Date changed; mask 0x52 then refreshes only the date text.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOneWayOAppoi2(android.databinding.ObservableField<java.lang.String> oneWayOAppointTimeItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Time changed; mask 0x54 then refreshes only the time text.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOneWayOAppoi3(android.databinding.ObservableInt oneWayOAppointStatusItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Status changed; mask 0x58 then re-evaluates only the cancel button's
                        // enabled state.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so listener callbacks that fire
            // during this pass leave their bits for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item.oAppointPlaces.get()
        java.lang.String oneWayOAppointPlacesItemGet = null;
        // item.oAppointPlaces
        android.databinding.ObservableField<java.lang.String> oneWayOAppointPlacesItem = null;
        // item.oAppointTime
        android.databinding.ObservableField<java.lang.String> oneWayOAppointTimeItem = null;
        // item.oAppointStatus
        android.databinding.ObservableInt oneWayOAppointStatusItem = null;
        // item
        cn.fenrivo.blood.model.FormRecordModel item = mItem;
        // item.oAppointDate
        android.databinding.ObservableField<java.lang.String> oneWayOAppointDateItem = null;
        // item.oAppointStatus.get() == 1
        boolean oneWayOAppointStatusItemInt1 = false;
        // item.oAppointDate.get()
        java.lang.String oneWayOAppointDateItemGet = null;
        // item.oAppointStatus.get()
        int oneWayOAppointStatusItem1 = 0;
        // item.getUserPhoto()
        java.lang.String itemUserPhoto = null;
        // item.oAppointTime.get()
        java.lang.String oneWayOAppointTimeItemGet = null;

        // 0x5f is 0x1|0x2|0x4|0x8|0x10|0x40, so this block runs for any bit that affects a view.
        if ((dirtyFlags & 0x5fL) != 0) {


            // The place part runs when the place changed (0x1), the item changed (0x10) or
            // everything was invalidated (0x40).
            if ((dirtyFlags & 0x51L) != 0) {

                    if (item != null) {
                        // read item.oAppointPlaces
                        oneWayOAppointPlacesItem = item.oAppointPlaces;
                    }
                    // Called even with null, so slot 0 drops its listener on a previous item's
                    // field when there is no field to watch now.
                    updateRegistration(0, oneWayOAppointPlacesItem);


                    // A null field leaves the place text null.
                    if (oneWayOAppointPlacesItem != null) {
                        // read item.oAppointPlaces.get()
                        oneWayOAppointPlacesItemGet = oneWayOAppointPlacesItem.get();
                    }
            }
            // The date part uses the same pattern with bit 0x2 and slot 1.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (item != null) {
                        // read item.oAppointDate
                        oneWayOAppointDateItem = item.oAppointDate;
                    }
                    updateRegistration(1, oneWayOAppointDateItem);


                    if (oneWayOAppointDateItem != null) {
                        // read item.oAppointDate.get()
                        oneWayOAppointDateItemGet = oneWayOAppointDateItem.get();
                    }
            }
            // The time part uses the same pattern with bit 0x4 and slot 2.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (item != null) {
                        // read item.oAppointTime
                        oneWayOAppointTimeItem = item.oAppointTime;
                    }
                    updateRegistration(2, oneWayOAppointTimeItem);


                    if (oneWayOAppointTimeItem != null) {
                        // read item.oAppointTime.get()
                        oneWayOAppointTimeItemGet = oneWayOAppointTimeItem.get();
                    }
            }
            // The status part runs on 0x8, 0x10 or 0x40 and works out the cancel button's enabled
            // state.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (item != null) {
                        // read item.oAppointStatus
                        oneWayOAppointStatusItem = item.oAppointStatus;
                    }
                    // Slot 3 re-registers on the status observable, or on nothing when it is null.
                    updateRegistration(3, oneWayOAppointStatusItem);


                    // A null status field leaves the value at 0, which disables the cancel button.
                    if (oneWayOAppointStatusItem != null) {
                        // read item.oAppointStatus.get()
                        oneWayOAppointStatusItem1 = oneWayOAppointStatusItem.get();
                    }


                    // read (item.oAppointStatus.get() == 1)
                    oneWayOAppointStatusItemInt1 = (oneWayOAppointStatusItem1) == (1);
                // Sets 0x100 when status equals 1 and 0x80 otherwise, only in the local copy and
                // not in mDirtyFlags.
                if((dirtyFlags & 0x58L) != 0) {
                    if(oneWayOAppointStatusItemInt1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read (item.oAppointStatus.get() == 1) ? true : false
                    oneWayOAppointStatusItemInt1 = oneWayOAppointStatusItemInt1 ? true : false;
            }
            // The photo depends only on the item and invalidate-all (0x50) because getUserPhoto is
            // a plain call with no listener registered on it.
            if ((dirtyFlags & 0x50L) != 0) {



                    if (item != null) {
                        // read item.getUserPhoto()
                        itemUserPhoto = item.getUserPhoto();
                    }
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // subscribe_icon is passed as the default drawable; bindImageViewwithdef decides when
            // it is used.
            cn.fenrivo.blood.viewmodel.base.BindAdapter.bindImageViewwithdef(this.acitivityImage, itemUserPhoto, getDrawableFromResource(getRoot(), R.drawable.subscribe_icon));
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // Example: status 1 enables the button; status 0, 2 or a null status field disables
            // it.
            this.adapterAppointmentMeCancle.setEnabled(oneWayOAppointStatusItemInt1);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // Reached for 0x2, 0x10 or 0x40 and sets the date read above, which is null when the
            // item or its date field is null.
            this.adapterAppointmentMeDate.setText(oneWayOAppointDateItemGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.adapterAppointmentMePosition.setText(oneWayOAppointPlacesItemGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.adapterAppointmentMeTime.setText(oneWayOAppointTimeItemGet);
        }
    }
    public static AdapterAppointmentDataBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterAppointmentDataBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (AdapterAppointmentDataBinding)android.databinding.DataBindingUtil.<AdapterAppointmentDataBinding>inflate(inflater, cn.fenrivo.blood.R.layout.adapter_appointment_data, root, attachToRoot, bindingComponent);
    }
    public static AdapterAppointmentDataBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterAppointmentDataBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.adapter_appointment_data, null, false), bindingComponent);
    }
    public static AdapterAppointmentDataBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterAppointmentDataBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout is rejected here with a RuntimeException before the
        // constructor casts the nine slots.
        if (!"layout/adapter_appointment_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterAppointmentDataBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item.oAppointPlaces
        flag 1 (0x2L): item.oAppointDate
        flag 2 (0x4L): item.oAppointTime
        flag 3 (0x8L): item.oAppointStatus
        flag 4 (0x10L): item
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): item.oAppointStatus.get() != 1
        flag 8 (0x100L): item.oAppointStatus.get() == 1
    flag mapping end*/
}
