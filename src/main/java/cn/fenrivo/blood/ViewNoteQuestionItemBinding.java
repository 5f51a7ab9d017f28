/*
 * Binds a question row, a RelativeLayout holding an ImageView and a TextView, to a NotesQuestion
 * model, two int indices and a NoteQuestionsFragment. Each setter stores its variable, sets its
 * dirty bit and requests a rebind; the model's ObservableBooleans obsEditValue and obsTrueValue
 * are registered in slots 0 and 1, so their changes set bits too. executeBindings copies and
 * clears the bits, writes the one-based item number and the question into the TextView, and picks
 * one of four drawables for the ImageView background from the two booleans. A click on the
 * ImageView goes through mCallback27 to _internalCallbackOnClick, which forwards the view and both
 * indices to the fragment.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.model.NotesQuestionsModel;

public class ViewNoteQuestionItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView idNoteQuestionItem;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private int mIndexGroup;
    /**
     * mIndexItem feeds both the displayed number and the click callback, while mIndexGroup above
     * is read only by the click callback.
     */
    @Nullable
    private int mIndexItem;
    @Nullable
    private cn.fenrivo.blood.model.NotesQuestionsModel.NotesQuestion mModel;
    @Nullable
    private cn.fenrivo.blood.fragment.NoteQuestionsFragment mFragment;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback27;

    public ViewNoteQuestionItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for model.obsEditValue and 1 for model.obsTrueValue.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.idNoteQuestionItem = (android.widget.ImageView) bindings[1];
        this.idNoteQuestionItem.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // mCallback27 routes clicks to _internalCallbackOnClick with source id 1; the 0x40 bit set
        // here is what installs it on the ImageView during the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 lies inside every mask that executeBindings tests (0x5b, 0x4b, 0x58, 0x48), so
            // this one bit refreshes every view.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 57 and 58 cast the Object to int, which unboxes an Integer; any unmatched id returns
        // false.
        if (57 == variableId) {
            setIndexGroup((int) variable);
        }
        else if (76 == variableId) {
            setModel((cn.fenrivo.blood.model.NotesQuestionsModel.NotesQuestion) variable);
        }
        else if (58 == variableId) {
            setIndexItem((int) variable);
        }
        else if (46 == variableId) {
            setFragment((cn.fenrivo.blood.fragment.NoteQuestionsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in none of executeBindings' masks, so a new group index changes no view and is
     * read only when a click is forwarded.
     */
    public void setIndexGroup(int IndexGroup) {
        this.mIndexGroup = IndexGroup;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public int getIndexGroup() {
        return mIndexGroup;
    }

    /**
     * Bit 0x8 is in masks 0x4b, 0x58 and 0x48, so a new model refreshes the background, text and
     * tag. Its booleans are registered later, inside executeBindings, not here.
     */
    public void setModel(@Nullable cn.fenrivo.blood.model.NotesQuestionsModel.NotesQuestion Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.model.NotesQuestionsModel.NotesQuestion getModel() {
        return mModel;
    }

    /**
     * Bit 0x10 is only in 0x58, so a new item index rebuilds the text and leaves the background
     * alone.
     */
    public void setIndexItem(int IndexItem) {
        this.mIndexItem = IndexItem;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public int getIndexItem() {
        return mIndexItem;
    }

    /**
     * Bit 0x20 is in no mask; the fragment is read only at click time.
     */
    public void setFragment(@Nullable cn.fenrivo.blood.fragment.NoteQuestionsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.fragment.NoteQuestionsFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These slot numbers match the updateRegistration calls in executeBindings.
                return onChangeModelObsEditValue((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelObsTrueValue((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelObsEditValue(android.databinding.ObservableBoolean ModelObsEditValue, int fieldId) {
        // Only fieldId 0 is acted on; other property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is inside 0x4b, so an edit-value change recomputes the background
                    // through the obsTrueValue branch, which then loads the right drawable.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelObsTrueValue(android.databinding.ObservableBoolean ModelObsTrueValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set by a concurrent setter for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelQuestion = null;
        // Fields are read once into locals so the whole pass works from one snapshot.
        NotesQuestionsModel.NotesQuestion model = mModel;
        ObservableBoolean modelObsEditValue = null;
        ObservableBoolean modelObsTrueValue = null;
        int indexItem = mIndexItem;
        boolean modelObsEditValueGet = false;
        boolean modelObsTrueValueGet = false;
        // drawable when obsTrueValue is false
        Drawable modelObsEditValueButtonDefultFalse = null;
        // drawable when obsTrueValue is true
        Drawable modelObsEditValueButtonDefultTrue = null;
        Drawable modelObsTrueValueBackground = null;
        java.lang.String indexItemQuestionText = null;

        // 0x5b is the union of the two inner masks, 0x4b and 0x58.
        if ((dirtyFlags & 0x5bL) != 0) {
                if ((dirtyFlags & 0x4bL) != 0) {
                    // read model.obsTrueValue
                    modelObsTrueValue = (model != null) ? model.obsTrueValue : null;
                    // Re-registering on every pass moves slot 1 to the current model's boolean
                    // after a model swap; a null model registers null.
                    updateRegistration(1, modelObsTrueValue);
                    // read model.obsTrueValue.get()
                    modelObsTrueValueGet = (modelObsTrueValue != null) ? modelObsTrueValue.get() : false;
                    // 0x1000 and 0x800 are set only on the local copy, never on mDirtyFlags; they
                    // select which drawable pair the block below loads. With obsTrueValue true,
                    // 0x1000 is set and a defult_true drawable is loaded.
                    if(modelObsTrueValueGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // A null model leaves modelQuestion null.
                if ((dirtyFlags & 0x58L) != 0) {

                        if (model != null) {
                            // read model.question
                            modelQuestion = model.question;
                        }
                }
        }
        if ((dirtyFlags & 0x58L) != 0) {
                // With indexItem 2 and question "Q", the text is "3", then the separator, then
                // "Q". A null question appends the literal "null", since StringBuilder does so for
                // a null String.
                indexItemQuestionText = new StringBuilder().append(indexItem + 1).append("\u3001").append(modelQuestion).toString();
        }
        // Runs only when the 0x4b branch set one of its local bits, so obsEditValue is registered
        // and read only while the background is recomputed.
        if ((dirtyFlags & 0x1800L) != 0) {
                // read model.obsEditValue
                modelObsEditValue = (model != null) ? model.obsEditValue : null;
                updateRegistration(0, modelObsEditValue);
                // read model.obsEditValue.get()
                modelObsEditValueGet = (modelObsEditValue != null) ? modelObsEditValue.get() : false;
                if ((dirtyFlags & 0x800L) != 0) {
                    if (modelObsEditValueGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x1000L) != 0) {
                    if (modelObsEditValueGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x800L) != 0) {
                    // Only the pair chosen by obsTrueValue is loaded; obsEditValue then picks yes
                    // or no within it.
                    modelObsEditValueButtonDefultFalse = modelObsEditValueGet
                            ? getDrawableFromResource(idNoteQuestionItem, R.drawable.button_yes_defult_false)
                            : getDrawableFromResource(idNoteQuestionItem, R.drawable.button_no_defult_false);
                }
                if ((dirtyFlags & 0x1000L) != 0) {
                    modelObsEditValueButtonDefultTrue = modelObsEditValueGet
                            ? getDrawableFromResource(idNoteQuestionItem, R.drawable.button_yes_defult_true)
                            : getDrawableFromResource(idNoteQuestionItem, R.drawable.button_no_defult_true);
                }
        }
        if ((dirtyFlags & 0x4bL) != 0) {
                // Example: both booleans true gives button_yes_defult_true, both false gives
                // button_no_defult_false. The pair not loaded stays null but is never chosen,
                // because the same obsTrueValue that chose what to load decides here.
                modelObsTrueValueBackground = modelObsTrueValueGet ? modelObsEditValueButtonDefultTrue : modelObsEditValueButtonDefultFalse;
        }
        if ((dirtyFlags & 0x4bL) != 0) {

                ViewBindingAdapter.setBackground(this.idNoteQuestionItem, modelObsTrueValueBackground);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Set only on a full refresh, since mCallback27 never changes.
            this.idNoteQuestionItem.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // The ImageView's tag becomes the model, so the view handed to the fragment on click
            // carries its question; a null model clears the tag.
            this.idNoteQuestionItem.setTag(model);
        }
            if ((dirtyFlags & 0x58L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView2, indexItemQuestionText);
            }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean fragmentJavaLangObjectNull = false;
        int indexGroup = 0;
        cn.fenrivo.blood.fragment.NoteQuestionsFragment fragment = mFragment;
        int indexItem = 0;

        indexItem = mIndexItem;
        indexGroup = mIndexGroup;
        // sourceId is not checked because this binding creates one callback only. With no fragment
        // set, a click does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

            // callbackArg_0 is the clicked ImageView, whose tag is the current model.
            fragment.changeItemClick(callbackArg_0, indexGroup, indexItem);
        }
    }

    @NonNull
    public static ViewNoteQuestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewNoteQuestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewNoteQuestionItemBinding) DataBindingUtil.inflate(inflater, R.layout.view_note_question_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewNoteQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewNoteQuestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.view_note_question_item, null, false), bindingComponent);
    }

    @NonNull
    public static ViewNoteQuestionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewNoteQuestionItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or none, makes bind throw a RuntimeException naming the tag found.
        if (!"layout/view_note_question_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewNoteQuestionItemBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.obsEditValue
        flag 1 (0x2L): model.obsTrueValue
        flag 2 (0x4L): indexGroup
        flag 3 (0x8L): model
        flag 4 (0x10L): indexItem
        flag 5 (0x20L): fragment
        flag 6 (0x40L): null
        flag 7 (0x80L): model.obsEditValue.get() ? button_yes_defult_false : button_no_defult_false
        flag 8 (0x100L): model.obsEditValue.get() ? button_yes_defult_false : button_no_defult_false
        flag 9 (0x200L): model.obsEditValue.get() ? button_yes_defult_true : button_no_defult_true
        flag 10 (0x400L): model.obsEditValue.get() ? button_yes_defult_true : button_no_defult_true
        flag 11 (0x800L): model.obsTrueValue.get() ? (true drawable) : (false drawable)
        flag 12 (0x1000L): model.obsTrueValue.get() ? (true drawable) : (false drawable)
    flag mapping end*/
}
