/*
 * Binds one appointment time slot to a single clickable TextView. The text shows the slot's start
 * time, end time and remaining count, and the background and text color follow the slot's
 * observable selection flag. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits under the lock and redraws
 * just the parts whose bits are set. Clicks go through mCallback1 to _internalCallbackOnClick,
 * which passes the view and the current item to the activity.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.fenrivo.blood.R;

public class AdapterAppointmentTimeBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.widget.TextView mboundView0;
    @Nullable
    private cn.fenrivo.blood.activity.AppointmentSelectTimeActivity mActivity;
    @Nullable
    private cn.fenrivo.blood.model.AppointmentTimeModel mItem;
    /**
     * Bit set of pending changes: 0x1 is the item replaced or changed as a whole, 0x2 the
     * selection flag changed and 0x4 the activity set. 0x8, 0x10 and 0x20 are single item
     * properties, and 0x40 is full invalidation. It starts with all bits set, and the constructor
     * narrows it to 0x40 through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterAppointmentTimeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable slots: slot 0 for the item and slot 1 for its obsIsSelect
        // flag.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills in the text, the styling and
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough, because the text mask 0x79, the styling mask 0x43 and the
                // listener check all include it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 70 and 3 are accepted, and any other id returns false. A value of the wrong
        // type fails the cast with ClassCastException.
        if (70 == variableId) {
            setItem((cn.fenrivo.blood.model.AppointmentTimeModel) variable);
        }
        else if (3 == variableId) {
            setActivity((cn.fenrivo.blood.activity.AppointmentSelectTimeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cn.fenrivo.blood.model.AppointmentTimeModel Item) {
        // Moves slot 0's listener from the previous item to the new one, so property changes on
        // this item reach onFieldChange. A null item just drops the listener.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.model.AppointmentTimeModel getItem() {
        return mItem;
    }
    public void setActivity(@Nullable cn.fenrivo.blood.activity.AppointmentSelectTimeActivity Activity) {
        // The 0x4 bit is in none of the masks that executeBindings tests, so setting the activity
        // redraws nothing. The click handler reads mActivity at click time instead.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.activity.AppointmentSelectTimeActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that fired: 0 is the item and 1 its selection flag. Returning
        // true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((cn.fenrivo.blood.model.AppointmentTimeModel) object, fieldId);
            case 1 :
                return onChangeItemObsIsSelect((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(cn.fenrivo.blood.model.AppointmentTimeModel Item, int fieldId) {
        // Field id 0 means the whole item changed; it sets 0x1 and so refreshes both the text and
        // the styling. The other three ids set bits that lie only inside the text mask 0x79.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemObsIsSelect(android.databinding.ObservableBoolean ItemObsIsSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            // Copying and clearing the flags inside the lock means a change that arrives during
            // this pass sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStartTime = null;
        int itemAvailableAppointCount = 0;
        java.lang.String itemEndTime = null;
        cn.fenrivo.blood.model.AppointmentTimeModel item = mItem;
        cn.fenrivo.blood.activity.AppointmentSelectTimeActivity activity = mActivity;
        boolean itemObsIsSelect = false;
        android.databinding.ObservableBoolean itemObsIsSelect_ = null;
        java.lang.String itemStartTimeDash = null;
        java.lang.String itemStartTimeItemEndTime = null;
        java.lang.String itemTimeRangeRemaining = null;
        java.lang.String itemTimeRangeRemainingCount = null;
        java.lang.String itemTimeText = null;
        android.graphics.drawable.Drawable itemObsIsSelectBackground = null;
        int itemObsIsSelectTextColor = 0;

        if ((dirtyFlags & 0x7bL) != 0) {

            // 0x79 covers the item, the three item-property bits and full invalidation. For
            // startTime 08:00, endTime 09:00 and availableAppointCount 5, the text becomes
            // "08:00-09:00 (余5)". With a null item, string concatenation yields "null-null (余0)".
            if((dirtyFlags & 0x79L) != 0) {

                    if (item != null) {
                        // read item.startTime
                        itemStartTime = item.getStartTime();
                        // read item.availableAppointCount
                        itemAvailableAppointCount = item.getAvailableAppointCount();
                        // read item.endTime
                        itemEndTime = item.getEndTime();
                    }
                    // read item.startTime + "-"
                    itemStartTimeDash = itemStartTime + "-";
                    // read (item.startTime + "-") + item.endTime
                    itemStartTimeItemEndTime = itemStartTimeDash + itemEndTime;
                    // read ((item.startTime + "-") + item.endTime) + " (余"
                    itemTimeRangeRemaining = itemStartTimeItemEndTime + " (余";
                    // read (... + " (余") + item.availableAppointCount
                    itemTimeRangeRemainingCount = itemTimeRangeRemaining + itemAvailableAppointCount;
                    // read (... + item.availableAppointCount) + ")"
                    itemTimeText = itemTimeRangeRemainingCount + ")";
            }
            if((dirtyFlags & 0x43L) != 0) {


                    if (item != null) {
                        // read item.obsIsSelect
                        itemObsIsSelect_ = item.obsIsSelect;
                    }
                    // Registering slot 1 again on each pass keeps the listener on the current
                    // item's flag, so a replaced item's old flag stops triggering updates. A null
                    // flag clears the registration.
                    updateRegistration(1, itemObsIsSelect_);


                    // A null item or a null flag leaves itemObsIsSelect false, which gives the
                    // gray background and the grey text.
                    if (itemObsIsSelect_ != null) {
                        // read item.obsIsSelect.get()
                        itemObsIsSelect = itemObsIsSelect_.get();
                    }
                if((dirtyFlags & 0x43L) != 0) {
                    if(itemObsIsSelect) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read item.obsIsSelect.get() ? @drawable/shape_all_radius_theme_background : @drawable/shape_all_radius_gray_background
                    itemObsIsSelectBackground = itemObsIsSelect ? getDrawableFromResource(mboundView0, R.drawable.shape_all_radius_theme_background) : getDrawableFromResource(mboundView0, R.drawable.shape_all_radius_gray_background);
                    // read item.obsIsSelect.get() ? @color/red_ff4f51 : @color/grey_999999
                    itemObsIsSelectTextColor = itemObsIsSelect ? getColorFromResource(mboundView0, R.color.red_ff4f51) : getColorFromResource(mboundView0, R.color.grey_999999);
            }
        }
        // Background and color are written under the same 0x43 mask that computed them in this
        // pass.
        if ((dirtyFlags & 0x43L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView0, itemObsIsSelectBackground);
            this.mboundView0.setTextColor(itemObsIsSelectTextColor);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The listener object never changes, so it is attached only on full invalidation,
            // which the constructor triggers.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x79L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView0, itemTimeText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        cn.fenrivo.blood.model.AppointmentTimeModel item = mItem;
        // activity
        cn.fenrivo.blood.activity.AppointmentSelectTimeActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // Both fields are read once into locals, so the null check and the call see the same
        // values. A null activity makes the click do nothing, while a null item is passed on as it
        // is.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.timeItemClick(callbackArg_0, item);
        }
    }
    @NonNull
    public static AdapterAppointmentTimeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterAppointmentTimeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AdapterAppointmentTimeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.adapter_appointment_time, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterAppointmentTimeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterAppointmentTimeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_appointment_time, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterAppointmentTimeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterAppointmentTimeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view's tag must equal this layout's tag string. Any other tag, null included,
        // throws before the constructor runs.
        if (!"layout/adapter_appointment_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterAppointmentTimeBinding(bindingComponent, view);
    }
}
