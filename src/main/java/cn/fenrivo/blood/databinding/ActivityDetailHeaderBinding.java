/*
 * Binds a detail header layout to a BloodSquareActivityDetailViewModel. It fills text views with
 * the activity's theme, the initiator's name, the like count, a "sum/number" participation string,
 * a formatted time, a place name and the content. It also drives a progress bar and a
 * circular-cropped avatar, and sets the visibility of three buttons and an owner layout. Change
 * callbacks set bits in the shared mDirtyFlags mask and schedule a rebind. executeBindings then
 * takes and clears the mask under the object's lock, re-reads only the flagged values,
 * re-registers listeners on the observables it finds, and writes only the affected views.
 * Instances come from the static inflate and bind methods, and bind requires the root view to
 * carry this layout's tag.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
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
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.common.DateTimeUtils;
import cn.fenrivo.blood.model.AggregatorModel;
import cn.fenrivo.blood.model.BloodSquareActivityModel;
import cn.fenrivo.blood.viewmodel.BloodSquareActivityDetailViewModel;
import cn.fenrivo.blood.viewmodel.base.ImageBindAdapter;

/**
 * View fields are filled once in the constructor from the mapped array. Those whose tag the
 * constructor clears are the bound views that executeBindings writes; the others are only located
 * and exposed.
 */
