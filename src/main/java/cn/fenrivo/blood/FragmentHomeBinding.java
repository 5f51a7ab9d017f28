/*
 * Binds a layout of a root linear layout with a swipe-refresh layout around a
 * LoadMoreRecyclerView, and feeds the list from a NewsModuleViewModel through BindAdapter. The
 * model's allnewslist goes to the recycler with adapter_dynamic rows, and its NewslistonClick
 * becomes the item click listener. The view model is observed in slot 0 and the list in slot 1;
 * their changes set bits 0x1 and 0x2, and invalidateAll sets 0x4. executeBindings hands the list
 * to the recycler for any set bit, but sets the click listener only for 0x1 or 0x4. The variable
 * can be set only through setRecyclerViewModel.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.databinding.ObservableList;

import cn.fenrivo.blood.adapter.RecyclerItemClickListener;
import cn.fenrivo.blood.model.NewsDynamicModel;
import cn.fenrivo.blood.viewmodel.NewsModuleViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;

/**
 * Binds fragment_home (fragment/FragmentHome): a pull-to-refresh list of the view model's newest
 * dynamics (allnewslist, in rows of adapter_dynamic), whose rows open through its NewslistonClick.
 */
public class FragmentHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The refresh layout and the recycler are found by id at indexes 1 and 2; index 0 is the
        // root.
        sViewsWithIds.put(R.id.fragmenthome_refresh_layout, 1);
        sViewsWithIds.put(R.id.fragmenthome_recycler_list, 2);
    }
    // views
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout fragmenthomeRefreshLayout;
    @NonNull
    public final cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView fragmenthomeRecyclerList;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private NewsModuleViewModel mRecyclerViewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observer slots: the view model and its list.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.fragmenthomeRecyclerList = (cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView) bindings[2];
        this.fragmenthomeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks 0x7 and 0x5, so a full refresh reapplies the list and the
                // click listener.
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
        // Every id is refused, so setting the view model by BR id has no effect.
        return false;
    }

    public void setRecyclerViewModel(@Nullable NewsModuleViewModel RecyclerViewModel) {
        // Slot 0 now watches the new model; passing null only drops the old listener.
        updateRegistration(0, RecyclerViewModel);
        this.mRecyclerViewModel = RecyclerViewModel;
        synchronized(this) {
            // Bit 0x1 is in both masks, so a new model sets the list and the click listener again.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    @Nullable
    public NewsModuleViewModel getRecyclerViewModel() {
        return mRecyclerViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot 0: the view model, slot 1: its list; any change of either reads the list again
        if (fieldId != BR._all || localFieldId > 1) {
            return false;
        }
        synchronized(this) {
            // Example: a change to the list arrives on slot 1 and sets 0x2. Then 0x2 & 0x7 is
            // nonzero, so the list is passed again, while 0x2 & 0x5 is 0, so the click listener
            // stays as it was.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared together under the lock, so changes made during the
        // bind are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsModuleViewModel recyclerViewModel = mRecyclerViewModel;
        ObservableList<NewsDynamicModel> allnewslist = null;
        RecyclerItemClickListener.OnItemClickListener newslistonClick = null;
        // Both fields are read whenever any bit is set, but the listener read here is applied only
        // under the 0x5 check below.
        if ((dirtyFlags & 0x7L) != 0) {
            if (recyclerViewModel != null) {
                allnewslist = recyclerViewModel.allnewslist;
                newslistonClick = recyclerViewModel.NewslistonClick;
            }
            // Slot 1 is pointed at the current list so that the old list's listener is dropped; a
            // null list only unregisters.
            updateRegistration(1, allnewslist);
            // Even a null list, left by a null model, is passed on together with the
            // adapter_dynamic layout id.
            BindAdapter.bindRecycleItemLayout(this.fragmenthomeRecyclerList, allnewslist, R.layout.adapter_dynamic, 0);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null model passes a null listener.
            BindAdapter.setOnItemClick(this.fragmenthomeRecyclerList, newslistonClick);
        }
        // batch finished
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the matching binding class.
        return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, and then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged as this layout's first variant is accepted; any other view throws a
        // RuntimeException that shows the tag it found.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
