/*
 * Binds a medal details popup to a MedalModel item and a MedalViewModel: it fills in the badge
 * name, description, icon and push-tip text, and routes three button clicks back to the view
 * model. The constructor maps the inflated view tree into fields, creates the click callbacks and
 * calls invalidateAll, which schedules the first executeBindings. Setters and onFieldChange OR
 * bits into mDirtyFlags while holding the instance lock. executeBindings takes a snapshot of those
 * bits, clears them, and then updates only the views tied to the bits that were set. Clicks arrive
 * in _internalCallbackOnClick with the source id chosen in the constructor, and each click is
 * forwarded only when a view model is set.
 */
package cn.fenrivo.blood;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class MedalDetailsPopupWindowBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids of views that carry no bound expressions to their slots in the bindings
        // array. Slots 0-9 hold the bound views, so these run from 10 to 25 and the array needs 26
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.show_layout, 10);
        sViewsWithIds.put(R.id.cancel_image, 11);
        sViewsWithIds.put(R.id.medal_content_layout, 12);
        sViewsWithIds.put(R.id.meadl_type_layout, 13);
        sViewsWithIds.put(R.id.explain_all_layout, 14);
        sViewsWithIds.put(R.id.left_top_text, 15);
        sViewsWithIds.put(R.id.left_bottom_text, 16);
        sViewsWithIds.put(R.id.centered_line, 17);
        sViewsWithIds.put(R.id.right_top_text, 18);
        sViewsWithIds.put(R.id.right_bottom_text, 19);
        sViewsWithIds.put(R.id.explain_layout, 20);
        sViewsWithIds.put(R.id.explain_top_text, 21);
        sViewsWithIds.put(R.id.explain_bottom_text, 22);
        sViewsWithIds.put(R.id.push_layout, 23);
        sViewsWithIds.put(R.id.content_layout, 24);
        sViewsWithIds.put(R.id.dismiss_image, 25);
    }
    // views
    @NonNull
    public final android.widget.ImageView cancelImage;
    @NonNull
    public final android.view.View centeredLine;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final android.widget.ImageView dismissImage;
    @NonNull
    public final android.widget.RelativeLayout explainAllLayout;
    @NonNull
    public final android.widget.TextView explainBottomText;
    @NonNull
    public final android.widget.RelativeLayout explainLayout;
    @NonNull
    public final android.widget.TextView explainTopText;
    @NonNull
    public final android.widget.TextView howGetText;
    @NonNull
    public final android.widget.TextView leftBottomText;
    @NonNull
    public final android.widget.TextView leftTopText;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView meadlBadgeDescriptionText;
    @NonNull
    public final android.widget.TextView meadlBadgeNameText;
    @NonNull
    public final android.widget.RelativeLayout meadlTypeLayout;
    @NonNull
    public final android.widget.RelativeLayout medalContentLayout;
    @NonNull
    public final android.widget.ImageView medalImage;
    @NonNull
    public final android.widget.ImageView medalImagePush;
    @NonNull
    public final android.widget.TextView pushBadgeName;
    @NonNull
    public final android.widget.RelativeLayout pushLayout;
    @NonNull
    public final android.widget.TextView pushTipText;
    @NonNull
    public final android.widget.TextView rightBottomText;
    @NonNull
    public final android.widget.TextView rightTopText;
    @NonNull
    public final android.widget.Button shareBtn;
    @NonNull
    public final android.widget.Button sharePushBtn;
    @NonNull
    public final android.widget.RelativeLayout showLayout;
    // variables
    @Nullable
    private cn.fenrivo.blood.module.home.my.medal.MedalModel mItem;
    @Nullable
    private cn.fenrivo.blood.module.home.my.medal.MedalViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 2 passed to super is the number of observable local fields. Item uses slot 0 and the
     * view model uses slot 1, matching the ids given to updateRegistration.
     */
    public MedalDetailsPopupWindowBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.cancelImage = (android.widget.ImageView) bindings[11];
        this.centeredLine = (android.view.View) bindings[17];
        this.contentLayout = (android.widget.RelativeLayout) bindings[24];
        this.dismissImage = (android.widget.ImageView) bindings[25];
        this.explainAllLayout = (android.widget.RelativeLayout) bindings[14];
        this.explainBottomText = (android.widget.TextView) bindings[22];
        this.explainLayout = (android.widget.RelativeLayout) bindings[20];
        this.explainTopText = (android.widget.TextView) bindings[21];
        this.howGetText = (android.widget.TextView) bindings[4];
        // Only the bound views, slots 0-9, have their tag cleared here; mapBindings used those
        // tags to find them.
        this.howGetText.setTag(null);
        this.leftBottomText = (android.widget.TextView) bindings[16];
        this.leftTopText = (android.widget.TextView) bindings[15];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.meadlBadgeDescriptionText = (android.widget.TextView) bindings[3];
        this.meadlBadgeDescriptionText.setTag(null);
        this.meadlBadgeNameText = (android.widget.TextView) bindings[2];
        this.meadlBadgeNameText.setTag(null);
        this.meadlTypeLayout = (android.widget.RelativeLayout) bindings[13];
        this.medalContentLayout = (android.widget.RelativeLayout) bindings[12];
        this.medalImage = (android.widget.ImageView) bindings[1];
        this.medalImage.setTag(null);
        this.medalImagePush = (android.widget.ImageView) bindings[6];
        this.medalImagePush.setTag(null);
        this.pushBadgeName = (android.widget.TextView) bindings[7];
        this.pushBadgeName.setTag(null);
        this.pushLayout = (android.widget.RelativeLayout) bindings[23];
        this.pushTipText = (android.widget.TextView) bindings[8];
        this.pushTipText.setTag(null);
        this.rightBottomText = (android.widget.TextView) bindings[19];
        this.rightTopText = (android.widget.TextView) bindings[18];
        this.shareBtn = (android.widget.Button) bindings[5];
        this.shareBtn.setTag(null);
        this.sharePushBtn = (android.widget.Button) bindings[9];
        this.sharePushBtn.setTag(null);
        this.showLayout = (android.widget.RelativeLayout) bindings[10];
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 2);
        mCallback48 = new OnClickListener(this, 3);
        mCallback46 = new OnClickListener(this, 1);
        // This runs last so that the first binding pass finds every view field and callback
        // already assigned.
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
        if (70 == variableId) {
            setItem((cn.fenrivo.blood.module.home.my.medal.MedalModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((cn.fenrivo.blood.module.home.my.medal.MedalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the change listener from the old item to this one under local slot
     * 0, so the item's changes reach onFieldChange case 0. A null item is accepted; the next pass
     * then leaves the texts null and hides both share buttons.
     */
    public void setItem(@Nullable cn.fenrivo.blood.module.home.my.medal.MedalModel Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.module.home.my.medal.MedalModel getItem() {
        return mItem;
    }

    /**
     * The view model is observed under slot 1 and marks bit 0x2. The click handler reads
     * mViewModel at click time rather than copying it into views.
     */
    public void setViewModel(@Nullable cn.fenrivo.blood.module.home.my.medal.MedalViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.module.home.my.medal.MedalViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((cn.fenrivo.blood.module.home.my.medal.MedalModel) object, fieldId);
            case 1 :
                return onChangeViewModel((cn.fenrivo.blood.module.home.my.medal.MedalViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the item dirty. A notification for any single
     * property id returns false and triggers no rebind.
     */
    private boolean onChangeItem(cn.fenrivo.blood.module.home.my.medal.MedalModel Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cn.fenrivo.blood.module.home.my.medal.MedalViewModel ViewModel, int fieldId) {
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
        cn.fenrivo.blood.module.home.my.medal.MedalModel Item = mItem;
        int itemGetViewVISIBLEViewGONE = 0;
        java.lang.String itemGetPushTipString = null;
        java.lang.String itemGetItemBadgeHasIconItemBadgeNotIcon = null;
        java.lang.String itemBadgeHasIcon = null;
        java.lang.String itemBadgeNotIcon = null;
        java.lang.String itemBadgeDescription = null;
        java.lang.String itemBadgeName = null;
        boolean itemIsGet = false;
        cn.fenrivo.blood.module.home.my.medal.MedalViewModel ViewModel = mViewModel;

        // Item values are read when the item changed (0x1) or on full invalidation (0x4). With a
        // null item, every string stays null and itemIsGet stays false.
        if ((dirtyFlags & 0x5L) != 0) {



                if (Item != null) {
                    // read item.getBadgeDescription()
                    itemBadgeDescription = Item.getBadgeDescription();
                    // read item.getPushTipString()
                    itemGetPushTipString = Item.getPushTipString();
                    // read item.getBadgeName()
                    itemBadgeName = Item.getBadgeName();
                    // read item.isGet()
                    itemIsGet = Item.isGet();
                }
            // Chooses which icon is read. When isGet is true, the 0x10 bit makes the pass read
            // getBadgeHasIcon; when it is false, the 0x8 bit makes it read getBadgeNotIcon. Only
            // one of the two getters is called.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read item.isGet() ? View.VISIBLE : View.GONE
                itemGetViewVISIBLEViewGONE = ((itemIsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Set only when isGet was false and the item block ran, so the earned icon is never
        // fetched for an unearned medal.
        if ((dirtyFlags & 0x8L) != 0) {

                if (Item != null) {
                    // read item.getBadgeNotIcon()
                    itemBadgeNotIcon = Item.getBadgeNotIcon();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                if (Item != null) {
                    // read item.getBadgeHasIcon()
                    itemBadgeHasIcon = Item.getBadgeHasIcon();
                }
        }
        // The icon that was not read is still null, but this ternary never selects it because it
        // tests the same itemIsGet that chose which getter to call.
        if ((dirtyFlags & 0x5L) != 0) {

                // read item.isGet() ? item.getBadgeHasIcon() : item.getBadgeNotIcon()
                itemGetItemBadgeHasIconItemBadgeNotIcon = ((itemIsGet) ? (itemBadgeHasIcon) : (itemBadgeNotIcon));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners depend on no variable, so they are attached only on a full invalidation,
            // not on every item change.
            this.howGetText.setOnClickListener(mCallback46);
            this.shareBtn.setOnClickListener(mCallback47);
            this.sharePushBtn.setOnClickListener(mCallback48);
        }
        // The same icon string feeds both images. medalImage gets the default_head_new drawable as
        // its placeholder argument, while medalImagePush gets null.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.meadlBadgeDescriptionText, itemBadgeDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.meadlBadgeNameText, itemBadgeName);
            cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.bindImageViewAll(this.medalImage, itemGetItemBadgeHasIconItemBadgeNotIcon, getDrawableFromResource(medalImage, R.drawable.default_head_new), (cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.TransformationEnum)null, (java.lang.String)null, (java.lang.Integer)null, (android.view.animation.AlphaAnimation)null);
            cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.bindImageViewAll(this.medalImagePush, itemGetItemBadgeHasIconItemBadgeNotIcon, (Drawable)null, (cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.TransformationEnum)null, (java.lang.String)null, (java.lang.Integer)null, (android.view.animation.AlphaAnimation)null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pushBadgeName, itemBadgeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pushTipText, itemGetPushTipString);
            this.shareBtn.setVisibility(itemGetViewVISIBLEViewGONE);
            this.sharePushBtn.setVisibility(itemGetViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        cn.fenrivo.blood.module.home.my.medal.MedalModel Item = mItem;
        // viewModel
        cn.fenrivo.blood.module.home.my.medal.MedalViewModel ViewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Item and view model are read at click time, so the most recently set values are used.
        // Ids 2 and 3 both call shareClick with the current item, which may be null. With no view
        // model set, the click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel.howToGetClick(item)
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    ViewModel.howToGetClick(Item);
                }
                break;
            }
            case 2: {
                // viewModel.shareClick(item)
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    ViewModel.shareClick(Item);
                }
                break;
            }
            case 3: {
                // viewModel.shareClick(item)
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    ViewModel.shareClick(Item);
                }
                break;
            }
        }
    }
    @NonNull
    public static MedalDetailsPopupWindowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which may be null when none is
        // configured.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MedalDetailsPopupWindowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, optionally attaching it to
        // root. The result is cast because that call returns the base binding type.
        return (MedalDetailsPopupWindowBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.medal_details_popup_window_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MedalDetailsPopupWindowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MedalDetailsPopupWindowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the root tag check still applies.
        return bind(inflater.inflate(R.layout.medal_details_popup_window_layout, null, false), bindingComponent);
    }
    @NonNull
    public static MedalDetailsPopupWindowBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MedalDetailsPopupWindowBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the tag of this exact layout. A view inflated from any other
        // layout, or one with no tag, fails here with a RuntimeException instead of a bad cast in
        // the constructor.
        if (!"layout/medal_details_popup_window_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MedalDetailsPopupWindowBinding(bindingComponent, view);
    }
}
