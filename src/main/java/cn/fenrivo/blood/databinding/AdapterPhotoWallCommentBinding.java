/*
 * Binds one comment row's views to a CommentModel item and a CommentViewModel, recomputing only
 * what changed through bit flags. Setters and observable callbacks set dirty bits: 0x1 for the
 * item, 0x2 for the view model and 0x8 for everything. requestRebind then leads to
 * executeBindings, which snapshots and clears those bits, reads item and view-model values, and
 * writes text, the head image and visibility. Two click callbacks send row clicks and mboundView3
 * clicks back to the view model with the current item. The static inflate and bind factories build
 * instances after checking the root view's layout tag.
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
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.CommentModel;
import cn.fenrivo.blood.module.common.CommentViewModel;
import cn.fenrivo.blood.viewmodel.base.ImageBindAdapter;

import com.welvavik.lib.utils.DateUitls;

/**
 * Implements OnClickListener.Listener so that the callbacks built in the constructor report their
 * source id to _internalCallbackOnClick.
 */
public class AdapterPhotoWallCommentBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final ImageView lyqHead;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final TextView neameText;
    @NonNull
    public final TextView timeText;
    @Nullable
    private CommentModel mItem;
    @Nullable
    private int mIndex;
    @Nullable
    private CommentViewModel mViewModel;
    @Nullable
    private final View.OnClickListener mCallback70;
    @Nullable
    private final View.OnClickListener mCallback71;
    /**
     * Starts with all bits set, but the constructor's invalidateAll call replaces this with 0x8
     * before the first bind.
     */
    private long mDirtyFlags = -1L;

    public AdapterPhotoWallCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 reserves two observable slots: local field id 0 for the item and id 1 for
        // the view model, as used by updateRegistration.
        super(bindingComponent, root, 2);
        // Collects the 7 tagged views of the layout into an array whose indices the casts below
        // rely on.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.contentText = (TextView) bindings[6];
        // Clears the binding tag that mapBindings used to locate each view.
        this.contentText.setTag(null);
        this.locationText = (TextView) bindings[5];
        this.locationText.setTag(null);
        this.lyqHead = (ImageView) bindings[1];
        this.lyqHead.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.neameText = (TextView) bindings[2];
        this.neameText.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback70 = new OnClickListener(this, 1);
        mCallback71 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x8 alone is enough for a full pass, because executeBindings tests 0xb,
                // 0x9 and 0x8, and each of those masks contains 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has work left, whether it came from a setter
            // or from an observable change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones passed to notifyPropertyChanged in the setters. An unknown id
        // returns false so the caller knows nothing was bound.
        if (70 == variableId) {
            setItem((CommentModel) variable);
        }
        else if (56 == variableId) {
            // The cast unboxes an Integer, so a null variable here throws NullPointerException.
            setIndex((Integer) variable);
        }
        else if (115 == variableId) {
            setViewModel((CommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CommentModel Item) {
        // Registering the item under slot 0 routes its change notifications to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public CommentModel getItem() {
        return mItem;
    }

    public void setIndex(int Index) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mIndex = Index;
    }
    public int getIndex() {
        return mIndex;
    }

    public void setViewModel(@Nullable CommentViewModel ViewModel) {
        // Slot 1 makes view-model notifications arrive at onFieldChange as localFieldId 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public CommentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class to schedule a rebind. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((CommentModel) object, fieldId);
            case 1 :
                return onChangeViewModel((CommentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(CommentModel Item, int fieldId) {
        // Only a change to all properties marks the item dirty. A single-property change returns
        // false and does not refresh the row.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CommentViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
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
        // Taking and clearing the flags under the lock means changes arriving during binding set
        // new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLocation = null;
        java.lang.CharSequence viewModelGetCommentTextContentTextItem = null;
        java.lang.String itemCustomerPhoto = null;
        java.lang.String itemCustomerName = null;
        java.lang.String itemCreateTimeStr = null;
        boolean viewModelIsCurrentUserItem = false;
        CommentModel item = mItem;
        int viewModelIsCurrentUserItemViewVISIBLEViewINVISIBLE = 0;
        CommentViewModel viewModel = mViewModel;
        int itemCreateTimeStrIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String dateUitlsInterceptionDataTimeItemCreateTimeStr = null;
        boolean itemCreateTimeStrisEmpty = false;

        // 0xb combines the item, view-model and full bits. Each value read below depends on at
        // least one of them.
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                // With a null item the strings stay null. TextUtils.isEmpty(null) is true, so
                // timeText ends up GONE.
                if (item != null) {
                    // read item.location
                    itemLocation = item.getLocation();
                    // read item.customerPhoto
                    itemCustomerPhoto = item.getCustomerPhoto();
                    // read item.customerName
                    itemCustomerName = item.getCustomerName();
                    // read item.createTimeStr
                    itemCreateTimeStr = item.getCreateTimeStr();
                }

                // read TextUtils.isEmpty(item.createTimeStr)
                itemCreateTimeStrisEmpty = TextUtils.isEmpty(itemCreateTimeStr);
                // read DateUitls.interceptionDataTime(item.createTimeStr)
                dateUitlsInterceptionDataTimeItemCreateTimeStr = DateUitls.interceptionDataTime(itemCreateTimeStr);
                // Records the branch taken, 0x80 for an empty time string and 0x40 otherwise, in
                // the local copy of the flags.
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemCreateTimeStrisEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read TextUtils.isEmpty(item.createTimeStr) ? View.GONE : View.VISIBLE
                itemCreateTimeStrIsEmptyViewGONEViewVISIBLE = ((itemCreateTimeStrisEmpty) ? (View.GONE) : (View.VISIBLE));
            }

            // This block also runs when only the item changed, because both calls take the item.
            // For example, setItem sets 0x1, and 0x1 & 0xb is nonzero. With a null view model the
            // text stays null and mboundView3 becomes INVISIBLE.
            if (viewModel != null) {
                // read viewModel.getCommentText(contentText, item)
                viewModelGetCommentTextContentTextItem = viewModel.getCommentText(contentText, item);
                // read viewModel.isCurrentUser(item)
                viewModelIsCurrentUserItem = viewModel.isCurrentUser(item);
            }
            // Records 0x20 when the item belongs to the current user and 0x10 otherwise.
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelIsCurrentUserItem) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read viewModel.isCurrentUser(item) ? View.VISIBLE : View.INVISIBLE
            viewModelIsCurrentUserItemViewVISIBLEViewINVISIBLE = ((viewModelIsCurrentUserItem) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The comment text comes from the view model, which also receives the contentText
            // view, not from the item directly.
            TextViewBindingAdapter.setText(this.contentText, viewModelGetCommentTextContentTextItem);
            this.mboundView3.setVisibility(viewModelIsCurrentUserItemViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.locationText, itemLocation);
            // Loads the customer photo cropped to a circle. The placeholder, extra string, integer
            // and animation arguments are all null.
            ImageBindAdapter.bindImageViewAll(this.lyqHead, itemCustomerPhoto, (Drawable) null, ImageBindAdapter.TransformationEnum.CROP_CIRCLE, (String) null, (Integer) null, (AlphaAnimation) null);
            TextViewBindingAdapter.setText(this.neameText, itemCustomerName);
            TextViewBindingAdapter.setText(this.timeText, dateUitlsInterceptionDataTimeItemCreateTimeStr);
            this.timeText.setVisibility(itemCreateTimeStrIsEmptyViewGONEViewVISIBLE);
        }
        // Listeners are attached only on a full invalidation, so the first bind after construction
        // is the one that wires them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback70);
            this.mboundView3.setOnClickListener(mCallback71);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        CommentViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        // The fields are copied into locals so that a concurrent setter cannot change them between
        // the null check and the call.
        CommentModel item = mItem;

        switch(sourceId) {
            case 1: {
                // A click with no view model set does nothing. The item is passed on even when it
                // is null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.commentClick(item);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.deleteComment(item);
                }
                break;
            }
        }
    }
    @NonNull
    public static AdapterPhotoWallCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. attachToRoot decides whether the inflated row is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPhotoWallCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterPhotoWallCommentBinding)DataBindingUtil.<AdapterPhotoWallCommentBinding>inflate(inflater, R.layout.adapter_photo_wall_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterPhotoWallCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPhotoWallCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view's layout params are not resolved against a
        // container.
        return bind(inflater.inflate(R.layout.adapter_photo_wall_comment, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterPhotoWallCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPhotoWallCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag written by the layout marks a view built from adapter_photo_wall_comment. Any
        // other view is rejected before the constructor casts its children.
        if (!"layout/adapter_photo_wall_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterPhotoWallCommentBinding(bindingComponent, view);
    }
}
