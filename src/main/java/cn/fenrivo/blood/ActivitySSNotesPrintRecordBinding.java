/*
 * Binds the ss_notes_print_record layout to a header view model. The static inflate and bind
 * factories all end in the constructor, which uses mapBindings to pull the root LinearLayout, an
 * included header binding and four views with ids out of the view tree. Setting the header view
 * model stores it, sets a dirty bit and asks for a rebind. executeBindings later reads and clears
 * the dirty bits under the object lock, passes the model to the included header binding, and then
 * flushes that binding's own pending work.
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
import android.widget.ListView;

import cn.fenrivo.blood.control.BaseTipsControl;
import cn.fenrivo.blood.control.ThreeIvTvAsLly;
import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivitySSNotesPrintRecordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private HeaderBarViewModel mHeaderBarViewModel;
    public final ThreeIvTvAsLly notesPringRecordHead;
    public final ListView notesPringRecordListview;
    public final BaseTipsControl notesPringRecordNo;
    public final LinearLayout notesPringRecordYes;
    private final IncludeHeaderBinding mboundView0;
    private final LinearLayout mboundView01;
    /**
     * Dirty bits: 1 means the header view model changed and 2 means everything must be rebound.
     * Starting at -1 sets every bit, so the first executeBindings always pushes the model.
     */
    private long mDirtyFlags = -1L;

    public static ActivitySSNotesPrintRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySSNotesPrintRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the optional parent and returns the binding created for
        // the layout's root view.
        return (ActivitySSNotesPrintRecordBinding)DataBindingUtil.<ActivitySSNotesPrintRecordBinding>inflate(inflater, R.layout.ss_notes_print_record, root, attachToRoot, bindingComponent);
    }

    public static ActivitySSNotesPrintRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySSNotesPrintRecordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and still goes through bind, so the root tag check applies here
        // as well.
        return bind(inflater.inflate(R.layout.ss_notes_print_record, (ViewGroup)null, false), bindingComponent);
    }

    public static ActivitySSNotesPrintRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySSNotesPrintRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. Any other view, including one with no tag,
        // throws instead of having fields cast from the wrong views.
        if (!"layout/ss_notes_print_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivitySSNotesPrintRecordBinding(bindingComponent, view);
        }
    }

    public ActivitySSNotesPrintRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root, 1 is the included header, and 2 to 5 are the views listed in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (IncludeHeaderBinding)bindings[1];
        this.mboundView01 = (LinearLayout)bindings[0];
        // The layout tag has been used by bind and mapBindings, so it is removed from the root
        // view.
        this.mboundView01.setTag((Object)null);
        this.notesPringRecordHead = (ThreeIvTvAsLly)bindings[4];
        this.notesPringRecordListview = (ListView)bindings[5];
        this.notesPringRecordNo = (BaseTipsControl)bindings[2];
        this.notesPringRecordYes = (LinearLayout)bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending bit 1 is replaced by 2. executeBindings
            // tests both bits with mask 3, so the model is still pushed.
            this.mDirtyFlags = 2L;
        }

        // The included header keeps its own dirty state and must be invalidated separately.
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work can also sit only in the included header binding.
        return this.mboundView0.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch(variableId) {
            // Variable id 38 is the only one accepted, and a value of another type throws
            // ClassCastException. Every other id returns false.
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
            // The flag is set under the lock so it cannot interleave with executeBindings reading
            // and clearing the flags.
            this.mDirtyFlags |= 1L;
        }

        super.requestRebind();
    }

    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observed fields, so no field change ever triggers a
        // rebind.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // The snapshot and the reset happen together under the lock. A setter called during
            // binding sets a fresh bit and causes another pass.
            this.mDirtyFlags = 0L;
        }

        HeaderBarViewModel headerBarViewModel;
        headerBarViewModel = this.mHeaderBarViewModel;
        // After only setHeaderBarViewModel the flags are 1, and after invalidateAll they are 2.
        // Either value ANDed with 3 is non-zero, so the model is passed on even when it is null.
        if ((dirtyFlags & 3L) != 0L) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }

        // This runs even when no bit was set, so changes pending in the header alone are still
        // flushed.
        this.mboundView0.executePendingBindings();
    }

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
        // The root at index 0 holds one include tagged include_header, whose binding goes to slot
        // 1 and uses the include_header layout.
        includes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sIncludes = includes;
        (sViewsWithIds = new SparseIntArray()).put(R.id.notes_pring_record_no, 2);
        sViewsWithIds.put(R.id.notes_pring_record_yes, 3);
        sViewsWithIds.put(R.id.notes_pring_record_head, 4);
        sViewsWithIds.put(R.id.notes_pring_record_listview, 5);
    }
}
