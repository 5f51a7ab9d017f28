/*
 * Binds the blood-square activity detail screen. The constructor maps the inflated views into
 * fields, and the two setters store view models and set dirty bits. executeBindings later turns
 * those bits into header updates and the visibility of two buttons and a text view in the bottom
 * bar. On every pass that touches them, the detail view model's four ObservableBoolean fields are
 * registered as observed slots 2 to 5, so flipping any of them calls onFieldChange, which sets a
 * bit and schedules another pass. The included header binding is invalidated, checked for pending
 * work and executed alongside this one.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.BloodSquareActivityDetailViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;
import cn.fenrivo.widget.periscrope.FavorLayout;
import cn.fenrivo.widget.photoviewer.PhotoViewer;

/**
 * Generated data binding for activity_blood_square_detail: the header, the comment list, and the
 * join / quit / full states of the bottom bar. Dirty bits: 1 HeaderBarViewModel, 2 view model,
 * 4 oIsNormal, 8 oIsJoined, 16 oIsOwner, 32 oIsOver, 64 full rebind.
 */
public class ActivityDetailBinding extends ViewDataBinding {
    /**
     * Tells mapBindings that slot 1, the LinearLayout, holds one include_header whose binding
     * lands in slot 5; the 9 is the total slot count and matches the 9 given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag, placed in slots 6 to 8; the constructor reads
     * those slots back as the photo viewer, comment list and favor layout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"include_header"}, new int[]{5}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_detail_commentlist, 6);
        sViewsWithIds.put(R.id.activitydetail_zan, 7);
        sViewsWithIds.put(R.id.acitivity_detail_photo_frame, 8);
    }

    @NonNull
    public final PhotoViewer acitivityDetailPhotoFrame;
    @NonNull
    public final LoadMoreRecyclerView activityDetailCommentlist;
    @NonNull
    public final FavorLayout activitydetailZan;
    @Nullable
    public final IncludeHeaderBinding includeHeader;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final Button mboundView2;
    @NonNull
    private final Button mboundView3;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private BloodSquareActivityDetailViewModel mActivityDetailViewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with the full-rebind
     * bit before the first pass.
     */
    private long mDirtyFlags = -1;

