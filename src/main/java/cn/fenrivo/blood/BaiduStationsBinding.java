/*
 * Binds a BloodMapViewModel to a layout holding a search panel and a RecyclerView of station
 * points. The setter and observable notifications set bits in mDirtyFlags, and requestRebind
 * schedules executeBindings. That pass snapshots and clears the bits, reads isShowSearch and
 * searchResultList from the view model, and pushes them to the panel's visibility and to the list
 * adapter. Two observable slots are watched: slot 0 is the view model itself and slot 1 is its
 * current searchResultList. Slot 1 is re-registered on each pass, so a replaced list is tracked.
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
import cn.fenrivo.blood.module.common.map.StationPointModel;
import cn.fenrivo.blood.viewmodel.BloodMapViewModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;

/**
 * Dirty bits: 0x1 means the view model was replaced or changed as a whole, 0x2 means the search
 * list changed, and 0x4 asks for a full refresh from invalidateAll.
 */
public class BaiduStationsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final RecyclerView baidumapListRecyclerview;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    // variables
    @Nullable
    private BloodMapViewModel mBaiduViewModel;

    public BaiduStationsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves the two observable listener slots later used by updateRegistration(0, …)
        // and updateRegistration(1, …).
        super(bindingComponent, root, 2);
        // Finds the 3 tagged views under root: index 0 is the root LinearLayout, 1 the search
        // panel and 2 the RecyclerView. With no included layouts and no id-only views, both lookup
        // tables are null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.baidumapListRecyclerview = (RecyclerView) bindings[2];
        // Clears the marker tag that mapBindings used to locate this view.
        this.baidumapListRecyclerview.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The field initializer has already set every dirty bit, and this call replaces them with
        // 0x4 so the first executeBindings writes every view, even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x4 alone is enough because both masks tested in
            // executeBindings, 0x7 and 0x5, include it.
            mDirtyFlags = 0x4L;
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
        // Any other id returns false, so the caller learns the variable does not belong to this
        // layout.
        if (BR.baiduViewModel == variableId) {
            setBaiduViewModel((BloodMapViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBaiduViewModel(@Nullable BloodMapViewModel BaiduViewModel) {
        // Moves listener slot 0 to the new view model before the field is stored, so its
        // notifications reach onFieldChange.
        updateRegistration(0, BaiduViewModel);
        this.mBaiduViewModel = BaiduViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.baiduViewModel);
        super.requestRebind();
    }

    @Nullable
    public BloodMapViewModel getBaiduViewModel() {
        return mBaiduViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the slot numbers given to updateRegistration, and an unknown slot reports
        // no change.
        switch (localFieldId) {
            case 0:
                return onChangeBaiduViewModel((BloodMapViewModel) object, fieldId);
            case 1:
                return onChangeBaiduViewModelSearchResultList((ObservableList<StationPointModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBaiduViewModel(BloodMapViewModel BaiduViewModel, int fieldId) {
        // Only a whole-object notification counts and any specific property id is ignored. A new
        // isShowSearch value therefore reaches the panel only through BR._all, setBaiduViewModel
        // or invalidateAll.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBaiduViewModelSearchResultList(ObservableList<StationPointModel> BaiduViewModelSearchResultList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so notifications that arrive during this
        // pass are kept for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int baiduViewModelIsShowSearchViewVISIBLEViewGONE = 0;
        cn.fenrivo.blood.viewmodel.BloodMapViewModel baiduViewModel = mBaiduViewModel;
        boolean baiduViewModelIsShowSearch = false;
        android.databinding.ObservableList<StationPointModel> baiduViewModelSearchResultList = null;

        // 0x7 covers all three bits, so the list is re-read and re-registered on any change,
        // including a list-only change.
        if ((dirtyFlags & 0x7L) != 0) {


            // 0x5 means the view model changed or a full refresh was asked for. A list-only change
            // (0x2) skips reading isShowSearch and leaves the panel untouched.
            if ((dirtyFlags & 0x5L) != 0) {

                if (baiduViewModel != null) {
                    // read BaiduViewModel.isShowSearch
                    baiduViewModelIsShowSearch = baiduViewModel.isShowSearch;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (baiduViewModelIsShowSearch) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }


                // read BaiduViewModel.isShowSearch ? View.VISIBLE : View.GONE
                baiduViewModelIsShowSearchViewVISIBLEViewGONE = (baiduViewModelIsShowSearch) ? View.VISIBLE : View.GONE;
            }
            // With a null view model the list stays null, so slot 1 is updated with null and the
            // RecyclerView is bound with null.
            if (baiduViewModel != null) {
                // read BaiduViewModel.searchResultList
                baiduViewModelSearchResultList = baiduViewModel.searchResultList;
            }
            updateRegistration(1, baiduViewModelSearchResultList);


        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any dirty bit and hands the RecyclerView the current list with the
            // adapter_baidumap_list item layout. The -1 and the null activity, fragment and view
            // model arguments are passed unchanged.
            BindAdapter.bindRecycleItemLayout(this.baidumapListRecyclerview, baiduViewModelSearchResultList, R.layout.adapter_baidumap_list, -1, null, (BaseActivity) null, (BaseFragment) null, (BaseViewModel) null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: isShowSearch true gives View.VISIBLE. False, or a null view model, gives
            // View.GONE, which takes the panel out of layout.
            this.mboundView1.setVisibility(baiduViewModelIsShowSearchViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static BaiduStationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaiduStationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates viewpager_baidumap_list, honouring root and attachToRoot, and
        // builds the binding itself.
        return (BaiduStationsBinding) DataBindingUtil.<BaiduStationsBinding>inflate(inflater, cn.fenrivo.blood.R.layout.viewpager_baidumap_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BaiduStationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaiduStationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so no parent layout params are applied.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.viewpager_baidumap_list, null, false), bindingComponent);
    }

    @NonNull
    public static BaiduStationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaiduStationsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root tag, including when the tag is null,
        // so a binding is never built over the wrong view tree.
        if (!"layout/viewpager_baidumap_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaiduStationsBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
