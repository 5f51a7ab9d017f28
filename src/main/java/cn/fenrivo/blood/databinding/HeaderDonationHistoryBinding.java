/*
 * Binds one header layout to an access token model and a BloodApproveViewModel. The layout holds a
 * root LinearLayout, a circular user photo and five text views. The setters store a variable,
 * register it for change callbacks, set its bit in mDirtyFlags and request a rebind, and
 * onFieldChange sets the bit for whichever registered observable fired. executeBindings then takes
 * and clears the collected bits under the lock and refreshes only the views whose masks match,
 * re-registering the view model's nested observables as it reads them. The static inflate and bind
 * methods build an instance over a new or existing view.
 */
package cn.fenrivo.blood.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.AccessTokenModel;
import cn.fenrivo.blood.model.DonorUserInfo;
import cn.fenrivo.blood.view.CircleImageView;
import cn.fenrivo.blood.viewmodel.BloodApproveViewModel;
import cn.fenrivo.blood.viewmodel.BloodScoreViewModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.ImageBindAdapter;

public class HeaderDonationHistoryBinding extends ViewDataBinding {
    /**
     * Both stay null, so mapBindings gets no included layouts and no extra id table and finds only
     * the tagged views at indexes 0 to 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CircleImageView acitivityDataUserphoto;
    @NonNull
    private final TextView bloodTypeView;
    @NonNull
    private final TextView cityView;
    /**
     * Bit set of pending changes, read and written only inside synchronized (this) because setters
     * and change callbacks can run apart from the rebind pass.
     */
    private long mDirtyFlags;
    @Nullable
    private AccessTokenModel mAccessTokenModel;
    @Nullable
    private BloodScoreViewModel mBloodScoreViewModel;
    @Nullable
    private UserViewModel mUserViewModel;
    @Nullable
    private BloodApproveViewModel mViewModel;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView userNameView;
    @NonNull
    private final TextView plasmapheresisView;
    @NonNull
    private final TextView wholeCountView;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The 7 passed to super sizes the observable slots 0 to 6 used by updateRegistration and
     * onFieldChange; the 7 passed to mapBindings sizes the view array, with the root at index 0.
     */
    public HeaderDonationHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 7);
        this.mDirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.acitivityDataUserphoto = (CircleImageView) bindings[1];
        // Clearing each view's tag removes the binding marker that mapBindings read, so the views
        // carry no leftover tag.
        this.acitivityDataUserphoto.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userNameView = (TextView) bindings[2];
        this.userNameView.setTag(null);
        this.bloodTypeView = (TextView) bindings[3];
        this.bloodTypeView.setTag(null);
        this.wholeCountView = (TextView) bindings[4];
        this.wholeCountView.setTag(null);
        this.plasmapheresisView = (TextView) bindings[5];
        this.plasmapheresisView.setTag(null);
        this.cityView = (TextView) bindings[6];
        this.cityView.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full bind.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 128 is the refresh-all bit, and every mask in executeBindings includes it, so the
            // next pass rewrites all six views.
            this.mDirtyFlags = 128L;
        }

        this.requestRebind();
    }

    /**
     * True from any setter or change callback until executeBindings zeroes the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns false for an id this layout does not handle, so callers can tell whether the
     * variable was taken; a mismatched object type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setAccessTokenModel((AccessTokenModel) variable);
        } else if (19 == variableId) {
            this.setBloodScoreViewModel((BloodScoreViewModel) variable);
        } else if (112 == variableId) {
            this.setUserViewModel((UserViewModel) variable);
        } else if (115 == variableId) {
            this.setViewModel((BloodApproveViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setAccessTokenModel(@Nullable AccessTokenModel AccessTokenModel) {
        // Slot 0 drops any listener on the previous model and listens to the new one, so its
        // changes reach onFieldChange with localFieldId 0; null only unregisters.
        this.updateRegistration(0, AccessTokenModel);
        this.mAccessTokenModel = AccessTokenModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // requestRebind schedules executeBindings instead of running it now, so several setters in
        // a row lead to one pass.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public AccessTokenModel getAccessTokenModel() {
        return this.mAccessTokenModel;
    }

    /**
     * Only stores the reference: no slot, no dirty bit and no rebind, so calling this changes no
     * view by itself.
     */
    public void setBloodScoreViewModel(@Nullable BloodScoreViewModel BloodScoreViewModel) {
        this.mBloodScoreViewModel = BloodScoreViewModel;
    }

    @Nullable
    public BloodScoreViewModel getBloodScoreViewModel() {
        return this.mBloodScoreViewModel;
    }

    /**
     * Like setBloodScoreViewModel, this only stores the reference and triggers no rebind.
     */
    public void setUserViewModel(@Nullable UserViewModel UserViewModel) {
        this.mUserViewModel = UserViewModel;
    }

    @Nullable
    public UserViewModel getUserViewModel() {
        return this.mUserViewModel;
    }

    public void setViewModel(@Nullable BloodApproveViewModel ViewModel) {
        // Bit 64 is in masks 194, 200 and 208, so replacing the view model rereads both counts,
        // the name, the blood type and the photo, but not the city.
        this.updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Nullable
    public BloodApproveViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * localFieldId is the slot passed to updateRegistration; returning true tells the base class
     * that a rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch (localFieldId) {
            case 0:
                result = this.onChangeAccessTokenModel((AccessTokenModel) object, fieldId);
                break;
            case 1:
                result = this.onChangeViewModelObsPlasmapheresisCount((ObservableInt) object, fieldId);
                break;
            case 2:
                result = this.onChangeBloodScoreViewModel((BloodScoreViewModel) object, fieldId);
                break;
            case 3:
                result = this.onChangeViewModelObsWholeCount((ObservableInt) object, fieldId);
                break;
            case 4:
                result = this.onChangeViewModelDonorInfo((ObservableField<DonorUserInfo>) object, fieldId);
                break;
            case 5:
                result = this.onChangeUserViewModel((UserViewModel) object, fieldId);
                break;
            case 6:
                result = this.onChangeViewModel((BloodApproveViewModel) object, fieldId);
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * All onChange handlers share this shape: only a change reported under property id 0 sets the
     * bit, and any other property id returns false and causes no rebind.
     */
    private boolean onChangeAccessTokenModel(AccessTokenModel AccessTokenModel, int fieldId) {
        boolean result;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                result = true;
            }
        } else {
            result = false;
        }

        return result;
    }

    private boolean onChangeViewModelObsPlasmapheresisCount(ObservableInt ObsPlasmapheresisCount, int fieldId) {
        boolean result;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                result = true;
            }
        } else {
            result = false;
        }

        return result;
    }

    private boolean onChangeBloodScoreViewModel(BloodScoreViewModel BloodScoreViewModel, int fieldId) {
        boolean result;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                result = true;
            }
        } else {
            result = false;
        }

        return result;
    }

    private boolean onChangeViewModelObsWholeCount(ObservableInt ObsWholeCount, int fieldId) {
        boolean result;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                result = true;
            }
        } else {
            result = false;
        }

        return result;
    }

    private boolean onChangeViewModelDonorInfo(ObservableField<DonorUserInfo> ObsDonorInfo, int fieldId) {
        boolean result;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                result = true;
            }
        } else {
            result = false;
        }

        return result;
    }

    private boolean onChangeUserViewModel(UserViewModel UserViewModel, int fieldId) {
        boolean result;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                result = true;
            }
        } else {
            result = false;
        }

        return result;
    }

    private boolean onChangeViewModel(BloodApproveViewModel ViewModel, int fieldId) {
        boolean result;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
                result = true;
            }
        } else {
            result = false;
        }

        return result;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Copying and then zeroing under the lock means a change arriving while views are written
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Dirty bits: 1 accessTokenModel, 2 obsPlasmapheresisCount, 8 obsWholeCount,
        // 16 donorInfo, 64 viewModel, 128 everything
        AccessTokenModel accessTokenModel = this.mAccessTokenModel;
        BloodApproveViewModel viewModel = this.mViewModel;
        ObservableInt viewModelObsPlasmapheresisCount = null;
        int plasmapheresisCount = 0;
        String plasmapheresisCountText = null;
        ObservableInt viewModelObsWholeCount = null;
        int wholeCount = 0;
        String wholeCountText = null;
        ObservableField<DonorUserInfo> viewModelDonorInfo = null;
        DonorUserInfo donorInfo = null;
        String donorRhBloodGroup = null;
        String donorUserName = null;
        String donorBloodType = null;
        String donorDisplayPicture = null;
        String bloodTypeText = null;
        String accessTokenModelCity = null;
        // 129 = 128 | 1: the city is read only on a full refresh or an access token change, and a
        // null model leaves it null so the view is cleared.
        if((dirtyFlags & 129L) != 0L) {
            if(accessTokenModel != null) {
                accessTokenModelCity = accessTokenModel.city;
            }
        }

        // 218 = 128 | 64 | 16 | 8 | 2 joins the three inner masks, so the whole view model block
        // is skipped when only the city changed.
        if((dirtyFlags & 218L) != 0L) {
            if((dirtyFlags & 194L) != 0L) {
                if(viewModel != null) {
                    viewModelObsPlasmapheresisCount = viewModel.obsPlasmapheresisCount;
                }

                // Re-registering slot 1 on each pass moves the listener to the observable of a
                // replaced view model; a null view model unregisters it.
                this.updateRegistration(1, viewModelObsPlasmapheresisCount);
                if(viewModelObsPlasmapheresisCount != null) {
                    plasmapheresisCount = viewModelObsPlasmapheresisCount.get();
                }

                // A missing view model or observable leaves the count at 0, so the text becomes
                // "0"; a count of 3 gives "3".
                plasmapheresisCountText = String.valueOf(plasmapheresisCount);
            }

            // 200 = 128 | 64 | 8, the same pattern for the whole count in slot 3.
            if((dirtyFlags & 200L) != 0L) {
                if(viewModel != null) {
                    viewModelObsWholeCount = viewModel.obsWholeCount;
                }

                this.updateRegistration(3, viewModelObsWholeCount);
                if(viewModelObsWholeCount != null) {
                    wholeCount = viewModelObsWholeCount.get();
                }

                wholeCountText = String.valueOf(wholeCount);
            }

            // 208 = 128 | 64 | 16; slot 4 follows the donor info field, so setting a new
            // DonorUserInfo on it refreshes the photo, name and blood type.
            if((dirtyFlags & 208L) != 0L) {
                if(viewModel != null) {
                    viewModelDonorInfo = viewModel.donorInfo;
                }

                this.updateRegistration(4, viewModelDonorInfo);
                if(viewModelDonorInfo != null) {
                    donorInfo = viewModelDonorInfo.get();
                }

                // With no donor info, all four strings stay null.
                if(donorInfo != null) {
                    donorRhBloodGroup = donorInfo.rhBloodGroup;
                    donorUserName = donorInfo.userName;
                    donorBloodType = donorInfo.bloodType;
                    donorDisplayPicture = donorInfo.displayPicture;
                }

                // The label is a fixed prefix, the blood type, a fixed suffix, two spaces and the
                // Rh group.
                bloodTypeText = "血型： " + donorBloodType + "型  " + donorRhBloodGroup;
            }
        }

        // Each write below uses the same mask as the matching read above, so a view is touched
        // only when its value was recomputed; otherwise the default null or 0 would blank it.
        if((dirtyFlags & 208L) != 0L) {
            // The photo is loaded with a circular crop and no placeholder, extra string, integer
            // or animation.
            ImageBindAdapter.bindImageViewAll(this.acitivityDataUserphoto, donorDisplayPicture, (Drawable) null,
                    ImageBindAdapter.TransformationEnum.CROP_CIRCLE, (String) null, (Integer) null, (AlphaAnimation) null);
            TextViewBindingAdapter.setText(this.userNameView, donorUserName);
            TextViewBindingAdapter.setText(this.bloodTypeView, bloodTypeText);
        }

        if((dirtyFlags & 200L) != 0L) {
            TextViewBindingAdapter.setText(this.wholeCountView, wholeCountText);
        }

        if((dirtyFlags & 194L) != 0L) {
            TextViewBindingAdapter.setText(this.plasmapheresisView, plasmapheresisCountText);
        }

        if((dirtyFlags & 129L) != 0L) {
            TextViewBindingAdapter.setText(this.cityView, accessTokenModelCity);
        }

    }

    @NonNull
    public static HeaderDonationHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderDonationHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates the binding for this layout, which is cast to this type.
        return (HeaderDonationHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.header_donation_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HeaderDonationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderDonationHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result, so it goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.header_donation_history, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static HeaderDonationHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderDonationHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this exact layout marker; any other view, including one with
        // no tag, is rejected with a RuntimeException naming the tag found.
        if(!"layout/header_donation_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new HeaderDonationHistoryBinding(bindingComponent, view);
        }
    }
}
