/*
 * Binds the ss_notes_success layout, which holds an included header and one button, to a header
 * view model. The factories funnel into the constructor, which maps three slots and then
 * invalidates everything. setHeaderBarViewModel marks bit 1 and requests a rebind. executeBindings
 * forwards the model to the included header whenever bit 1 or bit 2 was set.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivitySSNotesSuccessBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private HeaderBarViewModel mHeaderBarViewModel;
    public final Button ssNotesSuccessButton;
    private final IncludeHeaderBinding mboundView0;
    private final LinearLayout mboundView01;
    /**
     * -1 has every bit set, so the first executeBindings hands the model, even a null one, to the
     * header.
     */
    private long mDirtyFlags = -1L;

    public static ActivitySSNotesSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySSNotesSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySSNotesSuccessBinding)DataBindingUtil.<ActivitySSNotesSuccessBinding>inflate(inflater, R.layout.ss_notes_success, root, attachToRoot, bindingComponent);
    }

    public static ActivitySSNotesSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySSNotesSuccessBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating without a parent still passes through the tag check in bind.
        return bind(inflater.inflate(R.layout.ss_notes_success, (ViewGroup)null, false), bindingComponent);
    }

    public static ActivitySSNotesSuccessBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySSNotesSuccessBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root view without the ss_notes_success tag is rejected with a RuntimeException.
        if (!"layout/ss_notes_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivitySSNotesSuccessBinding(bindingComponent, view);
        }
    }

    public ActivitySSNotesSuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root LinearLayout at 0, the header binding at 1 and the button at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (IncludeHeaderBinding)bindings[1];
        this.mboundView01 = (LinearLayout)bindings[0];
        // The tag is no longer needed once the views are mapped, so it is cleared from the root
        // view.
        this.mboundView01.setTag((Object)null);
        this.ssNotesSuccessButton = (Button)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone marks a full rebind, and mask 3 in executeBindings covers it.
            this.mDirtyFlags = 2L;
        }

        // Without this call the included header's own bindings would stay as they are.
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reports pending work when this binding is clean but the header is not.
        return this.mboundView0.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch(variableId) {
            // Only id 38 is handled, and other ids leave the binding unchanged and return false.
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
            // OR keeps a bit 2 that may already be pending.
            this.mDirtyFlags |= 1L;
        }

        super.requestRebind();
    }

    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so there is nothing to react to.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing in one locked block means a concurrent setter's bit is never
            // lost, only deferred to the next pass.
            this.mDirtyFlags = 0L;
        }

        HeaderBarViewModel headerBarViewModel;
        headerBarViewModel = this.mHeaderBarViewModel;
        // The header's setter is skipped when neither bit 1 nor bit 2 is set, for example on a
        // rebind with flags 0.
        if ((dirtyFlags & 3L) != 0L) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }

        // The header's pending bindings are flushed on every pass, after the model is handed over.
        this.mboundView0.executePendingBindings();
    }

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
        // The single include sits in the root and fills slot 1. The button's id is mapped to slot
        // 2 just below.
        includes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sIncludes = includes;
        (sViewsWithIds = new SparseIntArray()).put(R.id.ss_notes_success_button, 2);
    }
}
