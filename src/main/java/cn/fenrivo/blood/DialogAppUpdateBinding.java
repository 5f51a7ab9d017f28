/*
 * Binds the update dialog's text to an UpdateViewModel. setViewModel records a dirty bit and
 * requests a rebind. executeBindings then walks viewModel.updateModel.description, stopping at the
 * first null, and writes the result into the text view. The view model is held but not observed,
 * so only setViewModel, setVariable or invalidateAll bring a refresh. The upload button is only
 * exposed for the code holding the binding.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.model.UpdateModel;
import cn.fenrivo.blood.viewmodel.UpdateViewModel;

/**
 * Generated data binding for dlg_app_update. Variable viewModel (UpdateViewModel); the text shows
 * viewModel.updateModel.description. Dirty bits: 0x1 viewModel, 0x2 full rebind.
 */
public class DialogAppUpdateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root takes slot 0, the description text slot 1, and the button, found by id, slot 2.
        sViewsWithIds.put(R.id.upload_btn, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final Button uploadBtn;
    @Nullable
    private UpdateViewModel mViewModel;
    /**
     * Every bit is set until the constructor's invalidateAll stores 0x2.
     */
    private long mDirtyFlags = -1;

    public DialogAppUpdateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: the view model is not registered, so its own change notifications
        // never reach onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // Both tagged views have their tags cleared after mapping; the button is found by id and
        // left alone.
        this.mboundView1.setTag(null);
        this.uploadBtn = (Button) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed, since 0x2 alone already matches the 0x3 mask.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((UpdateViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable UpdateViewModel ViewModel) {
        // There is no updateRegistration here, so a new updateModel inside the same view model
        // shows only after another setViewModel or invalidateAll.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public UpdateViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as nothing is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared under the lock, so a setViewModel during the pass leaves its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        UpdateViewModel viewModel = mViewModel;
        UpdateModel viewModelUpdateModel = null;
        String viewModelUpdateModelDescription = null;

        // 0x3 means the viewModel bit or a full rebind. setViewModel gives flags 0x1, and 0x1 &
        // 0x3 = 0x1, so the description is read again; the first pass has 0x2 and does the same.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.updateModel
                    viewModelUpdateModel = viewModel.updateModel;
                }
                // A null view model leaves updateModel null, and either null leaves the
                // description null.
                if (viewModelUpdateModel != null) {
                    // read viewModel.updateModel.description
                    viewModelUpdateModelDescription = viewModelUpdateModel.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null description clears the text view.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelUpdateModelDescription);
        }
    }

    @NonNull
    public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogAppUpdateBinding>inflate(inflater, R.layout.dlg_app_update, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then passed through the tag check in bind.
        return bind(inflater.inflate(R.layout.dlg_app_update, null, false), bindingComponent);
    }

    @NonNull
    public static DialogAppUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAppUpdateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root carries the tag; any other view throws with the tag it found.
        if (!"layout/dlg_app_update_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogAppUpdateBinding(bindingComponent, view);
    }
}
