/*
 * Binds the circle-topic-more screen layout to a CircleViewModel and a HeaderBarViewModel. The
 * static bind and inflate factories check the root view's tag and build the binding, and the
 * constructor maps the views and the included header binding. Setters and observed changes set
 * bits in mDirtyFlags and request a rebind: 1 for the topic list, 2 for the header model, 4 for
 * the view model and 8 for a full refresh. executeBindings then takes and clears those bits and
 * updates only the views whose bits are set. The nested header binding is kept in step through
 * invalidateAll, hasPendingBindings and executeBindingsOn.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.model.CircleTopicModel;
import cn.fenrivo.blood.viewmodel.CircleViewModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityCircleTopicMoreBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView idCircleTopicMoreRv;
    @NonNull
    public final ImageView idTipsListNoData;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    private long mDirtyFlags = -1L;
    @Nullable
    private final IncludeHeaderBinding mIncludeHeaderBinding;
    @NonNull
    private final LinearLayout mRootLayout;
    @Nullable
    private CircleViewModel mViewModel;

    static {
        // Sized for the four view slots mapped in the constructor, and declares that
        // include_header sits inside slot 0, the root, at index 2.
        IncludedLayouts includedLayouts = new IncludedLayouts(4);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"include_header"}, new int[]{2}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        // The no-data image has an id but no bound expression, so this map is what places it at
        // index 3.
        sViewsWithIds.put(R.id.id_tips_list_no_data, 3);
    }

    public ActivityCircleTopicMoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable registration slots: the list (0), the header model (1) and
        // the view model (2), matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.idCircleTopicMoreRv = (RecyclerView)bindings[1];
        // Clears the tag that mapBindings used to find this view, leaving its tag empty.
        this.idCircleTopicMoreRv.setTag((Object)null);
        this.idTipsListNoData = (ImageView)bindings[3];
        this.mIncludeHeaderBinding = (IncludeHeaderBinding)bindings[2];
        this.setContainedBinding(this.mIncludeHeaderBinding);
        this.mRootLayout = (LinearLayout)bindings[0];
        this.mRootLayout.setTag((Object)null);
        this.setRootTag(root);
        // Marks everything dirty so the first executeBindings pass binds every view.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityCircleTopicMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCircleTopicMoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with a null tag, fails here rather than being
        // mis-mapped.
        if (!"layout/activity_circle_topic_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityCircleTopicMoreBinding(bindingComponent, view);
        }
    }

    @NonNull
    public static ActivityCircleTopicMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCircleTopicMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then runs the same tag
        // check as bind.
        return bind(inflater.inflate(R.layout.activity_circle_topic_more, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCircleTopicMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCircleTopicMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on this layout resolving to this binding class.
        return (ActivityCircleTopicMoreBinding)DataBindingUtil.inflate(inflater, R.layout.activity_circle_topic_more, root, attachToRoot, bindingComponent);
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, replacing pending bits, because 8 alone reaches every
            // block in executeBindings (8 & 13 = 8 and 8 & 10 = 8).
            this.mDirtyFlags = 8L;
        }

        this.mIncludeHeaderBinding.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own pending bits are enough to answer true; otherwise the answer comes from the
            // header binding.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.mIncludeHeaderBinding.hasPendingBindings();
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel headerBarViewModel) {
        // Moves the observer in slot 1 from the old header model to the new one, so later changes
        // reach onFieldChange case 1.
        this.updateRegistration(1, headerBarViewModel);
        this.mHeaderBarViewModel = headerBarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        // 47 is the same id that setVariable routes to this setter.
        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Nullable
    public CircleViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setViewModel(@Nullable CircleViewModel viewModel) {
        this.updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(115);
        super.requestRebind();
    }

    /**
     * Returns false for ids this layout does not declare. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (47 == variableId) {
            this.setHeaderBarViewModel((HeaderBarViewModel)variable);
        } else if (115 == variableId) {
            this.setViewModel((CircleViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * localFieldId is the registration slot given to updateRegistration. The returned flag tells
     * the base class whether the change needs a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch(localFieldId) {
        case 0:
            changed = this.onChangeViewModelObsAllTopicList((ObservableList)object, fieldId);
            break;
        case 1:
            changed = this.onChangeHeaderBarViewModel((HeaderBarViewModel)object, fieldId);
            break;
        case 2:
            changed = this.onChangeViewModel((CircleViewModel)object, fieldId);
        }

        return changed;
    }

    private boolean onChangeViewModelObsAllTopicList(ObservableList<CircleTopicModel> viewModelObsAllTopicList, int fieldId) {
        // Only field id 0, the whole-object id, marks the slot dirty; a change to a single
        // property returns false and is ignored.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel headerBarViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }
    }

    private boolean onChangeViewModel(CircleViewModel viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are read and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        CircleViewModel viewModel = this.mViewModel;
        ObservableList<CircleTopicModel> viewModelObsAllTopicList = null;
        // 13 is 1|4|8: the list changed, the view model was replaced, or a full refresh is due.
        // Re-registering slot 0 follows the current list, and a null view model yields a null
        // list, which drops the observer.
        if ((13L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                viewModelObsAllTopicList = viewModel.obsAllTopicList;
            }

            this.updateRegistration(0, viewModelObsAllTopicList);
        }

        if ((8L & dirtyFlags) != 0L) {
            // Runs only on a full refresh, so the divider and layout manager setup is not repeated
            // on each data change.
            BindAdapter.addRecyclerViewLine(this.idCircleTopicMoreRv, true);
            BindAdapter.setRecyclerViewLayoutManager(this.idCircleTopicMoreRv, (RecyclerView.LayoutManager)null);
        }

        if ((dirtyFlags & 13L) != 0L) {
            // Hands over the list, the item layout and the no-data view's id; the remaining
            // arguments are passed as null.
            BindAdapter.bindRecycleItemLayout(this.idCircleTopicMoreRv, viewModelObsAllTopicList, R.layout.adapter_circle_topic_more, R.id.id_tips_list_no_data, (String)null, (BaseActivity)null, (BaseFragment)null, (BaseViewModel)null);
        }

        // 10 is 2|8: the header model was replaced or a full refresh is due.
        if ((dirtyFlags & 10L) != 0L) {
            this.mIncludeHeaderBinding.setHeaderBarViewModel(headerBarViewModel);
        }

        // Runs after the new header model has been set, so the header's views refresh in this same
        // pass.
        executeBindingsOn(this.mIncludeHeaderBinding);
    }
}
