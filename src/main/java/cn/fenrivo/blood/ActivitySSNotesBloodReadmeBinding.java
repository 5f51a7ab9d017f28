/*
 * Binds the ss_notes_blood_readme layout, exposing a TextView and a Button as fields and keeping
 * the included header binding privately. The one variable, a HeaderBarViewModel, is stored by its
 * setter, which sets a dirty bit and requests a rebind. executeBindings then copies the model into
 * the header binding and runs the header's own pending bindings.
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
import android.widget.TextView;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivitySSNotesBloodReadmeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: root LinearLayout at 0, the include_header binding at 1, the TextView at 2
        // and the Button at 3; the constructor casts each slot to the matching type.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"include_header"},
                new int[] {1}, new int[] {R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ss_notes_blood_readme_textview, 2);
        sViewsWithIds.put(R.id.ss_notes_blood_readme_button, 3);
    }
    // views
    public final Button ssNotesBloodReadmeButton;
    public final TextView ssNotesBloodReadmeTextview;
    // variables
    private final IncludeHeaderBinding mboundView0;
    private final LinearLayout mboundView01;
    private HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means everything must rebind; -1 keeps the
     * binding dirty until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivitySSNotesBloodReadmeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (IncludeHeaderBinding) bindings[1];
        this.mboundView01 = (LinearLayout) bindings[0];
        // The root's layout marker tag is cleared and setRootTag then tags the root with this
        // binding, so the marker stays only where bind expects it before construction.
        this.mboundView01.setTag(null);
        this.ssNotesBloodReadmeButton = (Button) bindings[3];
        this.ssNotesBloodReadmeTextview = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards a pending 0x1, but 0x2 already forces the header
                // update because executeBindings tests both bits.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included header is checked after this binding's flags, so pending work inside the
        // header alone still returns true.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Accepts only this variable id; other ids return false, and a non-HeaderBarViewModel
            // value fails the cast with ClassCastException.
            case 38 :
                setHeaderBarViewModel((HeaderBarViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel) {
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
        // With zero observed fields given to the superclass, there is nothing to track here, so
        // the result is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a model set mid-pass is
            // caught by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        // Example: flags 0x1 and 0x3 is 0x1, so the header gets the model; flags 0 skips the call
        // and the header keeps its previous model.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        mboundView0.executePendingBindings();
    }

    public static ActivitySSNotesBloodReadmeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySSNotesBloodReadmeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and attaches it only when
        // attachToRoot is true.
        return DataBindingUtil.<ActivitySSNotesBloodReadmeBinding>inflate(inflater, R.layout.ss_notes_blood_readme, root, attachToRoot, bindingComponent);
    }
    public static ActivitySSNotesBloodReadmeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySSNotesBloodReadmeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.ss_notes_blood_readme, null, false), bindingComponent);
    }
    public static ActivitySSNotesBloodReadmeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySSNotesBloodReadmeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, so bind cannot wrap a tree from
        // another layout.
        if (!"layout/ss_notes_blood_readme_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySSNotesBloodReadmeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): headerBarViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
