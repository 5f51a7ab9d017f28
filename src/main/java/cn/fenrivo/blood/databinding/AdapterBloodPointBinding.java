/*
 * Binds a query-point row from two inputs: a BloodQueryPointModel whose pointName fills the letter
 * text, and an integer index that hides a marker view when it is 0. Each setter sets its own dirty
 * bit (item 0x1, index 0x2) and asks for a rebind, and invalidateAll sets 0x4. executeBindings
 * then updates only what the taken bits require, so a change to the index alone leaves the text
 * alone. The item is also stored as the root layout's tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.BloodQueryPointModel;

public class AdapterBloodPointBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView letter;
    @NonNull
    private final LinearLayout mBaseLayout;
    @NonNull
    private final View mFirstMarkerView;
    @Nullable
    private BloodQueryPointModel mItem;
    @Nullable
    private int mIndex;
    private long mDirtyFlags = -1L;

    public AdapterBloodPointBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots, all found through binding tags: the root layout at 0, the marker view at 1
        // and the letter text at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.letter = (TextView) bindings[2];
        this.letter.setTag(null);
        this.mBaseLayout = (LinearLayout) bindings[0];
        this.mBaseLayout.setTag(null);
        this.mFirstMarkerView = (View) bindings[1];
        this.mFirstMarkerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; both masks in executeBindings, 0x5 and 0x6, include
                // it, so it refreshes the text, the tag and the marker together.
                mDirtyFlags = 4L;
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
        if (70 == variableId) {
            setItem((BloodQueryPointModel) variable);
        }
        else if (56 == variableId) {
            setIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable BloodQueryPointModel Item) {
        // The item is not registered for change notices and onFieldChange has no cases, so edits
        // inside the same item object show only after another setter call or invalidateAll.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public BloodQueryPointModel getItem() {
        return mItem;
    }

    /**
     * Sets bit 0x2, which executeBindings checks along with 0x4 to decide whether the marker's
     * visibility must be recomputed.
     */
    public void setIndex(int Index) {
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        boolean indexInt0 = false;
        cn.fenrivo.blood.model.BloodQueryPointModel Item = mItem;
        java.lang.String itemPointName = null;
        int indexInt0ViewGONEViewVISIBLE = 0;
        int index = mIndex;

        // 0x6 means the index changed or a full rebind was asked. For example, index 0 gives GONE
        // for the marker and index 3 gives VISIBLE, so only the row with index 0 hides it.
        if ((dirtyFlags & 0x6L) != 0) {
            // read index == 0
            indexInt0 = (index) == (0);
            if((dirtyFlags & 0x6L) != 0) {
                if(indexInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read index == 0 ? View.GONE : View.VISIBLE
                indexInt0ViewGONEViewVISIBLE = ((indexInt0) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x5 means the item changed or a full rebind was asked; a null item leaves pointName
        // null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (Item != null) {
                    // read item.pointName
                    itemPointName = Item.pointName;
                }
        }
        // The text and the root tag are written in the same step, so the tag always holds the item
        // whose pointName is shown.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.letter, itemPointName);
            // read item
            this.mBaseLayout.setTag(Item);
        }
        // Skipped when only the item bit is set, so a new item keeps the marker visibility
        // computed from the last index.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mFirstMarkerView.setVisibility(indexInt0ViewGONEViewVISIBLE);
        }
    }
    @NonNull
    public static AdapterBloodPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterBloodPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterBloodPointBinding)DataBindingUtil.<AdapterBloodPointBinding>inflate(inflater, R.layout.adapter_blood_point, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterBloodPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterBloodPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked before
        // wrapping.
        return bind(inflater.inflate(R.layout.adapter_blood_point, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterBloodPointBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterBloodPointBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag differs from layout/adapter_blood_point_0 is rejected with a
        // RuntimeException that names the tag found.
        if (!"layout/adapter_blood_point_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterBloodPointBinding(bindingComponent, view);
    }
}
