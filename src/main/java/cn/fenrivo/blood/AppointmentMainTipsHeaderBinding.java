/*
 * Binds the donation-type tips header layout to a donation type, an appointment view model and an
 * access-token view model, and keeps its two text views and one container's visibility in step
 * with them. Setters and observable callbacks only OR bits into mDirtyFlags and ask for a rebind;
 * later, executeBindings takes and clears those bits and recomputes only the view values whose
 * masks they hit. While recomputing it re-registers each observable it reads, so later changes to
 * those observables come back through onFieldChange as new dirty bits. The static inflate and bind
 * factories build an instance from the header_appointment_main_donationtype_tips layout.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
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
import android.widget.TextView;

import cn.fenrivo.blood.activity.AppointmentMainActivity;
import cn.fenrivo.blood.enumtype.DonationType;
import cn.fenrivo.blood.model.AccessTokenModel;
import cn.fenrivo.blood.model.DonationTypeTipsModel;
import cn.fenrivo.blood.viewmodel.AppointmentViewModel;
import cn.fenrivo.blood.viewmodel.base.AccessTokenViewModel;

/**
 * Dirty bits 0x1 to 0x100 match the observable slots 0 to 8 in onFieldChange, 0x200 marks a new
 * donation type and 0x800 marks a full refresh; bits 0x1000 to 0x80000 are set only inside
 * executeBindings to record which side of each conditional was taken.
 */
