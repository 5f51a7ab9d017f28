/*
 * Binds one post row of the communication-circle list to Android data binding: a
 * CircleEssayDetailModel item, an int position and a CommunicationCircleViewModel. Setters record
 * bits in mDirtyFlags and request a rebind, and executeBindings later reads and clears those bits
 * to decide which views to refresh. Item text, avatar images and visibilities come from item
 * getters, and a top background view is hidden for position 0. Five click listeners are created
 * once and route every tap through _internalCallbackOnClick to the view model, which is read at
 * tap time rather than during binding.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.model.CircleEssayDetailModel;
import cn.fenrivo.blood.module.circle.CommunicationCircleViewModel;

/**
 * Implements OnClickListener.Listener so that all five click wrappers share one dispatch method,
 * told apart by the integer source id each wrapper was built with.
 */
public class AdapterCircleTopicBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to binding slots 12 to 22 for views that are found by id; slots 0 to 11 are
     * views carrying binding tags and are filled by mapBindings from those tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_icon_layout, 12);
        sViewsWithIds.put(R.id.id_image_sort, 13);
        sViewsWithIds.put(R.id.id_content_text, 14);
        sViewsWithIds.put(R.id.see_more_text, 15);
        sViewsWithIds.put(R.id.id_images, 16);
        sViewsWithIds.put(R.id.id_liked_ll, 17);
        sViewsWithIds.put(R.id.id_comment_ll, 18);
        sViewsWithIds.put(R.id.id_comment_list, 19);
        sViewsWithIds.put(R.id.imageView6, 20);
        sViewsWithIds.put(R.id.id_to_zan_ll, 21);
        sViewsWithIds.put(R.id.add_like_image, 22);
    }
    // views
    @NonNull
    public final android.widget.ImageView acitivityDataUserphotoFrame;
    @NonNull
    public final com.welvavik.lib.view.shinebutton.ShineButton addLikeImage;
    @NonNull
    public final android.view.View backgroundView;
    @NonNull
    public final android.widget.ImageView idCircleActionMore;
    @NonNull
    public final cn.fenrivo.blood.view.CommentListView idCommentList;
    @NonNull
    public final android.widget.LinearLayout idCommentLl;
    @NonNull
    public final android.widget.TextView idContentText;
    @NonNull
    public final android.widget.TextView idImageSort;
    @NonNull
    public final cn.fenrivo.blood.view.CircleImageView idImageUserPhoto;
    @NonNull
    public final cn.fenrivo.blood.view.MultiImageView idImages;
    @NonNull
    public final cn.fenrivo.blood.view.CircleZanLL idLikedLl;
    @NonNull
    public final android.widget.LinearLayout idShareLl;
    @NonNull
    public final android.widget.TextView idToAllComment;
    @NonNull
    public final android.widget.LinearLayout idToCommentLl;
    @NonNull
    public final android.widget.LinearLayout idToZanLl;
    @NonNull
    public final android.widget.ImageView imageView6;
    @NonNull
    private final android.widget.LinearLayout mItemLayout;
    @Nullable
    private CircleEssayDetailModel mItem;
    @NonNull
    private final android.widget.LinearLayout mBottomLayout;
    @NonNull
    private final android.widget.TextView mUserAlias;
    @NonNull
    private final android.widget.TextView mCreateTimeText;
    @NonNull
    private final android.widget.TextView mAddressText;
    /**
     * Position of the row in its list; it drives backgroundView visibility and is passed to the
     * "more" action callback.
     */
    @Nullable
    private int mIndex;
    @Nullable
    private CommunicationCircleViewModel mViewModel;
    @NonNull
    public final android.widget.TextView seeMoreText;
    @NonNull
    public final android.widget.RelativeLayout userIconLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mToCommentCallback;
    /**
     * Listener fields are final and hold the listener objects themselves, not data, so a new item
     * or view model never requires replacing them.
     */
    @Nullable
    private final android.view.View.OnClickListener mCircleActionMoreCallback;
    @Nullable
    private final android.view.View.OnClickListener mShareCallback;
    @Nullable
    private final android.view.View.OnClickListener mItemClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mUserIconCallback;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Wires every view slot and listener and then marks the whole binding dirty; it is reached
     * through bind, which has already checked the root's layout tag.
     */
    public AdapterCircleTopicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable local fields: slot 0 for the item and slot 1 for the
        // view model, matching the updateRegistration calls in the setters.
        super(bindingComponent, root, 2);
        // Walks the inflated tree once and returns an array of 23 views indexed by binding slot,
        // so each cast below must match the view type at that slot in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.acitivityDataUserphotoFrame = (android.widget.ImageView) bindings[4];
        // Clearing the binding tag after the lookup leaves the view's tag free for other use;
        // views found by id (slots 12 to 22) carry no binding tag and are not cleared.
        this.acitivityDataUserphotoFrame.setTag(null);
        this.addLikeImage = (com.welvavik.lib.view.shinebutton.ShineButton) bindings[22];
        this.backgroundView = (android.view.View) bindings[1];
        this.backgroundView.setTag(null);
        this.idCircleActionMore = (android.widget.ImageView) bindings[6];
        this.idCircleActionMore.setTag(null);
        this.idCommentList = (cn.fenrivo.blood.view.CommentListView) bindings[19];
        this.idCommentLl = (android.widget.LinearLayout) bindings[18];
        this.idContentText = (android.widget.TextView) bindings[14];
        this.idImageSort = (android.widget.TextView) bindings[13];
        this.idImageUserPhoto = (cn.fenrivo.blood.view.CircleImageView) bindings[3];
        this.idImageUserPhoto.setTag(null);
        this.idImages = (cn.fenrivo.blood.view.MultiImageView) bindings[16];
        this.idLikedLl = (cn.fenrivo.blood.view.CircleZanLL) bindings[17];
        this.idShareLl = (android.widget.LinearLayout) bindings[10];
        this.idShareLl.setTag(null);
        this.idToAllComment = (android.widget.TextView) bindings[9];
        this.idToAllComment.setTag(null);
        this.idToCommentLl = (android.widget.LinearLayout) bindings[11];
        this.idToCommentLl.setTag(null);
        this.idToZanLl = (android.widget.LinearLayout) bindings[21];
        this.imageView6 = (android.widget.ImageView) bindings[20];
        this.mItemLayout = (android.widget.LinearLayout) bindings[0];
        this.mItemLayout.setTag(null);
        this.mBottomLayout = (android.widget.LinearLayout) bindings[2];
        this.mBottomLayout.setTag(null);
        this.mUserAlias = (android.widget.TextView) bindings[5];
        this.mUserAlias.setTag(null);
        this.mCreateTimeText = (android.widget.TextView) bindings[7];
        this.mCreateTimeText.setTag(null);
        this.mAddressText = (android.widget.TextView) bindings[8];
        this.mAddressText.setTag(null);
        this.seeMoreText = (android.widget.TextView) bindings[15];
        this.userIconLayout = (android.widget.RelativeLayout) bindings[12];
        // The root view is tagged with this binding, so later binding lookups on the same view
        // return this object instead of rebuilding it.
        setRootTag(root);
        // listeners
        mToCommentCallback = new OnClickListener(this, 5);
        // Source ids map as follows: 1 is the whole item, 2 the user photo, 3 the more icon, 4
        // share and 5 to-comment; _internalCallbackOnClick switches on these same numbers.
        mCircleActionMoreCallback = new OnClickListener(this, 3);
        mShareCallback = new OnClickListener(this, 4);
        mItemClickCallback = new OnClickListener(this, 1);
        mUserIconCallback = new OnClickListener(this, 2);
        // Sets only bit 0x8, but that bit is part of every mask checked in executeBindings, so the
        // first pass refreshes text, images, visibilities and listeners.
        invalidateAll();
    }

    /**
     * Replacing the flags with 0x8, rather than OR-ing into them, still rebinds everything,
     * because 0x8 falls inside both the 0x9 and the 0xc masks.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (70 == variableId) {
            setItem((CircleEssayDetailModel) variable);
        }
        else if (56 == variableId) {
            // The cast to Integer is unboxed to int by setIndex, so passing null for this id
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

    /**
     * Registers the item in observable slot 0, so an all-fields change on it comes back through
     * onFieldChange and sets bit 0x1 again.
     */
    public void setItem(@Nullable CircleEssayDetailModel Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        // Bit 0x1 causes every item-derived view to be refreshed in the next pass, because 0x1 is
        // inside mask 0x9.
        super.requestRebind();
    }
    @Nullable
    public CircleEssayDetailModel getItem() {
        return mItem;
    }
    /**
     * Sets bit 0x4. For example, with index 3 only mask 0xc matches, so backgroundView becomes
     * VISIBLE and the item views are left unchanged.
     */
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
    /**
     * Sets bit 0x2, which neither the 0x9 nor the 0xc mask contains, so changing the view model
     * updates no view. The click callbacks read mViewModel when a tap happens, so the new model
     * takes effect on the next tap.
     */
    public void setViewModel(@Nullable CommunicationCircleViewModel ViewModel) {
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
        // Local field ids match the first argument of updateRegistration: 0 is the item and 1 is
        // the view model. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((CircleEssayDetailModel) object, fieldId);
            case 1 :
                return onChangeViewModel((CommunicationCircleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(CircleEssayDetailModel Item, int fieldId) {
        // Only a change of every field (BR._all) marks the item dirty; a notification for one
        // named property returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CommunicationCircleViewModel ViewModel, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCommentString = null;
        int itemAvatarBoxViewINVISIBLEViewVISIBLE = 0;
        int itemAddressViewGONEViewVISIBLE = 0;
        java.lang.String itemUserAlais = null;
        java.lang.String itemAvatar = null;
        java.lang.String itemAvatarBox = null;
        java.lang.String itemCreateTimeStr = null;
        java.lang.String itemCreateTimeStrFriendlyTime = null;
        boolean itemAvatarBoxViewEmpty = false;
        java.lang.String itemAddress = null;
        boolean itemAddressViewEmpty = false;
        boolean indexInt0 = false;
        int indexInt0ViewGONEViewVISIBLE = 0;
        // Fields are copied to locals once, so every view in this pass is bound from the same item
        // and index even if a setter runs meanwhile.
        cn.fenrivo.blood.model.CircleEssayDetailModel item = mItem;
        int index = mIndex;

        // Mask 0x9 covers both the item bit and the full-rebind bit. With a null item every string
        // stays null, and TextUtils.isEmpty(null) is true, so the avatar frame becomes INVISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {

                if (item != null) {
                    // read Item.commentString
                    itemCommentString = item.getCommentString();
                    // read Item.userAlais
                    itemUserAlais = item.getUserAlais();
                    // read Item.avatar
                    itemAvatar = item.getAvatar();
                    // read Item.avatarBox
                    itemAvatarBox = item.getAvatarBox();
                    // read Item.address
                    itemAddress = item.getAddress();
                    // read Item.CreateTimeStr
                    itemCreateTimeStr = item.getCreateTimeStr();
                }

                // read TextUtils.isEmpty(Item.avatarBox)
                itemAvatarBoxViewEmpty = android.text.TextUtils.isEmpty(itemAvatarBox);
                // read StringUtils.isEmpty(Item.address)
                itemAddressViewEmpty = cn.fenrivo.widget.utils.StringUtils.isEmpty(itemAddress);
                // read StringUtils.friendlyTime(Item.CreateTimeStr)
                itemCreateTimeStrFriendlyTime = cn.fenrivo.widget.utils.StringUtils.friendlyTime(itemCreateTimeStr);

                // These bits record which branch each visibility took and are set only on the
                // local copy, so they never reach mDirtyFlags.
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemAvatarBoxViewEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemAddressViewEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read ItemAvatarBox.viewEmpty? View.INVISIBLE : View.VISIBLE
                    itemAvatarBoxViewINVISIBLEViewVISIBLE = itemAvatarBoxViewEmpty ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                    // read ItemAddress.viewEmpty? View.GONE : View.VISIBLE
                    itemAddressViewGONEViewVISIBLE = itemAddressViewEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Mask 0xc covers the index bit and the full-rebind bit. Index 0 gives GONE and any other
        // value gives VISIBLE, so only the first row hides backgroundView.
        if ((dirtyFlags & 0xcL) != 0) {

                // read Index == 0
                indexInt0 = (index) == (0);

                if((dirtyFlags & 0xcL) != 0) {
                    if(indexInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read Index == 0 ? View.GONE : View.VISIBLE
                    indexInt0ViewGONEViewVISIBLE = ((indexInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.backgroundView.setVisibility(indexInt0ViewGONEViewVISIBLE);
        }
        // Address text becomes GONE when empty, removing its space, while the avatar frame becomes
        // INVISIBLE and keeps its space. The frame and the user photo load images through
        // ImageBindAdapter, and only the photo uses CROP_CIRCLE.
        if ((dirtyFlags & 0x9L) != 0) {

            this.acitivityDataUserphotoFrame.setVisibility(itemAvatarBoxViewINVISIBLEViewVISIBLE);
            cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.bindImageViewAll(this.acitivityDataUserphotoFrame, itemAvatarBox, (android.graphics.drawable.Drawable) null, (cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.TransformationEnum) null, (java.lang.String) null, (java.lang.Integer) null, (android.view.animation.AlphaAnimation) null);
            cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.bindImageViewAll(this.idImageUserPhoto, itemAvatar, (android.graphics.drawable.Drawable) null, cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.TransformationEnum.CROP_CIRCLE, (java.lang.String) null, (java.lang.Integer) null, (android.view.animation.AlphaAnimation) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idToAllComment, itemCommentString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mUserAlias, itemUserAlais);
            // The creation time is shown as the result of StringUtils.friendlyTime on the raw time
            // string, not the raw string itself.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mCreateTimeText, itemCreateTimeStrFriendlyTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mAddressText, itemAddress);
            this.mAddressText.setVisibility(itemAddressViewGONEViewVISIBLE);
        }
        // Listeners are attached only on a full rebind. They read the current item and view model
        // at tap time, so later item changes need no rebinding.
        if ((dirtyFlags & 0x8L) != 0) {

            this.idCircleActionMore.setOnClickListener(mCircleActionMoreCallback);
            this.idImageUserPhoto.setOnClickListener(mUserIconCallback);
            this.idShareLl.setOnClickListener(mShareCallback);
            this.idToCommentLl.setOnClickListener(mToCommentCallback);
            this.mItemLayout.setOnClickListener(mItemClickCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mItem and mViewModel to locals before the null check, so the check and
        // the call use the same objects. When the view model is null, a tap does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Item
                cn.fenrivo.blood.model.CircleEssayDetailModel item = mItem;
                // viewModel
                cn.fenrivo.blood.module.circle.CommunicationCircleViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onItemClick(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Item
                cn.fenrivo.blood.model.CircleEssayDetailModel item = mItem;
                // viewModel
                cn.fenrivo.blood.module.circle.CommunicationCircleViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onUserIconClick(callbackArg_0, item);
                }
                break;
            }
            // The more-actions tap is the only case that also passes the row index.
            case 3: {
                // localize variables for thread safety
                // Item
                cn.fenrivo.blood.model.CircleEssayDetailModel item = mItem;
                // index
                int index = mIndex;
                // viewModel
                cn.fenrivo.blood.module.circle.CommunicationCircleViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCircleActionMoreClick(callbackArg_0, item, index);
                }
                break;
            }
            // Share passes only the item to showSharePopup; the tapped view is not forwarded.
            case 4: {
                // localize variables for thread safety
                // Item
                cn.fenrivo.blood.model.CircleEssayDetailModel item = mItem;
                // viewModel
                cn.fenrivo.blood.module.circle.CommunicationCircleViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showSharePopup(item);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // Item
                cn.fenrivo.blood.model.CircleEssayDetailModel item = mItem;
                // viewModel
                cn.fenrivo.blood.module.circle.CommunicationCircleViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onToCommont(callbackArg_0, item);
                }
                break;
            }
        }
    }
    /**
     * Inflates with the default binding component; the parent is used for layout params and is
     * attached only when attachToRoot is true.
     */
    @NonNull
    public static AdapterCircleTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterCircleTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AdapterCircleTopicBinding>inflate(inflater, R.layout.adapter_circle_topic_essay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterCircleTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root gets no parent layout params, then goes through bind,
     * which checks the layout tag.
     */
    @NonNull
    public static AdapterCircleTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_circle_topic_essay, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterCircleTopicBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterCircleTopicBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other view, including one with no
        // tag, is rejected with a RuntimeException that reports the tag it found.
        if (!"layout/adapter_circle_topic_essay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterCircleTopicBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): index
        flag 3 (0x8L): null
        flag 4 (0x10L): item.address empty ? View.GONE : View.VISIBLE
        flag 5 (0x20L): item.address empty ? View.GONE : View.VISIBLE
        flag 6 (0x40L): index == 0 ? View.GONE : View.VISIBLE
        flag 7 (0x80L): index == 0 ? View.GONE : View.VISIBLE
        flag 8 (0x100L): item.avatarBox empty ? View.INVISIBLE : View.VISIBLE
        flag 9 (0x200L): item.avatarBox empty ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
