/*
 * Binds one news entry with up to three album photos onto the nine views of the
 * adapter_news_photo_item layout: name, author, date and view-count texts, three image views, and
 * a container whose visibility follows index. Setters and change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose bit masks match. The item, its first three photos
 * and the view model sit in five observed slots, numbered 0 to 4 in onFieldChange. Taps on the
 * three images come back through _internalCallbackOnClick, which passes the item and a photo
 * position to the view model.
 */
package cn.fenrivo.blood;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AdapterNewsPhotoBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both are set to null and handed to mapBindings, so no included layouts or id-only views are
     * looked up for this layout.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 is the one view whose visibility follows mIndex; it is GONE when the index is 0
     * and VISIBLE otherwise.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * mboundView3, 4 and 5 show photos 0, 1 and 2 of the album list, appear only when the list
     * holds at least 1, 2 or 3 photos, and fire callbacks 1, 2 and 3 on tap.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // variables
    @Nullable
    private cn.fenrivo.blood.model.NewsModel mItem;
    /**
     * A plain int defaulting to 0, so until setIndex is called the first bind computes index == 0
     * and hides mboundView1.
     */
    @Nullable
    private int mIndex;
    /**
     * executeBindings never reads this field; it is read only when an image is tapped.
     */
    @Nullable
    private cn.fenrivo.blood.viewmodel.NewsViewModel mViewModel;

    // runtime values
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    /**
     * Each listener carries a source id (31 → 1, 32 → 2, 33 → 3) that _internalCallbackOnClick
     * turns into photo position 0, 1 or 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    // value field dirty flags
    private long mDirtyFlags = -1;

    public AdapterNewsPhotoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observed slots, matching the ids 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        // Nine views are collected, filling bindings[0] to bindings[8] in the order the fields
        // below are assigned.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once mapBindings has used it; setRootTag afterwards stores
        // this binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback31 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback33 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty so the first executeBindings sets every text, visibility, image
        // and click listener.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x100, dropping earlier bits; nothing is lost, because every mask
     * executeBindings tests against mDirtyFlags contains 0x100.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any bit is still set; this binding holds no child bindings, so mDirtyFlags alone
     * decides.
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
     * Routes by variable id: 70 to setItem, 56 to setIndex, 115 to setViewModel; the cast must
     * match the id's type or a ClassCastException is thrown.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (70 == variableId) {
            setItem((cn.fenrivo.blood.model.NewsModel) variable);
        }
        else if (56 == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else if (115 == variableId) {
            setViewModel((cn.fenrivo.blood.viewmodel.NewsViewModel) variable);
        }
        else {
            // Unknown ids are not an error; the false result tells the caller this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves slot 0's observation to the new item. Bit 0x1 is in every
     * item-related mask, so name, author, date, view count, all three visibilities and all three
     * images are recomputed.
     */
    public void setItem(@Nullable cn.fenrivo.blood.model.NewsModel Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.model.NewsModel getItem() {
        return mItem;
    }
    /**
     * No registration is needed for a primitive; bit 0x20 appears only in mask 0x120, so a new
     * index changes only mboundView1.
     */
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public int getIndex() {
        return mIndex;
    }
    /**
     * Observed in slot 4 and marked with bit 0x10, but no mask in executeBindings includes 0x10,
     * so a new view model changes no view. Only later taps see it.
     */
    public void setViewModel(@Nullable cn.fenrivo.blood.viewmodel.NewsViewModel ViewModel) {
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.viewmodel.NewsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Maps each observed slot to its handler; a true result means a dirty bit was set. Unknown
     * slots return false and request no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((cn.fenrivo.blood.model.NewsModel) object, fieldId);
            case 1 :
                return onChangeItemPhoto2((cn.fenrivo.blood.model.NewsModel.AlbumPhoto) object, fieldId);
            case 2 :
                return onChangeItemPhoto0((cn.fenrivo.blood.model.NewsModel.AlbumPhoto) object, fieldId);
            case 3 :
                return onChangeItemPhoto1((cn.fenrivo.blood.model.NewsModel.AlbumPhoto) object, fieldId);
            case 4 :
                return onChangeViewModel((cn.fenrivo.blood.viewmodel.NewsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 dirties the whole item (bit 0x1). fieldId 12 sets 0x40, found only in the
     * photo-list masks 0x14f, 0x149, 0x145, 0x143 and 0x141. fieldId 49 sets 0x80, found only in
     * 0x181, the view-count mask. Any other id is ignored.
     */
    private boolean onChangeItem(cn.fenrivo.blood.model.NewsModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds photo 2; its bit 0x2 lies only in masks 0x14f and 0x143, so only mboundView5's
     * image is rebound.
     */
    private boolean onChangeItemPhoto2(cn.fenrivo.blood.model.NewsModel.AlbumPhoto ItemPhoto2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds photo 0; bit 0x4 lies in mask 0x145, which rebinds mboundView3's image.
     */
    private boolean onChangeItemPhoto0(cn.fenrivo.blood.model.NewsModel.AlbumPhoto ItemPhoto0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds photo 1; bit 0x8 lies in mask 0x149, which rebinds mboundView4's image.
     */
    private boolean onChangeItemPhoto1(cn.fenrivo.blood.model.NewsModel.AlbumPhoto ItemPhoto1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change (fieldId 0) sets 0x10, and that bit drives no view.
     */
    private boolean onChangeViewModel(cn.fenrivo.blood.viewmodel.NewsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x1 to 0x100 are inputs: item, photo 2, photo 0, photo 1, view model, index, item field
     * 12, item field 49 and everything. Higher bits are set only inside this method on the local
     * copy, recording results such as size >= 3 so later steps can test them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change arriving mid-bind sets
        // fresh bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAuthor = null;
        // Fields are copied to locals once so the whole pass sees one item and one index even if a
        // setter runs meanwhile.
        cn.fenrivo.blood.model.NewsModel item = mItem;
        java.lang.String itemPhoto2FilePath = null;
        java.lang.String appConfigImageZoomSuffix = null;
        int itemHints = 0;
        java.lang.String itemPhoto0FilePath = null;
        java.lang.String itemName = null;
        java.lang.String itemLastTimeDateTimeMM月ddStringJavaLangI = null;
        java.lang.String stringFormatHintInt3String = null;
        cn.fenrivo.blood.model.NewsModel.AlbumPhoto itemPhoto0 = null;
        cn.fenrivo.blood.model.NewsModel.AlbumPhoto itemPhoto2 = null;
        cn.fenrivo.blood.model.NewsModel.AlbumPhoto itemPhoto1 = null;
        java.lang.String itemPhoto1FilePath = null;
        java.util.List<cn.fenrivo.blood.model.NewsModel.AlbumPhoto> itemAlbumPhotoList = null;
        int itemAlbumPhotoListSize = 0;
        boolean itemAlbumPhotoListSizeAtLeast1 = false;
        boolean itemAlbumPhotoListSizeAtLeast2 = false;
        boolean itemAlbumPhotoListSizeAtLeast3 = false;
        int itemAlbumPhotoListSizeAtLeast1Visibility = 0;
        int itemAlbumPhotoListSizeAtLeast2Visibility = 0;
        int itemAlbumPhotoListSizeAtLeast3Visibility = 0;
        java.lang.String itemPhoto0FilePathOrNull = null;
        java.lang.String itemPhoto1FilePathOrNull = null;
        java.lang.String itemPhoto2FilePathOrNull = null;
        int lastTime = 0;
        int index = mIndex;
        int indexEq0Visibility = 0;
        boolean indexEq0 = false;

        // 0x1cf covers every item-derived input; when only index or view model changed, all item
        // reading is skipped.
        if ((dirtyFlags & 0x1cfL) != 0) {


                // With a null item, lastTime stays 0 and name and author stay null, so the texts
                // are set to null.
                if ((dirtyFlags & 0x101L) != 0) {

                        if (item != null) {
                            // read item.lastTime
                            lastTime = item.getLastTime();
                            // read item.author
                            itemAuthor = item.author;
                            // read item.name
                            itemName = item.name;
                        }

                        // Runs even for a null item, passing lastTime 0 and the pattern string to
                        // DateTimeUtils.getDateTime.
                        itemLastTimeDateTimeMM月ddStringJavaLangI = cn.fenrivo.blood.common.DateTimeUtils.getDateTime(lastTime, "MM月dd日");
                }
                if ((dirtyFlags & 0x181L) != 0) {

                        if (item != null) {
                            // read item.hints
                            itemHints = item.getHints();
                        }

                        // With hints of 25 the text is "25" followed by the fixed suffix; a null
                        // item gives 0 the same way.
                        stringFormatHintInt3String = itemHints+"人浏览";
                }
                // A null item or a null list leaves size 0, so all three thresholds below come out
                // false.
                if ((dirtyFlags & 0x14fL) != 0) {

                        if (item != null) {
                            // read item.albumPhotoList
                            itemAlbumPhotoList = item.getAlbumPhotoList();
                        }

                        if (itemAlbumPhotoList != null) {
                            // read item.albumPhotoList.size()
                            itemAlbumPhotoListSize = itemAlbumPhotoList.size();
                        }


                        // The result is recorded as bit 0x40000 (at least 2) or 0x20000; only
                        // 0x40000 is tested later, to allow reading photo 1.
                        if ((dirtyFlags & 0x149L) != 0) {

                                itemAlbumPhotoListSizeAtLeast2 = itemAlbumPhotoListSize>=2;
                                if((dirtyFlags & 0x149L) != 0) {
                                    if (itemAlbumPhotoListSizeAtLeast2) {
                                            dirtyFlags |= 0x40000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x20000L;
                                    }
                                }
                                if((dirtyFlags & 0x141L) != 0) {
                                    if (itemAlbumPhotoListSizeAtLeast2) {
                                            dirtyFlags |= 0x400000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x200000L;
                                    }
                                }
                                if ((dirtyFlags & 0x141L) != 0) {
                                    // read item.albumPhotoList.size() >= 2 ? View.VISIBLE : View.GONE
                                    itemAlbumPhotoListSizeAtLeast2Visibility = (itemAlbumPhotoListSizeAtLeast2) ? View.VISIBLE : View.GONE;
                                }
                        }
                        // For size >= 1, bit 0x100000 lets photo 0 be read later; 0x80000 marks
                        // the false case.
                        if ((dirtyFlags & 0x145L) != 0) {

                                itemAlbumPhotoListSizeAtLeast1 = itemAlbumPhotoListSize>=1;
                                if((dirtyFlags & 0x141L) != 0) {
                                    if (itemAlbumPhotoListSizeAtLeast1) {
                                            dirtyFlags |= 0x10000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x8000L;
                                    }
                                }
                                if((dirtyFlags & 0x145L) != 0) {
                                    if (itemAlbumPhotoListSizeAtLeast1) {
                                            dirtyFlags |= 0x100000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x80000L;
                                    }
                                }
                                if ((dirtyFlags & 0x141L) != 0) {
                                    // read item.albumPhotoList.size() >= 1 ? View.VISIBLE : View.GONE
                                    itemAlbumPhotoListSizeAtLeast1Visibility = (itemAlbumPhotoListSizeAtLeast1) ? View.VISIBLE : View.GONE;
                                }
                        }
                        // For size >= 3, bit 0x4000 lets photo 2 be read later; 0x2000 marks the
                        // false case.
                        if ((dirtyFlags & 0x143L) != 0) {

                                itemAlbumPhotoListSizeAtLeast3 = itemAlbumPhotoListSize>=3;
                                if((dirtyFlags & 0x141L) != 0) {
                                    if (itemAlbumPhotoListSizeAtLeast3) {
                                            dirtyFlags |= 0x1000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x800L;
                                    }
                                }
                                if((dirtyFlags & 0x143L) != 0) {
                                    if (itemAlbumPhotoListSizeAtLeast3) {
                                            dirtyFlags |= 0x4000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x2000L;
                                    }
                                }
                                if ((dirtyFlags & 0x141L) != 0) {
                                    // read item.albumPhotoList.size() >= 3 ? View.VISIBLE : View.GONE
                                    itemAlbumPhotoListSizeAtLeast3Visibility = (itemAlbumPhotoListSizeAtLeast3) ? View.VISIBLE : View.GONE;
                                }
                        }
                }
        }
        // Example: index 0 gives GONE for mboundView1, index 3 gives VISIBLE; bits 0x400 and 0x200
        // record the outcome.
        if ((dirtyFlags & 0x120L) != 0) {

                    // read index == 0
                    indexEq0 = (index) == (0);

                if((dirtyFlags & 0x120L) != 0) {
                    if(indexEq0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read index == 0 ? View.GONE : View.VISIBLE
                    indexEq0Visibility = (indexEq0) ? View.GONE : View.VISIBLE;
        }
        // The zoom suffix is read whenever any image may rebind and is passed unchanged to all
        // three image calls.
        if ((dirtyFlags & 0x14fL) != 0) {
                appConfigImageZoomSuffix = cn.fenrivo.blood.app.AppConfig.IMAGE_ZOOM_SUFFIX;
        }
        // get(2) runs only when bit 0x4000 was set, meaning the list has at least three entries.
        // With two photos only 0x2000 is set, so index 2 is never read.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (itemAlbumPhotoList != null) {
                    // read item.albumPhotoList.get(2)
                    itemPhoto2 = itemAlbumPhotoList.get(2);
                }
                // Moves slot 1's observation to the current third photo, so edits to that photo
                // later trigger onChangeItemPhoto2.
                updateRegistration(1, itemPhoto2);

                if (itemPhoto2 != null) {
                    // read item.albumPhotoList.get(2).filePath
                    itemPhoto2FilePath = itemPhoto2.filePath;
                }
        }
        // Gated by 0x100000, set only when the list has at least one photo, so get(0) never runs
        // on an empty list.
        if ((dirtyFlags & 0x100000L) != 0) {

                if (itemAlbumPhotoList != null) {
                    // read item.albumPhotoList.get(0)
                    itemPhoto0 = itemAlbumPhotoList.get(0);
                }
                updateRegistration(2, itemPhoto0);

                if (itemPhoto0 != null) {
                    // read item.albumPhotoList.get(0).filePath
                    itemPhoto0FilePath = itemPhoto0.filePath;
                }
        }
        // Gated by 0x40000, set only for two or more photos, so get(1) stays in range.
        if ((dirtyFlags & 0x40000L) != 0) {

                if (itemAlbumPhotoList != null) {
                    // read item.albumPhotoList.get(1)
                    itemPhoto1 = itemAlbumPhotoList.get(1);
                }
                updateRegistration(3, itemPhoto1);

                if (itemPhoto1 != null) {
                    // read item.albumPhotoList.get(1).filePath
                    itemPhoto1FilePath = itemPhoto1.filePath;
                }
        }
        // When there are fewer than three photos, the path is forced to null rather than left over
        // from an earlier pass.
        if ((dirtyFlags & 0x143L) != 0) {
                itemPhoto2FilePathOrNull = (itemAlbumPhotoListSizeAtLeast3) ? itemPhoto2FilePath : null;
        }
        if ((dirtyFlags & 0x149L) != 0) {
                itemPhoto1FilePathOrNull = (itemAlbumPhotoListSizeAtLeast2) ? itemPhoto1FilePath : null;
        }
        if ((dirtyFlags & 0x145L) != 0) {
                itemPhoto0FilePathOrNull = (itemAlbumPhotoListSizeAtLeast1) ? itemPhoto0FilePath : null;
        }
        if ((dirtyFlags & 0x120L) != 0) {
                // Applies the index-based visibility computed above.
                this.mboundView1.setVisibility(indexEq0Visibility);
        }
        if ((dirtyFlags & 0x101L) != 0) {
                // Name, author and date update only for item changes (0x1) or a full rebind
                // (0x100), never for index, hints or photo changes.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemAuthor);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemLastTimeDateTimeMM月ddStringJavaLangI);
        }
        // 0x100 is set only by invalidateAll, so listeners are attached on the first bind and stay
        // attached.
        if ((dirtyFlags & 0x100L) != 0) {
                this.mboundView3.setOnClickListener(mCallback31);
                this.mboundView4.setOnClickListener(mCallback32);
                this.mboundView5.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0x141L) != 0) {
                // Each image view's visibility follows its own threshold: 1, 2 or 3 photos give
                // VISIBLE, fewer give GONE.
                this.mboundView3.setVisibility(itemAlbumPhotoListSizeAtLeast1Visibility);
                this.mboundView4.setVisibility(itemAlbumPhotoListSizeAtLeast2Visibility);
                this.mboundView5.setVisibility(itemAlbumPhotoListSizeAtLeast3Visibility);
        }
        if ((dirtyFlags & 0x145L) != 0) {
                // Only the path and zoom suffix are passed; the placeholder, transformation, extra
                // Integer and animation arguments are all null.
                cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.bindImageViewAll(this.mboundView3, itemPhoto0FilePathOrNull, (android.graphics.drawable.Drawable) null, (cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.TransformationEnum) null, appConfigImageZoomSuffix, (java.lang.Integer) null, (android.view.animation.AlphaAnimation) null);
        }
        if ((dirtyFlags & 0x149L) != 0) {
                // Same call for photo 1, receiving null when the list has fewer than two entries.
                cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.bindImageViewAll(this.mboundView4, itemPhoto1FilePathOrNull, (android.graphics.drawable.Drawable) null, (cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.TransformationEnum) null, appConfigImageZoomSuffix, (java.lang.Integer) null, (android.view.animation.AlphaAnimation) null);
        }
        if ((dirtyFlags & 0x143L) != 0) {
                // Same call for photo 2, receiving null when the list has fewer than three
                // entries.
                cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.bindImageViewAll(this.mboundView5, itemPhoto2FilePathOrNull, (android.graphics.drawable.Drawable) null, (cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.TransformationEnum) null, appConfigImageZoomSuffix, (java.lang.Integer) null, (android.view.animation.AlphaAnimation) null);
        }
        if ((dirtyFlags & 0x181L) != 0) {
                // Rebinds the view-count text only when the item, field 49 or a full rebind is
                // dirty.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, stringFormatHintInt3String);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        cn.fenrivo.blood.model.NewsModel item = mItem;
        // viewModel
        cn.fenrivo.blood.viewmodel.NewsViewModel viewModel = mViewModel;

        // Source ids 1, 2 and 3 call toNewsPhotoDetailClick with position 0, 1 and 2. A null view
        // model makes the tap do nothing; the item is passed as read, even if null.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelNull = false;
                // viewModel != null
                viewModelNull = (viewModel) != (null);
                if (viewModelNull) {


                    viewModel.toNewsPhotoDetailClick(callbackArg_0, item, 0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelNull1 = false;
                // viewModel != null
                viewModelNull1 = (viewModel) != (null);
                if (viewModelNull1) {


                    viewModel.toNewsPhotoDetailClick(callbackArg_0, item, 1);
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelNull2 = false;
                // viewModel != null
                viewModelNull2 = (viewModel) != (null);
                if (viewModelNull2) {


                    viewModel.toNewsPhotoDetailClick(callbackArg_0, item, 2);
                }
                break;
            }
        }
    }
    @NonNull
    public static cn.fenrivo.blood.AdapterNewsPhotoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.getDefaultComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.fenrivo.blood.AdapterNewsPhotoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates adapter_news_photo_item into root when attachToRoot is true and
        // returns the binding for it.
        return android.databinding.DataBindingUtil.<AdapterNewsPhotoBinding>inflate(inflater, cn.fenrivo.blood.R.layout.adapter_news_photo_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static cn.fenrivo.blood.AdapterNewsPhotoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.fenrivo.blood.AdapterNewsPhotoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated with a null parent and not attached, then passed through bind so
        // the tag check still applies.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.adapter_news_photo_item, null, false), bindingComponent);
    }
    @NonNull
    public static cn.fenrivo.blood.AdapterNewsPhotoBinding bind(@NonNull android.view.View view) {
        // Delegates with the default binding component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.fenrivo.blood.AdapterNewsPhotoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the exact tag "layout/adapter_news_photo_item_0"; a view from
        // another layout, or one whose tag was already cleared by an earlier binding, throws a
        // RuntimeException naming the tag found.
        if (!"layout/adapter_news_photo_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor clears the tags, maps the nine views and schedules a full first bind.
        return new cn.fenrivo.blood.AdapterNewsPhotoBinding(bindingComponent, view);
    }
}
