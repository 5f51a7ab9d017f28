/*
 * Binds one entry of the volunteer grid: the item's iconId drawable and iconText string are copied
 * into the ImageView and the TextView, and the index becomes the root LinearLayout's tag. The item
 * is read through its fields directly and is never registered as observable, so only setItem
 * refreshes the icon and text. Setters set dirty bits and request a rebind. executeBindings takes
 * and clears the bits, rewrites the icon and text for the item or initial bit, and rewrites the
 * tag for the index or initial bit.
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
 * One entry of the volunteer grid: icon and text. Its tag is the index that gridViewItemClick
 * reads (android:onClick).
 */
public class AdapterGridviewVolunteerItemBinding extends ViewDataBinding {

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
    // variables
    @Nullable
    private cn.fenrivo.blood.model.IconModel mItem;
    private int mIndex;
    private long mDirtyFlags = -1L;

    public AdapterGridviewVolunteerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields: setItem registers no listener, so changes made inside an
        // IconModel after it is set are not picked up.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared here and later filled with the index by executeBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both the 0x5 and 0x6 masks, so the first pass sets the icon, the text
                // and the tag.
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
        boolean variableSet = true;
        // The id 70 takes an IconModel and 56 takes an int; a wrong type throws on the cast, a
        // null index throws on unboxing, and any other id returns false.
        if (70 == variableId) {
            setItem((cn.fenrivo.blood.model.IconModel) variable);
        }
        else if (56 == variableId) {
            setIndex((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference and sets 0x1, so reassigning fields of the same IconModel object
     * shows nothing until setItem or invalidateAll is called again.
     */
    public void setItem(@Nullable cn.fenrivo.blood.model.IconModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.model.IconModel getItem() {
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
        // No registered fields exist, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and the clear happen under one lock, so bits set by a concurrent setter
            // carry over to the next pass.
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable itemIconId = null;
        java.lang.String itemIconText = null;
        cn.fenrivo.blood.model.IconModel item = mItem;
        int index = mIndex;

        // Example: setIndex alone gives 0x2; 0x2 & 0x5 is 0, so the icon and text are skipped,
        // while 0x2 & 0x6 is 0x2, so the root tag is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item leaves both values null, and null is then written to the image and the
            // text.
            if (item != null) {
                // read item.iconId
                itemIconId = item.iconId;
                // read item.iconText
                itemIconText = item.iconText;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The index is boxed, so the root's tag holds an Integer.
            this.mboundView0.setTag(index);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, itemIconId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemIconText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): index
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static AdapterGridviewVolunteerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterGridviewVolunteerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterGridviewVolunteerItemBinding>inflate(inflater, R.layout.adapter_gridview_volunteer_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterGridviewVolunteerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterGridviewVolunteerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then passes the view through bind's tag check.
        return bind(inflater.inflate(R.layout.adapter_gridview_volunteer_item, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterGridviewVolunteerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterGridviewVolunteerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker string is accepted; any other tag, null
        // included, throws RuntimeException.
        if (!"layout/adapter_gridview_volunteer_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterGridviewVolunteerItemBinding(bindingComponent, view);
    }
}
