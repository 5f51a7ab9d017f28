/*
 * Binds one liked-user row: an AddLikedUserModel supplies the nickname text and a photo drawn with
 * circle cropping, and a click on the row is forwarded to the UserIconListActivity together with
 * the item. setItem registers the model for change events and sets bit 0x1, setActivity sets 0x4
 * and invalidateAll sets 0x8. executeBindings turns those bits into view writes. The click
 * listener is created once in the constructor and attached on the full-refresh pass, and it reads
 * the activity and item at click time. Static inflate and bind overloads build instances after
 * checking the layout tag.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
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

import cn.fenrivo.blood.model.AddLikedUserModel;
import cn.fenrivo.blood.module.common.UserIconListActivity;
import cn.fenrivo.blood.viewmodel.base.ImageBindAdapter;

public class AdapterCircleLikedUserBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView idLikedUserPhoto;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    /**
     * Created once with source id 1 and attached to the root; clicks arrive in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback60;
    /**
     * Pending bits, guarded by synchronized(this): 0x1 for the item, 0x4 for the activity and 0x8
     * for a full refresh. The value is -1 until the constructor's invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private AddLikedUserModel mItem;
    @Nullable
    private int mIndex;
    @Nullable
    private UserIconListActivity mActivity;

    public AdapterCircleLikedUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three views: slot 0 is the root LinearLayout, slot 1 the photo ImageView and slot 2 the
        // nickname TextView.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.idLikedUserPhoto = (ImageView) bindings[1];
        this.idLikedUserPhoto.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback60 = new OnClickListener(this, 1);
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
     * Id 70 goes to setItem, 56 to setIndex and 3 to setActivity; any other id returns false. A
     * null for id 56 throws NullPointerException on unboxing, and a wrong type throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (70 == variableId) {
            setItem((AddLikedUserModel) variable);
        } else if (56 == variableId) {
            setIndex((Integer) variable);
        } else if (3 == variableId) {
            setActivity((UserIconListActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable AddLikedUserModel Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Nullable
    public AddLikedUserModel getItem() {
        return mItem;
    }

    /**
     * Only stores the value: no dirty bit is set and no rebind is requested.
     */
    public void setIndex(int index) {
        this.mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }

    /**
     * Unlike setItem, this calls no updateRegistration: the activity is not observed, only stored
     * and flagged with 0x4.
     */
    public void setActivity(@Nullable UserIconListActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public UserIconListActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((AddLikedUserModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks the item dirty and asks for a rebind; other ids return false.
     */
    private boolean onChangeItem(AddLikedUserModel item, int fieldId) {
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
        // Snapshot and clear the flags under the lock, so later changes start a new pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.fenrivo.blood.model.AddLikedUserModel Item = mItem;
        java.lang.String itemNickname = null;
        java.lang.String itemUserPhoto = null;
        cn.fenrivo.blood.module.common.UserIconListActivity activity = mActivity;

        // 0x9 means the item changed or a full refresh is due. With a null item, both the nickname
        // and the photo stay null and are passed on as null.
        if ((dirtyFlags & 0x9L) != 0) {


            if (Item != null) {
                itemNickname = Item.getNickname();
                itemUserPhoto = Item.getUserPhoto();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The photo string goes to ImageBindAdapter with CROP_CIRCLE. The drawable, the String
            // and Integer options and the animation are all passed as null.
            ImageBindAdapter.bindImageViewAll(this.idLikedUserPhoto, itemUserPhoto, (Drawable) null, ImageBindAdapter.TransformationEnum.CROP_CIRCLE, (String) null, (java.lang.Integer) null, (AlphaAnimation) null);
            TextViewBindingAdapter.setText(this.mboundView2, itemNickname);
        }
        // Only the full-refresh bit attaches the listener. Because the listener reads mActivity
        // and mItem when clicked, a later setItem or setActivity does not need to reattach it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback60);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Fields are read at click time, so a click uses the latest item and activity. sourceId is
        // not consulted; the only listener created uses 1.
        cn.fenrivo.blood.module.common.UserIconListActivity activity = mActivity;
        boolean activityJavaLangObjectNotNull = false;
        boolean activityJavaLangObjectNull = false;
        cn.fenrivo.blood.model.AddLikedUserModel item = mItem;


        activityJavaLangObjectNull = (activity) == (null);
        activityJavaLangObjectNotNull = !activityJavaLangObjectNull;

        // With no activity set, a click does nothing, while a null item is still passed to
        // toUserEssayListClick.
        if (activityJavaLangObjectNotNull) {
            activity.toUserEssayListClick(callbackArg_0, item);
        }
    }

    @NonNull
    public static AdapterCircleLikedUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterCircleLikedUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterCircleLikedUserBinding) DataBindingUtil.<AdapterCircleLikedUserBinding>inflate(inflater, cn.fenrivo.blood.R.layout.adapter_circle_liked_user, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterCircleLikedUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterCircleLikedUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the view unattached and then routes it through bind's tag check.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.adapter_circle_liked_user, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterCircleLikedUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterCircleLikedUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Because equals is called on the literal, a null tag is rejected as well as a tag from
        // another layout, and either case throws RuntimeException.
        if (!"layout/adapter_circle_liked_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterCircleLikedUserBinding(bindingComponent, view);
    }
}
