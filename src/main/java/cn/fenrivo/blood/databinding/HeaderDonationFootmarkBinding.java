/*
 * Binds a header layout's three text views to a BloodApproveViewModel: the latest donation date
 * followed by a fixed suffix, a yearly count, and a donation count. Setters and observable
 * callbacks only set bits in mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings later snapshots and clears those bits, re-reads just the view-model values the
 * bits touch, re-registers listeners on them and writes the texts. The static inflate and bind
 * methods create instances, and bind rejects any view whose tag is not this layout's root tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.BloodHistoryModel;
import cn.fenrivo.blood.viewmodel.BloodApproveViewModel;

/**
 * Observable slots 0 to 4 hold the year count, the last footmark, the footmark list, the donation
 * count and the view model; their dirty bits are 0x1, 0x2, 0x4, 0x8 and 0x10, and 0x20 marks a
 * full invalidation.
 */
public class HeaderDonationFootmarkBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings fills its array only from the
        // tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mdonationCount;
    @NonNull
    private final TextView mlastDonationTime;
    @NonNull
    private final TextView myearCount;
    @Nullable
    private BloodApproveViewModel mViewModel;
    /**
     * Starts with every bit set, so nothing counts as up to date before the first pass.
     */
    private long mDirtyFlags = -1L;

    public HeaderDonationFootmarkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of observable slots that updateRegistration uses, ids 0 to 4.
        super(bindingComponent, root, 5);
        // The array has four entries, the root and the three text views, and each tag is cleared
        // right after the view is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mdonationCount = (TextView) bindings[3];
        this.mdonationCount.setTag(null);
        this.mlastDonationTime = (TextView) bindings[1];
        this.mlastDonationTime.setTag(null);
        this.myearCount = (TextView) bindings[2];
        this.myearCount.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings fills every view even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x20 alone already matches every mask tested in
                // executeBindings.
                mDirtyFlags = 0x20L;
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
        // Only variable id 115 is handled, the same id that setViewModel announces; any other id
        // returns false.
        if (115 == variableId) {
            setViewModel((BloodApproveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BloodApproveViewModel ViewModel) {
        // Moves the slot-4 listener from the previous view model to this one, so its later
        // notifications reach onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 lies in masks 0x31, 0x36 and 0x38, so a new view model refreshes all three
            // texts.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public BloodApproveViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the slot number given at registration; each cast relies on the slot
        // holding the type registered for it in executeBindings or setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeObsYearCount((ObservableInt) object, fieldId);
            case 1 :
                return onChangeLastFootmark((BloodHistoryModel.DonateModel) object, fieldId);
            case 2 :
                return onChangeObsFootmarkList((ObservableList<BloodHistoryModel.DonateModel>) object, fieldId);
            case 3 :
                return onChangeObsDonationCount((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModel((BloodApproveViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObsYearCount(ObservableInt ObsYearCount, int fieldId) {
        // Only field id 0, a change of the whole object, marks the year count dirty; returning
        // true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLastFootmark(BloodHistoryModel.DonateModel LastFootmark, int fieldId) {
        // Bit 0x2 falls in mask 0x36, so an edit to the last entry redoes the date text even
        // though the list itself did not change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObsFootmarkList(ObservableList<BloodHistoryModel.DonateModel> ObsFootmarkList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObsDonationCount(ObservableField<String> ObsDonationCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(BloodApproveViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so changes arriving during this pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelLastFootmarkDonationDate = null;
        String mlastDonationTimeViewModelFormatDateViewModelLastFootmarkDonationDate = null;
        ObservableInt viewModelObsYearCount = null;
        BloodHistoryModel.DonateModel viewModelLastFootmark = null;
        int viewModelObsFootmarkListSize = 0;
        String mdonationCountViewModelObsDonationCountOBJECTTOSTRING = null;
        String mlastDonationTimeSinceText = null;
        int viewModelObsYearCountGet = 0;
        ObservableList<BloodHistoryModel.DonateModel> viewModelObsFootmarkList = null;
        ObservableField<String> viewModelObsDonationCount = null;
        String myearCountViewModelObsYearCount = null;
        boolean viewModelObsFootmarkListNotEmpty = false;
        String mlastDonationTimeText = null;
        BloodApproveViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Mask 0x31 covers the year count, the view model and full invalidation; a null view
            // model or field leaves the value 0, shown as "0".
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelObsYearCount = viewModel.obsYearCount;
                }
                // Registering with null drops the listener left on an earlier ObservableInt.
                updateRegistration(0, viewModelObsYearCount);
                if (viewModelObsYearCount != null) {
                    viewModelObsYearCountGet = viewModelObsYearCount.get();
                }
                myearCountViewModelObsYearCount = String.valueOf(viewModelObsYearCountGet);
            }
            if ((dirtyFlags & 0x36L) != 0) {
                if (viewModel != null) {
                    viewModelObsFootmarkList = viewModel.obsFootmarkList;
                }
                updateRegistration(2, viewModelObsFootmarkList);
                if (viewModelObsFootmarkList != null) {
                    viewModelObsFootmarkListSize = viewModelObsFootmarkList.size();
                }
                // Example: a list of three entries gives size 3 and true; a null view model or
                // list leaves size 0 and false.
                viewModelObsFootmarkListNotEmpty = viewModelObsFootmarkListSize > 0;
                if ((dirtyFlags & 0x36L) != 0) {
                    // 0x80: the last footmark has to be read, 0x40: list is empty
                    if (viewModelObsFootmarkListNotEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelObsDonationCount = viewModel.obsDonationCount;
                }
                // Mask 0x38 covers the donation count; if the field is null the text stays null.
                updateRegistration(3, viewModelObsDonationCount);
                if (viewModelObsDonationCount != null) {
                    mdonationCountViewModelObsDonationCountOBJECTTOSTRING = String.valueOf(viewModelObsDonationCount.get());
                }
            }
        }

        // 0x80 exists only in this local copy, set above when the list is non-empty, so the last
        // element is read only when the size is at least 1; with size 3 it reads index 2.
        if ((dirtyFlags & 0x80L) != 0) {
            if (viewModelObsFootmarkList != null) {
                viewModelLastFootmark = viewModelObsFootmarkList.get(viewModelObsFootmarkListSize - 1);
            }
            // Listening to that last entry lets onChangeLastFootmark react to edits of its date.
            updateRegistration(1, viewModelLastFootmark);
            if (viewModelLastFootmark != null) {
                viewModelLastFootmarkDonationDate = viewModelLastFootmark.donationDate;
            }
            if (viewModel != null) {
                mlastDonationTimeViewModelFormatDateViewModelLastFootmarkDonationDate = viewModel.formatDate(viewModelLastFootmarkDonationDate);
            }
            // The text is the date returned by viewModel.formatDate followed by a fixed escaped
            // suffix.
            mlastDonationTimeSinceText = new StringBuilder()
                    .append(mlastDonationTimeViewModelFormatDateViewModelLastFootmarkDonationDate)
                    .append("\u81f3\u4eca").toString();
        }
        // An empty list shows an empty string instead of a date.
        if ((dirtyFlags & 0x36L) != 0) {
            if (viewModelObsFootmarkListNotEmpty) {
                mlastDonationTimeText = mlastDonationTimeSinceText;
            }
            else {
                mlastDonationTimeText = "";
            }
        }
        // Each view is written only when its own mask matched, so views whose sources did not
        // change keep their text.
        if ((dirtyFlags & 0x36L) != 0) {
            TextViewBindingAdapter.setText(this.mlastDonationTime, mlastDonationTimeText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.myearCount, myearCountViewModelObsYearCount);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.mdonationCount, mdonationCountViewModelObsDonationCountOBJECTTOSTRING);
        }
    }
    @NonNull
    public static HeaderDonationFootmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderDonationFootmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HeaderDonationFootmarkBinding>inflate(inflater, R.layout.header_donation_footmark, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeaderDonationFootmarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderDonationFootmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.header_donation_footmark, null, false), bindingComponent);
    }
    @NonNull
    public static HeaderDonationFootmarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderDonationFootmarkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root view of this layout carries this tag; any other view stops here with its
        // actual tag in the message.
        if (!"layout/header_donation_footmark_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderDonationFootmarkBinding(bindingComponent, view);
    }
}
