/*
 * Gives typed access to a layout made of a root frame layout, a background frame layout, an image
 * view and a LoadMoreRecyclerView, and stores a FragmentHomeViewModel and an ImageLinkViewModel.
 * Each setter keeps its object, sets its own bit (1 or 2) and requests a rebind. Neither object is
 * observed, and executeBindings only clears the flags, so no view in this binding reads them.
 * setVariable matches the numeric ids 36 and 53 directly.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import cn.fenrivo.blood.viewmodel.FragmentHomeViewModel;
import cn.fenrivo.blood.viewmodel.ImageLinkViewModel;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;

/**
 * Binds fragment_shome, the older home tab (fragment/FragmentSHome): the background image under the
 * news list, whose header is control_fragment_header.
 */
public class FragmentSHomeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout fragmentHomeBackground;
    public final ImageView fragmentImage;
    public final LoadMoreRecyclerView fragmenthomeRecyclerList;
    private final FrameLayout mboundView0;
    private FragmentHomeViewModel mFragmentHomeViewModel;
    private ImageLinkViewModel mImageLinkViewModel;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three ids map to indexes 1 to 3; index 0 is the root.
        sViewsWithIds.put(R.id.fragment_home_background, 1);
        sViewsWithIds.put(R.id.fragment_image, 2);
        sViewsWithIds.put(R.id.fragmenthome_recycler_list, 3);
    }

    public FragmentSHomeBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observer slots: neither view model is registered, so changes inside them never
        // reach this binding.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.fragmentHomeBackground = (FrameLayout) bindings[1];
        this.fragmentImage = (ImageView) bindings[2];
        this.fragmenthomeRecyclerList = (LoadMoreRecyclerView) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 is bit 2, the full-refresh bit; bits 1 and 2 belong to the two variables.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // The ids are matched as the fixed numbers 36 and 53; any other id returns false, and
            // a value of the wrong type fails its cast.
            case 36:
                setFragmentHomeViewModel((FragmentHomeViewModel) variable);
                return true;
            case 53:
                setImageLinkViewModel((ImageLinkViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setFragmentHomeViewModel(FragmentHomeViewModel FragmentHomeViewModel) {
        // Only the reference is stored; nothing listens to the model, so later changes inside it
        // mark no bit.
        this.mFragmentHomeViewModel = FragmentHomeViewModel;
        synchronized (this) {
            // Bit 1 is set, and this object stays pending until executeBindings clears it.
            this.mDirtyFlags |= 1;
        }
        super.requestRebind();
    }

    public FragmentHomeViewModel getFragmentHomeViewModel() {
        return this.mFragmentHomeViewModel;
    }

    public void setImageLinkViewModel(ImageLinkViewModel ImageLinkViewModel) {
        // Stored without registration, like the other view model; its bit is 2.
        this.mImageLinkViewModel = ImageLinkViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        super.requestRebind();
    }

    public ImageLinkViewModel getImageLinkViewModel() {
        return this.mImageLinkViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is registered, so no field change is handled.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Clearing the flags is the whole bind; no view reads either stored model.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentSHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding for fragment_shome, and the cast gives it this type.
        return (FragmentSHomeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_shome, root, attachToRoot, bindingComponent);
    }

    public static FragmentSHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, and then requires this layout's tag in bind.
        return bind(inflater.inflate(R.layout.fragment_shome, null, false), bindingComponent);
    }

    public static FragmentSHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged as this layout's first variant is bound; any other view throws a
        // RuntimeException that shows its tag.
        if ("layout/fragment_shome_0".equals(view.getTag())) {
            return new FragmentSHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
