/*
 * Wraps the tip popup layout: the constructor maps the root frame and the tip image through
 * mapBindings, and the static inflate and bind methods are the ways in. Nothing is bound, so the
 * dirty flag only tracks whether the one pending pass has run. Whatever the image shows is set by
 * the code holding the binding.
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
 * Generated data binding for common_tip_popup_window_layout: a full-screen frame holding the tip
 * image. No variables.
 */
public class CommontTipPopupWindowDataBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is no include; the root takes slot 0 and the image, found by id, slot 1.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tip_image, 1);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final ImageView tipImage;
    /**
     * -1 keeps every bit set until invalidateAll stores 0x1.
     */
    private long mDirtyFlags = -1;

    public CommontTipPopupWindowDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots are reserved, as nothing is watched.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's binding tag is cleared after mapping; the image was found by id and is left
        // as it is.
        this.mboundView0.setTag(null);
        this.tipImage = (ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The one flag stands for a full rebind, which here writes nothing.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no notification can reach this method with work to do.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only clears the flag, so hasPendingBindings becomes false.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CommontTipPopupWindowDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommontTipPopupWindowDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CommontTipPopupWindowDataBinding>inflate(inflater, R.layout.common_tip_popup_window_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CommontTipPopupWindowDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommontTipPopupWindowDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached from any parent, then checked by bind.
        return bind(inflater.inflate(R.layout.common_tip_popup_window_layout, null, false), bindingComponent);
    }

    @NonNull
    public static CommontTipPopupWindowDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommontTipPopupWindowDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root carries the tag; any other view throws with the tag it found.
        if (!"layout/common_tip_popup_window_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommontTipPopupWindowDataBinding(bindingComponent, view);
    }
}
