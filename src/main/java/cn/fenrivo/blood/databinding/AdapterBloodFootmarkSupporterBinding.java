/*
 * Binds one supporter entry to a list row made of an avatar image and nickname, comment and date
 * texts. setItem stores the SupportModel and sets a dirty bit. executeBindings later copies the
 * item's four fields into the views and loads the avatar through ImageBindAdapter with a circular
 * crop. The item is not registered as an observable, so only a new setItem call or invalidateAll
 * refreshes the row. The static inflate and bind methods create instances from the layout.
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
import cn.fenrivo.blood.model.BloodSupporterModel;
import cn.fenrivo.blood.viewmodel.base.ImageBindAdapter;

public class AdapterBloodFootmarkSupporterBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mBaseLayout;
    @NonNull
    private final ImageView mAvatarImage;
    @NonNull
    private final TextView mNickNameText;
    @NonNull
    private final TextView mCommentText;
    @NonNull
    private final TextView mDateText;
    @Nullable
    private BloodSupporterModel.SupportModel mItem;
    private long mDirtyFlags = -1L;

    public AdapterBloodFootmarkSupporterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: nothing is watched for field changes, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0);
        // Five slots, all found through binding tags, since sViewsWithIds is null and no view is
        // looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mBaseLayout = (LinearLayout) bindings[0];
        this.mBaseLayout.setTag(null);
        this.mAvatarImage = (ImageView) bindings[1];
        this.mAvatarImage.setTag(null);
        this.mNickNameText = (TextView) bindings[2];
        this.mNickNameText.setTag(null);
        this.mCommentText = (TextView) bindings[3];
        this.mCommentText.setTag(null);
        this.mDateText = (TextView) bindings[4];
        this.mDateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 asks for a full pass; executeBindings checks 0x3, so this bit and the
                // item bit 0x1 refresh the same four views.
                mDirtyFlags = 2L;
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
        boolean variableSet = true;
        // Id 70 goes to setItem and every other id returns false; passing an object of another
        // type throws ClassCastException in the cast.
        if (70 == variableId) {
            setItem((BloodSupporterModel.SupportModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable BloodSupporterModel.SupportModel Item) {
        // The item is stored without updateRegistration, so later edits to its fields show only
        // after another setItem or invalidateAll call.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public BloodSupporterModel.SupportModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock keeps a setItem that arrives mid-pass from
        // being lost; it sets new bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDate = null;
        java.lang.String itemComment = null;
        java.lang.String itemNickName = null;
        java.lang.String itemAvatar = null;
        cn.fenrivo.blood.model.BloodSupporterModel.SupportModel Item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all four strings null, and those nulls are passed on to the
                // image loader and the text views.
                if (Item != null) {
                    // read item.date
                    itemDate = Item.date;
                    // read item.comment
                    itemComment = Item.comment;
                    // read item.nickName
                    itemNickName = Item.nickName;
                    // read item.avatar
                    itemAvatar = Item.avatar;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the avatar value and the circle-crop transformation are supplied; the drawable,
            // the second string, the integer and the animation arguments are all passed as null.
            ImageBindAdapter.bindImageViewAll(this.mAvatarImage, itemAvatar, (Drawable) null, cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.TransformationEnum.CROP_CIRCLE, (String) null, (Integer) null, (AlphaAnimation) null);
            TextViewBindingAdapter.setText(this.mNickNameText, itemNickName);
            TextViewBindingAdapter.setText(this.mCommentText, itemComment);
            TextViewBindingAdapter.setText(this.mDateText, itemDate);
        }
    }
    @NonNull
    public static AdapterBloodFootmarkSupporterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterBloodFootmarkSupporterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterBloodFootmarkSupporterBinding)DataBindingUtil.<AdapterBloodFootmarkSupporterBinding>inflate(inflater, R.layout.adapter_blood_footmark_supporter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterBloodFootmarkSupporterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterBloodFootmarkSupporterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the layout's root tag is checked
        // before wrapping.
        return bind(inflater.inflate(R.layout.adapter_blood_footmark_supporter, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterBloodFootmarkSupporterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterBloodFootmarkSupporterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag differs from layout/adapter_blood_footmark_supporter_0 is rejected with
        // a RuntimeException that names the tag found.
        if (!"layout/adapter_blood_footmark_supporter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterBloodFootmarkSupporterBinding(bindingComponent, view);
    }
}
