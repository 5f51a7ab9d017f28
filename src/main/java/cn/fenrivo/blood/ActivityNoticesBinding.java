/*
 * Drives the notice screen's header and list from two setters that only store their model, set a
 * dirty bit and request a rebind; executeBindings does the work. When the notices model changes,
 * the list changes or a full rebind is pending, the pass reads noticeModellist. It registers that
 * list in observer slot 0 and hands it to BindAdapter.bindRecycleItemLayout. Changes the list
 * reports then set 0x1 through onFieldChange. The header model is forwarded on its own bits, and
 * the header binding's pending work runs at the end of every pass.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.model.NoticeModel;
import cn.fenrivo.blood.viewmodel.NoticesViewModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;

/**
 * Binds activity_notice: the included header and the notice list (noticesViewModel.noticeModellist
 * in adapter_notice_item rows). Slots: 0 the root, 1 the header, 2 the list. Dirty bits: 0x1 the
 * list's contents, 0x2 the header bar model, 0x4 the view model, 0x8 full rebind. BR names no
 * noticesViewModel, so only the header bar model is set through setVariable.
 */
public class ActivityNoticesBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    /**
     * With no id-only views, the recycler is found through its binding tag, which the constructor
     * clears after mapping.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    static {
        // Three slots: 0 the root, 1 the include_header binding, 2 the recycler.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
    }

    public final LoadMoreRecyclerView acitivityNoticeRecycler;
    private final IncludeHeaderBinding mboundView0;
    private final LinearLayout mboundView01;
    private HeaderBarViewModel mHeaderBarViewModel;
    private NoticesViewModel mNoticesViewModel;
    private long mDirtyFlags = -1L;

    public ActivityNoticesBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot, used in executeBindings for the notice list rather than for either
        // model.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (IncludeHeaderBinding) bindings[1];
        // Marks the header as contained, so a rebind it requests is routed through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.acitivityNoticeRecycler = (LoadMoreRecyclerView) bindings[2];
        this.acitivityNoticeRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is set, and it is part of both masks in executeBindings, so a full rebind
            // refreshes both the list and the header.
            mDirtyFlags = 0x8L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return mboundView0.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the header model can be set by id; the notices model has to be set through
        // setNoticesViewModel directly.
        if (BR.headerBarViewModel == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
            return true;
        }
        return false;
    }

    public void setHeaderBarViewModel(HeaderBarViewModel headerBarViewModel) {
        // The header model is not registered for change notifications here; only this setter sets
        // its 0x2 bit.
        this.mHeaderBarViewModel = headerBarViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.headerBarViewModel);
        super.requestRebind();
    }

    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    public void setNoticesViewModel(NoticesViewModel noticesViewModel) {
        this.mNoticesViewModel = noticesViewModel;
        synchronized (this) {
            // Only the model reference is stored here; its list is read and registered during the
            // next pass.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public NoticesViewModel getNoticesViewModel() {
        return mNoticesViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds only the notice list, so this branch fires for list changes; adding a
        // notice sets 0x1, and the next pass rebinds the list.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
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
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        NoticesViewModel noticesViewModel = mNoticesViewModel;
        ObservableList<NoticeModel> noticeModellist = null;
        // 0xd is 0x1 | 0x4 | 0x8: list changed, new notices model or full rebind; the header bit
        // 0x2 is left out, so a header change does not re-read the list.
        if ((dirtyFlags & 0xdL) != 0) {
            if (noticesViewModel != null) {
                noticeModellist = noticesViewModel.noticeModellist;
            }
            // Re-registering on every such pass points slot 0 at the current model's list, or at
            // nothing when the model or its list is null.
            updateRegistration(0, noticeModellist);
        }
        // 0xa is 0x2 | 0x8: a new header model or a full rebind forwards it to the header.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Uses the same 0xd mask as the read above, so the list handed over is the one just
            // registered, and it is passed even when null.
            BindAdapter.bindRecycleItemLayout(this.acitivityNoticeRecycler, noticeModellist, R.layout.adapter_notice_item, 0,
                    (String) null, (BaseActivity) null, (BaseFragment) null, (BaseViewModel) null);
        }
        // Runs the header's pending bindings after it has received any new model in this pass.
        executeBindingsOn(mboundView0);
    }

    public static ActivityNoticesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNoticesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityNoticesBinding>inflate(inflater, R.layout.activity_notice, root, attachToRoot, bindingComponent);
    }

    public static ActivityNoticesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNoticesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_notice, null, false), bindingComponent);
    }

    public static ActivityNoticesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNoticesBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws instead of being bound to the wrong views.
        if (!"layout/activity_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNoticesBinding(bindingComponent, view);
    }
}
