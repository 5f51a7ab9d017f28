/*
 * Binds the add-image adapter row: it maps the single root PercentFrameLayout and accepts an item
 * and an index, but binds no expressions. Setters only store their values, onFieldChange never
 * reports a change, and executeBindings just clears the dirty flags, so this binding never updates
 * the view.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentFrameLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.R;

public class AdapterAddImageBinding extends ViewDataBinding {
    /**
     * With no included layouts and no id-only views, mapBindings finds only the root, in slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final PercentFrameLayout mboundView0;
    @Nullable
    private int mIndex;
    @Nullable
    private Object mItem;
    private long mDirtyFlags = -1L;

    public AdapterAddImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = ((PercentFrameLayout) bindings[0]);
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only flag used; executeBindings consumes it without touching any view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings, since the setters set
            // no bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 70 takes any object as the item, id 56 an Integer index; any other id returns false.
        if (70 == variableId) {
            setItem(variable);
        } else if (56 == variableId) {
            // The Integer is unboxed into the int field, so the value passed must not be null.
            setIndex((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can mark this binding dirty.
        return false;
    }

    public void setItem(@Nullable Object Item) {
        // Store only: no dirty bit and no rebind request, since no view reads these values.
        this.mItem = Item;
    }

    @Nullable
    public Object getItem() {
        return mItem;
    }

    public void setIndex(int Index) {
        this.mIndex = Index;
    }

    public int getIndex() {
        return mIndex;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass; hasPendingBindings returns false afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AdapterAddImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterAddImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable DataBindingComponent bindingComponent) {
        return (AdapterAddImageBinding) DataBindingUtil.<AdapterAddImageBinding>inflate(inflater, R.layout.adapter_add_image, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterAddImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterAddImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_add_image, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterAddImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterAddImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root carries this tag only when inflated from adapter_add_image, so any other view
        // is rejected with a RuntimeException.
        if (!"layout/adapter_add_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterAddImageBinding(bindingComponent, view);
    }
}
