/*
 * Fills one appointment list row from a BloodPointDetailModel plus an index, an icon and icon
 * text. Four text views get the item's strings, two badge views are shown or hidden from the
 * item's isNear and isRecommend flags, and the root view's tag holds the index. Setters and the
 * item's observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits and updates the matching views. The item is the only observed input
 * and is registered in observer slot 0.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.model.BloodPointDetailModel;

import com.welvavik.lib.view.RoundImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BloodPointListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expression are found by id and placed at indices 8 to 16, after
        // the eight tagged views at indices 0 to 7.
        sViewsWithIds.put(R.id.adapter_dynamic_image, 8);
        sViewsWithIds.put(R.id.right_all_layout, 9);
        sViewsWithIds.put(R.id.tag_layout, 10);
        sViewsWithIds.put(R.id.right_layout, 11);
        sViewsWithIds.put(R.id.appointment_text, 12);
        sViewsWithIds.put(R.id.id_flowlayout, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.photo_text, 15);
        sViewsWithIds.put(R.id.coffee_text, 16);
    }
    @NonNull
    public final RoundImageView adapterDynamicImage;
    @NonNull
    public final TextView appointmentText;
    @NonNull
    public final TextView bloodPointIntancanceText;
    @NonNull
    public final TextView bloodPointNameText;
    @NonNull
    public final TextView bloodPointServiceTimeOfweekText;
    @NonNull
    public final TextView bloodPointStationAreaNameText;
    @NonNull
    public final TextView coffeeText;
    @NonNull
    public final TagFlowLayout idFlowlayout;
    @NonNull
    public final TextView idImageNear;
    @NonNull
    public final TextView idImageSort;
    @NonNull
    public final TextView latelyAppointmentTimeText;
    @NonNull
    public final View line;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView photoText;
    @NonNull
    public final RelativeLayout rightAllLayout;
    @NonNull
    public final RelativeLayout rightLayout;
    @NonNull
    public final LinearLayout tagLayout;
    @Nullable
    private BloodPointDetailModel mItem;
    @Nullable
    private int mIndex;
    @Nullable
    private String mIconText;
    @Nullable
    private Drawable mIcon;

    /**
     * Bits: 0x1 item replaced, 0x2 index, 0x4 icon text, 0x8 icon, 0x10 item property 61 changed,
     * 0x20 everything. Starting at -1 keeps hasPendingBindings true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    public BloodPointListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves observer slot 0, which setItem uses for the item.
        super(bindingComponent, root, 1);
        // Collects 17 views in the index order that the field assignments below rely on.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.adapterDynamicImage = (RoundImageView) bindings[8];
        this.appointmentText = (TextView) bindings[12];
        this.bloodPointIntancanceText = (TextView) bindings[6];
        // Tagged views have the layout's binding tag cleared once they are captured.
        this.bloodPointIntancanceText.setTag(null);
        this.bloodPointNameText = (TextView) bindings[4];
        this.bloodPointNameText.setTag(null);
        this.bloodPointServiceTimeOfweekText = (TextView) bindings[7];
        this.bloodPointServiceTimeOfweekText.setTag(null);
        this.bloodPointStationAreaNameText = (TextView) bindings[5];
        this.bloodPointStationAreaNameText.setTag(null);
        this.coffeeText = (TextView) bindings[16];
        this.idFlowlayout = (TagFlowLayout) bindings[13];
        this.idImageNear = (TextView) bindings[3];
        this.idImageNear.setTag(null);
        this.idImageSort = (TextView) bindings[2];
        this.idImageSort.setTag(null);
        this.latelyAppointmentTimeText = (TextView) bindings[1];
        this.latelyAppointmentTimeText.setTag(null);
        this.line = (View) bindings[14];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Index 0 is the layout root. Its plain tag is cleared here and later holds the row index,
        // so it no longer carries the layout tag.
        this.mboundView0.setTag(null);
        this.photoText = (TextView) bindings[15];
        this.rightAllLayout = (RelativeLayout) bindings[9];
        this.rightLayout = (RelativeLayout) bindings[11];
        this.tagLayout = (LinearLayout) bindings[10];
        // Marks the root so this binding can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 32 is bit 0x20, which every mask tested in executeBindings includes, so the next
                // pass rewrites every bound view. It replaces any pending bits rather than adding
                // to them.
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each variable id is matched to its setter. An unlisted id returns false, so the caller
        // knows the value was not applied.
        if (70 == variableId) {
            setItem((BloodPointDetailModel) variable);
        }
        else if (56 == variableId) {
            setIndex((Integer) variable);
        }
        else if (51 == variableId) {
            setIconText((String) variable);
        }
        else if (50 == variableId) {
            setIcon((Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable BloodPointDetailModel Item) {
        // Moves the slot-0 observer to the new item, so its later property changes reach
        // onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public BloodPointDetailModel getItem() {
        return mItem;
    }
    public void setIndex(int Index) {
        // Only bit 0x2 is set, so when no other bits are pending the next pass updates just the
        // root tag.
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
    public void setIconText(@Nullable String IconText) {
        // Icon text and icon have separate bits, 0x4 and 0x8, so changing one leaves the other
        // untouched on the shared text view.
        this.mIconText = IconText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Nullable
    public String getIconText() {
        return mIconText;
    }
    public void setIcon(@Nullable Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Nullable
    public Drawable getIcon() {
        return mIcon;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((BloodPointDetailModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(BloodPointDetailModel Item, int fieldId) {
        // A whole-item change counts as replacing the item and re-reads every item field.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other property change of the item needs no view update and triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a setter that runs during this
            // pass sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so every view in this pass sees the same values.
        cn.fenrivo.blood.model.BloodPointDetailModel item = mItem;
        int itemIsNearViewVISIBLEViewGONE = 0;
        java.lang.String itemPointName = null;
        int index = mIndex;
        int itemIsRecommendViewVISIBLEViewGONE = 0;
        java.lang.String iconText = mIconText;
        java.lang.String itemIntancance = null;
        android.graphics.drawable.Drawable icon = mIcon;
        boolean itemIsRecommend = false;
        boolean itemIsNear = false;
        java.lang.String itemServiceTimeOfweek = null;
        java.lang.String itemStationAreaName = null;

        // 0x31 covers a new item, property 61 or a full rebind. The nested 0x21 test narrows this
        // to a new item or a full rebind, where every other item field is read.
        if ((dirtyFlags & 0x31L) != 0) {

            if ((dirtyFlags & 0x21L) != 0) {

                // With a null item the strings stay null and both flags stay false, so the texts
                // are emptied and both badge views become GONE.
                if (item != null) {
                    // read item.pointName
                    itemPointName = item.getPointName();
                    // read item.isRecommend
                    itemIsRecommend = item.isRecommend();
                    // read item.isNear
                    itemIsNear = item.isNear();
                    // read item.serviceTimeOfweek
                    itemServiceTimeOfweek = item.getServiceTimeOfweek();
                    // read item.stationAreaName
                    itemStationAreaName = item.getStationAreaName();
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if(itemIsRecommend) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if(itemIsNear) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read item.isRecommend ? View.VISIBLE : View.GONE
                itemIsRecommendViewVISIBLEViewGONE = ((itemIsRecommend) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.isNear ? View.VISIBLE : View.GONE
                itemIsNearViewVISIBLEViewGONE = ((itemIsNear) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // getIntancance is read under the wider 0x31 mask. For example, flags of 0x10
                // after a property 61 change skip the nested block and re-read only this value, so
                // only bloodPointIntancanceText is updated.
                if (item != null) {
                    // read item.intancance
                    itemIntancance = item.getIntancance();
                }
        }
        // Uses the same 0x31 mask as the read above, so the text is set exactly when its value was
        // refreshed.
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bloodPointIntancanceText, itemIntancance);
        }
        // These five updates share the 0x21 mask because all their values come from the nested
        // block above.
        if ((dirtyFlags & 0x21L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bloodPointNameText, itemPointName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bloodPointServiceTimeOfweekText, itemServiceTimeOfweek);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bloodPointStationAreaNameText, itemStationAreaName);
            // For example, an item with isNear true and isRecommend false shows idImageNear as
            // VISIBLE and hides idImageSort with GONE, which also removes its space from the
            // layout.
            this.idImageNear.setVisibility(itemIsNearViewVISIBLEViewGONE);
            this.idImageSort.setVisibility(itemIsRecommendViewVISIBLEViewGONE);
        }
        // Icon and icon text both target latelyAppointmentTimeText but are applied under their own
        // masks, so setting one does not reset the other.
        if ((dirtyFlags & 0x28L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.latelyAppointmentTimeText, icon);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.latelyAppointmentTimeText, iconText);
        }
        // The index is boxed and stored as the root's plain view tag, replacing the null set in
        // the constructor.
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView0.setTag(Integer.valueOf(index));
        }
    }
    @NonNull
    public static BloodPointListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BloodPointListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the adapter_appointment_list row through DataBindingUtil, optionally attaching
        // it to the parent.
        return (BloodPointListItemBinding)DataBindingUtil.<BloodPointListItemBinding>inflate(inflater, R.layout.adapter_appointment_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BloodPointListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BloodPointListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the row without a parent, then checks and binds its root through bind.
        return bind(inflater.inflate(R.layout.adapter_appointment_list, null, false), bindingComponent);
    }
    @NonNull
    public static BloodPointListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BloodPointListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's generated root tag throws RuntimeException. A
        // root already bound here also fails, because the constructor cleared its tag and
        // executeBindings puts the index there.
        if (!"layout/adapter_appointment_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BloodPointListItemBinding(bindingComponent, view);
    }
}
