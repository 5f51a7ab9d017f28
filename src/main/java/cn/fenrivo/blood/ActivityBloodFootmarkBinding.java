/*
 * Binds the activity_blood_footmark layout, which holds an included header and a
 * LoadMoreRecyclerView filled from the view model's obsDonateList. Each setter stores its
 * variable, registers it for change callbacks, ORs a bit into mDirtyFlags and requests a rebind.
 * onFieldChange turns later change callbacks into the same bits. executeBindings takes and clears
 * the bits under the lock, then pushes only the values those bits cover. The included header
 * binding is driven from here and counts toward hasPendingBindings. Instances come from the static
 * inflate and bind factories, which check the root view's layout tag first.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.model.BloodHistoryModel;
import cn.fenrivo.blood.viewmodel.BloodScoreViewModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;

/**
 * Generated data binding for activity_blood_footmark: the header, and a recycler of the view
 * model's donations. Dirty bits: 1 list, 2 HeaderBarViewModel, 4 view model, 8 full rebind.
 */
public class ActivityBloodFootmarkBinding extends ViewDataBinding {
    /**
     * Tells mapBindings that view 0 (the root) includes include_header, and that its binding goes
     * into entry 2 of the mapped array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bitmask of pending work. It is only read or written inside synchronized(this), so a setter
     * on another thread cannot lose a bit while executeBindings clears the mask.
     */
    private long mDirtyFlags;
    @Nullable
    private final IncludeHeaderBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private BloodScoreViewModel mViewModel;
    @NonNull
    public final LoadMoreRecyclerView bloodFootmarkRv;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{2}, new int[]{R.layout.include_header});
        sViewsWithIds = null;
    }

    public ActivityBloodFootmarkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three observable slots: 0 for the donation list, 1 for the header view model
        // and 2 for the view model. mapBindings fills three entries: 0 is the LinearLayout root, 1
        // the recycler and 2 the header binding.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (IncludeHeaderBinding) bindings[2];
        // Marks the header as a contained binding of this one, so it is bound together with this
        // binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // mapBindings located the views through their layout tags; those tags are cleared here,
        // and setRootTag then links the root view to this binding.
        this.mboundView01.setTag(null);
        this.bloodFootmarkRv = (LoadMoreRecyclerView) bindings[1];
        this.bloodFootmarkRv.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the first executeBindings writes every view even before
        // any variable has been set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. Bit 8 alone passes both masks in executeBindings (8&13 and
            // 8&10 are nonzero), so every binding step runs again.
            this.mDirtyFlags = 8;
        }
        // The included header keeps its own flags, so it has to be invalidated separately.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The header's pending work counts here too, because executeBindings always runs it.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sends a generic variable id to its typed setter. Any other id returns false, telling the
     * caller the variable does not belong to this layout. A value of the wrong type fails the
     * cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 47:
                setHeaderBarViewModel((HeaderBarViewModel) variable);
                return true;
            case 115:
                setViewModel((BloodScoreViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Moves the change listener of slot 1 from the previous header view model to this one, or
        // drops it on null, so only the current object can set bit 2.
        updateRegistration(1, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    public void setViewModel(@Nullable BloodScoreViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Nullable
    public BloodScoreViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Translates a change callback into the bit for its slot: slot 0 gives 1, slot 1 gives 2, slot
     * 2 gives 4. Only fieldId 0 sets a bit; any other field id returns false and causes no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelObsDonateList((ObservableList) object, fieldId);
            case 1:
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            case 2:
                return onChangeViewModel((BloodScoreViewModel) object, fieldId);
            default:
                return false;
        }
    }
    private boolean onChangeViewModelObsDonateList(ObservableList<BloodHistoryModel.DonateModel> ViewModelObsDonateList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(BloodScoreViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableList<BloodHistoryModel.DonateModel> viewModelObsDonateList = null;
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        BloodScoreViewModel viewModel = this.mViewModel;
        // Mask 13 is 1|4|8, so the list is read again when the list changed, the view model
        // changed or a full rebind is pending. For example, setViewModel sets bit 4, and 4&13=4,
        // so obsDonateList is read again.
        if ((dirtyFlags & 13) != 0) {
            if (viewModel != null) {
                viewModelObsDonateList = viewModel.obsDonateList;
            }
            // Points slot 0 at whatever list the view model holds now, so the listener follows a
            // replaced list. With a null view model the list is null and nothing is observed.
            updateRegistration(0, viewModelObsDonateList);
        }
        // Mask 10 is 2|8: the header variable is pushed only when it changed or a full rebind is
        // pending.
        if ((dirtyFlags & 10) != 0) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 13) != 0) {
            // Gives the list and the adapter_blood_footmark item layout to BindAdapter; the
            // trailing 0 and null arguments are passed as they stand.
            BindAdapter.bindRecycleItemLayout(this.bloodFootmarkRv, viewModelObsDonateList, (int) R.layout.adapter_blood_footmark, 0, (String) null, (BaseActivity) null, (BaseFragment) null, (BaseViewModel) null);
        }
        // Runs after the include's variable has been set just above, so the header shows that
        // value in the same pass.
        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivityBloodFootmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBloodFootmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBloodFootmarkBinding) DataBindingUtil.inflate(inflater, (int) R.layout.activity_blood_footmark, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBloodFootmarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBloodFootmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then validates the result through bind.
        return bind(inflater.inflate(R.layout.activity_blood_footmark, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBloodFootmarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBloodFootmarkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must equal this layout's tag string. Any other view, including one with
        // no tag, gets a RuntimeException that reports the tag it has.
        if ("layout/activity_blood_footmark_0".equals(view.getTag())) {
            return new ActivityBloodFootmarkBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
