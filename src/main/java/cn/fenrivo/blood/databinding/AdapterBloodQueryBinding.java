/*
 * Shows one blood donation record and its list position in the views of the adapter_blood_query
 * row layout. Setters store the record or the index, set a dirty bit (0x1 for the record, 0x2 for
 * the index, 0x4 for a full refresh) and ask for a rebind. executeBindings later takes and clears
 * those bits under the object lock and writes only the affected values into the views. A record
 * change drives texts, backgrounds and visibilities, while an index change drives two view tags
 * and one visibility. The static inflate and bind methods create instances, and bind refuses a
 * root view whose tag does not name this layout.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import cn.fenrivo.blood.R;

public class AdapterBloodQueryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the one view found by resource id to slot 13 of the 14-slot bindings array; every other
     * slot is found by its layout tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.blood_query_center_linearlayout, 13);
    }
    // views
    public final android.widget.LinearLayout bloodQueryCenterLinearlayout;
    public final android.widget.TextView bloodQueryCenterTextview;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView12;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.LinearLayout mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;
    // variables
    private int mIndex;
    private cn.fenrivo.blood.model.BloodQueryModel.Donations mItem;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterBloodQueryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the root's view tree once and fills 14 slots, slot 13 from the id table above and
        // the rest from the marker tags written into the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.bloodQueryCenterLinearlayout = (android.widget.LinearLayout) bindings[13];
        this.bloodQueryCenterTextview = (android.widget.TextView) bindings[3];
        // Clearing each marker tag leaves the tag free; views 7 and 10 later receive the index as
        // their tag.
        this.bloodQueryCenterTextview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so a fresh binding shows its default values without any
        // setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them; 0x4 falls inside both masks 0x5 and
                // 0x6, so the next pass rewrites every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the side bits executeBindings sets on its local copy,
            // never reaches this field, so only setter or invalidate bits count here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 42: index, 46: item
        if (cn.fenrivo.blood.BR.index == variableId) {
            // The cast goes through Integer and unboxes into setIndex, so passing null for index
            // throws NullPointerException.
            setIndex((Integer) variable);
        }
        else if (cn.fenrivo.blood.BR.item == variableId) {
            setItem((cn.fenrivo.blood.model.BloodQueryModel.Donations) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(cn.fenrivo.blood.model.BloodQueryModel.Donations Item) {
        // Only the flag update is locked; the record is read when the rebind runs, so the last
        // record assigned before then is what gets shown.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public cn.fenrivo.blood.model.BloodQueryModel.Donations getItem() {
        return mItem;
    }
    public void setIndex(int Index) {
        // Setting the same index again still marks 0x2 and requests a rebind; there is no equality
        // check.
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    public int getIndex() {
        return mIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so no field change can trigger a rebind
        // through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // marks a fresh bit and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCollectionsGet0AmountStringXXU = null;
        java.lang.String itemBloodTypeEq1InverseStringXX = null;
        java.lang.String itemCollectionsGet0AmountStringXX = null;
        java.lang.String itemBloodTypeEq1ViewStringXXCollectionsGet0AmountStringXUXU = null;
        java.lang.String itemDonationPlace = null;
        cn.fenrivo.blood.model.BloodQueryModel.Donations item = mItem;
        int itemBloodType = 0;
        java.lang.String itemBloodDate = null;
        int itemVisibilityDateEq1ViewVISIBLEViewGONE = 0;
        int bloodQueryModelVisibilityItemRNEq1ViewVISIBLEViewGONE = 0;
        int integerIndexEq0ViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable itemConclusionEq1ViewDrawableItemBloodQueryNormalRViewDrawableItemBloodQueryGrayR = null;
        // The index is read once here, so a setIndex call during this pass only affects the next
        // pass.
        int integerIndex = mIndex;
        boolean itemBloodTypeEq1 = false;
        java.util.List<cn.fenrivo.blood.model.BloodQueryModel.Donations.Collections> itemCollections = null;
        int itemCollectionsGet0Amount = 0;
        cn.fenrivo.blood.model.BloodQueryModel.Donations.Collections itemCollectionsGet0 = null;
        java.lang.String itemDonationDate = null;
        int itemVisibilityDate = 0;
        android.graphics.drawable.Drawable itemConclusionEq1ViewDrawableItemBloodQueryNormalLViewDrawableItemBloodQueryGrayL = null;
        int itemConclusion = 0;
        int bloodQueryModelVisibilityItemREq1ViewVISIBLEViewGONE = 0;
        int itemVisibilityItemR = 0;

        // Runs when the record changed or on a full refresh. A null record leaves every int at 0
        // and every string null, which gives "全", hidden date views, gray backgrounds, views 7 and
        // 6 shown, and views 10 and 5 hidden.
        if ((dirtyFlags & 0x5L) != 0) {
            if(item != null) {
                // read item.donationPlace
                itemDonationPlace = item.donationPlace;
                // read item.bloodType
                itemBloodType = item.bloodType;
                // read item.bloodDate
                itemBloodDate = item.bloodDate;
                // read item.donationDate
                itemDonationDate = item.donationDate;
                // read item.visibilityDate
                itemVisibilityDate = item.visibilityDate;
                // read item.conclusion
                itemConclusion = item.conclusion;
                // read item.visibilityItemR
                itemVisibilityItemR = item.visibilityItemR;
            }


            // read item.bloodType == 1
            itemBloodTypeEq1= (itemBloodType) == (1);
            // read item.bloodType != 1
            boolean itemBloodTypeEq1Inverse = (itemBloodType) != (1);
            // read item.visibilityDate == 1
            boolean itemVisibilityDateEq1= (itemVisibilityDate) == (1);
            // read item.conclusion == 1
            boolean itemConclusionEq1= (itemConclusion) == (1);
            // read item.visibilityItemR != 1
            boolean bloodQueryModelVisibilityItemRNEq1= (itemVisibilityItemR) != (1);
            // read item.visibilityItemR == 1
            boolean bloodQueryModelVisibilityItemREq1= (itemVisibilityItemR) == (1);
            // Bit 0x40 (bloodType 1) or 0x20 (any other type) lives only in the local copy and
            // tells the collections block below which amount string to build.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemBloodTypeEq1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemBloodTypeEq1Inverse) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemVisibilityDateEq1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                // A conclusion of 1 selects the normal backgrounds; any other value, including the
                // null-record default 0, selects the gray ones.
                if(itemConclusionEq1) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                // visibilityItemR picks one of two layouts: 1 shows view 10 and hides view 7, and
                // any other value does the reverse, so exactly one of the pair is ever visible.
                if(bloodQueryModelVisibilityItemRNEq1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(bloodQueryModelVisibilityItemREq1) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // read item.bloodType != 1 ? "全" : "单"
            itemBloodTypeEq1InverseStringXX = ((itemBloodTypeEq1Inverse) ? ("全") : ("单"));
            // read item.visibilityDate == 1 ? View.VISIBLE : View.GONE
            itemVisibilityDateEq1ViewVISIBLEViewGONE = ((itemVisibilityDateEq1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read item.conclusion == 1 ? @drawable/item_blood_query_normal_r : @drawable/item_blood_query_gray_r
            itemConclusionEq1ViewDrawableItemBloodQueryNormalRViewDrawableItemBloodQueryGrayR = (itemConclusionEq1) ? (getDrawableFromResource(mboundView10, R.drawable.item_blood_query_normal_r)) : (getDrawableFromResource(mboundView10, R.drawable.item_blood_query_gray_r));
            // read item.conclusion == 1 ? @drawable/item_blood_query_normal_l : @drawable/item_blood_query_gray_l
            itemConclusionEq1ViewDrawableItemBloodQueryNormalLViewDrawableItemBloodQueryGrayL = (itemConclusionEq1) ? (getDrawableFromResource(mboundView7, R.drawable.item_blood_query_normal_l)) : (getDrawableFromResource(mboundView7, R.drawable.item_blood_query_gray_l));
            // read item.visibilityItemR != 1 ? View.VISIBLE : View.GONE
            bloodQueryModelVisibilityItemRNEq1ViewVISIBLEViewGONE = ((bloodQueryModelVisibilityItemRNEq1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read item.visibilityItemR == 1 ? View.VISIBLE : View.GONE
            bloodQueryModelVisibilityItemREq1ViewVISIBLEViewGONE = ((bloodQueryModelVisibilityItemREq1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when the index changed or on a full refresh; index 0 hides view 2 and every other
        // value shows it.
        if ((dirtyFlags & 0x6L) != 0) {
            // read index == 0
            boolean integerIndexEq0= (integerIndex) == (0);
            if((dirtyFlags & 0x6L) != 0) {
                if(integerIndexEq0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // read index == 0 ? View.GONE : View.VISIBLE
            integerIndexEq0ViewGONEViewVISIBLE = ((integerIndexEq0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Entered only when the record block set 0x40 or 0x20, so the collections list is read
        // only on a record change.
        if ((dirtyFlags & 0x60L) != 0) {
            if(item != null) {
                // read item.collections
                itemCollections = item.collections;
            }


            // A non-null list must hold at least one entry, since get(0) on an empty list throws
            // IndexOutOfBoundsException; a null list leaves the amount at 0.
            if(itemCollections != null) {
                // read item.collections.get(0)
                itemCollectionsGet0 = itemCollections.get(0);
            }
            // A null first entry also leaves the amount at 0, so a record with no usable
            // collection shows "0ml" or "0个治疗量".
            if(itemCollectionsGet0 != null) {
                // read item.collections.get(0).amount
                itemCollectionsGet0Amount = itemCollectionsGet0.amount;
            }
            // With bloodType 1 and amount 2 this yields "2个治疗量".
            if((dirtyFlags & 0x40L) != 0) {
                // read item.collections.get(0).amount + "个治疗量"
                itemCollectionsGet0AmountStringXXU = (itemCollectionsGet0Amount) + ("个治疗量");
            }
            // With bloodType 0 and amount 200 this yields "200ml".
            if((dirtyFlags & 0x20L) != 0) {
                // read item.collections.get(0).amount + "ml"
                itemCollectionsGet0AmountStringXX = (itemCollectionsGet0Amount) + ("ml");
            }
        }

        // Chooses between the two strings by the same bloodType test that decided which one was
        // built, so the chosen string is never left null by the branch.
        if ((dirtyFlags & 0x5L) != 0) {

            // read item.bloodType == 1 ? item.collections.get(0).amount + ("个治疗量") : item.collections.get(0).amount + ("ml")
            itemBloodTypeEq1ViewStringXXCollectionsGet0AmountStringXUXU = ((itemBloodTypeEq1) ? (itemCollectionsGet0AmountStringXXU) : (itemCollectionsGet0AmountStringXX));
        }
        // Every record-driven view is rewritten together, even if only one record field differs
        // from the last pass.
        if ((dirtyFlags & 0x5L) != 0) {

            this.bloodQueryCenterTextview.setText(itemBloodTypeEq1InverseStringXX);
            // visibilityDate drives views 1 and 4 together, so the blood date text and its
            // container appear or vanish as one.
            this.mboundView1.setVisibility(itemVisibilityDateEq1ViewVISIBLEViewGONE);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, itemConclusionEq1ViewDrawableItemBloodQueryNormalRViewDrawableItemBloodQueryGrayR);
            this.mboundView10.setVisibility(bloodQueryModelVisibilityItemREq1ViewVISIBLEViewGONE);
            // The place, the amount and the donation date are written to both the view 7 and view
            // 10 sides, so whichever side visibilityItemR shows already holds the data.
            this.mboundView11.setText(itemDonationPlace);
            this.mboundView12.setText(itemBloodTypeEq1ViewStringXXCollectionsGet0AmountStringXUXU);
            this.mboundView4.setText(itemBloodDate);
            this.mboundView4.setVisibility(itemVisibilityDateEq1ViewVISIBLEViewGONE);
            this.mboundView5.setText(itemDonationDate);
            this.mboundView5.setVisibility(bloodQueryModelVisibilityItemREq1ViewVISIBLEViewGONE);
            this.mboundView6.setText(itemDonationDate);
            this.mboundView6.setVisibility(bloodQueryModelVisibilityItemRNEq1ViewVISIBLEViewGONE);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, itemConclusionEq1ViewDrawableItemBloodQueryNormalLViewDrawableItemBloodQueryGrayL);
            this.mboundView7.setVisibility(bloodQueryModelVisibilityItemRNEq1ViewVISIBLEViewGONE);
            this.mboundView8.setText(itemDonationPlace);
            this.mboundView9.setText(itemBloodTypeEq1ViewStringXXCollectionsGet0AmountStringXUXU);
        }
        // Index-driven writes happen only for index changes or a full refresh, never for a
        // record-only change.
        if ((dirtyFlags & 0x6L) != 0) {

            // The row position goes into the tags of views 10 and 7, the two views whose
            // backgrounds depend on the conclusion.
            this.mboundView10.setTag(integerIndex);
            this.mboundView2.setVisibility(integerIndexEq0ViewGONEViewVISIBLE);
            this.mboundView7.setTag(integerIndex);
        }
    }
    //static binding methods

    public static cn.fenrivo.blood.databinding.AdapterBloodQueryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static cn.fenrivo.blood.databinding.AdapterBloodQueryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot,
          android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding class for it, attaching to
        // root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<cn.fenrivo.blood.databinding.AdapterBloodQueryBinding>inflate(inflater, cn.fenrivo.blood.R.layout.adapter_blood_query, root, attachToRoot, bindingComponent);
    }
    public static cn.fenrivo.blood.databinding.AdapterBloodQueryBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static cn.fenrivo.blood.databinding.AdapterBloodQueryBinding inflate(android.view.LayoutInflater inflater,
          android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved against a
        // container, then passes through bind for the tag check.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.adapter_blood_query, null, false), bindingComponent);
    }
    public static cn.fenrivo.blood.databinding.AdapterBloodQueryBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static cn.fenrivo.blood.databinding.AdapterBloodQueryBinding bind(View view,
          android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this exact string; any other tag, or none, throws
        // RuntimeException before construction, so a view from another layout is never cast into
        // these fields.
        if (!"layout/adapter_blood_query_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.fenrivo.blood.databinding.AdapterBloodQueryBinding(bindingComponent, view);
    }
}
