/*
 * Binds the appointment-time screen to an activity, a header-bar view model and an appointment
 * view model. A text view shows how many appointments remain on the selected date, a grid receives
 * the list of time models, and an included header layout receives the header view model. Setters
 * and the onChange handlers mark bits in mDirtyFlags, and executeBindings later snapshots those
 * bits and refreshes only the views whose masks they hit. Observable slots 0 to 4 watch the
 * selected-date field, its current value, the time list, the header view model and the appointment
 * view model. Instances come from the static inflate and bind methods.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AppointmentSelectTimeBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // The include table is sized 4, matching the four binding slots that mapBindings fills in
        // the constructor.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // Declares that the view at binding index 0 holds one include_header layout whose binding
        // goes into slot 3, which is where the constructor reads mboundView0.
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {3},
            new int[] {cn.fenrivo.blood.R.layout.include_header});
        sViewsWithIds = null;
    }
    
    // views
    @android.support.annotation.Nullable
    private final cn.fenrivo.blood.databinding.IncludeHeaderBinding mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView01;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView1;
    @android.support.annotation.NonNull
    private final cn.fenrivo.blood.control.GridViewNoScroll mboundView2;
    // variables
    @android.support.annotation.Nullable
    private cn.fenrivo.blood.activity.AppointmentSelectTimeActivity mActivity;
    @android.support.annotation.Nullable
    private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel mHeaderBarViewModel;
    @android.support.annotation.Nullable
    private cn.fenrivo.blood.viewmodel.AppointmentViewModel mViewModel;

    public AppointmentSelectTimeBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 5 reserves observable slots 0 to 4, the same ids that onFieldChange switches on and
        // that updateRegistration uses.
        super(bindingComponent, root, 5);
        // Walks the view tree once and returns 4 entries: index 0 is the root LinearLayout, 1 the
        // text view, 2 the grid and 3 the included header binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (cn.fenrivo.blood.databinding.IncludeHeaderBinding) bindings[3]
            ;
        // Ties the included header binding to this binding as its container.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0]
            ;
        // Bound views carry tags only so they can be found during mapping, so the tags are cleared
        // once mapping is done.
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1]
            ;
        this.mboundView1.setTag(null);
        this.mboundView2 = (cn.fenrivo.blood.control.GridViewNoScroll) bindings[2]
            ;
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts with the catch-all bit set, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the catch-all bit and belongs to every mask tested in executeBindings
                // (0xf7, 0xd3, 0xb4, 0x88), so it forces the text, the grid and the header to
                // refresh; it also replaces any bits set earlier.
                mDirtyFlags = 0x80L;
        }
        // The included header keeps its own flags apart from mDirtyFlags, so it must be
        // invalidated separately.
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
        // Pending work in the included header also counts, because its bindings run through
        // executeBindingsOn at the end of this binding's pass.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3, 47 and 115 route to the matching setter; any other id is ignored and reported as
        // false so the caller knows this layout has no such variable.
        if (3 == variableId) {
            setActivity((cn.fenrivo.blood.activity.AppointmentSelectTimeActivity) variable);
        }
        else if (47 == variableId) {
            setHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((cn.fenrivo.blood.viewmodel.AppointmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Changing the activity sets bit 0x20, which only the grid mask 0xb4 contains: the grid is
     * rebound with the new activity while the count text is left alone.
     */
    public void setActivity(@android.support.annotation.Nullable cn.fenrivo.blood.activity.AppointmentSelectTimeActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public cn.fenrivo.blood.activity.AppointmentSelectTimeActivity getActivity() {
        return mActivity;
    }
    public void setHeaderBarViewModel(@android.support.annotation.Nullable cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel) {
        // Slot 3 is pointed at the new header view model, so its change callbacks arrive as
        // localFieldId 3 and set bit 0x8, the bit that only the header branch (0x88) tests.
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
    public void setViewModel(@android.support.annotation.Nullable cn.fenrivo.blood.viewmodel.AppointmentViewModel ViewModel) {
        // Slot 4 follows the new appointment view model; its bit 0x10 is in both 0xd3 and 0xb4, so
        // the count text and the grid are both recomputed from the new model.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public cn.fenrivo.blood.viewmodel.AppointmentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a watched object reports a change. The slot id picks the handler, and a true
        // result tells the base class that bits were marked and a rebind is due. Unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObsSelectDateGet((cn.fenrivo.blood.model.AppointmentDateInfoModel) object, fieldId);
            case 1 :
                return onChangeViewModelObsSelectDate((android.databinding.ObservableField<cn.fenrivo.blood.model.AppointmentDateInfoModel>) object, fieldId);
            case 2 :
                return onChangeViewModelObsAppointmentTimeModelList((android.databinding.ObservableList<cn.fenrivo.blood.model.AppointmentTimeModel>) object, fieldId);
            case 3 :
                return onChangeHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) object, fieldId);
            case 4 :
                return onChangeViewModel((cn.fenrivo.blood.viewmodel.AppointmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObsSelectDateGet(cn.fenrivo.blood.model.AppointmentDateInfoModel ViewModelObsSelectDateGet, int fieldId) {
        // A whole-object change of the selected date marks 0x1, and field id 15 marks 0x40, which
        // the flag table maps to availableAppointCount. Both bits are in 0xd3, so either one
        // recomputes the count text but not the grid.
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsSelectDate(android.databinding.ObservableField<cn.fenrivo.blood.model.AppointmentDateInfoModel> ViewModelObsSelectDate, int fieldId) {
        // Only whole-object notifications count. They mark 0x2, which makes executeBindings read
        // the field again and re-point slot 0 at its current value.
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsAppointmentTimeModelList(android.databinding.ObservableList<cn.fenrivo.blood.model.AppointmentTimeModel> ViewModelObsAppointmentTimeModelList, int fieldId) {
        // A whole-object notification marks 0x4, which only the grid mask 0xb4 contains.
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cn.fenrivo.blood.viewmodel.AppointmentViewModel ViewModel, int fieldId) {
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the same lock the setters use, so a change
        // arriving during this pass sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults cover a null link anywhere in the chain: with no view model, no date
        // field or no current date, the count stays 0 and the text still shows 0.
        int viewModelObsSelectDateAvailableAppointCount = 0;
        java.lang.String viewModelObsSelectDateAvailableAppointCountText = null;
        cn.fenrivo.blood.activity.AppointmentSelectTimeActivity activity = mActivity;
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        cn.fenrivo.blood.model.AppointmentDateInfoModel viewModelObsSelectDateGet = null;
        android.databinding.ObservableField<cn.fenrivo.blood.model.AppointmentDateInfoModel> viewModelObsSelectDate = null;
        cn.fenrivo.blood.viewmodel.AppointmentViewModel viewModel = mViewModel;
        android.databinding.ObservableList<cn.fenrivo.blood.model.AppointmentTimeModel> viewModelObsAppointmentTimeModelList = null;

        // 0xf7 is every bit except 0x8. The header view model is read straight from its field, so
        // a change to the header alone skips all the view-model reads below.
        if ((dirtyFlags & 0xf7L) != 0) {


            // 0xd3 collects the inputs of the count text: the selected-date value, the
            // selected-date field, the view model, availableAppointCount and the catch-all 0x80.
            if ((dirtyFlags & 0xd3L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.obsSelectDate
                        viewModelObsSelectDate = viewModel.obsSelectDate;
                    }
                    // Slot 1 is re-pointed on each pass through this branch, so after a view-model
                    // swap, changes come from the new model's field rather than the old one.
                    updateRegistration(1, viewModelObsSelectDate);


                    if (viewModelObsSelectDate != null) {
                        // read ViewModel.obsSelectDate.get()
                        viewModelObsSelectDateGet = viewModelObsSelectDate.get();
                    }
                    // Slot 0 watches the date object itself, which is how a change to its
                    // availableAppointCount reaches onChangeViewModelObsSelectDateGet.
                    updateRegistration(0, viewModelObsSelectDateGet);


                    if (viewModelObsSelectDateGet != null) {
                        // read ViewModel.obsSelectDate.get().availableAppointCount
                        viewModelObsSelectDateAvailableAppointCount = viewModelObsSelectDateGet.getAvailableAppointCount();
                    }


                    // The count is placed between a fixed prefix and suffix. For example, a count
                    // of 12 yields the prefix, then 12, then the suffix.
                    viewModelObsSelectDateAvailableAppointCountText = "该献血点这天可预约人数还有" + viewModelObsSelectDateAvailableAppointCount + "人，选择时间段";
            }
            // 0xb4 collects the grid inputs: the time list, the view model, the activity and the
            // catch-all 0x80.
            if ((dirtyFlags & 0xb4L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.obsAppointmentTimeModelList
                        viewModelObsAppointmentTimeModelList = viewModel.obsAppointmentTimeModelList;
                    }
                    updateRegistration(2, viewModelObsAppointmentTimeModelList);
            }
        }
        // 0x88 is the header bit plus the catch-all, so the header view model is passed down only
        // when it was set or everything was invalidated.
        if ((dirtyFlags & 0x88L) != 0) {

                mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 0xd3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelObsSelectDateAvailableAppointCountText);
        }
        if ((dirtyFlags & 0xb4L) != 0) {

            // The grid receives the time list, the adapter_appointment_time row layout and the
            // current activity; the string, fragment and view-model arguments are passed as null.
            cn.fenrivo.blood.viewmodel.base.BindAdapter.bindGridViewItemLayout(this.mboundView2, viewModelObsAppointmentTimeModelList, cn.fenrivo.blood.R.layout.adapter_appointment_time, (java.lang.String) null, activity, (cn.fenrivo.blood.fragment.BaseFragment) null, (cn.fenrivo.blood.viewmodel.base.BaseViewModel) null);
        }
        // The included header runs its own pending bindings last, after it may have received a new
        // view model above.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static AppointmentSelectTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppointmentSelectTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates under the given parent, attaching only when attachToRoot is true, and lets
        // DataBindingUtil create the binding.
        return DataBindingUtil.<AppointmentSelectTimeBinding>inflate(inflater, cn.fenrivo.blood.R.layout.activity_appointment_select_time, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppointmentSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppointmentSelectTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_appointment_select_time, null, false), bindingComponent);
    }
    @NonNull
    public static AppointmentSelectTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppointmentSelectTimeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, or none, fails with a
        // RuntimeException naming the tag found.
        if (!"layout/activity_appointment_select_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppointmentSelectTimeBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.obsSelectDate.get()
        flag 1 (0x2L): viewModel.obsSelectDate
        flag 2 (0x4L): viewModel.obsAppointmentTimeModelList
        flag 3 (0x8L): headerBarViewModel
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): activity
        flag 6 (0x40L): viewModel.obsSelectDate.get().availableAppointCount
        flag 7 (0x80L): null
    flag mapping end*/
}
