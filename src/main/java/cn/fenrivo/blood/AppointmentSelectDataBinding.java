/*
 * Binds the appointment date selection screen, which has a header include, a no-internet include
 * and a RecyclerView listing the view model's appointment date entries. Each setter records a
 * dirty bit and requests a rebind. Observed objects (the date list, the internet error model, the
 * header view model and the view model) report whole-object changes through onFieldChange.
 * executeBindings snapshots and clears the flags, then rewrites the list adapter and pushes models
 * into the two includes only when their bits match. After that it runs both includes' bindings.
 * The first full pass also sets up the RecyclerView once.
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

import cn.fenrivo.blood.activity.AppointmentSelectDateActivity;
import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.model.AppointmentDateInfoModel;
import cn.fenrivo.blood.model.InternetErrorModel;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class AppointmentSelectDataBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"view_no_internet"}, new int[]{4}, new int[]{cn.fenrivo.blood.R.layout.view_no_internet});
        // Index 0, the root, includes include_header into slot 3, and index 1 (idNoInternetLl)
        // includes view_no_internet into slot 4.
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{3}, new int[]{cn.fenrivo.blood.R.layout.include_header});
        sViewsWithIds = null;
    }
    
    /**
     * The bits are 0x1 for the date list, 0x2 for the internet error model, 0x4 for the header,
     * 0x8 for the view model, 0x10 for the activity and 0x20 for a full refresh. The value starts
     * at -1, and the constructor narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private AppointmentSelectDateActivity mActivity;
    @Nullable
    private InternetErrorModel mInternetErrorModel;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private AppointmentViewModel mViewModel;
    @NonNull
    public final LinearLayout idNoInternetLl;
    @NonNull
    public final RecyclerView idRecyclerview;
    @Nullable
    private final IncludeHeaderBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @Nullable
    private final ViewNoInternetBinding mboundView1;

    public AppointmentSelectDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots: 0 is the view model's date list, 1 the internet error model, 2
        // the header and 3 the view model. The activity gets no slot.
        super(bindingComponent, root, 4);
        // Slots in the returned array are 0 for the root, 1 for idNoInternetLl, 2 for
        // idRecyclerview, 3 for the header include and 4 for the no-internet include.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.idNoInternetLl = (LinearLayout) bindings[1];
        this.idNoInternetLl.setTag(null);
        this.idRecyclerview = (RecyclerView) bindings[2];
        this.idRecyclerview.setTag(null);
        this.mboundView0 = (IncludeHeaderBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (ViewNoInternetBinding) bindings[4];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every mask executeBindings tests (0x39, 0x24, 0x22 and 0x20
                // itself), so one full pass follows, including the one-time RecyclerView setup.
                mDirtyFlags = 0x20L;
        }
        // Each include keeps its own flags, so both are invalidated separately.
        mboundView0.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts even when this binding's own flags are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setActivity((AppointmentSelectDateActivity) variable);
        }
        else if (62 == variableId) {
            setInternetErrorModel((InternetErrorModel) variable);
        }
        else if (47 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((AppointmentViewModel) variable);
        }
        else {
            // An unknown id changes nothing and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable AppointmentSelectDateActivity Activity) {
        // There is no updateRegistration here, so changes inside the activity never trigger a
        // rebind. Only calling this setter does, through bit 0x10, which then rebinds the list
        // adapter the activity is passed to.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public AppointmentSelectDateActivity getActivity() {
        return mActivity;
    }
    public void setInternetErrorModel(@Nullable InternetErrorModel InternetErrorModel) {
        // Moves the slot 1 observer onto the new error model, so its whole-object changes reach
        // onChangeInternetErrorModel.
        updateRegistration(1, InternetErrorModel);
        this.mInternetErrorModel = InternetErrorModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Nullable
    public InternetErrorModel getInternetErrorModel() {
        return mInternetErrorModel;
    }
    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Moves the slot 2 observer onto the new header view model.
        updateRegistration(2, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }
    public void setViewModel(@Nullable AppointmentViewModel ViewModel) {
        // Moves the slot 3 observer onto the new view model. The date list it holds is registered
        // separately in executeBindings.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public AppointmentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. An unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                // The unchecked cast relies on slot 0 only ever being registered with the view
                // model's date list.
                return onChangeViewModelObsAppointmentDateInfoModelList((ObservableList<AppointmentDateInfoModel>) object, fieldId);
            case 1 :
                return onChangeInternetErrorModel((InternetErrorModel) object, fieldId);
            case 2 :
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            case 3 :
                return onChangeViewModel((AppointmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObsAppointmentDateInfoModelList(ObservableList<AppointmentDateInfoModel> ViewModelObsAppointmentDateInfoModelList, int fieldId) {
        // Only a BR._all notification sets 0x1. Any other field id returns false and schedules
        // nothing; the three handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInternetErrorModel(InternetErrorModel InternetErrorModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(AppointmentViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so changes arriving mid-pass set fresh
        // bits for a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList<AppointmentDateInfoModel> viewModelObsAppointmentDateInfoModelList = null;
        AppointmentSelectDateActivity activity = mActivity;
        InternetErrorModel internetErrorModel = mInternetErrorModel;
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        AppointmentViewModel viewModel = mViewModel;

        // Mask 0x39 is the list (0x1), the view model (0x8), the activity (0x10) and a full
        // refresh (0x20). For example, calling setActivity alone yields 0x10, which re-reads the
        // list and rebinds the adapter but leaves both includes untouched.
        if ((dirtyFlags & 0x39L) != 0) {
                if (viewModel != null) {
                    viewModelObsAppointmentDateInfoModelList = viewModel.obsAppointmentDateInfoModelList;
                }
                // Re-registers slot 0 on the list the view model holds now, so replacing the list
                // moves the observer. A null view model leaves the list null.
                updateRegistration(0, viewModelObsAppointmentDateInfoModelList);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // one-time setup of the list divider and layout manager
            BindAdapter.addRecyclerViewLine(this.idRecyclerview, true);
            BindAdapter.setRecyclerViewLayoutManager(this.idRecyclerview, (RecyclerView.LayoutManager) null);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // Binds rows with the adapter_appointment_date_info layout and hands over the
            // activity. The remaining arguments are passed as 0 or null.
            BindAdapter.bindRecycleItemLayout(this.idRecyclerview, viewModelObsAppointmentDateInfoModelList,
                    cn.fenrivo.blood.R.layout.adapter_appointment_date_info, 0, (String) null, activity,
                    (BaseFragment) null, (BaseViewModel) null);
        }
        // Mask 0x24 is the header bit 0x4 plus the full-refresh bit 0x20.
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        // Mask 0x22 is the internet error bit 0x2 plus 0x20. For example, setInternetErrorModel
        // alone yields 0x2, so only this include is updated and the list is not rebound.
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView1.setInternetErrorModel(internetErrorModel);
        }
        // The includes run after this binding's writes, so they apply the models just passed to
        // them.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView1);
    }

    @NonNull
    public static AppointmentSelectDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppointmentSelectDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_appointment_select_date and creates the binding for
        // its root.
        return (AppointmentSelectDataBinding) DataBindingUtil.inflate(inflater,
                cn.fenrivo.blood.R.layout.activity_appointment_select_date, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AppointmentSelectDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppointmentSelectDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the root through the tag
        // check in bind.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_appointment_select_date, null, false),
                bindingComponent);
    }

    @NonNull
    public static AppointmentSelectDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppointmentSelectDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other view, including one with no
        // tag, throws instead of being mapped into the wrong slots.
        if (!"layout/activity_appointment_select_date_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppointmentSelectDataBinding(bindingComponent, view);
    }
}
