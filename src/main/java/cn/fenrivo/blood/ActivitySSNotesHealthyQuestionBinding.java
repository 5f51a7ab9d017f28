/*
 * Binds the ss_notes_healthy_question layout: a ScrollView, a LinearLayout inside the page and a
 * Button become public fields, while an included header binding stays private. Setting a
 * HeaderBarViewModel records it, marks bit 0x1 in mDirtyFlags and requests a rebind.
 * executeBindings clears the flags and forwards the model to the header before running the
 * header's pending bindings. The static inflate and bind methods are the ways to construct it.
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
import android.widget.ScrollView;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivitySSNotesHealthyQuestionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: root LinearLayout at 0, include_header binding at 1, then the ScrollView,
        // the body LinearLayout and the Button at 2, 3 and 4, matching the casts in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"include_header"},
                new int[] {1}, new int[] {R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notes_healthy_question_scrollview, 2);
        sViewsWithIds.put(R.id.notes_healthy_question_body, 3);
        sViewsWithIds.put(R.id.notes_healthy_question_button, 4);
    }
    // views
    public final LinearLayout notesHealthyQuestionBody;
    public final Button notesHealthyQuestionButton;
    public final ScrollView notesHealthyQuestionScrollview;
    // variables
    private final IncludeHeaderBinding mboundView0;
    private final LinearLayout mboundView01;
    private HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Starts with every bit set (-1); the constructor's invalidateAll lowers it to 0x2, the
     * full-rebind bit, while 0x1 later marks a new view model.
     */
    private long mDirtyFlags = -1L;

    public ActivitySSNotesHealthyQuestionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count passed here must match the IncludedLayouts size, since slot indices up to 4
        // are read from the returned array.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (IncludeHeaderBinding) bindings[1];
        this.mboundView01 = (LinearLayout) bindings[0];
        // The root's layout marker tag is cleared before setRootTag so the root ends up tagged
        // with this binding rather than with the marker.
        this.mboundView01.setTag(null);
        this.notesHealthyQuestionBody = (LinearLayout) bindings[3];
        this.notesHealthyQuestionButton = (Button) bindings[4];
        this.notesHealthyQuestionScrollview = (ScrollView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; together with the header's own invalidateAll this
                // makes the next pass refresh both bindings.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true as soon as any flag is set; otherwise the answer depends on the
            // included header.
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
            // This id is the only one handled; any other returns false without touching the
            // binding.
            case 38 :
                setHeaderBarViewModel((HeaderBarViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel) {
        // The model is stored first and then the flag is raised under the lock, so executeBindings
        // sees the new model whenever it sees the bit.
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
            // The flags are snapshotted and reset together under the lock; changes made after this
            // point wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        // Example: right after construction the flags are 0x2, and 0x2 and 0x3 is 0x2, so the
        // header receives the current model, null if none was set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        // Called on every pass, dirty or not, so pending changes within the header itself are
        // applied too.
        mboundView0.executePendingBindings();
    }

    public static ActivitySSNotesHealthyQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySSNotesHealthyQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySSNotesHealthyQuestionBinding>inflate(inflater, R.layout.ss_notes_healthy_question, root, attachToRoot, bindingComponent);
    }
    public static ActivitySSNotesHealthyQuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySSNotesHealthyQuestionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent and then checked by bind, so a layout without the expected
        // root tag fails with RuntimeException.
        return bind(inflater.inflate(R.layout.ss_notes_healthy_question, null, false), bindingComponent);
    }
    public static ActivitySSNotesHealthyQuestionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySSNotesHealthyQuestionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's marker; the message includes the tag
        // actually found, which may be null.
        if (!"layout/ss_notes_healthy_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySSNotesHealthyQuestionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): headerBarViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
