/*
 * Binds one row of a topic-selection list: it shows a CircleTopicModel's name in a TextView and
 * stores the row's int index as the tag of the inner LinearLayout. Setters record what changed as
 * bits in mDirtyFlags (0x1 item, 0x2 index, 0x4 everything) and ask for a rebind. executeBindings
 * later copies and clears those bits and updates only the views they cover. Instances come from
 * the static inflate or bind methods, which all end in the constructor. The item is also observed,
 * so its own change notifications mark it dirty.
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

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.CircleTopicModel;

public class AdapterCircleTopicSelectBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Root view of the layout, taken from slot 0 of the mapped bindings.
     */
    private final LinearLayout rootLayout;

    @Nullable
    private CircleTopicModel mItem;

    @Nullable
    private int mIndex;

    @NonNull
    private final LinearLayout itemLayout;

    @NonNull
    private final TextView itemText;

    /**
     * Pending-change bits, written and read-and-cleared only while holding this object's lock. The
     * field starts at -1 (all bits set) until the constructor's invalidateAll sets it to 4.
     */
    private long mDirtyFlags = -1;

    public AdapterCircleTopicSelectBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 1 is the number of observable slots; slot 0 holds the item registered in setItem.
        super(bindingComponent, root, 1);
        // Collects the 3 views of the layout by binding index, so slot 0 is the root, 1 the inner
        // layout and 2 the text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing these tags removes the binding markers the layout put on the views, which
        // leaves the tags free for the index set in executeBindings.
        this.rootLayout.setTag(null);
        this.itemLayout = (LinearLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.itemText = (TextView) bindings[2];
        this.itemText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even if no setter has been
        // called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4 is the invalidate-all bit, and both masks in executeBindings include it, so a
                // full pass sets both the text and the tag.
                mDirtyFlags = 4;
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
        // Routes a generic variable id to its typed setter and returns false for any other id, so
        // callers can tell the value was ignored.
        if (70 == variableId) {
            setItem((CircleTopicModel) variable);
        }
        else if (56 == variableId) {
            setIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CircleTopicModel Item) {
        // Moves observation to the new item and drops the previous one, so property changes on the
        // item reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public CircleTopicModel getItem() {
        return mItem;
    }

    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public int getIndex() {
        return mIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((CircleTopicModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 stands for a change to the whole object and marks the item dirty. Any other
     * property id returns false, so no rebind is requested.
     */
    private boolean onChangeItem(CircleTopicModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and resets the flags under the lock. A setter that runs during this pass
            // sets fresh bits, and a later pass picks them up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CircleTopicModel item = mItem;
        String itemName = null;
        int index = mIndex;

        // 0x5 means item or invalidate-all. With a null item the name stays null, and the text is
        // set to null.
        if ((dirtyFlags & 0x5L) != 0) {

            if (item != null) {
                itemName = item.getName();
            }
        }
        // 0x6 means index or invalidate-all. For example, setIndex(3) sets bit 0x2, so this tag
        // becomes Integer 3 and the text is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

            this.itemLayout.setTag(index);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.itemText, itemName);
        }
    }

    @NonNull
    public static AdapterCircleTopicSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterCircleTopicSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterCircleTopicSelectBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_circle_topic_select, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterCircleTopicSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterCircleTopicSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks and binds the view through bind.
        return bind(inflater.inflate(R.layout.adapter_circle_topic_select, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterCircleTopicSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterCircleTopicSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag. Any other view is rejected
        // before the constructor casts its children.
        if (!"layout/adapter_circle_topic_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterCircleTopicSelectBinding(bindingComponent, view);
    }
}
