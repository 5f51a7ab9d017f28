/*
 * Binds the activity_notes_print layout to a HeaderBarViewModel, which is forwarded to the
 * included header binding. The only data flow is the header: the setter or a notification from the
 * view model sets a dirty bit, and executeBindings pushes the model into the header and runs it.
 * The notesPrint, notesPrintText and notesPrintMessage views are located by id and exposed for
 * callers to fill directly.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivitySSNotesPrintBinding extends ViewDataBinding {
    @Nullable
    private final IncludeHeaderBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    public final LinearLayout notesPrint;
    @NonNull
    public final TextView notesPrintMessage;
    @NonNull
    public final TextView notesPrintText;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Dirty bits: 1 is the header view model and 2 is a full invalidation; all bits stay set until
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(5)).setIncludes(0, new String[] { "include_header" }, new int[] { 1 }, new int[] { R.layout.include_header });
        (sViewsWithIds = new SparseIntArray()).put(R.id.notes_print, 2);
        // Views at indices 2 to 4 are found by id; index 1 holds the included header binding, set
        // up in the static block's first line.
        ActivitySSNotesPrintBinding.sViewsWithIds.put(R.id.notes_print_text, 3);
        ActivitySSNotesPrintBinding.sViewsWithIds.put(R.id.notes_print_message, 4);
    }
    
    public ActivitySSNotesPrintBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Only one observable slot is needed, slot 0 for the header view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, ActivitySSNotesPrintBinding.sIncludes, ActivitySSNotesPrintBinding.sViewsWithIds);
        this.mboundView0 = (IncludeHeaderBinding)bindings[1];
        // Registering the included binding lets this binding run it and count its pending work.
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout)bindings[0];
        // Only the root's binding tag is cleared; the id-located views carry no binding tag.
        this.mboundView01.setTag((Object)null);
        this.notesPrint = (LinearLayout)bindings[2];
        this.notesPrintMessage = (TextView)bindings[4];
        this.notesPrintText = (TextView)bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone matches the 0x3 mask in executeBindings, so the header is pushed again.
            this.mDirtyFlags = 2L;
        }
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The included header's pending work also counts as pending here.
        return this.mboundView0.hasPendingBindings();
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 47 is accepted, the same id the setter passes to notifyPropertyChanged.
        if (47 == variableId) {
            this.setHeaderBarViewModel((HeaderBarViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setHeaderBarViewModel(@Nullable final HeaderBarViewModel HeaderBarViewModel) {
        // Slot 0 subscribes to the model so that its own notifications mark bit 1; null drops the
        // subscription.
        this.updateRegistration(0, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(47);
        super.requestRebind();
    }
    
    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the only registered slot; any other slot returns false.
        switch (localFieldId) {
            case 0: {
                return this.onChangeHeaderBarViewModel((HeaderBarViewModel)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    
    private boolean onChangeHeaderBarViewModel(final HeaderBarViewModel HeaderBarViewModel, final int fieldId) {
        // Only whole-object notifications (fieldId 0) are acted on; single-property changes return
        // false and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Taking and clearing the bits under the lock keeps any concurrent change for the next
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        // Mask 0x3 covers a new or changed header model (bit 1) and a full invalidation (bit 2).
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        // Runs the included header's bindings synchronously within this pass.
        executeBindingsOn(this.mboundView0);
    }
    
    @NonNull
    public static ActivitySSNotesPrintBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivitySSNotesPrintBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates activity_notes_print, optionally attaching it to the given parent.
        return DataBindingUtil.inflate(inflater, R.layout.activity_notes_print, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivitySSNotesPrintBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivitySSNotesPrintBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_notes_print, (ViewGroup)null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivitySSNotesPrintBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivitySSNotesPrintBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only the root of activity_notes_print carries this tag; any other view makes bind throw
        // a RuntimeException.
        if ("layout/activity_notes_print_0".equals(view.getTag())) {
            return new ActivitySSNotesPrintBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
