/*
 * Binds one row of the topic list: an image, name, description and read-count label filled from a
 * CircleTopicModel, plus a tap on the row that is passed to a CommunicationCircleViewModel.
 * Setters and observed property changes set bits in mDirtyFlags and request a rebind.
 * executeBindings copies and clears the bits and updates only the views whose bits are set. The
 * click listener is created once in the constructor and attached only on a full-refresh pass; at
 * tap time it reads whatever view model is current. After each item update the row's root view
 * also carries that item as its tag.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.model.CircleTopicModel;
import cn.fenrivo.blood.module.circle.CommunicationCircleViewModel;
import cn.fenrivo.blood.viewmodel.base.ImageBindAdapter;

public class CommunicationCircleTopicAdapterBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings fills the five slots from the
        // layout's tagged views alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ImageView imageView2;
    private final LinearLayout mboundView0;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    // variables
    private int mIndex;
    private CircleTopicModel mItem;
    private CommunicationCircleViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener mCallback34;

    public CommunicationCircleTopicAdapterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed objects: slot 0 is the item and slot 1 the view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imageView2 = (ImageView) bindings[1];
        this.imageView2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-refresh bit and the only one that attaches the click
                // listener, so setting it here puts the listener on during the first pass.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (70 == variableId) {
            setItem((CircleTopicModel) variable);
        }
        else if (56 == variableId) {
            // The value is cast to Integer and unboxed for setIndex, so a null passed for this id
            // throws a NullPointerException.
            setIndex((Integer) variable);
        }
        else if (115 == variableId) {
            setViewModel((CommunicationCircleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CircleTopicModel Item) {
        // Observing the item routes its change notifications to onChangeItem through slot 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public CircleTopicModel getItem() {
        return mItem;
    }

    public void setIndex(int Index) {
        // The index is only stored: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.mIndex = Index;
    }
    public int getIndex() {
        return mIndex;
    }

    public void setViewModel(@Nullable CommunicationCircleViewModel ViewModel) {
        // Bit 0x2 is set for a new view model, but no mask in executeBindings includes it; the
        // view model is read only when a tap arrives.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public CommunicationCircleViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((CircleTopicModel) object, fieldId);
            case 1 :
                return onChangeViewModel((CommunicationCircleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(CircleTopicModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CommunicationCircleViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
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
            // Copying and clearing under the lock means a change that arrives mid-pass sets a
            // fresh bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CircleTopicModel item = mItem;
        int itemReadCount = 0;
        String itemReadCountColonJavaLangStringText = null;
        String imageZoomSuffixViewModel = null;
        String itemListImg = null;
        String itemDescription = null;
        String itemName = null;
        CommunicationCircleViewModel viewModel = mViewModel;

        // Mask 0x19 combines the item bit 0x1, the field-94 bit 0x8 and full refresh 0x10; mask
        // 0x11 leaves out 0x8. Example: flags 0x8 give 0x8 & 0x19 nonzero but 0x8 & 0x11 zero, so
        // only the read-count text is rebuilt.
        if ((dirtyFlags & 0x19L) != 0) {
                                // With a null item the count stays 0 and the label reads "0 次阅读".
                                if (item != null) {
                                    // read item.readCount
                                    itemReadCount = item.getReadCount();
                                }


                                    // read item.readCount + " 次阅读"
                                    itemReadCountColonJavaLangStringText = itemReadCount  + " 次阅读";
        }
        if ((dirtyFlags & 0x11L) != 0) {



                // With a null item the image URL, name and description stay null, but the zoom
                // suffix is still read from AppConfig and passed to the image loader.
                if (item != null) {
                    // read item.listImg
                    itemListImg = item.getListImg();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.name
                    itemName = item.getName();
                }
                // read AppConfig.IMAGE_ZOOM_SUFFIX
                imageZoomSuffixViewModel = AppConfig.IMAGE_ZOOM_SUFFIX;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            ImageBindAdapter.bindImageViewAll(this.imageView2, itemListImg, (Drawable) null, (ImageBindAdapter.TransformationEnum) null, imageZoomSuffixViewModel, (Integer) null, (AlphaAnimation) null);
            // The root view's tag is replaced with the current item, which is null when no item is
            // set.
            this.mboundView0.setTag(item);
            TextViewBindingAdapter.setText(this.mboundView2, itemName);
            TextViewBindingAdapter.setText(this.mboundView3, itemDescription);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener object never changes and looks up the view model only at tap time, so
            // attaching it once on full refresh is enough.
            this.mboundView0.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, itemReadCountColonJavaLangStringText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        CommunicationCircleViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A tap before any view model is set, or after it has been set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // The tapped view, which is the row's root layout, is passed to the view model.
            viewModel.toTopicDetailClick(callbackArg_0);
        }
    }

    @NonNull
    public static CommunicationCircleTopicAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommunicationCircleTopicAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CommunicationCircleTopicAdapterBinding) DataBindingUtil.inflate(inflater,
                R.layout.adapter_circle_topic_more, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CommunicationCircleTopicAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommunicationCircleTopicAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent and then calling bind means the tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.adapter_circle_topic_more, null, false), bindingComponent);
    }

    @NonNull
    public static CommunicationCircleTopicAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommunicationCircleTopicAdapterBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // A view without this exact tag, including one whose tag is null, is rejected with a
        // RuntimeException before any cast into this binding.
        if (!"layout/adapter_circle_topic_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommunicationCircleTopicAdapterBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
