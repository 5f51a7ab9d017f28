/*
 * Binds one city row: a ChooseCityModel supplies the text of the item TextView, decides whether
 * the divider view mboundView1 is shown, and is stored as the tag of the root LinearLayout.
 * setItem registers the model for change events and sets dirty bit 0x1, and invalidateAll sets bit
 * 0x8. Both request a rebind, and executeBindings later consumes those bits and writes the views.
 * Index and flag are held for callers but feed no view. Static inflate and bind overloads build
 * instances, and bind first checks the root's layout tag.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.model.ChooseCityModel;

public class AdapterChooseCityItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView item;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView1;
    /**
     * Bit set of pending work, guarded by synchronized(this): 0x1 marks the item as changed and
     * 0x8 a full refresh. It starts at -1 (all bits) until the constructor's invalidateAll
     * replaces it with 0x8.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private ChooseCityModel mItem;
    @Nullable
    private int mIndex;
    @Nullable
    private String mFlag;

    public AdapterChooseCityItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observable local fields; the item uses slot 0 in
        // updateRegistration and in onFieldChange.
        super(bindingComponent, root, 1);
        // Collects the layout's 3 views into array slots: 0 is the root LinearLayout, 1 the
        // divider View and 2 the city TextView.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.item = (TextView) bindings[2];
        // The tags only served as markers for mapBindings; executeBindings later puts the item on
        // the root's tag.
        this.item.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty, so the first binding pass writes all views even if setItem is
        // never called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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

    /**
     * Dispatches by variable id: 70 goes to setItem, 56 to setIndex and 45 to setFlag, and any
     * other id returns false. The casts are unchecked, so a wrong type throws ClassCastException,
     * and a null for id 56 throws NullPointerException when the Integer is unboxed.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (70 == variableId) {
            setItem((ChooseCityModel) variable);
        } else if (56 == variableId) {
            setIndex((Integer) variable);
        } else if (45 == variableId) {
            setFlag((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ChooseCityModel Item) {
        // Moves the slot-0 change listener to the new model, so its change events reach
        // onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Nullable
    public ChooseCityModel getItem() {
        return mItem;
    }

    /**
     * Only stores the value: no dirty bit is set and no rebind is requested, since no view reads
     * it.
     */
    public void setIndex(int index) {
        this.mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setFlag(@Nullable String flag) {
        this.mFlag = flag;
    }

    @Nullable
    public String getFlag() {
        return mFlag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((ChooseCityModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks the item dirty and returns true to ask for a rebind. Any other field
     * id is ignored, so changes to city or firstInSection must be reported with id 0 to appear.
     */
    private boolean onChangeItem(ChooseCityModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change that arrives while the views
        // are being written sets new bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.fenrivo.blood.model.ChooseCityModel Item = mItem;
        java.lang.String itemCity = null;
        boolean itemFirstInSection = false;
        int visibility = 0;

        // Mask 0x9 means the item changed or a full refresh is due. With a null item the text
        // becomes null and firstInSection stays false, so the divider shows; a model with
        // firstInSection true yields GONE.
        if ((dirtyFlags & 0x9L) != 0) {


            if (Item != null) {
                itemCity = Item.city;
                itemFirstInSection = Item.firstInSection;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (itemFirstInSection) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // the divider is hidden for the first city of a section
            visibility = itemFirstInSection ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.item, itemCity);
            // Puts the bound model on the root view's tag, replacing the null set in the
            // constructor, so code holding the row view can read the current item from it.
            this.mboundView0.setTag(Item);
            this.mboundView1.setVisibility(visibility);
        }
    }

    @NonNull
    public static AdapterChooseCityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterChooseCityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterChooseCityItemBinding) DataBindingUtil.<AdapterChooseCityItemBinding>inflate(inflater, cn.fenrivo.blood.R.layout.adapter_choose_city_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterChooseCityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterChooseCityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the view is inflated unattached and passed to bind, which checks the
        // root's tag.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.adapter_choose_city_item, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterChooseCityItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterChooseCityItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Because equals is called on the literal, a null tag also fails. Any root not tagged for
        // this layout throws RuntimeException rather than mapping the wrong views.
        if (!"layout/adapter_choose_city_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterChooseCityItemBinding(bindingComponent, view);
    }
}
