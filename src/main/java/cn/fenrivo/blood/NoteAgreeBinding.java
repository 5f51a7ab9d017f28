/*
 * Binds a layout holding a scroll view, three text views and two buttons to an activity and a view
 * model through dirty bits. Setters and observable callbacks OR bits into mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock and refreshes only
 * the views whose mask matches. The name text follows the chain viewModel.obsNoteFormModel, then
 * its get() value, then that value's obsName, and each link is registered as an observable so that
 * a change anywhere re-reads the chain. The buttons get click listeners that forward to the
 * activity, and the date text is formatted from the current time whenever bit 0x20 is dirty.
 */
package cn.fenrivo.blood;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class NoteAgreeBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the untagged view is looked up by id; it lands at index 5 of the bindings array,
        // the slot the constructor reads into textView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mScrollView;
    @NonNull
    private final android.widget.TextView mNameView;
    @NonNull
    private final android.widget.TextView mDateView;
    @NonNull
    private final android.widget.Button mAgreeCancelButton;
    @NonNull
    private final android.widget.Button mNextStepButton;
    @NonNull
    public final android.widget.TextView textView;
    // variables
    @Nullable
    private cn.fenrivo.blood.activity.NoteMainActivity mActivity;
    @Nullable
    private cn.fenrivo.blood.viewmodel.NoteViewModel mViewModel;
    // listeners
    private OnClickListenerImpl1 mAgreeCancelListener;
    private OnClickListenerImpl mToNextStepListener;

    public NoteAgreeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 reserves observer slots for local field ids 0 to 3, the same ids used by
        // updateRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 4);
        // Six slots: indices 0 to 4 come from the layout's tagged views and index 5 from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mScrollView = (android.widget.ScrollView) bindings[0];
        this.mScrollView.setTag(null);
        this.mNameView = (android.widget.TextView) bindings[1];
        this.mNameView.setTag(null);
        this.mDateView = (android.widget.TextView) bindings[2];
        this.mDateView.setTag(null);
        this.mAgreeCancelButton = (android.widget.Button) bindings[3];
        this.mAgreeCancelButton.setTag(null);
        this.mNextStepButton = (android.widget.Button) bindings[4];
        this.mNextStepButton.setTag(null);
        // Unlike the others, this view's tag is not cleared, because it was found by id rather
        // than by a binding tag.
        this.textView = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Marks the first bind as pending so that every view is filled once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set, yet it falls inside both masks used in executeBindings, so
                // every branch runs: 0x20 & 0x30 = 0x20 and 0x20 & 0x2f = 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids not handled here, so the caller can tell the variable was ignored;
        // a wrong object type for a handled id fails at the cast.
        if (3 == variableId) {
            setActivity((cn.fenrivo.blood.activity.NoteMainActivity) variable);
        }
        else if (115 == variableId) {
            setViewModel((cn.fenrivo.blood.viewmodel.NoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable cn.fenrivo.blood.activity.NoteMainActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x10 lies only in mask 0x30, so a new activity rebuilds the button listeners
            // without re-reading the name chain.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.activity.NoteMainActivity getActivity() {
        return mActivity;
    }
    public void setViewModel(@Nullable cn.fenrivo.blood.viewmodel.NoteViewModel ViewModel) {
        // Moves the observer in slot 3 from the old view model to the new one, so that later
        // notifications come from the object now bound.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in mask 0x2f, so the name text is recomputed from the new view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.viewmodel.NoteViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot given to updateRegistration; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObsNoteFormModelObsName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelObsNoteFormModelField((android.databinding.ObservableField<cn.fenrivo.blood.model.NoteModel>) object, fieldId);
            case 2 :
                return onChangeViewModelObsNoteFormModel((cn.fenrivo.blood.model.NoteModel) object, fieldId);
            case 3 :
                return onChangeViewModel((cn.fenrivo.blood.viewmodel.NoteViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObsNoteFormModelObsName(android.databinding.ObservableField<java.lang.String> ViewModelObsNoteFormModelObsName, int fieldId) {
        // Only a whole-object notification (BR._all) dirties the binding; any other field id
        // returns false and triggers nothing. The three handlers below follow the same rule with
        // their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsNoteFormModelField(android.databinding.ObservableField<cn.fenrivo.blood.model.NoteModel> ViewModelObsNoteFormModelField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsNoteFormModel(cn.fenrivo.blood.model.NoteModel ViewModelObsNoteFormModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cn.fenrivo.blood.viewmodel.NoteViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means changes arriving while views are updated
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.fenrivo.blood.activity.NoteMainActivity activity = mActivity;
        java.lang.String viewModelObsNoteFormModelObsNameJavaLangObjectNullViewModelObsNoteFormModelObsNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelObsNoteFormModelObsName = null;
        android.databinding.ObservableField<cn.fenrivo.blood.model.NoteModel> viewModelObsNoteFormModelField = null;
        cn.fenrivo.blood.viewmodel.NoteViewModel viewModel = mViewModel;
        cn.fenrivo.blood.model.NoteModel viewModelObsNoteFormModelGet = null;
        android.view.View.OnClickListener activityToNextStepAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener activityAgreeCancleClickAndroidViewViewOnClickListener = null;

        // Entered for a new activity (0x10) or the initial 0x20 bit; with a null activity both
        // listener locals stay null, and the buttons are later given null listeners.
        if ((dirtyFlags & 0x30L) != 0) {



                if (activity != null) {
                    // read activity::toNextStep
                    activityToNextStepAndroidViewViewOnClickListener = (((mToNextStepListener == null) ? (mToNextStepListener = new OnClickListenerImpl()) : mToNextStepListener).setValue(activity));
                    // read activity::agreeCancleClick
                    activityAgreeCancleClickAndroidViewViewOnClickListener = (((mAgreeCancelListener == null) ? (mAgreeCancelListener = new OnClickListenerImpl1()) : mAgreeCancelListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x2fL) != 0) {



                    // read viewModel.obsNoteFormModel
                    viewModelObsNoteFormModelField = (viewModel != null) ? viewModel.obsNoteFormModel : null;
                    // Each link is registered in its own slot right after being read. Replacing
                    // the name field, the model, the form field or the view model therefore sets
                    // bit 0x1, 0x4, 0x2 or 0x8, all inside 0x2f, and re-runs this chain.
                    updateRegistration(1, viewModelObsNoteFormModelField);


                    // read viewModel.obsNoteFormModel.get()
                    viewModelObsNoteFormModelGet = (viewModelObsNoteFormModelField != null) ? viewModelObsNoteFormModelField.get() : null;
                    // A null link makes every later read in the chain null.
                    updateRegistration(2, viewModelObsNoteFormModelGet);


                    // read viewModel.obsNoteFormModel.get().obsName
                    viewModelObsNoteFormModelObsName = (viewModelObsNoteFormModelGet != null) ? viewModelObsNoteFormModelGet.obsName : null;
                    updateRegistration(0, viewModelObsNoteFormModelObsName);


                    // read viewModel.obsNoteFormModel.get().obsName.get()
                    viewModelObsNoteFormModelObsNameJavaLangObjectNullViewModelObsNoteFormModelObsNameGet = (viewModelObsNoteFormModelObsName != null) ? viewModelObsNoteFormModelObsName.get() : null;


                    // read ("署名: ") + (viewModel.obsNoteFormModel.get().obsName.get())
                    viewModelObsNoteFormModelObsNameJavaLangObjectNullViewModelObsNoteFormModelObsNameGet = ("署名: ") + (viewModelObsNoteFormModelObsNameJavaLangObjectNullViewModelObsNoteFormModelObsNameGet);
                }
        if ((dirtyFlags & 0x2fL) != 0) {

            // Uses the same mask as the block above, so the text set here is always the one just
            // computed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mNameView, viewModelObsNoteFormModelObsNameJavaLangObjectNullViewModelObsNoteFormModelObsNameGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only invalidateAll sets 0x20 in this class, so the date is formatted at the first
            // bind and on later full invalidations, not on ordinary rebinds.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mDateView, ("日期: ") + (cn.fenrivo.blood.common.DateTimeUtils.getCurDateTime("yyyy年MM月dd日")));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Passing null, as happens with no activity, removes any listener set by an earlier
            // bind.
            this.mAgreeCancelButton.setOnClickListener(activityAgreeCancleClickAndroidViewViewOnClickListener);
            this.mNextStepButton.setOnClickListener(activityToNextStepAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.fenrivo.blood.activity.NoteMainActivity value;
        /**
         * Returns null instead of this for a null activity, so the button gets no listener rather
         * than one whose onClick would call a method on null.
         */
        public OnClickListenerImpl setValue(cn.fenrivo.blood.activity.NoteMainActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this instance is installed on a button, since setValue
            // hands out the instance only then.
            this.value.toNextStep(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private cn.fenrivo.blood.activity.NoteMainActivity value;
        public OnClickListenerImpl1 setValue(cn.fenrivo.blood.activity.NoteMainActivity value) {
            this.value = value;
            // Same contract as OnClickListenerImpl.setValue: null activity yields a null listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.agreeCancleClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    @NonNull
    public static NoteAgreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NoteAgreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding class for the root it finds.
        return android.databinding.DataBindingUtil.<NoteAgreeBinding>inflate(inflater, cn.fenrivo.blood.R.layout.pw_note_agreee, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NoteAgreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NoteAgreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind validates the root's tag before constructing the
        // binding.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.pw_note_agreee, null, false), bindingComponent);
    }
    @NonNull
    public static NoteAgreeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NoteAgreeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag marks the root of this layout; a view from any other layout is rejected here,
        // before the constructor would cast its children to the wrong types.
        if (!"layout/pw_note_agreee_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NoteAgreeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.obsNoteFormModel.get().obsName
        flag 1 (0x2L): viewModel.obsNoteFormModel
        flag 2 (0x4L): viewModel.obsNoteFormModel.get()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): activity
        flag 5 (0x20L): null
    flag mapping end*/
}