public class AppointmentMainTipsHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The image view has no binding expression, so mapBindings finds it by resource id and
        // puts it in slot 4; slots 0 to 3 are the views that carry binding tags.
        sViewsWithIds.put(R.id.id_header_appointment_tips_iv, 4);
    }

    @NonNull
    public final ImageView idHeaderAppointmentTipsIv;
    @NonNull
    public final TextView idHeaderAppointmentTipsTv;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;

    @Nullable
    private AccessTokenViewModel mAccessTokenViewModel;
    @Nullable
    private DonationType mDonationType;
    @Nullable
    private AppointmentMainActivity mActivity;
    @Nullable
    private AppointmentViewModel mViewModel;

    /**
     * Starts with every bit set so that any pending-bindings check made before the constructor
     * finishes reports work to do.
     */
    private long mDirtyFlags = -1;

    public AppointmentMainTipsHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the number of observable slots this binding can listen to, numbered 0 to 8 as
        // in onFieldChange.
        super(bindingComponent, root, 9);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.idHeaderAppointmentTipsIv = (ImageView) bindings[4];
        this.idHeaderAppointmentTipsTv = (TextView) bindings[3];
        // Clearing the binding tag leaves the tag free once mapBindings has used it to find the
        // view.
        this.idHeaderAppointmentTipsTv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to compute every view value, even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is part of every mask that executeBindings tests (0xaa2, 0x8ff and 0x980),
                // so this one bit refreshes both texts and the visibility.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setDonationType((DonationType) variable);
        }
        else if (3 == variableId) {
            setActivity((AppointmentMainActivity) variable);
        }
        else if (2 == variableId) {
            setAccessTokenViewModel((AccessTokenViewModel) variable);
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
     * Sets bit 0x200, which is only in mask 0xaa2, so a new donation type refreshes only the tips
     * text view and leaves the title and visibility alone.
     */
    public void setDonationType(@Nullable DonationType DonationType) {
        this.mDonationType = DonationType;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public DonationType getDonationType() {
        return mDonationType;
    }

    /**
     * Only stores the activity: no dirty bit, no notification and no rebind, and executeBindings
     * never reads it.
     */
    public void setActivity(@Nullable AppointmentMainActivity Activity) {
        this.mActivity = Activity;
    }
    @Nullable
    public AppointmentMainActivity getActivity() {
        return mActivity;
    }

    public void setAccessTokenViewModel(@Nullable AccessTokenViewModel AccessTokenViewModel) {
        // Moves the listener in slot 4 to the new view model, so a whole-object change on it
        // reaches onChangeAccessTokenViewModel.
        updateRegistration(4, AccessTokenViewModel);
        this.mAccessTokenViewModel = AccessTokenViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public AccessTokenViewModel getAccessTokenViewModel() {
        return mAccessTokenViewModel;
    }

    /**
     * Bit 0x80 is in masks 0xaa2, 0x8ff and 0x980, so a new view model refreshes all three bound
     * views.
     */
    public void setViewModel(@Nullable AppointmentViewModel ViewModel) {
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public AppointmentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAccessTokenViewModelObsAccessTokenModelGet((AccessTokenModel) object, fieldId);
            case 1 :
                return onChangeViewModelObsDonationTypeTipsModel((ObservableField<DonationTypeTipsModel>) object, fieldId);
            case 2 :
                return onChangeAccessTokenViewModelObsAccessTokenModel((ObservableField<AccessTokenModel>) object, fieldId);
            case 3 :
                return onChangeAccessTokenViewModelObsHasCurrentAuthority((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeAccessTokenViewModel((AccessTokenViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelObsDonationTypeTipsModelGet((DonationTypeTipsModel) object, fieldId);
            case 6 :
                return onChangeAccessTokenViewModelObsSelectCity((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModel((AppointmentViewModel) object, fieldId);
            case 8 :
                return onChangeViewModelObsIsShowDonationTypeTips((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccessTokenViewModelObsAccessTokenModelGet(AccessTokenModel AccessTokenViewModelObsAccessTokenModelGet, int fieldId) {
        // Only a whole-object change (BR._all) marks the view dirty; a change to a single named
        // property returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsDonationTypeTipsModel(ObservableField<DonationTypeTipsModel> ViewModelObsDonationTypeTipsModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccessTokenViewModelObsAccessTokenModel(ObservableField<AccessTokenModel> AccessTokenViewModelObsAccessTokenModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccessTokenViewModelObsHasCurrentAuthority(ObservableBoolean AccessTokenViewModelObsHasCurrentAuthority, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccessTokenViewModel(AccessTokenViewModel AccessTokenViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsDonationTypeTipsModelGet(DonationTypeTipsModel ViewModelObsDonationTypeTipsModelGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccessTokenViewModelObsSelectCity(ObservableField<String> AccessTokenViewModelObsSelectCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(AppointmentViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsIsShowDonationTypeTips(ObservableBoolean ViewModelObsIsShowDonationTypeTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes that arrive while this
            // method runs set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelObsDonationTypeTipsModelDefaultX = false;
        int viewModelObsIsShowDonationTypeTipsViewVISIBLEViewGONE = 0;
        java.lang.String donationTypeDonationTypeWHOLEViewModelObsDonationTypeTipsModelBloodWordsViewModelObsDonationTypeTipsModelComponentBloodWords = null;
        boolean accessTokenViewModelObsHasCurrentAuthorityGet = false;
        java.lang.String viewModelObsDonationTypeTipsModelDefaultXAccessTokenViewModelObsSelectCityViewModelObsDonationTypeTipsModelTitleViewModelObsDonationTypeTipsModelTitle = null;
        java.lang.String accessTokenViewModelObsHasCurrentAuthorityAccessTokenViewModelObsAccessTokenModelStationNameViewModelObsDonationTypeTipsModelDefaultXAccessTokenViewModelObsSelectCityViewModelObsDonationTypeTipsModelTitleViewModelObsDonationTypeTipsModelTitle = null;
        java.lang.String viewModelObsDonationTypeTipsModelBloodWords = null;
        java.lang.String accessTokenViewModelObsSelectCityViewModelObsDonationTypeTipsModelTitle = null;
        java.lang.String accessTokenViewModelObsSelectCityGet = null;
        boolean viewModelObsIsShowDonationTypeTipsGet = false;
        boolean donationTypeDonationTypeWHOLE = false;
        java.lang.String viewModelObsDonationTypeTipsModelComponentBloodWords = null;
        android.databinding.ObservableField<cn.fenrivo.blood.model.AccessTokenModel> accessTokenViewModelObsAccessTokenModel = null;
        android.databinding.ObservableBoolean accessTokenViewModelObsHasCurrentAuthority = null;
        java.lang.String accessTokenViewModelObsAccessTokenModelStationName = null;
        android.databinding.ObservableBoolean viewModelObsIsShowDonationTypeTips = null;
        android.databinding.ObservableField<java.lang.String> accessTokenViewModelObsSelectCity = null;
        cn.fenrivo.blood.model.AccessTokenModel accessTokenViewModelObsAccessTokenModelGet = null;
        android.databinding.ObservableField<cn.fenrivo.blood.model.DonationTypeTipsModel> viewModelObsDonationTypeTipsModel = null;
        java.lang.String viewModelObsDonationTypeTipsModelTitle = null;
        cn.fenrivo.blood.enumtype.DonationType donationType = mDonationType;
        cn.fenrivo.blood.viewmodel.base.AccessTokenViewModel accessTokenViewModel = mAccessTokenViewModel;
        cn.fenrivo.blood.model.DonationTypeTipsModel viewModelObsDonationTypeTipsModelGet = null;
        cn.fenrivo.blood.viewmodel.AppointmentViewModel viewModel = mViewModel;

        // Mask 0xaa2 covers full refresh, donation type, view model, tips-model field and
        // tips-model object, which are the inputs of the tips text.
        if ((dirtyFlags & 0xaa2L) != 0) {



                if (donationType != null) {
                    // read donationType == DonationType.WHOLE
                    donationTypeDonationTypeWHOLE = donationType.equals(cn.fenrivo.blood.enumtype.DonationType.WHOLE);
                }
            // Records the branch as 0x2000 for WHOLE or 0x1000 otherwise; a null donation type
            // leaves the flag false and so takes 0x1000, the component-blood text.
            if((dirtyFlags & 0xaa2L) != 0) {
                if(donationTypeDonationTypeWHOLE) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // Mask 0x8ff covers full refresh and slots 0 to 7, any of which can change the title text
        // in mboundView2.
        if ((dirtyFlags & 0x8ffL) != 0) {


                if (accessTokenViewModel != null) {
                    // read accessTokenViewModel.obsHasCurrentAuthority
                    accessTokenViewModelObsHasCurrentAuthority = accessTokenViewModel.obsHasCurrentAuthority;
                }
                // Passing null here, when there is no access-token view model, drops the listener
                // that slot 3 may still hold on an earlier observable.
                updateRegistration(3, accessTokenViewModelObsHasCurrentAuthority);


                if (accessTokenViewModelObsHasCurrentAuthority != null) {
                    // read accessTokenViewModel.obsHasCurrentAuthority.get()
                    accessTokenViewModelObsHasCurrentAuthorityGet = accessTokenViewModelObsHasCurrentAuthority.get();
                }
            // 0x8000 means the station name will be shown and 0x4000 means the tips-model title
            // path will be taken; each later block reads only what its branch needs.
            if((dirtyFlags & 0x8ffL) != 0) {
                if(accessTokenViewModelObsHasCurrentAuthorityGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // Mask 0x980 covers full refresh, view model and the show-tips observable, which are the
        // inputs of the container visibility.
        if ((dirtyFlags & 0x980L) != 0) {


                if (viewModel != null) {
                    // read viewModel.obsIsShowDonationTypeTips
                    viewModelObsIsShowDonationTypeTips = viewModel.obsIsShowDonationTypeTips;
                }
                updateRegistration(8, viewModelObsIsShowDonationTypeTips);


                if (viewModelObsIsShowDonationTypeTips != null) {
                    // read viewModel.obsIsShowDonationTypeTips.get()
                    viewModelObsIsShowDonationTypeTipsGet = viewModelObsIsShowDonationTypeTips.get();
                }
            if((dirtyFlags & 0x980L) != 0) {
                if(viewModelObsIsShowDonationTypeTipsGet) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read viewModel.obsIsShowDonationTypeTips.get() ? View.VISIBLE : View.GONE
                viewModelObsIsShowDonationTypeTipsViewVISIBLEViewGONE = ((viewModelObsIsShowDonationTypeTipsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Reached only when authority is true; the token model is registered both as a field (slot
        // 2) and as an object (slot 0) so that swapping it or changing it as a whole both refresh
        // the title.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (accessTokenViewModel != null) {
                    // read accessTokenViewModel.obsAccessTokenModel
                    accessTokenViewModelObsAccessTokenModel = accessTokenViewModel.obsAccessTokenModel;
                }
                updateRegistration(2, accessTokenViewModelObsAccessTokenModel);


                if (accessTokenViewModelObsAccessTokenModel != null) {
                    // read accessTokenViewModel.obsAccessTokenModel.get()
                    accessTokenViewModelObsAccessTokenModelGet = accessTokenViewModelObsAccessTokenModel.get();
                }
                updateRegistration(0, accessTokenViewModelObsAccessTokenModelGet);


                if (accessTokenViewModelObsAccessTokenModelGet != null) {
                    // read accessTokenViewModel.obsAccessTokenModel.get().stationName
                    accessTokenViewModelObsAccessTokenModelStationName = accessTokenViewModelObsAccessTokenModelGet.stationName;
                }
        }
        // The tips model is read if any of the three branches that use it (0x1000, 0x2000 or
        // 0x4000) was taken, so it is fetched once and shared by them.
        if ((dirtyFlags & 0x7000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.obsDonationTypeTipsModel
                    viewModelObsDonationTypeTipsModel = viewModel.obsDonationTypeTipsModel;
                }
                updateRegistration(1, viewModelObsDonationTypeTipsModel);


                if (viewModelObsDonationTypeTipsModel != null) {
                    // read viewModel.obsDonationTypeTipsModel.get()
                    viewModelObsDonationTypeTipsModelGet = viewModelObsDonationTypeTipsModel.get();
                }
                updateRegistration(5, viewModelObsDonationTypeTipsModelGet);

            // defaultX is needed only on the no-authority path; it then chooses 0x20000 to put the
            // city before the title or 0x10000 to show the title alone.
            if((dirtyFlags & 0x4000L) != 0) {


                    if (viewModelObsDonationTypeTipsModelGet != null) {
                        // read viewModel.obsDonationTypeTipsModel.get().defaultX
                        viewModelObsDonationTypeTipsModelDefaultX = viewModelObsDonationTypeTipsModelGet.getDefaultX();
                    }
                if((dirtyFlags & 0x4000L) != 0) {
                    if(viewModelObsDonationTypeTipsModelDefaultX) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // Only the text for the chosen donation-type branch is read; the other stays null and
            // is never used.
            if ((dirtyFlags & 0x2000L) != 0) {


                    if (viewModelObsDonationTypeTipsModelGet != null) {
                        // read viewModel.obsDonationTypeTipsModel.get().bloodWords
                        viewModelObsDonationTypeTipsModelBloodWords = viewModelObsDonationTypeTipsModelGet.getBloodWords();
                    }
            }
            if ((dirtyFlags & 0x1000L) != 0) {


                    if (viewModelObsDonationTypeTipsModelGet != null) {
                        // read viewModel.obsDonationTypeTipsModel.get().componentBloodWords
                        viewModelObsDonationTypeTipsModelComponentBloodWords = viewModelObsDonationTypeTipsModelGet.getComponentBloodWords();
                    }
            }
        }
        // Example: with WHOLE set and a tips model present, this takes getBloodWords(); with a
        // non-WHOLE or null type it takes getComponentBloodWords(), and without a tips model
        // either choice is null.
        if ((dirtyFlags & 0xaa2L) != 0) {


                // read DonationType.WHOLE ? viewModel.obsDonationTypeTipsModel.get().bloodWords : viewModel.obsDonationTypeTipsModel.get().componentBloodWords
                donationTypeDonationTypeWHOLEViewModelObsDonationTypeTipsModelBloodWordsViewModelObsDonationTypeTipsModelComponentBloodWords = ((donationTypeDonationTypeWHOLE) ? (viewModelObsDonationTypeTipsModelBloodWords) : (viewModelObsDonationTypeTipsModelComponentBloodWords));
        }
        // The city observable is read and registered in slot 6 here, on the path where authority
        // is false and defaultX is true.
        if ((dirtyFlags & 0x20000L) != 0) {

                if (accessTokenViewModel != null) {
                    // read accessTokenViewModel.obsSelectCity
                    accessTokenViewModelObsSelectCity = accessTokenViewModel.obsSelectCity;
                }
                updateRegistration(6, accessTokenViewModelObsSelectCity);


                if (accessTokenViewModelObsSelectCity != null) {
                    // read accessTokenViewModel.obsSelectCity.get()
                    accessTokenViewModelObsSelectCityGet = accessTokenViewModelObsSelectCity.get();
                }
        }
        // Either defaultX branch needs the title, so it is read when 0x10000 or 0x20000 is set.
        if ((dirtyFlags & 0x30000L) != 0) {


                if (viewModelObsDonationTypeTipsModelGet != null) {
                    // read viewModel.obsDonationTypeTipsModel.get().title
                    viewModelObsDonationTypeTipsModelTitle = viewModelObsDonationTypeTipsModelGet.getTitle();
                }
            // Java string concatenation turns a null operand into the text "null", so a missing
            // city gives "null" followed by the title, and a missing title gives the city followed
            // by "null".
            if((dirtyFlags & 0x20000L) != 0) {


                    // read accessTokenViewModel.obsSelectCity.get() + viewModel.obsDonationTypeTipsModel.get().title
                    accessTokenViewModelObsSelectCityViewModelObsDonationTypeTipsModelTitle = (accessTokenViewModelObsSelectCityGet) + (viewModelObsDonationTypeTipsModelTitle);
            }
        }
        // Holds the title text for the no-authority case: the city plus the title when defaultX is
        // true, otherwise the bare title.
        if ((dirtyFlags & 0x4000L) != 0) {


                // read viewModel.obsDonationTypeTipsModel.get().defaultX ? accessTokenViewModel.obsSelectCity.get() + viewModel.obsDonationTypeTipsModel.get().title : viewModel.obsDonationTypeTipsModel.get().title
                viewModelObsDonationTypeTipsModelDefaultXAccessTokenViewModelObsSelectCityViewModelObsDonationTypeTipsModelTitleViewModelObsDonationTypeTipsModelTitle = ((viewModelObsDonationTypeTipsModelDefaultX) ? (accessTokenViewModelObsSelectCityViewModelObsDonationTypeTipsModelTitle) : (viewModelObsDonationTypeTipsModelTitle));
        }
        // Example: when authority is true the title view shows the station name, or null if there
        // is no token model; when it is false the title view shows the value chosen just above.
        if ((dirtyFlags & 0x8ffL) != 0) {


                // read accessTokenViewModel.obsHasCurrentAuthority.get() ? accessTokenViewModel.obsAccessTokenModel.get().stationName : viewModel.obsDonationTypeTipsModel.get().defaultX ? accessTokenViewModel.obsSelectCity.get() + viewModel.obsDonationTypeTipsModel.get().title : viewModel.obsDonationTypeTipsModel.get().title
                accessTokenViewModelObsHasCurrentAuthorityAccessTokenViewModelObsAccessTokenModelStationNameViewModelObsDonationTypeTipsModelDefaultXAccessTokenViewModelObsSelectCityViewModelObsDonationTypeTipsModelTitleViewModelObsDonationTypeTipsModelTitle = ((accessTokenViewModelObsHasCurrentAuthorityGet) ? (accessTokenViewModelObsAccessTokenModelStationName) : (viewModelObsDonationTypeTipsModelDefaultXAccessTokenViewModelObsSelectCityViewModelObsDonationTypeTipsModelTitleViewModelObsDonationTypeTipsModelTitle));
        }
        // The view writes repeat the masks used to compute their values, so a view is set only
        // when one of its inputs was marked dirty.
        if ((dirtyFlags & 0xaa2L) != 0) {

            TextViewBindingAdapter.setText(this.idHeaderAppointmentTipsTv, donationTypeDonationTypeWHOLEViewModelObsDonationTypeTipsModelBloodWordsViewModelObsDonationTypeTipsModelComponentBloodWords);
        }
        if ((dirtyFlags & 0x980L) != 0) {

            // Hides or shows the whole tips container, which holds the tips text view.
            this.mboundView1.setVisibility(viewModelObsIsShowDonationTypeTipsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8ffL) != 0) {

            // mboundView2 takes the header title chosen from the authority, defaultX and city
            // branches.
            TextViewBindingAdapter.setText(this.mboundView2, accessTokenViewModelObsHasCurrentAuthorityAccessTokenViewModelObsAccessTokenModelStationNameViewModelObsDonationTypeTipsModelDefaultXAccessTokenViewModelObsSelectCityViewModelObsDonationTypeTipsModelTitleViewModelObsDonationTypeTipsModelTitle);
        }
    }

    @NonNull
    public static AppointmentMainTipsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppointmentMainTipsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the header layout into the optional root and returns the
        // binding it creates for it.
        return android.databinding.DataBindingUtil.<AppointmentMainTipsHeaderBinding>inflate(inflater, cn.fenrivo.blood.R.layout.header_appointment_main_donationtype_tips, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppointmentMainTipsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppointmentMainTipsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then binds the new view, which checks its
        // layout tag.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.header_appointment_main_donationtype_tips, null, false), bindingComponent);
    }
    @NonNull
    public static AppointmentMainTipsHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppointmentMainTipsHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this exact root tag; any other view, or
        // one with no tag, throws here before any binding is built.
        if (!"layout/header_appointment_main_donationtype_tips_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppointmentMainTipsHeaderBinding(bindingComponent, view);
    }
}
