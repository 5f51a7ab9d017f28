/*
 * Keeps the label-selection screen's views in step with state held on a UserLableSelectActivity
 * and a HeaderBarViewModel. Setters and observable callbacks OR bits into a shared dirty mask
 * under the instance lock and then ask for a rebind. executeBindings later takes and clears that
 * mask and updates only the views whose bits are set. The activity's label field, remaining-count
 * field and label list are registered again as observables on each relevant pass, so later changes
 * to them come back through onFieldChange. Typing in the input runs the other way: the inverse
 * listener copies the text into the activity's label field.
 */
package cn.fenrivo.blood;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class UserLableSelectBinding extends android.databinding.ViewDataBinding {
    /**
     * View index 0, the root, holds two include_header layouts whose bindings sit at indices 4 and
     * 5 of the six-slot array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"include_header", "include_header"},
            new int[] {4, 5},
            new int[] {cn.fenrivo.blood.R.layout.include_header, cn.fenrivo.blood.R.layout.include_header});
        // No views are looked up by id; every bound view is reached through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.Nullable
    private final cn.fenrivo.blood.databinding.IncludeHeaderBinding mHeaderTop;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mRootLayout;
    @android.support.annotation.Nullable
    private final cn.fenrivo.blood.databinding.IncludeHeaderBinding mHeaderBottom;
    @android.support.annotation.NonNull
    private final android.widget.EditText lableInput;
    @android.support.annotation.NonNull
    private final cn.fenrivo.blood.control.GridViewNoScroll lableGrid;
    @android.support.annotation.NonNull
    private final android.widget.TextView countText;
    // variables
    @android.support.annotation.Nullable
    private cn.fenrivo.blood.activity.UserLableSelectActivity mActivity;
    @android.support.annotation.Nullable
    private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel mHeaderBarViewModel;
    @android.support.annotation.Nullable
    private cn.fenrivo.blood.viewmodel.UserViewModel mViewModel;
    /**
     * Two-way path for the input text: reads the EditText's current string and writes it into
     * activity.obsUserLable, doing nothing when the activity or that field is null. The write
     * notifies the field, which sets dirty bit 0x4 so that executeBindings pushes the value back
     * into the EditText.
     */
    private android.databinding.InverseBindingListener mLableInputTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.obsUserLable.get()
            //         is activity.obsUserLable.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(lableInput);
            // localize variables for thread safety
            // activity.obsUserLable
            android.databinding.ObservableField<java.lang.String> activityObsUserLable = null;
            // activity != null
            boolean activityJavaLangObjectNull = false;
            // activity.obsUserLable != null
            boolean activityObsUserLableJavaLangObjectNull = false;
            // activity
            cn.fenrivo.blood.activity.UserLableSelectActivity activity = mActivity;



            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {


                activityObsUserLable = activity.obsUserLable;

                activityObsUserLableJavaLangObjectNull = (activityObsUserLable) != (null);
                if (activityObsUserLableJavaLangObjectNull) {




                    activityObsUserLable.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Cached after-text-changed adapter, created once on first need and pointed at each new
     * activity by setValue.
     */
    private cn.fenrivo.blood.UserLableSelectBinding.AfterTextChangedImpl mAfterTextChanged;
    /**
     * Starts with every bit set so nothing counts as clean before the first pass; the constructor
     * then replaces it with the invalidate-all bit.
     */
    private long mDirtyFlags = -1L;
    public UserLableSelectBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable slots, the local field ids 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        // Walks the inflated tree and fills six slots: 0 root, 1 input, 2 count text, 3 grid, 4
        // and 5 the two header bindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mHeaderTop = (cn.fenrivo.blood.databinding.IncludeHeaderBinding) bindings[4];
        // Registers the included header as a child of this binding.
        setContainedBinding(this.mHeaderTop);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag left by layout processing now that the view is held in a field.
        this.mRootLayout.setTag(null);
        this.mHeaderBottom = (cn.fenrivo.blood.databinding.IncludeHeaderBinding) bindings[5];
        setContainedBinding(this.mHeaderBottom);
        this.lableInput = (android.widget.EditText) bindings[1];
        this.lableInput.setTag(null);
        this.countText = (android.widget.TextView) bindings[2];
        this.countText.setTag(null);
        this.lableGrid = (cn.fenrivo.blood.control.GridViewNoScroll) bindings[3];
        this.lableGrid.setTag(null);
        // Stores this binding on the root view so the view can later be mapped back to it.
        setRootTag(root);
        // Schedules the first full pass so every view is filled before display.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings, so the next pass
                // recomputes all bindings; the headers are invalidated separately because their
                // flags live in their own bindings.
                mDirtyFlags = 0x40L;
        }
        mHeaderTop.invalidateAll();
        mHeaderBottom.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or either header still has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mHeaderTop.hasPendingBindings()) {
            return true;
        }
        if (mHeaderBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Routes a generic variable id to its typed setter; returns false for ids this layout does not
     * declare, so callers can tell the value was ignored. A value of the wrong type fails the cast
     * with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setActivity((cn.fenrivo.blood.activity.UserLableSelectActivity) variable);
        }
        else if (47 == variableId) {
            setHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((cn.fenrivo.blood.viewmodel.UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@android.support.annotation.Nullable cn.fenrivo.blood.activity.UserLableSelectActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x20 marks the activity as replaced; every activity-derived mask in
            // executeBindings contains it, so the input, counter and grid are all recomputed from
            // the new activity.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public cn.fenrivo.blood.activity.UserLableSelectActivity getActivity() {
        return mActivity;
    }
    public void setHeaderBarViewModel(@android.support.annotation.Nullable cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel) {
        // Moves observation at local slot 3 to the new header model, so its later changes arrive
        // in onChangeHeaderBarViewModel.
        updateRegistration(3, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }
    public void setViewModel(@android.support.annotation.Nullable cn.fenrivo.blood.viewmodel.UserViewModel viewModel) {
        this.mViewModel = viewModel;
    }
    @android.support.annotation.Nullable
    public cn.fenrivo.blood.viewmodel.UserViewModel getViewModel() {
        return mViewModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id says which registered observable fired and matches the first argument
        // of the updateRegistration calls; a true return means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityObsLableList((android.databinding.ObservableList<cn.fenrivo.blood.model.ObsSelectModel<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeActivityObsCanEditCount((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeActivityObsUserLable((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) object, fieldId);
            case 4 :
                return onChangeViewModel((cn.fenrivo.blood.viewmodel.UserViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityObsLableList(android.databinding.ObservableList<cn.fenrivo.blood.model.ObsSelectModel<java.lang.String>> ActivityObsLableList, int fieldId) {
        // Reacts only to a whole-object notification (BR._all); a notification for any other
        // property id marks nothing and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityObsCanEditCount(android.databinding.ObservableInt ActivityObsCanEditCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityObsUserLable(android.databinding.ObservableField<java.lang.String> ActivityObsUserLable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cn.fenrivo.blood.viewmodel.UserViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the dirty mask and clears it in one locked step, so changes that arrive while
        // views are being updated set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int activityMaxTextCount = 0;
        cn.fenrivo.blood.activity.UserLableSelectActivity activity = mActivity;
        android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged activityAfterTextChanged = null;
        android.databinding.ObservableList<cn.fenrivo.blood.model.ObsSelectModel<java.lang.String>> activityObsLableList = null;
        java.lang.String canEditCountText = null;
        android.databinding.ObservableInt activityObsCanEditCount = null;
        android.databinding.ObservableField<java.lang.String> activityObsUserLable = null;
        java.lang.String activityObsUserLableGet = null;
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        int activityObsCanEditCountGet = 0;
        // 0x67 is the union of the activity bit, the invalidate-all bit and the three
        // activity-field bits; if none is set, the activity-derived locals keep their defaults and
        // are not applied either, since each later apply step tests a subset of the same bits.
        if ((dirtyFlags & 0x67L) != 0) {
            // The max length and text watcher depend only on the activity object, so they are
            // refreshed just when it is replaced or everything is invalidated; with a null
            // activity they stay at 0 and null.
            if ((dirtyFlags & 0x60L) != 0 && activity != null) {
                // maximum label length of the activity
                activityMaxTextCount = activity.MAX_TEXT_COUNT;
                if (mAfterTextChanged == null) {
                    mAfterTextChanged = new cn.fenrivo.blood.UserLableSelectBinding.AfterTextChangedImpl();
                }
                // Returns the cached adapter aimed at this activity, or null when the activity is
                // null.
                activityAfterTextChanged = mAfterTextChanged.setValue(activity);
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (activity != null) {
                    activityObsLableList = activity.obsLableList;
                }
                // Moves local slot 0 to the list the activity holds now, so changes to that list
                // reach onFieldChange.
                updateRegistration(0, activityObsLableList);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (activity != null) {
                    activityObsCanEditCount = activity.obsCanEditCount;
                }
                updateRegistration(1, activityObsCanEditCount);
                if (activityObsCanEditCount != null) {
                    activityObsCanEditCountGet = activityObsCanEditCount.get();
                }
                // Builds the counter text around the remaining number, for example 12 gives 还剩12字;
                // with no activity or field the number is 0. If only obsCanEditCount fired, the
                // mask is 0x2, which passes this 0x62 test but fails the 0x60 and 0x64 tests, so
                // only the counter is rebuilt.
                canEditCountText = "还剩" + activityObsCanEditCountGet + "字";
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (activity != null) {
                    activityObsUserLable = activity.obsUserLable;
                }
                updateRegistration(2, activityObsUserLable);
                if (activityObsUserLable != null) {
                    activityObsUserLableGet = activityObsUserLable.get();
                }
            }
        }
        // 0x48 covers a header-model change or a full invalidation; both headers receive the same
        // model.
        if ((dirtyFlags & 0x48L) != 0) {
            this.mHeaderTop.setHeaderBarViewModel(headerBarViewModel);
            this.mHeaderBottom.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.lableInput, activityMaxTextCount);
            // Installs the after-change callback that forwards to the activity plus the inverse
            // listener that writes text back to obsUserLable; the before-change and on-change
            // slots are left empty.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lableInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, activityAfterTextChanged, mLableInputTextAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lableInput, activityObsUserLableGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, canEditCountText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Fills the grid from the activity's label list with the adapter_user_lable item
            // layout, passing the activity as owner; the fragment and view model arguments are
            // null.
            cn.fenrivo.blood.viewmodel.base.BindAdapter.bindGridViewItemLayout(this.lableGrid, activityObsLableList, cn.fenrivo.blood.R.layout.adapter_user_lable, (java.lang.String)null, activity, (cn.fenrivo.blood.fragment.BaseFragment) null, (cn.fenrivo.blood.viewmodel.base.BaseViewModel) null);
        }
        // The headers run their own pending bindings after the parent has handed them the model.
        executeBindingsOn(mHeaderTop);
        executeBindingsOn(mHeaderBottom);
    }
    @NonNull
    public static cn.fenrivo.blood.UserLableSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.fenrivo.blood.UserLableSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<cn.fenrivo.blood.UserLableSelectBinding>inflate(inflater, cn.fenrivo.blood.R.layout.activity_user_lable_select, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static cn.fenrivo.blood.UserLableSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.fenrivo.blood.UserLableSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and wraps the result with bind, which checks the root tag.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_user_lable_select, null, false), bindingComponent);
    }
    @NonNull
    public static cn.fenrivo.blood.UserLableSelectBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.fenrivo.blood.UserLableSelectBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout processing gives this layout; any other view,
        // including one with no tag, is rejected with a RuntimeException.
        if (!"layout/activity_user_lable_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.fenrivo.blood.UserLableSelectBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity.obsLableList
        flag 1 (0x2L): activity.obsCanEditCount
        flag 2 (0x4L): activity.obsUserLable
        flag 3 (0x8L): headerBarViewModel
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): activity
        flag 6 (0x40L): null
    flag mapping end*/
    public static class AfterTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private cn.fenrivo.blood.activity.UserLableSelectActivity value;
        /**
         * Points the shared instance at a new activity; returns null for a null activity so no
         * after-change callback is installed.
         */
        public AfterTextChangedImpl setValue(cn.fenrivo.blood.activity.UserLableSelectActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Forwards the edited text to the activity's afterUserLableChanged.
            this.value.afterUserLableChanged(arg0);
        }
    }
}
