/*
 * Binds a year heading of the points history to a String and an index. Nothing is observed: there
 * are zero observed slots and onFieldChange always returns false. The heading therefore changes
 * only when setItem or invalidateAll raises a bit. executeBindings appends 年 to the string and
 * writes the result to the single TextView, which is also the root. The static inflate and bind
 * methods build instances for the adapter_integral_history_year layout.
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
 * The year heading of the points history, e.g. "2016年".
 */
public class AdapterIntegralHistoryYearBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included layouts and no id-only views.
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
    private java.lang.String mItem;
    private int mIndex;
    /**
     * Every bit set at first; the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public AdapterIntegralHistoryYearBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed slots: no observable is watched.
        super(bindingComponent, root, 0);
        // One view, the root TextView itself, at bindings[0].
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the heading is written even if setItem never runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x5 mask, so a full refresh rebuilds the heading.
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
        // Unknown ids return false. Id 70 needs a String or null, and id 56 a non-null Integer, or
        // the cast throws.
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

    public void setItem(@Nullable java.lang.String Item) {
        // A plain String cannot notify, so setting a new value is the only way to change the
        // heading.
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
        // Always false, since with no observed slot no field change can reach this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Take and clear under the lock, so bits set while binding survive for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String item = mItem;
        java.lang.String itemText = null;

        // 0x5 is item (0x1) plus full refresh (0x4). Setting the item gives 0x1 & 0x5 = 0x1, so
        // the heading is rebuilt.
        if ((dirtyFlags & 0x5L) != 0) {
            // Java string concatenation: a null item gives the text null followed by 年, not an
            // empty heading.
            itemText = (item) + ("年");
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): index
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static AdapterIntegralHistoryYearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterIntegralHistoryYearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the parent for layout params and attaches only when attachToRoot is true.
        return DataBindingUtil.<AdapterIntegralHistoryYearBinding>inflate(inflater, R.layout.adapter_integral_history_year, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterIntegralHistoryYearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterIntegralHistoryYearBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root gets no container layout params.
        return bind(inflater.inflate(R.layout.adapter_integral_history_year, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterIntegralHistoryYearBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterIntegralHistoryYearBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view bound before has had its tag cleared by the constructor, so binding it again
        // throws here.
        if (!"layout/adapter_integral_history_year_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterIntegralHistoryYearBinding(bindingComponent, view);
    }
}