public class ActivityDetailHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_detail_blood_time, 14);
        sViewsWithIds.put(R.id.text_detail_place2, 15);
        sViewsWithIds.put(R.id.image_detail_place, 16);
        sViewsWithIds.put(R.id.image_detail_thumb, 17);
        sViewsWithIds.put(R.id.activity_detdil_blood_body, 18);
        sViewsWithIds.put(R.id.detail_photo_horizontalscrollview, 19);
        sViewsWithIds.put(R.id.detail_photo_gridview, 20);
    }
    // views
    @NonNull
    public final TextView activityDetdilBloodBody;
    @NonNull
    public final TextView activityDetdilBloodContent;
    @NonNull
    public final Button buttonDetailSend;
    @NonNull
    public final GridView detailPhotoGridview;
    @NonNull
    public final HorizontalScrollView detailPhotoHorizontalscrollview;
    @NonNull
    public final ImageView imageDetailHeadportrait;
    @NonNull
    public final ImageView imageDetailPlace;
    @NonNull
    public final ImageView imageDetailThumb;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final LinearLayout mOwnerLayout;
    @NonNull
    private final Button mNormalButton;
    @NonNull
    private final Button mOverButton;
    @NonNull
    private final TextView mThemeText;
    @NonNull
    private final TextView mUserNameText;
    @NonNull
    private final TextView mLikeCountText;
    @NonNull
    private final ProgressBar mParticipateProgress;
    @NonNull
    private final TextView mParticipateText;
    @NonNull
    private final TextView mTimeText;
    @NonNull
    public final TextView textDetailBloodPlace;
    @NonNull
    public final TextView textDetailBloodTime;
    @NonNull
    public final TextView textDetailPlace2;
    // variables
    @Nullable
    private BloodSquareActivityDetailViewModel mActivityDetailViewModel;
    /**
     * Pending-change bit mask, read and written only inside synchronized(this). Bit meanings are
     * listed in the mapping at the end of the class. It starts with every bit set, and the
     * constructor's invalidateAll then replaces it with 0x10000.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDetailHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the number of local observable slots. Slots 0–7 are exactly the ids used by
        // updateRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 8);
        // The array holds 21 entries, slots 0–20, which covers the highest slot (20) given in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.activityDetdilBloodBody = (TextView) bindings[18];
        this.activityDetdilBloodContent = (TextView) bindings[9];
        // Clearing the binding tag on each bound view removes the marker mapBindings used to find
        // it, leaving the view's tag free.
        this.activityDetdilBloodContent.setTag(null);
        this.buttonDetailSend = (Button) bindings[12];
        this.buttonDetailSend.setTag(null);
        this.detailPhotoGridview = (GridView) bindings[20];
        this.detailPhotoHorizontalscrollview = (HorizontalScrollView) bindings[19];
        this.imageDetailHeadportrait = (ImageView) bindings[1];
        this.imageDetailHeadportrait.setTag(null);
        this.imageDetailPlace = (ImageView) bindings[16];
        this.imageDetailThumb = (ImageView) bindings[17];
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mOwnerLayout = (LinearLayout) bindings[10];
        this.mOwnerLayout.setTag(null);
        this.mNormalButton = (Button) bindings[11];
        this.mNormalButton.setTag(null);
        this.mOverButton = (Button) bindings[13];
        this.mOverButton.setTag(null);
        this.mThemeText = (TextView) bindings[2];
        this.mThemeText.setTag(null);
        this.mUserNameText = (TextView) bindings[3];
        this.mUserNameText.setTag(null);
        this.mLikeCountText = (TextView) bindings[4];
        this.mLikeCountText.setTag(null);
        this.mParticipateProgress = (ProgressBar) bindings[5];
        this.mParticipateProgress.setTag(null);
        this.mParticipateText = (TextView) bindings[6];
        this.mParticipateText.setTag(null);
        this.mTimeText = (TextView) bindings[7];
        this.mTimeText.setTag(null);
        this.textDetailBloodPlace = (TextView) bindings[8];
        this.textDetailBloodPlace.setTag(null);
        this.textDetailBloodTime = (TextView) bindings[14];
        this.textDetailPlace2 = (TextView) bindings[15];
        // Links the root view to this binding, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10000 is included in every mask tested in
                // executeBindings, so this one bit makes every value be recomputed and every bound
                // view be written.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone per-property bit such as 0x400 for
            // the user name.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only variable this layout declares, and notifyPropertyChanged in
        // the setter uses the same id. Any other id returns false so the caller knows the variable
        // does not belong to this layout.
        switch(variableId) {
            case 5 :
                setActivityDetailViewModel((BloodSquareActivityDetailViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Registers the view model itself in slot 6 and marks 0x40, which appears in every mask that
     * reads one of its fields. With a null view model, executeBindings falls back to its defaults.
     * Buttons become GONE and the owner layout VISIBLE, the like count shows "0" and participation
     * shows "0/0". The initiator text becomes the label followed by "null", because Java string
     * concatenation turns null into "null".
     */
    public void setActivityDetailViewModel(@Nullable BloodSquareActivityDetailViewModel activityDetailViewModel) {
        updateRegistration(6, activityDetailViewModel);
        this.mActivityDetailViewModel = activityDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public BloodSquareActivityDetailViewModel getActivityDetailViewModel() {
        return mActivityDetailViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityDetailViewModelOIsNormal((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeActivityDetailViewModelOIsJoined((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeActivityDetailViewModelOIsOver((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeActivityDetailViewModelActivityModelGet((BloodSquareActivityModel) object, fieldId);
            case 4 :
                return onChangeActivityDetailViewModelActivityModelAggregatorModelOLikeCount((ObservableInt) object, fieldId);
            case 5 :
                return onChangeActivityDetailViewModelActivityModel((ObservableField<BloodSquareActivityModel>) object, fieldId);
            case 6 :
                return onChangeActivityDetailViewModel((BloodSquareActivityDetailViewModel) object, fieldId);
            case 7 :
                return onChangeActivityDetailViewModelOIsOwner((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityDetailViewModelOIsNormal(ObservableBoolean ActivityDetailViewModelOIsNormal, int fieldId) {
        // For an ObservableBoolean, set() reports fieldId 0, the whole-object change, so only that
        // id marks the bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityDetailViewModelOIsJoined(ObservableBoolean ActivityDetailViewModelOIsJoined, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityDetailViewModelOIsOver(ObservableBoolean ActivityDetailViewModelOIsOver, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The model's own property notifications arrive here. fieldId 0 marks 0x8, which is in every
     * model-derived mask. Each specific property id marks a single bit that the mapping names: 111
     * user photo, 106 theme, 110 user name, 6 activity number, 81 participate sum, 8 activity
     * time, 87 place, 4 content. For example, id 110 sets 0x400, which matches only mask 0x10468,
     * so the next pass rewrites just the initiator text.
     */
    private boolean onChangeActivityDetailViewModelActivityModelGet(BloodSquareActivityModel ActivityDetailViewModelActivityModelGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change of the like counter sets 0x10, which matches only the outer model mask and 0x10078.
     * The rebind therefore reformats and writes just the like count text.
     */
    private boolean onChangeActivityDetailViewModelActivityModelAggregatorModelOLikeCount(ObservableInt ActivityDetailViewModelActivityModelAggregatorModelOLikeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Setting a new model into the ObservableField reports fieldId 0 and marks 0x20, which is in
     * every model-derived mask, so all model views refresh. Ids 81 and 6 on the field mark the
     * same participate-sum and activity-number bits that the model handler uses.
     */
    private boolean onChangeActivityDetailViewModelActivityModel(ObservableField<BloodSquareActivityModel> ActivityDetailViewModelActivityModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityDetailViewModel(BloodSquareActivityDetailViewModel ActivityDetailViewModel, int fieldId) {
        // Whole-object change on the view model marks 0x40, the same bit the setter sets, so every
        // view-model-derived value is re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityDetailViewModelOIsOwner(ObservableBoolean ActivityDetailViewModelOIsOwner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the mask and zeroes it under the lock. A change that arrives while
        // this method runs sets fresh bits and is handled by a later pass, instead of being wiped
        // out when this pass finishes.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive whenever the view model, an observable or a
        // link in the model chain is null.
        int activityDetailViewModelOIsNormalViewVISIBLEViewGONE = 0;
        int activityDetailViewModelOIsJoinedViewVISIBLEViewGONE = 0;
        int activityDetailViewModelOIsOverViewVISIBLEViewGONE = 0;
        int activityDetailViewModelOIsOwnerViewGONEViewVISIBLE = 0;
        boolean activityDetailViewModelOIsNormalGet = false;
        boolean activityDetailViewModelOIsJoinedGet = false;
        boolean activityDetailViewModelOIsOverGet = false;
        boolean activityDetailViewModelOIsOwnerGet = false;
        int activityDetailViewModelActivityModelAggregatorModelOLikeCountGet = 0;
        String stringValueOfActivityDetailViewModelActivityModelAggregatorModelOLikeCount = null;
        String dateTime = null;
        AggregatorModel activityDetailViewModelActivityModelAggregatorModel = null;
        int activityDetailViewModelActivityModelActivityNumber = 0;
        int activityDetailViewModelActivityModelParticipateSum = 0;
        int activityDetailViewModelActivityModelActivityTime = 0;
        String activityDetailViewModelActivityModelUserName = null;
        String activityDetailViewModelActivityModelUserNameText = null;
        String participateTextSetActivityDetailViewModelActivityModelParticipateSum = null;
        BloodSquareActivityDetailViewModel activityDetailViewModel = mActivityDetailViewModel;
        BloodSquareActivityModel activityDetailViewModelActivityModel = null;
        String activityDetailViewModelActivityModelUserPhoto = null;
        String activityDetailViewModelActivityModelActivityContent = null;
        String pointDonateBloodPointName = null;
        String activityDetailViewModelActivityModelTheme = null;
        BloodSquareActivityModel.PointDonateBloodModel pointDonateBlood = null;
        ObservableField<BloodSquareActivityModel> activityDetailViewModelActivityModelField = null;
        ObservableInt activityDetailViewModelActivityModelAggregatorModelOLikeCount = null;
        ObservableBoolean activityDetailViewModelOIsNormal = null;
        ObservableBoolean activityDetailViewModelOIsJoined = null;
        ObservableBoolean activityDetailViewModelOIsOver = null;
        ObservableBoolean activityDetailViewModelOIsOwner = null;

        // 0x1ffff covers flags 0–16. Every later test uses bits inside this range, so with none of
        // them set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            // 0x10041 combines oIsNormal (0x1), the view model (0x40) and invalidateAll (0x10000).
            if ((dirtyFlags & 0x10041L) != 0) {
                if (activityDetailViewModel != null) {
                    // read activityDetailViewModel.oIsNormal
                    activityDetailViewModelOIsNormal = activityDetailViewModel.oIsNormal;
                }
                // Re-points slot 0 at whatever observable is current, so a replaced or removed
                // ObservableBoolean stops sending changes here.
                updateRegistration(0, activityDetailViewModelOIsNormal);
                if (activityDetailViewModelOIsNormal != null) {
                    // read activityDetailViewModel.oIsNormal.get()
                    activityDetailViewModelOIsNormalGet = activityDetailViewModelOIsNormal.get();
                }
                if((dirtyFlags & 0x10041L) != 0) {
                    if(activityDetailViewModelOIsNormalGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // read activityDetailViewModel.oIsNormal.get() ? View.VISIBLE : View.GONE
                activityDetailViewModelOIsNormalViewVISIBLEViewGONE = ((activityDetailViewModelOIsNormalGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x10042 combines oIsJoined (0x2), the view model and invalidateAll. The result
            // controls the send button.
            if ((dirtyFlags & 0x10042L) != 0) {
                if (activityDetailViewModel != null) {
                    // read activityDetailViewModel.oIsJoined
                    activityDetailViewModelOIsJoined = activityDetailViewModel.oIsJoined;
                }
                updateRegistration(1, activityDetailViewModelOIsJoined);
                if (activityDetailViewModelOIsJoined != null) {
                    // read activityDetailViewModel.oIsJoined.get()
                    activityDetailViewModelOIsJoinedGet = activityDetailViewModelOIsJoined.get();
                }
                if((dirtyFlags & 0x10042L) != 0) {
                    if(activityDetailViewModelOIsJoinedGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // read activityDetailViewModel.oIsJoined.get() ? View.VISIBLE : View.GONE
                activityDetailViewModelOIsJoinedViewVISIBLEViewGONE = ((activityDetailViewModelOIsJoinedGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x10044 combines oIsOver (0x4), the view model and invalidateAll. The result
            // controls the over button.
            if ((dirtyFlags & 0x10044L) != 0) {
                if (activityDetailViewModel != null) {
                    // read activityDetailViewModel.oIsOver
                    activityDetailViewModelOIsOver = activityDetailViewModel.oIsOver;
                }
                updateRegistration(2, activityDetailViewModelOIsOver);
                if (activityDetailViewModelOIsOver != null) {
                    // read activityDetailViewModel.oIsOver.get()
                    activityDetailViewModelOIsOverGet = activityDetailViewModelOIsOver.get();
                }
                if((dirtyFlags & 0x10044L) != 0) {
                    if(activityDetailViewModelOIsOverGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // read activityDetailViewModel.oIsOver.get() ? View.VISIBLE : View.GONE
                activityDetailViewModelOIsOverViewVISIBLEViewGONE = ((activityDetailViewModelOIsOverGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x1ff78 is flags 3–6 and 8–16, meaning any change on the model path or a
            // per-property bit. The ObservableField and its current model are read once here and
            // shared by every model-derived value below.
            if ((dirtyFlags & 0x1ff78L) != 0) {
                if (activityDetailViewModel != null) {
                    // read activityDetailViewModel.activityModel
                    activityDetailViewModelActivityModelField = activityDetailViewModel.activityModel;
                }
                updateRegistration(5, activityDetailViewModelActivityModelField);
                if (activityDetailViewModelActivityModelField != null) {
                    // read activityDetailViewModel.activityModel.get()
                    activityDetailViewModelActivityModel = activityDetailViewModelActivityModelField.get();
                }
                // Watches the current model in slot 3, so its per-property notifications reach
                // onChangeActivityDetailViewModelActivityModelGet. Swapping the model moves this
                // listener to the new one.
                updateRegistration(3, activityDetailViewModelActivityModel);
                // 0x10078 has no per-property bit, only the like counter (0x10) and the chain
                // above it. If aggregatorModel or oLikeCount is null, the count stays 0 and the
                // text becomes "0".
                if((dirtyFlags & 0x10078L) != 0) {
                    if (activityDetailViewModelActivityModel != null) {
                        // read activityDetailViewModel.activityModel.get().aggregatorModel
                        activityDetailViewModelActivityModelAggregatorModel = activityDetailViewModelActivityModel.aggregatorModel;
                    }
                    if (activityDetailViewModelActivityModelAggregatorModel != null) {
                        // read activityDetailViewModel.activityModel.get().aggregatorModel.oLikeCount
                        activityDetailViewModelActivityModelAggregatorModelOLikeCount = activityDetailViewModelActivityModelAggregatorModel.oLikeCount;
                    }
                    updateRegistration(4, activityDetailViewModelActivityModelAggregatorModelOLikeCount);
                    if (activityDetailViewModelActivityModelAggregatorModelOLikeCount != null) {
                        activityDetailViewModelActivityModelAggregatorModelOLikeCountGet = activityDetailViewModelActivityModelAggregatorModelOLikeCount.get();
                    }
                    // read String.valueOf(activityDetailViewModel.activityModel.get().aggregatorModel.oLikeCount.get())
                    stringValueOfActivityDetailViewModelActivityModelAggregatorModelOLikeCount = String.valueOf(activityDetailViewModelActivityModelAggregatorModelOLikeCountGet);
                }
                // 0x11868 includes both the activity-number (0x800) and participate-sum (0x1000)
                // bits, since the text uses both. For example, sum 12 and number 50 give "12/50".
                if((dirtyFlags & 0x11868L) != 0) {
                    if (activityDetailViewModelActivityModel != null) {
                        // read activityDetailViewModel.activityModel.get().activityNumber
                        activityDetailViewModelActivityModelActivityNumber = activityDetailViewModelActivityModel.getActivityNumber();
                        // read activityDetailViewModel.activityModel.get().participateSum
                        activityDetailViewModelActivityModelParticipateSum = activityDetailViewModelActivityModel.getParticipateSum();
                    }
                    // read participateSum + "/" + activityNumber
                    participateTextSetActivityDetailViewModelActivityModelParticipateSum = activityDetailViewModelActivityModelParticipateSum + "/" + activityDetailViewModelActivityModelActivityNumber;
                }
                // The user-name text is recomputed only for the user-name bit (0x400) or a change
                // along the model path.
                if((dirtyFlags & 0x10468L) != 0) {
                    if (activityDetailViewModelActivityModel != null) {
                        // read activityDetailViewModel.activityModel.get().userName
                        activityDetailViewModelActivityModelUserName = activityDetailViewModelActivityModel.getUserName();
                    }
                    // read ("发起人：") + (activityDetailViewModel.activityModel.get().userName)
                    activityDetailViewModelActivityModelUserNameText = "发起人：" + activityDetailViewModelActivityModelUserName;
                }
                // The raw int activity time from the model is passed to DateTimeUtils.getDateTime
                // for display. With no model it stays 0.
                if((dirtyFlags & 0x12068L) != 0) {
                    if (activityDetailViewModelActivityModel != null) {
                        // read activityDetailViewModel.activityModel.get().activityTime
                        activityDetailViewModelActivityModelActivityTime = activityDetailViewModelActivityModel.getActivityTime();
                    }
                    // read DateTimeUtils.getDateTime(activityDetailViewModel.activityModel.get().activityTime)
                    dateTime = DateTimeUtils.getDateTime(activityDetailViewModelActivityModelActivityTime);
                }
                // The place name stays null when either the model or its pointDonateBlood is null,
                // so the place text is cleared rather than left stale.
                if((dirtyFlags & 0x14068L) != 0) {
                    if (activityDetailViewModelActivityModel != null) {
                        // read activityDetailViewModel.activityModel.get().pointDonateBlood
                        pointDonateBlood = activityDetailViewModelActivityModel.getPointDonateBlood();
                    }
                    if (pointDonateBlood != null) {
                        // read activityDetailViewModel.activityModel.get().pointDonateBlood.pointName
                        pointDonateBloodPointName = pointDonateBlood.pointName;
                    }
                }
                // The photo value feeds only the avatar image, gated by the user-photo bit
                // (0x100).
                if((dirtyFlags & 0x10168L) != 0) {
                    if (activityDetailViewModelActivityModel != null) {
                        // read activityDetailViewModel.activityModel.get().userPhoto
                        activityDetailViewModelActivityModelUserPhoto = activityDetailViewModelActivityModel.getUserPhoto();
                    }
                }
                if((dirtyFlags & 0x18068L) != 0) {
                    if (activityDetailViewModelActivityModel != null) {
                        // read activityDetailViewModel.activityModel.get().activityContent
                        activityDetailViewModelActivityModelActivityContent = activityDetailViewModelActivityModel.getActivityContent();
                    }
                }
                if((dirtyFlags & 0x10268L) != 0) {
                    if (activityDetailViewModelActivityModel != null) {
                        // read activityDetailViewModel.activityModel.get().theme
                        activityDetailViewModelActivityModelTheme = activityDetailViewModelActivityModel.getTheme();
                    }
                }
            }
            // 0x100c0 combines oIsOwner (0x80), the view model and invalidateAll. The mapping is
            // inverted: the owner layout is GONE when oIsOwner is true and VISIBLE otherwise,
            // including when the view model is null.
            if ((dirtyFlags & 0x100c0L) != 0) {
                if (activityDetailViewModel != null) {
                    // read activityDetailViewModel.oIsOwner
                    activityDetailViewModelOIsOwner = activityDetailViewModel.oIsOwner;
                }
                updateRegistration(7, activityDetailViewModelOIsOwner);
                if (activityDetailViewModelOIsOwner != null) {
                    // read activityDetailViewModel.oIsOwner.get()
                    activityDetailViewModelOIsOwnerGet = activityDetailViewModelOIsOwner.get();
                }
                if((dirtyFlags & 0x100c0L) != 0) {
                    if(activityDetailViewModelOIsOwnerGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // read activityDetailViewModel.oIsOwner.get() ? View.GONE : View.VISIBLE
                activityDetailViewModelOIsOwnerViewGONEViewVISIBLE = ((activityDetailViewModelOIsOwnerGet) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18068L) != 0) {
            // Each view write below repeats the mask that computed its value, so a pass driven by
            // one property writes only the views derived from it.
            TextViewBindingAdapter.setText(this.activityDetdilBloodContent, activityDetailViewModelActivityModelActivityContent);
        }
        if ((dirtyFlags & 0x10042L) != 0) {
            this.buttonDetailSend.setVisibility(activityDetailViewModelOIsJoinedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10168L) != 0) {
            // Loads the user photo into the avatar with a circular crop, passing null for the
            // placeholder, the string option, the integer option and the animation.
            ImageBindAdapter.bindImageViewAll(this.imageDetailHeadportrait, activityDetailViewModelActivityModelUserPhoto, (Drawable) null, ImageBindAdapter.TransformationEnum.CROP_CIRCLE, (String) null, (Integer) null, (AlphaAnimation) null);
        }
        if ((dirtyFlags & 0x100c0L) != 0) {
            this.mOwnerLayout.setVisibility(activityDetailViewModelOIsOwnerViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x10041L) != 0) {
            this.mNormalButton.setVisibility(activityDetailViewModelOIsNormalViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10044L) != 0) {
            this.mOverButton.setVisibility(activityDetailViewModelOIsOverViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10268L) != 0) {
            TextViewBindingAdapter.setText(this.mThemeText, activityDetailViewModelActivityModelTheme);
        }
        if ((dirtyFlags & 0x10468L) != 0) {
            TextViewBindingAdapter.setText(this.mUserNameText, activityDetailViewModelActivityModelUserNameText);
        }
        if ((dirtyFlags & 0x10078L) != 0) {
            TextViewBindingAdapter.setText(this.mLikeCountText, stringValueOfActivityDetailViewModelActivityModelAggregatorModelOLikeCount);
        }
        // setMax is gated only by the activity-number bit and setProgress only by the
        // participate-sum bit. Max is set first because ProgressBar clamps progress to the current
        // max. With old max 10 and new values 50 and 12, setting progress first would clamp it to
        // 10.
        if ((dirtyFlags & 0x10868L) != 0) {
            this.mParticipateProgress.setMax(activityDetailViewModelActivityModelActivityNumber);
        }
        if ((dirtyFlags & 0x11068L) != 0) {
            this.mParticipateProgress.setProgress(activityDetailViewModelActivityModelParticipateSum);
        }
        if ((dirtyFlags & 0x11868L) != 0) {
            // The combined text needs either bit, so its mask is the union of the two progress
            // masks.
            TextViewBindingAdapter.setText(this.mParticipateText, participateTextSetActivityDetailViewModelActivityModelParticipateSum);
        }
        if ((dirtyFlags & 0x12068L) != 0) {
            TextViewBindingAdapter.setText(this.mTimeText, dateTime);
        }
        if ((dirtyFlags & 0x14068L) != 0) {
            TextViewBindingAdapter.setText(this.textDetailBloodPlace, pointDonateBloodPointName);
        }
    }

    @NonNull
    public static ActivityDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout and returns the binding for it, which is
        // cast to this class.
        return (ActivityDetailHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.activity_detail_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root through the
        // tag-checked bind.
        return bind(inflater.inflate(R.layout.activity_detail_header, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDetailHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDetailHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout root must carry the tag "layout/activity_detail_header_0". Any other view,
        // including one with a null tag, fails the equals check and throws a RuntimeException that
        // includes the actual tag.
        if (!"layout/activity_detail_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDetailHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activityDetailViewModel.oIsNormal
        flag 1 (0x2L): activityDetailViewModel.oIsJoined
        flag 2 (0x4L): activityDetailViewModel.oIsOver
        flag 3 (0x8L): activityDetailViewModel.activityModel.get()
        flag 4 (0x10L): activityDetailViewModel.activityModel.get().aggregatorModel.oLikeCount
        flag 5 (0x20L): activityDetailViewModel.activityModel
        flag 6 (0x40L): activityDetailViewModel
        flag 7 (0x80L): activityDetailViewModel.oIsOwner
        flag 8 (0x100L): activityDetailViewModel.activityModel.get().userPhoto
        flag 9 (0x200L): activityDetailViewModel.activityModel.get().theme
        flag 10 (0x400L): activityDetailViewModel.activityModel.get().userName
        flag 11 (0x800L): activityDetailViewModel.activityModel.get().activityNumber
        flag 12 (0x1000L): activityDetailViewModel.activityModel.get().participateSum
        flag 13 (0x2000L): activityDetailViewModel.activityModel.get().activityTime
        flag 14 (0x4000L): activityDetailViewModel.activityModel.get().pointDonateBlood
        flag 15 (0x8000L): activityDetailViewModel.activityModel.get().activityContent
        flag 16 (0x10000L): invalidateAll
        flag 17 (0x20000L): activityDetailViewModel.oIsOwner.get() == false
        flag 18 (0x40000L): activityDetailViewModel.oIsOwner.get() == true
        flag 19 (0x80000L): activityDetailViewModel.oIsJoined.get() == false
        flag 20 (0x100000L): activityDetailViewModel.oIsJoined.get() == true
        flag 21 (0x200000L): activityDetailViewModel.oIsNormal.get() == false
        flag 22 (0x400000L): activityDetailViewModel.oIsNormal.get() == true
        flag 23 (0x800000L): activityDetailViewModel.oIsOver.get() == false
        flag 24 (0x1000000L): activityDetailViewModel.oIsOver.get() == true
    flag mapping end*/
}
