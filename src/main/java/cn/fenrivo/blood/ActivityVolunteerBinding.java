/*
 * Binds the volunteer screen layout. An included header takes a HeaderBarViewModel, and a GridView
 * is filled from the VolunteerViewModel's volIconList using the volunteer grid item layout. As in
 * the approval screen's binding, setters and change callbacks only set bits in mDirtyFlags and
 * request a rebind, and executeBindings consumes those bits to update just the affected views.
 * Instances are created through the static inflate and bind methods after a tag check on the root
 * view.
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
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.model.IconModel;
import cn.fenrivo.blood.viewmodel.VolunteerViewModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

import java.util.List;

public class ActivityVolunteerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Binding of the included header, taken from mapped slot 2 and registered as a contained
     * binding.
     */
    @Nullable
    private final IncludeHeaderBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final GridView mboundView1;
    /**
     * Bits: 0x1 header model, 0x2 view model, 0x4 full refresh. Changed under synchronized(this)
     * once construction is done.
     */
    private long mDirtyFlags;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private VolunteerViewModel mViewModel;
    
    static {
        // Three slots: the root LinearLayout (0), the GridView (1) and the included header (2).
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"include_header"}, new int[] {2}, new int[] {R.layout.include_header});
        sViewsWithIds = null;
    }
    
    public ActivityVolunteerBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Two observable fields: the header model (local id 0) and the volunteer model (local id
        // 1).
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, ActivityVolunteerBinding.sIncludes, ActivityVolunteerBinding.sViewsWithIds);
        this.mboundView0 = (IncludeHeaderBinding)bindings[2];
        this.setContainedBinding((ViewDataBinding)this.mboundView0);
        (this.mboundView01 = (LinearLayout)bindings[0]).setTag((Object)null);
        (this.mboundView1 = (GridView)bindings[1]).setTag((Object)null);
        this.setRootTag(root);
        // Starts with a full bind so the grid and header are set up before any model arrives.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-refresh bit, included in both masks of executeBindings.
            this.mDirtyFlags = 4L;
        }
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Work pending in the header counts too, since executeBindings drives it.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Uses the same variable ids as the approval screen: 47 for the header model, 115 for the
        // volunteer model.
        if (47 == variableId) {
            this.setHeaderBarViewModel((HeaderBarViewModel)variable);
        }
        else if (115 == variableId) {
            this.setViewModel((VolunteerViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setHeaderBarViewModel(@Nullable final HeaderBarViewModel HeaderBarViewModel) {
        // Here the header model is local field 0 and the volunteer model is field 1, unlike the
        // approval binding where they are 3 and 4. onFieldChange relies on this numbering.
        this.updateRegistration(0, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(47);
        super.requestRebind();
    }
    
    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }
    
    public void setViewModel(@Nullable final VolunteerViewModel ViewModel) {
        this.updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(115);
        super.requestRebind();
    }
    
    @Nullable
    public VolunteerViewModel getViewModel() {
        return this.mViewModel;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeHeaderBarViewModel((HeaderBarViewModel)object, fieldId);
            }
            case 1: {
                return this.onChangeViewModel((VolunteerViewModel)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    
    private boolean onChangeHeaderBarViewModel(final HeaderBarViewModel HeaderBarViewModel, final int fieldId) {
        // Only field id 0 marks the header dirty; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeViewModel(final VolunteerViewModel ViewModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock means changes made during this pass raise fresh bits and
            // trigger another rebind.
            this.mDirtyFlags = 0L;
        }
        final HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        final VolunteerViewModel viewModel = this.mViewModel;
        List<IconModel> volIconList = null;
        // volIconList is read as a plain field and not registered for observation. The grid
        // therefore refreshes only when the model is replaced, reports field id 0, or everything
        // is invalidated. With a null model the grid gets null.
        if ((dirtyFlags & 0x6L) != 0x0L && viewModel != null) {
            volIconList = viewModel.volIconList;
        }
        // 0x5 is the header bit plus full refresh, so a view-model change alone leaves the header
        // untouched.
        if ((dirtyFlags & 0x5L) != 0x0L) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            // Only the list and the item layout are passed; the string and owner arguments are all
            // null.
            BindAdapter.bindGridViewItemLayout(this.mboundView1, volIconList, R.layout.adapter_gridview_volunteer_item, (String)null, (BaseActivity)null, (BaseFragment)null, (BaseViewModel)null);
        }
        // Runs the header's bindings after its model may have been set above.
        this.executeBindingsOn(this.mboundView0);
    }
    
    @NonNull
    public static ActivityVolunteerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityVolunteerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which builds this class for the activity_volunteer
        // layout.
        return (ActivityVolunteerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_volunteer, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivityVolunteerBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityVolunteerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and hands the root to bind, so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_volunteer, (ViewGroup)null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivityVolunteerBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityVolunteerBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout with a RuntimeException that shows the tag
        // it found.
        if (!"layout/activity_volunteer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVolunteerBinding(bindingComponent, view);
    }
}
