/*
 * Binds one row of a city list to a CertificationCityModel and the row's position. Setting the
 * item or the index records a dirty bit in mDirtyFlags and asks for a rebind. executeBindings
 * later reads and clears those bits under the object lock, then updates only the views that depend
 * on what changed. The item drives the logo, the station name and three numeric texts. The index
 * drives the header view's visibility and a background that cycles through four drawables.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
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

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.CertificationCityModel;
import cn.fenrivo.blood.viewmodel.base.ImageBindAdapter;

/**
 * Row views are reached through the public title fields and the private mboundView fields, all
 * filled once in the constructor from the array built by mapBindings.
 */
public class AdapterCertificationCityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Sends the three title views to slots 8 to 10 of the bindings array, so mapBindings finds
     * them by resource id; slots 0 to 7 are reached through their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView donateCountTitle;
    @NonNull
    public final TextView donateVolumeTitle;
    @Nullable
    private CertificationCityModel mItem;
    @Nullable
    private int mIndex;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    public final TextView treatmentCountTitle;
    /**
     * Bit 1 marks the item as changed, bit 2 the index, and bit 4 a full rebind. The mask 5
     * therefore means item or all, and the mask 6 means index or all.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.donate_count_title, 8);
        sViewsWithIds.put(R.id.donate_volume_title, 9);
        sViewsWithIds.put(R.id.treatment_count_title, 10);
    }

    /**
     * The bindings array has 11 slots, matching the highest slot 10. Clearing each bound view's
     * tag stops mapBindings tags from being mistaken for user tags later.
     */
    public AdapterCertificationCityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.donateCountTitle = (TextView) bindings[8];
        this.donateVolumeTitle = (TextView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.treatmentCountTitle = (TextView) bindings[10];
        setRootTag(root);
        // Forces the first executeBindings to fill every view, because bit 4 passes both the 5 and
        // the 6 masks.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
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

    /**
     * Returns true only for the ids 70 (item) and 56 (index), the same ids passed to
     * notifyPropertyChanged by the setters; any other id is ignored and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z = true;
        if (70 == variableId) {
            setItem((CertificationCityModel) variable);
        } else if (56 == variableId) {
            setIndex((Integer) variable);
        } else {
            z = false;
        }
        return z;
    }

    /**
     * The field is written before the dirty bit is set, so a rebind that sees bit 1 also sees the
     * new item.
     */
    public void setItem(@Nullable CertificationCityModel Item) {
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Nullable
    public CertificationCityModel getItem() {
        return this.mItem;
    }

    /**
     * Any int is accepted. A negative index is never 0 and its remainder mod 4 is never 0, 1 or 2,
     * so it gets the blue background and a hidden header.
     */
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    public int getIndex() {
        return this.mIndex;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the dirty bits inside the lock, so any change made while views are being
     * updated marks a new rebind instead of being lost.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int item_wholeAmount = 0;
        int index_mod_4 = 0;
        Drawable drawableFromResource = null;
        int mboundView1Visibility = 0;
        String item_stationName = null;
        String stringValueOfItem_wholeVolume = null;
        String stringValueOfItem_shipmentVolume = null;
        String stringValueOfItem_totalAmount = null;
        String item_stationLogo = null;
        int item_wholeVolume = 0;
        int item_shipmentVolume = 0;
        boolean index_mod_4_Equal_0 = false;
        boolean index_mod_4_Equal_1 = false;
        Drawable mboundView2Background_greenOrBlue = null;
        Drawable mboundView2Background_orangeGreenOrBlue = null;
        CertificationCityModel item = this.mItem;
        int index = this.mIndex;
        int item_shipmentAmount = 0;
        // With a null item every number stays 0 and the name and logo stay null, so the three
        // numeric texts show "0".
        if ((5 & dirtyFlags) != 0) {
            if (item != null) {
                item_wholeAmount = item.getWholeAmount();
                item_stationName = item.getStationName();
                item_stationLogo = item.getStationLogo();
                item_wholeVolume = item.getWholeVolume();
                item_shipmentVolume = item.getShipmentVolume();
                item_shipmentAmount = item.getShipmentAmount();
            }
            stringValueOfItem_wholeVolume = String.valueOf(item_wholeVolume);
            stringValueOfItem_shipmentVolume = String.valueOf(item_shipmentVolume);
            // The total is shipment amount plus whole amount, added as ints before formatting: 3
            // and 5 give "8".
            stringValueOfItem_totalAmount = String.valueOf(item_shipmentAmount + item_wholeAmount);
        }
        // Bits 128 to 1024 only record which branch was taken in this pass and are never stored
        // back into mDirtyFlags. The values 0 and 8 are View.VISIBLE and View.GONE.
        if ((6 & dirtyFlags) != 0) {
            boolean index_Equal_0 = index == 0;
            index_mod_4 = index % 4;
            if ((6 & dirtyFlags) != 0) {
                if (index_Equal_0) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            // the first row shows the header view
            mboundView1Visibility = index_Equal_0 ? 0 : 8;
            if (index_mod_4 == 0) {
                index_mod_4_Equal_0 = true;
            } else {
                index_mod_4_Equal_0 = false;
            }
            if ((6 & dirtyFlags) != 0) {
                if (index_mod_4_Equal_0) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
        }
        // Bit 512 means the index is not a multiple of 4, so the orange test runs only then; bit 8
        // then means the remainder is also not 1.
        if ((512 & dirtyFlags) != 0) {
            index_mod_4 = index % 4;
            if (index_mod_4 == 1) {
                index_mod_4_Equal_1 = true;
            } else {
                index_mod_4_Equal_1 = false;
            }
            if ((512 & dirtyFlags) != 0) {
                if (index_mod_4_Equal_1) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
        }
        boolean index_mod_4_Equal_2;
        // Picks green for remainder 2 and blue for everything else. Index 6 gives 6 % 4 = 2, so
        // green; index 7 gives 3, so blue.
        if ((8 & dirtyFlags) != 0) {
            if (index_mod_4 == 2) {
                index_mod_4_Equal_2 = true;
            } else {
                index_mod_4_Equal_2 = false;
            }
            if ((8 & dirtyFlags) != 0) {
                if (index_mod_4_Equal_2) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if (index_mod_4_Equal_2) {
                mboundView2Background_greenOrBlue = getDrawableFromResource(this.mboundView2, R.drawable.bg_certification_city_green);
            } else {
                mboundView2Background_greenOrBlue = getDrawableFromResource(this.mboundView2, R.drawable.bg_certification_city_blue);
            }
        }
        // Orange wins for remainder 1, otherwise the green-or-blue choice made above passes
        // through. Index 5 gives 1, so orange.
        if ((512 & dirtyFlags) != 0) {
            if (index_mod_4_Equal_1) {
                mboundView2Background_orangeGreenOrBlue = getDrawableFromResource(this.mboundView2, R.drawable.bg_certification_city_orange);
            } else {
                mboundView2Background_orangeGreenOrBlue = mboundView2Background_greenOrBlue;
            }
        }
        // Red for remainder 0 overrides everything else: index 0, 4, 8 and so on.
        if ((6 & dirtyFlags) != 0) {
            if (index_mod_4_Equal_0) {
                drawableFromResource = getDrawableFromResource(this.mboundView2, R.drawable.bg_certification_city_red);
            } else {
                drawableFromResource = mboundView2Background_orangeGreenOrBlue;
            }
        }
        if ((6 & dirtyFlags) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
            ViewBindingAdapter.setBackground(this.mboundView2, drawableFromResource);
        }
        if ((5 & dirtyFlags) != 0) {
            // The logo URL, a default drawable and the CROP_CIRCLE transformation go to
            // ImageBindAdapter; the remaining options are passed as null.
            ImageBindAdapter.bindImageViewAll(this.mboundView3, item_stationLogo, getDrawableFromResource(this.mboundView3, R.drawable.default_certification_city), ImageBindAdapter.TransformationEnum.CROP_CIRCLE, (String) null, (Integer) null, (AlphaAnimation) null);
            TextViewBindingAdapter.setText(this.mboundView4, item_stationName);
            TextViewBindingAdapter.setText(this.mboundView5, stringValueOfItem_totalAmount);
            TextViewBindingAdapter.setText(this.mboundView6, stringValueOfItem_wholeVolume);
            TextViewBindingAdapter.setText(this.mboundView7, stringValueOfItem_shipmentVolume);
        }
    }

    @NonNull
    public static AdapterCertificationCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing attachToRoot true with a non-null root adds the inflated row to that parent.
     */
    @NonNull
    public static AdapterCertificationCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterCertificationCityBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_certification_city, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterCertificationCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterCertificationCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the row is detached and its layout params are not taken
        // from any container.
        return bind(inflater.inflate(R.layout.adapter_certification_city, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterCertificationCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root view carrying this layout's tag; any other view, including one with a
     * null tag, throws a RuntimeException naming the tag it found.
     */
    @NonNull
    public static AdapterCertificationCityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/adapter_certification_city_0".equals(view.getTag())) {
            return new AdapterCertificationCityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
