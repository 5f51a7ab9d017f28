/*
 * Binds the circle message list layout, a root LinearLayout holding an included header bar and a
 * RecyclerView, to one HeaderBarViewModel variable that is forwarded to the included header
 * binding. Setting the view model, or a whole-object change on it, sets bit 0 of mDirtyFlags.
 * invalidateAll sets bit 1, and each path requests a rebind. executeBindings then takes and clears
 * those bits under the instance lock, pushes the view model into the header binding when either
 * bit was set, and runs the header's pending bindings in the same pass. The static inflate and
 * bind methods create an instance from the layout resource or from an already inflated view.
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

public class CircleMessageBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set, but invalidateAll overwrites it to 2 at the end of the
     * constructor. Bit 0 means the view model changed and bit 1 means a full refresh, and every
     * read and write holds this instance's lock.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private HeaderBarViewModel headerBarViewModel;
    @Nullable
    private final IncludeHeaderBinding idHeaderBar;
    @NonNull
    public final RecyclerView idRecyclerview;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Three binding slots: index 0 is the root layout, index 1 the included header layout and
        // index 2 the RecyclerView found by its id.
        includes = new IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.id_recyclerview, 2);
    }

    public CircleMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument declares one observed local field, id 0, which updateRegistration and
        // onFieldChange use for the header view model.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.idRecyclerview = (RecyclerView) bindings[2];
        this.idHeaderBar = (IncludeHeaderBinding) bindings[1];
        // Registering the header as a contained binding links its rebind scheduling to this
        // binding.
        this.setContainedBinding(this.idHeaderBar);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared and setRootTag then ties this binding to the root view,
        // so lookups from that view find this instance.
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        // The header is invalidated too, so a full refresh also re-evaluates every expression in
        // the included layout.
        this.idHeaderBar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included header counts as pending here even when this binding's own
        // flags are clear.
        return this.idHeaderBar.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 47, the same id setHeaderBarViewModel passes to notifyPropertyChanged,
        // is accepted; any other id returns false so the caller knows nothing was set.
        if (47 == variableId) {
            this.setHeaderBarViewModel((HeaderBarViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Moves the listener for local field 0 from the previous view model to this one; passing
        // null only drops the old registration.
        this.updateRegistration(0, HeaderBarViewModel);
        this.headerBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.headerBarViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean onChangeHeaderBarViewModel;
        switch (localFieldId) {
            case 0:
                onChangeHeaderBarViewModel = this.onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
                break;
            default:
                onChangeHeaderBarViewModel = false;
        }

        return onChangeHeaderBarViewModel;
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        // Only field id 0, the id a whole-object change is reported with, marks the view model
        // dirty; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HeaderBarViewModel headerBarViewModel = this.headerBarViewModel;
        // Mask 3 covers bit 0 (view model replaced or changed) and bit 1 (invalidateAll). For
        // example, right after the constructor the flags are 2, so the header receives the current
        // view model even while it is still null.
        if ((dirtyFlags & 3L) != 0L) {
            this.idHeaderBar.setHeaderBarViewModel(headerBarViewModel);
        }

        // Running the header's bindings here keeps the header in step with this pass rather than
        // leaving it for a later frame.
        executeBindingsOn(this.idHeaderBar);
    }

    @NonNull
    public static CircleMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CircleMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CircleMessageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_circle_message_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CircleMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CircleMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent leaves the new root detached; bind then checks its layout tag
        // before wrapping it.
        return bind(inflater.inflate(R.layout.activity_circle_message_list, null, false), bindingComponent);
    }

    @NonNull
    public static CircleMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CircleMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag, so a view inflated from any other layout fails
        // the check and throws a RuntimeException.
        if (!"layout/activity_circle_message_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new CircleMessageBinding(bindingComponent, view);
        }
    }
}
