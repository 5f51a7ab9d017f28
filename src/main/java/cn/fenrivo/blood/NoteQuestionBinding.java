/*
 * Connects a NoteQuestionsFragment to the fragment_note_questions layout, where the only bound
 * view is the TextView in slot 1. Its visibility follows the fragment's obsIsTipsShow
 * ObservableBoolean, and its clicks go to the fragment's onDownClick. setFragment marks bit 0x2
 * and requests a rebind; executeBindings reads the observable, registers it in observer slot 0 and
 * maps its value to VISIBLE or GONE. When that observable changes later, onFieldChange routes slot
 * 0 to onChangeFragmentObsIsTipsShow, which marks bit 0x1 so the next pass updates visibility
 * only. The scroll view and the body layout are public fields that the bindings never touch.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.fragment.NoteQuestionsFragment;
import cn.fenrivo.blood.view.ListenerScrollView;

/**
 * Binding for fragment_note_questions: the scrolling question body and the "scroll down" tip,
 * shown while fragment.obsIsTipsShow is true. Dirty bits: 0x1 obsIsTipsShow, 0x2 fragment, 0x4 full
 * rebind.
 */
public class NoteQuestionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_note_question_sv, 2);
        sViewsWithIds.put(R.id.id_note_question_body, 3);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final ListenerScrollView idNoteQuestionSv;
    @NonNull
    public final LinearLayout idNoteQuestionBody;
    @Nullable
    private NoteQuestionsFragment mFragment;
    private OnClickListenerImpl mFragmentOnDownClickAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;

    public NoteQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observer slot, the one updateRegistration uses for obsIsTipsShow.
        super(bindingComponent, root, 1);
        // Slots 2 and 3 come from the id table; slots 0 and 1 are the root and the tip text view,
        // which have no entry there, giving 4 in total.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.idNoteQuestionSv = (ListenerScrollView) bindings[2];
        this.idNoteQuestionBody = (LinearLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit and is covered by both the 0x7 and the 0x6 masks in
            // executeBindings, so the first pass sets both the visibility and the click listener.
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
        if (BR.fragment == variableId) {
            // A value that is not a NoteQuestionsFragment throws ClassCastException here; null is
            // accepted and clears the fragment.
            setFragment((NoteQuestionsFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable NoteQuestionsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Nullable
    public NoteQuestionsFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFragmentObsIsTipsShow((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFragmentObsIsTipsShow(ObservableBoolean FragmentObsIsTipsShow, int fieldId) {
        // Only a BR._all notice marks the tip bit; notices for any other field id return false and
        // cause no rebind.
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
        NoteQuestionsFragment fragment = mFragment;
        ObservableBoolean fragmentObsIsTipsShow = null;
        boolean fragmentObsIsTipsShowGet = false;
        int fragmentObsIsTipsShowViewVISIBLEViewGONE = 0;
        View.OnClickListener fragmentOnDownClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (fragment != null) {
                // read fragment.obsIsTipsShow
                fragmentObsIsTipsShow = fragment.obsIsTipsShow;
            }
            // Registering again on each pass follows a replaced observable; with a null fragment
            // null is registered, and the tip stays GONE because the value keeps its default of
            // false.
            updateRegistration(0, fragmentObsIsTipsShow);
            if (fragmentObsIsTipsShow != null) {
                // read fragment.obsIsTipsShow.get()
                fragmentObsIsTipsShowGet = fragmentObsIsTipsShow.get();
            }
            // read fragment.obsIsTipsShow.get() ? View.VISIBLE : View.GONE
            fragmentObsIsTipsShowViewVISIBLEViewGONE = fragmentObsIsTipsShowGet ? View.VISIBLE : View.GONE;
            // Runs only when the fragment bit or the full-rebind bit is set; one listener object
            // is kept and repointed at the current fragment rather than created on each pass.
            if ((dirtyFlags & 0x6L) != 0 && fragment != null) {
                // read fragment::onDownClick
                if (mFragmentOnDownClickAndroidViewViewOnClickListener == null) {
                    mFragmentOnDownClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                fragmentOnDownClickAndroidViewViewOnClickListener = mFragmentOnDownClickAndroidViewViewOnClickListener.setValue(fragment);
            }
        }
        // Example: if only obsIsTipsShow changed (flags 0x1), this is skipped, so the existing
        // listener is not replaced by the null default declared above.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setOnClickListener(fragmentOnDownClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setVisibility(fragmentObsIsTipsShowViewVISIBLEViewGONE);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private NoteQuestionsFragment value;

        public OnClickListenerImpl setValue(NoteQuestionsFragment value) {
            this.value = value;
            // Returns null for a null fragment, so the text view is then left with no click
            // listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the fragment stored by the last setValue.
            this.value.onDownClick(arg0);
        }
    }

    @NonNull
    public static NoteQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoteQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NoteQuestionBinding>inflate(inflater, R.layout.fragment_note_questions, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NoteQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoteQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_note_questions, null, false), bindingComponent);
    }

    @NonNull
    public static NoteQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoteQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view without this layout's tag; the constructor clears that tag on the root,
        // so each view can be bound this way only once.
        if (!"layout/fragment_note_questions_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NoteQuestionBinding(bindingComponent, view);
    }
}
