/*
 * Binds the page of unused tickets, whose root LinearLayout holds a LoadMoreRecyclerView and an
 * empty-state TextView. The TicketViewModel is observed in local slot 1 and its
 * obsNotUsedTicketList in slot 0, and changes to either set dirty bits under the object lock and
 * request a rebind. executeBindings takes the bits, re-registers whichever list the current model
 * holds, and sets up the recycler's layout manager only on a full invalidation. It then hands the
 * list, the item layout and the empty-view id to BindAdapter.bindRecycleItemLayout. The inflate
 * and bind factories end in a tag check on the root view.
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

public class TicketNotUsedViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the list changed, 2 the view model, and 4 a full invalidation; -1 starts with
     * every bit set.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView idTicketNotUsedEmptyView;
    @NonNull
    public final LoadMoreRecyclerView idTicketNotUsedRv;
    @NonNull
    private final LinearLayout mRootLayout;
    @Nullable
    private TicketViewModel mViewModel;

    static {
        // Only the empty-state TextView is found by id, in slot 2. The recycler takes slot 1 as a
        // bound view and the root takes slot 0.
        viewsWithIds.put(R.id.id_ticket_not_used_empty_view, 2);
    }

    public TicketNotUsedViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of observable local field ids: 0 for the ticket list and 1 for the view
        // model.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.idTicketNotUsedEmptyView = (TextView) bindings[2];
        this.idTicketNotUsedRv = (LoadMoreRecyclerView) bindings[1];
        // Bound views lose their mapping tag once they are captured.
        this.idTicketNotUsedRv.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4, dropping earlier bits. 4 still passes both the mask 7 and the mask 4 in
            // executeBindings, so everything is rebound.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own bits count.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 115 is the id that setViewModel passes to notifyPropertyChanged. Any other id returns
        // false.
        if (115 == variableId) {
            setViewModel((TicketViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TicketViewModel ViewModel) {
        // Observes the model in slot 1. The list in slot 0 is re-registered only in
        // executeBindings, once the model is known.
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
                // Slot 0 holds whatever list executeBindings last registered, which may be null.
                return onChangeViewModelObsNotUsedTicketList((ObservableList) object, fieldId);
            case 1:
                return onChangeViewModel((TicketViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelObsNotUsedTicketList(ObservableList<TicketModel> ViewModelObsNotUsedTicketList, int fieldId) {
        // Any field id except BR._all is ignored and returns false, so no rebind is requested.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModel(TicketViewModel ViewModel, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear happen under the lock so that changes during binding are kept for the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableList<TicketModel> viewModelObsNotUsedTicketList = null;
        TicketViewModel viewModel = this.mViewModel;
        // 7 matches any bit. The list is read again from the current model each time, because a
        // new model can bring a new list. With a null model, slot 0 is registered with null, so no
        // list is observed.
        if ((7 & dirtyFlags) != 0) {
            if (viewModel != null) {
                viewModelObsNotUsedTicketList = viewModel.obsNotUsedTicketList;
            }
            updateRegistration(0, viewModelObsNotUsedTicketList);
        }
        // Runs only on a full invalidation, such as the first bind or invalidateAll. For example,
        // setViewModel alone gives 2 & 4 = 0 and leaves the layout manager alone.
        if ((4 & dirtyFlags) != 0) {
            BindAdapter.setRecyclerViewLayoutManager(this.idTicketNotUsedRv, (RecyclerView.LayoutManager) null);
        }
        if ((7 & dirtyFlags) != 0) {
            // This runs on any dirty bit, including a list-only change (1 & 7 = 1). It passes the
            // list (possibly null), the row layout adapter_ticket_not_used_list and the empty
            // view's id. The activity, fragment, view model and string arguments are all null.
            BindAdapter.bindRecycleItemLayout(this.idTicketNotUsedRv, viewModelObsNotUsedTicketList, R.layout.adapter_ticket_not_used_list, R.id.id_ticket_not_used_empty_view, (String) null, (BaseActivity) null, (BaseFragment) null, (BaseViewModel) null);
        }
    }

    @NonNull
    public static TicketNotUsedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TicketNotUsedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TicketNotUsedViewBinding) DataBindingUtil.inflate(inflater, R.layout.viewpager_ticket_not_used_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TicketNotUsedViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TicketNotUsedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.viewpager_ticket_not_used_list, null, false), bindingComponent);
    }

    @NonNull
    public static TicketNotUsedViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TicketNotUsedViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for viewpager_ticket_not_used_list is accepted. Any other tag throws
        // a RuntimeException that shows the tag.
        if ("layout/viewpager_ticket_not_used_list_0".equals(view.getTag())) {
            return new TicketNotUsedViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
