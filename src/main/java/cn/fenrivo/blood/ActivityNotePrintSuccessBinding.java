/*
 * Links activity_note_print_success to its included header. setHeaderBarViewModel registers the
 * model in observer slot 0, stores it and sets bit 0x1. Whole-object notifications from that model
 * set the same bit through onFieldChange. executeBindings copies and clears the flags and forwards
 * the model to the header when 0x1 or 0x2 is set. It then lets the header run its own pending work
 * in the same pass. idNotePrintTime has no binding expression and is exposed only for the screen
 * to write to.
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
import android.widget.TextView;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

/**
 * Binding for activity_note_print_success: the header and the countdown text. Dirty bits: 0x1
 * header view model, 0x2 full rebind.
 */
public class ActivityNotePrintSuccessBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 the root LinearLayout, 1 the include_header binding, 2 the id-only text
        // view.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        // The text view is found by id, not by a binding tag, because no expression targets it.
        sViewsWithIds.put(R.id.id_note_print_time, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final IncludeHeaderBinding mboundView01;
    @NonNull
    public final TextView idNotePrintTime;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    private long mDirtyFlags = -1L;

    public ActivityNotePrintSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observer slot, filled by setHeaderBarViewModel with updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (IncludeHeaderBinding) bindings[1];
        this.idNotePrintTime = (TextView) bindings[2];
        setRootTag(root);
        // Sets 0x2 and invalidates the header, so the first pass forwards whatever model is set,
        // or null, to the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The header is invalidated here as well, so its own views are rebound on a full rebind
        // even if it already held the same model.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work left in the header even when this binding's flags are clear.
        return mboundView01.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.headerBarViewModel is accepted; other ids return false.
        if (BR.headerBarViewModel == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // The new model takes over observer slot 0 from the previous one, so only the current
        // model's notifications set 0x1.
        updateRegistration(0, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding as an Observable are told the header model property changed.
        notifyPropertyChanged(BR.headerBarViewModel);
        super.requestRebind();
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered slot, so every notification is routed to the
                // header-model handler.
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        // Only whole-object notifications mark 0x1; a change to a single property returns false
        // and triggers no rebind from this binding.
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
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        // 0x3 is 0x1 | 0x2; right after the constructor the flags are 0x2, so the header receives
        // the current model, null if none was set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView01.setHeaderBarViewModel(headerBarViewModel);
        }
        // Runs after the model has been handed to the header, so the header binds against the new
        // model within this same pass.
        executeBindingsOn(mboundView01);
    }

    @NonNull
    public static ActivityNotePrintSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotePrintSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityNotePrintSuccessBinding>inflate(inflater, R.layout.activity_note_print_success, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNotePrintSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotePrintSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_note_print_success, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNotePrintSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotePrintSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws instead of being bound to the wrong views.
        if (!"layout/activity_note_print_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNotePrintSuccessBinding(bindingComponent, view);
    }
}
