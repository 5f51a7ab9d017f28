/*
 * Binds the views of fragment_my_layout to three observable models: a MyViewModel for page actions
 * and the sign-state colour, a UserViewModel for profile, credit and level data, and a
 * HeaderBarViewModel for the top bar. Setting a model, or a change reported by one of its
 * registered observables, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits, reads only the values whose bits are set, re-registers the
 * observables it read, and writes the results into the views. Sixteen click callbacks reach
 * MyViewModel methods through _internalCallbackOnClick by source id, while the header's title and
 * right-hand clicks go to listener objects read from the HeaderBarViewModel.
 */
package cn.fenrivo.blood;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.fenrivo.blood.module.home.my.MyViewModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

/**
 * Holds the view references, the three model references and the dirty-flag word. As the Listener
 * of the sixteen callback OnClickListener objects built in the constructor, it receives every page
 * click through _internalCallbackOnClick and turns it into a MyViewModel call.
 */
public class FragmentMyDataBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to slots in the bindings array for views that have an id but no binding
     * expression. They fill slots 31 to 57, after the bound views in slots 0 to 30, which is why
     * mapBindings is asked for 58 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_badge_tips_text, 31);
        sViewsWithIds.put(R.id.user_badge_icon, 32);
        sViewsWithIds.put(R.id.user_badge_text, 33);
        sViewsWithIds.put(R.id.user_task_tips_text, 34);
        sViewsWithIds.put(R.id.user_task_icon, 35);
        sViewsWithIds.put(R.id.user_task_text, 36);
        sViewsWithIds.put(R.id.user_footprints_tips_text, 37);
        sViewsWithIds.put(R.id.user_footprints_icon, 38);
        sViewsWithIds.put(R.id.user_footprints_text, 39);
        sViewsWithIds.put(R.id.my_tab_tips_text, 40);
        sViewsWithIds.put(R.id.my_id_icon, 41);
        sViewsWithIds.put(R.id.my_title, 42);
        sViewsWithIds.put(R.id.favorite_tab_tips_text, 43);
        sViewsWithIds.put(R.id.favorite_id_icon, 44);
        sViewsWithIds.put(R.id.favorite_title, 45);
        sViewsWithIds.put(R.id.tab_tips_text, 46);
        sViewsWithIds.put(R.id.id_icon, 47);
        sViewsWithIds.put(R.id.title, 48);
        sViewsWithIds.put(R.id.message_tab_tips_text, 49);
        sViewsWithIds.put(R.id.message_id_icon, 50);
        sViewsWithIds.put(R.id.message_title, 51);
        sViewsWithIds.put(R.id.invite_tab_tips_text, 52);
        sViewsWithIds.put(R.id.invite_id_icon, 53);
        sViewsWithIds.put(R.id.invite_title, 54);
        sViewsWithIds.put(R.id.feedback_tab_tips_text, 55);
        sViewsWithIds.put(R.id.feedback_id_icon, 56);
        sViewsWithIds.put(R.id.feedback_title, 57);
    }
    // views
    @NonNull
    public final cn.fenrivo.blood.view.CircleImageView acitivityDataUserphoto;
    /**
     * Shows the avatar box image over the photo. When the box path is empty, executeBindings hides
     * it with INVISIBLE rather than GONE, so it keeps its place in the layout.
     */
    @NonNull
    public final android.widget.ImageView acitivityDataUserphotoFrame;
    /**
     * Clicking it calls signUser through callback id 3. It is one of the views set to GONE
     * whenever the user model is null.
     */
    @NonNull
    public final android.widget.RelativeLayout checkInLayout;
    /**
     * Shows getCreditsStr of the current credit model. It is rewritten whenever the user view
     * model, its obsUserCreditModel field or the credit object itself reports a change.
     */
    @NonNull
    public final android.widget.TextView creditsText;
    @NonNull
    public final android.widget.ImageView favoriteIdIcon;
    @NonNull
    public final android.widget.TextView favoriteTabTipsText;
    @NonNull
    public final android.widget.TextView favoriteTitle;
    @NonNull
    public final android.widget.ImageView feedbackIdIcon;
    @NonNull
    public final android.widget.TextView feedbackTabTipsText;
    @NonNull
    public final android.widget.TextView feedbackTitle;
    @NonNull
    public final android.widget.ImageView idIcon;
    /**
     * Shows the header's right drawable and is set to GONE whenever that drawable is null.
     */
    @NonNull
    public final android.widget.ImageView includeHeaderRight;
    @NonNull
    public final android.widget.ImageView inviteIdIcon;
    @NonNull
    public final android.widget.TextView inviteTabTipsText;
    @NonNull
    public final android.widget.TextView inviteTitle;
    // variables
    @Nullable
    private Integer mUserBadgeCount;
    /**
     * Header bar source, registered in observable slot 17. Every header read in executeBindings
     * goes through a local copy of this reference.
     */
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Page action source, registered in observable slot 11. Click callbacks read it at click time,
     * so replacing it changes where later clicks go without any rebind.
     */
    @Nullable
    private MyViewModel mViewModel;
    /**
     * Profile, credit and level source, registered in observable slot 15.
     */
    @Nullable
    private UserViewModel mUserViewModel;
    /**
     * Dispatches a layout variable by numeric id to its setter. Ids 109, 115, 112 and 47 are the
     * ones handled here, and any other id returns false so the caller knows the variable is not
     * part of this layout. A value of the wrong type fails its cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
          if (109 == variableId) {
            setUserBadgeCount((Integer) variable);
        }
          else if (115 == variableId) {
            setViewModel((MyViewModel) variable);
        }
          else if (112 == variableId) {
            setUserViewModel((UserViewModel) variable);
        }
          else if (47 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. Unlike the other setters it registers nothing, sets no dirty bit and
     * requests no rebind, so no view changes when it is called.
     */
    public void setUserBadgeCount(@Nullable Integer UserBadgeCount) {
        this.mUserBadgeCount = UserBadgeCount;
    }
    @Nullable
    public Integer getUserBadgeCount() {
        return mUserBadgeCount;
    }
    /**
     * The order matters. updateRegistration moves the slot 11 listener from the old model to the
     * new one before the field is replaced. Bit 0x800 then marks the expressions that depend on
     * the model, notifyPropertyChanged(115) informs observers of this binding, and requestRebind
     * schedules executeBindings. With null, mIsSing is left unregistered on the next pass and the
     * sign text takes the false-branch colour, grey_33393e.
     */
    public void setViewModel(@Nullable MyViewModel ViewModel) {
        updateRegistration(11, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set under the binding's own lock, the same lock executeBindings holds
            // while it snapshots and clears the flags, so a set here cannot fall between that read
            // and the clear and be lost.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public MyViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Bit 0x8000 is contained in all three user masks (0x88041, 0x88084 and 0x98400), so a new
     * UserViewModel makes the next pass re-read the level, credit and profile values and
     * re-register every observable under them.
     */
    public void setUserViewModel(@Nullable UserViewModel UserViewModel) {
        updateRegistration(15, UserViewModel);
        this.mUserViewModel = UserViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Nullable
    public UserViewModel getUserViewModel() {
        return mUserViewModel;
    }
    /**
     * Bit 0x20000 appears in every header mask, from 0xa0002 to 0xa4000. A new HeaderBarViewModel
     * therefore re-reads every header field, re-registers slots 1, 3, 4, 8, 9, 12, 13 and 14, and
     * re-wraps both header click listeners.
     */
    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        updateRegistration(17, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    /**
     * Called when an observable registered under a slot reports a change. The slot picks the
     * handler, and slot n always sets dirty bit 1 << n; for example slot 12, rightDrawable, sets
     * 0x1000. Each cast matches what executeBindings registered in that slot. A true return makes
     * the base class schedule a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserViewModelMUserLevel((android.databinding.ObservableField<cn.fenrivo.blood.module.home.my.UserLevelModel>) object, fieldId);
            case 1 :
                return onChangeHeaderBarViewModelStatusBarColor((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeUserViewModelObsUserCreditModel((android.databinding.ObservableField<cn.fenrivo.blood.model.UserCreditModel>) object, fieldId);
            case 3 :
                return onChangeHeaderBarViewModelStatusBarHeight((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeHeaderBarViewModelObsRightClickable((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelMIsSing((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeUserViewModelMUserLevelGet((cn.fenrivo.blood.module.home.my.UserLevelModel) object, fieldId);
            case 7 :
                return onChangeUserViewModelObsUserCreditModelGet((cn.fenrivo.blood.model.UserCreditModel) object, fieldId);
            case 8 :
                return onChangeHeaderBarViewModelIsShowRight((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeHeaderBarViewModelRightText((android.databinding.ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeUserViewModelObsUserModel((android.databinding.ObservableField<cn.fenrivo.blood.model.UserModel>) object, fieldId);
            case 11 :
                return onChangeViewModel((cn.fenrivo.blood.module.home.my.MyViewModel) object, fieldId);
            case 12 :
                return onChangeHeaderBarViewModelRightDrawable((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 13 :
                return onChangeHeaderBarViewModelTextColor((android.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onChangeHeaderBarViewModelBarTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 15 :
                return onChangeUserViewModel((cn.fenrivo.blood.viewmodel.UserViewModel) object, fieldId);
            case 16 :
                return onChangeUserViewModelObsUserModelGet((cn.fenrivo.blood.model.UserModel) object, fieldId);
            case 17 :
                return onChangeHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to BR._all, the id an ObservableField, ObservableInt or
     * ObservableBoolean sends from set. A change announced for one named property of the observed
     * object returns false and leaves the flags untouched.
     */
    private boolean onChangeUserViewModelMUserLevel(android.databinding.ObservableField<cn.fenrivo.blood.module.home.my.UserLevelModel> MUserLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls only in mask 0xa0002, so only the status bar background is recomputed and
     * rewritten.
     */
    private boolean onChangeHeaderBarViewModelStatusBarColor(android.databinding.ObservableInt StatusBarColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserViewModelObsUserCreditModel(android.databinding.ObservableField<cn.fenrivo.blood.model.UserCreditModel> ObsUserCreditModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 falls only in mask 0xa0008, which reruns just the status bar height binding.
     */
    private boolean onChangeHeaderBarViewModelStatusBarHeight(android.databinding.ObservableInt StatusBarHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reruns the 0xa0010 block, which re-reads clickListener as well as obsRightClickable
     * and rewrites the right group's click state and the right text alpha.
     */
    private boolean onChangeHeaderBarViewModelObsRightClickable(android.databinding.ObservableBoolean ObsRightClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 falls only in mask 0x80820, so only the sign text colour is recomputed.
     */
    private boolean onChangeViewModelMIsSing(android.databinding.ObservableBoolean MIsSing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 watches the UserLevelModel object itself, not the field that holds it. Bit 0x40 makes
     * the level text re-read when that object announces a whole-object change.
     */
    private boolean onChangeUserViewModelMUserLevelGet(cn.fenrivo.blood.module.home.my.UserLevelModel MUserLevelGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 watches the UserCreditModel object. Bit 0x80 re-reads both getCreditsStr and
     * getPowersStr from it.
     */
    private boolean onChangeUserViewModelObsUserCreditModelGet(cn.fenrivo.blood.model.UserCreditModel ObsUserCreditModelGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 falls in mask 0xa0100, which recomputes only mboundView4's visibility.
     */
    private boolean onChangeHeaderBarViewModelIsShowRight(android.databinding.ObservableBoolean IsShowRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModelRightText(android.databinding.ObservableField<String> RightText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 falls in mask 0x98400, which recomputes the photo, avatar box, name, blood type
     * and all the logged-in and logged-out visibilities.
     */
    private boolean onChangeUserViewModelObsUserModel(android.databinding.ObservableField<cn.fenrivo.blood.model.UserModel> ObsUserModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses the same bit, 0x800, as setViewModel, so a whole-object change on the MyViewModel
     * re-reads mIsSing just as a replacement would.
     */
    private boolean onChangeViewModel(cn.fenrivo.blood.module.home.my.MyViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModelRightDrawable(android.databinding.ObservableField<android.graphics.drawable.Drawable> RightDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModelTextColor(android.databinding.ObservableInt TextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModelBarTitle(android.databinding.ObservableField<String> BarTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses the same bit, 0x8000, as setUserViewModel, so a whole-object change on the
     * UserViewModel reruns all three user sub-blocks.
     */
    private boolean onChangeUserViewModel(cn.fenrivo.blood.viewmodel.UserViewModel UserViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 watches the UserModel object. Bit 0x10000 appears only in mask 0x98400, so the level
     * and credit blocks are skipped.
     */
    private boolean onChangeUserViewModelObsUserModelGet(cn.fenrivo.blood.model.UserModel ObsUserModelGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses the same bit, 0x20000, as setHeaderBarViewModel, so a whole-object change re-reads
     * every header value, including the two click listeners that have no observable of their own.
     */
    private boolean onChangeHeaderBarViewModel(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in one pass: snapshot the flags, compute every needed value into locals, then write the
     * views. Each compute block and its matching write block test the same mask, so a local's
     * default of null, 0 or false reaches a view only when its block actually ran with a null
     * model or field.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them under one lock means a change that arrives while the
        // views are being written sets a fresh bit and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When a model or field is null, the locals keep these starting values and those are what
        // the views receive. For example, a null headerBarViewModel leaves
        // headerBarViewModelRightTextGet null, so the right text is set to null.
        android.databinding.ObservableField<cn.fenrivo.blood.module.home.my.UserLevelModel> userViewModelMUserLevel = null;
        android.databinding.ObservableInt headerBarViewModelStatusBarColor = null;
        android.databinding.ObservableField<cn.fenrivo.blood.model.UserCreditModel> userViewModelObsUserCreditModel = null;
        android.databinding.ObservableInt headerBarViewModelStatusBarHeight = null;
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel.TitleClickListener headerBarViewModelTitleClickListener = null;
        int headerBarViewModelStatusBarHeightGet = 0;
        android.databinding.ObservableBoolean headerBarViewModelObsRightClickable = null;
        android.databinding.ObservableBoolean viewModelMIsSing = null;
        cn.fenrivo.blood.module.home.my.UserLevelModel userViewModelMUserLevelGet = null;
        int mboundView6TextColor = 0;
        java.lang.String userViewModelMUserLevelCurrentLevel = null;
        int signTextColor = 0;
        android.view.View.OnClickListener headerBarViewModelTitleClickListenerOnTitleClickAndroidViewViewOnClickListener = null;
        int headerBarViewModelTextColorGet = 0;
        int headerBarViewModelStatusBarColorGet = 0;
        cn.fenrivo.blood.model.UserCreditModel userViewModelObsUserCreditModelGet = null;
        android.databinding.ObservableBoolean headerBarViewModelIsShowRight = null;
        android.graphics.drawable.Drawable headerBarViewModelRightDrawableGet = null;
        boolean headerBarViewModelIsShowRightGet = false;
        java.lang.String headerBarViewModelBarTitleGet = null;
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel.HeaderClickListener headerBarViewModelClickListener = null;
        android.databinding.ObservableField<java.lang.String> headerBarViewModelRightText = null;
        boolean headerBarViewModelTextColorIsDefaultTextColor = false;
        int loggedOutVisibility = 0;
        android.databinding.ObservableField<cn.fenrivo.blood.model.UserModel> userViewModelObsUserModel = null;
        int rightDrawableVisibility = 0;
        // Each model is read once from its field into a local, so the whole pass works on the same
        // three objects even if a setter replaces a field partway through.
        cn.fenrivo.blood.module.home.my.MyViewModel viewModel = mViewModel;
        android.view.View.OnClickListener headerBarViewModelRightOnClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> headerBarViewModelRightDrawable = null;
        int avatarFrameVisibility = 0;
        java.lang.String userViewModelObsUserCreditModelGetPowersStr = null;
        android.databinding.ObservableInt headerBarViewModelTextColor = null;
        java.lang.String userViewModelObsUserCreditModelGetCreditsStr = null;
        java.lang.String userViewModelObsUserModelGetUserBloodType = null;
        java.lang.String userViewModelObsUserModelGetProcessingName = null;
        java.lang.String bloodTypeText = null;
        android.databinding.ObservableField<java.lang.String> headerBarViewModelBarTitle = null;
        int userInfoGroupVisibility = 0;
        java.lang.String userViewModelObsUserModelGetAvatarBox = null;
        int headerBarViewModelIsShowRightGroupVisibility = 0;
        java.lang.String headerBarViewModelRightTextGet = null;
        boolean headerBarViewModelObsRightClickableGet = false;
        float rightTextAlpha = 0f;
        cn.fenrivo.blood.viewmodel.UserViewModel userViewModel = mUserViewModel;
        cn.fenrivo.blood.model.UserModel userViewModelObsUserModelGet = null;
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        java.lang.String userViewModelObsUserModelGetUserPhoto = null;
        boolean viewModelMIsSingGet = false;

        // Mask 0x80820 is invalidate-all (0x80000), the view model (0x800) and its mIsSing field
        // (0x20). For example, mIsSing.set(true) sets bit 0x20, this block runs, and signTextColor
        // becomes grey_adb2b7.
        if ((dirtyFlags & 0x80820L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mIsSing
                    viewModelMIsSing = viewModel.mIsSing;
                }
                // Registration runs even when viewModelMIsSing is null, because it replaces
                // whatever slot 5 held. A detached or replaced model then stops triggering this
                // binding.
                updateRegistration(5, viewModelMIsSing);


                if (viewModelMIsSing != null) {
                    // read viewModel.mIsSing.get()
                    viewModelMIsSingGet = viewModelMIsSing.get();
                }
            if((dirtyFlags & 0x80820L) != 0) {
                if(viewModelMIsSingGet) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }


                // read viewModel.mIsSing.get() ? @color/grey_adb2b7 : @color/grey_33393e
                signTextColor = (viewModelMIsSingGet) ? getColorFromResource(signText, R.color.grey_adb2b7) : getColorFromResource(signText, R.color.grey_33393e);
        }
        // Outer mask 0x984c5 is the union of the three user sub-masks below plus invalidate-all,
        // so any user-side change enters here and only the matching sub-block runs. For example, a
        // new credit model sets 0x4, which fails 0x88041 and 0x98400 but passes 0x88084.
        if ((dirtyFlags & 0x984c5L) != 0) {

            // The chain reads the field, then its value, then the property. It registers both the
            // field (slot 0) and the value object (slot 6), so either a set on mUserLevel or a
            // change reported by the UserLevelModel itself brings this block back.
            if ((dirtyFlags & 0x88041L) != 0) {

                    if (userViewModel != null) {
                        // read userViewModel.mUserLevel
                        userViewModelMUserLevel = userViewModel.mUserLevel;
                    }
                    updateRegistration(0, userViewModelMUserLevel);


                    if (userViewModelMUserLevel != null) {
                        // read userViewModel.mUserLevel.get()
                        userViewModelMUserLevelGet = userViewModelMUserLevel.get();
                    }
                    updateRegistration(6, userViewModelMUserLevelGet);


                    if (userViewModelMUserLevelGet != null) {
                        // read userViewModel.mUserLevel.get().getCurrentLevel()
                        userViewModelMUserLevelCurrentLevel = userViewModelMUserLevelGet.getCurrentLevel();
                    }
            }
            // Registers the credit field in slot 2 and the credit object in slot 7. Both display
            // strings come from one get() result, so credits and powers always show the same
            // model.
            if ((dirtyFlags & 0x88084L) != 0) {

                    if (userViewModel != null) {
                        // read userViewModel.obsUserCreditModel
                        userViewModelObsUserCreditModel = userViewModel.obsUserCreditModel;
                    }
                    updateRegistration(2, userViewModelObsUserCreditModel);


                    if (userViewModelObsUserCreditModel != null) {
                        // read userViewModel.obsUserCreditModel.get()
                        userViewModelObsUserCreditModelGet = userViewModelObsUserCreditModel.get();
                    }
                    updateRegistration(7, userViewModelObsUserCreditModelGet);


                    if (userViewModelObsUserCreditModelGet != null) {
                        // read userViewModel.obsUserCreditModel.get().getPowersStr()
                        userViewModelObsUserCreditModelGetPowersStr = userViewModelObsUserCreditModelGet.getPowersStr();
                        // read userViewModel.obsUserCreditModel.get().getCreditsStr()
                        userViewModelObsUserCreditModelGetCreditsStr = userViewModelObsUserCreditModelGet.getCreditsStr();
                    }
            }
            // Registers the user model field in slot 10 and the UserModel object in slot 16.
            // Everything below, up to the avatar frame visibility, depends on this single get()
            // result.
            if ((dirtyFlags & 0x98400L) != 0) {

                    if (userViewModel != null) {
                        // read userViewModel.obsUserModel
                        userViewModelObsUserModel = userViewModel.obsUserModel;
                    }
                    updateRegistration(10, userViewModelObsUserModel);


                    if (userViewModelObsUserModel != null) {
                        // read userViewModel.obsUserModel.get()
                        userViewModelObsUserModelGet = userViewModelObsUserModel.get();
                    }
                    updateRegistration(16, userViewModelObsUserModelGet);


                    // With no user model all four strings stay null, so the name text is cleared
                    // and the image adapter receives null for both the photo and the avatar box
                    // path.
                    if (userViewModelObsUserModelGet != null) {
                        // read userViewModel.obsUserModel.get().getUserBloodType()
                        userViewModelObsUserModelGetUserBloodType = userViewModelObsUserModelGet.getUserBloodType();
                        // read userViewModel.obsUserModel.get().getProcessingName()
                        userViewModelObsUserModelGetProcessingName = userViewModelObsUserModelGet.getProcessingName();
                        // read userViewModel.obsUserModel.get().avatarBox
                        userViewModelObsUserModelGetAvatarBox = userViewModelObsUserModelGet.avatarBox;
                        // read userViewModel.obsUserModel.get().userPhoto
                        userViewModelObsUserModelGetUserPhoto = userViewModelObsUserModelGet.userPhoto;
                    }


                    // read userViewModel.obsUserModel.get() == null
                    boolean userModelIsNull = userViewModelObsUserModelGet == null;
                if((dirtyFlags & 0x98400L) != 0) {
                    if(userModelIsNull) {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // Builds the blood-type label by concatenating a fixed prefix with
                    // getUserBloodType. It is rebuilt on every run of this block.
                    bloodTypeText = "\u8840\u578b\uff1a" + userViewModelObsUserModelGetUserBloodType;
                    // read TextUtils.isEmpty(userViewModel.obsUserModel.get().avatarBox)
                    boolean avatarBoxEmpty = android.text.TextUtils.isEmpty(userViewModelObsUserModelGetAvatarBox);
                    // read (userViewModel.obsUserModel.get() == null) ? View.VISIBLE : View.GONE
                    loggedOutVisibility = (userModelIsNull) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read (userViewModel.obsUserModel.get() == null) ? View.GONE : View.VISIBLE
                    userInfoGroupVisibility = (userModelIsNull) ? android.view.View.GONE : android.view.View.VISIBLE;
                if((dirtyFlags & 0x98400L) != 0) {
                    if(avatarBoxEmpty) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read TextUtils.isEmpty(userViewModel.obsUserModel.get().avatarBox) ? View.INVISIBLE : View.VISIBLE
                    avatarFrameVisibility = (avatarBoxEmpty) ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            }
        }
        // Mask 0xa731a combines invalidate-all, the header model bit 0x20000 and each header field
        // bit. Replacing the HeaderBarViewModel re-reads every header value, while a change to one
        // field, such as barTitle (0x4000), reruns only that field's sub-block.
        if ((dirtyFlags & 0xa731aL) != 0) {

            // Mask 0xa0002 covers the statusBarColor field registered in slot 1. With a null field
            // the colour stays 0.
            if ((dirtyFlags & 0xa0002L) != 0) {

                    if (headerBarViewModel != null) {
                        // read headerBarViewModel.statusBarColor
                        headerBarViewModelStatusBarColor = headerBarViewModel.statusBarColor;
                    }
                    updateRegistration(1, headerBarViewModelStatusBarColor);


                    if (headerBarViewModelStatusBarColor != null) {
                        // read headerBarViewModel.statusBarColor.get()
                        headerBarViewModelStatusBarColorGet = headerBarViewModelStatusBarColor.get();
                    }
            }
            // Mask 0xa0008 covers statusBarHeight in slot 3. With a null field the height passed
            // on is 0.
            if ((dirtyFlags & 0xa0008L) != 0) {

                    if (headerBarViewModel != null) {
                        // read headerBarViewModel.statusBarHeight
                        headerBarViewModelStatusBarHeight = headerBarViewModel.statusBarHeight;
                    }
                    updateRegistration(3, headerBarViewModelStatusBarHeight);


                    if (headerBarViewModelStatusBarHeight != null) {
                        // read headerBarViewModel.statusBarHeight.get()
                        headerBarViewModelStatusBarHeightGet = headerBarViewModelStatusBarHeight.get();
                    }
            }
            // titleClickListener is a plain field, not an observable, so only invalidate-all or a
            // new header model reaches this block. A listener assigned later on the same model is
            // not picked up until one of those happens.
            if ((dirtyFlags & 0xa0000L) != 0) {

                    if (headerBarViewModel != null) {
                        // read headerBarViewModel.titleClickListener
                        headerBarViewModelTitleClickListener = headerBarViewModel.titleClickListener;
                    }


                    // One OnClickListenerImpl is created on first use and re-pointed by setValue
                    // on later passes, so rebinding does not allocate a new wrapper. When
                    // titleClickListener is null the local stays null and mboundView2 is given a
                    // null listener.
                    if (headerBarViewModelTitleClickListener != null) {
                        OnClickListenerImpl impl;
                        if (mHeaderBarViewModelTitleClickListenerOnTitleClickAndroidViewViewOnClickListener == null) {
                            impl = new OnClickListenerImpl();
                            mHeaderBarViewModelTitleClickListenerOnTitleClickAndroidViewViewOnClickListener = impl;
                        }
                        else {
                            impl = mHeaderBarViewModelTitleClickListenerOnTitleClickAndroidViewViewOnClickListener;
                        }
                        headerBarViewModelTitleClickListenerOnTitleClickAndroidViewViewOnClickListener = impl.setValue(headerBarViewModelTitleClickListener);
                    }
            }
            // clickListener is read under the obsRightClickable mask rather than a mask of its
            // own, so it is refreshed only when obsRightClickable, the header model or
            // invalidate-all changes.
            if ((dirtyFlags & 0xa0010L) != 0) {

                    if (headerBarViewModel != null) {
                        // read headerBarViewModel.obsRightClickable
                        headerBarViewModelObsRightClickable = headerBarViewModel.obsRightClickable;
                        // read headerBarViewModel.clickListener
                        headerBarViewModelClickListener = headerBarViewModel.clickListener;
                    }
                    updateRegistration(4, headerBarViewModelObsRightClickable);


                    if (headerBarViewModelObsRightClickable != null) {
                        // read headerBarViewModel.obsRightClickable.get()
                        headerBarViewModelObsRightClickableGet = headerBarViewModelObsRightClickable.get();
                    }
                if((dirtyFlags & 0xa0010L) != 0) {
                    if(headerBarViewModelObsRightClickableGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                    // Reuses a single OnClickListenerImpl1 across passes in the same way as the
                    // title wrapper. A null clickListener leaves the local null, and that null is
                    // passed to setOnClick.
                    if (headerBarViewModelClickListener != null) {
                        OnClickListenerImpl1 impl;
                        if (mHeaderBarViewModelRightOnClickAndroidViewViewOnClickListener == null) {
                            impl = new OnClickListenerImpl1();
                            mHeaderBarViewModelRightOnClickAndroidViewViewOnClickListener = impl;
                        }
                        else {
                            impl = mHeaderBarViewModelRightOnClickAndroidViewViewOnClickListener;
                        }
                        headerBarViewModelRightOnClickAndroidViewViewOnClickListener = impl.setValue(headerBarViewModelClickListener);
                    }


                    // read headerBarViewModel.obsRightClickable.get() ? 1.0F : 0.6F
                    rightTextAlpha = (headerBarViewModelObsRightClickableGet) ? 1.0F : 0.6F;
            }
            // isShowRight picks VISIBLE or GONE for the whole right group, mboundView4. A null
            // field counts as false, which hides it.
            if ((dirtyFlags & 0xa0100L) != 0) {

                    if (headerBarViewModel != null) {
                        // read headerBarViewModel.isShowRight
                        headerBarViewModelIsShowRight = headerBarViewModel.isShowRight;
                    }
                    updateRegistration(8, headerBarViewModelIsShowRight);


                    if (headerBarViewModelIsShowRight != null) {
                        // read headerBarViewModel.isShowRight.get()
                        headerBarViewModelIsShowRightGet = headerBarViewModelIsShowRight.get();
                    }
                if((dirtyFlags & 0xa0100L) != 0) {
                    if(headerBarViewModelIsShowRightGet) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                    // read headerBarViewModel.isShowRight.get() ? View.VISIBLE : View.GONE
                    headerBarViewModelIsShowRightGroupVisibility = (headerBarViewModelIsShowRightGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // rightText feeds mboundView6's text. Its colour and alpha come from the separate
            // masks 0xa2000 and 0xa0010, so each can change without touching the others.
            if ((dirtyFlags & 0xa0200L) != 0) {

                    if (headerBarViewModel != null) {
                        // read headerBarViewModel.rightText
                        headerBarViewModelRightText = headerBarViewModel.rightText;
                    }
                    updateRegistration(9, headerBarViewModelRightText);


                    if (headerBarViewModelRightText != null) {
                        // read headerBarViewModel.rightText.get()
                        headerBarViewModelRightTextGet = headerBarViewModelRightText.get();
                    }
            }
            // A null drawable both clears the image and hides includeHeaderRight with GONE, so the
            // view takes no space until a drawable is set.
            if ((dirtyFlags & 0xa1000L) != 0) {

                    if (headerBarViewModel != null) {
                        // read headerBarViewModel.rightDrawable
                        headerBarViewModelRightDrawable = headerBarViewModel.rightDrawable;
                    }
                    updateRegistration(12, headerBarViewModelRightDrawable);


                    if (headerBarViewModelRightDrawable != null) {
                        // read headerBarViewModel.rightDrawable.get()
                        headerBarViewModelRightDrawableGet = headerBarViewModelRightDrawable.get();
                    }


                    // read headerBarViewModel.rightDrawable.get() != null
                    boolean hasRightDrawable = headerBarViewModelRightDrawableGet != null;
                if((dirtyFlags & 0xa1000L) != 0) {
                    if(hasRightDrawable) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read (headerBarViewModel.rightDrawable.get() != null) ? View.VISIBLE : View.GONE
                    rightDrawableVisibility = (hasRightDrawable) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // A stored textColor of -1, which as an ARGB int would be opaque white, selects the
            // actionbar_text_color resource instead. Any other value, for example 0xFF333333, is
            // applied as given. A null field leaves the value at 0, which is not -1, so 0 is
            // applied.
            if ((dirtyFlags & 0xa2000L) != 0) {

                    if (headerBarViewModel != null) {
                        // read headerBarViewModel.textColor
                        headerBarViewModelTextColor = headerBarViewModel.textColor;
                    }
                    updateRegistration(13, headerBarViewModelTextColor);


                    if (headerBarViewModelTextColor != null) {
                        // read headerBarViewModel.textColor.get()
                        headerBarViewModelTextColorGet = headerBarViewModelTextColor.get();
                    }


                    // read headerBarViewModel.textColor.get() == -1
                    headerBarViewModelTextColorIsDefaultTextColor = (headerBarViewModelTextColorGet) == (-1);
                if((dirtyFlags & 0xa2000L) != 0) {
                    if(headerBarViewModelTextColorIsDefaultTextColor) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            }
            // barTitle is registered in slot 14 and feeds textView3. A null field or value sets
            // null text.
            if ((dirtyFlags & 0xa4000L) != 0) {

                    if (headerBarViewModel != null) {
                        // read headerBarViewModel.barTitle
                        headerBarViewModelBarTitle = headerBarViewModel.barTitle;
                    }
                    updateRegistration(14, headerBarViewModelBarTitle);


                    if (headerBarViewModelBarTitle != null) {
                        // read headerBarViewModel.barTitle.get()
                        headerBarViewModelBarTitleGet = headerBarViewModelBarTitle.get();
                    }
            }
        }
        // Resolves the right text colour after the header block, using the same 0xa2000 mask.
        // getColorFromResource reads the resource through mboundView6, so the default colour
        // follows that view's context.
        if ((dirtyFlags & 0xa2000L) != 0) {

                // read headerBarViewModel.textColor.get() == -1 ? @color/actionbar_text_color : headerBarViewModel.textColor.get()
                mboundView6TextColor = (headerBarViewModelTextColorIsDefaultTextColor) ? getColorFromResource(mboundView6, R.color.actionbar_text_color) : headerBarViewModelTextColorGet;
        }
        // Every view whose visibility depends on userModelIsNull is written together, so the
        // logged-out view and the info views always switch as a pair. With no user model,
        // mboundView15 is VISIBLE, and checkInLayout, mboundView7, userBloodType and userNameText
        // are GONE.
        if ((dirtyFlags & 0x98400L) != 0) {

            // The photo is loaded with the CROP_CIRCLE transformation. The avatar box call passes
            // null in that position, and the remaining arguments are null in both calls.
            cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.bindImageViewAll(this.acitivityDataUserphoto, userViewModelObsUserModelGetUserPhoto, null, cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.TransformationEnum.CROP_CIRCLE, null, null, null);
            this.acitivityDataUserphotoFrame.setVisibility(avatarFrameVisibility);
            cn.fenrivo.blood.viewmodel.base.ImageBindAdapter.bindImageViewAll(this.acitivityDataUserphotoFrame, userViewModelObsUserModelGetAvatarBox, null, null, null, null, null);
            this.checkInLayout.setVisibility(userInfoGroupVisibility);
            this.mboundView15.setVisibility(loggedOutVisibility);
            this.mboundView7.setVisibility(userInfoGroupVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userBloodType, bloodTypeText);
            this.userBloodType.setVisibility(userInfoGroupVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, userViewModelObsUserModelGetProcessingName);
            this.userNameText.setVisibility(userInfoGroupVisibility);
        }
        // Click listeners are attached only on a full invalidation (0x80000), which the
        // constructor requests. They do not need rebinding later, because each callback reads
        // mViewModel at click time.
        if ((dirtyFlags & 0x80000L) != 0) {

            this.checkInLayout.setOnClickListener(mCallback13);
            this.mboundView15.setOnClickListener(mCallback14);
            this.mboundView16.setOnClickListener(mCallback15);
            this.mboundView18.setOnClickListener(mCallback16);
            this.mboundView20.setOnClickListener(mCallback17);
            this.mboundView22.setOnClickListener(mCallback18);
            this.mboundView23.setOnClickListener(mCallback19);
            this.mboundView24.setOnClickListener(mCallback20);
            this.mboundView25.setOnClickListener(mCallback21);
            this.mboundView26.setOnClickListener(mCallback22);
            this.mboundView27.setOnClickListener(mCallback23);
            this.mboundView28.setOnClickListener(mCallback24);
            this.mboundView29.setOnClickListener(mCallback25);
            this.mboundView30.setOnClickListener(mCallback26);
            this.userBloodType.setOnClickListener(mCallback12);
            this.userIconLayout.setOnClickListener(mCallback11);
        }
        // Writes the credit and power strings together from the same credit model. Both become
        // null when that model or its field is null.
        if ((dirtyFlags & 0x88084L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.creditsText, userViewModelObsUserCreditModelGetCreditsStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.powersText, userViewModelObsUserCreditModelGetPowersStr);
        }
        // The image and the visibility are written under the same mask, so a drawable is never
        // shown in a hidden view or left visible after it is cleared.
        if ((dirtyFlags & 0xa1000L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.includeHeaderRight, headerBarViewModelRightDrawableGet);
            this.includeHeaderRight.setVisibility(rightDrawableVisibility);
        }
        // Only mboundView2 receives the title listener. A null wrapper from the compute step
        // clears any earlier listener.
        if ((dirtyFlags & 0xa0000L) != 0) {

            this.mboundView2.setOnClickListener(headerBarViewModelTitleClickListenerOnTitleClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xa0100L) != 0) {

            this.mboundView4.setVisibility(headerBarViewModelIsShowRightGroupVisibility);
        }
        // ViewBindingAdapter.setOnClick sets both the listener and the clickable flag. With
        // obsRightClickable false, mboundView4 stops being clickable, and the right text is dimmed
        // to alpha 0.6 against 1.0 when clickable.
        if ((dirtyFlags & 0xa0010L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView4, headerBarViewModelRightOnClickAndroidViewViewOnClickListener, headerBarViewModelObsRightClickableGet);
            // View.setAlpha exists only from API 11, hence the build SDK check. On older builds
            // the dimming is skipped and the click state still applies.
            if(getBuildSdkInt() >= 11) {
                 this.mboundView6.setAlpha(rightTextAlpha);
            }
        }
        if ((dirtyFlags & 0xa0200L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, headerBarViewModelRightTextGet);
        }
        // Applies the colour resolved after the header block, either the resource colour for -1 or
        // the stored int.
        if ((dirtyFlags & 0xa2000L) != 0) {

            this.mboundView6.setTextColor(mboundView6TextColor);
        }
        // The sign text colour depends only on mIsSing, so it is written on its own mask, 0x80820.
        if ((dirtyFlags & 0x80820L) != 0) {

            this.signText.setTextColor(signTextColor);
        }
        if ((dirtyFlags & 0xa4000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, headerBarViewModelBarTitleGet);
        }
        // Converters.convertColorToDrawable wraps the int in a ColorDrawable. The 0 left by a null
        // model or field gives a fully transparent background.
        if ((dirtyFlags & 0xa0002L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.topStatusbar, android.databinding.adapters.Converters.convertColorToDrawable(headerBarViewModelStatusBarColorGet));
        }
        // Passes the status bar height to BindAdapter.bindLayoutHeight with the remaining
        // arguments null. A null header model or field passes 0.
        if ((dirtyFlags & 0xa0008L) != 0) {

            cn.fenrivo.blood.viewmodel.base.BindAdapter.bindLayoutHeight(this.topStatusbar, headerBarViewModelStatusBarHeightGet, null, null, null, null, null);
        }
        // Writes getCurrentLevel of the current UserLevelModel. It becomes null when the user view
        // model, its mUserLevel field or the level object is null.
        if ((dirtyFlags & 0x88041L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.userLevel, userViewModelMUserLevelCurrentLevel);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 16 are the ids given to the callbacks in the constructor. Every case
        // reads mViewModel at click time and does nothing when it is null, so clicks before
        // setViewModel, or after it is set to null, are dropped. Ids with no case, such as 0 or
        // 17, fall through silently.
        switch(sourceId) {
            // Id 1 comes from userIconLayout through mCallback11 and passes the clicked view on.
            case 1: {
                // viewModel
                cn.fenrivo.blood.module.home.my.MyViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toMyDataActivity(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from userBloodType through mCallback12. That view is GONE when there is
            // no user model, so this path needs a loaded user.
            case 2: {
                // viewModel
                cn.fenrivo.blood.module.home.my.MyViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.gotoMyCertificationInfo(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from checkInLayout through mCallback13. It is the only case that calls
            // its method without passing the clicked view.
            case 3: {
                // viewModel
                cn.fenrivo.blood.module.home.my.MyViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.signUser();
                }
                break;
            }
            // Id 4 comes from mboundView15, the view shown when the user model is null, and calls
            // the same method as id 1.
            case 4: {
                // viewModel
                cn.fenrivo.blood.module.home.my.MyViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toMyDataActivity(callbackArg_0);
                }
                break;
            }
            // Id 5 comes from mboundView16 through mCallback15.
            case 5: {
                // viewModel
                cn.fenrivo.blood.module.home.my.MyViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toMyCredit(callbackArg_0);
                }
                break;
            }
            // Id 6 comes from mboundView18 through mCallback16.
            case 6: {
                // viewModel
                cn.fenrivo.blood.module.home.my.MyViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toMyPower(callbackArg_0);
                }
                break;
            }
            // Id 7 comes from mboundView20 through mCallback17.
            case 7: {
                // viewModel
                cn.fenrivo.blood.module.home.my.MyViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toMyGrade(callbackArg_0);
                }
                break;
            }
            // Id 8 comes from mboundView22 through mCallback18.
            case 8: {
                // viewModel
                cn.fenrivo.blood.module.home.my.MyViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toMedal(callbackArg_0);
                }
                break;
            }
            // Id 9 comes from mboundView23 through mCallback19.
            case 9: {
                // viewModel
                cn.fenrivo.blood.module.home.my.MyViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toTask(callbackArg_0);
                }
                break;
            }
            // Id 10 comes from mboundView24 through mCallback20.
            case 10: {
                // viewModel
                cn.fenrivo.blood.module.home.my.MyViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toFootprint(callbackArg_0);
                }
                break;
            }
            // Cases 11 to 16 serve the six rows mboundView25 to mboundView30 and differ only in
            // the index passed to invokeActionClick, 0 to 5 in row order. For example, a tap on
            // mboundView27 arrives as id 13 and calls invokeActionClick(view, 2).
            case 11: {
                // viewModel
                cn.fenrivo.blood.module.home.my.MyViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.invokeActionClick(callbackArg_0, 0);
                }
                break;
            }
            case 12: {
                // viewModel
                cn.fenrivo.blood.module.home.my.MyViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.invokeActionClick(callbackArg_0, 1);
                }
                break;
            }
            case 13: {
                // viewModel
                cn.fenrivo.blood.module.home.my.MyViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.invokeActionClick(callbackArg_0, 2);
                }
                break;
            }
            case 14: {
                // viewModel
                cn.fenrivo.blood.module.home.my.MyViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.invokeActionClick(callbackArg_0, 3);
                }
                break;
            }
            case 15: {
                // viewModel
                cn.fenrivo.blood.module.home.my.MyViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.invokeActionClick(callbackArg_0, 4);
                }
                break;
            }
            case 16: {
                // viewModel
                cn.fenrivo.blood.module.home.my.MyViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.invokeActionClick(callbackArg_0, 5);
                }
                break;
            }
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each callback is final, created once in the constructor and attached in executeBindings. The
     * number in each name is 10 above the source id it carries; for example, mCallback15 carries
     * id 5 and mCallback25 carries id 15.
     */
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback18;
    // listener impls
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * The header's HeaderClickListener. onClick forwards the clicked view to its
         * rightClickListener method.
         */
        private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel.HeaderClickListener value;
        /**
         * Returns this wrapper only when value is non-null, so executeBindings hands the view
         * either a live forwarder or null, never a wrapper around a null listener.
         */
        public OnClickListenerImpl1 setValue(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel.HeaderClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.rightClickListener(arg0); 
        }
    }
    /**
     * Forwards a click on the title area to the header's TitleClickListener.onTitleClick. setValue
     * follows the same rule, returning null for a null listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel.TitleClickListener value;
        public OnClickListenerImpl setValue(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel.TitleClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTitleClick(arg0); 
        }
    }
    /**
     * Both wrappers start null, are created the first time a non-null header listener is seen, and
     * are then re-pointed on every later pass instead of being recreated.
     */
    private OnClickListenerImpl1 mHeaderBarViewModelRightOnClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl mHeaderBarViewModelTitleClickListenerOnTitleClickAndroidViewViewOnClickListener;
    /**
     * Shown when the user model is null. Clicking it goes through callback id 4.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.RelativeLayout mboundView22;
    @NonNull
    private final android.widget.RelativeLayout mboundView23;
    @NonNull
    private final android.widget.RelativeLayout mboundView24;
    @NonNull
    private final android.widget.RelativeLayout mboundView25;
    @NonNull
    private final android.widget.RelativeLayout mboundView26;
    @NonNull
    private final android.widget.RelativeLayout mboundView27;
    @NonNull
    private final android.widget.RelativeLayout mboundView28;
    @NonNull
    private final android.widget.RelativeLayout mboundView29;
    @NonNull
    private final android.widget.RelativeLayout mboundView30;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    /**
     * Holds the header's right text. Its text, colour and alpha are written under three separate
     * masks.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    public final android.widget.ImageView messageIdIcon;
    @NonNull
    public final android.widget.TextView messageTabTipsText;
    @NonNull
    public final android.widget.TextView messageTitle;
    @NonNull
    public final android.widget.ImageView myIdIcon;
    @NonNull
    public final android.widget.TextView myTabTipsText;
    @NonNull
    public final android.widget.TextView myTitle;
    @NonNull
    public final android.widget.TextView powersText;
    /**
     * Its colour switches between two resource colours on mIsSing. Clicks are not wired to it
     * directly but to checkInLayout.
     */
    @NonNull
    public final android.widget.TextView signText;
    @NonNull
    public final android.widget.TextView tabTipsText;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.widget.TextView title;
    /**
     * Its background colour and its height both come from the header model, under masks 0xa0002
     * and 0xa0008.
     */
    @NonNull
    public final android.view.View topStatusbar;
    @NonNull
    public final android.widget.ImageView userBadgeIcon;
    @NonNull
    public final android.widget.TextView userBadgeText;
    @NonNull
    public final android.widget.TextView userBadgeTipsText;
    @NonNull
    public final android.widget.TextView userBloodType;
    /**
     * Receives the header title click listener and is the only view that does.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * The layout root at slot 0. Its binding tag is cleared like those of the other bound views.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView userFootprintsIcon;
    @NonNull
    public final android.widget.TextView userFootprintsText;
    @NonNull
    public final android.widget.TextView userFootprintsTipsText;
    @NonNull
    public final android.widget.TextView userLevel;
    @NonNull
    public final android.widget.RelativeLayout userIconLayout;
    @NonNull
    public final android.widget.TextView userNameText;
    @NonNull
    public final android.widget.ImageView userTaskIcon;
    @NonNull
    public final android.widget.TextView userTaskText;
    @NonNull
    public final android.widget.TextView userTaskTipsText;
    /**
     * The right-hand group of the header. Its visibility comes from isShowRight, and its listener
     * and clickable flag come from clickListener and obsRightClickable.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * super receives 18, the number of observable slots (0 to 17) that updateRegistration and
     * onFieldChange use. mapBindings walks the inflated tree and fills a 58-slot array, putting
     * tagged bound views at their tag index and id-only views at the index given by sViewsWithIds.
     * Each slot is cast to its field's type, which fails if the layout changes shape.
     */
    public FragmentMyDataBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 18);
        final Object[] bindings = mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds);
        this.acitivityDataUserphoto = (cn.fenrivo.blood.view.CircleImageView) bindings[9];
        // Clearing the tag removes the marker that identified the view as a bound slot, now that
        // the view is held in a field. Id-only views are not given this call.
        this.acitivityDataUserphoto.setTag(null);
        this.acitivityDataUserphotoFrame = (android.widget.ImageView) bindings[10];
        this.acitivityDataUserphotoFrame.setTag(null);
        this.checkInLayout = (android.widget.RelativeLayout) bindings[13];
        this.checkInLayout.setTag(null);
        this.creditsText = (android.widget.TextView) bindings[17];
        this.creditsText.setTag(null);
        this.favoriteIdIcon = (android.widget.ImageView) bindings[44];
        this.favoriteTabTipsText = (android.widget.TextView) bindings[43];
        this.favoriteTitle = (android.widget.TextView) bindings[45];
        this.feedbackIdIcon = (android.widget.ImageView) bindings[56];
        this.feedbackTabTipsText = (android.widget.TextView) bindings[55];
        this.feedbackTitle = (android.widget.TextView) bindings[57];
        this.idIcon = (android.widget.ImageView) bindings[47];
        this.includeHeaderRight = (android.widget.ImageView) bindings[5];
        this.includeHeaderRight.setTag(null);
        this.inviteIdIcon = (android.widget.ImageView) bindings[53];
        this.inviteTabTipsText = (android.widget.TextView) bindings[52];
        this.inviteTitle = (android.widget.TextView) bindings[54];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.RelativeLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.RelativeLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.RelativeLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.RelativeLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.RelativeLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.RelativeLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.RelativeLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.RelativeLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.RelativeLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.messageIdIcon = (android.widget.ImageView) bindings[50];
        this.messageTabTipsText = (android.widget.TextView) bindings[49];
        this.messageTitle = (android.widget.TextView) bindings[51];
        this.myIdIcon = (android.widget.ImageView) bindings[41];
        this.myTabTipsText = (android.widget.TextView) bindings[40];
        this.myTitle = (android.widget.TextView) bindings[42];
        this.powersText = (android.widget.TextView) bindings[19];
        this.powersText.setTag(null);
        this.signText = (android.widget.TextView) bindings[14];
        this.signText.setTag(null);
        this.tabTipsText = (android.widget.TextView) bindings[46];
        this.textView3 = (android.widget.TextView) bindings[3];
        this.textView3.setTag(null);
        this.title = (android.widget.TextView) bindings[48];
        this.topStatusbar = (android.view.View) bindings[1];
        this.topStatusbar.setTag(null);
        this.userBadgeIcon = (android.widget.ImageView) bindings[32];
        this.userBadgeText = (android.widget.TextView) bindings[33];
        this.userBadgeTipsText = (android.widget.TextView) bindings[31];
        this.userBloodType = (android.widget.TextView) bindings[12];
        this.userBloodType.setTag(null);
        this.userFootprintsIcon = (android.widget.ImageView) bindings[38];
        this.userFootprintsText = (android.widget.TextView) bindings[39];
        this.userFootprintsTipsText = (android.widget.TextView) bindings[37];
        this.userIconLayout = (android.widget.RelativeLayout) bindings[8];
        this.userIconLayout.setTag(null);
        this.userLevel = (android.widget.TextView) bindings[21];
        this.userLevel.setTag(null);
        this.userNameText = (android.widget.TextView) bindings[11];
        this.userNameText.setTag(null);
        this.userTaskIcon = (android.widget.ImageView) bindings[35];
        this.userTaskText = (android.widget.TextView) bindings[36];
        this.userTaskTipsText = (android.widget.TextView) bindings[34];
        // Stores this binding on the root view so DataBindingUtil can later return it for that
        // view.
        setRootTag(root);
        // listeners
        mCallback15 = new android.databinding.generated.callback.OnClickListener(this, 5);
        // Each callback keeps this binding and a source id. A click calls _internalCallbackOnClick
        // with that id, which picks the MyViewModel method to call.
        mCallback16 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback25 = new android.databinding.generated.callback.OnClickListener(this, 15);
        mCallback13 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback14 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback26 = new android.databinding.generated.callback.OnClickListener(this, 16);
        mCallback23 = new android.databinding.generated.callback.OnClickListener(this, 13);
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback24 = new android.databinding.generated.callback.OnClickListener(this, 14);
        mCallback21 = new android.databinding.generated.callback.OnClickListener(this, 11);
        mCallback20 = new android.databinding.generated.callback.OnClickListener(this, 10);
        mCallback22 = new android.databinding.generated.callback.OnClickListener(this, 12);
        mCallback19 = new android.databinding.generated.callback.OnClickListener(this, 9);
        mCallback17 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback18 = new android.databinding.generated.callback.OnClickListener(this, 8);
        // Runs last, after every view and callback field is assigned, since the rebind it
        // schedules reads all of them. mDirtyFlags starts at -1 from its initializer and is
        // replaced here by 0x80000.
        invalidateAll();
    }
    /**
     * Assigns rather than ORs 0x80000. That bit is in every mask executeBindings tests (0x80820,
     * 0x984c5, 0xa731a and the rest), so one bit makes the next pass recompute and rewrite
     * everything, and any narrower pending bits would add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit is set, including the 0x80000 left by the constructor before the
     * first pass has run.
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
     * Uses the default binding component and otherwise behaves like the four-argument form.
     */
    @NonNull
    public static FragmentMyDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Goes through DataBindingUtil.inflate so the library creates and binds the view tree for
     * fragment_my_layout. The cast assumes the result is of this class.
     */
    @NonNull
    public static FragmentMyDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentMyDataBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_my_layout, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses the default binding component and otherwise behaves like the two-argument form.
     */
    @NonNull
    public static FragmentMyDataBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root gets no layout params from a parent, then binds the
     * root through bind, which checks its tag.
     */
    @NonNull
    public static FragmentMyDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_my_layout, null, false), bindingComponent);
    }
    /**
     * Uses the default binding component and applies the same tag check.
     */
    @NonNull
    public static FragmentMyDataBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a root tagged layout/fragment_my_layout_0. Any other tag, or no tag, throws a
     * RuntimeException that names the tag, before any binding state is created.
     */
    @NonNull
    public static FragmentMyDataBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_my_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyDataBinding(bindingComponent, view);
    }
}
