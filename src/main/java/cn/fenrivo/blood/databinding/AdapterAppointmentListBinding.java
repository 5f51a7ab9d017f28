/*
 * Binds one appointment-list row to a BloodPointDetailModel and a row index. Setters and the
 * item's property-change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits and refreshes just the views they cover. Bit 0x1 marks
 * the item replaced or fully changed, 0x2 the index, 0x4 the item's property 59, and 0x8 an
 * invalidateAll. Instances come from the static inflate and bind factories, which check the
 * layout's root tag before building the binding.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.control.GridViewForScrollView;
import cn.fenrivo.blood.model.BloodPointDetailModel;
import cn.fenrivo.blood.model.BloodStationPointFacilitieModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.blood.viewmodel.base.ImageBindAdapter;

import java.util.List;

public class AdapterAppointmentListBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag, mapped to binding slots 10 and 11. The
     * constructor reads those slots but does not clear their tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.right_layout, 10);
        sViewsWithIds.put(R.id.blood_point_line_text, 11);
    }

    public final ImageView adapterDynamicImage;
    public final TextView bloodPointIntancanceText;
    public final View bloodPointLineText;
    public final TextView bloodPointNameText;
    public final TextView bloodPointPointAddressText;
    public final TextView bloodPointServiceTimeOfweekText;
    public final TextView bloodPointStationAreaNameText;
    public final GridViewForScrollView bloodStationPointFacilitieModels;
    public final TextView idImageSort;
    private final LinearLayout mboundView0;
    /**
     * The facility grid's counterpart: it is made visible only when the item's facility list is
     * empty.
     */
    private final TextView mboundView9;
    public final RelativeLayout rightLayout;
    private BloodPointDetailModel mItem;
    private int mIndex;
    /**
     * Pending-change bits, read and written only under synchronized(this). The starting value of
     * -1 sets every bit, but the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public AdapterAppointmentListBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which the item fills through updateRegistration(0,
        // ...).
        super(bindingComponent, root, 1);
        // Collects the 12 tagged or id-mapped views under the root into slots 0–11. Views found by
        // binding tag have that tag cleared below, which leaves the root's tag free to hold the
        // row index.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.adapterDynamicImage = (ImageView) bindings[1];
        this.adapterDynamicImage.setTag(null);
        this.bloodPointIntancanceText = (TextView) bindings[5];
        this.bloodPointIntancanceText.setTag(null);
        this.bloodPointLineText = (View) bindings[11];
        this.bloodPointNameText = (TextView) bindings[3];
        this.bloodPointNameText.setTag(null);
        this.bloodPointPointAddressText = (TextView) bindings[4];
        this.bloodPointPointAddressText.setTag(null);
        this.bloodPointServiceTimeOfweekText = (TextView) bindings[7];
        this.bloodPointServiceTimeOfweekText.setTag(null);
        this.bloodPointStationAreaNameText = (TextView) bindings[6];
        this.bloodPointStationAreaNameText.setTag(null);
        this.bloodStationPointFacilitieModels = (GridViewForScrollView) bindings[8];
        this.bloodStationPointFacilitieModels.setTag(null);
        this.idImageSort = (TextView) bindings[2];
        this.idImageSort.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rightLayout = (RelativeLayout) bindings[10];
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough for a full pass, because every mask tested in executeBindings
            // (0x9, 0xd, 0xa) includes it.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until executeBindings has consumed every set bit.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 54 is the index variable's id and 67 the item's; any other id returns false. The index
        // value must be a non-null Integer, since the cast unboxes it.
        switch (variableId) {
            case 54:
                setIndex((Integer) variable);
                break;
            case 67:
                setItem((BloodPointDetailModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(BloodPointDetailModel Item) {
        // Moves observable slot 0 to the new item. Property changes on the new item then reach
        // onFieldChange, and those on the previous item no longer do.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 makes every item-driven view refresh on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    public BloodPointDetailModel getItem() {
        return mItem;
    }

    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized (this) {
            // The index drives only the root tag, so its bit 0x2 touches nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    public int getIndex() {
        return mIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field. A true result asks the framework to schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeItem((BloodPointDetailModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(BloodPointDetailModel Item, int fieldId) {
        // fieldId 0 means any of the item's properties may have changed, so it maps to the
        // full-item bit 0x1. Property 59 maps to 0x4, which refreshes only the intancance text.
        // Other ids return false and cause no rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 59:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String itemPointName = null;
        String itemFirstPhotoUrl = null;
        String itemTypeName = null;
        List<BloodStationPointFacilitieModel> itemBloodStationPointFacilitieModels = null;
        android.graphics.drawable.Drawable adapterDynamicImageAndroidDrawableIcBloodStationString = null;
        int itemRecommendViewVISIBLEViewGONE = 0;
        String itemServiceTimeOfweek = null;
        String itemIntancance = null;
        String itemStationAreaName = null;
        int mboundView9IsEmptyViewVISIBLEViewGONE = 0;
        boolean itemBloodStationPointFacilitieModelsIsEmpty = false;
        boolean itemRecommend = false;
        int itemBloodStationPointFacilitieModelsBloodStationPointFacilitieModelsCountViewGONE = 0;
        boolean itemBloodStationPointFacilitieModelsBloodStationPointFacilitieModelsCount = false;

        synchronized (this) {
            // Copying and clearing the bits under the lock means a change arriving while views are
            // being bound sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BloodPointDetailModel item = mItem;
        int index = mIndex;
        // 0xd = item (0x1) | property 59 (0x4) | invalidate (0x8), which covers everything that
        // can change a value read below. Example: after only setIndex the flags are 0x2, so this
        // block and the updates guarded by 0x9 and 0xd are all skipped, and only the root tag is
        // rewritten.
        if ((dirtyFlags & 0xdL) != 0) {


            // 0x9 covers item replacement and invalidateAll but not 0x4. A property-59 change
            // alone (flags 0x4) skips every read here and reaches only the intancance update.
            if ((dirtyFlags & 0x9L) != 0) {

                // With a null item every value keeps its default: null strings, a null facility
                // list and recommend false, which hides idImageSort.
                if (item != null) {
                    // read item.pointName
                    itemPointName = item.getPointName();
                    // read item.firstPhotoUrl
                    itemFirstPhotoUrl = item.getFirstPhotoUrl();
                    // read item.typeName
                    itemTypeName = item.getTypeName();
                    // read item.bloodStationPointFacilitieModels
                    itemBloodStationPointFacilitieModels = item.getBloodStationPointFacilitieModels();
                    // read item.recommend
                    itemRecommend = item.isRecommend();
                    // read item.serviceTimeOfweek
                    itemServiceTimeOfweek = item.getServiceTimeOfweek();
                    // read item.stationAreaName
                    itemStationAreaName = item.getStationAreaName();
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (itemRecommend) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // read ObjectUtils.notEmpty(item.bloodStationPointFacilitieModels)
                itemBloodStationPointFacilitieModelsBloodStationPointFacilitieModelsCount = ObjectUtils.notEmpty(itemBloodStationPointFacilitieModels);
                // read ObjectUtils.isEmpty(item.bloodStationPointFacilitieModels)
                itemBloodStationPointFacilitieModelsIsEmpty = ObjectUtils.isEmpty(itemBloodStationPointFacilitieModels);
                // read item.recommend ? View.VISIBLE : View.GONE
                itemRecommendViewVISIBLEViewGONE = itemRecommend ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x9L) != 0) {
                    if (itemBloodStationPointFacilitieModelsBloodStationPointFacilitieModelsCount) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (itemBloodStationPointFacilitieModelsIsEmpty) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // read ObjectUtils.notEmpty(item.bloodStationPointFacilitieModels) ? View.VISIBLE : View.GONE
                itemBloodStationPointFacilitieModelsBloodStationPointFacilitieModelsCountViewGONE = itemBloodStationPointFacilitieModelsBloodStationPointFacilitieModelsCount ? View.VISIBLE : View.GONE;
                // read ObjectUtils.isEmpty(item.bloodStationPointFacilitieModels) ? View.VISIBLE : View.GONE
                mboundView9IsEmptyViewVISIBLEViewGONE = itemBloodStationPointFacilitieModelsIsEmpty ? View.VISIBLE : View.GONE;

                // read @drawable/ic_blood_station
                adapterDynamicImageAndroidDrawableIcBloodStationString = getDrawableFromResource(adapterDynamicImage, R.drawable.ic_blood_station);
            }
            // Entered whenever the outer 0xd check passed, so intancance is reread on item
            // replacement, invalidateAll and property 59 changes.
            if ((dirtyFlags & 0xdL) != 0) {


                if (item != null) {
                    // read item.intancance
                    itemIntancance = item.getIntancance();
                }
            }
        }
        // The item's main fields are refreshed together here, and only for bits 0x1 or 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            // Loads firstPhotoUrl center-cropped and passes the ic_blood_station drawable fetched
            // in the read block; the remaining options are null.
            ImageBindAdapter.bindImageViewAll(this.adapterDynamicImage, itemFirstPhotoUrl, adapterDynamicImageAndroidDrawableIcBloodStationString, ImageBindAdapter.TransformationEnum.CROP_CENTER, null, null, null);
            TextViewBindingAdapter.setText(this.bloodPointNameText, itemPointName);
            TextViewBindingAdapter.setText(this.bloodPointPointAddressText, itemTypeName);
            TextViewBindingAdapter.setText(this.bloodPointServiceTimeOfweekText, itemServiceTimeOfweek);
            TextViewBindingAdapter.setText(this.bloodPointStationAreaNameText, itemStationAreaName);
            // The grid's visibility follows ObjectUtils.notEmpty and mboundView9's follows
            // ObjectUtils.isEmpty, both computed from the same facility list.
            this.bloodStationPointFacilitieModels.setVisibility(itemBloodStationPointFacilitieModelsBloodStationPointFacilitieModelsCountViewGONE);
            // Each facility in the list is rendered in the grid with the adapter_facility_item
            // layout.
            BindAdapter.bindGridViewItemLayout(this.bloodStationPointFacilitieModels, itemBloodStationPointFacilitieModels, R.layout.adapter_facility_item, null, null, null, null);
            this.idImageSort.setVisibility(itemRecommendViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(mboundView9IsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.bloodPointIntancanceText, itemIntancance);
        }
        // 0xa = index (0x2) | invalidate (0x8). The root's tag, cleared in the constructor, is
        // reused to hold the row index.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView0.setTag(index);
        }
    }

    public static AdapterAppointmentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterAppointmentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AdapterAppointmentListBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_appointment_list, root, attachToRoot, bindingComponent);
    }

    public static AdapterAppointmentListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterAppointmentListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through the tag check in bind.
        return bind(inflater.inflate(R.layout.adapter_appointment_list, null, false), bindingComponent);
    }

    public static AdapterAppointmentListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterAppointmentListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the adapter_appointment_list binding tag; any other tag, including
        // null, throws RuntimeException.
        if (!"layout/adapter_appointment_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterAppointmentListBinding(bindingComponent, view);
    }
}
