/*
 * Keeps a LoadMoreRecyclerView fed from the view model's mData list. Setting the view model, or
 * any BR._all notice from the model or the list, sets a dirty bit and requests a rebind.
 * executeBindings then re-reads mData, re-registers it for observation under local id 0 and passes
 * it to BindAdapter with an item layout and an empty-view id. Because every dirty bit falls inside
 * the 0x7 mask, any change takes this same path.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.model.BloodSquareActivityModel;
import cn.fenrivo.blood.viewmodel.BloodSquareNewActivityViewModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;

public class BloodSquareNewActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LoadMoreRecyclerView idStickynavlayoutInnerscrollview;

    @Nullable
    private BloodSquareNewActivityViewModel mViewModel;


    /**
     * Bits are 0x1 for the list, 0x2 for the view model and 0x4 for a full refresh. Starting at -1
     * keeps the binding pending until invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // No id lookups are needed; the single view fills slot 0, so mapBindings is asked for 1
        // slot.
        sViewsWithIds = null;
    }

    public BloodSquareNewActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 observed local ids: 0 for the list and 1 for the view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.idStickynavlayoutInnerscrollview = (LoadMoreRecyclerView) bindings[0];
        this.idStickynavlayoutInnerscrollview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 115 is accepted; a value of the wrong type throws ClassCastException, and any
        // other id returns false.
        if (115 == variableId) {
            setViewModel((BloodSquareNewActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BloodSquareNewActivityViewModel ViewModel) {
        // Registers the new view model under id 1, so its BR._all notices reach onChangeViewModel
        // in place of the previous model's.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public BloodSquareNewActivityViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local id given to updateRegistration; true asks the base class for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMData((ObservableList<BloodSquareActivityModel>) object, fieldId);
            case 1 :
                return onChangeViewModel((BloodSquareNewActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMData(ObservableList<BloodSquareActivityModel> ViewModelMData, int fieldId) {
        // Only whole-object notices count; a specific field id returns false and no rebind
        // follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(BloodSquareNewActivityViewModel ViewModel, int fieldId) {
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
            // Copying and then clearing under the lock keeps any bits set during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList<BloodSquareActivityModel> viewModelMData = null;
        BloodSquareNewActivityViewModel viewModel = mViewModel;


        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves the list null, and that null is then both registered
                // and passed to the adapter.
                if (viewModel != null) {
                    // read viewModel.mData
                    viewModelMData = viewModel.mData;
                }
                // Re-registering on every pass lets a replaced mData list be observed in place of
                // the old one.
                updateRegistration(0, viewModelMData);
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // Passes R.id.empty_view as the empty-state view id alongside the item layout, with
            // the remaining arguments null.
            BindAdapter.bindRecycleItemLayout(this.idStickynavlayoutInnerscrollview, viewModelMData, R.layout.adapter_bloodsquare_newactivity, R.id.empty_view, (String) null, (BaseActivity) null, (BaseFragment) null, (BaseViewModel) null);
        }
    }
    @NonNull
    public static BloodSquareNewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BloodSquareNewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BloodSquareNewActivityBinding>inflate(inflater, R.layout.activity_bloodsquare_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BloodSquareNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BloodSquareNewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then lets bind check the layout tag before constructing the
        // binding.
        return bind(inflater.inflate(R.layout.activity_bloodsquare_new, null, false), bindingComponent);
    }
    @NonNull
    public static BloodSquareNewActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BloodSquareNewActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not this layout's tag string, including a null tag.
        if (!"layout/activity_bloodsquare_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BloodSquareNewActivityBinding(bindingComponent, view);
    }
}
