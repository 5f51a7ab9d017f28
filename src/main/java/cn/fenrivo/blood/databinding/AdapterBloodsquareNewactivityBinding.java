/*
 * Binds one activity entry of a list row in the blood-square feed to its views: a nullable
 * BloodSquareActivityModel supplies the texts, images and state badge, and its nested like-count
 * ObservableInt is watched separately. Setters and change callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits, recomputes just the
 * values whose masks match, and writes them to the views. Every mask includes 0x400, the bit that
 * invalidateAll sets, so a full refresh rewrites every bound view. The static inflate and bind
 * helpers build the binding from the layout or wrap a view already inflated from it.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.common.DateTimeUtils;
import cn.fenrivo.blood.model.AggregatorModel;
import cn.fenrivo.blood.model.BloodSquareActivityModel;
import cn.fenrivo.blood.viewmodel.base.ImageBindAdapter;

/**
 * Two observable slots are used: slot 0 holds the current item and slot 1 holds its aggregator's
 * like counter, so a change to either lands in onFieldChange with its slot number.
 */
public class AdapterBloodsquareNewactivityBinding extends android.databinding.ViewDataBinding {

    /**
     * Stays null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression. They are stored at indices 13 and 14
     * of the bindings array and are never written by executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_datalearlayout, 13);
        sViewsWithIds.put(R.id.adapter_newactivity_likephoto, 14);
    }
    // views
    @NonNull
    public final android.widget.TextView adapterBloodsquareGroup;
    /**
     * Its visibility follows the item's group type: visible only when groupTpye is 1.
     */
    @NonNull
    public final android.widget.LinearLayout adapterGroupcontainer;
    @NonNull
    public final android.widget.TextView adapterNewactivityContont;
    @NonNull
    public final android.widget.TextView adapterNewactivityDate;
    @NonNull
    public final android.widget.TextView adapterNewactivityDistance;
    @NonNull
    public final android.widget.TextView adapterNewactivityJoin;
    @NonNull
    public final android.widget.TextView adapterNewactivityLike;
    @NonNull
    public final android.widget.ImageView adapterNewactivityLikephoto;
    @NonNull
    public final android.widget.TextView adapterNewactivityPlace;
    /**
     * Serves as the pass-state badge. Its text, background and visibility are all driven by
     * item.passed.
     */
    @NonNull
    public final android.widget.TextView adapterNewactivityState;
    @NonNull
    public final android.widget.TextView adapterNewactivityTitle;
    @NonNull
    public final android.widget.ImageView adapterNewactivityUserphoto;
    @NonNull
    public final android.widget.TextView adapterNewactivityeName;
    @NonNull
    public final android.widget.LinearLayout itemDatalearlayout;
    // variables
    @Nullable
    private BloodSquareActivityModel mItem;
    /**
     * Only stored by setIndex. No bit in mDirtyFlags tracks it, so changing it causes no rebind.
     */
    @Nullable
    private int mIndex;
    /**
     * The row's root LinearLayout, taken from index 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bits 0x1 to 0x400 mark pending work: 0x1 item replaced, 0x2 like count changed, 0x8 to 0x200
     * single item properties, 0x400 full refresh. The initial -1 marks everything dirty until the
     * constructor's invalidateAll replaces it with 0x400.
     */
    private long mDirtyFlags = -1L;
    /**
     * Resolves all 15 views of the layout, then clears the binding tags on the bound ones. Views
     * 13 and 14 are not tagged that way, so they are left untouched.
     */
    public AdapterBloodsquareNewactivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots this binding can watch.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.adapterBloodsquareGroup = (android.widget.TextView) bindings[2];
        this.adapterBloodsquareGroup.setTag(null);
        this.adapterGroupcontainer = (android.widget.LinearLayout) bindings[1];
        this.adapterGroupcontainer.setTag(null);
        this.adapterNewactivityContont = (android.widget.TextView) bindings[9];
        this.adapterNewactivityContont.setTag(null);
        this.adapterNewactivityDate = (android.widget.TextView) bindings[7];
        this.adapterNewactivityDate.setTag(null);
        this.adapterNewactivityDistance = (android.widget.TextView) bindings[6];
        this.adapterNewactivityDistance.setTag(null);
        this.adapterNewactivityJoin = (android.widget.TextView) bindings[11];
        this.adapterNewactivityJoin.setTag(null);
        this.adapterNewactivityLike = (android.widget.TextView) bindings[12];
        this.adapterNewactivityLike.setTag(null);
        this.adapterNewactivityLikephoto = (android.widget.ImageView) bindings[14];
        this.adapterNewactivityPlace = (android.widget.TextView) bindings[8];
        this.adapterNewactivityPlace.setTag(null);
        this.adapterNewactivityState = (android.widget.TextView) bindings[10];
        this.adapterNewactivityState.setTag(null);
        this.adapterNewactivityTitle = (android.widget.TextView) bindings[5];
        this.adapterNewactivityTitle.setTag(null);
        this.adapterNewactivityUserphoto = (android.widget.ImageView) bindings[3];
        this.adapterNewactivityUserphoto.setTag(null);
        this.adapterNewactivityeName = (android.widget.TextView) bindings[4];
        this.adapterNewactivityeName.setTag(null);
        this.itemDatalearlayout = (android.widget.LinearLayout) bindings[13];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be found from the view later.
        setRootTag(root);
        // Schedules the first bind. At that point item is still null, so every text comes out
        // null, the counts come out as 0, and the group container and state badge are GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR. This drops any narrower bits because 0x400 alone
                // already matches every mask in executeBindings.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a property-level one, means views are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 70 and 56 are the data-binding ids of the item and index variables. Any other id returns
        // false so the caller knows the variable does not belong to this layout.
        if (70 == variableId) {
            setItem((BloodSquareActivityModel) variable);
        }
        else if (56 == variableId) {
            // Unboxes the Integer, so passing null for this id throws a NullPointerException.
            setIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the slot-0 observer onto the new item, then marks 0x1 so every property of the new
     * item is reread. It also notifies listeners of property 70 and schedules a rebind.
     */
    public void setItem(@Nullable BloodSquareActivityModel Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public BloodSquareActivityModel getItem() {
        return mItem;
    }

    /**
     * Stores the value without flagging dirty or requesting a rebind.
     */
    public void setIndex(int Index) {
        this.mIndex = Index;
    }
    public int getIndex() {
        return mIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by slot number. Slot 0 is the item and slot 1 the like counter registered during
        // executeBindings. Returning true means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((BloodSquareActivityModel) object, fieldId);
            case 1 :
                return onChangeAggregatorLikeCount((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 stands for "all properties changed" and is treated like replacing the item. Ids
     * 110, 106, 8, 87, 4, 82 and 81 each set their own bit, which later reruns only the matching
     * view: user name, theme, date, place, content, state badge and participant count. Unknown ids
     * return false and trigger nothing.
     */
    private boolean onChangeItem(BloodSquareActivityModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * The counter reports its changes under field id 0. Any other id is ignored.
     */
    private boolean onChangeAggregatorLikeCount(android.databinding.ObservableInt AggregatorLikeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared inside the lock. A change that arrives while views are being
        // written sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BloodSquareActivityModel item = mItem;
        AggregatorModel ItemAggregator = null;
        Drawable itemPassedEqualsJavaLangStringDrawableBlueShapeDrawableGrayShape = null;
        int itemParticipateSum = 0;
        int itemGroupTpyeViewVisibility = 0;
        BloodSquareActivityModel.PointDonateBloodModel itemPointDonateBlood = null;
        boolean itemPassedEqualsJavaLangString2 = false;
        String itemPassed = null;
        String javaLangStringFormatItemParticipateSum = null;
        int itemActivityTime = 0;
        int itemPassedViewVisibility = 0;
        String itemUserPhoto = null;
        String callItemGetDateTimeItemActivityTimeJavaLangStringYyyyMMDd = null;
        String itemPointDonateBloodPointName = null;
        String itemGroupText = null;
        int itemGroupTpye = 0;
        String itemUserName = null;
        String itemTheme = null;
        Drawable itemPassedStateBackground = null;
        String javaLangStringValueOfAggregatorLikeCount = null;
        String itemPassedIsNull1EmptyStringItemPassed = null;
        boolean itemPassedIsNull1 = false;
        int aggregatorLikeCountGet = 0;
        String myLocation = null;
        ObservableInt aggregatorLikeCount = null;
        String itemActivityContent = null;

        // 0x7fb covers every pending bit except 0x4, which no callback ever sets.
        if ((dirtyFlags & 0x7fbL) != 0) {

            // 0x403 means the item was replaced, the like count changed, or a full refresh was
            // requested.
            if ((dirtyFlags & 0x403L) != 0) {

                if (item != null) {
                    // read item.aggregatorModel
                    ItemAggregator = item.aggregatorModel;
                }
                if (ItemAggregator != null) {
                    // read item.aggregatorModel.oLikeCount
                    aggregatorLikeCount = ItemAggregator.oLikeCount;
                }
                // Re-registers slot 1 on each pass so the watched counter follows the current
                // item's aggregator. A null counter, from a null item or aggregator, clears the
                // watch.
                updateRegistration(1, aggregatorLikeCount);

                // With no counter the value stays 0, so the like text reads "0". A count of 12
                // becomes "12".
                if (aggregatorLikeCount != null) {
                    // read item.aggregatorModel.oLikeCount.get()
                    aggregatorLikeCountGet = aggregatorLikeCount.get();
                }

                // read String.valueOf(item.aggregatorModel.oLikeCount)
                javaLangStringValueOfAggregatorLikeCount = String.valueOf(aggregatorLikeCountGet);
            }
            // The participant count is formatted with "%d" followed by a fixed suffix. A sum of 5
            // yields "5" plus that suffix, and a null item yields 0 plus the suffix.
            if ((dirtyFlags & 0x601L) != 0) {

                if (item != null) {
                    // read item.participateSum
                    itemParticipateSum = item.getParticipateSum();
                }

                // read String.format("%d...", item.participateSum)
                javaLangStringFormatItemParticipateSum = String.format("%d\u4eba\u53c2\u4e0e", Integer.valueOf(itemParticipateSum));
            }
            if ((dirtyFlags & 0x441L) != 0) {

                if (item != null) {
                    // read item.pointDonateBlood
                    itemPointDonateBlood = item.getPointDonateBlood();
                }

                // With a null item or null pointDonateBlood the place text is set to null.
                if (itemPointDonateBlood != null) {
                    // read item.pointDonateBlood.pointName
                    itemPointDonateBloodPointName = itemPointDonateBlood.pointName;
                }
            }
            // Bits 0x8000 to 0x100000 are set only in the local copy to record which branch was
            // taken. Of these, only 0x20000 (passed is non-null) is read later, to decide whether
            // the string comparison runs.
            if ((dirtyFlags & 0x501L) != 0) {

                if (item != null) {
                    // read item.passed
                    itemPassed = item.getPassed();
                }

                // read item.passed == null
                itemPassedIsNull1 = (itemPassed) == (null);
                if ((dirtyFlags & 0x501L) != 0) {
                    if (itemPassedIsNull1) {
                            dirtyFlags |= 0x40000L | 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L | 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x501L) != 0) {
                    if (!itemPassedIsNull1) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // read item.passed != null ? View.VISIBLE : View.GONE
                itemPassedViewVisibility = ((!itemPassedIsNull1) ? (View.VISIBLE) : (View.GONE));
            }
            // The activity time goes to DateTimeUtils with a year.month.day pattern. A null item
            // passes 0.
            if ((dirtyFlags & 0x421L) != 0) {

                if (item != null) {
                    // read item.activityTime
                    itemActivityTime = item.getActivityTime();
                }

                // read DateTimeUtils.getDateTime(item.activityTime, "yyyy.MM.dd")
                callItemGetDateTimeItemActivityTimeJavaLangStringYyyyMMDd = DateTimeUtils.getDateTime(itemActivityTime, "yyyy.MM.dd");
            }
            if ((dirtyFlags & 0x401L) != 0) {

                if (item != null) {
                    // read item.userPhoto
                    itemUserPhoto = item.getUserPhoto();
                    // read item.groupText
                    itemGroupText = item.groupText;
                    // read item.groupTpye
                    itemGroupTpye = item.groupTpye;
                    // read item.myLocation
                    myLocation = item.myLocation;
                }

                // Any groupTpye other than 1, including the 0 left by a null item, gives GONE.
                if ((dirtyFlags & 0x401L) != 0) {
                    if (itemGroupTpye == 1) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // read item.groupTpye == 1 ? View.VISIBLE : View.GONE
                itemGroupTpyeViewVisibility = ((itemGroupTpye == 1) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x409L) != 0) {

                if (item != null) {
                    // read item.userName
                    itemUserName = item.getUserName();
                }
            }
            if ((dirtyFlags & 0x411L) != 0) {

                if (item != null) {
                    // read item.theme
                    itemTheme = item.getTheme();
                }
            }
            if ((dirtyFlags & 0x481L) != 0) {

                if (item != null) {
                    // read item.activityContent
                    itemActivityContent = item.getActivityContent();
                }
            }
        }
        // Runs only when passed is non-null, so equals is never called on null. A match with the
        // fixed status string picks blue_shape; any other value picks gray_shape.
        if ((dirtyFlags & 0x20000L) != 0) {

                if (itemPassed != null) {
                    // read item.passed.equals(...)
                    itemPassedEqualsJavaLangString2 = itemPassed.equals("\u5df2\u901a\u8fc7");
                }

                if((dirtyFlags & 0x20000L) != 0) {
                    if(itemPassedEqualsJavaLangString2) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // read
                // item.passed.equals(...)
                // ? @drawable/blue_shape:@drawable/gray_shape
                itemPassedEqualsJavaLangStringDrawableBlueShapeDrawableGrayShape = ((itemPassedEqualsJavaLangString2) ? (getDrawableFromResource(adapterNewactivityState, R.drawable.blue_shape)) : (getDrawableFromResource(adapterNewactivityState, R.drawable.gray_shape)));
        }
        // Combines both cases. A null passed gives empty text with blue_shape, although the badge
        // is GONE then. A non-null passed keeps its own text and the background chosen above.
        if ((dirtyFlags & 0x501L) != 0) {

                // read item.passed == null ? "":item.passed
                itemPassedIsNull1EmptyStringItemPassed = ((itemPassedIsNull1) ? ("") : (itemPassed));

                // read
                // item.passed == null
                // ? @drawable/blue_shape:(item.passed.equals(...) ? @drawable/blue_shape:@drawable/gray_shape)
                itemPassedStateBackground = ((itemPassedIsNull1) ? (getDrawableFromResource(adapterNewactivityState, R.drawable.blue_shape)) : (itemPassedEqualsJavaLangStringDrawableBlueShapeDrawableGrayShape));
        }
        // batch finished
        if ((dirtyFlags & 0x401L) != 0) {

                // read item.groupText
                TextViewBindingAdapter.setText(this.adapterBloodsquareGroup, itemGroupText);

                // read item.groupTpye == 1 ? View.VISIBLE : View.GONE
                this.adapterGroupcontainer.setVisibility(itemGroupTpyeViewVisibility);

                // read item.myLocation
                TextViewBindingAdapter.setText(this.adapterNewactivityDistance, myLocation);

                // read item.userPhoto
                ImageBindAdapter.bindImageViewAll(this.adapterNewactivityUserphoto, itemUserPhoto,
                    (Drawable) null,
                    ImageBindAdapter.TransformationEnum.CROP_CIRCLE,
                    (String) null, (Integer) null, (AlphaAnimation) null);
        }
        // Each block below writes only the view whose property bit, 0x1 or 0x400 is pending, so a
        // single property change touches one view.
        if ((dirtyFlags & 0x481L) != 0) {

                // read item.activityContent
                TextViewBindingAdapter.setText(this.adapterNewactivityContont, itemActivityContent);
        }
        if ((dirtyFlags & 0x421L) != 0) {

                // read DateTimeUtils.getDateTime(item.activityTime, "yyyy.MM.dd")
                TextViewBindingAdapter.setText(this.adapterNewactivityDate, callItemGetDateTimeItemActivityTimeJavaLangStringYyyyMMDd);
        }
        if ((dirtyFlags & 0x601L) != 0) {

                // read String.format("%d...", item.participateSum)
                TextViewBindingAdapter.setText(this.adapterNewactivityJoin, javaLangStringFormatItemParticipateSum);
        }
        if ((dirtyFlags & 0x403L) != 0) {

                // read String.valueOf(item.aggregatorModel.oLikeCount)
                TextViewBindingAdapter.setText(this.adapterNewactivityLike, javaLangStringValueOfAggregatorLikeCount);
        }
        if ((dirtyFlags & 0x441L) != 0) {

                // read item.pointDonateBlood.pointName
                TextViewBindingAdapter.setText(this.adapterNewactivityPlace, itemPointDonateBloodPointName);
        }
        if ((dirtyFlags & 0x501L) != 0) {

                // Background, text and visibility of the badge are all written from the same
                // passed snapshot, so they stay consistent with one another.
                ViewBindingAdapter.setBackground(this.adapterNewactivityState, itemPassedStateBackground);
                // read
                // item.passed == null
                // ? "":item.passed
                TextViewBindingAdapter.setText(this.adapterNewactivityState, itemPassedIsNull1EmptyStringItemPassed);

                this.adapterNewactivityState.setVisibility(itemPassedViewVisibility);
        }
        if ((dirtyFlags & 0x411L) != 0) {

                // read item.theme
                TextViewBindingAdapter.setText(this.adapterNewactivityTitle, itemTheme);
        }
        if ((dirtyFlags & 0x409L) != 0) {

                // read item.userName
                TextViewBindingAdapter.setText(this.adapterNewactivityeName, itemUserName);
        }
    }

    /**
     * Uses the app-wide default binding component.
     */
    @NonNull
    public static AdapterBloodsquareNewactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterBloodsquareNewactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The row is inflated under the given parent and attached only if attachToRoot is true.
        return DataBindingUtil.<AdapterBloodsquareNewactivityBinding>inflate(inflater, R.layout.adapter_bloodsquare_newactivity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterBloodsquareNewactivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterBloodsquareNewactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the detached root view.
        return bind(inflater.inflate(R.layout.adapter_bloodsquare_newactivity, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterBloodsquareNewactivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterBloodsquareNewactivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this tag after inflation. A view from any other layout, or one
        // whose tag has already been replaced by a binding, fails here with a RuntimeException
        // that names the tag it found.
        if (!"layout/adapter_bloodsquare_newactivity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterBloodsquareNewactivityBinding(bindingComponent, view);
    }
}
