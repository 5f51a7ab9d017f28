/*
 * Binds one image picker cell that carries no data variables. It only maps the root frame and the
 * two images, so an adapter can reach photoImage and photoCheck as fields. Each pass does nothing
 * but clear the dirty flags, so the binding serves view lookup and the layout tag check in bind.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Binding for data_imageselector_item_image, one cell of the local image picker: the picture and
 * its check mark. It binds no variables.
 */
public class ShowLocalImageAdapterItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both images are mapped by id to slots 1 and 2. Slot 0 is the root, found by its layout
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo_image, 1);
        sViewsWithIds.put(R.id.photo_check, 2);
    }
    // views
    @NonNull
    public final ImageView photoImage;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final ImageView photoCheck;

    /**
     * All bits are set at start; the constructor's invalidateAll then narrows them to the single
     * 0x1 bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ShowLocalImageAdapterItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed slots are reserved, matching the onFieldChange that always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.photoImage = (ImageView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root's tag is cleared; the two images were found by id, not by a binding tag.
        this.photoCheck = (ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, since invalidateAll
            // leaves bit 0x1 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind. Clearing the flags is the whole pass, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ShowLocalImageAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShowLocalImageAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ShowLocalImageAdapterItemBinding>inflate(inflater, R.layout.data_imageselector_item_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShowLocalImageAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShowLocalImageAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root is not attached and has no container layout
        // params.
        return bind(inflater.inflate(R.layout.data_imageselector_item_image, null, false), bindingComponent);
    }
    @NonNull
    public static ShowLocalImageAdapterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShowLocalImageAdapterItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root tag, so a cell from another layout
        // cannot be bound here.
        if (!"layout/data_imageselector_item_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShowLocalImageAdapterItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
