/*
 * Binds the activity_report layout to a ReportViewModel and a HeaderBarViewModel. The view model's
 * reportTypesList fills recyclerView using the adapter_report_type item layout, and the header
 * view model is forwarded to the included header binding. Setters and change callbacks set bits in
 * mDirtyFlags and request a rebind, and executeBindings pushes only the values those bits cover.
 * Three observable slots are used: the report view model, the header view model, and the list,
 * which is registered during executeBindings.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.model.ReportTypeModel;
import cn.fenrivo.blood.viewmodel.ReportViewModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityReportBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    @Nullable
    private final IncludeHeaderBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @Nullable
    private ReportViewModel mReportViewModel;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Dirty bits: 1 is the report view model, 2 is the header view model, 4 is the report type
     * list, and 8 is a full invalidation; all bits stay set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        (sIncludes = new IncludedLayouts(3)).setIncludes(0, new String[] { "include_header" }, new int[] { 2 }, new int[] { R.layout.include_header });
        // No view is located by id; both bound views are found through binding tags.
        sViewsWithIds = null;
    }
    
    public ActivityReportBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 3 is the number of observable slots used by updateRegistration: 0 for the report
        // view model, 1 for the header, and 2 for the list.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, ActivityReportBinding.sIncludes, ActivityReportBinding.sViewsWithIds);
        this.mboundView0 = (IncludeHeaderBinding)bindings[2];
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout)bindings[0];
        this.mboundView01.setTag((Object)null);
        this.recyclerView = (RecyclerView)bindings[1];
        // Clearing the tags removes the binding markers once mapBindings has found the views.
        this.recyclerView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone matches both masks 0xD and 0xA in executeBindings.
            this.mDirtyFlags = 8L;
        }
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The included header's pending work counts too, because this binding executes it.
        return this.mboundView0.hasPendingBindings();
    }
    
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 95 and 47 are the ids the setters also pass to notifyPropertyChanged; any other id
        // reports that the variable was not taken.
        if (95 == variableId) {
            this.setReportViewModel((ReportViewModel)variable);
        }
        else if (47 == variableId) {
            this.setHeaderBarViewModel((HeaderBarViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setReportViewModel(@Nullable final ReportViewModel ReportViewModel) {
        // Slot 0 observes the view model, so its whole-object notifications re-read
        // reportTypesList.
        this.updateRegistration(0, ReportViewModel);
        this.mReportViewModel = ReportViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(95);
        super.requestRebind();
    }
    
    @Nullable
    public ReportViewModel getReportViewModel() {
        return this.mReportViewModel;
    }
    
    public void setHeaderBarViewModel(@Nullable final HeaderBarViewModel HeaderBarViewModel) {
        this.updateRegistration(1, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(47);
        super.requestRebind();
    }
    
    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The slot number picks the handler; returning true makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0: {
                return this.onChangeReportViewModel((ReportViewModel)object, fieldId);
            }
            case 1: {
                return this.onChangeHeaderBarViewModel((HeaderBarViewModel)object, fieldId);
            }
            case 2: {
                return this.onChangeReportViewModelReportTypesList((ObservableList<ReportTypeModel>)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    
    private boolean onChangeReportViewModel(final ReportViewModel ReportViewModel, final int fieldId) {
        // Only a whole-object notification (fieldId 0) marks the model dirty; a single-property
        // change returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeHeaderBarViewModel(final HeaderBarViewModel HeaderBarViewModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeReportViewModelReportTypesList(final ObservableList<ReportTypeModel> ReportViewModelReportTypesList, final int fieldId) {
        // A change to the observed list arrives here with fieldId 0, so adding or removing an item
        // sets bit 4 and rebinds the recycler with the same list.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so updates made during this pass
            // remain pending for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ReportViewModel reportViewModel = this.mReportViewModel;
        final HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        ObservableList<ReportTypeModel> reportViewModelReportTypesList = null;
        // Mask 0xD is 13, which is bits 1, 4 and 8; the header bit 2 is not part of it, so a
        // header change alone does not rebind the list.
        if ((0xDL & dirtyFlags) != 0x0L) {
            if (reportViewModel != null) {
                reportViewModelReportTypesList = reportViewModel.reportTypesList;
            }
            // Slot 2 follows whichever list the current view model holds; a null model leaves the
            // list null and drops the subscription.
            this.updateRegistration(2, reportViewModelReportTypesList);
        }
        // Mask 0xA is 10, which is bits 2 and 8.
        if ((0xAL & dirtyFlags) != 0x0L) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((0xDL & dirtyFlags) != 0x0L) {
            // The list is passed even when it is null, such as when no report view model is set.
            BindAdapter.bindRecycleItemLayout(this.recyclerView, reportViewModelReportTypesList, R.layout.adapter_report_type, 0, (String)null, (BaseActivity)null, (BaseFragment)null, (BaseViewModel)null);
        }
        // Executes the included header immediately, in the same pass.
        executeBindingsOn(this.mboundView0);
    }
    
    @NonNull
    public static ActivityReportBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityReportBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The layout is activity_report, and the result is returned as this binding type.
        return DataBindingUtil.inflate(inflater, R.layout.activity_report, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivityReportBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityReportBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_report, (ViewGroup)null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivityReportBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityReportBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view that does not carry this layout's root tag makes bind throw a RuntimeException.
        if ("layout/activity_report_0".equals(view.getTag())) {
            return new ActivityReportBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
