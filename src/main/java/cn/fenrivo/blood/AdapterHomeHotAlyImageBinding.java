/*
 * Binds one photo-wall list row, a LinearLayout holding a RoundImageView and a separate "line"
 * view, to a PhotoWallModel item, its int position and a PhotoWallViewModel through the Android
 * data binding library. Each setter stores its value, ORs a bit into mDirtyFlags and requests a
 * rebind, and executeBindings later reads and clears those bits to decide what to touch. Only the
 * item's photo path reaches the view tree; the view model and index stay in fields until a tap,
 * when the click callback reads them and forwards the tap. The static inflate and bind methods
 * build instances and check the root view's layout tag first.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Receives taps through the click callback created in the constructor, and acts as the binding
 * object for the adapter_home_hot_aly_image layout.
 */
public class AdapterHomeHotAlyImageBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The "line" view has an id but no binding expression, so it is mapped to slot 2 of the
        // bindings array, after the two expression views in slots 0 and 1.
        sViewsWithIds.put(R.id.line, 2);
    }
    // views
    @NonNull
    public final android.view.View line;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.welvavik.lib.view.RoundImageView mboundView1;
    // variables
    @Nullable
    private cn.fenrivo.blood.module.photowall.PhotoWallModel mItem;
    @Nullable
    private int mIndex;
    @Nullable
    private cn.fenrivo.blood.module.photowall.PhotoWallViewModel mViewModel;

    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    /**
     * Bits: 0x1 item, 0x2 viewModel, 0x4 index, 0x8 full refresh. The -1 start value is replaced
     * by 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AdapterHomeHotAlyImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // The 3 is the size of the array that mapBindings fills, one slot for each view in the
        // layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.line = (android.view.View) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags used to find the views are cleared after mapping, so they cannot be
        // mistaken for application tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.welvavik.lib.view.RoundImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback56 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind, which attaches the click listener and loads the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending item, viewModel or index bits are
                // replaced by the full-refresh bit. That is enough because 0x8 alone passes both
                // tests in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x2 and 0x4 bits, which executeBindings
            // never acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (70 == variableId) {
            setItem((cn.fenrivo.blood.module.photowall.PhotoWallModel) variable);
        }
        else if (56 == variableId) {
            setIndex((int) variable);
        }
        else if (115 == variableId) {
            setViewModel((cn.fenrivo.blood.module.photowall.PhotoWallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cn.fenrivo.blood.module.photowall.PhotoWallModel Item) {
        // Registers the item as observable slot 0, so onFieldChange case 0 hears its change
        // events. Registering a new value replaces the old one in that slot.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.module.photowall.PhotoWallModel getItem() {
        return mItem;
    }
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public int getIndex() {
        return mIndex;
    }
    public void setViewModel(@Nullable cn.fenrivo.blood.module.photowall.PhotoWallViewModel ViewModel) {
        // Slot 1 matches case 1 in onFieldChange.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.module.photowall.PhotoWallViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and unknown slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((cn.fenrivo.blood.module.photowall.PhotoWallModel) object, fieldId);
            case 1 :
                return onChangeViewModel((cn.fenrivo.blood.module.photowall.PhotoWallViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(cn.fenrivo.blood.module.photowall.PhotoWallModel Item, int fieldId) {
        // Only a whole-object change (BR._all) marks the item dirty. A change to one property,
        // such as a new photo path, returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cn.fenrivo.blood.module.photowall.PhotoWallViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a setter that runs during the
            // bind leaves a fresh bit for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPhotoPath = null;
        cn.fenrivo.blood.module.photowall.PhotoWallModel item = mItem;
        int index = mIndex;
        cn.fenrivo.blood.module.photowall.PhotoWallViewModel viewModel = mViewModel;

        // 0x9 tests the item bit and the full-refresh bit. For example, after setItem the flags
        // are 0x1 and 0x1 & 0x9 = 0x1, so the photo path is read again. A null item leaves the
        // path null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.photoPath
                    itemPhotoPath = item.getPhotoPath();
                }
        }
        // The listener is attached only on a full refresh, since mCallback56 is final and reads
        // its values at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback56);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                // Only the path and the view are passed; every other styling argument is null.
                cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.bindImageViewAll(this.mboundView1, itemPhotoPath, (android.graphics.drawable.Drawable) null, (cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.TransformationEnum) null, (java.lang.String) null, (java.lang.Integer) null, (android.view.animation.AlphaAnimation) null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.fenrivo.blood.module.photowall.PhotoWallViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // item
        cn.fenrivo.blood.module.photowall.PhotoWallModel item = mItem;
        // index
        int index = mIndex;



        // A tap with no view model set is ignored. When one is set, it receives the clicked view
        // together with the item and index held at that moment.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {









            viewModel.toAlyClick(callbackArg_0, item, index);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): index
        flag 3 (0x8L): null
    flag mapping end*/
    @NonNull
    public static AdapterHomeHotAlyImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterHomeHotAlyImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterHomeHotAlyImageBinding)DataBindingUtil.<AdapterHomeHotAlyImageBinding>inflate(inflater, R.layout.adapter_home_hot_aly_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterHomeHotAlyImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterHomeHotAlyImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then checks and binds the inflated root
        // through bind.
        return bind(inflater.inflate(R.layout.adapter_home_hot_aly_image, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterHomeHotAlyImageBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterHomeHotAlyImageBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag for this layout. Any other view, including one with no tag,
        // throws a RuntimeException instead of being mis-bound.
        if (!"layout/adapter_home_hot_aly_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterHomeHotAlyImageBinding(bindingComponent, view);
    }
}
