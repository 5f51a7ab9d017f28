/*
 * Binds an appointment detail screen to an AppointmentViewModel and a HeaderBarViewModel, holding
 * eleven views plus the binding of an included header layout. The setters and observable callbacks
 * record which source changed as bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots those bits, walks viewModel.appointmentDetail.get() and
 * viewModel.appStates.accessTokenModel, and writes texts, colors, backgrounds and one visibility.
 * Bits 0x1 to 0x20 mark sources, with 0x20 meaning everything; higher bits are set only inside a
 * single pass to choose which branch of a status-dependent value gets computed. bind checks the
 * root tag and then calls the constructor, whose invalidateAll makes the first pass compute every
 * view.
 */
package cn.fenrivo.blood.databinding;

import android.view.View;

public class ActivityAppointmentReceiptDetailBinding extends android.databinding.ViewDataBinding  {

    /**
     * Describes the single included layout: include_header sits inside the root view at index 0,
     * and its binding takes slot 11 of the twelve-entry array filled by mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"include_header"},
            new int[] {11},
            new int[] {cn.fenrivo.blood.R.layout.include_header});
        // Null because no view is looked up by id alone; every view here is reached through its
        // index in the mapBindings array.
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button button;
    /**
     * Binding of the included header; this binding's invalidateAll, hasPendingBindings and
     * executeBindings each pass their work on to it.
     */
    @android.support.annotation.Nullable
    private final cn.fenrivo.blood.databinding.IncludeHeaderBinding mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView01;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView1;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView2;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView3;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView4;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView5;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView6;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView7;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Action button whose text, text color and background switch on whether the status is 0; it is
     * distinct from the button field, whose visibility is what changes.
     */
    @android.support.annotation.NonNull
    private final android.widget.Button mboundView9;
    // variables
    @android.support.annotation.Nullable
    private cn.fenrivo.blood.viewmodel.AppointmentViewModel mViewModel;
    @android.support.annotation.Nullable
    private cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel mHeaderBarViewModel;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20; it is
     * only read or written under this object's lock, so a bit set during a pass is not lost when
     * the pass clears the field.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAppointmentReceiptDetailBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 5 is the number of observable slots used by updateRegistration, ids 0 to 4, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 5);
        // Collects the twelve tagged views of the layout into an array indexed by binding index,
        // creating the header binding at index 11 from sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.button = (android.widget.Button) bindings[10];
        // The tags were only needed for mapBindings to find each view; clearing them leaves the
        // views untagged.
        this.button.setTag(null);
        this.mboundView0 = (cn.fenrivo.blood.databinding.IncludeHeaderBinding) bindings[11];
        // Links the header binding to this one as its container.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Forces the first pass to compute every view, since no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x20 alone satisfies every source mask in
                // executeBindings (0x37, 0x35 and 0x28 all contain it), so earlier bits add
                // nothing.
                mDirtyFlags = 0x20L;
        }
        // The header binding keeps its own flags, so it has to be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the header still counts, because executeBindings also runs the
        // header's pass.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those the two setters pass to notifyPropertyChanged; any other id returns
        // false to report that this layout has no such variable, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (47 == variableId) {
            setHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) variable);
        }
        else if (115 == variableId) {
            setViewModel((cn.fenrivo.blood.viewmodel.AppointmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderBarViewModel(@android.support.annotation.Nullable cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel) {
        // Moves the slot-3 listener from the previous header view model to the new one, so changes
        // from the old object no longer reach onFieldChange.
        updateRegistration(3, HeaderBarViewModel);
        this.mHeaderBarViewModel = HeaderBarViewModel;
        synchronized(this) {
            // Apart from 0x20, bit 0x8 is the only bit in the 0x28 mask that gates handing the
            // header view model to the included binding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel getHeaderBarViewModel() {
        return mHeaderBarViewModel;
    }
    public void setViewModel(@android.support.annotation.Nullable cn.fenrivo.blood.viewmodel.AppointmentViewModel ViewModel) {
        // Slot 4 watches the view model itself; the nested appointmentDetail field and the model
        // inside it are registered in slots 2 and 0 during executeBindings, since they are only
        // known once the view model is read.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in both the 0x35 and 0x37 masks, so a new view model recomputes every
            // appointment-derived view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public cn.fenrivo.blood.viewmodel.AppointmentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot id given to updateRegistration; a true return makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAppointmentDetailGet((cn.fenrivo.blood.model.NearAppointmentMeModel) object, fieldId);
            case 1 :
                return onChangeViewModelAppStatesAccessTokenModel((cn.fenrivo.blood.model.AccessTokenModel) object, fieldId);
            case 2 :
                return onChangeViewModelAppointmentDetail((android.databinding.ObservableField<cn.fenrivo.blood.model.NearAppointmentMeModel>) object, fieldId);
            case 3 :
                return onChangeHeaderBarViewModel((cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel) object, fieldId);
            case 4 :
                return onChangeViewModel((cn.fenrivo.blood.viewmodel.AppointmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAppointmentDetailGet(cn.fenrivo.blood.model.NearAppointmentMeModel ViewModelAppointmentDetailGet, int fieldId) {
        // Only a whole-object notification (BR._all) marks the model dirty; a change reported for
        // a single property returns false and leaves the views as they are.
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppStatesAccessTokenModel(cn.fenrivo.blood.model.AccessTokenModel ViewModelAppStatesAccessTokenModel, int fieldId) {
        // Bit 0x2 is in the 0x37 mask but not in 0x35, so a token change recomputes the button's
        // visibility without touching the appointment texts.
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppointmentDetail(android.databinding.ObservableField<cn.fenrivo.blood.model.NearAppointmentMeModel> ViewModelAppointmentDetail, int fieldId) {
        // Bit 0x4 marks a replaced appointmentDetail value; the next pass rereads get() and moves
        // the slot-0 listener to the new model.
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBarViewModel(cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel HeaderBarViewModel, int fieldId) {
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(cn.fenrivo.blood.viewmodel.AppointmentViewModel ViewModel, int fieldId) {
        if (fieldId == cn.fenrivo.blood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change arriving during the pass sets fresh bits
            // for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at its default, so views receive null, false or 0 when any link of
        // the viewModel chain is null.
        boolean modulesContainPrepack = false;
        java.lang.String viewModelAppointmentDetailGetModifyTime = null;
        java.lang.String actionButtonText = null;
        java.lang.String viewModelAppointmentDetailGetStartTime = null;
        java.lang.String appointmentTimeText = null;
        boolean viewModelAppointmentDetailGetStatus1 = false;
        java.util.List<java.lang.String> viewModelAppStatesAccessTokenModelModules = null;
        java.lang.String closedStatusText = null;
        int buttonVisibility = 0;
        android.graphics.drawable.Drawable actionButtonBackground = null;
        java.lang.String viewModelAppointmentDetailGetAppointTime = null;
        java.lang.String viewModelAppointmentDetailGetPhoneNumber = null;
        cn.fenrivo.blood.model.NearAppointmentMeModel viewModelAppointmentDetailGet = null;
        java.lang.String finishedStatusText = null;
        int viewModelAppointmentDetailGetStatus = 0;
        java.lang.String viewModelAppointmentDetailGetName = null;
        java.lang.String cancelledStatusText = null;
        cn.fenrivo.blood.model.AccessTokenModel viewModelAppStatesAccessTokenModel = null;
        java.lang.String viewModelAppointmentDetailGetCity = null;
        java.lang.String viewModelAppointmentDetailGetPointTele = null;
        android.databinding.ObservableField<cn.fenrivo.blood.model.NearAppointmentMeModel> viewModelAppointmentDetail = null;
        java.lang.String viewModelAppointmentDetailGetPointName = null;
        java.lang.String modifyDate = null;
        java.lang.String nameAndPhoneText = null;
        java.lang.String[] modifyTimeParts = null;
        cn.fenrivo.blood.app.AppStates viewModelAppStates = null;
        int actionButtonTextColor = 0;
        cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel headerBarViewModel = mHeaderBarViewModel;
        java.lang.String viewModelAppointmentDetailGetEndTime = null;
        boolean viewModelAppointmentDetailGetStatus0 = false;
        java.lang.String statusText = null;
        cn.fenrivo.blood.viewmodel.AppointmentViewModel viewModel = mViewModel;
        java.lang.String viewModelAppointmentDetailGetPointAddress = null;

        // 0x37 covers every source except the header: view model, detail field, detail model,
        // token model or full invalidation.
        if ((dirtyFlags & 0x37L) != 0) {

            if (viewModel != null) {
                viewModelAppointmentDetail = viewModel.appointmentDetail;
            }
            // Registering right after each read keeps the listeners on the objects currently
            // reached.
            updateRegistration(2, viewModelAppointmentDetail);
            if (viewModelAppointmentDetail != null) {
                viewModelAppointmentDetailGet = viewModelAppointmentDetail.get();
            }
            updateRegistration(0, viewModelAppointmentDetailGet);

            // 0x35 leaves out the token bit 0x2, so a token-only change skips these reads.
            if ((dirtyFlags & 0x35L) != 0) {
                if (viewModelAppointmentDetailGet != null) {
                    viewModelAppointmentDetailGetStartTime = viewModelAppointmentDetailGet.getStartTime();
                    viewModelAppointmentDetailGetAppointTime = viewModelAppointmentDetailGet.getAppointTime();
                    viewModelAppointmentDetailGetPhoneNumber = viewModelAppointmentDetailGet.getPhoneNumber();
                    viewModelAppointmentDetailGetName = viewModelAppointmentDetailGet.getName();
                    viewModelAppointmentDetailGetCity = viewModelAppointmentDetailGet.getCity();
                    viewModelAppointmentDetailGetPointTele = viewModelAppointmentDetailGet.getPointTele();
                    viewModelAppointmentDetailGetPointName = viewModelAppointmentDetailGet.getPointName();
                    viewModelAppointmentDetailGetEndTime = viewModelAppointmentDetailGet.getEndTime();
                    viewModelAppointmentDetailGetPointAddress = viewModelAppointmentDetailGet.getPointAddress();
                }
                // For example, name A and phone B give "A  B", and appoint time D with start S and
                // end E give "D  S-E"; a null model leaves every part null, which the
                // concatenation writes as the word null.
                nameAndPhoneText = viewModelAppointmentDetailGetName + "  " + viewModelAppointmentDetailGetPhoneNumber;
                appointmentTimeText = viewModelAppointmentDetailGetAppointTime + "  " + viewModelAppointmentDetailGetStartTime + "-" + viewModelAppointmentDetailGetEndTime;
            }
            if (viewModelAppointmentDetailGet != null) {
                viewModelAppointmentDetailGetStatus = viewModelAppointmentDetailGet.getStatus();
            }
            // status 0: appointment still in progress
            viewModelAppointmentDetailGetStatus0 = viewModelAppointmentDetailGetStatus == 0;
            if ((dirtyFlags & 0x35L) != 0) {
                if (viewModelAppointmentDetailGetStatus0) {
                    // Branch bits for this pass: status 0 sets the 0x80 family and leaves 0x100000
                    // clear, while any other status sets 0x100000, which later enables the
                    // closed-status text.
                    dirtyFlags = dirtyFlags | 0x80L | 0x8000L | 0x80000L | 0x200000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x40L | 0x4000L | 0x40000L | 0x100000L;
                }
            }
            // Runs even on a token-only change: status 0 sets 0x2000 so the module list is read,
            // and any other status sets 0x1000, skipping the lookup and leaving
            // modulesContainPrepack false.
            if ((dirtyFlags & 0x37L) != 0) {
                if (viewModelAppointmentDetailGetStatus0) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x35L) != 0) {
                // The same status-0 test chooses the outlined red drawable with red text, or the
                // solid red drawable with white text.
                actionButtonText = ((viewModelAppointmentDetailGetStatus0) ? ("\u53d6\u6d88\u9884\u7ea6") : ("\u518d\u6b21\u9884\u7ea6"));
                actionButtonBackground = ((viewModelAppointmentDetailGetStatus0) ? (getDrawableFromResource(mboundView9, cn.fenrivo.blood.R.drawable.background_circle_red_radius4)) : (getDrawableFromResource(mboundView9, cn.fenrivo.blood.R.drawable.background_circle_solid_red_radius5)));
                actionButtonTextColor = ((viewModelAppointmentDetailGetStatus0) ? (getColorFromResource(mboundView9, cn.fenrivo.blood.R.color.red_f57682)) : (getColorFromResource(mboundView9, cn.fenrivo.blood.R.color.white)));
            }
        }
        // 0x102000 joins the two branch bits set above: 0x100000 for a non-zero status and 0x2000
        // for status 0.
        if ((dirtyFlags & 0x102000L) != 0) {

            if ((dirtyFlags & 0x100000L) != 0) {
                if (viewModel != null) {
                    viewModelAppointmentDetail = viewModel.appointmentDetail;
                }
                updateRegistration(2, viewModelAppointmentDetail);
                if (viewModelAppointmentDetail != null) {
                    viewModelAppointmentDetailGet = viewModelAppointmentDetail.get();
                }
                updateRegistration(0, viewModelAppointmentDetailGet);
                if (viewModelAppointmentDetailGet != null) {
                    viewModelAppointmentDetailGetStatus = viewModelAppointmentDetailGet.getStatus();
                }
                // Status 1 sets 0x200 for the cancellation text; any other non-zero status sets
                // 0x100 for the check against 2.
                viewModelAppointmentDetailGetStatus1 = viewModelAppointmentDetailGetStatus == 1;
                if ((dirtyFlags & 0x100000L) != 0) {
                    if (viewModelAppointmentDetailGetStatus1) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                if (viewModel != null) {
                    viewModelAppStates = viewModel.appStates;
                }
                if (viewModelAppStates != null) {
                    viewModelAppStatesAccessTokenModel = viewModelAppStates.accessTokenModel;
                }
                updateRegistration(1, viewModelAppStatesAccessTokenModel);
                if (viewModelAppStatesAccessTokenModel != null) {
                    viewModelAppStatesAccessTokenModelModules = viewModelAppStatesAccessTokenModel.modules;
                }
                // Only this branch reads the module list, so for a non-zero status
                // modulesContainPrepack keeps its false default.
                modulesContainPrepack = cn.fenrivo.blood.common.ObjectUtils.contains(viewModelAppStatesAccessTokenModelModules, "PREPACK");
            }
        }
        if ((dirtyFlags & 0x37L) != 0) {

            // the button is only shown for an ongoing appointment when the PREPACK module is available
            boolean showButton = ((viewModelAppointmentDetailGetStatus0) ? (modulesContainPrepack) : (false));
            if ((dirtyFlags & 0x37L) != 0) {
                if (showButton) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            // For example, status 0 with PREPACK among the modules gives VISIBLE, while status 0
            // without it, or status 3, gives GONE.
            buttonVisibility = ((showButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x200L) != 0) {

            if (viewModelAppointmentDetailGet != null) {
                viewModelAppointmentDetailGetModifyTime = viewModelAppointmentDetailGet.getModifyTime();
            }
            if (viewModelAppointmentDetailGetModifyTime != null) {
                // Only the text before the first space is kept: a modify time of X Y gives X, and
                // a value with no space is used whole.
                modifyTimeParts = viewModelAppointmentDetailGetModifyTime.split(" ");
            }
            if (modifyTimeParts != null) {
                modifyDate = getFromArray(modifyTimeParts, 0);
            }
            // When the model or its modify time is null, modifyDate stays null and the text embeds
            // the word null.
            cancelledStatusText = "\u5df2\u4e8e " + modifyDate + " \u53d6\u6d88";
        }
        if ((dirtyFlags & 0x100L) != 0) {

            boolean viewModelAppointmentDetailGetStatus2 = viewModelAppointmentDetailGetStatus == 2;
            if ((dirtyFlags & 0x100L) != 0) {
                if (viewModelAppointmentDetailGetStatus2) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // Status 2 picks the first text; any other status that reaches here (neither 0 nor 1,
            // for example 3) picks the second.
            finishedStatusText = ((viewModelAppointmentDetailGetStatus2) ? ("\u5df2\u8d85\u65f6\u53d6\u6d88") : ("\u5df2\u5b8c\u6210"));
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            // Worked case: status 1 gives the cancellation text with its date, and status 2 or 3
            // gives finishedStatusText.
            closedStatusText = ((viewModelAppointmentDetailGetStatus1) ? (cancelledStatusText) : (finishedStatusText));
        }
        if ((dirtyFlags & 0x35L) != 0) {
            // With status 0 the bit 0x100000 stays clear, so closedStatusText is never computed
            // and the fixed text is used instead.
            statusText = ((viewModelAppointmentDetailGetStatus0) ? ("\u8fdb\u884c\u4e2d") : (closedStatusText));
        }

        if ((dirtyFlags & 0x37L) != 0) {
            this.button.setVisibility(buttonVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Runs on a header change (0x8) or full invalidation (0x20), passing the variable to
            // the included layout.
            this.mboundView0.setHeaderBarViewModel(headerBarViewModel);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            // Every appointment-derived view is written under the same 0x35 mask that gated
            // computing its value, so no view gets a value from a skipped branch.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, statusText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelAppointmentDetailGetCity);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelAppointmentDetailGetPointName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelAppointmentDetailGetPointAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelAppointmentDetailGetPointTele);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, nameAndPhoneText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, appointmentTimeText);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, actionButtonBackground);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, actionButtonText);
            // Set directly because the color is already resolved to an int.
            this.mboundView9.setTextColor(actionButtonTextColor);
        }
        // The header's own pass runs last, after it has received its view model above.
        executeBindingsOn(mboundView0);
    }

    public static ActivityAppointmentReceiptDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload below does the inflation.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAppointmentReceiptDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding as this type.
        return android.databinding.DataBindingUtil.<ActivityAppointmentReceiptDetailBinding>inflate(inflater, cn.fenrivo.blood.R.layout.activity_appointment_receipt_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityAppointmentReceiptDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAppointmentReceiptDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(cn.fenrivo.blood.R.layout.activity_appointment_receipt_detail, null, false), bindingComponent);
    }
    public static ActivityAppointmentReceiptDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAppointmentReceiptDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or an untagged one, fails with a
        // RuntimeException naming the tag found.
        if (!"layout/activity_appointment_receipt_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAppointmentReceiptDetailBinding(bindingComponent, view);
    }
}
