/*
 * Binds the local image list screen by mapping a root LinearLayout, an included header binding and
 * a RecyclerView from an inflated view, and it passes a HeaderBarViewModel on to the header.
 * Instances come from inflate or bind, which check the root view's layout tag. Setting or changing
 * the view model sets a dirty bit and requests a rebind. executeBindings then clears the bits and
 * hands the model to the header binding. The header's own pending state is folded into
 * invalidateAll and hasPendingBindings.
 */
package cn.fenrivo.blood;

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
import android.widget.LinearLayout;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ShowLocalImageListActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView rvGalleryImage;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Holds the included header's binding at bindings index 1; mboundView01 is the root at index
     * 0.
     */
    @Nullable
    private final IncludeHeaderBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    /**
     * Bit 1 marks a set or changed view model and bit 2 marks a full invalidation; -1 keeps all
     * bits set until invalidateAll in the constructor replaces it with 2.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // One include at root index 0 places include_header's binding at index 1, and the
        // RecyclerView takes index 2 through sViewsWithIds.
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvGalleryImage, 2);
    }

    public ShowLocalImageListActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one observed-field slot is needed: local field id 0, used for the view model.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (IncludeHeaderBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.rvGalleryImage = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The header binding tracks its own flags and has to be invalidated on its own.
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
        // Other variable ids return false, telling the caller this layout has no such variable.
        if (47 != variableId) {
            return false;
        }
        setHeaderBarViewModel((HeaderBarViewModel) variable);
        return true;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Registers this model under local field id 0, which onFieldChange routes to
        // onChangeHeaderBarViewModel; the previous model stops being observed.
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
        switch (localFieldId) {
            case 0:
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        // Only notifications with field id 0 set bit 1; notifications naming a specific property
        // are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes the flags and clears them under the lock, so bits set during the pass are kept
            // for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        // Mask 3 covers both bits. For example, a fresh binding has flags 2 and a new model gives
        // 1, and each case sends the model to the header.
        if ((dirtyFlags & 3) != 0) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        // Executes the header's pending bindings in the same pass.
        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ShowLocalImageListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShowLocalImageListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ShowLocalImageListActivityBinding) DataBindingUtil.inflate(inflater, R.layout.show_local_image_list_activity_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ShowLocalImageListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShowLocalImageListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.show_local_image_list_activity_layout, null, false), bindingComponent);
    }

    @NonNull
    public static ShowLocalImageListActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShowLocalImageListActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or no tag at all, ends in a RuntimeException.
        if ("layout/show_local_image_list_activity_layout_0".equals(view.getTag())) {
            return new ShowLocalImageListActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
