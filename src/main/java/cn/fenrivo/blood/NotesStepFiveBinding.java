/*
 * Feeds a NotesViewModel's oNotesList into the RecyclerView of the viewpager_notes_step5 layout by
 * calling BindAdapter.bindRecycleItemLayout with the adapter_note row layout. setViewModel marks
 * bit 0x2; executeBindings reads the list, registers it in observer slot 0 and calls the adapter
 * helper whenever any bit in 0x7 is set. A later change to that list reaches onFieldChange for
 * slot 0, marks bit 0x1 and so leads to another call with the current list. The view model itself
 * is passed to the helper as the last argument.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.model.NotesModel;
import cn.fenrivo.blood.viewmodel.NotesViewModel;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;

/**
 * Binding for viewpager_notes_step5: the user's note cards (viewModel.oNotesList, one adapter_note
 * row each). Dirty bits: 0x1 note list, 0x2 view model, 0x4 full rebind.
 */
public class NotesStepFiveBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view ids are mapped; slots 0 and 1 hold the root and the RecyclerView without an id
        // table, giving a size of 2.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView notesStep5Rv;
    @Nullable
    private NotesViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public NotesStepFiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observer slot, used for the notes list.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notesStep5Rv = (RecyclerView) bindings[1];
        // Both tags are cleared once mapped; bind checks the root's tag, so the same root cannot
        // be bound twice.
        this.notesStep5Rv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit; all three bits share the single 0x7 check, so any of
            // them reruns the whole binding.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Casts to NotesViewModel, so a value of another type throws; null is accepted and
            // leads to a null list being bound.
            setViewModel((NotesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable NotesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public NotesViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The cast is unchecked; slot 0 only ever holds the list registered in
                // executeBindings, an ObservableList of NotesModel.
                return onChangeViewModelONotesList((ObservableList<NotesModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelONotesList(ObservableList<NotesModel> ViewModelONotesList, int fieldId) {
        // Only BR._all notices set bit 0x1 and return true; any other field id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotesViewModel viewModel = mViewModel;
        ObservableList<NotesModel> viewModelONotesList = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.oNotesList
                viewModelONotesList = viewModel.oNotesList;
            }
            // Registering again on each pass follows a replaced list; a null view model registers
            // null, so then no list is watched.
            updateRegistration(0, viewModelONotesList);
            // The 0 and the three nulls are passed as given; e.g. flags 0x1 from a list change
            // rerun this call with the current list and view model.
            BindAdapter.bindRecycleItemLayout(this.notesStep5Rv, viewModelONotesList, R.layout.adapter_note, 0,
                    (String) null, (BaseActivity) null, (BaseFragment) null, viewModel);
        }
    }

    @NonNull
    public static NotesStepFiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotesStepFiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NotesStepFiveBinding>inflate(inflater, R.layout.viewpager_notes_step5, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NotesStepFiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotesStepFiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.viewpager_notes_step5, null, false), bindingComponent);
    }

    @NonNull
    public static NotesStepFiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotesStepFiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different tag throws a RuntimeException quoting the tag found.
        if (!"layout/viewpager_notes_step5_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotesStepFiveBinding(bindingComponent, view);
    }
}
