/*
 * Binds the views of the blood station detail screen to five variables: a station detail model,
 * the hosting activity, a play-limit string, a header bar view model and an appointment view
 * model. The constructor looks up the layout's views once. Each setter stores its value, sets a
 * bit in the shared mDirtyFlags under a lock and asks for a rebind. executeBindings later takes
 * those bits, recomputes only the text and visibility groups they cover, and writes them to the
 * views. Six click listeners all lead into _internalCallbackOnClick. It picks the view model or
 * activity method by source id and reads the variables at click time.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.BloodStationDetailActivity;
import cn.fenrivo.blood.model.BloodPointDetailModel;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

import master.flame.danmaku.ui.widget.DanmakuView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implementing the Listener interface lets each per-view OnClickListener created in the
 * constructor hand its click back here with a numeric source id.
 */
public class ActivityBloodStationDetailBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that have an id but no bound expression to their slots, 21 to
     * 31, in the 32-entry bindings array. Slots 0 to 20 hold the views that carry binding
     * expressions or listeners.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_line, 21);
        sViewsWithIds.put(R.id.acitivity_appointment_scrollView, 22);
        sViewsWithIds.put(R.id.control_middle_tip, 23);
        sViewsWithIds.put(R.id.activity_detail_viewpager, 24);
        sViewsWithIds.put(R.id.sv_danmaku, 25);
        sViewsWithIds.put(R.id.id_indicator, 26);
        sViewsWithIds.put(R.id.facilitie_recycle_view_layout, 27);
        sViewsWithIds.put(R.id.facilitie_recycle_view, 28);
        sViewsWithIds.put(R.id.coffee_text, 29);
        sViewsWithIds.put(R.id.bottom_layout, 30);
        sViewsWithIds.put(R.id.circle_back_layout, 31);
    }
    // views
    @NonNull
    public final ScrollView acitivityAppointmentScrollView;
    @NonNull
    public final LinearLayout actionLayout;
    /**
     * Marked nullable, so code using this line view must allow for it being absent from the
     * inflated layout.
     */
    @Nullable
    public final View actionLine;
    @NonNull
    public final ViewPager activityDetailViewpager;
    @NonNull
    public final TextView barrage;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final RelativeLayout circleBackLayout;
    @NonNull
    public final TextView coffeeText;
    @NonNull
    public final RelativeLayout controlMiddleTip;
    @NonNull
    public final ImageView danmakuShowIcon;
    @NonNull
    public final RecyclerView facilitieRecycleView;
    @NonNull
    public final LinearLayout facilitieRecycleViewLayout;
    @NonNull
    public final Button gotoBtn;
    @NonNull
    public final Button gotoBtn2;
    @NonNull
    public final MagicIndicator idIndicator;
    /**
     * The private mboundView fields are views that only this binding writes to; the number in each
     * name is its slot in the bindings array.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final LinearLayout mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView20;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    public final TextView photoText;
    @NonNull
    public final TextView share;
    @NonNull
    public final DanmakuView svDanmaku;
    @NonNull
    public final TextView textView4;
    // variables
    @Nullable
    private BloodPointDetailModel mBloodPointDetailModel;
    /**
     * The activity is read only when a click arrives, in cases 5 and 6, so its dirty bit 0x10
     * drives no view update in executeBindings.
     */
    @Nullable
    private BloodStationDetailActivity mActivity;
    /**
     * Shown as photoText's text; it is a plain string with no observer registered, so only
     * setPlayLimit triggers its redraw.
     */
    @Nullable
    private String mPlayLimit;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private AppointmentViewModel mViewModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback49;
    @Nullable
    private final View.OnClickListener mCallback52;
    @Nullable
    private final View.OnClickListener mCallback54;
    @Nullable
    private final View.OnClickListener mCallback53;
    @Nullable
    private final View.OnClickListener mCallback50;
    @Nullable
    private final View.OnClickListener mCallback51;
    /**
     * Created lazily on the first pass that finds a header click listener, then reused and
     * re-pointed by setValue on later passes.
     */
    private OnClickListenerImpl mHeaderBarViewModelClickListenerLeftClickListenerAndroidViewViewOnClickListener;
    /**
     * Dirty bits: 0x1 detail model, 0x2 the view model's own detail model, 0x4 header view model,
     * 0x8 view model, 0x10 activity, 0x20 play limit, 0x40 full refresh. The -1 start value is
     * replaced by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityBloodStationDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots, ids 0 to 3, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 4);
        // Finds all 32 views under root in one walk and returns them indexed by slot. The casts
        // below depend on each slot holding the view type the layout declares there.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.acitivityAppointmentScrollView = (android.widget.ScrollView) bindings[22];
        this.actionLayout = (android.widget.LinearLayout) bindings[8];
        // Clearing the tag after lookup leaves the view's tag free for other use. The views found
        // by id keep theirs.
        this.actionLayout.setTag(null);
        this.actionLine = (android.view.View) bindings[21];
        this.activityDetailViewpager = (android.support.v4.view.ViewPager) bindings[24];
        this.barrage = (android.widget.TextView) bindings[16];
        this.barrage.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[30];
        this.circleBackLayout = (android.widget.RelativeLayout) bindings[31];
        this.coffeeText = (android.widget.TextView) bindings[29];
        this.controlMiddleTip = (android.widget.RelativeLayout) bindings[23];
        this.danmakuShowIcon = (android.widget.ImageView) bindings[1];
        this.danmakuShowIcon.setTag(null);
        this.facilitieRecycleView = (android.support.v7.widget.RecyclerView) bindings[28];
        this.facilitieRecycleViewLayout = (android.widget.LinearLayout) bindings[27];
        this.gotoBtn = (android.widget.Button) bindings[18];
        this.gotoBtn.setTag(null);
        this.gotoBtn2 = (android.widget.Button) bindings[19];
        this.gotoBtn2.setTag(null);
        this.idIndicator = (net.lucode.hackware.magicindicator.MagicIndicator) bindings[26];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.photoText = (android.widget.TextView) bindings[9];
        this.photoText.setTag(null);
        this.share = (android.widget.TextView) bindings[17];
        this.share.setTag(null);
        this.svDanmaku = (master.flame.danmaku.ui.widget.DanmakuView) bindings[25];
        this.textView4 = (android.widget.TextView) bindings[5];
        this.textView4.setTag(null);
        // Tags the root with this binding so the binding can be retrieved from the view later.
        setRootTag(root);
        // listeners
        mCallback49 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Source ids run 1 to 6 and are matched in _internalCallbackOnClick: 1 danmaku icon, 2
        // mboundView3, 3 barrage, 4 share, 5 gotoBtn, 6 gotoBtn2.
        mCallback52 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback54 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback53 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback50 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback51 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // click listeners.
        invalidateAll();
    }

    /**
     * Setting the flags to exactly 0x40 rather than OR-ing is enough because every group check in
     * executeBindings includes the 0x40 bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until the first executeBindings, and again after any setter
     * or field change until the next pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each number is the property id that the matching setter passes to notifyPropertyChanged. An
     * unknown id returns false so the caller can tell the layout has no such variable. A value of
     * the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setBloodPointDetailModel((BloodPointDetailModel) variable);
        }
        else if (3 == variableId) {
            setActivity((BloodStationDetailActivity) variable);
        }
        else if (86 == variableId) {
            setPlayLimit((String) variable);
        }
        else if (47 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((AppointmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registering before storing makes the binding observe the new model and stop observing the
     * previous one in slot 0. Setting the same object again still marks it dirty and rebinds.
     */
    public void setBloodPointDetailModel(@Nullable BloodPointDetailModel BloodPointDetailModel) {
        updateRegistration(0, BloodPointDetailModel);
        this.mBloodPointDetailModel = BloodPointDetailModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public BloodPointDetailModel getBloodPointDetailModel() {
        return mBloodPointDetailModel;
    }

    /**
     * No updateRegistration here: the activity is not observed, so only this setter can mark it
     * changed.
     */
    public void setActivity(@Nullable BloodStationDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public BloodStationDetailActivity getActivity() {
        return mActivity;
    }

    public void setPlayLimit(@Nullable String PlayLimit) {
        this.mPlayLimit = PlayLimit;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Nullable
    public String getPlayLimit() {
        return mPlayLimit;
    }

    /**
     * Slot 2 observes the header view model, whose clickListener supplies the back-icon listener
     * in the 0x44 group.
     */
    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        updateRegistration(2, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    /**
     * Slot 3 observes the view model. Its nested bloodPointDetailModel is registered separately in
     * slot 1 during executeBindings, since it can only be read once the view model is known.
     */
    public void setViewModel(@Nullable AppointmentViewModel ViewModel) {
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public AppointmentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called when an observed object in slot 0 to 3 reports a change. Slot 1 is the view model's
     * nested detail model, which has no setter of its own.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBloodPointDetailModel((BloodPointDetailModel) object, fieldId);
            case 1 :
                return onChangeViewModelBloodPointDetailModel((BloodPointDetailModel) object, fieldId);
            case 2 :
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            case 3 :
                return onChangeViewModel((AppointmentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a whole-object change, marks the model dirty. Notifications for any other
     * field id return false and cause no rebind. The other onChange methods below follow the same
     * rule for their own bits.
     */
    private boolean onChangeBloodPointDetailModel(BloodPointDetailModel BloodPointDetailModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which falls in the 0x4a mask, so a whole-object change on the nested model
     * redraws the introduce, announcements and steps sections.
     */
    private boolean onChangeViewModelBloodPointDetailModel(BloodPointDetailModel viewModelBloodPointDetailModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(AppointmentViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block below runs only when its mask meets the taken flags. 0x41 covers station name,
     * address, service time and donation badges. 0x44 covers the header back listener. 0x4a covers
     * the three rich-text sections. 0x60 covers photoText. 0x40 alone attaches the six click
     * listeners.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them in one locked step means a change that arrives while
        // views are being written sets fresh bits and schedules another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bloodPointDetailModelServiceTimeOfweek = null;
        boolean bloodPointDetailModelDonationTypesContainsJavaLangString2 = false;
        boolean bloodPointDetailModelDonationTypesContainsJavaLangString1 = false;
        // Fields are copied into locals once so the whole pass works from one consistent set of
        // values even if a setter runs on another thread meanwhile.
        cn.fenrivo.blood.model.BloodPointDetailModel bloodPointDetailModel = mBloodPointDetailModel;
        android.view.View.OnClickListener headerBarViewModelClickListenerLeftClickListenerAndroidViewViewOnClickListener = null;
        java.lang.String bloodPointDetailModelPointName = null;
        cn.fenrivo.blood.activity.BloodStationDetailActivity mActivity = this.mActivity;
        java.lang.String bloodPointDetailModelDonationTypes = null;
        java.lang.String playLimit = mPlayLimit;
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel.HeaderClickListener headerBarViewModelClickListener = null;
        java.lang.String bloodPointDetailModelPointAddress = null;
        cn.fenrivo.blood.viewmodel.AppointmentViewModel viewModel = mViewModel;
        cn.fenrivo.blood.model.BloodPointDetailModel viewModelBloodPointDetailModel = null;
        int bloodPointDetailModelDonationTypesContainsJavaLangString1ViewVISIBLEViewGONE = 0;
        int bloodPointDetailModelDonationTypesContainsJavaLangString2ViewVISIBLEViewGONE = 0;
        java.lang.String viewModelBloodPointDetailModelIntroduce = null;
        java.lang.String viewModelBloodPointDetailModelAnnouncements = null;
        java.lang.String viewModelBloodPointDetailModelSteps = null;
        boolean viewModelBloodPointDetailModelIntroduceJavaLangObjectNull = false;
        boolean viewModelBloodPointDetailModelAnnouncementsJavaLangObjectNull = false;
        boolean viewModelBloodPointDetailModelStepsJavaLangObjectNull = false;
        boolean textUtilsIsEmptyViewModelBloodPointDetailModelIntroduce = false;
        boolean textUtilsIsEmptyViewModelBloodPointDetailModelAnnouncements = false;
        int textUtilsIsEmptyViewModelBloodPointDetailModelIntroduceViewGONEViewVISIBLE = 0;
        int textUtilsIsEmptyViewModelBloodPointDetailModelAnnouncementsViewGONEViewVISIBLE = 0;
        int viewModelBloodPointDetailModelStepsJavaLangObjectNullViewGONEViewVISIBLE = 0;
        CharSequence viewModelBloodPointDetailModelIntroducejavaLangObject = null;
        CharSequence viewModelBloodPointDetailModelAnnouncementsjavaLangObject = null;
        CharSequence viewModelBloodPointDetailModelStepsjavaLangString = null;

        // If the detail model is null, all four strings stay null and both donation flags stay
        // false, so both badges become GONE.
        if ((dirtyFlags & 0x41L) != 0) {

                if (bloodPointDetailModel != null) {
                    // read bloodPointDetailModel.serviceTimeOfweek
                    bloodPointDetailModelServiceTimeOfweek = bloodPointDetailModel.getServiceTimeOfweek();
                    // read bloodPointDetailModel.pointName
                    bloodPointDetailModelPointName = bloodPointDetailModel.getPointName();
                    // read bloodPointDetailModel.donationTypes
                    bloodPointDetailModelDonationTypes = bloodPointDetailModel.getDonationTypes();
                    // read bloodPointDetailModel.pointAddress
                    bloodPointDetailModelPointAddress = bloodPointDetailModel.getPointAddress();
                }


                // contains tests for a substring, not a list entry: "1,2" shows both badges, "2"
                // shows only mboundView7, and "12" also shows both.
                if (bloodPointDetailModelDonationTypes != null) {
                    // read bloodPointDetailModel.donationTypes.contains("2")
                    bloodPointDetailModelDonationTypesContainsJavaLangString2 = bloodPointDetailModelDonationTypes.contains("2");
                    // read bloodPointDetailModel.donationTypes.contains("1")
                    bloodPointDetailModelDonationTypesContainsJavaLangString1 = bloodPointDetailModelDonationTypes.contains("1");
                }
            // These higher bits are set only on the local copy and record which branch each
            // condition took. mDirtyFlags is untouched, and the view writes below test only the
            // low seven bits.
            if((dirtyFlags & 0x41L) != 0) {
                if(bloodPointDetailModelDonationTypesContainsJavaLangString2) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x41L) != 0) {
                if(bloodPointDetailModelDonationTypesContainsJavaLangString1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read bloodPointDetailModel.donationTypes.contains("2") ? View.VISIBLE : View.GONE
                bloodPointDetailModelDonationTypesContainsJavaLangString2ViewVISIBLEViewGONE = ((bloodPointDetailModelDonationTypesContainsJavaLangString2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read bloodPointDetailModel.donationTypes.contains("1") ? View.VISIBLE : View.GONE
                bloodPointDetailModelDonationTypesContainsJavaLangString1ViewVISIBLEViewGONE = ((bloodPointDetailModelDonationTypesContainsJavaLangString1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // With no header view model, or no clickListener on it, the listener local stays null and
        // mboundView20 gets a null click listener.
        if ((dirtyFlags & 0x44L) != 0) {



                if (headerBarViewModel != null) {
                    // read headerBarViewModel.clickListener
                    headerBarViewModelClickListener = headerBarViewModel.clickListener;
                }


                // setValue returns null when given null, and otherwise the reused impl now
                // forwarding to this clickListener.
                if (headerBarViewModelClickListener != null) {
                    // read headerBarViewModel.clickListener.leftClickListener(arg0)
                    OnClickListenerImpl impl;
                    if (mHeaderBarViewModelClickListenerLeftClickListenerAndroidViewViewOnClickListener == null) {
                        impl = new OnClickListenerImpl();
                        mHeaderBarViewModelClickListenerLeftClickListenerAndroidViewViewOnClickListener = impl;
                    } else {
                        impl = mHeaderBarViewModelClickListenerLeftClickListenerAndroidViewViewOnClickListener;
                    }
                    headerBarViewModelClickListenerLeftClickListenerAndroidViewViewOnClickListener = impl.setValue(headerBarViewModelClickListener);
                }
        }
        // Runs when the view model changes, its nested model changes, or on a full refresh. The
        // nested model is reread each time because the view model may now hold a different one.
        if ((dirtyFlags & 0x4aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.bloodPointDetailModel
                    viewModelBloodPointDetailModel = viewModel.bloodPointDetailModel;
                }
                // Re-registers slot 1 on every pass, so observation follows the current nested
                // model. A null model leaves slot 1 observing nothing.
                updateRegistration(1, viewModelBloodPointDetailModel);


                if (viewModelBloodPointDetailModel != null) {
                    // read viewModel.bloodPointDetailModel.introduce
                    viewModelBloodPointDetailModelIntroduce = viewModelBloodPointDetailModel.getIntroduce();
                    // read viewModel.bloodPointDetailModel.announcements
                    viewModelBloodPointDetailModelAnnouncements = viewModelBloodPointDetailModel.getAnnouncements();
                    // read viewModel.bloodPointDetailModel.steps
                    viewModelBloodPointDetailModelSteps = viewModelBloodPointDetailModel.getSteps();
                }

                // Introduce and announcements are hidden via TextUtils.isEmpty, which is true for
                // null and for "". Steps is hidden only when null: steps = "" keeps mboundView14
                // VISIBLE with an empty text, while announcements = "" makes mboundView12 GONE.
                if(viewModelBloodPointDetailModelIntroduce == null) {
                    viewModelBloodPointDetailModelIntroduceJavaLangObjectNull = true;
                } else {
                    viewModelBloodPointDetailModelIntroduceJavaLangObjectNull = false;
                }
            // read TextUtils.isEmpty(viewModel.bloodPointDetailModel.introduce)
            textUtilsIsEmptyViewModelBloodPointDetailModelIntroduce = android.text.TextUtils.isEmpty(viewModelBloodPointDetailModelIntroduce);
                if(viewModelBloodPointDetailModelAnnouncements == null) {
                    viewModelBloodPointDetailModelAnnouncementsJavaLangObjectNull = true;
                } else {
                    viewModelBloodPointDetailModelAnnouncementsJavaLangObjectNull = false;
                }
            // read TextUtils.isEmpty(viewModel.bloodPointDetailModel.announcements)
            textUtilsIsEmptyViewModelBloodPointDetailModelAnnouncements = android.text.TextUtils.isEmpty(viewModelBloodPointDetailModelAnnouncements);
                if(viewModelBloodPointDetailModelSteps == null) {
                    viewModelBloodPointDetailModelStepsJavaLangObjectNull = true;
                } else {
                    viewModelBloodPointDetailModelStepsJavaLangObjectNull = false;
                }
            // As above, these higher bits only mark the chosen branches in the local copy.
            if((dirtyFlags & 0x4aL) != 0) {
                if(viewModelBloodPointDetailModelIntroduceJavaLangObjectNull) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x4aL) != 0) {
                if(textUtilsIsEmptyViewModelBloodPointDetailModelIntroduce) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x4aL) != 0) {
                if(viewModelBloodPointDetailModelAnnouncementsJavaLangObjectNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x4aL) != 0) {
                if(textUtilsIsEmptyViewModelBloodPointDetailModelAnnouncements) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x4aL) != 0) {
                if(viewModelBloodPointDetailModelStepsJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }


                // read TextUtils.isEmpty(viewModel.bloodPointDetailModel.introduce) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyViewModelBloodPointDetailModelIntroduceViewGONEViewVISIBLE = ((textUtilsIsEmptyViewModelBloodPointDetailModelIntroduce) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(viewModel.bloodPointDetailModel.announcements) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyViewModelBloodPointDetailModelAnnouncementsViewGONEViewVISIBLE = ((textUtilsIsEmptyViewModelBloodPointDetailModelAnnouncements) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.bloodPointDetailModel.steps == null ? View.GONE : View.VISIBLE
                viewModelBloodPointDetailModelStepsJavaLangObjectNullViewGONEViewVISIBLE = ((viewModelBloodPointDetailModelStepsJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Each text is "" when its source is null. Otherwise the source is parsed as HTML, so
        // markup such as <b> is rendered rather than shown as text.
        if ((dirtyFlags & 0x4aL) != 0) {

                // read viewModel.bloodPointDetailModel.introduce == null ? "" : Html.fromHtml(viewModel.bloodPointDetailModel.introduce)
                viewModelBloodPointDetailModelIntroducejavaLangObject = ((viewModelBloodPointDetailModelIntroduceJavaLangObjectNull) ? ("") : (android.text.Html.fromHtml(viewModelBloodPointDetailModelIntroduce)));
                // read viewModel.bloodPointDetailModel.announcements == null ? "" : Html.fromHtml(viewModel.bloodPointDetailModel.announcements)
                viewModelBloodPointDetailModelAnnouncementsjavaLangObject = ((viewModelBloodPointDetailModelAnnouncementsJavaLangObjectNull) ? ("") : (android.text.Html.fromHtml(viewModelBloodPointDetailModelAnnouncements)));
                // read viewModel.bloodPointDetailModel.steps == null ? "" : Html.fromHtml(viewModel.bloodPointDetailModel.steps)
                viewModelBloodPointDetailModelStepsjavaLangString = ((viewModelBloodPointDetailModelStepsJavaLangObjectNull) ? ("") : (android.text.Html.fromHtml(viewModelBloodPointDetailModelSteps)));
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on a full refresh. The listeners read mViewModel, mActivity and
            // mBloodPointDetailModel when clicked, so later setter calls need no reattachment.
            this.barrage.setOnClickListener(mCallback51);
            this.danmakuShowIcon.setOnClickListener(mCallback49);
            this.gotoBtn.setOnClickListener(mCallback53);
            this.gotoBtn2.setOnClickListener(mCallback54);
            this.mboundView3.setOnClickListener(mCallback50);
            this.share.setOnClickListener(mCallback52);
        }
        // The visibility of each container, mboundView10, 12 and 14, is written together with the
        // text of the TextView inside it, 11, 13 and 15.
        if ((dirtyFlags & 0x4aL) != 0) {

            this.mboundView10.setVisibility(textUtilsIsEmptyViewModelBloodPointDetailModelIntroduceViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelBloodPointDetailModelIntroducejavaLangObject);
            this.mboundView12.setVisibility(textUtilsIsEmptyViewModelBloodPointDetailModelAnnouncementsViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelBloodPointDetailModelAnnouncementsjavaLangObject);
            this.mboundView14.setVisibility(viewModelBloodPointDetailModelStepsJavaLangObjectNullViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelBloodPointDetailModelStepsjavaLangString);
        }
        // These views show the top-level detail model, not the view model's nested one. A null
        // model passes null texts to the adapter.
        if ((dirtyFlags & 0x41L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bloodPointDetailModelPointName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, bloodPointDetailModelPointAddress);
            // mboundView6 follows contains("1") and mboundView7 follows contains("2"); the two
            // badges are independent.
            this.mboundView6.setVisibility(bloodPointDetailModelDonationTypesContainsJavaLangString1ViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(bloodPointDetailModelDonationTypesContainsJavaLangString2ViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, bloodPointDetailModelServiceTimeOfweek);
        }
        // A null listener here clears any listener left on mboundView20 from an earlier header
        // view model.
        if ((dirtyFlags & 0x44L) != 0) {

            this.mboundView20.setOnClickListener((headerBarViewModelClickListenerLeftClickListenerAndroidViewViewOnClickListener));
        }
        // Bit 0x20 alone, from setPlayLimit, or a full refresh redraws photoText.
        if ((dirtyFlags & 0x60L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.photoText, playLimit);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads its target at click time and does nothing when that target is null.
        // Cases 1 to 4 go to the view model; cases 5 and 6 go to the activity.
        switch(sourceId) {
            case 1: {
                // viewModel
                cn.fenrivo.blood.viewmodel.AppointmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onShowBarrage(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel
                cn.fenrivo.blood.viewmodel.AppointmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onErrorCorrection(callbackArg_0);
                }
                break;
            }
            // Passes the top-level mBloodPointDetailModel, not the view model's nested one, and
            // passes it even when it is null.
            case 3: {
                // bloodPointDetailModel
                cn.fenrivo.blood.model.BloodPointDetailModel bloodPointDetailModel = mBloodPointDetailModel;
                // viewModel
                cn.fenrivo.blood.viewmodel.AppointmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.toCmmentActivity(callbackArg_0, bloodPointDetailModel);
                }
                break;
            }
            case 4: {
                // viewModel
                cn.fenrivo.blood.viewmodel.AppointmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showSharePopup(callbackArg_0);
                }
                break;
            }
            // As in case 3, the detail model is passed as it currently stands and may be null.
            // Only the activity is null-checked.
            case 5: {
                // bloodPointDetailModel
                cn.fenrivo.blood.model.BloodPointDetailModel bloodPointDetailModel = mBloodPointDetailModel;
                // activity
                cn.fenrivo.blood.activity.BloodStationDetailActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.goOrSelect(callbackArg_0, bloodPointDetailModel);
                }
                break;
            }
            case 6: {
                // activity
                cn.fenrivo.blood.activity.BloodStationDetailActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.toAppointmentClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component set on DataBindingUtil.
     */
    @NonNull
    public static ActivityBloodStationDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout into root, attaching it if attachToRoot is true, and
     * returns the binding cast to this type.
     */
    @NonNull
    public static ActivityBloodStationDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityBloodStationDetailBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.fenrivo.blood.R.layout.activity_blood_station_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBloodStationDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, then binds the new root view directly.
     */
    @NonNull
    public static ActivityBloodStationDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_blood_station_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBloodStationDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Builds a new binding each call, so a view should be bound once and the returned binding
     * kept.
     */
    @NonNull
    public static ActivityBloodStationDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag. A view from another layout, or one whose
        // tag was already cleared, throws RuntimeException.
        if (!"layout/activity_blood_station_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBloodStationDetailBinding(bindingComponent, view);
    }
    /**
     * A reusable OnClickListener that forwards clicks on the header's back icon to
     * HeaderClickListener.leftClickListener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel.HeaderClickListener value;
        /**
         * Returning null for a null value lets the caller install no listener rather than one that
         * would call through a null value.
         */
        public OnClickListenerImpl setValue(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel.HeaderClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * The value is non-null whenever this listener reaches a view through executeBindings,
         * since setValue returns null for a null value.
         */
        @Override
        public void onClick(android.view.View arg0) {
            value.leftClickListener(arg0);
        }
    }
}
