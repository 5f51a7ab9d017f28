/*
 * Binds the activity_nomal_question layout: a root LinearLayout holding an included include_header
 * layout and a RecyclerView that is exposed as a public field. Two observable slots are reserved:
 * slot 0 for a HeaderBarViewModel and slot 1 for a ServiceNomalQuestionViewModel. Only the header
 * model is written to views, and that happens by passing it to the include. Setters and callbacks
 * set bits in mDirtyFlags under the binding's monitor. executeBindings reads and clears those
 * bits, updates the include and runs its pass.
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

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.ServiceNomalQuestionViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivitysNomalQuestionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the RecyclerView's id to binding index 2, so mapBindings places it in bindings[2].
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView nomalQuestionRv;
    @Nullable
    private final IncludeHeaderBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    private ServiceNomalQuestionViewModel mViewModel;
    private HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Bit 1 marks a header model change, bit 2 a view model change and bit 4 a full invalidate.
     * The constructor's call to invalidateAll replaces the initial all-ones value with 4.
     */
    private long mDirtyFlags = -1L;

    public ActivitysNomalQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves two observable slots, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Returns three slots: index 0 holds the root, index 1 the include's binding and index 2
        // the RecyclerView.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (IncludeHeaderBinding) bindings[1];
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.nomalQuestionRv = (RecyclerView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Leaves only the full-invalidate bit set. Because bit 4 falls inside executeBindings'
            // mask 5, the header model is pushed on the next pass.
            this.mDirtyFlags = 4L;
        }

        // The include tracks its own flags, so it has to be invalidated in addition to this
        // binding.
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Id 47 routes to the header model and id 115 to the view model. An unknown id returns false,
     * and a value of the wrong type fails its cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (47 == variableId) {
            this.setHeaderBarViewModel((HeaderBarViewModel) variable);
        } else if (115 == variableId) {
            this.setViewModel((ServiceNomalQuestionViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Points slot 0 at the new model, so that model's change notifications reach
        // onChangeHeaderBarViewModel.
        this.updateRegistration(0, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    public void setViewModel(@Nullable ServiceNomalQuestionViewModel ViewModel) {
        // Only stores the reference. It neither calls updateRegistration nor sets a dirty bit nor
        // requests a rebind, so setting it alone schedules no pass.
        this.mViewModel = ViewModel;
    }

    @Nullable
    public ServiceNomalQuestionViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            case 1:
                return this.onChangeViewModel((ServiceNomalQuestionViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModel(ServiceNomalQuestionViewModel ViewModel, int fieldId) {
        // A field id 0 notification sets bit 2. Any other field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a copy of the flags and clears them under the lock, so changes that arrive
            // while the pass runs are kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        // Mask 5 covers bit 1 and bit 4 but not bit 2. When only the view model changed (flags 2),
        // 2 & 5 = 0 and the include keeps the model it already has.
        if ((dirtyFlags & 5L) != 0L) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }

        // Runs even when no bit matched, so any pending work in the include still executes in this
        // pass.
        ViewDataBinding.executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivitysNomalQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitysNomalQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitysNomalQuestionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_nomal_question, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitysNomalQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitysNomalQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the layout tag is checked.
        return bind(inflater.inflate(R.layout.activity_nomal_question, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivitysNomalQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitysNomalQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the view's tag is not this layout's tag, which includes views that have no
        // tag at all.
        if (!"layout/activity_nomal_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivitysNomalQuestionBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nomal_question_rv, 2);
    }
}
