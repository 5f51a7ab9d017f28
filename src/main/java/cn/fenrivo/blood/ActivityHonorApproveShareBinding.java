/*
 * Binds the honor-approve share layout, passing a single header view model to an included header
 * binding and exposing the root LinearLayout and a ViewPager for the caller to fill. Bit 1 of
 * mDirtyFlags marks the header model as changed and bit 2 forces a full refresh. executeBindings
 * snapshots and clears the flags, forwards the model when either bit is set and then flushes the
 * header's pending bindings. No observable is registered, so only calling the setter again
 * triggers a rebind.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityHonorApproveShareBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private HeaderBarViewModel mHeaderBarViewModel;
    public final LinearLayout activityMyHonorShare;
    public final ViewPager activityMyHonorShareViewpager;
    private final IncludeHeaderBinding mboundView01;
    private long mDirtyFlags = -1;

    static {
        // Three bound views: the root at 0, the included header at 1 and the ViewPager, found by
        // id, at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_my_honor_share_viewpager, 2);
    }

    public ActivityHonorApproveShareBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        Object[] boundViews = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.activityMyHonorShare = (LinearLayout) boundViews[0];
        this.activityMyHonorShare.setTag(null);
        this.activityMyHonorShareViewpager = (ViewPager) boundViews[2];
        this.mboundView01 = (IncludeHeaderBinding) boundViews[1];
        setRootTag(root);
        // Starts from a full refresh so the header receives its model, possibly null, on the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: bit 2 is in the only mask used, 3, so it covers the model bit
            // too.
            this.mDirtyFlags = 2;
        }
        this.mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The header's own dirty state counts as pending here as well.
        return this.mboundView01.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false to signal that the variable is unknown to this layout.
        switch (variableId) {
            case 47:
                setHeaderBarViewModel((HeaderBarViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel) {
        // The model is not registered for property changes; replacing the object is what sets bit
        // 1.
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under the lock so a setter call made during binding is kept for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        if ((dirtyFlags & 3) != 0) {
            this.mboundView01.setHeaderBarViewModel(headerBarViewModel);
        }
        // Runs on every pass, even when mask 3 did not match, to flush changes pending inside the
        // header binding.
        this.mboundView01.executePendingBindings();
    }

    public static ActivityHonorApproveShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHonorApproveShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityHonorApproveShareBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_honor_approve_share, root, attachToRoot, bindingComponent);
    }

    public static ActivityHonorApproveShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHonorApproveShareBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent and then checked through bind.
        return bind(inflater.inflate(R.layout.activity_my_honor_approve_share, null, false), bindingComponent);
    }

    public static ActivityHonorApproveShareBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHonorApproveShareBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout tag is bound; any other view raises an exception.
        if ("layout/activity_my_honor_approve_share_0".equals(view.getTag())) {
            return new ActivityHonorApproveShareBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
