/*
 * Binds one row of a donation history list: the row shows a date, a result text with a coloured
 * background, a place and a detail line built from the item's first collection, plus a timeline
 * point marker. The setters store a variable, set a bit in mDirtyFlags and request a rebind, and
 * the framework later runs executeBindings, which copies and clears the bits and refreshes only
 * the views whose bits are set. The item is observed in slot 0, so its change notifications also
 * set bit 0x1. A click on the detail view is sent through mCallback to _internalCallbackOnClick,
 * which forwards it to the activity.
 */
package cn.fenrivo.blood.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implementing the callback Listener lets the shared OnClickListener created in the constructor
 * call back into _internalCallbackOnClick with its source id.
 */
public class AdapterDonationHistoryBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mItemLayout;
    @NonNull
    private final cn.fenrivo.blood.view.VerticalPointView mPointView;
    @NonNull
    private final android.widget.TextView mDateText;
    @NonNull
    private final android.widget.LinearLayout mResultLayout;
    @NonNull
    private final android.widget.TextView mResultText;
    @NonNull
    private final android.widget.TextView mPlaceText;
    @NonNull
    private final android.widget.TextView mDetailText;
    @NonNull
    private final android.widget.TextView mDetailView;
    // variables
    @Nullable
    private cn.fenrivo.blood.model.BloodHistoryModel.DonateModel mItem;
    @Nullable
    private int mIndex;
    /**
     * Read only when a click arrives, not while views are bound.
     */
    @Nullable
    private cn.fenrivo.blood.activity.QueryBloodHistoryActivity mActivity;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterDonationHistoryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; only the item uses one, slot 0.
        super(bindingComponent, root, 1);
        // Eight views are collected, and because both lookup tables are null each view is found by
        // its layout tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mItemLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the layout tags lets the root tag set below be the only tag this binding relies
        // on.
        this.mItemLayout.setTag(null);
        this.mPointView = (cn.fenrivo.blood.view.VerticalPointView) bindings[1];
        this.mPointView.setTag(null);
        this.mDateText = (android.widget.TextView) bindings[2];
        this.mDateText.setTag(null);
        this.mResultLayout = (android.widget.LinearLayout) bindings[3];
        this.mResultLayout.setTag(null);
        this.mResultText = (android.widget.TextView) bindings[4];
        this.mResultText.setTag(null);
        this.mPlaceText = (android.widget.TextView) bindings[5];
        this.mPlaceText.setTag(null);
        this.mDetailText = (android.widget.TextView) bindings[6];
        this.mDetailText.setTag(null);
        this.mDetailView = (android.widget.TextView) bindings[7];
        this.mDetailView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, yet every block in executeBindings tests a mask that
                // includes 0x8 (0x9, or 0x8 alone), so all views are refreshed.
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
        boolean variableSet = true;
            // These ids match the ones passed to notifyPropertyChanged by the setters: 70 for the
            // item and 3 for the activity.
            if (70 == variableId) {
                setItem((cn.fenrivo.blood.model.BloodHistoryModel.DonateModel) variable);
            }
            else if (56 == variableId) {
                setIndex((java.lang.Integer) variable);
            }
            else if (3 == variableId) {
                setActivity((cn.fenrivo.blood.activity.QueryBloodHistoryActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setItem(@Nullable cn.fenrivo.blood.model.BloodHistoryModel.DonateModel Item) {
        // Registering in slot 0 routes the new item's property changes to onFieldChange and
        // replaces any earlier item in that slot.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.model.BloodHistoryModel.DonateModel getItem() {
        return mItem;
    }
    public void setIndex(int Index) {
        this.mIndex = Index;
    }
    public int getIndex() {
        return mIndex;
    }
    /**
     * Bit 0x4 is set, but the activity is used at click time in _internalCallbackOnClick rather
     * than in executeBindings.
     */
    public void setActivity(@Nullable cn.fenrivo.blood.activity.QueryBloodHistoryActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public cn.fenrivo.blood.activity.QueryBloodHistoryActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed object; every other slot reports no change.
                return onChangeItem((cn.fenrivo.blood.model.BloodHistoryModel.DonateModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(cn.fenrivo.blood.model.BloodHistoryModel.DonateModel Item, int fieldId) {
        // Field id 0 is the library's all-properties id, so only a whole-object notification marks
        // the item dirty and triggers a rebind.
        if (fieldId == 0) {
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
        // Copying and clearing the flags under the lock means a change that arrives during binding
        // sets its bit again and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String collections0DonationTypeAmountText = null;
        cn.fenrivo.blood.model.BloodHistoryModel.DonateModel Item = mItem;
        java.lang.String itemDonationDate = null;
        double collections0Amount = 0.0;
        java.lang.String collections0AmountMl = null;
        android.graphics.drawable.Drawable itemQueryResultColor = null;
        cn.fenrivo.blood.model.BloodHistoryModel.CollectionModel collections0 = null;
        java.lang.String collections0AmountU = null;
        java.lang.String collections0DonationType = null;
        cn.fenrivo.blood.view.VerticalPointView.PointPositionType pointPositionType = null;
        java.util.List<cn.fenrivo.blood.model.BloodHistoryModel.CollectionModel> itemCollections = null;
        java.lang.String donationPlaceText = null;
        boolean donationPlaceEmpty = false;
        boolean itemIsLast = false;
        java.lang.String itemQueryResultText = null;
        boolean isWholeBlood = false;
        java.lang.String itemDonationPlace = null;
        // Mask 0x9 is the item bit or the full-invalidation bit; with a null item every value
        // stays null or false and the views are cleared.
        if ((dirtyFlags & 0x9L) != 0) {
            if (Item != null) {
                itemDonationDate = Item.donationDate;
                itemQueryResultColor = Item.getQueryResultColor();
                itemCollections = Item.collections;
                itemIsLast = Item.isLast;
                itemQueryResultText = Item.getQueryResultText();
                itemDonationPlace = Item.donationPlace;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                // Bits 0x10 and 0x20 record which side of the isLast choice was taken, in the same
                // way as the place and donation-type choices below.
                if (itemIsLast) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if (itemCollections != null) {
                // getFromList returns null when the index is outside the list, so an empty
                // collections list leaves the type null and the amount 0.0.
                collections0 = getFromList(itemCollections, 0);
            }
            pointPositionType = ((itemIsLast) ? (cn.fenrivo.blood.view.VerticalPointView.PointPositionType.POSITION_LAST) : (cn.fenrivo.blood.view.VerticalPointView.PointPositionType.POSITION_FIRST));
            donationPlaceEmpty = cn.fenrivo.widget.utils.StringUtils.isEmpty(itemDonationPlace);
            if ((dirtyFlags & 0x9L) != 0) {
                if (donationPlaceEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if (collections0 != null) {
                collections0DonationType = collections0.donationType;
            }
            if (collections0DonationType != null) {
                // whole blood is shown in ml, other donation types in units
                isWholeBlood = collections0DonationType.equals("\u5168\u8840");
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (isWholeBlood) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Mask 0x300 holds whenever either amount format is needed; only the branch chosen above
        // builds its string.
        if ((dirtyFlags & 0x300L) != 0) {
            if (collections0 != null) {
                collections0Amount = collections0.amount;
            }
            if ((dirtyFlags & 0x100L) != 0) {
                // For example, an amount of 2.5 gives "2.5U".
                collections0AmountU = collections0Amount + "U";
            }
            if ((dirtyFlags & 0x200L) != 0) {
                // The cast truncates, so amounts of 450.0 and 450.7 both give "450ml".
                collections0AmountMl = ((int) collections0Amount) + "ml";
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null or empty place is shown as the placeholder "- - -".
            donationPlaceText = ((donationPlaceEmpty) ? ("- - -") : (itemDonationPlace));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            java.lang.String collections0AmountText = ((isWholeBlood) ? (collections0AmountMl) : (collections0AmountU));
            // The donation type is put directly in front of the formatted amount with no
            // separator; for a type T with 2.5 units the result is T followed by "2.5U".
            collections0DonationTypeAmountText = collections0DonationType + collections0AmountText;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mPointView.setPoint_position_type(pointPositionType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mDateText, itemDonationDate);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mResultLayout, itemQueryResultColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mResultText, itemQueryResultText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mPlaceText, donationPlaceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mDetailText, collections0DonationTypeAmountText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // mCallback never changes, so the listener is attached only on full invalidation (bit
            // 0x8).
            this.mDetailView.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        cn.fenrivo.blood.activity.QueryBloodHistoryActivity Activity = mActivity;
        // item
        cn.fenrivo.blood.model.BloodHistoryModel.DonateModel Item = mItem;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // With no activity set, the click is ignored; the item is passed on as it is, even if it
        // is null.
        activityJavaLangObjectNull = (Activity) != (null);
        if (activityJavaLangObjectNull) {

            Activity.toDetailClick(callbackArg_0, Item);
        }
    }
    @NonNull
    public static AdapterDonationHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterDonationHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row layout, can attach it to root, and creates this binding
        // from the layout tag.
        return android.databinding.DataBindingUtil.<AdapterDonationHistoryBinding>inflate(inflater, cn.fenrivo.blood.R.layout.adapter_donation_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterDonationHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterDonationHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and is not attached, then checked and bound by
        // bind.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.adapter_donation_history, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterDonationHistoryBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterDonationHistoryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker is rejected, because the constructor
        // expects this layout's eight views in fixed positions.
        if (!"layout/adapter_donation_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterDonationHistoryBinding(bindingComponent, view);
    }
}
