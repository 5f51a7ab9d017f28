/*
 * Binds the favorites screen's layout to a header-bar view model: the constructor maps the
 * inflated views (a button, a list and an included header) into fields, and a bit mask records
 * which inputs are stale. Setting the model or receiving a change through onFieldChange sets a bit
 * and requests a rebind. executeBindings then reads and clears the mask and passes the model on to
 * the included header binding. The static inflate and bind factories build instances after
 * checking the root's tag.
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
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class MyFavoriteActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button deleteBtn;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Pending-change bits: 1 means the included header reported a change, 2 means the model was
     * set or changed, and 4 means everything was invalidated.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    public final IncludeHeaderBinding includeHeader;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // Four slots: 0 is the root layout, 1 is the included header, and 2 and 3 are the views
        // listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_header"}, new int[]{1}, new int[]{R.layout.include_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycle_view, 2);
        sViewsWithIds.put(R.id.delete_btn, 3);
    }

    public MyFavoriteActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 2 is the number of local observable ids, matching cases 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.deleteBtn = (Button) bindings[3];
        this.includeHeader = (IncludeHeaderBinding) bindings[1];
        this.setContainedBinding(this.includeHeader);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycleView = (RecyclerView) bindings[2];
        this.setRootTag(root);
        // Forces a first pass, so the header receives the model even if it is never set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops any other pending bits, which is harmless because executeBindings
            // tests mask 6, and 6 includes 4.
            this.mDirtyFlags = 4L;
        }

        this.includeHeader.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.includeHeader.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 47 is accepted; any other id returns false and changes nothing.
        if (47 == variableId) {
            this.setHeaderBarViewModel((HeaderBarViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Moves the change listener to the new model under local id 1, so its notifications reach
        // case 1 of onFieldChange.
        this.updateRegistration(1, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return this.mHeaderBarViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean onChangeIncludeHeader;
        // Returning true means a dirty bit was set and a rebind is wanted.
        switch (localFieldId) {
            case 0:
                onChangeIncludeHeader = this.onChangeIncludeHeader((IncludeHeaderBinding) object, fieldId);
                break;
            case 1:
                onChangeIncludeHeader = this.onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
                break;
            default:
                onChangeIncludeHeader = false;
        }

        return onChangeIncludeHeader;
    }

    private boolean onChangeIncludeHeader(IncludeHeaderBinding includeHeader, int fieldId) {
        boolean changed;
        // Only field id 0 counts. Bit 1 lies outside mask 6, so this change alone does not re-send
        // the model, though the header's own bindings still run.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        boolean changed;
        // Sets bit 2, which executeBindings does check.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                changed = true;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set during the pass stay pending for the
            // next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HeaderBarViewModel headerBarViewModel = this.mHeaderBarViewModel;

        // For example, flags 2 or 4 give a nonzero result and the model is forwarded, while flags
        // 1 give 1 & 6 = 0 and the call is skipped.
        if ((dirtyFlags & 6L) != 0L) {
            this.includeHeader.setHeaderBarViewModel(headerBarViewModel);
        }

        // Runs the header's bindings now, so it renders in the same pass.
        executeBindingsOn(this.includeHeader);
    }

    @NonNull
    public static MyFavoriteActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyFavoriteActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MyFavoriteActivityBinding) DataBindingUtil.inflate(inflater, R.layout.my_favorite_activity_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MyFavoriteActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyFavoriteActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.my_favorite_activity_layout, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static MyFavoriteActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyFavoriteActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag or another layout's tag fails equals and throws, with the tag found in the
        // message.
        if (!"layout/my_favorite_activity_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new MyFavoriteActivityBinding(bindingComponent, view);
        }
    }

}
