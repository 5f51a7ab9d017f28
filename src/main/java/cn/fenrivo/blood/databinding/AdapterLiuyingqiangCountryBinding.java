/*
 * Binds the country row layout to an item model and a row index, filling its views exactly as the
 * city row binding does. It shows the watch count capped at 999, the like count, the city with a
 * matching container visibility, and a photo built from AppConfig.APIHOST2. Setters and
 * observed-field callbacks record changes as bits in mDirtyFlags under the lock and request a
 * rebind. executeBindings then takes and clears the bits and writes only the affected views. The
 * only difference from the city binding is the layout resource and the root tag that bind checks.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.model.LYQModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;

public class AdapterLiuyingqiangCountryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only lyq_seen is found by id, landing in slot 6; mapBindings fills slots 0 to 5 from the
        // bound views.
        sViewsWithIds.put(R.id.lyq_seen, 6);
    }
    // views
    public final LinearLayout lyqSeen;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final LinearLayout mboundView4;
    private final TextView mboundView5;
    public final LinearLayout newsList;
    public final ImageView newsPic;
    // variables
    private int mIndex;
    /**
     * Null is allowed; the binding then shows "0" counts, a hidden city container and a URL ending
     * in "null".
     */
    private LYQModel.AiLiuYingModel mItem;
    /* dirty flags
        0x1L: item
        0x2L: index
        0x4L: item.watchCount
        0x8L: item.likeTimes
        0x10L: invalidate all
        0x20L / 0x40L: item.watchCount > 999 false / true
        0x80L / 0x100L: item.city == null false / true
    */
    private long mDirtyFlags = -1L;

    public AdapterLiuyingqiangCountryBinding(DataBindingComponent bindingComponent, View root) {
        // One observed-object slot is reserved, used by setItem for the item.
        super(bindingComponent, root, 1);
        // The 7 must cover indexes 0 to 6 used by the casts: newsList 0, newsPic 1, bound views 2
        // to 5, lyqSeen 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.lyqSeen = (LinearLayout) bindings[6];
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.newsList = (LinearLayout) bindings[0];
        this.newsList.setTag(null);
        this.newsPic = (ImageView) bindings[1];
        this.newsPic.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can later look it up from that
        // view.
        setRootTag(root);
        // Ensures the first pass writes every view rather than waiting for a setter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x10 appears in every mask executeBindings
                // tests and so already forces a full rewrite.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or field change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 56 and 70 are handled; for others false is returned and nothing is stored.
        switch (variableId) {
            case 56 :
                // Unboxing a null Integer here throws NullPointerException.
                setIndex((Integer) variable);
                break;
            case 70 :
                setItem((LYQModel.AiLiuYingModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setItem(LYQModel.AiLiuYingModel Item) {
        // Re-points observation slot 0 at the new item, so the old item's notifications stop
        // reaching this binding.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 appears in every item-related mask, so every item-derived view is
            // recomputed.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public LYQModel.AiLiuYingModel getItem() {
        return mItem;
    }
    public void setIndex(int Index) {
        // Only the root's tag depends on the index (mask 0x12), so nothing else is rewritten.
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public int getIndex() {
        return mIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object; any other slot yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((LYQModel.AiLiuYingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(LYQModel.AiLiuYingModel Item, int fieldId) {
        // Id 0 means the whole item changed and sets 0x1; 49 sets the like bit 0x8 and 92 the
        // watch bit 0x4. Anything else returns false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 49) {
            // likeTimes changed
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 92) {
            // watchCount changed
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock keeps a concurrent setter's
            // bits for the next pass rather than losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String watchCountJava_lang_Stringwatch = null;
        cn.fenrivo.blood.model.LYQModel.AiLiuYingModel item = mItem;
        java.lang.String watchCountJava_lang_String = null;
        boolean watchCountJava_lang_Stringwatch999 = false;
        int likeTimes = 0;
        int watchCountJava_lang_Stringwatch999_watchCount = 0;
        java.lang.String itemCity = null;
        int itemCityVisibility = 0;
        java.lang.String itemPhotoPath = null;
        java.lang.String AppConfigAPIHOST2 = null;
        int index = mIndex;
        java.lang.String likeTimesJava_lang_String = null;

        // 0x1d groups item, watch count, like count and invalidate-all; an index-only change (0x2)
        // skips all item reads.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                    // likeTimes keeps its default 0 when there is no item.
                    if (item != null) {
                        // read item.likeTimes
                        likeTimes = item.getLikeTimes();
                    }

                likeTimesJava_lang_String = String.valueOf(likeTimes);
            }
            if ((dirtyFlags & 0x15L) != 0) {


                    // Without an item the watch count stays 0, which is not above 999.
                    if (item != null) {
                        // read item.watchCount
                        watchCountJava_lang_Stringwatch999_watchCount = item.getWatchCount();
                    }


                    // read item.watchCount > 999
                    boolean watchCountJava_lang_StringwatchwatchCount999 = (watchCountJava_lang_Stringwatch999_watchCount) > (999);


                watchCountJava_lang_Stringwatch999 = watchCountJava_lang_StringwatchwatchCount999;
                if((dirtyFlags & 0x15L) != 0) {
                    if(watchCountJava_lang_StringwatchwatchCount999) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {


                    // Without an item city and photoPath stay null, so the container is hidden and
                    // the text cleared.
                    if (item != null) {
                        // read item.city
                        itemCity = item.city;
                        // read item.photoPath
                        itemPhotoPath = item.photoPath;
                    }


                    // read item.city == null
                    boolean itemCityJava_lang_String_0 = (itemCity) == (null);


                if((dirtyFlags & 0x11L) != 0) {
                    if(itemCityJava_lang_String_0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read item.city == null ? View.GONE : View.VISIBLE
                    int itemCityJava_lang_StringViewGONEViewVISIBLE = ((itemCityJava_lang_String_0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // GONE when city is null, VISIBLE for any non-null city.
                itemCityVisibility = itemCityJava_lang_StringViewGONEViewVISIBLE;
            }
        }

        // Example: a watch count of 2048 is shown as "999"; 7 is shown as "7"; values up to 999,
        // negatives included, are unchanged.
        if ((dirtyFlags & 0x15L) != 0) {

                // read watchCount > 999 ?  999 : watchCount
                int watchCountJava_lang_Stringwatch999_watchCount999_watchCount = ((watchCountJava_lang_Stringwatch999) ? (999) : (watchCountJava_lang_Stringwatch999_watchCount));

            watchCountJava_lang_Stringwatch = String.valueOf(watchCountJava_lang_Stringwatch999_watchCount999_watchCount);
        }
        // URL is the host constant plus photoPath with nothing between them; a null path appends
        // the text "null".
        if ((dirtyFlags & 0x11L) != 0) {

                // read AppConfig.APIHOST2 + item.photoPath
                java.lang.String AppConfigAPIHOST2AppConfigAPIHOST2 = (AppConfig.APIHOST2) + (itemPhotoPath);


            AppConfigAPIHOST2 = AppConfigAPIHOST2AppConfigAPIHOST2;
        }
        if ((dirtyFlags & 0x15L) != 0) {

                // read String.valueOf(watchCount > 999 ?  999 : watchCount)
                java.lang.String StringvalueOfwatchCount999watchCount = (watchCountJava_lang_Stringwatch);

            watchCountJava_lang_String = StringvalueOfwatchCount999watchCount;
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView2.setText(watchCountJava_lang_String);
        }
        // The like-count text is written only under 0x19, so a watch-count change (0x4) leaves it
        // alone.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView3.setText(likeTimesJava_lang_String);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView4.setVisibility(itemCityVisibility);
            this.mboundView5.setText(itemCity);
            // Passes the built URL and the def_photo drawable to BindAdapter in one call.
            BindAdapter.bindImageViewwithdef(this.newsPic, AppConfigAPIHOST2, getDrawableFromResource(this.newsPic, R.drawable.def_photo));
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Root tag holds the boxed index; written only when the index changes or on full
            // invalidation.
            this.newsList.setTag(Integer.valueOf(index));
        }
    }

    public static AdapterLiuyingqiangCountryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterLiuyingqiangCountryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AdapterLiuyingqiangCountryBinding)DataBindingUtil.<AdapterLiuyingqiangCountryBinding>inflate(inflater, R.layout.adapter_liuyingqiang_country, root, attachToRoot, bindingComponent);
    }
    public static AdapterLiuyingqiangCountryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterLiuyingqiangCountryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params are applied, then checks the tag
        // and binds.
        return bind(inflater.inflate(R.layout.adapter_liuyingqiang_country, null, false), bindingComponent);
    }
    public static AdapterLiuyingqiangCountryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterLiuyingqiangCountryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only the tag "layout/adapter_liuyingqiang_country_0"; a city row or untagged
        // view throws a RuntimeException naming the tag it found.
        if (!"layout/adapter_liuyingqiang_country_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterLiuyingqiangCountryBinding(bindingComponent, view);
    }
}
