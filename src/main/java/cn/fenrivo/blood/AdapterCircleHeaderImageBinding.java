/*
 * Binds one CircleTopicModel to a layout with a LinearLayout root and a single ImageView, loading
 * the model's indexImg into that image. Setting the item, or a whole-object change notification
 * from it, sets bit 0x1 in mDirtyFlags and asks for a rebind; invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the flags under the lock and reapplies the image when either
 * bit was set. The static inflate and bind methods create instances, and bind checks the root
 * view's tag first.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.fenrivo.blood.model.CircleTopicModel;

public class AdapterCircleHeaderImageBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    // variables
    @Nullable
    private CircleTopicModel mItem;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Passes 1 as the number of observed local fields (slot 0, the item), then maps 2 views from
     * the root and clears their tags. It ends with invalidateAll, so the first executeBindings
     * applies the image even when no item has been set.
     */
    public AdapterCircleHeaderImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x2. That bit still
                // falls in the 0x3 mask that executeBindings tests, so everything is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the 0x2 left by the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 70 is accepted. Any other id leaves the binding untouched and returns
        // false, so the caller can tell it was not handled.
        if (70 == variableId) {
            setItem((CircleTopicModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CircleTopicModel Item) {
        // Registers the new item in observer slot 0 before storing it, so its later change
        // notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public CircleTopicModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other id returns false and no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((CircleTopicModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(CircleTopicModel Item, int fieldId) {
        // Only a whole-object change (BR._all) dirties the binding. A notification for a single
        // property id returns false and does not refresh the image.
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
        // Copying and clearing under the same lock means a setItem racing with this pass sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringItemIndexImg7 = null;
        cn.fenrivo.blood.model.CircleTopicModel item = mItem;

        // Mask 0x3 covers both the item bit and the invalidateAll bit. With a null item the URL
        // stays null and is still passed on; for example, after setItem(null) the adapter receives
        // a null image string.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.indexImg
                    stringItemIndexImg7 = item.getIndexImg();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the URL and a fixed query suffix string are supplied; the other four arguments
            // are null.
            cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.bindImageViewAll(this.mboundView1, stringItemIndexImg7, null, null, "?x-oss-process=image/rounded-corners,r_20", null, null);
        }
    }
    @NonNull
    public static AdapterCircleHeaderImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterCircleHeaderImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterCircleHeaderImageBinding)DataBindingUtil.inflate(inflater, cn.fenrivo.blood.R.layout.adapter_circle_header_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterCircleHeaderImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterCircleHeaderImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check applies here. The
        // four-argument inflate goes through DataBindingUtil instead.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.adapter_circle_header_image, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterCircleHeaderImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterCircleHeaderImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string. A view from another layout is rejected
        // with a RuntimeException before the constructor casts its children.
        if (!"layout/adapter_circle_header_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterCircleHeaderImageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
