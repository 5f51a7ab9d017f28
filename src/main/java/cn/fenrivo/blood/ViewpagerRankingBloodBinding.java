/*
 * Binds a RankingViewModel to a layout with a LinearLayout root and a RecyclerView. The
 * RecyclerView is filled from the view model's rankBloodList through
 * BindAdapter.bindRecycleItemLayout, using the adapter_ranking_blood item layout. setViewModel
 * registers the view model in observable slot 1; executeBindings reads rankBloodList, registers
 * that list in slot 0 and passes it on. Notifications from either slot set dirty bits that lead
 * back to executeBindings. mDirtyFlags is the shared state, and every access to it holds a lock on
 * this instance.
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
import android.view.View;
import android.widget.LinearLayout;

import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.model.RankBloodModel;
import cn.fenrivo.blood.viewmodel.RankingViewModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;

public class ViewpagerRankingBloodBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private RankingViewModel mViewModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rankingBloodRv;

    /**
     * Bits: 0x1 means the list reported a change, 0x2 means the view model was replaced or
     * changed, and 0x4 means a full refresh.
     */
    private long mDirtyFlags = -1L;
    
    public ViewpagerRankingBloodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves two observable slots, 0 for the list and 1 for the view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rankingBloodRv = (RecyclerView) bindings[1];
        this.rankingBloodRv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 115, the id setViewModel announces; other ids return false.
        if (115 == variableId) {
            setViewModel((RankingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds whatever list executeBindings registered last, so this cast matches
                // that registration.
                return onChangeViewModelRankBloodList((ObservableList<RankBloodModel>) object, fieldId);
            case 1 :
                return onChangeViewModel((RankingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRankBloodList(ObservableList<RankBloodModel> ViewModelRankBloodList, int fieldId) {
        // Only a change reported as BR._all sets the list bit. Any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(RankingViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    public void setViewModel(@Nullable RankingViewModel ViewModel) {
        // Moves the slot 1 listener to the new view model before storing it, so the old view model
        // no longer marks this binding dirty.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public RankingViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<cn.fenrivo.blood.model.RankBloodModel> viewModelRankBloodList = null;
        cn.fenrivo.blood.viewmodel.RankingViewModel viewModel = mViewModel;
        // Mask 0x7 means any bit at all reruns the whole binding. For example, a list change (0x1)
        // alone still re-reads viewModel.rankBloodList.
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null view model the list stays null, and registering null in slot 0 drops the
            // listener on the previous list.
            if (viewModel != null) {
                // read viewModel.rankBloodList
                viewModelRankBloodList = viewModel.rankBloodList;
            }
            // The list is registered here rather than in setViewModel. Each pass therefore picks
            // up whatever list rankBloodList currently holds, even if that field was reassigned on
            // the same view model.
            updateRegistration(0, viewModelRankBloodList);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The list and the item layout go to the adapter helper; the remaining arguments are a
            // fixed zero and nulls. When no view model is set, a null list is passed through
            // unchanged.
            BindAdapter.bindRecycleItemLayout(this.rankingBloodRv, viewModelRankBloodList, cn.fenrivo.blood.R.layout.adapter_ranking_blood, 0, (String) null, (BaseActivity) null, (BaseFragment) null, (BaseViewModel) null);
        }
    }
    @NonNull
    public static ViewpagerRankingBloodBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewpagerRankingBloodBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewpagerRankingBloodBinding>inflate(inflater, cn.fenrivo.blood.R.layout.viewpager_ranking_blood, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewpagerRankingBloodBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewpagerRankingBloodBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.viewpager_ranking_blood, null, false), bindingComponent);
    }
    @NonNull
    public static ViewpagerRankingBloodBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewpagerRankingBloodBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view without this layout's tag string causes a RuntimeException.
        if (!"layout/viewpager_ranking_blood_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewpagerRankingBloodBinding(bindingComponent, view);
    }
}
