/*
 * Keeps a card-printing dialog in step with the activity it is given. setActivity stores the
 * activity and schedules a rebind; executeBindings then reads the activity's observable print
 * state, picks the status text and the loading image's visibility from it, and points a reused
 * listener at the activity. The print state field is observed in slot 0, so a change to it comes
 * back through onFieldChange, sets its dirty bit and starts another rebind without any new
 * setActivity call. Each rebind takes and clears all dirty bits in one step under this object's
 * lock.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.activity.NoteMainActivity;
import cn.fenrivo.blood.enumtype.NotePrintState;

/**
 * Binding for dlg_note_print_card: the card printing dialog. Its text follows
 * activity.obsPrintCardState, the loading image shows while printing, and the close text calls
 * activity.closePrintDialogClick. Dirty bits: 0x1 obsPrintCardState, 0x2 activity, 0x4 full rebind.
 */
public class DialogPrintCardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView idNotePrintLoading;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private NoteMainActivity mActivity;
    private OnClickListenerImpl mActivityClosePrintDialogClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set; invalidateAll in the constructor then narrows it to 0x4, which
     * passes both the 0x7 and the 0x6 masks in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public DialogPrintCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, used as slot 0 for obsPrintCardState.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.idNotePrintLoading = (ImageView) bindings[1];
        this.idNotePrintLoading.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The first bind runs before any activity is set, so the dialog starts with the printing
        // text and a visible loading image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only the activity variable is known here; any other id returns false so the caller can
        // tell nothing was applied.
        if (BR.activity == variableId) {
            setActivity((NoteMainActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable NoteMainActivity Activity) {
        this.mActivity = Activity;
        // Bit 0x2 makes the next pass re-read the print state and rebuild the close listener; the
        // observer moves to the new activity's field during that pass, not here.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Nullable
    public NoteMainActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActivityObsPrintCardState((ObservableField<NotePrintState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivityObsPrintCardState(ObservableField<NotePrintState> ActivityObsPrintCardState, int fieldId) {
        // Only a whole-field change counts; a notification for any other property id returns false
        // and starts no rebind.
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
            // Because the bits are read and cleared under the lock, a change that lands while
            // views are being set marks fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoteMainActivity activity = mActivity;
        ObservableField<NotePrintState> activityObsPrintCardState = null;
        NotePrintState activityObsPrintCardStateGet = null;
        java.lang.String stateText = null;
        int loadingVisibility = 0;
        View.OnClickListener activityClosePrintDialogClickAndroidViewViewOnClickListener = null;

        // Any of the three bits re-reads the state. Example: a print-state change alone leaves
        // 0x1; 0x1 & 0x7 = 1, so text and loading image update, while 0x1 & 0x6 = 0 leaves the
        // close listener as it was.
        if ((dirtyFlags & 0x7L) != 0) {
            if (activity != null) {
                // read activity.obsPrintCardState
                activityObsPrintCardState = activity.obsPrintCardState;
            }
            // Registering on each pass points slot 0 at the current activity's field, so after
            // setActivity a change to the previous activity's field no longer reaches this
            // binding.
            updateRegistration(0, activityObsPrintCardState);
            if (activityObsPrintCardState != null) {
                // read activity.obsPrintCardState.get()
                activityObsPrintCardStateGet = activityObsPrintCardState.get();
            }
            // PRINT_SUCCESS and PRINT_FAIL have their own text; any other state reads as printing.
            if (activityObsPrintCardStateGet == NotePrintState.PRINT_SUCCESS) {
                stateText = "打印成功，请取走您的登记卡";
            } else if (activityObsPrintCardStateGet == NotePrintState.PRINT_FAIL) {
                stateText = "打印失败，请重试";
            } else {
                stateText = "正在打印，请稍候…";
            }
            // The loading image hides only once printing has ended in success or failure; a null
            // state, as with no activity, keeps it visible.
            loadingVisibility = (activityObsPrintCardStateGet == NotePrintState.PRINT_SUCCESS
                    || activityObsPrintCardStateGet == NotePrintState.PRINT_FAIL) ? View.GONE : View.VISIBLE;
            // With no activity the local listener stays null, so a pass with 0x2 or 0x4 set
            // removes the close text's listener.
            if ((dirtyFlags & 0x6L) != 0 && activity != null) {
                // read activity::closePrintDialogClick
                if (mActivityClosePrintDialogClickAndroidViewViewOnClickListener == null) {
                    mActivityClosePrintDialogClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                activityClosePrintDialogClickAndroidViewViewOnClickListener = mActivityClosePrintDialogClickAndroidViewViewOnClickListener.setValue(activity);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.idNotePrintLoading.setVisibility(loadingVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, stateText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView3.setOnClickListener(activityClosePrintDialogClickAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private NoteMainActivity value;

        public OnClickListenerImpl setValue(NoteMainActivity value) {
            this.value = value;
            // A null activity yields null, so the caller clears the view's listener instead of
            // installing one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.closePrintDialogClick(arg0);
        }
    }

    @NonNull
    public static DialogPrintCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPrintCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogPrintCardBinding>inflate(inflater, R.layout.dlg_note_print_card, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogPrintCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPrintCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout tag check applies.
        return bind(inflater.inflate(R.layout.dlg_note_print_card, null, false), bindingComponent);
    }

    @NonNull
    public static DialogPrintCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPrintCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view is rejected before the
        // constructor casts its children.
        if (!"layout/dlg_note_print_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPrintCardBinding(bindingComponent, view);
    }
}
