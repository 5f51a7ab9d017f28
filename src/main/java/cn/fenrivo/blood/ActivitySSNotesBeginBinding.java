/*
 * Binds the ss_activity_notes_begin layout: the constructor collects eight identified views and an
 * included header layout from the inflated tree, and exposes the views as public final fields. The
 * only bound variable is a HeaderBarViewModel, which is forwarded to the included header binding.
 * Setters and invalidateAll record changes in mDirtyFlags and request a rebind. executeBindings
 * later reads and clears those flags and pushes the model into the header.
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
import android.widget.RelativeLayout;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivitySSNotesBeginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: index 0 is the root LinearLayout, index 1 the include_header binding inside
        // it, and indices 2 to 9 the views listed below; the constructor reads the mapped array
        // back by these same indices.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"include_header"},
                new int[] {1}, new int[] {R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_no_notes, 2);
        sViewsWithIds.put(R.id.activity_create_notes, 3);
        sViewsWithIds.put(R.id.activity_yes_notes, 4);
        sViewsWithIds.put(R.id.activity_notes_mycard, 5);
        sViewsWithIds.put(R.id.activity_notes_renote, 6);
        sViewsWithIds.put(R.id.activity_print_ll, 7);
        sViewsWithIds.put(R.id.activity_notes_printcode, 8);
        sViewsWithIds.put(R.id.activity_notes_keyboard, 9);
    }
    // views
    public final Button activityCreateNotes;
    public final LinearLayout activityNoNotes;
    public final LinearLayout activityNotesKeyboard;
    public final LinearLayout activityNotesMycard;
    public final LinearLayout activityNotesPrintcode;
    public final Button activityNotesRenote;
    public final LinearLayout activityPrintLl;
    public final RelativeLayout activityYesNotes;
    // variables
    private final IncludeHeaderBinding mboundView0;
    private final LinearLayout mboundView01;
    private HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Bit 0x1 marks a new header view model and bit 0x2 a full rebind; the initial -1 sets every
     * bit, and the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivitySSNotesBeginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.activityCreateNotes = (Button) bindings[3];
        this.activityNoNotes = (LinearLayout) bindings[2];
        this.activityNotesKeyboard = (LinearLayout) bindings[9];
        this.activityNotesMycard = (LinearLayout) bindings[5];
        this.activityNotesPrintcode = (LinearLayout) bindings[8];
        this.activityNotesRenote = (Button) bindings[6];
        this.activityPrintLl = (LinearLayout) bindings[7];
        this.activityYesNotes = (RelativeLayout) bindings[4];
        this.mboundView0 = (IncludeHeaderBinding) bindings[1];
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag after mapping, then calling setRootTag, leaves the root
        // tagged with this binding instead of the layout marker that bind checks.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1, which does no harm because
                // executeBindings treats 0x2 the same way through its 0x3 mask.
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
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only this variable id is accepted; any other id returns false, and a value of the
            // wrong type throws ClassCastException at the cast.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass
        // marks the binding dirty again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        // Example: after construction the flags are 0x2, and after setHeaderBarViewModel they
        // include 0x1; either gives a non-zero result with 0x3, so the model, even null, is passed
        // to the header.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        // Runs even when no flag here is set, since the header may have pending changes of its
        // own.
        mboundView0.executePendingBindings();
    }

    public static ActivitySSNotesBeginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySSNotesBeginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySSNotesBeginBinding>inflate(inflater, R.layout.ss_activity_notes_begin, root, attachToRoot, bindingComponent);
    }
    public static ActivitySSNotesBeginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySSNotesBeginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.ss_activity_notes_begin, null, false), bindingComponent);
    }
    public static ActivitySSNotesBeginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySSNotesBeginBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag marks a root inflated from this layout; any other view, including one with no
        // tag, raises RuntimeException.
        if (!"layout/ss_activity_notes_begin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySSNotesBeginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): headerBarViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
