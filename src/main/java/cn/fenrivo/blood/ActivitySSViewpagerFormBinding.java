/*
 * Binds the ss_activity_viewpager_notes_form layout, which holds an included header, a
 * LinearLayout and a ViewPagerOnlyClick, to a header view model. Inflation or bind checks the root
 * tag, and the constructor then maps four slots into the fields and schedules a full bind. The
 * dirty bits, bit 1 for a new model and bit 2 for a full rebind, are shared between the setter,
 * invalidateAll and executeBindings under the object's lock. executeBindings forwards the model to
 * the header and then flushes the header's pending work.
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

import cn.fenrivo.blood.control.ViewPagerOnlyClick;
import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivitySSViewpagerFormBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private HeaderBarViewModel mHeaderBarViewModel;
    private final IncludeHeaderBinding mboundView0;
    private final LinearLayout mboundView01;
    /**
     * All bits start set, so the first pass always forwards the model.
     */
    private long mDirtyFlags = -1L;
    public final ViewPagerOnlyClick activityViewpageronclick;
    public final LinearLayout notesFormMyinfo;

    public static ActivitySSViewpagerFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySSViewpagerFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Creation is delegated to DataBindingUtil, which attaches to the parent only when
        // attachToRoot is true.
        return (ActivitySSViewpagerFormBinding)DataBindingUtil.<ActivitySSViewpagerFormBinding>inflate(inflater, R.layout.ss_activity_viewpager_notes_form, root, attachToRoot, bindingComponent);
    }

    public static ActivitySSViewpagerFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySSViewpagerFormBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.ss_activity_viewpager_notes_form, (ViewGroup)null, false), bindingComponent);
    }

    public static ActivitySSViewpagerFormBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySSViewpagerFormBinding bind(View view, DataBindingComponent bindingComponent) {
        // bind accepts only a root view carrying this layout's tag and throws for any other view.
        if (!"layout/ss_activity_viewpager_notes_form_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivitySSViewpagerFormBinding(bindingComponent, view);
        }
    }

    public ActivitySSViewpagerFormBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot count 4: root 0, header 1, notesFormMyinfo 2 and activityViewpageronclick 3,
        // matching the static tables.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Fields are read by slot index, not by declaration order, so the indices must match
        // sViewsWithIds.
        this.activityViewpageronclick = (ViewPagerOnlyClick)bindings[3];
        this.mboundView0 = (IncludeHeaderBinding)bindings[1];
        this.mboundView01 = (LinearLayout)bindings[0];
        // With mapping done, the root view's layout tag is cleared.
        this.mboundView01.setTag((Object)null);
        this.notesFormMyinfo = (LinearLayout)bindings[2];
        this.setRootTag(root);
        // Invalidating here guarantees an initial bind even if no model is ever set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 2, and mask 3 in executeBindings still treats this as a
            // reason to push the model.
            this.mDirtyFlags = 2L;
        }

        // The included header is invalidated as well, since it tracks its own flags.
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Falls back to the header's pending state when this binding's flags are 0.
        return this.mboundView0.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch(variableId) {
            // Only id 38 is handled. A non-HeaderBarViewModel value throws ClassCastException, and
            // other ids return false.
            case 38:
                this.setHeaderBarViewModel((HeaderBarViewModel)variable);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    public void setHeaderBarViewModel(HeaderBarViewModel headerBarViewModel) {
        this.mHeaderBarViewModel = headerBarViewModel;
        synchronized(this) {
            // Setting the bit inside the lock keeps it from being lost if executeBindings is
            // clearing the flags at the same moment.
            this.mDirtyFlags |= 1L;
        }

        super.requestRebind();
    }

    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero tracked fields this callback never requests a rebind.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // The snapshot and the reset stay in one locked block. Separating them could drop a
            // bit set in between.
            this.mDirtyFlags = 0L;
        }

        HeaderBarViewModel headerBarViewModel;
        headerBarViewModel = this.mHeaderBarViewModel;
        // Flags 1, 2 or 3 all pass this test, while 0 skips the setter and leaves the header's
        // model as it was.
        if ((dirtyFlags & 3L) != 0L) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }

        // Always flushes the header, even when only the header itself had changes.
        this.mboundView0.executePendingBindings();
    }

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
        // One include, include_header, is placed inside the root view and bound at slot 1.
        includes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sIncludes = includes;
        (sViewsWithIds = new SparseIntArray()).put(R.id.notes_form_myinfo, 2);
        // Slot 3 must stay in step with the cast to ViewPagerOnlyClick in the constructor.
        sViewsWithIds.put(R.id.activity_viewpageronclick, 3);
    }
}
