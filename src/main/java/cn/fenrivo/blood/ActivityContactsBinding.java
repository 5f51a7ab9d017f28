/*
 * Binds the contacts screen layout, keeping its list view and passing a header bar view model on
 * to the included header layout. The constructor maps the view tree into three slots: 0 for the
 * root linear layout, 1 for the included header binding and 2 for the contacts list. Setting the
 * model or invalidating marks dirty bits, and executeBindings clears them under the lock and
 * pushes the model into the header. Inflation uses the activity_contact layout resource, and bind
 * rejects any view whose tag does not match that layout.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityContactsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ListView lvcontacts;
    private HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Bit 1 marks a new view model and bit 2 a full refresh; all bits start set.
     */
    private long mDirtyFlags = -1L;
    private final IncludeHeaderBinding includeHeaderBinding;
    private final LinearLayout rootLayout;

    static {
        // Three slots: the root at 0, the included header at 1 and the list at 2. The count must
        // match the one passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_header"},
                new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lvcontacts, 2);
    }

    public ActivityContactsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.lvcontacts = (ListView) bindings[2];
        this.includeHeaderBinding = (IncludeHeaderBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping has read it.
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with bit 2 only, which still falls inside mask 3, so the
            // header gets the current model.
            this.mDirtyFlags = 2;
        }
        this.includeHeaderBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work while the included header has any.
        return false | this.includeHeaderBinding.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 38 is accepted; any other id returns false, and a value of the wrong type
            // fails at the cast.
            case 38:
                setHeaderBarViewModel((HeaderBarViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel) {
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            // Marks bit 1 so the next pass forwards the new model.
            this.mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step keeps a concurrent change from being
            // cleared unseen.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;
        // For example, after only setHeaderBarViewModel the flags are 1, and 1 & 3 = 1, so the
        // model is forwarded. Flags of 0 skip the call but still run the header's pending work
        // below.
        if ((dirtyFlags & 3) != 0) {
            this.includeHeaderBinding.setHeaderBarViewModel(headerBarViewModel);
        }
        this.includeHeaderBinding.executePendingBindings();
    }

    public static ActivityContactsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContactsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The resource is activity_contact, and the tag checked in bind uses the same name.
        return (ActivityContactsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_contact, root, attachToRoot, bindingComponent);
    }

    public static ActivityContactsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContactsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_contact, null, false), bindingComponent);
    }

    public static ActivityContactsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContactsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not tagged for the contact layout, including one with a null tag, is rejected
        // with a RuntimeException.
        if ("layout/activity_contact_0".equals(view.getTag())) {
            return new ActivityContactsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
