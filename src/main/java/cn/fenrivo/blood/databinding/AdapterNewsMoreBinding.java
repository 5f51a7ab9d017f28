/*
 * Binds one news row: a NewsModel item and an int index feed six child views of the
 * adapter_news_more layout. Setters and observable-change callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes a snapshot of those bits, clears them, and
 * updates only the views whose mask matches. The bits are 0x1 when the item is replaced, 0x2 for
 * the index, 0x4 when the item's hints change and 0x8 for a full invalidation; instances come from
 * the static inflate and bind helpers, which end in the constructor.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.common.DateTimeUtils;

public class AdapterNewsMoreBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    // variables
    @Nullable
    private cn.fenrivo.blood.model.NewsModel mItem;
    @Nullable
    private int mIndex;

    public AdapterNewsMoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable listener slot; slot 0 holds the item and is registered in
        // setItem.
        super(bindingComponent, root, 1);
        // Seven views are collected from the root's layout tags into bindings, indexed in the
        // order the fields are assigned below, and each view's tag is then cleared.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x8 alone, which every mask tested in
        // executeBindings includes, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment rather than OR, since 0x8 already covers each mask that
                // executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 70 and 56 route to setItem and setIndex; any other id returns false so the caller
        // learns this layout has no such variable. For id 56 a non-Integer value throws
        // ClassCastException, and null throws NullPointerException on unboxing.
        boolean variableSet = true;
        if (70 == variableId) {
            setItem((cn.fenrivo.blood.model.NewsModel) variable);
        }
        else if (56 == variableId) {
            setIndex((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cn.fenrivo.blood.model.NewsModel Item) {
        // Moves the slot-0 listener to the new item, or drops it on null, so later onChangeItem
        // calls come from this model.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread every item field, hints included.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.model.NewsModel getItem() {
        return mItem;
    }
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            // Bit 0x2 only refreshes the tag that holds the index on mboundView1.
            mDirtyFlags |= 0x2L;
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
            return onChangeItem((cn.fenrivo.blood.model.NewsModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(cn.fenrivo.blood.model.NewsModel Item, int fieldId) {
        // Field id 0 means the whole item reported a change and is treated like setItem; id 49
        // sets 0x4, which refreshes only the hints text. Returning true tells the base class to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears the flags under the lock, so a change arriving during the
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPhoto = null;
        cn.fenrivo.blood.model.NewsModel item = mItem;
        java.lang.String itemAuthor = null;
        int index = mIndex;
        int itemCreateTime = 0;
        java.lang.String itemCreateTimeJavaLangStringTime = null;
        java.lang.String itemHintsString = null;
        java.lang.String itemName = null;
        int itemHints = 0;

        // 0xd is item (0x1), hints (0x4) and all (0x8), the bits the hints text depends on.
        if ((dirtyFlags & 0xdL) != 0) {

            // 0x9 is item or all, so name, author, date and photo are reread only when the item
            // object itself changed; a hints-only change (0x4) skips them.
            if ((dirtyFlags & 0x9L) != 0) {
                // With a null item these stay null or 0, and the date is still formatted from a
                // createTime of 0.
                if (item != null) {
                    // read item.photo
                    itemPhoto = item.photo;
                    // read item.author
                    itemAuthor = item.author;
                    // read item.createTime
                    itemCreateTime = item.createTime;
                    // read item.name
                    itemName = item.name;
                }
                // read DateTimeUtils.getDateTime(item.createTime,"MM月dd日")
                itemCreateTimeJavaLangStringTime = DateTimeUtils.getDateTime(itemCreateTime, "MM月dd日");
            }
            // Example: getHints() returning 12 yields "12人浏览"; a null item gives 0 and "0人浏览".
            if (item != null) {
                // read item.hints
                itemHints = item.getHints();
            }
            // read item.hints + "人浏览"
            itemHintsString = itemHints + "人浏览";
        }
        // 0xa is index or all, so the index is written only when it or everything changed.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView1.setTag(index);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemAuthor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemCreateTimeJavaLangStringTime);
            // Only the photo path is passed; the other five arguments are null.
            cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.bindImageViewAll(this.mboundView6, itemPhoto, null, null, null, null, null);
        }
        // A hints change alone (flags 0x4) reaches only this update.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemHintsString);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static AdapterNewsMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterNewsMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterNewsMoreBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.fenrivo.blood.R.layout.adapter_news_more, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterNewsMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterNewsMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then validates and binds the result.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.adapter_news_more, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterNewsMoreBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterNewsMoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout marker is rejected with a RuntimeException before
        // any mapping.
        if (!"layout/adapter_news_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterNewsMoreBinding(bindingComponent, view);
    }
}
