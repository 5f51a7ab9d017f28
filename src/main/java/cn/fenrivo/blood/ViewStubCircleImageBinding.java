/*
 * Binds a raw List to a MultiImageView that makes up the whole layout, by passing the list to the
 * view's setUrlList. setUrlList or setVariable stores the list, sets a dirty bit and requests a
 * rebind; executeBindings then hands the stored list to the view. Nothing is observed, so the view
 * refreshes only when the list reference is set again or everything is invalidated.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.fenrivo.blood.view.MultiImageView;

public class ViewStubCircleImageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private java.util.List mUrlList;
    @NonNull
    public final MultiImageView idViewstubImages;
    /**
     * Bit 0x1 marks a new list and bit 0x2 a full refresh. The all-ones start value is set to 0x2
     * by the invalidateAll call in the constructor.
     */
    private long mDirtyFlags = -1L;
    
    public ViewStubCircleImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Uses a single slot: the MultiImageView is both the root and bindings[0].
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.idViewstubImages = (MultiImageView) bindings[0];
        this.idViewstubImages.setTag(null);
        setRootTag(root);
        // The first pass runs even with no list set, so the view's setUrlList receives null at
        // that point.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 108, the one setUrlList announces, is the only id accepted. A value that is not a
        // List throws ClassCastException.
        if (108 == variableId) {
            setUrlList((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The list is never registered as an observable, so adding or removing elements in place
        // does not reach the view.
        return false;
    }

    public void setUrlList(@Nullable java.util.List UrlList) {
        this.mUrlList = UrlList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Nullable
    public java.util.List getUrlList() {
        return mUrlList;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags under the lock means a setUrlList call that races
            // with this pass leaves its bit set for the next pass.
            mDirtyFlags = 0;
        }
        java.util.List urlList = mUrlList;

        // Either the list bit or the full-refresh bit (mask 0x3) passes the list reference, which
        // may be null, straight to the view.
        if ((dirtyFlags & 0x3L) != 0) {

            this.idViewstubImages.setUrlList(urlList);
        }
    }
    @NonNull
    public static ViewStubCircleImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewStubCircleImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewStubCircleImageBinding>inflate(inflater, cn.fenrivo.blood.R.layout.viewstub_circle_imgbody, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewStubCircleImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewStubCircleImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.viewstub_circle_imgbody, null, false), bindingComponent);
    }
    @NonNull
    public static ViewStubCircleImageBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewStubCircleImageBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views not tagged as this layout with a RuntimeException.
        if (!"layout/viewstub_circle_imgbody_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewStubCircleImageBinding(bindingComponent, view);
    }
}
