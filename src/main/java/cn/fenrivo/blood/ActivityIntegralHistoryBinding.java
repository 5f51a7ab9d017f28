/*
 * Binds the integral-history screen layout: one root linear layout, an included header, a
 * load-more recycler view and an empty-state text view. The static tables tell mapBindings which
 * view or nested binding goes into each of the four slots, and the constructor then casts each
 * slot into a field and queues a first bind. The setters and change callbacks record what changed
 * as bits in mDirtyFlags, and executeBindings reads and clears those bits in one locked step. That
 * pass forwards the header view model to the included header binding and then runs the header's
 * own pending bindings.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.IntegralViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;

public class ActivityIntegralHistoryBinding extends android.databinding.ViewDataBinding  {

    /**
     * Four binding slots. Slot 0, the root, includes the include_header layout, whose binding is
     * stored in slot 1.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id: the recycler view goes in slot 2 and the empty view in slot 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {1},
            new int[] {R.layout.include_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
    }
    // views
    @NonNull
    public final TextView emptyView;
    @Nullable
    private final IncludeHeaderBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    public final LoadMoreRecyclerView recyclerView;
    // variables
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private IntegralViewModel mViewModel;

    /**
     * Reserves two observed-object slots (local field ids 0 and 1, the ids onFieldChange switches
     * on) before the views are mapped.
     */
    public ActivityIntegralHistoryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyView = (TextView) bindings[3];
        this.mboundView0 = (IncludeHeaderBinding) bindings[1];
        // Registers the header binding as a child, so its bindings run as part of this binding's
        // bind passes.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root so it is not mistaken for another layout's root later.
        this.mboundView01.setTag(null);
        this.recyclerView = (LoadMoreRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Puts the dirty bits into the "everything" state, 0x4, which executeBindings treats as a
     * reason to push the header view model. It also invalidates the header binding so both refresh
     * in the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit set, or if the included header still has work
     * queued.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 47 goes to the header setter and id 115 to the view-model setter. Any other id
     * returns false, so the caller can tell that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((IntegralViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Observes the new header model in slot 0, so its change notifications reach onFieldChange. It
     * then marks bit 0x1, notifies listeners of property 47 and schedules a rebind.
     */
    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        updateRegistration(0, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    /**
     * Only stores the reference. It sets no dirty bit and schedules no rebind, and executeBindings
     * never reads mViewModel.
     */
    public void setViewModel(@Nullable IntegralViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public IntegralViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Routes a change notification by the slot the object was registered in. A true result means a
     * bit was set and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((IntegralViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object notification, marks the header bit. Changes to a single
     * property return false and do not trigger a rebind.
     */
    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(IntegralViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so a change that arrives during this pass sets
     * fresh bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        // 0x5 is 0x1 | 0x4. For example, after invalidateAll the flags are 0x4, 0x4 & 0x5 is not
        // 0, and the header receives the model, which may be null.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActivityIntegralHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * All four inflate overloads end at the layout activity_integral_history. Those without a
     * component use the default one.
     */
    @NonNull
    public static ActivityIntegralHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityIntegralHistoryBinding>inflate(inflater, R.layout.activity_integral_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityIntegralHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIntegralHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_integral_history, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityIntegralHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIntegralHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not name this layout's first variant, so the casts in
        // the constructor cannot run on the wrong view tree.
        if (!"layout/activity_integral_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIntegralHistoryBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerBarViewModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
