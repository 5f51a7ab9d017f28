/*
 * Binds one BloodStationPointFacilitieModel to an item row showing an icon and a name. The icon is
 * the drawable of BloodStationPointFacilitieType.getFacilitieType applied to the model's
 * facilitiesType, and the name becomes the text. Each property has its own dirty bit, so a
 * notification about one property rewrites only its view. As with the other bindings, the setter
 * or onFieldChange sets bits in mDirtyFlags and requestRebind schedules executeBindings, which
 * snapshots and clears the bits and applies what is flagged.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.model.BloodStationPointFacilitieModel;
import cn.fenrivo.blood.module.bloodpoint.BloodStationPointFacilitieType;

/**
 * Dirty bits: 0x1 means the model was replaced or changed as a whole, 0x2 means facilitiesType
 * changed, 0x4 means facilitieName changed, and 0x8 asks for a full refresh.
 */
public class BloodDonationPointFacilitieItemDataBing extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // line_left has no binding expression, so mapBindings locates it by its id instead of a
        // tag and puts it at binding index 3.
        sViewsWithIds.put(R.id.line_left, 3);
    }

    // views
    @NonNull
    public final ImageView icon;
    @NonNull
    public final View lineLeft;
    @NonNull
    public final TextView text;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private BloodStationPointFacilitieModel mBloodStationPointFacilitieModel;

    public BloodDonationPointFacilitieItemDataBing(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable listener slot, used for the model.
        super(bindingComponent, root, 1);
        // Four entries: index 0 is the root LinearLayout, 1 the icon, 2 the text and 3 the
        // line_left view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        // lineLeft was found by id, so it has no marker tag to clear, unlike the tagged views
        // around it.
        this.lineLeft = (View) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text = (TextView) bindings[2];
        this.text.setTag(null);
        setRootTag(root);
        // The field initializer has already set every dirty bit, and this call replaces them with
        // 0x8 so the first pass fills both views, even with no model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone suffices because both view masks in executeBindings, 0xb and 0xd, include
            // it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.bloodStationPointFacilitieModel == variableId) {
            setBloodStationPointFacilitieModel((BloodStationPointFacilitieModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBloodStationPointFacilitieModel(@Nullable BloodStationPointFacilitieModel BloodStationPointFacilitieModel) {
        // Moves listener slot 0 to the new model so its property notifications reach
        // onFieldChange.
        updateRegistration(0, BloodStationPointFacilitieModel);
        this.mBloodStationPointFacilitieModel = BloodStationPointFacilitieModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bloodStationPointFacilitieModel);
        super.requestRebind();
    }

    @Nullable
    public BloodStationPointFacilitieModel getBloodStationPointFacilitieModel() {
        return mBloodStationPointFacilitieModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBloodStationPointFacilitieModel((BloodStationPointFacilitieModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBloodStationPointFacilitieModel(BloodStationPointFacilitieModel BloodStationPointFacilitieModel, int fieldId) {
        // BR._all sets 0x1, which both view masks include, so both views refresh. A specific
        // property id sets only that property's bit, and any other id is ignored and reported as
        // no change.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.facilitiesType) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.facilitieName) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen under the lock, so a notification that arrives mid-pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int bloodStationPointFacilitieModelFacilitiesType = 0;
        cn.fenrivo.blood.model.BloodStationPointFacilitieModel bloodStationPointFacilitieModel = mBloodStationPointFacilitieModel;
        java.lang.String bloodStationPointFacilitieModelFacilitieName = null;
        android.graphics.drawable.Drawable bloodStationPointFacilitieTypeGetFacilitieTypeBloodStationPointFacilitieModelFacilitiesTypeDrawable = null;

        // 0xf matches any bit at all.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb = 0x1 | 0x2 | 0x8: recompute the icon when the model, its type or everything
            // changed. A name-only change (0x4) skips this block.
            if ((dirtyFlags & 0xbL) != 0) {

                // With no model the type stays 0, and getFacilitieType is still called with 0.
                if (bloodStationPointFacilitieModel != null) {
                    // read BloodStationPointFacilitieModel.facilitiesType
                    bloodStationPointFacilitieModelFacilitiesType = bloodStationPointFacilitieModel.getFacilitiesType();
                }


                // read BloodStationPointFacilitieType.getFacilitieType(BloodStationPointFacilitieModel.facilitiesType)
                BloodStationPointFacilitieType bloodStationPointFacilitieTypeGetFacilitieTypeBloodStationPointFacilitieModelFacilitiesType = BloodStationPointFacilitieType.getFacilitieType(bloodStationPointFacilitieModelFacilitiesType);
                // read BloodStationPointFacilitieType.getFacilitieType(BloodStationPointFacilitieModel.facilitiesType).drawable
                bloodStationPointFacilitieTypeGetFacilitieTypeBloodStationPointFacilitieModelFacilitiesTypeDrawable = bloodStationPointFacilitieTypeGetFacilitieTypeBloodStationPointFacilitieModelFacilitiesType != null ? bloodStationPointFacilitieTypeGetFacilitieTypeBloodStationPointFacilitieModelFacilitiesType.getDrawable() : null;
            }
            // 0xd = 0x1 | 0x4 | 0x8: re-read the name unless only the type changed. Example: a
            // facilitieName notification sets 0x4, so 0xd matches and 0xb does not, and only the
            // text is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                // A null model leaves the name null, so the text view is given null.
                if (bloodStationPointFacilitieModel != null) {
                    // read BloodStationPointFacilitieModel.facilitieName
                    bloodStationPointFacilitieModelFacilitieName = bloodStationPointFacilitieModel.getFacilitieName();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // If getFacilitieType returns null, the icon is given a null drawable.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, bloodStationPointFacilitieTypeGetFacilitieTypeBloodStationPointFacilitieModelFacilitiesTypeDrawable);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.text, bloodStationPointFacilitieModelFacilitieName);
        }
    }

    @NonNull
    public static BloodDonationPointFacilitieItemDataBing inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BloodDonationPointFacilitieItemDataBing inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates blood_donation_point_facilitie_item_layout, honouring root and
        // attachToRoot, and builds this binding.
        return (BloodDonationPointFacilitieItemDataBing) DataBindingUtil.<BloodDonationPointFacilitieItemDataBing>inflate(inflater, cn.fenrivo.blood.R.layout.blood_donation_point_facilitie_item_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BloodDonationPointFacilitieItemDataBing inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BloodDonationPointFacilitieItemDataBing inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so no parent layout params are applied.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.blood_donation_point_facilitie_item_layout, null, false), bindingComponent);
    }

    @NonNull
    public static BloodDonationPointFacilitieItemDataBing bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BloodDonationPointFacilitieItemDataBing bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root tag, including when the tag is null,
        // so the constructor never maps views from another layout.
        if (!"layout/blood_donation_point_facilitie_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BloodDonationPointFacilitieItemDataBing(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
