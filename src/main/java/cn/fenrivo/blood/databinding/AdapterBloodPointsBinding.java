/*
 * Binds one blood point detail item and its row index onto the views of the adapter_blood_points
 * layout. Setters and property callbacks only record dirty bits under a lock and ask for a rebind.
 * executeBindings later snapshots those bits and writes only the views they select. The item is
 * watched as observable slot 0, so its property notifications reach onFieldChange. The index is a
 * plain value that changes only through setIndex.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.control.GridViewForScrollView;
import cn.fenrivo.blood.control.OnInterapteButton;
import cn.fenrivo.blood.model.BloodPointDetailModel;
import cn.fenrivo.blood.model.BloodStationPointFacilitieModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;

import java.util.List;

public class AdapterBloodPointsBinding extends ViewDataBinding {

    /**
     * There are no included layouts; the id table maps the time layout's id to slot 9, so
     * mapBindings finds that view by id rather than by a binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adapter_time_layout, 9);
    }
    public final TextView adapterDynamicDescription;
    public final ImageView adapterDynamicImage;
    public final TextView adapterDynamicTitle;
    public final LinearLayout adapterTimeLayout;
    private BloodPointDetailModel mItem;
    private int mIndex;
    /**
     * Dirty bits are 0x1 for item replaced or all its properties changed, 0x2 for index changed,
     * 0x4 for item property 44 changed and 0x8 for a full invalidate. Starting at -1 sets every
     * bit until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final TextView intancanceView;
    private final TextView appointmentView;
    private final TextView pointAddressView;
    private final OnInterapteButton appointButton;
    private final GridViewForScrollView facilitiesGrid;

    /**
     * The count of 1 covers the single watched item. mapBindings fills ten slots, and each tagged
     * view has its binding tag cleared; the time layout, found by id, keeps its tag.
     */
    public AdapterBloodPointsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.adapterDynamicDescription = (TextView) bindings[4];
        this.adapterDynamicDescription.setTag(null);
        this.adapterDynamicImage = (ImageView) bindings[1];
        this.adapterDynamicImage.setTag(null);
        this.adapterDynamicTitle = (TextView) bindings[2];
        this.adapterDynamicTitle.setTag(null);
        this.adapterTimeLayout = (LinearLayout) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.intancanceView = (TextView) bindings[3];
        this.intancanceView.setTag(null);
        this.appointmentView = (TextView) bindings[5];
        this.appointmentView.setTag(null);
        this.pointAddressView = (TextView) bindings[6];
        this.pointAddressView.setTag(null);
        this.appointButton = (OnInterapteButton) bindings[7];
        this.appointButton.setTag(null);
        this.facilitiesGrid = (GridViewForScrollView) bindings[8];
        this.facilitiesGrid.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x8, which every mask in executeBindings includes, so the
     * next pass rewrites every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * A value of the wrong type fails at the cast, and a null index fails when the Integer is
     * unboxed for setIndex.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // BR.item goes to setItem and BR.index to setIndex; any other id returns false so the caller
            // can tell it was not accepted.
            case BR.item :
                setItem((BloodPointDetailModel) variable);
                break;
            case BR.index :
                setIndex((Integer) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Moves observable slot 0 to the new item so callbacks follow it and not the previous one,
     * then marks 0x1 so every item-derived view refreshes.
     */
    public void setItem(BloodPointDetailModel item) {
        updateRegistration(0, item);
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public BloodPointDetailModel getItem() {
        return mItem;
    }
    /**
     * The index is not observed, so only this setter marks 0x2, which refreshes just the button
     * tag.
     */
    public void setIndex(int index) {
        this.mIndex = index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public int getIndex() {
        return mIndex;
    }

    /**
     * Local field id 0 is the item registered in setItem; true tells the base class a rebind is
     * needed, and false covers ids this binding does not track.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((BloodPointDetailModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means every property changed and is treated like replacing the item (0x1). Id 44
     * sets 0x4, which refreshes only intancanceView, and other ids return false.
     */
    private boolean onChangeItem(BloodPointDetailModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside the lock, so changes that arrive while views are
        // being written set fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean appointButtonEnabled = false;
        BloodPointDetailModel item = mItem;
        int appointmentNum1 = 0;
        String firstPhotoUrl1 = null;
        int index = mIndex;
        String runTimeText = null;
        String intancanceItem = null;
        String pointAddressItem = null;
        String runTimeEndItem = null;
        String pointNameItem = null;
        List<BloodStationPointFacilitieModel> itemBloodStationPointFacilitieModels = null;
        String appointmentNumItemField = null;
        String runTimeStartItem = null;

        // Mask 0xd is item, property 44 or a full invalidate; the inner 0x9 leaves out property
        // 44, so that notification only rereads intancance.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                // With a null item every read keeps its default, so the count stays 0 and the
                // button ends up disabled.
                if (item != null) {
                    // read item.appointmentNum
                    appointmentNum1 = item.getAppointmentNum();
                    // read item.firstPhotoUrl
                    firstPhotoUrl1 = item.getFirstPhotoUrl();
                    // read item.pointAddress
                    pointAddressItem = item.getPointAddress();
                    // read item.runTimeEnd
                    runTimeEndItem = item.getRunTimeEnd();
                    // read item.pointName
                    pointNameItem = item.getPointName();
                    // read item.bloodStationPointFacilitieModels
                    itemBloodStationPointFacilitieModels = item.getBloodStationPointFacilitieModels();
                    // read item.runTimeStart
                    runTimeStartItem = item.getRunTimeStart();
                }

                boolean appointment_none1 = appointmentNum1 == 0;

                // The appointment text is a fixed prefix character followed by the count, so a
                // count of 3 shows the prefix then 3.
                appointmentNumItemField = "余"+appointmentNum1;

                String runTimeStartDash = new StringBuilder().append(runTimeStartItem).append("-").toString();
                if ((dirtyFlags & 0x9L) != 0) {
                    if(appointment_none1) {
                            dirtyFlags |= 0x20;
                    }
                    else {
                            dirtyFlags |= 0x10;
                    }
                }

                // the appoint button is only enabled while places are left
                appointButtonEnabled = !appointment_none1;

                // The time range is start, a dash, then end; "08:00" and "17:00" give
                // "08:00-17:00".
                runTimeText = new StringBuilder().append(runTimeStartDash).append(runTimeEndItem).toString();
            }

            if (item != null) {
                // read item.intancance
                intancanceItem = item.getIntancance();
            }
        }

        // Writes title, time, photo, address, count, button state and grid. The photo gets
        // def_photo as its default drawable, and the grid gets the facilities list with the
        // adapter_blood_points_imageshow item layout.
        if ((dirtyFlags & 0x9L) != 0) {
            this.adapterDynamicDescription.setText(runTimeText);
            BindAdapter.bindImageViewwithdef(this.adapterDynamicImage, firstPhotoUrl1, getDrawableFromResource(this.adapterDynamicImage, R.drawable.def_photo));
            this.adapterDynamicTitle.setText(pointNameItem);
            this.appointmentView.setText(appointmentNumItemField);
            this.pointAddressView.setText(pointAddressItem);
            this.appointButton.setEnabled(appointButtonEnabled);
            BindAdapter.bindGridViewItemLayout(this.facilitiesGrid, itemBloodStationPointFacilitieModels, R.layout.adapter_blood_points_imageshow);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.intancanceView.setText(intancanceItem);
        }
        // Mask 0xa is index or a full invalidate; the row index goes on the appoint button as its
        // tag, so the button carries the position of its row.
        if ((dirtyFlags & 0xaL) != 0) {
            this.appointButton.setTag(index);
        }
    }
    /**
     * Overloads without a component use the default one; with a parent, DataBindingUtil inflates
     * and binds, and without one the layout is inflated detached and passed to bind.
     */
    public static AdapterBloodPointsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterBloodPointsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AdapterBloodPointsBinding)DataBindingUtil.<AdapterBloodPointsBinding>inflate(inflater, R.layout.adapter_blood_points, root, attachToRoot, bindingComponent);
    }
    public static AdapterBloodPointsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterBloodPointsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_blood_points, null, false), bindingComponent);
    }
    public static AdapterBloodPointsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Any view whose tag is not this layout's marker is rejected with a RuntimeException that
     * names the tag found.
     */
    public static AdapterBloodPointsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/adapter_blood_points_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterBloodPointsBinding(bindingComponent, view);
    }
}
