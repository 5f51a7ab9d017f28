/*
 * Fills one row of a volunteer ranking list: a RankVolunteerModel supplies the name, working hours
 * and working count, and an int position picks the rank number and the colour of two text views.
 * setItem and setIndex store a value, mark a dirty bit and ask for a rebind. executeBindings later
 * takes and clears those bits under the lock and writes only the views they touch. Bit 0x1 stands
 * for the item, 0x2 for the index and 0x4 for a full refresh set by invalidateAll, which the
 * constructor calls so the first pass fills every view. The static inflate and bind methods build
 * an instance from the row layout.
 */
package cn.fenrivo.blood.databinding;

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
import cn.fenrivo.blood.model.RankVolunteerModel;

public class AdapterRankingVolunteerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the image view's id to slot 6 of the bindings array; no expression is bound to it,
        // so the constructor leaves its tag alone and executeBindings never writes it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adapter_top_volunteer_image, 6);
    }

    @NonNull
    public final TextView adapterTopItemNumFont;
    @NonNull
    public final TextView adapterTopItemTopFont;
    @NonNull
    public final TextView adapterTopVolunteerAmount;
    @NonNull
    public final ControlHeadImage adapterTopVolunteerImage;
    @NonNull
    public final TextView adapterTopVolunteerTitle;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final TextView mboundView2;

    /**
     * The last item and index handed to the setters; they are read only when executeBindings runs,
     * not when they are set.
     */
    @Nullable
    private RankVolunteerModel mItem;

    @Nullable
    private int mIndex;
    /**
     * Any non-zero value means a rebind is pending; the all-ones start value is narrowed to 0x4 by
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AdapterRankingVolunteerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 0);
        // Collects the layout's seven views into slots 0-6, the tagged views by their binding tags
        // and the image by the id mapping above; each cast below must match the view type in the
        // layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.adapterTopItemNumFont = (TextView) bindings[5];
        // Clearing each bound view's tag removes the marker that mapBindings used to find it.
        this.adapterTopItemNumFont.setTag(null);
        this.adapterTopItemTopFont = (TextView) bindings[4];
        this.adapterTopItemTopFont.setTag(null);
        this.adapterTopVolunteerAmount = (TextView) bindings[3];
        this.adapterTopVolunteerAmount.setTag(null);
        this.adapterTopVolunteerImage = (ControlHeadImage) bindings[6];
        this.adapterTopVolunteerTitle = (TextView) bindings[1];
        this.adapterTopVolunteerTitle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Records this binding on the root view, so DataBindingUtil can look the binding up from
        // the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x4 passes both the 0x5 and 0x6 masks in
            // executeBindings, so the item texts and the rank views are all rewritten.
            mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (70 == variableId) {
            setItem((RankVolunteerModel) variable);
        } else if (56 == variableId) {
            setIndex((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, which rewrites only the title, amount and count views; the rank number and its
     * colours keep their current values.
     */
    public void setItem(@Nullable RankVolunteerModel item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change under id 70 at once, but the views change only later, in
        // executeBindings.
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Nullable
    public RankVolunteerModel getItem() {
        return mItem;
    }

    /**
     * Sets bit 0x2, which drives the rank number text and both rank colours.
     */
    public void setIndex(int index) {
        this.mIndex = index;
        synchronized (this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and then clearing the flags under the lock means a setter that runs during this
        // pass marks a new rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemVolName = null;
        java.lang.Double itemTotalWorkingHours = null;
        int itemTotalWorkingCount = 0;
        boolean indexEqualsZero = false;
        boolean indexEqualsOne = false;
        boolean indexEqualsTwo = false;
        java.lang.String adapterTopVolunteerAmountString = null;
        java.lang.String itemTotalWorkingCountString = null;
        java.lang.String indexPlusOneString = null;
        int numFontColorFromThird = 0;
        int topFontColorFromThird = 0;
        int numFontColorFromSecond = 0;
        int topFontColorFromSecond = 0;
        int numFontColor = 0;
        int topFontColor = 0;
        RankVolunteerModel item = mItem;
        int index = mIndex;

        if ((dirtyFlags & 0x5L) != 0) {

            // With a null item the name and hours stay null and the count stays 0.
            if (item != null) {
                // read item.VolName
                itemVolName = item.VolName;
                // read item.TotalWorkingHours
                itemTotalWorkingHours = item.TotalWorkingHours;
                // read item.TotalWorkingCount
                itemTotalWorkingCount = item.TotalWorkingCount;
            }

            // Formats hours to two decimals ahead of the suffix, so 3.5 becomes 3.50.
            // String.format prints a null hours value as the text null.
            adapterTopVolunteerAmountString = java.lang.String.format("%1$.2f小时", itemTotalWorkingHours);
            // A count of 0, as from a null item, still shows as 0 followed by the suffix.
            itemTotalWorkingCountString = itemTotalWorkingCount + "次";
        }
        if ((dirtyFlags & 0x6L) != 0) {

            indexEqualsZero = (index) == (0);
            int indexPlusOne = index + 1;
            // The extra bits record which branch of the colour choice later blocks must compute.
            // Index 0 sets 0x100 and 0x4000; any other index sets 0x80 and 0x2000, which pulls in
            // the second-place test.
            if((dirtyFlags & 0x6L) != 0) {
                if(indexEqualsZero) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
            }

            adapterTopItemNumFontTextString: {
                // Ranks show one-based: index 0 shows 1, and index 9 shows 10.
                indexPlusOneString = java.lang.String.valueOf(indexPlusOne);
            }
        }
        // Reached only when the index is not 0. When the index is also not 1, bits 0x8 and 0x800
        // are set, which sends evaluation on to the third-place test.
        if ((dirtyFlags & 0x2080L) != 0) {

            indexEqualsOne = (index) == (1);
            if((dirtyFlags & 0x2000L) != 0) {
                if(indexEqualsOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x80L) != 0) {
                if(indexEqualsOne) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Reached only for indices other than 0 and 1. Index 2 gets ranking_three for both the top
        // text and the number; every other index gets ranking_other.
        if ((dirtyFlags & 0x808L) != 0) {

            indexEqualsTwo = (index) == (2);
            if((dirtyFlags & 0x800L) != 0) {
                if(indexEqualsTwo) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x8L) != 0) {
                if(indexEqualsTwo) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x800L) != 0) {
                topFontColorFromThird = ((indexEqualsTwo) ? (getColorFromResource(this.adapterTopItemTopFont, R.color.ranking_three)) : (getColorFromResource(this.adapterTopItemTopFont, R.color.ranking_other)));
            }
            if((dirtyFlags & 0x8L) != 0) {
                numFontColorFromThird = ((indexEqualsTwo) ? (getColorFromResource(this.adapterTopItemNumFont, R.color.ranking_three)) : (getColorFromResource(this.adapterTopItemNumFont, R.color.ranking_other)));
            }
        }
        // Second-place level: index 1 gets ranking_two, and any other index falls back to the
        // third-level colour computed above.
        if ((dirtyFlags & 0x2000L) != 0) {

                numFontColorFromSecond = ((indexEqualsOne) ? (getColorFromResource(this.adapterTopItemNumFont, R.color.ranking_two)) : (numFontColorFromThird));
        }
        if ((dirtyFlags & 0x80L) != 0) {

                topFontColorFromSecond = ((indexEqualsOne) ? (getColorFromResource(this.adapterTopItemTopFont, R.color.ranking_two)) : (topFontColorFromThird));
        }
        // Final pick: ranking_one for index 0, else the chain. For example, index 3 is not 0, so
        // 0x80 and 0x2000 are set; it is not 1, so 0x800 and 0x8 are set; it is not 2, so both
        // views get ranking_other and the number shows 4.
        if ((dirtyFlags & 0x6L) != 0) {

                topFontColor = ((indexEqualsZero) ? (getColorFromResource(this.adapterTopItemTopFont, R.color.ranking_one)) : (topFontColorFromSecond));
                numFontColor = ((indexEqualsZero) ? (getColorFromResource(this.adapterTopItemNumFont, R.color.ranking_one)) : (numFontColorFromSecond));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.adapterTopItemNumFont, indexPlusOneString);
            this.adapterTopItemNumFont.setTextColor(numFontColor);
            this.adapterTopItemTopFont.setTextColor(topFontColor);
        }
        // Item texts are written only when the item bit or a full refresh is flagged.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.adapterTopVolunteerAmount, adapterTopVolunteerAmountString);
            TextViewBindingAdapter.setText(this.adapterTopVolunteerTitle, itemVolName);
            TextViewBindingAdapter.setText(this.mboundView2, itemTotalWorkingCountString);
        }
    }
    @NonNull
    public static AdapterRankingVolunteerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterRankingVolunteerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AdapterRankingVolunteerBinding)android.databinding.DataBindingUtil.<AdapterRankingVolunteerBinding>inflate(inflater, cn.fenrivo.blood.R.layout.adapter_ranking_volunteer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterRankingVolunteerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterRankingVolunteerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the row is attached nowhere, then binds it.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.adapter_ranking_volunteer, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterRankingVolunteerBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterRankingVolunteerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root view whose tag is this layout's marker string; any other tag throws
        // a RuntimeException that names the tag.
        if (!"layout/adapter_ranking_volunteer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterRankingVolunteerBinding(bindingComponent, view);
    }
}
