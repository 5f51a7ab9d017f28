/*
 * Binds the certification-city chooser layout. A header-bar model is passed on to an included
 * header binding, and a BloodApproveViewModel's allOpenedCertificationCities list is handed to
 * BindAdapter.bindRecycleItemLayout together with the RecyclerView, an item layout and
 * R.id.empty_view. Three observed slots feed one dirty-flag word: slot 0 is the city list, slot 1
 * the header model and slot 2 the view model. Setters and onFieldChange set bits and request a
 * rebind. executeBindings clears the flags under the lock and reruns only the blocks whose masks
 * match, re-reading and re-registering the list each time the view model changes.
 */
package cn.fenrivo.blood.databinding;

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
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.OpenedCertificationCityModel;
import cn.fenrivo.blood.viewmodel.BloodApproveViewModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityChooseCertificationCityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root (0) holds the header include in slot 2, the RecyclerView is in slot
        // 1, and empty_view is in slot 3, found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{2}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 3);
    }

    public final TextView emptyView;
    public final RecyclerView recyclerView;
    private BloodApproveViewModel mViewModel;
    private HeaderBarViewModel mHeaderBarViewModel;
    private final IncludeHeaderBinding mboundView2;
    private final LinearLayout mboundView0;

    public ActivityChooseCertificationCityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observed local fields, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyView = (TextView) bindings[3];
        this.mboundView2 = (IncludeHeaderBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all-bit, contained in both masks 0xd and 0xa, so a full invalidate
                // runs every block.
                mDirtyFlags = 0x8L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 47 and 115 are the ids the two setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (47 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((BloodApproveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        updateRegistration(1, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }
    public void setViewModel(@Nullable BloodApproveViewModel ViewModel) {
        // Registering the view model in slot 2 means its whole-object notifications set bit 0x4.
        // That bit falls in mask 0xd, so the list is re-read from it.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public BloodApproveViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked cast holds because slot 0 is only registered with the city list in
                // executeBindings.
                return onChangeViewModelAllOpenedCertificationCities((ObservableList<OpenedCertificationCityModel>) object, fieldId);
            case 1 :
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            case 2 :
                return onChangeViewModel((BloodApproveViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAllOpenedCertificationCities(ObservableList<OpenedCertificationCityModel> ViewModelAllOpenedCertificationCities, int fieldId) {
        // Only a whole-object change (fieldId 0) marks the list dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(BloodApproveViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        ObservableList<cn.fenrivo.blood.model.OpenedCertificationCityModel> viewModelAllOpenedCertificationCities = null;
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        cn.fenrivo.blood.viewmodel.BloodApproveViewModel viewModel = mViewModel;

        // 0xd is the list (0x1), the view model (0x4) and all (0x8). For example, when the list
        // changes, slot 0 sets 0x1, and 0x1 & 0xd is not zero, so the list is re-read and passed
        // to the adapter again.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.allOpenedCertificationCities
                    viewModelAllOpenedCertificationCities = viewModel.allOpenedCertificationCities;
                }
                // This runs even with a null view model, so any observer on a previously read list
                // is dropped.
                updateRegistration(0, viewModelAllOpenedCertificationCities);
        }
        // 0xa means the header model (0x2) or a full invalidate (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView2.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the list, the item layout and the empty view's id, with null for the
            // remaining text, activity, fragment and view-model arguments.
            cn.fenrivo.blood.viewmodel.base.BindAdapter.bindRecycleItemLayout(this.recyclerView, viewModelAllOpenedCertificationCities, R.layout.adapter_choose_certification_city, R.id.empty_view, null, ((cn.fenrivo.blood.activity.base.BaseActivity) null), ((cn.fenrivo.blood.fragment.BaseFragment) null), ((BaseViewModel) null));
        }
        // The header binding runs after setHeaderBarViewModel above, so it sees the new model.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.allOpenedCertificationCities
        flag 1 (0x2L): headerBarViewModel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    @NonNull
    public static ActivityChooseCertificationCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; every overload ends in DataBindingUtil or the
        // tag-checked bind below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChooseCertificationCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityChooseCertificationCityBinding)android.databinding.DataBindingUtil.<ActivityChooseCertificationCityBinding>inflate(inflater, cn.fenrivo.blood.R.layout.activity_choose_certification_city, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChooseCertificationCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChooseCertificationCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked and bound.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_choose_certification_city, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityChooseCertificationCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChooseCertificationCityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout's root carries this tag; any other view throws a
        // RuntimeException.
        if (!"layout/activity_choose_certification_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChooseCertificationCityBinding(bindingComponent, view);
    }
}
