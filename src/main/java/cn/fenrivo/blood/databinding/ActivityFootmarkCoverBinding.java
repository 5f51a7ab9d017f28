/*
 * Binds a footmark cover layout to two view models: a header bar model, handed on to an included
 * header binding, and a blood-approve model whose year count, donation count and footmark list
 * fill three text views and set a frame's visibility. Setters and observable callbacks only OR
 * bits into mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits,
 * re-reads only the values whose bits are set, re-registers listeners on the current observables,
 * and writes the views. Instances come from the static inflate and bind factories, which check the
 * root view's layout tag.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.model.BloodHistoryModel;
import cn.fenrivo.blood.viewmodel.BloodApproveViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityFootmarkCoverBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Child binding for the included header, taken from slot 5 of the mapped views. It is
     * registered as contained so it takes part in this binding's rebind and pending checks.
     */
    @Nullable
    private final IncludeHeaderBinding headerBinding;
    /**
     * Bit 1 is the year count, 2 the last footmark entry, 4 the footmark list, 8 the donation
     * count, 16 the header model, 32 the main model and 64 a full refresh. It starts at -1 so
     * every bit is set until the constructor's invalidateAll narrows it to 64.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final FrameLayout mboundView4;
    @Nullable
    private BloodApproveViewModel mViewModel;

    static {
        // Six view slots: the root and four bound views (slots 0 to 4), plus the included header
        // layout at slot 5 inside the root.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{5}, new int[]{R.layout.include_header});
        sViewsWithIds = null;
    }

    public ActivityFootmarkCoverBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6);
        // Resolves the tagged views in the inflated tree into an array indexed by slot, so the
        // casts below depend on the slot order declared in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        IncludeHeaderBinding includeHeaderBinding = (IncludeHeaderBinding) bindings[5];
        this.headerBinding = includeHeaderBinding;
        setContainedBinding(this.headerBinding);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        // Clearing each bound view's tag marks it as already mapped.
        this.mboundView0.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.mboundView1 = textView;
        this.mboundView1.setTag(null);
        TextView textView2 = (TextView) bindings[2];
        this.mboundView2 = textView2;
        this.mboundView2.setTag(null);
        TextView textView3 = (TextView) bindings[3];
        this.mboundView3 = textView3;
        this.mboundView3.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[4];
        this.mboundView4 = frameLayout;
        this.mboundView4.setTag(null);
        // Stores this binding on the root view, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 64 replaces any pending bits. Every mask tested in executeBindings
            // includes 64, so the next pass recomputes all views.
            this.mDirtyFlags = 64;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending for this binding, even when this
        // binding's own flags are clear.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter; 47 selects the header model and 115 the main
     * model. Any other id returns false, meaning the variable is not part of this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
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
        // Observable slot 4 now tracks the new header model and drops the listener on the old one,
        // so later changes to it reach onChangeHeaderBarViewModel.
        updateRegistration(4, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    public void setViewModel(@Nullable BloodApproveViewModel ViewModel) {
        // Re-registers observable slot 5 on the new main model. Its child observables are
        // re-registered only during executeBindings, once bit 32 makes those branches run.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Nullable
    public BloodApproveViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Dispatches a change from observable slot N to the handler that sets dirty bit 2 to the power
     * N. For example, slot 3, the donation count, sets bit 8.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelObsYearCount((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelObsFootmarkListGetViewModelObsFootmarkListSizeInt1((BloodHistoryModel.DonateModel) object, fieldId);
            case 2:
                return onChangeViewModelObsFootmarkList((ObservableList) object, fieldId);
            case 3:
                return onChangeViewModelObsDonationCount((ObservableField) object, fieldId);
            case 4:
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            case 5:
                return onChangeViewModel((BloodApproveViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelObsYearCount(ObservableInt ViewModelObsYearCount, int fieldId) {
        // Only field id 0 (a whole-object change) marks the year count dirty; any other id is
        // ignored and reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Watches the list's last entry, registered in slot 1, so that an edit to that entry refreshes
     * the period text through the list mask 102.
     */
    private boolean onChangeViewModelObsFootmarkListGetViewModelObsFootmarkListSizeInt1(BloodHistoryModel.DonateModel ViewModelObsFootmarkListGetViewModelObsFootmarkListSizeInt1, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelObsFootmarkList(ObservableList<BloodHistoryModel.DonateModel> ViewModelObsFootmarkList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelObsDonationCount(ObservableField<String> ViewModelObsDonationCount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModel(BloodApproveViewModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Builds each view value in two phases. It first computes values for every group whose mask
     * matches the taken flags, then writes only the views whose masks match.
     */
    protected void executeBindings() {
        String donationCountText = null;
        String yearCountText = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the flags inside the lock means a change arriving during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        ObservableInt viewModelObsYearCount = null;
        ObservableList<BloodHistoryModel.DonateModel> viewModelObsFootmarkList = null;
        BloodHistoryModel.DonateModel lastDonation = null;
        ObservableField<String> viewModelObsDonationCount = null;
        String lastDonationDate = null;
        String lastDonationDateText = null;
        boolean hasFootmarks = false;
        int footmarkVisibility = 0;
        String footmarkPeriodText = null;
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        BloodApproveViewModel viewModel = this.mViewModel;
        // Mask 111 is the union of bits 1, 2, 4, 8, 32 and 64. When only bit 16 (the header) is
        // dirty, this whole block is skipped.
        if ((111 & dirtyFlags) != 0) {
            if ((97 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelObsYearCount = viewModel.obsYearCount;
                }
                // Registering a null observable clears slot 0. With no view model, or no count
                // set, the year text becomes "0".
                updateRegistration(0, viewModelObsYearCount);
                yearCountText = String.valueOf(viewModelObsYearCount != null ? viewModelObsYearCount.get() : 0);
            }
            if ((102 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelObsFootmarkList = viewModel.obsFootmarkList;
                }
                updateRegistration(2, viewModelObsFootmarkList);
                // A null list counts as size 0. Bit 1024 is then set only for a non-empty list, so
                // the last-entry lookup below never sees index -1.
                int viewModelObsFootmarkListSize = viewModelObsFootmarkList != null ? viewModelObsFootmarkList.size() : 0;
                hasFootmarks = viewModelObsFootmarkListSize > 0;
                if ((102 & dirtyFlags) != 0) {
                    if (hasFootmarks) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                if ((100 & dirtyFlags) != 0) {
                    boolean footmarkListEmpty = ObjectUtils.isEmpty(viewModelObsFootmarkList);
                    if ((100 & dirtyFlags) != 0) {
                        if (footmarkListEmpty) {
                            dirtyFlags |= 256;
                        } else {
                            dirtyFlags |= 128;
                        }
                    }
                    if (footmarkListEmpty) {
                        // 8 and 0 are View.GONE and View.VISIBLE, so the frame is hidden when the
                        // list is empty.
                        footmarkVisibility = 8;
                    } else {
                        footmarkVisibility = 0;
                    }
                }
            }
            if ((104 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelObsDonationCount = viewModel.obsDonationCount;
                }
                updateRegistration(3, viewModelObsDonationCount);
                // A null field or missing view model passes null to String.valueOf(Object), so the
                // view shows the text "null".
                donationCountText = String.valueOf(viewModelObsDonationCount != null ? viewModelObsDonationCount.get() : null);
            }
        }
        // The list is not empty: show the date of the last donation
        if ((1024 & dirtyFlags) != 0) {
            // For a list of three entries, lastIndex is 2 and the third entry supplies the date.
            int lastIndex = (viewModelObsFootmarkList != null ? viewModelObsFootmarkList.size() : 0) - 1;
            if (viewModelObsFootmarkList != null) {
                lastDonation = viewModelObsFootmarkList.get(lastIndex);
            }
            // The slot 1 registration moves to whichever entry is now last.
            updateRegistration(1, lastDonation);
            if (lastDonation != null) {
                lastDonationDate = lastDonation.donationDate;
            }
            // The date is followed by a fixed suffix; a null date is appended as the text "null".
            lastDonationDateText = new StringBuilder().append(lastDonationDate).append("\u81f3\u4eca").toString();
        }
        if ((102 & dirtyFlags) != 0) {
            footmarkPeriodText = lastDonationDateText;
            // An empty list clears the period text, replacing the null that lastDonationDateText
            // would otherwise hold.
            if (!hasFootmarks) {
                footmarkPeriodText = "";
            }
        }
        // Mask 80 (bits 16 and 64) forwards the header model to the included binding only when it
        // changed or on a full refresh.
        if ((dirtyFlags & 80) != 0) {
            this.headerBinding.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((102 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, footmarkPeriodText);
        }
        if ((97 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, yearCountText);
        }
        if ((104 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, donationCountText);
        }
        if ((dirtyFlags & 100) != 0) {
            this.mboundView4.setVisibility(footmarkVisibility);
        }
        // Runs the included header's own pending bindings after this layout's views are updated.
        executeBindingsOn(this.headerBinding);
    }

    @NonNull
    public static ActivityFootmarkCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFootmarkCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates the layout and creates the binding for the
        // given parent.
        return (ActivityFootmarkCoverBinding) DataBindingUtil.inflate(inflater, R.layout.activity_footmark_cover, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFootmarkCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFootmarkCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the resulting root directly.
        return bind(inflater.inflate(R.layout.activity_footmark_cover, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFootmarkCoverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFootmarkCoverBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, so a view from a different layout is rejected
        // with a RuntimeException that names the tag found.
        if ("layout/activity_footmark_cover_0".equals(view.getTag())) {
            return new ActivityFootmarkCoverBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
