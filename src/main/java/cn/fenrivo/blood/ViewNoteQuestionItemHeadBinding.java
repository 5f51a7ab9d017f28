/*
 * Binds a NotesQuestionsModel to a header layout made of a LinearLayout root and one TextView, and
 * shows the model's groupName in that text view. Callers create the binding through inflate or
 * bind, then call setModel or setVariable. Each setter sets a dirty bit and requests a rebind, and
 * executeBindings later clears the bits and copies groupName into the text view. The bit mask in
 * mDirtyFlags is the only state the setters share with executeBindings, and every access to it
 * synchronizes on this instance.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.model.NotesQuestionsModel;

public class ViewNoteQuestionItemHeadBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private NotesQuestionsModel mModel;
    @NonNull
    public final LinearLayout questionHeadLl;
    /**
     * Bit 0x1 means the model was replaced and bit 0x2 means a full refresh. The all-ones start
     * value is narrowed to 0x2 by the invalidateAll call in the constructor.
     */
    private long mDirtyFlags = -1L;
    
    public ViewNoteQuestionItemHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's two views into an array: index 0 is the LinearLayout root and
        // index 1 is the text view. Their tags are cleared afterwards so the binding markers no
        // longer sit on them.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.questionHeadLl = (LinearLayout) bindings[0];
        this.questionHeadLl.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so the text view is set even if no model is ever
        // assigned.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 76 is accepted, the same id setModel announces through notifyPropertyChanged.
        // Any other id returns false, so a caller can tell the variable does not belong to this
        // layout. A value of another type throws ClassCastException.
        if (76 == variableId) {
            setModel((NotesQuestionsModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for change notifications, so changing groupName on the current
        // model does not refresh the text; pass the model to setModel again to refresh it.
        return false;
    }

    public void setModel(@Nullable NotesQuestionsModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Nullable
    public NotesQuestionsModel getModel() {
        return mModel;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a setter running at the same time sets
        // fresh bits for the next pass and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGroupName = null;
        cn.fenrivo.blood.model.NotesQuestionsModel model = mModel;

        // Mask 0x3 covers both the model bit and the full-refresh bit. With a null model,
        // groupName stays null and the text view is set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.groupName
                    modelGroupName = model.groupName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, modelGroupName);
        }
    }
    @NonNull
    public static ViewNoteQuestionItemHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewNoteQuestionItemHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewNoteQuestionItemHeadBinding>inflate(inflater, cn.fenrivo.blood.R.layout.view_note_question_item_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewNoteQuestionItemHeadBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewNoteQuestionItemHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.view_note_question_item_head, null, false), bindingComponent);
    }
    @NonNull
    public static ViewNoteQuestionItemHeadBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewNoteQuestionItemHeadBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag is not this layout's marker, such as a view inflated from
        // another layout, with a RuntimeException that names the tag found.
        if (!"layout/view_note_question_item_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewNoteQuestionItemHeadBinding(bindingComponent, view);
    }
}
