/*
 * Shows one label text in a TextView, keeps its selected state in step with the item's obsIsSelect
 * flag, and sends clicks to the activity. The item supplies the text through innerModel. Its
 * ObservableBoolean is watched in slot 0, so a toggle alone redraws the selected state. The
 * activity is read only when a click arrives. A click reaches _internalCallbackOnClick through
 * mCallback1 and calls lableItemClick with the view and the current item. executeBindings clears
 * the dirty bits under the lock, re-reads and re-registers the flag when the item or the flag
 * changed, and sets the text only when the item or a full refresh needs it.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.R;

/**
 * One preset label in the label grid, marked while selected; a click goes to
 * activity.lableItemClick with the label.
 */
public class AdapterUserLableBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // variables
    @Nullable
    private cn.fenrivo.blood.model.ObsSelectModel<java.lang.String> mItem;
    @Nullable
    private cn.fenrivo.blood.activity.UserLableSelectActivity mActivity;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 selected flag, 0x2 item, 0x4 activity, 0x8 full refresh.
     */
    private long mDirtyFlags = -1L;

    public AdapterUserLableBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One watched slot, slot 0. It is filled in executeBindings with item.obsIsSelect, not in
        // setItem.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The click listener built above with id 1 is attached only in a pass that has the
        // full-refresh bit, which this call sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set; masks 0xb and 0xa both contain it, so the flag, text,
                // selection and listener are all bound.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 70 sets the item and id 3 the activity; any other id returns false.
        boolean variableSet = true;
        if (70 == variableId) {
            setItem((cn.fenrivo.blood.model.ObsSelectModel<java.lang.String>) variable);
        }
        else if (3 == variableId) {
            setActivity((cn.fenrivo.blood.activity.UserLableSelectActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cn.fenrivo.blood.model.ObsSelectModel<java.lang.String> Item) {
        // Nothing is registered here. The new item's flag is picked up in executeBindings because
        // bit 0x2 is inside mask 0xb.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.model.ObsSelectModel<java.lang.String> getItem() {
        return mItem;
    }
    /**
     * Bit 0x4 is in none of the masks in executeBindings, so a new activity changes no view; the
     * click handler reads mActivity when the click happens.
     */
    public void setActivity(@Nullable cn.fenrivo.blood.activity.UserLableSelectActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.activity.UserLableSelectActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the selected flag; reports from any other slot return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemObsIsSelect((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemObsIsSelect(android.databinding.ObservableBoolean ItemObsIsSelect, int fieldId) {
        // Only a whole-value change (BR._all) of the flag marks 0x1 and returns true, which makes
        // the library schedule a pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        // Defaults to false, so a null item or a null flag shows the label as not selected.
        boolean itemObsIsSelectGet = false;
        java.lang.String itemInnerModel = null;
        android.databinding.ObservableBoolean itemObsIsSelect = null;
        cn.fenrivo.blood.model.ObsSelectModel<java.lang.String> item = mItem;

        // 0xb means flag, item or full refresh. Example: toggling obsIsSelect gives 0x1; 0x1 & 0xb
        // = 0x1, so the flag is read again, while 0x1 & 0xa = 0 leaves the text as it was.
        if ((dirtyFlags & 0xbL) != 0) {
            // 0xa means item or full refresh, so the text is read only when the item is replaced
            // or everything is refreshed.
            if ((dirtyFlags & 0xaL) != 0) {
                if (item != null) {
                    // read item.innerModel
                    itemInnerModel = item.innerModel;
                }
            }
            if (item != null) {
                // read item.obsIsSelect
                itemObsIsSelect = item.obsIsSelect;
            }
            // Moves the slot 0 listener from the previous flag to this one; a null flag just
            // clears the slot.
            updateRegistration(0, itemObsIsSelect);
            if (itemObsIsSelect != null) {
                itemObsIsSelectGet = itemObsIsSelect.get();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Selection follows the flag value read above, false when there is no flag.
            this.mboundView0.setSelected(itemObsIsSelectGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemInnerModel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // activity
        cn.fenrivo.blood.activity.UserLableSelectActivity activity = mActivity;
        // item
        cn.fenrivo.blood.model.ObsSelectModel<java.lang.String> item = mItem;

        // With no activity set the click is dropped; the item is passed on even when it is null.
        if ((activity) != (null)) {
            activity.lableItemClick(callbackArg_0, item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemObsIsSelect
        flag 1 (0x2L): item
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/

    @NonNull
    public static AdapterUserLableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterUserLableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterUserLableBinding>inflate(inflater, R.layout.adapter_user_lable, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterUserLableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterUserLableBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.adapter_user_lable, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterUserLableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterUserLableBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or a root already bound here (its tag was cleared), is
        // refused with a RuntimeException.
        if (!"layout/adapter_user_lable_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterUserLableBinding(bindingComponent, view);
    }
}
