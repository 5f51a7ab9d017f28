/*
 * Binds a three-field form layout (name, ID card and phone EditTexts inside a scroll view) to a
 * NotesViewModel and keeps each field in step with one of the model's BindableString properties.
 * setViewModel registers the model in observable slot 3 and sets bit 8. executeBindings then
 * registers the three properties in slots 0 to 2 and writes each into its EditText through
 * BindAdapter.bindEditText. A later change to one property sets only that property's dirty bit, so
 * the next pass rebinds just that field.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.fenrivo.blood.viewmodel.BindableString;
import cn.fenrivo.blood.viewmodel.NotesViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;

public class NotesStepOneBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ScrollView mScrollView;
    @NonNull
    private final LinearLayout mContentLayout;
    @NonNull
    private final EditText mNoteNameEdit;
    @NonNull
    private final EditText mNoteIdCardEdit;
    @NonNull
    private final EditText mNoteTellNumEdit;
    @Nullable
    private NotesViewModel mViewModel;
    /**
     * Starts with every bit set; the invalidateAll call in the constructor then narrows it to the
     * single full-refresh bit 16.
     */
    private long mDirtyFlags = -1L;

    public NotesStepOneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        // Both lookup tables are null, so all five views are found by their layout tags and placed
        // at indexes 0 to 4 of this array.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mScrollView = (ScrollView)bindings[0];
        this.mScrollView.setTag((Object)null);
        this.mContentLayout = (LinearLayout)bindings[1];
        this.mContentLayout.setTag((Object)null);
        this.mNoteNameEdit = (EditText)bindings[2];
        this.mNoteNameEdit.setTag((Object)null);
        this.mNoteIdCardEdit = (EditText)bindings[3];
        this.mNoteIdCardEdit.setTag((Object)null);
        this.mNoteTellNumEdit = (EditText)bindings[4];
        this.mNoteTellNumEdit.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Replaces the flags with bit 16, which every mask in executeBindings contains, so all three
     * fields are re-read and rebound on the next pass.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only variable id 115 is accepted; any other id changes nothing and returns false. For id 115
     * the argument is cast unchecked, so any other type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if(115 == variableId) {
            this.setViewModel((NotesViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable NotesViewModel viewModel) {
        // Registering in slot 3 routes later field-0 changes on the model to onChangeViewModel;
        // passing null drops the previous registration.
        this.updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        // With bit 8 set, all three masks match on the next pass, so every field is rebound from
        // the new model, or given null when the model is null.
        this.notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Nullable
    public NotesViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * These slot numbers must match those passed to updateRegistration: 0 ID card, 1 name, 2
     * phone, 3 the view model.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelNoteIdCard((BindableString)object, fieldId);
            case 1:
                return this.onChangeViewModelNoteName((BindableString)object, fieldId);
            case 2:
                return this.onChangeViewModelNoteTellNum((BindableString)object, fieldId);
            case 3:
                return this.onChangeViewModel((NotesViewModel)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 marks the ID card dirty; other ids return false and request no rebind. The
     * name and phone handlers below follow the same rule with bits 2 and 4.
     */
    private boolean onChangeViewModelNoteIdCard(BindableString ViewModelnoteIdCard, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelNoteName(BindableString ViewModelnoteName, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelNoteTellNum(BindableString ViewModelnoteTellNum, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModel(NotesViewModel ViewModel, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change that arrives while the
            // views are being written sets a fresh bit for the next pass.
            this.mDirtyFlags = 0L;
        }

        // Dirty bits: 1 noteIdCard, 2 noteName, 4 noteTellNum, 8 view model, 16 invalidate all
        BindableString viewModelNoteName = null;
        BindableString viewModelNoteIdCard = null;
        BindableString viewModelNoteTellNum = null;
        NotesViewModel viewModel = this.mViewModel;
        if((31L & dirtyFlags) != 0L) {
            // 25 is 16|8|1, so the ID card is re-read on a full refresh, on a new model or on its
            // own change. For example, flags equal to 2 (only the name changed) give 2&25 = 0 and
            // 2&26 = 2, so only the name is fetched and rebound.
            if((dirtyFlags & 25L) != 0L) {
                if(viewModel != null) {
                    viewModelNoteIdCard = viewModel.noteIdCard;
                }

                // Moves slot 0's listener to the current BindableString, or removes it when the
                // model is null.
                this.updateRegistration(0, viewModelNoteIdCard);
            }

            if((dirtyFlags & 26L) != 0L) {
                if(viewModel != null) {
                    viewModelNoteName = viewModel.noteName;
                }

                this.updateRegistration(1, viewModelNoteName);
            }

            if((dirtyFlags & 28L) != 0L) {
                if(viewModel != null) {
                    viewModelNoteTellNum = viewModel.noteTellNum;
                }

                this.updateRegistration(2, viewModelNoteTellNum);
            }
        }

        // Each EditText uses the same mask as its fetch above, so a view is written only when its
        // local was just read.
        if((dirtyFlags & 26L) != 0L) {
            BindAdapter.bindEditText(this.mNoteNameEdit, viewModelNoteName);
        }

        if((dirtyFlags & 25L) != 0L) {
            BindAdapter.bindEditText(this.mNoteIdCardEdit, viewModelNoteIdCard);
        }

        if((dirtyFlags & 28L) != 0L) {
            BindAdapter.bindEditText(this.mNoteTellNumEdit, viewModelNoteTellNum);
        }

    }

    @NonNull
    public static NotesStepOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotesStepOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (NotesStepOneBinding)DataBindingUtil.inflate(inflater, R.layout.viewpager_notes_step1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NotesStepOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotesStepOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.viewpager_notes_step1, null, false), bindingComponent);
    }

    @NonNull
    public static NotesStepOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotesStepOneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other root tag, including null, raises a RuntimeException that names the tag found.
        if(!"layout/viewpager_notes_step1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new NotesStepOneBinding(bindingComponent, view);
        }
    }
}
