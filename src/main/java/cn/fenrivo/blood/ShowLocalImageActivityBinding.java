/*
 * Binds the local image screen layout by mapping a root LinearLayout, an included header, a
 * RelativeLayout and a ViewPager out of an inflated view, and it forwards a HeaderBarViewModel to
 * the included header binding. Callers get an instance through inflate or bind, which reject any
 * view whose tag is not this layout's. Setting the view model, or a change it reports, sets bits
 * in mDirtyFlags and requests a rebind. executeBindings later clears those bits under the lock and
 * pushes the model into the header. Invalidation and hasPendingBindings both also consult the
 * header binding's own pending state.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ShowLocalImageActivityBinding extends ViewDataBinding {
    /**
     * Describes one include at root index 0, which places the include_header layout's binding at
     * bindings index 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to their slots in the bindings array; the two views listed here take
     * indices 2 and 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout fullImageRoot;
    @Nullable
    public final IncludeHeaderBinding idImageShowHeader;
    @NonNull
    public final ViewPager imagePager;
    @NonNull
    public final RelativeLayout imageShowLayout;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Bit 1 means the header binding changed, bit 2 means the view model was set or changed, and
     * bit 4 means a full invalidation; starting at -1 keeps every bit set until the constructor's
     * invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_show_layout, 2);
        sViewsWithIds.put(R.id.image_pager, 3);
    }

    public ShowLocalImageActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observed-field slots, which are local field ids 0 and 1 as routed in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Fills a four-slot array: index 0 is the root, 1 is the included header binding, and 2
        // and 3 are the views mapped by id.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.fullImageRoot = (LinearLayout) bindings[0];
        this.fullImageRoot.setTag(null);
        this.idImageShowHeader = (IncludeHeaderBinding) bindings[1];
        setContainedBinding(this.idImageShowHeader);
        this.imagePager = (ViewPager) bindings[3];
        this.imageShowLayout = (RelativeLayout) bindings[2];
        setRootTag(root);
        // Schedules the first binding pass, so the header receives the current view model even if
        // none has been set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, leaving only the full-invalidation bit, which
            // executeBindings' mask 6 still matches.
            this.mDirtyFlags = 4;
        }
        // The included header keeps its own flags, so it has to be invalidated separately.
        this.idImageShowHeader.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts as pending for this binding.
        if (this.idImageShowHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is declined with false, so the caller knows this layout does not
        // use that variable.
        if (47 != variableId) {
            return false;
        }
        setHeaderBarViewModel((HeaderBarViewModel) variable);
        return true;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Moves observation from the previous model to this one under local field id 1, so later
        // notifications from it reach onChangeHeaderBarViewModel.
        updateRegistration(1, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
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
                return onChangeIdImageShowHeader((IncludeHeaderBinding) object, fieldId);
            case 1:
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIdImageShowHeader(IncludeHeaderBinding IdImageShowHeader, int fieldId) {
        // Only notifications with field id 0 mark this binding dirty; property-specific ones
        // return false and cause no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot and clears it under the lock, so a change flagged while bindings
            // run sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        // Mask 6 is bits 2 and 4, so a new model or a full invalidation re-sends the model. For
        // example, after setHeaderBarViewModel the flags are 2, and 2 & 6 is nonzero. A
        // header-only change (bit 1) skips this step.
        if ((dirtyFlags & 6) != 0) {
            this.idImageShowHeader.setHeaderBarViewModel(headerBarViewModel);
        }
        // Runs the header's own pending bindings in the same pass, whether or not the model was
        // re-sent.
        executeBindingsOn(this.idImageShowHeader);
    }

    @NonNull
    public static ShowLocalImageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShowLocalImageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ShowLocalImageActivityBinding) DataBindingUtil.inflate(inflater, R.layout.show_local_image_activity_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ShowLocalImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShowLocalImageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.show_local_image_activity_layout, null, false), bindingComponent);
    }

    @NonNull
    public static ShowLocalImageActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShowLocalImageActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag, including one with a null tag, throws instead of
        // producing a binding.
        if ("layout/show_local_image_activity_layout_0".equals(view.getTag())) {
            return new ShowLocalImageActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
