/*
 * Binds one list row of the adapter_dynamic_item layout from four inputs: a NewsListModel item,
 * its list index, an optional ImageLinkModel advert and a section-first flag. Each setter marks
 * its own bit in mDirtyFlags and requests a rebind. executeBindings clears those bits under the
 * lock and uses bit masks to update only the views that depend on what changed. The advert's
 * isAdsShow ObservableBoolean is registered in listener slot 0, so toggling it re-evaluates the
 * advert block. The tags of three views are set to the advert sort number, the advert model and
 * the row index.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.common.DateTimeUtils;
import cn.fenrivo.blood.model.ImageLinkModel;
import cn.fenrivo.blood.model.NewsListModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;

public class AdapterDynamicItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null here means every bound view is located by its binding tag, and none by id alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final RelativeLayout adLinearlayout;
    public final TextView adapterActicleLooks;
    public final TextView adapterContent;
    public final TextView adapterData;
    public final ImageView adapterImage;
    public final LinearLayout adapterOnItemClick;
    private ImageLinkModel mAdModel;
    private int mIndex;
    private boolean mIsSectionFirst;
    private NewsListModel mItem;
    // 0x1: isAdsShow changed, 0x2: item, 0x4: index, 0x8: ad model, 0x10: isSectionFirst, 0x20: invalidate all
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final ImageView mboundView3;
    private final LinearLayout mboundView5;
    private final TextView mboundView6;
    private final ImageView mboundView8;

    public AdapterDynamicItemBinding(DataBindingComponent bindingComponent, View root) {
        // One listener slot, slot 0, is reserved for the advert's isAdsShow.
        super(bindingComponent, root, 1);
        // There are 12 bound views, and the indexes below must match their slots in the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.adLinearlayout = (RelativeLayout) bindings[2];
        // Clearing the lookup tag matters here because executeBindings later stores its own values
        // in the tags of adLinearlayout, adapterImage and adapterOnItemClick.
        this.adLinearlayout.setTag(null);
        this.adapterActicleLooks = (TextView) bindings[11];
        this.adapterActicleLooks.setTag(null);
        this.adapterContent = (TextView) bindings[9];
        this.adapterContent.setTag(null);
        this.adapterData = (TextView) bindings[10];
        this.adapterData.setTag(null);
        this.adapterImage = (ImageView) bindings[4];
        this.adapterImage.setTag(null);
        this.adapterOnItemClick = (LinearLayout) bindings[7];
        this.adapterOnItemClick.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone passes every mask in executeBindings, so the whole row is redrawn.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // The ids map to setters: 10 to the advert, 42 to the index, 45 to the section-first
            // flag and 46 to the item. A null Integer or Boolean throws a NullPointerException
            // when it is unboxed. An unknown id returns false and changes nothing.
            case 10:
                setAdModel((ImageLinkModel) variable);
                break;
            case 42:
                setIndex(((Integer) variable).intValue());
                break;
            case 45:
                setIsSectionFirst(((Boolean) variable).booleanValue());
                break;
            case 46:
                setItem((NewsListModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(NewsListModel Item) {
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        super.requestRebind();
    }

    public NewsListModel getItem() {
        return this.mItem;
    }

    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        super.requestRebind();
    }

    public int getIndex() {
        return this.mIndex;
    }

    /**
     * A null advert is accepted, and the advert block is then hidden.
     */
    public void setAdModel(ImageLinkModel AdModel) {
        this.mAdModel = AdModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        super.requestRebind();
    }

    public ImageLinkModel getAdModel() {
        return this.mAdModel;
    }

    public void setIsSectionFirst(boolean IsSectionFirst) {
        this.mIsSectionFirst = IsSectionFirst;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        super.requestRebind();
    }

    public boolean getIsSectionFirst() {
        return this.mIsSectionFirst;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIsAdsShow((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 marks bit 0x1. That bit is part of mask 41, so only the advert visibility
     * path re-runs.
     */
    private boolean onChangeIsAdsShow(ObservableBoolean isAdsShowField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and reset inside the lock, so bits set by a setter during this
            // pass survive for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String hintsString = null;
        boolean isAdsShowValue = false;
        int adLinearlayoutVisibility = 0;
        Integer hints = null;
        int adsVisibility = 0;
        NewsListModel item = this.mItem;
        String date = null;
        String sectionName = null;
        int sectionVisibility = 0;
        boolean hintsNull = false;
        Integer adPosition = null;
        String adImage = null;
        ObservableBoolean isAdsShow = null;
        String looksText = null;
        int index = this.mIndex;
        ImageLinkModel adModel = this.mAdModel;
        String name = null;
        int createTime = 0;
        boolean adModelNotNull = false;
        String photo = null;
        boolean isSectionFirst = this.mIsSectionFirst;
        // Mask 34 means a new item or a full invalidate. With no item, createTime stays 0 but is
        // still formatted, and hints stays null.
        if ((34 & dirtyFlags) != 0) {
            if (item != null) {
                hints = item.getHints();
                sectionName = item.sectionName;
                name = item.name;
                createTime = item.createTime;
                photo = item.getPhoto();
            }
            hintsNull = hints == null;
            // Only month and day are requested from the formatter, through the MM-dd pattern.
            date = DateTimeUtils.getDateTime(createTime, "MM-dd");
            if ((34 & dirtyFlags) != 0) {
                if (hintsNull) {
                    // The derived bits 0x1000 and 0x2000 record whether hints is present, and
                    // 0x1000 enables the String.valueOf step below.
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
        }
        // Mask 41 covers isAdsShow, the advert and a full invalidate. The inner mask 40 drops the
        // isAdsShow bit, so a plain show/hide toggle does not re-read the sort number or the
        // image.
        if ((41 & dirtyFlags) != 0) {
            if ((40 & dirtyFlags) != 0 && adModel != null) {
                adPosition = adModel.getSortNum();
                adImage = adModel.getImage();
            }
            adModelNotNull = adModel != null;
            if ((41 & dirtyFlags) != 0) {
                if (adModelNotNull) {
                    // The derived bit 0x80 gates the isAdsShow lookup below. Without an advert
                    // that bit stays clear.
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
        }
        if ((dirtyFlags & 48) != 0) {
            if ((dirtyFlags & 48) != 0) {
                if (isSectionFirst) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            // The section views are shown (0, VISIBLE) only for the first row of a section; every
            // other row gets 8 (GONE).
            if (isSectionFirst) {
                sectionVisibility = 0;
            } else {
                sectionVisibility = 8;
            }
        }
        if ((dirtyFlags & 4096) != 0) {
            hintsString = String.valueOf(hints);
        }
        if ((dirtyFlags & 128) != 0) {
            if (adModel != null) {
                isAdsShow = adModel.isAdsShow;
            }
            // Points slot 0 at this advert's observable, so later toggles reach onChangeIsAdsShow.
            updateRegistration(0, isAdsShow);
            if (isAdsShow != null) {
                isAdsShowValue = isAdsShow.get();
            }
            if ((dirtyFlags & 128) != 0) {
                if (isAdsShowValue) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            // Example: with an advert present and isAdsShow true, the value is 0 (visible). When
            // isAdsShow is false, or the observable is null, the value is 8.
            adsVisibility = isAdsShowValue ? 0 : 8;
        }
        if ((41 & dirtyFlags) != 0) {
            if (adModelNotNull) {
                adLinearlayoutVisibility = adsVisibility;
            } else {
                // Without an advert the block is GONE, whatever isAdsShow holds.
                adLinearlayoutVisibility = 8;
            }
        }
        if ((dirtyFlags & 34) != 0) {
            if (hintsNull) {
                // Example: hints of 12 displays "12", and null hints display "0".
                looksText = "0";
            } else {
                looksText = hintsString;
            }
        }
        if ((41 & dirtyFlags) != 0) {
            this.adLinearlayout.setVisibility(adLinearlayoutVisibility);
        }
        if ((40 & dirtyFlags) != 0) {
            // adLinearlayout's tag holds the advert sort number and adapterImage's tag holds the
            // advert model. Both tags become null when the advert is null.
            this.adLinearlayout.setTag(adPosition);
            this.adapterImage.setTag(adModel);
            BindAdapter.bindImageViewwithdef(this.mboundView3, adImage, getDrawableFromResource(getRoot(), R.drawable.def_photo));
        }
        if ((dirtyFlags & 34) != 0) {
            this.adapterActicleLooks.setText(looksText);
            this.adapterContent.setText(name);
            this.adapterData.setText(date);
            this.mboundView6.setText(sectionName);
            // Both the row photo and the advert image (mboundView3) fall back to def_photo.
            BindAdapter.bindImageViewwithdef(this.mboundView8, photo, getDrawableFromResource(getRoot(), R.drawable.def_photo));
        }
        if ((dirtyFlags & 36) != 0) {
            // The row index is boxed into adapterOnItemClick's tag. Mask 36 rewrites the tag only
            // on an index change or a full invalidate.
            this.adapterOnItemClick.setTag(Integer.valueOf(index));
        }
        if ((dirtyFlags & 48) != 0) {
            // Both section views share one visibility value, so they always appear or hide
            // together.
            this.mboundView1.setVisibility(sectionVisibility);
            this.mboundView5.setVisibility(sectionVisibility);
        }
    }

    public static AdapterDynamicItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterDynamicItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AdapterDynamicItemBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_dynamic_item, root, attachToRoot, bindingComponent);
    }

    public static AdapterDynamicItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterDynamicItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_dynamic_item, null, false), bindingComponent);
    }

    public static AdapterDynamicItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterDynamicItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view that does not carry this layout's tag makes bind throw a RuntimeException before
        // any view is cast.
        if ("layout/adapter_dynamic_item_0".equals(view.getTag())) {
            return new AdapterDynamicItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
