/*
 * Binds one AiLiuYingModel item and an integer index onto the views of the
 * lyq_detail_for_viewpager layout. Setters and change callbacks from the observed item only raise
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits in
 * one synchronized step, derives text, drawables and visibility from the item, and writes only to
 * the views whose bits are raised. bind checks the view tag before calling the constructor, and
 * the constructor marks everything dirty so the first pass fills every view.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.common.DateTimeUtils;
import cn.fenrivo.blood.view.CircleImageView;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;

public class LyqDeailForViewpagerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Public handles on the picture and title views, taken from slots 1 and 2 of the mapped view
     * array.
     */
    public final ImageView newsPic;

    public final TextView newsTitle;

    /**
     * Only ever written into mboundView5's tag; it is never shown as text.
     */
    private int mIndex;

    private cn.fenrivo.blood.model.LYQModel.AiLiuYingModel mItem;

    private final ScrollView mboundView0;

    private final TextView mboundView3;

    private final TextView mboundView4;

    private final LinearLayout mboundView5;

    private final CircleImageView mboundView6;

    private final TextView mboundView7;

    private final TextView mboundView8;

    private final TextView mboundView9;

    /**
     * Pending-change bits: 0x1 item replaced or wholly changed, 0x2 index, 0x4 likeTimes, 0x8
     * watchCount, 0x10 full refresh. Every access is guarded by the lock on this, and the
     * constructor replaces the initial value with 0x10 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LyqDeailForViewpagerBinding (DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot, which setItem uses for the item as local field
        // 0.
        super(bindingComponent, root, 1);

        // Collects the layout's 10 views into an array by index; each is cast to its own view type
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);

        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);

        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);

        this.mboundView6 = (CircleImageView) bindings[6];
        this.mboundView6.setTag(null);

        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);

        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);

        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);

        this.newsPic = (ImageView) bindings[1];
        this.newsPic.setTag(null);

        this.newsTitle = (TextView) bindings[2];
        this.newsTitle.setTag(null);

        // invalidateAll must come after every field is assigned, because the rebind it requests
        // reads all these views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 is part of every mask tested in
                // executeBindings (0x11, 0x12, 0x15, 0x19), so this bit alone refreshes every
                // view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit raised on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 42 routes to index and 46 to item; any other id returns false to tell the caller this
        // binding has no such variable. Id 42 needs a non-null Integer, since it is unboxed for
        // setIndex.
        switch (variableId) {
            case 42 :
                setIndex((Integer) variable);
                break;
            case 46 :
                setItem((cn.fenrivo.blood.model.LYQModel.AiLiuYingModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(cn.fenrivo.blood.model.LYQModel.AiLiuYingModel Item) {
        // Registers the new item in slot 0, so its property-change events reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x1 reruns every item-derived block in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public cn.fenrivo.blood.model.LYQModel.AiLiuYingModel getItem() {
        return mItem;
    }

    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            // 0x2 only selects the mboundView5 tag write, through mask 0x12.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public int getIndex() {
        return mIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((cn.fenrivo.blood.model.LYQModel.AiLiuYingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(cn.fenrivo.blood.model.LYQModel.AiLiuYingModel Item, int fieldId) {
        // Field id 0 means the whole object changed and raises 0x1. Ids 49 and 92 raise narrower
        // bits so that only the like or watch text is redone. Any other property returns false and
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 49) {
            // likeTimes changed
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 92) {
            // watchCount changed
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a change arriving during this pass sets fresh
        // bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Item and index are read once, so a setter called mid-pass does not mix old and new
        // values here.
        cn.fenrivo.blood.model.LYQModel.AiLiuYingModel item = mItem;
        int itemLikeTimesInt = 0;
        boolean itemPhotoTextJavaLangObjectNull = false;
        int itemWatchCount = 0;
        java.lang.String stringbinding999Object20000x1d9970db = null;
        java.lang.String itemCity = null;
        android.graphics.drawable.Drawable itemWxUserPhotoDefHead = null;
        java.lang.String stringValueOfItemLikeTimes = null;
        java.lang.String bindingDateTime = null;
        long itemCreateTime = 0;
        java.lang.String stringAppConfigAPIHOST2ItemPhotoPath = null;
        java.lang.String itemPhotoTextJavaLangObjectNullItemPhotoText = null;
        java.lang.String itemPhotoText = null;
        java.lang.String itemPhotoPath = null;
        android.graphics.drawable.Drawable itemPhotoPathDefPhoto = null;
        java.lang.String itemWxUserPhoto = null;
        int newsTitleAndroidVisibilityItemPhotoTextJavaLangObjectNull400AndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
        java.lang.String itemWxUserNickName = null;
        int index = mIndex;
        boolean watchCount999 = false;

        // 0x1d is the union of the item, likeTimes, watchCount and full-refresh bits; an
        // index-only change skips every item read.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                // With a null item the count stays 0, so the like text becomes "0".
                if (item != null) {
                    // read item.likeTimes
                    itemLikeTimesInt = item.getLikeTimes();
                }

                // read String.valueOf(item.likeTimes)
                stringValueOfItemLikeTimes = String.valueOf(itemLikeTimesInt);
            }
            // Runs for the item, watchCount or full-refresh bits (0x19). With a null item the
            // count stays 0 and shows "0".
            if ((dirtyFlags & 0x19L) != 0) {
                if (item != null) {
                    // read item.watchCount
                    itemWatchCount = item.getWatchCount();
                }

                // read item.watchCount > 999
                watchCount999 = (itemWatchCount) > (999);
                if(watchCount999) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                // These six fields refresh only when the item is replaced or fully invalidated,
                // not when likeTimes or watchCount alone change.
                if (item != null) {
                    itemCity = item.city;
                    itemPhotoText = item.photoText;
                    itemCreateTime = item.createTime;
                    itemWxUserPhoto = item.wxUserPhoto;
                    itemPhotoPath = item.photoPath;
                    itemWxUserNickName = item.wxUserNickName;
                }

                // read item.photoText == null
                itemPhotoTextJavaLangObjectNull = (itemPhotoText) == (null);
                // These branch bits go only into the local copy and are not tested after this
                // point.
                if(itemPhotoTextJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x200L;
                }

                // read item.photoText == null ?  android.view.View.GONE : android.view.View.VISIBLE
                newsTitleAndroidVisibilityItemPhotoTextJavaLangObjectNull400AndroidVisibilityVISIBLEAndroidVisibilityGONE = ((itemPhotoTextJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));

                // createTime is in seconds
                bindingDateTime = DateTimeUtils.getDateTime((itemCreateTime) * (1000L), "yyyy.MM.dd") + " /";
            }
        }
        // Uses the same 0x11 mask as the block above, so itemPhotoPath and the null test on
        // photoText are already filled in when read here.
        if((dirtyFlags & 0x11L) != 0) {

                // read AppConfig.APIHOST2 + item.photoPath
                stringAppConfigAPIHOST2ItemPhotoPath = AppConfig.APIHOST2 + itemPhotoPath;
                // read @drawable/default_head
                itemWxUserPhotoDefHead = getDrawableFromResource(mboundView6, R.drawable.default_head);
                // read @drawable/def_photo
                itemPhotoPathDefPhoto = getDrawableFromResource(newsPic, R.drawable.def_photo);

                // read (item.photoText == null ?  " " : item.photoText)
                itemPhotoTextJavaLangObjectNullItemPhotoText = ((itemPhotoTextJavaLangObjectNull) ? (" ") : (itemPhotoText));
        }
        if((dirtyFlags & 0x19L) != 0) {

                // watch count is capped at 999
                stringbinding999Object20000x1d9970db = String.valueOf((watchCount999) ? (999) : (itemWatchCount));
        }

        if ((dirtyFlags & 0x15L) != 0) {
            this.mboundView3.setText(stringValueOfItemLikeTimes);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView4.setText(stringbinding999Object20000x1d9970db);
        }
        // Stores the index as the row's tag, so code reading the view's tag can find its position.
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView5.setTag(index);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Passes the default drawable along with each image address for the avatar and the
            // picture.
            BindAdapter.bindImageViewwithdef(this.mboundView6, itemWxUserPhoto, itemWxUserPhotoDefHead);
            this.mboundView7.setText(itemWxUserNickName);
            this.mboundView8.setText(bindingDateTime);
            this.mboundView9.setText(itemCity);
            BindAdapter.bindImageViewwithdef(this.newsPic, stringAppConfigAPIHOST2ItemPhotoPath, itemPhotoPathDefPhoto);
            this.newsTitle.setText(itemPhotoTextJavaLangObjectNullItemPhotoText);
            this.newsTitle.setVisibility(newsTitleAndroidVisibilityItemPhotoTextJavaLangObjectNull400AndroidVisibilityVISIBLEAndroidVisibilityGONE);
        }
    }
    /**
     * Overloads without a component use DataBindingUtil's default component.
     */
    public static LyqDeailForViewpagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LyqDeailForViewpagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LyqDeailForViewpagerBinding)DataBindingUtil.<LyqDeailForViewpagerBinding>inflate(inflater, R.layout.lyq_detail_for_viewpager, root, attachToRoot, bindingComponent);
    }
    public static LyqDeailForViewpagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LyqDeailForViewpagerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through the same tag check in bind.
        return bind(inflater.inflate(R.layout.lyq_detail_for_viewpager, null, false), bindingComponent);
    }
    public static LyqDeailForViewpagerBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LyqDeailForViewpagerBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view throws, and the
        // message includes the tag it actually had.
        if (!"layout/lyq_detail_for_viewpager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LyqDeailForViewpagerBinding(bindingComponent, view);
    }
}
