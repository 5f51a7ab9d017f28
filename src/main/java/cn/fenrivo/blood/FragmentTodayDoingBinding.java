/*
 * Wraps the views of fragment_today_doing_layout: it finds the root LinearLayout, the
 * SwipeRefreshLayout and the RecyclerView once and keeps a view model reference set through
 * setVariable or setViewModel. A single long of dirty bits, guarded by synchronized(this), records
 * whether a rebind is due. invalidateAll sets it and requestRebind schedules executeBindings,
 * which only clears it, because no view here takes a value from the view model. Instances come
 * from the static inflate and bind factories, which end in the constructor.
 */
package cn.fenrivo.blood;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.viewmodel.ImageLinkViewModel;

public class FragmentTodayDoingBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array so mapBindings can find views that carry an
        // id but no binding tag; slots 1 and 2 are read back in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_refresh_ly, 1);
        sViewsWithIds.put(R.id.today_doing_recycler, 2);
    }
    // views
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout idRefreshLy;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView todayDoingRecycler;
    // variables
    @Nullable
    private ImageLinkViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTodayDoingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, the one onFieldChange receives as localFieldId
        // 0.
        super(bindingComponent, root, 1);
        // Walks the view tree from root into a three-slot array: slot 0 is the tagged root, and
        // slots 1 and 2 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.idRefreshLy = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.todayDoingRecycler = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any earlier bits are replaced by the single 0x2 bit.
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
        // Only variable id 115 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (115 == variableId) {
            setViewModel((ImageLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only: it neither registers for change callbacks nor sets a dirty bit or
     * requests a rebind.
     */
    public void setViewModel(@Nullable ImageLinkViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public ImageLinkViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ImageLinkViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ImageLinkViewModel ViewModel, int fieldId) {
        // Only a whole-object change sets bit 0x1; a single-property change returns false and
        // leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one synchronized step means bits set by another thread after
            // this point survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentTodayDoingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTodayDoingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentTodayDoingBinding>inflate(inflater, cn.fenrivo.blood.R.layout.fragment_today_doing_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTodayDoingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTodayDoingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through the tag check in bind.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.fragment_today_doing_layout, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTodayDoingBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTodayDoingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one whose tag was already cleared, fails here with a
        // RuntimeException naming the tag found.
        if (!"layout/fragment_today_doing_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTodayDoingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
