/*
 * Binds a BloodScoreViewModel to a profile header: a circular user photo, the user's name, the
 * blood type, a sentence built from a year count and a donation count, a supporter-count line, and
 * whether the support button is shown. Each observable the view model exposes gets a listener that
 * sets one bit in mDirtyFlags when it changes. setViewModel and invalidateAll also set bits and
 * then request a rebind. executeBindings takes the bits, re-reads only the observables whose bits
 * are set, and writes only the views that depend on them. Instances come from the static inflate
 * and bind methods, which expect the control_blood_footmark layout.
 */
package cn.fenrivo.blood;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import cn.fenrivo.blood.viewmodel.BloodScoreViewModel;
import cn.fenrivo.blood.viewmodel.base.ImageBindAdapter;

/**
 * Holds the layout's views plus the current view model. Dirty bit layout: 0x1 year count, 0x2 the
 * UserModel object, 0x4 supporter count, 0x8 the user-model field, 0x10 donation count, 0x20
 * no-support flag, 0x40 the view model itself, 0x80 full refresh.
 */
public class FootmarkHeadBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout pulls in no other layouts.
        sIncludes = null;
        // Views that have ids but no bound expressions; they take slots 7 to 9 of the bindings
        // array, after the tagged slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lly_my, 7);
        sViewsWithIds.put(R.id.support_text, 8);
        sViewsWithIds.put(R.id.bat_wave, 9);
    }
    // views
    @NonNull
    public final cn.fenrivo.widget.view.WaveView batWave;
    @NonNull
    public final android.widget.TextView bloodFootSupport;
    @NonNull
    public final android.widget.LinearLayout llyMy;
    /**
     * Root LinearLayout of the layout; private because callers reach it through getRoot.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView myDesc;
    @NonNull
    public final android.widget.ImageView myHeadIcon;
    @NonNull
    public final android.widget.TextView myUserBlood;
    @NonNull
    public final android.widget.TextView myUsername;
    @NonNull
    public final android.widget.LinearLayout supportClick;
    @NonNull
    public final android.widget.TextView supportText;
    // variables
    @Nullable
    private BloodScoreViewModel mViewModel;

    public FootmarkHeadBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of observable listener slots, and it matches cases 0 to 6 in
        // onFieldChange.
        super(bindingComponent, root, 7);
        // Ten slots in all: 0 to 6 are views found by their binding tags, 7 to 9 are the id-only
        // views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.batWave = (cn.fenrivo.widget.view.WaveView) bindings[9];
        this.bloodFootSupport = (android.widget.TextView) bindings[5];
        // The tag that located this view is cleared once the view is held. The id-only views
        // (slots 7 to 9) get no such reset.
        this.bloodFootSupport.setTag(null);
        this.llyMy = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myDesc = (android.widget.TextView) bindings[4];
        this.myDesc.setTag(null);
        this.myHeadIcon = (android.widget.ImageView) bindings[1];
        this.myHeadIcon.setTag(null);
        this.myUserBlood = (android.widget.TextView) bindings[3];
        this.myUserBlood.setTag(null);
        this.myUsername = (android.widget.TextView) bindings[2];
        this.myUsername.setTag(null);
        this.supportClick = (android.widget.LinearLayout) bindings[6];
        this.supportClick.setTag(null);
        this.supportText = (android.widget.TextView) bindings[8];
        // Links the root view to this binding so it can be looked up again from the view.
        setRootTag(root);
        // The field initializer left every bit set, and this narrows it to 0x80. Every group mask
        // in executeBindings contains 0x80, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, because 0x80 alone already selects every update group.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a listener since the last pass, means a rebind is
            // still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 115 is the same id that setViewModel announces through notifyPropertyChanged. Any other
        // id is refused with false.
        if (115 == variableId) {
            setViewModel((BloodScoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BloodScoreViewModel ViewModel) {
        // Moves the slot-6 listener from the old view model to this one. A later whole-object
        // change notification then sets 0x40 through onChangeViewModel.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every group mask, so a new view model refreshes all views, including
            // when it is null.
            mDirtyFlags |= 0x40L;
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
        // Slot n maps to dirty bit 1 << n; for example, slot 3 (the obsUserModel field) sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObsYearCount((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelObsUserModelGet((cn.fenrivo.blood.model.UserModel) object, fieldId);
            case 2 :
                return onChangeViewModelSupporterNum((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelObsUserModel((android.databinding.ObservableField<cn.fenrivo.blood.model.UserModel>) object, fieldId);
            case 4 :
                return onChangeViewModelObsDonationCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsShowNoSupport((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModel((BloodScoreViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObsYearCount(android.databinding.ObservableInt ViewModelObsYearCount, int fieldId) {
        // Only the whole-object notification BR._all marks the bit. Any specific field id returns
        // false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsUserModelGet(cn.fenrivo.blood.model.UserModel ViewModelObsUserModelGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSupporterNum(android.databinding.ObservableInt ViewModelSupporterNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsUserModel(android.databinding.ObservableField<cn.fenrivo.blood.model.UserModel> ViewModelObsUserModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObsDonationCount(android.databinding.ObservableField<java.lang.String> ViewModelObsDonationCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowNoSupport(android.databinding.ObservableBoolean ViewModelIsShowNoSupport, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached through slot 6, which setViewModel registers on the view model itself.
     */
    private boolean onChangeViewModel(BloodScoreViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being written sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsShowNoSupportViewGONEViewVISIBLE = 0;
        android.databinding.ObservableInt viewModelObsYearCount = null;
        java.lang.String viewModelObsUserModelGetUserBloodType = null;
        java.lang.String viewModelYearDonationText = null;
        cn.fenrivo.blood.model.UserModel viewModelObsUserModelGet = null;
        android.databinding.ObservableInt viewModelSupporterNum = null;
        boolean viewModelIsShowNoSupportGet = false;
        int viewModelObsYearCountGet = 0;
        android.databinding.ObservableField<cn.fenrivo.blood.model.UserModel> viewModelObsUserModel = null;
        java.lang.String viewModelObsDonationCountGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelObsDonationCount = null;
        java.lang.String viewModelObsUserModelGetUserPhoto = null;
        java.lang.String viewModelObsUserModelGetUserAlias = null;
        java.lang.String viewModelUserBloodTypeText = null;
        android.databinding.ObservableBoolean viewModelIsShowNoSupport = null;
        java.lang.String viewModelSupporterNumText = null;
        int viewModelSupporterNumGet = 0;
        cn.fenrivo.blood.viewmodel.BloodScoreViewModel viewModel = mViewModel;

        // 0xff is the union of all eight input bits. The 0x100 and 0x200 bits set later fall
        // outside it.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xd1 = 0x80 | 0x40 | 0x10 | 0x1: full refresh, new view model, donation count or
            // year count.
            if ((dirtyFlags & 0xd1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obsYearCount
                        viewModelObsYearCount = viewModel.obsYearCount;
                        // read viewModel.obsDonationCount
                        viewModelObsDonationCount = viewModel.obsDonationCount;
                    }
                    // Registration comes before the read so the listener follows whichever
                    // observable is current. With a null view model the observable is null, and
                    // the slot's old listener is dropped.
                    updateRegistration(0, viewModelObsYearCount);
                    updateRegistration(4, viewModelObsDonationCount);


                    if (viewModelObsYearCount != null) {
                        // read viewModel.obsYearCount.get()
                        viewModelObsYearCountGet = viewModelObsYearCount.get();
                    }
                    if (viewModelObsDonationCount != null) {
                        // read viewModel.obsDonationCount.get()
                        viewModelObsDonationCountGet = viewModelObsDonationCount.get();
                    }


                    // read ("在过去") + (viewModel.obsYearCount.get())
                    java.lang.String viewModelYearText = "在过去"  + viewModelObsYearCountGet;
                    // read (("在过去") + (viewModel.obsYearCount.get())) + ("年里，共献血救人")
                    java.lang.String viewModelYearSuffixText = viewModelYearText  + "年里，共献血救人";
                    // read (((("在过去") + (viewModel.obsYearCount.get())) + ("年里，共献血救人"))) + (viewModel.obsDonationCount.get())
                    java.lang.String viewModelDonationText = viewModelYearSuffixText  + viewModelObsDonationCountGet;
                    // read (((((("在过去") + (viewModel.obsYearCount.get())) + ("年里，共献血救人"))) + (viewModel.obsDonationCount.get()))) + ("次!")
                    viewModelYearDonationText = viewModelDonationText  + "次!";
            }
            // 0xc4 = 0x80 | 0x40 | 0x4: full refresh, new view model or supporter count.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.supporterNum
                        viewModelSupporterNum = viewModel.supporterNum;
                    }
                    updateRegistration(2, viewModelSupporterNum);


                    if (viewModelSupporterNum != null) {
                        // read viewModel.supporterNum.get()
                        viewModelSupporterNumGet = viewModelSupporterNum.get();
                    }


                    // read ("已获得") + (viewModel.supporterNum.get())
                    java.lang.String viewModelSupporterNumPrefixText = "已获得"  + viewModelSupporterNumGet;
                    // read (("已获得") + (viewModel.supporterNum.get())) + ("人支持")
                    viewModelSupporterNumText = viewModelSupporterNumPrefixText  + "人支持";
            }
            // 0xca = 0x80 | 0x40 | 0x8 | 0x2: full refresh, new view model, the field swapped to
            // another UserModel, or that UserModel reporting a change.
            if ((dirtyFlags & 0xcaL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obsUserModel
                        viewModelObsUserModel = viewModel.obsUserModel;
                    }
                    updateRegistration(3, viewModelObsUserModel);


                    if (viewModelObsUserModel != null) {
                        // read viewModel.obsUserModel.get()
                        viewModelObsUserModelGet = viewModelObsUserModel.get();
                    }
                    // The UserModel object gets its own listener (slot 1), so a whole-object
                    // change inside it refreshes photo, name and blood type even when the field
                    // still holds the same object.
                    updateRegistration(1, viewModelObsUserModelGet);


                    if (viewModelObsUserModelGet != null) {
                        // read viewModel.obsUserModel.get().getUserBloodType()
                        viewModelObsUserModelGetUserBloodType = viewModelObsUserModelGet.getUserBloodType();
                        // read viewModel.obsUserModel.get().userPhoto
                        viewModelObsUserModelGetUserPhoto = viewModelObsUserModelGet.userPhoto;
                        // read viewModel.obsUserModel.get().userAlias
                        viewModelObsUserModelGetUserAlias = viewModelObsUserModelGet.userAlias;
                    }


                    // read ("(") + (viewModel.obsUserModel.get().getUserBloodType())
                    java.lang.String viewModelUserBloodTypePrefixText = "("  + viewModelObsUserModelGetUserBloodType;
                    // read (("(") + (viewModel.obsUserModel.get().getUserBloodType())) + (")")
                    viewModelUserBloodTypeText = viewModelUserBloodTypePrefixText  + ")";
            }
            // 0xe0 = 0x80 | 0x40 | 0x20: full refresh, new view model or the no-support flag.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowNoSupport
                        viewModelIsShowNoSupport = viewModel.isShowNoSupport;
                    }
                    updateRegistration(5, viewModelIsShowNoSupport);


                    // A null observable leaves the flag false, which makes the support button
                    // visible.
                    if (viewModelIsShowNoSupport != null) {
                        // read viewModel.isShowNoSupport.get()
                        viewModelIsShowNoSupportGet = viewModelIsShowNoSupport.get();
                    }


                    // Records in the local flags which branch of the condition was taken: 0x200
                    // for true, 0x100 for false.
                    if((dirtyFlags & 0xe0L) != 0) {
                        if(viewModelIsShowNoSupportGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read viewModel.isShowNoSupport.get() ? View.GONE : View.VISIBLE
                    viewModelIsShowNoSupportViewGONEViewVISIBLE = viewModelIsShowNoSupportGet ? View.GONE : View.VISIBLE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xe0L) != 0) {

            // Each view write below uses the same mask that guarded its value computation above,
            // so only views whose inputs changed are touched.
            this.supportClick.setVisibility(viewModelIsShowNoSupportViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcaL) != 0) {

            // Loads the photo cropped to a circle, with no placeholder drawable, text, integer
            // option or fade animation. A null photo is passed through as is.
            ImageBindAdapter.bindImageViewAll(this.myHeadIcon, viewModelObsUserModelGetUserPhoto, (Drawable) null, ImageBindAdapter.TransformationEnum.CROP_CIRCLE, (String) null, (Integer) null, (AlphaAnimation) null);
            TextViewBindingAdapter.setText(this.myUserBlood, viewModelUserBloodTypeText);
            TextViewBindingAdapter.setText(this.myUsername, viewModelObsUserModelGetUserAlias);
        }
        if ((dirtyFlags & 0xd1L) != 0) {

            TextViewBindingAdapter.setText(this.myDesc, viewModelYearDonationText);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.bloodFootSupport, viewModelSupporterNumText);
        }
    }

    @NonNull
    public static FootmarkHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FootmarkHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and returns the binding it
        // creates for it. The cast assumes the layout resolves to this class.
        return (FootmarkHeadBinding) DataBindingUtil.inflate(inflater, R.layout.control_blood_footmark, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FootmarkHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FootmarkHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then wraps the new view through bind.
        return bind(inflater.inflate(R.layout.control_blood_footmark, null, false), bindingComponent);
    }

    @NonNull
    public static FootmarkHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FootmarkHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout's binding tag. A view from any other layout, or one with
        // no tag, throws a RuntimeException that names the tag it found.
        if (!"layout/control_blood_footmark_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FootmarkHeadBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
