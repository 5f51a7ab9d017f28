/*
 * Wraps the ranking page's root so the page can reach its tab strip and pager and pass a header
 * model to the included header. Only the setter and invalidateAll mark this binding dirty.
 * executeBindings forwards the model to the header when bit 0x1 or 0x2 is set, then runs the
 * header's own bindings.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

/**
 * Binds activity_ranking: a root LinearLayout with the included header, the tab strip and the pager of the two rankings. Slots: 0 the root, 1 the
 * header, 2 base_activity_tl, 3 base_activity_vp.
 */
public class ActivityRankingBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private HeaderBarViewModel mHeaderBarViewModel;
    public final android.support.design.widget.TabLayout baseActivityTl;
    public final android.support.v4.view.ViewPager baseActivityVp;
    private final IncludeHeaderBinding mboundView0;
    private final LinearLayout mboundView01;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_activity_tl, 2);
        sViewsWithIds.put(R.id.base_activity_vp, 3);
    }

    public ActivityRankingBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local observable slots, so nothing here is registered for change notifications,
        // which matches onFieldChange below.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Slot 1 is the included header; it is registered as a child binding of this one.
        this.mboundView0 = (IncludeHeaderBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.baseActivityTl = (android.support.design.widget.TabLayout) bindings[2];
        this.baseActivityVp = (android.support.v4.view.ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone meets the 0x3 mask, so the next pass pushes the header model even if none
            // was set.
            mDirtyFlags = 0x2L;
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
        // Also reports pending work from the included header.
        return mboundView0.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.headerBarViewModel == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
            return true;
        }
        return false;
    }

    public void setHeaderBarViewModel(HeaderBarViewModel headerBarViewModel) {
        // The model is only stored, not registered for notifications, so property changes inside
        // it do not mark this binding dirty; calling this setter again does.
        this.mHeaderBarViewModel = headerBarViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headerBarViewModel);
        super.requestRebind();
    }

    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false in every case because this binding has no observable slots.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock so a bit set during this pass survives for the next one.
            mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // Mask 0x3 is the header bit plus the full-rebind bit; either one pushes the current
            // model, null included.
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        // Applies the header's own bindings after its variable was set.
        executeBindingsOn(mboundView0);
    }

    public static ActivityRankingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRankingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRankingBinding>inflate(inflater, R.layout.activity_ranking, root, attachToRoot, bindingComponent);
    }

    public static ActivityRankingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRankingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_ranking, null, false), bindingComponent);
    }

    public static ActivityRankingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRankingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root from activity_ranking carries this tag; any other view throws with its tag
        // in the message.
        if (!"layout/activity_ranking_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRankingBinding(bindingComponent, view);
    }
}
