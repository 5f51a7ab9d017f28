/*
 * Wraps the inflated doing_fragment_header_layout tree, holding its root LinearLayout and exposing
 * the TabLayout and ViewPager so callers can wire tabs to pages. The inflate overloads go either
 * through DataBindingUtil or through bind, which checks the root's tag before running the
 * constructor. The constructor collects the views, clears the root's layout tag, links this
 * binding to the root and schedules one pass. With no variables, that pass only clears the dirty
 * bits, so hasPendingBindings turns false after it.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

/**
 * Generated data binding for doing_fragment_header_layout: the tabs and pager of the activities
 * page. No variables.
 */
public class FragmentTodayDoingHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that carry an id but no binding expression are placed by mapBindings at these
        // slots of the bindings array: the tab strip at 1 and the pager at 2. Slot 0 is the tagged
        // root.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.fragment_viewpager, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager fragmentViewpager;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x1 before
     * the constructor returns.
     */
    private long mDirtyFlags = -1;

    public FragmentTodayDoingHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects 3 views: the root at slot 0 and the two id views listed above. The size covers
        // the highest slot plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag left on the root, so a second bind on this same root fails its tag
        // check.
        this.mboundView0.setTag(null);
        this.tabLayout = (TabLayout) bindings[1];
        this.fragmentViewpager = (ViewPager) bindings[2];
        // Stores this binding on the root view so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than running it now.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass just clears the flags.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentTodayDoingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTodayDoingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTodayDoingHeaderBinding>inflate(inflater, R.layout.doing_fragment_header_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTodayDoingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTodayDoingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not applied as layout
        // params here.
        return bind(inflater.inflate(R.layout.doing_fragment_header_layout, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTodayDoingHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTodayDoingHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. Any other view, or a root whose
        // tag was already cleared by an earlier binding, fails here.
        if (!"layout/doing_fragment_header_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTodayDoingHeaderBinding(bindingComponent, view);
    }
}
