/*
 * Binds a circle-post header layout to one post model (item) and one view model, filling avatar
 * images, user name, time, address, content text and liked-users list, and routing four click
 * targets back to the view model. Setters and observable change callbacks OR bits into mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits and refreshes only the
 * views whose inputs changed. Click listeners are fixed objects that read the current item and
 * view model at click time. Instances come from the static inflate or bind helpers, which check
 * the root view's layout tag.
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
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.model.CircleEssayDetailModel;
import cn.fenrivo.blood.module.circle.CommunicationCircleDetailViewModel;
import cn.fenrivo.blood.view.CircleImageView;
import cn.fenrivo.blood.view.CircleZanLL;
import cn.fenrivo.blood.view.MultiImageView;
import cn.fenrivo.blood.viewmodel.base.ImageBindAdapter;
import cn.fenrivo.widget.utils.StringUtils;

import com.welvavik.lib.view.shinebutton.ShineButton;

public class CommunicationCircleDetailHeaderActivityBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Stays null because the layout has no included sub-layouts; it is passed unchanged to
     * mapBindings.
     */
    @Nullable
            private static final IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expressions to slots 11–14 of the bindings
     * array, so the constructor can fetch them alongside the tagged views in slots 0–10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private CircleEssayDetailModel mItem;
    @Nullable
    private CommunicationCircleDetailViewModel mViewModel;
    @NonNull
    public final ImageView acitivityDataUserphotoFrame;
    @NonNull
    public final ShineButton addLikeImage;
    /**
     * These four callbacks are created once in the constructor, each with its own source id, and
     * are attached only on a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallbackToZan;
    @Nullable
    private final View.OnClickListener mCallbackUserIcon;
    @Nullable
    private final View.OnClickListener mCallbackToComment;
    @Nullable
    private final View.OnClickListener mCallbackShare;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Holds the view in slot 3, which shows the user alias; its neighbours hold slots 4 (formatted
     * time) and 5 (address).
     */
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    public final TextView idContentText;
    @NonNull
    public final CircleImageView idImageUserPhoto;
    @NonNull
    public final MultiImageView idImages;
    @NonNull
    public final CircleZanLL idLikedLl;
    @NonNull
    public final LinearLayout idShareLl;
    @NonNull
    public final LinearLayout idToCommentLl;
    @NonNull
    public final LinearLayout idToZanLl;
    @NonNull
    public final View line;
    @NonNull
    public final RelativeLayout userIconLayout;
    // value fields
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_icon_layout, 11);
        sViewsWithIds.put(R.id.id_images, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.add_like_image, 14);
    }

    public CommunicationCircleDetailHeaderActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots: slot 0 for the item and slot 1 for the view
        // model, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // 15 is the total slot count: the bound views take indexes 0–10 and the id-only views
        // 11–14, so each cast below must match the view type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.acitivityDataUserphotoFrame = ((ImageView) bindings[2]);
        // Bound views get their tag cleared once mapped; the id-only views (slots 11–14) are not
        // touched this way.
        this.acitivityDataUserphotoFrame.setTag(null);
        this.addLikeImage = ((ShineButton) bindings[14]);
        this.idContentText = ((TextView) bindings[6]);
        this.idContentText.setTag(null);
        this.idImageUserPhoto = ((CircleImageView) bindings[1]);
        this.idImageUserPhoto.setTag(null);
        this.idImages = ((MultiImageView) bindings[12]);
        this.idLikedLl = ((CircleZanLL) bindings[10]);
        this.idLikedLl.setTag(null);
        this.idShareLl = ((LinearLayout) bindings[7]);
        this.idShareLl.setTag(null);
        this.idToCommentLl = ((LinearLayout) bindings[8]);
        this.idToCommentLl.setTag(null);
        this.idToZanLl = ((LinearLayout) bindings[9]);
        this.idToZanLl.setTag(null);
        this.line = ((View) bindings[13]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.mboundView10 = ((TextView) bindings[3]);
        this.mboundView10.setTag(null);
        this.mboundView11 = ((TextView) bindings[4]);
        this.mboundView11.setTag(null);
        this.mboundView13 = ((TextView) bindings[5]);
        this.mboundView13.setTag(null);
        this.userIconLayout = ((RelativeLayout) bindings[11]);
        setRootTag(root);
        // listeners
        mCallbackToZan = new OnClickListener(this, 4);
        mCallbackUserIcon = new OnClickListener(this, 1);
        mCallbackToComment = new OnClickListener(this, 3);
        mCallbackShare = new OnClickListener(this, 2);
        // Called last, after every view field is assigned, so the first executeBindings pass can
        // touch all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings: 0x1 item set or wholly changed, 0x2 view model set or changed, 0x4
                // the item's field 42 changed, 0x8 full rebind. Plain assignment replaces the
                // initial value of -1.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, including the 0x8 left by invalidateAll before the first bind,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so the caller knows this binding does not own that
        // variable; a wrong value type for a known id fails with ClassCastException in the cast.
        boolean variableSet = true;
        if (70 == variableId) {
            setItem((CircleEssayDetailModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((CommunicationCircleDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CircleEssayDetailModel Item) {
        // Slot 0 ties the new item to onFieldChange case 0, so later property changes on it also
        // mark bits.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        // The rebind is only scheduled here; views change when executeBindings runs.
        super.requestRebind();
    }
    @Nullable
    public CircleEssayDetailModel getItem() {
        return mItem;
    }

    public void setViewModel(@Nullable CommunicationCircleDetailViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public CommunicationCircleDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning false for any other slot
        // means no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((CircleEssayDetailModel) object, fieldId);
            case 1 :
                return onChangeViewModel((CommunicationCircleDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(CircleEssayDetailModel Item, int fieldId) {
        // Field id 0 means the whole item changed and sets the same bit as setItem; field 42 sets
        // only 0x4, which only the likes-list step reads.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CommunicationCircleDetailViewModel ViewModel, int fieldId) {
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
        // The bits are copied and cleared under the lock, so a change made while binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAvatar = null;
        java.lang.String itemUserAlais = null;
        int idContentTextVISIBLEItemConte = 0;
        java.lang.String stringFriendlyTimeItemCr = null;
        cn.fenrivo.blood.model.CircleEssayDetailModel item = mItem;
        java.lang.String itemAvatarBox = null;
        java.lang.CharSequence viewModelFormatIdConten = null;
        java.util.List<cn.fenrivo.blood.model.AddLikedUserModel> itemEssayLikesModels = null;
        cn.fenrivo.blood.module.circle.CommunicationCircleDetailViewModel viewModel = mViewModel;
        int mboundView10VISIBLEItemAvatarB = 0;
        int mboundView13VISIBLEItemAddre = 0;
        java.lang.String itemContent = null;
        java.lang.String itemAddress = null;
        java.lang.String itemCreateTimeStr = null;

        // Runs on item change or full rebind. A null item leaves every string null, so the avatar
        // frame becomes invisible and the content and address views gone.
        if ((dirtyFlags & 0x9L) != 0) {
            if (item != null) {
                // read item.getUserAlais()
                itemUserAlais = item.getUserAlais();
                // read item.getAvatar()
                itemAvatar = item.getAvatar();
                // read item.getAvatarBox()
                itemAvatarBox = item.getAvatarBox();
                // read item.getContent()
                itemContent = item.getContent();
                // read item.getAddress()
                itemAddress = item.getAddress();
                // read item.getCreateTimeStr()
                itemCreateTimeStr = item.getCreateTimeStr();
            }


            // read TextUtils.isEmpty(item.getAvatarBox())
            boolean textUtilsIsEmptyItemAvatarBox = TextUtils.isEmpty(itemAvatarBox);
            // read StringUtils.isEmpty(item.getContent())
            boolean strUtilsIsEmptyItemContent = StringUtils.isEmpty(itemContent);
            // read StringUtils.isEmpty(item.getAddress())
            boolean strUtilsIsEmptyItemAddre = StringUtils.isEmpty(itemAddress);
            // read StringUtils.friendlyTime(item.getCreateTimeStr())
            stringFriendlyTimeItemCr = StringUtils.friendlyTime(itemCreateTimeStr);
        if((dirtyFlags & 0x9L) != 0) {
            if(textUtilsIsEmptyItemAvatarBox) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if((dirtyFlags & 0x9L) != 0) {
            if(strUtilsIsEmptyItemContent) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x9L) != 0) {
            if(strUtilsIsEmptyItemAddre) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


                // read TextUtils.isEmpty(item.getAvatarBox()) ? View.INVISIBLE : View.VISIBLE
                mboundView10VISIBLEItemAvatarB = (textUtilsIsEmptyItemAvatarBox) ? (View.INVISIBLE) : (View.VISIBLE);
                // read StringUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE
                idContentTextVISIBLEItemConte = (strUtilsIsEmptyItemContent) ? (View.GONE) : (View.VISIBLE);
                // read StringUtils.isEmpty(item.getAddress()) ? View.GONE : View.VISIBLE
                mboundView13VISIBLEItemAddre = (strUtilsIsEmptyItemAddre) ? (View.GONE) : (View.VISIBLE);
            }
        // Mask 0xd covers the item bit, field 42 and full rebind, so only this read and the
        // liked-list update run when just field 42 changes.
        if ((dirtyFlags & 0xdL) != 0) {
            if (item != null) {
                // read item.getEssayLikesModels()
                itemEssayLikesModels = item.getEssayLikesModels();
            }
        }

        // Mask 0xa covers view-model change or full rebind. With the 0x1-only case above, 0x1 &
        // 0xa is 0, so the content text is left alone even though its visibility was recomputed
        // from the item.
        if ((dirtyFlags & 0xaL) != 0) {
            if (viewModel != null) {
                // read viewModel.format(idContentText)
                viewModelFormatIdConten = viewModel.format(idContentText);
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {

            this.acitivityDataUserphotoFrame.setVisibility(mboundView10VISIBLEItemAvatarB);
            // The frame image is loaded from the avatar-box URL with no placeholder or
            // transformation, while the photo below uses CROP_CIRCLE.
            ImageBindAdapter.bindImageViewAll(this.acitivityDataUserphotoFrame, itemAvatarBox, (Drawable) null, (ImageBindAdapter.TransformationEnum) null, (String) null, (Integer) null, (AlphaAnimation) null);
            this.idContentText.setVisibility(idContentTextVISIBLEItemConte);
            ImageBindAdapter.bindImageViewAll(this.idImageUserPhoto, itemAvatar, (Drawable) null, ImageBindAdapter.TransformationEnum.CROP_CIRCLE, (String) null, (Integer) null, (AlphaAnimation) null);
            TextViewBindingAdapter.setText(this.mboundView10, itemUserAlais);
            TextViewBindingAdapter.setText(this.mboundView11, stringFriendlyTimeItemCr);
            TextViewBindingAdapter.setText(this.mboundView13, itemAddress);
            this.mboundView13.setVisibility(mboundView13VISIBLEItemAddre);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.idContentText, viewModelFormatIdConten);
        }
        // Listeners are set only on a full rebind because the callback objects never change after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.idImageUserPhoto.setOnClickListener(mCallbackUserIcon);
            this.idShareLl.setOnClickListener(mCallbackShare);
            this.idToCommentLl.setOnClickListener(mCallbackToComment);
            this.idToZanLl.setOnClickListener(mCallbackToZan);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Given null when the item is null, and also refreshed when only field 42 of the item
            // changed.
            this.idLikedLl.setLikedUserModelList(itemEssayLikesModels);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // item
                cn.fenrivo.blood.model.CircleEssayDetailModel item = mItem;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.fenrivo.blood.module.circle.CommunicationCircleDetailViewModel viewModel = mViewModel;



                // With a null view model the click is dropped; a null item is still passed through
                // in cases 1–3.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onUserIconClick(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                // item
                cn.fenrivo.blood.model.CircleEssayDetailModel item = mItem;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.fenrivo.blood.module.circle.CommunicationCircleDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showSharePopup(item);
                }
                break;
            }
            case 3: {
                // item
                cn.fenrivo.blood.model.CircleEssayDetailModel item = mItem;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.fenrivo.blood.module.circle.CommunicationCircleDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onToCommont(callbackArg_0, item);
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.fenrivo.blood.module.circle.CommunicationCircleDetailViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // This target passes only the clicked view, not the item.
                    viewModel.toZanClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @NonNull
    public static CommunicationCircleDetailHeaderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommunicationCircleDetailHeaderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which can attach the inflated layout to root when
        // attachToRoot is true.
        return (CommunicationCircleDetailHeaderActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.fenrivo.blood.R.layout.activity_communication_circle_detail_header_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CommunicationCircleDetailHeaderActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommunicationCircleDetailHeaderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_communication_circle_detail_header_layout, null, false), bindingComponent);
    }
    @NonNull
    public static CommunicationCircleDetailHeaderActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommunicationCircleDetailHeaderActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag after inflation; any other view is rejected
        // with a RuntimeException naming its actual tag.
        if (!"layout/activity_communication_circle_detail_header_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommunicationCircleDetailHeaderActivityBinding(bindingComponent, view);
    }
}
