/*
 * Shows a volunteer's QR code image and name from an observed model. setModel registers the model
 * in observed slot 0 and schedules a rebind, and each rebind reads the QR code address through
 * getQrcodeUrl and the name from volName. Because the model itself is observed, a whole-object
 * change notification from it marks it dirty and refreshes both views without another setModel
 * call.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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

import cn.fenrivo.blood.model.VolInfoModel;
import cn.fenrivo.blood.viewmodel.base.ImageBindAdapter;

/**
 * Generated data binding for dlg_volunteer_qrcode: a volunteer's sign-in QR code and name.
 * Dirty bits: 1 model, 2 full rebind.
 */
public class DialogVolunteerQrcodeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private VolInfoModel mModel;
    /**
     * All ones until invalidateAll in the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public DialogVolunteerQrcodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, used for the model.
        super(bindingComponent, root, 1);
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
            mDirtyFlags = 0x2L;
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
        if (BR.model == variableId) {
            setModel((VolInfoModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable VolInfoModel Model) {
        // Registering first moves the observer from the previous model to this one, so
        // notifications from a replaced model no longer reach this binding; a null model leaves
        // the slot with nothing observed.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Nullable
    public VolInfoModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only a whole-object notification (id BR._all) marks bit 0x1; a notification for
                // a single property id returns false and starts no rebind.
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a notification during the pass sets bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VolInfoModel model = mModel;
        String modelQrcodeUrl = null;
        String modelVolName = null;
        // Both views share the mask 0x3, so any dirty bit rebinds the image and the name together.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no model both values stay null and are passed on as null.
            if (model != null) {
                // read model.qrcodeUrl
                modelQrcodeUrl = model.getQrcodeUrl();
                modelVolName = model.volName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the address is supplied; the drawable, transformation, string, integer and
            // animation arguments are all passed as null.
            ImageBindAdapter.bindImageViewAll(this.mboundView1, modelQrcodeUrl, (Drawable) null, (ImageBindAdapter.TransformationEnum) null, (String) null, (Integer) null, (AlphaAnimation) null);
            TextViewBindingAdapter.setText(this.mboundView2, modelVolName);
        }
    }

    @NonNull
    public static DialogVolunteerQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVolunteerQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogVolunteerQrcodeBinding>inflate(inflater, R.layout.dlg_volunteer_qrcode, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogVolunteerQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVolunteerQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check below applies.
        return bind(inflater.inflate(R.layout.dlg_volunteer_qrcode, null, false), bindingComponent);
    }

    @NonNull
    public static DialogVolunteerQrcodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVolunteerQrcodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view throws before its children
        // are cast.
        if (!"layout/dlg_volunteer_qrcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogVolunteerQrcodeBinding(bindingComponent, view);
    }
}
