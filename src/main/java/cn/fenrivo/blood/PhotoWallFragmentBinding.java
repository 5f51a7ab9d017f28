/*
 * Connects the inflated photo-wall fragment layout to Java fields and to the binding framework.
 * The static inflate and bind factories produce a root view, and bind checks that view's layout
 * tag. The constructor then takes the refresh layout, recycler and tips view out of the mapped
 * views array by index. setVariable routes the two accepted ids to setters, which only store the
 * values. Pending work is kept as bits in mDirtyFlags, guarded by locking on the instance:
 * invalidateAll sets them and requests a rebind, and executeBindings consumes them.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.fenrivo.blood.control.BaseTipsControl;
import cn.fenrivo.blood.module.photowall.PhotoWallViewModel;

public class PhotoWallFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private int mIcon;
    @Nullable
    private PhotoWallViewModel mViewModel;
    private long mDirtyFlags;
    @NonNull
    public final SwipeRefreshLayout idRefreshLy;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final BaseTipsControl noData;
    @NonNull
    public final RecyclerView photWallRecycler;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for
        // the root layout, which the constructor reads without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_refresh_ly, 1);
        sViewsWithIds.put(R.id.phot_wall_recycler, 2);
        sViewsWithIds.put(R.id.no_data, 3);
    }

    public PhotoWallFragmentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The last argument reserves one observed-field slot, local id 0, which onFieldChange
        // routes to onChangeViewModel.
        super(bindingComponent, root, 1);
        // Starts with every bit set until invalidateAll below replaces the value with 4.
        this.mDirtyFlags = -1L;
        // Size 4 covers the root plus the three id-mapped views; each cast below must match the
        // view type at that slot, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, PhotoWallFragmentBinding.sIncludes, PhotoWallFragmentBinding.sViewsWithIds);
        this.idRefreshLy = (SwipeRefreshLayout)bindings[1];
        (this.mboundView0 = (LinearLayout)bindings[0]).setTag((Object)null);
        this.noData = (BaseTipsControl)bindings[3];
        this.photWallRecycler = (RecyclerView)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full refresh; any earlier bits are overwritten, not merged.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, such as 4 right after construction, means executeBindings has not
            // yet consumed the pending bits.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Ids 50 and 115 are the only variables this layout accepts. A value of the wrong type for
        // either id throws ClassCastException, and a null for 50 throws NullPointerException when
        // it is unboxed to int.
        if (50 == variableId) {
            this.setIcon((Integer)variable);
        }
        else if (115 == variableId) {
            this.setViewModel((PhotoWallViewModel)variable);
        }
        else {
            // False tells the caller that the id names no variable of this layout.
            variableSet = false;
        }
        return variableSet;
    }

    public void setIcon(final int Icon) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mIcon = Icon;
    }

    public int getIcon() {
        return this.mIcon;
    }

    public void setViewModel(@Nullable final PhotoWallViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Nullable
    public PhotoWallViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeViewModel((PhotoWallViewModel)object, fieldId);
            }
        }
    }

    private boolean onChangeViewModel(final PhotoWallViewModel ViewModel, final int fieldId) {
        // Only fieldId 0 sets bit 1; any other property id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing the flags under one lock puts a concurrent setter's bit in
            // either this pass or the next; no view is updated from the captured value.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static PhotoWallFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoWallFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (PhotoWallFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_photo_wall_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PhotoWallFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoWallFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_photo_wall_main, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static PhotoWallFragmentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoWallFragmentBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root view tagged with this layout's name is accepted; a view from another layout,
        // or an untagged one, throws with the tag in the message.
        if ("layout/fragment_photo_wall_main_0".equals(view.getTag())) {
            return new PhotoWallFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
