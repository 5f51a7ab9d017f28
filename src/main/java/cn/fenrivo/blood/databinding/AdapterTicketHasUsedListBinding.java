/*
 * Shows one used ticket as a row with a rounded picture, the product name, and the last valid day
 * formatted through a string resource. setItem registers the ticket in watched slot 0, so when the
 * ticket reports a whole-object change it comes back through onFieldChange and onChangeItem as
 * dirty bit 0x1. executeBindings takes and clears the dirty bits under the lock. It reads the
 * three ticket values only when the item or full-refresh bit is set and pushes them to the image
 * and the two text views. The static inflate and bind methods check the layout and end in the
 * constructor, which queues the first full pass.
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
 * One used ticket: picture, name and last day.
 */
public class AdapterTicketHasUsedListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private cn.fenrivo.blood.model.TicketModel mItem;
    private int mIndex;
    /**
     * Bits: 0x1 item, 0x2 index, 0x4 full refresh; all bits are set at start, so a first pass is
     * pending.
     */
    private long mDirtyFlags = -1L;

    public AdapterTicketHasUsedListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One watched observable slot, slot 0, which setItem fills with the ticket.
        super(bindingComponent, root, 1);
        // Maps four views by index: the row, the picture, the name text and the date text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set, and the 0x5 mask in executeBindings includes
                // it.
                mDirtyFlags = 0x4L;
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
        // Id 70 sets the ticket and 56 the index; any other id returns false.
        boolean variableSet = true;
        if (70 == variableId) {
            setItem((cn.fenrivo.blood.model.TicketModel) variable);
        }
        else if (56 == variableId) {
            setIndex((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cn.fenrivo.blood.model.TicketModel Item) {
        // Moves the slot 0 listener from the previous ticket to this one; a null ticket leaves the
        // slot empty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.model.TicketModel getItem() {
        return mItem;
    }
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }
    public int getIndex() {
        return mIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot, so a report from any other slot returns false and triggers no
        // pass.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((cn.fenrivo.blood.model.TicketModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(cn.fenrivo.blood.model.TicketModel Item, int fieldId) {
        // Only a change of the whole ticket (BR._all) marks 0x1 and returns true, which makes the
        // library schedule a pass. A report for a single named property returns false, and the row
        // keeps its old values.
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
        // These stay null when the ticket is null, so the image and text adapters receive null.
        java.lang.String itemProductImg = null;
        java.lang.String itemProductName = null;
        java.lang.String itemUseEndTimeStr = null;
        cn.fenrivo.blood.model.TicketModel item = mItem;

        // 0x5 means item or full refresh. Example: a ticket reporting BR._all leaves flags at 0x1;
        // 0x1 & 0x5 = 0x1, so all three values are read again.
        if ((dirtyFlags & 0x5L) != 0) {
            // The three values are read only from a non-null ticket. The end date is then passed
            // through core_bind_ticket_valid_until even when it is null, so the date line always
            // gets the formatted resource text.
            if (item != null) {
                // read item.productImg
                itemProductImg = item.getProductImg();
                // read item.productName
                itemProductName = item.getProductName();
                // read item.useEndTimeStr
                itemUseEndTimeStr = item.getUseEndTimeStr();
            }
            // read @string/core_bind_ticket_valid_until
            itemUseEndTimeStr = this.mboundView3.getResources().getString(R.string.core_bind_ticket_valid_until, itemUseEndTimeStr);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Loads the picture address through ImageBindAdapter.bindImageViewAll with the
            // def_photo drawable and the CROP_ROUNDED transformation; the last three arguments are
            // passed as null.
            cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.bindImageViewAll(this.mboundView1, itemProductImg, getDrawableFromResource(this.mboundView1, R.drawable.def_photo), cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.TransformationEnum.CROP_ROUNDED, (java.lang.String) null, (java.lang.Integer) null, (android.view.animation.AlphaAnimation) null);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals what
            // it already shows.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemProductName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemUseEndTimeStr);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): index
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static AdapterTicketHasUsedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTicketHasUsedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterTicketHasUsedListBinding>inflate(inflater, R.layout.adapter_ticket_has_used_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterTicketHasUsedListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTicketHasUsedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the view is built first and then checked in bind against this layout's
        // root tag.
        return bind(inflater.inflate(R.layout.adapter_ticket_has_used_list, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterTicketHasUsedListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTicketHasUsedListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or a root this class already bound (its tag was cleared),
        // fails here with a RuntimeException.
        if (!"layout/adapter_ticket_has_used_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterTicketHasUsedListBinding(bindingComponent, view);
    }
}
