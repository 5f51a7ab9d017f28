/*
 * Binds the activity_test_nrecyclerview layout: an included header fed by a HeaderBarViewModel,
 * and an NRecyclerView that shows a DebugActivity's obsDataList. The list is handed to
 * NRecyclerViewBindAdapter.bindNRecycleView2 with the adapter_test_nrecyclerview item layout. Two
 * values can be set, the header model and the activity; observed slot 0 follows the header model
 * and slot 1 follows the activity's list. Each setter or change event ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings clears the flags under the lock, then updates only the
 * parts whose bits are set.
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
 * The NRecyclerView test screen: the header and a list of activity.obsDataList shown with
 * adapter_test_nrecyclerview.
 */
public class ActivityTestNRecyclerViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: root at 0, header include at 1 and NRecyclerView at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"include_header"},
                new int[] {1},
                new int[] {R.layout.include_header});
        // No view is found by id alone; the NRecyclerView has a binding expression, so its tag
        // locates it.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final cn.fenrivo.widget.xrecyclerview.NRecyclerView idRecyclerview;
    @Nullable
    public final cn.fenrivo.blood.databinding.IncludeHeaderBinding includeHeader;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private cn.fenrivo.blood.activity.DebugActivity mActivity;
    private long mDirtyFlags = -1L;

    public ActivityTestNRecyclerViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed-field slots: 0 for the header model, 1 for the activity's list.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.includeHeader = (cn.fenrivo.blood.databinding.IncludeHeaderBinding) bindings[1];
        setContainedBinding(this.includeHeader);
        this.idRecyclerview = (cn.fenrivo.widget.xrecyclerview.NRecyclerView) bindings[2];
        // Clears the binding tags; setRootTag then stores this binding on the root.
        this.idRecyclerview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside both masks, 0x9 for the header and 0xe for the list, so the
                // first pass writes everything.
                mDirtyFlags = 0x8L;
        }
        // The header keeps separate flags and is invalidated on its own.
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Id 47 selects the header model and id 3 the activity; any other id returns false.
        if (47 == variableId) {
            setHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) variable);
        }
        else if (3 == variableId) {
            setActivity((cn.fenrivo.blood.activity.DebugActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel) {
        // Re-points slot 0 at the new model so its events arrive as local id 0.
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
    public void setActivity(@Nullable cn.fenrivo.blood.activity.DebugActivity Activity) {
        // No registration here; the list inside the activity is registered in executeBindings once
        // bit 0x4 is seen.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.activity.DebugActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) object, fieldId);
            case 1 :
                // Slot 1 holds the activity's ObservableList, registered during executeBindings.
                return onChangeActivityObsDataList((android.databinding.ObservableList<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        // Only whole-object (BR._all) events mark the header dirty; others return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityObsDataList(android.databinding.ObservableList<java.lang.String> ActivityObsDataList, int fieldId) {
        // A BR._all event on the list sets bit 0x2, which the 0xe mask turns into a fresh adapter
        // binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and zeroed under the lock so bits set during the pass wait for the next one.
            mDirtyFlags = 0;
        }
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        // 0x9 is the header-model bit plus full rebind, so a change to the activity or its list
        // leaves the header alone.
        if ((dirtyFlags & 0x9L) != 0) {
            this.includeHeader.setHeaderBarViewModel(headerBarViewModel);
        }
        android.databinding.ObservableList<java.lang.String> activityObsDataList = null;
        cn.fenrivo.blood.activity.DebugActivity activity = mActivity;

        // 0xe is 0x2 | 0x4 | 0x8: a list change, a new activity or a full rebind re-reads the
        // list. Example: setActivity alone gives 0x4, and 0x4 & 0xe is 4, so the list is read and
        // re-registered.
        if ((dirtyFlags & 0xeL) != 0) {
            // With no activity the list stays null, and slot 1 is then registered with null.
            if (activity != null) {
                // read activity.obsDataList
                activityObsDataList = activity.obsDataList;
            }
            // Re-points slot 1 at the current list so later list changes reach
            // onChangeActivityObsDataList.
            updateRegistration(1, activityObsDataList);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The adapter helper receives the list, possibly null, together with the layout used
            // for each row.
            cn.fenrivo.blood.viewmodel.base.NRecyclerViewBindAdapter.bindNRecycleView2(this.idRecyclerview, activityObsDataList, R.layout.adapter_test_nrecyclerview);
        }
        // Runs the header's pending bindings after it received any new model.
        executeBindingsOn(includeHeader);
    }
    /* flag mapping
        flag 0 (0x1L): headerBarViewModel
        flag 1 (0x2L): activityObsDataList
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/

    @NonNull
    public static ActivityTestNRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTestNRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, attaching to root only when
        // asked.
        return DataBindingUtil.<ActivityTestNRecyclerViewBinding>inflate(inflater, R.layout.activity_test_nrecyclerview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTestNRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTestNRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the XML root's layout params are not applied.
        return bind(inflater.inflate(R.layout.activity_test_nrecyclerview, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTestNRecyclerViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTestNRecyclerViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views from any other layout, or with a null tag, throw here.
        if (!"layout/activity_test_nrecyclerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTestNRecyclerViewBinding(bindingComponent, view);
    }
}
