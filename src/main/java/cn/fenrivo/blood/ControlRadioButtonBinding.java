/*
 * Binds the control_radiobutton layout, whose only view is the root RadioButton exposed as
 * questionBigBodyYesButton. It has no variables and observes nothing, so setVariable and
 * onFieldChange always return false and a binding pass only clears the single dirty bit.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

public class ControlRadioButtonBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    public final RadioButton questionBigBodyYesButton;

    public ControlRadioButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observer slots since nothing is observed; mapBindings fills a single slot holding
        // the root button, with no includes or views found by id.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.questionBigBodyYesButton = (RadioButton) bindings[0];
        // The tag mapBindings used to find the button is cleared, leaving it free for callers.
        this.questionBigBodyYesButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 1 is the only dirty bit; setting it keeps hasPendingBindings true until the next
     * executeBindings clears it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variable ids exist for this layout, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ControlRadioButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Goes through DataBindingUtil so a parent can be supplied; the variants without a parent
     * inflate detached and go through bind.
     */
    public static ControlRadioButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ControlRadioButtonBinding) DataBindingUtil.inflate(inflater, R.layout.control_radiobutton, root, attachToRoot, bindingComponent);
    }

    public static ControlRadioButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ControlRadioButtonBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.control_radiobutton, null, false), bindingComponent);
    }

    public static ControlRadioButtonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view carrying the layout/control_radiobutton_0 tag; anything else throws
     * RuntimeException showing the actual tag.
     */
    public static ControlRadioButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/control_radiobutton_0".equals(view.getTag())) {
            return new ControlRadioButtonBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
