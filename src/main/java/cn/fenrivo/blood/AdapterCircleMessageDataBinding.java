/*
 * Binds one CircleMessageModel and a CommunicationCircleViewModel to a message row showing sender
 * avatar, name, comment text, a relative timestamp, an essay image and essay text. Visibility is
 * chosen from the item's type and from StringUtils.isEmpty on its essayImg. The item and
 * view-model setters each register their object for change notifications and set their own dirty
 * bit. executeBindings snapshots and clears the bits, then reapplies every item-derived view when
 * the item bit or the initial 0x8 bit is set. A click on the root goes through mCallback0 to
 * _internalCallbackOnClick, which hands the clicked view and the current item to the view model's
 * onMessageClick.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.model.CircleMessageModel;
import cn.fenrivo.blood.module.circle.CommunicationCircleViewModel;

public class AdapterCircleMessageDataBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The only view kept as a public field; it shows the sender avatar with a circle crop.
     */
    @NonNull
    public final ImageView idImageUserPhoto;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final TextView mboundView7;
    // variables
    @Nullable
    private CommunicationCircleViewModel mViewModel;
    @Nullable
    private int mIndex;
    @Nullable
    private CircleMessageModel mItem;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterCircleMessageDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: slot 0 for the item and slot 1 for the view model. Eight
        // views are then mapped by index from the root.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.idImageUserPhoto = (ImageView) bindings[1];
        this.idImageUserPhoto.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x8, so the first executeBindings both fills the item views and attaches
        // mCallback0 to the root. The listener is built just before this call, so it is non-null
        // by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x8. That bit falls inside the 0x9 mask for item views
                // and is the only bit that attaches the click listener.
                mDirtyFlags = 0x8L;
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
        // Ids 70, 56 and 115 route to item, index and view model; any other id returns false. A
        // null for id 56 throws NullPointerException when it is unboxed to int.
        if (70 == variableId) {
            setItem((CircleMessageModel) variable);
        }
        else if (56 == variableId) {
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

    public void setItem(@Nullable CircleMessageModel Item) {
        // Slot 0 observation links this item's notifications to onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public CircleMessageModel getItem() {
        return mItem;
    }
    /**
     * Only stores the value: no dirty bit is set and no rebind is requested.
     */
    public void setIndex(int Index) {
        this.mIndex = Index;
    }
    public int getIndex() {
        return mIndex;
    }
    public void setViewModel(@Nullable CommunicationCircleViewModel ViewModel) {
        // Registered in slot 1, so onFieldChange routes its notifications to onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 alone sets no view, because executeBindings tests only 0x9 and 0x8. The
            // click handler reads mViewModel directly at click time instead.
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
                return onChangeItem((CircleMessageModel) object, fieldId);
            case 1 :
                return onChangeViewModel((CommunicationCircleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(CircleMessageModel Item, int fieldId) {
        // Only whole-object changes mark the item bit. Single-property notifications return false
        // and leave the row as it is.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CommunicationCircleViewModel ViewModel, int fieldId) {
        // Returning true makes the base class schedule a rebind, although bit 0x2 by itself
        // refreshes no view.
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
        // Taking and clearing the flags under the lock keeps setter calls made during this pass
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringItemSenderAvatar0 = null;
        cn.fenrivo.blood.model.CircleMessageModel item = mItem;
        java.lang.String stringItemSenderName2 = null;
        java.lang.String stringItemCommentContent3 = null;
        int itemTypeOneViewVISIBLEViewGONE4 = 0;
        java.lang.String stringUtilsFriendlyTimeByLongItemCreateTime5 = null;
        long itemCreateTime7 = 0;
        java.lang.String stringItemEssayContent8 = null;
        cn.fenrivo.blood.module.circle.CommunicationCircleViewModel viewModel = mViewModel;
        int itemType9 = 0;
        java.lang.String itemEssayImg10 = null;
        int typeZero11 = 0;
        boolean stringUtilsIsEmptyItemEssayImg12 = false;
        boolean typeOne13 = false;
        int essayImg14 = 0;
        boolean typeZero15 = false;
        int viewModelEssayImg16 = 0;

        // Mask 0x9 is the item bit plus the initial bit. With a null item every getter is skipped,
        // so type and createTime stay 0 and essayImg stays null. Type 0 then makes the comment
        // text visible and view 4 gone.
        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.senderAvatar
                    stringItemSenderAvatar0 = item.getSenderAvatar();
                    // read item.createTime
                    itemCreateTime7 = item.getCreateTime();
                    // read item.essayContent
                    stringItemEssayContent8 = item.getEssayContent();
                    // read item.type
                    itemType9 = item.getType();
                    // read item.commentContent
                    stringItemCommentContent3 = item.getCommentContent();
                    // read item.senderName
                    stringItemSenderName2 = item.getSenderName();
                    // read item.essayImg
                    itemEssayImg10 = item.getEssayImg();
                }


                // read StringUtils.friendlyTimeByLong(item.createTime)
                stringUtilsFriendlyTimeByLongItemCreateTime5 = cn.fenrivo.widget.utils.StringUtils.friendlyTimeByLong(itemCreateTime7);
                // read (item.type) == (1)
                typeOne13 = (itemType9) == (1);
                // read StringUtils.isEmpty(item.essayImg)
                stringUtilsIsEmptyItemEssayImg12 = cn.fenrivo.widget.utils.StringUtils.isEmpty(itemEssayImg10);
                // read (item.type) == (0)
                typeZero15 = (itemType9) == (0);
            // Records each condition's branch in the local copy only: type 1 adds 0x20, any other
            // type 0x10; type 0 adds 0x80, otherwise 0x40; an empty essayImg adds 0x200 and 0x800,
            // otherwise 0x100 and 0x400. mDirtyFlags stays cleared.
            if((dirtyFlags & 0x9L) != 0) {
                if(typeOne13) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(typeZero15) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(stringUtilsIsEmptyItemEssayImg12) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read (item.type) == (1) ? View.VISIBLE : View.GONE
                itemTypeOneViewVISIBLEViewGONE4 = ((typeOne13) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (item.type) == (0) ? View.VISIBLE : View.GONE
                typeZero11 = ((typeZero15) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read StringUtils.isEmpty(item.essayImg) ? View.GONE : View.VISIBLE
                essayImg14 = ((stringUtilsIsEmptyItemEssayImg12) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read StringUtils.isEmpty(item.essayImg) ? View.VISIBLE : View.GONE
                viewModelEssayImg16 = ((stringUtilsIsEmptyItemEssayImg12) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: type 1 with a non-empty essayImg shows view 4 and the essay image, and hides
        // the comment text and the essay text. Type 0 with an empty essayImg shows the comment
        // text and the essay text instead. Type 2 hides both view 3 and view 4.
        if ((dirtyFlags & 0x9L) != 0) {

            cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.bindImageViewAll(this.idImageUserPhoto, stringItemSenderAvatar0, null, cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.TransformationEnum.CROP_CIRCLE, null, null, null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringItemSenderName2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringItemCommentContent3);
            this.mboundView3.setVisibility(typeZero11);
            this.mboundView4.setVisibility(itemTypeOneViewVISIBLEViewGONE4);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringUtilsFriendlyTimeByLongItemCreateTime5);
            this.mboundView6.setVisibility(essayImg14);
                // Loading runs whatever visibility was set on the line above and uses a center
                // crop, while the avatar uses a circle crop.
                cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.bindImageViewAll(this.mboundView6, itemEssayImg10, null, cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.TransformationEnum.CROP_CENTER, null, null, null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringItemEssayContent8);
            this.mboundView7.setVisibility(viewModelEssayImg16);
        }
        // Only bit 0x8, set by invalidateAll, attaches the listener. Item and view-model changes
        // leave it attached, and the handler reads the current fields when clicked, so it needs no
        // re-attachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback0);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item

        cn.fenrivo.blood.model.CircleMessageModel item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.fenrivo.blood.module.circle.CommunicationCircleViewModel viewModel = mViewModel;



        // With no view model the click does nothing. The item is passed on even when null, and
        // sourceId is not checked because mCallback0 is the only listener created with this
        // target.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onMessageClick(callbackArg_0, item);
        }
    }
    @NonNull
    public static AdapterCircleMessageDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterCircleMessageDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil with the message layout, so the returned binding is tied to
        // that layout's id.
        return (AdapterCircleMessageDataBinding)DataBindingUtil.inflate(inflater, cn.fenrivo.blood.R.layout.adapter_circle_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterCircleMessageDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterCircleMessageDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.adapter_circle_message, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterCircleMessageDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterCircleMessageDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string. Any other view is rejected with a
        // RuntimeException before the constructor casts its eight children.
        if (!"layout/adapter_circle_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterCircleMessageDataBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): index
        flag 3 (0x8L): null
    flag mapping end*/
}
