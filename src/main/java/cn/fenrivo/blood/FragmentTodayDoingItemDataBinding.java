/*
 * Binds one row of fragment_today_doing_item_layout to a DoingModel item and an
 * ImageLinkViewModel. setItem and setViewModel register their object for change callbacks, set its
 * dirty bit and schedule a rebind. onFieldChange sets the same bits when an observed object
 * reports a whole-object change. executeBindings snapshots and clears the bits, derives texts,
 * colours and visibilities from the item, and writes the views whose inputs are dirty. A click on
 * the row root goes to the view model's itemClick along with the current item.
 */
package cn.fenrivo.blood;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.module.home.find.DoingModel;
import cn.fenrivo.blood.viewmodel.ImageLinkViewModel;

public class FragmentTodayDoingItemDataBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the flow layout is found by id, into slot 8; slots 0 to 7 hold the tagged views the
        // constructor reads.
        sViewsWithIds.put(R.id.id_flowlayout, 8);
    }
    // views
    @NonNull
    public final com.welvavik.lib.view.RoundImageView contentImage;
    @NonNull
    public final android.widget.TextView doingTitle;
    @NonNull
    public final android.widget.TextView doingType;
    @NonNull
    public final com.zhy.view.flowlayout.TagFlowLayout idFlowlayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView newMessageView;
    @NonNull
    public final android.widget.TextView peopleHeat;
    @NonNull
    public final android.widget.TextView timeText;
    // variables
    @Nullable
    private DoingModel mItem;
    @Nullable
    private ImageLinkViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTodayDoingItemDataBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed-field slots: 0 for the item and 1 for the view model, matching the
        // updateRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 2);
        // Fills a nine-slot array from root; each slot is cast to its field's type, so a slot
        // holding another view type throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.contentImage = (com.welvavik.lib.view.RoundImageView) bindings[1];
        this.contentImage.setTag(null);
        this.doingTitle = (android.widget.TextView) bindings[3];
        this.doingTitle.setTag(null);
        this.doingType = (android.widget.TextView) bindings[7];
        this.doingType.setTag(null);
        this.idFlowlayout = (com.zhy.view.flowlayout.TagFlowLayout) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.newMessageView = (android.widget.TextView) bindings[4];
        this.newMessageView.setTag(null);
        this.peopleHeat = (android.widget.TextView) bindings[6];
        this.peopleHeat.setTag(null);
        this.timeText = (android.widget.TextView) bindings[5];
        this.timeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone drives every write in executeBindings: it lies inside both the 0x5
                // and 0x7 masks and is also the condition for attaching the click listener.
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
        // Id 70 goes to setItem and 115 to setViewModel; any other id returns false.
        if (70 == variableId) {
            setItem((DoingModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((ImageLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable DoingModel Item) {
        // Registers the new item in slot 0 so that its change callbacks arrive through
        // onFieldChange as localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property 70 as changed to observers of this binding, then asks for a rebind that
        // will see bit 0x1.
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public DoingModel getItem() {
        return mItem;
    }
    public void setViewModel(@Nullable ImageLinkViewModel ViewModel) {
        // Same steps as setItem, but with slot 1, bit 0x2 and property 115.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((DoingModel) object, fieldId);
            case 1 :
                return onChangeViewModel((ImageLinkViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(DoingModel Item, int fieldId) {
        // Only BR._all, a whole-object change, dirties the item bit; single-property changes
        // return false and cause no rebind.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter running during this pass sets bits
            // for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item and view model are read into locals once, so the whole pass works on the same
        // pair even if a setter replaces them meanwhile.
        DoingModel item = mItem;
        boolean itemIsTopOne = false;
        java.lang.String itemStartTime = null;
        java.lang.String itemLocation = null;
        java.lang.String browseString = null;
        java.lang.String itemImage = null;
        java.lang.String itemTitle = null;
        int doingTypeVisibility = 0;
        java.lang.String itemStartTimeItemEndTime = null;
        int itemState = 0;
        android.graphics.drawable.Drawable newMessageViewBackground = null;
        int itemWatchCount = 0;
        java.lang.String viewModelGetStateStringItem = null;
        int newMessageViewColor = 0;
        int mboundView2Visibility = 0;
        java.lang.String itemEndTime = null;
        int peopleHeatVisibility = 0;
        ImageLinkViewModel viewModel = mViewModel;

        // 0x7 covers the item, the view model and invalidateAll; with none of them set, nothing
        // below runs.
        if ((dirtyFlags & 0x7L) != 0) {
            // Item-derived values are computed only when 0x1 or 0x4 is set; a view-model-only
            // change (0x2) skips them, and the item-driven writes use the same mask, so those
            // views keep their contents.
            if ((dirtyFlags & 0x5L) != 0) {
                // With a null item every read is skipped and the defaults stay false, null and 0.
                if (item != null) {
                    // read item.isTopOne()
                    itemIsTopOne = item.isTopOne();
                    // read item.startTimeStr
                    itemStartTime = item.getStartTimeStr();
                    // read item.location
                    itemLocation = item.getLocation();
                    // read item.image
                    itemImage = item.getImage();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.state
                    itemState = item.getState();
                    // read item.watchCount
                    itemWatchCount = item.getWatchCount();
                    // read item.endTimeStr
                    itemEndTime = item.getEndTimeStr();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemIsTopOne) {
                            // These higher bits record which branch each condition took, following
                            // the flag mapping at the end; they are set only in the local copy.
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read item.isTopOne() ? View.VISIBLE : View.GONE
                mboundView2Visibility = ((itemIsTopOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Java concatenation turns null into "null", so a null item yields the time text
                // "null-null"; a start of "09:00" and an end of "18:00" yield "09:00-18:00".
                java.lang.String itemStartTimePlus = (itemStartTime) + ("-");
                // TextUtils.isEmpty treats null and "" alike, so doingType is hidden in both
                // cases.
                boolean itemLocationEmpty = android.text.TextUtils.isEmpty(itemLocation);
                // State 2 selects the grey background and text colour for newMessageView; any
                // other value, including the default 0 for a null item, selects the red pair.
                boolean itemStateInt2 = itemState == 2;
                // A watch count of 0 hides peopleHeat; any other value, negatives included, shows
                // it.
                boolean itemWatchCountInt0 = itemWatchCount == 0;
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemLocationEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemStateInt2) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemWatchCountInt0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if (item != null) {
                    // read item.getBrowseString(item.watchCount)
                    browseString = item.getBrowseString(itemWatchCount);
                }
                // read (item.startTimeStr + "-") + item.endTimeStr
                itemStartTimeItemEndTime = (itemStartTimePlus) + (itemEndTime);
                // read TextUtils.isEmpty(item.location) ? View.GONE : View.VISIBLE
                doingTypeVisibility = ((itemLocationEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read item.state == 2 ? @drawable/background_circle_semicircle_grey : @drawable/background_circle_semicircle_red_ff4f51
                newMessageViewBackground = ((itemStateInt2) ? (getDrawableFromResource(newMessageView, R.drawable.background_circle_semicircle_grey)) : (getDrawableFromResource(newMessageView, R.drawable.background_circle_semicircle_red_ff4f51)));
                // read item.state == 2 ? @color/grey_999999 : @color/red_ff4f51
                newMessageViewColor = ((itemStateInt2) ? (getColorFromResource(newMessageView, R.color.grey_999999)) : (getColorFromResource(newMessageView, R.color.red_ff4f51)));
                // read item.watchCount == 0 ? View.GONE : View.VISIBLE
                peopleHeatVisibility = ((itemWatchCountInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Called whenever any of the three bits is set, even with a null item, so the view
            // model can receive null.
            if (viewModel != null) {
                // read viewModel.getStateString(item)
                viewModelGetStateStringItem = viewModel.getStateString(item);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Only the image string is passed; every other option of bindImageViewAll is given
            // null.
            cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.bindImageViewAll(this.contentImage, itemImage, (android.graphics.drawable.Drawable) null, (cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.TransformationEnum) null, (java.lang.String) null, (java.lang.Integer) null, (android.view.animation.AlphaAnimation) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.doingTitle, itemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.doingType, itemLocation);
            this.doingType.setVisibility(doingTypeVisibility);
            this.mboundView2.setVisibility(mboundView2Visibility);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.newMessageView, newMessageViewBackground);
            this.newMessageView.setTextColor(newMessageViewColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.peopleHeat, browseString);
            this.peopleHeat.setVisibility(peopleHeatVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemStartTimeItemEndTime);
        }
        // The listener is attached only on a pass carrying 0x4, which means the first pass and any
        // pass after invalidateAll; setItem and setViewModel do not reattach it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This text depends on both the item and the view model, so any of the three bits
            // rewrites it, unlike the colours of the same view, which need 0x1 or 0x4.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.newMessageView, viewModelGetStateStringItem);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        DoingModel item = mItem;
        // viewModel
        ImageLinkViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The item and view model are read at click time, so the click reports whatever item is
        // set when the row is tapped; with no view model the click does nothing, and sourceId is
        // not read.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.itemClick(callbackArg_0, item);
        }
    }
    @NonNull
    public static FragmentTodayDoingItemDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTodayDoingItemDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and binds in one call, and attachToRoot decides
        // whether the view is added to root.
        return android.databinding.DataBindingUtil.<FragmentTodayDoingItemDataBinding>inflate(inflater, cn.fenrivo.blood.R.layout.fragment_today_doing_item_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTodayDoingItemDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTodayDoingItemDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.fragment_today_doing_item_layout, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTodayDoingItemDataBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTodayDoingItemDataBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one already bound and therefore untagged, fails here with
        // a RuntimeException.
        if (!"layout/fragment_today_doing_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTodayDoingItemDataBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(item.location) is false
        flag 4 (0x10L): TextUtils.isEmpty(item.location) is true
        flag 5 (0x20L): item.state == 2 is false
        flag 6 (0x40L): item.state == 2 is true
        flag 7 (0x80L): item.state == 2 is false
        flag 8 (0x100L): item.state == 2 is true
        flag 9 (0x200L): item.isTopOne() is false
        flag 10 (0x400L): item.isTopOne() is true
        flag 11 (0x800L): item.watchCount == 0 is false
        flag 12 (0x1000L): item.watchCount == 0 is true
    flag mapping end*/
}
