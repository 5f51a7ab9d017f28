/*
 * Binds one row, a single TextView, to a dictionary model and a position: the view shows the
 * model's DictName and carries the position as its tag. Each setter stores its value, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock and updates only the views whose bits are set. invalidateAll sets the bit 0x4, which
 * both checks include, so the first pass after construction writes both the text and the tag.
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
 * One service time of the volunteer form. Its tag is the index that itemTimeSelect reads; the
 * activity toggles its selected state.
 */
public class AdapterVolunteerServiceTimeItemBinding extends ViewDataBinding {

    /**
     * Both tables are null, so mapBindings finds views only through their binding tags.
     */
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
    private final android.widget.TextView mboundView0;
    // variables
    @Nullable
    private cn.fenrivo.blood.model.BloodDictionaryModel mItem;
    /**
     * Stays 0 until setIndex is called, so a row bound without an index is tagged with 0.
     */
    private int mIndex;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public AdapterVolunteerServiceTimeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects the one tagged view into an array of length 1, and slot 0 is the
        // root TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clearing the tag removes the layout marker that bind checks for; executeBindings later
        // stores the index in this same tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything stale, so the first pass shows the current item and index even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough because both masks in
                // executeBindings include it, for example 0x4 & 0x6 = 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due; the lock keeps this read in step with the setters
            // and with executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes an id to the typed setter and returns false for any other id so the caller can tell
     * it was ignored; for id 56 the value is unboxed to int, so null or a non-Integer throws.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (70 == variableId) {
            setItem((cn.fenrivo.blood.model.BloodDictionaryModel) variable);
        }
        else if (56 == variableId) {
            setIndex((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cn.fenrivo.blood.model.BloodDictionaryModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 reaches only the text mask 0x5, so a new item rewrites the text without
            // touching the tag.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.model.BloodDictionaryModel getItem() {
        return mItem;
    }
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            // Bit 0x2 reaches only the tag mask 0x6: 0x2 & 0x5 = 0, so changing the index leaves
            // the text alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }
    public int getIndex() {
        return mIndex;
    }

    /**
     * The super call reserves no observer slots, so no field notifications arrive here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step; a setter that runs during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDictName = null;
        cn.fenrivo.blood.model.BloodDictionaryModel item = mItem;
        int index = mIndex;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null item leaves itemDictName null, so the text is cleared rather than the old
            // name being kept.
            if (item != null) {
                // read item.DictName
                itemDictName = item.DictName;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The int is boxed to Integer, so code reading this tag gets an Integer.
            this.mboundView0.setTag(index);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemDictName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): index
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static AdapterVolunteerServiceTimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterVolunteerServiceTimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and constructs this binding, attaching to root only
        // when attachToRoot is true.
        return DataBindingUtil.<AdapterVolunteerServiceTimeItemBinding>inflate(inflater, R.layout.adapter_volunteer_service_time_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterVolunteerServiceTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterVolunteerServiceTimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the inflater ignores the root's layout parameters and the view is bound
        // detached.
        return bind(inflater.inflate(R.layout.adapter_volunteer_service_time_item, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterVolunteerServiceTimeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterVolunteerServiceTimeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout fails this check, and so does a view already bound here,
        // because its tag now holds the index.
        if (!"layout/adapter_volunteer_service_time_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterVolunteerServiceTimeItemBinding(bindingComponent, view);
    }
}
