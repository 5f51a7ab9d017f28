/*
 * Binds one image path and its position to a frame with two image views. The first view shows the
 * picture at that path and carries the position as its tag; the second carries the path itself as
 * its tag. setItem and setIndex store a value, set its bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock and touches only the
 * views tied to the bits that were set. The static inflate and bind methods end in the
 * constructor, which maps the three views and queues a first full pass.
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
 * One chosen image of a post: the thumbnail (its tag the index, for toImageShow) and a delete
 * mark (its tag the path, for deleteImage). Both clicks go to the activity by android:onClick.
 */
public class AdapterThumbnailBinding extends ViewDataBinding {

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
    private final android.support.percent.PercentFrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // variables
    @Nullable
    private java.lang.String mItem;
    private int mIndex;
    /**
     * Pending work bits: 0x1 item, 0x2 index, 0x4 full refresh. Starting at -1L sets every bit, so
     * hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public AdapterThumbnailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero watched observable fields, so onFieldChange below never has a slot to handle.
        super(bindingComponent, root, 0);
        // Collects the three views of the layout in index order: 0 the frame, 1 the thumbnail, 2
        // the delete mark.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.percent.PercentFrameLayout) bindings[0];
        // Clears the tag the layout put on each view after mapping, so the tags written in
        // executeBindings are the only ones left on them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only the full-refresh bit is set, yet both masks in executeBindings (0x5 and 0x6)
        // contain 0x4, so both branches run.
        synchronized(this) {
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

    /**
     * Routes by numeric variable id: 70 goes to setItem and 56 to setIndex. Any other id returns
     * false so the caller knows the layout has no such variable. A null for id 56 fails when it is
     * unboxed to int.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (70 == variableId) {
            setItem((java.lang.String) variable);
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
     * Setting the same path again still marks bit 0x1 and rebinds; no equality check is made.
     */
    public void setItem(@Nullable java.lang.String Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getItem() {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a setter called during the pass sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String item = mItem;
        int index = mIndex;

        // 0x5 means item or full refresh. Example: after only setItem the flags are 0x1; 0x1 & 0x5
        // = 0x1, so the image and the delete tag are bound, while 0x1 & 0x6 = 0 leaves the index
        // tag as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            // local path of the image
            cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.bindImageViewByPath(this.mboundView1, item, R.mipmap.imageselector_photo);
            // The delete mark keeps the path as its tag; a null path leaves it with a null tag.
            this.mboundView2.setTag(item);
        }
        // 0x6 means index or full refresh; the index is boxed to an Integer tag on the thumbnail.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setTag(index);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): index
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static AdapterThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterThumbnailBinding>inflate(inflater, R.layout.adapter_thumbnail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag is checked before
        // the binding is built.
        return bind(inflater.inflate(R.layout.adapter_thumbnail, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterThumbnailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterThumbnailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. Any other view is refused with a
        // RuntimeException, including a root already bound, because the constructor cleared its
        // tag.
        if (!"layout/adapter_thumbnail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterThumbnailBinding(bindingComponent, view);
    }
}
