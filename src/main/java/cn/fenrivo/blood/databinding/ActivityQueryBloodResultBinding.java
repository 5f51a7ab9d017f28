/*
 * Binds the query-blood-result screen's views to an activity, a blood-approve view model, a user
 * view model, a header view model and a city string, and keeps them in step through bit flags.
 * Each setter or observed change sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the lock on this, recomputes only the values whose bits
 * are set, and writes them into the views before running the included header's pass. Observables
 * reached through the variables are registered by local id inside executeBindings, and
 * onFieldChange routes their notifications back to the matching bits. The three rating bars and
 * the comment box write user edits back into the view model's comment model through inverse
 * listeners, and instances come from the static inflate and bind methods, which check the root
 * view's layout tag.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.RatingBar;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.QueryBloodResultActivity;
import cn.fenrivo.blood.model.BloodPointCommentModel;
import cn.fenrivo.blood.model.BloodQueryDetailModel;
import cn.fenrivo.blood.model.BloodQueryPointModel;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.viewmodel.BloodApproveViewModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.ImageBindAdapter;
import cn.fenrivo.widget.utils.StringUtils;

public class ActivityQueryBloodResultBinding extends android.databinding.ViewDataBinding  {

    /**
     * Describes the single included layout, the header: it sits under the root at index 0 and is
     * stored at binding slot 35 of the 36 slots that mapBindings fills.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(36);
        // Index 0 is the root layout; the include tag, slot 35 and the include_header layout must
        // stay aligned with the constructor, which casts bindings[35] to IncludeHeaderBinding.
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {35},
            new int[] {R.layout.include_header});
        // Null because every bound view is located through its binding tag, so no view is looked
        // up by plain id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView hcvText;
    @NonNull
    private final android.widget.LinearLayout layout11;
    @NonNull
    private final android.widget.TextView donationPlaceText;
    @NonNull
    private final android.widget.TextView donationDateText;
    @NonNull
    private final android.widget.TextView aboText;
    @NonNull
    private final android.widget.TextView rhText;
    @NonNull
    private final android.widget.TextView donationTypeText;
    @NonNull
    private final android.widget.TextView amountText;
    @NonNull
    private final android.widget.LinearLayout layout18;
    @NonNull
    private final android.widget.LinearLayout ratingLayout;
    @NonNull
    private final android.widget.ImageView userAvatar;
    @NonNull
    private final android.widget.TextView pointNameText;
    @NonNull
    private final android.widget.ImageView triangleImage;
    @NonNull
    private final android.view.View divider;
    /**
     * Score bars 1 to 3 are two-way: executeBindings pushes each stored score into its bar, and
     * the matching inverse listener writes the user's change back into the comment model.
     */
    @NonNull
    private final android.widget.RatingBar score1Bar;
    @NonNull
    private final android.widget.RatingBar score2Bar;
    @NonNull
    private final android.widget.RatingBar score3Bar;
    /**
     * Two-way bound to the comment text of the current comment model; user typing reaches the
     * model through commentListener.
     */
    @NonNull
    private final android.widget.EditText commentEdit;
    @NonNull
    private final android.widget.Button submitButton;
    @NonNull
    private final android.widget.LinearLayout noResultLayout;
    @NonNull
    private final android.widget.ImageView resultImage;
    @NonNull
    private final android.widget.ImageView userAvatarTop;
    @NonNull
    private final android.widget.ImageView resultImage2;
    @NonNull
    private final android.widget.TextView queryResultText;
    @NonNull
    private final android.widget.TextView cityText;
    @NonNull
    private final android.widget.LinearLayout altLayout;
    @NonNull
    private final android.widget.TextView altText;
    @NonNull
    private final android.widget.LinearLayout hepatitisBLayout;
    @NonNull
    private final android.widget.TextView hepatitisBText;
    @NonNull
    private final android.widget.LinearLayout hcvLayout;
    /**
     * Binding of the included header; it is registered as a contained binding in the constructor,
     * and invalidateAll, hasPendingBindings and executeBindings all pass through to it.
     */
    @Nullable
    private final cn.fenrivo.blood.databinding.IncludeHeaderBinding headerBinding;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Public so callers can reach it directly; its visibility is driven by obsResultState
     * equalling 3.
     */
    @NonNull
    public final android.widget.LinearLayout pageNoDonation;
    @NonNull
    private final android.support.v4.widget.NestedScrollView scrollView;
    /**
     * Receives the SpannableString that the activity builds from the query result description, not
     * the plain string.
     */
    @NonNull
    public final android.widget.TextView resultDesc;
    /**
     * Public; shown or hidden together with divider and the arrow image by
     * obsIsBloodPointsVisible.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView rvBloodPoints;
    // variables
    @Nullable
    private QueryBloodResultActivity mActivity;
    /**
     * Registered under local id 8 by setUserViewModel, so a whole-object change on it sets flag
     * 0x100.
     */
    @Nullable
    private UserViewModel mUserViewModel;
    /**
     * Registered under local id 2; it supplies obsBloodPointComment and donationResultDetail, and
     * the inverse listeners read this field at the moment of each edit.
     */
    @Nullable
    private BloodApproveViewModel mViewModel;
    /**
     * Plain string with no observer: only a call to setCity marks it dirty, through flag 0x2000.
     */
    @Nullable
    private String mCity;
    /**
     * Forwarded to the header binding whenever flag 0x400 or a full invalidation is set.
     */
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    // listeners
    private android.databinding.InverseBindingListener score1Listener = new android.databinding.InverseBindingListener() {
        // Runs when the first rating bar changes; it reads the bar's float rating and stores it as
        // score1 on the comment model currently held by the view model.
        @Override
        public void onChange() {
            // Inverse of viewModel.obsBloodPointComment.score1
            //         is viewModel.obsBloodPointComment.setScore1((int) callbackArg_0)
            float callbackArg_0 = score1Bar.getRating();
            // localize variables for thread safety
            // viewModel
            BloodApproveViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // Each link of viewModel.obsBloodPointComment.get() is checked in turn; if any is null
            // the user's rating is stored nowhere and no error is raised.
            if (viewModelJavaLangObjectNull) {
                // viewModel.obsBloodPointComment
                android.databinding.ObservableField<BloodPointCommentModel> viewModelObsBloodPointComment = viewModel.obsBloodPointComment;
                // viewModel.obsBloodPointComment != null
                boolean viewModelObsBloodPointCommentJavaLangObjectNull = (viewModelObsBloodPointComment) != (null);
                if (viewModelObsBloodPointCommentJavaLangObjectNull) {
                    // viewModel.obsBloodPointComment.get()
                    BloodPointCommentModel viewModelObsBloodPointCommentGet = viewModelObsBloodPointComment.get();
                    // viewModel.obsBloodPointComment.get() != null
                    boolean viewModelObsBloodPointCommentGetJavaLangObjectNull = (viewModelObsBloodPointCommentGet) != (null);
                    if (viewModelObsBloodPointCommentGetJavaLangObjectNull) {
                        // The cast truncates toward zero, so a rating of 3.5 is stored as 3, and a
                        // later rebind from the model would show the bar at 3.
                        viewModelObsBloodPointCommentGet.setScore1((int)(callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Same path as score1Listener, reading the second bar and storing score2.
     */
    private android.databinding.InverseBindingListener score2Listener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.obsBloodPointComment.score2
            //         is viewModel.obsBloodPointComment.setScore2((int) callbackArg_0)
            float callbackArg_0 = score2Bar.getRating();
            // localize variables for thread safety
            // viewModel
            BloodApproveViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.obsBloodPointComment
                android.databinding.ObservableField<BloodPointCommentModel> viewModelObsBloodPointComment = viewModel.obsBloodPointComment;
                // viewModel.obsBloodPointComment != null
                boolean viewModelObsBloodPointCommentJavaLangObjectNull = (viewModelObsBloodPointComment) != (null);
                if (viewModelObsBloodPointCommentJavaLangObjectNull) {
                    // viewModel.obsBloodPointComment.get()
                    BloodPointCommentModel viewModelObsBloodPointCommentGet = viewModelObsBloodPointComment.get();
                    // viewModel.obsBloodPointComment.get() != null
                    boolean viewModelObsBloodPointCommentGetJavaLangObjectNull = (viewModelObsBloodPointCommentGet) != (null);
                    if (viewModelObsBloodPointCommentGetJavaLangObjectNull) {
                        // Truncates like score1: a float rating of 4.0 becomes 4 and 2.5 becomes
                        // 2.
                        viewModelObsBloodPointCommentGet.setScore2((int)(callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Same path again, reading the third bar and storing score3.
     */
    private android.databinding.InverseBindingListener score3Listener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.obsBloodPointComment.score3
            //         is viewModel.obsBloodPointComment.setScore3((int) callbackArg_0)
            float callbackArg_0 = score3Bar.getRating();
            // localize variables for thread safety
            // viewModel
            BloodApproveViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.obsBloodPointComment
                android.databinding.ObservableField<BloodPointCommentModel> viewModelObsBloodPointComment = viewModel.obsBloodPointComment;
                // viewModel.obsBloodPointComment != null
                boolean viewModelObsBloodPointCommentJavaLangObjectNull = (viewModelObsBloodPointComment) != (null);
                if (viewModelObsBloodPointCommentJavaLangObjectNull) {
                    // viewModel.obsBloodPointComment.get()
                    BloodPointCommentModel viewModelObsBloodPointCommentGet = viewModelObsBloodPointComment.get();
                    // viewModel.obsBloodPointComment.get() != null
                    boolean viewModelObsBloodPointCommentGetJavaLangObjectNull = (viewModelObsBloodPointCommentGet) != (null);
                    if (viewModelObsBloodPointCommentGetJavaLangObjectNull) {
                        viewModelObsBloodPointCommentGet.setScore3((int)(callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Fires through the text watcher installed in executeBindings; it reads the edit's current
     * text as a String and stores it as the comment.
     */
    private android.databinding.InverseBindingListener commentListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.obsBloodPointComment.comment
            //         is viewModel.obsBloodPointComment.setComment(callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(commentEdit);
            // localize variables for thread safety
            // viewModel
            BloodApproveViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.obsBloodPointComment
                android.databinding.ObservableField<BloodPointCommentModel> viewModelObsBloodPointComment = viewModel.obsBloodPointComment;
                // viewModel.obsBloodPointComment != null
                boolean viewModelObsBloodPointCommentJavaLangObjectNull = (viewModelObsBloodPointComment) != (null);
                if (viewModelObsBloodPointCommentJavaLangObjectNull) {
                    // viewModel.obsBloodPointComment.get()
                    BloodPointCommentModel viewModelObsBloodPointCommentGet = viewModelObsBloodPointComment.get();
                    // viewModel.obsBloodPointComment.get() != null
                    boolean viewModelObsBloodPointCommentGetJavaLangObjectNull = (viewModelObsBloodPointCommentGet) != (null);
                    if (viewModelObsBloodPointCommentGetJavaLangObjectNull) {
                        // Skipped when the view model, its field or the held comment model is
                        // null, so typed text then lives only in the EditText.
                        viewModelObsBloodPointCommentGet.setComment(callbackArg_0);
                    }
                }
            }
        }
    };

    /**
     * Wraps an already inflated root; normally reached through bind, which has checked the root's
     * layout tag first.
     */
    public ActivityQueryBloodResultBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of local observable ids, 0 to 11, that updateRegistration and
        // onFieldChange use in this class.
        super(bindingComponent, root, 12);
        // Walks the view tree once and fills a 36-slot array by binding index; slot 35 holds the
        // header's binding object rather than a view.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.hcvText = (android.widget.TextView) bindings[10];
        // Each bound view's tag is cleared after lookup, because the tag was only needed to locate
        // the view during mapping.
        this.hcvText.setTag(null);
        this.layout11 = (android.widget.LinearLayout) bindings[11];
        this.layout11.setTag(null);
        this.donationPlaceText = (android.widget.TextView) bindings[12];
        this.donationPlaceText.setTag(null);
        this.donationDateText = (android.widget.TextView) bindings[13];
        this.donationDateText.setTag(null);
        this.aboText = (android.widget.TextView) bindings[14];
        this.aboText.setTag(null);
        this.rhText = (android.widget.TextView) bindings[15];
        this.rhText.setTag(null);
        this.donationTypeText = (android.widget.TextView) bindings[16];
        this.donationTypeText.setTag(null);
        this.amountText = (android.widget.TextView) bindings[17];
        this.amountText.setTag(null);
        this.layout18 = (android.widget.LinearLayout) bindings[18];
        this.layout18.setTag(null);
        this.ratingLayout = (android.widget.LinearLayout) bindings[19];
        this.ratingLayout.setTag(null);
        this.userAvatar = (android.widget.ImageView) bindings[2];
        this.userAvatar.setTag(null);
        this.pointNameText = (android.widget.TextView) bindings[20];
        this.pointNameText.setTag(null);
        this.triangleImage = (android.widget.ImageView) bindings[21];
        this.triangleImage.setTag(null);
        this.divider = (android.view.View) bindings[23];
        this.divider.setTag(null);
        this.score1Bar = (android.widget.RatingBar) bindings[24];
        this.score1Bar.setTag(null);
        this.score2Bar = (android.widget.RatingBar) bindings[25];
        this.score2Bar.setTag(null);
        this.score3Bar = (android.widget.RatingBar) bindings[26];
        this.score3Bar.setTag(null);
        this.commentEdit = (android.widget.EditText) bindings[27];
        this.commentEdit.setTag(null);
        this.submitButton = (android.widget.Button) bindings[28];
        this.submitButton.setTag(null);
        this.noResultLayout = (android.widget.LinearLayout) bindings[29];
        this.noResultLayout.setTag(null);
        this.resultImage = (android.widget.ImageView) bindings[3];
        this.resultImage.setTag(null);
        this.userAvatarTop = (android.widget.ImageView) bindings[30];
        this.userAvatarTop.setTag(null);
        this.resultImage2 = (android.widget.ImageView) bindings[31];
        this.resultImage2.setTag(null);
        this.queryResultText = (android.widget.TextView) bindings[32];
        this.queryResultText.setTag(null);
        this.cityText = (android.widget.TextView) bindings[34];
        this.cityText.setTag(null);
        this.altLayout = (android.widget.LinearLayout) bindings[5];
        this.altLayout.setTag(null);
        this.altText = (android.widget.TextView) bindings[6];
        this.altText.setTag(null);
        this.hepatitisBLayout = (android.widget.LinearLayout) bindings[7];
        this.hepatitisBLayout.setTag(null);
        this.hepatitisBText = (android.widget.TextView) bindings[8];
        this.hepatitisBText.setTag(null);
        this.hcvLayout = (android.widget.LinearLayout) bindings[9];
        this.hcvLayout.setTag(null);
        this.headerBinding = (cn.fenrivo.blood.databinding.IncludeHeaderBinding) bindings[35];
        // Makes the header a child of this binding, so a rebind request raised by the header is
        // routed to this binding.
        setContainedBinding(this.headerBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageNoDonation = (android.widget.LinearLayout) bindings[33];
        this.pageNoDonation.setTag(null);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.resultDesc = (android.widget.TextView) bindings[4];
        this.resultDesc.setTag(null);
        this.rvBloodPoints = (android.support.v7.widget.RecyclerView) bindings[22];
        this.rvBloodPoints.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view can
        // return it.
        setRootTag(root);
        // Sets the full-invalidation flag, so the first executeBindings fills every view and
        // installs the inverse listeners.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x4000 alone; every mask tested in executeBindings contains
     * that bit, so the next pass recomputes everything, and the header is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit; the flag read takes the same lock that the setters
     * and executeBindings take.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts, since this binding runs the header's pass at the
        // end of executeBindings.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id to the typed setter, which passes the same id to
     * notifyPropertyChanged. An id outside 3, 115, 26, 112 and 47 returns false and changes
     * nothing, while a value of the wrong type for a known id fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setActivity((QueryBloodResultActivity) variable);
        }
        else if (115 == variableId) {
            setViewModel((BloodApproveViewModel) variable);
        }
        else if (26 == variableId) {
            setCity((String) variable);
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
     * The activity itself is not registered as an observable, so only calling this again marks
     * flag 0x1000; its observable fields are registered later, inside executeBindings.
     */
    public void setActivity(@Nullable QueryBloodResultActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public QueryBloodResultActivity getActivity() {
        return mActivity;
    }
    /**
     * Registers the new view model under local id 2, replacing any earlier registration, then
     * marks flag 0x4 so both the comment block and the donation-detail block rerun.
     */
    public void setViewModel(@Nullable BloodApproveViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public BloodApproveViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * A city change dirties only the no-donation text, whose mask is 0x6000.
     */
    public void setCity(@Nullable String city) {
        this.mCity = city;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Nullable
    public String getCity() {
        return mCity;
    }
    /**
     * Registers under id 8; flag 0x100 reruns the avatar block, whose mask is 0x4302.
     */
    public void setUserViewModel(@Nullable UserViewModel UserViewModel) {
        updateRegistration(8, UserViewModel);
        this.mUserViewModel = UserViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Nullable
    public UserViewModel getUserViewModel() {
        return mUserViewModel;
    }
    /**
     * Registers under id 10; flag 0x400 sends the new value to the header in the next pass.
     */
    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        updateRegistration(10, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }

    /**
     * Called when an observable registered under localFieldId reports a change; the case numbers
     * must match the ids passed to updateRegistration, and a true result asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObsAlreadyComment((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeUserObsUserModel((android.databinding.ObservableField<UserModel>) object, fieldId);
            case 2 :
                return onChangeViewModel((BloodApproveViewModel) object, fieldId);
            case 3 :
                return onChangeObsBloodPointComment((android.databinding.ObservableField<BloodPointCommentModel>) object, fieldId);
            case 4 :
                return onChangeObsResultState((ObservableInt) object, fieldId);
            case 5 :
                return onChangeBloodPointComment((BloodPointCommentModel) object, fieldId);
            case 6 :
                return onChangeObsIsBloodPointsVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeObsDonationResultDetail((android.databinding.ObservableField<BloodQueryDetailModel>) object, fieldId);
            case 8 :
                return onChangeUserViewModel((UserViewModel) object, fieldId);
            case 9 :
                return onChangeUserModel((UserModel) object, fieldId);
            case 10 :
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            case 11 :
                return onChangeObsSelectedBloodPoint((android.databinding.ObservableField<BloodQueryPointModel>) object, fieldId);
        }
        // Ids beyond 11 are never registered by this class, so they never cause a rebind.
        return false;
    }
    /**
     * fieldId 0 is the whole-object change id that the observable wrappers send; any other id
     * returns false and leaves the flags alone.
     */
    private boolean onChangeObsAlreadyComment(android.databinding.ObservableBoolean ObsAlreadyComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern: a new value in the user model field sets 0x2, which reruns the avatar block.
     */
    private boolean onChangeUserObsUserModel(android.databinding.ObservableField<UserModel> UserObsUserModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification from the view model counts; a change reported for one of
     * its named properties is ignored here.
     */
    private boolean onChangeViewModel(BloodApproveViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObsBloodPointComment(android.databinding.ObservableField<BloodPointCommentModel> ObsBloodPointComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObsResultState(ObservableInt ObsResultState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The comment model held inside obsBloodPointComment is observed itself under id 5, so a
     * whole-object notification from it refreshes the bars and the comment box through 0x20.
     */
    private boolean onChangeBloodPointComment(BloodPointCommentModel BloodPointComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObsIsBloodPointsVisible(android.databinding.ObservableBoolean ObsIsBloodPointsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObsDonationResultDetail(android.databinding.ObservableField<BloodQueryDetailModel> ObsDonationResultDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserViewModel(UserViewModel UserViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * The user model inside obsUserModel, id 9, sets 0x200 on a whole-object change, which
     * refreshes both avatars.
     */
    private boolean onChangeUserModel(UserModel UserModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObsSelectedBloodPoint(android.databinding.ObservableField<BloodQueryPointModel> ObsSelectedBloodPoint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in a fixed order: take and clear the bits, compute every value whose bits are set,
     * write the views, then run the header's pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change reported while the views are being
        // written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // activity
        QueryBloodResultActivity activity = mActivity;
        // viewModel
        BloodApproveViewModel viewModel = mViewModel;
        // city
        String city = mCity;
        // userViewModel
        UserViewModel userViewModel = mUserViewModel;
        // headerBarViewModel
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        // activity.obsAlreadyComment
        ObservableBoolean activityObsAlreadyComment = null;
        // activity.obsAlreadyComment.get()
        boolean activityObsAlreadyCommentGet = false;
        // !activity.obsAlreadyComment.get()
        boolean activityObsAlreadyCommentGetNot = false;
        // activity.obsAlreadyComment.get() ? 8 : 0
        int activityObsAlreadyCommentGetInt8Int0 = 0;
        // activity.obsResultState
        ObservableInt activityObsResultState = null;
        // activity.obsResultState.get()
        int activityObsResultStateGet = 0;
        // activity.obsResultState.get() == 1 ? 0 : 8
        int activityObsResultStateGet1Int0Int8 = 0;
        // activity.obsResultState.get() == 2 ? 0 : 8
        int activityObsResultStateGet2Int0Int8 = 0;
        // activity.obsResultState.get() == 3 ? 0 : 8
        int activityObsResultStateGet3Int0Int8 = 0;
        // activity.obsIsBloodPointsVisible
        ObservableBoolean activityObsIsBloodPointsVisible = null;
        // activity.obsIsBloodPointsVisible.get()
        boolean activityObsIsBloodPointsVisibleGet = false;
        // activity.obsIsBloodPointsVisible.get() ? 0 : 8
        int activityPointsVisibility = 0;
        // activity.obsIsBloodPointsVisible.get() ? R.drawable.ic_triangle_up : R.drawable.ic_triangle_down
        Drawable drawableTriangleImage = null;
        // activity.obsSelectedBloodPoint
        ObservableField<BloodQueryPointModel> activityObsSelectedBloodPoint = null;
        // activity.obsSelectedBloodPoint.get()
        BloodQueryPointModel activityObsSelectedBloodPointGet = null;
        // activity.obsSelectedBloodPoint.get().pointName
        String activityObsSelectedBloodPointPointName = null;
        // viewModel.obsBloodPointComment
        ObservableField<BloodPointCommentModel> viewModelObsBloodPointComment = null;
        // viewModel.obsBloodPointComment.get()
        BloodPointCommentModel viewModelObsBloodPointCommentGet = null;
        // viewModel.obsBloodPointComment.score1
        int viewModelObsBloodPointCommentScore1 = 0;
        // viewModel.obsBloodPointComment.score2
        int viewModelObsBloodPointCommentScore2 = 0;
        // viewModel.obsBloodPointComment.score3
        int viewModelObsBloodPointCommentScore3 = 0;
        // viewModel.obsBloodPointComment.comment
        String viewModelObsBloodPointCommentComment = null;
        // viewModel.donationResultDetail
        ObservableField<BloodQueryDetailModel> viewModelDonationResultDetail = null;
        // viewModel.donationResultDetail.get()
        BloodQueryDetailModel viewModelDonationResultDetailGet = null;
        // viewModel.donationResultDetail.donationType
        String viewModelDonationResultDetailDonationType = null;
        // viewModel.donationResultDetail.donationDate
        String viewModelDonationResultDetailDonationDate = null;
        // viewModel.donationResultDetail.aboBloodGroup
        String viewModelDonationResultDetailAboBloodGroup = null;
        // viewModel.donationResultDetail.donationPlace
        String viewModelDonationResultDetailDonationPlace = null;
        // viewModel.donationResultDetail.alt
        String viewModelDonationResultDetailAlt = null;
        // viewModel.donationResultDetail.getShowHepatitisB()
        boolean viewModelDonationResultDetailGetShowHepatitisB = false;
        // viewModel.donationResultDetail.getShowHcv()
        boolean viewModelDonationResultDetailGetShowHcv = false;
        // viewModel.donationResultDetail.getShowAlt()
        boolean viewModelDonationResultDetailShowAlt = false;
        // viewModel.donationResultDetail.rhBloodGroup
        String viewModelDonationResultDetailRhBloodGroup = null;
        // viewModel.donationResultDetail.getQueryResultDrawable()
        Drawable viewModelDonationResultDetailGetQueryResultDrawable = null;
        // viewModel.donationResultDetail.hepatitisB
        String viewModelDonationResultDetailHepatitisB = null;
        // viewModel.donationResultDetail.hcv
        String viewModelDonationResultDetailHcv = null;
        // viewModel.donationResultDetail.donationType.equals("全血")
        boolean viewModelDonationResultDetailDonationTypeEqualsJavaLangString = false;
        // StringUtils.isEmpty(viewModel.donationResultDetail.donationDate)
        boolean viewModelDonationResultDetailDonationDateJavaLangObjectEmpty = false;
        // viewModel.donationResultDetail.aboBloodGroup + "型血"
        String viewModelDonationResultDetailAboBloodGroupTo = null;
        // viewModel.donationResultDetail.getShowHepatitisB() ? 0 : 8
        int viewModelDonationResultDetailShowHepatitisBInt0Int8 = 0;
        // viewModel.donationResultDetail.getShowHcv() ? 0 : 8
        int viewModelDonationResultDetailShowHcvInt0Int8 = 0;
        // viewModel.donationResultDetail.getShowAlt() ? 0 : 8
        int viewModelDonationResultDetailShowAltInt0Int8 = 0;
        // viewModel.donationResultDetail.getQueryResultDescription()
        String viewModelDonationResultDetailGetQueryResultDescription = null;
        // activity.setPhoneIcon(viewModel.donationResultDetail.getQueryResultDescription())
        SpannableString activitySetPhoneIcon = null;
        // viewModel.donationResultDetail.amount
        Double viewModelDonationResultDetailAmount = null;
        // viewModel.donationResultDetail.amount.intValue()
        int viewModelDonationResultDetailAmountIntValue = 0;
        // viewModel.donationResultDetail.amount.intValue() + "ml"
        String viewModelDonationResultDetailAmountJavaLangObjectMl = null;
        // viewModel.donationResultDetail.amount + "U"
        String viewModelDonationResultDetailAmountJavaLangObjectU = null;
        // donationType.equals("全血") ? amount.intValue() + "ml" : amount + "U"
        String viewModelDonationResultDetailAmountText = null;
        // StringUtils.isEmpty(viewModel.donationResultDetail.donationDate) ? "" : viewModel.donationResultDetail.donationDate
        String viewModelDonationResultDetailDonationDateJavaLangObjectEmptyViewModelDonationResultDetailDonationDate = null;
        // "您在" + city + "还未献血"
        String cityNoDonationText = null;
        // userViewModel.obsUserModel
        ObservableField<UserModel> userViewModelObsUserModel = null;
        // userViewModel.obsUserModel.get()
        UserModel userViewModelObsUserModelGet = null;
        // userViewModel.obsUserModel.get().userPhoto
        String userViewModelObsUserModelGetUserPhoto = null;

        // Gate for everything read from the activity: mask 0x58d5 joins the four inner masks below
        // with the view model and detail bits.
        if ((dirtyFlags & 0x58d5L) != 0) {
            // 0x5001 means a full invalidation, a new activity, or a change in obsAlreadyComment.
            if ((dirtyFlags & 0x5001L) != 0) {
                if (activity != null) {
                    // read activity.obsAlreadyComment
                    activityObsAlreadyComment = activity.obsAlreadyComment;
                }
                // Registers whatever field the current activity holds under id 0; with a null
                // activity this passes null and the boolean stays false.
                updateRegistration(0, activityObsAlreadyComment);
                if (activityObsAlreadyComment != null) {
                    // read activity.obsAlreadyComment.get()
                    activityObsAlreadyCommentGet = activityObsAlreadyComment.get();
                }
                // The high bits set here exist only in the local copy of the flags; they record
                // which branch of the condition this pass took.
                if((dirtyFlags & 0x5001L) != 0) {
                    if(activityObsAlreadyCommentGet) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // read activity.obsAlreadyComment.get() ? 8 : 0
                activityObsAlreadyCommentGetInt8Int0 = ((activityObsAlreadyCommentGet) ? (8) : (0));
                // read !activity.obsAlreadyComment.get()
                activityObsAlreadyCommentGetNot = !activityObsAlreadyCommentGet;
            }
            // obsResultState picks which of three content areas shows, where 0 is View.VISIBLE and
            // 8 is View.GONE. For example, state 2 gives scrollView 8, noResultLayout 0 and
            // pageNoDonation 8; state 0, or a null activity, hides all three.
            if ((dirtyFlags & 0x5010L) != 0) {
                if (activity != null) {
                    // read activity.obsResultState
                    activityObsResultState = activity.obsResultState;
                }
                // Registered under id 4, so a later set on the ObservableInt marks 0x10.
                updateRegistration(4, activityObsResultState);
                if (activityObsResultState != null) {
                    // read activity.obsResultState.get()
                    activityObsResultStateGet = activityObsResultState.get();
                }
                // read activity.obsResultState.get() == 2
                boolean activityObsResultStateGet2 = (activityObsResultStateGet) == (2);
                // read activity.obsResultState.get() == 3
                boolean activityObsResultStateGet3 = (activityObsResultStateGet) == (3);
                // read activity.obsResultState.get() == 1
                boolean activityObsResultStateGet1 = (activityObsResultStateGet) == (1);
                if((dirtyFlags & 0x5010L) != 0) {
                    if(activityObsResultStateGet2) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                if((dirtyFlags & 0x5010L) != 0) {
                    if(activityObsResultStateGet3) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x5010L) != 0) {
                    if(activityObsResultStateGet1) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // read activity.obsResultState.get() == 2 ? 0 : 8
                activityObsResultStateGet2Int0Int8 = ((activityObsResultStateGet2) ? (0) : (8));
                // read activity.obsResultState.get() == 3 ? 0 : 8
                activityObsResultStateGet3Int0Int8 = ((activityObsResultStateGet3) ? (0) : (8));
                // read activity.obsResultState.get() == 1 ? 0 : 8
                activityObsResultStateGet1Int0Int8 = ((activityObsResultStateGet1) ? (0) : (8));
            }
            // 0x5040: the point-list toggle picks the arrow drawable and the visibility that
            // divider and rvBloodPoints share.
            if ((dirtyFlags & 0x5040L) != 0) {
                if (activity != null) {
                    // read activity.obsIsBloodPointsVisible
                    activityObsIsBloodPointsVisible = activity.obsIsBloodPointsVisible;
                }
                updateRegistration(6, activityObsIsBloodPointsVisible);
                if (activityObsIsBloodPointsVisible != null) {
                    // read activity.obsIsBloodPointsVisible.get()
                    activityObsIsBloodPointsVisibleGet = activityObsIsBloodPointsVisible.get();
                }
                if((dirtyFlags & 0x5040L) != 0) {
                    if(activityObsIsBloodPointsVisibleGet) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                // Up arrow while the list is shown, down arrow while it is hidden; the drawable is
                // loaded through the triangle view's own resources.
                if(activityObsIsBloodPointsVisibleGet) {
                        // read R.drawable.ic_triangle_up
                        drawableTriangleImage = getDrawableFromResource(triangleImage, R.drawable.ic_triangle_up);
                }
                else {
                        // read R.drawable.ic_triangle_down
                        drawableTriangleImage = getDrawableFromResource(triangleImage, R.drawable.ic_triangle_down);
                }
                // read activity.obsIsBloodPointsVisible.get() ? 0 : 8
                activityPointsVisibility = ((activityObsIsBloodPointsVisibleGet) ? (0) : (8));
            }
            // 0x5800: the name of the selected blood point; it stays null, and the text is
            // cleared, if the activity, the field or the selected point is null.
            if ((dirtyFlags & 0x5800L) != 0) {
                if (activity != null) {
                    // read activity.obsSelectedBloodPoint
                    activityObsSelectedBloodPoint = activity.obsSelectedBloodPoint;
                }
                updateRegistration(11, activityObsSelectedBloodPoint);
                if (activityObsSelectedBloodPoint != null) {
                    // read activity.obsSelectedBloodPoint.get()
                    activityObsSelectedBloodPointGet = activityObsSelectedBloodPoint.get();
                }
                if (activityObsSelectedBloodPointGet != null) {
                    activityObsSelectedBloodPointPointName = activityObsSelectedBloodPointGet.pointName;
                }
            }
        }
        // Gate for view-model values; mask 0x50ac includes the activity bit because resultDesc
        // also needs activity.setPhoneIcon.
        if ((dirtyFlags & 0x50acL) != 0) {
            // 0x402c means a new view model, a new comment model in obsBloodPointComment, or a
            // whole-object change inside that model.
            if ((dirtyFlags & 0x402cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.obsBloodPointComment
                    viewModelObsBloodPointComment = viewModel.obsBloodPointComment;
                }
                updateRegistration(3, viewModelObsBloodPointComment);
                if (viewModelObsBloodPointComment != null) {
                    // read viewModel.obsBloodPointComment.get()
                    viewModelObsBloodPointCommentGet = viewModelObsBloodPointComment.get();
                }
                // Registers the held comment model itself under id 5, so pointing the field at
                // another instance moves the registration to that instance.
                updateRegistration(5, viewModelObsBloodPointCommentGet);
                if (viewModelObsBloodPointCommentGet != null) {
                    viewModelObsBloodPointCommentScore3 = viewModelObsBloodPointCommentGet.getScore3();
                    viewModelObsBloodPointCommentScore2 = viewModelObsBloodPointCommentGet.getScore2();
                    viewModelObsBloodPointCommentScore1 = viewModelObsBloodPointCommentGet.getScore1();
                    viewModelObsBloodPointCommentComment = viewModelObsBloodPointCommentGet.getComment();
                }
            }
            // 0x5084 covers the donation detail values plus the description, which also depends on
            // the activity.
            if ((dirtyFlags & 0x5084L) != 0) {
                if (viewModel != null) {
                    // read viewModel.donationResultDetail
                    viewModelDonationResultDetail = viewModel.donationResultDetail;
                }
                updateRegistration(7, viewModelDonationResultDetail);
                if (viewModelDonationResultDetail != null) {
                    // read viewModel.donationResultDetail.get()
                    viewModelDonationResultDetailGet = viewModelDonationResultDetail.get();
                }
                // 0x4084 leaves out the activity bit, so a new activity alone does not recompute
                // the detail texts.
                if ((dirtyFlags & 0x4084L) != 0) {
                    // With no detail model every read keeps its default of null text and false
                    // flags, so the alt, hepatitis B and hcv rows all become GONE.
                    if (viewModelDonationResultDetailGet != null) {
                        viewModelDonationResultDetailDonationType = viewModelDonationResultDetailGet.donationType;
                        viewModelDonationResultDetailDonationDate = viewModelDonationResultDetailGet.donationDate;
                        viewModelDonationResultDetailAboBloodGroup = viewModelDonationResultDetailGet.aboBloodGroup;
                        viewModelDonationResultDetailDonationPlace = viewModelDonationResultDetailGet.donationPlace;
                        viewModelDonationResultDetailAlt = viewModelDonationResultDetailGet.alt;
                        viewModelDonationResultDetailGetShowHepatitisB = viewModelDonationResultDetailGet.getShowHepatitisB();
                        viewModelDonationResultDetailGetShowHcv = viewModelDonationResultDetailGet.getShowHcv();
                        viewModelDonationResultDetailRhBloodGroup = viewModelDonationResultDetailGet.rhBloodGroup;
                        viewModelDonationResultDetailGetQueryResultDrawable = viewModelDonationResultDetailGet.getQueryResultDrawable();
                        viewModelDonationResultDetailHepatitisB = viewModelDonationResultDetailGet.hepatitisB;
                        viewModelDonationResultDetailShowAlt = viewModelDonationResultDetailGet.getShowAlt();
                        viewModelDonationResultDetailHcv = viewModelDonationResultDetailGet.hcv;
                    }
                    if((dirtyFlags & 0x4084L) != 0) {
                        if(viewModelDonationResultDetailGetShowHepatitisB) {
                                dirtyFlags |= 0x400000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000L;
                        }
                    }
                    if((dirtyFlags & 0x4084L) != 0) {
                        if(viewModelDonationResultDetailGetShowHcv) {
                                dirtyFlags |= 0x100000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000L;
                        }
                    }
                    if((dirtyFlags & 0x4084L) != 0) {
                        if(viewModelDonationResultDetailShowAlt) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    // Only a non-null type is compared, so a null type counts as not equal and
                    // takes the unit branch.
                    if (viewModelDonationResultDetailDonationType != null) {
                        // read viewModel.donationResultDetail.donationType.equals("全血")
                        viewModelDonationResultDetailDonationTypeEqualsJavaLangString = viewModelDonationResultDetailDonationType.equals("全血");
                    }
                    if((dirtyFlags & 0x4084L) != 0) {
                        if(viewModelDonationResultDetailDonationTypeEqualsJavaLangString) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                    // read StringUtils.isEmpty(viewModel.donationResultDetail.donationDate)
                    viewModelDonationResultDetailDonationDateJavaLangObjectEmpty = StringUtils.isEmpty(viewModelDonationResultDetailDonationDate);
                    // read viewModel.donationResultDetail.aboBloodGroup + "型血"
                    viewModelDonationResultDetailAboBloodGroupTo = (viewModelDonationResultDetailAboBloodGroup) + ("型血");
                    // read viewModel.donationResultDetail.getShowHepatitisB() ? 0 : 8
                    viewModelDonationResultDetailShowHepatitisBInt0Int8 = ((viewModelDonationResultDetailGetShowHepatitisB) ? (0) : (8));
                    // read viewModel.donationResultDetail.getShowHcv() ? 0 : 8
                    viewModelDonationResultDetailShowHcvInt0Int8 = ((viewModelDonationResultDetailGetShowHcv) ? (0) : (8));
                    // read viewModel.donationResultDetail.getShowAlt() ? 0 : 8
                    viewModelDonationResultDetailShowAltInt0Int8 = ((viewModelDonationResultDetailShowAlt) ? (0) : (8));
                    if((dirtyFlags & 0x4084L) != 0) {
                        if(viewModelDonationResultDetailDonationDateJavaLangObjectEmpty) {
                                dirtyFlags |= 0x1000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000L;
                        }
                    }
                }
                // Computed whenever the 0x5084 block runs, including when only the activity
                // changed, because the activity styles it next.
                if (viewModelDonationResultDetailGet != null) {
                    // read viewModel.donationResultDetail.getQueryResultDescription()
                    viewModelDonationResultDetailGetQueryResultDescription = viewModelDonationResultDetailGet.getQueryResultDescription();
                }
                // The activity turns the description into a SpannableString for resultDesc; with
                // no activity resultDesc gets null, while queryResultText still shows the plain
                // description.
                if (activity != null) {
                    // read activity.setPhoneIcon(viewModel.donationResultDetail.getQueryResultDescription())
                    activitySetPhoneIcon = activity.setPhoneIcon(viewModelDonationResultDetailGetQueryResultDescription);
                }
            }
        }
        // Builds the no-donation sentence around the city; a null city is inserted as the text
        // null by Java string concatenation.
        if ((dirtyFlags & 0x6000L) != 0) {
                // read "您在" + city + "还未献血"
                cityNoDonationText = ("您在" + city) + ("还未献血");
        }
        // 0x4302 covers the avatar photo path through userViewModel.obsUserModel.get().userPhoto;
        // any null link leaves the photo null.
        if ((dirtyFlags & 0x4302L) != 0) {
                if (userViewModel != null) {
                    // read userViewModel.obsUserModel
                    userViewModelObsUserModel = userViewModel.obsUserModel;
                }
                updateRegistration(1, userViewModelObsUserModel);
                if (userViewModelObsUserModel != null) {
                    // read userViewModel.obsUserModel.get()
                    userViewModelObsUserModelGet = userViewModelObsUserModel.get();
                }
                // The user model itself is registered under id 9, so a whole-object change on it
                // sets 0x200.
                updateRegistration(9, userViewModelObsUserModelGet);
                if (userViewModelObsUserModelGet != null) {
                    // read userViewModel.obsUserModel.get().userPhoto
                    userViewModelObsUserModelGetUserPhoto = userViewModelObsUserModelGet.userPhoto;
                }
        }
        // Runs only if one of the two amount-branch bits was set above, which happens only when
        // the detail block ran in this pass.
        if ((dirtyFlags & 0x18000000L) != 0) {
                if (viewModelDonationResultDetailGet != null) {
                    // read viewModel.donationResultDetail.amount
                    viewModelDonationResultDetailAmount = viewModelDonationResultDetailGet.amount;
                }
            // Matching type: the amount is truncated to an int and given the ml suffix, so 400.0
            // gives 400ml and 450.7 gives 450ml; a null amount keeps 0 and gives 0ml.
            if((dirtyFlags & 0x10000000L) != 0) {
                    if (viewModelDonationResultDetailAmount != null) {
                        viewModelDonationResultDetailAmountIntValue = viewModelDonationResultDetailAmount.intValue();
                    }
                    // read viewModel.donationResultDetail.amount.intValue() + "ml"
                    viewModelDonationResultDetailAmountJavaLangObjectMl = (viewModelDonationResultDetailAmountIntValue) + ("ml");
            }
            // Other types keep the Double as it is, so 1.5 gives 1.5U and 2.0 gives 2.0U; a null
            // amount gives nullU.
            if((dirtyFlags & 0x8000000L) != 0) {
                    // read viewModel.donationResultDetail.amount + "U"
                    viewModelDonationResultDetailAmountJavaLangObjectU = (viewModelDonationResultDetailAmount) + ("U");
            }
        }
        // A date that StringUtils.isEmpty reports empty is shown as an empty string; any other
        // date text is shown unchanged.
        if ((dirtyFlags & 0x4084L) != 0) {
            if (viewModelDonationResultDetailDonationDateJavaLangObjectEmpty) {
                    viewModelDonationResultDetailDonationDateJavaLangObjectEmptyViewModelDonationResultDetailDonationDate = "";
            }
            else {
                    viewModelDonationResultDetailDonationDateJavaLangObjectEmptyViewModelDonationResultDetailDonationDate = viewModelDonationResultDetailDonationDate;
            }
        }
        // Picks between the two strings computed just above, using the same equals result that set
        // their branch bits.
        if ((dirtyFlags & 0x4084L) != 0) {
            if (viewModelDonationResultDetailDonationTypeEqualsJavaLangString) {
                    viewModelDonationResultDetailAmountText = viewModelDonationResultDetailAmountJavaLangObjectMl;
            }
            else {
                    viewModelDonationResultDetailAmountText = viewModelDonationResultDetailAmountJavaLangObjectU;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4400L) != 0) {
                // Pushes the header model into the included binding; the header's own pass runs at
                // the end of this method.
                this.headerBinding.setHeaderBarViewModel(headerBarViewModel);
        }
        // Applies the three visibilities computed from obsResultState; at most one of them is 0,
        // because the state can equal only one of 1, 2 or 3.
        if ((dirtyFlags & 0x5010L) != 0) {
                this.scrollView.setVisibility(activityObsResultStateGet1Int0Int8);
                this.noResultLayout.setVisibility(activityObsResultStateGet2Int0Int8);
                this.pageNoDonation.setVisibility(activityObsResultStateGet3Int0Int8);
        }
        // Writes all detail-derived views in one batch; both result images get the same drawable.
        if ((dirtyFlags & 0x4084L) != 0) {
                TextViewBindingAdapter.setText(this.hcvText, viewModelDonationResultDetailHcv);
                TextViewBindingAdapter.setText(this.donationPlaceText, viewModelDonationResultDetailDonationPlace);
                TextViewBindingAdapter.setText(this.donationDateText, viewModelDonationResultDetailDonationDateJavaLangObjectEmptyViewModelDonationResultDetailDonationDate);
                // Shows the ABO group followed by a fixed suffix; a null group becomes the text
                // null before that suffix.
                TextViewBindingAdapter.setText(this.aboText, viewModelDonationResultDetailAboBloodGroupTo);
                TextViewBindingAdapter.setText(this.rhText, viewModelDonationResultDetailRhBloodGroup);
                TextViewBindingAdapter.setText(this.donationTypeText, viewModelDonationResultDetailDonationType);
                TextViewBindingAdapter.setText(this.amountText, viewModelDonationResultDetailAmountText);
                ImageViewBindingAdapter.setImageDrawable(this.resultImage, viewModelDonationResultDetailGetQueryResultDrawable);
                ImageViewBindingAdapter.setImageDrawable(this.resultImage2, viewModelDonationResultDetailGetQueryResultDrawable);
                // queryResultText gets the raw description string, whereas resultDesc gets the
                // activity's styled version of it.
                TextViewBindingAdapter.setText(this.queryResultText, viewModelDonationResultDetailGetQueryResultDescription);
                this.altLayout.setVisibility(viewModelDonationResultDetailShowAltInt0Int8);
                TextViewBindingAdapter.setText(this.altText, viewModelDonationResultDetailAlt);
                this.hepatitisBLayout.setVisibility(viewModelDonationResultDetailShowHepatitisBInt0Int8);
                TextViewBindingAdapter.setText(this.hepatitisBText, viewModelDonationResultDetailHepatitisB);
                this.hcvLayout.setVisibility(viewModelDonationResultDetailShowHcvInt0Int8);
        }
        // Locks the rating form once obsAlreadyComment is true: the bars become indicators, the
        // layout stops taking clicks, the edit is disabled and the submit button is GONE. A false
        // value reverses each of these.
        if ((dirtyFlags & 0x5001L) != 0) {
                this.ratingLayout.setClickable(activityObsAlreadyCommentGetNot);
                this.score1Bar.setIsIndicator(activityObsAlreadyCommentGet);
                this.score2Bar.setIsIndicator(activityObsAlreadyCommentGet);
                this.score3Bar.setIsIndicator(activityObsAlreadyCommentGet);
                this.commentEdit.setEnabled(activityObsAlreadyCommentGetNot);
                // 8 hides the button while a comment already exists; 0 shows it.
                this.submitButton.setVisibility(activityObsAlreadyCommentGetInt8Int0);
        }
        // Both avatars load the same photo path, cropped to a circle, with no placeholder, tag,
        // resource or animation passed.
        if ((dirtyFlags & 0x4302L) != 0) {
                ImageBindAdapter.bindImageViewAll(this.userAvatar, userViewModelObsUserModelGetUserPhoto, (Drawable) null, ImageBindAdapter.TransformationEnum.CROP_CIRCLE, (String) null, (Integer) null, (AlphaAnimation) null);
                ImageBindAdapter.bindImageViewAll(this.userAvatarTop, userViewModelObsUserModelGetUserPhoto, (Drawable) null, ImageBindAdapter.TransformationEnum.CROP_CIRCLE, (String) null, (Integer) null, (AlphaAnimation) null);
        }
        // Shows the selected point's name, or clears the text when no point is selected.
        if ((dirtyFlags & 0x5800L) != 0) {
                TextViewBindingAdapter.setText(this.pointNameText, activityObsSelectedBloodPointPointName);
        }
        // Triangle, divider and list follow the same flag, so the list and its divider always
        // appear and disappear together.
        if ((dirtyFlags & 0x5040L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.triangleImage, drawableTriangleImage);
                this.divider.setVisibility(activityPointsVisibility);
                this.rvBloodPoints.setVisibility(activityPointsVisibility);
        }
        // Pushes the stored scores into the bars, widening each int to a float; with no comment
        // model every bar shows 0 and the comment box is given null text.
        if ((dirtyFlags & 0x402cL) != 0) {
                this.score1Bar.setRating(viewModelObsBloodPointCommentScore1);
                this.score2Bar.setRating(viewModelObsBloodPointCommentScore2);
                this.score3Bar.setRating(viewModelObsBloodPointCommentScore3);
                TextViewBindingAdapter.setText(this.commentEdit, viewModelObsBloodPointCommentComment);
        }
        // Listeners are attached only on a full invalidation, which the constructor guarantees for
        // the first pass; later passes keep the same listener objects.
        if ((dirtyFlags & 0x4000L) != 0) {
                RatingBarBindingAdapter.setListeners(this.score1Bar, (RatingBar.OnRatingBarChangeListener) null, score1Listener);
                RatingBarBindingAdapter.setListeners(this.score2Bar, (RatingBar.OnRatingBarChangeListener) null, score2Listener);
                RatingBarBindingAdapter.setListeners(this.score3Bar, (RatingBar.OnRatingBarChangeListener) null, score3Listener);
                TextViewBindingAdapter.setTextWatcher(this.commentEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, commentListener);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
                TextViewBindingAdapter.setText(this.cityText, cityNoDonationText);
        }
        // Sets the styled description built by the activity, or null when there is no activity.
        if ((dirtyFlags & 0x5084L) != 0) {
                TextViewBindingAdapter.setText(this.resultDesc, activitySetPhoneIcon);
        }
        // Runs the header's pending bindings after this binding's own views are written.
        executeBindingsOn(headerBinding);
    }

    /**
     * Uses the default binding component; see the four-argument overload.
     */
    @NonNull
    public static ActivityQueryBloodResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQueryBloodResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding; with attachToRoot true the
        // new views are added to root.
        return (ActivityQueryBloodResultBinding) DataBindingUtil.inflate(inflater, R.layout.activity_query_blood_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityQueryBloodResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no parent layout params are applied, then binds the resulting
     * view.
     */
    @NonNull
    public static ActivityQueryBloodResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_query_blood_result, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityQueryBloodResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root tagged with this layout's first variant; any other tag, including null,
     * throws a RuntimeException that names the tag found.
     */
    @NonNull
    public static ActivityQueryBloodResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_query_blood_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQueryBloodResultBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): activity.obsAlreadyComment
        flag 1 (0x2L): userViewModel.obsUserModel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.obsBloodPointComment
        flag 4 (0x10L): activity.obsResultState
        flag 5 (0x20L): viewModel.obsBloodPointComment.get()
        flag 6 (0x40L): activity.obsIsBloodPointsVisible
        flag 7 (0x80L): viewModel.donationResultDetail
        flag 8 (0x100L): userViewModel
        flag 9 (0x200L): userViewModel.obsUserModel.get()
        flag 10 (0x400L): headerBarViewModel
        flag 11 (0x800L): activity.obsSelectedBloodPoint
        flag 12 (0x1000L): activity
        flag 13 (0x2000L): city
        flag 14 (0x4000L): null
    flag mapping end*/
}
