/*
 * Binds one row of a city picker to an OpenedCertificationCityModel. setItem stores the model,
 * marks dirty bit 1 and asks for a rebind. executeBindings then copies the city name into the text
 * view, puts the model on the root view's tag and shows the side image only for donor cities. The
 * index is stored and returned but never read when views are updated.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.OpenedCertificationCityModel;

public class AdapterChooseCertificationCityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private int mIndex;
    @NonNull
    public final TextView item;
    @Nullable
    private OpenedCertificationCityModel mItem;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    /**
     * Bit 1 marks the item as changed and bit 4 a full rebind, so the mask 5 covers both cases.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The bindings array holds three views reached by tag only, since sViewsWithIds is null; their
     * tags are cleared so only real data tags remain afterwards.
     */
    public AdapterChooseCertificationCityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.item = (TextView) bindings[1];
        this.item.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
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
     * Returns true for ids 70 (item) and 56 (index) and false for all others. Casting the index
     * object unboxes it, so a null value for id 56 throws.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (70 == variableId) {
            setItem((OpenedCertificationCityModel) variable);
        } else if (56 == variableId) {
            setIndex(((Integer) variable).intValue());
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable OpenedCertificationCityModel Item) {
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Nullable
    public OpenedCertificationCityModel getItem() {
        return this.mItem;
    }

    /**
     * Stores the value only: no dirty bit is set and no rebind is requested, so the row is
     * unchanged by this call.
     */
    public void setIndex(int Index) {
        this.mIndex = Index;
    }

    public int getIndex() {
        return this.mIndex;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The dirty bits are read and zeroed under the lock before any view is touched, so a setItem
     * call made meanwhile schedules another pass.
     */
    protected void executeBindings() {
        int mboundView2VisibilityItem_isDonorVISIBLEMboundView2Visibility8 = 0;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String item_city = null;
        boolean item_isDonor = false;
        OpenedCertificationCityModel item = this.mItem;
        if ((5 & dirtyFlags) != 0) {
            // A null item leaves city null and isDonor false, so the text is cleared and the image
            // is hidden.
            if (item != null) {
                item_city = item.city;
                item_isDonor = item.isDonor;
            }
            if ((5 & dirtyFlags) != 0) {
                if (item_isDonor) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so non-donor rows also give up the image's
            // space in the layout.
            if (item_isDonor) {
                mboundView2VisibilityItem_isDonorVISIBLEMboundView2Visibility8 = 0;
            } else {
                mboundView2VisibilityItem_isDonorVISIBLEMboundView2Visibility8 = 8;
            }
        }
        if ((5 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.item, item_city);
            // The root view's tag is replaced with the current model each time the item changes,
            // so code holding the row view can read its model back from the tag.
            this.mboundView0.setTag(item);
            this.mboundView2.setVisibility(mboundView2VisibilityItem_isDonorVISIBLEMboundView2Visibility8);
        }
    }

    @NonNull
    public static AdapterChooseCertificationCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterChooseCertificationCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterChooseCertificationCityBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_choose_certification_city, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterChooseCertificationCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterChooseCertificationCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the row stays detached and has no container-based layout
        // params.
        return bind(inflater.inflate(R.layout.adapter_choose_certification_city, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterChooseCertificationCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root view tagged for this layout is bound; any other tag ends in a RuntimeException
     * that includes the tag found.
     */
    @NonNull
    public static AdapterChooseCertificationCityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/adapter_choose_certification_city_0".equals(view.getTag())) {
            return new AdapterChooseCertificationCityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
