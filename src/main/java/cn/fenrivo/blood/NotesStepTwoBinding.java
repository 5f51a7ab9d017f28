/*
 * Wraps a scroll view layout whose content LinearLayout holds a WebView, exposed as notesStep2Wv,
 * and accepts a NotesViewModel as its only variable. The model is only stored and returned. No
 * view depends on it, and executeBindings does nothing beyond resetting the dirty flags. Loading
 * content into the WebView is left to callers through the public field.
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
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.fenrivo.blood.viewmodel.NotesViewModel;

public class NotesStepTwoBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Index 2 is found by the WebView's id instead of a layout tag. Its tag is therefore left as
     * it is, while the views at indexes 0 and 1 have theirs cleared.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ScrollView mScrollView;
    @NonNull
    private final LinearLayout mContentLayout;
    @NonNull
    public final WebView notesStep2Wv;
    @Nullable
    private NotesViewModel mViewModel;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.notes_step2_wv, 2);
    }

    public NotesStepTwoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved, matching the single case in onFieldChange; mapBindings
        // then expects three views.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mScrollView = (ScrollView)bindings[0];
        this.mScrollView.setTag((Object)null);
        this.mContentLayout = (LinearLayout)bindings[1];
        this.mContentLayout.setTag((Object)null);
        this.notesStep2Wv = (WebView)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 2; bit 1 is the one onChangeViewModel sets. Neither bit selects any
            // view update, so either one just marks a pass as pending.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 115 is accepted; other ids return false without side effects.
        if(115 == variableId) {
            this.setViewModel((NotesViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable NotesViewModel viewModel) {
        // Stores the reference without registering it, marking anything dirty or requesting a
        // rebind.
        this.mViewModel = viewModel;
    }

    @Nullable
    public NotesViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModel((NotesViewModel)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 sets bit 1 and reports true; other field ids are ignored.
     */
    private boolean onChangeViewModel(NotesViewModel ViewModel, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // After this reset, hasPendingBindings returns false until another bit is set.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static NotesStepTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotesStepTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (NotesStepTwoBinding)DataBindingUtil.inflate(inflater, R.layout.viewpager_notes_step2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NotesStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotesStepTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.viewpager_notes_step2, null, false), bindingComponent);
    }

    @NonNull
    public static NotesStepTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotesStepTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root tag other than this layout's, including null, throws a RuntimeException naming
        // the tag found.
        if(!"layout/viewpager_notes_step2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new NotesStepTwoBinding(bindingComponent, view);
        }
    }
}
