/*
 * Binds the activity_select_topic layout: a root LinearLayout holding an included header and a
 * RecyclerView found only by id. The one variable, a HeaderBarViewModel, is passed on to the
 * header. setHeaderBarViewModel and onFieldChange both set dirty bit 0x1 and ask for a rebind.
 * executeBindings later takes and clears the bits under the lock and pushes the model into the
 * header binding. The RecyclerView receives no bound value here, so whoever holds the public field
 * fills it.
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

/**
 * A topic picker: the header and the topic list, which the screen fills itself.
 */
public class ActivitySelectTopicBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots are reserved: root at 0, header include at 1 and RecyclerView at 2, matching
        // the indexes read back in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"include_header"},
                new int[] {1},
                new int[] {R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no binding expression, so only its id places it in slot 2.
        sViewsWithIds.put(R.id.id_recyclerview, 2);
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView idRecyclerview;
    @Nullable
    public final cn.fenrivo.blood.databinding.IncludeHeaderBinding includeHeader;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-rebind bit 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivitySelectTopicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, which the header view model uses as local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.includeHeader = (cn.fenrivo.blood.databinding.IncludeHeaderBinding) bindings[1];
        // Links the header binding to this one as its container.
        setContainedBinding(this.includeHeader);
        this.idRecyclerview = (android.support.v7.widget.RecyclerView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout's marker tag on the root; setRootTag then stores this binding on the
        // root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first pass to write every binding, the header included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests the mask 0x3, so this bit alone makes it push the model
                // into the header, even if no setter was ever called.
                mDirtyFlags = 0x2L;
        }
        // The header keeps its own flags, so it has to be invalidated separately.
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts; the header's pending state is only asked when this binding has
            // none.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 47 is the only id this layout accepts; any other id returns false and leaves
        // the state unchanged.
        if (47 == variableId) {
            setHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel) {
        // Re-points observed slot 0 at the new model, so its change events reach onFieldChange as
        // local id 0.
        updateRegistration(0, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headerBarViewModel);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the header dirty; single-property events
        // return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed in one locked step, so a setter that runs during the pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        // Example: after invalidateAll the flags are 0x2; 0x2 & 0x3 is 2, nonzero, so the header
        // gets the current model, even a null one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.includeHeader.setHeaderBarViewModel(headerBarViewModel);
        }
        // Runs the header's own pending bindings now, right after it received the model.
        executeBindingsOn(includeHeader);
    }
    /* flag mapping
        flag 0 (0x1L): headerBarViewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ActivitySelectTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding, attaching it to root only
        // when attachToRoot is true.
        return DataBindingUtil.<ActivitySelectTopicBinding>inflate(inflater, R.layout.activity_select_topic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySelectTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout params of the XML root are not applied.
        return bind(inflater.inflate(R.layout.activity_select_topic, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySelectTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectTopicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated from activity_select_topic fails this check and throws; a null tag
        // fails as well.
        if (!"layout/activity_select_topic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectTopicBinding(bindingComponent, view);
    }
}
