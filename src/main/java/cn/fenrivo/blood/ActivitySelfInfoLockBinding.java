/*
 * Binds the activity_selfinfo_setkey layout: an included header driven by a HeaderBarViewModel,
 * plus two LinearLayouts, an error TextView and an error ImageView. These four views are found
 * only by id and exposed as public fields for the screen to fill. setHeaderBarViewModel and
 * onFieldChange set dirty bit 0x1, invalidateAll sets 0x2. executeBindings clears the bits under
 * the lock and hands the model to the header binding when either bit is set. Instances come from
 * bind or inflate, which check the root's layout tag first.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

/**
 * Generated data binding for activity_selfinfo_setkey: the header plus the code boxes, the error
 * line and the keyboard holder found by id. Dirty bits: 1 header, 2 full rebind.
 */
public class ActivitySelfInfoLockBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: root at 0, header at 1 and the four id-only views at 2 to 5, read back by
        // index in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        // None of these four views has a binding expression, so only their ids place them in slots
        // 2 to 5.
        sViewsWithIds.put(R.id.ll_codes, 2);
        sViewsWithIds.put(R.id.safekey_error_tv, 3);
        sViewsWithIds.put(R.id.safekey_error_img, 4);
        sViewsWithIds.put(R.id.ll_keyboard, 5);
    }

    @NonNull
    public final LinearLayout llCodes;
    @NonNull
    public final LinearLayout llKeyboard;
    @NonNull
    public final ImageView safekeyErrorImg;
    @NonNull
    public final TextView safekeyErrorTv;
    /**
     * Holds the included header binding; the root layout is mboundView01.
     */
    @Nullable
    private final IncludeHeaderBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    private long mDirtyFlags = -1L;

    public ActivitySelfInfoLockBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed-field slot, used by the header view model as local id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llCodes = (LinearLayout) bindings[2];
        this.llKeyboard = (LinearLayout) bindings[5];
        this.mboundView0 = (IncludeHeaderBinding) bindings[1];
        // Links the header binding to this one as its container.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the layout's marker tag on the root; setRootTag then stores this binding there.
        this.mboundView01.setTag(null);
        this.safekeyErrorImg = (ImageView) bindings[4];
        this.safekeyErrorTv = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any bits with the full-rebind bit, which the 0x3 mask in executeBindings
            // treats like a model change.
            mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the header counts too, because the header's bindings run through
        // executeBindings here.
        return mboundView0.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.headerBarViewModel is accepted; other ids return false without touching any
        // state.
        if (BR.headerBarViewModel == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
            return true;
        }
        return false;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Moves observed slot 0 to the new model so its change events reach onFieldChange as local
        // id 0.
        updateRegistration(0, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headerBarViewModel);
        super.requestRebind();
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, and only a whole-object (BR._all) change marks the
        // header dirty; other events return false and cause no rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and zeroed under the lock, so a bit set by a setter during this pass is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        // Example: after invalidateAll the flags are 0x2; 0x2 & 0x3 is nonzero, so the header gets
        // the current model, null included.
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        // Runs the header's pending bindings right after it was handed the model.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActivitySelfInfoLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelfInfoLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_selfinfo_setkey and builds the binding, attaching to
        // root only when asked.
        return DataBindingUtil.<ActivitySelfInfoLockBinding>inflate(inflater, R.layout.activity_selfinfo_setkey, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySelfInfoLockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelfInfoLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the XML root's layout params are dropped.
        return bind(inflater.inflate(R.layout.activity_selfinfo_setkey, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySelfInfoLockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelfInfoLockBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views from any other layout, or with a null tag, are rejected here with an exception.
        if (!"layout/activity_selfinfo_setkey_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelfInfoLockBinding(bindingComponent, view);
    }
}
