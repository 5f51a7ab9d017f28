/*
 * Binds the activity_integral layout: a TextView that shows an IntegralViewModel's formatted
 * credits, an included header driven by a HeaderBarViewModel, and a WebView that is only looked
 * up. Besides the two variables, it observes the view model's userIntegral field and the
 * IntegralModel stored in it, each in its own slot, so a change at any of these levels sets a
 * dirty bit and schedules a rebind. executeBindings snapshots and clears the bits, points the two
 * inner observers at whatever the view model holds now, and recomputes the text and the header
 * only when their bits are set.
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
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.model.IntegralModel;
import cn.fenrivo.blood.viewmodel.IntegralViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityIntegralBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private IntegralViewModel mViewModel;
    /**
     * Bitmask of pending work: 1 means the userIntegral field changed, 2 the IntegralModel inside
     * it, 4 the header bar view model, 8 the view model itself, and 16 full invalidation. It
     * starts with every bit set until the constructor's invalidateAll narrows it to 16.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private final IncludeHeaderBinding mHeaderBinding;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final TextView mIntegralText;
    @NonNull
    public final WebView webview;

    static {
        // Four slots: 0 holds the root, 1 the credits TextView, 2 the include_header binding, and
        // 3 the WebView, which is found by the id mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{2}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 3);
    }

    public ActivityIntegralBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observer slots, matching localFieldId cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mHeaderBinding = (IncludeHeaderBinding) bindings[2];
        setContainedBinding(this.mHeaderBinding);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag((Object) null);
        this.mIntegralText = (TextView) bindings[1];
        this.mIntegralText.setTag((Object) null);
        // The WebView only gets a field; executeBindings never touches it.
        this.webview = (WebView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 16 instead of OR-ing, because a full rebind covers every narrower bit.
            this.mDirtyFlags = 16;
        }
        // The header is invalidated too, so its expressions are re-evaluated on the next pass.
        this.mHeaderBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 47 goes to the header bar view model and id 115 to the integral view model; any other
        // id returns false.
        if (47 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        } else if (115 == variableId) {
            setViewModel((IntegralViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        updateRegistration(2, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    public void setViewModel(@Nullable IntegralViewModel ViewModel) {
        // Slot 3 follows the new view model, so its whole-object changes set bit 8 through
        // onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Nullable
    public IntegralViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Slots 0 and 1 are filled inside executeBindings, not by a setter, so they track whatever
     * object the view model holds now.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUserIntegral((ObservableField<IntegralModel>) (ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelUserIntegralGet((IntegralModel) object, fieldId);
            case 2:
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            case 3:
                return onChangeViewModel((IntegralViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelUserIntegral(ObservableField<IntegralModel> observableField, int fieldId) {
        // Only fieldId 0 sets bit 1; a notification for any other field returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelUserIntegralGet(IntegralModel IntegralModel, int fieldId) {
        // Only fieldId 0 marks the model dirty; a change to a single property, such as one
        // reported for credits alone, returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModel(IntegralViewModel IntegralViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        ObservableField<IntegralModel> viewModelUserIntegral;
        String viewModelFormatCreditsViewModelUserIntegralCredits;
        // Defaults to 0, so an empty field or a missing model still gets passed to formatCredits
        // as 0.
        int viewModelUserIntegralCredits = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear happen under one lock, so a change flagged during this pass waits
            // for the next pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        IntegralViewModel viewModel = this.mViewModel;
        // 27 is 16|8|2|1. When a new IntegralModel is stored in the field, the bits are 1: 1 & 27
        // recomputes the text, and 1 & 20 = 0 leaves the header alone.
        if ((dirtyFlags & 27) != 0) {
            if (viewModel != null) {
                viewModelUserIntegral = viewModel.userIntegral;
            }
            else viewModelUserIntegral = null;
            // Registering again on every pass moves the slot-0 observer onto the current view
            // model's field; with no view model, null clears the slot.
            updateRegistration(0, viewModelUserIntegral);
            IntegralModel viewModelUserIntegralGet = null;
            if (viewModelUserIntegral != null) {
                viewModelUserIntegralGet = viewModelUserIntegral.get();
            }
            // Slot 1 moves to the model now in the field, so a model stored later still reports
            // through onChangeViewModelUserIntegralGet, and the old one stops doing so.
            updateRegistration(1,
                    viewModelUserIntegralGet);
            if (viewModelUserIntegralGet != null) {
                viewModelUserIntegralCredits = viewModelUserIntegralGet.getCredits();
            }
            if (viewModel != null) {
                // With no view model the text becomes null instead of a formatted number.
                viewModelFormatCreditsViewModelUserIntegralCredits = viewModel.formatCredits(viewModelUserIntegralCredits);
            }
            else viewModelFormatCreditsViewModelUserIntegralCredits = null;
        }
        else viewModelFormatCreditsViewModelUserIntegralCredits = null;
        // 20 is 16|4: the header gets the view model when it changed or on a full rebind.
        if ((dirtyFlags & 20) != 0) {
            this.mHeaderBinding.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 27) != 0) {
            // Uses the same mask as the computation above, so the text is written only when it was
            // recomputed.
            TextViewBindingAdapter.setText(this.mIntegralText, viewModelFormatCreditsViewModelUserIntegralCredits);
        }
        // The header then runs its own pending bindings in the same pass.
        executeBindingsOn(this.mHeaderBinding);
    }

    @NonNull
    public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityIntegralBinding) DataBindingUtil.inflate(inflater, R.layout.activity_integral, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks and binds the view.
        return bind(inflater.inflate(R.layout.activity_integral, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityIntegralBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIntegralBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's marker tag is bound; any other tag, including null,
        // throws.
        if ("layout/activity_integral_0".equals(view.getTag())) {
            return new ActivityIntegralBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
