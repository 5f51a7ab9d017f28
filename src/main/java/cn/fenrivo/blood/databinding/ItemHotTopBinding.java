/*
 * Binds one list item layout to an ImageLinkModel. The layout holds a root LinearLayout, a content
 * layout, a title text view and an image view. setItem registers the item in slot 0, sets bit 1
 * and requests a rebind, a change reported by the item sets the same bit, and invalidateAll sets
 * bit 2. executeBindings reads the image and title, hides the image view when the image string is
 * empty, and puts the item itself on the content layout's tag. Instances come from the static
 * inflate and bind methods, which check the layout tag first.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.ImageLinkModel;
import cn.fenrivo.blood.viewmodel.base.ImageBindAdapter;
import cn.fenrivo.widget.utils.StringUtils;

public class ItemHotTopBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @Nullable
    private ImageLinkModel mItem;
    @NonNull
    public final TextView idNum;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * One observable slot for the item; mapBindings fills four views, with the root at index 0.
     */
    public ItemHotTopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.idNum = (TextView) bindings[2];
        this.idNum.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the refresh-all bit; mask 3 = 1 | 2 in executeBindings covers both it and
            // an item change.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only id 70 is handled; any other id returns false and leaves the item unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (70 == variableId) {
            this.setItem((ImageLinkModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setItem(@Nullable ImageLinkModel Item) {
        // Slot 0 moves the listener from the previous item to the new one, and null only
        // unregisters.
        this.updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Nullable
    public ImageLinkModel getItem() {
        return this.mItem;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch (localFieldId) {
            case 0:
                result = this.onChangeItem((ImageLinkModel) object, fieldId);
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * Only a change under property id 0 sets bit 1; other property ids return false and cause no
     * rebind.
     */
    private boolean onChangeItem(ImageLinkModel Item, int fieldId) {
        boolean result;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                result = true;
            }
        } else {
            result = false;
        }

        return result;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String itemImage = null;
        String itemTitle = null;
        boolean itemImageEmpty = false;
        int imageVisibility = 0;
        ImageLinkModel item = this.mItem;
        if((dirtyFlags & 3L) != 0L) {
            // A null item leaves the image and title null.
            if(item != null) {
                itemImage = item.getImage();
                itemTitle = item.getTitle();
            }

            itemImageEmpty = StringUtils.isEmpty(itemImage);
            if((dirtyFlags & 3L) != 0L) {
                if(itemImageEmpty) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // hide the image when there is none
            imageVisibility = itemImageEmpty ? View.GONE : View.VISIBLE;
        }

        if((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.idNum, itemTitle);
            // Storing the bound item on the content layout's tag lets code holding that view get
            // the model back with getTag().
            this.contentLayout.setTag(item);
            this.imageView.setVisibility(imageVisibility);
            // The image is bound even when the view is hidden, with no transformation, placeholder
            // or animation.
            ImageBindAdapter.bindImageViewAll(this.imageView, itemImage, (Drawable)null, (ImageBindAdapter.TransformationEnum)null, (String)null, (Integer)null, (AlphaAnimation)null);
        }

    }

    @NonNull
    public static ItemHotTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHotTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemHotTopBinding) DataBindingUtil.inflate(inflater, R.layout.item_hot_top, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHotTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHotTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view through bind's tag check.
        return bind(inflater.inflate(R.layout.item_hot_top, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemHotTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHotTopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker is rejected with a RuntimeException that
        // shows the tag it found.
        if(!"layout/item_hot_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemHotTopBinding(bindingComponent, view);
        }
    }
}
