/*
 * Fills a one-button tip dialog from a plain model object. setModel stores the model and schedules
 * a rebind, and executeBindings copies its header, content and description into the three text
 * views, hides the description when it is null and puts the model's click listener on the button.
 * The model is not observed, so a change to its fields after setModel reaches the views only when
 * setModel or invalidateAll is called again.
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

import cn.fenrivo.blood.model.DialogTipsSingleBtnModel;

/**
 * Binding for dlg_tips_single_btn: a tip dialog with a header, content, an optional description
 * and one button. Dirty bits: 0x1 model, 0x2 full rebind.
 */
public class DialogTipsSingleBtnBinding extends ViewDataBinding {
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
    public final TextView dlgTipsHeader;
    @NonNull
    public final TextView dlgTipsContent;
    @NonNull
    public final TextView dlgTipsDescription;
    @NonNull
    public final Button dlgTipsButton;
    @Nullable
    private DialogTipsSingleBtnModel mModel;
    /**
     * All ones until invalidateAll in the constructor narrows it to the full-rebind bit 0x2.
     */
    private long mDirtyFlags = -1L;

    public DialogTipsSingleBtnBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed fields, which is why onFieldChange below has nothing to handle.
        super(bindingComponent, root, 0);
        // Five views are gathered by their binding tags, index 0 for the root through 4 for the
        // button.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dlgTipsHeader = (TextView) bindings[1];
        this.dlgTipsHeader.setTag(null);
        this.dlgTipsContent = (TextView) bindings[2];
        this.dlgTipsContent.setTag(null);
        this.dlgTipsDescription = (TextView) bindings[3];
        this.dlgTipsDescription.setTag(null);
        this.dlgTipsButton = (Button) bindings[4];
        this.dlgTipsButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone is enough, since every view update checks the mask 0x3.
            mDirtyFlags = 0x2L;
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
        // Any id other than model is refused with false so the caller knows nothing was set.
        if (BR.model == variableId) {
            setModel((DialogTipsSingleBtnModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable DialogTipsSingleBtnModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x1 alone triggers a full pass, since all five views share one mask; there is no
            // finer split by field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Nullable
    public DialogTipsSingleBtnModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so no change notification can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under the lock, so a setModel during the pass sets fresh bits for
            // a following rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogTipsSingleBtnModel model = mModel;
        java.lang.String modelTipsHeader = null;
        java.lang.String modelTipsContent = null;
        java.lang.String modelTipsDescription = null;
        android.view.View.OnClickListener modelTipsClickListener = null;
        int modelTipsDescriptionVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no model all four values stay null, so the description line is hidden and the
            // button is left with no listener.
            if (model != null) {
                // read model.tipsHeader, model.tipsContent, model.tipsDescription
                modelTipsHeader = model.tipsHeader;
                modelTipsContent = model.tipsContent;
                modelTipsDescription = model.tipsDescription;
                // read model.tipsClickListener
                modelTipsClickListener = model.tipsClickListener;
            }
            // A null description hides its line.
            modelTipsDescriptionVisibility = (modelTipsDescription == null) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dlgTipsHeader, modelTipsHeader);
            TextViewBindingAdapter.setText(this.dlgTipsContent, modelTipsContent);
            TextViewBindingAdapter.setText(this.dlgTipsDescription, modelTipsDescription);
            // Example: tipsDescription null sets that view to GONE and the dialog shows only
            // header, content and button; any non-null description makes it VISIBLE.
            this.dlgTipsDescription.setVisibility(modelTipsDescriptionVisibility);
            // The model's listener replaces whatever the button had before, even when it is null.
            this.dlgTipsButton.setOnClickListener(modelTipsClickListener);
        }
    }

    @NonNull
    public static DialogTipsSingleBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTipsSingleBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogTipsSingleBtnBinding>inflate(inflater, R.layout.dlg_tips_single_btn, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogTipsSingleBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTipsSingleBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so the layout tag is checked.
        return bind(inflater.inflate(R.layout.dlg_tips_single_btn, null, false), bindingComponent);
    }

    @NonNull
    public static DialogTipsSingleBtnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTipsSingleBtnBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view throws before the
        // constructor casts its children.
        if (!"layout/dlg_tips_single_btn_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogTipsSingleBtnBinding(bindingComponent, view);
    }
}
