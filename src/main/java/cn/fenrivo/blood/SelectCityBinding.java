/*
 * Binds a city selection screen. A view model supplies a city list, a grid tag and a column count,
 * and all three go to one adapter binding on a RecyclerView. The view model and its two observable
 * fields each hold a registration slot, and a whole-object change on any of them sets a dirty bit.
 * executeBindings clears the bits, registers whatever fields the view model currently holds, and
 * calls BindAdapter.bindGridViewAdapter with the city item layout. The list itself is not
 * observed, so only a change to the view model, the tag or the column count causes a rebind.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.fenrivo.blood.model.CityWithStationModel;
import cn.fenrivo.blood.module.common.CityViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;

public class SelectCityBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private CityViewModel mViewModel;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Bits: 0x1 grid tag field, 0x2 column count field, 0x4 view model, 0x8 full rebind. The
     * constructor's invalidateAll replaces the starting -1 with 0x8.
     */
    private long mDirtyFlags = -1L;

    public SelectCityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: 0 the grid tag field, 1 the column count field, 2 the view
        // model.
        super(bindingComponent, root, 3);
        // Two view slots: 0 the root layout, 1 the RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 115 is accepted; any other id returns false.
        if (115 == variableId) {
            setViewModel((CityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CityViewModel ViewModel) {
        // Slot 2 tracks the view model itself. Its inner fields are registered later, in
        // executeBindings, because they can be read only once a view model is present.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Nullable
    public CityViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends each slot's notification to the handler that sets the matching bit; returning true
        // asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMGridTag((android.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelNumColumns((android.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModel((CityViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMGridTag(android.databinding.ObservableField<String> ViewModelMGridTag, int fieldId) {
        // Only whole-object notifications count; a change reported for a single property id is
        // ignored. The two handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNumColumns(android.databinding.ObservableInt ViewModelNumColumns, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(CityViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so a change that arrives during the pass
        // sets new bits and leads to another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<String> viewModelMGridTag = null;
        java.util.List<CityWithStationModel> viewModelMCityWithStationModelList = null;
        android.databinding.ObservableInt viewModelNumColumns = null;
        java.lang.String viewModelMGridTagGet = null;
        int viewModelNumColumnsGet = 0;
        final CityViewModel viewModel = mViewModel;

        // 0xf covers every bit, so any change rebuilds the adapter input. With a null view model
        // the list, tag and field references stay null and the column count stays 0.
        if ((dirtyFlags & 0xfL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mGridTag
                        viewModelMGridTag = viewModel.mGridTag;
                        // read viewModel.mCityWithStationModelList
                        viewModelMCityWithStationModelList = viewModel.mCityWithStationModelList;
                        // read viewModel.numColumns
                        viewModelNumColumns = viewModel.numColumns;
                    }
                    // Registers slots 0 and 1 to the fields just read. If the view model was
                    // replaced or is null, this swaps out the old fields, so their changes no
                    // longer reach this binding.
                    updateRegistration(0, viewModelMGridTag);
                    updateRegistration(1, viewModelNumColumns);


                    // A null field falls back to a null tag or 0 columns. For example, a
                    // numColumns field holding 4 passes 4, and a missing field passes 0.
                    if (viewModelMGridTag != null) {
                        // read viewModel.mGridTag.get()
                        viewModelMGridTagGet = viewModelMGridTag.get();
                    }
                    if (viewModelNumColumns != null) {
                        // read viewModel.numColumns.get()
                        viewModelNumColumnsGet = viewModelNumColumns.get();
                    }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The view model is passed along with the list and the item layout, and the tag and
            // column count are passed as plain values, not as their observable fields.
            BindAdapter.bindGridViewAdapter(this.recyclerView, viewModelMCityWithStationModelList, R.layout.photo_wall_adapter_city_item, viewModel, viewModelMGridTagGet, viewModelNumColumnsGet);
        }
    }

    @NonNull
    public static SelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the city screen layout and returns this binding for it.
        return DataBindingUtil.<SelectCityBinding>inflate(inflater, R.layout.photo_wall_select_city, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SelectCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.photo_wall_select_city, null, false), bindingComponent);
    }

    @NonNull
    public static SelectCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectCityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's marker, because slot mapping
        // depends on that layout.
        if (!"layout/photo_wall_select_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectCityBinding(bindingComponent, view);
    }
}
