/*
 * Binds the ss_notes_blood_interval_date layout, mapping its root LinearLayout, an included header
 * and one Button into fields. A HeaderBarViewModel set on this binding is stored, flagged dirty in
 * mDirtyFlags and handed to the header binding during executeBindings. Instances are made through
 * the static inflate and bind methods.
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

public class ActivitySSNotesBloodIntervalBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: root LinearLayout at 0, the include_header binding at 1 and the Button at
        // 2, which the constructor reads back by those indices.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"include_header"},
                new int[] {1}, new int[] {R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ss_notes_interval_date_commit, 2);
    }
    // views
    public final Button ssNotesIntervalDateCommit;
    // variables
    private final IncludeHeaderBinding mboundView0;
    private final LinearLayout mboundView01;
    private HeaderBarViewModel mHeaderBarViewModel;
    private long mDirtyFlags = -1L;

    public ActivitySSNotesBloodIntervalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the inflated tree and places views with ids, and the include, at the
        // slots set up in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (IncludeHeaderBinding) bindings[1];
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.ssNotesIntervalDateCommit = (Button) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets bit 0x2 and also invalidates the header binding, so
                // both levels rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if this binding has any flag set or if the included header
            // still has bindings to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Any id other than this one leaves the binding unchanged and returns false so the
            // caller can tell the variable was not used here.
            case 38 :
                setHeaderBarViewModel((HeaderBarViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel) {
        // The field is written before the flag is set, so the pass that requestRebind schedules
        // reads the new model; null is accepted and reaches the header as null.
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        // The 0x3 mask covers both a new view model (0x1) and a full invalidation (0x2); with
        // neither set, the header keeps its current model.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        mboundView0.executePendingBindings();
    }

    public static ActivitySSNotesBloodIntervalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySSNotesBloodIntervalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySSNotesBloodIntervalBinding>inflate(inflater, R.layout.ss_notes_blood_interval_date, root, attachToRoot, bindingComponent);
    }
    public static ActivitySSNotesBloodIntervalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySSNotesBloodIntervalBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent the view is inflated unattached and sent through bind, which performs
        // the tag check.
        return bind(inflater.inflate(R.layout.ss_notes_blood_interval_date, null, false), bindingComponent);
    }
    public static ActivitySSNotesBloodIntervalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySSNotesBloodIntervalBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag is accepted; otherwise a RuntimeException
        // names the tag that was found.
        if (!"layout/ss_notes_blood_interval_date_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySSNotesBloodIntervalBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): headerBarViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
