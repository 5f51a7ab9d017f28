/*
 * Binds one CheckBox row to a BloodStationFilterModel item in both directions. The item's name,
 * its selected state and a colour chosen from that state flow into the CheckBox, and toggling the
 * box writes the checked state back into the item. setItem, invalidateAll and onChangeItem record
 * changes as bits in mDirtyFlags under a lock and request a rebind. executeBindings later takes
 * and clears those bits and updates only the affected view properties. The static inflate and bind
 * methods create instances, and bind first checks the root view's layout tag.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.BloodStationFilterModel;

public class AdapterBloodStationFilterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CheckBox checkBox;
    /**
     * This is the inverse listener that executeBindings attaches on a full invalidation. When the
     * user toggles the box, it copies isChecked into item.setSelected. While no item is set, it
     * changes nothing in the model.
     */
    private InverseBindingListener checkBoxCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         localize variables for thread safety
            // item
            BloodStationFilterModel item = mItem;
            // checkBox.checked
            boolean checkBoxChecked = false;
            // item != null
            boolean itemJavaLangObjectNull = false;



            checkBoxChecked = checkBox.isChecked();
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setSelected(((boolean) (checkBoxChecked)));
            }
        }
    };
    // item
    @Nullable
    private BloodStationFilterModel mItem;

    public AdapterBloodStationFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // Index 0 is the only mapped view. Its tag is cleared here and later set to the current
        // item in executeBindings.
        this.checkBox = (CheckBox) bindings[0];
        this.checkBox.setTag(null);
        setRootTag(root);
        // The first executeBindings pass then sets the text, checked state, colour and inverse
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means full invalidation. Every mask tested in executeBindings (0x7, 0x5 and
            // 0x4) contains it, so all three groups of view updates run.
            mDirtyFlags = 0x4L;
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
        // Only variable id 70 is accepted, and it goes to setItem. Any other id returns false,
        // telling the caller the variable does not belong here.
        if (70 == variableId) {
            setItem((BloodStationFilterModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable BloodStationFilterModel Item) {
        // Slot 0 routes later property notifications from this item to onFieldChange with
        // localFieldId 0, replacing whatever item was registered there before.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 marks the item reference as changed. It falls in masks 0x5 and 0x7, so the
            // tag, text, checked state and colour are all refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Nullable
    public BloodStationFilterModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((BloodStationFilterModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(BloodStationFilterModel Item, int fieldId) {
        // An _all notification is handled like replacing the item, so everything read from it is
        // reread.
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 96) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Any other field id reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for the next rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item.selected
        boolean itemSelected = false;
        // !item.selected
        boolean itemSelectedJavaLangBooleanFalse = false;
        // checkBox.textColor
        int checkBoxTextColor = 0;
        // item
        BloodStationFilterModel item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.name
        java.lang.String itemNameJavaLangStringNull = null;

        if ((dirtyFlags & 0x7L) != 0) {


            itemJavaLangObjectNull = (item) != (null);
            if ((dirtyFlags & 0x7L) != 0) {
                if (itemJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }


            // With a null item, itemSelected stays false and the name stays null, so the box shows
            // unchecked, grey and with null text.
            if (itemJavaLangObjectNull) {


                itemSelected = item.isSelected();
            }


            itemSelectedJavaLangBooleanFalse = (itemSelected) != (true);
            // Example: when isSelected() is true, bit 0x2000 is set and theme_color is chosen.
            // When it is false, or the item is null, bit 0x4000 is set and grey_333333 is chosen.
            // One of the two is always set when this block runs, so the colour applied under mask
            // 0x7 is never left at 0.
            if ((dirtyFlags & 0x7L) != 0) {
                if (itemSelectedJavaLangBooleanFalse) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }


            if ((dirtyFlags & 0x4000L) != 0) {

                    // read checkBox.getResources().getColor(R.color.grey_333333)
                    checkBoxTextColor = getColorFromResource(checkBox, R.color.grey_333333);
            }
            if ((dirtyFlags & 0x2000L) != 0) {

                    // read checkBox.getResources().getColor(R.color.theme_color)
                    checkBoxTextColor = getColorFromResource(checkBox, R.color.theme_color);
            }

            if (itemJavaLangObjectNull) {
                if ((dirtyFlags & 0x5L) != 0) {
                    // read item.name
                    itemNameJavaLangStringNull = item.getName();
                }
            }
        }
        // The tag and text change only on item replacement or full invalidation. The tag holds the
        // current item, possibly null.
        if ((dirtyFlags & 0x5L) != 0) {

            this.checkBox.setTag(item);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, itemNameJavaLangStringNull);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, itemSelected);
            this.checkBox.setTextColor(checkBoxTextColor);
        }
        // setItem never sets 0x4, so the listener is attached once and reused across later items.
        // It reads mItem at the moment of each change.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, checkBoxCheckedAttrChanged);
        }
    }
    /**
     * Every bit starts set. The constructor's invalidateAll runs after this initializer and
     * replaces the value with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static AdapterBloodStationFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterBloodStationFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterBloodStationFilterBinding)DataBindingUtil.<AdapterBloodStationFilterBinding>inflate(inflater, cn.fenrivo.blood.R.layout.adapter_blood_station_filter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterBloodStationFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterBloodStationFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent means no parent layout params are applied. The result still
        // goes through bind for the tag check.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.adapter_blood_station_filter, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterBloodStationFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterBloodStationFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout makes bind throw a RuntimeException that includes the tag
        // it found.
        if (!"layout/adapter_blood_station_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterBloodStationFilterBinding(bindingComponent, view);
    }
}
