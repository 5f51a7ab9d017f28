/*
 * Binds the scanner layout activity_capture_qrcode_ean to a CaptureQrcodeEANActivity and a
 * HeaderBarViewModel. Setters and observable callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes a snapshot of those bits and pushes only the affected values
 * to the views. The activity's obsIsShowCover boolean decides whether scannerCoverLl is shown, and
 * the header view model is forwarded to the included header binding, which runs in the same pass.
 * Instances come from the static inflate and bind methods, which need the root view to carry this
 * layout's tag.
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
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.widget.scanner.CaptureQrcodeEANActivity;
import cn.fenrivo.widget.scanner.ViewfinderView;

public class ActivityQrcodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ImageView coverId;
    @Nullable
    private final IncludeHeaderBinding mboundView0;
    @NonNull
    private final FrameLayout mboundView01;
    public final ImageView onecodeId;
    public final SurfaceView previewView;
    public final ImageView qrcodeId;
    public final LinearLayout scannerCoverLl;
    public final TextView tipsTv;
    public final ViewfinderView viewfinderView;
    @Nullable
    private CaptureQrcodeEANActivity mActivity;
    /**
     * Dirty bits: 1 is the header view model, 2 is the obsIsShowCover value, 4 is the activity,
     * and 8 is a full invalidation; every access is inside synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;

    static {
        // Nine slots in the bindings array; slot 0, the root, includes include_header, and that
        // included binding is stored at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{2}, new int[]{R.layout.include_header});
        // Views located by id rather than by binding tag, each mapped to its index in the bindings
        // array (3 to 8).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview_view, 3);
        sViewsWithIds.put(R.id.viewfinder_view, 4);
        sViewsWithIds.put(R.id.tips_tv, 5);
        sViewsWithIds.put(R.id.onecode_id, 6);
        sViewsWithIds.put(R.id.qrcode_id, 7);
        sViewsWithIds.put(R.id.cover_id, 8);
    }

    public ActivityQrcodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots: slot 0 holds the header view model and slot 1
        // holds the activity's obsIsShowCover.
        super(bindingComponent, root, 2);
        // All bits stay set until invalidateAll narrows them to 8 at the end of the constructor.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.coverId = (ImageView) bindings[8];
        this.mboundView0 = (IncludeHeaderBinding) bindings[2];
        // Registering the included binding ties its rebinds and pending state to this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (FrameLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view;
        // index 1 is found by that tag, not by id.
        this.mboundView01.setTag(null);
        this.onecodeId = (ImageView) bindings[6];
        this.previewView = (SurfaceView) bindings[3];
        this.qrcodeId = (ImageView) bindings[7];
        this.scannerCoverLl = (LinearLayout) bindings[1];
        this.scannerCoverLl.setTag(null);
        this.tipsTv = (TextView) bindings[5];
        this.viewfinderView = (ViewfinderView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 8 alone hits both the 14 and 9 masks in
            // executeBindings, so every binding is refreshed.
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
        // Pending work in the included header also counts, since this binding executes it.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 3 and 47 match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false, so the caller knows the variable was not taken.
        if (3 == variableId) {
            setActivity((CaptureQrcodeEANActivity) variable);
        } else if (47 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable CaptureQrcodeEANActivity Activity) {
        this.mActivity = Activity;
        // The activity itself is not observed; only its obsIsShowCover field is, and that
        // registration happens in executeBindings once bit 4 is seen.
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public CaptureQrcodeEANActivity getActivity() {
        return this.mActivity;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Slot 0 subscribes to the view model so that its change notifications reach
        // onFieldChange; passing null drops the earlier subscription.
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

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            case 1:
                return onChangeActivityObsIsShowCover((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        // fieldId 0 is a whole-object change; a change reported for a single property id is
        // ignored and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActivityObsIsShowCover(ObservableBoolean ActivityObsIsShowCover, int fieldId) {
        // ObservableBoolean.set notifies with fieldId 0, so each value change marks bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CaptureQrcodeEANActivity activity = this.mActivity;
        boolean activityObsIsShowCoverGet = false;
        int activityObsIsShowCoverViewVISIBLEViewGONE = 0;
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        ObservableBoolean activityObsIsShowCover = null;
        // Mask 14 is bits 2, 4 and 8: a new activity, a flipped obsIsShowCover, or a full
        // invalidation can all change the cover's visibility.
        if ((14 & dirtyFlags) != 0) {
            if (activity != null) {
                activityObsIsShowCover = activity.obsIsShowCover;
            }
            // Re-registering slot 1 moves the subscription to the current activity's observable,
            // or drops it when the activity is null.
            updateRegistration(1, activityObsIsShowCover);
            if (activityObsIsShowCover != null) {
                activityObsIsShowCoverGet = activityObsIsShowCover.get();
            }
            if ((14 & dirtyFlags) != 0) {
                if (activityObsIsShowCoverGet) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE; a null activity or a null observable leaves
            // the value false, so the cover is hidden.
            if (activityObsIsShowCoverGet) {
                activityObsIsShowCoverViewVISIBLEViewGONE = 0;
            } else {
                activityObsIsShowCoverViewVISIBLEViewGONE = 8;
            }
        }
        // Mask 9 is bits 1 and 8. For example, an obsIsShowCover flip sets only bit 2, and 2 & 9
        // is 0, so the header is not pushed again.
        if ((9 & dirtyFlags) != 0) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((14 & dirtyFlags) != 0) {
            this.scannerCoverLl.setVisibility(activityObsIsShowCoverViewVISIBLEViewGONE);
        }
        // Runs the included header's pending bindings now, rather than in a later frame.
        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout is activity_capture_qrcode_ean, and the returned binding is cast to this
        // class.
        return (ActivityQrcodeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_capture_qrcode_ean, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, and then
        // checks the tag in bind.
        return bind(inflater.inflate(R.layout.activity_capture_qrcode_ean, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityQrcodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQrcodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view ends in a
        // RuntimeException.
        if ("layout/activity_capture_qrcode_ean_0".equals(view.getTag())) {
            return new ActivityQrcodeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
