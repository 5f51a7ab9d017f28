/*
 * Binds a no-data page layout to a header-bar view model. The constructor pulls a container, a tip
 * image, tip text and an included header out of the inflated tree. A bit mask records pending
 * changes, and setHeaderBarViewModel, invalidateAll and onFieldChange set bits and request a
 * rebind. executeBindings clears the mask and forwards the model to the header binding when bit 2
 * or 4 was set. Instances come from the inflate and bind factories, which require the layout's tag
 * on the root.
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

public class NoDataActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final IncludeHeaderBinding includeHeader;
    @NonNull
    public final LinearLayout pageNotAvailable;
    @NonNull
    public final ImageView tipImage;
    @NonNull
    public final TextView tipText;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Bits: 1 is a change in the included header, 2 is a set or changed model, and 4 is a full
     * invalidation. The constructor's invalidateAll overwrites the initial all-ones value with 4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Five slots: 0 is the root, 1 is the included header, and 2 to 4 are the three views with
        // ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.page_not_available, 2);
        sViewsWithIds.put(R.id.tip_image, 3);
        sViewsWithIds.put(R.id.tip_text, 4);
    }

    public NoDataActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local observable ids, 0 and 1, which onFieldChange routes.
        super(bindingComponent, root, 2);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.includeHeader = (IncludeHeaderBinding) bindings[1];
        // Lets the header's bindings run as part of this binding.
        this.setContainedBinding(this.includeHeader);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pageNotAvailable = (LinearLayout) bindings[2];
        this.tipImage = (ImageView) bindings[3];
        this.tipText = (TextView) bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than adds bits; 4 falls inside mask 6, so the model is still
            // forwarded.
            this.mDirtyFlags = 4L;
        }

        this.includeHeader.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending work when either this binding or the header has any.
        return this.includeHeader.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than 47, so the caller can tell the variable is not used
        // here.
        if (47 == variableId) {
            this.setHeaderBarViewModel((HeaderBarViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // The listener follows the current model under local id 1, so a replaced model no longer
        // reaches onFieldChange through it.
        this.updateRegistration(1, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean onChangeIncludeHeader;
        // Id 0 goes to the header handler and id 1 to the model handler; unknown ids return false.
        switch (localFieldId) {
            case 0:
                onChangeIncludeHeader = this.onChangeIncludeHeader((IncludeHeaderBinding) object, fieldId);
                break;
            case 1:
                onChangeIncludeHeader = this.onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
                break;
            default:
                onChangeIncludeHeader = false;
        }

        return onChangeIncludeHeader;
    }

    private boolean onChangeIncludeHeader(IncludeHeaderBinding includeHeader, int fieldId) {
        boolean changed;
        // Any field id other than 0 is ignored. Bit 1 set here is not in mask 6.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        boolean changed;
        // Setting bit 2 makes the next pass forward the model again.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                changed = true;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing together under the lock keeps a concurrent setter's bit from
            // being cleared unseen.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;

        // For example, flags 4 after invalidateAll give 4 & 6 = 4, so the model is forwarded even
        // if it is null.
        if ((dirtyFlags & 6L) != 0L) {
            this.includeHeader.setHeaderBarViewModel(headerBarViewModel);
        }

        // Executes the header's pending bindings in the same pass.
        executeBindingsOn(this.includeHeader);
    }

    @NonNull
    public static NoDataActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoDataActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate chooses the binding from the layout id, and the result is cast
        // to this type.
        return (NoDataActivityBinding) DataBindingUtil.inflate(inflater, R.layout.common_not_data_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NoDataActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoDataActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.common_not_data_layout, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static NoDataActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoDataActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // equals on the literal treats a null tag as a mismatch, so an untagged view also throws.
        if (!"layout/common_not_data_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new NoDataActivityBinding(bindingComponent, view);
        }
    }

}
