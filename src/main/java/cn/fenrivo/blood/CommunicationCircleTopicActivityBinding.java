/*
 * Binds the topic-list screen layout: a root linear layout holding an included header bar and a
 * RecyclerView, with one variable, a header bar view model, which it forwards into the header's
 * own binding. Setting the view model, or a change it reports, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later copies and clears those bits, passes the view model
 * down if either known bit is set, and then runs the header's pending bindings. Instances come
 * from the static inflate or bind methods, which require the view to carry this layout's tag.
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
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class CommunicationCircleTopicActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Records that the view in binding slot 0 contains one included header layout, whose
        // binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {1},
            new int[] {R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_circle_topic_more_rv, 2);
    }
    // views
    @NonNull
    public final RecyclerView idCircleTopicMoreRv;
    private final IncludeHeaderBinding mboundView0;
    private final LinearLayout mboundView01;
    // variables
    private HeaderBarViewModel mHeaderBarViewModel;

    public CommunicationCircleTopicActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings fills three slots: 0 is the root linear layout, 1 the included header
        // binding and 2 the RecyclerView found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.idCircleTopicMoreRv = (RecyclerView) bindings[2];
        this.mboundView0 = (IncludeHeaderBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // The full invalidate replaces the all-ones initial mask with just bit 0x2, so the first
        // executeBindings forwards the view model (still null until set) into the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Full invalidation also cascades into the header binding, so both refresh on the next
        // pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as well, even when this binding's own flags
        // are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the header bar view model id is accepted; any other id returns false, telling the
        // caller the variable was not applied here.
        if (47 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Slot 0 starts observing the new view model and stops observing the previous one, so
        // later property changes arrive through onFieldChange.
        updateRegistration(0, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            // Bit 0x1 means the view model changed; executeBindings tests it together with the
            // full-refresh bit 0x2 through mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        // Only a change reported with field id 0 marks the view model dirty; any other field id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the same lock the setters use, so a setter
            // running during this pass sets a fresh bit for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        // Example: after setHeaderBarViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // header receives the new model; with flags 0 nothing is forwarded.
        if ((dirtyFlags & 0x3L) != 0) {
                this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        // The header's own pending bindings run right after this layer, whether or not a model was
        // forwarded.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static CommunicationCircleTopicActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommunicationCircleTopicActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CommunicationCircleTopicActivityBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_communication_circle_topic_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CommunicationCircleTopicActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommunicationCircleTopicActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent and then calling bind means the tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.activity_communication_circle_topic_layout, null, false),
                bindingComponent);
    }

    @NonNull
    public static CommunicationCircleTopicActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommunicationCircleTopicActivityBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // A view without this exact tag, including one whose tag is null, is rejected with a
        // RuntimeException before any cast into this binding.
        if (!"layout/activity_communication_circle_topic_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommunicationCircleTopicActivityBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
