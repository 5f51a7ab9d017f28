/*
 * Binds the donation-history layout. It exposes a RecyclerView, a city TextView, a button and a
 * not-available layout as fields, but binds data only into its included header. A
 * HeaderBarViewModel set through setVariable or setHeaderBarViewModel is watched in slot 0; its
 * setter and any whole-object change set bit 1 and schedule a rebind, after which executeBindings
 * passes it to the header binding. A BloodApproveViewModel can be set and read back, but
 * setViewModel only stores the reference, and executeBindings never reads it. The static bind
 * methods create the binding only for a root tagged with this layout.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.viewmodel.BloodApproveViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityDonationHistoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 means the header model changed, 2 the view model changed through slot 1, and 4 a
     * full invalidation; only bits 1 and 4 are tested.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView cityText;
    @Nullable
    private final IncludeHeaderBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private BloodApproveViewModel mViewModel;
    @NonNull
    public final LinearLayout pageNotAvailable;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button toDonateBlood;

    static {
        // Six slots: 0 is the root, 1 the included header, and 2 to 5 the id-bearing views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.page_not_available, 3);
        sViewsWithIds.put(R.id.city_text, 4);
        sViewsWithIds.put(R.id.to_donate_blood, 5);
    }

    public ActivityDonationHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots, dispatched in onFieldChange as 0 for the header model and 1 for
        // the view model.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cityText = (TextView) bindings[4];
        this.mboundView0 = (IncludeHeaderBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root, so a second bind() on this view would fail the tag
        // check.
        this.mboundView01.setTag(null);
        this.pageNotAvailable = (LinearLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[2];
        this.toDonateBlood = (Button) bindings[5];
        setRootTag(root);
        // Starts with a full invalidation, so the header is bound once even before any model is
        // set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in mask 5, so this alone makes the next pass push the header model.
            this.mDirtyFlags = 4;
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
        // Pending work in the included header counts as pending here even when this binding's own
        // flags are zero.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // 47 selects the header model and 115 the view model; any other id returns false.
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
        // Slot 0 follows the header model, moving its listener from the old model to the new one.
        updateRegistration(0, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    public void setViewModel(@Nullable BloodApproveViewModel ViewModel) {
        // Only the field is assigned: no listener is registered, no bit is set and no rebind is
        // requested, so this call alone refreshes no view.
        this.mViewModel = ViewModel;
    }

    @Nullable
    public BloodApproveViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            case 1:
                // Slot 1 fires only if something registers it, and the bit 2 it sets is outside
                // mask 5, so executeBindings does nothing for it.
                return onChangeViewModel((BloodApproveViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        // Only field id 0 marks the header dirty; other property ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(BloodApproveViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so changes made during the pass get a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        // Mask 5 is bits 1 and 4. For example, flags of 2 alone give 2 & 5 = 0 and skip this step,
        // though the header's pending work still runs below.
        if ((dirtyFlags & 5) != 0) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        // Runs on every pass, so the header's own dirty bits are flushed even when this binding
        // had none.
        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivityDonationHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDonationHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDonationHistoryBinding) DataBindingUtil.inflate(inflater, (int) R.layout.activity_donation_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDonationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDonationHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_donation_history, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDonationHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDonationHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different tag throws RuntimeException with the tag in the message.
        if ("layout/activity_donation_history_0".equals(view.getTag())) {
            return new ActivityDonationHistoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
