/*
 * Binds the activity_comment layout. Two text views act as cancel and send buttons, and an
 * EditText is bound both ways to viewModel.obsCurrentEditConment. A tip view takes its visibility
 * and text from the view model. Each setter, and every change callback from the view model's four
 * observables, sets a bit in mDirtyFlags. executeBindings copies and clears the mask and rewrites
 * only the views whose bits are set. Clicks arrive through the shared OnClickListener class with
 * source ids 1 and 2, and _internalCallbackOnClick forwards them to the current CommentActivity.
 * Text edits flow back through the inverse listener and OnTextChangedImpl.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.activity.CommentActivity;
import cn.fenrivo.blood.viewmodel.CommentsViewModel;

/**
 * Binding for activity_comment: cancel and send in the top bar, the comment box (two-way bound to
 * viewModel.obsCurrentEditConment, its changes reported to activity.onTextChangedOfComment) and
 * the remaining-count tip.
 */
public class ActivityCommentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final EditText idCommentEt;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    // variables
    @Nullable
    private CommentsViewModel mViewModel;
    @Nullable
    private CommentActivity mActivity;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Created once in the constructor with source id 2, which _internalCallbackOnClick routes to
     * sendCommentClick; mCallback1 carries id 1 for cancelClick.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Created on first use and reused on later rebinds, with only its activity replaced.
     */
    private OnTextChangedImpl mActivityOnTextChangedOfComment;

    // two-way: the comment box writes back into viewModel.obsCurrentEditConment
    private InverseBindingListener idCommentEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text from the box and writes it into the view model's observable.
            // That write makes the observable report a change in slot 3, which sets bit 0x8.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(idCommentEt);
            CommentsViewModel viewModel = mViewModel;
            // With no view model, or no observable, the typed text is simply not stored.
            if (viewModel != null && viewModel.obsCurrentEditConment != null) {
                viewModel.obsCurrentEditConment.set(callbackArg_0);
            }
        }
    };

    /**
     * Starts with all bits set; the constructor's invalidateAll reduces it to 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots (0 to 3) follow the view model's fields. mapBindings fills five
        // entries, 0 to 4, with the LinearLayout root, the two buttons, the EditText and the tip
        // view.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.idCommentEt = (EditText) bindings[3];
        this.idCommentEt.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The click listeners are created before invalidateAll, because the first pass attaches
        // them to the buttons under bit 0x40.
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone falls inside both 0x5f and 0x60, so every step of executeBindings
                // runs, including the one that attaches the click listeners.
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
        if (BR.viewModel == variableId) {
            setViewModel((CommentsViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((CommentActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CommentsViewModel ViewModel) {
        // No change registration is made for the view model itself; only its four observables are
        // watched, and those are registered in executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 re-reads all four observables and rewrites the button state, the tip and
            // the box text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public CommentsViewModel getViewModel() {
        return mViewModel;
    }
    public void setActivity(@Nullable CommentActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x20 rebuilds the text-changed listener from the new activity. Clicks need no
            // rebind, because _internalCallbackOnClick reads mActivity at click time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Nullable
    public CommentActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local fields 0-3 are the view model's observables; any change to one dirties its flag
        if (localFieldId >= 0 && localFieldId <= 3 && fieldId == BR._all) {
            synchronized(this) {
                    // Maps slot n to bit 1<<n. For example, obsCommentTips in slot 2 sets 0x4 and
                    // obsCurrentEditConment in slot 3 sets 0x8.
                    mDirtyFlags |= (1L << localFieldId);
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommentsViewModel viewModel = mViewModel;
        CommentActivity activity = mActivity;
        ObservableBoolean viewModelObsIsCommentAvailable = null;
        ObservableBoolean viewModelObsIsShowCommentTips = null;
        ObservableField<String> viewModelObsCommentTips = null;
        ObservableField<String> viewModelObsCurrentEditConment = null;
        boolean viewModelObsIsCommentAvailableGet = false;
        int viewModelObsIsShowCommentTipsViewVISIBLEViewGONE = 0;
        String viewModelObsCommentTipsGet = null;
        String viewModelObsCurrentEditConmentGet = null;
        OnTextChangedImpl activityOnTextChangedOfComment = null;

        // Mask 0x5f is 0x1|0x2|0x4|0x8|0x10|0x40: any observable change, a new view model or a
        // full rebind refreshes all four values together.
        if ((dirtyFlags & 0x5fL) != 0) {
            if (viewModel != null) {
                viewModelObsIsCommentAvailable = viewModel.obsIsCommentAvailable;
                viewModelObsIsShowCommentTips = viewModel.obsIsShowCommentTips;
                viewModelObsCommentTips = viewModel.obsCommentTips;
                viewModelObsCurrentEditConment = viewModel.obsCurrentEditConment;
            }
            // Each slot is re-pointed at the observable the view model holds now. With a null view
            // model all four become null and are no longer observed.
            updateRegistration(0, viewModelObsIsCommentAvailable);
            updateRegistration(1, viewModelObsIsShowCommentTips);
            updateRegistration(2, viewModelObsCommentTips);
            updateRegistration(3, viewModelObsCurrentEditConment);
            if (viewModelObsIsCommentAvailable != null) {
                viewModelObsIsCommentAvailableGet = viewModelObsIsCommentAvailable.get();
            }
            if (viewModelObsIsShowCommentTips != null) {
                // Visibility falls back to GONE when the observable is null. The availability flag
                // stays false and the strings stay null in that case, so send is disabled and the
                // tip is hidden.
                viewModelObsIsShowCommentTipsViewVISIBLEViewGONE = viewModelObsIsShowCommentTips.get() ? View.VISIBLE : View.GONE;
            } else {
                viewModelObsIsShowCommentTipsViewVISIBLEViewGONE = View.GONE;
            }
            if (viewModelObsCommentTips != null) {
                viewModelObsCommentTipsGet = viewModelObsCommentTips.get();
            }
            if (viewModelObsCurrentEditConment != null) {
                viewModelObsCurrentEditConmentGet = viewModelObsCurrentEditConment.get();
            }
        }
        // Mask 0x60 is 0x20|0x40: the text-changed listener is rebuilt only when the activity
        // changes or a full rebind is pending.
        if ((dirtyFlags & 0x60L) != 0) {
            if (activity != null) {
                // setValue returns null for a null activity, so in that case the box gets no
                // onTextChanged callback; otherwise the single cached instance is reused.
                activityOnTextChangedOfComment = (((mActivityOnTextChangedOfComment == null)
                        ? (mActivityOnTextChangedOfComment = new OnTextChangedImpl()) : mActivityOnTextChangedOfComment).setValue(activity));
            }
        }
        // Click listeners never change, so they are attached only during a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5fL) != 0) {
            this.mboundView2.setEnabled(viewModelObsIsCommentAvailableGet);
            this.mboundView4.setVisibility(viewModelObsIsShowCommentTipsViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelObsCommentTipsGet);
            // Writes the stored text back into the box, covering both the view model's own changes
            // and the echo of a change that came from typing.
            TextViewBindingAdapter.setText(this.idCommentEt, viewModelObsCurrentEditConmentGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The inverse listener is passed on every rebuild, so the two-way write-back stays
            // installed alongside the activity's callback.
            TextViewBindingAdapter.setTextWatcher(this.idCommentEt, (TextViewBindingAdapter.BeforeTextChanged) null,
                    activityOnTextChangedOfComment, (TextViewBindingAdapter.AfterTextChanged) null, idCommentEtandroidTextAttrChanged);
        }
    }

    // Listener Stub Implementations
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        private CommentActivity value;

        public OnTextChangedImpl setValue(CommentActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Forwards to the activity stored by the last setValue call.
            this.value.onTextChangedOfComment(arg0, arg1, arg2, arg3);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The activity is read at click time; with none set, the click is ignored.
        CommentActivity activity = mActivity;
        if (activity == null) return;
        switch (sourceId) {
            case 1:
                activity.cancelClick(callbackArg_0);
                break;
            case 2:
                activity.sendCommentClick(callbackArg_0);
                break;
        }
    }

    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCommentBinding>inflate(inflater, R.layout.activity_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_comment, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.obsIsCommentAvailable
        flag 1 (0x2L): viewModel.obsIsShowCommentTips
        flag 2 (0x4L): viewModel.obsCommentTips
        flag 3 (0x8L): viewModel.obsCurrentEditConment
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): activity
        flag 6 (0x40L): null
    flag mapping end*/
}
