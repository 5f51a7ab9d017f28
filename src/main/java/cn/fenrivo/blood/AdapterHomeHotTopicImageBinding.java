/*
 * Binds one circle-topic list row, a LinearLayout holding a single ImageView, to a
 * CircleTopicModel item, its int position and a CommunicationCircleViewModel. Setters record their
 * value, set a bit in mDirtyFlags and request a rebind. executeBindings snapshots and clears those
 * bits, then reloads the image from the item's indexImg and attaches the click listener on a full
 * refresh. A tap passes the view, item and index to the view model if one is set. The static
 * inflate and bind helpers create instances after checking the root view's layout tag.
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
 * Acts as the binding object for adapter_home_hot_topic_image and as the listener behind its one
 * click callback.
 */
public class AdapterHomeHotTopicImageBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    @Nullable
    private cn.fenrivo.blood.model.CircleTopicModel mItem;
    @Nullable
    private int mIndex;
    @Nullable
    private cn.fenrivo.blood.module.circle.CommunicationCircleViewModel mViewModel;

    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    /**
     * Bits: 0x1 item, 0x2 viewModel, 0x4 index, 0x8 full refresh. The -1 start value is
     * overwritten with 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AdapterHomeHotTopicImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots, used by updateRegistration ids 0 and 1.
        super(bindingComponent, root, 2);
        // Here 2 is the bindings array size, the root at 0 and the image at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Clears the binding tags used during mapping.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit, which on its own re-runs
                // both the image load and the listener attachment.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, even the viewModel and index bits, which cause no view
            // updates.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter notifies: 70 item, 56 index, 115 viewModel. Unknown
        // ids return false.
        if (70 == variableId) {
            setItem((cn.fenrivo.blood.model.CircleTopicModel) variable);
        }
        else if (56 == variableId) {
            setIndex((int) variable);
        }
        else if (115 == variableId) {
            setViewModel((cn.fenrivo.blood.module.circle.CommunicationCircleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cn.fenrivo.blood.model.CircleTopicModel Item) {
        // Registering in slot 0 makes later change events from the item arrive as onFieldChange
        // case 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.model.CircleTopicModel getItem() {
        return mItem;
    }
    public void setIndex(int Index) {
        // Index is stored only for the click callback, so bit 0x4 never causes a view update.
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
    public void setViewModel(@Nullable cn.fenrivo.blood.module.circle.CommunicationCircleViewModel ViewModel) {
        // Slot 1 corresponds to case 1 of onFieldChange.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.module.circle.CommunicationCircleViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((cn.fenrivo.blood.model.CircleTopicModel) object, fieldId);
            case 1 :
                return onChangeViewModel((cn.fenrivo.blood.module.circle.CommunicationCircleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(cn.fenrivo.blood.model.CircleTopicModel Item, int fieldId) {
        // Only BR._all marks the item dirty. A change event for one field, such as indexImg alone,
        // returns false and does not rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cn.fenrivo.blood.module.circle.CommunicationCircleViewModel ViewModel, int fieldId) {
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
            // The flags are taken and cleared atomically, so bits set by a concurrent setter stay
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemIndexImg = null;
        cn.fenrivo.blood.model.CircleTopicModel item = mItem;
        int index = mIndex;
        cn.fenrivo.blood.module.circle.CommunicationCircleViewModel viewModel = mViewModel;

        // 0x9 covers a new item or a full refresh. For example, flags of 0x4 from setIndex give
        // 0x4 & 0x9 = 0, so the image is not reloaded.
        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.indexImg
                    itemIndexImg = item.getIndexImg();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on full refresh, because the callback reads the current fields when
            // tapped.
            this.mboundView1.setOnClickListener(mCallback74);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                // Besides the image URL from indexImg, only the fixed rounded-corners string is
                // supplied; the other optional arguments are null.
                cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.bindImageViewAll(this.mboundView1, itemIndexImg, (android.graphics.drawable.Drawable) null, (cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.TransformationEnum) null, (java.lang.String) "?x-oss-process=image/rounded-corners,r_6", (java.lang.Integer) null, (android.view.animation.AlphaAnimation) null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.fenrivo.blood.module.circle.CommunicationCircleViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // item
        cn.fenrivo.blood.model.CircleTopicModel item = mItem;
        // index
        int index = mIndex;



        // The click does nothing until a view model is bound. Item may still be null and is passed
        // on as is.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {









            viewModel.toCircleTopicClick(callbackArg_0, item, index);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): index
        flag 3 (0x8L): null
    flag mapping end*/
    @NonNull
    public static AdapterHomeHotTopicImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterHomeHotTopicImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the typed binding, attaching it to root
        // when attachToRoot is true.
        return (AdapterHomeHotTopicImageBinding)DataBindingUtil.<AdapterHomeHotTopicImageBinding>inflate(inflater, R.layout.adapter_home_hot_topic_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterHomeHotTopicImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterHomeHotTopicImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.adapter_home_hot_topic_image, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterHomeHotTopicImageBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterHomeHotTopicImageBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one without the expected tag, causes a RuntimeException
        // that reports the actual tag.
        if (!"layout/adapter_home_hot_topic_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterHomeHotTopicImageBinding(bindingComponent, view);
    }
}
