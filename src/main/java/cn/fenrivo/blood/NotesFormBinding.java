/*
 * Binds a note form layout to a NoteViewModel, so that six text fields of the NoteModel held in
 * the view model's obsNoteFormModel appear in views. Name, phone and identity card are two-way:
 * EditText edits flow back through InverseBindingListeners. Nationality, education, living
 * condition and profession are one-way, shown in plain TextViews. Change callbacks only set bits
 * in mDirtyFlags and ask for a rebind; executeBindings then takes a snapshot of those bits and
 * refreshes just the views whose masks match. Instances come from the static inflate and bind
 * methods, which check the root view's tag before building the binding.
 */
package cn.fenrivo.blood;

import android.view.View;

public class NotesFormBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings gets null here and resolves only this layout's own
     * views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four label view ids to binding slots 10 to 13, so mapBindings can find those views by
     * id rather than by tag; the constructor later reads slots 10 to 13 back into the label
     * fields.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.notes_form_lable_nation, 10);
        sViewsWithIds.put(R.id.notes_form_lable_edu, 11);
        sViewsWithIds.put(R.id.notes_form_lable_live, 12);
        sViewsWithIds.put(R.id.notes_form_lable_job, 13);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * EditText in slot 2 that shows obsName and writes edits back through
     * mboundView2androidTextAttrChanged.
     */
    @android.support.annotation.NonNull
    private final android.widget.EditText mboundView2;
    /**
     * Called when the text of mboundView2 changes. It reads the current text and pushes it into
     * viewModel.obsNoteFormModel.get().obsName. The listener is attached only in the pass of
     * executeBindings that sees the 0x400 bit.
     */
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.obsNoteFormModel.get().obsName
            //         is viewModel.obsNoteFormModel.get().obsName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            cn.fenrivo.blood.viewmodel.NoteViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.obsNoteFormModel
            android.databinding.ObservableField<cn.fenrivo.blood.model.NoteModel> viewModelObsNoteFormModel = null;
            // viewModel.obsNoteFormModel != null
            boolean viewModelObsNoteFormModelJavaLangObjectNull = false;
            // viewModel.obsNoteFormModel.get()
            cn.fenrivo.blood.model.NoteModel viewModelObsNoteFormModelGet = null;
            // viewModel.obsNoteFormModel.get() != null
            boolean viewModelObsNoteFormModelGetJavaLangObjectNull = false;
            // viewModel.obsNoteFormModel.get().obsName
            android.databinding.ObservableField<java.lang.String> viewModelObsNoteFormModelGetObsName = null;
            // viewModel.obsNoteFormModel.get().obsName != null
            boolean viewModelObsNoteFormModelGetObsNameJavaLangObjectNull = false;


            // Walks viewModel, then obsNoteFormModel, then its NoteModel, then obsName, stopping
            // at the first null link. If any link is missing, the typed text is dropped and no
            // model field changes.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelObsNoteFormModel = viewModel.obsNoteFormModel;

                viewModelObsNoteFormModelJavaLangObjectNull = (viewModelObsNoteFormModel) != (null);
                if (viewModelObsNoteFormModelJavaLangObjectNull) {


                    viewModelObsNoteFormModelGet = viewModelObsNoteFormModel.get();

                    viewModelObsNoteFormModelGetJavaLangObjectNull = (viewModelObsNoteFormModelGet) != (null);
                    if (viewModelObsNoteFormModelGetJavaLangObjectNull) {


                        viewModelObsNoteFormModelGetObsName = viewModelObsNoteFormModelGet.obsName;

                        viewModelObsNoteFormModelGetObsNameJavaLangObjectNull = (viewModelObsNoteFormModelGetObsName) != (null);
                        if (viewModelObsNoteFormModelGetObsNameJavaLangObjectNull) {

                            // ObservableField.set reports the change under BR._all, so
                            // onChangeObsName marks 0x40 and the next executeBindings pushes this
                            // same value back into mboundView2.
                            viewModelObsNoteFormModelGetObsName.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * EditText in slot 4, bound two-way to obsPhone.
     */
    @android.support.annotation.NonNull
    private final android.widget.EditText mboundView4;
    /**
     * Same null-guarded walk as the name listener, but it ends at obsPhone and takes its text from
     * mboundView4.
     */
    private android.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.obsNoteFormModel.get().obsPhone
            //         is viewModel.obsNoteFormModel.get().obsPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel
            cn.fenrivo.blood.viewmodel.NoteViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.obsNoteFormModel
            android.databinding.ObservableField<cn.fenrivo.blood.model.NoteModel> viewModelObsNoteFormModel = null;
            // viewModel.obsNoteFormModel != null
            boolean viewModelObsNoteFormModelJavaLangObjectNull = false;
            // viewModel.obsNoteFormModel.get()
            cn.fenrivo.blood.model.NoteModel viewModelObsNoteFormModelGet = null;
            // viewModel.obsNoteFormModel.get() != null
            boolean viewModelObsNoteFormModelGetJavaLangObjectNull = false;
            // viewModel.obsNoteFormModel.get().obsPhone
            android.databinding.ObservableField<java.lang.String> viewModelObsNoteFormModelGetObsPhone = null;
            // viewModel.obsNoteFormModel.get().obsPhone != null
            boolean viewModelObsNoteFormModelGetObsPhoneJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelObsNoteFormModel = viewModel.obsNoteFormModel;

                viewModelObsNoteFormModelJavaLangObjectNull = (viewModelObsNoteFormModel) != (null);
                if (viewModelObsNoteFormModelJavaLangObjectNull) {


                    viewModelObsNoteFormModelGet = viewModelObsNoteFormModel.get();

                    viewModelObsNoteFormModelGetJavaLangObjectNull = (viewModelObsNoteFormModelGet) != (null);
                    if (viewModelObsNoteFormModelGetJavaLangObjectNull) {


                        viewModelObsNoteFormModelGetObsPhone = viewModelObsNoteFormModelGet.obsPhone;

                        viewModelObsNoteFormModelGetObsPhoneJavaLangObjectNull = (viewModelObsNoteFormModelGetObsPhone) != (null);
                        if (viewModelObsNoteFormModelGetObsPhoneJavaLangObjectNull) {

                            // Reached only when the view model, its obsNoteFormModel, the
                            // NoteModel inside it and obsPhone are all non-null.
                            viewModelObsNoteFormModelGetObsPhone.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * LinearLayout in slot 5; the constructor only clears its tag and no expression in
     * executeBindings writes to it.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * One-way TextView for obsNationality, refreshed under mask 0x788.
     */
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView6;
    /**
     * One-way TextView for obsEducation, refreshed under mask 0x784.
     */
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView7;
    /**
     * One-way TextView for obsLivingCondition, refreshed under mask 0x782.
     */
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView8;
    /**
     * One-way TextView for obsProfessional, refreshed under mask 0x7a0.
     */
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView9;
    /**
     * The four public label TextViews come from slots 10 to 13 through sViewsWithIds. Nothing in
     * this class writes to them.
     */
    @android.support.annotation.NonNull
    public final android.widget.TextView notesFormLableEdu;
    @android.support.annotation.NonNull
    public final android.widget.TextView notesFormLableJob;
    @android.support.annotation.NonNull
    public final android.widget.TextView notesFormLableLive;
    @android.support.annotation.NonNull
    public final android.widget.TextView notesFormLableNation;
    /**
     * Public EditText in slot 3, bound two-way to obsIdentityCard, refreshed under mask 0x790.
     */
    @android.support.annotation.NonNull
    public final android.widget.EditText notesIdCardEt;
    /**
     * Copies notesIdCardEt's text into obsIdentityCard, using the same chain of null checks as the
     * other two inverse listeners.
     */
    private android.databinding.InverseBindingListener notesIdCardEtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.obsNoteFormModel.get().obsIdentityCard
            //         is viewModel.obsNoteFormModel.get().obsIdentityCard.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(notesIdCardEt);
            // localize variables for thread safety
            // viewModel
            cn.fenrivo.blood.viewmodel.NoteViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.obsNoteFormModel
            android.databinding.ObservableField<cn.fenrivo.blood.model.NoteModel> viewModelObsNoteFormModel = null;
            // viewModel.obsNoteFormModel != null
            boolean viewModelObsNoteFormModelJavaLangObjectNull = false;
            // viewModel.obsNoteFormModel.get()
            cn.fenrivo.blood.model.NoteModel viewModelObsNoteFormModelGet = null;
            // viewModel.obsNoteFormModel.get() != null
            boolean viewModelObsNoteFormModelGetJavaLangObjectNull = false;
            // viewModel.obsNoteFormModel.get().obsIdentityCard
            android.databinding.ObservableField<java.lang.String> viewModelObsNoteFormModelGetObsIdentityCard = null;
            // viewModel.obsNoteFormModel.get().obsIdentityCard != null
            boolean viewModelObsNoteFormModelGetObsIdentityCardJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelObsNoteFormModel = viewModel.obsNoteFormModel;

                viewModelObsNoteFormModelJavaLangObjectNull = (viewModelObsNoteFormModel) != (null);
                if (viewModelObsNoteFormModelJavaLangObjectNull) {


                    viewModelObsNoteFormModelGet = viewModelObsNoteFormModel.get();

                    viewModelObsNoteFormModelGetJavaLangObjectNull = (viewModelObsNoteFormModelGet) != (null);
                    if (viewModelObsNoteFormModelGetJavaLangObjectNull) {


                        viewModelObsNoteFormModelGetObsIdentityCard = viewModelObsNoteFormModelGet.obsIdentityCard;

                        viewModelObsNoteFormModelGetObsIdentityCardJavaLangObjectNull = (viewModelObsNoteFormModelGetObsIdentityCard) != (null);
                        if (viewModelObsNoteFormModelGetObsIdentityCardJavaLangObjectNull) {

                            // Runs only after all four links of the chain proved non-null.
                            viewModelObsNoteFormModelGetObsIdentityCard.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Root view of the layout, taken from slot 0; the constructor clears its tag as it does for
     * the other views bound by index.
     */
    @android.support.annotation.NonNull
    public final android.widget.ScrollView step4Scrollview;
    // variables
    @android.support.annotation.Nullable
    private cn.fenrivo.blood.viewmodel.NoteViewModel mViewModel;
    /**
     * Bits 0x1 to 0x200 mark a change in local field ids 0 to 9, in the order onFieldChange lists
     * them, and 0x400 marks a full invalidation. The starting value -1 sets every bit until the
     * constructor's invalidateAll overwrites it with 0x400.
     */
    private long mDirtyFlags = -1L;

    /**
     * Picks the layout's views out of the mapped array into fields, clears their tags, then
     * schedules the first full bind.
     */
    public NotesFormBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Ten observable slots, matching local field ids 0 to 9 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 10);
        // Returns a 14-entry array, holding slots 0 to 9 for tagged views and 10 to 13 for the
        // views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.notesFormLableEdu = (android.widget.TextView) bindings[11];
        this.notesFormLableJob = (android.widget.TextView) bindings[13];
        this.notesFormLableLive = (android.widget.TextView) bindings[12];
        this.notesFormLableNation = (android.widget.TextView) bindings[10];
        // The identity card EditText sits in slot 3 even though it is stored under a public,
        // id-style name.
        this.notesIdCardEt = (android.widget.EditText) bindings[3];
        this.notesIdCardEt.setTag(null);
        this.step4Scrollview = (android.widget.ScrollView) bindings[0];
        this.step4Scrollview.setTag(null);
        // The root tag has to be set before invalidateAll requests a rebind, so that the root can
        // be tied to this binding.
        setRootTag(root);
        // Sets the 0x400 bit, so that the first executeBindings both fills every field and
        // attaches the three text watchers.
        invalidateAll();
    }

    /**
     * Forces a full refresh. Because 0x400 is set in every mask that executeBindings tests, every
     * block runs on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any earlier bits are replaced, and 0x400 alone
                // covers them all.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. The read happens under the same lock
     * that the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 115, the same id that setViewModel announces; any other id returns
     * false and leaves the binding untouched.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type here fails the cast with a ClassCastException; null is
        // accepted and clears the view model.
        if (115 == variableId) {
            setViewModel((cn.fenrivo.blood.viewmodel.NoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the bound view model, which may be null. It watches the new one under slot 9 and
     * schedules a rebind.
     */
    public void setViewModel(@android.support.annotation.Nullable cn.fenrivo.blood.viewmodel.NoteViewModel viewModel) {
        // Moves the slot 9 listener from the old view model to the new one, so later BR._all
        // changes reach onChangeViewModel.
        updateRegistration(9, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x200 is included in every inner mask, so a new view model refreshes all six text
            // fields.
            mDirtyFlags |= 0x200L;
        }
        // Announces id 115 to anyone observing this binding before the rebind is requested.
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public cn.fenrivo.blood.viewmodel.NoteViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Routes a change notification by the slot it was registered under. Slots 0 to 6 are the
     * NoteModel's string fields, 7 is obsNoteFormModel, 8 is the NoteModel itself and 9 is the
     * view model. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObsPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeObsLivingCondition((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeObsEducation((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeObsNationality((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeObsIdentityCard((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeObsProfessional((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeObsName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeObsNoteFormModel((android.databinding.ObservableField<cn.fenrivo.blood.model.NoteModel>) object, fieldId);
            case 8 :
                return onChangeObsNoteFormModelGet((cn.fenrivo.blood.model.NoteModel) object, fieldId);
            case 9 :
                return onChangeViewModel((cn.fenrivo.blood.viewmodel.NoteViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler sets its slot's bit, here 0x1 for slot 0, only for a BR._all
     * notification and returns true to ask for a rebind. A change that names a specific property
     * id returns false and is ignored.
     */
    private boolean onChangeObsPhone(android.databinding.ObservableField<java.lang.String> ObsPhone, int fieldId) {
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObsLivingCondition(android.databinding.ObservableField<java.lang.String> ObsLivingCondition, int fieldId) {
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObsEducation(android.databinding.ObservableField<java.lang.String> ObsEducation, int fieldId) {
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObsNationality(android.databinding.ObservableField<java.lang.String> ObsNationality, int fieldId) {
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObsIdentityCard(android.databinding.ObservableField<java.lang.String> ObsIdentityCard, int fieldId) {
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObsProfessional(android.databinding.ObservableField<java.lang.String> ObsProfessional, int fieldId) {
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObsName(android.databinding.ObservableField<java.lang.String> ObsName, int fieldId) {
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7: the obsNoteFormModel holder changed, which means a different NoteModel may now be in
     * it. Bit 0x80 is part of every inner mask, so all six fields re-read.
     */
    private boolean onChangeObsNoteFormModel(android.databinding.ObservableField<cn.fenrivo.blood.model.NoteModel> ObsNoteFormModel, int fieldId) {
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8: the NoteModel object itself reported a whole-object change, and bit 0x100 likewise
     * refreshes every field.
     */
    private boolean onChangeObsNoteFormModelGet(cn.fenrivo.blood.model.NoteModel ObsNoteFormModelGet, int fieldId) {
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets 0x200, the same bit that setViewModel sets when the reference itself is
     * replaced.
     */
    private boolean onChangeViewModel(cn.fenrivo.blood.viewmodel.NoteViewModel ViewModel, int fieldId) {
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the model chain and writes only the views whose dirty masks match. Along the way it
     * re-registers listeners, so that slots 0 to 8 always follow the objects currently in the
     * chain.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear are done under one lock, so a change that arrives mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.obsNoteFormModel.get().obsPhone
        android.databinding.ObservableField<java.lang.String> viewModelObsNoteFormModelObsPhone = null;
        // viewModel.obsNoteFormModel.get().obsLivingCondition
        android.databinding.ObservableField<java.lang.String> viewModelObsNoteFormModelObsLivingCondition = null;
        // viewModel.obsNoteFormModel.get().obsEducation
        android.databinding.ObservableField<java.lang.String> viewModelObsNoteFormModelObsEducation = null;
        // viewModel.obsNoteFormModel.get().obsLivingCondition.get()
        java.lang.String viewModelObsNoteFormModelObsLivingConditionGet = null;
        // viewModel.obsNoteFormModel.get().obsNationality.get()
        java.lang.String viewModelObsNoteFormModelObsNationalityGet = null;
        // viewModel.obsNoteFormModel.get().obsNationality
        android.databinding.ObservableField<java.lang.String> viewModelObsNoteFormModelObsNationality = null;
        // viewModel.obsNoteFormModel.get().obsIdentityCard.get()
        java.lang.String viewModelObsNoteFormModelObsIdentityCardGet = null;
        // viewModel.obsNoteFormModel.get().obsEducation.get()
        java.lang.String viewModelObsNoteFormModelObsEducationGet = null;
        // viewModel.obsNoteFormModel.get().obsPhone.get()
        java.lang.String viewModelObsNoteFormModelObsPhoneGet = null;
        // viewModel.obsNoteFormModel.get().obsIdentityCard
        android.databinding.ObservableField<java.lang.String> viewModelObsNoteFormModelObsIdentityCard = null;
        // viewModel.obsNoteFormModel.get().obsProfessional
        android.databinding.ObservableField<java.lang.String> viewModelObsNoteFormModelObsProfessional = null;
        // viewModel.obsNoteFormModel.get().obsName
        android.databinding.ObservableField<java.lang.String> viewModelObsNoteFormModelObsName = null;
        // viewModel.obsNoteFormModel.get().obsName.get()
        java.lang.String viewModelObsNoteFormModelObsNameGet = null;
        // viewModel.obsNoteFormModel
        android.databinding.ObservableField<cn.fenrivo.blood.model.NoteModel> viewModelObsNoteFormModel = null;
        // viewModel.obsNoteFormModel.get()
        cn.fenrivo.blood.model.NoteModel viewModelObsNoteFormModelGet = null;
        // viewModel.obsNoteFormModel.get().obsProfessional.get()
        java.lang.String viewModelObsNoteFormModelObsProfessionalGet = null;
        // viewModel
        cn.fenrivo.blood.viewmodel.NoteViewModel viewModel = mViewModel;

        // 0x7ff covers all eleven bits, so any change at all re-reads viewModel.obsNoteFormModel
        // and its current NoteModel.
        if ((dirtyFlags & 0x7ffL) != 0) {

                // read viewModel.obsNoteFormModel
                viewModelObsNoteFormModel = viewModel != null ? viewModel.obsNoteFormModel : null;
            // Re-points slot 7 at the holder that is current now. If the view model is null, this
            // unregisters slot 7.
            updateRegistration(7, viewModelObsNoteFormModel);

                // read viewModel.obsNoteFormModel.get()
                viewModelObsNoteFormModelGet = viewModelObsNoteFormModel != null ? viewModelObsNoteFormModel.get() : null;
            // Watches the NoteModel under slot 8. After obsNoteFormModel is set to a new model,
            // the listener moves to the new object.
            updateRegistration(8, viewModelObsNoteFormModelGet);

            // 0x781 is the phone bit 0x1 plus 0x780, the bits for invalidation, view model,
            // NoteModel and holder. For example, typing a phone number sets only 0x1: this block
            // runs, while 0x782 & 0x1 and the other masks give 0, so only mboundView4 is
            // rewritten.
            if ((dirtyFlags & 0x781L) != 0) {

                    // read viewModel.obsNoteFormModel.get().obsPhone
                    viewModelObsNoteFormModelObsPhone = viewModelObsNoteFormModelGet != null ? viewModelObsNoteFormModelGet.obsPhone : null;
                updateRegistration(0, viewModelObsNoteFormModelObsPhone);

                    // read viewModel.obsNoteFormModel.get().obsPhone.get()
                    viewModelObsNoteFormModelObsPhoneGet = viewModelObsNoteFormModelObsPhone != null ? viewModelObsNoteFormModelObsPhone.get() : null;
            }
            // The same pattern for living condition, with its own bit 0x2. A null anywhere up the
            // chain leaves the text null.
            if ((dirtyFlags & 0x782L) != 0) {

                    // read viewModel.obsNoteFormModel.get().obsLivingCondition
                    viewModelObsNoteFormModelObsLivingCondition = viewModelObsNoteFormModelGet != null ? viewModelObsNoteFormModelGet.obsLivingCondition : null;
                updateRegistration(1, viewModelObsNoteFormModelObsLivingCondition);

                    // read viewModel.obsNoteFormModel.get().obsLivingCondition.get()
                    viewModelObsNoteFormModelObsLivingConditionGet = viewModelObsNoteFormModelObsLivingCondition != null ? viewModelObsNoteFormModelObsLivingCondition.get() : null;
            }
            if ((dirtyFlags & 0x784L) != 0) {

                    // read viewModel.obsNoteFormModel.get().obsEducation
                    viewModelObsNoteFormModelObsEducation = viewModelObsNoteFormModelGet != null ? viewModelObsNoteFormModelGet.obsEducation : null;
                updateRegistration(2, viewModelObsNoteFormModelObsEducation);

                    // read viewModel.obsNoteFormModel.get().obsEducation.get()
                    viewModelObsNoteFormModelObsEducationGet = viewModelObsNoteFormModelObsEducation != null ? viewModelObsNoteFormModelObsEducation.get() : null;
            }
            if ((dirtyFlags & 0x788L) != 0) {

                    // read viewModel.obsNoteFormModel.get().obsNationality
                    viewModelObsNoteFormModelObsNationality = viewModelObsNoteFormModelGet != null ? viewModelObsNoteFormModelGet.obsNationality : null;
                updateRegistration(3, viewModelObsNoteFormModelObsNationality);

                    // read viewModel.obsNoteFormModel.get().obsNationality.get()
                    viewModelObsNoteFormModelObsNationalityGet = viewModelObsNoteFormModelObsNationality != null ? viewModelObsNoteFormModelObsNationality.get() : null;
            }
            if ((dirtyFlags & 0x790L) != 0) {

                    // read viewModel.obsNoteFormModel.get().obsIdentityCard
                    viewModelObsNoteFormModelObsIdentityCard = viewModelObsNoteFormModelGet != null ? viewModelObsNoteFormModelGet.obsIdentityCard : null;
                updateRegistration(4, viewModelObsNoteFormModelObsIdentityCard);

                    // read viewModel.obsNoteFormModel.get().obsIdentityCard.get()
                    viewModelObsNoteFormModelObsIdentityCardGet = viewModelObsNoteFormModelObsIdentityCard != null ? viewModelObsNoteFormModelObsIdentityCard.get() : null;
            }
            if ((dirtyFlags & 0x7a0L) != 0) {

                    // read viewModel.obsNoteFormModel.get().obsProfessional
                    viewModelObsNoteFormModelObsProfessional = viewModelObsNoteFormModelGet != null ? viewModelObsNoteFormModelGet.obsProfessional : null;
                updateRegistration(5, viewModelObsNoteFormModelObsProfessional);

                    // read viewModel.obsNoteFormModel.get().obsProfessional.get()
                    viewModelObsNoteFormModelObsProfessionalGet = viewModelObsNoteFormModelObsProfessional != null ? viewModelObsNoteFormModelObsProfessional.get() : null;
            }
            // 0x7c0 adds the name bit 0x40 to 0x780, which is also the mask that guards setText on
            // mboundView2 below.
            if ((dirtyFlags & 0x7c0L) != 0) {

                    // read viewModel.obsNoteFormModel.get().obsName
                    viewModelObsNoteFormModelObsName = viewModelObsNoteFormModelGet != null ? viewModelObsNoteFormModelGet.obsName : null;
                updateRegistration(6, viewModelObsNoteFormModelObsName);

                    // read viewModel.obsNoteFormModel.get().obsName.get()
                    viewModelObsNoteFormModelObsNameGet = viewModelObsNoteFormModelObsName != null ? viewModelObsNoteFormModelObsName.get() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7c0L) != 0) {

            // Writes the name. A broken chain passes null, which clears the text instead of
            // keeping stale text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelObsNoteFormModelObsNameGet);
        }
        // Runs only on a full invalidation, so the three inverse listeners are attached once, not
        // on every field change.
        if ((dirtyFlags & 0x400L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.notesIdCardEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, notesIdCardEtandroidTextAttrChanged);
        }
        // The phone value was computed under the same 0x781 mask, so it is never stale when it is
        // used here.
        if ((dirtyFlags & 0x781L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelObsNoteFormModelObsPhoneGet);
        }
        if ((dirtyFlags & 0x788L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelObsNoteFormModelObsNationalityGet);
        }
        if ((dirtyFlags & 0x784L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelObsNoteFormModelObsEducationGet);
        }
        if ((dirtyFlags & 0x782L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelObsNoteFormModelObsLivingConditionGet);
        }
        if ((dirtyFlags & 0x7a0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelObsNoteFormModelObsProfessionalGet);
        }
        if ((dirtyFlags & 0x790L) != 0) {

            // Identity card text, bit 0x10 plus the shared 0x780 bits; its watcher was attached
            // under 0x400.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.notesIdCardEt, viewModelObsNoteFormModelObsIdentityCardGet);
        }
    }

    /**
     * Uses the default DataBindingComponent with the given parent and attach choice.
     */
    @android.support.annotation.NonNull
    public static NotesFormBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates fragment_note_form and returns the binding it creates for it.
     */
    @android.support.annotation.NonNull
    public static NotesFormBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<NotesFormBinding>inflate(inflater, cn.fenrivo.blood.R.layout.fragment_note_form, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static NotesFormBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then validates the result through bind.
     */
    @android.support.annotation.NonNull
    public static NotesFormBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.fragment_note_form, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static NotesFormBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Builds a binding over a view that has already been inflated. Only a root carrying this
     * layout's tag is accepted.
     */
    @android.support.annotation.NonNull
    public static NotesFormBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, fails here with a RuntimeException
        // that includes the tag it found.
        if (!"layout/fragment_note_form_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotesFormBinding(bindingComponent, view);
    }
}
