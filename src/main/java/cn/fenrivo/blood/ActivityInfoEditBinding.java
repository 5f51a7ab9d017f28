/*
 * Binds the activity_info_edit layout: a RecyclerView filled from an EditInfoActivity's
 * selectTextList, and an included header driven by a HeaderBarViewModel. Each setter stores its
 * value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later snapshots and
 * clears the bits and updates only the views whose inputs changed. Only the HeaderBarViewModel
 * gets an observer slot; the activity is stored without one, so its bit is set only by setActivity
 * or invalidateAll.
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

import cn.fenrivo.blood.activity.EditInfoActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.model.SelectOptionModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

import java.util.List;

public class ActivityInfoEditBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Source of the list shown in the RecyclerView; it is read in executeBindings, not observed.
     */
    @Nullable
    private EditInfoActivity mActivity;
    @NonNull
    public final RecyclerView idInfoEditRv;
    @Nullable
    private final IncludeHeaderBinding mHeaderBinding;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Bitmask of pending work: 1 means the header bar view model changed, 2 means the activity was
     * set, and 4 means full invalidation. It starts with every bit set until the constructor's
     * invalidateAll narrows it to 4.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mRootLayout;

    static {
        // Three slots: 0 holds the root layout, 1 the RecyclerView, and 2 the include_header
        // binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{2}, new int[]{R.layout.include_header});
        // Null because no view here is found by id alone; every captured view has a bound slot or
        // is an include.
        sViewsWithIds = null;
    }

    public ActivityInfoEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observer slot, used only by the header bar view model as localFieldId 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.idInfoEditRv = (RecyclerView) bindings[1];
        // The marker tag is cleared once the view is held in a field, as is the root's tag below.
        this.idInfoEditRv.setTag((Object) null);
        this.mHeaderBinding = (IncludeHeaderBinding) bindings[2];
        setContainedBinding(this.mHeaderBinding);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 instead of OR-ing, since a full rebind covers the other bits.
            this.mDirtyFlags = 4;
        }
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
        // Id 3 goes to setActivity and id 47 to setHeaderBarViewModel; any other id leaves the
        // value unused and returns false.
        if (3 == variableId) {
            setActivity((EditInfoActivity) variable);
        } else if (47 != variableId) {
            variableSet = false;
        } else {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        }
        return variableSet;
    }

    public void setActivity(@Nullable EditInfoActivity Activity) {
        // Unlike setHeaderBarViewModel, there is no updateRegistration here, so changes inside the
        // activity send no notification to this binding.
        this.mActivity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public EditInfoActivity getActivity() {
        return this.mActivity;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Slot 0 follows the new view model, or is cleared on null, so its whole-object changes
        // come back through onChangeHeaderBarViewModel.
        updateRegistration(0, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        // Only fieldId 0 sets bit 1; a change to a single property returns false and is not
        // rebound.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        List<SelectOptionModel> list;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EditInfoActivity activity = this.mActivity;
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        // 6 is 2|4, so the list is read again only when the activity changed or on a full rebind;
        // a null activity gives a null list.
        if ((dirtyFlags & 6) != 0) {
            if (activity != null) {
                list = activity.selectTextList;
            }
            else list = null;
        }
        else list = null;
        // Only bit 4, so the layout manager is set, here to null, once per full invalidation and
        // not again when only the activity changes.
        if ((dirtyFlags & 4) != 0) {
            BindAdapter.setRecyclerViewLayoutManager(this.idInfoEditRv, (RecyclerView.LayoutManager) null);
        }
        // After setActivity alone the bits are 2: 2 & 6 rebinds the list with item layout
        // adapter_info_edit_item, 2 & 4 = 0 leaves the layout manager alone, and 2 & 5 = 0 skips
        // the header.
        if ((dirtyFlags & 6) != 0) {
            BindAdapter.bindRecycleItemLayout(this.idInfoEditRv, list, (int) R.layout.adapter_info_edit_item, 0, (String) null, (BaseActivity) null, (BaseFragment) null, (BaseViewModel) null);
        }
        // 5 is 1|4: the header gets the view model when it changed or on a full rebind.
        if ((dirtyFlags & 5) != 0) {
            this.mHeaderBinding.setHeaderBarViewModel(headerBarViewModel);
        }
        // The header then runs its own pending bindings in the same pass.
        executeBindingsOn(this.mHeaderBinding);
    }

    @NonNull
    public static ActivityInfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityInfoEditBinding) DataBindingUtil.inflate(inflater, R.layout.activity_info_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_info_edit, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInfoEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's marker tag is bound; any other view throws.
        if ("layout/activity_info_edit_0".equals(view.getTag())) {
            return new ActivityInfoEditBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
