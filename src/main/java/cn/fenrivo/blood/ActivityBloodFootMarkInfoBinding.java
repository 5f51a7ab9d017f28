/*
 * Binds a blood-donation record screen to a BloodScoreViewModel and a HeaderBarViewModel, pushing
 * their observable values into a share button, a blood-type image, four text views and two
 * visibility-toggled views. Each setter and each observed change only ORs a bit into mDirtyFlags
 * and asks for a rebind, and executeBindings later reads those bits to decide which values to
 * recompute and which views to touch. Two included layouts, a header bar and a footmark head, are
 * owned as child bindings: invalidation, pending checks and execution are forwarded to them. All
 * reads and writes of mDirtyFlags happen while holding the lock on this.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.databinding.IncludeHeaderBinding;
import cn.fenrivo.blood.model.BloodHistoryModel;
import cn.fenrivo.blood.viewmodel.BloodScoreViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

public class ActivityBloodFootMarkInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 12 bound views in all; the table tells mapBindings which child layouts
        // are included where.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The view at index 0 includes the header layout, whose binding ends up at slot 10 of the
        // bindings array.
        sIncludes.setIncludes(0, 
            new String[]{"include_header"},
            new int[]{10},
            new int[]{cn.fenrivo.blood.R.layout.include_header});
        // The view at index 1 includes the footmark head layout, whose binding ends up at slot 11.
        sIncludes.setIncludes(1, 
            new String[]{"control_blood_footmark"},
            new int[]{11},
            new int[]{cn.fenrivo.blood.R.layout.control_blood_footmark});
        // No views are mapped by id alone, so every view field comes from a binding index.
        sViewsWithIds = null;
    }
    @NonNull
    public final Button btnShare;
    @Nullable
    public final FootmarkHeadBinding headerView;
    @Nullable
    private final IncludeHeaderBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @Nullable
    private HeaderBarViewModel mHeaderBarViewModel;
    @Nullable
    private BloodScoreViewModel mViewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with just the
     * invalidate-all bit 0x100.
     */
    private long mDirtyFlags = -1L;

    public ActivityBloodFootMarkInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the number of observable slots, matching the local field ids 0 to 7 dispatched
        // in onFieldChange.
        super(bindingComponent, root, 8);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnShare = (Button) bindings[9];
        // Clearing the tag drops the binding marker left on the view, so the tag is free for other
        // use.
        this.btnShare.setTag(null);
        this.headerView = (FootmarkHeadBinding) bindings[11];
        // Registering the included binding as contained makes it a child of this binding.
        setContainedBinding(this.headerView);
        this.mboundView0 = (IncludeHeaderBinding) bindings[10];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Marks the root view so this binding can be found from it later.
        setRootTag(root);
        // Schedules the first full bind; without it no view would show model values until a
        // variable changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x100 is part of every mask checked in
                // executeBindings and so forces every branch to run anyway.
                mDirtyFlags = 0x100L;
        }
        // Included bindings keep their own dirty state, so they must be invalidated separately.
        mboundView0.invalidateAll();
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit, including the internal branch bits, counts as pending work here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside either included layout also counts as pending for this screen.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through and return false; a known id with a value of the wrong type
        // fails with ClassCastException from the cast.
        if (47 == variableId) {
            setHeaderBarViewModel((HeaderBarViewModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((BloodScoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderBarViewModel(@Nullable HeaderBarViewModel HeaderBarViewModel) {
        // Slot 3 observes the header model itself, so its whole-object changes set bit 0x8 through
        // onFieldChange.
        updateRegistration(3, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            // Bit 0x8 together with 0x100 forms mask 0x108, which pushes the model into the
            // included header.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }
    public void setViewModel(@Nullable BloodScoreViewModel ViewModel) {
        // Slot 7 observes the screen view model; bit 0x80 appears in every view-model mask, so a
        // new model recomputes all derived values.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Nullable
    public BloodScoreViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones passed to updateRegistration; each handler maps its slot to
        // one dirty bit, from 0x1 for slot 0 up to 0x80 for slot 7.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderView((FootmarkHeadBinding) object, fieldId);
            case 1 :
                return onChangeViewModelObsShareUrl((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelObsBloodType((ObservableInt) object, fieldId);
            case 3 :
                return onChangeHeaderBarViewModel((HeaderBarViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelIsShowNoSupport((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelObsLastBloodModel((ObservableField<BloodHistoryModel.DonateModel>) object, fieldId);
            case 6 :
                return onChangeViewModelObsLastBloodModelGet((BloodHistoryModel.DonateModel) object, fieldId);
            case 7 :
                return onChangeViewModel((BloodScoreViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderView(FootmarkHeadBinding HeaderView, int fieldId) {
        // Only field id 0, a change of the whole observed object, marks this slot dirty; any other
        // property id is reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsShareUrl(ObservableField<String> ViewModelObsShareUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsBloodType(ObservableInt ViewModelObsBloodType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowNoSupport(ObservableBoolean ViewModelIsShowNoSupport, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsLastBloodModel(ObservableField<BloodHistoryModel.DonateModel> ViewModelObsLastBloodModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsLastBloodModelGet(BloodHistoryModel.DonateModel ViewModelObsLastBloodModelGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(BloodScoreViewModel ViewModel, int fieldId) {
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
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets a fresh bit and triggers a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep their defaults when the view model or a nested value is null, so views then
        // receive null text, a disabled button or the O image.
        int viewModelIsShowNoSupportGoneVisible = 0;
        Drawable bloodTypeBOrAbOrODrawable = null;
        boolean viewModelObsShareUrlNotNull = false;
        boolean viewModelObsBloodTypeIsB = false;
        String viewModelObsLastBloodModelGetDonationDate = null;
        double viewModelObsLastBloodModelGetCollectionAmount = 0.0;
        String viewModelObsLastBloodModelGetCollectionAmountMl = null;
        int viewModelIsShowNoSupportVisibleGone = 0;
        boolean viewModelIsShowNoSupportGet = false;
        BloodHistoryModel.CollectionModel viewModelObsLastBloodModelGetCollection = null;
        int viewModelObsBloodTypeGet = 0;
        String viewModelObsShareUrlGet = null;
        String viewModelObsLastBloodModelGetDonationPlace = null;
        ObservableField<String> viewModelObsShareUrl = null;
        ObservableInt viewModelObsBloodType = null;
        String viewModelObsLastBloodModelGetCollectionDonationType = null;
        Drawable bloodTypeDrawable = null;
        Drawable bloodTypeAbOrODrawable = null;
        String viewModelObsLastBloodModelGetCollectionStr = null;
        boolean viewModelObsBloodTypeIsA = false;
        HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        ObservableBoolean viewModelIsShowNoSupport = null;
        ObservableField<BloodHistoryModel.DonateModel> viewModelObsLastBloodModel = null;
        BloodHistoryModel.DonateModel viewModelObsLastBloodModelGet = null;
        BloodScoreViewModel viewModel = mViewModel;

        // 0x1f6 is the union of every view-model mask below; the header bits 0x1 and 0x8 are left
        // out because they only affect child bindings.
        if ((dirtyFlags & 0x1f6L) != 0) {
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    viewModelObsShareUrl = viewModel.obsShareUrl;
                }
                // Registering inside the pass re-points slot 1 at the current field, so replacing
                // the view model moves the listener to the new observable.
                updateRegistration(1, viewModelObsShareUrl);
                if (viewModelObsShareUrl != null) {
                    viewModelObsShareUrlGet = viewModelObsShareUrl.get();
                }
                // An empty URL is still non-null, so it enables the share button.
                viewModelObsShareUrlNotNull = (viewModelObsShareUrlGet != null);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    viewModelObsBloodType = viewModel.obsBloodType;
                }
                updateRegistration(2, viewModelObsBloodType);
                if (viewModelObsBloodType != null) {
                    viewModelObsBloodTypeGet = viewModelObsBloodType.get();
                }
                // blood type 1 = A, 2 = B, 3 = AB, anything else = O
                viewModelObsBloodTypeIsA = (viewModelObsBloodTypeGet == 1);
                if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModelObsBloodTypeIsA) {
                            // Instead of comparing again later, the branch taken is recorded as a
                            // bit: 0x10000 for A, 0x8000 to go on testing for B.
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    viewModelIsShowNoSupport = viewModel.isShowNoSupport;
                }
                updateRegistration(4, viewModelIsShowNoSupport);
                if (viewModelIsShowNoSupport != null) {
                    viewModelIsShowNoSupportGet = viewModelIsShowNoSupport.get();
                }
                if ((dirtyFlags & 0x190L) != 0) {
                    // Branch bits are recorded for both outcomes, although the visibilities are
                    // worked out directly from the boolean just below.
                    if (viewModelIsShowNoSupportGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                // The two visibilities are opposites: true hides mboundView3 and shows
                // mboundView8, false does the reverse.
                viewModelIsShowNoSupportGoneVisible = (viewModelIsShowNoSupportGet) ? (View.GONE) : (View.VISIBLE);
                viewModelIsShowNoSupportVisibleGone = (viewModelIsShowNoSupportGet) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x1e0L) != 0) {
                if (viewModel != null) {
                    viewModelObsLastBloodModel = viewModel.obsLastBloodModel;
                }
                updateRegistration(5, viewModelObsLastBloodModel);
                if (viewModelObsLastBloodModel != null) {
                    viewModelObsLastBloodModelGet = viewModelObsLastBloodModel.get();
                }
                // Slot 6 watches the donation record itself, so editing that object in place also
                // refreshes the four text views.
                updateRegistration(6, viewModelObsLastBloodModelGet);
                if (viewModelObsLastBloodModelGet != null) {
                    viewModelObsLastBloodModelGetDonationDate = viewModelObsLastBloodModelGet.donationDate;
                    viewModelObsLastBloodModelGetCollection = viewModelObsLastBloodModelGet.lastCollection;
                    viewModelObsLastBloodModelGetDonationPlace = viewModelObsLastBloodModelGet.donationPlace;
                }
                // Amount and type come from the nested collection record and keep their defaults
                // when it is missing.
                if (viewModelObsLastBloodModelGetCollection != null) {
                    viewModelObsLastBloodModelGetCollectionAmount = viewModelObsLastBloodModelGetCollection.amount;
                    viewModelObsLastBloodModelGetCollectionDonationType = viewModelObsLastBloodModelGetCollection.donationType;
                }
                // Example: an amount of 400.0 gives the text "400.0ML"; with no collection record
                // the text is "0.0ML".
                viewModelObsLastBloodModelGetCollectionAmountMl = (viewModelObsLastBloodModelGetCollectionAmount) + ("ML");
                // A fixed prefix is put in front of the donation type.
                viewModelObsLastBloodModelGetCollectionStr = ("捐献") + (viewModelObsLastBloodModelGetCollectionDonationType);
            }
        }
        // Reached only when the type was not A; the field is read again here because this block
        // does not rely on the earlier read.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (viewModel != null) {
                viewModelObsBloodType = viewModel.obsBloodType;
            }
            updateRegistration(2, viewModelObsBloodType);
            if (viewModelObsBloodType != null) {
                viewModelObsBloodTypeGet = viewModelObsBloodType.get();
            }
            viewModelObsBloodTypeIsB = (viewModelObsBloodTypeGet == 2);
            if ((dirtyFlags & 0x8000L) != 0) {
                if (viewModelObsBloodTypeIsB) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        // 0x1000 records B, 0x800 means the value must still be tested for AB.
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x800L) != 0) {
            boolean viewModelObsBloodTypeIsAb = (viewModelObsBloodTypeGet == 3);
            if ((dirtyFlags & 0x800L) != 0) {
                if (viewModelObsBloodTypeIsAb) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // Example with type 3: not A sets 0x8000, not B sets 0x800, and AB picks blood_ab;
            // with type 7 the same chain ends on blood_o.
            bloodTypeAbOrODrawable = (viewModelObsBloodTypeIsAb) ? (getDrawableFromResource(mboundView2, R.drawable.blood_ab)) : (getDrawableFromResource(mboundView2, R.drawable.blood_o));
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // Falls back to the AB-or-O drawable resolved above when the type is not B.
            bloodTypeBOrAbOrODrawable = (viewModelObsBloodTypeIsB) ? (getDrawableFromResource(mboundView2, R.drawable.blood_b)) : (bloodTypeAbOrODrawable);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The final drawable resolves the A, B, AB, O chain from the innermost choice outward;
            // for A the later blocks were skipped and A is chosen here.
            bloodTypeDrawable = (viewModelObsBloodTypeIsA) ? (getDrawableFromResource(mboundView2, R.drawable.blood_a)) : (bloodTypeBOrAbOrODrawable);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Mask 0x182 fires on a new URL value, a new view model or a full invalidate.
            this.btnShare.setEnabled(viewModelObsShareUrlNotNull);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The footmark head receives the same view model, and gets it again whenever the model
            // is replaced.
            this.headerView.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // Only a new header model or a full invalidate pushes the header model into the
            // included layout.
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // Shares mask 0x184 with the blood-type computation, so the image is set exactly when
            // the drawable was recomputed.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, bloodTypeDrawable);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.mboundView3.setVisibility(viewModelIsShowNoSupportGoneVisible);
            this.mboundView8.setVisibility(viewModelIsShowNoSupportVisibleGone);
        }
        if ((dirtyFlags & 0x1e0L) != 0) {
            // Place, date, type text and amount text share mask 0x1e0, so a change to either the
            // record field or the record object rewrites all four.
            TextViewBindingAdapter.setText(this.mboundView4, viewModelObsLastBloodModelGetDonationPlace);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelObsLastBloodModelGetDonationDate);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelObsLastBloodModelGetCollectionStr);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelObsLastBloodModelGetCollectionAmountMl);
        }
            // Child bindings run their own pending work on every pass, whatever this binding's
            // bits were.
            executeBindingsOn(mboundView0);
            executeBindingsOn(headerView);
    }
    @NonNull
    public static ActivityBloodFootMarkInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBloodFootMarkInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, which creates this binding for the screen layout
        // under the given parent.
        return (ActivityBloodFootMarkInfoBinding)DataBindingUtil.<ActivityBloodFootMarkInfoBinding>inflate(inflater, cn.fenrivo.blood.R.layout.activity_blood_foot_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBloodFootMarkInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBloodFootMarkInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting root view.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_blood_foot_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBloodFootMarkInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBloodFootMarkInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of the screen layout carries this tag; any other view is refused with a
        // RuntimeException before binding.
        if (!"layout/activity_blood_foot_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBloodFootMarkInfoBinding(bindingComponent, view);
    }
}
