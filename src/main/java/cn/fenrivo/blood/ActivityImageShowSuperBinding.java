/*
 * Connects the activity_image_show_super layout's views to public fields and keeps its included
 * header in step with a HeaderBarViewModel. The two static tables tell mapBindings which slot each
 * view lands in, and the constructor casts those slots into fields before calling invalidateAll so
 * that a first binding pass is scheduled. Setting the view model, or a change notification from
 * it, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later reads and clears
 * those bits under the same lock, hands the view model to the header binding and then runs the
 * header's own pending bindings.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityImageShowSuperBinding extends ViewDataBinding {
    /**
     * Six slots in all: the root view sits in slot 0 and contains include_header, whose binding is
     * stored in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 to 5 so that mapBindings can find views that carry no binding
     * expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout fullImageRoot;
    @Nullable
    public final IncludeHeaderBinding idImageShowHeader;
    @NonNull
    public final ViewPager imagePager;
    @NonNull
    public final RelativeLayout imageShowLayout;
    @NonNull
    public final ScrollView imageshowSv;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Bitmask of pending work: 1 means the included header reported a change, 2 means the header
     * bar view model was replaced or changed, and 4 means full invalidation. It starts with every
     * bit set, and the constructor's invalidateAll then narrows it to 4.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView pageNumber;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_show_layout, 2);
        sViewsWithIds.put(R.id.image_pager, 3);
        sViewsWithIds.put(R.id.imageshow_sv, 4);
        sViewsWithIds.put(R.id.page_number, 5);
    }

    public ActivityImageShowSuperBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observer slots, matching localFieldId cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.fullImageRoot = (LinearLayout) bindings[0];
        // The tag that marked this view for mapBindings is cleared once the view is held in a
        // field.
        this.fullImageRoot.setTag((Object) null);
        this.idImageShowHeader = (IncludeHeaderBinding) bindings[1];
        // Registers the header as a child binding of this one.
        setContainedBinding(this.idImageShowHeader);
        this.imagePager = (ViewPager) bindings[3];
        this.imageShowLayout = (RelativeLayout) bindings[2];
        this.imageshowSv = (ScrollView) bindings[4];
        this.pageNumber = (TextView) bindings[5];
        setRootTag(root);
        // Without this initial invalidation the header would get no view model until a setter ran.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 instead of OR-ing, because a full rebind covers every narrower bit anyway.
            this.mDirtyFlags = 4;
        }
        // The header is invalidated as well, so its own expressions are also re-evaluated on the
        // next pass.
        this.idImageShowHeader.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child header also counts as pending here.
        if (this.idImageShowHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 47 is accepted; any other id returns false and the value is ignored.
        if (47 != variableId) {
            return false;
        }
        setHeaderBarViewModel((HeaderBarViewModel) variable);
        return true;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Moves the slot-1 observer onto the new object, or drops it on null, so later changes
        // from it reach onFieldChange with localFieldId 1.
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

    /**
     * Routes a change by the slot the object was registered in; true tells the caller that a
     * rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIdImageShowHeader((IncludeHeaderBinding) object, fieldId);
            case 1:
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIdImageShowHeader(IncludeHeaderBinding IncludeHeaderBinding, int fieldId) {
        // Only fieldId 0, a change to the whole object, marks it dirty; a change to a single
        // property returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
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
            // Snapshot and clear happen under one lock, so a change flagged during this pass sets
            // a bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        // 6 is 2|4. After setHeaderBarViewModel alone the bits are 2, and 2 & 6 = 2, so the header
        // is updated; a header-only change gives 1 & 6 = 0 and skips this step.
        if ((dirtyFlags & 6) != 0) {
            this.idImageShowHeader.setHeaderBarViewModel(headerBarViewModel);
        }
        // Runs after the setter above, so the header binds with the view model it has just
        // received.
        executeBindingsOn(this.idImageShowHeader);
    }

    @NonNull
    public static ActivityImageShowSuperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImageShowSuperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityImageShowSuperBinding) DataBindingUtil.inflate(inflater, R.layout.activity_image_show_super, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityImageShowSuperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImageShowSuperBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks and binds the result.
        return bind(inflater.inflate(R.layout.activity_image_show_super, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityImageShowSuperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImageShowSuperBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker is accepted; any other tag, including null,
        // throws.
        if ("layout/activity_image_show_super_0".equals(view.getTag())) {
            return new ActivityImageShowSuperBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
