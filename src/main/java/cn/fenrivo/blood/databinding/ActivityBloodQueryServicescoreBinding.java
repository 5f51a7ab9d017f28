/*
 * Binds a layout whose only bound data is a HeaderBarViewModel forwarded to a nested
 * IncludeHeaderBinding, and exposes a BaseTipsControl found by view id. It watches no observable
 * fields. setHeaderBarViewModel marks bit 1 and requests a rebind, invalidateAll marks bit 2, and
 * executeBindings forwards the header view model when either bit is set, then flushes the nested
 * binding.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.control.BaseTipsControl;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityBloodQueryServicescoreBinding extends ViewDataBinding {
    /**
     * Three slots: the root LinearLayout at 0 contains include_header at 1, and the tips control
     * sits at 2.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    public final BaseTipsControl activitiyNoticeEmpty;
    private final IncludeHeaderBinding mboundView0;
    private final LinearLayout mboundView01;
    /**
     * Starts fully dirty; the constructor's invalidateAll then replaces this with 2.
     */
    private long mDirtyFlags = -1;
    private HeaderBarViewModel mHeaderBarViewModel;

    static {
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activitiy_notice_empty, 2);
    }

    public ActivityBloodQueryServicescoreBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.activitiyNoticeEmpty = (BaseTipsControl) bindings[2];
        this.mboundView0 = (IncludeHeaderBinding) bindings[1];
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is full invalidation, also matched by the mask of 3 in executeBindings.
            this.mDirtyFlags = 2;
        }
        // The included header keeps its own flags, so it is invalidated separately.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work can be pending here or in the nested header binding.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 38 is accepted; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 38:
                setHeaderBarViewModel((HeaderBarViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel) {
        // Not registered for change notification, so only another call to this setter rebinds the
        // header.
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        // 3 = 1|2: the header view model is forwarded after the setter or a full invalidation.
        if ((dirtyFlags & 3) != 0) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        // Runs on every pass so the header's own pending changes are applied with this binding.
        this.mboundView0.executePendingBindings();
    }

    public static ActivityBloodQueryServicescoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBloodQueryServicescoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBloodQueryServicescoreBinding) DataBindingUtil.inflate(inflater, R.layout.activity_blood_query_servicescore, root, attachToRoot, bindingComponent);
    }

    public static ActivityBloodQueryServicescoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBloodQueryServicescoreBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_blood_query_servicescore, null, false), bindingComponent);
    }

    public static ActivityBloodQueryServicescoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBloodQueryServicescoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag differs from this layout's marker, including a null tag, throws
        // RuntimeException.
        if ("layout/activity_blood_query_servicescore_0".equals(view.getTag())) {
            return new ActivityBloodQueryServicescoreBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
