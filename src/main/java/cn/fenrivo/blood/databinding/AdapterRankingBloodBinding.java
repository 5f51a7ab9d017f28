/*
 * Binds one row of a blood-donation ranking list: a RankBloodModel item fills the name and three
 * amount texts, and an integer index sets the rank number and picks the rank colours. The setters
 * and invalidateAll record dirty bits and request a rebind. executeBindings later reads and clears
 * those bits under the object lock and updates only the views whose inputs changed. The static
 * inflate and bind methods create the instance from the adapter_ranking_blood layout.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.control.ControlHeadImage;
import cn.fenrivo.blood.model.RankBloodModel;

public class AdapterRankingBloodBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the head-image view id to slot 7 of the bindings array, after the seven bound views in
     * slots 0 to 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adapter_top_item_image, 7);
    }
    // views
    @NonNull
    public final ControlHeadImage adapterTopItemImage;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    // variables
    @Nullable
    private RankBloodModel mItem;
    @Nullable
    private int mIndex;

    /**
     * Bit 0x1 means the item changed, 0x2 the index, and 0x4 a full refresh; higher bits are set
     * only inside executeBindings to route the colour choice.
     */
    private long mDirtyFlags = -1L;
    public AdapterRankingBloodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the eight views from the layout into slots 0 to 7 so they can be cast to their
        // fields below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.adapterTopItemImage = (ControlHeadImage) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags that mapBindings relied on leaves the views free for other tag users.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings fills every view, even if neither
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already makes both the 0x5 and 0x6
                // tests in executeBindings pass.
                mDirtyFlags = 0x4L;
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
        // These ids match the ones passed to notifyPropertyChanged in setItem and setIndex; any
        // other id returns false so the caller knows this binding has no such variable.
        if (70 == variableId) {
            setItem((RankBloodModel) variable);
        }
        else if (56 == variableId) {
            setIndex((Integer) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Only marks the item bit, so the next pass rewrites the four text views but not the rank
     * colours.
     */
    public void setItem(@Nullable RankBloodModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public RankBloodModel getItem() {
        return mItem;
    }
    /**
     * Only marks the index bit, so the next pass recomputes rank text and colours without touching
     * the item texts.
     */
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public int getIndex() {
        return mIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because neither bound variable is observed for field changes; only the
        // setters trigger rebinds.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock, so a setter called while
        // binding runs sets fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RankBloodModel item = mItem;
        int index = mIndex;
        int itemDonationCount = 0;
        int itemPlasmapheresisAmount = 0;
        int itemBloodAmount = 0;
        java.lang.String itemUserName = null;
        java.lang.String itemDonationCountText = null;
        java.lang.String itemPlasmapheresisAmountText = null;
        java.lang.String itemBloodAmountText = null;
        java.lang.String rankText = null;
        boolean indexIsFirst = false;
        boolean indexIsSecond = false;
        int thirdOrOtherColor5 = 0;
        int thirdOrOtherColor6 = 0;
        int secondOrLowerColor5 = 0;
        int secondOrLowerColor6 = 0;
        int rankColor5 = 0;
        int rankColor6 = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item the counts stay 0 and the name stays null, so the texts show "0"
            // plus each unit suffix.
            if (item != null) {
                itemDonationCount = item.donationCount;
                itemPlasmapheresisAmount = item.plasmapheresisAmount;
                itemUserName = item.userName;
                itemBloodAmount = item.bloodAmount;
            }
            itemDonationCountText = ("" + itemDonationCount) + "次";
            itemPlasmapheresisAmountText = ("" + itemPlasmapheresisAmount) + "U";
            itemBloodAmountText = ("" + itemBloodAmount) + "ml";
        }
        if ((dirtyFlags & 0x6L) != 0) {
            indexIsFirst = (index == 0);
            // The rank shown is one-based: index 0 displays "1", index 4 displays "5".
            int rank = index + 1;
            if ((dirtyFlags & 0x6L) != 0) {
                // Bits 0x40 and 0x100 mark the first-place case; bits 0x20 and 0x80 pass every
                // other index on to the second-place test, for the view-6 and view-5 colour chains
                // respectively.
                if (indexIsFirst) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            rankText = String.valueOf(rank);
        }
        // the rank colors fall through first, second, third and then "other"
        if ((dirtyFlags & 0xa0L) != 0) {
            // Second place is decided only when the index was not first; 0x10 and 0x400 end the
            // chain, while 0x8 and 0x200 pass the index on to the third-place test.
            indexIsSecond = (index == 1);
            if ((dirtyFlags & 0x80L) != 0) {
                if (indexIsSecond) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x20L) != 0) {
                if (indexIsSecond) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // For index 2 both views get ranking_three; any index past 2, or a negative one, gets
            // ranking_other.
            boolean indexIsThird = (index == 2);
            if ((dirtyFlags & 0x8L) != 0) {
                if (indexIsThird) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x200L) != 0) {
                if (indexIsThird) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x8L) != 0) {
                thirdOrOtherColor5 = ((indexIsThird) ? (getColorFromResource(mboundView5, R.color.ranking_three)) : (getColorFromResource(mboundView5, R.color.ranking_other)));
            }
            if ((dirtyFlags & 0x200L) != 0) {
                thirdOrOtherColor6 = ((indexIsThird) ? (getColorFromResource(mboundView6, R.color.ranking_three)) : (getColorFromResource(mboundView6, R.color.ranking_other)));
            }
        }
        // Falls back to the third-or-other colour worked out above when the index is not 1.
        if ((dirtyFlags & 0x80L) != 0) {
            secondOrLowerColor5 = ((indexIsSecond) ? (getColorFromResource(mboundView5, R.color.ranking_two)) : (thirdOrOtherColor5));
        }
        if ((dirtyFlags & 0x20L) != 0) {
            secondOrLowerColor6 = ((indexIsSecond) ? (getColorFromResource(mboundView6, R.color.ranking_two)) : (thirdOrOtherColor6));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Resolves the final colour from the bottom of the chain up: index 0 gets ranking_one
            // directly, otherwise the value computed for second, third or other. For example,
            // index 2 sets 0x20, 0x80, 0x8 and 0x200 and yields ranking_three for both views.
            rankColor6 = ((indexIsFirst) ? (getColorFromResource(mboundView6, R.color.ranking_one)) : (secondOrLowerColor6));
            rankColor5 = ((indexIsFirst) ? (getColorFromResource(mboundView5, R.color.ranking_one)) : (secondOrLowerColor5));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
                // Item texts are written only when the item or full-refresh bit was set, leaving
                // them untouched on an index-only change.
                TextViewBindingAdapter.setText(this.mboundView1, itemUserName);
                TextViewBindingAdapter.setText(this.mboundView2, itemDonationCountText);
                TextViewBindingAdapter.setText(this.mboundView3, itemBloodAmountText);
                TextViewBindingAdapter.setText(this.mboundView4, itemPlasmapheresisAmountText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // View 5 only takes the rank colour, while view 6 takes both the rank number and
                // the same colour.
                this.mboundView5.setTextColor(rankColor5);
                TextViewBindingAdapter.setText(this.mboundView6, rankText);
                this.mboundView6.setTextColor(rankColor6);
        }
    }
    @NonNull
    public static AdapterRankingBloodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterRankingBloodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the root parameters and attachToRoot are honoured and
        // the layout's binding class is produced.
        return (AdapterRankingBloodBinding)DataBindingUtil.inflate(inflater, cn.fenrivo.blood.R.layout.adapter_ranking_blood, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterRankingBloodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterRankingBloodBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag through bind.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.adapter_ranking_blood, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterRankingBloodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterRankingBloodBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of the adapter_ranking_blood layout carries this tag; any other view fails here
        // with a RuntimeException instead of failing on a cast inside the constructor.
        if (!"layout/adapter_ranking_blood_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterRankingBloodBinding(bindingComponent, view);
    }


}
