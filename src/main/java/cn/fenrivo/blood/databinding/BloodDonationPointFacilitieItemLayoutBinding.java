/*
 * Binds one facility list item: a LinearLayout root holding an ImageView for the facility icon and
 * a TextView for its name, both filled from a BloodStationPointFacilitieModel. Setting the model,
 * or a property change reported by it, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose bits were set. Bit 0x1 means the whole model, 0x2 the type, 0x4 the name and 0x8
 * everything. The static inflate and bind methods build instances from the layout resource or from
 * an already inflated view whose root tag matches.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.BloodStationPointFacilitieModel;
import cn.fenrivo.blood.module.bloodpoint.BloodStationPointFacilitieType;

public class BloodDonationPointFacilitieItemLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private BloodStationPointFacilitieModel mBloodStationPointFacilitieModel;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x8.
     */
    private long mDirtyFlags = -1L;

    public BloodDonationPointFacilitieItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed objects; the model takes slot 0 in
        // setBloodStationPointFacilitieModel, which is why onFieldChange only handles localFieldId
        // 0.
        super(bindingComponent, root, 1);
        // Collects the 3 views of the layout into an array indexed 0 to 2; each view's tag is then
        // cleared once it has been captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is inside both masks used in executeBindings, 0xb (0x8|0x2|0x1) and 0xd
                // (0x8|0x4|0x1), so this one bit refreshes both the icon and the text.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true only for variable id 20; any other id leaves the binding unchanged and
        // returns false, so the caller knows this layout does not use that variable.
        boolean variableSet = true;
        // bloodStationPointFacilitieModel
        if (20 == variableId) {
            setBloodStationPointFacilitieModel((BloodStationPointFacilitieModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBloodStationPointFacilitieModel(BloodStationPointFacilitieModel BloodStationPointFacilitieModel) {
        // Moves observer slot 0 to the new model, so its later property changes arrive through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, BloodStationPointFacilitieModel);
        this.mBloodStationPointFacilitieModel = BloodStationPointFacilitieModel;
        synchronized(this) {
            // 0x1 is in both masks, so a new model refreshes the icon and the text on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public BloodStationPointFacilitieModel getBloodStationPointFacilitieModel() {
        return mBloodStationPointFacilitieModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBloodStationPointFacilitieModel((BloodStationPointFacilitieModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the model's property id to a dirty bit: 0 gives 0x1 (whole model), 43 gives 0x2 (type),
     * 42 gives 0x4 (name). Returning true tells the base class to schedule a rebind; any other id
     * returns false and nothing is redrawn.
     */
    private boolean onChangeBloodStationPointFacilitieModel(BloodStationPointFacilitieModel BloodStationPointFacilitieModel, int fieldId) {
        switch (fieldId) {
            // whole model changed
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // facilitiesType
            case 43: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // facilitieName
            case 42: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared inside the lock, so a change that arrives while the views
        // are being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int bloodStationPointFacilitieModelFacilitiesType = 0;
        String bloodStationPointFacilitieModelFacilitieName = null;
        BloodStationPointFacilitieType bloodStationPointFacilitieTypeGetFacilitieTypeBloodStationPointFacilitieModelFacilitiesType = null;
        Drawable bloodStationPointFacilitieTypeGetFacilitieTypeBloodStationPointFacilitieModelFacilitiesTypeDrawable = null;
        BloodStationPointFacilitieModel bloodStationPointFacilitieModel = mBloodStationPointFacilitieModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // The icon is recomputed only on full invalidation, a whole-model change or a type
            // change. Example: after a name-only change dirtyFlags is 0x4, and 0x4 & 0xb is 0, so
            // the icon is left alone.
            if ((dirtyFlags & 0xbL) != 0) {

                    // With a null model the type stays 0 and getFacilitieType is still called with
                    // 0; if that returns null, the drawable stays null and the ImageView is given
                    // a null drawable.
                    if (bloodStationPointFacilitieModel != null) {
                        // read bloodStationPointFacilitieModel.facilitiesType
                        bloodStationPointFacilitieModelFacilitiesType = bloodStationPointFacilitieModel.getFacilitiesType();
                    }


                    // read BloodStationPointFacilitieType.getFacilitieType(bloodStationPointFacilitieModelFacilitiesType)
                    bloodStationPointFacilitieTypeGetFacilitieTypeBloodStationPointFacilitieModelFacilitiesType = BloodStationPointFacilitieType.getFacilitieType(bloodStationPointFacilitieModelFacilitiesType);


                    if (bloodStationPointFacilitieTypeGetFacilitieTypeBloodStationPointFacilitieModelFacilitiesType != null) {
                        // read BloodStationPointFacilitieType.getFacilitieType(bloodStationPointFacilitieModelFacilitiesType).drawable
                        bloodStationPointFacilitieTypeGetFacilitieTypeBloodStationPointFacilitieModelFacilitiesTypeDrawable = bloodStationPointFacilitieTypeGetFacilitieTypeBloodStationPointFacilitieModelFacilitiesType.getDrawable();
                    }
            }
            // The name is read only on full invalidation, a whole-model change or a name change; a
            // type-only change (0x2 & 0xd is 0) leaves the text untouched.
            if ((dirtyFlags & 0xdL) != 0) {



                    if (bloodStationPointFacilitieModel != null) {
                        // read bloodStationPointFacilitieModel.facilitieName
                        bloodStationPointFacilitieModelFacilitieName = bloodStationPointFacilitieModel.getFacilitieName();
                    }
            }
        }
        // The view writes use the same masks as the reads above, so a view is set only when its
        // value was recomputed in this pass.
        if ((dirtyFlags & 0xbL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, bloodStationPointFacilitieTypeGetFacilitieTypeBloodStationPointFacilitieModelFacilitiesTypeDrawable);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, bloodStationPointFacilitieModelFacilitieName);
        }
    }
    /**
     * Inflates the layout with a LayoutInflater and the default DataBindingComponent.
     */
    public static BloodDonationPointFacilitieItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout with a LayoutInflater and a databinding DataBindingComponent.
     */
    public static BloodDonationPointFacilitieItemLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container; bind then
        // checks the root's tag.
        return bind(inflater.inflate(R.layout.blood_donation_point_facilitie_item_layout, null, false), bindingComponent);
    }
    /**
     * A normal inflate routine without databinding DataBindingComponent.
     */
    public static BloodDonationPointFacilitieItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A normal inflate routine with a databinding DataBindingComponent.
     */
    public static BloodDonationPointFacilitieItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (BloodDonationPointFacilitieItemLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.blood_donation_point_facilitie_item_layout, root, attachToRoot, bindingComponent);
    }
    /**
     * This routine is for flipping to a different layout after inflating without knowing if the DataBindingComponent is used.
     */
    public static BloodDonationPointFacilitieItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This routine is for flipping to a different layout after inflating according to a databinding DataBindingComponent.
     */
    public static BloodDonationPointFacilitieItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name and index 0 is accepted; any other view
        // throws a RuntimeException that names the tag it found.
        if (!"layout/blood_donation_point_facilitie_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BloodDonationPointFacilitieItemLayoutBinding(bindingComponent, view);
    }
}
