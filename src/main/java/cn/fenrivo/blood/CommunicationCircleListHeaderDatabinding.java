/*
 * Binds the topic header layout to one nullable topic item: a header image from its index image,
 * its description, and a view count label built from its read count. setItem and change callbacks
 * on the item set bits in mDirtyFlags and request a rebind; executeBindings copies the bits and
 * refreshes only the views they cover. A change reported under field 94 rebuilds just the count
 * label, while a new item or a whole-item change refreshes all three views.
 */
package cn.fenrivo.blood;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class CommunicationCircleListHeaderDatabinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // id_empty_data has no bound expression and is found by id; it takes slot 4.
        sViewsWithIds.put(R.id.id_empty_data, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout idEmptyData;
    @NonNull
    public final android.widget.ImageView idTopicHeaderBg;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private cn.fenrivo.blood.model.CircleTopicModel mItem;
    // bit 0: item, bit 1: item.readCount, bit 2: initial full bind
    private long mDirtyFlags = -1L;

    public CommunicationCircleListHeaderDatabinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used for the item; mapBindings collects five views, indexes 0 to 4.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.idEmptyData = (android.widget.LinearLayout) bindings[4];
        this.idTopicHeaderBg = (android.widget.ImageView) bindings[1];
        this.idTopicHeaderBg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks used by executeBindings, so the first pass sets the image,
                // the description and the count label.
                mDirtyFlags = 0x4L;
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
        // Only id 70 is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (70 == variableId) {
            setItem((cn.fenrivo.blood.model.CircleTopicModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cn.fenrivo.blood.model.CircleTopicModel Item) {
        // Registering under local id 0 keeps the observed object in step with mItem; passing null
        // stops observation.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.model.CircleTopicModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((cn.fenrivo.blood.model.CircleTopicModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(cn.fenrivo.blood.model.CircleTopicModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 94) {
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
        // Copying and clearing the flags under the lock keeps changes that arrive mid-pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringItemReadCount = null;
        java.lang.String itemDescription = null;
        cn.fenrivo.blood.model.CircleTopicModel Item = mItem;
        int itemReadCount = 0;
        java.lang.String itemIndexImg = null;

        // With a null item the count stays 0, so the label is still set and ends in 0. Example:
        // readCount 12 gives the fixed prefix, which ends in a space, followed by 12.
        if ((dirtyFlags & 0x7L) != 0) {


            if (Item != null) {
                // read item.readCount
                itemReadCount = Item.getReadCount();
            }


            // view count label followed by item.readCount
            javaLangStringItemReadCount = "\u6d4f\u89c8\u91cf " + itemReadCount;
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves the image URL and description null, and both are passed on as
                // null.
                if (Item != null) {
                    // read item.indexImg
                    itemIndexImg = Item.getIndexImg();
                    // read item.description
                    itemDescription = Item.getDescription();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Only the image URL is supplied; every argument after it is null.
            cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.bindImageViewAll(this.idTopicHeaderBg, itemIndexImg, (android.graphics.drawable.Drawable)null, (cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.TransformationEnum)null, (java.lang.String)null, (java.lang.Integer)null, (android.view.animation.AlphaAnimation)null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDescription);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringItemReadCount);
        }
    }
    @NonNull
    public static CommunicationCircleListHeaderDatabinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommunicationCircleListHeaderDatabinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CommunicationCircleListHeaderDatabinding>inflate(inflater, cn.fenrivo.blood.R.layout.activity_communication_circle_list_header_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CommunicationCircleListHeaderDatabinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommunicationCircleListHeaderDatabinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_communication_circle_list_header_layout, null, false), bindingComponent);
    }
    @NonNull
    public static CommunicationCircleListHeaderDatabinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommunicationCircleListHeaderDatabinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with no tag, throws
        // RuntimeException.
        if (!"layout/activity_communication_circle_list_header_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommunicationCircleListHeaderDatabinding(bindingComponent, view);
    }
}
