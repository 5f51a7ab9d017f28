/*
 * Binds a layout made of a root LinearLayout, an included header layout and a
 * LoadMoreRecyclerView, and passes a HeaderBarViewModel down into the included header's own
 * binding. Setters and change callbacks set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes a copy of those bits, clears them, and forwards the header model
 * when its bit or the full-rebind bit is set. The NewsViewModel is only stored and returned; no
 * view reads from it here. Every static inflate and bind method ends in the constructor.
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

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.NewsViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;

public class ActivityArticleListMoreBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LoadMoreRecyclerView articleListRv;
    @Nullable
    private final IncludeHeaderBinding includeHeader;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private NewsViewModel mViewModel;
    /**
     * Bit 1 means the header model changed, bit 2 the news model, and bit 4 a full rebind. The
     * constructor's -1 is replaced by 4 in invalidateAll before any binding runs.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Three binding slots in total: index 0 is the root, index 1 the included header, and
        // index 2 the recycler view, which is found by its id.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.article_list_rv, 2);
    }

    public ActivityArticleListMoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable slots, indexed by the local field ids used in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.articleListRv = (LoadMoreRecyclerView) bindings[2];
        this.includeHeader = (IncludeHeaderBinding) bindings[1];
        // Registering the header as a contained binding lets this binding drive its rebinding, as
        // executeBindingsOn does below.
        setContainedBinding(this.includeHeader);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links this binding to the root view after the root's layout tag has been cleared, so
        // later lookups on the view find this instance.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 4 (full rebind), discarding the constructor's -1 and any pending
     * bits. 4 falls inside the mask used in executeBindings, so the header model is applied again.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // The included header is invalidated too, so both levels rebind on the next pass.
        this.includeHeader.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending here, even when this binding's own
        // flags are clear.
        if (this.includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 47 goes to the header model and 115 to the news model. Any other id returns
        // false, so callers can tell the variable was not taken. A value of the wrong type makes
        // the cast throw ClassCastException.
        switch (variableId) {
            case 47:
                setHeaderBarViewModel((HeaderBarViewModel) variable);
                break;
            case 115:
                setViewModel((NewsViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Slot 0 now listens to the new model, or to nothing if it is null, so the model's change
        // notifications reach onChangeHeaderBarViewModel.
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

    public void setViewModel(@Nullable NewsViewModel ViewModel) {
        // Stores the model without registering a listener or setting a dirty bit, so setting it
        // does not schedule a rebind by itself.
        this.mViewModel = ViewModel;
    }

    @Nullable
    public NewsViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            case 1:
                return onChangeViewModel((NewsViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        // Only field id 0 sets the header bit. Other field ids return false and leave the flags
        // alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModel(NewsViewModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared in one locked step. A change that arrives during binding
            // therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        // Mask 5 covers the header bit (1) and the full-rebind bit (4). Right after construction
        // the flags are 4, and 4 & 5 = 4, so the header gets the current model even if it is null.
        // A news-model change alone gives 2 & 5 = 0 and skips this step.
        if ((dirtyFlags & 5) != 0) {
            this.includeHeader.setHeaderBarViewModel(headerBarViewModel);
        }
        // Runs the header's pending bindings now, on every pass, so the header shows the model
        // passed above.
        executeBindingsOn(this.includeHeader);
    }

    @NonNull
    public static ActivityArticleListMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityArticleListMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This path can attach to the parent and goes through DataBindingUtil, which builds this
        // binding for the layout's root.
        return (ActivityArticleListMoreBinding) DataBindingUtil.inflate(inflater, R.layout.activity_article_list_more, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityArticleListMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityArticleListMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and never attaches, then checks the result through bind.
        return bind(inflater.inflate(R.layout.activity_article_list_more, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityArticleListMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityArticleListMoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this exact tag. Any other view, including one with a
        // null tag, fails the check and throws.
        if ("layout/activity_article_list_more_0".equals(view.getTag())) {
            return new ActivityArticleListMoreBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
