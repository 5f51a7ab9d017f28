/*
 * Binds the donation-footmark layout, which has an included header and a LoadMoreRecyclerView. The
 * header receives a HeaderBarViewModel. The recycler view receives the obsFootmarkList of a
 * BloodApproveViewModel through BindAdapter.bindRecycleItemLayout, with row layout
 * adapter_donation_footmark. Three observable slots track changes: 0 for the list, 1 for the
 * header model and 2 for the view model; each listener ORs a dirty bit, and the setters request a
 * rebind. executeBindings snapshots and clears the bits, reads the list again from the current
 * view model, moves slot 0 onto that list, and re-applies only the parts whose masks match; the
 * header binding's pending work runs on every pass.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.model.BloodHistoryModel;
import cn.fenrivo.blood.viewmodel.BloodApproveViewModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;

public class ActivityDonationFootmarkBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 means the list changed, 2 the header model, 4 the view model, and 8 a full
     * invalidation.
     */
    private long mDirtyFlags;
    @NonNull
    public final LinearLayout idTipsListNoData;
    @Nullable
    private final IncludeHeaderBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private BloodApproveViewModel mViewModel;
    @NonNull
    public final LoadMoreRecyclerView recyclerView;

    static {
        // Four slots: 0 is the root, 1 the recycler view, 2 the included header, and 3 the
        // empty-list layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{2}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_tips_list_no_data, 3);
    }

    public ActivityDonationFootmarkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots, matching the three listeners dispatched in onFieldChange.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.idTipsListNoData = (LinearLayout) bindings[3];
        this.mboundView0 = (IncludeHeaderBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.recyclerView = (LoadMoreRecyclerView) bindings[1];
        // The recycler view's tag is cleared like the root's because executeBindings writes to it;
        // idTipsListNoData is only exposed as a field and is never bound here.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in both masks, 13 and 10, tested in executeBindings, so a full
            // invalidation refreshes both the list and the header.
            this.mDirtyFlags = 8;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // 47 selects the header model and 115 the view model; unknown ids return false.
            case 47:
                setHeaderBarViewModel((HeaderBarViewModel) variable);
                return true;
            case 115:
                setViewModel((BloodApproveViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Slot 1 follows the header model; its change handler sets bit 2, the same bit this setter
        // sets.
        updateRegistration(1, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    public void setViewModel(@Nullable BloodApproveViewModel ViewModel) {
        // Slot 2 follows the view model, so a whole-object change on it sets bit 4 and makes
        // executeBindings read obsFootmarkList again.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Nullable
    public BloodApproveViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the list last read from the view model; only executeBindings
                // registers it, never a setter.
                return onChangeViewModelObsFootmarkList((ObservableList) object, fieldId);
            case 1:
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            case 2:
                return onChangeViewModel((BloodApproveViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelObsFootmarkList(ObservableList<BloodHistoryModel.DonateModel> ViewModelObsFootmarkList, int fieldId) {
        // A list change reported with field id 0 sets bit 1, which mask 13 includes, so the
        // adapter binding is re-applied.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(BloodApproveViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock; changes made during this pass set new bits for
            // the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableList<BloodHistoryModel.DonateModel> viewModelObsFootmarkList = null;
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        BloodApproveViewModel viewModel = this.mViewModel;
        // Mask 13 is bits 1, 4 and 8: the list changed, the view model was replaced or changed, or
        // a full invalidation; a header-only change (bit 2) skips this block.
        if ((dirtyFlags & 13) != 0) {
            if (viewModel != null) {
                // A null view model leaves the list null, so slot 0 then watches nothing.
                viewModelObsFootmarkList = viewModel.obsFootmarkList;
            }
            // Re-registering moves the listener onto the list the view model now holds, so a
            // swapped-in list is watched and the old one no longer is.
            updateRegistration(0, viewModelObsFootmarkList);
        }
        // Mask 10 is bits 2 and 8: the header model changed or a full invalidation. For example,
        // flags 2 pass mask 10 but not mask 13, so only the header is updated.
        if ((dirtyFlags & 10) != 0) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 13) != 0) {
            // Passes the current list, which may be null, with the row layout; the 0 and the null
            // activity, fragment, view model and string arguments go to BindAdapter as written.
            BindAdapter.bindRecycleItemLayout(this.recyclerView, viewModelObsFootmarkList, (int) R.layout.adapter_donation_footmark, 0, (String) null, (BaseActivity) null, (BaseFragment) null, (BaseViewModel) null);
        }
        // Runs on every pass, so the header's own dirty bits are flushed even when no mask
        // matched.
        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivityDonationFootmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDonationFootmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDonationFootmarkBinding) DataBindingUtil.inflate(inflater, (int) R.layout.activity_donation_footmark, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDonationFootmarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDonationFootmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_donation_footmark, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDonationFootmarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDonationFootmarkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag throws RuntimeException naming the tag found.
        if ("layout/activity_donation_footmark_0".equals(view.getTag())) {
            return new ActivityDonationFootmarkBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
