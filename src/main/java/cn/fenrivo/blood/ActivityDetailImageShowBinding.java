/*
 * Binds the image-viewer screen, whose only data is the header view model handed to the included
 * header; the pager and page counter are exposed as fields for other code to drive. Setting the
 * model marks a bit, and executeBindings passes it to the include and runs the include's bindings.
 * invalidateAll and hasPendingBindings each cover the include as well as this binding.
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
import android.widget.TextView;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.widget.imageshow.ImageShowViewPager;

/**
 * Binding for activity_detail_imageshow: the header, the image pager and the page counter.
 */
public class ActivityDetailImageShowBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root LinearLayout at 0 contains include_header, whose binding is stored
        // in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"include_header"},
            new int[] {1},
            new int[] {R.layout.include_header});
        // The pager and the page counter are found by id and placed in slots 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_image_pager, 2);
        sViewsWithIds.put(R.id.page_number, 3);
    }
    // views
    @NonNull
    public final ImageShowViewPager detailImagePager;
    /**
     * Despite its name this holds the included header binding, not a view; executeBindings feeds
     * it the header model.
     */
    @Nullable
    private final IncludeHeaderBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    public final TextView pageNumber;
    // variables
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;

    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDetailImageShowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, 0, for the header view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.detailImagePager = (ImageShowViewPager) bindings[2];
        this.mboundView0 = (IncludeHeaderBinding) bindings[1];
        this.mboundView01 = (LinearLayout) bindings[0];
        // The root's binding tag is cleared once the view is held.
        this.mboundView01.setTag(null);
        this.pageNumber = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough to pass the header model again, since executeBindings tests
                // 0x3.
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own flags and must be invalidated separately.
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
        // A pending header update counts even when this binding's own flags are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // false for any other id tells the caller this layout does not use that variable.
        boolean variableSet = true;
        if (BR.headerBarViewModel == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Watching slot 0 lets a whole-object change in the header model reach onFieldChange; null
        // stops watching the old one.
        updateRegistration(0, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headerBarViewModel);
        super.requestRebind();
    }
    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a BR._all notice on slot 0 marks the model dirty; this binding ignores a notice for
        // one named property.
        if (localFieldId == 0 && fieldId == BR._all) {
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
        // Read and clear under the lock, so a change during binding schedules a new pass rather
        // than vanishing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        // Either a new header model or a full rebind (0x3) hands the current model, which may be
        // null, to the include.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        // Runs the include's own pending bindings on every pass, even when nothing here was dirty.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActivityDetailImageShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDetailImageShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityDetailImageShowBinding>inflate(inflater, R.layout.activity_detail_imageshow, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDetailImageShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDetailImageShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then binds directly through the tag check.
        return bind(inflater.inflate(R.layout.activity_detail_imageshow, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDetailImageShowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDetailImageShowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Refuses any view whose tag is not this layout's, throwing a RuntimeException.
        if (!"layout/activity_detail_imageshow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDetailImageShowBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): headerBarViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
