/*
 * Binds one ImageView in the include_image_top_link layout to a nullable photo URL string. Setting
 * the URL, through setPhotoUrl or through setVariable with id 84, sets a dirty bit and asks for a
 * rebind. executeBindings later takes and clears the bits under the lock and passes the URL to
 * ImageBindAdapter.bindImageViewAll with every other option null. The static inflate and bind
 * methods create the binding, and bind checks the root view's tag before it constructs one.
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
import android.widget.ImageView;

import cn.fenrivo.blood.viewmodel.base.ImageBindAdapter;

public class ImageTopBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView includeTopImage;
    @Nullable
    private String mPhotoUrl;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2, so the
     * first executeBindings pushes the URL even if it was never set.
     */
    private long mDirtyFlags = -1L;

    public ImageTopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.includeTopImage = (ImageView) bindings[0];
        this.includeTopImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending photoUrl bit is dropped; 0x2 alone still
            // passes the 0x3 test in executeBindings, so the URL is rebound anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 84 is accepted, and any other id returns false so the caller can tell the value
        // was ignored; a non-String value for id 84 fails at the cast with ClassCastException.
        if (84 == variableId) {
            setPhotoUrl((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPhotoUrl(@Nullable String photoUrl) {
        // Only the dirty bit is guarded by the lock; executeBindings reads the field after it has
        // taken its snapshot of the bits.
        this.mPhotoUrl = photoUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Nullable
    public String getPhotoUrl() {
        return mPhotoUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered for this layout, so every change callback reports
        // false and causes no rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one synchronized step means a setter that runs at the same time
        // sets its bit after the clear and triggers another pass instead of losing the change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String photoUrl = mPhotoUrl;
        // Runs when the URL was set (0x1) or after invalidateAll (0x2); a null URL is still passed
        // to the adapter.
        if ((dirtyFlags & 0x3L) != 0) {

                ImageBindAdapter.bindImageViewAll(this.includeTopImage, photoUrl, (android.graphics.drawable.Drawable)null, (cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.TransformationEnum)null, (java.lang.String)null, (java.lang.Integer)null, (android.view.animation.AlphaAnimation)null);
        }
    }
    @NonNull
    public static ImageTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ImageTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ImageTopBinding)DataBindingUtil.<ImageTopBinding>inflate(inflater, R.layout.include_image_top_link, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ImageTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ImageTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.include_image_top_link, null, false), bindingComponent);
    }
    @NonNull
    public static ImageTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ImageTopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; a view inflated from another layout, or one
        // with no tag, throws here instead of being cast.
        if (!"layout/include_image_top_link_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImageTopBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): photoUrl
        flag 1 (0x2L): null
    flag mapping end*/
}
