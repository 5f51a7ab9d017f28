/*
 * Binds a fragment layout made of a content LinearLayout, an included header layout and a
 * RecyclerView, and forwards a HeaderBarViewModel to the header's own binding.
 * setHeaderBarViewModel registers the model in slot 0 and sets bit 1. executeBindings then hands
 * the model to the IncludeHeaderBinding and runs that child's pending bindings in the same pass.
 * invalidateAll and hasPendingBindings also cover the child, so the two bindings refresh and
 * report as one unit. The RecyclerView is exposed as a public field for callers to fill.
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

public class OtherNotificationFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private final IncludeHeaderBinding mIncludeHeader;
    @NonNull
    private final LinearLayout mContentLayout;
    @NonNull
    public final RecyclerView recycleView;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    private long mDirtyFlags = -1L;

    static {
        // The root at index 0 includes include_header as binding index 1. The header's views are
        // mapped by its own binding, not by this one.
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        // The RecyclerView has no binding expression, so it is found by id at index 2 and keeps
        // its tag.
        sViewsWithIds.put(R.id.recycle_view, 2);
    }

    public OtherNotificationFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mIncludeHeader = (IncludeHeaderBinding)bindings[1];
        this.setContainedBinding(this.mIncludeHeader);
        // The root LinearLayout is index 0; only its tag is cleared, since the header is a binding
        // and the RecyclerView was found by id.
        this.mContentLayout = (LinearLayout)bindings[0];
        this.mContentLayout.setTag((Object)null);
        this.recycleView = (RecyclerView)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the full-refresh bit; it falls inside the mask 3 in executeBindings, so the
            // header receives the model again.
            this.mDirtyFlags = 2L;
        }

        // The header is invalidated too, so all of its own views are rebound, not only its model
        // reference.
        this.mIncludeHeader.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true early from this binding's own flags and asks the header only when those
            // are clear.
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.mIncludeHeader.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 47 sets the header model; any other id returns false.
        if(47 == variableId) {
            this.setHeaderBarViewModel((HeaderBarViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel headerBarViewModel) {
        // Registers slot 0 before storing, so a later field-0 change on this model reaches
        // onChangeHeaderBarViewModel; null removes the old registration.
        this.updateRegistration(0, headerBarViewModel);
        this.mHeaderBarViewModel = headerBarViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeHeaderBarViewModel((HeaderBarViewModel)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 sets the same bit as setHeaderBarViewModel, so the header is given the model
     * again; other ids return false.
     */
    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        // Mask 3 is bit 1 (new or changed model) or bit 2 (full refresh). For example, after
        // invalidateAll the flags are 2, and 2&3 = 2, so the header receives the current model
        // even when it is null.
        if((dirtyFlags & 3L) != 0L) {
            this.mIncludeHeader.setHeaderBarViewModel(headerBarViewModel);
        }

        // Runs whatever the flags are, so the header's own pending changes are applied in this
        // same pass.
        executeBindingsOn(this.mIncludeHeader);
    }

    @NonNull
    public static OtherNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OtherNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (OtherNotificationFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.other_notification_fragment_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OtherNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OtherNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.other_notification_fragment_layout, null, false), bindingComponent);
    }

    @NonNull
    public static OtherNotificationFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OtherNotificationFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's tag, including null, causes a RuntimeException
        // naming the tag found.
        if(!"layout/other_notification_fragment_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new OtherNotificationFragmentBinding(bindingComponent, view);
        }
    }
}
