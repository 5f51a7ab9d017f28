/*
 * Binds one notice row: a notice model set through setItem or setVariable is read in
 * executeBindings, which shows its title, its content and its creation time formatted by
 * DateTimeUtils.getDateTime. Dirty bits in one long, guarded by synchronized(this), record that
 * the item changed or that everything must be redrawn; setters set a bit and request a rebind. The
 * round image view is exposed to callers, but no value is bound to it here. The item is not
 * observed, so edits to its fields appear only after setItem or invalidateAll.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.common.DateTimeUtils;
import cn.fenrivo.blood.view.CircleImageView;
import cn.fenrivo.blood.model.NoticeModel;

public class AdapterNoticeItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // views
    public final android.widget.TextView adapterNoticeDescription;
    public final CircleImageView adapterNoticeImage;
    public final android.widget.TextView adapterNoticeTime;
    public final android.widget.TextView adapterNoticeTypename;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private NoticeModel mItem;

    static {
        // The image view is found through its id at binding index 4 rather than through a binding
        // tag, which is why the constructor leaves its tag untouched.
        sViewsWithIds.put(R.id.adapter_notice_image, 4);
    }

    public AdapterNoticeItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Indices: 0 the root LinearLayout, 1 the title view, 2 the time, 3 the content, 4 the
        // image from the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.adapterNoticeDescription = (android.widget.TextView) bindings[3];
        this.adapterNoticeDescription.setTag(null);
        this.adapterNoticeImage = (CircleImageView) bindings[4];
        this.adapterNoticeTime = (android.widget.TextView) bindings[2];
        this.adapterNoticeTime.setTag(null);
        this.adapterNoticeTypename = (android.widget.TextView) bindings[1];
        this.adapterNoticeTypename.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; it makes the first executeBindings write all
                // three texts even with no item.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Accepts only the item variable; any other id returns false so the caller knows it
            // was not set.
            case cn.fenrivo.blood.BR.item :
                setItem((NoticeModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(NoticeModel item) {
        // The field is written outside the lock; only the dirty bits are guarded, and bit 0x1 then
        // schedules a rebind.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public NoticeModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a change made during the view updates from
            // being lost; it sets a fresh bit and its own rebind.
            mDirtyFlags = 0;
        }
        final NoticeModel item = mItem;
        String type = null;
        String date = null;
        String description = null;
        long createTime = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, title and content stay null and createTime stays 0, so the
                // time text is whatever getDateTime returns for 0 with an empty second argument.
                if (item != null) {
                    description = item.MessageContent;
                    type = item.MessageTitle;
                    createTime = item.MessageCreateTime;
                }
                // The date is computed on every rebind, with or without an item.
                date = DateTimeUtils.getDateTime(createTime, "");
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.adapterNoticeDescription.setText(description);
            this.adapterNoticeTime.setText(date);
            // MessageTitle goes into the view named typename, while MessageContent fills the
            // description view.
            this.adapterNoticeTypename.setText(type);
        }
    }

    public static AdapterNoticeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterNoticeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AdapterNoticeItemBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_notice_item, root, attachToRoot, bindingComponent);
    }

    public static AdapterNoticeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterNoticeItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_notice_item, null, false), bindingComponent);
    }

    public static AdapterNoticeItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterNoticeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag names the layout the view came from; a view from any other layout is rejected
        // with a RuntimeException.
        if (!"layout/adapter_notice_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterNoticeItemBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
