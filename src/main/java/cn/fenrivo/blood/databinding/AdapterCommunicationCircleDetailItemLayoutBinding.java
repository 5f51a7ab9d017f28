/*
 * Binds one comment row of a circle detail list to a CircleComment and a
 * CommunicationCircleDetailViewModel. The item fills the avatar, nickname, friendly time and
 * address views and becomes the tag of three views. The view model supplies the comment text and
 * decides whether the delete control is visible. Setters and observed changes set bits in
 * mDirtyFlags (0x1 item, 0x2 view model, 0x4 index, 0x8 everything) and request a rebind;
 * executeBindings then reads and clears the bits and updates only the affected views. Taps on four
 * views go through one callback, _internalCallbackOnClick, which passes the current item to the
 * view model, plus the index for delete.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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

import cn.fenrivo.blood.model.CircleComment;
import cn.fenrivo.blood.module.circle.CommunicationCircleDetailViewModel;

public class AdapterCommunicationCircleDetailItemLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Public so code outside the binding can reach it. It is also the TextView handed to the view
     * model's getCommentText.
     */
    @NonNull
    public final TextView idContentText;
    @NonNull
    public final ImageView idImageUserPhoto;
    @NonNull
    public final TextView locationText;
    @Nullable
    private CircleComment mItem;
    @Nullable
    private int mIndex;
    @Nullable
    private CommunicationCircleDetailViewModel mViewModel;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView deleteText;
    @NonNull
    public final TextView neameText;
    @NonNull
    public final TextView timeText;

    public AdapterCommunicationCircleDetailItemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 observable slots: slot 0 for the item, slot 1 for the view model.
        super(bindingComponent, root, 2);
        // Mapped slot order: 0 root, 1 avatar, 2 delete, 3 name, 4 time, 5 location, 6 content.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.idContentText = (TextView) bindings[6];
        this.idContentText.setTag(null);
        this.idImageUserPhoto = (ImageView) bindings[1];
        this.idImageUserPhoto.setTag(null);
        this.locationText = (TextView) bindings[5];
        this.locationText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deleteText = (TextView) bindings[2];
        this.deleteText.setTag(null);
        this.neameText = (TextView) bindings[3];
        this.neameText.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        setRootTag(root);
        // Each listener carries the source id that _internalCallbackOnClick switches on: 1 root, 2
        // avatar, 3 delete, 4 name. They are created once here and attached only on a full pass.
        mCallbackNeameText = new OnClickListener(this, 4);
        mCallbackUserPhoto = new OnClickListener(this, 2);
        mCallbackRoot = new OnClickListener(this, 1);
        mCallbackDelete = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and the only bit that attaches the click listeners,
                // so they are set on the first pass after construction.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (70 == variableId) {
            setItem((CircleComment) variable);
        }
        else if (56 == variableId) {
            setIndex((Integer) variable);
        }
        else if (115 == variableId) {
            setViewModel((CommunicationCircleDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CircleComment Item) {
        // Switching the observed item also drops the listener on the previous one, so stale items
        // no longer trigger rebinds.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public CircleComment getItem() {
        return mItem;
    }

    /**
     * The index sets bit 0x4, which no mask in executeBindings tests, so no view changes. The
     * value is read only when the delete tap fires.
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

    public void setViewModel(@Nullable CommunicationCircleDetailViewModel ViewModel) {
        // Observing the view model means a whole-object change on it (field id 0) re-runs the
        // comment text and the delete visibility.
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

    /**
     * localFieldId is the slot given to updateRegistration: 0 for the item, 1 for the view model.
     * Anything else is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((CircleComment) object, fieldId);
            case 1 :
                return onChangeViewModel((CommunicationCircleDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(CircleComment Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            // Read-and-clear under the lock, so bits set while this pass runs are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CircleComment item = mItem;
        String itemNickname = null;
        java.lang.String itemAvatar = null;
        int index = mIndex;
        java.lang.String itemCreateTimeStr = null;
        java.lang.CharSequence commentText = null;
        boolean booleanIsCurrentUser = false;
        cn.fenrivo.blood.module.circle.CommunicationCircleDetailViewModel viewModel = mViewModel;
        java.lang.String itemAddress = null;
        java.lang.String stringUtilsFriendlyTimeItemCreateTimeStr = null;
        int stringUtilsIsEmptyItemAddressViewGONEViewVISIBLE = 0;

        // 0xb covers item, view model and full refresh. The inner 0x9 covers only item and full
        // refresh, so a view model change alone skips re-reading the item fields.
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (item != null) {
                    // read item.nickname
                    itemNickname = item.getNickname();
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                    // read item.address
                    itemAddress = item.getAddress();
                    // read item.createTimeStr
                    itemCreateTimeStr = item.getCreateTimeStr();
                }


                // read StringUtils.isEmpty(item.address)
                boolean isEmptyItemAddress = cn.fenrivo.widget.utils.StringUtils.isEmpty(itemAddress);
                // read cn.fenrivo.widget.utils.StringUtils.friendlyTime(item.createTimeStr)
                stringUtilsFriendlyTimeItemCreateTimeStr = cn.fenrivo.widget.utils.StringUtils.friendlyTime(itemCreateTimeStr);
                if((dirtyFlags & 0x9L) != 0) {
                    if(isEmptyItemAddress) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read StringUtils.isEmpty(item.address) ? View.GONE : View.VISIBLE
                stringUtilsIsEmptyItemAddressViewGONEViewVISIBLE = isEmptyItemAddress ? android.view.View.GONE : android.view.View.VISIBLE;
            }

                // Runs for any of the 0xb bits, so a new item or a new view model refreshes the
                // comment text and the current-user check. With a null view model the text stays
                // null and the delete control becomes INVISIBLE.
                if (viewModel != null) {
                    // read viewModel.getCommentText(idContentText, item)
                    commentText = viewModel.getCommentText(idContentText, item);
                    // read viewModel.isCurrentUser(item)
                    booleanIsCurrentUser = viewModel.isCurrentUser(item);
                }

            if ((dirtyFlags & 0xbL) != 0) {
                if(booleanIsCurrentUser) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // 0x9: after setItem alone (bit 0x1), the avatar, name, time and address are refreshed,
        // and the item is stored as the tag of the content, root and name views.
        if ((dirtyFlags & 0x9L) != 0) {

            this.idContentText.setTag(item);
            // Loads the avatar with a circular crop, passing null for the drawable, string,
            // integer and animation arguments.
            cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.bindImageViewAll(this.idImageUserPhoto, itemAvatar, (Drawable) null, cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.TransformationEnum.CROP_CIRCLE, (String) null, (Integer) null, (AlphaAnimation) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, itemAddress);
            // When StringUtils.isEmpty judges the address empty, the location line is GONE and
            // takes no space; otherwise it is VISIBLE.
            this.locationText.setVisibility(stringUtilsIsEmptyItemAddressViewGONEViewVISIBLE);
            this.rootLayout.setTag(item);
            this.neameText.setTag(item);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neameText, itemNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, stringUtilsFriendlyTimeItemCreateTimeStr);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.idContentText, commentText);
            // INVISIBLE rather than GONE keeps the delete control's space, so rows where
            // isCurrentUser is true and false keep the same layout.
            this.deleteText.setVisibility(booleanIsCurrentUser ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
        // Only a full refresh attaches the four listeners; later partial passes leave them in
        // place.
        if ((dirtyFlags & 0x8L) != 0) {

            this.idImageUserPhoto.setOnClickListener(mCallbackUserPhoto);
            this.rootLayout.setOnClickListener(mCallbackRoot);
            this.deleteText.setOnClickListener(mCallbackDelete);
            this.neameText.setOnClickListener(mCallbackNeameText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                cn.fenrivo.blood.module.circle.CommunicationCircleDetailViewModel viewModel = mViewModel;
                cn.fenrivo.blood.model.CircleComment item = mItem;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // A tap on the row passes the tapped view along with the item.
                    viewModel.toCommentClick(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                cn.fenrivo.blood.module.circle.CommunicationCircleDetailViewModel viewModel = mViewModel;
                cn.fenrivo.blood.model.CircleComment item = mItem;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Avatar and name taps (cases 2 and 4) call the same view model method with
                    // the item.
                    viewModel.toUserEssayClick(item);
                }
                break;
            }
            case 3: {
                cn.fenrivo.blood.model.CircleComment item = mItem;
                int index = mIndex;
                cn.fenrivo.blood.module.circle.CommunicationCircleDetailViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The index is read at tap time: after setIndex(5), a delete passes 5, even
                    // though no view displays it.
                    viewModel.deleteComment(item, index);
                }
                break;
            }
            case 4: {
                cn.fenrivo.blood.model.CircleComment item = mItem;
                boolean viewModelJavaLangObjectNull = false;
                cn.fenrivo.blood.module.circle.CommunicationCircleDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toUserEssayClick(item);
                }
                break;
            }
        }
    }
    @NonNull
    public static AdapterCommunicationCircleDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterCommunicationCircleDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterCommunicationCircleDetailItemLayoutBinding)DataBindingUtil.<AdapterCommunicationCircleDetailItemLayoutBinding>inflate(inflater, cn.fenrivo.blood.R.layout.adapter_communication_circle_detail_item_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterCommunicationCircleDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterCommunicationCircleDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks and binds the view through bind.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.adapter_communication_circle_detail_item_layout, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterCommunicationCircleDetailItemLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterCommunicationCircleDetailItemLayoutBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout inflater sets this tag on this layout's root. Any other view fails at once
        // with a RuntimeException naming the tag it found.
        if (!"layout/adapter_communication_circle_detail_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterCommunicationCircleDetailItemLayoutBinding(bindingComponent, view);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then sets it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    private final View.OnClickListener mCallbackNeameText;
    private final View.OnClickListener mCallbackUserPhoto;
    private final View.OnClickListener mCallbackRoot;
    private final View.OnClickListener mCallbackDelete;
}
