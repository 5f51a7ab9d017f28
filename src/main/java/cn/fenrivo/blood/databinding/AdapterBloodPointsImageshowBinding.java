/*
 * Binds one facility model's image URL onto the single ImageView of the
 * adapter_blood_points_imageshow layout, which AdapterBloodPointsBinding passes to
 * bindGridViewItemLayout for its facilities grid. Setting the item, or any item notification, only
 * records a dirty bit and requests a rebind. executeBindings then reads the URL and hands it, with
 * the def_photo drawable, to BindAdapter. The static inflate and bind helpers create instances
 * after checking the root layout tag.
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

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.BloodStationPointFacilitieModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;

public class AdapterBloodPointsImageshowBinding extends ViewDataBinding {

    /**
     * There are no included layouts and no views found by id; the only view is the tagged root
     * ImageView.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private BloodStationPointFacilitieModel mItem;
    /**
     * Bits are 0x1 for item replaced or all properties changed, 0x2 for item property 41 changed
     * and 0x4 for a full invalidate.
     */
    private long mDirtyFlags = -1;
    private final ImageView imageView;

    public AdapterBloodPointsImageshowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[0];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x4, which the 0x7 mask in executeBindings includes, so the image is rebound on
     * the next pass.
     */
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

    /**
     * Only BR.item is accepted; any other id returns false, and an item of another type fails at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case BR.item :
                setItem((BloodStationPointFacilitieModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Moves observable slot 0 to the new item so notifications from the previous item stop
     * arriving, then marks 0x1.
     */
    public void setItem(BloodStationPointFacilitieModel item) {
        updateRegistration(0, item);
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public BloodStationPointFacilitieModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((BloodStationPointFacilitieModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means all properties changed and sets 0x1, and 41 sets 0x2. Any other id returns
     * false and triggers no rebind.
     */
    private boolean onChangeItem(BloodStationPointFacilitieModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock. Because 0x7 covers every bit, any pending
     * change rereads the URL and rebinds the image. With a null item the URL stays null, and
     * BindAdapter still receives the def_photo drawable.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imgUrlItem = null;
        BloodStationPointFacilitieModel item = mItem;

        if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                    // read item.imgUrl
                    imgUrlItem = item.getImgUrl();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            BindAdapter.bindImageViewwithdef(this.imageView, imgUrlItem, getDrawableFromResource(this.imageView, R.drawable.def_photo));
        }
    }
    public static AdapterBloodPointsImageshowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterBloodPointsImageshowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AdapterBloodPointsImageshowBinding)DataBindingUtil.<AdapterBloodPointsImageshowBinding>inflate(inflater, R.layout.adapter_blood_points_imageshow, root, attachToRoot, bindingComponent);
    }
    public static AdapterBloodPointsImageshowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterBloodPointsImageshowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_blood_points_imageshow, null, false), bindingComponent);
    }
    public static AdapterBloodPointsImageshowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view without this layout's tag throws a RuntimeException instead of being bound.
     */
    public static AdapterBloodPointsImageshowBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/adapter_blood_points_imageshow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterBloodPointsImageshowBinding(bindingComponent, view);
    }
}
