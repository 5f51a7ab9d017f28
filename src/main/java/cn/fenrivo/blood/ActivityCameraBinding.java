/*
 * Binds the camera screen layout to its views and passes a header bar view model on to the
 * included header layout. The constructor maps the inflated view tree into one array of 18 slots
 * and reads them into the public view fields. Slot 0 is the root, slot 1 is the included header
 * binding, and slots 2 to 17 are the views listed in the id table. Setting the view model marks a
 * dirty bit and requests a rebind. executeBindings later reads and clears the dirty bits under the
 * object lock and pushes the model into the header binding. Instances come from the static inflate
 * and bind methods.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.widget.limitededittext.LimitedEditTextControl;

public class ActivityCameraBinding extends ViewDataBinding {
    /**
     * Declares one included layout at slot 1 inside the root at slot 0, sized for all 18 mapped
     * slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array built by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView activityCameraImage;
    public final TextView activityCameraLocation;
    public final LinearLayout activityCameraLocationcontainer;
    public final TextView activityCameraName;
    public final TextView activityCameraTime;
    public final LimitedEditTextControl etPhototext;
    private HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Bit 1 means the view model changed and bit 2 means a full refresh. Starting with all bits
     * set marks everything dirty until a binding pass clears it.
     */
    private long mDirtyFlags = -1L;
    public final ImageView ivImage;
    public final ImageView ivPhoto;
    public final LinearLayout llyAiliuying;
    public final LinearLayout llyCamera;
    private final IncludeHeaderBinding includeHeaderBinding;
    public final Button palyerBeginBtn;
    public final Button palyerCloseBtn;
    public final LinearLayout palyerLl;
    public final TextView palyerTimeTv;
    public final RelativeLayout rlyCamera;
    public final ImageView voiceBtn;
    public final LinearLayout voiceLl;

    static {
        // The 18 must equal the slot count passed to mapBindings, which is the highest slot, 17,
        // plus one.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"include_header"},
                new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lly_ailiuying, 2);
        sViewsWithIds.put(R.id.rly_camera, 3);
        sViewsWithIds.put(R.id.iv_image, 4);
        sViewsWithIds.put(R.id.iv_photo, 5);
        sViewsWithIds.put(R.id.et_phototext, 6);
        sViewsWithIds.put(R.id.activity_camera_image, 7);
        sViewsWithIds.put(R.id.activity_camera_name, 8);
        sViewsWithIds.put(R.id.activity_camera_time, 9);
        sViewsWithIds.put(R.id.activity_camera_locationcontainer, 10);
        sViewsWithIds.put(R.id.activity_camera_location, 11);
        sViewsWithIds.put(R.id.voice_ll, 12);
        sViewsWithIds.put(R.id.voice_btn, 13);
        sViewsWithIds.put(R.id.palyer_ll, 14);
        sViewsWithIds.put(R.id.palyer_begin_btn, 15);
        sViewsWithIds.put(R.id.palyer_time_tv, 16);
        sViewsWithIds.put(R.id.palyer_close_btn, 17);
    }

    /**
     * Expects root to be the camera layout's root with its layout tag; bind checks that tag before
     * calling here.
     */
    public ActivityCameraBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.activityCameraImage = (ImageView) bindings[7];
        this.activityCameraLocation = (TextView) bindings[11];
        this.activityCameraLocationcontainer = (LinearLayout) bindings[10];
        this.activityCameraName = (TextView) bindings[8];
        this.activityCameraTime = (TextView) bindings[9];
        this.etPhototext = (LimitedEditTextControl) bindings[6];
        this.ivImage = (ImageView) bindings[4];
        this.ivPhoto = (ImageView) bindings[5];
        this.llyAiliuying = (LinearLayout) bindings[2];
        this.llyCamera = (LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping has read it.
        this.llyCamera.setTag((Object) null);
        this.includeHeaderBinding = (IncludeHeaderBinding) bindings[1];
        this.palyerBeginBtn = (Button) bindings[15];
        this.palyerCloseBtn = (Button) bindings[17];
        this.palyerLl = (LinearLayout) bindings[14];
        this.palyerTimeTv = (TextView) bindings[16];
        this.rlyCamera = (RelativeLayout) bindings[3];
        this.voiceBtn = (ImageView) bindings[13];
        this.voiceLl = (LinearLayout) bindings[12];
        setRootTag(root);
        // Schedules the first binding pass, so the header receives the view model even while it is
        // still null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 2 alone. Because executeBindings tests mask 3,
            // bit 2 still makes the header receive the current view model.
            this.mDirtyFlags = 2;
        }
        this.includeHeaderBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, so a caller waiting for bindings to
        // settle also waits for the header.
        return false | this.includeHeaderBinding.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 38 is handled here; any other id returns false so the caller knows
            // the variable was not taken. A value of the wrong type throws ClassCastException at
            // the cast.
            case 38:
                setHeaderBarViewModel((HeaderBarViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel) {
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            // Bit 1 records the model change. The field is written before the lock, and the rebind
            // request lets executeBindings pick it up.
            this.mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags together under the lock means a change arriving
            // during this pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        // Mask 3 covers bit 1 (model set) and bit 2 (full refresh). For example, flags of 2 after
        // invalidateAll give 2 & 3 = 2, so the model is forwarded.
        if ((dirtyFlags & 3) != 0) {
            this.includeHeaderBinding.setHeaderBarViewModel(headerBarViewModel);
        }
        // Runs the header's own pending work on every pass, whether or not the model changed here.
        this.includeHeaderBinding.executePendingBindings();
    }

    public static ActivityCameraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCameraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCameraBinding) DataBindingUtil.inflate(inflater, R.layout.activity_camera, root, attachToRoot, bindingComponent);
    }

    public static ActivityCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCameraBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the layout is inflated detached and then passes through bind, so the tag
        // check applies.
        return bind(inflater.inflate(R.layout.activity_camera, null, false), bindingComponent);
    }

    public static ActivityCameraBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCameraBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals the camera layout's tag string; any other tag,
        // including null, throws.
        if ("layout/activity_camera_0".equals(view.getTag())) {
            return new ActivityCameraBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
