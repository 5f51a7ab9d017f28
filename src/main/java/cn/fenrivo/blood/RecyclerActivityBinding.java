/*
 * Binds a pull-to-refresh list screen to a test view model. Two things are observed: the view
 * model itself in slot 1, registered in setViewModel, and its mData list in slot 0, registered
 * during executeBindings. A list change sets bit 0x1 and rebinds only the list contents. A view
 * model change or notification sets 0x2 and also rebinds the item click listener. The refresh
 * layout receives nothing from the view model.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.adapter.RecyclerItemClickListener;
import cn.fenrivo.blood.viewmodel.RecyclerTestViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;

/**
 * Generated data binding for sample_recycler_layout: a refresh layout around a list of the view
 * model's mData in sample_recycler_item rows. Bits: 0x1 mData, 0x2 view model, 0x4 full rebind.
 */
public class RecyclerActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LoadMoreRecyclerView sampleRecyclerList;
    @NonNull
    public final SwipeRefreshLayout sampleRefreshLayout;
    @Nullable
    private RecyclerTestViewModel mViewModel;
    /**
     * Starts with every bit set, so bindings count as pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RecyclerActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed slots are reserved: 0 for mData and 1 for the view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.sampleRefreshLayout = (SwipeRefreshLayout) bindings[0];
        // The root's layout tag is cleared once it is mapped, so a later bind on this same view
        // fails the tag check.
        this.sampleRefreshLayout.setTag(null);
        this.sampleRecyclerList = (LoadMoreRecyclerView) bindings[1];
        this.sampleRecyclerList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((RecyclerTestViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable RecyclerTestViewModel ViewModel) {
        // Observing the model itself means its whole-object notifications later set bit 0x2
        // through onFieldChange, re-reading both mData and onClick. Passing null removes the old
        // model's listener.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public RecyclerTestViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Notifications about a single property are dropped. Only whole-object ones from either
        // slot mark a bit.
        if (fieldId != BR._all) {
            return false;
        }
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerTestViewModel viewModel = mViewModel;
        ObservableList<RecyclerTestViewModel.Student> viewModelMData = null;
        RecyclerItemClickListener.OnItemClickListener viewModelOnClick = null;

        // Mask 0x7 covers every bit, so mData is re-read and its observer moved on any change.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.mData
                viewModelMData = viewModel.mData;
            }
            // Example: the view model's list gets a new item. Slot 0 reports it and the flags
            // become 0x1. 0x1 & 0x6 is 0, so onClick is not re-read and the click listener stays,
            // while the list below is rebound.
            updateRegistration(0, viewModelMData);
            // When the view model is null, onClick stays null, and null is passed on as the click
            // listener.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.onClick
                viewModelOnClick = viewModel.onClick;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Adds a touch listener, so only a new view model sets it again.
            BindAdapter.setOnItemClick(this.sampleRecyclerList, viewModelOnClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any dirty bit. With no view model, the list argument is null.
            BindAdapter.bindRecycleItemLayout(this.sampleRecyclerList, viewModelMData, R.layout.sample_recycler_item, 0);
        }
    }

    @NonNull
    public static RecyclerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RecyclerActivityBinding>inflate(inflater, R.layout.sample_recycler_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is unattached and gets no container layout params.
        return bind(inflater.inflate(R.layout.sample_recycler_layout, null, false), bindingComponent);
    }

    @NonNull
    public static RecyclerActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view that does not carry this layout's root tag.
        if (!"layout/sample_recycler_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerActivityBinding(bindingComponent, view);
    }
}
