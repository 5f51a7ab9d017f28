/*
 * Binds one String, the item, into the ImageView that makes up the whole of the
 * image_show_for_viewpager layout. setItem stores the value, sets dirty bit 0x1 and requests a
 * rebind. executeBindings later takes and clears the flags and, if the item bit or the full-rebind
 * bit 0x2 is set, hands the image view, the item and the def_photo drawable to
 * ImageBindAdapter.bindImageViewAll with the remaining arguments null. The flags are read and
 * written under the instance lock, while mItem itself is read outside it.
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

/**
 * One page of an image pager: the image at the item address.
 */
public class ImageShowAdapterBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The layout has no view ids to map, so the only slot is the root image view at index 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView0;
    // variables
    @Nullable
    private java.lang.String mItem;
    private long mDirtyFlags = -1L;

    public ImageShowAdapterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; executeBindings tests 0x3, so either this bit or
                // setItem's 0x1 triggers the image load.
                mDirtyFlags = 0x2L;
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
        // Only id 70 is accepted and cast to String, so a non-String value with that id throws
        // ClassCastException; any other id returns false and changes nothing.
        if (70 == variableId) {
            setItem((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable java.lang.String Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps a pending full-rebind bit from invalidateAll, e.g. 0x2 | 0x1 = 0x3, and
            // one pass then handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setItem that runs during the image
            // bind leaves its bit set for a later pass instead of having it erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            // The item string is passed as is, including null; the def_photo drawable is fetched
            // from the image view's resources each time this branch runs.
            cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.bindImageViewAll(this.mboundView0, item, getDrawableFromResource(this.mboundView0, R.drawable.def_photo), (cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.TransformationEnum) null, (java.lang.String) null, (java.lang.Integer) null, (android.view.animation.AlphaAnimation) null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ImageShowAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageShowAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ImageShowAdapterBinding>inflate(inflater, R.layout.image_show_for_viewpager, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ImageShowAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageShowAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.image_show_for_viewpager, null, false), bindingComponent);
    }

    @NonNull
    public static ImageShowAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageShowAdapterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/image_show_for_viewpager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImageShowAdapterBinding(bindingComponent, view);
    }
}
