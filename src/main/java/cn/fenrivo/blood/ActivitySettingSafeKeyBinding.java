/*
 * Binds the activity_safekey_setkey layout by locating nine named views plus the root in a single
 * mapBindings pass and passing a HeaderBarViewModel on to the included header. Instances come from
 * inflate or bind, which both end in the constructor, and the constructor calls invalidateAll so
 * the first rebind reaches the header. mDirtyFlags, locked on this, holds bit 0x1 for a new or
 * changed model and 0x2 for a full invalidate, and executeBindings consumes both. The photo,
 * warning, code and keyboard views are exposed for callers to drive, and nothing here binds data
 * to them.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivitySettingSafeKeyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots: the root at 0, the header include at 1 under parent slot 0, and the
        // id-mapped views at 2 through 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        // These numbers are the indexes the constructor casts from, e.g. rly_print is read back as
        // the RelativeLayout in bindings[2].
        sViewsWithIds.put(R.id.rly_print, 2);
        sViewsWithIds.put(R.id.print_photo_head, 3);
        sViewsWithIds.put(R.id.iv_photo, 4);
        sViewsWithIds.put(R.id.txtWarning, 5);
        sViewsWithIds.put(R.id.txtWarning1, 6);
        sViewsWithIds.put(R.id.ll_codes, 7);
        sViewsWithIds.put(R.id.safekey_error_tv, 8);
        sViewsWithIds.put(R.id.safekey_error_img, 9);
        sViewsWithIds.put(R.id.ll_keyboard, 10);
    }

    @NonNull
    public final ImageView ivPhoto;
    @NonNull
    public final LinearLayout llCodes;
    @NonNull
    public final LinearLayout llKeyboard;
    @NonNull
    public final LinearLayout printPhotoHead;
    @NonNull
    public final RelativeLayout rlyPrint;
    @NonNull
    public final ImageView safekeyErrorImg;
    @NonNull
    public final TextView safekeyErrorTv;
    @NonNull
    public final TextView txtWarning;
    @NonNull
    public final TextView txtWarning1;
    @NonNull
    private final LinearLayout mRootLayout;
    @Nullable
    private final IncludeHeaderBinding mIncludeHeaderBinding;

    /**
     * Overwritten with 0x2 by the constructor's invalidateAll, so the initial -1 never reaches
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivitySettingSafeKeyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, slot 0, which holds the header bar model.
        super(bindingComponent, root, 1);


        // Any mismatch between a slot's real view type and its cast below throws
        // ClassCastException here, at construction time.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivPhoto = (ImageView) bindings[4];
        this.llCodes = (LinearLayout) bindings[7];
        this.llKeyboard = (LinearLayout) bindings[10];
        this.mIncludeHeaderBinding = (IncludeHeaderBinding) bindings[1];
        // Ties the header to this binding, so hasPendingBindings and executeBindings can drive it.
        setContainedBinding(this.mIncludeHeaderBinding);
        this.mRootLayout = (LinearLayout) bindings[0];
        // The root was found by its layout tag, so that tag is cleared here before setRootTag
        // records this binding on it.
        this.mRootLayout.setTag(null);
        this.printPhotoHead = (LinearLayout) bindings[3];
        this.rlyPrint = (RelativeLayout) bindings[2];
        this.safekeyErrorImg = (ImageView) bindings[9];
        this.safekeyErrorTv = (TextView) bindings[8];
        this.txtWarning = (TextView) bindings[5];
        this.txtWarning1 = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidate keeps only bit 0x2, and that alone is enough for the next pass to
            // resend the model to the header.
            mDirtyFlags = 0x2L;
        }
        mIncludeHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header is checked outside the lock, after the local flags are found clear.
        if (mIncludeHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 47 is the only one handled. The method reports false for any other id so the
        // caller knows it was ignored.
        if (47 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Moves the observer from the previous model to this one under slot 0. A null model just
        // stops observing.
        updateRegistration(0, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            // Bit 0x1 records the change, and the super.requestRebind call below schedules the
            // pass that applies it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        // A field id of 0 is the only id that dirties the binding. Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags together with the read means a concurrent setHeaderBarViewModel
            // leaves its 0x1 bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;

        // Either bit triggers the push. With flags 0x1 from a new model, 0x1 & 0x3 = 0x1, so the
        // header is updated.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mIncludeHeaderBinding.setHeaderBarViewModel(headerBarViewModel);
        }
        // Runs the header's pending work unconditionally.
        executeBindingsOn(mIncludeHeaderBinding);
    }

    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;

    @NonNull
    public static ActivitySettingSafeKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingSafeKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Binds against activity_safekey_setkey, the same layout id that bind's tag check expects.
        return (ActivitySettingSafeKeyBinding) DataBindingUtil.<ActivitySettingSafeKeyBinding>inflate(inflater, R.layout.activity_safekey_setkey, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingSafeKeyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingSafeKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent view, and bind then confirms the root tag before constructing.
        return bind(inflater.inflate(R.layout.activity_safekey_setkey, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingSafeKeyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingSafeKeyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not layout/activity_safekey_setkey_0 is refused with
        // RuntimeException.
        if (!"layout/activity_safekey_setkey_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingSafeKeyBinding(bindingComponent, view);
    }
}
