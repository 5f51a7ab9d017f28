/*
 * Binds a list page of used tickets: a root LinearLayout holding a load-more RecyclerView and an
 * empty-state TextView, driven by a TicketViewModel. The binding observes two things, the view
 * model itself and its obsHasUsedTicketList, and each reported change sets a dirty bit and
 * requests a rebind. executeBindings reads the current list from the model and re-registers it for
 * observation. It then passes the list, an item layout and the empty view's id to
 * BindAdapter.bindRecycleItemLayout. The layout manager call runs only on a full invalidation, and
 * instances are made through inflate or bind, which check the layout tag.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.model.TicketModel;
import cn.fenrivo.blood.viewmodel.TicketViewModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;

public class TicketHasUsedViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView idTicketHasUsedEmptyView;
    @NonNull
    public final LoadMoreRecyclerView idTicketHasUsedRv;
    @Nullable
    private TicketViewModel mViewModel;
    /**
     * Bit 1 marks a change in the observed ticket list, bit 2 a set or changed view model and bit
     * 4 a full invalidation; -1 keeps every bit set until the constructor's invalidateAll sets 4.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_ticket_has_used_empty_view, 2);
    }

    public TicketHasUsedViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed-field slots: id 0 for the ticket list and id 1 for the view model.
        super(bindingComponent, root, 2);
        // Index 0 is the root, 1 the RecyclerView, and 2 the empty view mapped by id.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.idTicketHasUsedEmptyView = (TextView) bindings[2];
        // The RecyclerView is not in sViewsWithIds, so it is picked out by its binding tag, which
        // the next line then clears.
        this.idTicketHasUsedRv = (LoadMoreRecyclerView) bindings[1];
        this.idTicketHasUsedRv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the list binding and the layout manager call run once even
        // before a model is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, meaning this layout has no such variable.
        if (115 == variableId) {
            setViewModel((TicketViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(@Nullable TicketViewModel ViewModel) {
        // Moves observation to the new model in slot 1; the list inside it is registered later, in
        // executeBindings.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Nullable
    public TicketViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelObsHasUsedTicketList((ObservableList) object, fieldId);
            case 1:
                return onChangeViewModel((TicketViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelObsHasUsedTicketList(ObservableList<TicketModel> ViewModelObsHasUsedTicketList, int fieldId) {
        // Only field id 0 notifications from the list set bit 1; others return false and request
        // nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModel(TicketViewModel ViewModel, int fieldId) {
        // The same rule applies to the view model: only field id 0 marks bit 2.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        ObservableList<TicketModel> viewModelObsHasUsedTicketList;
        synchronized (this) {
            // Takes a snapshot and resets it under the lock, so changes flagged during the pass
            // are kept for a later one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TicketViewModel viewViewModel = this.mViewModel;
        // Mask 7 matches any bit, so every dirty pass re-reads the list; a null model yields a
        // null list.
        if ((dirtyFlags & 7) != 0) {
            if (viewViewModel != null) {
                viewModelObsHasUsedTicketList = viewViewModel.obsHasUsedTicketList;
            } else {
                viewModelObsHasUsedTicketList = null;
            }
            // Re-registering slot 0 drops the old list's listener and attaches one to the current
            // list, so its changes route through onChangeViewModelObsHasUsedTicketList.
            updateRegistration(0, viewModelObsHasUsedTicketList);
        } else {
            viewModelObsHasUsedTicketList = null;
        }
        // Only bit 4, set by invalidateAll, reaches this call. For example, after setViewModel the
        // flags are 2, and 2 & 4 is 0, so the layout manager call is skipped.
        if ((4 & dirtyFlags) != 0) {
            BindAdapter.setRecyclerViewLayoutManager(this.idTicketHasUsedRv, (RecyclerView.LayoutManager) null);
        }
        if ((dirtyFlags & 7) != 0) {
            // Passes the list, which may be null, along with the row layout and the empty view's
            // id; the activity, fragment and model arguments are all null here.
            BindAdapter.bindRecycleItemLayout(this.idTicketHasUsedRv, viewModelObsHasUsedTicketList, R.layout.adapter_ticket_has_used_list, R.id.id_ticket_has_used_empty_view, (String) null, (BaseActivity) null, (BaseFragment) null, (BaseViewModel) null);
        }
    }

    @NonNull
    public static TicketHasUsedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TicketHasUsedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TicketHasUsedViewBinding) DataBindingUtil.inflate(inflater, R.layout.viewpager_ticket_has_used_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TicketHasUsedViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TicketHasUsedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.viewpager_ticket_has_used_list, null, false), bindingComponent);
    }

    @NonNull
    public static TicketHasUsedViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TicketHasUsedViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws rather than binding the wrong view.
        if ("layout/viewpager_ticket_has_used_list_0".equals(view.getTag())) {
            return new TicketHasUsedViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
