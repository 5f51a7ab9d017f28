/*
 * Binds viewpager_appointment_receipt, a LinearLayout root holding a RecyclerView. The binding
 * exposes the RecyclerView through its public recyclerView field, leaving the caller to fill it.
 * There are no variables or observed fields, so a binding pass only clears the dirty flag. The
 * constructor maps two views: slot 0 is the root, and slot 1 is the view with id recycler_view, as
 * sViewsWithIds records. Each static inflate and bind method ends in that constructor; bind
 * accepts only a view whose tag marks it as this layout.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Binding for viewpager_appointment_receipt: one page of the appointment list. It has no
 * variables; the fragment fills the list itself.
 */
public class ViewpagerAppointmentReceiptBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps R.id.recycler_view to slot 1, so mapBindings places the RecyclerView at
        // bindings[1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Starts with every bit set, so a new binding is pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ViewpagerAppointmentReceiptBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the one id-mapped view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag checked by bind from the root; the RecyclerView is only looked up
        // by id and keeps its tag as it is.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        // Records this binding on the root so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the lock that executeBindings also takes to clear the flag.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only clears the flag under the lock; hasPendingBindings
        // then returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewpagerAppointmentReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewpagerAppointmentReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, attaching to root only when attachToRoot is true.
        return DataBindingUtil.<ViewpagerAppointmentReceiptBinding>inflate(inflater, R.layout.viewpager_appointment_receipt, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewpagerAppointmentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewpagerAppointmentReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached and with no parent, then checks and binds the view.
        return bind(inflater.inflate(R.layout.viewpager_appointment_receipt, null, false), bindingComponent);
    }

    @NonNull
    public static ViewpagerAppointmentReceiptBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewpagerAppointmentReceiptBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout has another tag and gets a RuntimeException naming it.
        if (!"layout/viewpager_appointment_receipt_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewpagerAppointmentReceiptBinding(bindingComponent, view);
    }
}
