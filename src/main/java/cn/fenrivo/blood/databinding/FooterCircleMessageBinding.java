/*
 * Binds the circle message footer layout to a CommunicationCircleViewModel and forwards clicks on
 * its inner LinearLayout to getMoreMessageClick. The click listener is built once in the
 * constructor and attached by executeBindings during a full refresh. The view model is looked up
 * only when a click happens, so replacing it needs no re-attach.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.module.circle.CommunicationCircleViewModel;

public class FooterCircleMessageBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    @Nullable
    private CommunicationCircleViewModel mViewModel;
    @Nullable
    private final View.OnClickListener mCallback55;
    private long mDirtyFlags = -1L;

    public FooterCircleMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, id 0, which holds the view model and matches the single case in
        // onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick. The listener is created before
        // invalidateAll, so the first binding pass has a listener to attach.
        this.mCallback55 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means full refresh and bit 1 means the view model changed. Assigning 2 drops
            // any pending bit 1.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (115 == variableId) {
            this.setViewModel((CommunicationCircleViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable CommunicationCircleViewModel CommunicationCircleViewModel) {
        // Registers the view model in slot 0 so its property changes call onChangeViewModel. Null
        // drops the registration.
        this.updateRegistration(0, CommunicationCircleViewModel);
        this.mViewModel = CommunicationCircleViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Nullable
    public CommunicationCircleViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CommunicationCircleViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(CommunicationCircleViewModel CommunicationCircleViewModel, int fieldId) {
        // Only fieldId 0, a change of any property, sets bit 1 and asks for a rebind. Other ids
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CommunicationCircleViewModel viewModel = this.mViewModel;

        // The listener is set only on a full refresh. A view-model swap sets bit 1 alone and
        // leaves the listener as it is, which is enough because the callback reads mViewModel at
        // click time.
        if ((2L & dirtyFlags) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback55);
        }

    }

    /**
     * sourceId is not checked, since only one callback exists. With no view model set, a click
     * does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        CommunicationCircleViewModel viewModel = this.mViewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.getMoreMessageClick(callbackArg_0);
        }

    }

    @NonNull
    public static FooterCircleMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FooterCircleMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FooterCircleMessageBinding) DataBindingUtil.inflate(inflater, R.layout.footer_circle_message_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FooterCircleMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FooterCircleMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.footer_circle_message_list, null, false), bindingComponent);
    }

    @NonNull
    public static FooterCircleMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FooterCircleMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root tag names this footer layout, which stops a view
        // from another layout being bound.
        if (!"layout/footer_circle_message_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FooterCircleMessageBinding(bindingComponent, view);
        }
    }

    static {
        // Nothing is included and no views are looked up by id alone; both bound LinearLayouts
        // come from binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
