/*
 * Binds the step-four notes form layout to a NotesViewModel. The constructor maps the inflated
 * views and calls invalidateAll, which queues a first full rebind. Observable fields and the view
 * model report changes through onFieldChange, which sets bits in mDirtyFlags. executeBindings then
 * takes those bits, re-reads only the model values whose masks match, and pushes them into the
 * matching views. All flag reads and writes happen under the object's lock, so changes that arrive
 * during a binding pass are kept for the next pass.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.fenrivo.blood.model.NotesModel;
import cn.fenrivo.blood.viewmodel.BindableString;
import cn.fenrivo.blood.viewmodel.NotesViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;

/**
 * Each observable source has a local id from 0 to 10, and that id is also its low dirty bit (id n
 * is bit 1 << n). Bits 0x800 to 0x10000 track single NotesModel properties, and 0x20000 is the
 * full-invalidate bit that every update mask includes.
 */
public class NotesStepFourBinding extends ViewDataBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has nothing to resolve
     * for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions, placed at indexes 17 to 21 of the bindings
     * array, after the bound views at 0 to 16.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The index each id maps to must agree with the casts in the constructor; for example,
        // index 17 is read back as notesFormLableNation.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notes_form_lable_nation, 17);
        sViewsWithIds.put(R.id.notes_form_lable_job, 18);
        sViewsWithIds.put(R.id.notes_form_lable_edu, 19);
        sViewsWithIds.put(R.id.notes_form_lable_live, 20);
        sViewsWithIds.put(R.id.notes_form_lable_other, 21);
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Shows the living-condition string, updated when bit 0x10000 or any of its parent bits are
     * dirty (mask 0x30411).
     */
    @NonNull
    private final TextView mboundView10;
    /**
     * Arrow image that switches between the down and right drawables as noteOtherVisible changes.
     */
    @NonNull
    private final ImageView mboundView11;
    /**
     * Section shown or hidden by noteOtherVisible, set to VISIBLE (0) when true and GONE (8) when
     * false.
     */
    @NonNull
    private final LinearLayout mboundView12;
    /**
     * Phone, email, company and address inputs, in that order (views 13 to 16), each linked to a
     * BindableString of the current NotesModel through BindAdapter.bindEditText.
     */
    @NonNull
    private final EditText mboundView13;
    @NonNull
    private final EditText mboundView14;
    @NonNull
    private final EditText mboundView15;
    @NonNull
    private final EditText mboundView16;
    /**
     * Name input (view 2) and tell-number input (view 4), both linked through
     * BindAdapter.bindEditText.
     */
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final EditText mboundView4;
    /**
     * Read-only text views 5 to 9 show date of birth, age, nationality, professional and
     * education, in that order.
     */
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final TextView notesFormLableEdu;
    @NonNull
    public final TextView notesFormLableJob;
    @NonNull
    public final TextView notesFormLableLive;
    @NonNull
    public final TextView notesFormLableNation;
    @NonNull
    public final TextView notesFormLableOther;
    /**
     * Filled one way from noteIdCard through BindAdapter.convertBindableToString, not through
     * bindEditText like the other inputs.
     */
    @NonNull
    public final EditText notesIdCardEt;
    /**
     * Root view of the layout, found at index 0 of the bindings array.
     */
    @NonNull
    public final ScrollView step4Scrollview;
    // variables
    @Nullable
    private NotesViewModel mViewModel;
    // values
    private long mDirtyFlags = -1L;

    // Main constructor
    public NotesStepFourBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 passed here is the number of local observable slots, which matches registration
        // ids 0 to 10 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 11);
        // Walks the root view and fills a 22-slot array with every bound view plus the id-only
        // labels listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.mboundView1 = ( LinearLayout) bindings[1];
        // Each bound view's tag is cleared after lookup; the five label views at 17 to 21 keep
        // theirs because they are found by id.
        this.mboundView1.setTag(null);
        this.mboundView10 = ( TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = ( ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = ( LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = ( EditText) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = ( EditText) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = ( EditText) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = ( EditText) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = ( EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = ( EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = ( TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = ( TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = ( TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = ( TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = ( TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.notesFormLableEdu = ( TextView) bindings[19];
        this.notesFormLableJob = ( TextView) bindings[18];
        this.notesFormLableLive = ( TextView) bindings[20];
        this.notesFormLableNation = ( TextView) bindings[17];
        this.notesFormLableOther = ( TextView) bindings[21];
        this.notesIdCardEt = ( EditText) bindings[3];
        this.notesIdCardEt.setTag(null);
        this.step4Scrollview = ( ScrollView) bindings[0];
        this.step4Scrollview.setTag(null);
        // Marks the root so the binding can be found from the view again.
        setRootTag(root);
        // Replaces the initial all-ones flag value with the invalidate bit and schedules the first
        // executeBindings pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x20000 is enough for a full refresh, because every mask tested in
                // executeBindings contains that bit, so each read and each view update runs.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set while a pass is already running, means another pass
            // is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 115 is accepted, and it is routed to setViewModel; for any other id the
        // method returns false so the caller knows the variable was not handled.
        if (115 == variableId) {
            setViewModel((NotesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the bound view model and schedules a rebind of everything that depends on it.
     */
    public void setViewModel(@Nullable NotesViewModel ViewModel) {
        // Moves the change listener from the old view model to the new one at slot 10, so later
        // changes to it reach onChangeViewModel.
        updateRegistration(10, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 appears in the form-model mask and in the visibility mask (0x20440), so a
            // new view model re-reads every field and every view.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Nullable
    public NotesViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch index is the local id given to updateRegistration, so each case must use the
        // same number as the registration of that object in executeBindings; a mismatch would mark
        // the wrong bits.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoteFormModel((ObservableField<NotesModel>) object, fieldId);
            case 1 :
                return onChangeViewModelNoteFormModelNoteCompany((BindableString) object, fieldId);
            case 2 :
                return onChangeViewModelNoteFormModelNoteAddress((BindableString) object, fieldId);
            case 3 :
                return onChangeViewModelNoteFormModelNotePhoneNum((BindableString) object, fieldId);
            case 4 :
                return onChangeViewModelNoteFormModelGet((NotesModel) object, fieldId);
            case 5 :
                return onChangeViewModelNoteFormModelNoteEmail((BindableString) object, fieldId);
            case 6 :
                return onChangeViewModelNoteOtherVisible((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelNoteFormModelNoteTellNum((BindableString) object, fieldId);
            case 8 :
                return onChangeViewModelNoteFormModelNoteIdCard((BindableString) object, fieldId);
            case 9 :
                return onChangeViewModelNoteFormModelNoteName((BindableString) object, fieldId);
            case 10 :
                return onChangeViewModel((NotesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoteFormModel(ObservableField<NotesModel> ViewModelNoteFormModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the holder dirty; any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoteFormModelNoteCompany(BindableString ViewModelNoteFormModelNoteCompany, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoteFormModelNoteAddress(BindableString ViewModelNoteFormModelNoteAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoteFormModelNotePhoneNum(BindableString ViewModelNoteFormModelNotePhoneNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Unlike the other handlers, this one also maps single property ids to their own bits, so one
     * changed getter refreshes one view. For example, field id 33 sets 0x800, which only mask
     * 0x20c11 contains, so only the date-of-birth text (mboundView5) is rewritten.
     */
    private boolean onChangeViewModelNoteFormModelGet(NotesModel ViewModelNoteFormModelGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoteFormModelNoteEmail(BindableString ViewModelNoteFormModelNoteEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is left out of the form-model mask 0x3ffbf, so a visibility toggle alone does not
     * re-read the NotesModel values.
     */
    private boolean onChangeViewModelNoteOtherVisible(ObservableBoolean ViewModelNoteOtherVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoteFormModelNoteTellNum(BindableString ViewModelNoteFormModelNoteTellNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoteFormModelNoteIdCard(BindableString ViewModelNoteFormModelNoteIdCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoteFormModelNoteName(BindableString ViewModelNoteFormModelNoteName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached when the view model object itself notifies BR._all; it sets the same bit as
     * setViewModel, so all dependent views refresh.
     */
    private boolean onChangeViewModel(NotesViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and clearing the flags under the lock means changes reported during
        // this pass set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start as null, false or 0, so with a null view model or a null NotesModel
        // every view receives these defaults.
        String viewModelNoteFormModelProfessional = null;
        Drawable viewModelNoteOtherVisibleArrowDrawable = null;
        NotesModel viewModelNoteFormModelGet = null;
        BindableString viewModelNoteFormModelNoteCompany = null;
        String viewModelNoteFormModelDateOfBirth = null;
        String viewModelNoteFormModelLivingCondition = null;
        BindableString viewModelNoteFormModelNoteAddress = null;
        int viewModelNoteOtherVisibleViewVISIBLEViewGONE = 0;
        BindableString viewModelNoteFormModelNotePhoneNum = null;
        String viewModelNoteFormModelAge = null;
        BindableString viewModelNoteFormModelNoteEmail = null;
        String viewModelNoteFormModelEducation = null;
        BindableString viewModelNoteFormModelNoteTellNum = null;
        Integer viewModelNoteFormModelGetAge = null;
        ObservableBoolean viewModelNoteOtherVisible = null;
        String viewModelNoteFormModelNationality = null;
        NotesViewModel viewModel = mViewModel;
        BindableString viewModelNoteFormModelNoteIdCard = null;
        ObservableField<NotesModel> viewModelNoteFormModel = null;
        boolean viewModelNoteOtherVisibleGet = false;
        BindableString viewModelNoteFormModelNoteName = null;


        // 0x3ffff covers every bit from 0x1 to 0x20000, so this block is skipped only when nothing
        // relevant is dirty.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // 0x3ffbf is every bit except 0x40, the visibility bit, which has its own block below.
            if ((dirtyFlags & 0x3ffbfL) != 0) {

                if (viewModel != null) {
                    // read mViewModel.noteFormModel
                    viewModelNoteFormModel = viewModel.noteFormModel;
                }
                // Re-registering on each pass moves the listener to whichever ObservableField the
                // current view model holds, or removes it when the value is null.
                updateRegistration(0, viewModelNoteFormModel);


                if (viewModelNoteFormModel != null) {
                    // read mViewModel.noteFormModel.get()
                    viewModelNoteFormModelGet = viewModelNoteFormModel.get();
                }
                // The NotesModel object is also watched at slot 4, because a replaced model from
                // get() must re-read and re-register all of its BindableString fields.
                updateRegistration(4, viewModelNoteFormModelGet);

                // Each property read below is guarded by a mask of its own bit plus 0x1, 0x10,
                // 0x400 and 0x20000, so a change in any parent object also refreshes it. For
                // example, 0x22411 refreshes nationality for bits 0x2000, 0x400, 0x10, 0x1 or
                // 0x20000.
                if ((dirtyFlags & 0x22411L) != 0) {


                    if (viewModelNoteFormModelGet != null) {
                        // read mViewModel.noteFormModel.get().getNationality()
                        viewModelNoteFormModelNationality = viewModelNoteFormModelGet.getNationality();
                    }
                }
                if ((dirtyFlags & 0x24411L) != 0) {


                    if (viewModelNoteFormModelGet != null) {
                        // read mViewModel.noteFormModel.get().getProfessional()
                        viewModelNoteFormModelProfessional = viewModelNoteFormModelGet.getProfessional();
                    }
                }
                if ((dirtyFlags & 0x28411L) != 0) {


                    if (viewModelNoteFormModelGet != null) {
                        // read mViewModel.noteFormModel.get().getEducation()
                        viewModelNoteFormModelEducation = viewModelNoteFormModelGet.getEducation();
                    }
                }
                if ((dirtyFlags & 0x20413L) != 0) {


                    if (viewModelNoteFormModelGet != null) {
                        // read mViewModel.noteFormModel.get().noteCompany
                        viewModelNoteFormModelNoteCompany = viewModelNoteFormModelGet.noteCompany;
                    }
                    // Registers the company BindableString at slot 1; when the model is null this
                    // passes null, which drops the earlier listener.
                    updateRegistration(1, viewModelNoteFormModelNoteCompany);
                }
                if ((dirtyFlags & 0x20415L) != 0) {


                    if (viewModelNoteFormModelGet != null) {
                        // read mViewModel.noteFormModel.get().noteAddress
                        viewModelNoteFormModelNoteAddress = viewModelNoteFormModelGet.noteAddress;
                    }
                    updateRegistration(2, viewModelNoteFormModelNoteAddress);
                }
                if ((dirtyFlags & 0x20c11L) != 0) {


                    if (viewModelNoteFormModelGet != null) {
                        // read mViewModel.noteFormModel.get().getDateOfBirth()
                        viewModelNoteFormModelDateOfBirth = viewModelNoteFormModelGet.getDateOfBirth();
                    }
                }
                if ((dirtyFlags & 0x20419L) != 0) {


                    if (viewModelNoteFormModelGet != null) {
                        // read mViewModel.noteFormModel.get().notePhoneNum
                        viewModelNoteFormModelNotePhoneNum = viewModelNoteFormModelGet.notePhoneNum;
                    }
                    updateRegistration(3, viewModelNoteFormModelNotePhoneNum);
                }
                if ((dirtyFlags & 0x30411L) != 0) {


                    if (viewModelNoteFormModelGet != null) {
                        // read mViewModel.noteFormModel.get().getLivingCondition()
                        viewModelNoteFormModelLivingCondition = viewModelNoteFormModelGet.getLivingCondition();
                    }
                }
                if ((dirtyFlags & 0x20431L) != 0) {


                    if (viewModelNoteFormModelGet != null) {
                        // read mViewModel.noteFormModel.get().noteEmail
                        viewModelNoteFormModelNoteEmail = viewModelNoteFormModelGet.noteEmail;
                    }
                    updateRegistration(5, viewModelNoteFormModelNoteEmail);
                }
                if ((dirtyFlags & 0x20491L) != 0) {


                    if (viewModelNoteFormModelGet != null) {
                        // read mViewModel.noteFormModel.get().noteTellNum
                        viewModelNoteFormModelNoteTellNum = viewModelNoteFormModelGet.noteTellNum;
                    }
                    updateRegistration(7, viewModelNoteFormModelNoteTellNum);
                }
                // For mask 0x21411, age is rebuilt whenever bit 0x1000 or any parent bit is set.
                if ((dirtyFlags & 0x21411L) != 0) {


                    if (viewModelNoteFormModelGet != null) {
                        // read mViewModel.noteFormModel.get().getAge()
                        viewModelNoteFormModelGetAge = viewModelNoteFormModelGet.getAge();
                    }


                    // age followed by the years suffix
                    viewModelNoteFormModelAge = new StringBuilder().append(viewModelNoteFormModelGetAge).append("\u5c81").toString();
                }
                if ((dirtyFlags & 0x20511L) != 0) {


                    if (viewModelNoteFormModelGet != null) {
                        // read mViewModel.noteFormModel.get().noteIdCard
                        viewModelNoteFormModelNoteIdCard = viewModelNoteFormModelGet.noteIdCard;
                    }
                    updateRegistration(8, viewModelNoteFormModelNoteIdCard);
                }
                if ((dirtyFlags & 0x20611L) != 0) {


                    if (viewModelNoteFormModelGet != null) {
                        // read mViewModel.noteFormModel.get().noteName
                        viewModelNoteFormModelNoteName = viewModelNoteFormModelGet.noteName;
                    }
                    updateRegistration(9, viewModelNoteFormModelNoteName);
                }
            }
            // Runs on an invalidate, a new view model, or a change of noteOtherVisible; without a
            // view model the flag stays false, so the section shows as hidden.
            if ((dirtyFlags & 0x20440L) != 0) {

                if (viewModel != null) {
                    // read mViewModel.noteOtherVisible
                    viewModelNoteOtherVisible = viewModel.noteOtherVisible;
                }
                // Slot 6 tracks the ObservableBoolean itself, and its BR._all notifications set
                // bit 0x40.
                updateRegistration(6, viewModelNoteOtherVisible);


                if (viewModelNoteOtherVisible != null) {
                    // read mViewModel.noteOtherVisible.get()
                    viewModelNoteOtherVisibleGet = viewModelNoteOtherVisible.get();
                }
                if((dirtyFlags & 0x20440L) != 0) {
                    if(viewModelNoteOtherVisibleGet) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                    }
                }

                // Both results come from the same boolean: true shows the down arrow, false shows
                // the right arrow.
                viewModelNoteOtherVisibleArrowDrawable = ( viewModelNoteOtherVisibleGet) ? ( getDrawableFromResource(mboundView11, R.drawable.down_arrow)) : ( getDrawableFromResource(mboundView11, R.drawable.volunteerarrow_right));
                // 0 and 8 are View.VISIBLE and View.GONE, so a false flag also removes the section
                // from the layout.
                viewModelNoteOtherVisibleViewVISIBLEViewGONE = ( viewModelNoteOtherVisibleGet) ? ( 0) : ( 8);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30411L) != 0) {

            // View updates reuse the read masks exactly, so each view is written only when the
            // value it was given was actually recomputed in this pass.
            TextViewBindingAdapter.setText(this.mboundView10, viewModelNoteFormModelLivingCondition);
        }
        if ((dirtyFlags & 0x20440L) != 0) {

            // Image and visibility are updated together, so the arrow and the section stay in
            // step.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView11, viewModelNoteOtherVisibleArrowDrawable);
            this.mboundView12.setVisibility(viewModelNoteOtherVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20419L) != 0) {

            // bindEditText receives the BindableString object, not its text, so the input keeps a
            // link to the model field rather than a copied string.
            BindAdapter.bindEditText(this.mboundView13, viewModelNoteFormModelNotePhoneNum);
        }
        if ((dirtyFlags & 0x20431L) != 0) {

            BindAdapter.bindEditText(this.mboundView14, viewModelNoteFormModelNoteEmail);
        }
        if ((dirtyFlags & 0x20413L) != 0) {

            BindAdapter.bindEditText(this.mboundView15, viewModelNoteFormModelNoteCompany);
        }
        if ((dirtyFlags & 0x20415L) != 0) {

            BindAdapter.bindEditText(this.mboundView16, viewModelNoteFormModelNoteAddress);
        }
        if ((dirtyFlags & 0x20611L) != 0) {

            BindAdapter.bindEditText(this.mboundView2, viewModelNoteFormModelNoteName);
        }
        if ((dirtyFlags & 0x20491L) != 0) {

            BindAdapter.bindEditText(this.mboundView4, viewModelNoteFormModelNoteTellNum);
        }
        if ((dirtyFlags & 0x20c11L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewModelNoteFormModelDateOfBirth);
        }
        if ((dirtyFlags & 0x21411L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, viewModelNoteFormModelAge);
        }
        if ((dirtyFlags & 0x22411L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, viewModelNoteFormModelNationality);
        }
        if ((dirtyFlags & 0x24411L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, viewModelNoteFormModelProfessional);
        }
        if ((dirtyFlags & 0x28411L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView9, viewModelNoteFormModelEducation);
        }
        if ((dirtyFlags & 0x20511L) != 0) {

            // The id-card input gets a converted string, so what it shows depends on how
            // convertBindableToString handles a null BindableString.
            TextViewBindingAdapter.setText(this.notesIdCardEt, BindAdapter.convertBindableToString(viewModelNoteFormModelNoteIdCard));
        }
    }


    //inflate
    @NonNull
    public static NotesStepFourBinding inflate(@NonNull  LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotesStepFourBinding inflate(@NonNull  LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the inflated layout is bound to this class by its layout
        // id and the result can be cast.
        return (NotesStepFourBinding) DataBindingUtil.inflate(inflater, R.layout.viewpager_notes_step4, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NotesStepFourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotesStepFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then binds the detached root view.
        return bind(inflater.inflate( R.layout.viewpager_notes_step4, null, false), bindingComponent);
    }
    @NonNull
    public static NotesStepFourBinding bind(@NonNull View view) {
        // Uses the default component when the caller does not supply one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotesStepFourBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must be this layout's marker string; binding any other view would make
        // the index casts in the constructor fail, so it is rejected up front with a
        // RuntimeException that shows the tag.
        if (!"layout/viewpager_notes_step4_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor does the view mapping and schedules the first rebind.
        return new NotesStepFourBinding(bindingComponent, view);
    }
}
