/*
 * Binds the activity_my_certifications layout to three nullable variables: an InternetErrorModel,
 * a HeaderBarViewModel and a BloodApproveViewModel whose certificationCities list feeds the
 * RecyclerView. Setters and observable callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the object lock. It pushes only
 * the values they select into the RecyclerView and into the two included bindings, one for the
 * header and one for the no-internet view. The constructor reads every view and both included
 * bindings out of the mapBindings array, then calls invalidateAll so the first pass binds
 * everything.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.ViewNoInternetBinding;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;

public class ActivityMyCertificationsBinding extends android.databinding.ViewDataBinding {

    /**
     * Slot 1, the idNoInternetLl container, holds view_no_internet as bindings entry 4, and the
     * root slot 0 holds include_header as entry 3; the 7 is the size of the bindings array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by id rather than by binding tag; each value is that view's position in the
     * bindings array, here 5 and 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"view_no_internet"},
            new int[] {4},
            new int[] {cn.fenrivo.blood.R.layout.view_no_internet});
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {3},
            new int[] {cn.fenrivo.blood.R.layout.include_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.fenrivo.blood.R.id.id_has_internet_ll, 5);
        sViewsWithIds.put(cn.fenrivo.blood.R.id.empty_view, 6);
    }
    // views
    @NonNull
    public final android.widget.TextView emptyView;
    @NonNull
    public final android.widget.LinearLayout idHasInternetLl;
    @NonNull
    public final android.widget.LinearLayout idNoInternetLl;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    /**
     * Binding of the included header layout; it receives headerBarViewModel and runs its own pass
     * at the end of executeBindings.
     */
    private final cn.fenrivo.blood.databinding.IncludeHeaderBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * Binding of the included no-internet layout; it receives internetErrorModel.
     */
    private final ViewNoInternetBinding mboundView11;
    // variables
    @Nullable
    private cn.fenrivo.blood.model.InternetErrorModel mInternetErrorModel;
    @Nullable
    private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private cn.fenrivo.blood.viewmodel.BloodApproveViewModel mViewModel;

    public ActivityMyCertificationsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 reserves observable-registration slots 0 to 3, the ids passed to
        // updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.emptyView = (android.widget.TextView) bindings[6];
        this.idHasInternetLl = (android.widget.LinearLayout) bindings[5];
        this.idNoInternetLl = (android.widget.LinearLayout) bindings[1];
        this.idNoInternetLl.setTag(null);
        this.mboundView0 = (cn.fenrivo.blood.databinding.IncludeHeaderBinding) bindings[3];
        // Registers the included header binding as a child of this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView11 = (ViewNoInternetBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Leaves only the full-invalidate bit set and invalidates both children, so the first pass
        // pushes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x10 alone falls inside every mask in
                // executeBindings (0x19, 0x14, 0x12), so all branches run, and it replaces the
                // all-ones starting value.
                mDirtyFlags = 0x10L;
        }
        mboundView0.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding or either included binding has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps numeric variable ids to setters; an unknown id returns false and changes nothing,
        // while a value of the wrong type fails the cast with ClassCastException.
        if (62 == variableId) {
            setInternetErrorModel((cn.fenrivo.blood.model.InternetErrorModel) variable);
        }
        else if (47 == variableId) {
            setHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((cn.fenrivo.blood.viewmodel.BloodApproveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInternetErrorModel(@Nullable cn.fenrivo.blood.model.InternetErrorModel InternetErrorModel) {
        // Registering in slot 1 before storing the model routes this model's later notifications
        // to onFieldChange case 1.
        updateRegistration(1, InternetErrorModel);
        this.mInternetErrorModel = InternetErrorModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        // requestRebind schedules executeBindings rather than running it here, so several setters
        // called in a row share one pass.
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.model.InternetErrorModel getInternetErrorModel() {
        return mInternetErrorModel;
    }
    public void setHeaderBarViewModel(@Nullable cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel) {
        updateRegistration(2, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }
    public void setViewModel(@Nullable cn.fenrivo.blood.viewmodel.BloodApproveViewModel ViewModel) {
        // Slot 3 observes the view model object itself; the list inside it is observed separately
        // in slot 0, which executeBindings registers.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.viewmodel.BloodApproveViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a notification by registration slot; the return value tells whether anything
        // became dirty, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCertificationCities((android.databinding.ObservableList<cn.fenrivo.blood.model.CertificationCityModel>) object, fieldId);
            case 1 :
                return onChangeInternetErrorModel((cn.fenrivo.blood.model.InternetErrorModel) object, fieldId);
            case 2 :
                return onChangeHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) object, fieldId);
            case 3 :
                return onChangeViewModel((cn.fenrivo.blood.viewmodel.BloodApproveViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCertificationCities(android.databinding.ObservableList<cn.fenrivo.blood.model.CertificationCityModel> ViewModelCertificationCities, int fieldId) {
        // Only field id 0 marks the list dirty; any other id returns false and triggers nothing.
        // Example: a list notification arrives at slot 0 with field 0, sets 0x1, and because 0x1
        // lies inside mask 0x19 the next pass rebinds the RecyclerView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInternetErrorModel(cn.fenrivo.blood.model.InternetErrorModel InternetErrorModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cn.fenrivo.blood.viewmodel.BloodApproveViewModel ViewModel, int fieldId) {
        // A notification from the view model sets 0x8, so the next pass re-reads
        // certificationCities in case the list reference itself changed.
        if (fieldId == 0) {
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
        // Taking and clearing the bits under the lock means any change marked after this point
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<cn.fenrivo.blood.model.CertificationCityModel> viewModelCertificationCities = null;
        cn.fenrivo.blood.model.InternetErrorModel internetErrorModel = mInternetErrorModel;
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        cn.fenrivo.blood.viewmodel.BloodApproveViewModel viewModel = mViewModel;

        // Mask 0x19 combines full invalidate (0x10), a replaced view model (0x8) and a changed
        // list (0x1).
        if ((dirtyFlags & 0x19L) != 0) {

                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // read viewModel.certificationCities
                    viewModelCertificationCities = viewModel.certificationCities;
                }
            // Moves slot-0 observation to the current list, passing null when there is no view
            // model.
            updateRegistration(0, viewModelCertificationCities);
        }
        // Mask 0x14: full invalidate or a header view model that was replaced or notified.
        if ((dirtyFlags & 0x14L) != 0) {

                this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        // Mask 0x12: full invalidate or an internet-error model that was replaced or notified.
        if ((dirtyFlags & 0x12L) != 0) {

                this.mboundView11.setInternetErrorModel(internetErrorModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // Passes the list, which may be null, the adapter_donation_certification item
                // layout and the empty_view id, with null for the string, activity, fragment and
                // view-model arguments.
                cn.fenrivo.blood.viewmodel.base.BindAdapter.bindRecycleItemLayout(this.recyclerView, viewModelCertificationCities, R.layout.adapter_donation_certification, cn.fenrivo.blood.R.id.empty_view, (String) null, (BaseActivity) null, (BaseFragment) null, (BaseViewModel) null);
        }
        // Children run after receiving their new variables, so their own passes see the current
        // values.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.certificationCities
        flag 1 (0x2L): internetErrorModel
        flag 2 (0x4L): headerBarViewModel
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    @NonNull
    public static ActivityMyCertificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyCertificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityMyCertificationsBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.fenrivo.blood.R.layout.activity_my_certifications, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyCertificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyCertificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_my_certifications, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyCertificationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyCertificationsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's marker, so a view from another layout is
        // never cast into these fields.
        if (!"layout/activity_my_certifications_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyCertificationsBinding(bindingComponent, view);
    }
}
