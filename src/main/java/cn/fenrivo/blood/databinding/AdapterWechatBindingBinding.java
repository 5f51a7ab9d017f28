/*
 * Binds a row showing an account's photo and nickname and turns a tap on its last text view into a
 * call on the list activity with the row's index and model. The item is observed in slot 0, so a
 * whole-object change notification sets bit 0x1 again and the photo and nickname are redrawn on
 * the next pass. No view depends on the activity or index bits; the click callback reads both,
 * together with the item, at the moment of the tap. The listener itself is attached on the
 * full-refresh pass that the constructor's invalidateAll schedules.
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
 * One bound WeChat account: photo, nickname and an unbind button that calls
 * activity.unBindingWechatClick with the row's index and model.
 */
public class AdapterWechatBindingBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private cn.fenrivo.blood.model.WechatBindingModel mItem;
    /**
     * Read only by the click callback, at tap time.
     */
    private int mIndex;
    @Nullable
    private cn.fenrivo.blood.activity.WechatBindingListActivity mActivity;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public AdapterWechatBindingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observer slot, which setItem uses for the item.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks, 0x9 and 0x8, so the first pass draws the item and attaches
                // the listener.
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
        // Unknown ids return false; id 56 is unboxed, so it needs a non-null Integer.
        boolean variableSet = true;
        if (70 == variableId) {
            setItem((cn.fenrivo.blood.model.WechatBindingModel) variable);
        }
        else if (56 == variableId) {
            setIndex((int) variable);
        }
        else if (3 == variableId) {
            setActivity((cn.fenrivo.blood.activity.WechatBindingListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cn.fenrivo.blood.model.WechatBindingModel Item) {
        // Moves the change listener from the previous item to the new one, so notifications from
        // an item that is no longer shown do not redraw this row.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.model.WechatBindingModel getItem() {
        return mItem;
    }
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }
    public int getIndex() {
        return mIndex;
    }
    public void setActivity(@Nullable cn.fenrivo.blood.activity.WechatBindingListActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x4 is in neither mask, so a new activity redraws nothing; it takes effect on
            // the next tap.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.activity.WechatBindingListActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered; any other id returns false and schedules no pass.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((cn.fenrivo.blood.model.WechatBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(cn.fenrivo.blood.model.WechatBindingModel Item, int fieldId) {
        // Only a whole-object notification marks the row; a change reported for a single property
        // returns false and leaves the views unchanged.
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
        java.lang.String itemWxUserPhoto = null;
        java.lang.String itemWxUserNickName = null;
        // The item is read once, so the photo and nickname in a pass come from the same object.
        cn.fenrivo.blood.model.WechatBindingModel item = mItem;

        // 0x9 is the item bit plus the full-refresh bit.
        if ((dirtyFlags & 0x9L) != 0) {
            if (item != null) {
                // read item.wxUserPhoto
                itemWxUserPhoto = item.getWxUserPhoto();
                // read item.wxUserNickName
                itemWxUserNickName = item.getWxUserNickName();
            }
            // The image adapter receives the photo string, the def_photo drawable, the circle crop
            // and null for its last three arguments; with a null item the photo string passed is
            // null.
            cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.bindImageViewAll(this.mboundView1, itemWxUserPhoto, getDrawableFromResource(this.mboundView1, R.drawable.def_photo), cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.TransformationEnum.CROP_CIRCLE, (java.lang.String) null, (java.lang.Integer) null, (android.view.animation.AlphaAnimation) null);
            // A null item or nickname clears the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemWxUserNickName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Set only on a full refresh; later passes leave the same listener in place.
            this.mboundView3.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // activity
        cn.fenrivo.blood.activity.WechatBindingListActivity activity = mActivity;
        // index
        int index = mIndex;
        // item
        cn.fenrivo.blood.model.WechatBindingModel item = mItem;

        // A null activity makes the tap do nothing. sourceId is not checked because this class
        // creates only one callback. The values are read at tap time: after setIndex(4), a tap
        // before the next pass still passes 4.
        if ((activity) != (null)) {
            activity.unBindingWechatClick(callbackArg_0, index, item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): index
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/

    @NonNull
    public static AdapterWechatBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterWechatBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and constructs this binding, attaching to root only
        // when asked.
        return DataBindingUtil.<AdapterWechatBindingBinding>inflate(inflater, R.layout.adapter_wechat_binding, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterWechatBindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterWechatBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout parameters are not applied.
        return bind(inflater.inflate(R.layout.adapter_wechat_binding, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterWechatBindingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterWechatBindingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout marker tag must be present; the constructor clears it, so an already-bound
        // view fails here.
        if (!"layout/adapter_wechat_binding_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterWechatBindingBinding(bindingComponent, view);
    }
}
