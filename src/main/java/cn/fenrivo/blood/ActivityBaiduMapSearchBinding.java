/*
 * Binds the map search screen: a search field, back and clear buttons, a status-bar view, a
 * no-result panel, and a RecyclerView that lists the view model's searchResultList. Slot 1 watches
 * the BloodMapViewModel and slot 0 watches the list itself, and their change callbacks set bits in
 * mDirtyFlags under a lock. executeBindings takes a copy of those bits, clears them, reads the
 * list again and registers it again. It then shows the no-result panel only when the list is empty
 * or missing and binds the RecyclerView to the list. Every static inflate and bind method ends in
 * the constructor.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.module.common.map.StationPointModel;
import cn.fenrivo.blood.viewmodel.BloodMapViewModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;

public class ActivityBaiduMapSearchBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView baidumapClearBtn;
    @NonNull
    public final ImageView baidumapSearchBack;
    @NonNull
    public final LinearLayout baidumapSearchNoResult;
    @NonNull
    public final RecyclerView baidumapSearchRecyclerview;
    @NonNull
    public final EditText baidumapSearchSv;
    @Nullable
    private BloodMapViewModel mViewModel;
    /**
     * Bit 1 means the result list changed, bit 2 the view model, and bit 4 a full rebind. Bits 8
     * and 16 are only set on the local copy inside executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final View topStatusbar;

    static {
        // There are no included layouts, and views 3 to 6 are located by their ids.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_statusbar, 3);
        sViewsWithIds.put(R.id.baidumap_search_back, 4);
        sViewsWithIds.put(R.id.baidumap_clear_btn, 5);
        sViewsWithIds.put(R.id.baidumap_search_sv, 6);
    }

    public ActivityBaiduMapSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for the result list and 1 for the view model.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        // Seven views are mapped. Indices 0 to 2 are not in the id map, so they are located
        // through their layout tags, which the constructor then clears.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.baidumapClearBtn = (ImageView) bindings[5];
        this.baidumapSearchBack = (ImageView) bindings[4];
        this.baidumapSearchNoResult = (LinearLayout) bindings[1];
        this.baidumapSearchNoResult.setTag(null);
        this.baidumapSearchRecyclerview = (RecyclerView) bindings[2];
        this.baidumapSearchRecyclerview.setTag(null);
        this.baidumapSearchSv = (EditText) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topStatusbar = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the full-rebind bit, replacing the constructor's -1 and any pending bits, and
     * schedules a pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            // With no included layouts, only this binding's own flags decide the result.
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 115 is accepted. A value that is not a BloodMapViewModel makes the cast throw
        // ClassCastException.
        if (115 != variableId) {
            return false;
        }
        setViewModel((BloodMapViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable BloodMapViewModel ViewModel) {
        // Slot 1 now listens to the new model, so its notifications reach onChangeViewModel and
        // set bit 2 again.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Nullable
    public BloodMapViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSearchResultList((ObservableList) object, fieldId);
            case 1:
                return onChangeViewModel((BloodMapViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Called when the list registered in slot 0 reports a change. Field id 0 sets bit 1 so the
     * panel and the RecyclerView are bound again; any other id is ignored.
     */
    private boolean onChangeViewModelSearchResultList(ObservableList<StationPointModel> ViewModelSearchResultList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModel(BloodMapViewModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // These defaults only matter when the block below is skipped, and then nothing uses them,
        // because the view updates apply the same mask.
        int viewModelSearchResultListSize = 0;
        int viewModelSearchResultListIsEmptyViewModelInt0Viewoff8Viewvis8 = 0;
        ObservableList<StationPointModel> viewModelSearchResultList = null;
        boolean viewModelSearchResultListIsEmpty = false;
        BloodMapViewModel viewModel = this.mViewModel;
        // Mask 7 matches any of bits 1, 2 and 4, so a list change, a model change or a full rebind
        // each recompute the list state.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                // A null model leaves the list null, and below that counts as empty.
                viewModelSearchResultList = viewModel.searchResultList;
            }
            // Registering again on each pass moves the slot-0 listener to whatever list the model
            // holds now, or drops it when the list is null. Later changes to that list then call
            // back into this binding.
            updateRegistration(0, viewModelSearchResultList);
            if (viewModelSearchResultList != null) {
                viewModelSearchResultListSize = viewModelSearchResultList.size();
            }
            // Example: three results give size 3 and isEmpty false. A null model or an empty list
            // gives size 0 and isEmpty true.
            viewModelSearchResultListIsEmpty = viewModelSearchResultListSize == 0;
            // Bits 16 and 8 record which branch was taken, but only on the local copy; nothing
            // later in this method reads them.
            if ((dirtyFlags & 7) != 0) {
                if (viewModelSearchResultListIsEmpty) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so the no-result panel is shown only when
            // there are no results. Size 3 hides it and size 0 shows it.
            if (viewModelSearchResultListIsEmpty) {
                viewModelSearchResultListIsEmptyViewModelInt0Viewoff8Viewvis8 = 0;
            } else {
                viewModelSearchResultListIsEmptyViewModelInt0Viewoff8Viewvis8 = 8;
            }
        }
        if ((dirtyFlags & 7) != 0) {
            this.baidumapSearchNoResult.setVisibility(viewModelSearchResultListIsEmptyViewModelInt0Viewoff8Viewvis8);
            // The RecyclerView is bound to the same list with
            // R.layout.adapter_baidumap_search_item as the row layout. When the list is null, the
            // RecyclerView receives null.
            BindAdapter.bindRecycleItemLayout(this.baidumapSearchRecyclerview, viewModelSearchResultList, R.layout.adapter_baidumap_search_item, 0, null, null, null, null);
        }
    }

    @NonNull
    public static ActivityBaiduMapSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaiduMapSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This path can attach to the parent and goes through DataBindingUtil, which creates this
        // binding for the layout's root.
        return (ActivityBaiduMapSearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_baidumap_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBaiduMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaiduMapSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and never attaches, then checks the root through bind.
        return bind(inflater.inflate(R.layout.activity_baidumap_search, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBaiduMapSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaiduMapSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this exact tag is accepted. Any other view, including one with a
        // null tag, makes this throw a RuntimeException that names the tag found.
        if ("layout/activity_baidumap_search_0".equals(view.getTag())) {
            return new ActivityBaiduMapSearchBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
