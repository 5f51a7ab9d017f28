/*
 * Binds a user profile header layout to a UserSimpleInfoModel item and a
 * CommunicationCircleListViewModel. The constructor maps the layout's views into fields. setItem
 * and setViewModel store their values, set dirty bits and request a rebind, and executeBindings
 * later copies the item's texts, avatar images and visibilities into the views. The dirty bits are
 * shared state guarded by synchronized(this): 0x1 for the item, 0x2 for the view model and 0x4 for
 * a full invalidation. Two click listeners are attached on the full bind and route through
 * _internalCallbackOnClick to the view model, which reads the current item and view model at click
 * time.
 */
package cn.fenrivo.blood;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.fenrivo.blood.view.CircleImageView;

public class CommunicationCircleUserHeaderDatabinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no binding expressions and land in slots 9 and 10 of the
        // bindings array; slots 0 to 8 hold the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_icon_layout, 9);
        sViewsWithIds.put(R.id.center_line, 10);
    }
    // views
    @NonNull
    public final android.widget.ImageView acitivityDataUserphotoFrame;
    @NonNull
    public final android.widget.TextView bloodType;
    @NonNull
    public final android.view.View centerLine;
    @NonNull
    public final android.widget.ImageView idImageUserPhoto;
    @NonNull
    public final CircleImageView idImageUserPhoto1;
    @NonNull
    public final android.widget.TextView levelText;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private cn.fenrivo.blood.model.UserSimpleInfoModel mItem;
    /**
     * Only the click callbacks read this; executeBindings takes no value from the view model.
     */
    @Nullable
    private cn.fenrivo.blood.module.circle.CommunicationCircleListViewModel mViewModel;
    @NonNull
    public final android.widget.TextView neameText;
    @NonNull
    public final android.widget.TextView taMedal;
    @NonNull
    public final android.widget.TextView userExplainText;
    @NonNull
    public final android.widget.RelativeLayout userIconLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * mCallback5 carries source id 1 and mCallback4 carries source id 2; that id selects the
     * branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The count 2 passed to super matches the two observed local fields, 0 for the item and 1 for
     * the view model, used by updateRegistration and onFieldChange. mapBindings walks the root for
     * 11 views, and each tagged view has its tag cleared after it is cast out of its slot.
     */
    public CommunicationCircleUserHeaderDatabinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.acitivityDataUserphotoFrame = (android.widget.ImageView) bindings[4];
        this.acitivityDataUserphotoFrame.setTag(null);
        this.bloodType = (android.widget.TextView) bindings[6];
        this.bloodType.setTag(null);
        this.centerLine = (android.view.View) bindings[10];
        this.idImageUserPhoto = (android.widget.ImageView) bindings[1];
        this.idImageUserPhoto.setTag(null);
        this.idImageUserPhoto1 = (CircleImageView) bindings[3];
        this.idImageUserPhoto1.setTag(null);
        this.levelText = (android.widget.TextView) bindings[7];
        this.levelText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.neameText = (android.widget.TextView) bindings[5];
        this.neameText.setTag(null);
        this.taMedal = (android.widget.TextView) bindings[2];
        this.taMedal.setTag(null);
        this.userExplainText = (android.widget.TextView) bindings[8];
        this.userExplainText.setTag(null);
        this.userIconLayout = (android.widget.RelativeLayout) bindings[9];
        setRootTag(root);
        // listeners
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting flags with 0x4 and requests the first bind, which both
        // fills the views and attaches the click listeners.
        invalidateAll();
    }

    /**
     * Setting 0x4 alone is enough for a full rebind, because both masks in executeBindings (0x5
     * and 0x4) include it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Bindings are pending while any dirty bit is set; executeBindings clears them all at its
     * start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id: 70 goes to setItem and 115 to setViewModel. Any other id returns
     * false and changes nothing, and a value of the wrong type fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (70 == variableId) {
            setItem((cn.fenrivo.blood.model.UserSimpleInfoModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((cn.fenrivo.blood.module.circle.CommunicationCircleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration ties local field 0 to the new item so that its change notices arrive in
     * onFieldChange. Bit 0x1 then marks the item-driven views stale before the rebind is
     * requested.
     */
    public void setItem(@Nullable cn.fenrivo.blood.model.UserSimpleInfoModel Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.model.UserSimpleInfoModel getItem() {
        return mItem;
    }

    /**
     * Registers local field 1 and sets bit 0x2. Neither mask in executeBindings includes 0x2, so
     * this setter updates no view; the click handlers pick up the new view model when they run.
     */
    public void setViewModel(@Nullable cn.fenrivo.blood.module.circle.CommunicationCircleListViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.module.circle.CommunicationCircleListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Dispatches by local field id; returning true tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((cn.fenrivo.blood.model.UserSimpleInfoModel) object, fieldId);
            case 1 :
                return onChangeViewModel((cn.fenrivo.blood.module.circle.CommunicationCircleListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notice (BR._all) marks the item dirty; a notice for a single property
     * returns false and leaves the views unchanged.
     */
    private boolean onChangeItem(cn.fenrivo.blood.model.UserSimpleInfoModel Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for the item, but it sets bit 0x2.
     */
    private boolean onChangeViewModel(cn.fenrivo.blood.module.circle.CommunicationCircleListViewModel ViewModel, int fieldId) {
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
        // Takes and clears the dirty bits under the lock, so changes that arrive during binding
        // set fresh bits and cause a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.fenrivo.blood.model.UserSimpleInfoModel item = mItem;
        java.lang.String itemCurrentLevel = null;
        java.lang.String itemUserExplain = null;
        java.lang.String itemAvatar = null;
        java.lang.String itemAvatarBox = null;
        int itemAvatarBoxEmptyViewINVISIBLEViewVISIBLE = 0;
        java.lang.String itemBloodType = null;
        int itemBloodTypeEmptyViewGONEViewVISIBLE = 0;
        java.lang.String itemUserAlias = null;

        // Mask 0x5 covers an item change (0x1) and a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item every string stays null, so the texts are cleared and
                // TextUtils.isEmpty reports the avatar box as empty, which makes the frame
                // invisible.
                if (item != null) {
                    // read item.currentLevel
                    itemCurrentLevel = item.getCurrentLevel();
                    // read item.userExplain
                    itemUserExplain = item.getUserExplain();
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                    // read item.avatarBox
                    itemAvatarBox = item.getAvatarBox();
                    // read item.bloodType
                    itemBloodType = item.getBloodType();
                    // read item.userAlias
                    itemUserAlias = item.getUserAlias();
                }

                // read TextUtils.isEmpty(item.avatarBox)
                boolean itemAvatarBoxEmpty = android.text.TextUtils.isEmpty(itemAvatarBox);
                // read StringUtils.isEmpty(item.bloodType)
                boolean itemBloodTypeEmpty = cn.fenrivo.widget.utils.StringUtils.isEmpty(itemBloodType);
            // These bits record, in the local copy only, which side of each empty test was taken:
            // 0x10 or 0x8 for the avatar box, and 0x40 or 0x20 for the blood type.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemAvatarBoxEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemBloodTypeEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read TextUtils.isEmpty(item.avatarBox) ? View.INVISIBLE : View.VISIBLE
                itemAvatarBoxEmptyViewINVISIBLEViewVISIBLE = ((itemAvatarBoxEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read StringUtils.isEmpty(item.bloodType) ? View.GONE : View.VISIBLE
                itemBloodTypeEmptyViewGONEViewVISIBLE = ((itemBloodTypeEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // INVISIBLE keeps the frame's space in the layout, while GONE on the blood type
            // further down collapses its space.
            this.acitivityDataUserphotoFrame.setVisibility(itemAvatarBoxEmptyViewINVISIBLEViewVISIBLE);
            cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.bindImageViewAll(this.acitivityDataUserphotoFrame, itemAvatarBox, (android.graphics.drawable.Drawable) null, (cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.TransformationEnum) null, (java.lang.String) null, (java.lang.Integer) null, (android.view.animation.AlphaAnimation) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bloodType, itemBloodType);
            this.bloodType.setVisibility(itemBloodTypeEmptyViewGONEViewVISIBLE);
            // The same avatar value feeds two views: this one blurred, and the next one cropped to
            // a circle.
            cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.bindImageViewAll(this.idImageUserPhoto, itemAvatar, (android.graphics.drawable.Drawable) null, cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.TransformationEnum.BLUR, (java.lang.String) null, (java.lang.Integer) null, (android.view.animation.AlphaAnimation) null);
            cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.bindImageViewAll(this.idImageUserPhoto1, itemAvatar, (android.graphics.drawable.Drawable) null, cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.TransformationEnum.CROP_CIRCLE, (java.lang.String) null, (java.lang.Integer) null, (android.view.animation.AlphaAnimation) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, itemCurrentLevel);
            // levelText takes the blood-type visibility, so the level is hidden whenever the blood
            // type is empty.
            this.levelText.setVisibility(itemBloodTypeEmptyViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.neameText, itemUserAlias);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userExplainText, itemUserExplain);
        }
        // The listeners are set only on a full invalidation. They read mItem and mViewModel at
        // click time, so later item or view model changes need no re-attachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.taMedal.setOnClickListener(mCallback5);
            this.userExplainText.setOnClickListener(mCallback4);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from the medal view and passes the current item to toMedalActivity; id
        // 2 comes from the explanation text and passes the clicked view. Either click does nothing
        // while the view model is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean viewModelNotNull = false;
                cn.fenrivo.blood.model.UserSimpleInfoModel item = mItem;
                cn.fenrivo.blood.module.circle.CommunicationCircleListViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.toMedalActivity(item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                cn.fenrivo.blood.module.circle.CommunicationCircleListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onUserExplainClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Overloads that take no component use DataBindingUtil's default one.
     */
    @NonNull
    public static CommunicationCircleUserHeaderDatabinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommunicationCircleUserHeaderDatabinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates and binds in one step.
        return (CommunicationCircleUserHeaderDatabinding)android.databinding.DataBindingUtil.<CommunicationCircleUserHeaderDatabinding>inflate(inflater, R.layout.activity_communication_circle_user_header_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CommunicationCircleUserHeaderDatabinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommunicationCircleUserHeaderDatabinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and bind then checks its root tag.
        return bind(inflater.inflate(R.layout.activity_communication_circle_user_header_layout, null, false), bindingComponent);
    }
    @NonNull
    public static CommunicationCircleUserHeaderDatabinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommunicationCircleUserHeaderDatabinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; any other view is refused with a RuntimeException
        // that shows its tag.
        if (!"layout/activity_communication_circle_user_header_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommunicationCircleUserHeaderDatabinding(bindingComponent, view);
    }
}
