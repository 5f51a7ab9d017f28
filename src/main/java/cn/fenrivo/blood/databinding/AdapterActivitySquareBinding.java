/*
 * Binds one cell of the adapter_activity_square layout: the root LinearLayout gets the cell's
 * index as its tag, and an ImageView is loaded from the item's image string. setItem and setIndex
 * store their values, set a dirty bit each and ask for a rebind. executeBindings copies and clears
 * the bits under the lock and updates only what each set bit covers. There are no includes, no
 * id-only views and no observed fields, so only the two setters or invalidateAll start any work.
 */
package cn.fenrivo.blood.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

public class AdapterActivitySquareBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With both null, mapBindings finds only the two expression-bound views, at indexes 0 and
        // 1.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    // variables
    private int mIndex;
    private cn.fenrivo.blood.model.ImageLinkModel mItem;
    // dirty flag
    private long mDirtyFlags = -1L;

    public AdapterActivitySquareBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so onFieldChange never has a change to report.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks used by executeBindings (0x5 and 0x6), so a full pass
                // sets both the tag and the image.
                mDirtyFlags = 0x4L;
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
        // Matches against BR constants and returns false for any other id.
        if (cn.fenrivo.blood.BR.item == variableId) {
            setItem((cn.fenrivo.blood.model.ImageLinkModel) variable);
        }
        else if (cn.fenrivo.blood.BR.index == variableId) {
            // The value is unboxed, so passing null for index throws NullPointerException.
            setIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(cn.fenrivo.blood.model.ImageLinkModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 falls only in mask 0x5, so a new item reloads the image but leaves the tag
            // alone.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public cn.fenrivo.blood.model.ImageLinkModel getItem() {
        return mItem;
    }
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0x6, so an index change retags the row without reloading
            // the image.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public int getIndex() {
        return mIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps bits set by setters during this pass for the next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        cn.fenrivo.blood.model.ImageLinkModel item = mItem;
        // item.image
        java.lang.String itemImage = null;
        // index
        int index = mIndex;

        // Mask 0x5 means the item changed (0x1) or everything was invalidated (0x4); an index
        // change alone skips reading the image.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, itemImage stays null and the image view is still bound with
                // that null.
                if (item != null) {
                    // read item.image
                    itemImage = item.getImage();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: setIndex(3) sets 0x2, mask 0x6 matches, and the row's tag becomes Integer
            // 3.
            this.mboundView0.setTag(Integer.valueOf(index));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null default drawable is passed; what the view shows for a null image string is
            // decided inside bindImageViewwithdef.
            cn.fenrivo.blood.viewmodel.base.BindAdapter.bindImageViewwithdef(this.mboundView1, itemImage, (Drawable) null);
        }
    }
    public static AdapterActivitySquareBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterActivitySquareBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (AdapterActivitySquareBinding)android.databinding.DataBindingUtil.<AdapterActivitySquareBinding>inflate(inflater, cn.fenrivo.blood.R.layout.adapter_activity_square, root, attachToRoot, bindingComponent);
    }
    public static AdapterActivitySquareBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterActivitySquareBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.adapter_activity_square, null, false), bindingComponent);
    }
    public static AdapterActivitySquareBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterActivitySquareBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout is rejected here with a RuntimeException before the
        // constructor casts anything.
        if (!"layout/adapter_activity_square_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterActivitySquareBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): index
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
