/*
 * Binds one selectable AppointmentAreaModel entry to a single TextView. The text shows the item's
 * area name, and the background and text color switch between theme and grey resources according
 * to the item's observable selection flag. setItem, setActivity or setVariable store the inputs,
 * set bits in mDirtyFlags and request a rebind, and changes on the item or its flag do the same
 * through onFieldChange. executeBindings later takes and clears those bits and updates only the
 * view properties whose inputs changed. A click forwards the view and the current item to the
 * activity's itemAreaClick, and the static inflate and bind methods build instances after checking
 * the layout tag.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.AppointmentMainActivity;
import cn.fenrivo.blood.model.AppointmentAreaModel;

/**
 * The class is also its own click-callback target, so the listener created in the constructor
 * routes back into _internalCallbackOnClick on this instance.
 */
public class AdapterAppointmentSelectAreaBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView mboundView0;
    // variables
    @Nullable
    private AppointmentMainActivity mActivity;
    @Nullable
    private AppointmentAreaModel mItem;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback30;

    public AdapterAppointmentSelectAreaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observed slots: slot 0 holds the item and slot 1 holds the item's
        // selection ObservableBoolean, matching the updateRegistration calls below.
        super(bindingComponent, root, 2);
        // Only one view is mapped, and index 0 is the root TextView itself, so the layout has no
        // other bound children.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView) bindings[0];
        // Clearing the tag removes the layout marker that bind checked, and setRootTag then
        // associates this binding with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 1);
        // Starting from flag 0x8 alone forces the first executeBindings to set the text, colors,
        // background and click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting instead of OR-ing is enough because 0x8 is part of every mask tested in
            // executeBindings (0xb, 0x9 and 0x8), so it triggers every update by itself.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so this binding reports that it has no such variable; the
        // same ids 70 and 3 are reused in notifyPropertyChanged.
        if (70 == variableId) {
            setItem((cn.fenrivo.blood.model.AppointmentAreaModel) variable);
        } else if (3 == variableId) {
            setActivity((cn.fenrivo.blood.activity.AppointmentMainActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable cn.fenrivo.blood.model.AppointmentAreaModel Item) {
        // Registering slot 0 moves the change listener from the previous item to this one, or
        // drops it when Item is null.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Flag 0x1 marks the item itself, and executeBindings recomputes the text, colors and
            // background from it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.model.AppointmentAreaModel getItem() {
        return mItem;
    }

    public void setActivity(@Nullable cn.fenrivo.blood.activity.AppointmentMainActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // No mask in executeBindings tests 0x4, so a new activity updates no view; the click
            // handler reads mActivity at the moment of the click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.activity.AppointmentMainActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateRegistration calls: 0 for the item and 1 for its
                // selection flag, and any other slot is ignored.
                return onChangeItem((cn.fenrivo.blood.model.AppointmentAreaModel) object, fieldId);
            case 1 :
                return onChangeItemObsSelect((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(cn.fenrivo.blood.model.AppointmentAreaModel Item, int fieldId) {
        // Only field id 0 marks the item dirty, so a notification for a specific property id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemObsSelect(android.databinding.ObservableBoolean ItemObsSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Flag 0x2 alone, a pure selection toggle, passes the 0xb test but not 0x9, so
                // only the background and text color are refreshed and the text is not.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock means that changes arriving during this
            // pass set fresh bits and schedule another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringItemAreaName = null;
        cn.fenrivo.blood.model.AppointmentAreaModel Item = mItem;
        java.lang.String itemAreaName = null;
        cn.fenrivo.blood.activity.AppointmentMainActivity activity = mActivity;
        boolean itemObsSelectGet = false;
        int itemObsSelectTextColor = 0;
        android.graphics.drawable.Drawable itemObsSelectBackground = null;
        android.databinding.ObservableBoolean itemObsSelect = null;



        // 0xb combines item (0x1), selection flag (0x2) and full invalidate (0x8); a setItem call,
        // for example, yields 0x1, which passes here and also passes the 0x9 text test below.
        if ((dirtyFlags & 0xbL) != 0) {



                if (Item != null) {
                    // read item.obsSelect
                    itemObsSelect = Item.obsSelect;
                }
                // This runs on every pass so slot 1 tracks the current item's flag: a replaced
                // item's old flag stops triggering rebinds, and a null item drops the
                // registration.
                updateRegistration(1, itemObsSelect);


                // With no item or no flag, the selected state stays false and the grey look is
                // used.
                if (itemObsSelect != null) {
                    // read item.obsSelect.get()
                    itemObsSelectGet = itemObsSelect.get();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(itemObsSelectGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read itemObsSelect.get() ? @color/theme_color : @color/grey_333333
                itemObsSelectTextColor = itemObsSelectGet ? getColorFromResource(mboundView0, R.color.theme_color) : getColorFromResource(mboundView0, R.color.grey_333333);
                // read itemObsSelect.get() ? @drawable/shape_all_radius_theme_background : @drawable/shape_all_radius_gray_background
                itemObsSelectBackground = itemObsSelectGet ? getDrawableFromResource(mboundView0, R.drawable.shape_all_radius_theme_background) : getDrawableFromResource(mboundView0, R.drawable.shape_all_radius_gray_background);
            // The text depends only on the item, so a selection toggle (0x2) skips the name
            // lookup.
            if ((dirtyFlags & 0x9L) != 0) {


                    // String.valueOf turns a missing item or a null area name into the text
                    // "null", not an empty string.
                    if (Item != null) {
                        // read item.areaName
                        itemAreaName = Item.getAreaName();
                    }
                    // read String.valueOf(item.areaName)
                    javaLangStringItemAreaName = java.lang.String.valueOf(itemAreaName);
            }
        }
        // batch finished



        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, itemObsSelectBackground);
            this.mboundView0.setTextColor(itemObsSelectTextColor);
        }
        // mCallback30 never changes and reads the item and activity itself at click time, so it is
        // attached only on the first pass or after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, javaLangStringItemAreaName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        cn.fenrivo.blood.model.AppointmentAreaModel item = mItem;
        // activity
        cn.fenrivo.blood.activity.AppointmentMainActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        // A null activity makes the click do nothing; the item is passed on even when null, and
        // sourceId is ignored because this layout has a single listener.
        if (activityJavaLangObjectNull) {


            activity.itemAreaClick(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    @NonNull
    public static AdapterAppointmentSelectAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterAppointmentSelectAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaching it to root, and returns the
        // binding of this class created with the given component.
        return (AdapterAppointmentSelectAreaBinding)DataBindingUtil.<AdapterAppointmentSelectAreaBinding>inflate(inflater, R.layout.adapter_appointment_select_area, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterAppointmentSelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterAppointmentSelectAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This path inflates without a parent and hands the view straight to bind, which checks
        // the layout tag.
        return bind(inflater.inflate(R.layout.adapter_appointment_select_area, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterAppointmentSelectAreaBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterAppointmentSelectAreaBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, so any other view, including one already bound
        // whose tag the constructor cleared, throws.
        if (!"layout/adapter_appointment_select_area_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterAppointmentSelectAreaBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.obsSelect
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
}
