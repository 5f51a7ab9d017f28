/*
 * Binds the viewpager_ranking_volunteer layout, a LinearLayout root holding one RecyclerView, to a
 * RankingViewModel, feeding the view model's rankVolunteerList to
 * BindAdapter.bindRecycleItemLayout with the adapter_ranking_volunteer item layout. Setting the
 * view model, or a change reported by it or by its list, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock, then pushes the
 * current list into the RecyclerView. The static inflate and bind factories build instances, and
 * bind accepts only a view carrying this layout's tag.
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
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.model.RankVolunteerModel;
import cn.fenrivo.blood.viewmodel.RankingViewModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;

public class ViewpagerRankingVolunteerBinding extends ViewDataBinding {

    /**
     * Both null: this layout includes no other layouts and maps no views by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final RecyclerView rankingVolunteerRv;
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    @Nullable
    private RankingViewModel mViewModel;

    /**
     * Starting at -1L makes a new binding count as dirty; the constructor then replaces it through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewpagerRankingVolunteerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots: 0 for the list and 1 for the view model, as
        // used by updateRegistration.
        super(bindingComponent, root, 2);
        // Two views are mapped: index 0 is the root layout and index 1 the RecyclerView; their
        // tags are cleared once read.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rankingVolunteerRv = (RecyclerView) bindings[1];
        this.rankingVolunteerRv.setTag(null);
        setRootTag(root);
        // Forces a first pass so the RecyclerView is bound even before any view model is set, with
        // a null list in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing the initial -1L; 0x4 lies inside the 0x7 mask, so
            // the next executeBindings re-reads and rebinds the list.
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
            // Only id 115 is handled; any other id returns false and leaves the binding unchanged.
            if (115 == variableId) {
                setViewModel((RankingViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable RankingViewModel viewModel) {
        // Observes the view model in slot 1 so its change notifications reach onFieldChange as
        // local field 1.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Flag 0x2 makes the next pass re-read rankVolunteerList from the new view model.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification by observable slot; an unknown slot returns false and marks
        // nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRankVolunteerList((ObservableList<RankVolunteerModel>) object, fieldId);
            case 1 :
                return onChangeViewModel((RankingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRankVolunteerList(ObservableList<RankVolunteerModel> viewModelRankVolunteerList, int fieldId) {
        // Only fieldId 0 sets flag 0x1; any other id returns false and the flags stay as they
        // were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(RankingViewModel viewModel, int fieldId) {
        // A fieldId 0 change on the view model sets 0x2, so a replaced rankVolunteerList field is
        // picked up on the next pass.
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
            // Copying and clearing under the lock means a change arriving during the binding sets
            // fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<RankVolunteerModel> viewModelRankVolunteerList = null;
        cn.fenrivo.blood.viewmodel.RankingViewModel viewModel = mViewModel;


        // 0x7 covers all three flags; after setViewModel alone the flags are 0x2, and 0x2 & 0x7 =
        // 2 is non-zero, so the list is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel.rankVolunteerList
                    viewModelRankVolunteerList = viewModel != null ? viewModel.rankVolunteerList : null;
                    // Observes the current list in slot 0 so later changes to its elements set
                    // flag 0x1; when the view model is null, null is registered.
                    updateRegistration(0, viewModelRankVolunteerList);
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // Passes the list, or null, and the item layout; the remaining arguments are zero or
            // null.
            BindAdapter.bindRecycleItemLayout(this.rankingVolunteerRv, viewModelRankVolunteerList, R.layout.adapter_ranking_volunteer, 0x0, (String)null, (BaseActivity)null, (BaseFragment)null, (BaseViewModel)null);
        }
    }
    @NonNull
    public static ViewpagerRankingVolunteerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewpagerRankingVolunteerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewpagerRankingVolunteerBinding>inflate(inflater, cn.fenrivo.blood.R.layout.viewpager_ranking_volunteer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewpagerRankingVolunteerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewpagerRankingVolunteerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check the root tag.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.viewpager_ranking_volunteer, null, false), bindingComponent);
    }
    @NonNull
    public static ViewpagerRankingVolunteerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewpagerRankingVolunteerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with any other tag throws a RuntimeException naming the tag it actually had.
        if ("layout/viewpager_ranking_volunteer_0".equals(view.getTag())) {
            return new ViewpagerRankingVolunteerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.rankVolunteerList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

}
