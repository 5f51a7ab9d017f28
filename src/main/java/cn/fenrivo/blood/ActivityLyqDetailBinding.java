/*
 * Connects the activity_lyq_detail layout to a HeaderBarViewModel, hands that model to the
 * included header binding and exposes the layout's ViewPager. The constructor maps the inflated
 * views into an array by slot index, keeps the ones it needs and marks everything dirty. The
 * setter then sets a bit in mDirtyFlags and requests a rebind. On the rebind pass, executeBindings
 * reads and clears those bits, pushes the model to the header only when a relevant bit is set, and
 * flushes the header's own pending work. The static inflate and bind methods are the entry points,
 * and each ends in the constructor.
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

public class ActivityLyqDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private HeaderBarViewModel mHeaderBarViewModel;
    public final ViewPager lyqDetailViewpager;
    private final IncludeHeaderBinding mboundView0;
    private final LinearLayout mboundView01;
    private long mDirtyFlags;

    static {
        // Three binding slots: 0 is the root LinearLayout, 1 is the included header binding and 2
        // is the ViewPager; the include is declared as a child of slot 0.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyq_detail_viewpager, 2);
    }

    public ActivityLyqDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // mapBindings walks the view tree and fills the array at those slot indexes, so the casts
        // below rely on the numbers set in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.lyqDetailViewpager = (ViewPager) bindings[2];
        this.mboundView0 = (IncludeHeaderBinding) bindings[1];
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the layout tag left on the root LinearLayout; setRootTag then ties this binding
        // to the root view.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means rebind everything, and it replaces the all-ones value written in the
            // constructor.
            this.mDirtyFlags = 2;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included header counts as pending for this binding too.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 38 is the only variable id this layout accepts, and any other id returns false. The
            // value is cast without a check, so an object of another type throws
            // ClassCastException.
            case 38:
                setHeaderBarViewModel((HeaderBarViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel) {
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            // Bit 1 marks the header model as replaced.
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
            // The flags are copied and reset under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        // Mask 3 covers bit 1 (model set) and bit 2 (full invalidate). For example, after only
        // setHeaderBarViewModel the flags are 1, and 1 & 3 = 1, so the model is pushed.
        if ((dirtyFlags & 3) != 0) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        // Runs on every pass, so the header applies its own pending changes in the same pass as
        // this binding.
        this.mboundView0.executePendingBindings();
    }

    public static ActivityLyqDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLyqDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLyqDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_lyq_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityLyqDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLyqDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the result is not attached to any ViewGroup.
        return bind(inflater.inflate(R.layout.activity_lyq_detail, null, false), bindingComponent);
    }

    public static ActivityLyqDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLyqDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as the root of activity_lyq_detail is accepted; a null or different
        // tag reaches the exception.
        if ("layout/activity_lyq_detail_0".equals(view.getTag())) {
            return new ActivityLyqDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
