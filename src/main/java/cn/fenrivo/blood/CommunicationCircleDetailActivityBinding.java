/*
 * Binds the inflated detail-screen layout to two observable view models. A header-bar model is
 * passed down into an included header binding, and a screen model's postCommentClick handles taps
 * on the button. The constructor looks up each view once from the index table built in the static
 * block. Setters and observer callbacks set bits in a shared dirty mask and request a rebind, and
 * executeBindings later takes the mask under a lock and pushes only what changed. The static
 * inflate and bind factories are the entry points, and bind rejects any view whose tag does not
 * name this layout.
 */
package cn.fenrivo.blood;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class CommunicationCircleDetailActivityBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table holds 10 slots, matching the 10 binding indices later given to mapBindings;
        // the header layout is placed at index 3 under the root at index 0.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {3},
            new int[] {cn.fenrivo.blood.R.layout.include_header});
        // Each id is paired with its fixed index in the bindings array, so the constructor's casts
        // at indices 4 through 9 depend on these pairs staying in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.fenrivo.blood.R.id.id_frame1, 4);
        sViewsWithIds.put(cn.fenrivo.blood.R.id.id_refresh_ly, 5);
        sViewsWithIds.put(cn.fenrivo.blood.R.id.id_recyclerview, 6);
        sViewsWithIds.put(cn.fenrivo.blood.R.id.id_comment_ll, 7);
        sViewsWithIds.put(cn.fenrivo.blood.R.id.id_comment_ed, 8);
        sViewsWithIds.put(cn.fenrivo.blood.R.id.panel_root, 9);
    }
    // views
    @NonNull
    public final android.widget.EditText idCommentEd;
    @NonNull
    public final android.widget.LinearLayout idCommentLl;
    @NonNull
    public final android.widget.LinearLayout idFrame1;
    @NonNull
    public final android.widget.LinearLayout idFrame2;
    @NonNull
    public final android.support.v7.widget.RecyclerView idRecyclerview;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout idRefreshLy;
    /**
     * Child binding for the included header; invalidation, pending-binding checks and rebinds all
     * cascade into it.
     */
    @Nullable
    private final cn.fenrivo.blood.databinding.IncludeHeaderBinding mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    public final cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout panelRoot;
    @NonNull
    public final cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout rootView;
    // variables
    @Nullable
    private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private cn.fenrivo.blood.module.circle.CommunicationCircleDetailViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    // long field to indicate which fields are dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CommunicationCircleDetailActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots this binding can watch, matching local ids 0 and
        // 1 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.idCommentEd = (android.widget.EditText) bindings[8];
        this.idCommentLl = (android.widget.LinearLayout) bindings[7];
        this.idFrame1 = (android.widget.LinearLayout) bindings[4];
        this.idFrame2 = (android.widget.LinearLayout) bindings[1];
        this.idFrame2.setTag(null);
        this.idRecyclerview = (android.support.v7.widget.RecyclerView) bindings[6];
        this.idRefreshLy = (android.support.v4.widget.SwipeRefreshLayout) bindings[5];
        this.mboundView0 = (cn.fenrivo.blood.databinding.IncludeHeaderBinding) bindings[3];
        // Registers the header binding as a child of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.panelRoot = (cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout) bindings[9];
        this.rootView = (cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings attaches the click listener and
        // pushes the header model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x4 alone triggers both branches in
                // executeBindings: 0x4 & 0x5 = 0x4 and 0x4 & 0x4 = 0x4, both nonzero.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the child too, so hasPendingBindings stays true until the child has also
        // rebound.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header binding counts as pending here, even when this binding's own
        // mask is zero.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays false for any id not matched below, so a caller can tell that the variable does
        // not belong to this layout.
        boolean variableSet = true;
        if (47 == variableId) {
            setHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((cn.fenrivo.blood.module.circle.CommunicationCircleDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel) {
        // Moves observation from the previous header model to this one under local id 0, so that
        // model's later change notifications reach onFieldChange.
        updateRegistration(0, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable matches, letting observers of this binding see the
        // swap.
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }
    public void setViewModel(@Nullable cn.fenrivo.blood.module.circle.CommunicationCircleDetailViewModel ViewModel) {
        // Observed under local id 1; executeBindings never tests the 0x2 bit, so this model is
        // only read when the button is clicked.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.module.circle.CommunicationCircleDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any other slot returns false and
        // sets no flag.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((cn.fenrivo.blood.module.circle.CommunicationCircleDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        // Only fieldId 0 marks the model dirty; any other field id returns false and leaves the
        // mask unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cn.fenrivo.blood.module.circle.CommunicationCircleDetailViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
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
            // Copies and clears under the same lock the setters use, so a flag set while this pass
            // runs is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        cn.fenrivo.blood.module.circle.CommunicationCircleDetailViewModel viewModel = mViewModel;
        // 0x5 covers the header bit and the full-invalidate bit: a header change (0x1) or
        // invalidateAll (0x4) pushes the model, while a screen-model change alone gives 0x2 & 0x5
        // = 0 and skips it.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object never changes, so it is attached only on full invalidation; it
            // reads mViewModel at click time.
            this.mboundView2.setOnClickListener(mCallback5);
        }
        // Runs the child's pending bindings after its variable was set above, so it uses the new
        // model in this same pass.
        executeBindingsOn(mboundView0);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.fenrivo.blood.module.circle.CommunicationCircleDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // The click is dropped while no screen model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.postCommentClick(callbackArg_0);
        }
    }
    @NonNull
    public static CommunicationCircleDetailActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommunicationCircleDetailActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout by resource id and returns it typed as this binding.
        return android.databinding.DataBindingUtil.<CommunicationCircleDetailActivityBinding>inflate(inflater, cn.fenrivo.blood.R.layout.activity_communication_circle_detail_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CommunicationCircleDetailActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommunicationCircleDetailActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, which checks the
        // root tag.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_communication_circle_detail_layout, null, false), bindingComponent);
    }
    @NonNull
    public static CommunicationCircleDetailActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommunicationCircleDetailActivityBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag names the layout; a view from another layout, or one with no tag, throws
        // before the constructor casts anything from the bindings array.
        if (!"layout/activity_communication_circle_detail_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommunicationCircleDetailActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): headerBarViewModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
