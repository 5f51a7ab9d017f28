/*
 * Ties activity_main's root to its included header binding. setHeaderBarViewModel stores a
 * HeaderBarViewModel and sets bit 0x1, and invalidateAll sets 0x2 and also invalidates the header.
 * executeBindings forwards the model into the header when either bit is set, then runs the
 * header's pending bindings. The super call reserves no observer slots and onFieldChange always
 * returns false. So changes inside the header model never mark this binding dirty; only calls to
 * the setter or invalidateAll start a pass.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

/**
 * Binds activity_main, the older home (view/MainActivity): the header of the current tab, the
 * container of the four tab fragments and the tab bar, whose taps call the activity's clickOne..clickFour.
 */
public class ActivityMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout fragmentMain;
    private final IncludeHeaderBinding includeHeaderBinding;
    private final LinearLayout mboundView0;
    private HeaderBarViewModel mHeaderBarViewModel;
    private long mDirtyFlags = -1L;

    static {
        // Three slots: 0 is the root LinearLayout, 1 is the include_header binding nested under
        // it, and 2 is the fragment container.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_header"},
                new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        // fragment_main has an id but no binding expression, so it is mapped by id into slot 2 and
        // exposed as fragmentMain for the activity to fill.
        sViewsWithIds.put(R.id.fragment_main, 2);
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 reserves no observer slots, which is why nothing ever reaches onFieldChange.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.fragmentMain = (FrameLayout) bindings[2];
        this.includeHeaderBinding = (IncludeHeaderBinding) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Invalidating the header in the same call makes a full rebind redraw its views too, even
        // when the model passed to it is unchanged.
        this.includeHeaderBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending when either its own flags or the header's are non-zero.
        return this.includeHeaderBinding.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 38 is taken; any other id returns false.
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
            // Together with the constructor's 0x2, the first pass after a model is set sees 0x3.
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
        // 3 is 0x1 | 0x2: either a new model or a full invalidate re-sends the model to the
        // header.
        if ((dirtyFlags & 3) != 0) {
            this.includeHeaderBinding.setHeaderBarViewModel(this.mHeaderBarViewModel);
        }
        // The header's pass runs directly and synchronously here on every pass of this binding,
        // even when neither bit was set.
        this.includeHeaderBinding.executePendingBindings();
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_main is accepted; any other view throws instead of being
        // cast.
        if ("layout/activity_main_0".equals(view.getTag())) {
            return new ActivityMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