    public ActivityDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 reserves local observed slots 0 to 5: the two view models and the four booleans,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.acitivityDetailPhotoFrame = (PhotoViewer) bindings[8];
        this.activityDetailCommentlist = (LoadMoreRecyclerView) bindings[6];
        this.activitydetailZan = (FavorLayout) bindings[7];
        this.includeHeader = (IncludeHeaderBinding) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Bound views carried a tag only so mapBindings could find them; the tag is cleared once
        // the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the header and bottom bar are set even if no setter is
        // ever called; with no view model, all three bar views end up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 alone is enough because both masks in executeBindings
            // include it, so every binding runs.
            mDirtyFlags = 0x40L;
        }
        // The header keeps its own flags, so it must be invalidated too or its views would not
        // refresh.
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports work pending in the included header even when this binding's own flags are zero.
        return includeHeader.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare, so a generic caller can tell the
        // variable was not taken.
        boolean variableSet = true;
        if (BR.headerBarViewModel == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        } else if (BR.activityDetailViewModel == variableId) {
            setActivityDetailViewModel((BloodSquareActivityDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Slot 0 watches the header view model, so a later BR._all notice from it reaches case 0
        // of onFieldChange; passing null drops the previous listener.
        updateRegistration(0, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headerBarViewModel);
        // Only schedules the work; the header receives the new model in executeBindings through
        // the 0x41 mask.
        super.requestRebind();
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    public void setActivityDetailViewModel(@Nullable BloodSquareActivityDetailViewModel ActivityDetailViewModel) {
        // Registering slot 1 means a whole-object notice from the view model re-reads all four
        // booleans on the next pass, since bit 2 lies inside the 0x7e mask.
        updateRegistration(1, ActivityDetailViewModel);
        this.mActivityDetailViewModel = ActivityDetailViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activityDetailViewModel);
        super.requestRebind();
    }

    @Nullable
    public BloodSquareActivityDetailViewModel getActivityDetailViewModel() {
        return mActivityDetailViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot reacts only to BR._all, the id a plain notifyChange sends, as
        // ObservableBoolean.set does. A notice for any other property id returns false and leaves
        // the flags untouched. Slots 2 to 5 map to bits 4, 8, 16 and 32, all within 0x7e.
        switch (localFieldId) {
            case 0:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
        }
        // Slot ids other than 0 to 5 are never registered here, so they count as no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock: a change that arrives while views are being set
        // raises a fresh bit and a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        BloodSquareActivityDetailViewModel activityDetailViewModel = mActivityDetailViewModel;
        ObservableBoolean oIsNormal = null;
        ObservableBoolean oIsJoined = null;
        ObservableBoolean oIsOwner = null;
        ObservableBoolean oIsOver = null;
        int joinVisibility = View.GONE;
        int exitVisibility = View.GONE;
        int overVisibility = View.GONE;
        // 0x7e covers the view model, the four booleans and the full rebind; a header-only change
        // (bit 1) skips this block and leaves the bar views alone.
        if ((dirtyFlags & 0x7eL) != 0) {
            if (activityDetailViewModel != null) {
                oIsNormal = activityDetailViewModel.oIsNormal;
                oIsJoined = activityDetailViewModel.oIsJoined;
                oIsOwner = activityDetailViewModel.oIsOwner;
                oIsOver = activityDetailViewModel.oIsOver;
            }
            // Re-registering on every pass moves the listeners to the booleans of a new view
            // model; when the view model is null these calls get null and stop watching the old
            // ones.
            updateRegistration(2, oIsNormal);
            updateRegistration(3, oIsJoined);
            updateRegistration(4, oIsOwner);
            updateRegistration(5, oIsOver);
            // A missing view model or boolean counts as false, so the bar falls back to all three
            // views GONE.
            boolean normal = oIsNormal != null && oIsNormal.get();
            boolean joined = oIsJoined != null && oIsJoined.get();
            boolean owner = oIsOwner != null && oIsOwner.get();
            boolean over = oIsOver != null && oIsOver.get();
            // read activityDetailViewModel.oIsNormal ? View.VISIBLE : View.GONE
            joinVisibility = normal ? View.VISIBLE : View.GONE;
            // read activityDetailViewModel.oIsJoined && !activityDetailViewModel.oIsOwner ? View.VISIBLE : View.GONE
            exitVisibility = joined && !owner ? View.VISIBLE : View.GONE;
            // read activityDetailViewModel.oIsOver && !activityDetailViewModel.oIsJoined ? View.VISIBLE : View.GONE
            overVisibility = over && !joined ? View.VISIBLE : View.GONE;
        }
        // Bit 1 or a full rebind hands the current header model, null included, to the include.
        if ((dirtyFlags & 0x41L) != 0) {
            this.includeHeader.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 0x7eL) != 0) {
            // Example: normal true, joined true, owner false and over true give the join button
            // VISIBLE, the quit button VISIBLE and the full notice GONE, because the notice hides
            // once joined; if owner were true, quit would also be GONE.
            this.mboundView2.setVisibility(joinVisibility);
            this.mboundView3.setVisibility(exitVisibility);
            this.mboundView4.setVisibility(overVisibility);
        }
        // Runs the include's pending bindings right after, so the header updates in the same pass
        // as this layout.
        executeBindingsOn(includeHeader);
    }

    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which can attach the view to root and picks the binding
        // class by layout id.
        return DataBindingUtil.<ActivityDetailBinding>inflate(inflater, R.layout.activity_blood_square_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result directly through the tag check below.
        return bind(inflater.inflate(R.layout.activity_blood_square_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws a
        // RuntimeException naming the tag it found, null included.
        if (!"layout/activity_blood_square_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDetailBinding(bindingComponent, view);
    }
}
