/*
 * Binds one selectable list entry, an ObsSelectModel wrapping a StationPointType, to a single
 * TextView. The text is the point-type name read from the item's innerModel, and the background
 * and text color follow the item's observable obsIsSelect flag. setItem, setActivity or
 * setVariable store the inputs, set bits in mDirtyFlags and request a rebind, and observable
 * changes on the item or its flag arrive through onFieldChange and set bits too. executeBindings
 * then consumes the bits and updates only the view properties whose inputs changed. Clicks forward
 * the view and the current item to the activity's itemBloodTypeClick, and the static inflate and
 * bind methods build instances after checking the layout tag.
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
import cn.fenrivo.blood.enumtype.StationPointType;
import cn.fenrivo.blood.model.ObsSelectModel;

/**
 * Implementing OnClickListener.Listener lets the click listener built in the constructor call back
 * into _internalCallbackOnClick on this instance.
 */
public class AdapterAppointmentSelectBloodTypeBinding extends ViewDataBinding implements OnClickListener.Listener {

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
    /**
     * The item is both the text source, through its innerModel, and the owner of the obsIsSelect
     * flag that drives the selected look.
     */
    @Nullable
    private ObsSelectModel<StationPointType> mItem;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public AdapterAppointmentSelectBloodTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed slots are reserved: 0 for the ObsSelectModel item and 1 for its obsIsSelect
        // ObservableBoolean.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The single mapped view is the root, so the TextView and the layout root are the same
        // object.
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        // invalidateAll sets only 0x8, which is part of every mask executeBindings tests, so the
        // first pass fills the text, background, color and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including the 0x4 activity bit that executeBindings
        // never tests, until the next pass clears the field.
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
        // Ids 70 and 3 select the item and the activity; an unmatched id leaves both untouched and
        // returns false.
        if (70 == variableId) {
            // The unchecked cast does not verify the type argument, so callers must pass a model
            // whose innerModel really is a StationPointType.
            setItem((cn.fenrivo.blood.model.ObsSelectModel<cn.fenrivo.blood.enumtype.StationPointType>) variable);
        } else if (3 == variableId) {
            setActivity((cn.fenrivo.blood.activity.AppointmentMainActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable cn.fenrivo.blood.model.ObsSelectModel<cn.fenrivo.blood.enumtype.StationPointType> Item) {
        // Registering slot 0 attaches the change listener to the new item and detaches it from the
        // previous one.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners on this binding itself, using the same id 70
        // that setVariable accepts.
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.model.ObsSelectModel<cn.fenrivo.blood.enumtype.StationPointType> getItem() {
        return mItem;
    }

    public void setActivity(@Nullable cn.fenrivo.blood.activity.AppointmentMainActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // No branch in executeBindings tests 0x4, so a new activity matters only when a click
            // reads mActivity.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.activity.AppointmentMainActivity getActivity() {
        return mActivity;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot number tells which observable changed: 0 is the item and 1 is its
                // obsIsSelect flag.
                return onChangeItem((cn.fenrivo.blood.model.ObsSelectModel<cn.fenrivo.blood.enumtype.StationPointType>) object, fieldId);
            case 1 :
                return onChangeItemObsIsSelect((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(cn.fenrivo.blood.model.ObsSelectModel<cn.fenrivo.blood.enumtype.StationPointType> Item, int fieldId) {
        // Only id 0 marks the item dirty; a notification for one specific property id returns
        // false and leaves the view as it is.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemObsIsSelect(android.databinding.ObservableBoolean ItemObsIsSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // A selection toggle sets 0x2, which passes the 0xb test but not 0x9, so the
                // background and color change while the name text is not recomputed.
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
            // Swapping the field to 0 while holding the lock means a change that arrives mid-pass
            // sets new bits and requests another pass.
            mDirtyFlags = 0;
        }
        cn.fenrivo.blood.enumtype.StationPointType itemInnerModel = null;
        cn.fenrivo.blood.model.ObsSelectModel<cn.fenrivo.blood.enumtype.StationPointType> item = mItem;
        boolean itemObsIsSelectGet = false;
        java.lang.String itemInnerModelPointTypeNameJavaLangStringItemInnerModelPointTypeNameJava = null;
        java.lang.String javaLangStringItemInnerModelPointTypeName = null;
        java.lang.String itemInnerModelPointTypeName = null;
        android.databinding.ObservableBoolean itemObsIsSelect = null;
        android.graphics.drawable.Drawable itemObsIsSelectBackground = null;

        cn.fenrivo.blood.activity.AppointmentMainActivity activity = mActivity;
        int itemObsIsSelectTextColor = 0;


        // 0xb is item (0x1), selection (0x2) and invalidate (0x8); a setItem call, for example,
        // gives 0x1 and passes here and at the 0x9 text test, while a pure toggle gives 0x2 and
        // passes only here.
        if ((dirtyFlags & 0xbL) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {


                    // A null item or a null innerModel leaves the name null instead of throwing.
                    if (item != null) {
                        // read item.innerModel
                        itemInnerModel = item.innerModel;
                    }


                    if (itemInnerModel != null) {
                        // read item.innerModel.pointTypeName
                        itemInnerModelPointTypeName = itemInnerModel.getPointTypeName();
                    }
                    // The name goes through String.valueOf, so a null name shows as the literal
                    // text "null" rather than an empty TextView.
                    javaLangStringItemInnerModelPointTypeName = itemInnerModelPointTypeName;
                // read String.valueOf(item.innerModel.pointTypeName)
                itemInnerModelPointTypeNameJavaLangStringItemInnerModelPointTypeNameJava = java.lang.String.valueOf(javaLangStringItemInnerModelPointTypeName);
            }

                if (item != null) {
                    // read item.obsIsSelect
                    itemObsIsSelect = item.obsIsSelect;
                }
                // This is repeated each pass so slot 1 follows the current item's flag; when the
                // item is replaced or null, the old flag no longer triggers rebinds.
                updateRegistration(1, itemObsIsSelect);


                // Without an item or a flag, the entry is treated as unselected and gets the grey
                // background and grey text color.
                if (itemObsIsSelect != null) {
                    // read item.obsIsSelect.get()
                    itemObsIsSelectGet = itemObsIsSelect.get();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(itemObsIsSelectGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }



                // read itemObsIsSelect.get() ? @drawable/shape_all_radius_theme_background : @drawable/shape_all_radius_gray_background
                itemObsIsSelectBackground = itemObsIsSelectGet ? getDrawableFromResource(mboundView0, R.drawable.shape_all_radius_theme_background) : getDrawableFromResource(mboundView0, R.drawable.shape_all_radius_gray_background);

                // read itemObsIsSelect.get() ? @color/theme_color : @color/grey_333333
                itemObsIsSelectTextColor = itemObsIsSelectGet ? getColorFromResource(mboundView0, R.color.theme_color) : getColorFromResource(mboundView0, R.color.grey_333333);
        }
        // batch finished



        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, itemObsIsSelectBackground);
            this.mboundView0.setTextColor(itemObsIsSelectTextColor);
        }
        // mCallback6 is fixed for the binding's lifetime and looks up the item and activity when
        // clicked, so it is attached only on the first pass or after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemInnerModelPointTypeNameJavaLangStringItemInnerModelPointTypeNameJava);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        cn.fenrivo.blood.model.ObsSelectModel<cn.fenrivo.blood.enumtype.StationPointType> item = mItem;
        // activity
        cn.fenrivo.blood.activity.AppointmentMainActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        // If no activity is set the click is dropped; otherwise the current item, possibly null,
        // is handed over with the clicked view, and sourceId is ignored since only one listener
        // exists.
        if (activityJavaLangObjectNull) {


            activity.itemBloodTypeClick(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    @NonNull
    public static AdapterAppointmentSelectBloodTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterAppointmentSelectBloodTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout, optionally attaching it to root, and returns the
        // matching binding created with the given component.
        return (AdapterAppointmentSelectBloodTypeBinding)DataBindingUtil.<AdapterAppointmentSelectBloodTypeBinding>inflate(inflater, R.layout.adapter_appointment_select_blood_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterAppointmentSelectBloodTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterAppointmentSelectBloodTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false gives a detached view, which bind
        // then validates by its tag.
        return bind(inflater.inflate(R.layout.adapter_appointment_select_blood_type, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterAppointmentSelectBloodTypeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterAppointmentSelectBloodTypeBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout, or one already bound whose tag the constructor
        // cleared, fails this check and throws.
        if (!"layout/adapter_appointment_select_blood_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterAppointmentSelectBloodTypeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.obsIsSelect
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
}
