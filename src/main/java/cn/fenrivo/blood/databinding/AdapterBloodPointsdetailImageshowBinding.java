/*
 * Binds a facility model onto the adapter_blood_pointsdetail_imageshow layout: an image from its
 * URL and a text view with its name. Replacing the item, or any of its property notifications,
 * sets dirty bits under a lock and requests a rebind. executeBindings then refreshes only the view
 * whose bits are set. The item is observable slot 0, and the static inflate and bind helpers check
 * the root layout tag before building an instance.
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

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.BloodStationPointFacilitieModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;

public class AdapterBloodPointsdetailImageshowBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private BloodStationPointFacilitieModel mItem;
    /**
     * Bits are 0x1 for item replaced or all properties changed, 0x2 for property 41, 0x4 for
     * property 34 and 0x8 for a full invalidate.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final ImageView imageView;
    private final TextView facilitieNameView;

    /**
     * There is one observable slot, for the item. mapBindings fills three tagged slots (root,
     * image, name), and each tag is cleared once its view is captured.
     */
    public AdapterBloodPointsdetailImageshowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.facilitieNameView = (TextView) bindings[2];
        this.facilitieNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 is in both view masks, so a full invalidate refreshes both the image and the name.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
     * Moves slot 0 to the new item and marks 0x1, which both view masks include.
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
     * Id 41 sets 0x2 and so reaches only the image, while id 34 sets 0x4 and reaches only the
     * name. fieldId 0 counts as a change of every property, and other ids return false.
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
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock, so changes made during the pass are kept for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String facilitieNameItem = null;
        String imgUrlItem = null;
        BloodStationPointFacilitieModel item = mItem;

        // 0xf matches any bit. 0xd (item, 34, invalidate) rereads the name and 0xb (item, 41,
        // invalidate) rereads the URL. For example, flags of 0x2 pass 0xb but not 0xd, so the name
        // is neither read nor written.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {
                    if (item != null) {
                        // read item.facilitieName
                        facilitieNameItem = item.getFacilitieName();
                    }
                }

                if ((dirtyFlags & 0xbL) != 0) {
                    if (item != null) {
                        // read item.imgUrl
                        imgUrlItem = item.getImgUrl();
                    }
                }
        }

        // The image gets def_photo as its default drawable; with a null item both the URL and the
        // name stay null.
        if ((dirtyFlags & 0xbL) != 0) {
            BindAdapter.bindImageViewwithdef(this.imageView, imgUrlItem, getDrawableFromResource(this.imageView, R.drawable.def_photo));
        }

        if ((dirtyFlags & 0xdL) != 0) {
            this.facilitieNameView.setText(facilitieNameItem);
        }
    }
    /**
     * Overloads without a component use the default one; with a parent, DataBindingUtil inflates
     * and binds, and without one the layout is inflated unattached and handed to bind.
     */
    public static AdapterBloodPointsdetailImageshowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterBloodPointsdetailImageshowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AdapterBloodPointsdetailImageshowBinding)DataBindingUtil.<AdapterBloodPointsdetailImageshowBinding>inflate(inflater, R.layout.adapter_blood_pointsdetail_imageshow, root, attachToRoot, bindingComponent);
    }
    public static AdapterBloodPointsdetailImageshowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterBloodPointsdetailImageshowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_blood_pointsdetail_imageshow, null, false), bindingComponent);
    }
    public static AdapterBloodPointsdetailImageshowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException naming the tag found when the view does not carry this layout's
     * marker.
     */
    public static AdapterBloodPointsdetailImageshowBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/adapter_blood_pointsdetail_imageshow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterBloodPointsdetailImageshowBinding(bindingComponent, view);
    }
}
