/*
 * Binds a medal series model's title into the row's text view and exposes the row's RecyclerView
 * as a public field. The item is registered as observable slot 0, so a whole-object change
 * notification from it raises the same dirty bit that setItem does. executeBindings reads the
 * title when that bit or the full-invalidation bit is set. The view model is stored and registered
 * for change handling, but no binding here reads it.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.module.home.my.medal.MedalSeriesModel;
import cn.fenrivo.blood.module.home.my.medal.MedalViewModel;

public class MedalActivityAdapterItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the RecyclerView is looked up by id, into slot 2. Slot 0 is the root layout and
        // slot 1 is the title text view, matching the constructor's casts.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Nullable
    private MedalSeriesModel mItem;
    @Nullable
    private MedalViewModel mViewModle;

    // dirty flag
    private long mDirtyFlags = -1L;

    public MedalActivityAdapterItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of observable slots: slot 0 is used by setItem, and slot 1 is handled in
        // onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // Raises the full-invalidation bit so the first pass writes the title, which is null until
        // an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x5 mask in executeBindings, so the title is rewritten on
                // the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including 0x2 from a view-model notification, counts as pending
            // until the next pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 70 selects the item and 116 the view model; any other id returns false, and a value of
        // the wrong type throws ClassCastException.
        if (70 == variableId) {
            setItem((MedalSeriesModel) variable);
        }
        else if (116 == variableId) {
            setViewModle((MedalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable MedalSeriesModel Item) {
        // Registering under slot 0 routes the item's change notifications through onFieldChange to
        // onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Example: with flags 0, setItem(series) leaves 0x1. Since 0x1 & 0x5 is non-zero, the
            // next pass reads series.getTitle() and writes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public MedalSeriesModel getItem() {
        return mItem;
    }

    public void setViewModle(@Nullable MedalViewModel ViewModle) {
        // Only stores the reference: no registration, dirty bit or rebind follows, and
        // executeBindings does not read it.
        this.mViewModle = ViewModle;
    }
    @Nullable
    public MedalViewModel getViewModle() {
        return mViewModle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration slots, 0 for the item and 1 for the view
        // model; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((MedalSeriesModel) object, fieldId);
            case 1 :
                return onChangeViewModle((MedalViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(MedalSeriesModel Item, int fieldId) {
        // Only a whole-object notification marks the item dirty. A notification for a single field
        // id returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModle(MedalViewModel ViewModle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Raises bit 0x2; the masks in executeBindings test only 0x1 and 0x4.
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
            // Snapshot and clear under the lock, so a notification arriving mid-pass raises a
            // fresh bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.fenrivo.blood.module.home.my.medal.MedalSeriesModel item = mItem;
        java.lang.String itemTitle = null;
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item, itemTitle stays null and is still passed to the text adapter,
                // so removing the item also replaces the shown title.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // Same test as the read above: the item bit or full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModle
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static MedalActivityAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MedalActivityAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_medal_adapter_item_layout under the optional parent
        // and binds it.
        return android.databinding.DataBindingUtil.<MedalActivityAdapterItemBinding>inflate(inflater, cn.fenrivo.blood.R.layout.activity_medal_adapter_item_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MedalActivityAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MedalActivityAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_medal_adapter_item_layout, null, false), bindingComponent);
    }
    @NonNull
    public static MedalActivityAdapterItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MedalActivityAdapterItemBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag string throws, rather than reaching the constructor's
        // casts.
        if (!"layout/activity_medal_adapter_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MedalActivityAdapterItemBinding(bindingComponent, view);
    }
}
