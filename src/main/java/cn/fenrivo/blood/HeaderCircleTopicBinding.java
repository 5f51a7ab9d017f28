/*
 * Binds header_circle_topic_main to a CommunicationCircleViewModel, so a click on the row in slot
 * 1 calls the model's gotoHotTopic with the clicked view. The click listener is built once in the
 * constructor and attached during a full pass (flag 0x2). It reads mViewModel only when a click
 * arrives, so swapping the model needs no re-attach. Setting the model registers it as observed
 * field 0. A whole-object change on it only marks flag 0x1, which no binding reads.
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
import android.widget.LinearLayout;

import cn.fenrivo.blood.module.circle.CommunicationCircleViewModel;

/**
 * Binding for header_circle_topic_main, the hot topic strip above the circle feed. Its title row
 * calls viewModel.gotoHotTopic; the topic images are added to idHomeTopicLl by the view model.
 */
public class HeaderCircleTopicBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The topic container has an id but no expression, so mapBindings puts it at slot 2. The
        // clickable row at slot 1 is found by its binding tag instead.
        sViewsWithIds.put(R.id.id_home_topic_ll, 2);
    }
    // views
    @NonNull
    public final LinearLayout idHomeTopicLl;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    // variables
    @Nullable
    private CommunicationCircleViewModel mViewModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HeaderCircleTopicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, used by the view model at local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.idHomeTopicLl = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Follows the listener creation because the pass it schedules attaches mCallback1 to the
        // row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and the only bit that makes executeBindings attach
                // the listener.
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
        // Only the viewModel id is accepted; other ids return false and leave state untouched.
        if (BR.viewModel == variableId) {
            setViewModel((CommunicationCircleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CommunicationCircleViewModel ViewModel) {
        // Moves the observer from any previous model to this one; with null, the old registration
        // is just dropped.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // A new model only sets 0x1, so the pass leaves the click listener as it is. Clicks pick
        // up the new model through mViewModel.
        super.requestRebind();
    }
    @Nullable
    public CommunicationCircleViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CommunicationCircleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CommunicationCircleViewModel ViewModel, int fieldId) {
        // Only a whole-object notification counts. A change to a single property returns false,
        // since no expression here reads model properties.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        // Flag 0x1 alone, from a model swap or change, skips this. The listener is set only on the
        // first pass and after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Read once into a local; when no model is set, the click is dropped.
        CommunicationCircleViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.gotoHotTopic(callbackArg_0);
        }
    }

    @NonNull
    public static HeaderCircleTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderCircleTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HeaderCircleTopicBinding>inflate(inflater, R.layout.header_circle_topic_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeaderCircleTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderCircleTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.header_circle_topic_main, null, false), bindingComponent);
    }
    @NonNull
    public static HeaderCircleTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderCircleTopicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout, or one already bound (its tag cleared in the constructor),
        // throws here.
        if (!"layout/header_circle_topic_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderCircleTopicBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
