/*
 * Binds one blood-donation history entry to a list row that holds a left panel and a right panel,
 * and shows only one of them. The constructor maps the inflated views into fields and marks
 * everything dirty. setItem stores the DonateModel, registers it for change notices and asks for a
 * rebind. executeBindings later reads the item's fields once and writes them to both panels' texts
 * and visibilities. A dirty-bit mask, guarded by the binding's own lock, links these steps:
 * setters and field-change callbacks set bits, and executeBindings takes and clears them in one
 * step.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.BloodHistoryModel;

public class AdapterBloodFootmarkBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by resource id rather than by binding tag: the two icons land in slots 14
        // and 15 of the bindings array, which the constructor reads directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_blood_icon, 14);
        sViewsWithIds.put(R.id.right_blood_icon, 15);
    }
    @NonNull
    public final RelativeLayout leftBaseParent;
    @NonNull
    public final ImageView leftBloodIcon;
    @NonNull
    private final LinearLayout mBaseLayout;
    @NonNull
    private final TextView mDonationPlaceLabelText;
    @NonNull
    private final TextView mDonationDateLabelText;
    @NonNull
    private final TextView mLastDonationLabelText;
    @NonNull
    private final TextView mConclusionLabelText;
    @NonNull
    private final TextView mDonationDateText;
    @NonNull
    private final TextView mLastDonationText;
    @NonNull
    private final TextView mConclusionText;
    @NonNull
    private final TextView mIndexText;
    @NonNull
    private final TextView mLastFlagText;
    @NonNull
    private final TextView mDonationPlaceText;
    @NonNull
    private final TextView mIndexLabelText;
    @NonNull
    public final ImageView rightBloodIcon;
    @NonNull
    public final RelativeLayout rigthBaseParent;
    @Nullable
    private BloodHistoryModel.DonateModel mItem;
    private long mDirtyFlags = -1L;

    public AdapterBloodFootmarkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class there is one observable slot; setItem and onFieldChange use
        // slot 0 for the item.
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree into a 16-entry array; slots 0 to 13 come from tags on
        // the layout's bound views, and slots 14 and 15 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.leftBaseParent = (RelativeLayout) bindings[1];
        // Each view located through its binding tag has that tag cleared after mapping; the two
        // icons were found by id, so their tags are not touched.
        this.leftBaseParent.setTag(null);
        this.leftBloodIcon = (ImageView) bindings[14];
        this.mBaseLayout = (LinearLayout) bindings[0];
        this.mBaseLayout.setTag(null);
        this.mDonationPlaceLabelText = (TextView) bindings[10];
        this.mDonationPlaceLabelText.setTag(null);
        this.mDonationDateLabelText = (TextView) bindings[11];
        this.mDonationDateLabelText.setTag(null);
        this.mLastDonationLabelText = (TextView) bindings[12];
        this.mLastDonationLabelText.setTag(null);
        this.mConclusionLabelText = (TextView) bindings[13];
        this.mConclusionLabelText.setTag(null);
        this.mDonationDateText = (TextView) bindings[2];
        this.mDonationDateText.setTag(null);
        this.mLastDonationText = (TextView) bindings[3];
        this.mLastDonationText.setTag(null);
        this.mConclusionText = (TextView) bindings[4];
        this.mConclusionText.setTag(null);
        this.mIndexText = (TextView) bindings[5];
        this.mIndexText.setTag(null);
        this.mLastFlagText = (TextView) bindings[6];
        this.mLastFlagText.setTag(null);
        this.mDonationPlaceText = (TextView) bindings[7];
        this.mDonationPlaceText.setTag(null);
        this.mIndexLabelText = (TextView) bindings[9];
        this.mIndexLabelText.setTag(null);
        this.rightBloodIcon = (ImageView) bindings[15];
        this.rigthBaseParent = (RelativeLayout) bindings[8];
        this.rigthBaseParent.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then forces a complete
        // first pass so no view starts out unbound.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 70 is handled, and it is routed to setItem; any other id changes
        // nothing and returns false so the caller can tell it was not taken. A value of another
        // type fails in the cast with ClassCastException.
        if (70 == variableId) {
            setItem((BloodHistoryModel.DonateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable BloodHistoryModel.DonateModel Item) {
        // Registering the item in observable slot 0 routes change notices raised by the item to
        // onFieldChange, which is how edits inside the same object can trigger a rebind.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; the rebind request lets executeBindings run
            // later, so several setter calls before then collapse into one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public BloodHistoryModel.DonateModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((BloodHistoryModel.DonateModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(BloodHistoryModel.DonateModel Item, int fieldId) {
        // Only field id 0 is acted on: it marks the item bit dirty and returns true so the base
        // class schedules a rebind; other field ids are ignored and return false.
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
        // Copying and zeroing the mask under the lock means a setter call that arrives while this
        // pass runs sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsShowRight = false;
        cn.fenrivo.blood.model.BloodHistoryModel.CollectionModel itemLastCollection = null;
        java.lang.String itemConclusionJavaLangString = null;
        boolean itemIsLast = false;
        java.lang.String itemDonationPlace = null;
        java.lang.String itemConclusion = null;
        cn.fenrivo.blood.model.BloodHistoryModel.DonateModel Item = mItem;
        int itemIndex = 0;
        java.lang.String itemLastCollectionDonationType = null;
        java.lang.String itemDonationDate = null;
        int itemIsShowRightViewGONEViewVISIBLE = 0;
        java.lang.String itemIndexJavaLangString = null;
        java.lang.String javaLangStringItemLastCollectionDonationType = null;
        int itemIsLastViewGONEViewVISIBLE = 0;
        java.lang.String itemIsLastJavaLangStringJavaLangString = null;
        int itemIsShowRightViewVISIBLEViewGONE = 0;

        // 0x3 covers both the item bit and the full-rebind bit, so every bound value is recomputed
        // together whenever either one is set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local keeps its default: index 0, both flags false and
                // the strings null, so the left panel shows, the right one hides and the index
                // text shows 0.
                if (Item != null) {
                    // read item.donationDate
                    itemDonationDate = Item.donationDate;
                    // read item.index
                    itemIndex = Item.index;
                    // read item.isShowRight
                    itemIsShowRight = Item.isShowRight;
                    // read item.isLast
                    itemIsLast = Item.isLast;
                    // read item.donationPlace
                    itemDonationPlace = Item.donationPlace;
                    // read item.conclusion
                    itemConclusion = Item.conclusion;
                    // read item.lastCollection
                    itemLastCollection = Item.lastCollection;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsShowRight) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsLast) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read (item.index) + ('')
                itemIndexJavaLangString = (itemIndex) + ("");


                // read item.isShowRight ? View.GONE : View.VISIBLE
                itemIsShowRightViewGONEViewVISIBLE = ((itemIsShowRight) ? (View.GONE) : (View.VISIBLE));
                // read item.isShowRight ? View.VISIBLE : View.GONE
                itemIsShowRightViewVISIBLEViewGONE = ((itemIsShowRight) ? (View.VISIBLE) : (View.GONE));
                // read item.isLast ? '最近一次' : ' '
                itemIsLastJavaLangStringJavaLangString = ((itemIsLast) ? ("最近一次") : (" "));
                // read item.isLast ? View.GONE : View.VISIBLE
                itemIsLastViewGONEViewVISIBLE = ((itemIsLast) ? (View.GONE) : (View.VISIBLE));
                // read (item.conclusion) + ('个单位')
                itemConclusionJavaLangString = (itemConclusion) + ("个单位");


                // The nested read has its own null check because lastCollection can be null even
                // when the item is not.
                if (itemLastCollection != null) {
                    // read item.lastCollection.donationType
                    itemLastCollectionDonationType = itemLastCollection.donationType;
                }


                // read ('捐献') + (item.lastCollection.donationType)
                javaLangStringItemLastCollectionDonationType = ("捐献") + (itemLastCollectionDonationType);
        }
        // Both panels receive the same place, date, donation-type and conclusion texts;
        // isShowRight alone picks the visible one. For example, isShowRight true gives
        // leftBaseParent GONE and rigthBaseParent VISIBLE, and false gives the reverse.
        if ((dirtyFlags & 0x3L) != 0) {

            this.leftBaseParent.setVisibility(itemIsShowRightViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mDonationPlaceLabelText, itemDonationPlace);
            TextViewBindingAdapter.setText(this.mDonationDateLabelText, itemDonationDate);
            TextViewBindingAdapter.setText(this.mLastDonationLabelText, javaLangStringItemLastCollectionDonationType);
            TextViewBindingAdapter.setText(this.mConclusionLabelText, itemConclusionJavaLangString);
            TextViewBindingAdapter.setText(this.mDonationDateText, itemDonationDate);
            TextViewBindingAdapter.setText(this.mLastDonationText, javaLangStringItemLastCollectionDonationType);
            TextViewBindingAdapter.setText(this.mConclusionText, itemConclusionJavaLangString);
            // The index reaches the view as text through string concatenation, so index 5 becomes
            // "5"; the same text also goes to mIndexLabelText.
            TextViewBindingAdapter.setText(this.mIndexText, itemIndexJavaLangString);
            // When isLast is true the index text is GONE and mLastFlagText gets the fixed Chinese
            // label; when it is false the index stays visible and mLastFlagText holds a single
            // space.
            this.mIndexText.setVisibility(itemIsLastViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mLastFlagText, itemIsLastJavaLangStringJavaLangString);
            TextViewBindingAdapter.setText(this.mDonationPlaceText, itemDonationPlace);
            TextViewBindingAdapter.setText(this.mIndexLabelText, itemIndexJavaLangString);
            this.rigthBaseParent.setVisibility(itemIsShowRightViewVISIBLEViewGONE);
        }
    }
    @NonNull
    public static AdapterBloodFootmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; when a parent is given with attachToRoot false, the
        // view is not added to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterBloodFootmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterBloodFootmarkBinding)DataBindingUtil.<AdapterBloodFootmarkBinding>inflate(inflater, R.layout.adapter_blood_footmark, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterBloodFootmarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterBloodFootmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container supplies layout params, then hands the view to
        // bind for the tag check and wrapping.
        return bind(inflater.inflate(R.layout.adapter_blood_footmark, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterBloodFootmarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterBloodFootmarkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout is expected to carry the tag layout/adapter_blood_footmark_0;
        // any other view is rejected with a RuntimeException that reports the tag found, instead
        // of being mapped into the wrong slots.
        if (!"layout/adapter_blood_footmark_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterBloodFootmarkBinding(bindingComponent, view);
    }
}
