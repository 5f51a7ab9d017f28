/*
 * Binds the medal screen's layout: a root linear layout that holds an included header layout and a
 * list. A single header-bar view model is stored here and passed on to the included header binding
 * whenever it changes or everything is invalidated. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * object's lock, pushes the model down, and then runs the header's own pending bindings in the
 * same pass.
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

public class ActivityMedalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new or changed header-bar model and bit 2 marks a full invalidation. Starting
     * at -1 sets every bit, so the first pass binds everything.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private final IncludeHeaderBinding headerBinding;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;

    public ActivityMedalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Resolves three views by index: 0 is the root, 1 is the included header (placed through
        // sIncludes), and 2 is the list (found by id through sViewsWithIds). The count of 3 must
        // cover all of these indices.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.headerBinding = (IncludeHeaderBinding)bindings[1];
        // Registering the include as a contained binding ties its binding lifecycle to this one.
        this.setContainedBinding(this.headerBinding);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.recyclerView = (RecyclerView)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Only the full-invalidation bit is set; mask 3 in executeBindings still matches it,
            // so the header model is pushed again.
            this.mDirtyFlags = 2;
        }

        // The included header keeps its own dirty state, so it has to be invalidated separately.
        this.headerBinding.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the included header also counts, because executeBindings runs it as part
        // of this binding.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 47 is accepted. Any other id returns false, which tells the caller the variable
        // does not belong to this layout.
        if (47 == variableId) {
            this.setHeaderBarViewModel((HeaderBarViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Slot 0 starts listening for property changes on the new model and drops the listener on
        // the previous one.
        this.updateRegistration(0, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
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

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        // Only field id 0 dirties the binding; any other field id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes flagged while this pass runs
        // are kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        HeaderBarViewModel androidCnSharing8BloodViewmodelBaseHeaderBarViewModel = this.mHeaderBarViewModel;
        // Mask 3 covers both bits. For example, after only setHeaderBarViewModel dirtyFlags is 1,
        // and 1 & 3 = 1, so the model is passed on.
        if ((dirtyFlags & 3) != 0) {
            this.headerBinding.setHeaderBarViewModel(androidCnSharing8BloodViewmodelBaseHeaderBarViewModel);
        }

        // Runs the header's bindings now, in the same pass, so the header shows the model it was
        // just given.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    @NonNull
    public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMedalBinding)DataBindingUtil.<ActivityMedalBinding>inflate(inflater, R.layout.activity_medal_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_medal_layout, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMedalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMedalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that was not inflated from this layout lacks the expected root tag and is
        // rejected with an exception, rather than having its children mapped wrongly.
        if (!"layout/activity_medal_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityMedalBinding(bindingComponent, view);
        }
    }

    static {
        // There are three binding slots, and the header include goes to index 1 inside the root at
        // index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
}
