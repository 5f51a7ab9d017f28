/*
 * Binds an ImageLinkModel item and an ImageLinkViewModel to a layout whose LinearLayout root holds
 * an ImageView. The item is stored as the root's tag. A click on the root is passed to the view
 * model's adLinkClick along with the clicked view, so the handler can read the item back from that
 * tag. Both setters register their value as an observable under its own local id, set a dirty bit
 * and request a rebind; executeBindings then applies only what the bits ask for. The view model is
 * not read during binding; it is looked up only when a click happens.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.fenrivo.blood.model.ImageLinkModel;
import cn.fenrivo.blood.viewmodel.ImageLinkViewModel;

public class ViewPagerImagesBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Listing R.id.image with index 1 makes mapBindings put the ImageView at bindings[1] even
        // though it has no binding expression, which is why its tag is not cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private ImageLinkModel mItem;
    @Nullable
    private ImageLinkViewModel mViewModel;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    @NonNull
    public final ImageView image;
    /**
     * Bits: 0x1 means the item was replaced or changed, 0x2 means the view model was replaced or
     * changed, and 0x4 means a full refresh.
     */
    private long mDirtyFlags = -1L;
    
    public ViewPagerImagesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves two observable slots: slot 0 for the item and slot 1 for the view model. These
        // match the ids passed to updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first binding pass has a listener to attach.
        mCallback8 = new OnClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 70 selects the item and id 115 the view model, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false.
        if (70 == variableId) {
            setItem((ImageLinkModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((ImageLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ImageLinkModel) object, fieldId);
            case 1 :
                return onChangeViewModel((ImageLinkViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ImageLinkModel Item, int fieldId) {
        // Only a change reported for all properties (BR._all) marks the item dirty. A change to a
        // single named property returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ImageLinkViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    public void setItem(@Nullable ImageLinkModel Item) {
        // Replaces the listener held in slot 0, so an item set earlier no longer triggers
        // onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public ImageLinkModel getItem() {
        return mItem;
    }
    public void setViewModel(@Nullable ImageLinkViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public ImageLinkViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.fenrivo.blood.model.ImageLinkModel item = mItem;
        cn.fenrivo.blood.viewmodel.ImageLinkViewModel viewModel = mViewModel;
        // The click listener is attached only on a full refresh (bit 0x4), which the constructor
        // triggers once. Setting a view model later does not need to reattach it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback8);
        }
        // Mask 0x5 is the item bit plus the full-refresh bit. A change to the view model alone
        // (0x2) updates nothing here, so the tag keeps the current item, which may be null.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setTag(item);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.fenrivo.blood.viewmodel.ImageLinkViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The view model is read at click time, so a click before setViewModel, or after it is set
        // to null, is ignored. sourceId is not checked because only one callback exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.adLinkClick(callbackArg_0);
        }
    }
    @NonNull
    public static ViewPagerImagesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewPagerImagesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewPagerImagesBinding>inflate(inflater, cn.fenrivo.blood.R.layout.viewpager_images, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewPagerImagesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewPagerImagesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.viewpager_images, null, false), bindingComponent);
    }
    @NonNull
    public static ViewPagerImagesBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewPagerImagesBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view without this layout's tag string is rejected with a RuntimeException.
        if (!"layout/viewpager_images_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPagerImagesBinding(bindingComponent, view);
    }
}
