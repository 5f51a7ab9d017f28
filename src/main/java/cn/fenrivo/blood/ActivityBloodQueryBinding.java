/*
 * Binds the activity_blood_query_list layout, which holds an included header and a
 * LoadMoreRecyclerView of the view model's mData donations. The setters and onFieldChange OR bits
 * into mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits,
 * re-observes mData, passes the header view model to the include and refills the list. The static
 * factories inflate the layout or bind an existing view whose tag matches.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.model.BloodQueryModel;
import cn.fenrivo.blood.viewmodel.BloodQueryViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;

/**
 * Binding of activity_blood_query_list: the header bar and the donations of a BloodQueryViewModel,
 * each shown in adapter_blood_query. Flags: 0x1 viewModel, 0x2 viewModel.mData, 0x4
 * headerBarViewModel, 0x8 invalidateAll.
 */
public class ActivityBloodQueryBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Root view 0 includes include_header, and its binding is placed at entry 1 of the mapped
        // array.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = null;
    }

    public final LoadMoreRecyclerView acitivityBloodQueryRec;
    private final LinearLayout mboundView0;
    private final IncludeHeaderBinding mboundView01;
    private HeaderBarViewModel mHeaderBarViewModel;
    private BloodQueryViewModel mViewModel;
    /**
     * Starts with every bit set; the constructor then narrows it to 0x8 through invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityBloodQueryBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots are used: 0 watches the view model and 1 watches its mData list.
        // mapBindings fills three entries: 0 the root, 1 the header and 2 the recycler.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.acitivityBloodQueryRec = (LoadMoreRecyclerView) bindings[2];
        this.acitivityBloodQueryRec.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (IncludeHeaderBinding) bindings[1];
        setRootTag(root);
        // Makes the first executeBindings a full pass, so the views are written even before any
        // variable arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 alone is enough for a full pass, because 0x8 is inside both the 0xb
            // and 0xc masks in executeBindings.
            mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included header's pending state is part of this binding's answer.
        return mboundView01.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each recognised variable id goes to its typed setter and returns true; anything else
        // returns false to show the variable is not part of this layout.
        if (BR.headerBarViewModel == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((BloodQueryViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Only sets bit 0x4 and requests a rebind; unlike setViewModel, no change registration is made
     * for the header view model here.
     */
    public void setHeaderBarViewModel(HeaderBarViewModel headerBarViewModel) {
        this.mHeaderBarViewModel = headerBarViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    public void setViewModel(BloodQueryViewModel viewModel) {
        // Moves slot 0's listener to the new view model, or clears it for null, so only its
        // changes set bit 0x1.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public BloodQueryViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 (the view model) maps to bit 0x1 and slot 1 (mData) to bit 0x2. Only BR._all is
        // accepted; a change reported for a single field returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BloodQueryViewModel viewModel = mViewModel;
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        ObservableList<BloodQueryModel.Donations> mData = null;
        // Mask 0xb is 0x1|0x2|0x8, so the list is refreshed when the view model, its list or
        // everything is dirty. For example, a list change sets 0x2, and 0x2&0xb=0x2.
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.mData
                mData = viewModel.mData;
            }
            // Points slot 1 at the current mData, so changes to a replaced list are followed; a
            // null view model leaves it null and unobserved.
            updateRegistration(1, mData);
        }
        // Mask 0xc is 0x4|0x8: the header variable is passed on only when it was set or a full
        // rebind is pending.
        if ((dirtyFlags & 0xcL) != 0) {
            mboundView01.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Refills the recycler from mData with adapter_blood_query as the item layout.
            BindAdapter.bindRecycleItemLayout(this.acitivityBloodQueryRec, mData, R.layout.adapter_blood_query, 0);
        }
        // Runs after the header variable was set above, so the header shows the new value in the
        // same pass.
        mboundView01.executePendingBindings();
    }

    public static ActivityBloodQueryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBloodQueryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                    DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBloodQueryBinding>inflate(inflater, R.layout.activity_blood_query_list, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityBloodQueryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBloodQueryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates the view through bind.
        return bind(inflater.inflate(R.layout.activity_blood_query_list, null, false), bindingComponent);
    }

    public static ActivityBloodQueryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBloodQueryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag string, including an untagged view,
        // by throwing a RuntimeException.
        if (!"layout/activity_blood_query_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBloodQueryBinding(bindingComponent, view);
    }
}
